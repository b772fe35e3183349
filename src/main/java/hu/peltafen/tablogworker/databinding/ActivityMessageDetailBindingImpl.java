/*
 * Binds the message detail layout to a MessageDetailViewModel. Three ObservableInt fields drive
 * the visibility of the progress bar, the error label, and the message content with its header,
 * and the view model's onClick handles taps on the back button and the error label. Views are
 * resolved into a twelve-slot array and passed to the base class, except the progress bar, which
 * is kept here as mboundView2. setVm and observable changes set bits in mDirtyFlags and request a
 * rebind; executeBindings takes those bits under the lock and updates only the affected views.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hu.peltafen.tablogworker.R;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // View ids map to slots 6 to 11; slots 0 to 5 hold the tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolbar_bg, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.scrollview, 9);
        sViewsWithIds.put(R.id.message_date, 10);
        sViewsWithIds.put(R.id.message_time, 11);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ActivityMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields, local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.webkit.WebView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // The tagged views in slots 0 to 5 get their tags reset; the id-only views in slots 6 to
        // 11 are not touched.
        this.backAction.setTag(null);
        this.container.setTag(null);
        this.content.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.messageErrorLabel.setTag(null);
        this.messageHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is in every mask tested in executeBindings, so the first pass sets
                // the listeners and all three visibilities.
                mDirtyFlags = 0x10L;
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
        // Only id 6 is handled, the same id setVm passes to notifyPropertyChanged; other ids
        // return false.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.messagedetail.MessageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogworker.view.messagedetail.MessageDetailViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 3 appears in every mask, so a new or null view model refreshes the listeners and
            // all visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 progress, 1 error, 2 message
        // visibility; true marks the change as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmMessageVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProgressVisibility(androidx.databinding.ObservableInt VmProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmErrorVisibility(androidx.databinding.ObservableInt VmErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessageVisibility(androidx.databinding.ObservableInt VmMessageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock keeps a change made during this pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmProgressVisibility = null;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        int vmProgressVisibilityGet = 0;
        androidx.databinding.ObservableInt vmErrorVisibility = null;
        hu.peltafen.tablogworker.view.messagedetail.MessageDetailViewModel vm = mVm;
        androidx.databinding.ObservableInt vmMessageVisibility = null;
        int vmMessageVisibilityGet = 0;
        int vmErrorVisibilityGet = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is bits 0, 3 and 4. Example: a change of only errorVisibility leaves flags at
            // 0x2, and 0x2 & 0x19 is 0, so the progress bar is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                if (vm != null) {
                    // read vm.progressVisibility
                    vmProgressVisibility = vm.getProgressVisibility();
                }
                // Registration under id 0 is what routes later changes to
                // onChangeVmProgressVisibility; passing null when there is no view model drops the
                // previous observable.
                updateRegistration(0, vmProgressVisibility);


                if (vmProgressVisibility != null) {
                    // read vm.progressVisibility.get()
                    vmProgressVisibilityGet = vmProgressVisibility.get();
                }
            }


                // 0x18 is bits 3 and 4: the click listener depends only on the view model itself,
                // not on any observable.
                if ((dirtyFlags & 0x18L) != 0) {

                        // With a null view model the listener stays null, so both clickable views
                        // have their listeners removed further down.
                        if (vm != null) {

                            // read (vm)::onClick
                            vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                        }
                }
            // 0x1a is bits 1, 3 and 4, for the error label.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (vm != null) {
                    // read vm.errorVisibility
                    vmErrorVisibility = vm.getErrorVisibility();
                }
                updateRegistration(1, vmErrorVisibility);


                if (vmErrorVisibility != null) {
                    // read vm.errorVisibility.get()
                    vmErrorVisibilityGet = vmErrorVisibility.get();
                }
            }
            // 0x1c is bits 2, 3 and 4, for the message body and its header.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (vm != null) {
                    // read vm.messageVisibility
                    vmMessageVisibility = vm.getMessageVisibility();
                }
                updateRegistration(2, vmMessageVisibility);


                if (vmMessageVisibility != null) {
                    // read vm.messageVisibility.get()
                    vmMessageVisibilityGet = vmMessageVisibility.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The back button and the error label share one listener, and each passes the tapped
            // view on to the view model's onClick.
            this.backAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.messageErrorLabel.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The web view and the header take the same value, so they show and hide together.
            this.content.setVisibility(vmMessageVisibilityGet);
            this.messageHeader.setVisibility(vmMessageVisibilityGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the view model or its observable is null the value is still 0 and is passed on
            // as is.
            this.mboundView2.setVisibility(vmProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.messageErrorLabel.setVisibility(vmErrorVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogworker.view.messagedetail.MessageDetailViewModel value;
        /**
         * Returns null for a null view model, so the caller ends up with no listener; otherwise
         * returns this same instance with its target replaced.
         */
        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.messagedetail.MessageDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the view model last given to setValue.
            value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.progressVisibility
        flag 1 (0x2L): vm.errorVisibility
        flag 2 (0x4L): vm.messageVisibility
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
