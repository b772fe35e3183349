/*
 * Binds the profile setup screen to a ProfileSetupViewModel in both directions. Eight
 * ObservableField<String> values from the view model fill eight text inputs, and each input's
 * edits go back through its own InverseBindingListener. One shared click listener forwards taps on
 * six action views to the view model's onClick. All pending work is kept in the long bit set
 * mDirtyFlags: setVm, invalidateAll and the onChange* handlers set bits under a lock, and
 * executeBindings takes and clears them. It then reads only the fields whose bits are set,
 * re-registers for their changes and pushes the values to the views. Bit 9 is set only by
 * invalidateAll and drives the first full pass, including attaching the text watchers.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

/**
 * Holds the view references found in the inflated layout and keeps them in step with the view
 * model in mVm. setVm assigns mVm, and every inverse listener and executeBindings reads it.
 */
public class ActivityProfileSetupBindingImpl extends ActivityProfileSetupBinding  {

    /**
     * The layout has no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots in the bindings array.
     * Slots 15 to 38 are filled this way, while slots 0 to 14 hold the root container and the
     * fourteen views that take part in binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each put pairs one R.id with one slot, and the slot numbers must match the casts in the
        // private constructor. For example, slot 29 is cast to the ConstraintLayout passed first
        // to the superclass; moving a number here without changing the cast breaks that pairing.
        sViewsWithIds.put(R.id.title_container, 15);
        sViewsWithIds.put(R.id.profile_image_card, 16);
        sViewsWithIds.put(R.id.profile_image, 17);
        sViewsWithIds.put(R.id.profile_image_placeholder_camera_icon, 18);
        sViewsWithIds.put(R.id.profile_setup_title, 19);
        sViewsWithIds.put(R.id.profile_setup_subtitle, 20);
        sViewsWithIds.put(R.id.first_name_container, 21);
        sViewsWithIds.put(R.id.last_name_container, 22);
        sViewsWithIds.put(R.id.phone_container, 23);
        sViewsWithIds.put(R.id.phone_number_catcher, 24);
        sViewsWithIds.put(R.id.position_container, 25);
        sViewsWithIds.put(R.id.pass_container, 26);
        sViewsWithIds.put(R.id.pass_again_container, 27);
        sViewsWithIds.put(R.id.parking_container, 28);
        sViewsWithIds.put(R.id.car_1_container, 29);
        sViewsWithIds.put(R.id.car_1_icon, 30);
        sViewsWithIds.put(R.id.car_2_container, 31);
        sViewsWithIds.put(R.id.car_2_icon, 32);
        sViewsWithIds.put(R.id.connect_calendar_action_bg, 33);
        sViewsWithIds.put(R.id.connect_calendar_label, 34);
        sViewsWithIds.put(R.id.select_calendar_action_bg, 35);
        sViewsWithIds.put(R.id.select_calendar_label, 36);
        sViewsWithIds.put(R.id.save_action_bg, 37);
        sViewsWithIds.put(R.id.save_label, 38);
    }
    // variables
    private OnClickListenerImpl mVmOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener car1InputTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs when car1Input's text changes. It reads the current text as a String and writes it
        // into vm.car1LicensePlate. If mVm or that field is null, the edit is dropped and the view
        // model is left unchanged.
        @Override
        public void onChange() {
            // Inverse of vm.car1LicensePlate.get()
            //         is vm.car1LicensePlate.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(car1Input);
            // localize variables for thread safety
            // vm.car1LicensePlate
            androidx.databinding.ObservableField<java.lang.String> vmCar1LicensePlate = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.car1LicensePlate != null
            boolean vmCar1LicensePlateJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel vm = mVm;



            // The null checks run on the local copy, so the field lookup and the write use the
            // same view model object even if setVm replaces mVm meanwhile.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmCar1LicensePlate = vm.getCar1LicensePlate();

                vmCar1LicensePlateJavaLangObjectNull = (vmCar1LicensePlate) != (null);
                if (vmCar1LicensePlateJavaLangObjectNull) {




                    // Setting the field notifies its observers, including this binding through
                    // onChangeVmCar1LicensePlate. That sets bit 0x8, and the next executeBindings
                    // writes the same text back to car1Input.
                    vmCar1LicensePlate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern as car1InputTextListener, but it moves car2Input's text into
     * vm.car2LicensePlate, whose changes come back as bit 0x20.
     */
    private androidx.databinding.InverseBindingListener car2InputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.car2LicensePlate.get()
            //         is vm.car2LicensePlate.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(car2Input);
            // localize variables for thread safety
            // vm.car2LicensePlate != null
            boolean vmCar2LicensePlateJavaLangObjectNull = false;
            // vm.car2LicensePlate
            androidx.databinding.ObservableField<java.lang.String> vmCar2LicensePlate = null;
            // vm
            hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmCar2LicensePlate = vm.getCar2LicensePlate();

                vmCar2LicensePlateJavaLangObjectNull = (vmCar2LicensePlate) != (null);
                if (vmCar2LicensePlateJavaLangObjectNull) {




                    vmCar2LicensePlate.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Moves firstNameInput's text into vm.firstName when mVm and the field are non-null; the echo
     * arrives as bit 0x1.
     */
    private androidx.databinding.InverseBindingListener firstNameInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.firstName.get()
            //         is vm.firstName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameInput);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel vm = mVm;
            // vm.firstName != null
            boolean vmFirstNameJavaLangObjectNull = false;
            // vm.firstName
            androidx.databinding.ObservableField<java.lang.String> vmFirstName = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmFirstName = vm.getFirstName();

                vmFirstNameJavaLangObjectNull = (vmFirstName) != (null);
                if (vmFirstNameJavaLangObjectNull) {




                    vmFirstName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Moves lastNameInput's text into vm.lastName when mVm and the field are non-null; the echo
     * arrives as bit 0x10.
     */
    private androidx.databinding.InverseBindingListener lastNameInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.lastName.get()
            //         is vm.lastName.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(lastNameInput);
            // localize variables for thread safety
            // vm.lastName
            androidx.databinding.ObservableField<java.lang.String> vmLastName = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel vm = mVm;
            // vm.lastName != null
            boolean vmLastNameJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmLastName = vm.getLastName();

                vmLastNameJavaLangObjectNull = (vmLastName) != (null);
                if (vmLastNameJavaLangObjectNull) {




                    vmLastName.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Moves passAgainInput's text into vm.passAgain when mVm and the field are non-null; the echo
     * arrives as bit 0x40.
     */
    private androidx.databinding.InverseBindingListener passAgainInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.passAgain.get()
            //         is vm.passAgain.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passAgainInput);
            // localize variables for thread safety
            // vm.passAgain != null
            boolean vmPassAgainJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel vm = mVm;
            // vm.passAgain
            androidx.databinding.ObservableField<java.lang.String> vmPassAgain = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmPassAgain = vm.getPassAgain();

                vmPassAgainJavaLangObjectNull = (vmPassAgain) != (null);
                if (vmPassAgainJavaLangObjectNull) {




                    vmPassAgain.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Moves passInput's text into vm.pass when mVm and the field are non-null; the echo arrives as
     * bit 0x2.
     */
    private androidx.databinding.InverseBindingListener passInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.pass.get()
            //         is vm.pass.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passInput);
            // localize variables for thread safety
            // vm.pass
            androidx.databinding.ObservableField<java.lang.String> vmPass = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel vm = mVm;
            // vm.pass != null
            boolean vmPassJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmPass = vm.getPass();

                vmPassJavaLangObjectNull = (vmPass) != (null);
                if (vmPassJavaLangObjectNull) {




                    vmPass.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Moves phoneNumberInput's text into vm.phoneNumber when mVm and the field are non-null; the
     * echo arrives as bit 0x80.
     */
    private androidx.databinding.InverseBindingListener phoneNumberInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneNumber.get()
            //         is vm.phoneNumber.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneNumberInput);
            // localize variables for thread safety
            // vm.phoneNumber
            androidx.databinding.ObservableField<java.lang.String> vmPhoneNumber = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel vm = mVm;
            // vm.phoneNumber != null
            boolean vmPhoneNumberJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmPhoneNumber = vm.getPhoneNumber();

                vmPhoneNumberJavaLangObjectNull = (vmPhoneNumber) != (null);
                if (vmPhoneNumberJavaLangObjectNull) {




                    vmPhoneNumber.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Moves positionInput's text into vm.position when mVm and the field are non-null; the echo
     * arrives as bit 0x4.
     */
    private androidx.databinding.InverseBindingListener positionInputTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.position.get()
            //         is vm.position.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(positionInput);
            // localize variables for thread safety
            // vm.position
            androidx.databinding.ObservableField<java.lang.String> vmPosition = null;
            // vm
            hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.position != null
            boolean vmPositionJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {



                vmPosition = vm.getPosition();

                vmPositionJavaLangObjectNull = (vmPosition) != (null);
                if (vmPositionJavaLangObjectNull) {




                    vmPosition.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Bits 0 to 9 follow the flag mapping at the end of the class. The starting value sets every
     * bit, but the constructor's invalidateAll call replaces it with 0x200 before any binding pass
     * is requested here.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree under root and fills a 39-slot array. Bound views are
     * found by their tags, and the views listed in sViewsWithIds by their ids. The filled array
     * then goes to the private constructor.
     */
    public ActivityProfileSetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityProfileSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots this binding can register, matching localFieldId
        // 0 to 7 in onFieldChange and updateRegistration. Each cast picks a view out of its slot;
        // if the layout puts a view of another type in a slot, the cast throws ClassCastException.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (android.widget.LinearLayout) bindings[15]
            );
        // The bound views were located through their tags; once the references are captured, the
        // tags are cleared.
        this.car1Input.setTag(null);
        this.car2Input.setTag(null);
        this.connectCalendarAction.setTag(null);
        this.container.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null  );
        this.passAgainInput.setTag(null);
        this.passAgainVisibilityAction.setTag(null);
        this.passInput.setTag(null);
        this.passVisibilityAction.setTag(null);
        this.phoneNumberInput.setTag(null);
        this.positionInput.setTag(null);
        this.profileImageAction.setTag(null);
        this.saveAction.setTag(null);
        this.selectCalendarAction.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full pass. Without it the inputs would stay empty, no click
        // listeners would be set and no text watchers would be attached.
        invalidateAll();
    }

    /**
     * Marks only bit 9 (0x200). Every mask tested in executeBindings includes 0x200, for example
     * 0x301 = 0x200 | 0x100 | 0x1. So this one bit makes the next pass read every field and set up
     * all views, listeners and watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits, which loses nothing because 0x200
                // already selects every branch. The lock guards mDirtyFlags against the change
                // handlers and executeBindings, and the rebind request is made outside the lock.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is waiting for executeBindings, for example after setVm
     * sets 0x100 and before the pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The bits are read under the same lock that guards every write to them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variableId 6, the id this binding uses for vm and the same one setVm notifies.
     * For any other id nothing is stored and false is returned, so the caller knows the variable
     * was not handled. An object of another type passed with id 6 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and marks bit 8 (0x100). That bit is part of every vm-related
     * mask, so the next pass re-reads all eight fields and the click listener from the new object
     * and moves the field registrations to it. With a null Vm, the registrations are dropped, the
     * inputs receive null text and the action views lose their click listener.
     */
    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The |= keeps any field bits already waiting, so those changes are not lost.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that property 6 changed, then asks for a rebind so the
        // new bit is applied.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when one of the registered ObservableFields reports a change. localFieldId is the
     * slot it was registered under in executeBindings: 0 firstName, 1 pass, 2 position, 3
     * car1LicensePlate, 4 lastName, 5 car2LicensePlate, 6 passAgain, 7 phoneNumber. Returning true
     * makes the base class schedule a rebind; an unknown slot returns false and nothing happens.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmFirstName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmPosition((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmCar1LicensePlate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmLastName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCar2LicensePlate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmPassAgain((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0. Only fieldId 0, the id an ObservableField reports when set, marks bit 0x1
     * and returns true; any other id is ignored and returns false.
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
     * Same check for slot 1; it marks 0x2 so the next pass re-reads vm.pass.
     */
    private boolean onChangeVmPass(androidx.databinding.ObservableField<java.lang.String> VmPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same check for slot 2; it marks 0x4 so the next pass re-reads vm.position.
     */
    private boolean onChangeVmPosition(androidx.databinding.ObservableField<java.lang.String> VmPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same check for slot 3; it marks 0x8 so the next pass re-reads vm.car1LicensePlate.
     */
    private boolean onChangeVmCar1LicensePlate(androidx.databinding.ObservableField<java.lang.String> VmCar1LicensePlate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same check for slot 4; it marks 0x10 so the next pass re-reads vm.lastName.
     */
    private boolean onChangeVmLastName(androidx.databinding.ObservableField<java.lang.String> VmLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same check for slot 5; it marks 0x20 so the next pass re-reads vm.car2LicensePlate.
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
     * Same check for slot 6; it marks 0x40 so the next pass re-reads vm.passAgain.
     */
    private boolean onChangeVmPassAgain(androidx.databinding.ObservableField<java.lang.String> VmPassAgain, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same check for slot 7; it marks 0x80 so the next pass re-reads vm.phoneNumber.
     */
    private boolean onChangeVmPhoneNumber(androidx.databinding.ObservableField<java.lang.String> VmPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on each rebind in two phases. First, for each set bit, it reads the field object from
     * vm, re-registers it and takes its current value. Then it writes those values and the click
     * listener into the views. A value stays null when vm or its field is null, so the matching
     * view gets null text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the pending bits and clears them in one locked step. A change reported during this
        // pass therefore sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.firstName
        androidx.databinding.ObservableField<java.lang.String> vmFirstName = null;
        // vm.pass
        androidx.databinding.ObservableField<java.lang.String> vmPass = null;
        // vm.position
        androidx.databinding.ObservableField<java.lang.String> vmPosition = null;
        // vm.car1LicensePlate.get()
        java.lang.String vmCar1LicensePlateGet = null;
        // vm.car1LicensePlate
        androidx.databinding.ObservableField<java.lang.String> vmCar1LicensePlate = null;
        // vm::onClick
        android.view.View.OnClickListener vmOnClickListener = null;
        // vm.lastName
        androidx.databinding.ObservableField<java.lang.String> vmLastName = null;
        // vm.car2LicensePlate.get()
        java.lang.String vmCar2LicensePlateGet = null;
        // vm.position.get()
        java.lang.String vmPositionGet = null;
        // vm.phoneNumber.get()
        java.lang.String vmPhoneNumberGet = null;
        // vm
        hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel vm = mVm;
        // vm.car2LicensePlate
        androidx.databinding.ObservableField<java.lang.String> vmCar2LicensePlate = null;
        // vm.passAgain.get()
        java.lang.String vmPassAgainGet = null;
        // vm.phoneNumber
        androidx.databinding.ObservableField<java.lang.String> vmPhoneNumber = null;
        // vm.firstName.get()
        java.lang.String vmFirstNameGet = null;
        // vm.lastName.get()
        java.lang.String vmLastNameGet = null;
        // vm.pass.get()
        java.lang.String vmPassGet = null;
        // vm.passAgain
        androidx.databinding.ObservableField<java.lang.String> vmPassAgain = null;

        // 0x3ff covers all ten bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // When the user edits only the first name, only 0x1 is set. This block runs, and every
            // other field block is skipped because 0x1 is in none of their masks. After setVm or
            // invalidateAll, every block runs.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vm != null) {
                        // read vm.firstName
                        vmFirstName = vm.getFirstName();
                    }
                    // Registers slot 0 for the current field object, replacing any earlier one, or
                    // drops the registration when the field is null. Doing this on each read keeps
                    // the binding listening to the field of the current vm and not to one from a
                    // replaced view model.
                    updateRegistration(0, vmFirstName);


                    // A null field leaves the value null, which the write phase passes on to
                    // firstNameInput.
                    if (vmFirstName != null) {
                        // read vm.firstName.get()
                        vmFirstNameGet = vmFirstName.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vm != null) {
                        // read vm.pass
                        vmPass = vm.getPass();
                    }
                    updateRegistration(1, vmPass);


                    if (vmPass != null) {
                        // read vm.pass.get()
                        vmPassGet = vmPass.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (vm != null) {
                        // read vm.position
                        vmPosition = vm.getPosition();
                    }
                    updateRegistration(2, vmPosition);


                    if (vmPosition != null) {
                        // read vm.position.get()
                        vmPositionGet = vmPosition.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (vm != null) {
                        // read vm.car1LicensePlate
                        vmCar1LicensePlate = vm.getCar1LicensePlate();
                    }
                    updateRegistration(3, vmCar1LicensePlate);


                    if (vmCar1LicensePlate != null) {
                        // read vm.car1LicensePlate.get()
                        vmCar1LicensePlateGet = vmCar1LicensePlate.get();
                    }
            }
            // The click listener depends only on vm itself, so it has no field bit. It is rebuilt
            // only when bit 8 or bit 9 is set.
            if ((dirtyFlags & 0x300L) != 0) {

                    if (vm != null) {


                        // A single OnClickListenerImpl is created once and reused for every later
                        // vm; only its target changes.
                        if (mVmOnClickListener == null) {
                            mVmOnClickListener = new OnClickListenerImpl();
                        }
                        // When vm is null this branch is skipped, vmOnClickListener stays null,
                        // and the six action views below are given no listener.
                        vmOnClickListener = mVmOnClickListener.setValue(vm);
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (vm != null) {
                        // read vm.lastName
                        vmLastName = vm.getLastName();
                    }
                    updateRegistration(4, vmLastName);


                    if (vmLastName != null) {
                        // read vm.lastName.get()
                        vmLastNameGet = vmLastName.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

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
            if ((dirtyFlags & 0x340L) != 0) {

                    if (vm != null) {
                        // read vm.passAgain
                        vmPassAgain = vm.getPassAgain();
                    }
                    updateRegistration(6, vmPassAgain);


                    if (vmPassAgain != null) {
                        // read vm.passAgain.get()
                        vmPassAgainGet = vmPassAgain.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (vm != null) {
                        // read vm.phoneNumber
                        vmPhoneNumber = vm.getPhoneNumber();
                    }
                    updateRegistration(7, vmPhoneNumber);


                    if (vmPhoneNumber != null) {
                        // read vm.phoneNumber.get()
                        vmPhoneNumberGet = vmPhoneNumber.get();
                    }
            }
        }
        // All writes happen after all reads. TextViewBindingAdapter.setText leaves the view alone
        // when the text is already equal. So text the user typed, which comes back through the
        // field, does not reset the input or start another round trip.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.car1Input, vmCar1LicensePlateGet);
        }
        // Text watchers are attached only on the first pass (bit 9). The last argument of each
        // call is the InverseBindingListener notified on text changes. From then on, every edit in
        // these eight inputs flows back into the view model.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(car1Input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, car1InputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(car2Input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, car2InputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(firstNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(lastNameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passAgainInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passAgainInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(passInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(phoneNumberInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberInputTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(positionInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, positionInputTextListener);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.car2Input, vmCar2LicensePlateGet);
        }
        // All six action views share one listener. The view model's onClick receives the tapped
        // view and must tell the actions apart from that argument.
        if ((dirtyFlags & 0x300L) != 0) {

            this.connectCalendarAction.setOnClickListener(vmOnClickListener);
            this.passAgainVisibilityAction.setOnClickListener(vmOnClickListener);
            this.passVisibilityAction.setOnClickListener(vmOnClickListener);
            this.profileImageAction.setOnClickListener(vmOnClickListener);
            this.saveAction.setOnClickListener(vmOnClickListener);
            this.selectCalendarAction.setOnClickListener(vmOnClickListener);
        }
        // The remaining writes follow the same rule: each input is updated only when its own field
        // bit, bit 8 or bit 9 is set.
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameInput, vmFirstNameGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameInput, vmLastNameGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passAgainInput, vmPassAgainGet);
        }
        // Example: vm.pass.set runs, bit 0x2 is set, and only this block and the read at mask
        // 0x302 run for the password input.
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passInput, vmPassGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberInput, vmPhoneNumberGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionInput, vmPositionGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The view model that taps are forwarded to; executeBindings sets it through setValue.
         */
        private hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel value;
        /**
         * Retargets this listener and returns it, or returns null when value is null. The result
         * can therefore go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the stored view model's onClick.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.firstName
        flag 1 (0x2L): vm.pass
        flag 2 (0x4L): vm.position
        flag 3 (0x8L): vm.car1LicensePlate
        flag 4 (0x10L): vm.lastName
        flag 5 (0x20L): vm.car2LicensePlate
        flag 6 (0x40L): vm.passAgain
        flag 7 (0x80L): vm.phoneNumber
        flag 8 (0x100L): vm
        flag 9 (0x200L): null
    flag mapping end*/
}
