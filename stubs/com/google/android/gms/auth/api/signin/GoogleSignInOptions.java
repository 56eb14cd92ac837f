// Stand-in for Google Sign-In options; the stand-in sign-in ignores them.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder requestId() {
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        /**
         * Builds empty options; the requests above are dropped, unlike Google Sign-In.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
