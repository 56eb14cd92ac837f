/*
 * Concrete binding for bs_user_options that turns the bound User's full name into four option
 * labels. The constructor maps the root LinearLayout and four TextViews, clears their tags and
 * calls invalidateAll. setUser stores the user, sets dirty bit 0x1, notifies property 97 and
 * requests a rebind. executeBindings swaps out the flags under the lock and builds the
 * view-profile, follow, report and block strings from getFullName. When bit 0x1 or 0x2 is set, it
 * writes them with TextViewBindingAdapter.setText.
 */
package belvalia.capshot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import data.model.user.User;

@SuppressWarnings({"unchecked","deprecation"})
public class BsUserOptionsBindingImpl extends BsUserOptionsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, the five slots come from views marked for binding, in this order: root
        // layout, view-profile, follow, report and block.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final TextView viewProfileText;
    @NonNull
    private final TextView followText;
    @NonNull
    private final TextView reportText;
    @NonNull
    private final TextView blockText;

    public BsUserOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 equals the root plus four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BsUserOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the base constructor; all five stay private to this class.
        super(bindingComponent, root, 0
            );
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.viewProfileText = (TextView) bindings[1];
        this.viewProfileText.setTag(null);
        this.followText = (TextView) bindings[2];
        this.followText.setTag(null);
        this.reportText = (TextView) bindings[3];
        this.reportText.setTag(null);
        this.blockText = (TextView) bindings[4];
        this.blockText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and passes the 0x3 mask on its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 97 is accepted; other ids return false.
        if (97 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // OR keeps a pending 0x2 set, so a full refresh already queued is kept.
            mDirtyFlags |= 0x1L;
        }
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
            // Zeroing under the lock lets a concurrent setUser mark a fresh pass instead of being
            // lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // user
        User user = mUser;
        // user.getFullName()
        String userGetFullName = null;
        // ("Report " + user.fullName)
        String reportUserFullName = null;
        // ("Follow " + user.fullName)
        String followUserFullName = null;
        // ("Block " + user.fullName)
        String blockUserFullName = null;
        // (("View " + user.fullName) + "\'s Profile")
        String viewUserFullNamePsProfile = null;
        // ("View " + user.fullName)
        String viewUserFullName = null;

        // Both 0x1 and 0x2 fall under mask 0x3. If getFullName returns "Sam", the labels become
        // "View Sam's Profile", "Follow Sam", "Report Sam" and "Block Sam". With a null user the
        // name stays null, and Java string concatenation yields "Follow null" and the like.
        if ((dirtyFlags & 0x3L) != 0) {
                // The null check only guards the getFullName call; the four labels below are still
                // built either way.
                if (user != null) {
                    // read user.getFullName()
                    userGetFullName = user.getFullName();
                }


                // read ("Report " + user.fullName)
                reportUserFullName = "Report " + userGetFullName;


                // read ("Follow " + user.fullName)
                followUserFullName = "Follow " + userGetFullName;


                // read ("Block " + user.fullName)
                blockUserFullName = "Block " + userGetFullName;


                // read ("View " + user.fullName)
                viewUserFullName = "View " + userGetFullName;


                // read (("View " + user.fullName) + "\'s Profile")
                viewUserFullNamePsProfile = viewUserFullName + "\'s Profile";
        }
        // This uses the same mask as the block above, so the four labels are written in the same
        // pass that builds them. setText receives the derived strings even when the user is null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.viewProfileText, viewUserFullNamePsProfile);
            TextViewBindingAdapter.setText(this.followText, followUserFullName);
            TextViewBindingAdapter.setText(this.reportText, reportUserFullName);
            TextViewBindingAdapter.setText(this.blockText, blockUserFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
