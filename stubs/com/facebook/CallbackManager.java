// Stand-in for Facebook's CallbackManager: routes activity results to the callbacks registered for their request codes.
package com.facebook;

import android.content.Intent;
import java.util.HashMap;
import java.util.Map;

public class CallbackManager {
    private final Map<Integer, FacebookCallback<?>> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, FacebookCallback<?> callback) {
        callbacks.put(requestCode, callback);
    }

    /** The stand-in login screen never signs anyone in, so any result it gives back is a cancel. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback<?> callback = callbacks.get(requestCode);
        if (callback == null) return false;
        callback.onCancel();
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
