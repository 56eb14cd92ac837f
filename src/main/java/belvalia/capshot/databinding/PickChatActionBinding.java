/*
 * Holds typed references to the fourteen id-bearing views of the pick_chat_action layout: five
 * text views, five image views, a linear layout named reactionContainer, and three plain views
 * named as lines between groups. No variables are declared, so the implementing class only maps
 * views and never writes to them. inflate builds the layout through the binding runtime with
 * R.layout.pick_chat_action, and bind wraps a layout that is already inflated. Callers reach the
 * views only through the public final fields.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

/** Binding for pick_chat_action, the menu of actions on one chat message. */
public abstract class PickChatActionBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView copyBtn;
    @NonNull
    public final android.widget.TextView deleteBtn;
    @NonNull
    public final android.widget.ImageView fuBtn;
    /**
     * This field and the next two are typed as plain View, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final android.view.View lineBetweenCopyAndResponse;
    @NonNull
    public final android.view.View lineBetweenReactionAndRemix;
    @NonNull
    public final android.view.View lineBetweenRespnseAndDelete;
    @NonNull
    public final android.widget.ImageView litBtn;
    @NonNull
    public final android.widget.ImageView lmaoBtn;
    @NonNull
    public final android.widget.TextView memifyBtn;
    @NonNull
    public final android.widget.ImageView poopBtn;
    /**
     * Typed as LinearLayout, the only container among these fields.
     */
    @NonNull
    public final android.widget.LinearLayout reactionContainer;
    @NonNull
    public final android.widget.TextView remixBtn;
    @NonNull
    public final android.widget.TextView shareBtn;
    @NonNull
    public final android.widget.ImageView thugBtn;

    /**
     * The parameters come in name order, not layout order, and the subclass picks the matching
     * array slot for each one.
     */
    protected PickChatActionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView copyBtn
            , android.widget.TextView deleteBtn
            , android.widget.ImageView fuBtn
            , android.view.View lineBetweenCopyAndResponse
            , android.view.View lineBetweenReactionAndRemix
            , android.view.View lineBetweenRespnseAndDelete
            , android.widget.ImageView litBtn
            , android.widget.ImageView lmaoBtn
            , android.widget.TextView memifyBtn
            , android.widget.ImageView poopBtn
            , android.widget.LinearLayout reactionContainer
            , android.widget.TextView remixBtn
            , android.widget.TextView shareBtn
            , android.widget.ImageView thugBtn) {
        // The subclass passes 0 here, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.copyBtn = copyBtn;
        this.deleteBtn = deleteBtn;
        this.fuBtn = fuBtn;
        this.lineBetweenCopyAndResponse = lineBetweenCopyAndResponse;
        this.lineBetweenReactionAndRemix = lineBetweenReactionAndRemix;
        this.lineBetweenRespnseAndDelete = lineBetweenRespnseAndDelete;
        this.litBtn = litBtn;
        this.lmaoBtn = lmaoBtn;
        this.memifyBtn = memifyBtn;
        this.poopBtn = poopBtn;
        this.reactionContainer = reactionContainer;
        this.remixBtn = remixBtn;
        this.shareBtn = shareBtn;
        this.thugBtn = thugBtn;
    }

    @NonNull
    public static PickChatActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, the parent only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Takes the DataBindingComponent as Object to avoid a compile-time dependency. */
    @NonNull
    @Deprecated
    public static PickChatActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.pick_chat_action and returns the binding attached to the new root.
        return ViewDataBinding.<PickChatActionBinding>inflateInternal(inflater, R.layout.pick_chat_action, root, attachToRoot, component);
    }

    @NonNull
    public static PickChatActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PickChatActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<PickChatActionBinding>inflateInternal(inflater, R.layout.pick_chat_action, null, false, component);
    }

    public static PickChatActionBinding bind(@NonNull View view) {
        // Binds to a view that is already inflated instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PickChatActionBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of pick_chat_action.
        return (PickChatActionBinding) bind(component, view, R.layout.pick_chat_action);
    }
}
