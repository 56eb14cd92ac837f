/*
 * Connects a CommentViewModel to the comments layout. Four LiveData fields of the model drive
 * visibility flags, the picked-media preview, the lit animation and the tag-user list, and the
 * included comment_text binding is updated in the same pass. Each LiveData has a local field slot
 * (0, 2, 3, 4, with 1 for the included binding), and value changes come back through
 * onFieldChange, which ORs that slot's bit into mDirtyFlags. setViewModel sets 0x20 and
 * invalidateAll sets 0x40, and either one re-reads every LiveData. executeBindings snapshots and
 * clears the flags, re-reads only the dirty sources, re-registers observers, applies the results
 * to views and then runs the included binding.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import network.comment.CommentData;

import ui.comments.CommentViewModel;
import ui.dedicated.DedicatedBindingAdaptersKt;

import util.BindingAdaptersKt;

public class CommentsBindingImpl extends CommentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 22 binding slots in all; slot 0, the root, holds the include, whose binding is placed in
        // slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0
            , new String[] {"comment_text"}
            , new int[] {10}
            , new int[] {belvalia.capshot.R.layout.comment_text});
        // Views with no expressions are found by resource id and mapped to slots 11 to 21, so the
        // constructor reads them from the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belvalia.capshot.R.id.cancelBtn, 11);
        sViewsWithIds.put(belvalia.capshot.R.id.imageGlider, 12);
        sViewsWithIds.put(belvalia.capshot.R.id.horizontalScroll, 13);
        sViewsWithIds.put(belvalia.capshot.R.id.deckContainer, 14);
        sViewsWithIds.put(belvalia.capshot.R.id.referenceView, 15);
        sViewsWithIds.put(belvalia.capshot.R.id.viewPager, 16);
        sViewsWithIds.put(belvalia.capshot.R.id.blurView, 17);
        sViewsWithIds.put(belvalia.capshot.R.id.blurContainer, 18);
        sViewsWithIds.put(belvalia.capshot.R.id.cancelAddMediaBtn, 19);
        sViewsWithIds.put(belvalia.capshot.R.id.postCommentEditText, 20);
        sViewsWithIds.put(belvalia.capshot.R.id.sendBtn, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ScrollView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;

    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long mDirtyFlags = -1L;

    public CommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields handled by onFieldChange; slots 0 to 9 are
        // tagged views and slot 10 is the included binding.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[18]
            , (eightbitlab.com.blurview.BlurView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (belvalia.capshot.databinding.CommentTextBinding) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (ui.widgets.views.OptHorizontalScrollView) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.EditText) bindings[20]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[16]
            );
        // Clears the tags mapBindings used to locate views with expressions; views found by id
        // were never tagged and are left alone.
        this.chooseMediaBtn.setTag(null);
        this.commentParentView.setTag(null);
        this.editingCommentText.setTag(null);
        this.litAnimParent.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set; it lies inside every mask in executeBindings, so all sources
                // are re-read and setClipToOutline is applied, which happens nowhere else.
                mDirtyFlags = 0x40L;
        }
        // Also invalidates the included binding so it refreshes in the same pass.
        commentTextDummy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it.
        if (commentTextDummy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (71 == variableId) {
            setViewModel((CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask below, so a new view model, or null, re-reads each
            // LiveData and moves the observers to the new instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the included binding follow the same lifecycle.
        commentTextDummy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true reports
        // that a bit was set and the binding is stale.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditingComment((androidx.lifecycle.MutableLiveData<CommentData>) object, fieldId);
            case 1 :
                return onChangeCommentTextDummy((belvalia.capshot.databinding.CommentTextBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUsersToTag((androidx.lifecycle.MutableLiveData<java.util.List<data.model.socket.loadconvs.UserMinResponseObject>>) object, fieldId);
            case 3 :
                return onChangeViewModelPickedMediaContent((androidx.lifecycle.MutableLiveData<data.util.Content>) object, fieldId);
            case 4 :
                return onChangeViewModelOnCommentLit((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEditingComment(androidx.lifecycle.MutableLiveData<CommentData> ViewModelEditingComment, int fieldId) {
        // Only field id 0 counts as a change from this source; any other id is ignored and reports
        // no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Records bit 0x2 when the included binding reports a change with field id 0.
     */
    private boolean onChangeCommentTextDummy(belvalia.capshot.databinding.CommentTextBinding CommentTextDummy, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelUsersToTag(androidx.lifecycle.MutableLiveData<java.util.List<data.model.socket.loadconvs.UserMinResponseObject>> ViewModelUsersToTag, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewModelPickedMediaContent(androidx.lifecycle.MutableLiveData<data.util.Content> ViewModelPickedMediaContent, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewModelOnCommentLit(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOnCommentLit, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets changes that arrive while views update
        // set new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentViewModel viewModel = mViewModel;
        java.util.List<data.model.socket.loadconvs.UserMinResponseObject> viewModelUsersToTagGetValue = null;
        // These locals keep their defaults (null, false, 0) when the view model is null; each view
        // update below uses the same mask as its read block, so defaults reach a view only after
        // its source was re-read.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEditingCommentGetValueIsNotNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelUsersToTagGetValueSize = false;
        java.lang.String viewModelPickedMediaContentGetValueUri = null;
        boolean viewModelPickedMediaContentGetValueNull = false;
        int viewModelUsersToTagGetValueSize = 0;
        boolean viewModelPickedMediaContentGetValueNotNull = false;
        java.lang.Boolean viewModelOnCommentLitGetValue = null;
        CommentData viewModelEditingCommentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<data.model.socket.loadconvs.UserMinResponseObject>> viewModelUsersToTag = null;
        data.util.Content viewModelPickedMediaContentGetValue = null;
        androidx.lifecycle.MutableLiveData<data.util.Content> viewModelPickedMediaContent = null;
        androidx.lifecycle.MutableLiveData<CommentData> viewModelEditingComment = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelOnCommentLit = null;

        // 0x7d is the union of the four read masks below, so flags holding only 0x2 skip every
        // read.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x61 = 0x40 | 0x20 | 0x1: a full refresh, a new view model or an editingComment
            // change.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editingComment
                        viewModelEditingComment = viewModel.getEditingComment();
                    }
                    // Attaches the observer for slot 0 to the current LiveData; passing null when
                    // there is no view model removes any earlier observer for that slot.
                    updateLiveDataRegistration(0, viewModelEditingComment);


                    // For example, editingComment holding a CommentData gives true below; a null
                    // value or a missing view model gives false.
                    if (viewModelEditingComment != null) {
                        // read viewModel.editingComment.getValue()
                        viewModelEditingCommentGetValue = viewModelEditingComment.getValue();
                    }


                    // read (viewModel.editingComment.getValue()) != null
                    androidxDatabindingViewDataBindingSafeUnboxViewModelEditingCommentGetValueIsNotNull = (viewModelEditingCommentGetValue) != (null);
                }
            // 0x64 = 0x40 | 0x20 | 0x4 for usersToTag.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usersToTag
                        viewModelUsersToTag = viewModel.getUsersToTag();
                    }
                    updateLiveDataRegistration(2, viewModelUsersToTag);


                    if (viewModelUsersToTag != null) {
                        // read viewModel.usersToTag.getValue()
                        viewModelUsersToTagGetValue = viewModelUsersToTag.getValue();
                    }


                    // A null list leaves the size at 0, so a null or empty list gives false and a
                    // list of 3 users gives true.
                    if (viewModelUsersToTagGetValue != null) {
                        // read viewModel.usersToTag.getValue().size()
                        viewModelUsersToTagGetValueSize = viewModelUsersToTagGetValue.size();
                    }


                    // read (viewModel.usersToTag.getValue().size()) > (0)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelUsersToTagGetValueSize = (viewModelUsersToTagGetValueSize) > (0);
                }
            // 0x68 = 0x40 | 0x20 | 0x8 for pickedMediaContent.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pickedMediaContent
                        viewModelPickedMediaContent = viewModel.getPickedMediaContent();
                    }
                    updateLiveDataRegistration(3, viewModelPickedMediaContent);


                    if (viewModelPickedMediaContent != null) {
                        // read viewModel.pickedMediaContent.getValue()
                        viewModelPickedMediaContentGetValue = viewModelPickedMediaContent.getValue();
                    }


                    // read (viewModel.pickedMediaContent.getValue()) != null
                    viewModelPickedMediaContentGetValueNotNull = (viewModelPickedMediaContentGetValue) != (null);
                    // read !(viewModel.pickedMediaContent.getValue() != null)
                    viewModelPickedMediaContentGetValueNull = !(viewModelPickedMediaContentGetValueNotNull);


                    // The uri stays null when nothing is picked, and that null is what
                    // loadCenterCropped receives.
                    if (viewModelPickedMediaContentGetValue != null) {
                        // read viewModel.pickedMediaContent.getValue().getUri()
                        viewModelPickedMediaContentGetValueUri = viewModelPickedMediaContentGetValue.getUri();
                    }
                }
            // 0x70 = 0x40 | 0x20 | 0x10 for onCommentLit.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onCommentLit
                        viewModelOnCommentLit = viewModel.getOnCommentLit();
                    }
                    updateLiveDataRegistration(4, viewModelOnCommentLit);


                    // The value stays a nullable Boolean and goes to setLitAnim without unboxing,
                    // so null can reach the adapter.
                    if (viewModelOnCommentLit != null) {
                        // read viewModel.onCommentLit.getValue()
                        viewModelOnCommentLitGetValue = viewModelOnCommentLit.getValue();
                    }
                }
        }
        // Each view block repeats the mask of its read block, so a view changes only when its
        // source was re-read.
        if ((dirtyFlags & 0x68L) != 0) {

            // The two flags are complements: with no picked content chooseMediaBtn gets true and
            // mboundView5 false; with content the reverse.
            BindingAdaptersKt.setIfBool(this.chooseMediaBtn, viewModelPickedMediaContentGetValueNull);
            BindingAdaptersKt.setIfBool(this.mboundView5, viewModelPickedMediaContentGetValueNotNull);
            BindingAdaptersKt.loadCenterCropped(this.mboundView6, viewModelPickedMediaContentGetValueUri);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            BindingAdaptersKt.setIfBool(this.editingCommentText, androidxDatabindingViewDataBindingSafeUnboxViewModelEditingCommentGetValueIsNotNull);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            BindingAdaptersKt.setLitAnim(this.litAnimParent, viewModelOnCommentLitGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            BindingAdaptersKt.setIfBool(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxViewModelUsersToTagGetValueSize);
            // The view model is passed along with the list, so with no view model setUsers
            // receives null for both.
            DedicatedBindingAdaptersKt.setUsers(this.mboundView4, viewModelUsersToTagGetValue, viewModel);
        }
        // Only invalidateAll sets 0x40, so this runs once per full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdaptersKt.setClipToOutline(this.mboundView6, true);
        }
        // Runs the included comment_text binding's pending work inside this pass.
        executeBindingsOn(commentTextDummy);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.editingComment
        flag 1 (0x2L): commentTextDummy
        flag 2 (0x4L): viewModel.usersToTag
        flag 3 (0x8L): viewModel.pickedMediaContent
        flag 4 (0x10L): viewModel.onCommentLit
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
