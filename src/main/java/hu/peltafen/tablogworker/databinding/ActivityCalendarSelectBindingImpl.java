/*
 * Connects the calendar selection layout to a CalendarSelectViewModel by switching the visibility
 * of three groups of views from three ObservableInt fields on that model. A long bit mask records
 * what has changed. setVm, invalidateAll and the observable callbacks routed through onFieldChange
 * set bits, then executeBindings reads and clears the mask and pushes only the affected values to
 * the views. updateRegistration keeps a listener on each of the three observables, so a later
 * set() on any of them marks its bit and schedules another pass.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class ActivityCalendarSelectBindingImpl extends ActivityCalendarSelectBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier1, 9);
        sViewsWithIds.put(R.id.calendar_action_bg, 10);
        sViewsWithIds.put(R.id.calendar_select_permission_label, 11);
        sViewsWithIds.put(R.id.bottom_background, 12);
        sViewsWithIds.put(R.id.calendar_select_cancel_label, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCalendarSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 14-slot array: slot 0 is the root,
        // slots 1 to 8 are views matched by their binding tags, and slots 9 to 13 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding can watch, one for each local field id 0
        // to 2 used in onFieldChange and updateRegistration. The casts must follow the superclass
        // constructor's parameter order exactly.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings matched on; from here on these views are
        // reached through the fields.
        this.calendarRecyclerview.setTag(null);
        this.calendarSelectConnectedSubtitle.setTag(null);
        this.calendarSelectConnectedTitle.setTag(null);
        this.calendarSelectDoneLabel.setTag(null);
        this.calendarSelectPermissionAction.setTag(null);
        this.calendarSelectPermissionDescriptionLabel.setTag(null);
        this.calendarSelectSubtitle.setTag(null);
        this.calendarSelectTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be looked up from the view, then forces a
        // first full pass so the views reflect the model, or its absence, before any change
        // arrives.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the invalidate-all bit 0x10 instead of OR-ing it. That bit lies inside
                // every mask that executeBindings tests (for example 0x10 & 0x19 = 0x10), so all
                // three view groups refresh.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // changes in a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the id that setVm reports through notifyPropertyChanged. Any other id returns
        // false and changes nothing. A value of the wrong type fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.calendarselect.CalendarSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.calendarselect.CalendarSelectViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model makes all three observables
            // be read again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is select, 1 is permission and 2
        // is setup. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmPermissionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmSetupVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelectVisibility(androidx.databinding.ObservableInt VmSelectVisibility, int fieldId) {
        // ObservableInt.set() notifies with field id 0, the whole-object id. Only that case marks
        // a bit, and returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPermissionVisibility(androidx.databinding.ObservableInt VmPermissionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSetupVisibility(androidx.databinding.ObservableInt VmSetupVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that lands while the views
            // are being written then sets a fresh bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmSelectVisibility = null;
        int vmSelectVisibilityGet = 0;
        androidx.databinding.ObservableInt vmPermissionVisibility = null;
        int vmSetupVisibilityGet = 0;
        hu.peltafen.tablogworker.view.calendarselect.CalendarSelectViewModel vm = mVm;
        int vmPermissionVisibilityGet = 0;
        androidx.databinding.ObservableInt vmSetupVisibility = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines select (0x1), vm (0x8) and invalidate-all (0x10). Example: if only
            // permissionVisibility changed, the flags are 0x2, so 0x2 & 0x19 = 0 and this block is
            // skipped while the 0x1a block runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.selectVisibility
                        vmSelectVisibility = vm.getSelectVisibility();
                    }
                // Moves the slot 0 listener to the current observable and drops it from any
                // previous one. With a null model this passes null and the slot stops listening.
                updateRegistration(0, vmSelectVisibility);


                // With a null model or observable the value stays 0, which equals View.VISIBLE, so
                // these views are shown.
                if (vmSelectVisibility != null) {
                    // read vm.selectVisibility.get()
                    vmSelectVisibilityGet = vmSelectVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.permissionVisibility
                        vmPermissionVisibility = vm.getPermissionVisibility();
                    }
                updateRegistration(1, vmPermissionVisibility);


                if (vmPermissionVisibility != null) {
                    // read vm.permissionVisibility.get()
                    vmPermissionVisibilityGet = vmPermissionVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.setupVisibility
                        vmSetupVisibility = vm.getSetupVisibility();
                    }
                updateRegistration(2, vmSetupVisibility);


                if (vmSetupVisibility != null) {
                    // read vm.setupVisibility.get()
                    vmSetupVisibilityGet = vmSetupVisibility.get();
                }
            }
        }
        // The write uses the same mask as the read, so views are touched only when their value was
        // read again above.
        if ((dirtyFlags & 0x19L) != 0) {

            this.calendarRecyclerview.setVisibility(vmSelectVisibilityGet);
            this.calendarSelectConnectedSubtitle.setVisibility(vmSelectVisibilityGet);
            this.calendarSelectConnectedTitle.setVisibility(vmSelectVisibilityGet);
            this.calendarSelectDoneLabel.setVisibility(vmSelectVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The permission group: the action container and its description label both follow
            // permissionVisibility.
            this.calendarSelectPermissionAction.setVisibility(vmPermissionVisibilityGet);
            this.calendarSelectPermissionDescriptionLabel.setVisibility(vmPermissionVisibilityGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The setup group: the title and subtitle follow setupVisibility.
            this.calendarSelectSubtitle.setVisibility(vmSetupVisibilityGet);
            this.calendarSelectTitle.setVisibility(vmSetupVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectVisibility
        flag 1 (0x2L): vm.permissionVisibility
        flag 2 (0x4L): vm.setupVisibility
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
