// Stand-in for Firebase Crashlytics: reports go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("Crashlytics", "Non-fatal", throwable);
    }

    /**
     * Goes to logcat instead of the next crash report's log.
     */
    public void log(String message) {
        Log.i("Crashlytics", message);
    }
}
