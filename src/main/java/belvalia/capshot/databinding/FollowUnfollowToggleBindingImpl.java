/*
 * Concrete binding that restyles a follow toggle from a UserRelationType and fills its label
 * through UiUtils. Each setter stores its value, sets a dirty bit (0x1 for relation, 0x2 for
 * utils), notifies property listeners and requests a rebind; invalidateAll sets 0x4 instead.
 * executeBindings snapshots and clears the bits. It then recomputes the highlight styling only
 * when the relation changed or a full invalidation is pending, and rebuilds the label when any of
 * the three bits is set. NoRelation and ThisIsFollowingMe both count as highlighted.
 */
package belvalia.capshot.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import data.model.user.utils.UserRelationType;

import belvalia.capshot.R;

import ui.util.UiUtils;

import util.BindingAdaptersKt;

public class FollowUnfollowToggleBindingImpl extends FollowUnfollowToggleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FollowUnfollowToggleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root container at 0, the plus image at 1 and the text at 2; no ids are
        // mapped, so all three are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FollowUnfollowToggleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        this.followContainer.setTag(null);
        this.followText.setTag(null);
        this.plusImage.setTag(null);
        setRootTag(root);
        // The 0x4 bit it sets matches both the 0x5 and 0x7 masks, so the first pass writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 9 match the ids the two setters pass to notifyPropertyChanged.
        if (1 == variableId) {
            setRelationType((UserRelationType) variable);
        } else if (9 == variableId) {
            setUtils((UiUtils) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRelationType(@Nullable UserRelationType RelationType) {
        // There is no equality check, so assigning the same value still marks the binding dirty
        // and rebinds.
        this.mRelationType = RelationType;
        synchronized (this) {
            // The OR keeps any bit already pending from the other setter or from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setUtils(@Nullable UiUtils Utils) {
        this.mUtils = Utils;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserRelationType relationType = mRelationType;
        boolean androidxDatabindingViewDatabindingIfRelationTypeEqualsRelationTypeNoRelation = false;
        UiUtils utils = mUtils;

        String relationTypeRelationActionStringRootContext = null;
        boolean relationTypeThisIsFollowingMe = false;
        boolean followHighlighted = false;
        int androidxDatabindingViewDatabindingIfRelationTypeEqualsRelationTypeNoRelationFollowTextAndroidColorWhiteFollowTextAndroidColorBlack = 0;
        Drawable androidxDatabindingViewDatabindingIfRelationTypeEqualsRelationTypeNoRelationFollowContainerAndroidDrawableBlueCircleFollowContainerAndroidDrawableWhiteCircleWithGreye5Border = null;

        // 0x7 covers relation, utils and full invalidation, because the label depends on both
        // inputs.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 means the relation changed or everything was invalidated.
            if ((dirtyFlags & 0x5L) != 0) {
                // read relationType == UserRelationType.NoRelation
                androidxDatabindingViewDatabindingIfRelationTypeEqualsRelationTypeNoRelation = (relationType) == (UserRelationType.NoRelation);
                if (androidxDatabindingViewDatabindingIfRelationTypeEqualsRelationTypeNoRelation) {
                        // 0x100 and 0x80 record which branch was taken; 0x80 gates the
                        // ThisIsFollowingMe test below.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Skipped when utils is null, which leaves the label value null; otherwise the text is
            // resolved with the root view's context.
            if (utils != null) {
                // read utils.getRelationActionString(root.context, relationType)
                relationTypeRelationActionStringRootContext = utils.getRelationActionString(getRoot().getContext(), relationType);
            }
        }
        // only checked when the relation is not NoRelation
        relationTypeThisIsFollowingMe = ((dirtyFlags & 0x80L) != 0) && (relationType) == (UserRelationType.ThisIsFollowingMe);
        // Example: ThisIsFollowingMe gives a NoRelation test of false and sets 0x80, so the
        // following-me test is true and followHighlighted is true; any other non-NoRelation value
        // leaves it false.
        if ((dirtyFlags & 0x5L) != 0) {
            // highlighted for NoRelation or ThisIsFollowingMe
            followHighlighted = androidxDatabindingViewDatabindingIfRelationTypeEqualsRelationTypeNoRelation ? true : relationTypeThisIsFollowingMe;
            if (followHighlighted) {
                    dirtyFlags |= 0x10L | 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L | 0x20L;
            }
            // A highlighted toggle gets white text on blue_circle; otherwise it gets black text on
            // white_circle_with_greye5_border.
            androidxDatabindingViewDatabindingIfRelationTypeEqualsRelationTypeNoRelationFollowTextAndroidColorWhiteFollowTextAndroidColorBlack = ((followHighlighted) ? (getColorFromResource(followText, R.color.white)) : (getColorFromResource(followText, R.color.black)));
            androidxDatabindingViewDatabindingIfRelationTypeEqualsRelationTypeNoRelationFollowContainerAndroidDrawableBlueCircleFollowContainerAndroidDrawableWhiteCircleWithGreye5Border = ((followHighlighted) ? (getDrawableFromResource(followContainer, R.drawable.blue_circle)) : (getDrawableFromResource(followContainer, R.drawable.white_circle_with_greye5_border)));
        }
        // Uses the same mask as the block above, so the values written here are always the ones
        // just computed.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.setBackground(this.followContainer, androidxDatabindingViewDatabindingIfRelationTypeEqualsRelationTypeNoRelationFollowContainerAndroidDrawableBlueCircleFollowContainerAndroidDrawableWhiteCircleWithGreye5Border);
            this.followText.setTextColor(androidxDatabindingViewDatabindingIfRelationTypeEqualsRelationTypeNoRelationFollowTextAndroidColorWhiteFollowTextAndroidColorBlack);
            // The plus image receives the same highlight flag as the colours.
            BindingAdaptersKt.setIfBool(this.plusImage, followHighlighted);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When only utils changed (0x2), the relation styling is skipped but the label is
            // rebuilt with the current relationType.
            TextViewBindingAdapter.setText(this.followText, relationTypeRelationActionStringRootContext);
        }
    }
}
