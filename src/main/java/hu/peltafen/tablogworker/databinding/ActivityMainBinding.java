/*
 * Declares typed view references and a model slot for the main screen layout. It also provides
 * static factories that either inflate R.layout.activity_main or attach to an already inflated
 * view, returning a binding of this type. A concrete subclass supplies the views through the
 * protected constructor, which stores each one in a public final field, and setVm is left abstract
 * for that subclass. Callers get an instance from inflate or bind, then set the model; getVm
 * returns whatever model is currently held in mVm.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never reassigned, so callers can
     * keep these references for the lifetime of the binding.
     */
    @NonNull
    public final ImageView cameraCross;

    @NonNull
    public final ImageView cameraDisabledIcon;

    @NonNull
    public final AppCompatTextView cameraDisabledLabel;

    @NonNull
    public final RelativeLayout cameraHintAction;

    @NonNull
    public final ImageView cameraHintBg;

    @NonNull
    public final AppCompatTextView cameraHintLabel;

    @NonNull
    public final RelativeLayout colleaguesAction;

    @NonNull
    public final ImageView colleaguesActionIcon;

    @NonNull
    public final AppCompatTextView colleaguesActionLabel;

    @NonNull
    public final ImageView companyLogo;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final ImageView coolDownIcon;

    @NonNull
    public final AppCompatTextView coolDownLabel;

    /**
     * A FrameLayout stacks its children on top of each other, drawing later children above earlier
     * ones.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final RelativeLayout guestAction;

    @NonNull
    public final ImageView guestActionIcon;

    @NonNull
    public final AppCompatTextView guestActionLabel;

    /**
     * A RecyclerView needs an adapter and a layout manager set by the caller before it shows
     * items; the binding only holds the reference.
     */
    @NonNull
    public final RecyclerView guestsPager;

    @NonNull
    public final ImageView hintBg;

    @NonNull
    public final AppCompatTextView hintLabel;

    @NonNull
    public final ImageView hintTapIcon;

    @NonNull
    public final RelativeLayout meetingsAction;

    @NonNull
    public final AppCompatTextView meetingsActionLabel;

    @NonNull
    public final AppCompatTextView meetingsErrorLabel;

    /**
     * Nothing in this class sets the visibility or progress of the ProgressBar fields; that is
     * left to callers.
     */
    @NonNull
    public final ProgressBar meetingsProgress;

    @NonNull
    public final RelativeLayout messagesAction;

    @NonNull
    public final AppCompatTextView messagesErrorLabel;

    @NonNull
    public final RecyclerView messagesPager;

    @NonNull
    public final AppCompatTextView messagesPagerActionLabel;

    @NonNull
    public final ProgressBar messagesProgress;

    @NonNull
    public final RelativeLayout networkStateContainer;

    @NonNull
    public final AppCompatTextView networkStateLabel;

    /**
     * A Lottie animation view; the binding only stores it and does not start, stop or choose its
     * animation.
     */
    @NonNull
    public final LottieAnimationView nfc;

    @NonNull
    public final AppCompatTextView noMeetingsTodayLabel;

    @NonNull
    public final AppCompatTextView noMessagesLabel;

    @NonNull
    public final RelativeLayout parkingAction;

    /**
     * Barrier and Guideline are ConstraintLayout helpers that position other children and draw
     * nothing themselves.
     */
    @NonNull
    public final Barrier parkingActionBarrier;

    @NonNull
    public final ImageView parkingActionIcon;

    @NonNull
    public final AppCompatTextView parkingActionLabel;

    @NonNull
    public final RelativeLayout parkingCancelAction;

    @NonNull
    public final ImageView parkingCancelActionIcon;

    @NonNull
    public final AppCompatTextView parkingCancelActionLabel;

    @NonNull
    public final ConstraintLayout parkingContainer;

    @NonNull
    public final AppCompatTextView parkingCurrentParkingLabel;

    @NonNull
    public final AppCompatTextView parkingCurrentParkingStateLabel;

    /**
     * A ConstraintLayout helper, like the barrier fields, that only serves as a positioning
     * reference.
     */
    @NonNull
    public final Guideline parkingGuide;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final RelativeLayout profileImageContainer;

    /**
     * A NestedScrollView accepts a single direct child, so anything that scrolls must sit inside
     * one container.
     */
    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final LinearLayout scrollviewLl;

    @NonNull
    public final RelativeLayout sendInviteAction;

    @NonNull
    public final ImageView sendInviteBg;

    /**
     * A SurfaceView draws on a separate surface that is usable only between its holder's
     * surfaceCreated and surfaceDestroyed callbacks.
     */
    @NonNull
    public final SurfaceView surface;

    @NonNull
    public final ImageView toolbarBg;

    @NonNull
    public final CardView userImage;

    @NonNull
    public final AppCompatTextView welcomeSubtitle;

    @NonNull
    public final AppCompatTextView welcomeTitle;

    @NonNull
    public final RelativeLayout workLogAction;

    @NonNull
    public final ImageView workLogActionIcon;

    @NonNull
    public final AppCompatTextView workLogActionLabel;

    /**
     * The work-log group mixes ImageView and AppCompatImageView fields; the declared type decides
     * which methods are reachable without a cast.
     */
    @NonNull
    public final AppCompatImageView workLogBackground;

    @NonNull
    public final ImageView workLogBg;

    @NonNull
    public final ProgressBar workLogBreakProgress;

    @NonNull
    public final AppCompatImageView workLogBreakStartBackground;

    @NonNull
    public final AppCompatImageView workLogBreakStopBackground;

    @NonNull
    public final AppCompatImageView workLogClockIcon;

    @NonNull
    public final ConstraintLayout workLogContainer;

    @NonNull
    public final AppCompatTextView workLogDescriptionLabel;

    @NonNull
    public final AppCompatTextView workLogTimeLabel;

    @NonNull
    public final AppCompatImageView workLogWorkAwayBackground;

    /**
     * A second Barrier, with the same role as parkingActionBarrier; it positions views but draws
     * nothing.
     */
    @NonNull
    public final Barrier workLogWorkBarrier;

    @NonNull
    public final ProgressBar workLogWorkProgress;

    @NonNull
    public final AppCompatImageView workLogWorkStartBackground;

    @NonNull
    public final AppCompatImageView workLogWorkStopBackground;

  @Bindable
  protected MainViewModel mVm;

  /**
   * Parameters arrive in the same order as the fields are declared. A subclass must match this
   * order exactly, because many parameters share a type and a swap would still compile.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraCross, ImageView cameraDisabledIcon, AppCompatTextView cameraDisabledLabel,
      RelativeLayout cameraHintAction, ImageView cameraHintBg,
      AppCompatTextView cameraHintLabel, RelativeLayout colleaguesAction,
      ImageView colleaguesActionIcon, AppCompatTextView colleaguesActionLabel,
      ImageView companyLogo, RelativeLayout container, ImageView coolDownIcon,
      AppCompatTextView coolDownLabel, FrameLayout frame, RelativeLayout guestAction,
      ImageView guestActionIcon, AppCompatTextView guestActionLabel, RecyclerView guestsPager,
      ImageView hintBg, AppCompatTextView hintLabel, ImageView hintTapIcon,
      RelativeLayout meetingsAction, AppCompatTextView meetingsActionLabel,
      AppCompatTextView meetingsErrorLabel, ProgressBar meetingsProgress,
      RelativeLayout messagesAction, AppCompatTextView messagesErrorLabel,
      RecyclerView messagesPager, AppCompatTextView messagesPagerActionLabel,
      ProgressBar messagesProgress, RelativeLayout networkStateContainer,
      AppCompatTextView networkStateLabel, LottieAnimationView nfc,
      AppCompatTextView noMeetingsTodayLabel, AppCompatTextView noMessagesLabel,
      RelativeLayout parkingAction, Barrier parkingActionBarrier, ImageView parkingActionIcon,
      AppCompatTextView parkingActionLabel, RelativeLayout parkingCancelAction,
      ImageView parkingCancelActionIcon, AppCompatTextView parkingCancelActionLabel,
      ConstraintLayout parkingContainer, AppCompatTextView parkingCurrentParkingLabel,
      AppCompatTextView parkingCurrentParkingStateLabel, Guideline parkingGuide,
      ImageView profileImage, RelativeLayout profileImageContainer, NestedScrollView scrollview,
      LinearLayout scrollviewLl, RelativeLayout sendInviteAction,
      ImageView sendInviteBg, SurfaceView surface, ImageView toolbarBg,
      CardView userImage, AppCompatTextView welcomeSubtitle, AppCompatTextView welcomeTitle,
      RelativeLayout workLogAction, ImageView workLogActionIcon,
      AppCompatTextView workLogActionLabel, AppCompatImageView workLogBackground, ImageView workLogBg,
      ProgressBar workLogBreakProgress, AppCompatImageView workLogBreakStartBackground,
      AppCompatImageView workLogBreakStopBackground, AppCompatImageView workLogClockIcon,
      ConstraintLayout workLogContainer, AppCompatTextView workLogDescriptionLabel,
      AppCompatTextView workLogTimeLabel, AppCompatImageView workLogWorkAwayBackground,
      Barrier workLogWorkBarrier, ProgressBar workLogWorkProgress,
      AppCompatImageView workLogWorkStartBackground, AppCompatImageView workLogWorkStopBackground) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the
    // subclass's change registrations.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments with no null checks, so the @NonNull on each field relies on the
    // caller passing real views.
    this.cameraCross = cameraCross;
    this.cameraDisabledIcon = cameraDisabledIcon;
    this.cameraDisabledLabel = cameraDisabledLabel;
    this.cameraHintAction = cameraHintAction;
    this.cameraHintBg = cameraHintBg;
    this.cameraHintLabel = cameraHintLabel;
    this.colleaguesAction = colleaguesAction;
    this.colleaguesActionIcon = colleaguesActionIcon;
    this.colleaguesActionLabel = colleaguesActionLabel;
    this.companyLogo = companyLogo;
    this.container = container;
    this.coolDownIcon = coolDownIcon;
    this.coolDownLabel = coolDownLabel;
    this.frame = frame;
    this.guestAction = guestAction;
    this.guestActionIcon = guestActionIcon;
    this.guestActionLabel = guestActionLabel;
    this.guestsPager = guestsPager;
    this.hintBg = hintBg;
    this.hintLabel = hintLabel;
    this.hintTapIcon = hintTapIcon;
    this.meetingsAction = meetingsAction;
    this.meetingsActionLabel = meetingsActionLabel;
    this.meetingsErrorLabel = meetingsErrorLabel;
    this.meetingsProgress = meetingsProgress;
    this.messagesAction = messagesAction;
    this.messagesErrorLabel = messagesErrorLabel;
    this.messagesPager = messagesPager;
    this.messagesPagerActionLabel = messagesPagerActionLabel;
    this.messagesProgress = messagesProgress;
    this.networkStateContainer = networkStateContainer;
    this.networkStateLabel = networkStateLabel;
    this.nfc = nfc;
    this.noMeetingsTodayLabel = noMeetingsTodayLabel;
    this.noMessagesLabel = noMessagesLabel;
    this.parkingAction = parkingAction;
    this.parkingActionBarrier = parkingActionBarrier;
    this.parkingActionIcon = parkingActionIcon;
    this.parkingActionLabel = parkingActionLabel;
    this.parkingCancelAction = parkingCancelAction;
    this.parkingCancelActionIcon = parkingCancelActionIcon;
    this.parkingCancelActionLabel = parkingCancelActionLabel;
    this.parkingContainer = parkingContainer;
    this.parkingCurrentParkingLabel = parkingCurrentParkingLabel;
    this.parkingCurrentParkingStateLabel = parkingCurrentParkingStateLabel;
    this.parkingGuide = parkingGuide;
    this.profileImage = profileImage;
    this.profileImageContainer = profileImageContainer;
    this.scrollview = scrollview;
    this.scrollviewLl = scrollviewLl;
    this.sendInviteAction = sendInviteAction;
    this.sendInviteBg = sendInviteBg;
    this.surface = surface;
    this.toolbarBg = toolbarBg;
    this.userImage = userImage;
    this.welcomeSubtitle = welcomeSubtitle;
    this.welcomeTitle = welcomeTitle;
    this.workLogAction = workLogAction;
    this.workLogActionIcon = workLogActionIcon;
    this.workLogActionLabel = workLogActionLabel;
    this.workLogBackground = workLogBackground;
    this.workLogBg = workLogBg;
    this.workLogBreakProgress = workLogBreakProgress;
    this.workLogBreakStartBackground = workLogBreakStartBackground;
    this.workLogBreakStopBackground = workLogBreakStopBackground;
    this.workLogClockIcon = workLogClockIcon;
    this.workLogContainer = workLogContainer;
    this.workLogDescriptionLabel = workLogDescriptionLabel;
    this.workLogTimeLabel = workLogTimeLabel;
    this.workLogWorkAwayBackground = workLogWorkAwayBackground;
    this.workLogWorkBarrier = workLogWorkBarrier;
    this.workLogWorkProgress = workLogWorkProgress;
    this.workLogWorkStartBackground = workLogWorkStartBackground;
    this.workLogWorkStopBackground = workLogWorkStopBackground;
  }

  /**
   * Abstract so that the concrete binding decides how a new model is stored and when views
   * refresh; a null model is accepted by the signature.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot false, root is used only for layout parameters and the caller must add the
   * binding's root view itself; root may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, passing the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_main and returns its binding, typed here as
    // ActivityMainBinding.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToRoot false, which is what the overload below
    // does.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is never attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * For a view already inflated from activity_main; binds it using the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of R.layout.activity_main; the inherited bind returns the
    // general binding type, which must be narrowed here.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
