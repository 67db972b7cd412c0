package qualifier;

import javax.inject.Qualifier;

/** The formula server tried first. */
@Qualifier
public @interface PrimaryApi {
}
