/*
 * Binds the main screen's views to a MainViewModel. Views are looked up once, by binding tag or by
 * id, into one 79-slot array, and the base class constructor receives them. Twenty-eight
 * observable fields of the view model each own one bit (0 to 27) of the dirty-flag word. Bit 28
 * marks a new view model and bit 29 marks a full invalidation. setVm and the change callbacks only
 * set bits under the object lock. executeBindings later takes a snapshot of the bits, clears them,
 * re-reads only the dirty values, re-registers listeners on those observables, and writes the
 * results into the views.
 */
package hu.peltafen.tablogworker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

/**
 * Every bit in this class is tested with a mask of the form 0x30000000 | (1 << n). So bit n, bit
 * 28 (new view model) and bit 29 (invalidate all) each force field n to be re-read and reapplied.
 * For example, field 3 (meetings error visibility) uses 0x30000000 | 0x8 = 0x30000008.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings has no included bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 36 to 78 of the bindings array. Slots 0 to 35 are filled from
     * binding tags instead, so the two ranges never collide.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static initializer and shared by every instance. Each instance only
        // reads it through mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings[...] indexes cast in the private constructor.
        // For example, the scroll view lands in slot 36 and is later read as bindings[36].
        sViewsWithIds.put(R.id.scrollview, 36);
        sViewsWithIds.put(R.id.scrollview_ll, 37);
        sViewsWithIds.put(R.id.frame, 38);
        sViewsWithIds.put(R.id.surface, 39);
        sViewsWithIds.put(R.id.camera_cross, 40);
        sViewsWithIds.put(R.id.cool_down_icon, 41);
        sViewsWithIds.put(R.id.cool_down_label, 42);
        sViewsWithIds.put(R.id.camera_disabled_icon, 43);
        sViewsWithIds.put(R.id.camera_disabled_label, 44);
        sViewsWithIds.put(R.id.camera_hint_bg, 45);
        sViewsWithIds.put(R.id.camera_hint_label, 46);
        sViewsWithIds.put(R.id.work_log_bg, 47);
        sViewsWithIds.put(R.id.work_log_action_icon, 48);
        sViewsWithIds.put(R.id.work_log_action_label, 49);
        sViewsWithIds.put(R.id.colleagues_action_icon, 50);
        sViewsWithIds.put(R.id.colleagues_action_label, 51);
        sViewsWithIds.put(R.id.guest_action_icon, 52);
        sViewsWithIds.put(R.id.guest_action_label, 53);
        sViewsWithIds.put(R.id.work_log_background, 54);
        sViewsWithIds.put(R.id.work_log_clock_icon, 55);
        sViewsWithIds.put(R.id.work_log_description_label, 56);
        sViewsWithIds.put(R.id.work_log_time_label, 57);
        sViewsWithIds.put(R.id.work_log_work_barrier, 58);
        sViewsWithIds.put(R.id.parking_guide, 59);
        sViewsWithIds.put(R.id.parking_action_barrier, 60);
        sViewsWithIds.put(R.id.parking_current_parking_label, 61);
        sViewsWithIds.put(R.id.parking_current_parking_state_label, 62);
        sViewsWithIds.put(R.id.parking_action_icon, 63);
        sViewsWithIds.put(R.id.parking_action_label, 64);
        sViewsWithIds.put(R.id.parking_cancel_action_icon, 65);
        sViewsWithIds.put(R.id.parking_cancel_action_label, 66);
        sViewsWithIds.put(R.id.messages_pager_action_label, 67);
        sViewsWithIds.put(R.id.messages_progress, 68);
        sViewsWithIds.put(R.id.messages_pager, 69);
        sViewsWithIds.put(R.id.meetings_action_label, 70);
        sViewsWithIds.put(R.id.send_invite_bg, 71);
        sViewsWithIds.put(R.id.meetings_progress, 72);
        sViewsWithIds.put(R.id.guests_pager, 73);
        sViewsWithIds.put(R.id.toolbar_bg, 74);
        sViewsWithIds.put(R.id.profile_image_container, 75);
        sViewsWithIds.put(R.id.profile_image, 76);
        sViewsWithIds.put(R.id.company_logo, 77);
        // 78 is the highest slot used, which is why the public constructor asks mapBindings for 79
        // entries (indexes 0 through 78).
        sViewsWithIds.put(R.id.nfc, 78);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView27;
    /**
     * Like the other mboundView fields, this view is looked up from its binding tag, but the base
     * class exposes no field for it. It is kept here only so executeBindings can set its
     * visibility. This one follows network state progress visibility.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    /**
     * Follows the meetings progress visibility in executeBindings (field 9, bit 0x200).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView32;
    /**
     * Follows the cool-down visibility in executeBindings (field 24, bit 0x1000000).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    /**
     * Follows the permanent camera denial visibility in executeBindings (field 23, bit 0x800000).
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // variables
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    /**
     * Public entry point. It walks the root view hierarchy once, then delegates to the private
     * constructor with the filled array.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 35 from the views' binding tags and slots 36 to 78 from
        // sViewsWithIds. The 79 must stay one more than the largest slot number, or the highest
        // index would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 79, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already-mapped views and casts each slot to its concrete widget type. A slot
     * holding a different widget type than the layout declares would fail here with a
     * ClassCastException.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 28 tells ViewDataBinding how many local observable field ids (0 to 27) this binding
        // will register. It must cover every id passed to updateRegistration and switched on in
        // onFieldChange. The arguments after it fill the base class's view fields in its parameter
        // order, so their order cannot be changed independently of the base class.
        super(bindingComponent, root, 28
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (android.widget.ImageView) bindings[77]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.recyclerview.widget.RecyclerView) bindings[73]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.ProgressBar) bindings[72]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
            , (android.widget.ProgressBar) bindings[68]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[78]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[60]
            , (android.widget.ImageView) bindings[63]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[65]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (androidx.constraintlayout.widget.Guideline) bindings[59]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.RelativeLayout) bindings[75]
            , (androidx.core.widget.NestedScrollView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ImageView) bindings[71]
            , (android.view.SurfaceView) bindings[39]
            , (android.widget.ImageView) bindings[74]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[58]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tag slot on
        // each view is free once lookup is finished. Only views found by tag (slots 0 to 35) are
        // cleared; id-mapped views never carried one.
        this.cameraHintAction.setTag(null);
        this.colleaguesAction.setTag(null);
        this.container.setTag(null);
        this.guestAction.setTag(null);
        this.hintBg.setTag(null);
        this.hintLabel.setTag(null);
        this.hintTapIcon.setTag(null);
        // These views are fetched directly from the bindings array because the base class has no
        // field for them. Each is then handled the same way as the base-class views: its tag is
        // cleared.
        this.mboundView27 = (android.widget.RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView32 = (android.widget.RelativeLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.meetingsAction.setTag(null);
        this.meetingsErrorLabel.setTag(null);
        this.messagesAction.setTag(null);
        this.messagesErrorLabel.setTag(null);
        this.networkStateContainer.setTag(null);
        this.networkStateLabel.setTag(null);
        this.noMeetingsTodayLabel.setTag(null);
        this.noMessagesLabel.setTag(null);
        this.parkingAction.setTag(null);
        this.parkingCancelAction.setTag(null);
        this.parkingContainer.setTag(null);
        this.sendInviteAction.setTag(null);
        this.userImage.setTag(null);
        this.welcomeSubtitle.setTag(null);
        this.welcomeTitle.setTag(null);
        this.workLogAction.setTag(null);
        this.workLogBreakProgress.setTag(null);
        this.workLogBreakStartBackground.setTag(null);
        this.workLogBreakStopBackground.setTag(null);
        this.workLogContainer.setTag(null);
        this.workLogWorkAwayBackground.setTag(null);
        this.workLogWorkProgress.setTag(null);
        this.workLogWorkStartBackground.setTag(null);
        this.workLogWorkStopBackground.setTag(null);
        // Stores this binding on the root view, which lets the root be mapped back to its binding
        // object.
        setRootTag(root);
        // Sets bit 29 and requests a rebind, so the first executeBindings pass applies every value
        // once, even before a view model is set. This replaces the field's all-ones initial value
        // rather than adding to it.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Bit 29 is part of every mask in executeBindings (0x30000000 | bit),
     * so every block runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        // Assignment rather than OR. Any bits that were pending are dropped, which loses nothing
        // because bit 29 alone already makes every block run.
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        // Only schedules the pass. The views change when executeBindings runs, not here.
        requestRebind();
    }

    /**
     * Reports whether any change, invalidation or new view model is still waiting to be applied.
     * Any non-zero bit in 0 to 29 counts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock that writers use, so a bit set just before this
            // call is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the data-binding framework. Only variable id 6, which this method
     * routes to setVm, is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The value is cast to MainViewModel without a type check. Passing another type under id 6
        // throws ClassCastException.
        if (6 == variableId) {
            setVm((hu.peltafen.tablogworker.view.main.MainViewModel) variable);
        }
        else {
            // Any other id is rejected by returning false, and the binding is left unchanged.
            variableSet = false;
        }
            // True only when variableId was 6 and setVm was called.
            return variableSet;
    }

    /**
     * Replaces the view model and marks bit 28. On the next pass every field block re-reads from
     * the new model, and updateRegistration moves each listener from the old model's observables
     * to the new ones. Passing null clears them all, leaving ints at 0, strings null and alpha 0.
     */
    @Override
    public void setVm(@Nullable hu.peltafen.tablogworker.view.main.MainViewModel Vm) {
        // The field is assigned before the dirty bit is set. A pass triggered by the bit therefore
        // reads this new value into its local vm.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 28 (0x10000000). It is ORed in, so pending field changes are kept.
            mDirtyFlags |= 0x10000000L;
        }
        // Notifies anything observing this binding itself that property 6 changed. The views are
        // not touched by this call.
        notifyPropertyChanged(6);
        // Schedules executeBindings. Repeated setVm calls before it runs collapse into one pass,
        // because they only OR the same bit.
        super.requestRebind();
    }

    /**
     * Dispatches a change callback from one of the registered observables. localFieldId is the id
     * that was passed to updateRegistration in executeBindings, so both places must use the same
     * numbering from 0 to 27. Returning true tells ViewDataBinding that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast in each case must match the observable type registered under that id. Ids 5
        // (ObservableFloat) and 12, 15, 20, 25 (String fields) differ from the ObservableInt ids.
        switch (localFieldId) {
            case 0 :
                return onChangeVmBreakProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeVmMessagesErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmStopBreakVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVmMeetingsErrorVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeVmStartBreakVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeVmStartBreakAlpha((androidx.databinding.ObservableFloat) object, fieldId);
            case 6 :
                return onChangeVmParkingModuleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeVmHintBackgroundVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeVmAwaySwitchVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 9 :
                return onChangeVmMeetingsProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 10 :
                return onChangeVmWorklogModuleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 11 :
                return onChangeVmNetworkStateProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onChangeVmWelcomeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeVmNoMessagesVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 14 :
                return onChangeVmCheckInVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 15 :
                return onChangeVmWelcomeSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeVmNetworkStateVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 17 :
                return onChangeVmParkingReservationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 18 :
                return onChangeVmMessagesProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 19 :
                return onChangeVmParkingCancelReservationVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 20 :
                return onChangeVmHintLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeVmCheckProgressVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 22 :
                return onChangeVmInviteActionVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 23 :
                return onChangeVmPermanentCameraDenialVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 24 :
                return onChangeVmCoolDownVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onChangeVmNetworkStateLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeVmNoMeetingsVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 27 :
                return onChangeVmCheckOutVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        // Ids outside 0 to 27 are ignored and request no rebind.
        return false;
    }
    /**
     * Marks bit 0 when the break progress visibility changes. This handler and all the others
     * below follow the same pattern: only fieldId 0, the id reported when the observable's whole
     * value changes, sets the bit. Any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeVmBreakProgressVisibility(androidx.databinding.ObservableInt VmBreakProgressVisibility, int fieldId) {
        // ObservableInt and ObservableField report their value change with field id 0, so this
        // test matches a set() on the observed value.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 (0x1). executeBindings tests it together with bits 28 and 29 as
                    // 0x30000001.
                    mDirtyFlags |= 0x1L;
            }
            // The bit has been set, so returning true lets the caller schedule the rebind that
            // clears it.
            return true;
        }
        return false;
    }
    /**
     * Field 1, bit 0x2. A change re-reads the messages error visibility and reapplies it to
     * messagesErrorLabel only.
     */
    private boolean onChangeVmMessagesErrorVisibility(androidx.databinding.ObservableInt VmMessagesErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2, bit 0x4. It drives workLogBreakStopBackground's visibility.
     */
    private boolean onChangeVmStopBreakVisibility(androidx.databinding.ObservableInt VmStopBreakVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 3, bit 0x8. It drives meetingsErrorLabel's visibility.
     */
    private boolean onChangeVmMeetingsErrorVisibility(androidx.databinding.ObservableInt VmMeetingsErrorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 4, bit 0x10. It drives workLogBreakStartBackground's visibility. The same view's alpha
     * is tracked separately by field 5, so each can change without touching the other.
     */
    private boolean onChangeVmStartBreakVisibility(androidx.databinding.ObservableInt VmStartBreakVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 5, bit 0x20. This is the only float observable, and it feeds setAlpha rather than
     * setVisibility.
     */
    private boolean onChangeVmStartBreakAlpha(androidx.databinding.ObservableFloat VmStartBreakAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 6, bit 0x40. It drives parkingContainer's visibility.
     */
    private boolean onChangeVmParkingModuleVisibility(androidx.databinding.ObservableInt VmParkingModuleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 7, bit 0x80. One change updates two views, hintBg and hintTapIcon, which share this
     * value.
     */
    private boolean onChangeVmHintBackgroundVisibility(androidx.databinding.ObservableInt VmHintBackgroundVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAwaySwitchVisibility(androidx.databinding.ObservableInt VmAwaySwitchVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMeetingsProgressVisibility(androidx.databinding.ObservableInt VmMeetingsProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 10, bit 0x400. It updates both workLogAction and workLogContainer from the same value.
     */
    private boolean onChangeVmWorklogModuleVisibility(androidx.databinding.ObservableInt VmWorklogModuleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNetworkStateProgressVisibility(androidx.databinding.ObservableInt VmNetworkStateProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 12, bit 0x1000. This is a String field, and a change re-reads the text for
     * welcomeTitle.
     */
    private boolean onChangeVmWelcomeTitle(androidx.databinding.ObservableField<java.lang.String> VmWelcomeTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoMessagesVisibility(androidx.databinding.ObservableInt VmNoMessagesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckInVisibility(androidx.databinding.ObservableInt VmCheckInVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 15, bit 0x8000. A change re-reads the text for welcomeSubtitle.
     */
    private boolean onChangeVmWelcomeSubTitle(androidx.databinding.ObservableField<java.lang.String> VmWelcomeSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNetworkStateVisibility(androidx.databinding.ObservableInt VmNetworkStateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParkingReservationVisibility(androidx.databinding.ObservableInt VmParkingReservationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMessagesProgressVisibility(androidx.databinding.ObservableInt VmMessagesProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmParkingCancelReservationVisibility(androidx.databinding.ObservableInt VmParkingCancelReservationVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 20, bit 0x100000. A change re-reads the text for hintLabel.
     */
    private boolean onChangeVmHintLabel(androidx.databinding.ObservableField<java.lang.String> VmHintLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCheckProgressVisibility(androidx.databinding.ObservableInt VmCheckProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInviteActionVisibility(androidx.databinding.ObservableInt VmInviteActionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPermanentCameraDenialVisibility(androidx.databinding.ObservableInt VmPermanentCameraDenialVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 24, bit 0x1000000. A change updates mboundView7's visibility, tested as 0x31000000 in
     * executeBindings.
     */
    private boolean onChangeVmCoolDownVisibility(androidx.databinding.ObservableInt VmCoolDownVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 25, bit 0x2000000. A change re-reads the text for networkStateLabel.
     */
    private boolean onChangeVmNetworkStateLabel(androidx.databinding.ObservableField<java.lang.String> VmNetworkStateLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNoMeetingsVisibility(androidx.databinding.ObservableInt VmNoMeetingsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 27, bit 0x8000000. This is the highest field bit, and it must stay below bit 28, which
     * setVm uses. Combined with bits 28 and 29 it becomes the mask 0x38000000.
     */
    private boolean onChangeVmCheckOutVisibility(androidx.databinding.ObservableInt VmCheckOutVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases. First it reads every dirty value from the view model
     * and refreshes the listener registrations, then it writes the views. Only blocks whose bit,
     * or bit 28 or 29, is set do any work.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags under the lock means any bit set after this
        // point survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are cleared before any view is written. A change fired while this pass runs
            // therefore schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt vmBreakProgressVisibility = null;
        int vmMessagesProgressVisibilityGet = 0;
        java.lang.String vmWelcomeTitleGet = null;
        int vmCheckProgressVisibilityGet = 0;
        // The field is copied once, so the whole pass uses one view model even if setVm runs on
        // another thread meanwhile. When it is null, every read below is skipped and the defaults
        // (0, 0f, null) are applied.
        hu.peltafen.tablogworker.view.main.MainViewModel vm = mVm;
        int vmParkingCancelReservationVisibilityGet = 0;
        int vmParkingModuleVisibilityGet = 0;
        androidx.databinding.ObservableInt vmMessagesErrorVisibility = null;
        java.lang.String vmHintLabelGet = null;
        int vmPermanentCameraDenialVisibilityGet = 0;
        androidx.databinding.ObservableInt vmStopBreakVisibility = null;
        int vmStopBreakVisibilityGet = 0;
        androidx.databinding.ObservableInt vmMeetingsErrorVisibility = null;
        int vmStartBreakVisibilityGet = 0;
        androidx.databinding.ObservableInt vmStartBreakVisibility = null;
        androidx.databinding.ObservableFloat vmStartBreakAlpha = null;
        androidx.databinding.ObservableInt vmParkingModuleVisibility = null;
        androidx.databinding.ObservableInt vmHintBackgroundVisibility = null;
        androidx.databinding.ObservableInt vmAwaySwitchVisibility = null;
        int vmWorklogModuleVisibilityGet = 0;
        androidx.databinding.ObservableInt vmMeetingsProgressVisibility = null;
        int vmBreakProgressVisibilityGet = 0;
        androidx.databinding.ObservableInt vmWorklogModuleVisibility = null;
        androidx.databinding.ObservableInt vmNetworkStateProgressVisibility = null;
        androidx.databinding.ObservableField<java.lang.String> vmWelcomeTitle = null;
        int vmNoMessagesVisibilityGet = 0;
        int vmCheckOutVisibilityGet = 0;
        int vmNetworkStateVisibilityGet = 0;
        androidx.databinding.ObservableInt vmNoMessagesVisibility = null;
        androidx.databinding.ObservableInt vmCheckInVisibility = null;
        int vmMeetingsErrorVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmWelcomeSubTitle = null;
        androidx.databinding.ObservableInt vmNetworkStateVisibility = null;
        androidx.databinding.ObservableInt vmParkingReservationVisibility = null;
        int vmInviteActionVisibilityGet = 0;
        androidx.databinding.ObservableInt vmMessagesProgressVisibility = null;
        int vmCoolDownVisibilityGet = 0;
        androidx.databinding.ObservableInt vmParkingCancelReservationVisibility = null;
        int vmNetworkStateProgressVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> vmHintLabel = null;
        androidx.databinding.ObservableInt vmCheckProgressVisibility = null;
        androidx.databinding.ObservableInt vmInviteActionVisibility = null;
        androidx.databinding.ObservableInt vmPermanentCameraDenialVisibility = null;
        androidx.databinding.ObservableInt vmCoolDownVisibility = null;
        int vmAwaySwitchVisibilityGet = 0;
        java.lang.String vmNetworkStateLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmNetworkStateLabel = null;
        androidx.databinding.ObservableInt vmNoMeetingsVisibility = null;
        int vmParkingReservationVisibilityGet = 0;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        int vmCheckInVisibilityGet = 0;
        int vmHintBackgroundVisibilityGet = 0;
        int vmMessagesErrorVisibilityGet = 0;
        float vmStartBreakAlphaGet = 0;
        java.lang.String vmWelcomeSubTitleGet = null;
        androidx.databinding.ObservableInt vmCheckOutVisibility = null;
        int vmNoMeetingsVisibilityGet = 0;
        int vmMeetingsProgressVisibilityGet = 0;

        // 0x3fffffff covers bits 0 to 29. If none of them is set, all reads are skipped and every
        // later view block is skipped as well.
        if ((dirtyFlags & 0x3fffffffL) != 0) {


            // This and each following read block share one shape. Fetch the observable from vm,
            // pass it (possibly null) to updateRegistration under the field's id, then read its
            // current value if it exists.
            if ((dirtyFlags & 0x30000001L) != 0) {
                        if (vm != null) {
                            // read vm.breakProgressVisibility
                            vmBreakProgressVisibility = vm.getBreakProgressVisibility();
                        }
                        // Registers the change listener on this observable under id 0, replacing
                        // whatever id 0 observed before. With a null observable the old listener
                        // is removed, so a discarded view model stops triggering rebinds.
                        updateRegistration(0, vmBreakProgressVisibility);


                        // A view model that returns a null observable leaves the int at 0, which
                        // is View.VISIBLE.
                        if (vmBreakProgressVisibility != null) {
                            // read vm.breakProgressVisibility.get()
                            vmBreakProgressVisibilityGet = vmBreakProgressVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30000002L) != 0) {
                        if (vm != null) {
                            // read vm.messagesErrorVisibility
                            vmMessagesErrorVisibility = vm.getMessagesErrorVisibility();
                        }
                        updateRegistration(1, vmMessagesErrorVisibility);


                        if (vmMessagesErrorVisibility != null) {
                            // read vm.messagesErrorVisibility.get()
                            vmMessagesErrorVisibilityGet = vmMessagesErrorVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30000004L) != 0) {
                        if (vm != null) {
                            // read vm.stopBreakVisibility
                            vmStopBreakVisibility = vm.getStopBreakVisibility();
                        }
                        updateRegistration(2, vmStopBreakVisibility);


                        if (vmStopBreakVisibility != null) {
                            // read vm.stopBreakVisibility.get()
                            vmStopBreakVisibilityGet = vmStopBreakVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30000008L) != 0) {
                        if (vm != null) {
                            // read vm.meetingsErrorVisibility
                            vmMeetingsErrorVisibility = vm.getMeetingsErrorVisibility();
                        }
                        updateRegistration(3, vmMeetingsErrorVisibility);


                        if (vmMeetingsErrorVisibility != null) {
                            // read vm.meetingsErrorVisibility.get()
                            vmMeetingsErrorVisibilityGet = vmMeetingsErrorVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30000010L) != 0) {
                        if (vm != null) {
                            // read vm.startBreakVisibility
                            vmStartBreakVisibility = vm.getStartBreakVisibility();
                        }
                        updateRegistration(4, vmStartBreakVisibility);


                        if (vmStartBreakVisibility != null) {
                            // read vm.startBreakVisibility.get()
                            vmStartBreakVisibilityGet = vmStartBreakVisibility.get();
                        }
            }
            // Float case. When vm or the observable is null, vmStartBreakAlphaGet stays 0f, so the
            // break-start background becomes fully transparent.
            if ((dirtyFlags & 0x30000020L) != 0) {
                        if (vm != null) {
                            // read vm.startBreakAlpha
                            vmStartBreakAlpha = vm.getStartBreakAlpha();
                        }
                        updateRegistration(5, vmStartBreakAlpha);


                        if (vmStartBreakAlpha != null) {
                            // read vm.startBreakAlpha.get()
                            vmStartBreakAlphaGet = vmStartBreakAlpha.get();
                        }
            }
            if ((dirtyFlags & 0x30000040L) != 0) {
                        if (vm != null) {
                            // read vm.parkingModuleVisibility
                            vmParkingModuleVisibility = vm.getParkingModuleVisibility();
                        }
                        updateRegistration(6, vmParkingModuleVisibility);


                        if (vmParkingModuleVisibility != null) {
                            // read vm.parkingModuleVisibility.get()
                            vmParkingModuleVisibilityGet = vmParkingModuleVisibility.get();
                        }
            }
            // Read once here, the value is applied to two views later (hintBg and hintTapIcon).
            if ((dirtyFlags & 0x30000080L) != 0) {
                        if (vm != null) {
                            // read vm.hintBackgroundVisibility
                            vmHintBackgroundVisibility = vm.getHintBackgroundVisibility();
                        }
                        updateRegistration(7, vmHintBackgroundVisibility);


                        if (vmHintBackgroundVisibility != null) {
                            // read vm.hintBackgroundVisibility.get()
                            vmHintBackgroundVisibilityGet = vmHintBackgroundVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30000100L) != 0) {
                        if (vm != null) {
                            // read vm.awaySwitchVisibility
                            vmAwaySwitchVisibility = vm.getAwaySwitchVisibility();
                        }
                        updateRegistration(8, vmAwaySwitchVisibility);


                        if (vmAwaySwitchVisibility != null) {
                            // read vm.awaySwitchVisibility.get()
                            vmAwaySwitchVisibilityGet = vmAwaySwitchVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30000200L) != 0) {
                        if (vm != null) {
                            // read vm.meetingsProgressVisibility
                            vmMeetingsProgressVisibility = vm.getMeetingsProgressVisibility();
                        }
                        updateRegistration(9, vmMeetingsProgressVisibility);


                        if (vmMeetingsProgressVisibility != null) {
                            // read vm.meetingsProgressVisibility.get()
                            vmMeetingsProgressVisibilityGet = vmMeetingsProgressVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30000400L) != 0) {
                        if (vm != null) {
                            // read vm.worklogModuleVisibility
                            vmWorklogModuleVisibility = vm.getWorklogModuleVisibility();
                        }
                        updateRegistration(10, vmWorklogModuleVisibility);


                        if (vmWorklogModuleVisibility != null) {
                            // read vm.worklogModuleVisibility.get()
                            vmWorklogModuleVisibilityGet = vmWorklogModuleVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30000800L) != 0) {
                        if (vm != null) {
                            // read vm.networkStateProgressVisibility
                            vmNetworkStateProgressVisibility = vm.getNetworkStateProgressVisibility();
                        }
                        updateRegistration(11, vmNetworkStateProgressVisibility);


                        if (vmNetworkStateProgressVisibility != null) {
                            // read vm.networkStateProgressVisibility.get()
                            vmNetworkStateProgressVisibilityGet = vmNetworkStateProgressVisibility.get();
                        }
            }
            // String case. When vm or the field is null the text stays null, and that null is what
            // setText receives.
            if ((dirtyFlags & 0x30001000L) != 0) {
                        if (vm != null) {
                            // read vm.welcomeTitle
                            vmWelcomeTitle = vm.getWelcomeTitle();
                        }
                        updateRegistration(12, vmWelcomeTitle);


                        if (vmWelcomeTitle != null) {
                            // read vm.welcomeTitle.get()
                            vmWelcomeTitleGet = vmWelcomeTitle.get();
                        }
            }
            if ((dirtyFlags & 0x30002000L) != 0) {
                        if (vm != null) {
                            // read vm.noMessagesVisibility
                            vmNoMessagesVisibility = vm.getNoMessagesVisibility();
                        }
                        updateRegistration(13, vmNoMessagesVisibility);


                        if (vmNoMessagesVisibility != null) {
                            // read vm.noMessagesVisibility.get()
                            vmNoMessagesVisibilityGet = vmNoMessagesVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30004000L) != 0) {
                        if (vm != null) {
                            // read vm.checkInVisibility
                            vmCheckInVisibility = vm.getCheckInVisibility();
                        }
                        updateRegistration(14, vmCheckInVisibility);


                        if (vmCheckInVisibility != null) {
                            // read vm.checkInVisibility.get()
                            vmCheckInVisibilityGet = vmCheckInVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30008000L) != 0) {
                        if (vm != null) {
                            // read vm.welcomeSubTitle
                            vmWelcomeSubTitle = vm.getWelcomeSubTitle();
                        }
                        updateRegistration(15, vmWelcomeSubTitle);


                        if (vmWelcomeSubTitle != null) {
                            // read vm.welcomeSubTitle.get()
                            vmWelcomeSubTitleGet = vmWelcomeSubTitle.get();
                        }
            }
            if ((dirtyFlags & 0x30010000L) != 0) {
                        if (vm != null) {
                            // read vm.networkStateVisibility
                            vmNetworkStateVisibility = vm.getNetworkStateVisibility();
                        }
                        updateRegistration(16, vmNetworkStateVisibility);


                        if (vmNetworkStateVisibility != null) {
                            // read vm.networkStateVisibility.get()
                            vmNetworkStateVisibilityGet = vmNetworkStateVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30020000L) != 0) {
                        if (vm != null) {
                            // read vm.parkingReservationVisibility
                            vmParkingReservationVisibility = vm.getParkingReservationVisibility();
                        }
                        updateRegistration(17, vmParkingReservationVisibility);


                        if (vmParkingReservationVisibility != null) {
                            // read vm.parkingReservationVisibility.get()
                            vmParkingReservationVisibilityGet = vmParkingReservationVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30040000L) != 0) {
                        if (vm != null) {
                            // read vm.messagesProgressVisibility
                            vmMessagesProgressVisibility = vm.getMessagesProgressVisibility();
                        }
                        updateRegistration(18, vmMessagesProgressVisibility);


                        if (vmMessagesProgressVisibility != null) {
                            // read vm.messagesProgressVisibility.get()
                            vmMessagesProgressVisibilityGet = vmMessagesProgressVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30080000L) != 0) {
                        if (vm != null) {
                            // read vm.parkingCancelReservationVisibility
                            vmParkingCancelReservationVisibility = vm.getParkingCancelReservationVisibility();
                        }
                        updateRegistration(19, vmParkingCancelReservationVisibility);


                        if (vmParkingCancelReservationVisibility != null) {
                            // read vm.parkingCancelReservationVisibility.get()
                            vmParkingCancelReservationVisibilityGet = vmParkingCancelReservationVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30100000L) != 0) {
                        if (vm != null) {
                            // read vm.hintLabel
                            vmHintLabel = vm.getHintLabel();
                        }
                        updateRegistration(20, vmHintLabel);


                        if (vmHintLabel != null) {
                            // read vm.hintLabel.get()
                            vmHintLabelGet = vmHintLabel.get();
                        }
            }
            if ((dirtyFlags & 0x30200000L) != 0) {
                        if (vm != null) {
                            // read vm.checkProgressVisibility
                            vmCheckProgressVisibility = vm.getCheckProgressVisibility();
                        }
                        updateRegistration(21, vmCheckProgressVisibility);


                        if (vmCheckProgressVisibility != null) {
                            // read vm.checkProgressVisibility.get()
                            vmCheckProgressVisibilityGet = vmCheckProgressVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30400000L) != 0) {
                        if (vm != null) {
                            // read vm.inviteActionVisibility
                            vmInviteActionVisibility = vm.getInviteActionVisibility();
                        }
                        updateRegistration(22, vmInviteActionVisibility);


                        if (vmInviteActionVisibility != null) {
                            // read vm.inviteActionVisibility.get()
                            vmInviteActionVisibilityGet = vmInviteActionVisibility.get();
                        }
            }
            if ((dirtyFlags & 0x30800000L) != 0) {
                        if (vm != null) {
                            // read vm.permanentCameraDenialVisibility
                            vmPermanentCameraDenialVisibility = vm.getPermanentCameraDenialVisibility();
                        }
                        updateRegistration(23, vmPermanentCameraDenialVisibility);


                        if (vmPermanentCameraDenialVisibility != null) {
                            // read vm.permanentCameraDenialVisibility.get()
                            vmPermanentCameraDenialVisibilityGet = vmPermanentCameraDenialVisibility.get();
                        }
            }
            // Example of the mask arithmetic: field 24 is bit 1 << 24 = 0x1000000, and ORing
            // 0x30000000 gives 0x31000000.
            if ((dirtyFlags & 0x31000000L) != 0) {
                        if (vm != null) {
                            // read vm.coolDownVisibility
                            vmCoolDownVisibility = vm.getCoolDownVisibility();
                        }
                        updateRegistration(24, vmCoolDownVisibility);


                        if (vmCoolDownVisibility != null) {
                            // read vm.coolDownVisibility.get()
                            vmCoolDownVisibilityGet = vmCoolDownVisibility.get();
                        }
            }
            // Field 25 is 0x2000000, so its mask is 0x32000000, matching the networkStateLabel
            // write below.
            if ((dirtyFlags & 0x32000000L) != 0) {
                        if (vm != null) {
                            // read vm.networkStateLabel
                            vmNetworkStateLabel = vm.getNetworkStateLabel();
                        }
                        updateRegistration(25, vmNetworkStateLabel);


                        if (vmNetworkStateLabel != null) {
                            // read vm.networkStateLabel.get()
                            vmNetworkStateLabelGet = vmNetworkStateLabel.get();
                        }
            }
            if ((dirtyFlags & 0x34000000L) != 0) {
                        if (vm != null) {
                            // read vm.noMeetingsVisibility
                            vmNoMeetingsVisibility = vm.getNoMeetingsVisibility();
                        }
                        updateRegistration(26, vmNoMeetingsVisibility);


                        if (vmNoMeetingsVisibility != null) {
                            // read vm.noMeetingsVisibility.get()
                            vmNoMeetingsVisibilityGet = vmNoMeetingsVisibility.get();
                        }
            }
            // Only bits 28 and 29 reach this block. Observable changes never rebuild the click
            // listener; only a new view model or a full invalidation does.
            if ((dirtyFlags & 0x30000000L) != 0) {
                        // The single OnClickListenerImpl is created lazily and reused across
                        // passes, with setValue pointing it at the current vm. When vm is null
                        // this line is skipped and the local stays null, so the views below get
                        // their listeners removed.
                        if (vm != null) {
                            // read vm::onClick
                            vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                        }
            }
            // Field 27 (0x8000000) plus bits 28 and 29 gives 0x38000000.
            if ((dirtyFlags & 0x38000000L) != 0) {
                        if (vm != null) {
                            // read vm.checkOutVisibility
                            vmCheckOutVisibility = vm.getCheckOutVisibility();
                        }
                        updateRegistration(27, vmCheckOutVisibility);


                        if (vmCheckOutVisibility != null) {
                            // read vm.checkOutVisibility.get()
                            vmCheckOutVisibilityGet = vmCheckOutVisibility.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30000000L) != 0) {
            // The same listener instance is set on all 17 action views here. The view model's
            // onClick receives the clicked View, and that argument is the only way it can tell
            // these actions apart.
            this.cameraHintAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.colleaguesAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.guestAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.meetingsAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.meetingsErrorLabel.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.messagesAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.messagesErrorLabel.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.parkingAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.parkingCancelAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.sendInviteAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.userImage.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.workLogAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.workLogBreakStartBackground.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.workLogBreakStopBackground.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.workLogWorkAwayBackground.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.workLogWorkStartBackground.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.workLogWorkStopBackground.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        // Write phase. Each view is updated only when its own field bit, bit 28 or bit 29 is set,
        // so unrelated views keep their current state.
        if ((dirtyFlags & 0x30000080L) != 0) {

            // hintBg and hintTapIcon always receive the same visibility value.
            this.hintBg.setVisibility(vmHintBackgroundVisibilityGet);
            this.hintTapIcon.setVisibility(vmHintBackgroundVisibilityGet);
        }
        if ((dirtyFlags & 0x30100000L) != 0) {

            // Text is set through the data-binding TextView adapter instead of calling setText
            // directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintLabel, vmHintLabelGet);
        }
        if ((dirtyFlags & 0x30040000L) != 0) {

            // The messages progress visibility (field 18) is applied to this tag-mapped view, the
            // only view that field drives.
            this.mboundView27.setVisibility(vmMessagesProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x30000800L) != 0) {

            this.mboundView3.setVisibility(vmNetworkStateProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x30000200L) != 0) {

            this.mboundView32.setVisibility(vmMeetingsProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x31000000L) != 0) {

            this.mboundView7.setVisibility(vmCoolDownVisibilityGet);
        }
        if ((dirtyFlags & 0x30800000L) != 0) {

            // Shown or hidden by the permanent camera denial visibility (field 23).
            this.mboundView8.setVisibility(vmPermanentCameraDenialVisibilityGet);
        }
        if ((dirtyFlags & 0x30000008L) != 0) {

            this.meetingsErrorLabel.setVisibility(vmMeetingsErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x30000002L) != 0) {

            this.messagesErrorLabel.setVisibility(vmMessagesErrorVisibilityGet);
        }
        if ((dirtyFlags & 0x30010000L) != 0) {

            this.networkStateContainer.setVisibility(vmNetworkStateVisibilityGet);
        }
        if ((dirtyFlags & 0x32000000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.networkStateLabel, vmNetworkStateLabelGet);
        }
        if ((dirtyFlags & 0x34000000L) != 0) {

            this.noMeetingsTodayLabel.setVisibility(vmNoMeetingsVisibilityGet);
        }
        if ((dirtyFlags & 0x30002000L) != 0) {

            this.noMessagesLabel.setVisibility(vmNoMessagesVisibilityGet);
        }
        if ((dirtyFlags & 0x30020000L) != 0) {

            this.parkingAction.setVisibility(vmParkingReservationVisibilityGet);
        }
        if ((dirtyFlags & 0x30080000L) != 0) {

            this.parkingCancelAction.setVisibility(vmParkingCancelReservationVisibilityGet);
        }
        if ((dirtyFlags & 0x30000040L) != 0) {

            // The parking module visibility is applied to the whole parkingContainer. The parking
            // action and cancel action views also have their own visibility fields (17 and 19)
            // applied above.
            this.parkingContainer.setVisibility(vmParkingModuleVisibilityGet);
        }
        if ((dirtyFlags & 0x30400000L) != 0) {

            this.sendInviteAction.setVisibility(vmInviteActionVisibilityGet);
        }
        if ((dirtyFlags & 0x30008000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeSubtitle, vmWelcomeSubTitleGet);
        }
        if ((dirtyFlags & 0x30001000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeTitle, vmWelcomeTitleGet);
        }
        if ((dirtyFlags & 0x30000400L) != 0) {

            // workLogAction and workLogContainer always receive the same visibility value.
            this.workLogAction.setVisibility(vmWorklogModuleVisibilityGet);
            this.workLogContainer.setVisibility(vmWorklogModuleVisibilityGet);
        }
        if ((dirtyFlags & 0x30000001L) != 0) {

            this.workLogBreakProgress.setVisibility(vmBreakProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x30000020L) != 0) {
            // View.setAlpha exists only from API level 11. On older builds the alpha is silently
            // not applied, while the visibility below still is.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 11) {

                // Alpha and visibility on this view come from different fields (5 and 4). A change
                // to one does not reapply the other.
                this.workLogBreakStartBackground.setAlpha(vmStartBreakAlphaGet);
            }
        }
        // Bit 4 (0x10) plus bits 28 and 29 gives 0x30000010.
        if ((dirtyFlags & 0x30000010L) != 0) {

            this.workLogBreakStartBackground.setVisibility(vmStartBreakVisibilityGet);
        }
        if ((dirtyFlags & 0x30000004L) != 0) {

            this.workLogBreakStopBackground.setVisibility(vmStopBreakVisibilityGet);
        }
        if ((dirtyFlags & 0x30000100L) != 0) {

            this.workLogWorkAwayBackground.setVisibility(vmAwaySwitchVisibilityGet);
        }
        if ((dirtyFlags & 0x30200000L) != 0) {

            this.workLogWorkProgress.setVisibility(vmCheckProgressVisibilityGet);
        }
        if ((dirtyFlags & 0x30004000L) != 0) {

            this.workLogWorkStartBackground.setVisibility(vmCheckInVisibilityGet);
        }
        // The check-out visibility (field 27) is the last value applied in the pass.
        if ((dirtyFlags & 0x38000000L) != 0) {

            this.workLogWorkStopBackground.setVisibility(vmCheckOutVisibilityGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. The listener instance is reused, so this is
         * overwritten on each setValue.
         */
        private hu.peltafen.tablogworker.view.main.MainViewModel value;
        /**
         * Returns this listener when value is non-null and null otherwise. executeBindings passes
         * that return value straight to setOnClickListener, so a null model removes the listeners.
         */
        public OnClickListenerImpl setValue(hu.peltafen.tablogworker.view.main.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click to the current view model. The listener is only handed out
            // while value is non-null.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
