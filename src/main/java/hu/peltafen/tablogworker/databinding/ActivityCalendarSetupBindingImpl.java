/*
 * Drives the calendar setup layout from a CalendarSetupViewModel: three ObservableInt fields on
 * the model each set the visibility of one group of views. A long bit mask tracks which inputs
 * changed. setVm, invalidateAll and the observable callbacks dispatched by onFieldChange set bits.
 * executeBindings takes and zeroes the mask, then re-reads and applies only the groups whose bits
 * are set. Each pass also moves the three observable listeners through updateRegistration to
 * whatever the current model exposes.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class ActivityCalendarSetupBindingImpl extends ActivityCalendarSetupBinding  {

    /**
     * This layout includes no other layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barrier1, 9);
        sViewsWithIds.put(R.id.calendar_action_bg, 10);
        sViewsWithIds.put(R.id.calendar_setup_permission_label, 11);
        sViewsWithIds.put(R.id.bottom_background, 12);
        sViewsWithIds.put(R.id.calendar_setup_cancel_label, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCalendarSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14-slot array holds the root at index 0, the views that carry binding tags at
        // indices 1 to 8, and the id-only views at 9 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCalendarSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves listener slots 0, 1 and 2 for the three visibility observables. The cast list
        // lines up position by position with ActivityCalendarSetupBinding's constructor
        // parameters.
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
        // Removes the tags that mapBindings used to locate these views; the fields now hold them.
        this.calendarRecyclerview.setTag(null);
        this.calendarSetupConnectedSubtitle.setTag(null);
        this.calendarSetupConnectedTitle.setTag(null);
        this.calendarSetupDoneLabel.setTag(null);
        this.calendarSetupPermissionAction.setTag(null);
        this.calendarSetupPermissionDescriptionLabel.setTag(null);
        this.calendarSetupSubtitle.setTag(null);
        this.calendarSetupTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag ties the root to this binding for later lookup. invalidateAll then marks
        // everything dirty so the first frame already shows computed visibilities.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit. It is present in masks 0x19, 0x1a and 0x1c, so
                // replacing the whole mask with it still refreshes every group.
                mDirtyFlags = 0x10L;
        }
        // The rebind runs later, not inside this call, so back-to-back invalidations cost a single
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the initial all-ones mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 matches the id that setVm announces. Other ids return false with no effect, and an
        // object that is not a CalendarSetupViewModel throws ClassCastException at the cast.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 marks the model itself as changed. Every group mask contains it, so all three
            // observables are fetched again from the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch value is the slot number that updateRegistration used for the observable: 0
        // is select, 1 is permission and 2 is setup.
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
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPermissionVisibility(androidx.databinding.ObservableInt VmPermissionVisibility, int fieldId) {
        // Only field id 0, the id ObservableInt uses when its value is set, marks the permission
        // bit. Other ids return false and cause no rebind.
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
            // Reading and zeroing together under the lock means a notification arriving mid-pass
            // sets new bits for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmSelectVisibility = null;
        int vmSelectVisibilityGet = 0;
        androidx.databinding.ObservableInt vmPermissionVisibility = null;
        int vmSetupVisibilityGet = 0;
        hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupViewModel vm = mVm;
        int vmPermissionVisibilityGet = 0;
        androidx.databinding.ObservableInt vmSetupVisibility = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setVm the flags are 0x8. Then 0x8 & 0x19, 0x8 & 0x1a and 0x8 & 0x1c
            // are all nonzero, so all three groups are refreshed.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.selectVisibility
                        vmSelectVisibility = vm.getSelectVisibility();
                    }
                // Re-targets listener slot 0 at the model's current observable, or clears it when
                // the model is null, so set() calls on an old observable no longer mark bits.
                updateRegistration(0, vmSelectVisibility);


                // When the model or observable is null, the value stays 0, which is View.VISIBLE,
                // so the group is shown.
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
        // Guarded by the same mask as the read above, so unchanged groups keep their current
        // visibility.
        if ((dirtyFlags & 0x19L) != 0) {

            this.calendarRecyclerview.setVisibility(vmSelectVisibilityGet);
            this.calendarSetupConnectedSubtitle.setVisibility(vmSelectVisibilityGet);
            this.calendarSetupConnectedTitle.setVisibility(vmSelectVisibilityGet);
            this.calendarSetupDoneLabel.setVisibility(vmSelectVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The permission action container and its description label share
            // permissionVisibility.
            this.calendarSetupPermissionAction.setVisibility(vmPermissionVisibilityGet);
            this.calendarSetupPermissionDescriptionLabel.setVisibility(vmPermissionVisibilityGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The setup title and subtitle share setupVisibility.
            this.calendarSetupSubtitle.setVisibility(vmSetupVisibilityGet);
            this.calendarSetupTitle.setVisibility(vmSetupVisibilityGet);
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
