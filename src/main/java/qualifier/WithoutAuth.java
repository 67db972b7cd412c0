package qualifier;

import javax.inject.Qualifier;

/** The API instance used before there is an account to authenticate. */
@Qualifier
public @interface WithoutAuth {
}
