/*
 * Concrete binding for the conversations screen that turns the view model's recent and
 * message-request counts into view updates. setViewModel and invalidateAll set dirty bits under
 * the lock and request a rebind. executeBindings then reads both counts once and sends them to
 * three views: one text as a string, one via anyText, and messageReqBtn via setIfBool. Views
 * without an id are kept in private fields so the rebind can still reach them.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ui.tabs.conversations.ConversationsViewModel;
import ui.widgets.views.NonSwipeableViewPager;

public class ConversationsFragmentBindingImpl extends ConversationsFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 3 are missing here; the constructor clears the tags on exactly those four
        // views, which are the ones executeBindings writes to or that serve as the root.
        sViewsWithIds.put(belvalia.capshot.R.id.startConversationBtn, 4);
        sViewsWithIds.put(belvalia.capshot.R.id.convsBtn, 5);
        sViewsWithIds.put(belvalia.capshot.R.id.viewPager, 6);
        sViewsWithIds.put(belvalia.capshot.R.id.loadingView, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ConversationsFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array size, one slot for each index 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConversationsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is cast to the type of the matching parameter, so bindings[6] must be the
        // NonSwipeableViewPager and bindings[7] the LottieAnimationView.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (NonSwipeableViewPager) bindings[6]
            );
        this.conversationParentView.setTag(null);
        // The two text views get private fields because the base class has none for them, yet
        // executeBindings needs them.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.messageReqBtn.setTag(null);
        setRootTag(root);
        // Forces an initial full pass, so the counts show 0 even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the everything bit; executeBindings tests with 0x3, so this alone reruns
                // every update.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 71 is accepted; other ids return false, and a value of the wrong type fails the
        // ConversationsViewModel cast.
        if (71 == variableId) {
            setViewModel((ConversationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ConversationsViewModel ViewModel) {
        // The model is stored before the bit is set, so a rebind that sees 0x1 reads it; null is
        // allowed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 71 that setVariable handles.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the model do not trigger a
        // rebind; only a new setViewModel or invalidateAll does.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bits inside the lock keeps changes made during this pass pending for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelMessageRequestCount = 0;
        int viewModelRecentNumber = 0;
        ConversationsViewModel viewModel = mViewModel;
        java.lang.String viewModelRecentNumberJavaLangObjectNull = null;
        boolean viewModelMessageRequestCountGt0 = false;

        // Both bits lead into the same block, so any change recomputes all three values together.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both counts keep their default of 0.
                if (viewModel != null) {
                    // read viewModel.messageRequestCount
                    viewModelMessageRequestCount = viewModel.getMessageRequestCount();
                    // read viewModel.recentNumber
                    viewModelRecentNumber = viewModel.getRecentNumber();
                }


                // read (viewModel.messageRequestCount) > (0)
                viewModelMessageRequestCountGt0 = (viewModelMessageRequestCount) > (0);


                // read ("" + viewModel.recentNumber)
                viewModelRecentNumberJavaLangObjectNull = ("" + viewModelRecentNumber);
        }
        // Example: recentNumber 3 and messageRequestCount 2 give the text "3", pass 2 to anyText
        // and pass true to setIfBool; with a null model these become "0", 0 and false.
        if ((dirtyFlags & 0x3L) != 0) {
            // The count is turned into a string by concatenating it with "", so a count of 0 shows
            // "0" rather than nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelRecentNumberJavaLangObjectNull);
            util.BindingAdaptersKt.anyText(this.mboundView3, viewModelMessageRequestCount);
            // Receives count > 0, so any zero or negative count passes false.
            util.BindingAdaptersKt.setIfBool(this.messageReqBtn, viewModelMessageRequestCountGt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): any
    flag mapping end*/
}
