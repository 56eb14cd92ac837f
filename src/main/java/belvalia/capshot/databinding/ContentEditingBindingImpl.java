/*
 * Keeps the editing screen's views in step with an EditingController, a user, two tooltip configs
 * and a view model. Setters and LiveData change callbacks set bits in mDirtyFlags under a lock on
 * this binding, then ask for a binding pass. executeBindings takes and clears those bits, re-reads
 * only the sources whose bits are set, moves LiveData observers to the current instances, and
 * pushes computed values to views through binding adapters. Nine click listener objects each carry
 * a number and route taps back into _internalCallbackOnClick, which turns that number into one
 * controller call. The constructor must end with invalidateAll so the first pass fills every view
 * and attaches the listeners.
 */
package belvalia.capshot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belvalia.capshot.R;

/**
 * Implements the callback Listener interface so each numbered OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick on this binding with its own id.
 */
public class ContentEditingBindingImpl extends ContentEditingBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {

    /**
     * The layout declares no included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that carry an id but no bound value to fixed slots 24 to 61 of the
     * bindings array; slots 0 to 23 hold the 24 views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put pairs one view id with one slot index; a new id-only view needs an unused slot,
        // and the array size passed to mapBindings must still exceed the highest slot.
        sViewsWithIds.put(R.id.loadingView, 24);
        sViewsWithIds.put(R.id.editingView, 25);
        sViewsWithIds.put(R.id.contentViewView, 26);
        sViewsWithIds.put(R.id.drawingViewView, 27);
        sViewsWithIds.put(R.id.strokeScalingViewView, 28);
        sViewsWithIds.put(R.id.freeTransformViewView, 29);
        sViewsWithIds.put(R.id.subtitlesParentViewView, 30);
        sViewsWithIds.put(R.id.watermark, 31);
        sViewsWithIds.put(R.id.watermarkUsername, 32);
        sViewsWithIds.put(R.id.editingNeg20, 33);
        sViewsWithIds.put(R.id.editingNeg40, 34);
        sViewsWithIds.put(R.id.editingNeg51, 35);
        sViewsWithIds.put(R.id.editingCloseBtn, 36);
        sViewsWithIds.put(R.id.editingBtnsScrollView, 37);
        sViewsWithIds.put(R.id.memeToolBtn, 38);
        sViewsWithIds.put(R.id.memeToolBtnImage, 39);
        sViewsWithIds.put(R.id.memeToolBtnText, 40);
        sViewsWithIds.put(R.id.layoutBtn, 41);
        sViewsWithIds.put(R.id.layoutBtnImage, 42);
        sViewsWithIds.put(R.id.layoutBtnText, 43);
        sViewsWithIds.put(R.id.voiceOverBtn, 44);
        sViewsWithIds.put(R.id.voiceOverBtnImage, 45);
        sViewsWithIds.put(R.id.voiceOverBtnText, 46);
        sViewsWithIds.put(R.id.stickersBtn, 47);
        sViewsWithIds.put(R.id.stickersBtnImage, 48);
        sViewsWithIds.put(R.id.stickersBtnText, 49);
        sViewsWithIds.put(R.id.drawingBtn, 50);
        sViewsWithIds.put(R.id.drawingBtnImage, 51);
        sViewsWithIds.put(R.id.drawingBtnText, 52);
        sViewsWithIds.put(R.id.textEditBtn, 53);
        sViewsWithIds.put(R.id.textEditBtnImage, 54);
        sViewsWithIds.put(R.id.editingNeg72, 55);
        sViewsWithIds.put(R.id.uneditedIcon, 56);
        sViewsWithIds.put(R.id.originalToggleText, 57);
        sViewsWithIds.put(R.id.dummyView, 58);
        sViewsWithIds.put(R.id.centerPlayPause, 59);
        sViewsWithIds.put(R.id.editingOverlayFragment, 60);
        // Slot 61 is the highest index used, which is why the public constructor asks mapBindings
        // for an array of exactly 62 entries.
        sViewsWithIds.put(R.id.editingTutorialContainer, 61);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * Tapping this view selects the ColorPicker tool through listener 5.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Tapping runs saveToPhone through listener 6; its visibility follows the controller's change
     * count, shown only while that count is above zero.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    /**
     * Tapping toggles playback through listener 7; the view is visible only while the playback
     * config reports loaded media, and GONE otherwise or when no config exists.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView19;
    /**
     * Shows pause_button while media is playing and play_button otherwise, including when the
     * playback config is null.
     */
    @NonNull
    private final android.widget.ImageView mboundView20;
    /**
     * Shows the playback type string of the current playback config, or is given null text when
     * there is no config.
     */
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * A second play/pause control: same icon rule as mboundView20 and the same controller call,
     * through listener 9.
     */
    @NonNull
    private final android.widget.ImageView mboundView23;
    /**
     * Driven by the horizontal snapping value through setIfBool; the Boolean is passed without
     * unboxing, so it can be null.
     */
    @NonNull
    private final android.view.View mboundView4;
    /**
     * Passed to disappearWhen with the combined flag that is true while the controller is drawing
     * or transforming.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    /**
     * Passed to hideOnEdit together with the drawable currently being edited, as are editingNeg80
     * and editingNeg800.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Attached to mboundView23 and calls playPauseClicked, the same call as listener 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Attached to editingNeg9 and selects the Transform tool.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Attached to editingNeg800 and calls handleSend.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Attached to mboundView19 and calls playPauseClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Attached to mboundView17 and calls saveToPhone.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Attached to mboundView14 and selects the ColorPicker tool.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Attached to editingNeg50 and calls undo.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Attached to editingNeg30 and selects the Eraser tool.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks the root's view tree into a 62-entry array, placing tagged views by their
     * tag index and id-only views by the sViewsWithIds slots; the private constructor then pulls
     * every view it needs out of that array.
     */
    public ContentEditingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 62, sIncludes, sViewsWithIds));
    }
    private ContentEditingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of LiveData observer slots this binding uses, matching localFieldId
        // values 0 to 9 in onFieldChange and the slot numbers given to updateLiveDataRegistration;
        // the casts after it fix which array index becomes which superclass field.
        super(bindingComponent, root, 10
            , (android.widget.FrameLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[15]
            , (ui.editing.tools.colorpicker.ColorPickerView) bindings[1]
            , (ui.widgets.views.ColorSlider) bindings[6]
            , (ui.widgets.views.ContentView) bindings[26]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (ui.editing.tools.drawing.DrawingView) bindings[27]
            , (android.widget.EditText) bindings[58]
            , (android.widget.HorizontalScrollView) bindings[37]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.HorizontalScrollView) bindings[55]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[61]
            , (ui.editing.EditingView) bindings[25]
            , (ui.editing.tools.text.FreeTransformView) bindings[29]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (com.airbnb.lottie.LottieAnimationView) bindings[24]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[57]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (ui.editing.tools.drawing.StrokeScalingView) bindings[28]
            , (ui.editing.tools.gifs.SubtitlesParentView) bindings[30]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[56]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the tag on each of the 24 views from slots 0 to 23 once it has been stored in a
        // field; views in slots 24 to 61 are found by id and keep their tags.
        this.colorPallet.setTag(null);
        this.colorPickerViewView.setTag(null);
        this.colorSlider.setTag(null);
        this.deleteBtn.setTag(null);
        this.editingNeg10.setTag(null);
        this.editingNeg30.setTag(null);
        this.editingNeg50.setTag(null);
        this.editingNeg80.setTag(null);
        this.editingNeg800.setTag(null);
        this.editingNeg9.setTag(null);
        this.editingParentView.setTag(null);
        // Views that have no layout id are held in these private fields instead of the superclass,
        // named after their slot index.
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.ImageView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.originalBtn.setTag(null);
        this.textEditBtnText.setTag(null);
        this.vertCenter.setTag(null);
        // Stores this binding as the root view's tag so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // listeners
        mCallback2 = new belvalia.capshot.generated.callback.OnClickListener(this, 2);
        // Each listener's number is the sourceId that _internalCallbackOnClick switches on;
        // mCallback2, built just above, is the one attached to editingNeg10 and selects
        // FreeDrawing.
        mCallback9 = new belvalia.capshot.generated.callback.OnClickListener(this, 9);
        mCallback1 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
        mCallback8 = new belvalia.capshot.generated.callback.OnClickListener(this, 8);
        mCallback7 = new belvalia.capshot.generated.callback.OnClickListener(this, 7);
        mCallback6 = new belvalia.capshot.generated.callback.OnClickListener(this, 6);
        mCallback5 = new belvalia.capshot.generated.callback.OnClickListener(this, 5);
        mCallback4 = new belvalia.capshot.generated.callback.OnClickListener(this, 4);
        mCallback3 = new belvalia.capshot.generated.callback.OnClickListener(this, 3);
        // Must come after the listeners exist: it marks the full-invalidate bit 0x8000, and the
        // first pass then attaches these listeners, which is done nowhere else except on a later
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8000 alone is enough because every top-level check in
                // executeBindings includes it, so any pending finer bits are covered.
                mDirtyFlags = 0x8000L;
        }
        // Asks for a later binding pass that runs executeBindings with the bits set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or LiveData change until the next executeBindings zeroes the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter; the ids are the same numbers each setter passes to
     * notifyPropertyChanged. An unknown id changes nothing and returns false, a null value is
     * stored as null, and a value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setSubtitleTip1Config((ui.util.configs.ToolTipConfig) variable);
        }
        else if (19 == variableId) {
            setEditingController((ui.editing.tools.EditingController) variable);
        }
        else if (55 == variableId) {
            setMe((data.model.user.User) variable);
        }
        else if (80 == variableId) {
            setUneditedToolTipConfig((ui.util.configs.ToolTipConfig) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.editing.EditingViewModel) variable);
        }
        else {
            // Reports to the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, then sets its own bit under the lock, then notifies and
     * requests a pass, so the pass that follows reads the new field value.
     */
    public void setSubtitleTip1Config(@Nullable ui.util.configs.ToolTipConfig SubtitleTip1Config) {
        this.mSubtitleTip1Config = SubtitleTip1Config;
        synchronized(this) {
            // 0x400 feeds only the 0x8400 check, which re-applies this config as the tooltip on
            // textEditBtnText.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * A new controller sets 0x800, which is part of every controller mask, so the next pass
     * re-reads all ten LiveData from it, moves every observer slot to the new instances, and hands
     * it to the color palette and picker.
     */
    public void setEditingController(@Nullable ui.editing.tools.EditingController EditingController) {
        this.mEditingController = EditingController;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Only whether the user is null matters here: 0x1000 feeds the 0x9000 check that picks
     * editingNeg800's icon.
     */
    public void setMe(@Nullable data.model.user.User Me) {
        this.mMe = Me;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * 0x2000 feeds the 0xa000 check, which re-applies this config as the tooltip on originalBtn.
     */
    public void setUneditedToolTipConfig(@Nullable ui.util.configs.ToolTipConfig UneditedToolTipConfig) {
        this.mUneditedToolTipConfig = UneditedToolTipConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ui.editing.EditingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot it was registered under
     * with updateLiveDataRegistration, and the handler for slot n sets bit 1 << n. Returning true
     * tells the base class a rebind is needed; a slot outside 0 to 9 returns false and sets
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditingControllerIsDeletingMutable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEditingControllerPlaybackConfig((androidx.lifecycle.MutableLiveData<ui.editing.tools.voice.PlaybackConfig>) object, fieldId);
            case 2 :
                return onChangeEditingControllerIsSnappingHori((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeEditingControllerIsDrawingMutable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeEditingControllerChangesMade((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeEditingControllerDrawingChangesMade((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeEditingControllerEditCurrentDrawableEI((androidx.lifecycle.MutableLiveData<ui.editing.tools.utils.Transformable>) object, fieldId);
            case 7 :
                return onChangeEditingControllerIsTransformingMutable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeEditingControllerColorMutable((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeEditingControllerIsSnappingVert((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditingControllerIsDeletingMutable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditingControllerIsDeletingMutable, int fieldId) {
        // fieldId 0 is the whole-value change reported for LiveData; any other field id is ignored
        // and returns false, the same rule every handler below keeps.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x2 makes the next pass re-read the playback config and refresh mboundView19's visibility,
     * both play/pause icons and the playback type text.
     */
    private boolean onChangeEditingControllerPlaybackConfig(androidx.lifecycle.MutableLiveData<ui.editing.tools.voice.PlaybackConfig> EditingControllerPlaybackConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 makes the next pass re-read horizontal snapping and re-apply it to mboundView4.
     */
    private boolean onChangeEditingControllerIsSnappingHori(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditingControllerIsSnappingHori, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 is inside the 0x8888 mask, so the next pass recomputes the drawing-or-transforming flag
     * for mboundView5.
     */
    private boolean onChangeEditingControllerIsDrawingMutable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditingControllerIsDrawingMutable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 makes the next pass recount changes and reset mboundView17's visibility.
     */
    private boolean onChangeEditingControllerChangesMade(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditingControllerChangesMade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x20 makes the next pass re-pick editingNeg9's tick or arrow icon.
     */
    private boolean onChangeEditingControllerDrawingChangesMade(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditingControllerDrawingChangesMade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x40 makes the next pass re-run hideOnEdit on editingNeg80, editingNeg800 and mboundView7.
     */
    private boolean onChangeEditingControllerEditCurrentDrawableEI(androidx.lifecycle.MutableLiveData<ui.editing.tools.utils.Transformable> EditingControllerEditCurrentDrawableEI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x80 is also inside the 0x8888 mask, sharing the combined-flag recomputation with the
     * drawing state.
     */
    private boolean onChangeEditingControllerIsTransformingMutable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditingControllerIsTransformingMutable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 makes the next pass re-read the color LiveData and hand it to colorSlider under the
     * 0x8900 check.
     */
    private boolean onChangeEditingControllerColorMutable(androidx.lifecycle.MutableLiveData<java.lang.Integer> EditingControllerColorMutable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 makes the next pass re-read vertical snapping and re-apply it to vertCenter.
     */
    private boolean onChangeEditingControllerIsSnappingVert(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditingControllerIsSnappingVert, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads only the sources the set bits call for and computes view
     * values into locals; then it applies those locals to views under the same masks. A source
     * that is null leaves its locals at their defaults, and those defaults are what get applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means changes that arrive during
            // this pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once so the whole pass works from one consistent set of
        // values, even if a setter runs meanwhile.
        ui.util.configs.ToolTipConfig subtitleTip1Config = mSubtitleTip1Config;
        ui.editing.tools.EditingController editingController = mEditingController;
        data.model.user.User me = mMe;
        ui.util.configs.ToolTipConfig uneditedToolTipConfig = mUneditedToolTipConfig;
        // The defaults stand for a missing controller or LiveData: null values, false flags and
        // zero, with GONE following from the false flags.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editingControllerIsDeletingMutable = null;
        java.lang.Boolean editingControllerIsDeletingMutableGetValue = null;
        androidx.lifecycle.MutableLiveData<ui.editing.tools.voice.PlaybackConfig> editingControllerPlaybackConfig = null;
        ui.editing.tools.voice.PlaybackConfig editingControllerPlaybackConfigValue = null;
        boolean editingControllerPlaybackConfigIsMediaLoaded = false;
        boolean editingControllerPlaybackConfigIsPlayingMedia = false;
        java.lang.String editingControllerPlaybackConfigPlaybackType = null;
        int editingControllerPlaybackConfigIsMediaLoadedViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable mboundView20AndroidSrc = null;
        android.graphics.drawable.Drawable mboundView23AndroidSrc = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editingControllerIsSnappingHoriMutable = null;
        java.lang.Boolean editingControllerIsSnappingHoriMutableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editingControllerIsDrawingMutable = null;
        boolean editingControllerIsDrawingMutableGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editingControllerChangesMade = null;
        boolean editingControllerChangesMadeGetValueGreaterThanZero = false;
        int editingControllerChangesMadeViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editingControllerDrawingChangesMade = null;
        boolean editingControllerDrawingChangesMadeGetValue = false;
        android.graphics.drawable.Drawable editingNeg9AndroidSrc = null;
        androidx.lifecycle.MutableLiveData<ui.editing.tools.utils.Transformable> editingControllerEditCurrentDrawableEI = null;
        ui.editing.tools.utils.Transformable editingControllerEditCurrentDrawableEIValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> editingControllerColorMutable = null;
        java.lang.Integer editingControllerColorMutableGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editingControllerIsSnappingVertMutable = null;
        java.lang.Boolean editingControllerIsSnappingVertMutableGetValue = null;
        boolean meNull = false;
        android.graphics.drawable.Drawable editingNeg800AndroidSrc = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> editingControllerIsTransformingMutable = null;
        boolean editingControllerIsTransformingMutableGetValue = false;
        boolean editingControllerIsDrawingOrTransforming = false;

        // 0x8bff covers bits 0 to 9 (each controller LiveData), 0x800 (controller replaced) and
        // 0x8000 (full invalidate); when none is set, no controller data is read in this phase.
        if ((dirtyFlags & 0x8bffL) != 0) {


            // Each block below keeps the same mask shape: its own LiveData bit, plus 0x800 and
            // 0x8000, so a new controller or a full invalidate re-reads it too.
            if ((dirtyFlags & 0x8801L) != 0) {

                    if (editingController != null) {
                        // read EditingController.isDeletingMutable()
                        editingControllerIsDeletingMutable = editingController.isDeletingMutable();
                    }
                    // Registering before reading moves slot 0's observer onto this LiveData, or
                    // drops it when the LiveData is null, so later changes reach onFieldChange
                    // with localFieldId 0.
                    updateLiveDataRegistration(0, editingControllerIsDeletingMutable);


                    if (editingControllerIsDeletingMutable != null) {
                        // read EditingController.isDeletingMutable().getValue()
                        editingControllerIsDeletingMutableGetValue = editingControllerIsDeletingMutable.getValue();
                    }
            }
            // The playback block reads one config value and derives four view values from it: a
            // visibility, two icons and a text.
            if ((dirtyFlags & 0x8802L) != 0) {

                    if (editingController != null) {
                        // read EditingController.getPlaybackConfig()
                        editingControllerPlaybackConfig = editingController.getPlaybackConfig();
                    }
                    updateLiveDataRegistration(1, editingControllerPlaybackConfig);


                    if (editingControllerPlaybackConfig != null) {
                        // read EditingController.getPlaybackConfig().getValue()
                        editingControllerPlaybackConfigValue = editingControllerPlaybackConfig.getValue();
                    }


                    // With no config value the three reads are skipped, so the row is hidden, both
                    // icons show play_button and the text is null.
                    if (editingControllerPlaybackConfigValue != null) {
                        // read EditingController.getPlaybackConfig().getValue().isMediaLoaded()
                        editingControllerPlaybackConfigIsMediaLoaded = editingControllerPlaybackConfigValue.isMediaLoaded();
                        // read EditingController.getPlaybackConfig().getValue().isPlayingMedia()
                        editingControllerPlaybackConfigIsPlayingMedia = editingControllerPlaybackConfigValue.isPlayingMedia();
                        // read EditingController.getPlaybackConfig().getValue().getPlaybackType()
                        editingControllerPlaybackConfigPlaybackType = editingControllerPlaybackConfigValue.getPlaybackType();
                    }
                // These bits record which branch was taken; they are written only to the local
                // copy, so they never reach mDirtyFlags and vanish when the pass ends.
                if((dirtyFlags & 0x8802L) != 0) {
                    if(editingControllerPlaybackConfigIsMediaLoaded) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // isPlayingMedia marks two bit pairs, 0x100000/0x200000 and 0x10000000/0x20000000,
                // both listed for this value in the flag map at the end of the class.
                if((dirtyFlags & 0x8802L) != 0) {
                    if(editingControllerPlaybackConfigIsPlayingMedia) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read EditingController.getPlaybackConfig().getValue().isMediaLoaded() ? View.VISIBLE : View.GONE
                    editingControllerPlaybackConfigIsMediaLoadedViewVISIBLEViewGONE = ((editingControllerPlaybackConfigIsMediaLoaded) ? (View.VISIBLE) : (View.GONE));
                    // read EditingController.getPlaybackConfig().getValue().isPlayingMedia() ? @drawable/pause_button : @drawable/play_button
                    mboundView23AndroidSrc = ((editingControllerPlaybackConfigIsPlayingMedia) ? (getDrawableFromResource(mboundView23, R.drawable.pause_button)) : (getDrawableFromResource(mboundView23, R.drawable.play_button)));
                    // read EditingController.getPlaybackConfig().getValue().isPlayingMedia() ? @drawable/pause_button : @drawable/play_button
                    mboundView20AndroidSrc = getDrawableFromResource(mboundView20, (editingControllerPlaybackConfigIsPlayingMedia) ? (R.drawable.pause_button) : (R.drawable.play_button));
            }
            // The raw Boolean is kept without unboxing, so a null value reaches setIfBool as null
            // rather than as false.
            if ((dirtyFlags & 0x8804L) != 0) {

                    if (editingController != null) {
                        // read EditingController.isSnappingHori()
                        editingControllerIsSnappingHoriMutable = editingController.isSnappingHori();
                    }
                    updateLiveDataRegistration(2, editingControllerIsSnappingHoriMutable);


                    if (editingControllerIsSnappingHoriMutable != null) {
                        // read EditingController.isSnappingHori().getValue()
                        editingControllerIsSnappingHoriMutableGetValue = editingControllerIsSnappingHoriMutable.getValue();
                    }
            }
            // 0x8888 joins drawing (0x8) and transforming (0x80), so a change to either one, or a
            // new controller, recomputes the combined flag for mboundView5.
            if ((dirtyFlags & 0x8888L) != 0) {

                    if (editingController != null) {
                        // read EditingController.isDrawingMutable()
                        editingControllerIsDrawingMutable = editingController.isDrawingMutable();
                    }
                    // Slot 3 follows the drawing LiveData; safeUnbox below turns a missing
                    // LiveData or a null value into false.
                    updateLiveDataRegistration(3, editingControllerIsDrawingMutable);


                    // read safeUnbox(EditingController.isDrawingMutable().getValue())
                    editingControllerIsDrawingMutableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editingControllerIsDrawingMutable != null ? editingControllerIsDrawingMutable.getValue() : null);
                // Drawing true sets 0x80000 and drawing false sets 0x40000, which later gates
                // reading the transforming state. Example: drawing false sets 0x40000,
                // transforming is read, and the combined flag equals transforming; drawing true
                // skips that read and the flag is true.
                if((dirtyFlags & 0x8888L) != 0) {
                    if(editingControllerIsDrawingMutableGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // safeUnbox turns a null count into 0, so a null or 0 count gives GONE for
            // mboundView17, while a count of 3 gives VISIBLE.
            if ((dirtyFlags & 0x8810L) != 0) {

                    if (editingController != null) {
                        // read EditingController.getChangesMade()
                        editingControllerChangesMade = editingController.getChangesMade();
                    }
                    updateLiveDataRegistration(4, editingControllerChangesMade);


                    // read safeUnbox(EditingController.getChangesMade().getValue()) > 0
                    editingControllerChangesMadeGetValueGreaterThanZero = androidx.databinding.ViewDataBinding.safeUnbox(editingControllerChangesMade != null ? editingControllerChangesMade.getValue() : null) > 0;
                // Records whether the count was above zero, again only in the local copy of the
                // bits.
                if((dirtyFlags & 0x8810L) != 0) {
                    if(editingControllerChangesMadeGetValueGreaterThanZero) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read (EditingController.getChangesMade().getValue() > 0) ? View.VISIBLE : View.GONE
                    editingControllerChangesMadeViewVISIBLEViewGONE = ((editingControllerChangesMadeGetValueGreaterThanZero) ? (View.VISIBLE) : (View.GONE));
            }
            // True gives editingNeg9 the tick_white icon; false or a null value, unboxed to false,
            // gives arrow_left_white.
            if ((dirtyFlags & 0x8820L) != 0) {

                    if (editingController != null) {
                        // read EditingController.getDrawingChangesMade()
                        editingControllerDrawingChangesMade = editingController.getDrawingChangesMade();
                    }
                    updateLiveDataRegistration(5, editingControllerDrawingChangesMade);


                    // read safeUnbox(EditingController.getDrawingChangesMade().getValue())
                    editingControllerDrawingChangesMadeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editingControllerDrawingChangesMade != null ? editingControllerDrawingChangesMade.getValue() : null);
                if((dirtyFlags & 0x8820L) != 0) {
                    if(editingControllerDrawingChangesMadeGetValue) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read EditingController.getDrawingChangesMade().getValue() ? @drawable/tick_white : @drawable/arrow_left_white
                    editingNeg9AndroidSrc = getDrawableFromResource(this.editingNeg9, (editingControllerDrawingChangesMadeGetValue) ? (R.drawable.tick_white) : (R.drawable.arrow_left_white));
            }
            // The edited drawable may be null and is passed as is to hideOnEdit for all three
            // views.
            if ((dirtyFlags & 0x8840L) != 0) {

                    if (editingController != null) {
                        // read EditingController.getEditCurrentDrawableEI()
                        editingControllerEditCurrentDrawableEI = editingController.getEditCurrentDrawableEI();
                    }
                    updateLiveDataRegistration(6, editingControllerEditCurrentDrawableEI);


                    if (editingControllerEditCurrentDrawableEI != null) {
                        // read EditingController.getEditCurrentDrawableEI().getValue()
                        editingControllerEditCurrentDrawableEIValue = editingControllerEditCurrentDrawableEI.getValue();
                    }
            }
            // colorSlider later receives the LiveData itself rather than a value, so the slider
            // works with the LiveData object directly.
            if ((dirtyFlags & 0x8900L) != 0) {

                    if (editingController != null) {
                        // read EditingController.getColorMutable()
                        editingControllerColorMutable = editingController.getColorMutable();
                    }
                    updateLiveDataRegistration(8, editingControllerColorMutable);


                    if (editingControllerColorMutable != null) {
                        // read EditingController.getColorMutable().getValue()
                        editingControllerColorMutableGetValue = editingControllerColorMutable.getValue();
                    }
            }
            // Like horizontal snapping, the vertical value stays a possibly-null Boolean for
            // showIf.
            if ((dirtyFlags & 0x8a00L) != 0) {

                    if (editingController != null) {
                        // read EditingController.isSnappingVert()
                        editingControllerIsSnappingVertMutable = editingController.isSnappingVert();
                    }
                    updateLiveDataRegistration(9, editingControllerIsSnappingVertMutable);


                    if (editingControllerIsSnappingVertMutable != null) {
                        // read EditingController.isSnappingVert().getValue()
                        editingControllerIsSnappingVertMutableGetValue = editingControllerIsSnappingVertMutable.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9000L) != 0) {

                // read Me == null
                meNull = (me) == (null);
            // 0x9000 means the user changed or a full invalidate; only nullness is tested, so any
            // user gives send_white and no user gives ic_share_android on editingNeg800.
            if((dirtyFlags & 0x9000L) != 0) {
                if(meNull) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read Me == null ? @drawable/ic_share_android : @drawable/send_white
                editingNeg800AndroidSrc = ((meNull) ? (getDrawableFromResource(editingNeg800, R.drawable.ic_share_android)) : (getDrawableFromResource(editingNeg800, R.drawable.send_white)));
        }

        // the transforming state is only read while not drawing
        if ((dirtyFlags & 0x40000L) != 0) {

                // Runs only when 0x40000 was set in the local bits above, that is, when drawing
                // read false in this pass; so slot 7 is read and registered only then, matching
                // the short-circuit of the or below.
                if (editingController != null) {
                    // read EditingController.isTransformingMutable()
                    editingControllerIsTransformingMutable = editingController.isTransformingMutable();
                }
                // Slot 7 follows the transforming LiveData, whose changes then reach onFieldChange
                // case 7.
                updateLiveDataRegistration(7, editingControllerIsTransformingMutable);


                // read safeUnbox(EditingController.isTransformingMutable().getValue())
                editingControllerIsTransformingMutableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editingControllerIsTransformingMutable != null ? editingControllerIsTransformingMutable.getValue() : null);
        }

        // With drawing true the transforming local keeps its false default, and the or still gives
        // true, so mboundView5 disappears either way.
        if ((dirtyFlags & 0x8888L) != 0) {

                // read safeUnbox(EditingController.isDrawingMutable().getValue()) || safeUnbox(EditingController.isTransformingMutable().getValue())
                editingControllerIsDrawingOrTransforming = (editingControllerIsDrawingMutableGetValue) || (editingControllerIsTransformingMutableGetValue);
        }
        // 0x8800 fires only for a new controller or a full invalidate; the palette and picker take
        // the controller object itself, so changes inside its LiveData do not rerun these two
        // calls.
        if ((dirtyFlags & 0x8800L) != 0) {

                // read EditingBindingAdaptersKtKt.setColors(colorPallet, EditingController)
                ui.editing.EditingBindingAdaptersKtKt.setColors(this.colorPallet, editingController);
                // read colorPickerViewView.setEditingController(EditingController)
                this.colorPickerViewView.setEditingController(editingController);
        }
        // 0x8900 re-passes the color LiveData when that slot changes, the controller changes, or
        // on a full invalidate.
        if ((dirtyFlags & 0x8900L) != 0) {

                // read colorSlider.setNotifyColor(EditingController.getColorMutable())
                this.colorSlider.setNotifyColor(editingControllerColorMutable);
        }
        // deleteBtn receives the LiveData itself rather than its value, re-passed when slot 0
        // changes, the controller changes, or on a full invalidate.
        if ((dirtyFlags & 0x8801L) != 0) {

                // read BindingAdaptersKt.setIfMut(deleteBtn, EditingController.isDeletingMutable())
                util.BindingAdaptersKt.setIfMut(this.deleteBtn, editingControllerIsDeletingMutable);
        }
        // Gated by 0x8000 alone, so button sizing and all nine click listeners are applied at
        // construction and on any later invalidateAll, never on ordinary value changes.
        if ((dirtyFlags & 0x8000L) != 0) {

                // read BindingAdaptersKt.adjustEditingBtnSizes(mboundView12, true)
                util.BindingAdaptersKt.adjustEditingBtnSizes(this.mboundView12, true);
            // The pairing of view and listener here decides which controller call a tap makes,
            // through the numbered cases of _internalCallbackOnClick.
            this.editingNeg10.setOnClickListener(mCallback2);
            this.editingNeg30.setOnClickListener(mCallback3);
            this.editingNeg50.setOnClickListener(mCallback4);
            this.editingNeg800.setOnClickListener(mCallback8);
            this.editingNeg9.setOnClickListener(mCallback1);
            this.mboundView14.setOnClickListener(mCallback5);
            this.mboundView17.setOnClickListener(mCallback6);
            this.mboundView19.setOnClickListener(mCallback7);
            this.mboundView23.setOnClickListener(mCallback9);
        }
        // All three views take the same current edited drawable, possibly null, from the 0x8840
        // block.
        if ((dirtyFlags & 0x8840L) != 0) {

                // read EditingBindingAdaptersKtKt.hideOnEdit(editingNeg80, EditingController.getEditCurrentDrawableEI().getValue())
                ui.editing.EditingBindingAdaptersKtKt.hideOnEdit(this.editingNeg80, editingControllerEditCurrentDrawableEIValue);
                // read EditingBindingAdaptersKtKt.hideOnEdit(editingNeg800, EditingController.getEditCurrentDrawableEI().getValue())
                ui.editing.EditingBindingAdaptersKtKt.hideOnEdit(this.editingNeg800, editingControllerEditCurrentDrawableEIValue);
                // read EditingBindingAdaptersKtKt.hideOnEdit(mboundView7, EditingController.getEditCurrentDrawableEI().getValue())
                ui.editing.EditingBindingAdaptersKtKt.hideOnEdit(this.mboundView7, editingControllerEditCurrentDrawableEIValue);
        }
        // Applies the icon chosen from the user's nullness in the 0x9000 block.
        if ((dirtyFlags & 0x9000L) != 0) {

                // read ImageViewBindingAdapter.setImageDrawable(editingNeg800, (Me == null) ? @drawable/ic_share_android : @drawable/send_white)
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.editingNeg800, editingNeg800AndroidSrc);
        }
        // Applies editingNeg9's icon picked in the 0x8820 block.
        if ((dirtyFlags & 0x8820L) != 0) {

                // read ImageViewBindingAdapter.setImageDrawable(editingNeg9, (EditingController.getDrawingChangesMade().getValue()) ? @drawable/tick_white : @drawable/arrow_left_white)
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.editingNeg9, editingNeg9AndroidSrc);
        }
        // Applies the VISIBLE or GONE value computed from the change count.
        if ((dirtyFlags & 0x8810L) != 0) {

                // read mboundView17.setVisibility((EditingController.getChangesMade().getValue() > 0) ? View.VISIBLE : View.GONE)
                this.mboundView17.setVisibility(editingControllerChangesMadeViewVISIBLEViewGONE);
        }
        // All four playback views update together from values computed in the 0x8802 block, so a
        // single config change keeps the icons, text and row visibility consistent.
        if ((dirtyFlags & 0x8802L) != 0) {

                // read mboundView19.setVisibility(EditingController.getPlaybackConfig().getValue().isMediaLoaded() ? View.VISIBLE : View.GONE)
                this.mboundView19.setVisibility(editingControllerPlaybackConfigIsMediaLoadedViewVISIBLEViewGONE);
                // read ImageViewBindingAdapter.setImageDrawable(mboundView20, (EditingController.getPlaybackConfig().getValue().isPlayingMedia()) ? @drawable/pause_button : @drawable/play_button)
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView20, mboundView20AndroidSrc);
                // read TextViewBindingAdapter.setText(mboundView21, EditingController.getPlaybackConfig().getValue().getPlaybackType())
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, editingControllerPlaybackConfigPlaybackType);
                // read ImageViewBindingAdapter.setImageDrawable(mboundView23, (EditingController.getPlaybackConfig().getValue().isPlayingMedia()) ? @drawable/pause_button : @drawable/play_button)
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView23, mboundView23AndroidSrc);
        }
        // setIfBool receives the possibly-null horizontal snapping Boolean.
        if ((dirtyFlags & 0x8804L) != 0) {

                // read BindingAdaptersKt.setIfBool(mboundView4, EditingController.isSnappingHori().getValue())
                util.BindingAdaptersKt.setIfBool(this.mboundView4, editingControllerIsSnappingHoriMutableGetValue);
        }
        // Applies the combined drawing-or-transforming flag; it is recomputed whenever either
        // source or the controller changes.
        if ((dirtyFlags & 0x8888L) != 0) {

                // read EditingBindingAdaptersKtKt.disappearWhen(mboundView5, EditingController.isDrawingMutable().getValue() || EditingController.isTransformingMutable().getValue())
                ui.editing.EditingBindingAdaptersKtKt.disappearWhen(this.mboundView5, editingControllerIsDrawingOrTransforming);
        }
        // 0xa000 means UneditedToolTipConfig changed (0x2000) or a full invalidate; a null config
        // is passed through to showToolTip.
        if ((dirtyFlags & 0xa000L) != 0) {

                // read BindingAdaptersKt.showToolTip(originalBtn, UneditedToolTipConfig)
                util.BindingAdaptersKt.showToolTip(this.originalBtn, uneditedToolTipConfig);
        }
        // 0x8400 means SubtitleTip1Config changed (0x400) or a full invalidate.
        if ((dirtyFlags & 0x8400L) != 0) {

                // read BindingAdaptersKt.showToolTip(textEditBtnText, SubtitleTip1Config)
                util.BindingAdaptersKt.showToolTip(this.textEditBtnText, subtitleTip1Config);
        }
        // showIf receives the possibly-null vertical snapping Boolean.
        if ((dirtyFlags & 0x8a00L) != 0) {

                // read BindingAdaptersKt.showIf(vertCenter, EditingController.isSnappingVert().getValue())
                util.BindingAdaptersKt.showIf(this.vertCenter, editingControllerIsSnappingVertMutableGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // EditingController
        ui.editing.tools.EditingController editingController = mEditingController;
        // EditingController != null
        boolean editingControllerJavaLangObjectNull = false;
        // EditingController != null
        editingControllerJavaLangObjectNull = (editingController) != (null);




        // The controller is read once into a local before the switch, so a tap while no controller
        // is set does nothing. Ids 1 to 9 match the numbers given to the listener objects in the
        // constructor; any other id matches no case and has no effect.
        switch(sourceId) {
            // Id 1 comes from editingNeg9.
            case 1: {
                // EditingController != null
                if (editingControllerJavaLangObjectNull) {
                    // EditingController.setCurrentTool(Transform)
                    ui.editing.model.ToolType editingControllerSetCurrentToolTransform = ui.editing.model.ToolType.Transform;
                    // EditingController.setCurrentTool(Transform)
                    editingController.setCurrentTool(editingControllerSetCurrentToolTransform);
                }
                break;
            }
            // Id 2 comes from editingNeg10.
            case 2: {
                // EditingController != null
                if (editingControllerJavaLangObjectNull) {
                    // EditingController.setCurrentTool(FreeDrawing)
                    ui.editing.model.ToolType editingControllerSetCurrentToolFreeDrawing = ui.editing.model.ToolType.FreeDrawing;
                    // EditingController.setCurrentTool(FreeDrawing)
                    editingController.setCurrentTool(editingControllerSetCurrentToolFreeDrawing);
                }
                break;
            }
            // Id 3 comes from editingNeg30.
            case 3: {
                // EditingController != null
                if (editingControllerJavaLangObjectNull) {
                    // EditingController.setCurrentTool(Eraser)
                    ui.editing.model.ToolType editingControllerSetCurrentToolEraser = ui.editing.model.ToolType.Eraser;
                    // EditingController.setCurrentTool(Eraser)
                    editingController.setCurrentTool(editingControllerSetCurrentToolEraser);
                }
                break;
            }
            // Id 4 comes from editingNeg50.
            case 4: {
                // EditingController != null
                if (editingControllerJavaLangObjectNull) {
                    // EditingController.undo()
                    editingController.undo();
                }
                break;
            }
            // Id 5 comes from mboundView14.
            case 5: {
                // EditingController != null
                if (editingControllerJavaLangObjectNull) {
                    // EditingController.setCurrentTool(ColorPicker)
                    ui.editing.model.ToolType editingControllerSetCurrentToolColorPicker = ui.editing.model.ToolType.ColorPicker;
                    // EditingController.setCurrentTool(ColorPicker)
                    editingController.setCurrentTool(editingControllerSetCurrentToolColorPicker);
                }
                break;
            }
            // Id 6 comes from mboundView17, which is visible only while the change count is above
            // zero.
            case 6: {
                // EditingController != null
                if (editingControllerJavaLangObjectNull) {
                    // EditingController.saveToPhone()
                    editingController.saveToPhone();
                }
                break;
            }
            // Id 7 comes from mboundView19, the row shown only while media is loaded.
            case 7: {
                // EditingController != null
                if (editingControllerJavaLangObjectNull) {
                    // EditingController.playPauseClicked()
                    editingController.playPauseClicked();
                }
                break;
            }
            // Id 8 comes from editingNeg800, whose icon depends on whether a user is set.
            case 8: {
                // EditingController != null
                if (editingControllerJavaLangObjectNull) {
                    // EditingController.handleSend()
                    editingController.handleSend();
                }
                break;
            }
            // Id 9 comes from mboundView23; it makes the same call as id 7, so both play/pause
            // controls behave the same.
            case 9: {
                // EditingController != null
                if (editingControllerJavaLangObjectNull) {
                    // EditingController.playPauseClicked()
                    editingController.playPauseClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EditingController.isDeletingMutable()
        flag 1 (0x2L): EditingController.getPlaybackConfig()
        flag 2 (0x4L): EditingController.isSnappingHori()
        flag 3 (0x8L): EditingController.isDrawingMutable()
        flag 4 (0x10L): EditingController.getChangesMade()
        flag 5 (0x20L): EditingController.getDrawingChangesMade()
        flag 6 (0x40L): EditingController.getEditCurrentDrawableEI()
        flag 7 (0x80L): EditingController.isTransformingMutable()
        flag 8 (0x100L): EditingController.getColorMutable()
        flag 9 (0x200L): EditingController.isSnappingVert()
        flag 10 (0x400L): SubtitleTip1Config
        flag 11 (0x800L): EditingController
        flag 12 (0x1000L): Me
        flag 13 (0x2000L): UneditedToolTipConfig
        flag 14 (0x4000L): ViewModel
        flag 15 (0x8000L): invalidateAll
        flag 16 (0x10000L): EditingController.getPlaybackConfig().getValue().isMediaLoaded() is false
        flag 17 (0x20000L): EditingController.getPlaybackConfig().getValue().isMediaLoaded() is true
        flag 18 (0x40000L): EditingController.isDrawingMutable().getValue() is false
        flag 19 (0x80000L): EditingController.isDrawingMutable().getValue() is true
        flag 20 (0x100000L): EditingController.getPlaybackConfig().getValue().isPlayingMedia() is false
        flag 21 (0x200000L): EditingController.getPlaybackConfig().getValue().isPlayingMedia() is true
        flag 22 (0x400000L): EditingController.getDrawingChangesMade().getValue() is false
        flag 23 (0x800000L): EditingController.getDrawingChangesMade().getValue() is true
        flag 24 (0x1000000L): Me != null
        flag 25 (0x2000000L): Me == null
        flag 26 (0x4000000L): EditingController.getChangesMade().getValue() <= 0
        flag 27 (0x8000000L): EditingController.getChangesMade().getValue() > 0
        flag 28 (0x10000000L): EditingController.getPlaybackConfig().getValue().isPlayingMedia() is false
        flag 29 (0x20000000L): EditingController.getPlaybackConfig().getValue().isPlayingMedia() is true
    flag mapping end*/
}
