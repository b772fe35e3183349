/*
 * Binds the add-guest screen to an AddGuestViewModel: four ObservableField<String> values
 * (company, last name, first name, email) are shown two-way in four edit texts, and the view
 * model's onClick is attached to the back and save views. A bit mask, mDirtyFlags, records what
 * has to be refreshed. setVm, invalidateAll and the field-change callbacks set bits and request a
 * rebind. executeBindings then takes and clears the mask under the lock, reads only the affected
 * values, moves the field observers, and pushes the values into the views. User edits flow back
 * the other way through the four inverse listeners, which write the new text into the view model's
 * fields.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.addguest.AddGuestViewModel;

public class ActivityAddGuestBindingImpl extends ActivityAddGuestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding expression to slots 7 to 15 of the 16-slot
     * array built by mapBindings. Slots 0 to 6 hold the tagged views whose tags the constructor
     * clears: 0 container, 1 back, 2 last name, 3 first name, 4 email, 5 company and 6 save.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_bg, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.last_name_container, 10);
        sViewsWithIds.put(R.id.first_name_container, 11);
        sViewsWithIds.put(R.id.email_container, 12);
        sViewsWithIds.put(R.id.company_container, 13);
        sViewsWithIds.put(R.id.save_action_bg, 14);
        sViewsWithIds.put(R.id.company_label, 15);
    }
    // listeners
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener companyInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on every text change in companyInput and copies the current text into vm.company.
        // If the view model or its company field is null, the edit is dropped. Setting the field
        // notifies its observer, which sets bit 0x1, so a later pass writes the same text back to
        // the view.
        @Override
        public void onChange() {
            // Inverse of vm.company.get()
            //         is vm.company.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(companyInput);
            // vm.company
            ObservableField<String> vmCompany = null;
            // vm
            AddGuestViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.company != null
            boolean vmCompanyJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCompany = vm.getCompany();

                vmCompanyJavaLangObjectNull = (vmCompany) != (null);
                if (vmCompanyJavaLangObjectNull) {




                    vmCompany.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener emailInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back as for company, but from emailInput into vm.email; the echo comes back
        // through bit 0x8.
        @Override
        public void onChange() {
            // Inverse of vm.email.get()
            //         is vm.email.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailInput);
            // vm.email
            ObservableField<String> vmEmail = null;
            // vm
            AddGuestViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.email != null
            boolean vmEmailJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmEmail = vm.getEmail();

                vmEmailJavaLangObjectNull = (vmEmail) != (null);
                if (vmEmailJavaLangObjectNull) {




                    vmEmail.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener firstNameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back, from firstNameInput into vm.firstName; the echo comes back through bit
        // 0x4.
        @Override
        public void onChange() {
            // Inverse of vm.firstName.get()
            //         is vm.firstName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);
            // vm.firstName
            ObservableField<String> vmFirstName = null;
            // vm
            AddGuestViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.firstName != null
            boolean vmFirstNameJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFirstName = vm.getFirstName();

                vmFirstNameJavaLangObjectNull = (vmFirstName) != (null);
                if (vmFirstNameJavaLangObjectNull) {




                    vmFirstName.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener lastNameInputandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back, from lastNameInput into vm.lastName; the echo comes back through bit
        // 0x2.
        @Override
        public void onChange() {
            // Inverse of vm.lastName.get()
            //         is vm.lastName.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);
            // vm
            AddGuestViewModel vm = mVm;
            // vm.lastName
            ObservableField<String> vmLastName = null;
            // vm.lastName != null
            boolean vmLastNameJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLastName = vm.getLastName();

                vmLastNameJavaLangObjectNull = (vmLastName) != (null);
                if (vmLastNameJavaLangObjectNull) {




                    vmLastName.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits follow the flag mapping at the end of the class, and every access is guarded by
     * synchronized(this). The initial -1 is replaced by 0x20 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills a 16-element array, indexed as described at
     * sViewsWithIds.
     */
    public ActivityAddGuestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityAddGuestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields tracked through updateRegistration, ids 0 to 3.
        // The array slots are cast and passed in the order the parent constructor takes them.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
                , (android.widget.RelativeLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (android.widget.RelativeLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
        // Clears the binding tags that mapBindings used to find these seven views.
        this.backAction.setTag(null);
        this.companyInput.setTag(null);
        this.container.setTag(null);
        this.emailInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.saveAction.setTag(null);
        setRootTag(root);
        // The first pass therefore runs with only the full-refresh bit set, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. This loses nothing, because 0x20 is part of each mask
            // tested in executeBindings (0x31, 0x30, 0x32, 0x34, 0x38 and 0x20), so every branch
            // runs.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setVm, field change or invalidation until executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id this binding uses for the vm variable, the same one passed to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.addguest.AddGuestViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.addguest.AddGuestViewModel Vm) {
        // Bit 0x10 is in masks 0x31, 0x30, 0x32, 0x34 and 0x38. A new view model therefore rereads
        // all four fields and the click listener, but does not reattach the text watchers, which
        // need 0x20.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 company, 1 lastName, 2 firstName,
        // 3 email. Returning true marks that a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeVmCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmCompany(androidx.databinding.ObservableField<java.lang.String> vmCompany, int fieldId) {
        // ObservableField.set reports a whole-object change with field id 0. Any other id is
        // ignored and does not mark the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmLastName(androidx.databinding.ObservableField<java.lang.String> vmLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmFirstName(androidx.databinding.ObservableField<java.lang.String> vmFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmEmail(androidx.databinding.ObservableField<java.lang.String> vmEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask in one locked step means a change that arrives while
        // binding runs sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String vmCompanyGet = null;
        java.lang.String vmLastNameGet = null;
        java.lang.String vmFirstNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCompany = null;
        java.lang.String vmEmailGet = null;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmLastName = null;
        androidx.databinding.ObservableField<java.lang.String> vmFirstName = null;
        androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
        hu.peltafen.tablogworker.view.addguest.AddGuestViewModel vm = mVm;

        // 0x3f covers all six flags, so with no bits set nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: company.set("Acme") sets only 0x1. Here 0x1 & 0x31 is nonzero, while 0x30,
            // 0x32, 0x34 and 0x38 each give 0, so only companyInput is refreshed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.company
                        vmCompany = vm.getCompany();
                    }
                // Called even with null, so when the view model changes the observer moves off the
                // old ObservableField, or is dropped if there is none.
                updateRegistration(0, vmCompany);


                if (vmCompany != null) {
                    // read vm.company.get()
                    vmCompanyGet = vmCompany.get();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {



                    // One listener instance is reused across passes and only retargeted. setValue
                    // returns null for a null view model, so both views then lose their click
                    // handler.
                    if (vm != null) {
                        // read vm::onClick
                        vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.lastName
                        vmLastName = vm.getLastName();
                    }
                updateRegistration(1, vmLastName);


                if (vmLastName != null) {
                    // read vm.lastName.get()
                    vmLastNameGet = vmLastName.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.firstName
                        vmFirstName = vm.getFirstName();
                    }
                updateRegistration(2, vmFirstName);


                if (vmFirstName != null) {
                    // read vm.firstName.get()
                    vmFirstNameGet = vmFirstName.get();
                }
            }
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
        }
        // This runs only when the view model or the full-refresh bit changed; a text change never
        // touches the click listeners.
        if ((dirtyFlags & 0x30L) != 0) {
            this.backAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.saveAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The library's setText adapter leaves the view alone when the text already matches,
            // which stops the inverse listener's write-back from bouncing between view and field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyInput, vmCompanyGet);
        }
        // The watchers are attached only on a full refresh. Each listener reads mVm when an edit
        // happens, so swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyInputandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, vmEmailGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, vmFirstNameGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, vmLastNameGet);
        }
    }

    /**
     * Forwards clicks to the view model currently held in value.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private hu.peltafen.tablogworker.view.addguest.AddGuestViewModel value;

        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.addguest.AddGuestViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings clear the click listeners.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reached only while attached, and the instance is attached only after setValue
            // received a non-null view model.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.company
        flag 1 (0x2L): vm.lastName
        flag 2 (0x4L): vm.firstName
        flag 3 (0x8L): vm.email
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
