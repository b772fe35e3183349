/*
 * Binds a profile screen layout to a ProfileViewModel held in mVm. It copies fifteen observable
 * view-model fields into text fields, visibilities and a shared click listener, and copies user
 * edits in nine text fields back into the matching view-model fields. Each observed field owns one
 * bit of mDirtyFlags; bit 15 stands for the view model itself and bit 16 for a full refresh.
 * Change callbacks and setVm only set bits and request a rebind, and executeBindings later takes
 * and clears those bits and touches only the views whose mask matches. The constructor ends with
 * invalidateAll, so the first pass registers every observer and installs the text watchers before
 * any edit can flow back.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

/**
 * Concrete binding for the profile layout. The view fields it assigns and the mVm field it reads
 * are inherited from ActivityProfileBinding, which the private constructor fills through super.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null as its include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to fixed slots 27 to 63 in the array mapBindings returns, so views
     * found only by id still land at known indices for the constructor's casts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Built once when the class loads and only filled here, so every instance shares the same
        // table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.toolbar_bg, 28);
        sViewsWithIds.put(R.id.toolbar_title, 29);
        sViewsWithIds.put(R.id.profile_image_container, 30);
        sViewsWithIds.put(R.id.profile_image_card, 31);
        sViewsWithIds.put(R.id.profile_image, 32);
        sViewsWithIds.put(R.id.profile_image_placeholder_camera_icon, 33);
        sViewsWithIds.put(R.id.first_name_container, 34);
        sViewsWithIds.put(R.id.last_name_container, 35);
        sViewsWithIds.put(R.id.phone_container, 36);
        sViewsWithIds.put(R.id.phone_number_input, 37);
        sViewsWithIds.put(R.id.position_container, 38);
        sViewsWithIds.put(R.id.parking_container, 39);
        sViewsWithIds.put(R.id.car_1_container, 40);
        sViewsWithIds.put(R.id.car_1_icon, 41);
        sViewsWithIds.put(R.id.car_2_container, 42);
        sViewsWithIds.put(R.id.car_2_icon, 43);
        sViewsWithIds.put(R.id.language_container, 44);
        sViewsWithIds.put(R.id.connect_calendar_action_bg, 45);
        sViewsWithIds.put(R.id.connect_calendar_label, 46);
        sViewsWithIds.put(R.id.select_calendar_action_bg, 47);
        sViewsWithIds.put(R.id.select_calendar_label, 48);
        sViewsWithIds.put(R.id.absence_action_bg, 49);
        sViewsWithIds.put(R.id.absence_action_over_bg, 50);
        sViewsWithIds.put(R.id.absence_action_icon, 51);
        sViewsWithIds.put(R.id.absence_label, 52);
        sViewsWithIds.put(R.id.emergency_action_bg, 53);
        sViewsWithIds.put(R.id.emergency_action_over_bg, 54);
        sViewsWithIds.put(R.id.emergency_label, 55);
        sViewsWithIds.put(R.id.notifications_action_bg, 56);
        sViewsWithIds.put(R.id.notifications_action_over_bg, 57);
        sViewsWithIds.put(R.id.notifications_action_icon, 58);
        sViewsWithIds.put(R.id.notifications_label, 59);
        sViewsWithIds.put(R.id.logout_action_bg, 60);
        sViewsWithIds.put(R.id.logout_action_icon, 61);
        sViewsWithIds.put(R.id.logout_label, 62);
        // The highest slot, 63, is why the public constructor asks mapBindings for 64 entries.
        sViewsWithIds.put(R.id.app_version_label, 63);
    }
    /**
     * Two-way listener for car1Input. The text watcher installed in executeBindings calls onChange
     * after an edit, and onChange writes the current text into vm.car1LicensePlate. It reads mVm
     * at call time, so after setVm it feeds the new view model without being reinstalled. Example:
     * typing ABC sets the field to ABC, the field notifies slot 2, bit 0x4 is set and a rebind
     * writes ABC back to the view, where setText finds equal text and leaves it alone.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener car1InputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.car1LicensePlate.get()
            //         is vm.car1LicensePlate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(car1Input);
            // vm
            hu.peltafen.tablogworker.view.profile.ProfileViewModel vm = mVm;
            // vm.car1LicensePlate
            androidx.databinding.ObservableField<java.lang.String> vmCar1LicensePlate = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.car1LicensePlate != null
            boolean vmCar1LicensePlateJavaLangObjectNull = false;



            // With a null view model or a null field the edit is dropped. The next rebind after
            // setVm then overwrites the view with the view model's value.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                // The getter is called again on every edit rather than cached in this binding.
                vmCar1LicensePlate = vm.getCar1LicensePlate();

                vmCar1LicensePlateJavaLangObjectNull = (vmCar1LicensePlate) != (null);
                if (vmCar1LicensePlateJavaLangObjectNull) {




                    // This set reaches onFieldChange through the slot 2 registration made in
                    // executeBindings, so only car1Input's text block runs on the next pass.
                    vmCar1LicensePlate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same shape as the car 1 listener, feeding car2Input's text into vm.car2LicensePlate. The
     * resulting notification arrives on slot 5 and sets bit 0x20.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener car2InputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.car2LicensePlate.get()
            //         is vm.car2LicensePlate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(car2Input);
            // vm
            hu.peltafen.tablogworker.view.profile.ProfileViewModel vm = mVm;
            // vm.car2LicensePlate
            androidx.databinding.ObservableField<java.lang.String> vmCar2LicensePlate = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.car2LicensePlate != null
            boolean vmCar2LicensePlateJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmCar2LicensePlate = vm.getCar2LicensePlate();

                vmCar2LicensePlateJavaLangObjectNull = (vmCar2LicensePlate) != (null);
                if (vmCar2LicensePlateJavaLangObjectNull) {




                    // Edits land here only after the watcher block of executeBindings has run at
                    // least once, because that is where this listener is attached to car2Input.
                    vmCar2LicensePlate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies firstNameInput's text into vm.firstName. The notification that follows comes in on
     * slot 0 and marks bit 0x1.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener firstNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.firstName.get()
            //         is vm.firstName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // vm.firstName
            androidx.databinding.ObservableField<java.lang.String> vmFirstName = null;
            // vm.firstName != null
            boolean vmFirstNameJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.profile.ProfileViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            // The locals above are declared in a different order from the car listeners, but the
            // checks run the same way: view model first, then the field.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmFirstName = vm.getFirstName();

                vmFirstNameJavaLangObjectNull = (vmFirstName) != (null);
                if (vmFirstNameJavaLangObjectNull) {




                    vmFirstName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies lastNameInput's text into vm.lastName. Its notification uses slot 12 and bit 0x1000,
     * which the 0x19000 mask in executeBindings picks up.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener lastNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lastName.get()
            //         is vm.lastName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // vm.lastName
            androidx.databinding.ObservableField<java.lang.String> vmLastName = null;
            // vm.lastName != null
            boolean vmLastNameJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.profile.ProfileViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmLastName = vm.getLastName();

                vmLastNameJavaLangObjectNull = (vmLastName) != (null);
                if (vmLastNameJavaLangObjectNull) {




                    vmLastName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies newPassAgainInput's text into vm.passAgain, notifying slot 13 and setting bit 0x2000.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener newPassAgainInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passAgain.get()
            //         is vm.passAgain.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassAgainInput);
            // vm.passAgain != null
            boolean vmPassAgainJavaLangObjectNull = false;
            // vm.passAgain
            androidx.databinding.ObservableField<java.lang.String> vmPassAgain = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.profile.ProfileViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmPassAgain = vm.getPassAgain();

                vmPassAgainJavaLangObjectNull = (vmPassAgain) != (null);
                if (vmPassAgainJavaLangObjectNull) {




                    vmPassAgain.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies newPassInput's text into vm.pass. The change returns through slot 10 as bit 0x400.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener newPassInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.pass.get()
            //         is vm.pass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(newPassInput);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.pass
            androidx.databinding.ObservableField<java.lang.String> vmPass = null;
            // vm.pass != null
            boolean vmPassJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.profile.ProfileViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmPass = vm.getPass();

                vmPassJavaLangObjectNull = (vmPass) != (null);
                if (vmPassJavaLangObjectNull) {




                    vmPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies oldPassInput's text into vm.oldPass. The change returns through slot 11 as bit 0x800.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener oldPassInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.oldPass.get()
            //         is vm.oldPass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(oldPassInput);
            // vm
            hu.peltafen.tablogworker.view.profile.ProfileViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.oldPass != null
            boolean vmOldPassJavaLangObjectNull = false;
            // vm.oldPass
            androidx.databinding.ObservableField<java.lang.String> vmOldPass = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmOldPass = vm.getOldPass();

                vmOldPassJavaLangObjectNull = (vmOldPass) != (null);
                if (vmOldPassJavaLangObjectNull) {




                    vmOldPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies phoneNumberCatcher's text into vm.phoneNumber through slot 14 and bit 0x4000. Unlike
     * the other listeners, it reads the text inside the set call, so the view is read only when
     * both null checks pass.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener phoneNumberCatcherandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneNumber.get()
            //         is vm.phoneNumber.set((java.lang.String) androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberCatcher))
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.phoneNumber != null
            boolean vmPhoneNumberJavaLangObjectNull = false;
            // vm.phoneNumber
            androidx.databinding.ObservableField<java.lang.String> vmPhoneNumber = null;
            // vm
            hu.peltafen.tablogworker.view.profile.ProfileViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmPhoneNumber = vm.getPhoneNumber();

                vmPhoneNumberJavaLangObjectNull = (vmPhoneNumber) != (null);
                if (vmPhoneNumberJavaLangObjectNull) {



                    // The text is fetched from the view at this point, after both checks, rather
                    // than up front.
                    vmPhoneNumber.set(((java.lang.String) (androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberCatcher))));
                }
            }
        }
    };
    /**
     * Copies positionInput's text into vm.position. The notification returns on slot 1 and sets
     * bit 0x2.
     */
    @Nullable
    private androidx.databinding.InverseBindingListener positionInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.position.get()
            //         is vm.position.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(positionInput);
            // vm
            hu.peltafen.tablogworker.view.profile.ProfileViewModel vm = mVm;
            // vm.position
            androidx.databinding.ObservableField<java.lang.String> vmPosition = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.position != null
            boolean vmPositionJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmPosition = vm.getPosition();

                vmPositionJavaLangObjectNull = (vmPosition) != (null);
                if (vmPositionJavaLangObjectNull) {




                    vmPosition.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Single click listener kept across rebinds. executeBindings creates it the first time a
     * non-null view model is bound and later repoints it with setValue, so the fourteen action
     * views share this one instance.
     */
    @Nullable
    private ActivityProfileBindingImpl.OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point used when the layout is inflated. mapBindings walks the root's views into a
     * 64-slot array, with slots 27 to 63 placed by sViewsWithIds. mDirtyFlags starts with every
     * bit set, but the invalidateAll call at the end of construction replaces that with 0x10000.
     */
    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 15 as the number of observable slots, which matches slots 0 to 14 used by
     * updateRegistration and onFieldChange. Each array entry is then cast to its widget type and
     * handed to the parent constructor in the order its parameters expect; an entry of another
     * type fails here with ClassCastException.
     */
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[54]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[37]
            , (android.widget.RelativeLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.ImageView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            );
        // Tags are cleared on container and on the 26 views that executeBindings writes text,
        // visibility or click listeners to.
        this.absenceAction.setTag(null);
        this.backAction.setTag(null);
        this.car1Input.setTag(null);
        this.car2Input.setTag(null);
        this.connectCalendarAction.setTag(null);
        this.container.setTag(null);
        this.deleteProfileImageAction.setTag(null);
        this.editAction.setTag(null);
        this.emergencyAction.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.logoutAction.setTag(null);
        this.newAgainPassVisibilityAction.setTag(null);
        this.newPassAgainContainer.setTag(null);
        this.newPassAgainInput.setTag(null);
        this.newPassContainer.setTag(null);
        this.newPassInput.setTag(null);
        this.newPassVisibilityAction.setTag(null);
        this.notificationsAction.setTag(null);
        this.oldPassContainer.setTag(null);
        this.oldPassInput.setTag(null);
        this.oldPassVisibilityAction.setTag(null);
        this.phoneNumberCatcher.setTag(null);
        this.positionInput.setTag(null);
        this.profileImageAction.setTag(null);
        this.saveAction.setTag(null);
        this.selectCalendarAction.setTag(null);
        // Tags the root with this binding, so the data binding library can find the binding again
        // from the root view.
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass. Until that pass runs, no
        // observable is registered and the text fields have no watchers.
        invalidateAll();
    }

    /**
     * Forces every block of executeBindings to run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Only bit 16 stays set, but every mask in
                // executeBindings includes 0x10000, so all reads and writes still run, and this
                // bit alone also triggers the text-watcher setup.
                mDirtyFlags = 0x10000L;
        }
        // Runs outside the lock and asks the library to schedule executeBindings rather than
        // binding inline.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains: from construction until the first pass clears the
     * flags, and again after any field change or setVm until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the change callbacks and setVm use to set bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 6, the same id setVm announces through notifyPropertyChanged. Any
     * other id leaves the binding untouched and returns false. An object that is not a
     * ProfileViewModel passed with id 6 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before taking the lock, then sets bit 15 (0x8000). Every mask in
     * executeBindings except the watcher block's 0x10000 includes 0x8000, so the next pass
     * re-reads and re-registers all fifteen fields and repoints the click listener. A null view
     * model unregisters every field, clears the click listeners, leaves texts null and sets each
     * driven visibility to 0, which Android treats as View.VISIBLE.
     */
    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.profile.ProfileViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that variable 6 was replaced.
        notifyPropertyChanged(6);
        // Schedules the pass that consumes bit 0x8000.
        super.requestRebind();
    }

    /**
     * Receives notifications from the observables registered in executeBindings. localFieldId is
     * the slot given to updateRegistration, and each case casts the object to the type registered
     * in that slot. Slots here must stay in step with the updateRegistration calls, or a
     * notification would be cast to the wrong type or mark the wrong bit. Returning true makes the
     * library schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPosition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCar1LicensePlate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmNotificationBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmEditProfileBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmCar2LicensePlate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmWorklogModuleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmSaveBtnVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmProfileImageDeleteVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmPasswordVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeVmPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeVmOldPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmPassAgain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeVmPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot asks for no rebind.
        return false;
    }
    /**
     * fieldId 0 is the library's id for a change to the whole object, which ObservableField.set
     * reports. Only that id sets bit 0x1; any other property id returns false and causes no
     * rebind.
     */
    private boolean onChangeVmFirstName(androidx.databinding.ObservableField<java.lang.String> VmFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which refreshes positionInput's text and nothing else.
     */
    private boolean onChangeVmPosition(androidx.databinding.ObservableField<java.lang.String> VmPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which refreshes car1Input's text.
     */
    private boolean onChangeVmCar1LicensePlate(androidx.databinding.ObservableField<java.lang.String> VmCar1LicensePlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which refreshes the visibility of four action views.
     */
    private boolean onChangeVmNotificationBtnVisibility(androidx.databinding.ObservableInt VmNotificationBtnVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which refreshes editAction's visibility.
     */
    private boolean onChangeVmEditProfileBtnVisibility(androidx.databinding.ObservableInt VmEditProfileBtnVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which refreshes car2Input's text.
     */
    private boolean onChangeVmCar2LicensePlate(androidx.databinding.ObservableField<java.lang.String> VmCar2LicensePlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which refreshes absenceAction's visibility.
     */
    private boolean onChangeVmWorklogModuleVisibility(androidx.databinding.ObservableInt VmWorklogModuleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which refreshes the visibility of five save and password views.
     */
    private boolean onChangeVmSaveBtnVisibility(androidx.databinding.ObservableInt VmSaveBtnVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, which refreshes deleteProfileImageAction's visibility.
     */
    private boolean onChangeVmProfileImageDeleteVisibility(androidx.databinding.ObservableInt VmProfileImageDeleteVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, which refreshes the visibility of two password containers.
     */
    private boolean onChangeVmPasswordVisibility(androidx.databinding.ObservableInt VmPasswordVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which refreshes newPassInput's text.
     */
    private boolean onChangeVmPass(androidx.databinding.ObservableField<java.lang.String> VmPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, which refreshes oldPassInput's text.
     */
    private boolean onChangeVmOldPass(androidx.databinding.ObservableField<java.lang.String> VmOldPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000, which refreshes lastNameInput's text.
     */
    private boolean onChangeVmLastName(androidx.databinding.ObservableField<java.lang.String> VmLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, which refreshes newPassAgainInput's text.
     */
    private boolean onChangeVmPassAgain(androidx.databinding.ObservableField<java.lang.String> VmPassAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000, which refreshes phoneNumberCatcher's text.
     */
    private boolean onChangeVmPhoneNumber(androidx.databinding.ObservableField<java.lang.String> VmPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one batched update. All reads go into locals first and all view writes come after. Each
     * group is guarded by a mask made of its own bit, 0x8000 and 0x10000, so a change to one field
     * touches only its own views, while a new view model or a full refresh touches them all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so a change that lands while views
            // are being written sets fresh bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Values default to null for text and 0 for visibility; these defaults are what gets
        // written when the view model or a field is missing.
        java.lang.String vmFirstNameGet = null;
        hu.peltafen.tablogworker.view.profile.ProfileViewModel vm = mVm;
        java.lang.String vmCar1LicensePlateGet = null;
        androidx.databinding.ObservableInt vmNotificationBtnVisibility = null;
        int vmNotificationBtnVisibilityGet = 0;
        androidx.databinding.ObservableInt vmEditProfileBtnVisibility = null;
        int vmEditProfileBtnVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmPosition = null;
        androidx.databinding.ObservableField<java.lang.String> vmCar1LicensePlate = null;
        androidx.databinding.ObservableInt vmWorklogModuleVisibility = null;
        int vmWorklogModuleVisibilityGet = 0;
        int vmSaveBtnVisibilityGet = 0;
        androidx.databinding.ObservableInt vmSaveBtnVisibility = null;
        int vmProfileImageDeleteVisibilityGet = 0;
        java.lang.String vmPositionGet = null;
        androidx.databinding.ObservableInt vmProfileImageDeleteVisibility = null;
        int vmPasswordVisibilityGet = 0;
        androidx.databinding.ObservableInt vmPasswordVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmFirstName = null;
        androidx.databinding.ObservableField<java.lang.String> vmCar2LicensePlate = null;
        androidx.databinding.ObservableField<java.lang.String> vmLastName = null;
        androidx.databinding.ObservableField<java.lang.String> vmPass = null;
        java.lang.String vmCar2LicensePlateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmOldPass = null;
        java.lang.String vmPhoneNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmPassAgain = null;
        androidx.databinding.ObservableField<java.lang.String> vmPhoneNumber = null;
        java.lang.String vmPassGet = null;
        java.lang.String vmLastNameGet = null;
        java.lang.String vmPassAgainGet = null;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        java.lang.String vmOldPassGet = null;

        // 0x1ffff covers bits 0 to 16; with no dirty bit the whole read phase is skipped.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // Worked example: a firstName change alone sets 0x1, and 0x1 & 0x18001 is nonzero, so
            // this block runs, while 0x1 & 0x18002 is zero and position is not read. A setVm
            // (0x8000) or invalidateAll (0x10000) matches every block like this one.
            if ((dirtyFlags & 0x18001L) != 0) {

                    if (vm != null) {
                        // read vm.firstName
                        vmFirstName = vm.getFirstName();
                    }
                    // Registers this binding as observer of the field under slot 0 and drops
                    // whatever was registered there before. A null field just empties the slot, so
                    // after a view-model swap the old field no longer triggers rebinds.
                    updateRegistration(0, vmFirstName);


                    // With no view model the value stays null, and the setText call further down
                    // clears the text.
                    if (vmFirstName != null) {
                        // read vm.firstName.get()
                        vmFirstNameGet = vmFirstName.get();
                    }
            }
            if ((dirtyFlags & 0x18002L) != 0) {

                    if (vm != null) {
                        // read vm.position
                        vmPosition = vm.getPosition();
                    }
                    updateRegistration(1, vmPosition);


                    if (vmPosition != null) {
                        // read vm.position.get()
                        vmPositionGet = vmPosition.get();
                    }
            }
            if ((dirtyFlags & 0x18004L) != 0) {

                    if (vm != null) {
                        // read vm.car1LicensePlate
                        vmCar1LicensePlate = vm.getCar1LicensePlate();
                    }
                    updateRegistration(2, vmCar1LicensePlate);


                    if (vmCar1LicensePlate != null) {
                        // read vm.car1LicensePlate.get()
                        vmCar1LicensePlateGet = vmCar1LicensePlate.get();
                    }
            }
            // When the view model or field is missing, the ObservableInt value stays 0, which is
            // View.VISIBLE, so the four views it drives are shown.
            if ((dirtyFlags & 0x18008L) != 0) {

                    if (vm != null) {
                        // read vm.notificationBtnVisibility
                        vmNotificationBtnVisibility = vm.getNotificationBtnVisibility();
                    }
                    updateRegistration(3, vmNotificationBtnVisibility);


                    if (vmNotificationBtnVisibility != null) {
                        // read vm.notificationBtnVisibility.get()
                        vmNotificationBtnVisibilityGet = vmNotificationBtnVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18010L) != 0) {

                    if (vm != null) {
                        // read vm.editProfileBtnVisibility
                        vmEditProfileBtnVisibility = vm.getEditProfileBtnVisibility();
                    }
                    updateRegistration(4, vmEditProfileBtnVisibility);


                    if (vmEditProfileBtnVisibility != null) {
                        // read vm.editProfileBtnVisibility.get()
                        vmEditProfileBtnVisibilityGet = vmEditProfileBtnVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18020L) != 0) {

                    if (vm != null) {
                        // read vm.car2LicensePlate
                        vmCar2LicensePlate = vm.getCar2LicensePlate();
                    }
                    updateRegistration(5, vmCar2LicensePlate);


                    if (vmCar2LicensePlate != null) {
                        // read vm.car2LicensePlate.get()
                        vmCar2LicensePlateGet = vmCar2LicensePlate.get();
                    }
            }
            if ((dirtyFlags & 0x18040L) != 0) {

                    if (vm != null) {
                        // read vm.worklogModuleVisibility
                        vmWorklogModuleVisibility = vm.getWorklogModuleVisibility();
                    }
                    // Registering under slot 6 links this field to
                    // onChangeVmWorklogModuleVisibility and bit 0x40.
                    updateRegistration(6, vmWorklogModuleVisibility);


                    if (vmWorklogModuleVisibility != null) {
                        // read vm.worklogModuleVisibility.get()
                        vmWorklogModuleVisibilityGet = vmWorklogModuleVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18080L) != 0) {

                    if (vm != null) {
                        // read vm.saveBtnVisibility
                        vmSaveBtnVisibility = vm.getSaveBtnVisibility();
                    }
                    updateRegistration(7, vmSaveBtnVisibility);


                    if (vmSaveBtnVisibility != null) {
                        // read vm.saveBtnVisibility.get()
                        vmSaveBtnVisibilityGet = vmSaveBtnVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18100L) != 0) {

                    if (vm != null) {
                        // read vm.profileImageDeleteVisibility
                        vmProfileImageDeleteVisibility = vm.getProfileImageDeleteVisibility();
                    }
                    // Slot 8 must match the case in onFieldChange that casts to ObservableInt.
                    updateRegistration(8, vmProfileImageDeleteVisibility);


                    if (vmProfileImageDeleteVisibility != null) {
                        // read vm.profileImageDeleteVisibility.get()
                        vmProfileImageDeleteVisibilityGet = vmProfileImageDeleteVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18200L) != 0) {

                    if (vm != null) {
                        // read vm.passwordVisibility
                        vmPasswordVisibility = vm.getPasswordVisibility();
                    }
                    // Registering under slot 9 ties the two password containers' visibility to
                    // later changes of this field.
                    updateRegistration(9, vmPasswordVisibility);


                    if (vmPasswordVisibility != null) {
                        // read vm.passwordVisibility.get()
                        vmPasswordVisibilityGet = vmPasswordVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x18400L) != 0) {

                    if (vm != null) {
                        // read vm.pass
                        vmPass = vm.getPass();
                    }
                    updateRegistration(10, vmPass);


                    if (vmPass != null) {
                        // read vm.pass.get()
                        vmPassGet = vmPass.get();
                    }
            }
            if ((dirtyFlags & 0x18800L) != 0) {

                    if (vm != null) {
                        // read vm.oldPass
                        vmOldPass = vm.getOldPass();
                    }
                    updateRegistration(11, vmOldPass);


                    if (vmOldPass != null) {
                        // read vm.oldPass.get()
                        vmOldPassGet = vmOldPass.get();
                    }
            }
            // The listener depends only on the view model, so its mask is 0x18000 with no field
            // bit. For a non-null model, setValue repoints the cached instance and returns it. For
            // a null model this block is skipped, the local stays null and the listeners are
            // cleared below.
            if ((dirtyFlags & 0x18000L) != 0) {
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new ActivityProfileBindingImpl.OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            // 0x19000 is 0x10000 | 0x8000 | 0x1000; lastName is handled after the listener block
            // but follows the same pattern.
            if ((dirtyFlags & 0x19000L) != 0) {

                    if (vm != null) {
                        // read vm.lastName
                        vmLastName = vm.getLastName();
                    }
                    updateRegistration(12, vmLastName);


                    if (vmLastName != null) {
                        // read vm.lastName.get()
                        vmLastNameGet = vmLastName.get();
                    }
            }
            // 0x1a000 is 0x10000 | 0x8000 | 0x2000.
            if ((dirtyFlags & 0x1a000L) != 0) {

                    if (vm != null) {
                        // read vm.passAgain
                        vmPassAgain = vm.getPassAgain();
                    }
                    updateRegistration(13, vmPassAgain);


                    if (vmPassAgain != null) {
                        // read vm.passAgain.get()
                        vmPassAgainGet = vmPassAgain.get();
                    }
            }
            // 0x1c000 is 0x10000 | 0x8000 | 0x4000.
            if ((dirtyFlags & 0x1c000L) != 0) {

                    if (vm != null) {
                        // read vm.phoneNumber
                        vmPhoneNumber = vm.getPhoneNumber();
                    }
                    updateRegistration(14, vmPhoneNumber);


                    if (vmPhoneNumber != null) {
                        // read vm.phoneNumber.get()
                        vmPhoneNumberGet = vmPhoneNumber.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x18000L) != 0) {

            // Fourteen action views share one listener, and each tap passes the tapped View to
            // vm.onClick. A null local here removes the listener from all of them.
            this.absenceAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.backAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.connectCalendarAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.deleteProfileImageAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.editAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.emergencyAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.logoutAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.newAgainPassVisibilityAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.newPassVisibilityAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.notificationsAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.oldPassVisibilityAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.profileImageAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.saveAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.selectCalendarAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x18040L) != 0) {

            // absenceAction follows worklogModuleVisibility rather than the visibility shared by
            // the other actions.
            this.absenceAction.setVisibility(vmWorklogModuleVisibilityGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // The adapter leaves the view alone when the new text equals what it shows. That
            // equality check stops an edit pushed back from the view model from retriggering the
            // watcher in a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.car1Input, vmCar1LicensePlateGet);
        }
        // Watchers are attached only on a full refresh; setVm does not reattach them, because the
        // listeners read mVm themselves when they fire. The three nulls leave the inverse listener
        // as the only callback, and the adapter replaces any watcher it attached earlier rather
        // than adding a second one.
        if ((dirtyFlags & 0x10000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.car1Input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, car1InputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.car2Input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, car2InputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassAgainInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPassAgainInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.newPassInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPassInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.oldPassInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPassInputandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumberCatcher, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberCatcherandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.positionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, positionInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            // car2Input is refreshed on its own bit 0x20, independently of car1Input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.car2Input, vmCar2LicensePlateGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // One visibility value drives four actions: connect calendar, emergency, logout and
            // select calendar. notificationsAction is not among them and keeps whatever visibility
            // the layout gives it.
            this.connectCalendarAction.setVisibility(vmNotificationBtnVisibilityGet);
            this.emergencyAction.setVisibility(vmNotificationBtnVisibilityGet);
            this.logoutAction.setVisibility(vmNotificationBtnVisibilityGet);
            this.selectCalendarAction.setVisibility(vmNotificationBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // Shows or hides the delete-image action independently of profileImageAction, which
            // only receives the click listener.
            this.deleteProfileImageAction.setVisibility(vmProfileImageDeleteVisibilityGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // editAction's visibility comes from its own field on bit 0x10.
            this.editAction.setVisibility(vmEditProfileBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // A null value from a missing view model empties firstNameInput.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, vmFirstNameGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            // lastNameInput is refreshed on bit 0x1000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, vmLastNameGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // saveBtnVisibility drives five views: the save action, the new-password container and
            // all three password visibility toggles.
            this.newAgainPassVisibilityAction.setVisibility(vmSaveBtnVisibilityGet);
            this.newPassContainer.setVisibility(vmSaveBtnVisibilityGet);
            this.newPassVisibilityAction.setVisibility(vmSaveBtnVisibilityGet);
            this.oldPassVisibilityAction.setVisibility(vmSaveBtnVisibilityGet);
            this.saveAction.setVisibility(vmSaveBtnVisibilityGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // passwordVisibility drives the old-password and repeat containers. The new-password
            // container follows saveBtnVisibility above instead.
            this.newPassAgainContainer.setVisibility(vmPasswordVisibilityGet);
            this.oldPassContainer.setVisibility(vmPasswordVisibilityGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // Writes back vm.passAgain; an edit that already updated the field finds equal text
            // and causes no change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassAgainInput, vmPassAgainGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {

            // Writes vm.pass into newPassInput on bit 0x400.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newPassInput, vmPassGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // Writes vm.oldPass into oldPassInput on bit 0x800.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oldPassInput, vmOldPassGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // Writes vm.phoneNumber into phoneNumberCatcher on bit 0x4000.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberCatcher, vmPhoneNumberGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // Writes vm.position into positionInput on bit 0x2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionInput, vmPositionGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that taps are forwarded to. Every view holding this instance shares it,
         * so setValue retargets all of them at once.
         */
        private hu.peltafen.tablogworker.view.profile.ProfileViewModel value;
        /**
         * Returns null for a null model, so callers install no listener rather than one with
         * nothing to forward to; otherwise it returns this instance.
         */
        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.profile.ProfileViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the tapped view unchanged to ProfileViewModel.onClick.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.firstName
        flag 1 (0x2L): vm.position
        flag 2 (0x4L): vm.car1LicensePlate
        flag 3 (0x8L): vm.notificationBtnVisibility
        flag 4 (0x10L): vm.editProfileBtnVisibility
        flag 5 (0x20L): vm.car2LicensePlate
        flag 6 (0x40L): vm.worklogModuleVisibility
        flag 7 (0x80L): vm.saveBtnVisibility
        flag 8 (0x100L): vm.profileImageDeleteVisibility
        flag 9 (0x200L): vm.passwordVisibility
        flag 10 (0x400L): vm.pass
        flag 11 (0x800L): vm.oldPass
        flag 12 (0x1000L): vm.lastName
        flag 13 (0x2000L): vm.passAgain
        flag 14 (0x4000L): vm.phoneNumber
        flag 15 (0x8000L): vm
        flag 16 (0x10000L): null
    flag mapping end*/
}
