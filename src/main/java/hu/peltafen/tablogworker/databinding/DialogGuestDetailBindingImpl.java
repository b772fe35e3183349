/*
 * Concrete binding for dialog_guest_detail. It builds a slot table of twelve view ids, lets
 * mapBindings fill an array from the inflated tree, and casts those slots into the parent's
 * fields. The root view keeps its own slot 0 and is held here as mboundView0, while the view with
 * id container is a child at slot 1. With no variables or observed fields, the dirty flag only
 * records whether a bindings pass is pending; every access to it is synchronized on this.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class DialogGuestDetailBindingImpl extends DialogGuestDetailBinding  {

    /**
     * No included layouts, so null is passed to mapBindings for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is taken by the root, so ids are numbered 1 to 12 and the array below needs 13
        // entries.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.dialog_overlay, 2);
        sViewsWithIds.put(R.id.sub_container, 3);
        sViewsWithIds.put(R.id.guest_data_container, 4);
        sViewsWithIds.put(R.id.guest_state, 5);
        sViewsWithIds.put(R.id.user_name_label, 6);
        sViewsWithIds.put(R.id.user_position_label, 7);
        sViewsWithIds.put(R.id.info_label, 8);
        sViewsWithIds.put(R.id.email_action, 9);
        sViewsWithIds.put(R.id.parking_action, 10);
        sViewsWithIds.put(R.id.parking_action_icon, 11);
        sViewsWithIds.put(R.id.close_image, 12);
    }
    /**
     * The root view of the layout, kept apart from the container field because the root has no id
     * in the slot table.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set at start, so the binding reports pending work until invalidateAll replaces the
     * value with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogGuestDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DialogGuestDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the table: close_image is slot 12, so bindings[12] becomes
        // closeImage, and container comes from slot 1, not from the root.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used on the root before the binding tag is recorded.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind call for the same view returns it.
        setRootTag(root);
        // Requests the first bindings pass from inside the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is observed; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean an invalidation has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because the base was given zero observed fields, so change notifications never
        // trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means an invalidation arriving later sets
        // them again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
