/*
 * Declares the views and variables of the create_conversation_group layout, plus factory methods
 * that create a binding for it. The constructor only stores the views that a subclass hands over.
 * The two protected @Bindable fields are written through abstract setters, so the subclass decides
 * how a new value reaches the views. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the same layout id, and the bind overloads wrap a view that
 * is already inflated, so each path yields a binding for this one layout.
 */
package belvalia.capshot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvalia.capshot.R;

import ui.tabs.conversations.ConversationGroupViewModel;

import util.performance.opthandlers.ListOptimizationConfig;

public abstract class CreateConversationGroupBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addedMembersContainer;
    @NonNull
    public final HorizontalScrollView addedMembersParent;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ImageView clearSearchBtn;
    @NonNull
    public final TextView continueBtn;
    @NonNull
    public final EditText groupNameEditText;
    @NonNull
    public final ImageView nextBtn;
    @NonNull
    public final View referenceView;
    @NonNull
    public final EditText searchText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout userListContainer;
    /**
     * Written through the abstract setter; the getter returns it as is, and it is null until set.
     */
    @Bindable
    protected ListOptimizationConfig mUserListOptConfig;

    @Bindable
    protected ConversationGroupViewModel mViewModel;

    protected CreateConversationGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout addedMembersContainer, HorizontalScrollView addedMembersParent,
        ImageView backBtn, ImageView clearSearchBtn, TextView continueBtn, EditText groupNameEditText,
        ImageView nextBtn, View referenceView, EditText searchText, TextView titleText,
        RelativeLayout userListContainer) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addedMembersContainer = addedMembersContainer;
        this.addedMembersParent = addedMembersParent;
        this.backBtn = backBtn;
        this.clearSearchBtn = clearSearchBtn;
        this.continueBtn = continueBtn;
        this.groupNameEditText = groupNameEditText;
        this.nextBtn = nextBtn;
        this.referenceView = referenceView;
        this.searchText = searchText;
        this.titleText = titleText;
        this.userListContainer = userListContainer;
    }

    public abstract void setUserListOptConfig(@Nullable ListOptimizationConfig UserListOptConfig);

    @Nullable
    public ListOptimizationConfig getUserListOptConfig() {
        return mUserListOptConfig;
    }

    public abstract void setViewModel(@Nullable ConversationGroupViewModel ViewModel);

    @Nullable
    public ConversationGroupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CreateConversationGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passes the default DataBindingComponent, which is null when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateConversationGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates into root when attachToRoot is true and returns the binding made for the
        // layout; with a null root the view is left unattached.
        return ViewDataBinding.<CreateConversationGroupBinding>inflateInternal(inflater, R.layout.create_conversation_group, root, attachToRoot, component);
    }

    @NonNull
    public static CreateConversationGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CreateConversationGroupBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view whose root layout params
        // are not resolved against any parent.
        return ViewDataBinding.<CreateConversationGroupBinding>inflateInternal(inflater, R.layout.create_conversation_group, null, false, component);
    }

    public static CreateConversationGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CreateConversationGroupBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from create_conversation_group, since bind
        // looks up the binding class by that layout id.
        return (CreateConversationGroupBinding)bind(component, view, R.layout.create_conversation_group);
    }
}
