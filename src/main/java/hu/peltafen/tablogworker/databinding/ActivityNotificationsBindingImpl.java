/*
 * Binds the notifications screen layout to its views. The public constructor has
 * ViewDataBinding.mapBindings walk the inflated tree into a 29-slot array. The root view fills
 * slot 0, and slots 1 to 28 are found through the ids in sViewsWithIds. The private constructor
 * then casts each slot and passes it up to the parent constructor. One dirty-flag word, guarded by
 * locking on this, tracks whether a rebind is pending: invalidateAll sets it and schedules a
 * rebind, executeBindings takes and clears it, and hasPendingBindings reads it. The view model
 * arrives through setVm or through setVariable with id 6, and this class only stores it.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class ActivityNotificationsBindingImpl extends ActivityNotificationsBinding {

    /**
     * Null means the layout has no included sub-layouts, so mapBindings has no include tags to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the bindings array. These slot numbers must match the
     * indices the private constructor reads, so R.id.back_action put at 2 comes back as
     * bindings[2] cast to ImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is not listed here; the root view lands there and is cast from bindings[0] below.
        sViewsWithIds.put(R.id.toolbar_bg, 1);
        sViewsWithIds.put(R.id.back_action, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.notifications_scrollview, 4);
        sViewsWithIds.put(R.id.notifications_scrollview_container, 5);
        sViewsWithIds.put(R.id.guest_notification_title_label, 6);
        sViewsWithIds.put(R.id.guest_notification_description_label, 7);
        sViewsWithIds.put(R.id.guest_notification_switch, 8);
        sViewsWithIds.put(R.id.guest_notification_barrier, 9);
        sViewsWithIds.put(R.id.message_notification_title_label, 10);
        sViewsWithIds.put(R.id.message_notification_description_label, 11);
        sViewsWithIds.put(R.id.message_notification_switch, 12);
        sViewsWithIds.put(R.id.message_notification_barrier, 13);
        sViewsWithIds.put(R.id.work_start_notification_title_label, 14);
        sViewsWithIds.put(R.id.work_start_notification_description_label, 15);
        sViewsWithIds.put(R.id.work_start_2_notification_barrier, 16);
        sViewsWithIds.put(R.id.work_start_label, 17);
        sViewsWithIds.put(R.id.work_start_value, 18);
        sViewsWithIds.put(R.id.work_start_notification_switch, 19);
        sViewsWithIds.put(R.id.work_start_notification_barrier, 20);
        sViewsWithIds.put(R.id.work_end_notification_title_label, 21);
        sViewsWithIds.put(R.id.work_end_notification_description_label, 22);
        sViewsWithIds.put(R.id.work_end_notification_switch, 23);
        sViewsWithIds.put(R.id.work_end_notification_barrier, 24);
        sViewsWithIds.put(R.id.work_summary_notification_title_label, 25);
        sViewsWithIds.put(R.id.work_summary_notification_description_label, 26);
        sViewsWithIds.put(R.id.work_summary_notification_switch, 27);
        sViewsWithIds.put(R.id.work_summary_notification_barrier, 28);
    }

    /**
     * -1L has every bit set, so the binding counts as dirty from the moment it exists; the
     * constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array size: the root in slot 0 plus the 28 ids mapped above, with the highest
        // index being 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order: bindings[2] comes
     * first, then bindings[0], then bindings[9]. The 0 is the count of observed local fields,
     * which agrees with onFieldChange never reporting a change.
     */
    private ActivityNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            );
        // Clears the tag on the slot-0 view, referenced here as container, so it no longer carries
        // the marker mapBindings used to find it. setRootTag then ties the root view to this
        // binding instance.
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first scheduled rebind sees a
        // fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes the write to mDirtyFlags visible to executeBindings and
        // hasPendingBindings even when they run on another thread.
        synchronized(this) {
                // Any nonzero value counts as pending: hasPendingBindings returns true until
                // executeBindings resets the flags to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // half-finished update is never observed.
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
        // Only variable id 6 is accepted, and it is cast to NotificationsViewModel; a wrong object
        // type throws ClassCastException. Any other id, for example 5, leaves variableSet false,
        // so the caller learns this layout has no such variable.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.notifications.NotificationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.notifications.NotificationsViewModel Vm) {
        // Only stores the reference; it neither sets a dirty flag nor calls requestRebind, so
        // setting a view model does not schedule executeBindings.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and zeroes them in one locked step. An invalidateAll that
        // arrives after the lock is released sets them again and is handled on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
