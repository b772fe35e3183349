/*
 * Binds the forgotten-password screen's views to a ForgottenPassViewModel. Three observable
 * visibility ints drive three containers, vm.email is bound both ways to emailInput, and
 * vm.onClick handles two actions. Each source has a bit in mDirtyFlags. setVm, invalidateAll and
 * onFieldChange set bits under the object's lock and request a rebind. executeBindings takes and
 * clears the bits, re-reads only the affected sources and updates only their views. Observers are
 * tracked in slots 0 to 3 through updateRegistration, and onFieldChange uses the same slot
 * numbers.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.BR;
import hu.peltafen.tablogworker.R;

public class ActivityForgottenPassBindingImpl extends ActivityForgottenPassBinding  {

    /**
     * There are no included layouts, so sIncludes stays null. sViewsWithIds maps each view id that
     * has no binding expression to its slot in the bindings array. Those are slots 7 to 12, after
     * the bound views in slots 0 to 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_reg_main_bg, 7);
        sViewsWithIds.put(R.id.hint_label, 8);
        sViewsWithIds.put(R.id.app_reg_input_container_bg, 9);
        sViewsWithIds.put(R.id.request_new_pass_label, 10);
        sViewsWithIds.put(R.id.done_text_label, 11);
        sViewsWithIds.put(R.id.done_label, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailInputAttrChanged = new androidx.databinding.InverseBindingListener() {
        // This is the reverse half of the two-way email binding. The watcher installed in
        // executeBindings calls it on each text change, and it copies the field's current text
        // into vm.email. If there is no vm, or the vm's email field is null, the typed text is
        // dropped.
        @Override
        public void onChange() {
            // Inverse of vm.email.get()
            //         is vm.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.email != null
            boolean vmEmailJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassViewModel vm = mVm;
            // vm.email
            androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEmail = vm.getEmail();

                vmEmailJavaLangObjectNull = (vmEmail) != (null);
                if (vmEmailJavaLangObjectNull) {



                    // Setting the observable comes back through onFieldChange slot 3, which marks
                    // flag 0x8 and schedules a rebind of the email text.
                    vmEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityForgottenPassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of view slots, indices 0 to 12: seven reached through binding tags and
        // six through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityForgottenPassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observer slots 0 to 3, the ids that onFieldChange switches on and that
        // executeBindings passes to updateRegistration. Each cast fixes a slot's view type, so it
        // must match the layout.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // These views were found by mapBindings through their layout tags. Once the references are
        // held, the tags are cleared.
        this.doneAction.setTag(null);
        this.emailInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.requestNewPassAction.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // email watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 (0x20) is set, but every mask in executeBindings includes it, so all
                // sections run: for example 0x20 & 0x31 is 0x20, not zero. This is also the only
                // flag that installs the text watcher.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one from an observable change not yet bound, means the
            // views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id for vm, the same id setVm passes to notifyPropertyChanged. Any
        // other id is left unset and reported with false.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 4 (0x10) is in every section mask of executeBindings, so a new vm rereads all
            // four sources and the listener, but does not reinstall the text watcher.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 progress, 1 form, 2 text
        // visibility, 3 email. An unknown slot returns false, so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmFormVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmTextVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProgressVisibility(androidx.databinding.ObservableInt VmProgressVisibility, int fieldId) {
        // Only a change reported for the whole object (BR._all) marks flag 0x1. Returning true
        // makes the base class request a rebind; any other fieldId is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFormVisibility(androidx.databinding.ObservableInt VmFormVisibility, int fieldId) {
        // Same rule as above, for formVisibility on flag 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTextVisibility(androidx.databinding.ObservableInt VmTextVisibility, int fieldId) {
        // Same rule, for textVisibility on flag 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.databinding.ObservableField<java.lang.String> VmEmail, int fieldId) {
        // Same rule, for the email field on flag 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in for a missing vm or field: visibility 0 (View.VISIBLE), null
        // text and a null click listener.
        int vmProgressVisibilityGet = 0;
        androidx.databinding.ObservableInt vmProgressVisibility = null;
        java.lang.String vmEmailGet = null;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        int vmFormVisibilityGet = 0;
        androidx.databinding.ObservableInt vmFormVisibility = null;
        hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassViewModel vm = mVm;
        int vmTextVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
        androidx.databinding.ObservableInt vmTextVisibility = null;

        // 0x3f covers all six flags, so the reads below are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is progressVisibility (0x1), vm (0x10) and full invalidation (0x20). A new vm
            // must rebind to its own progress field, not only react to changes in the old one.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.progressVisibility
                        vmProgressVisibility = vm.getProgressVisibility();
                    }
                    // Moves the slot 0 observer to the current field, so the previous vm's field
                    // no longer reaches this binding.
                    updateRegistration(0, vmProgressVisibility);


                    if (vmProgressVisibility != null) {
                        // read vm.progressVisibility.get()
                        vmProgressVisibilityGet = vmProgressVisibility.get();
                    }
            }
            // 0x38 is email (0x8), vm and full invalidation.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.getEmail();
                    }
                    updateRegistration(3, vmEmail);


                    if (vmEmail != null) {
                        // read vm.email.get()
                        vmEmailGet = vmEmail.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {



                    // One listener object is reused and pointed at the current vm. When vm is
                    // null, the local stays null and both actions lose their click handler.
                    if (vm != null) {

                        // read (vm::onClick)
                        vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            // 0x32 is formVisibility (0x2), vm and full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.formVisibility
                        vmFormVisibility = vm.getFormVisibility();
                    }
                    updateRegistration(1, vmFormVisibility);


                    if (vmFormVisibility != null) {
                        // read vm.formVisibility.get()
                        vmFormVisibilityGet = vmFormVisibility.get();
                    }
            }
            // 0x34 is textVisibility (0x4), vm and full invalidation.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.textVisibility
                        vmTextVisibility = vm.getTextVisibility();
                    }
                    updateRegistration(2, vmTextVisibility);


                    if (vmTextVisibility != null) {
                        // read vm.textVisibility.get()
                        vmTextVisibilityGet = vmTextVisibility.get();
                    }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both actions share one listener, and vm.onClick receives the clicked view as its
            // argument.
            this.doneAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.requestNewPassAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Pushes vm.email into the field. Typing flows back the other way through
            // emailInputAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, vmEmailGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // emailInputAttrChanged is a fixed field, so the watcher needs installing only on a
            // full invalidation, not on each vm change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The ObservableInt values are applied directly as visibility constants.
            this.mboundView1.setVisibility(vmFormVisibilityGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView4.setVisibility(vmTextVisibilityGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView6.setVisibility(vmProgressVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The vm that clicks are forwarded to. It is replaced whenever executeBindings runs with
         * the vm or full flag set and a vm present.
         */
        private hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassViewModel value) {
            this.value = value;
            // Returns null for a null vm, so the caller gets no listener rather than one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, together with the clicked view, to the current vm.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.progressVisibility
        flag 1 (0x2L): vm.formVisibility
        flag 2 (0x4L): vm.textVisibility
        flag 3 (0x8L): vm.email
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
