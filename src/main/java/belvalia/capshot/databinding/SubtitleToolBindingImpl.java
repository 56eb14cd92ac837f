/*
 * Drives the subtitle tool layout's two icons and its play button click. The constructor maps 14
 * views, reserves one observer slot and creates one click listener, whose clicks call
 * playPauseClicked on the current playback controller. executeBindings works from a snapshot of
 * mDirtyFlags. When the controller, its LiveData or a full invalidation changed, it re-registers
 * the playback config LiveData and picks pause_button or play_button from isPlayingMedia. When
 * hasChanges changed or on full invalidation, it picks tick_white or arrow_left_white for addBtn.
 * Each LiveData update comes through onFieldChange as bit 0x1, so changes in playback state redraw
 * the play button without any setter call.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

import ui.editing.tools.PlaybackViewModel;

public class SubtitleToolBindingImpl extends SubtitleToolBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression take slots 3 to 13. Slots 0 to 2 are the root,
     * addBtn and playBtn, which do have bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(belvalia.capshot.R.id.backgroundImage, 3);
        sViewsWithIds.put(belvalia.capshot.R.id.blurView, 4);
        sViewsWithIds.put(belvalia.capshot.R.id.videoPreviewContainer, 5);
        sViewsWithIds.put(belvalia.capshot.R.id.videoPreview, 6);
        sViewsWithIds.put(belvalia.capshot.R.id.frameContainerContainer, 7);
        sViewsWithIds.put(belvalia.capshot.R.id.frameContainerScrollView, 8);
        sViewsWithIds.put(belvalia.capshot.R.id.videoFramesContainer, 9);
        sViewsWithIds.put(belvalia.capshot.R.id.greyedOutPart, 10);
        sViewsWithIds.put(belvalia.capshot.R.id.startMarker, 11);
        sViewsWithIds.put(belvalia.capshot.R.id.endMarker, 12);
        sViewsWithIds.put(belvalia.capshot.R.id.deleteBtn, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback32;

    public SubtitleToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, slots 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SubtitleToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which updateLiveDataRegistration uses
        // for the playback config LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (eightbitlab.com.blurview.BlurView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.TextureView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the tags used to find the bound views, so those tags are free once the binding
        // holds the views.
        this.addBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. It is part of both masks 0xb and 0xc, so the
                // first pass sets both icons and attaches the play listener.
                mDirtyFlags = 0x8L;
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
        // Each id matches the one its setter sends to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (87 == variableId) {
            setPlaybackCtrl((PlaybackViewModel) variable);
        }
        else if (88 == variableId) {
            setHasChanges((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackCtrl(@Nullable PlaybackViewModel PlaybackCtrl) {
        // Bit 0x2 lies in mask 0xb, so replacing the controller re-reads its playbackConfig and
        // moves the LiveData observer over to it.
        this.mPlaybackCtrl = PlaybackCtrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setHasChanges(@Nullable Boolean HasChanges) {
        // Bit 0x4 lies only in mask 0xc. For example, setHasChanges(true) leaves 0x4, which skips
        // the play block and switches addBtn to tick_white.
        this.mHasChanges = HasChanges;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered in executeBindings, so this cast matches the LiveData
        // stored there. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackCtrlPlaybackConfig((androidx.lifecycle.MutableLiveData<ui.editing.tools.voice.PlaybackConfig>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlaybackCtrlPlaybackConfig(androidx.lifecycle.MutableLiveData<ui.editing.tools.voice.PlaybackConfig> PlaybackCtrlPlaybackConfig, int fieldId) {
        // 0 is the id for a change of the whole object
        if (fieldId == 0) {
            // An emission sets bit 0x1, and returning true makes the base class schedule a rebind
            // that redraws the play button.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter or emission during this pass
        // sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasChanges = mHasChanges;
        ui.editing.tools.PlaybackViewModel playbackCtrl = mPlaybackCtrl;
        android.graphics.drawable.Drawable hasChangesPlayBtnJavaLangObjectNullPlayBtnAndroidRDrawablePlayButtonPlayBtnAndroidRDrawablePauseButtonAddBtndonotconvertandroidGraphicsDrawableDrawableAddBtnJavaLangBooleanValueBooleanSafeUnboxHasChangesAddBtnAndroidRDrawableTickWhiteAddBtnAndroidRDrawableArrowLeftWhite = null;
        java.lang.Boolean hasChanges1 = null;
        // Shared by both blocks: it first holds isPlayingMedia, then the unboxed hasChanges, so
        // the play drawable must be chosen before the second block overwrites it.
        boolean hasChanges2 = false;
        ui.editing.tools.voice.PlaybackConfig playbackCtrlPlaybackConfig = null;
        androidx.lifecycle.MutableLiveData<ui.editing.tools.voice.PlaybackConfig> playbackCtrlPlaybackConfig1 = null;
        android.graphics.drawable.Drawable playBtnJavaLangObjectNullPlayBtnAndroidRDrawablePlayButtonPlayBtnAndroidRDrawablePauseButton = null;

        // Mask 0xb covers a LiveData emission (0x1), a new controller (0x2) and full invalidation
        // (0x8).
        if ((dirtyFlags & 0xbL) != 0) {


            // A null controller leaves the LiveData and its value null and hasChanges2 false, so
            // playBtn shows play_button.
            if (playbackCtrl != null) {
                // read playbackCtrl.playbackConfig
                playbackCtrlPlaybackConfig1 = playbackCtrl.getPlaybackConfig();
            }
            // Points observer slot 0 at the current LiveData, or clears it when null, so a
            // replaced controller's config stops causing rebinds. LiveData values reach
            // onFieldChange only once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, playbackCtrlPlaybackConfig1);


            if (playbackCtrlPlaybackConfig1 != null) {
                // read playbackCtrl.playbackConfig.getValue()
                playbackCtrlPlaybackConfig = playbackCtrlPlaybackConfig1.getValue();
            }


            if (playbackCtrlPlaybackConfig != null) {
                // read playbackCtrl.playbackConfig.getValue().isPlayingMedia()
                hasChanges2 = playbackCtrlPlaybackConfig.isPlayingMedia();
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(hasChanges2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // Playing shows pause_button; otherwise it shows play_button, including when the
            // LiveData has no value yet.
            playBtnJavaLangObjectNullPlayBtnAndroidRDrawablePlayButtonPlayBtnAndroidRDrawablePauseButton = hasChanges2 ? androidx.databinding.ViewDataBinding.getDrawableFromResource(playBtn, R.drawable.pause_button) : androidx.databinding.ViewDataBinding.getDrawableFromResource(playBtn, R.drawable.play_button);
        }
        // Mask 0xc is the hasChanges bit 0x4 plus full invalidation 0x8. safeUnbox turns a null
        // hasChanges into false.
        if ((dirtyFlags & 0xcL) != 0) {



                // read HasChanges
                hasChanges1 = hasChanges;
                // read hasChanges ? @drawable/tick_white : @drawable/arrow_left_white
                hasChanges2 = androidx.databinding.ViewDataBinding.safeUnbox(hasChanges1);
            if((dirtyFlags & 0xcL) != 0) {
                if(hasChanges2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // true gives addBtn the tick_white icon; false or null gives arrow_left_white.
            hasChangesPlayBtnJavaLangObjectNullPlayBtnAndroidRDrawablePlayButtonPlayBtnAndroidRDrawablePauseButtonAddBtndonotconvertandroidGraphicsDrawableDrawableAddBtnJavaLangBooleanValueBooleanSafeUnboxHasChangesAddBtnAndroidRDrawableTickWhiteAddBtnAndroidRDrawableArrowLeftWhite = hasChanges2 ? androidx.databinding.ViewDataBinding.getDrawableFromResource(addBtn, R.drawable.tick_white) : androidx.databinding.ViewDataBinding.getDrawableFromResource(addBtn, R.drawable.arrow_left_white);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.addBtn, hasChangesPlayBtnJavaLangObjectNullPlayBtnAndroidRDrawablePlayButtonPlayBtnAndroidRDrawablePauseButtonAddBtndonotconvertandroidGraphicsDrawableDrawableAddBtnJavaLangBooleanValueBooleanSafeUnboxHasChangesAddBtnAndroidRDrawableTickWhiteAddBtnAndroidRDrawableArrowLeftWhite);
        }
        // The listener is attached only on full invalidation and stays in place through later
        // passes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.playBtn.setOnClickListener(mCallback32);
        }
        // Uses the drawable picked in the first block, while hasChanges2 still held
        // isPlayingMedia.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playBtn, playBtnJavaLangObjectNullPlayBtnAndroidRDrawablePlayButtonPlayBtnAndroidRDrawablePauseButton);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // playbackCtrl
        ui.editing.tools.PlaybackViewModel playbackCtrl = mPlaybackCtrl;
        // playbackCtrl != null
        boolean playbackCtrlJavaLangObjectNull = false;



        // playbackCtrl != null
        playbackCtrlJavaLangObjectNull = (playbackCtrl) != (null);
        // mPlaybackCtrl is read at click time through a local copy, so a new controller takes
        // effect on the next tap without a rebind. A null controller ignores the tap. The source
        // id is not checked because only one listener exists.
        if (playbackCtrlJavaLangObjectNull) {




            playbackCtrl.playPauseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playbackCtrl.playbackConfig
        flag 1 (0x2L): playbackCtrl
        flag 2 (0x4L): hasChanges
        flag 3 (0x8L): null
        flag 4 (0x10L): playbackCtrl.playbackConfig.getValue().isPlayingMedia() ? @drawable/pause_button : @drawable/play_button
        flag 5 (0x20L): playbackCtrl.playbackConfig.getValue().isPlayingMedia() ? @drawable/pause_button : @drawable/play_button
        flag 6 (0x40L): hasChanges ? @drawable/tick_white : @drawable/arrow_left_white
        flag 7 (0x80L): hasChanges ? @drawable/tick_white : @drawable/arrow_left_white
    flag mapping end*/
}
