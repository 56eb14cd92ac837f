/*
 * Concrete binding for following_tab_fragment that puts the tab adapter into the ViewPager and
 * wires the two tab labels to page switches. Setters store a variable, set a bit in mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits under the lock and
 * applies only the view updates whose bits are set. Bit 0x2 marks the ViewPager variable, 0x8 the
 * adapter, 0x1 a change inside the current-tab LiveData, and 0x10 a full invalidation, which is
 * the only state that installs the click listeners. Clicks come back through
 * _internalCallbackOnClick, carrying the source id that was given to each listener when it was
 * created.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FollowingTabFragmentBindingImpl extends FollowingTabFragmentBinding implements belvalia.capshot.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final LinearLayout mboundView0;

  @Nullable
  private final android.view.View.OnClickListener mCallback23;

  @Nullable
  private final android.view.View.OnClickListener mCallback22;

  /**
   * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll narrows the
   * value to 0x10.
   */
  private long mDirtyFlags = -1L;

  public FollowingTabFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a four-slot array with the root LinearLayout at index 0 and the bound
    // views at indexes 1 to 3. The private constructor then unpacks that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FollowingTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Index 3 is the ViewPager, index 1 the people tab and index 2 the tags tab. The leading 1
    // reserves one observed-field slot, which onFieldChange handles as local id 0.
    super(bindingComponent, root, 1
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Tags are reset to null once the views have been mapped.
    this.followingViewPager.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.peopleTab.setTag(null);
    this.tagsTab.setTag(null);
    // Attaches this binding to the root view so that it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback23 = new belvalia.capshot.generated.callback.OnClickListener(this, 2);
    mCallback22 = new belvalia.capshot.generated.callback.OnClickListener(this, 1);
    // Schedules the first binding pass. Without it, the adapter and the listeners would not be
    // applied until a variable setter requested a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, so any pending bits are replaced by the full-refresh bit 0x10.
        mDirtyFlags = 0x10L;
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
    // Each known variableId is matched to its setter. Any other id changes nothing and returns
    // false.
    if (35 == variableId) {
      setCurrentTabMutableInt((androidx.lifecycle.MutableLiveData<java.lang.Integer>) variable);
    }
    else if (46 == variableId) {
      setViewPager((androidx.viewpager.widget.ViewPager) variable);
    }
    else if (71 == variableId) {
      setViewModel((ui.tabs.profile.social.tabs.followingtabs.FollowingTabViewModel) variable);
    }
    else if (94 == variableId) {
      setTabAdapter((ui.tabs.profile.social.tabs.followingtabs.FollowingTabsPagerAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCurrentTabMutableInt(@Nullable androidx.lifecycle.MutableLiveData<java.lang.Integer> CurrentTabMutableInt) {
    // Only stores the reference. It sets no dirty bit and requests no rebind, and executeBindings
    // never reads this variable.
    this.mCurrentTabMutableInt = CurrentTabMutableInt;
  }

  public void setViewPager(@Nullable androidx.viewpager.widget.ViewPager ViewPager) {
    this.mViewPager = ViewPager;
    synchronized(this) {
        // executeBindings tests only the 0x18 and 0x10 masks, so a new ViewPager does not change
        // any view on its own. The click handler reads mViewPager at the moment of each click.
        mDirtyFlags |= 0x2L;
    }
    // Notifies observers of this binding that the property changed. The requestRebind that follows
    // schedules executeBindings.
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  public void setViewModel(@Nullable ui.tabs.profile.social.tabs.followingtabs.FollowingTabViewModel ViewModel) {
    // Only stores the view model; no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  public void setTabAdapter(@Nullable ui.tabs.profile.social.tabs.followingtabs.FollowingTabsPagerAdapter TabAdapter) {
    this.mTabAdapter = TabAdapter;
    synchronized(this) {
        // Bit 0x8 falls inside the 0x18 mask, so the next executeBindings passes the new adapter
        // to setAdapter, even when it is null.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(94);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field id 0 is the only observed slot. Any other id returns false, meaning no rebind is
    // needed.
    switch (localFieldId) {
      case 0 :
        return onChangeCurrentTabMutableInt((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCurrentTabMutableInt(androidx.lifecycle.MutableLiveData<java.lang.Integer> CurrentTabMutableInt, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Field id 0 signals that the LiveData value changed. Bit 0x1 is set and true asks the
            // base class to rebind, but 0x1 on its own matches neither mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and then cleared under the lock. A change that arrives during this pass
    // therefore sets fresh bits and triggers another rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.viewpager.widget.ViewPager viewPager = mViewPager;
    ui.tabs.profile.social.tabs.followingtabs.FollowingTabsPagerAdapter tabAdapter = mTabAdapter;

    // 0x18 combines the adapter bit 0x8 with the full-refresh bit 0x10. The adapter is therefore
    // set on the first pass and after every setTabAdapter call.
    if ((dirtyFlags & 0x18L) != 0) {
      this.followingViewPager.setAdapter(tabAdapter);
    }
    // Listeners are installed only on a full refresh, such as the constructor's invalidateAll.
    // They are the same final objects on every pass.
    if ((dirtyFlags & 0x10L) != 0) {
      this.peopleTab.setOnClickListener(mCallback22);
      this.tagsTab.setOnClickListener(mCallback23);
    }
  }

  /**
   * sourceId is the id given to each listener in the constructor. mViewPager is copied into a
   * local, so the null check and the call both use the same reference.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    switch(sourceId) {
      case 2: {
        // localize variables for thread safety
        // viewPager != null
        boolean viewPagerJavaLangObjectNull = false;
        // viewPager
        androidx.viewpager.widget.ViewPager viewPager = mViewPager;


        viewPagerJavaLangObjectNull = (viewPager) != (null);
        // A click that arrives before setViewPager has been called does nothing.
        if (viewPagerJavaLangObjectNull) {




          // The tags tab selects page index 1.
          viewPager.setCurrentItem(1);
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // viewPager != null
        boolean viewPagerJavaLangObjectNull = false;
        // viewPager
        androidx.viewpager.widget.ViewPager viewPager = mViewPager;


        viewPagerJavaLangObjectNull = (viewPager) != (null);
        if (viewPagerJavaLangObjectNull) {




          // The people tab selects page index 0.
          viewPager.setCurrentItem(0);
        }
        break;
      }
    }
  }
}
