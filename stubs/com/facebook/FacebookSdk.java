// Stand-in for the Facebook SDK entry point: nothing to set up without Facebook's services.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    public static void sdkInitialize(Context context) {
        Log.i("FacebookSdk", "stand-in initialized");
    }
}
