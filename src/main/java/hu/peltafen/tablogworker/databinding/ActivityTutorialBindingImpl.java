/*
 * Connects the tutorial layout to a TutorialViewModel and routes clicks on the back, previous and
 * next actions to it. setVm stores the model, sets dirty bit 0x1, notifies observers of property 6
 * and requests a rebind. executeBindings then builds or reuses one OnClickListenerImpl pointed at
 * the model and attaches it to all three views. The pager is only looked up by id and gets no
 * binding.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

/**
 * Binds the tutorial screen to a TutorialViewModel: the back, previous and next actions share one
 * click listener that calls vm.onClick. Dirty bits: 0x1 vm, 0x2 full refresh.
 */
public class ActivityTutorialBindingImpl extends ActivityTutorialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the pager has an id entry; the three actions carry binding tags and are found that
        // way, landing in slots 1 to 3.
        sViewsWithIds.put(R.id.tutorial_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ActivityTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the three tagged actions and the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Back (1), next (3), previous (2), pager (4): the base's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Clears the binding tags that located these views during mapBindings.
        this.backAction.setTag(null);
        this.nextAction.setTag(null);
        this.previousAction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces the click listeners to be set on the first rebind even if setVm is
                // never called; they are then null.
                mDirtyFlags = 0x2L;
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
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.tutorial.TutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.tutorial.TutorialViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding hear about the vm change before the rebind runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        hu.peltafen.tablogworker.view.tutorial.TutorialViewModel vm = mVm;

        // Mask 0x3 covers both bits, a new vm or a full refresh. Example: right after construction
        // the flags are 0x2 and vm is null, so the block runs but leaves the listener null.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a vm, the cached listener is created once and reused; setValue points it at
                // the current model and returns it, so the same instance goes to all three views.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.backAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            // All three actions share one listener, so vm.onClick receives the clicked view as its
            // argument.
            this.nextAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.previousAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue sets it before the listener is
         * attached.
         */
        private hu.peltafen.tablogworker.view.tutorial.TutorialViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.tutorial.TutorialViewModel value) {
            this.value = value;
            // Returning null for a null model means the views get no listener rather than one that
            // would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue returns null
            // otherwise.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
