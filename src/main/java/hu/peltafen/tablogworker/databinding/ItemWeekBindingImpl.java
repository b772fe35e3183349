/*
 * Keeps the week row's 15 views in step with a WeekViewModel and a WeekHelp. The views are the
 * root ConstraintLayout plus seven icon/label pairs. Setters and ObservableInt callbacks OR bits
 * into mDirtyFlags and request a rebind. executeBindings takes a snapshot of the flags, clears
 * them, re-reads only the indicators whose bits are set, and moves the change listeners onto the
 * current ObservableInt objects. It then applies the values: each indicator int becomes an icon's
 * visibility, and the data object goes to setSelection for all seven labels. invalidateAll sets
 * bit 0x200, which every mask contains, so it forces every step.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWeekBindingImpl extends ItemWeekBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings places every view by its binding tag; this is why each
        // captured view's tag is cleared in the constructor.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root is kept only so its tag can be cleared; no binding writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root in slot 0 plus 14 weekday views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching cases 0–6 of onFieldChange. Slot indices
        // follow the layout: Monday label 1 and icon 2, Tuesday 3/4, Wednesday 5/6, Thursday 7/8,
        // Friday 9/10, Saturday 11/12, Sunday 13/14. They are reordered here into the base
        // constructor's alphabetical order.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags are cleared once the views are captured, since slot lookup no longer
        // needs them.
        this.mboundView0.setTag(null);
        this.weekDayFridayIcon.setTag(null);
        this.weekDayFridayLabel.setTag(null);
        this.weekDayMondayIcon.setTag(null);
        this.weekDayMondayLabel.setTag(null);
        this.weekDaySaturdayIcon.setTag(null);
        this.weekDaySaturdayLabel.setTag(null);
        this.weekDaySundayIcon.setTag(null);
        this.weekDaySundayLabel.setTag(null);
        this.weekDayThursdayIcon.setTag(null);
        this.weekDayThursdayLabel.setTag(null);
        this.weekDayTuesdayIcon.setTag(null);
        this.weekDayTuesdayLabel.setTag(null);
        this.weekDayWednesdayIcon.setTag(null);
        this.weekDayWednesdayLabel.setTag(null);
        // invalidateAll runs last, so the first pass sees every view already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed, which drops other pending bits. That loses
                // nothing, because 0x200 appears in 0x2ff, 0x300 and every per-day mask, so all
                // branches run.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the initial all-ones value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is vm and id 1 is data, the same ids the setters notify. Any other id returns false
        // and changes nothing.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.worklog.WeekViewModel) variable);
        }
        else if (1 == variableId) {
            setData((hu.peltafen.tablogworker.model.data.WeekHelp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogworker.view.worklog.WeekViewModel Vm) {
        // The field is written before the flag, so a pass triggered by the flag always reads the
        // new view model.
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 is in all seven per-day masks (for example 0x281 = 0x200|0x80|0x1) but not in
            // 0x300. A new view model therefore re-reads every indicator but skips setSelection.
            mDirtyFlags |= 0x80L;
        }
        // Observers of this binding are told first, and then a pass of executeBindings is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setData(@Nullable hu.peltafen.tablogworker.model.data.WeekHelp Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x100 is absent from 0x2ff, so a data change skips the whole indicator block and
            // only re-runs setSelection on the labels through mask 0x300.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used with updateRegistration: 0 Friday, 1 Saturday, 2 Sunday, 3
        // Wednesday, 4 Thursday, 5 Monday, 6 Tuesday. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmFridayIndicator((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmSaturdayIndicator((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmSundayIndicator((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmWednesdayIndicator((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmThursdayIndicator((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmMondayIndicator((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmTuesdayIndicator((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmFridayIndicator(androidx.databinding.ObservableInt VmFridayIndicator, int fieldId) {
        // ObservableInt reports a value change with field id 0. Setting 0x1 makes the next pass
        // refresh only the Friday icon, because only mask 0x281 holds that bit. Other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSaturdayIndicator(androidx.databinding.ObservableInt VmSaturdayIndicator, int fieldId) {
        // Saturday's bit 0x2 lies only in mask 0x282, so only the Saturday icon is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSundayIndicator(androidx.databinding.ObservableInt VmSundayIndicator, int fieldId) {
        // Sunday's bit 0x4 lies only in mask 0x284.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWednesdayIndicator(androidx.databinding.ObservableInt VmWednesdayIndicator, int fieldId) {
        // Wednesday's bit 0x8 lies only in mask 0x288.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmThursdayIndicator(androidx.databinding.ObservableInt VmThursdayIndicator, int fieldId) {
        // Thursday's bit 0x10 lies only in mask 0x290.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMondayIndicator(androidx.databinding.ObservableInt VmMondayIndicator, int fieldId) {
        // Monday's bit 0x20 lies only in mask 0x2a0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTuesdayIndicator(androidx.databinding.ObservableInt VmTuesdayIndicator, int fieldId) {
        // Tuesday's bit 0x40 lies only in mask 0x2c0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
            // The flags are copied and reset under the lock, so a change arriving mid-pass sets
            // bits for the next pass instead of being erased.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmFridayIndicator = null;
        androidx.databinding.ObservableInt vmSaturdayIndicator = null;
        androidx.databinding.ObservableInt vmSundayIndicator = null;
        int vmTuesdayIndicatorGet = 0;
        hu.peltafen.tablogworker.view.worklog.WeekViewModel vm = mVm;
        androidx.databinding.ObservableInt vmWednesdayIndicator = null;
        androidx.databinding.ObservableInt vmThursdayIndicator = null;
        int vmFridayIndicatorGet = 0;
        int vmSaturdayIndicatorGet = 0;
        hu.peltafen.tablogworker.model.data.WeekHelp data = mData;
        int vmMondayIndicatorGet = 0;
        int vmThursdayIndicatorGet = 0;
        int vmSundayIndicatorGet = 0;
        androidx.databinding.ObservableInt vmMondayIndicator = null;
        androidx.databinding.ObservableInt vmTuesdayIndicator = null;
        int vmWednesdayIndicatorGet = 0;

        // 0x2ff covers the seven indicator bits, the vm bit and the full-invalidate bit; a
        // data-only change (0x100) skips this block.
        if ((dirtyFlags & 0x2ffL) != 0) {
            // Example: Friday's indicator changes and sets 0x1; then 0x1 & 0x281 is non-zero, so
            // only this block reads, while masks 0x282 through 0x2c0 all test zero.
            if ((dirtyFlags & 0x281L) != 0) {
                if (vm != null) {
                    // read vm.fridayIndicator
                    vmFridayIndicator = vm.getFridayIndicator();
                }
                // Registration happens even when the indicator is null, so a listener left on a
                // previous view model's ObservableInt is dropped rather than kept.
                updateRegistration(0, vmFridayIndicator);

                // If vm or its indicator is null the value stays 0, which passed to setVisibility
                // is View.VISIBLE.
                if (vmFridayIndicator != null) {
                    // read vm.fridayIndicator.get()
                    vmFridayIndicatorGet = vmFridayIndicator.get();
                }
            }
            if ((dirtyFlags & 0x282L) != 0) {
                if (vm != null) {
                    // read vm.saturdayIndicator
                    vmSaturdayIndicator = vm.getSaturdayIndicator();
                }
                // Slot 1 must match case 1 of onFieldChange, or Saturday changes would set the
                // wrong bit.
                updateRegistration(1, vmSaturdayIndicator);

                if (vmSaturdayIndicator != null) {
                    // read vm.saturdayIndicator.get()
                    vmSaturdayIndicatorGet = vmSaturdayIndicator.get();
                }
            }
            if ((dirtyFlags & 0x284L) != 0) {
                if (vm != null) {
                    // read vm.sundayIndicator
                    vmSundayIndicator = vm.getSundayIndicator();
                }
                // Slot 2 pairs with case 2 of onFieldChange for Sunday.
                updateRegistration(2, vmSundayIndicator);

                if (vmSundayIndicator != null) {
                    // read vm.sundayIndicator.get()
                    vmSundayIndicatorGet = vmSundayIndicator.get();
                }
            }
            if ((dirtyFlags & 0x288L) != 0) {
                if (vm != null) {
                    // read vm.wednesdayIndicator
                    vmWednesdayIndicator = vm.getWednesdayIndicator();
                }
                // Slot 3 is Wednesday, following the order of the switch rather than calendar
                // order.
                updateRegistration(3, vmWednesdayIndicator);

                if (vmWednesdayIndicator != null) {
                    // read vm.wednesdayIndicator.get()
                    vmWednesdayIndicatorGet = vmWednesdayIndicator.get();
                }
            }
            if ((dirtyFlags & 0x290L) != 0) {
                if (vm != null) {
                    // read vm.thursdayIndicator
                    vmThursdayIndicator = vm.getThursdayIndicator();
                }
                // Slot 4 is Thursday.
                updateRegistration(4, vmThursdayIndicator);

                if (vmThursdayIndicator != null) {
                    // read vm.thursdayIndicator.get()
                    vmThursdayIndicatorGet = vmThursdayIndicator.get();
                }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                if (vm != null) {
                    // read vm.mondayIndicator
                    vmMondayIndicator = vm.getMondayIndicator();
                }
                // Slot 5 is Monday.
                updateRegistration(5, vmMondayIndicator);

                if (vmMondayIndicator != null) {
                    // read vm.mondayIndicator.get()
                    vmMondayIndicatorGet = vmMondayIndicator.get();
                }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                if (vm != null) {
                    // read vm.tuesdayIndicator
                    vmTuesdayIndicator = vm.getTuesdayIndicator();
                }
                // Slot 6 is Tuesday, the last of the seven slots allocated in the constructor.
                updateRegistration(6, vmTuesdayIndicator);

                if (vmTuesdayIndicator != null) {
                    // read vm.tuesdayIndicator.get()
                    vmTuesdayIndicatorGet = vmTuesdayIndicator.get();
                }
            }
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // The indicator int goes straight to setVisibility, so the view model must hold
            // View.VISIBLE, INVISIBLE or GONE values.
            this.weekDayFridayIcon.setVisibility(vmFridayIndicatorGet);
        }
        // Runs when data changes or on full invalidation; all seven labels receive the same data
        // object, which may be null.
        if ((dirtyFlags & 0x300L) != 0) {
            hu.peltafen.tablogworker.view.worklog.WorkLogBindingAdapterKt.setSelection(this.weekDayFridayLabel, data);
            hu.peltafen.tablogworker.view.worklog.WorkLogBindingAdapterKt.setSelection(this.weekDayMondayLabel, data);
            hu.peltafen.tablogworker.view.worklog.WorkLogBindingAdapterKt.setSelection(this.weekDaySaturdayLabel, data);
            hu.peltafen.tablogworker.view.worklog.WorkLogBindingAdapterKt.setSelection(this.weekDaySundayLabel, data);
            hu.peltafen.tablogworker.view.worklog.WorkLogBindingAdapterKt.setSelection(this.weekDayThursdayLabel, data);
            hu.peltafen.tablogworker.view.worklog.WorkLogBindingAdapterKt.setSelection(this.weekDayTuesdayLabel, data);
            hu.peltafen.tablogworker.view.worklog.WorkLogBindingAdapterKt.setSelection(this.weekDayWednesdayLabel, data);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // Uses mask 0x2a0, the same one that read Monday's indicator, so the icon is only
            // touched when that value was actually re-read.
            this.weekDayMondayIcon.setVisibility(vmMondayIndicatorGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // Mask 0x282 matches the Saturday read above; otherwise the default 0 would overwrite
            // the icon.
            this.weekDaySaturdayIcon.setVisibility(vmSaturdayIndicatorGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            // Mask 0x284 matches the Sunday read.
            this.weekDaySundayIcon.setVisibility(vmSundayIndicatorGet);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            // Mask 0x290 matches the Thursday read.
            this.weekDayThursdayIcon.setVisibility(vmThursdayIndicatorGet);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            // Mask 0x2c0 matches the Tuesday read.
            this.weekDayTuesdayIcon.setVisibility(vmTuesdayIndicatorGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // Mask 0x288 matches the Wednesday read. Reusing each read mask keeps unrefreshed
            // icons at their last visibility instead of resetting them to VISIBLE.
            this.weekDayWednesdayIcon.setVisibility(vmWednesdayIndicatorGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.fridayIndicator
        flag 1 (0x2L): vm.saturdayIndicator
        flag 2 (0x4L): vm.sundayIndicator
        flag 3 (0x8L): vm.wednesdayIndicator
        flag 4 (0x10L): vm.thursdayIndicator
        flag 5 (0x20L): vm.mondayIndicator
        flag 6 (0x40L): vm.tuesdayIndicator
        flag 7 (0x80L): vm
        flag 8 (0x100L): data
        flag 9 (0x200L): null
    flag mapping end*/
}
