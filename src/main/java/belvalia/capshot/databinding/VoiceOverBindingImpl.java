/*
 * Binds the voice-over editing layout to values from a tooltip config, an editing controller, a
 * playback config and a voice-over controller, and sends clicks on its views back to the two
 * controllers. Each setter, and each change of an observed LiveData, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the object lock,
 * recomputes only the values whose bits are set, and writes them into the cached views. Eight
 * LiveData fields of the voice-over controller are observed through registration slots 0 to 7, and
 * onFieldChange maps each slot back to its bit. Clicks on nine views arrive through
 * OnClickListener wrappers that carry a source id, and _internalCallbackOnClick dispatches each id
 * to one controller call.
 */
package belvalia.capshot.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import belvalia.capshot.R;
import belvalia.capshot.generated.callback.OnClickListener;

import ui.editing.model.ToolType;
import ui.editing.tools.EditingController;
import ui.editing.tools.voice.PlaybackConfig;
import ui.editing.tools.voice.VoiceOverController;
import ui.util.configs.ToolTipConfig;

import util.Arr;
import util.BindingAdaptersKt;

/**
 * Implements OnClickListener.Listener so that each wrapper listener created in the constructor can
 * call back into _internalCallbackOnClick with its own source id.
 */
public class VoiceOverBindingImpl extends VoiceOverBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that carry an id but no bound expression to their slot in the
     * bindings array, so mapBindings can find them by id instead of by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 18 to 20 come after slots 0 to 17, which hold the views found by tag, so all 21
        // slots passed to mapBindings are filled.
        sViewsWithIds.put(R.id.micBtn, 18);
        sViewsWithIds.put(R.id.openFromSoundBites, 19);
        sViewsWithIds.put(R.id.voiceOverBlurView, 20);
    }

    /**
     * Each private view below is cast from a fixed slot of the bindings array in the constructor,
     * so a slot number there must match the view's type here.
     */
    @NonNull
    private final android.widget.ImageView backBtn;
    @NonNull
    private final android.widget.ImageView snailBtn;
    @NonNull
    private final android.widget.ImageView chipmunkBtn;
    @NonNull
    private final android.widget.ImageView fxToggleBtn;
    @NonNull
    private final android.widget.ImageView playPauseBtn;
    @NonNull
    private final android.widget.ImageView deleteBtn;
    @NonNull
    private final ui.widgets.views.CircleAnimateRecord recordView;
    @NonNull
    private final android.widget.RelativeLayout acceptRemoveLayout;
    @NonNull
    private final android.widget.ProgressBar processingBar;
    @NonNull
    private final android.widget.LinearLayout pickBtnLayout;
    @NonNull
    private final android.widget.ImageView muteBtn;
    @NonNull
    private final android.widget.LinearLayout hintLayout;
    @NonNull
    private final android.widget.LinearLayout bgLayout;
    @NonNull
    private final android.widget.ImageView videoMuteBtn;
    /**
     * Each listener wraps this binding with a fixed source id. They are attached only when the
     * full-refresh bit 0x2000 is set, so in practice they are attached on the first pass after
     * construction.
     */
    private final android.view.View.OnClickListener parentClickListener;
    private final android.view.View.OnClickListener deleteClickListener;
    private final android.view.View.OnClickListener muteClickListener;
    private final android.view.View.OnClickListener chipmunkClickListener;
    private final android.view.View.OnClickListener snailClickListener;
    private final android.view.View.OnClickListener showFxClickListener;
    private final android.view.View.OnClickListener videoMuteClickListener;
    private final android.view.View.OnClickListener playPauseClickListener;
    private final android.view.View.OnClickListener backClickListener;
    /**
     * Holds one bit per input that needs rebinding and is read or written only inside
     * synchronized(this). 0x1 to 0x80 are LiveData slots 0 to 7, 0x200 is the tooltip, 0x400 the
     * editing controller, 0x800 the playback config, 0x1000 the voice-over controller and 0x2000 a
     * full refresh. The starting value -1 sets every bit until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    public VoiceOverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the length of the bindings array, giving slots 0 to 20, which is the highest slot
        // used in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private VoiceOverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots this binding registers through
        // updateLiveDataRegistration (0 to 7). Slot 0 is the root RelativeLayout itself.
        super(bindingComponent, root, 8
                , (ui.widgets.views.AudioMarkersView) bindings[15]
                , (ui.widgets.views.AudioPlaybackView) bindings[14]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[13]
                , (eightbitlab.com.blurview.BlurView) bindings[20]
                , (android.widget.RelativeLayout) bindings[0]
        );
        // Clears the tag that mapBindings used to locate each bound view, so the layout's marker
        // tag does not stay on the view.
        this.audioMarkersView.setTag(null);
        this.audioPlaybackView.setTag(null);
        this.backBtn = (android.widget.ImageView) bindings[1];
        this.backBtn.setTag(null);
        this.snailBtn = (android.widget.ImageView) bindings[10];
        this.snailBtn.setTag(null);
        this.chipmunkBtn = (android.widget.ImageView) bindings[9];
        this.chipmunkBtn.setTag(null);
        this.fxToggleBtn = (android.widget.ImageView) bindings[11];
        this.fxToggleBtn.setTag(null);
        this.playPauseBtn = (android.widget.ImageView) bindings[16];
        this.playPauseBtn.setTag(null);
        this.deleteBtn = (android.widget.ImageView) bindings[17];
        this.deleteBtn.setTag(null);
        this.recordView = (ui.widgets.views.CircleAnimateRecord) bindings[2];
        this.recordView.setTag(null);
        this.acceptRemoveLayout = (android.widget.RelativeLayout) bindings[3];
        this.acceptRemoveLayout.setTag(null);
        this.processingBar = (android.widget.ProgressBar) bindings[4];
        this.processingBar.setTag(null);
        this.pickBtnLayout = (android.widget.LinearLayout) bindings[5];
        this.pickBtnLayout.setTag(null);
        this.muteBtn = (android.widget.ImageView) bindings[6];
        this.muteBtn.setTag(null);
        this.hintLayout = (android.widget.LinearLayout) bindings[7];
        this.hintLayout.setTag(null);
        this.bgLayout = (android.widget.LinearLayout) bindings[8];
        this.bgLayout.setTag(null);
        this.videoMuteBtn = (android.widget.ImageView) bindings[12];
        this.videoMuteBtn.setTag(null);
        this.openFromSoundBites2.setTag(null);
        this.voiceOverParentView.setTag(null);
        // Links the root view to this binding so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        parentClickListener = new OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on. The ids
        // 1 to 9 here each map to exactly one case there, and changing one requires changing both.
        deleteClickListener = new OnClickListener(this, 9);
        chipmunkClickListener = new OnClickListener(this, 4);
        snailClickListener = new OnClickListener(this, 5);
        showFxClickListener = new OnClickListener(this, 6);
        videoMuteClickListener = new OnClickListener(this, 7);
        muteClickListener = new OnClickListener(this, 3);
        playPauseClickListener = new OnClickListener(this, 8);
        backClickListener = new OnClickListener(this, 2);
        // Runs last, after every field and listener is assigned, because it triggers the first
        // executeBindings pass, which reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the 0x2000 bit is set, yet every mask in executeBindings includes it. For
            // example, 0x2000 & 0x3001 is nonzero, so one full refresh recomputes every section
            // and also attaches the listeners.
            mDirtyFlags = 8192L;
        }
        // Schedules executeBindings rather than running it here, so several changes made in a row
        // are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any input bit is still set, meaning a scheduled pass has not yet cleared
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id is routed to its typed setter. An unknown id returns false so the caller
        // knows this layout has no such variable. A value of the wrong type fails at the cast with
        // a ClassCastException.
        boolean variableSet = true;
        if (39 == variableId) {
            setArr((Arr) variable);
        } else if (24 == variableId) {
            setSoundBytesToolTip((ToolTipConfig) variable);
        } else if (19 == variableId) {
            setEditingController((EditingController) variable);
        } else if (49 == variableId) {
            setPlaybackConfig((PlaybackConfig) variable);
        } else if (41 == variableId) {
            setController((VoiceOverController) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArr(@Nullable Arr Arr) {
        // Only stores the value. It sets no dirty bit and requests no rebind.
        this.mArr = Arr;
    }

    @Override
    public void setSoundBytesToolTip(@Nullable ToolTipConfig SoundBytesToolTip) {
        // The field is written before the bit is set, so a pass that sees the bit also reads the
        // new value.
        this.mSoundBytesToolTip = SoundBytesToolTip;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Uses the same id that setVariable maps to this setter, so anything observing this
        // binding learns which property changed.
        notifyPropertyChanged(24);
        // Goes straight to the base requestRebind, which schedules executeBindings whenever the
        // view is ready.
        super.requestRebind();
    }

    @Override
    public void setEditingController(@Nullable EditingController EditingController) {
        this.mEditingController = EditingController;
        synchronized (this) {
            // 0x400 is part of mask 0x2400, so only the mute-button visibility and the two audio
            // views are recomputed for a new editing controller.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setPlaybackConfig(@Nullable PlaybackConfig PlaybackConfig) {
        this.mPlaybackConfig = PlaybackConfig;
        synchronized (this) {
            // 0x800 falls only under mask 0x2800, which redraws the two mute icons and the
            // play/pause icon.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setController(@Nullable VoiceOverController Controller) {
        this.mController = Controller;
        synchronized (this) {
            // 0x1000 is in every controller mask (0x3001 through 0x3080 and 0x3000), so a new
            // voice-over controller re-reads and re-registers all eight of its LiveData fields.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateLiveDataRegistration. Each cast relies
        // on that slot only ever being registered with the matching LiveData. Returning true tells
        // the base class to schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeControllerCurrentFx((MutableLiveData<VoiceOverController.VoiceFx>) object, fieldId);
            case 1:
                return onChangeControllerShowAcceptRemoveBtns((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeControllerShowPickBtn((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeControllerShowBg((MutableLiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeControllerShowingFx((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeControllerIsLoaded((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeControllerShowHint((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeControllerIsProcessing((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeControllerCurrentFx(MutableLiveData<VoiceOverController.VoiceFx> ControllerCurrentFx, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData observer reports, sets the bit.
        // Any other id returns false and nothing is rebound. The same rule holds in the seven
        // handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeControllerShowAcceptRemoveBtns(MutableLiveData<Boolean> ControllerShowAcceptRemoveBtns, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Each handler sets only the bit of its own slot, so 0x2 leaves the other LiveData
                // sections skipped unless another bit is also set.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeControllerShowPickBtn(MutableLiveData<Boolean> ControllerShowPickBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeControllerShowBg(MutableLiveData<Boolean> ControllerShowBg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeControllerShowingFx(MutableLiveData<Boolean> ControllerShowingFx, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeControllerIsLoaded(MutableLiveData<Boolean> ControllerIsLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeControllerShowHint(MutableLiveData<Boolean> ControllerShowHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeControllerIsProcessing(MutableLiveData<Boolean> ControllerIsProcessing, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the pending bits in one locked step. A setter running during this pass
        // sets its bit again and schedules a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals once, so every section in this pass sees the same objects
        // even if a setter runs at the same time.
        ToolTipConfig soundBytesToolTip = mSoundBytesToolTip;
        EditingController editingController = mEditingController;
        PlaybackConfig playbackConfig = mPlaybackConfig;
        VoiceOverController controller = mController;
        int muteBtnVisibility = 0;
        Drawable videoMuteBtnDrawable = null;
        Drawable muteBtnDrawable = null;
        Drawable playPauseBtnDrawable = null;
        Drawable snailBtnBackground = null;
        Drawable chipmunkBtnBackground = null;
        Drawable fxToggleBtnBackground = null;
        Drawable backBtnDrawable = null;
        // Remains false when its section is skipped, but it is only applied under the same mask
        // 0x3002 that computes it.
        boolean controllerShowAcceptRemoveBtnsNot = false;
        Boolean controllerShowPickBtn = null;
        Boolean controllerShowBg = null;
        Boolean controllerShowingFx = null;
        Boolean controllerShowHint = null;
        Boolean controllerIsProcessing = null;

        // Runs on a new editing controller (0x400) or a full refresh (0x2000).
        if ((dirtyFlags & 0x2400L) != 0) {
            // read (editingController.mainVideoPlayer) != (null)
            boolean playerIsVisible = (editingController != null ? editingController.getMainVideoPlayer() : null) != null;
            if ((dirtyFlags & 0x2400L) != 0) {
                if (playerIsVisible) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // read ((editingController.mainVideoPlayer) != (null)) ? View.VISIBLE : View.GONE
            muteBtnVisibility = playerIsVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x2800L) != 0) {
            boolean playbackConfigIsVideoMuted = false;
            boolean playbackConfigIsPlayingMedia = false;
            // With a null config both flags stay false, so the buttons show sound_on and
            // play_button.
            if (playbackConfig != null) {
                // read playbackConfig.isVideoMuted()
                playbackConfigIsVideoMuted = playbackConfig.isVideoMuted();
                // read playbackConfig.isPlayingMedia()
                playbackConfigIsPlayingMedia = playbackConfig.isPlayingMedia();
            }
            if ((dirtyFlags & 0x2800L) != 0) {
                if (playbackConfigIsVideoMuted) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x2800L) != 0) {
                if (playbackConfigIsPlayingMedia) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }

            // read playbackConfig.isVideoMuted() ? @drawable/sound_off : @drawable/sound_on
            videoMuteBtnDrawable = playbackConfigIsVideoMuted ? getDrawableFromResource(videoMuteBtn, R.drawable.sound_off) : getDrawableFromResource(videoMuteBtn, R.drawable.sound_on);
            // Both mute buttons take their icon from the same isVideoMuted value and always show
            // the same state.
            muteBtnDrawable = playbackConfigIsVideoMuted ? getDrawableFromResource(muteBtn, R.drawable.sound_off) : getDrawableFromResource(muteBtn, R.drawable.sound_on);
            // read playbackConfig.isPlayingMedia() ? @drawable/pause_button : @drawable/play_button
            playPauseBtnDrawable = getDrawableFromResource(playPauseBtn, playbackConfigIsPlayingMedia ? R.drawable.pause_button : R.drawable.play_button);
        }

        // 0x30ff covers all eight LiveData bits plus the controller and full-refresh bits, so the
        // controller block is skipped only when none of them changed.
        if ((dirtyFlags & 0x30ffL) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {
                MutableLiveData<VoiceOverController.VoiceFx> controllerCurrentFx = null;
                // A null controller leaves the LiveData null, which unregisters slot 0 below and
                // leaves the value null.
                if (controller != null) {
                    // read controller.currentFx
                    controllerCurrentFx = controller.getCurrentFx();
                }
                // Registering on every pass moves the slot 0 observer from a previous controller's
                // LiveData to the current one's. A change in that LiveData then comes back through
                // onFieldChange with slot 0.
                updateLiveDataRegistration(0, controllerCurrentFx);
                VoiceOverController.VoiceFx controllerCurrentFxValue = null;
                if (controllerCurrentFx != null) {
                    controllerCurrentFxValue = controllerCurrentFx.getValue();
                }
                // Compared by identity with the enum constants. A null value or any other effect
                // marks neither button, so both get the plain grey_circle__trans_fx background.
                boolean snailSelected = controllerCurrentFxValue == VoiceOverController.VoiceFx.Snail;
                boolean chipmunkSelected = controllerCurrentFxValue == VoiceOverController.VoiceFx.Chipmunk;
                if ((dirtyFlags & 0x3001L) != 0) {
                    if (snailSelected) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x3001L) != 0) {
                    if (chipmunkSelected) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // read currentFx == Snail ? @drawable/grey_circle_border_trans_fx : @drawable/grey_circle__trans_fx
                snailBtnBackground = getDrawableFromResource(snailBtn, snailSelected ? R.drawable.grey_circle_border_trans_fx : R.drawable.grey_circle__trans_fx);
                // read currentFx == Chipmunk ? @drawable/grey_circle_border_trans_fx : @drawable/grey_circle__trans_fx
                chipmunkBtnBackground = getDrawableFromResource(chipmunkBtn, chipmunkSelected ? R.drawable.grey_circle_border_trans_fx : R.drawable.grey_circle__trans_fx);
            }

            if ((dirtyFlags & 0x3002L) != 0) {
                MutableLiveData<Boolean> controllerShowAcceptRemoveBtns = null;
                if (controller != null) {
                    // read controller.showAcceptRemoveBtns
                    controllerShowAcceptRemoveBtns = controller.getShowAcceptRemoveBtns();
                }
                updateLiveDataRegistration(1, controllerShowAcceptRemoveBtns);
                // read !safeUnbox(controller.showAcceptRemoveBtns.getValue())
                controllerShowAcceptRemoveBtnsNot = !ViewDataBinding.safeUnbox(controllerShowAcceptRemoveBtns != null ? controllerShowAcceptRemoveBtns.getValue() : null);
            }

            if ((dirtyFlags & 0x3004L) != 0) {
                MutableLiveData<Boolean> controllerShowPickBtnData = null;
                if (controller != null) {
                    // read controller.showPickBtn
                    controllerShowPickBtnData = controller.getShowPickBtn();
                }
                updateLiveDataRegistration(2, controllerShowPickBtnData);
                if (controllerShowPickBtnData != null) {
                    // Kept boxed and possibly null, and handed unchanged to showIf later.
                    controllerShowPickBtn = controllerShowPickBtnData.getValue();
                }
            }

            if ((dirtyFlags & 0x3008L) != 0) {
                MutableLiveData<Boolean> controllerShowBgData = null;
                if (controller != null) {
                    // read controller.showBg
                    controllerShowBgData = controller.getShowBg();
                }
                updateLiveDataRegistration(3, controllerShowBgData);
                if (controllerShowBgData != null) {
                    controllerShowBg = controllerShowBgData.getValue();
                }
            }

            if ((dirtyFlags & 0x3010L) != 0) {
                MutableLiveData<Boolean> controllerShowingFxData = null;
                if (controller != null) {
                    // read controller.showingFx
                    controllerShowingFxData = controller.getShowingFx();
                }
                updateLiveDataRegistration(4, controllerShowingFxData);
                if (controllerShowingFxData != null) {
                    controllerShowingFx = controllerShowingFxData.getValue();
                }
                // A null value unboxes to false, but the boxed value itself, null included, is
                // what showIf receives for the snail and chipmunk buttons.
                boolean showingFx = ViewDataBinding.safeUnbox(controllerShowingFx);
                if ((dirtyFlags & 0x3010L) != 0) {
                    if (showingFx) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // read safeUnbox(controller.showingFx) ? @drawable/red_circle : null
                fxToggleBtnBackground = showingFx ? getDrawableFromResource(fxToggleBtn, R.drawable.red_circle) : null;
            }

            if ((dirtyFlags & 0x3020L) != 0) {
                MutableLiveData<Boolean> controllerIsLoaded = null;
                if (controller != null) {
                    // read controller.isLoaded
                    controllerIsLoaded = controller.isLoaded();
                }
                updateLiveDataRegistration(5, controllerIsLoaded);
                // For example, a null or false value gives arrow_left_white, and true gives
                // tick_white for the back button.
                boolean loaded = ViewDataBinding.safeUnbox(controllerIsLoaded != null ? controllerIsLoaded.getValue() : null);
                if ((dirtyFlags & 0x3020L) != 0) {
                    if (loaded) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // read safeUnbox(controller.isLoaded) ? @drawable/tick_white : @drawable/arrow_left_white
                backBtnDrawable = getDrawableFromResource(backBtn, loaded ? R.drawable.tick_white : R.drawable.arrow_left_white);
            }

            if ((dirtyFlags & 0x3040L) != 0) {
                MutableLiveData<Boolean> controllerShowHintData = null;
                if (controller != null) {
                    // read controller.showHint
                    controllerShowHintData = controller.getShowHint();
                }
                updateLiveDataRegistration(6, controllerShowHintData);
                if (controllerShowHintData != null) {
                    controllerShowHint = controllerShowHintData.getValue();
                }
            }

            // The boxed value, possibly null, is passed to setIfBool for the processing bar.
            if ((dirtyFlags & 0x3080L) != 0) {
                MutableLiveData<Boolean> controllerIsProcessingData = null;
                if (controller != null) {
                    // read controller.isProcessing
                    controllerIsProcessingData = controller.isProcessing();
                }
                updateLiveDataRegistration(7, controllerIsProcessingData);
                if (controllerIsProcessingData != null) {
                    controllerIsProcessing = controllerIsProcessingData.getValue();
                }
            }
        }

        // batch finished
        if ((dirtyFlags & 0x2400L) != 0) {
            // api target 1

            this.audioMarkersView.setEditingController(editingController);
            // Both audio views receive the same editing controller, or null, on every pass where
            // 0x400 or 0x2000 is set.
            this.audioPlaybackView.setMediaPlayback(editingController);
            // Applied together with the audio views because the visibility comes from the same
            // editing controller.
            this.muteBtn.setVisibility(muteBtnVisibility);
        }
        // Only the full-refresh bit attaches listeners. They hold no variable values and read the
        // current fields when they are clicked, so later setter calls need no re-attachment.
        if ((dirtyFlags & 0x2000L) != 0) {
            // api target 1

            this.backBtn.setOnClickListener(backClickListener);
            this.snailBtn.setOnClickListener(snailClickListener);
            this.fxToggleBtn.setOnClickListener(showFxClickListener);
            this.videoMuteBtn.setOnClickListener(videoMuteClickListener);
            this.playPauseBtn.setOnClickListener(playPauseClickListener);
            this.deleteBtn.setOnClickListener(deleteClickListener);
            this.muteBtn.setOnClickListener(muteClickListener);
            this.chipmunkBtn.setOnClickListener(chipmunkClickListener);
            this.voiceOverParentView.setOnClickListener(parentClickListener);
        }
        // Uses the drawable computed under the identical mask 0x3020, so it is never the null
        // default when this runs.
        if ((dirtyFlags & 0x3020L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.backBtn, backBtnDrawable);
        }
        // The snail and chipmunk buttons follow the showingFx value, and the toggle's background
        // is set in the same step.
        if ((dirtyFlags & 0x3010L) != 0) {
            // api target 1

            BindingAdaptersKt.showIf(this.snailBtn, controllerShowingFx);
            ViewBindingAdapter.setBackground(this.fxToggleBtn, fxToggleBtnBackground);
            BindingAdaptersKt.showIf(this.chipmunkBtn, controllerShowingFx);
        }
        // Backgrounds are applied here under the same mask that computed them. A mask with only
        // 0x2000 set still reaches both blocks.
        if ((dirtyFlags & 0x3001L) != 0) {
            // api target 1

            ViewBindingAdapter.setBackground(this.snailBtn, snailBtnBackground);
            ViewBindingAdapter.setBackground(this.chipmunkBtn, chipmunkBtnBackground);
        }
        // All three icons come from the playback config section under the same mask 0x2800.
        if ((dirtyFlags & 0x2800L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.videoMuteBtn, videoMuteBtnDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.playPauseBtn, playPauseBtnDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.muteBtn, muteBtnDrawable);
        }
        // Mask 0x3000 holds no LiveData bits, so the record view is handed the controller object
        // only when the controller is replaced or on a full refresh, not when one of its LiveData
        // values changes.
        if ((dirtyFlags & 0x3000L) != 0) {
            // api target 1

            this.recordView.setRecorderState(controller);
        }
        // Applies the negated flag computed above, which is why this layout is hidden when
        // showAcceptRemoveBtns is true.
        if ((dirtyFlags & 0x3002L) != 0) {
            // api target 1

            BindingAdaptersKt.showIf(this.acceptRemoveLayout, controllerShowAcceptRemoveBtnsNot);
        }
        // Runs only for the isProcessing slot, the controller or a full refresh, and passes the
        // boxed value unchanged.
        if ((dirtyFlags & 0x3080L) != 0) {
            // api target 1

            BindingAdaptersKt.setIfBool(this.processingBar, controllerIsProcessing);
        }
        // The pick, hint and background layouts each follow their own boxed LiveData value under
        // their own bit.
        if ((dirtyFlags & 0x3004L) != 0) {
            // api target 1

            BindingAdaptersKt.showIf(this.pickBtnLayout, controllerShowPickBtn);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // api target 1

            BindingAdaptersKt.showIf(this.hintLayout, controllerShowHint);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            // api target 1

            BindingAdaptersKt.showIf(this.bgLayout, controllerShowBg);
        }
        // The tooltip goes to the view in bindings slot 13 and is re-applied for a new tooltip
        // config or a full refresh.
        if ((dirtyFlags & 0x2200L) != 0) {
            // api target 1

            BindingAdaptersKt.showToolTip(this.openFromSoundBites2, soundBytesToolTip);
        }
    }

    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // controller
        ui.editing.tools.voice.VoiceOverController controller = null;
        // editingController
        ui.editing.tools.EditingController editingController = mEditingController;
        // editingController != null
        boolean editingControllerJavaLangObjectNull = false;
        // controller
        controller = mController;



        // Source ids come from the constructor. 1 is the parent view, 2 back, 3 mute, 4 chipmunk,
        // 5 snail, 6 the effects toggle, 7 the video mute button, 8 play/pause and 9 delete. For
        // each id, the call is skipped when its controller is null, and an unknown id does
        // nothing.
        switch(sourceId) {
            // The editing controller is passed as read at the top of the method and may be null
            // even when the voice-over controller is not.
            case 9: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {

                    controller.deleteClicked(editingController);
                }
                break;
            }
            case 4: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    // The root view's context is supplied so the controller can play the chosen
                    // effect.
                    controller.togglePlayFx(getRoot().getContext(), VoiceOverController.VoiceFx.Chipmunk);
                }
                break;
            }
            case 5: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.togglePlayFx(getRoot().getContext(), VoiceOverController.VoiceFx.Snail);
                }
                break;
            }
            case 6: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {


                    controller.toggleShowFx();
                }
                break;
            }
            // Ids 7 and 3 make the same call, so the video mute button and the mute button toggle
            // one shared mute state.
            case 7: {
                // editingController != null
                editingControllerJavaLangObjectNull = (editingController) != (null);
                if (editingControllerJavaLangObjectNull) {




                    editingController.toggleVideoMute();
                }
                break;
            }
            case 3: {
                // editingController != null
                editingControllerJavaLangObjectNull = (editingController) != (null);
                if (editingControllerJavaLangObjectNull) {




                    editingController.toggleVideoMute();
                }
                break;
            }
            // Play/pause goes to the editing controller, while a click on the parent view (id 1)
            // goes to the voice-over controller's own playPauseClicked.
            case 8: {
                // editingController != null
                editingControllerJavaLangObjectNull = (editingController) != (null);
                if (editingControllerJavaLangObjectNull) {




                    editingController.playPauseClicked();
                }
                break;
            }
            // The back button switches the editor's current tool to Transform instead of calling
            // the voice-over controller.
            case 2: {
                // editingController != null
                editingControllerJavaLangObjectNull = (editingController) != (null);
                if (editingControllerJavaLangObjectNull) {




                    editingController.setCurrentTool(ToolType.Transform);
                }
                break;
            }
            // A tap on the parent layout itself, outside its clickable children, reaches the
            // voice-over controller's play/pause handling.
            case 1: {
                // controller != null
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {



                    controller.playPauseClicked();
                }
                break;
            }
        }
    }
}
