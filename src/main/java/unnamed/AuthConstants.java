package unnamed;

import com.google.android.gms.common.api.Scope;

public final class AuthConstants {

    /**
     * Sign-in API descriptor, built by SignInApiClientBuilder.
     */
    public static final com.google.android.gms.common.api.a.a_2<SignInApiClient, SignInApiOptions> PROFILE_API = new SignInApiClientBuilder();

    static {
        // These scopes are created and then dropped; no reference is kept.
        new Scope("profile");
        new Scope("email");
    }
}
