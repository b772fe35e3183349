/*
 * Binds the login layout to a LoginViewModel in both directions. The model's email and pass fields
 * are pushed into the two edit texts, and typing in those edit texts is written back into the
 * fields. The three action views share one click listener that forwards to the model. Each change
 * only records a bit in mDirtyFlags (0x1 pass field, 0x2 email field, 0x4 new model, 0x8 full
 * refresh) and requests a rebind. executeBindings later applies just the view updates whose bits
 * are set.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.login.LoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 5 are not listed here;
        // those are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_reg_main_bg, 6);
        sViewsWithIds.put(R.id.hint_label, 7);
        sViewsWithIds.put(R.id.app_reg_input_container_bg, 8);
        sViewsWithIds.put(R.id.email_container, 9);
        sViewsWithIds.put(R.id.email_icon, 10);
        sViewsWithIds.put(R.id.pass_container, 11);
        sViewsWithIds.put(R.id.pass_icon, 12);
        sViewsWithIds.put(R.id.forgotten_pass_label, 13);
        sViewsWithIds.put(R.id.login_label, 14);
        sViewsWithIds.put(R.id.app_version_label, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl vmOnClickListener;
    /**
     * Runs when the email edit text changes: reads its text as a String and stores it in the
     * model's email field. It does nothing when no model is set or the model returns a null field.
     * Setting the field fires onChangeVmEmail, so the value also comes back through
     * executeBindings.
     */
    private androidx.databinding.InverseBindingListener loginEmailInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginEmailInput);
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            hu.peltafen.tablogworker.view.login.LoginViewModel loginViewModel = mVm;
            // viewModel.getEmail()
            androidx.databinding.ObservableField<java.lang.String> viewModelEmail = null;
            // viewModel
            hu.peltafen.tablogworker.view.login.LoginViewModel viewModel = mVm;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                viewModelEmail = viewModel.getEmail();

                boolean viewModelEmailJavaLangObjectNull = false;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the email listener, but for the password edit text and the model's pass
     * field; with a null model or a null field the typed value is dropped.
     */
    private androidx.databinding.InverseBindingListener loginPassInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(loginPassInput);
            // localize variables for thread safety
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel
            hu.peltafen.tablogworker.view.login.LoginViewModel loginViewModel = mVm;
            // viewModel.getPass()
            androidx.databinding.ObservableField<java.lang.String> viewModelPass = null;
            // viewModel
            hu.peltafen.tablogworker.view.login.LoginViewModel viewModel = mVm;



            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {




                viewModelPass = viewModel.getPass();

                boolean viewModelPassJavaLangObjectNull = false;

                viewModelPassJavaLangObjectNull = (viewModelPass) != (null);
                if (viewModelPassJavaLangObjectNull) {




                    viewModelPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: slot 0 is the root, and 1 to 15 are the child
        // views, matching the highest index, 15, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding watches. Slot 0 is the pass field and
        // slot 1 the email field, the same ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            );
        // Tags on the bound views are cleared once their slots have been resolved.
        this.forgottenPassAction.setTag(null);
        this.loginAction.setTag(null);
        this.loginEmailInput.setTag(null);
        this.loginPassInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passVisibilityAction.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to set every view, including attaching the text
        // watchers, which only the 0x8 bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x8 matches every mask in executeBindings,
                // so other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true before the constructor's invalidateAll runs, since the flags start at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 6 is the same property id setVm passes to notifyPropertyChanged; any other id is
            // reported as not handled by returning false.
            case 6 :
                setVm((hu.peltafen.tablogworker.view.login.LoginViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.login.LoginViewModel vm) {
        // The model is stored before the bit is set, so a rebind that sees 0x4 also sees the new
        // model. Example: with only 0x4 set, the 0xc, 0xd and 0xe masks all match, so the click
        // listener and both texts are refreshed, while the 0x8-only text watchers are left alone.
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the pass field and 1 the
        // email field; other slots are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPass(androidx.databinding.ObservableField<java.lang.String> ViewModelPass, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change that ObservableField.set reports; returning
            // true tells the caller to schedule a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmEmail(androidx.databinding.ObservableField<java.lang.String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change marked while views are being
        // updated lands in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmPassGet = null;
        java.lang.String vmEmailGet = null;
        android.view.View.OnClickListener androidDatabindingVmNullVmOnClickLoginViewModelOnClickAndroidViewViewJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.String> vmPass = null;
        androidx.databinding.ObservableField<java.lang.String> vmEmail = null;
        // Read once, so every step below uses the same model even if setVm runs in the meantime.
        hu.peltafen.tablogworker.view.login.LoginViewModel vm = mVm;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc means a new model or a full refresh, and either one rebuilds the click listener.
            // With no model the listener stays null, which removes the listeners from all three
            // views.
            if (((dirtyFlags & 0xcL) != 0)) {

                    if (vm != null) {
                        // read vm == null ? null : vm::onClick
                        androidDatabindingVmNullVmOnClickLoginViewModelOnClickAndroidViewViewJavaLangObjectNull = (((vmOnClickListener == null) ? (vmOnClickListener = new OnClickListenerImpl()) : vmOnClickListener).setValue(vm));
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {


                    if (vm != null) {
                        // read vm.pass
                        vmPass = vm.getPass();
                    }
                    // Moves the slot 0 registration onto the current pass field, so later set
                    // calls on it reach onChangeVmPass; this runs even when vmPass is null.
                    updateRegistration(0, vmPass);


                    if (vmPass != null) {
                        // read vm.pass.get()
                        vmPassGet = vmPass.get();
                    }
            }
            if (((dirtyFlags & 0xeL) != 0)) {


                    if (vm != null) {
                        // read vm.email
                        vmEmail = vm.getEmail();
                    }
                    // Same as for the pass field, using slot 1 and onChangeVmEmail.
                    updateRegistration(1, vmEmail);


                    if (vmEmail != null) {
                        // read vm.email.get()
                        vmEmailGet = vmEmail.get();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.forgottenPassAction.setOnClickListener(androidDatabindingVmNullVmOnClickLoginViewModelOnClickAndroidViewViewJavaLangObjectNull);
            this.loginAction.setOnClickListener(androidDatabindingVmNullVmOnClickLoginViewModelOnClickAndroidViewViewJavaLangObjectNull);
            this.passVisibilityAction.setOnClickListener(androidDatabindingVmNullVmOnClickLoginViewModelOnClickAndroidViewViewJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEmailInput, vmEmailGet);
        }
        // Only a full refresh attaches the watchers. The listener objects never change, so a new
        // model does not need them re-attached.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEmailInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEmailInputListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginPassInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginPassInputListener);
        }
        // Example: a password change alone sets 0x1. 0x1 & 0xd is non-zero while 0x1 & 0xc and 0x1
        // & 0xe are zero, so only this text is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginPassInput, vmPassGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogworker.view.login.LoginViewModel value;
        /**
         * Returns null when the model is null, so callers install no listener at all rather than
         * one that would call through a null model.
         */
        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.login.LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // All three action views share this listener, so the model's onClick receives the
            // clicked view to tell them apart.
            this.value.onClick(arg0); 
        }
    }
}
