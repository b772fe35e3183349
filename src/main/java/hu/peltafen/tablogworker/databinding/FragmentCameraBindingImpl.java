/*
 * Concrete camera-fragment binding that keeps the permission overlay's visibility and two click
 * listeners in step with a CameraViewModel. Setting the view model, a change in its ObservableInt,
 * and full invalidation each set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views that the set bits
 * affect. Both the settings action and the camera switch get one cached OnClickListenerImpl that
 * forwards clicks to the view model.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.custom.AutoFitTextureView;

public class FragmentCameraBindingImpl extends FragmentCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bound expressions, mapped to their slots in the ten-entry bindings array;
        // slots 0 to 3 hold the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textureview, 4);
        sViewsWithIds.put(R.id.shutter, 5);
        sViewsWithIds.put(R.id.permission_lock_overlay_bg, 6);
        sViewsWithIds.put(R.id.permission_text, 7);
        sViewsWithIds.put(R.id.permission_settings_action_bg, 8);
        sViewsWithIds.put(R.id.permission_settings_action_label, 9);
    }
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills ten slots, using sViewsWithIds for
        // slots 4 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (AutoFitTextureView) bindings[4]
            );
        this.container.setTag(null);
        this.permissionLockOverlay.setTag(null);
        this.permissionSettingsAction.setTag(null);
        this.switchCamera.setTag(null);
        // Links the root to this binding; invalidateAll then makes the first executeBindings apply
        // everything.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x4 alone already passes both masks tested in
                // executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, the same id that setVm reports through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.media.camera.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogworker.view.media.camera.CameraViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 marks a new view model, which redoes both the visibility and the listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPermissionLockOverlayVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPermissionLockOverlayVisibility(androidx.databinding.ObservableInt VmPermissionLockOverlayVisibility, int fieldId) {
        // Only field id 0 sets bit 0; other ids are ignored and return false.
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
        // Snapshot and clear under the lock, so changes arriving during binding set fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmPermissionLockOverlayVisibilityGet = 0;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        hu.peltafen.tablogworker.view.media.camera.CameraViewModel vm = mVm;
        androidx.databinding.ObservableInt vmPermissionLockOverlayVisibility = null;

        // Example: flags 0x1, where only the ObservableInt changed, pass 0x7 but not 0x6, so the
        // overlay visibility is reread while the listeners stay as they are.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
            if (vm != null) {
                // read vm::onClick
                vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
            }
            }

            if (vm != null) {
                // read vm.permissionLockOverlayVisibility
                vmPermissionLockOverlayVisibility = vm.getPermissionLockOverlayVisibility();
            }
            // Points local field 0 at the current ObservableInt, so its changes arrive in
            // onFieldChange with id 0.
            updateRegistration(0, vmPermissionLockOverlayVisibility);

            if (vmPermissionLockOverlayVisibility != null) {
                // read vm.permissionLockOverlayVisibility.get()
                vmPermissionLockOverlayVisibilityGet = vmPermissionLockOverlayVisibility.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model or no observable, the value stays 0, which is View.VISIBLE, so
            // the overlay shows.
            this.permissionLockOverlay.setVisibility(vmPermissionLockOverlayVisibilityGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.permissionSettingsAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.switchCamera.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogworker.view.media.camera.CameraViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.media.camera.CameraViewModel value) {
            this.value = value;
            // Returns null for a null model, so the views get no listener rather than one holding
            // a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.permissionLockOverlayVisibility
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
