/*
 * Connects a MediaViewModel to the activity_media views by giving the camera action, gallery
 * action and back views one shared click listener that forwards to the model's onClick. Changes
 * are recorded as bits in mDirtyFlags under a lock: setVm sets bit 0x1, invalidateAll resets the
 * flags to 0x2, and both ask the library to rebind. executeBindings later takes and clears the
 * flags and, when either bit is set, rebuilds the listener from the current model and assigns it
 * to the three views. Views listed in sViewsWithIds are found by id during mapBindings and only
 * stored; they get no bindings.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class ActivityMediaBindingImpl extends ActivityMediaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each id-only view to its slot in the 11-entry bindings array. Slot 0 is the root
        // and slots 1 to 3 hold the clickable views, which this table does not list.
        sViewsWithIds.put(R.id.frame, 4);
        sViewsWithIds.put(R.id.pager_container, 5);
        sViewsWithIds.put(R.id.camera_container, 6);
        sViewsWithIds.put(R.id.gallery_container, 7);
        sViewsWithIds.put(R.id.bottom_action_container, 8);
        sViewsWithIds.put(R.id.pager_buttons, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first rebind that has a non-null model, then reused; later rebinds only
     * retarget it through setValue.
     */
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ActivityMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views into an array of 11, one more than the highest slot index of 10,
        // before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (hu.peltafen.tablogworker.view.custom.VerticalSwipeView) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on these four views after mapping. setRootTag then marks the root with
        // this binding so the library can find it from the view later.
        this.mboundView0.setTag(null);
        this.mediaCameraAction.setTag(null);
        this.mediaGalleryAction.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // Schedules the first rebind so the three listeners are set even if setVm is never called;
        // with no model they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending 0x1 is replaced. Both bits fall under
                // the 0x3 mask in executeBindings, so the rebind does the same work either way.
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
        // Only variable id 6 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not applied.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.media.MediaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogworker.view.media.MediaViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies the same id 6 that setVariable accepts, then requests a rebind; the views are
        // updated later in executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setVm arriving during this pass
            // sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        hu.peltafen.tablogworker.view.media.MediaViewModel vm = mVm;

        // Example: after construction the flags are 0x2, and after setVm they are 0x3. Both 0x2 &
        // 0x3 and 0x3 & 0x3 are non-zero, so either path rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves the listener null, which removes any click handler the three
                // views had.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mediaCameraAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.mediaGalleryAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.toolbarBack.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogworker.view.media.MediaViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.media.MediaViewModel value) {
            this.value = value;
            // Returns null for a null model, so callers assign no listener rather than one with
            // nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the model's single onClick receives whichever of
            // the three views was pressed.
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
