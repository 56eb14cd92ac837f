/*
 * Two dirty bits drive the single text update. setUser sets 0x1 and invalidateAll sets 0x2, and
 * executeBindings rewrites the text view at slot 1 whenever either bit is set. The constructor
 * calls invalidateAll, so the first rebind writes the text even before any user is stored.
 * setVariable routes one variable id to setUser and rejects every other id.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import belvalia.capshot.R;

/** Shows the user's full name under the avatar. */
public class UserAddedViewBindingImpl extends UserAddedViewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the close button has an ID entry. The text view sits at slot 1 and the root at slot
        // 0 without entries, giving 3 slots.
        sViewsWithIds.put(R.id.closeBtn, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public UserAddedViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserAddedViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Both views have their tags reset after mapping, and setRootTag then stores this binding
        // on the root.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-refresh bit. It falls inside the 0x3 mask in executeBindings, so an
            // invalidation rewrites the name.
            mDirtyFlags = 0x2L;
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
        // This is the same id that setUser passes to notifyPropertyChanged. Any other id returns
        // false and leaves the user unchanged.
        if (97 == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setUser((data.model.user.User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(@Nullable data.model.user.User User) {
        this.mUser = User;
        synchronized(this) {
            // ORed so that a pending invalidation bit survives. For example, 0x2 becomes 0x3 if no
            // rebind ran in between.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told of the change before the rebind is scheduled.
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the null check and the name lookup below use the same object.
        data.model.user.User user = mUser;
        java.lang.String userFullName = null;
        // The mask 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 =
        // 0x2, so the text is set, to null while no user is stored.
        if ((dirtyFlags & 0x3L) != 0) {
            if (user != null) {
                // read user.fullName
                userFullName = user.getFullName();
            }
            // Reached with null when no user is stored, so the text view is given null in that
            // case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userFullName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
