/*
 * Connects the main-guest item layout to the eight view fields of ItemMainGuestBinding. A static
 * table places seven view ids into slots 1 to 7 of an eight-entry array, with the root in slot 0.
 * mapBindings fills the array and the private constructor hands each slot, cast to its widget
 * type, to the superclass. One dirty-flag word, guarded by the instance lock, records whether a
 * binding pass is still due: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings resets it.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class ItemMainGuestBindingImpl extends ItemMainGuestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must stay unique and below the array size given to mapBindings; the highest
        // here is 7, so that size is 8.
        sViewsWithIds.put(R.id.meeting_container, 1);
        sViewsWithIds.put(R.id.meeting_start_label, 2);
        sViewsWithIds.put(R.id.meeting_title_label, 3);
        sViewsWithIds.put(R.id.guest_count_icon, 4);
        sViewsWithIds.put(R.id.guest_count_label, 5);
        sViewsWithIds.put(R.id.colleague_count_icon, 6);
        sViewsWithIds.put(R.id.colleague_count_label, 7);
    }

    public ItemMainGuestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the array of views before the private constructor runs. For example, the view
        // with id guest_count_label ends up at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMainGuestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches ItemMainGuestBinding's constructor, which is alphabetical by id:
        // colleague_count_icon (slot 6), colleague_count_label (slot 7), container (slot 0 root),
        // guest_count_icon (4), guest_count_label (5), meeting_container (1), meeting_start_label
        // (2), meeting_title_label (3).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Drops the tag that mapBindings read from the root; setRootTag then stores this binding
        // on the root so the binding can be found from the view later.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the dirty word so that the first rebind is queued as soon as the object exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so this one bit is all hasPendingBindings
                // needs to see.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is read and cleared inside the same synchronized block, so an invalidation
            // arriving during this call is not lost but stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
