/*
 * Exposes the work-log editor row's nine views as typed fields, from the root layout through the
 * start, divider and end time labels to the save background and icon. The constructor maps the
 * tree into nine slots, clears the root's tag, stores the binding on the root and marks it dirty.
 * No value flows from the binding into the views: executeBindings only takes and resets the dirty
 * flag while holding the lock.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

/**
 * No variables: the work log adapter fills the editor times and wires the save action.
 */
public class ItemCreateWorkLogBindingImpl extends ItemCreateWorkLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.work_log_editor_background, 3);
        sViewsWithIds.put(R.id.work_log_editor_start_time_label, 4);
        sViewsWithIds.put(R.id.work_log_editor_time_divider_label, 5);
        sViewsWithIds.put(R.id.work_log_editor_end_time_label, 6);
        sViewsWithIds.put(R.id.work_log_editor_save_background, 7);
        // Eight ids take slots 1 to 8 in the order listed, and slot 0 is the root, which gives the
        // array length of 9 passed to mapBindings.
        sViewsWithIds.put(R.id.work_log_editor_save_icon, 8);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCreateWorkLogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCreateWorkLogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order: after slot 3 comes slot 6, the end time
        // label, then the save views in slots 7 and 8, and only then the start and divider labels
        // in slots 4 and 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written inside the lock because a rebind pass may read and clear it at the
        // same time, and requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
    }
}
