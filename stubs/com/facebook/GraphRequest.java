// Stand-in for Facebook's GraphRequest: with no Graph API here, a /me request completes on the main thread with the
// account that the settings facebook.account.id, facebook.account.email and facebook.account.name name, or without
// data when none is set.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class GraphRequest {
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(me(), new GraphResponse()));
    }

    /** The signed-in account's profile from the settings, or null when none is set. */
    static JSONObject me() {
        Map<String, String> me = new HashMap<>();
        for (String field : new String[] {"id", "email", "name"}) {
            String value = System.getProperty("facebook.account." + field);
            if (value != null) me.put(field, value);
        }
        return me.isEmpty() ? null : new JSONObject(me);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
