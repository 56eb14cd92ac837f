/*
 * Turns an Android view click into a call on one shared Listener, passing a fixed integer source
 * id so a single Listener can tell which of several views was clicked.
 */
package belvalia.capshot.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final int mSourceId ;
    final Listener mListener ;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    // callback impls
    public static interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
