/*
 * Binds the verification screen layout to a UserInfoViewModel and an included tick-button layout.
 * The constructor maps the inflated view tree into a 21-slot array, hands the id-bearing views to
 * the superclass, and keeps four more views plus the included binding. Setting the view model sets
 * dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2. executeBindings later
 * takes and clears the flags, reads the model's current mode once, and passes a boolean to
 * setIfBool for three views. The text and the second section get one value and the first section
 * gets the opposite. The included binding is invalidated, checked for pending work, rebound and
 * given the lifecycle owner along with this one.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.onboarding.signup.UserInfoViewModel;

public class VerificationScreenBindingImpl extends VerificationScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) contains one included layout, white_tick_btn, whose binding goes into
        // slot 4. The 21 is the total slot count and must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"white_tick_btn"},
            new int[] {4},
            new int[] {R.layout.white_tick_btn});
        // Maps view ids to slots 5 through 20, which feed the superclass's public view fields.
        // Slots 0 to 3 have no id entry. They are picked up by the binding tags that the
        // constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signupBackBtn, 5);
        sViewsWithIds.put(R.id.headerText, 6);
        sViewsWithIds.put(R.id.verificationHeaderText, 7);
        sViewsWithIds.put(R.id.codeSentToText, 8);
        sViewsWithIds.put(R.id.enterCodeText, 9);
        sViewsWithIds.put(R.id.verificationSentToText, 10);
        sViewsWithIds.put(R.id.verificationEditBtn, 11);
        sViewsWithIds.put(R.id.verificationEditText1, 12);
        sViewsWithIds.put(R.id.verificationEditText2, 13);
        sViewsWithIds.put(R.id.verificationEditText3, 14);
        sViewsWithIds.put(R.id.verificationEditText4, 15);
        sViewsWithIds.put(R.id.enterValidCodeText, 16);
        sViewsWithIds.put(R.id.confirmUiParent, 17);
        sViewsWithIds.put(R.id.resendVerificationBtnAlso, 18);
        sViewsWithIds.put(R.id.confirmBtn, 19);
        sViewsWithIds.put(R.id.resendVerificationBtn, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout firstSection;
    @NonNull
    private final android.widget.LinearLayout secondSection;
    @NonNull
    private final android.widget.TextView sectionText;
    @Nullable
    private final WhiteTickBtnBinding whiteTickBtnBinding;

    public VerificationScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array. The private constructor then reads it
        // by index, so the slot numbers used there and in the static tables must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private VerificationScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order: slot 8
        // (codeSentToText) goes first and slot 5 (signupBackBtn) ninth. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The binding tag used for mapping is cleared now that the view is held in a field.
        this.rootLayout.setTag(null);
        this.whiteTickBtnBinding = (belvalia.capshot.databinding.WhiteTickBtnBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.whiteTickBtnBinding);
        this.sectionText = (android.widget.TextView) bindings[1];
        this.sectionText.setTag(null);
        this.firstSection = (android.widget.LinearLayout) bindings[2];
        this.firstSection.setTag(null);
        this.secondSection = (android.widget.LinearLayout) bindings[3];
        this.secondSection.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state, so the first pass applies the view model, which is still
        // null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x2 falls inside the 0x3 mask, so the next pass
                // refreshes all three views even if no model was ever set.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include keeps it in step, because executeBindings rebinds it right
        // after this binding's own views.
        whiteTickBtnBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so a caller waiting for no pending
        // bindings also waits for the tick button.
        if (whiteTickBtnBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the viewModel id, the same number setViewModel reports to notifyPropertyChanged.
        // Any other id returns false and stores nothing. A value of the wrong type with id 71
        // makes the cast throw ClassCastException.
        if (71 == variableId) {
            setViewModel((UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ui.onboarding.signup.UserInfoViewModel ViewModel) {
        // The field is written before the dirty bit is set, so the pass that sees bit 0x1 reads
        // the new model. The lock covers only the flag word.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        whiteTickBtnBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a setter running during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCurrentModeUpdateMode = false;
        ui.onboarding.signup.UserInfoViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGetCurrentModeUpdate = false;
        ui.onboarding.signup.UserInfoActivity.UserInfoIntent viewModelCurrentMode = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves the mode null. Null is not Update, so the text and the
                // second section get true and the first section gets false.
                if (viewModel != null) {
                    // read viewModel.currentMode
                    viewModelCurrentMode = viewModel.getCurrentMode();
                }

            // The two booleans are always opposite. When the mode is Update, sectionText and
            // secondSection get false and firstSection gets true. Any other mode, including null,
            // reverses that.
            viewModelCurrentModeUpdateMode = (viewModelCurrentMode) != (ui.onboarding.signup.UserInfoActivity.UserInfoIntent.Update);
            androidxDatabindingViewDataBindingSafeUnboxViewModelGetCurrentModeUpdate = (viewModelCurrentMode) == (ui.onboarding.signup.UserInfoActivity.UserInfoIntent.Update);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            util.BindingAdaptersKt.setIfBool(this.sectionText, viewModelCurrentModeUpdateMode);
            util.BindingAdaptersKt.setIfBool(this.firstSection, androidxDatabindingViewDataBindingSafeUnboxViewModelGetCurrentModeUpdate);
            util.BindingAdaptersKt.setIfBool(this.secondSection, viewModelCurrentModeUpdateMode);
        }
        // The included binding's pending bindings run after this one's views have been set.
        executeBindingsOn(whiteTickBtnBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
