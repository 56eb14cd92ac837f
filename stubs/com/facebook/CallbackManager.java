// Stand-in for Facebook's CallbackManager: routes activity results to the callbacks registered for their request codes.
package com.facebook;

import android.content.Intent;
import com.facebook.login.LoginResult;
import java.util.HashMap;
import java.util.Map;

public class CallbackManager {
    private final Map<Integer, FacebookCallback<?>> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, FacebookCallback<?> callback) {
        callbacks.put(requestCode, callback);
    }

    /** The stand-in login screen signs in the account the settings name (see GraphRequest); with none set, any result it gives back is a cancel. */
    @SuppressWarnings("unchecked")
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback<?> callback = callbacks.get(requestCode);
        if (callback == null) return false;
        if (GraphRequest.me() == null) callback.onCancel();
        else ((FacebookCallback<LoginResult>) callback).onSuccess(new LoginResult(new AccessToken("stand-in-token")));
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
