/*
 * Concrete binding for activity_absence that shows a view model's absence start and end strings in
 * two text views. Construction maps the inflated tree into a 13-slot array, passes the slots to
 * the parent constructor and marks everything dirty. setVm and changes in the two observable
 * fields set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, rereads only the affected fields, re-registers listeners on the current ObservableField
 * objects and pushes the strings through TextViewBindingAdapter.setText. Dirty bits: 0x1 end
 * field, 0x2 start field, 0x4 vm, 0x8 full invalidation.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.BR;
import hu.peltafen.tablogworker.R;

public class ActivityAbsenceBindingImpl extends ActivityAbsenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 12 are looked up by view id. Slots 0, 1 and 2 (container, start value and end
        // value) are absent here, and those views have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.toolbar_bg, 4);
        sViewsWithIds.put(R.id.back_action, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.absence_mode_title_label, 7);
        sViewsWithIds.put(R.id.absence_mode_description_label, 8);
        sViewsWithIds.put(R.id.absence_switch, 9);
        sViewsWithIds.put(R.id.barrier1, 10);
        sViewsWithIds.put(R.id.absence_mode_start_label, 11);
        sViewsWithIds.put(R.id.absence_mode_end_label, 12);
    }

    public ActivityAbsenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, covering indices 0 to 12 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAbsenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves one observer slot per watched ObservableField: slot 0 for absenceEnd and slot
        // 1 for absenceStart, matching onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Tags on the bound views are cleared once the views sit in the bindings array; setRootTag
        // then records this binding on the root view.
        this.absenceModeEndValue.setTag(null);
        this.absenceModeStartValue.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Starts with every binding pending, so the first executeBindings fills both text views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit. It lies inside both masks 0xd and 0xe, so both
                // text views get rebound.
                mDirtyFlags = 0x8L;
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
        // Only BR.vm is accepted; any other id leaves state unchanged and returns false.
        if (BR.vm == variableId) {
            setVm((hu.peltafen.tablogworker.view.absence.AbsenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogworker.view.absence.AbsenceViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls within both 0xd and 0xe, so a new model refreshes the start and end
            // text together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 is
        // absenceEnd, 1 is absenceStart); unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAbsenceEnd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmAbsenceStart((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAbsenceEnd(androidx.databinding.ObservableField<java.lang.String> VmAbsenceEnd, int fieldId) {
        // Only a whole-object change (BR._all, which an ObservableField reports when set) marks
        // the end bit; any other id returns false, telling the caller nothing changed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAbsenceStart(androidx.databinding.ObservableField<java.lang.String> VmAbsenceStart, int fieldId) {
        // Same rule for the start field, setting bit 0x2.
        if (fieldId == BR._all) {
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
            // Flags are copied and cleared under the lock, so a change that arrives while binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAbsenceStartGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAbsenceEnd = null;
        hu.peltafen.tablogworker.view.absence.AbsenceViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmAbsenceStart = null;
        java.lang.String vmAbsenceEndGet = null;

        // 0xf covers all four bits; with none set, nothing is read here.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0, 2 and 3: end field, vm or full invalidate. Example: when only
            // absenceEnd changed, 0x1 & 0xd = 0x1, so end is reread, while 0x1 & 0xe = 0 leaves
            // start untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.absenceEnd
                        vmAbsenceEnd = vm.getAbsenceEnd();
                    }
                    // Runs even when vm is null, so slot 0 always tracks the field currently
                    // reachable from vm, or null.
                    updateRegistration(0, vmAbsenceEnd);


                    // With no vm or no field the string stays null and is passed to setText as is.
                    if (vmAbsenceEnd != null) {
                        // read vm.absenceEnd.get()
                        vmAbsenceEndGet = vmAbsenceEnd.get();
                    }
            }
            // Mask 0xe is bits 1, 2 and 3: start field, vm or full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.absenceStart
                        vmAbsenceStart = vm.getAbsenceStart();
                    }
                    updateRegistration(1, vmAbsenceStart);


                    if (vmAbsenceStart != null) {
                        // read vm.absenceStart.get()
                        vmAbsenceStartGet = vmAbsenceStart.get();
                    }
            }
        }
        // The same masks decide which views are written, so a view is only touched when its inputs
        // may have changed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.absenceModeEndValue, vmAbsenceEndGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.absenceModeStartValue, vmAbsenceStartGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.absenceEnd
        flag 1 (0x2L): vm.absenceStart
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
