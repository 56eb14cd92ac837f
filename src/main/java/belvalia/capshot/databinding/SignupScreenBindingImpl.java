/*
 * Binds the signup_screen layout to a UserInfoViewModel. setViewModel, or setVariable with id 71,
 * stores the model and sets bit 0x1, while invalidateAll sets 0x2. executeBindings snapshots both
 * bits under the lock, uses the model's current mode to drive the two setIfBool calls, and
 * attaches the back-button listener on a full pass. Clicks go through mCallback59 to
 * _internalCallbackOnClick, which reads mViewModel at click time.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

/** Mode decides which of the two containers shows; the update back button calls viewModel.backPressed(). */
public class SignupScreenBindingImpl extends SignupScreenBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editProfileScrollView, 4);
        sViewsWithIds.put(R.id.bioContainer, 5);
        sViewsWithIds.put(R.id.bioEditText, 6);
        sViewsWithIds.put(R.id.bioCharacterCount, 7);
        sViewsWithIds.put(R.id.genderTextContainer, 8);
        sViewsWithIds.put(R.id.genderText, 9);
        // Slots 0 to 3 belong to the tagged root, the two mode containers and the back image, so
        // the array passed to mapBindings has 11 entries.
        sViewsWithIds.put(R.id.blockingProgressBar, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Created once in the constructor and reused on each full pass; the source id 1 it carries
     * reaches _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback59;

    public SignupScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SignupScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass order: 7 bioCharacterCount, 5 bioContainer, 6 bioEditText, 10
        // blockingProgressBar, 4 editProfileScrollView, 9 genderText, 8 genderTextContainer.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-pass bit. Only that bit attaches the click listener, while 0x1 alone
            // only recomputes the mode.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 71 is the only id handled here, the same one passed to notifyPropertyChanged; any other
        // id returns false.
        if (71 == variableId) {
            setViewModel((ui.onboarding.signup.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ui.onboarding.signup.UserInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.onboarding.signup.UserInfoViewModel viewModel = mViewModel;
        ui.onboarding.signup.UserInfoActivity.UserInfoIntent viewModelCurrentMode = null;
        boolean viewModelCurrentModeUpdate = false;
        // currentMode is read once per pass and is not observed. Because onFieldChange returns
        // false, a later mode change shows only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.currentMode
                viewModelCurrentMode = viewModel.getCurrentMode();
            }
            // A null model leaves the mode null, which counts as not Update. Example: mode Update
            // gives mboundView1 false and mboundView2 true; any other mode gives the reverse.
            viewModelCurrentModeUpdate = viewModelCurrentMode == ui.onboarding.signup.UserInfoActivity.UserInfoIntent.Update;
            util.BindingAdaptersKt.setIfBool(this.mboundView1, !viewModelCurrentModeUpdate);
            util.BindingAdaptersKt.setIfBool(this.mboundView2, viewModelCurrentModeUpdate);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set only on a full pass. The listener reads mViewModel when clicked, so a model set
            // later is used without reattaching.
            this.mboundView3.setOnClickListener(mCallback59);
        }
    }

    /**
     * sourceId is not checked; with mCallback59 the only listener, every click lands here, and a
     * click before any model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ui.onboarding.signup.UserInfoViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.backPressed();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
