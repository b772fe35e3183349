/*
 * Connects a MeetingDetailViewModel to the views of a meeting detail screen by copying its
 * observable strings and visibility ints onto text views, recycler views, two containers and a
 * progress bar. Each of the eleven observables owns one bit of mDirtyFlags (0x1 to 0x400). Bit
 * 0x800 marks a new view model and bit 0x1000 marks a full refresh. setVm and the per-observable
 * change handlers only set bits and ask for a rebind. executeBindings later takes and clears the
 * bits, re-reads only the matching observables, re-registers listeners on them and pushes their
 * values to the views. Every read or write of mDirtyFlags is synchronized on the binding.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class ActivityMeetingDetailBindingImpl extends ActivityMeetingDetailBinding  {

    /**
     * Null because no included layout is bound through this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids of views that have an id but no binding expression to their slot in
        // the array that mapBindings fills; slots 13 to 20 hold the toolbar parts and the guest
        // and colleague icons and labels.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.toolbar_bg, 14);
        sViewsWithIds.put(R.id.back_action, 15);
        sViewsWithIds.put(R.id.toolbar_title, 16);
        sViewsWithIds.put(R.id.guest_icon, 17);
        sViewsWithIds.put(R.id.guests_label, 18);
        sViewsWithIds.put(R.id.colleague_icon, 19);
        sViewsWithIds.put(R.id.colleagues_label, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView11;
    /**
     * mboundView9 is the container shown or hidden with the guests list, and mboundView11 the one
     * shown or hidden with the colleagues list; neither is a field of the base class, so both are
     * held here.
     */
    @NonNull
    private final ConstraintLayout mboundView9;
    /**
     * Progress bar whose visibility follows vm.progressVisibility through bit 0x1.
     */
    @NonNull
    private final ProgressBar mboundView2;

    /**
     * mapBindings walks root and collects 21 views into an array indexed 0 to 20, which the
     * private constructor then reads by position.
     */
    public ActivityMeetingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots this binding listens to, matching localFieldId 0 to
        // 10 in onFieldChange; the cast array entries must follow the order of the base class
        // constructor's view parameters.
        super(bindingComponent, root, 11
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            );
        // Clears the tag each bound view carried while mapBindings located it, now that the view
        // is held in a field.
        this.colleaguesRecyclerview.setTag(null);
        this.container.setTag(null);
        this.editAction.setTag(null);
        this.guestsRecyclerview.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.meetingCompanySite.setTag(null);
        this.meetingDescription.setTag(null);
        this.meetingErrorLabel.setTag(null);
        this.meetingTime.setTag(null);
        this.meetingTitle.setTag(null);
        this.showMoreAction.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the full-refresh bit, so the
        // first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask that executeBindings tests, so this single bit
                // makes every block run; assigning instead of OR-ing drops narrower pending bits,
                // which it already covers.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value held before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same id setVm reports through notifyPropertyChanged; for any other id nothing
        // is stored and false tells the caller the variable was not taken.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailViewModel Vm) {
        // Bit 0x800 is in every binding mask, so a new view model makes the next pass re-read all
        // eleven observables and move each listener slot onto the new model's observables.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; slots 0 to 10
        // map in order to dirty bits 0x1 to 0x400, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCompanySite((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmColleaguesVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeVmGuestsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmEditVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeVmMeetingVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeVmShowMoreVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that ObservableInt.set sends; it sets bit 0x1 and
     * returns true so a rebind is scheduled, while other field ids are ignored. Each handler below
     * keeps this pattern with its own bit.
     */
    private boolean onChangeVmProgressVisibility(androidx.databinding.ObservableInt VmProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, setting a new value on vm.title lands here and sets 0x2, so the next pass runs
     * only the blocks masked with 0x1802.
     */
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCompanySite(androidx.databinding.ObservableField<java.lang.String> VmCompanySite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDescription(androidx.databinding.ObservableField<java.lang.String> VmDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorVisibility(androidx.databinding.ObservableInt VmErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmColleaguesVisibility(androidx.databinding.ObservableInt VmColleaguesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmGuestsVisibility(androidx.databinding.ObservableInt VmGuestsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEditVisibility(androidx.databinding.ObservableInt VmEditVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTime(androidx.databinding.ObservableField<java.lang.String> VmTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMeetingVisibility(androidx.databinding.ObservableInt VmMeetingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowMoreVisibility(androidx.databinding.ObservableInt VmShowMoreVisibility, int fieldId) {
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
        // Taking and zeroing the flags under the lock means a change arriving while the views are
        // being updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults kept when vm or one of its observables is null: visibilities stay 0, which is
        // View.VISIBLE, and texts stay null.
        androidx.databinding.ObservableInt vmProgressVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmCompanySite = null;
        androidx.databinding.ObservableField<java.lang.String> vmDescription = null;
        androidx.databinding.ObservableInt vmErrorVisibility = null;
        int vmMeetingVisibilityGet = 0;
        java.lang.String vmDescriptionGet = null;
        hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailViewModel vm = mVm;
        int vmErrorVisibilityGet = 0;
        int vmProgressVisibilityGet = 0;
        androidx.databinding.ObservableInt vmColleaguesVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmTime = null;
        int vmGuestsVisibilityGet = 0;
        java.lang.String vmTimeGet = null;
        androidx.databinding.ObservableInt vmGuestsVisibility = null;
        androidx.databinding.ObservableInt vmEditVisibility = null;
        int vmShowMoreVisibilityGet = 0;
        androidx.databinding.ObservableInt vmMeetingVisibility = null;
        androidx.databinding.ObservableInt vmShowMoreVisibility = null;
        int vmColleaguesVisibilityGet = 0;
        java.lang.String vmTitleGet = null;
        int vmEditVisibilityGet = 0;
        java.lang.String vmCompanySiteGet = null;

        // 0x1fff covers all thirteen bits, so every read is skipped when no bit is set.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each read block runs when its own bit, 0x800 or 0x1000 is set. Example: dirtyFlags
            // is 0x2 after a title change; 0x2 & 0x1801 is 0, so this block is skipped, while 0x2
            // & 0x1802 is 0x2, so only the title block runs.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (vm != null) {
                        // read vm.progressVisibility
                        vmProgressVisibility = vm.getProgressVisibility();
                    }
                    // Registering even a null value keeps slot 0 in step with the current view
                    // model: null drops the listener on the previous observable, and a non-null
                    // one gets a listener whose changes come back through onFieldChange as slot 0.
                    updateRegistration(0, vmProgressVisibility);


                    if (vmProgressVisibility != null) {
                        // read vm.progressVisibility.get()
                        vmProgressVisibilityGet = vmProgressVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (vm != null) {
                        // read vm.title
                        vmTitle = vm.getTitle();
                    }
                    updateRegistration(1, vmTitle);


                    if (vmTitle != null) {
                        // read vm.title.get()
                        vmTitleGet = vmTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (vm != null) {
                        // read vm.companySite
                        vmCompanySite = vm.getCompanySite();
                    }
                    updateRegistration(2, vmCompanySite);


                    if (vmCompanySite != null) {
                        // read vm.companySite.get()
                        vmCompanySiteGet = vmCompanySite.get();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (vm != null) {
                        // read vm.description
                        vmDescription = vm.getDescription();
                    }
                    updateRegistration(3, vmDescription);


                    if (vmDescription != null) {
                        // read vm.description.get()
                        vmDescriptionGet = vmDescription.get();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (vm != null) {
                        // read vm.errorVisibility
                        vmErrorVisibility = vm.getErrorVisibility();
                    }
                    updateRegistration(4, vmErrorVisibility);


                    if (vmErrorVisibility != null) {
                        // read vm.errorVisibility.get()
                        vmErrorVisibilityGet = vmErrorVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (vm != null) {
                        // read vm.colleaguesVisibility
                        vmColleaguesVisibility = vm.getColleaguesVisibility();
                    }
                    updateRegistration(5, vmColleaguesVisibility);


                    if (vmColleaguesVisibility != null) {
                        // read vm.colleaguesVisibility.get()
                        vmColleaguesVisibilityGet = vmColleaguesVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (vm != null) {
                        // read vm.guestsVisibility
                        vmGuestsVisibility = vm.getGuestsVisibility();
                    }
                    updateRegistration(6, vmGuestsVisibility);


                    if (vmGuestsVisibility != null) {
                        // read vm.guestsVisibility.get()
                        vmGuestsVisibilityGet = vmGuestsVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (vm != null) {
                        // read vm.editVisibility
                        vmEditVisibility = vm.getEditVisibility();
                    }
                    updateRegistration(7, vmEditVisibility);


                    if (vmEditVisibility != null) {
                        // read vm.editVisibility.get()
                        vmEditVisibilityGet = vmEditVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (vm != null) {
                        // read vm.time
                        vmTime = vm.getTime();
                    }
                    updateRegistration(8, vmTime);


                    if (vmTime != null) {
                        // read vm.time.get()
                        vmTimeGet = vmTime.get();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (vm != null) {
                        // read vm.meetingVisibility
                        vmMeetingVisibility = vm.getMeetingVisibility();
                    }
                    updateRegistration(9, vmMeetingVisibility);


                    if (vmMeetingVisibility != null) {
                        // read vm.meetingVisibility.get()
                        vmMeetingVisibilityGet = vmMeetingVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (vm != null) {
                        // read vm.showMoreVisibility
                        vmShowMoreVisibility = vm.getShowMoreVisibility();
                    }
                    updateRegistration(10, vmShowMoreVisibility);


                    if (vmShowMoreVisibility != null) {
                        // read vm.showMoreVisibility.get()
                        vmShowMoreVisibilityGet = vmShowMoreVisibility.get();
                    }
            }
        }
        // View updates reuse the read masks, so a view is written only when the value it shows was
        // re-read in this pass; one colleagues visibility drives both the list and its container.
        if ((dirtyFlags & 0x1820L) != 0) {

            this.colleaguesRecyclerview.setVisibility(vmColleaguesVisibilityGet);
            this.mboundView11.setVisibility(vmColleaguesVisibilityGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.editAction.setVisibility(vmEditVisibilityGet);
        }
        // One guests visibility drives both the guests list and its container mboundView9.
        if ((dirtyFlags & 0x1840L) != 0) {

            this.guestsRecyclerview.setVisibility(vmGuestsVisibilityGet);
            this.mboundView9.setVisibility(vmGuestsVisibilityGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.mboundView2.setVisibility(vmProgressVisibilityGet);
        }
        // meetingCompanySite takes its text from bit 0x4 but its visibility from bit 0x200, so the
        // two can change in separate passes.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meetingCompanySite, vmCompanySiteGet);
        }
        // One meeting visibility covers company site, description, time and title, so they are
        // always shown or hidden together.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.meetingCompanySite.setVisibility(vmMeetingVisibilityGet);
            this.meetingDescription.setVisibility(vmMeetingVisibilityGet);
            this.meetingTime.setVisibility(vmMeetingVisibilityGet);
            this.meetingTitle.setVisibility(vmMeetingVisibilityGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meetingDescription, vmDescriptionGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.meetingErrorLabel.setVisibility(vmErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meetingTime, vmTimeGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meetingTitle, vmTitleGet);
        }
        // The show-more action has its own bit, 0x400, separate from the meeting fields above.
        if ((dirtyFlags & 0x1c00L) != 0) {

            this.showMoreAction.setVisibility(vmShowMoreVisibilityGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
