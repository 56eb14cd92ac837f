// Stand-in for the Branch SDK: an opening link's query parameters are its data; the listener gets them on the main thread.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import org.json.JSONException;
import org.json.JSONObject;

public class Branch {
    private static Branch instance;

    public static Branch getAutoInstance(Context context) {
        if (instance == null) instance = new Branch();
        return instance;
    }

    public static Branch getInstance() {
        return instance;
    }

    public void initSession(BranchReferralInitListener listener, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        try {
            params.put("+clicked_branch_link", data != null);
            if (data != null && data.isHierarchical()) {
                for (String key : data.getQueryParameterNames()) params.put(key, data.getQueryParameter(key));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitFinished(params, null));
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
