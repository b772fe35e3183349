/*
 * Declares the typed view holder for the activity_invite layout: one final reference per view that
 * has an id, plus the bindable vm. Instances come from the static inflate and bind methods. These
 * pass R.layout.activity_invite to ViewDataBinding and use DataBindingUtil's default component
 * unless one is given. setVm is abstract, so a subclass supplies it along with the binding logic
 * and passes the mapped views to the constructor. getVm returns whatever setVm stored.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.invite.InviteViewModel;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, assigned once in the constructor and never replaced
   * afterwards.
   */
  @NonNull
  public final ImageView addColleagueIcon;

  @NonNull
  public final AppCompatTextView addColleagueLabel;

  @NonNull
  public final AppCompatTextView addGuestLabel;

  @NonNull
  public final AppCompatTextView addGuestsLabelLabel;

  @NonNull
  public final AppCompatTextView addSiteLabelLabel;

  @NonNull
  public final ImageView backAction;

  @NonNull
  public final CheckBox calendarCheck;

  @NonNull
  public final RelativeLayout calendarCheckContainer;

  @NonNull
  public final AppCompatTextView calendarCheckDescriptionLabel;

  @NonNull
  public final AppCompatTextView calendarCheckTitleLabel;

  @NonNull
  public final AppCompatTextView companySiteLabel;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView dateOfMeetingLabel;

  @NonNull
  public final ImageView deleteAction;

  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final RelativeLayout editInviteAction;

  @NonNull
  public final ImageView editInviteBg;

  @NonNull
  public final AppCompatTextView editInviteLabel;

  @NonNull
  public final LinearLayout guestsLl;

  @NonNull
  public final RelativeLayout inviteAddColleagueAction;

  @NonNull
  public final RelativeLayout inviteAddGuestAction;

  @NonNull
  public final RelativeLayout inviteAddSiteAction;

  @NonNull
  public final RelativeLayout inviteDateAction;

  @NonNull
  public final AppCompatTextView inviteDateLabel;

  @NonNull
  public final RelativeLayout inviteTimeFromAction;

  @NonNull
  public final AppCompatTextView inviteTimeFromLabel;

  @NonNull
  public final RelativeLayout inviteTimeToAction;

  @NonNull
  public final AppCompatTextView inviteTimeToLabel;

  @NonNull
  public final AppCompatEditText meetingDescription;

  @NonNull
  public final AppCompatTextView meetingDescriptionLabel;

  @NonNull
  public final AppCompatTextView meetingDuration;

  @NonNull
  public final AppCompatTextView meetingDurationLabel;

  @NonNull
  public final AppCompatEditText meetingTitle;

  @NonNull
  public final AppCompatTextView meetingTitleLabel;

  @NonNull
  public final RelativeLayout sendInviteAction;

  @NonNull
  public final ImageView sendInviteBg;

  @NonNull
  public final AppCompatTextView sendInviteLabel;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarBg;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @Bindable
  protected InviteViewModel mVm;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The views are stored exactly
   * as passed. Many parameters share a type, so swapping two of them would still compile but
   * attach a field to the wrong view.
   */
  protected ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addColleagueIcon, AppCompatTextView addColleagueLabel,
      AppCompatTextView addGuestLabel, AppCompatTextView addGuestsLabelLabel,
      AppCompatTextView addSiteLabelLabel, ImageView backAction, CheckBox calendarCheck,
      RelativeLayout calendarCheckContainer, AppCompatTextView calendarCheckDescriptionLabel,
      AppCompatTextView calendarCheckTitleLabel, AppCompatTextView companySiteLabel,
      RelativeLayout container, AppCompatTextView dateOfMeetingLabel, ImageView deleteAction,
      ImageView dropdownIcon, RelativeLayout editInviteAction, ImageView editInviteBg,
      AppCompatTextView editInviteLabel, LinearLayout guestsLl,
      RelativeLayout inviteAddColleagueAction, RelativeLayout inviteAddGuestAction,
      RelativeLayout inviteAddSiteAction, RelativeLayout inviteDateAction,
      AppCompatTextView inviteDateLabel, RelativeLayout inviteTimeFromAction,
      AppCompatTextView inviteTimeFromLabel, RelativeLayout inviteTimeToAction,
      AppCompatTextView inviteTimeToLabel, AppCompatEditText meetingDescription,
      AppCompatTextView meetingDescriptionLabel, AppCompatTextView meetingDuration,
      AppCompatTextView meetingDurationLabel, AppCompatEditText meetingTitle,
      AppCompatTextView meetingTitleLabel, RelativeLayout sendInviteAction, ImageView sendInviteBg,
      AppCompatTextView sendInviteLabel, RelativeLayout toolbar, ImageView toolbarBg,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addColleagueIcon = addColleagueIcon;
    this.addColleagueLabel = addColleagueLabel;
    this.addGuestLabel = addGuestLabel;
    this.addGuestsLabelLabel = addGuestsLabelLabel;
    this.addSiteLabelLabel = addSiteLabelLabel;
    this.backAction = backAction;
    this.calendarCheck = calendarCheck;
    this.calendarCheckContainer = calendarCheckContainer;
    this.calendarCheckDescriptionLabel = calendarCheckDescriptionLabel;
    this.calendarCheckTitleLabel = calendarCheckTitleLabel;
    this.companySiteLabel = companySiteLabel;
    this.container = container;
    this.dateOfMeetingLabel = dateOfMeetingLabel;
    this.deleteAction = deleteAction;
    this.dropdownIcon = dropdownIcon;
    this.editInviteAction = editInviteAction;
    this.editInviteBg = editInviteBg;
    this.editInviteLabel = editInviteLabel;
    this.guestsLl = guestsLl;
    this.inviteAddColleagueAction = inviteAddColleagueAction;
    this.inviteAddGuestAction = inviteAddGuestAction;
    this.inviteAddSiteAction = inviteAddSiteAction;
    this.inviteDateAction = inviteDateAction;
    this.inviteDateLabel = inviteDateLabel;
    this.inviteTimeFromAction = inviteTimeFromAction;
    this.inviteTimeFromLabel = inviteTimeFromLabel;
    this.inviteTimeToAction = inviteTimeToAction;
    this.inviteTimeToLabel = inviteTimeToLabel;
    this.meetingDescription = meetingDescription;
    this.meetingDescriptionLabel = meetingDescriptionLabel;
    this.meetingDuration = meetingDuration;
    this.meetingDurationLabel = meetingDurationLabel;
    this.meetingTitle = meetingTitle;
    this.meetingTitleLabel = meetingTitleLabel;
    this.sendInviteAction = sendInviteAction;
    this.sendInviteBg = sendInviteBg;
    this.sendInviteLabel = sendInviteLabel;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract: storing the model and scheduling the rebind are left to the subclass.
   */
  public abstract void setVm(@Nullable InviteViewModel vm);

  @Nullable
  public InviteViewModel getVm() {
    return mVm;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters. Uses the component currently set as default in DataBindingUtil.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base method inflates the layout and returns the binding already typed as this class.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above but with an explicit component; parent null and attachToRoot false match the
    // overload that calls it.
    return ViewDataBinding.<ActivityInviteBinding>inflateInternal(inflater, R.layout.activity_invite, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_invite instead of inflating a new one.
   */
  @NonNull
  public static ActivityInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding for this layout. The cast assumes the
    // result belongs to this class.
    return (ActivityInviteBinding)bind(component, view, R.layout.activity_invite);
  }
}
