// Stand-in for Google Sign-In: no Google account service here, so a sign-in hands back the account that the settings
// google.account.id, google.account.email and google.account.name name, and ends as cancelled when none is set.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = System.getProperty("google.account.id"), email = System.getProperty("google.account.email"),
                name = System.getProperty("google.account.name");
        if (id == null && email == null && name == null) return Tasks.forException(new ApiException(SIGN_IN_CANCELLED));
        return Tasks.forResult(new GoogleSignInAccount(id, email, name));
    }
}
