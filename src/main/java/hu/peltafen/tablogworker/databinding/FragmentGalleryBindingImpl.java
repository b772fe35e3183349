/*
 * Binds the gallery fragment layout to a GalleryViewModel. The constructor resolves nine views
 * from the root into the base class fields. The framework later calls executeBindings to copy view
 * model state into two of those views. The bits in mDirtyFlags record what changed: 0x1 when the
 * observed overlay visibility ObservableInt fires, 0x2 when setVm stores a view model, and 0x4
 * from invalidateAll. executeBindings takes and clears those bits under the object lock. It then
 * updates the overlay's visibility and the settings action's click listener, depending on which
 * bits were set.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class FragmentGalleryBindingImpl extends FragmentGalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout IDs to slots in the bindings array. Slots 0 to 2 are not listed here; they
        // belong to the container, the overlay and the settings action, the three views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_bg, 3);
        sViewsWithIds.put(R.id.gallery_recyclerview, 4);
        sViewsWithIds.put(R.id.permission_lock_overlay_bg, 5);
        sViewsWithIds.put(R.id.permission_text, 6);
        sViewsWithIds.put(R.id.permission_settings_action_bg, 7);
        sViewsWithIds.put(R.id.permission_settings_action_label, 8);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    /**
     * Starting at -1 sets every bit, so the object counts as fully dirty until invalidateAll
     * narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, matching slots 0 through 8 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, id 0, which updateRegistration and onFieldChange
        // both use for the overlay visibility.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        this.container.setTag(null);
        this.permissionLockOverlay.setTag(null);
        this.permissionSettingsAction.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets both the overlay visibility and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 meets both masks used in executeBindings (0x4 & 0x7 and 0x4 & 0x6 are
                // nonzero), so a full invalidation refreshes both views.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id accepted for the view model; any other id leaves state unchanged and returns
        // false.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.media.gallery.GalleryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogworker.view.media.gallery.GalleryViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 also meets both masks, so a new view model refreshes the listener and re-reads
            // the observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the ObservableInt registered by updateRegistration in executeBindings;
                // changes from any other slot are ignored.
                return onChangeVmPermissionLockOverlayVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPermissionLockOverlayVisibility(androidx.databinding.ObservableInt VmPermissionLockOverlayVisibility, int fieldId) {
        // Only fieldId 0 marks the overlay dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change that arrives during this
            // pass sets fresh bits and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmPermissionLockOverlayVisibility = null;
        hu.peltafen.tablogworker.view.media.gallery.GalleryViewModel vm = mVm;
        int vmPermissionLockOverlayVisibilityGet = 0;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // An observable-only change (dirtyFlags 0x1) gives 0x1 & 0x6 = 0, so the listener is
            // neither rebuilt nor reapplied.
            if ((dirtyFlags & 0x6L) != 0) {
                if (vm != null) {
                    // read vm::onClick
                    if (mVmOnClickAndroidViewViewOnClickListener == null) {
                        // One listener object is created lazily and reused, with only its target
                        // view model swapped.
                        mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    vmOnClickAndroidViewViewOnClickListener = mVmOnClickAndroidViewViewOnClickListener.setValue(vm);
                }
            }


                if (vm != null) {
                    // read vm::permissionLockOverlayVisibility
                    vmPermissionLockOverlayVisibility = vm.getPermissionLockOverlayVisibility();
                }
                // The registration is updated even when vm is null, which passes null and drops
                // the listener on the previous observable.
                updateRegistration(0, vmPermissionLockOverlayVisibility);


                if (vmPermissionLockOverlayVisibility != null) {
                    // read vm::permissionLockOverlayVisibility.get()
                    vmPermissionLockOverlayVisibilityGet = vmPermissionLockOverlayVisibility.get();
                }
        }
        if ((0x7L & dirtyFlags) != 0) {

            this.permissionLockOverlay.setVisibility(vmPermissionLockOverlayVisibilityGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the listener is null, so the settings action has no click
            // handler.
            this.permissionSettingsAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogworker.view.media.gallery.GalleryViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.media.gallery.GalleryViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener instead of
            // one whose onClick would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click to the view model held at the last setValue call.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.permissionLockOverlayVisibility
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
