/*
 * Binds the capture screen's views to a CameraController and a ZoomTool through a shared
 * dirty-flag mask. Setters and LiveData change callbacks set bits in the mask under this object's
 * lock and ask for a rebind. executeBindings later takes a snapshot of the mask, clears it,
 * re-reads only the controller values whose bits are set, moves its LiveData observers onto
 * whatever it read, and pushes visibility, images and controller references into the views. Three
 * click listeners created in the constructor report back by numeric source id to
 * _internalCallbackOnClick, which forwards the click to the current controller.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import belvalia.capshot.R;
import belvalia.capshot.generated.callback.OnClickListener;

import ui.editing.model.ContentIntent;
import ui.tabs.mediacapture.streams.MediaStreamBindingAdaptersKt;
import ui.tabs.mediacapture.streams.ZoomTool;
import ui.tabs.mediacapture.streams.camera.CameraController;
import ui.widgets.views.CircleAnimateRecord;
import ui.widgets.views.SmoothPager;
import ui.widgets.views.TouchHandlerParent;

import util.Arr;
import util.BindingAdaptersKt;

/**
 * Implements OnClickListener.Listener so the three OnClickListener instances built in the
 * constructor can call _internalCallbackOnClick with their source id.
 */
public class ContentCaptureBindingImpl extends ContentCaptureBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 17–27 of the bindings array; these must match the casts in
        // the private constructor, e.g. R.id.cameraTextureView goes to slot 17, which is cast to
        // TextureView as the second view argument to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraTextureView, 17);
        sViewsWithIds.put(R.id.previewFrameTop, 18);
        sViewsWithIds.put(R.id.previewFrameBottom, 19);
        sViewsWithIds.put(R.id.fromDeviceImageView, 20);
        sViewsWithIds.put(R.id.giphyBtn, 21);
        sViewsWithIds.put(R.id.outer, 22);
        sViewsWithIds.put(R.id.main, 23);
        sViewsWithIds.put(R.id.inner, 24);
        sViewsWithIds.put(R.id.cameraOverlayFragment, 25);
        sViewsWithIds.put(R.id.memesCaptureBtn, 26);
        sViewsWithIds.put(R.id.pictureCaptureBtn, 27);
    }
    // Bits 0x1-0x100: controller LiveData fields, 0x400: controller, 0x800: zoomTool,
    // 0x1000: full rebind; higher bits mark derived expressions.
    private long mDirtyFlags = -1L;
    // views
    private final ImageView mboundView10;
    /**
     * Views that have binding expressions but no id are held only here; each name's number is its
     * slot in the bindings array, e.g. mboundView10 is bindings[10].
     */
    private final FrameLayout mboundView11;
    private final View mboundView16;
    private final FrameLayout mboundView2;
    private final ImageView mboundView3;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView5;
    private final FrameLayout mboundView6;
    private final RelativeLayout mboundView7;
    private final CircleAnimateRecord mboundView8;
    // listeners
    private final View.OnClickListener mCallback27;
    /**
     * Source ids given at construction: mCallback25 is 1 (flash), mCallback26 is 2 (from device),
     * mCallback27 is 3 (camera button).
     */
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback26;

    public ContentCaptureBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is the total number of slots (0–27): the tagged views in 0–16 plus the id-mapped
        // views in 17–27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ContentCaptureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to super is the number of observable local field slots, matching the
        // LiveData ids 0–8 handled in onFieldChange and used by updateLiveDataRegistration.
        super(bindingComponent, root, 9
            , (FrameLayout) bindings[25]
            , (TextureView) bindings[17]
            , (ImageView) bindings[1]
            , (ImageView) bindings[20]
            , (TextView) bindings[15]
            , (ImageView) bindings[21]
            , (ImageView) bindings[24]
            , (RelativeLayout) bindings[23]
            , (TouchHandlerParent) bindings[0]
            , (TextView) bindings[26]
            , (RelativeLayout) bindings[22]
            , (TextView) bindings[27]
            , (View) bindings[19]
            , (View) bindings[18]
            , (RelativeLayout) bindings[9]
            , (SmoothPager) bindings[13]
            , (HorizontalScrollView) bindings[12]
            , (TextView) bindings[14]
            );
        // Clearing the tags that mapBindings used to locate each bound view leaves the views
        // untagged once they are stored in fields.
        this.closeBtn.setTag(null);
        this.gifCaptureBtn.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (CircleAnimateRecord) bindings[8];
        this.mboundView8.setTag(null);
        this.mediaSelectionParentView.setTag(null);
        this.recordBtn.setTag(null);
        this.smoothPager.setTag(null);
        this.smoothPagerParent.setTag(null);
        this.videoCaptureBtn.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the root.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 3);
        // These ids arrive as sourceId in _internalCallbackOnClick, so changing one here requires
        // changing its case there.
        mCallback25 = new OnClickListener(this, 1);
        mCallback26 = new OnClickListener(this, 2);
        // Sets the full-rebind bit so the first executeBindings applies every expression,
        // including attaching the click listeners that only the 0x1000 bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because every mask tested in executeBindings includes
                // 0x1000, so bits already set add nothing once a full rebind is pending.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or LiveData change until executeBindings takes and clears
            // the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 39, 41 and 74 are the binding variable ids for arr, controller and zoomTool; any other
        // id returns false so the caller knows the variable does not belong to this layout.
        if (39 == variableId) {
            setArr((Arr) variable);
        }
        else if (41 == variableId) {
            setController((CameraController) variable);
        }
        else if (74 == variableId) {
            setZoomTool((ZoomTool) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true only for the three known ids, even when the value passed is null.
            return variableSet;
    }

    @Override
    public void setArr(Arr Arr) {
        // Only stores the reference: no dirty bit and no rebind follow, and executeBindings never
        // reads mArr.
        this.mArr = Arr;
    }
    @Override
    public void setController(CameraController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // 0x400 is part of every controller mask in executeBindings, so a new controller makes
            // all nine LiveData be read again and their observers move to the new instance's
            // LiveData.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners of this binding that property 41 (controller) changed, before the rebind
        // runs.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setZoomTool(ZoomTool ZoomTool) {
        this.mZoomTool = ZoomTool;
        synchronized(this) {
            // 0x800 appears only in the 0x1800 mask, so a new zoomTool reruns setTool alone and
            // skips every controller read.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 isRecording, 1
        // showScreenBtns, 2 flashMode, 3 isFlashAvailable, 4 shouldEnableCameraFlip, 5 showUi, 6
        // showHint, 7 isFrontCamera, 8 currentMode; an unknown slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeControllerIsRecording((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeControllerShowScreenBtns((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeControllerFlashMode((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeControllerIsFlashAvailable((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeControllerShouldEnableCameraFlip((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeControllerShowUi((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeControllerShowHint((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeControllerIsFrontCamera((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeControllerCurrentMode((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControllerIsRecording(MutableLiveData<Boolean> ControllerIsRecording, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; the method sets that field's bit and
        // returns true so a rebind is scheduled, while any other fieldId is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeControllerShowScreenBtns(MutableLiveData<Boolean> ControllerShowScreenBtns, int fieldId) {
        // Bit 0x2 is tested only inside mask 0x1422 together with showUi, so a showScreenBtns
        // change re-reads showUi as well.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeControllerFlashMode(MutableLiveData<Integer> ControllerFlashMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeControllerIsFlashAvailable(MutableLiveData<Boolean> ControllerIsFlashAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeControllerShouldEnableCameraFlip(MutableLiveData<Boolean> ControllerShouldEnableCameraFlip, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeControllerShowUi(MutableLiveData<Boolean> ControllerShowUi, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeControllerShowHint(MutableLiveData<Boolean> ControllerShowHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeControllerIsFrontCamera(MutableLiveData<Boolean> ControllerIsFrontCamera, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeControllerCurrentMode(MutableLiveData<Integer> ControllerCurrentMode, int fieldId) {
        // Bit 0x100 drives both the from-device background and the record button background in the
        // 0x1500 block.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared inside the lock, so a change arriving while bindings
            // run sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so one pass works with a single controller and zoomTool
        // even if a setter runs during it.
        CameraController controller = mController;
        ZoomTool zoomTool = mZoomTool;
        MutableLiveData<Boolean> controllerIsRecording;
        MutableLiveData<Integer> controllerFlashMode;
        MutableLiveData<Boolean> controllerIsFlashAvailable;
        MutableLiveData<Boolean> controllerShouldEnableCameraFlip;
        MutableLiveData<Boolean> controllerIsFrontCamera;
        MutableLiveData<Integer> controllerCurrentMode;
        ContentIntent controllerGetContentIntent;
        boolean controllerGetContentIntentNotOnlyTakePic;
        int contentIntentViewVISIBLEViewGONE;
        int contentIntentViewGONEViewVISIBLE;
        Boolean controllerShowUiValue;
        boolean androidDatabindingViewDataBindingSafeUnboxControllerShowUi;
        Boolean controllerShowHintValue;

        // 0x15ff covers the nine LiveData bits, the controller bit and the full bit but not 0x800,
        // so a zoomTool-only change skips this whole block and leaves every local at its default.
        if ((dirtyFlags & 0x15ffL) != 0) {
            if ((dirtyFlags & 0x1401L) != 0) {
                if (controller != null) {
                    // read controller.isRecording
                    controllerIsRecording = controller.isRecording();
                } else {
                    controllerIsRecording = null;
                }
                // Moves observer slot 0 onto the LiveData just read, or releases it when null, so
                // later isRecording changes reach onFieldChange case 0 for the current controller.
                updateLiveDataRegistration(0, controllerIsRecording);
                if (controllerIsRecording != null) {
                    // The value is read and discarded; the binding adapters below receive the
                    // LiveData object itself.
                    controllerIsRecording.getValue();
                }
            } else {
                controllerIsRecording = null;
            }

            if ((dirtyFlags & 0x1404L) != 0) {
                if (controller != null) {
                    // read controller.flashMode
                    controllerFlashMode = controller.getFlashMode();
                } else {
                    controllerFlashMode = null;
                }
                updateLiveDataRegistration(2, controllerFlashMode);
                if (controllerFlashMode != null) {
                    controllerFlashMode.getValue();
                }
            } else {
                controllerFlashMode = null;
            }

            if ((dirtyFlags & 0x1408L) != 0) {
                if (controller != null) {
                    // read controller.isFlashAvailable
                    controllerIsFlashAvailable = controller.isFlashAvailable();
                } else {
                    controllerIsFlashAvailable = null;
                }
                updateLiveDataRegistration(3, controllerIsFlashAvailable);
                if (controllerIsFlashAvailable != null) {
                    controllerIsFlashAvailable.getValue();
                }
            } else {
                controllerIsFlashAvailable = null;
            }

            if ((dirtyFlags & 0x1410L) != 0) {
                if (controller != null) {
                    // read controller.shouldEnableCameraFlip
                    controllerShouldEnableCameraFlip = controller.getShouldEnableCameraFlip();
                } else {
                    controllerShouldEnableCameraFlip = null;
                }
                updateLiveDataRegistration(4, controllerShouldEnableCameraFlip);
                if (controllerShouldEnableCameraFlip != null) {
                    controllerShouldEnableCameraFlip.getValue();
                }
            } else {
                controllerShouldEnableCameraFlip = null;
            }

            // The content intent is read by a plain call with no observer registered, so it is
            // read again only when the controller or full bit is set.
            if ((dirtyFlags & 0x1400L) != 0) {
                if (controller != null) {
                    // read controller.getContentIntent()
                    controllerGetContentIntent = controller.getContentIntent();
                } else {
                    controllerGetContentIntent = null;
                }
                // read controller.getContentIntent() == ContentIntent.OnlyGetContent
                boolean controllerGetContentIntentOnlyGetContent = controllerGetContentIntent == ContentIntent.OnlyGetContent;
                // read controller.getContentIntent() != ContentIntent.OnlyTakePic
                controllerGetContentIntentNotOnlyTakePic = controllerGetContentIntent != ContentIntent.OnlyTakePic;
                // Derived bits record which side of each conditional needs computing later;
                // 0x400000, set only when the intent is not OnlyTakePic, causes the
                // OnylGetContentForReply comparison further down.
                if (controllerGetContentIntentOnlyGetContent) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                if (controllerGetContentIntentNotOnlyTakePic) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
                // Example: intent OnlyGetContent makes mboundView16 VISIBLE and the gif and video
                // buttons GONE; any other intent, including null from a missing controller, gives
                // the reverse.
                contentIntentViewVISIBLEViewGONE = controllerGetContentIntentOnlyGetContent ? View.VISIBLE : View.GONE;
                contentIntentViewGONEViewVISIBLE = controllerGetContentIntentOnlyGetContent ? View.GONE : View.VISIBLE;
            } else {
                controllerGetContentIntent = null;
                controllerGetContentIntentNotOnlyTakePic = false;
                // These zero defaults are never applied, since the visibility setters run only
                // under the same 0x1400 mask.
                contentIntentViewVISIBLEViewGONE = 0;
                contentIntentViewGONEViewVISIBLE = 0;
            }

            if ((dirtyFlags & 0x1422L) != 0) {
                MutableLiveData<Boolean> controllerShowUi;
                if (controller != null) {
                    // read controller.showUi
                    controllerShowUi = controller.getShowUi();
                } else {
                    controllerShowUi = null;
                }
                // Slot 5 observes showUi; showUi's raw Boolean also drives mboundView11, while its
                // unboxed form gates the screen-button expressions.
                updateLiveDataRegistration(5, controllerShowUi);
                if (controllerShowUi != null) {
                    controllerShowUiValue = controllerShowUi.getValue();
                } else {
                    controllerShowUiValue = null;
                }
                // read safeUnbox(controller.showUi.getValue())
                androidDatabindingViewDataBindingSafeUnboxControllerShowUi = ViewDataBinding.safeUnbox(controllerShowUiValue);
                // 0x10000 is set only when showUi is true, which is the only case where
                // showScreenBtns is read below.
                if (androidDatabindingViewDataBindingSafeUnboxControllerShowUi) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            } else {
                controllerShowUiValue = null;
                androidDatabindingViewDataBindingSafeUnboxControllerShowUi = false;
            }

            if ((dirtyFlags & 0x1440L) != 0) {
                MutableLiveData<Boolean> controllerShowHint;
                if (controller != null) {
                    // read controller.showHint
                    controllerShowHint = controller.getShowHint();
                } else {
                    controllerShowHint = null;
                }
                // The showHint value stays a possibly-null Boolean and is handed as it is to
                // setIfBool for mboundView4.
                updateLiveDataRegistration(6, controllerShowHint);
                if (controllerShowHint != null) {
                    controllerShowHintValue = controllerShowHint.getValue();
                } else {
                    controllerShowHintValue = null;
                }
            } else {
                controllerShowHintValue = null;
            }

            if ((dirtyFlags & 0x1480L) != 0) {
                if (controller != null) {
                    // read controller.isFrontCamera
                    controllerIsFrontCamera = controller.isFrontCamera();
                } else {
                    controllerIsFrontCamera = null;
                }
                // Slot 7 observes isFrontCamera, which only the toggle on mboundView10 uses.
                updateLiveDataRegistration(7, controllerIsFrontCamera);
                if (controllerIsFrontCamera != null) {
                    controllerIsFrontCamera.getValue();
                }
            } else {
                controllerIsFrontCamera = null;
            }

            if ((dirtyFlags & 0x1500L) != 0) {
                if (controller != null) {
                    // read controller.currentMode
                    controllerCurrentMode = controller.getCurrentMode();
                } else {
                    controllerCurrentMode = null;
                }
                updateLiveDataRegistration(8, controllerCurrentMode);
                if (controllerCurrentMode != null) {
                    controllerCurrentMode.getValue();
                }
            } else {
                controllerCurrentMode = null;
            }
        } else {
            controllerIsRecording = null;
            controllerFlashMode = null;
            controllerIsFlashAvailable = null;
            controllerShouldEnableCameraFlip = null;
            controllerIsFrontCamera = null;
            controllerCurrentMode = null;
            controllerGetContentIntent = null;
            controllerGetContentIntentNotOnlyTakePic = false;
            contentIntentViewVISIBLEViewGONE = 0;
            contentIntentViewGONEViewVISIBLE = 0;
            controllerShowUiValue = null;
            androidDatabindingViewDataBindingSafeUnboxControllerShowUi = false;
            controllerShowHintValue = null;
        }

        Boolean controllerShowScreenBtnsValue;
        // showScreenBtns is read and its observer slot 1 updated only when showUi was true in this
        // pass; when showUi is false the ternary below yields false without using it.
        if ((dirtyFlags & 0x10000L) != 0) {
            MutableLiveData<Boolean> controllerShowScreenBtns;
            if (controller != null) {
                // read controller.showScreenBtns
                controllerShowScreenBtns = controller.getShowScreenBtns();
            } else {
                controllerShowScreenBtns = null;
            }
            updateLiveDataRegistration(1, controllerShowScreenBtns);
            if (controllerShowScreenBtns != null) {
                controllerShowScreenBtnsValue = controllerShowScreenBtns.getValue();
            } else {
                controllerShowScreenBtnsValue = null;
            }
        } else {
            controllerShowScreenBtnsValue = null;
        }

        boolean controllerGetContentIntentNotOnylGetContentForReply;
        // Runs only when this pass found an intent other than OnlyTakePic; the intent is read
        // again from the controller when one is present.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (controller != null) {
                controllerGetContentIntent = controller.getContentIntent();
            }
            // read controller.getContentIntent() != ContentIntent.OnylGetContentForReply
            controllerGetContentIntentNotOnylGetContentForReply = controllerGetContentIntent != ContentIntent.OnylGetContentForReply;
        } else {
            controllerGetContentIntentNotOnylGetContentForReply = false;
        }

        Boolean androidDatabindingViewDataBindingSafeUnboxControllerShowUiControllerShowScreenBtnsBoolean0;
        boolean androidDatabindingViewDataBindingSafeUnboxControllerShowScreenBtns;
        if ((dirtyFlags & 0x1422L) != 0) {
            // read safeUnbox(controller.showUi.getValue()) ? controller.showScreenBtns.getValue() : false
            androidDatabindingViewDataBindingSafeUnboxControllerShowUiControllerShowScreenBtnsBoolean0 = androidDatabindingViewDataBindingSafeUnboxControllerShowUi ? controllerShowScreenBtnsValue.booleanValue() : false;
            // Unboxes the combined value once so the derived bit 0x4000 can mark that both flags
            // are true.
            androidDatabindingViewDataBindingSafeUnboxControllerShowScreenBtns = ViewDataBinding.safeUnbox(androidDatabindingViewDataBindingSafeUnboxControllerShowUiControllerShowScreenBtnsBoolean0);
            if (androidDatabindingViewDataBindingSafeUnboxControllerShowScreenBtns) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        } else {
            androidDatabindingViewDataBindingSafeUnboxControllerShowUiControllerShowScreenBtnsBoolean0 = null;
            androidDatabindingViewDataBindingSafeUnboxControllerShowScreenBtns = false;
        }

        // the pager is shown only when the intent is neither OnlyTakePic nor OnylGetContentForReply
        boolean smoothPagerParentVisible = ((dirtyFlags & 0x1400L) != 0 && controllerGetContentIntentNotOnlyTakePic)
                ? controllerGetContentIntentNotOnylGetContentForReply : false;

        // Starts from the ForReply comparison, which is false unless bit 0x400000 caused it to
        // run.
        boolean closeBtnVisible = controllerGetContentIntentNotOnylGetContentForReply;
        if ((dirtyFlags & 0x4000L) != 0) {
            // Only when showUi and showScreenBtns are both true is the intent compared again;
            // example: intent OnlyTakePic with both flags true gives true, intent
            // OnylGetContentForReply gives false.
            closeBtnVisible = (controller != null ? controller.getContentIntent() : controllerGetContentIntent)
                    != ContentIntent.OnylGetContentForReply;
        }
        // Net rule: closeBtn is visible only when showUi and showScreenBtns are both true and the
        // intent is not OnylGetContentForReply.
        if ((dirtyFlags & 0x1422L) == 0 || !androidDatabindingViewDataBindingSafeUnboxControllerShowScreenBtns) {
            closeBtnVisible = false;
        }

        if ((dirtyFlags & 0x1422L) != 0) {
            // mboundView2 and mboundView5 share the same combined showUi-and-showScreenBtns value,
            // so they always show or hide together.
            BindingAdaptersKt.setIfBool(this.closeBtn, closeBtnVisible);
            BindingAdaptersKt.setIfBool(this.mboundView2, androidDatabindingViewDataBindingSafeUnboxControllerShowUiControllerShowScreenBtnsBoolean0);
            BindingAdaptersKt.setIfBool(this.mboundView5, androidDatabindingViewDataBindingSafeUnboxControllerShowUiControllerShowScreenBtnsBoolean0);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            // The gif and video buttons always take the same visibility, opposite to mboundView16.
            this.gifCaptureBtn.setVisibility(contentIntentViewGONEViewVISIBLE);
            this.mboundView16.setVisibility(contentIntentViewVISIBLEViewGONE);
            BindingAdaptersKt.setIfBool(this.mboundView6, controllerGetContentIntentNotOnlyTakePic);
            // The controller object itself is handed to these adapters and views, which read its
            // state on their own; they are refreshed only when the controller or full bit is set.
            BindingAdaptersKt.onHoldPress(this.mboundView8, controller);
            this.mboundView8.setRecorderState(controller);
            this.mediaSelectionParentView.setCameraUi(controller);
            this.smoothPager.setCameraUi(controller);
            BindingAdaptersKt.setIfBool(this.smoothPagerParent, smoothPagerParentVisible);
            this.videoCaptureBtn.setVisibility(contentIntentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            // All four views take their hide state from the same isRecording LiveData.
            BindingAdaptersKt.setMutableHide(this.mboundView10, controllerIsRecording);
            BindingAdaptersKt.setMutableHide(this.mboundView3, controllerIsRecording);
            BindingAdaptersKt.setMutableHide(this.mboundView7, controllerIsRecording);
            BindingAdaptersKt.setMutableHide(this.smoothPager, controllerIsRecording);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            // mboundView10 gets three adapters, each under its own mask: hidden while recording,
            // shown by shouldEnableCameraFlip and toggled by isFrontCamera, so a change to one
            // LiveData reapplies only its adapter.
            BindingAdaptersKt.setMutableShow(this.mboundView10, controllerShouldEnableCameraFlip);
        }
        if ((dirtyFlags & 0x1480L) != 0) {
            BindingAdaptersKt.toggleMutable(this.mboundView10, controllerIsFrontCamera);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            // Takes the raw showUi Boolean, not the unboxed one, so null reaches setIfBool as it
            // is.
            BindingAdaptersKt.setIfBool(this.mboundView11, controllerShowUiValue);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners are attached only on a full rebind; they read mController when clicked, so
            // swapping the controller needs no reattachment.
            this.mboundView2.setOnClickListener(mCallback25);
            this.mboundView7.setOnClickListener(mCallback26);
            this.mboundView8.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            // Both mboundView3 adapters act on the same view: flashMode picks its image and
            // isFlashAvailable its shown state, each under a separate mask.
            MediaStreamBindingAdaptersKt.setFlashImageSrc(this.mboundView3, controllerFlashMode);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            BindingAdaptersKt.setMutableShow(this.mboundView3, controllerIsFlashAvailable);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            BindingAdaptersKt.setIfBool(this.mboundView4, controllerShowHintValue);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            MediaStreamBindingAdaptersKt.setFromDeviceBg(this.mboundView7, controllerCurrentMode);
            // recordBtn's background depends on currentMode and also receives the controller.
            MediaStreamBindingAdaptersKt.setCameraBtnBg(this.recordBtn, controllerCurrentMode, controller);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Runs on a zoomTool change, a controller change or a full rebind, passing null if no
            // tool was set.
            this.mediaSelectionParentView.setTool(zoomTool);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CameraController controller = mController;
        // Holds whether a controller was present at click time; with none, the click does nothing.
        boolean controllerJavaLangObjectNull = false;

        // sourceId is the id given to each OnClickListener in the constructor; an unknown id falls
        // through with no action.
        switch(sourceId) {
            case 3: {
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    // Source 3 is mCallback27, attached to mboundView8.
                    controller.cameraBtnClick();
                }
                break;
            }
            case 1: {
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    // Source 1 is mCallback25, attached to mboundView2.
                    controller.flashClicked();
                }
                break;
            }
            case 2: {
                controllerJavaLangObjectNull = (controller) != (null);
                if (controllerJavaLangObjectNull) {
                    // Source 2 is mCallback26, attached to mboundView7.
                    controller.fromDeviceClicked();
                }
                break;
            }
        }
    }
}
