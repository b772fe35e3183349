/*
 * Binds a WorkLogViewModel to the work log screen's views through the androidx data binding
 * runtime. Setting vm, or a change in any of its eleven observable fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * each flagged observable, moves the change listener onto it with updateRegistration, and writes
 * the value into the text or visibility of the matching views. Listener callbacks come back
 * through onFieldChange keyed by the slot number given to updateRegistration, and slot n always
 * pairs with dirty bit 1<<n, from slot 0 with 0x1 up to slot 10 with 0x400.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.tablogworker.R;

public class ActivityWorkLogBindingImpl extends ActivityWorkLogBinding  {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views with no bound expression to their slots in the array mapBindings
     * fills, here slots 14 to 33; slots 0 to 13 hold the root and the views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_bg, 14);
        sViewsWithIds.put(R.id.back_action, 15);
        sViewsWithIds.put(R.id.toolbar_title, 16);
        sViewsWithIds.put(R.id.previous_month_action, 17);
        sViewsWithIds.put(R.id.next_month_action, 18);
        sViewsWithIds.put(R.id.top_barrier, 19);
        sViewsWithIds.put(R.id.week_background, 20);
        sViewsWithIds.put(R.id.week_day_monday_label, 21);
        sViewsWithIds.put(R.id.week_day_tuesday_label, 22);
        sViewsWithIds.put(R.id.week_day_wednesday_label, 23);
        sViewsWithIds.put(R.id.week_day_thursday_label, 24);
        sViewsWithIds.put(R.id.week_day_friday_label, 25);
        sViewsWithIds.put(R.id.week_day_saturday_label, 26);
        sViewsWithIds.put(R.id.week_day_sunday_label, 27);
        sViewsWithIds.put(R.id.week_recyclerview, 28);
        sViewsWithIds.put(R.id.work_log_daily_sum_title_label, 29);
        sViewsWithIds.put(R.id.work_log_daily_work_sum_icon, 30);
        sViewsWithIds.put(R.id.work_log_daily_break_sum_icon, 31);
        sViewsWithIds.put(R.id.barrier, 32);
        sViewsWithIds.put(R.id.work_log_recyclerview, 33);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // one bit per observed field, 0x800 for vm, 0x1000 for invalidate-all
    private long mDirtyFlags = -1L;

    /**
     * Walks the root's view tree once and fills a 34-element array, one element per slot 0 to 33,
     * so no view is looked up by id again after construction.
     */
    public ActivityWorkLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 11 passed to super is the number of observable slots, matching localFieldId 0 to 10 in
     * onFieldChange and the updateRegistration calls. The casts are positional, so their order
     * must follow the superclass constructor's parameters; a view of another type at a slot throws
     * ClassCastException here.
     */
    private ActivityWorkLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            );
        // The tags that let mapBindings find the views in slots 0 to 13 are cleared once those
        // views are held in fields.
        this.container.setTag(null);
        this.currentMonth.setTag(null);
        this.currentYear.setTag(null);
        // Slot 3 is not handed to the superclass, so this private field is the only handle on it;
        // executeBindings drives its visibility from networkStateProgressVisibility.
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.networkStateContainer.setTag(null);
        this.networkStateLabel.setTag(null);
        this.workLogDailyAddBackground.setTag(null);
        this.workLogDailyAddCancelBackground.setTag(null);
        this.workLogDailyAddCancelIcon.setTag(null);
        this.workLogDailyAddIcon.setTag(null);
        this.workLogDailyBreakSumTimeLabel.setTag(null);
        this.workLogDailyWorkSumTimeLabel.setTag(null);
        this.workLogNoRecordLabel.setTag(null);
        this.workLogProgress.setTag(null);
        // Links this binding to the root view so the runtime can find the binding again from that
        // view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings pass reads
        // all eleven fields and writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is set. mDirtyFlags starts at -1 and the constructor's
     * invalidateAll leaves it at 0x1000, so it stays true until the first executeBindings clears
     * it.
     */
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
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.worklog.WorkLogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.worklog.WorkLogViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells callbacks that observe this binding itself that property 6 changed; this is
        // separate from the view rebind requested next.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmNetworkStateVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmDailyWorkSum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCurrentMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCreateWorkLogVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmCurrentYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmDailyBreakSum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmNetworkStateLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeVmCreateWorkLogCancelVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmNoWorkLogVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeVmNetworkStateProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNetworkStateVisibility(androidx.databinding.ObservableInt VmNetworkStateVisibility, int fieldId) {
        // fieldId 0 is the whole-value notice that ObservableInt and ObservableField send from
        // set. Only that case marks bit 0x1 and returns true, which lets the base class schedule a
        // rebind; any other field id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler here follows the same pattern and differs only in its bit; the daily work sum
     * uses 0x2, so a change reaches only the 0x1802 read and write blocks.
     */
    private boolean onChangeVmDailyWorkSum(androidx.databinding.ObservableField<java.lang.String> VmDailyWorkSum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentMonth(androidx.databinding.ObservableField<java.lang.String> VmCurrentMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreateWorkLogVisibility(androidx.databinding.ObservableInt VmCreateWorkLogVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentYear(androidx.databinding.ObservableField<java.lang.String> VmCurrentYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: a change to progressVisibility arrives as localFieldId 5 and sets 0x20; in the next
     * pass only the 0x1820 blocks match, so workLogProgress alone gets a new visibility.
     */
    private boolean onChangeVmProgressVisibility(androidx.databinding.ObservableInt VmProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDailyBreakSum(androidx.databinding.ObservableField<java.lang.String> VmDailyBreakSum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNetworkStateLabel(androidx.databinding.ObservableField<java.lang.String> VmNetworkStateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCreateWorkLogCancelVisibility(androidx.databinding.ObservableInt VmCreateWorkLogCancelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoWorkLogVisibility(androidx.databinding.ObservableInt VmNoWorkLogVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The highest slot, 10, uses bit 0x400; 0x800 and 0x1000 above it are kept for vm and for
     * invalidateAll.
     */
    private boolean onChangeVmNetworkStateProgressVisibility(androidx.databinding.ObservableInt VmNetworkStateProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being written sets a fresh bit and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when vm or one of its observables is null:
        // visibility 0, which is View.VISIBLE, and a null string for each text.
        int vmNetworkStateVisibilityGet = 0;
        int vmCreateWorkLogCancelVisibilityGet = 0;
        int vmNoWorkLogVisibilityGet = 0;
        hu.peltafen.tablogworker.view.worklog.WorkLogViewModel vm = mVm;
        java.lang.String vmDailyWorkSumGet = null;
        androidx.databinding.ObservableInt vmNetworkStateVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmDailyWorkSum = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentMonth = null;
        java.lang.String vmCurrentMonthGet = null;
        int vmNetworkStateProgressVisibilityGet = 0;
        int vmProgressVisibilityGet = 0;
        androidx.databinding.ObservableInt vmCreateWorkLogVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentYear = null;
        int vmCreateWorkLogVisibilityGet = 0;
        java.lang.String vmDailyBreakSumGet = null;
        java.lang.String vmCurrentYearGet = null;
        java.lang.String vmNetworkStateLabelGet = null;
        androidx.databinding.ObservableInt vmProgressVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmDailyBreakSum = null;
        androidx.databinding.ObservableField<java.lang.String> vmNetworkStateLabel = null;
        androidx.databinding.ObservableInt vmCreateWorkLogCancelVisibility = null;
        androidx.databinding.ObservableInt vmNoWorkLogVisibility = null;
        androidx.databinding.ObservableInt vmNetworkStateProgressVisibility = null;

        // 0x1fff covers all thirteen bits, eleven fields plus vm and invalidate-all, so the whole
        // read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each mask is the field's own bit plus 0x800 and 0x1000; here 0x1801 = 0x1000 | 0x800
            // | 0x1, so this block runs on invalidateAll, on a new vm, or on a change to slot 0.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (vm != null) {
                        // read vm.networkStateVisibility
                        vmNetworkStateVisibility = vm.getNetworkStateVisibility();
                    }
                    // Called even when the observable is null, so a listener left on an old vm's
                    // field is removed and that old object no longer triggers rebinds.
                    updateRegistration(0, vmNetworkStateVisibility);


                    if (vmNetworkStateVisibility != null) {
                        // read vm.networkStateVisibility.get()
                        vmNetworkStateVisibilityGet = vmNetworkStateVisibility.get();
                    }
            }
            // 0x1802 = 0x1000 | 0x800 | 0x2. The same layout gives 0x1804, 0x1808 and so on up to
            // 0x1c00 for slot 10 (0x1000 | 0x800 | 0x400).
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (vm != null) {
                        // read vm.dailyWorkSum
                        vmDailyWorkSum = vm.getDailyWorkSum();
                    }
                    updateRegistration(1, vmDailyWorkSum);


                    if (vmDailyWorkSum != null) {
                        // read vm.dailyWorkSum.get()
                        vmDailyWorkSumGet = vmDailyWorkSum.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (vm != null) {
                        // read vm.currentMonth
                        vmCurrentMonth = vm.getCurrentMonth();
                    }
                    updateRegistration(2, vmCurrentMonth);


                    if (vmCurrentMonth != null) {
                        // read vm.currentMonth.get()
                        vmCurrentMonthGet = vmCurrentMonth.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (vm != null) {
                        // read vm.createWorkLogVisibility
                        vmCreateWorkLogVisibility = vm.getCreateWorkLogVisibility();
                    }
                    updateRegistration(3, vmCreateWorkLogVisibility);


                    if (vmCreateWorkLogVisibility != null) {
                        // read vm.createWorkLogVisibility.get()
                        vmCreateWorkLogVisibilityGet = vmCreateWorkLogVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (vm != null) {
                        // read vm.currentYear
                        vmCurrentYear = vm.getCurrentYear();
                    }
                    updateRegistration(4, vmCurrentYear);


                    if (vmCurrentYear != null) {
                        // read vm.currentYear.get()
                        vmCurrentYearGet = vmCurrentYear.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (vm != null) {
                        // read vm.progressVisibility
                        vmProgressVisibility = vm.getProgressVisibility();
                    }
                    updateRegistration(5, vmProgressVisibility);


                    if (vmProgressVisibility != null) {
                        // read vm.progressVisibility.get()
                        vmProgressVisibilityGet = vmProgressVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (vm != null) {
                        // read vm.dailyBreakSum
                        vmDailyBreakSum = vm.getDailyBreakSum();
                    }
                    updateRegistration(6, vmDailyBreakSum);


                    if (vmDailyBreakSum != null) {
                        // read vm.dailyBreakSum.get()
                        vmDailyBreakSumGet = vmDailyBreakSum.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (vm != null) {
                        // read vm.networkStateLabel
                        vmNetworkStateLabel = vm.getNetworkStateLabel();
                    }
                    updateRegistration(7, vmNetworkStateLabel);


                    if (vmNetworkStateLabel != null) {
                        // read vm.networkStateLabel.get()
                        vmNetworkStateLabelGet = vmNetworkStateLabel.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (vm != null) {
                        // read vm.createWorkLogCancelVisibility
                        vmCreateWorkLogCancelVisibility = vm.getCreateWorkLogCancelVisibility();
                    }
                    updateRegistration(8, vmCreateWorkLogCancelVisibility);


                    if (vmCreateWorkLogCancelVisibility != null) {
                        // read vm.createWorkLogCancelVisibility.get()
                        vmCreateWorkLogCancelVisibilityGet = vmCreateWorkLogCancelVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (vm != null) {
                        // read vm.noWorkLogVisibility
                        vmNoWorkLogVisibility = vm.getNoWorkLogVisibility();
                    }
                    updateRegistration(9, vmNoWorkLogVisibility);


                    if (vmNoWorkLogVisibility != null) {
                        // read vm.noWorkLogVisibility.get()
                        vmNoWorkLogVisibilityGet = vmNoWorkLogVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (vm != null) {
                        // read vm.networkStateProgressVisibility
                        vmNetworkStateProgressVisibility = vm.getNetworkStateProgressVisibility();
                    }
                    updateRegistration(10, vmNetworkStateProgressVisibility);


                    if (vmNetworkStateProgressVisibility != null) {
                        // read vm.networkStateProgressVisibility.get()
                        vmNetworkStateProgressVisibilityGet = vmNetworkStateProgressVisibility.get();
                    }
            }
        }
        // The write phase. Views are not updated in slot order, but each is guarded by the mask of
        // the field it shows.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentMonth, vmCurrentMonthGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentYear, vmCurrentYearGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The unnamed progress bar follows the network state progress flag, while
            // workLogProgress below follows progressVisibility.
            this.mboundView3.setVisibility(vmNetworkStateProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.networkStateContainer.setVisibility(vmNetworkStateVisibilityGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.networkStateLabel, vmNetworkStateLabelGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            // One observable drives both the add background and its icon, so the pair always shows
            // or hides together.
            this.workLogDailyAddBackground.setVisibility(vmCreateWorkLogVisibilityGet);
            this.workLogDailyAddIcon.setVisibility(vmCreateWorkLogVisibilityGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // The cancel background and icon likewise share createWorkLogCancelVisibility.
            this.workLogDailyAddCancelBackground.setVisibility(vmCreateWorkLogCancelVisibilityGet);
            this.workLogDailyAddCancelIcon.setVisibility(vmCreateWorkLogCancelVisibilityGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workLogDailyBreakSumTimeLabel, vmDailyBreakSumGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.workLogDailyWorkSumTimeLabel, vmDailyWorkSumGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // With a null vm the value is 0, so the no-record label becomes visible, as do the
            // other visibility-bound views.
            this.workLogNoRecordLabel.setVisibility(vmNoWorkLogVisibilityGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            this.workLogProgress.setVisibility(vmProgressVisibilityGet);
        }
    }
}
