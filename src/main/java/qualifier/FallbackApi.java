package qualifier;

import javax.inject.Qualifier;

/** The formula server tried when the first fails. */
@Qualifier
public @interface FallbackApi {
}
