/*
 * Implements the item_work_log binding by collecting the layout's views into an indexed array,
 * handing them to the superclass, and applying the four bindable values to two groups of views.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object's lock and updates only the groups whose bits
 * were set. The editor views get editorVisibility and editorAlpha; the delete views get
 * deleteVisibility and deleteAlpha. invalidateAll sets a separate bit that every branch also
 * tests, so a full rebind reapplies all four values.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public class ItemWorkLogBindingImpl extends ItemWorkLogBinding {

    /**
     * No included layouts, so mapBindings resolves views only by tag and by the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 16 through 23; slots 0 to 15 hold the container and the views
     * whose tags the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 16);
        sViewsWithIds.put(R.id.icon, 17);
        sViewsWithIds.put(R.id.time, 18);
        sViewsWithIds.put(R.id.barrier1, 19);
        sViewsWithIds.put(R.id.bottom_div, 20);
        sViewsWithIds.put(R.id.work_log_remove_background, 21);
        sViewsWithIds.put(R.id.work_log_remove_icon, 22);
        sViewsWithIds.put(R.id.work_log_edit, 23);
    }

    /**
     * 24 is the size of the binding array, one slot for each index 0 to 23 read below; adding a
     * view means growing this and the id table together.
     */
    public ItemWorkLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Each array index must match the superclass parameter order, for example slot 19 is the
     * barrier and slot 0 the container. The local field count is 0 because no observable objects
     * are watched, which is why onFieldChange returns false.
     */
    private ItemWorkLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            );
        // Once the array is built these tags are not read again here, so they are cleared.
        this.container.setTag(null);
        this.workLogActionDeleteBackground.setTag(null);
        this.workLogActionDeleteCancelBackground.setTag(null);
        this.workLogActionDeleteIcon.setTag(null);
        this.workLogDeleteBackground.setTag(null);
        this.workLogDeleteIcon.setTag(null);
        this.workLogDeleteTitle.setTag(null);
        this.workLogEditorBackground.setTag(null);
        this.workLogEditorClose.setTag(null);
        this.workLogEditorEndTimeLabel.setTag(null);
        this.workLogEditorIcon.setTag(null);
        this.workLogEditorSaveBackground.setTag(null);
        this.workLogEditorSaveIcon.setTag(null);
        this.workLogEditorStartTimeLabel.setTag(null);
        this.workLogEditorTimeDividerLabel.setTag(null);
        this.workLogEditorTitle.setTag(null);
        // Stores this binding on the root view so that later lookups on the same view can find it.
        setRootTag(root);
        // Forces a full first pass, so all four values are applied even while they are still null,
        // each as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which drops pending per-value bits; nothing is lost, since
            // 0x10 alone makes every branch in executeBindings run.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set by another thread is seen.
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
        if (3 == variableId) {
            setDeleteVisibility((Integer) variable);
        }
        else if (5 == variableId) {
            setEditorVisibility((Integer) variable);
        }
        else if (4 == variableId) {
            setEditorAlpha((Float) variable);
        }
        else if (2 == variableId) {
            setDeleteAlpha((Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set and the rebind requested, so the next
     * executeBindings pass reads the new value. notifyPropertyChanged alerts listeners registered
     * for id 3, the same id setVariable maps to this setter.
     */
    @Override
    public void setDeleteVisibility(@Nullable Integer DeleteVisibility) {
        this.mDeleteVisibility = DeleteVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x2 and id 5; the value reaches the nine editor views.
     */
    @Override
    public void setEditorVisibility(@Nullable Integer EditorVisibility) {
        this.mEditorVisibility = EditorVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 and id 4; the value becomes the alpha of the nine editor views.
     */
    @Override
    public void setEditorAlpha(@Nullable Float EditorAlpha) {
        this.mEditorAlpha = EditorAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x8 and id 2; the value becomes the alpha of the six delete views.
     */
    @Override
    public void setDeleteAlpha(@Nullable Float DeleteAlpha) {
        this.mDeleteAlpha = DeleteAlpha;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter racing with this pass sets its
        // bit again for the next pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are taken, so a value set in between is applied now
        // and again on the next pass, which gives the same result.
        java.lang.Integer DeleteVisibilityTrue = mDeleteVisibility;
        java.lang.Float EditorAlphaTrue = mEditorAlpha;
        java.lang.Integer EditorVisibilityTrue = mEditorVisibility;
        int EditorVisibilityTrueInt = 0;
        float DeleteAlphaTrueJava0fLangFloatZero = 0f;
        int DeleteVisibilityTrueInt = 0;
        java.lang.Float DeleteAlphaTrue = mDeleteAlpha;
        float EditorAlphaTrueJava0fLangFloatZero = 0f;

        // safeUnbox turns a null Integer into 0, so a null deleteVisibility leaves the delete
        // views at View.VISIBLE.
        if ((dirtyFlags & 0x11L) != 0) {
                // read safeUnbox(DeleteVisibility)
                DeleteVisibilityTrueInt = androidx.databinding.ViewDataBinding.safeUnbox(DeleteVisibilityTrue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                // read safeUnbox(EditorVisibility)
                EditorVisibilityTrueInt = androidx.databinding.ViewDataBinding.safeUnbox(EditorVisibilityTrue);
        }
        // A null editorAlpha unboxes to 0f, which makes the editor views fully transparent rather
        // than leaving their old alpha.
        if ((dirtyFlags & 0x14L) != 0) {
                // read safeUnbox(EditorAlpha)
                EditorAlphaTrueJava0fLangFloatZero = androidx.databinding.ViewDataBinding.safeUnbox(EditorAlphaTrue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // read safeUnbox(DeleteAlpha)
                DeleteAlphaTrueJava0fLangFloatZero = androidx.databinding.ViewDataBinding.safeUnbox(DeleteAlphaTrue);
        }
        // View.setAlpha exists only from API 11, so alpha is skipped on older platforms while
        // visibility is still applied.
        if ((dirtyFlags & 0x18L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.workLogActionDeleteBackground.setAlpha(DeleteAlphaTrueJava0fLangFloatZero);
                this.workLogActionDeleteCancelBackground.setAlpha(DeleteAlphaTrueJava0fLangFloatZero);
                this.workLogActionDeleteIcon.setAlpha(DeleteAlphaTrueJava0fLangFloatZero);
                this.workLogDeleteBackground.setAlpha(DeleteAlphaTrueJava0fLangFloatZero);
                this.workLogDeleteIcon.setAlpha(DeleteAlphaTrueJava0fLangFloatZero);
                this.workLogDeleteTitle.setAlpha(DeleteAlphaTrueJava0fLangFloatZero);
            }
        }
        // Example: setDeleteVisibility(8) sets bit 0x1, and 0x1 & 0x11 is non-zero, so all six
        // delete views take 8. Masks 0x12 and 0x14 give 0, so the editor views are left untouched.
        if ((dirtyFlags & 0x11L) != 0) {
            this.workLogActionDeleteBackground.setVisibility(DeleteVisibilityTrueInt);
            this.workLogActionDeleteCancelBackground.setVisibility(DeleteVisibilityTrueInt);
            this.workLogActionDeleteIcon.setVisibility(DeleteVisibilityTrueInt);
            this.workLogDeleteBackground.setVisibility(DeleteVisibilityTrueInt);
            this.workLogDeleteIcon.setVisibility(DeleteVisibilityTrueInt);
            this.workLogDeleteTitle.setVisibility(DeleteVisibilityTrueInt);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.workLogEditorBackground.setAlpha(EditorAlphaTrueJava0fLangFloatZero);
                this.workLogEditorClose.setAlpha(EditorAlphaTrueJava0fLangFloatZero);
                this.workLogEditorEndTimeLabel.setAlpha(EditorAlphaTrueJava0fLangFloatZero);
                this.workLogEditorIcon.setAlpha(EditorAlphaTrueJava0fLangFloatZero);
                this.workLogEditorSaveBackground.setAlpha(EditorAlphaTrueJava0fLangFloatZero);
                this.workLogEditorSaveIcon.setAlpha(EditorAlphaTrueJava0fLangFloatZero);
                this.workLogEditorStartTimeLabel.setAlpha(EditorAlphaTrueJava0fLangFloatZero);
                this.workLogEditorTimeDividerLabel.setAlpha(EditorAlphaTrueJava0fLangFloatZero);
                this.workLogEditorTitle.setAlpha(EditorAlphaTrueJava0fLangFloatZero);
            }
        }
        // Runs on bit 0x2 or the full-rebind bit 0x10, so the nine editor views always share one
        // visibility value.
        if ((dirtyFlags & 0x12L) != 0) {
            this.workLogEditorBackground.setVisibility(EditorVisibilityTrueInt);
            this.workLogEditorClose.setVisibility(EditorVisibilityTrueInt);
            this.workLogEditorEndTimeLabel.setVisibility(EditorVisibilityTrueInt);
            this.workLogEditorIcon.setVisibility(EditorVisibilityTrueInt);
            this.workLogEditorSaveBackground.setVisibility(EditorVisibilityTrueInt);
            this.workLogEditorSaveIcon.setVisibility(EditorVisibilityTrueInt);
            this.workLogEditorStartTimeLabel.setVisibility(EditorVisibilityTrueInt);
            this.workLogEditorTimeDividerLabel.setVisibility(EditorVisibilityTrueInt);
            this.workLogEditorTitle.setVisibility(EditorVisibilityTrueInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deleteVisibility
        flag 1 (0x2L): editorVisibility
        flag 2 (0x4L): editorAlpha
        flag 3 (0x8L): deleteAlpha
        flag 4 (0x10L): null
    flag mapping end*/
}
