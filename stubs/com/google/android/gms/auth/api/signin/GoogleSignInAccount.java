// Stand-in for Google Sign-In's account; the stand-in sign-in never yields one.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public abstract class GoogleSignInAccount {
    public abstract String getId();

    public abstract String getEmail();

    public abstract String getIdToken();

    public abstract String getDisplayName();

    public abstract Uri getPhotoUrl();
}
