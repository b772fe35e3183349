/*
 * Keeps the invite screen's views in step with an InviteViewModel held in mVm, in both directions.
 * A new model or a change in one of its eleven observable fields sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits, rereads only the affected
 * fields, moves its listeners onto them and pushes the values into labels, edit texts and
 * visibilities. The other direction runs through three InverseBindingListener fields that copy
 * edited text from the site, title and description views back into the model. Those listeners are
 * attached only in a pass where bit 0x1000 is set, which invalidateAll does, including once from
 * the constructor.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.peltafen.tablogworker.R;

public class ActivityInviteBindingImpl extends ActivityInviteBinding {

    /**
     * Null means the layout has no included bound layouts for mapBindings to fill in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slots in the bindings array,
     * here 12 to 39; slots 0 to 11 hold the twelve views that mapBindings finds by binding tag,
     * the ones whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Runs when the site view's text changes, once setTextWatcher has attached it in a
     * full-refresh pass; reads the current text as a String and writes it into vm.site.
     */
    private InverseBindingListener companySiteLabelandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.site.get()
            //         is vm.site.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(companySiteLabel);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.site
            androidx.databinding.ObservableField<java.lang.String> vmSite = null;
            // vm.site != null
            boolean vmSiteJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogworker.view.invite.InviteViewModel vm = mVm;



            vmJavaLangObjectNull = (vm) != (null);
            // With no model, or a model whose site field is null, the edited text is dropped and
            // nothing is stored.
            if (vmJavaLangObjectNull) {


                vmSite = vm.getSite();

                vmSiteJavaLangObjectNull = (vmSite) != (null);
                if (vmSiteJavaLangObjectNull) {




                    // The set() notifies the field's listeners, which lands in onChangeVmSite,
                    // sets bit 0x200 and schedules a pass that writes the same text back;
                    // TextViewBindingAdapter.setText leaves the view alone when its text already
                    // matches, so the round trip stops there instead of looping.
                    vmSite.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path as the site listener, for the description edit text into
     * vm.description; a null model or a null field drops the edit.
     */
    private InverseBindingListener meetingDescriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.description.get()
            //         is vm.description.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(meetingDescription);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.description
            androidx.databinding.ObservableField<java.lang.String> vmDescription = null;
            // vm
            hu.peltafen.tablogworker.view.invite.InviteViewModel vm = mVm;
            // vm.description != null
            boolean vmDescriptionJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmDescription = vm.getDescription();

                vmDescriptionJavaLangObjectNull = (vmDescription) != (null);
                if (vmDescriptionJavaLangObjectNull) {




                    // Reaches onChangeVmDescription through the field's listeners and marks bit
                    // 0x10 for the next pass.
                    vmDescription.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back path again, for the title edit text into vm.title.
     */
    private InverseBindingListener meetingTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.title.get()
            //         is vm.title.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(meetingTitle);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.title
            androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
            // vm
            hu.peltafen.tablogworker.view.invite.InviteViewModel vm = mVm;
            // vm.title != null
            boolean vmTitleJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmTitle = vm.getTitle();

                vmTitleJavaLangObjectNull = (vmTitle) != (null);
                if (vmTitleJavaLangObjectNull) {




                    // Reaches onChangeVmTitle and marks bit 0x4 once the field notifies.
                    vmTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.toolbar_bg, 13);
        sViewsWithIds.put(R.id.back_action, 14);
        sViewsWithIds.put(R.id.toolbar_title, 15);
        sViewsWithIds.put(R.id.date_of_meeting_label, 16);
        sViewsWithIds.put(R.id.invite_date_action, 17);
        sViewsWithIds.put(R.id.invite_time_from_action, 18);
        sViewsWithIds.put(R.id.invite_time_to_action, 19);
        sViewsWithIds.put(R.id.meeting_duration_label, 20);
        sViewsWithIds.put(R.id.add_site_label_label, 21);
        sViewsWithIds.put(R.id.invite_add_site_action, 22);
        sViewsWithIds.put(R.id.dropdown_icon, 23);
        sViewsWithIds.put(R.id.meeting_title_label, 24);
        sViewsWithIds.put(R.id.meeting_description_label, 25);
        sViewsWithIds.put(R.id.add_guests_label_label, 26);
        sViewsWithIds.put(R.id.guests_ll, 27);
        sViewsWithIds.put(R.id.invite_add_guest_action, 28);
        sViewsWithIds.put(R.id.add_guest_label, 29);
        sViewsWithIds.put(R.id.invite_add_colleague_action, 30);
        sViewsWithIds.put(R.id.add_colleague_icon, 31);
        sViewsWithIds.put(R.id.add_colleague_label, 32);
        sViewsWithIds.put(R.id.calendar_check_title_label, 33);
        sViewsWithIds.put(R.id.calendar_check_description_label, 34);
        sViewsWithIds.put(R.id.calendar_check, 35);
        sViewsWithIds.put(R.id.send_invite_bg, 36);
        sViewsWithIds.put(R.id.send_invite_label, 37);
        sViewsWithIds.put(R.id.edit_invite_bg, 38);
        sViewsWithIds.put(R.id.edit_invite_label, 39);
    }

    /**
     * Bit n for n from 0 to 10 marks the model field registered under local field id n, bit 11
     * (0x800) the model reference and bit 12 (0x1000) a full refresh, so a field's local id and
     * its bit must always agree. It starts with every bit set until the constructor's
     * invalidateAll narrows it to 0x1000.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root once and returns an array of 40 view slots, indexed 0 to 39 as in
     * sViewsWithIds and in the casts of the private constructor.
     */
    public ActivityInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its widget type, so a slot holding a view of another type fails here with
     * ClassCastException; the 11 matches the observable local field ids 0 to 10 used by
     * updateRegistration and onFieldChange.
     */
    private ActivityInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 11
                , (android.widget.ImageView) bindings[31]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.CheckBox) bindings[35]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.ImageView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.RelativeLayout) bindings[30]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.ImageView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]);
        // Clears the tags that let mapBindings find the twelve bound views in slots 0 to 11, so
        // they carry no leftover binding tag.
        this.calendarCheckContainer.setTag(null);
        this.companySiteLabel.setTag(null);
        this.container.setTag(null);
        this.deleteAction.setTag(null);
        this.editInviteAction.setTag(null);
        this.inviteDateLabel.setTag(null);
        this.inviteTimeFromLabel.setTag(null);
        this.inviteTimeToLabel.setTag(null);
        this.meetingDescription.setTag(null);
        this.meetingDuration.setTag(null);
        this.meetingTitle.setTag(null);
        this.sendInviteAction.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first pass with bit 0x1000, which both fills every bound view and attaches
        // the three text watchers.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any pending bits; nothing is lost because 0x1000 is part
     * of every mask tested in executeBindings, so the next pass refreshes all views and reattaches
     * the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations before the pass collapse into one refresh.
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings zeroes the field at its start, so this reads
     * false once a pass has taken the work, unless new changes arrived since.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic callers set the model by variable id; only id 6 is accepted, an object of
     * another type fails the cast, and any other id leaves the binding untouched and returns false
     * to say this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.invite.InviteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x800 is in every per-field mask, so the next pass rereads all eleven fields from the
     * new model and moves each registration onto the new observables; it does not reattach the
     * text watchers, which need 0x1000.
     */
    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.invite.InviteViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that variable 6, the id setVariable routes here, has
        // changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change; localFieldId is the id that was given
     * to updateRegistration, so these cases must match the registration ids in executeBindings.
     * Returning true makes the binding schedule a rebind, while an unknown id returns false and
     * nothing is refreshed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVmSendActionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeVmTimeFrom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmEditActionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4:
                return onChangeVmDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeVmTimeTo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeVmDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeVmSaveToCalendarVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8:
                return onChangeVmDeleteActionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9:
                return onChangeVmSite((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10:
                return onChangeVmDuration((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Local field 0: a set() on ObservableInt notifies with fieldId 0, which marks bit 0x1; any
     * other fieldId is ignored and returns false, so no rebind follows.
     */
    private boolean onChangeVmSendActionVisibility(androidx.databinding.ObservableInt VmSendActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 marks bit 0x2, which refreshes only the time-from label.
     */
    private boolean onChangeVmTimeFrom(androidx.databinding.ObservableField<java.lang.String> VmTimeFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 marks bit 0x4; this is also reached after the title watcher writes an edit
     * back.
     */
    private boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 marks bit 0x8 for the edit action's visibility.
     */
    private boolean onChangeVmEditActionVisibility(androidx.databinding.ObservableInt VmEditActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 4 marks bit 0x10; also reached after the description watcher writes back.
     */
    private boolean onChangeVmDescription(androidx.databinding.ObservableField<java.lang.String> VmDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 5 marks bit 0x20 for the time-to label.
     */
    private boolean onChangeVmTimeTo(androidx.databinding.ObservableField<java.lang.String> VmTimeTo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 6 marks bit 0x40 for the date label.
     */
    private boolean onChangeVmDate(androidx.databinding.ObservableField<java.lang.String> VmDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 7 marks bit 0x80 for the calendar check container's visibility.
     */
    private boolean onChangeVmSaveToCalendarVisibility(androidx.databinding.ObservableInt VmSaveToCalendarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 8 marks bit 0x100 for the delete action's visibility.
     */
    private boolean onChangeVmDeleteActionVisibility(androidx.databinding.ObservableInt VmDeleteActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 9 marks bit 0x200; also reached after the site watcher writes back.
     */
    private boolean onChangeVmSite(androidx.databinding.ObservableField<java.lang.String> VmSite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 10 marks bit 0x400 for the duration label.
     */
    private boolean onChangeVmDuration(androidx.databinding.ObservableField<java.lang.String> VmDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one refresh: each field block rereads its observable only when its own bit, the model
     * bit 0x800 or the full bit 0x1000 is set, and the view writes below use the same masks. For
     * example, after setVm the flags are 0x800, so every mask of the form 0x18xx, 0x1900, 0x1a00
     * or 0x1c00 matches, but the watcher block tested on 0x1000 alone does not.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and leads to another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // vm.send_action_visibility
        androidx.databinding.ObservableInt vmSendActionVisibility = null;
        // vm.time_from
        androidx.databinding.ObservableField<java.lang.String> vmTimeFrom = null;
        // vm.title
        androidx.databinding.ObservableField<java.lang.String> vmTitle = null;
        // vm.edit_action_visibility
        androidx.databinding.ObservableInt vmEditActionVisibility = null;
        // vm.edit_action_visibility.get()
        int vmEditActionVisibilityGet = 0;
        // vm.description
        androidx.databinding.ObservableField<java.lang.String> vmDescription = null;
        // vm.time_to
        androidx.databinding.ObservableField<java.lang.String> vmTimeTo = null;
        // vm.date
        androidx.databinding.ObservableField<java.lang.String> vmDate = null;
        // vm.send_action_visibility.get()
        int vmSendActionVisibilityGet = 0;
        // vm.delete_action_visibility.get()
        int vmDeleteActionVisibilityGet = 0;
        // vm.save_to_calendar_visibility
        androidx.databinding.ObservableInt vmSaveToCalendarVisibility = null;
        // vm.site
        androidx.databinding.ObservableField<java.lang.String> vmSite = null;
        // vm.save_to_calendar_visibility.get()
        int vmSaveToCalendarVisibilityGet = 0;
        // vm.date.get()
        java.lang.String vmDateGet = null;
        // vm.time_from.get()
        java.lang.String vmTimeFromGet = null;
        // vm.delete_action_visibility
        androidx.databinding.ObservableInt vmDeleteActionVisibility = null;
        // vm.duration
        androidx.databinding.ObservableField<java.lang.String> vmDuration = null;
        // vm.time_to.get()
        java.lang.String vmTimeToGet = null;
        // vm
        hu.peltafen.tablogworker.view.invite.InviteViewModel vm = mVm;
        // vm.description.get()
        java.lang.String vmDescriptionGet = null;
        // vm.title.get()
        java.lang.String vmTitleGet = null;
        // vm.duration.get()
        java.lang.String vmDurationGet = null;
        // vm.site.get()
        java.lang.String vmSiteGet = null;


        // 0x1fff covers all 13 bits; with no bit set nothing is read, and every view write below
        // is skipped too because each of their masks is a subset of this one.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Mask 0x1801 is bit 0 plus the model and full-refresh bits; every field block below
            // has the same shape with its own bit.
            if ((dirtyFlags & 0x1801L) != 0) {

                // With a null model the observable stays null, so the get() below is skipped and
                // the int keeps its default 0, which is View.VISIBLE.
                if (vm != null) {
                    // read vm.send_action_visibility
                    vmSendActionVisibility = vm.getSendActionVisibility();
                }
                // Moves the listener for local field 0 onto this observable and unhooks the
                // previous one; null only unregisters, so fields of a replaced model stop
                // triggering rebinds of this binding.
                updateRegistration(0, vmSendActionVisibility);

                if (vmSendActionVisibility != null) {
                    // read vm.send_action_visibility.get()
                    vmSendActionVisibilityGet = vmSendActionVisibility.get();
                }
            }


            if ((dirtyFlags & 0x1802L) != 0) {

                if (vm != null) {
                    // read vm.time_from
                    vmTimeFrom = vm.getTimeFrom();
                }
                // Re-registration happens on every matching pass, even when the observable is the
                // same object as before.
                updateRegistration(1, vmTimeFrom);

                if (vmTimeFrom != null) {
                    // read vm.time_from.get()
                    vmTimeFromGet = vmTimeFrom.get();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {

                if (vm != null) {
                    // read vm.title
                    vmTitle = vm.getTitle();
                }
                updateRegistration(2, vmTitle);

                if (vmTitle != null) {
                    // read vm.title.get()
                    vmTitleGet = vmTitle.get();
                }
            }


            if ((dirtyFlags & 0x1808L) != 0) {

                if (vm != null) {
                    // read vm.edit_action_visibility
                    vmEditActionVisibility = vm.getEditActionVisibility();
                }
                updateRegistration(3, vmEditActionVisibility);

                if (vmEditActionVisibility != null) {
                    // read vm.edit_action_visibility.get()
                    vmEditActionVisibilityGet = vmEditActionVisibility.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                if (vm != null) {
                    // read vm.description
                    vmDescription = vm.getDescription();
                }
                updateRegistration(4, vmDescription);

                if (vmDescription != null) {
                    // read vm.description.get()
                    vmDescriptionGet = vmDescription.get();
                }
            }


            if ((dirtyFlags & 0x1820L) != 0) {

                if (vm != null) {
                    // read vm.time_to
                    vmTimeTo = vm.getTimeTo();
                }
                updateRegistration(5, vmTimeTo);

                if (vmTimeTo != null) {
                    // read vm.time_to.get()
                    vmTimeToGet = vmTimeTo.get();
                }
            }
            // Without a model or a date field the label text is set to null in the write below.
            if ((dirtyFlags & 0x1840L) != 0) {

                if (vm != null) {
                    // read vm.date
                    vmDate = vm.getDate();
                }
                updateRegistration(6, vmDate);

                if (vmDate != null) {
                    // read vm.date.get()
                    vmDateGet = vmDate.get();
                }
            }








            // A null model leaves the visibility at its default 0, so the calendar check container
            // is shown.
            if ((dirtyFlags & 0x1880L) != 0) {

                if (vm != null) {
                    // read vm.save_to_calendar_visibility
                    vmSaveToCalendarVisibility = vm.getSaveToCalendarVisibility();
                }
                updateRegistration(7, vmSaveToCalendarVisibility);

                if (vmSaveToCalendarVisibility != null) {
                    // read vm.save_to_calendar_visibility.get()
                    vmSaveToCalendarVisibilityGet = vmSaveToCalendarVisibility.get();
                }
            }


            if ((dirtyFlags & 0x1900L) != 0) {

                if (vm != null) {
                    // read vm.delete_action_visibility
                    vmDeleteActionVisibility = vm.getDeleteActionVisibility();
                }
                updateRegistration(8, vmDeleteActionVisibility);

                if (vmDeleteActionVisibility != null) {
                    // read vm.delete_action_visibility.get()
                    vmDeleteActionVisibilityGet = vmDeleteActionVisibility.get();
                }
            }


            if ((dirtyFlags & 0x1a00L) != 0) {

                if (vm != null) {
                    // read vm.site
                    vmSite = vm.getSite();
                }
                updateRegistration(9, vmSite);

                if (vmSite != null) {
                    // read vm.site.get()
                    vmSiteGet = vmSite.get();
                }
            }


            // Mask 0x1c00 is bit 10 plus the model and full-refresh bits, matching the duration
            // label's write below.
            if ((dirtyFlags & 0x1c00L) != 0) {

                if (vm != null) {
                    // read vm.duration
                    vmDuration = vm.getDuration();
                }
                updateRegistration(10, vmDuration);

                if (vmDuration != null) {
                    // read vm.duration.get()
                    vmDurationGet = vmDuration.get();
                }
            }
        }

        // View writes happen only after all reads, each guarded by the same mask as its read
        // block, so a view is touched only when its value was reread in this pass.
        if ((dirtyFlags & 0x1880L) != 0) {

            this.calendarCheckContainer.setVisibility(vmSaveToCalendarVisibilityGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companySiteLabel, vmSiteGet);
        }
        // Watchers are attached only on a full refresh; setTextWatcher replaces the watcher it
        // added to that view before, so repeated invalidateAll calls do not stack listeners.
        if ((dirtyFlags & 0x1000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companySiteLabel, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companySiteLabelandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.meetingDescription, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, meetingDescriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.meetingTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, meetingTitleandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            this.deleteAction.setVisibility(vmDeleteActionVisibilityGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.editInviteAction.setVisibility(vmEditActionVisibilityGet);
        }
        // The date label has no inverse listener, so only the model writes it.
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteDateLabel, vmDateGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteTimeFromLabel, vmTimeFromGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inviteTimeToLabel, vmTimeToGet);
        }
        // Writing the model's description into the edit text fires its watcher, which stores the
        // same string back into vm.description.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meetingDescription, vmDescriptionGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meetingDuration, vmDurationGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.meetingTitle, vmTitleGet);
        }
        // The send action's visibility is an int from ObservableInt passed straight to
        // setVisibility, so the model must hold a View visibility constant.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.sendInviteAction.setVisibility(vmSendActionVisibilityGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): vm.send_action_visibility
        flag 1 (0x2L): vm.time_from
        flag 2 (0x4L): vm.title
        flag 3 (0x8L): vm.edit_action_visibility
        flag 4 (0x10L): vm.description
        flag 5 (0x20L): vm.time_to
        flag 6 (0x40L): vm.date
        flag 7 (0x80L): vm.save_to_calendar_visibility
        flag 8 (0x100L): vm.delete_action_visibility
        flag 9 (0x200L): vm.site
        flag 10 (0x400L): vm.duration
        flag 11 (0x800L): vm
        flag 12 (0x1000L): null
    flag mapping end*/
}
