package qualifier;

import javax.inject.Qualifier;

/** The API instance that sends the account's authentication. */
@Qualifier
public @interface WithAuth {
}
