/*
 * Binds text_tut, which has no variables and watches no LiveData. Construction maps the layout's
 * nine views into slots, hands them to the base class and invalidates. The one bound step, run on
 * each invalidate, turns off speech-bubble mode on textView.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

public class TextTutBindingImpl extends TextTutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 are looked up by id; slots 0 and 1 are the root LinearLayout and textView,
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.redCircle, 2);
        sViewsWithIds.put(R.id.headerIcon, 3);
        sViewsWithIds.put(R.id.quotesIcon, 4);
        sViewsWithIds.put(R.id.speechIcon, 5);
        sViewsWithIds.put(R.id.alignIcon, 6);
        sViewsWithIds.put(R.id.mainText, 7);
        sViewsWithIds.put(R.id.secondaryText, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set until the first rebind
    private long mDirtyFlags = -1L;

    public TextTutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TextTutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero registration slots, since nothing is observed; for the same reason onFieldChange
        // has no cases and always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (ui.widgets.views.SpeechBubbleTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, the only bit executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, yet every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {

            // Runs only when bit 0x1 is set, which happens only through invalidateAll or the
            // initial all-bits value.
            this.textView.setSpeechBubble(false);
        }
    }
}
