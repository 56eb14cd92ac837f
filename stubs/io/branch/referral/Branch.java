// Stand-in for the Branch SDK: an opening link's query parameters are its data, and a link the back end made (<base>i/<id>)
// adds the data it holds; the listener gets them on the main thread.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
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
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONObject params = new JSONObject();
            try {
                // True for any link that opens the app here; the Branch SDK sets it only when a
                // Branch link was clicked.
                params.put("+clicked_branch_link", data != null);
                if (data != null && data.isHierarchical()) {
                    for (String key : data.getQueryParameterNames()) params.put(key, data.getQueryParameter(key));
                    if (data.getPath() != null && data.getPath().startsWith("/i/")) {
                        // The link's own URL is fetched, rather than the link being resolved
                        // through Branch's servers.
                        HttpURLConnection c = (HttpURLConnection) new URL(data.toString()).openConnection();
                        try (InputStream in = c.getInputStream()) {
                            JSONObject linked = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject("data");
                            for (Iterator<String> k = linked == null ? null : linked.keys(); k != null && k.hasNext(); ) {
                                String key = k.next();
                                params.put(key, linked.get(key));
                            }
                        }
                    }
                }
            } catch (IOException | JSONException e) {
                main.post(() -> listener.onInitFinished(null, new BranchError(e.toString())));
                return;
            }
            main.post(() -> listener.onInitFinished(params, null));
        }).start();
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
