/*
 * Keeps the colleagues screen's views in step with a ColleaguesViewModel by reading its observable
 * fields into visibility, text and click handling. All state lives in one long of dirty bits: bits
 * 0–5 stand for the six observable fields, bit 6 for the model itself and bit 7 for a full
 * invalidate. setVm and the field-change callbacks only set bits and ask for a rebind.
 * executeBindings later takes and clears the bits, re-reads only the affected fields, re-registers
 * listeners on them and pushes the values to the views, so replacing the model or calling
 * invalidateAll refreshes everything.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class ActivityColleaguesBindingImpl extends ActivityColleaguesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.search_container, 9);
        sViewsWithIds.put(R.id.search_icon, 10);
        sViewsWithIds.put(R.id.search_input, 11);
        sViewsWithIds.put(R.id.colleagues_recyclerview, 12);
        sViewsWithIds.put(R.id.gradient, 13);
    }
    /**
     * Progress bar reachable only through this field (slot 6); its visibility follows
     * networkStateProgressVisibility.
     */
    @Nullable
    private final android.widget.ProgressBar mboundView6;
    /**
     * Created on the first pass that has a non-null model and reused after that; later passes only
     * change the model it points at.
     */
    @Nullable
    private OnClickListenerImpl mVmOnClickListener;

    public ActivityColleaguesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0–13, the highest index used by either the bound views or
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityColleaguesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots this binding listens to, matching
        // updateRegistration ids 0–5 and the localFieldId cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags that mapBindings used to find these views are cleared once the views are held
        // in fields.
        this.backAction.setTag(null);
        this.colleagueFilter.setTag(null);
        this.container.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.networkStateContainer.setTag(null);
        this.networkStateLabel.setTag(null);
        this.noColleaguesLabel.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run by this point, and invalidateAll replaces
        // its all-ones value with bit 7 alone. Every mask in executeBindings includes 0x80, so the
        // first pass still binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 7 already matches every branch mask, so
                // earlier bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a rebind was requested but executeBindings has
            // not yet consumed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id setVm announces through
        // notifyPropertyChanged. Any other id returns false so the caller can tell the value was
        // not applied.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.colleagues.ColleaguesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.colleagues.ColleaguesViewModel Vm) {
        this.mVm = Vm;
        // Bit 6 appears in every branch mask of executeBindings, so each field is re-read from the
        // new model and its listener re-registered.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, from 0 for
        // noColleaguesVisibility to 5 for networkStateProgressVisibility. Returning true tells the
        // base class a rebind is needed, and false drops the event.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNoColleaguesVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmNetworkStateLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmToolbarTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSelectorModeVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmNetworkStateVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmNetworkStateProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNoColleaguesVisibility(androidx.databinding.ObservableInt VmNoColleaguesVisibility, int fieldId) {
        // Only fieldId 0, a change of the observable's whole value, sets bit 0; any other property
        // id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives only the network label branch and its setText.
     */
    private boolean onChangeVmNetworkStateLabel(androidx.databinding.ObservableField<java.lang.String> VmNetworkStateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives only the toolbar title branch and its setText.
     */
    private boolean onChangeVmToolbarTitle(androidx.databinding.ObservableField<java.lang.String> VmToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives only the colleagueFilter visibility branch.
     */
    private boolean onChangeVmSelectorModeVisibility(androidx.databinding.ObservableInt VmSelectorModeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 drives only the networkStateContainer visibility branch.
     */
    private boolean onChangeVmNetworkStateVisibility(androidx.databinding.ObservableInt VmNetworkStateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 drives only the progress bar visibility branch.
     */
    private boolean onChangeVmNetworkStateProgressVisibility(androidx.databinding.ObservableInt VmNetworkStateProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change that arrives while the views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when the model or a field is null: visibility 0
        // and null text.
        androidx.databinding.ObservableInt vmNoColleaguesVisibility = null;
        java.lang.String vmNetworkStateLabelGet = null;
        int vmNetworkStateVisibilityGet = 0;
        androidx.databinding.ObservableInt vmSelectorModeVisibility = null;
        hu.peltafen.tablogworker.view.colleagues.ColleaguesViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmNetworkStateLabel = null;
        androidx.databinding.ObservableField<java.lang.String> vmToolbarTitle = null;
        int vmSelectorModeVisibilityGet = 0;
        java.lang.String vmToolbarTitleGet = null;
        int vmNetworkStateProgressVisibilityGet = 0;
        androidx.databinding.ObservableInt vmNetworkStateVisibility = null;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt vmNetworkStateProgressVisibility = null;
        int vmNoColleaguesVisibilityGet = 0;

        // 0xff covers all eight bits; with no bit set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0, 6 and 7: the field is re-read if it changed, the model was replaced
            // or all was invalidated. For example, flags 0x1 match only this mask among the field
            // branches (0x1 & 0xc2 is 0), so only noColleaguesLabel is updated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.noColleaguesVisibility
                        vmNoColleaguesVisibility = vm.getNoColleaguesVisibility();
                    }
                    // Runs even when the model is null, so slot 0 listens to the current
                    // observable, or to nothing. The field of a replaced model then no longer
                    // triggers rebinds.
                    updateRegistration(0, vmNoColleaguesVisibility);


                    if (vmNoColleaguesVisibility != null) {
                        // read vm.noColleaguesVisibility.get()
                        vmNoColleaguesVisibilityGet = vmNoColleaguesVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.networkStateLabel
                        vmNetworkStateLabel = vm.getNetworkStateLabel();
                    }
                    updateRegistration(1, vmNetworkStateLabel);


                    if (vmNetworkStateLabel != null) {
                        // read vm.networkStateLabel.get()
                        vmNetworkStateLabelGet = vmNetworkStateLabel.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.toolbarTitle
                        vmToolbarTitle = vm.getToolbarTitle();
                    }
                    updateRegistration(2, vmToolbarTitle);


                    if (vmToolbarTitle != null) {
                        // read vm.toolbarTitle.get()
                        vmToolbarTitleGet = vmToolbarTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.selectorModeVisibility
                        vmSelectorModeVisibility = vm.getSelectorModeVisibility();
                    }
                    updateRegistration(3, vmSelectorModeVisibility);


                    if (vmSelectorModeVisibility != null) {
                        // read vm.selectorModeVisibility.get()
                        vmSelectorModeVisibilityGet = vmSelectorModeVisibility.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.networkStateVisibility
                        vmNetworkStateVisibility = vm.getNetworkStateVisibility();
                    }
                    updateRegistration(4, vmNetworkStateVisibility);


                    if (vmNetworkStateVisibility != null) {
                        // read vm.networkStateVisibility.get()
                        vmNetworkStateVisibilityGet = vmNetworkStateVisibility.get();
                    }
            }
            // Uses bits 6 and 7 only, because the listener depends on the model object and on no
            // observable field.
            if ((dirtyFlags & 0xc0L) != 0) {


                // With a null model the local stays null, and both clickable views get their
                // listeners cleared below.
                if (vm != null) {
                    // read (vm)::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickListener == null) ? (mVmOnClickListener = new OnClickListenerImpl()) : mVmOnClickListener).setValue(vm));
                }
            }
            // 0xe0 is bit 5, 6 and 7, the progress bar's own field plus model and invalidate.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.networkStateProgressVisibility
                        vmNetworkStateProgressVisibility = vm.getNetworkStateProgressVisibility();
                    }
                    updateRegistration(5, vmNetworkStateProgressVisibility);


                    if (vmNetworkStateProgressVisibility != null) {
                        // read vm.networkStateProgressVisibility.get()
                        vmNetworkStateProgressVisibilityGet = vmNetworkStateProgressVisibility.get();
                    }
            }
        }
        // backAction and colleagueFilter share one listener that passes each click, with the
        // clicked view, to the model's onClick.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.backAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.colleagueFilter.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // colleagueFilter takes its listener and its visibility under separate masks, so a
            // visibility change leaves the listener alone.
            this.colleagueFilter.setVisibility(vmSelectorModeVisibilityGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView6.setVisibility(vmNetworkStateProgressVisibilityGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.networkStateContainer.setVisibility(vmNetworkStateVisibilityGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.networkStateLabel, vmNetworkStateLabelGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.noColleaguesLabel.setVisibility(vmNoColleaguesVisibilityGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, vmToolbarTitleGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are passed to; each setValue replaces it.
         */
        private hu.peltafen.tablogworker.view.colleagues.ColleaguesViewModel value;
        /**
         * Returns this for a non-null model and null otherwise, so the caller installs no listener
         * when there is no model.
         */
        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.colleagues.ColleaguesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the model unchanged.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.noColleaguesVisibility
        flag 1 (0x2L): vm.networkStateLabel
        flag 2 (0x4L): vm.toolbarTitle
        flag 3 (0x8L): vm.selectorModeVisibility
        flag 4 (0x10L): vm.networkStateVisibility
        flag 5 (0x20L): vm.networkStateProgressVisibility
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
