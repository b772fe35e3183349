/*
 * Connects the meetings screen layout to a MeetingsViewModel by caching its views and keeping two
 * of their visibilities in step with the view model. The constructor resolves views into a slot
 * array, hands them to the base class, and calls invalidateAll so the first pass binds everything.
 * setVm and the two observable fields each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * bits were set; the flag mapping at the end names each bit.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.tablogworker.R;

public class ActivityMeetingsBindingImpl extends ActivityMeetingsBinding {

    /**
     * Always null, so no included layouts are resolved while mapping views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 3 to 16 of the bindings array; slots 0 to 2 hold the
        // tagged views that the constructor clears tags on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_bg, 3);
        sViewsWithIds.put(R.id.back_action, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.meeting_invite_action, 6);
        sViewsWithIds.put(R.id.current_month, 7);
        sViewsWithIds.put(R.id.week_day_monday_label, 8);
        sViewsWithIds.put(R.id.week_day_tuesday_label, 9);
        sViewsWithIds.put(R.id.week_day_wednesday_label, 10);
        sViewsWithIds.put(R.id.week_day_thursday_label, 11);
        sViewsWithIds.put(R.id.week_day_friday_label, 12);
        sViewsWithIds.put(R.id.week_day_saturday_label, 13);
        sViewsWithIds.put(R.id.week_day_sunday_label, 14);
        sViewsWithIds.put(R.id.meetings_calendar_pager, 15);
        sViewsWithIds.put(R.id.meetings_recyclerview, 16);
    }

    public ActivityMeetingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 covers slots 0 through 16, the highest index read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding registers, matching local field
        // ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (hu.peltafen.tablogworker.view.custom.CustomPager) bindings[15]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // Only slots 0 to 2 are tagged views, so only these three have their tags reset here.
        this.container.setTag(null);
        this.meetingsProgress.setTag(null);
        this.noMeetingsLabel.setTag(null);
        setRootTag(root);
        // Seeds the flags with the catch-all bit so the first executeBindings refreshes both
        // visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 3 (0x8) is in both masks 0xd and 0xe, so
                // every view update runs on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id that setVm reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.meetings.MeetingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: executeBindings then reads no observables and passes 0, which is
     * View.VISIBLE, to both views.
     */
    public void setVm(@Nullable hu.peltafen.tablogworker.view.meetings.MeetingsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 2 is in both masks, so a new view model refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is progressVisibility and 1 is noMeetingsVisibility, in the order they are
        // registered in executeBindings; returning true reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmNoMeetingsVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProgressVisibility(androidx.databinding.ObservableInt VmProgressVisibility, int fieldId) {
        // Only field id 0 marks the progress bit; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoMeetingsVisibility(androidx.databinding.ObservableInt VmNoMeetingsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmProgressVisibility = null;
        int vmProgressVisibilityGet = 0;
        androidx.databinding.ObservableInt vmNoMeetingsVisibility = null;
        hu.peltafen.tablogworker.view.meetings.MeetingsViewModel vm = mVm;
        int vmNoMeetingsVisibilityGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0, 2 and 3: the progress observable changed, the view model changed, or
            // everything was invalidated. Example: after only a noMeetingsVisibility change the
            // flags are 0x2, and 0x2 & 0xd is 0, so the progress bar is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                    // read vm.progressVisibility
                    vmProgressVisibility = vm.getProgressVisibility();
                }
                // Registers the observable as local field 0 so its changes reach onFieldChange;
                // with no view model null is passed, which drops any earlier registration.
                updateRegistration(0, vmProgressVisibility);


                if (vmProgressVisibility != null) {
                    // read vm.progressVisibility.get()
                    vmProgressVisibilityGet = vmProgressVisibility.get();
                }
            }
            // 0xe is bits 1, 2 and 3, the same test for the no-meetings label.
            if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.noMeetingsVisibility
                    vmNoMeetingsVisibility = vm.getNoMeetingsVisibility();
                }
                updateRegistration(1, vmNoMeetingsVisibility);


                if (vmNoMeetingsVisibility != null) {
                    // read vm.noMeetingsVisibility.get()
                    vmNoMeetingsVisibilityGet = vmNoMeetingsVisibility.get();
                }
            }
        }
        // Done after the read block so the value read there, or 0 when the view model or its
        // observable is null, is pushed to the view.
        if ((dirtyFlags & 0xdL) != 0) {

            this.meetingsProgress.setVisibility(vmProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.noMeetingsLabel.setVisibility(vmNoMeetingsVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.progressVisibility
        flag 1 (0x2L): vm.noMeetingsVisibility
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
