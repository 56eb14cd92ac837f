/*
 * Moves data from the two inputs onto the social screen. The view model's title LiveData goes to a
 * header TextView, its user supplies the follower and following counts, and the adapter goes to
 * the ViewPager. Setters and LiveData changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. The bits are 0x1 for the title LiveData, 0x2 for the view model, 0x4 for the adapter
 * and 0x8 for a full refresh.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

/** Shows viewModel.title, the user's follower and following counts, and gives the pager its adapter. */
@SuppressWarnings("unchecked")
public class SocialFragmentBindingImpl extends SocialFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views with no bound expression get id entries. The bound views take slots 1 to 4,
        // so with the root in slot 0 the array has 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.followerContainer, 6);
        sViewsWithIds.put(R.id.followingContainer, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public SocialFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SocialFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, which executeBindings uses for the title LiveData as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.followerNumber.setTag(null);
        this.followingNumber.setTag(null);
        this.socialTabsViewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is included in every mask in executeBindings, so the first pass after
            // construction sets all four bound views.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 94 and 71 route to the two setters. Any other id returns false, so a caller setting
        // variables by id learns that this binding has no such variable.
        if (94 == variableId) {
            setTabAdapter((ui.tabs.profile.social.tabs.SocialTabsPagerAdapter) variable);
        }
        else if (71 == variableId) {
            setViewModel((ui.tabs.profile.social.SocialViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTabAdapter(@Nullable ui.tabs.profile.social.tabs.SocialTabsPagerAdapter TabAdapter) {
        this.mTabAdapter = TabAdapter;
        synchronized(this) {
            // Sets only the adapter bit, so the next pass resets the pager but leaves the texts
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ui.tabs.profile.social.SocialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside both masks 0xb and 0xa, so the next pass recomputes the title,
            // the counts and the LiveData registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title LiveData registered in executeBindings; the unchecked
                // cast relies on nothing else being registered in that slot.
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId BR._all marks bit 0x1. Any other field id returns false and schedules
        // nothing.
        if (fieldId == belvalia.capshot.BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ui.tabs.profile.social.SocialViewModel viewModel = mViewModel;
        ui.tabs.profile.social.tabs.SocialTabsPagerAdapter tabAdapter = mTabAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        data.model.user.User viewModelUser = null;
        java.lang.String followerCount = null;
        java.lang.String followingCount = null;
        // 0xb is 0x1, 0x2 and 0x8 combined: a title change, a new view model or a full refresh.
        // For example, a LiveData change alone sets 0x1, so the title is read again while the 0xa
        // block for the counts is skipped.
        if ((dirtyFlags & 0xbL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                // A null view model leaves the user null, so both counts stay 0.
                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                int followers = 0;
                int followings = 0;
                if (viewModelUser != null) {
                    followers = viewModelUser.getNoOfFollowers();
                    followings = viewModelUser.getNoOfFollowings();
                }
                // String concatenation gives decimal text; for example, 12 followers becomes "12"
                // and a missing user gives "0".
                followerCount = "" + followers;
                followingCount = "" + followings;
            }
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
            }
            // Points local field 0 at the current title LiveData so that its changes reach
            // onFieldChange. After a new view model, observation moves to that model's title.
            updateLiveDataRegistration(0, viewModelTitle);
            if (viewModelTitle != null) {
                viewModelTitleGetValue = viewModelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // With no view model or no LiveData value, the header receives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGetValue);
        }
        // Counts are written only under 0xa, so a title-only change keeps their previous text.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followerNumber, followerCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingNumber, followingCount);
        }
        // 0xc is 0x4 and 0x8 combined: the pager gets its adapter again only when the adapter was
        // replaced or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            this.socialTabsViewPager.setAdapter(tabAdapter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
