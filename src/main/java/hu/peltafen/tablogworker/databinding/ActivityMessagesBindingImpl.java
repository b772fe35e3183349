/*
 * Keeps the messages screen in step with a MessagesViewModel: five ObservableInt fields of the
 * view model drive the visibility of labels, progress bars and containers, and one click listener
 * goes to the back, load-more and error-label views. setVm, invalidateAll and the onFieldChange
 * handlers only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose bits were set. Its updateRegistration calls
 * subscribe to each ObservableInt, so later changes come back through onFieldChange with the slot
 * number as localFieldId. Every flag write and the read-and-clear happen under synchronized(this),
 * so a change marked during a bind stays set for the next pass.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.messages.MessagesViewModel;

/**
 * backAction, container and the other view fields, as well as mVm, are inherited from
 * ActivityMessagesBinding and are filled through its constructor.
 */
public class ActivityMessagesBindingImpl extends ActivityMessagesBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the ids of the toolbar, toolbar title, messages progress, recycler view and
        // load-more label into slots 8 to 12 of the array that mapBindings fills. Slots 0 to 7
        // hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.messages_progress, 10);
        sViewsWithIds.put(R.id.messages_recyclerview, 11);
        sViewsWithIds.put(R.id.load_more_label, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView4;
    /**
     * Follows loadProgressVisibility together with loadMoreProgress. mboundView4 above follows
     * messagesProgressVisibility.
     */
    @NonNull
    private final RelativeLayout mboundView6;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ActivityMessagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size and covers slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMessagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots; it matches cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (AppCompatTextView) bindings[12]
            , (ProgressBar) bindings[7]
            , (AppCompatTextView) bindings[3]
            , (ProgressBar) bindings[10]
            , (RecyclerView) bindings[11]
            , (AppCompatTextView) bindings[2]
            , (CardView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        // Clears the tags on the eight views in slots 0 to 7 once they have been picked up.
        this.backAction.setTag(null);
        this.container.setTag(null);
        this.loadMoreAction.setTag(null);
        this.loadMoreProgress.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.messagesErrorLabel.setTag(null);
        this.noColleaguesLabel.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views get their state before any model change happens.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is part of every mask in executeBindings
                // (0x60, 0x61, 0x62, 0x64, 0x68, 0x70), so the next pass rewrites every view.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the setters use, so a bit set on another thread
            // is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id for the vm variable, the same number notifyPropertyChanged gets in setVm.
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (6 == variableId) {
            setVm((MessagesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MessagesViewModel Vm) {
        // mVm is stored before the flag is raised. executeBindings reads mVm only after it has
        // taken the flags, so it sees this model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is in every mask as well. A new model therefore reloads all five
            // observables, moves their registrations over and resets the click listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 no-messages, 1 load-more, 2
        // error, 3 load progress, 4 messages progress.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNoMessagesVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmLoadMoreVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmMessagesErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmLoadProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmMessagesProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNoMessagesVisibility(androidx.databinding.ObservableInt VmNoMessagesVisibility, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableInt reports when its value is set.
        // Other ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which reaches only loadMoreAction's visibility.
     */
    private boolean onChangeVmLoadMoreVisibility(androidx.databinding.ObservableInt VmLoadMoreVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which reaches only messagesErrorLabel's visibility.
     */
    private boolean onChangeVmMessagesErrorVisibility(androidx.databinding.ObservableInt VmMessagesErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which updates both loadMoreProgress and mboundView6.
     */
    private boolean onChangeVmLoadProgressVisibility(androidx.databinding.ObservableInt VmLoadProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which updates only mboundView4.
     */
    private boolean onChangeVmMessagesProgressVisibility(androidx.databinding.ObservableInt VmMessagesProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step. A change marked after this point
            // sets its bit again and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmNoMessagesVisibility = null;
        androidx.databinding.ObservableInt vmLoadMoreVisibility = null;
        // These ints start at 0, which equals View.VISIBLE. If vm or one of its fields is null,
        // the matching views are made visible.
        int vmNoMessagesVisibilityGet = 0;
        androidx.databinding.ObservableInt vmLoadProgressVisibility = null;
        int vmLoadMoreVisibilityGet = 0;
        androidx.databinding.ObservableInt vmMessagesProgressVisibility = null;
        int vmMessagesProgressVisibilityGet = 0;
        int vmLoadProgressVisibilityGet = 0;
        androidx.databinding.ObservableInt vmMessagesErrorVisibility = null;
        // Stays null when vm is null, so the three click listeners are removed.
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        hu.peltafen.tablogworker.view.messages.MessagesViewModel vm = mVm;
        int vmMessagesErrorVisibilityGet = 0;

        // 0x7f covers all seven bits, so the block below is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x60 means a new model or a full invalidate. A single listener object is made once
            // and pointed at the current vm; setValue returns it because vm is not null here.
            if ((dirtyFlags & 0x60L) != 0) {
                    if (vm != null) {
                        // read vm::onClick
                        vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.noMessagesVisibility
                        vmNoMessagesVisibility = vm.getNoMessagesVisibility();
                    }
                    // Runs even when the field is null, so slot 0 always follows the current
                    // model's observable rather than a former one.
                    updateRegistration(0, vmNoMessagesVisibility);


                    if (vmNoMessagesVisibility != null) {
                        // read vm.noMessagesVisibility.get()
                        vmNoMessagesVisibilityGet = vmNoMessagesVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.loadMoreVisibility
                        vmLoadMoreVisibility = vm.getLoadMoreVisibility();
                    }
                    updateRegistration(1, vmLoadMoreVisibility);


                    if (vmLoadMoreVisibility != null) {
                        // read vm.loadMoreVisibility.get()
                        vmLoadMoreVisibilityGet = vmLoadMoreVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.messagesErrorVisibility
                        vmMessagesErrorVisibility = vm.getMessagesErrorVisibility();
                    }
                    updateRegistration(2, vmMessagesErrorVisibility);


                    if (vmMessagesErrorVisibility != null) {
                        // read vm.messagesErrorVisibility.get()
                        vmMessagesErrorVisibilityGet = vmMessagesErrorVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.loadProgressVisibility
                        vmLoadProgressVisibility = vm.getLoadProgressVisibility();
                    }
                    updateRegistration(3, vmLoadProgressVisibility);


                    if (vmLoadProgressVisibility != null) {
                        // read vm.loadProgressVisibility.get()
                        vmLoadProgressVisibilityGet = vmLoadProgressVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.messagesProgressVisibility
                        vmMessagesProgressVisibility = vm.getMessagesProgressVisibility();
                    }
                    updateRegistration(4, vmMessagesProgressVisibility);


                    if (vmMessagesProgressVisibility != null) {
                        // read vm.messagesProgressVisibility.get()
                        vmMessagesProgressVisibilityGet = vmMessagesProgressVisibility.get();
                    }
            }
        }
        // The same listener goes to all three views, so clicks on each of them reach one view
        // model method.
        if ((dirtyFlags & 0x60L) != 0) {

            this.backAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.loadMoreAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.messagesErrorLabel.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Runs for bit 0x2, a new model or a full invalidate. 0x62 is 0x40, 0x20 and 0x2
            // together.
            this.loadMoreAction.setVisibility(vmLoadMoreVisibilityGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.loadMoreProgress.setVisibility(vmLoadProgressVisibilityGet);
            // One value drives two views.
            this.mboundView6.setVisibility(vmLoadProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Uses mask 0x70, made of 0x40, 0x20 and the messages-progress bit 0x10.
            this.mboundView4.setVisibility(vmMessagesProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Uses mask 0x64, made of 0x40, 0x20 and the error bit 0x4.
            this.messagesErrorLabel.setVisibility(vmMessagesErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The no-messages value drives the view named noColleaguesLabel.
            this.noColleaguesLabel.setVisibility(vmNoMessagesVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private MessagesViewModel value;
        /**
         * Returns null for a null model, so the caller would clear the listener rather than
         * install one with no target.
         */
        public OnClickListenerImpl setValue(MessagesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, so the view model gets clicks from the back, load-more
            // and error views together with which view it was.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.noMessagesVisibility
        flag 1 (0x2L): vm.loadMoreVisibility
        flag 2 (0x4L): vm.messagesErrorVisibility
        flag 3 (0x8L): vm.loadProgressVisibility
        flag 4 (0x10L): vm.messagesProgressVisibility
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
