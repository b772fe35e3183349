/*
 * Declares the typed holder for the views of the activity_meeting_detail layout and for the
 * bindable MeetingDetailViewModel. Each inflate and bind factory goes through the data binding
 * library with R.layout.activity_meeting_detail, using DataBindingUtil's default component unless
 * one is passed. The library creates the concrete subclass, which supplies every view to the
 * protected constructor. The fields are final and assigned once there, so callers can use them
 * directly after inflation, while storing the model and pushing it into the views is left to the
 * abstract setVm.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.meetingdetail.MeetingDetailViewModel;

public abstract class ActivityMeetingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backAction;

  @NonNull
  public final ImageView colleagueIcon;

  @NonNull
  public final AppCompatTextView colleaguesLabel;

  @NonNull
  public final RecyclerView colleaguesRecyclerview;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView editAction;

  @NonNull
  public final ImageView guestIcon;

  @NonNull
  public final AppCompatTextView guestsLabel;

  @NonNull
  public final RecyclerView guestsRecyclerview;

  @NonNull
  public final AppCompatTextView meetingCompanySite;

  @NonNull
  public final AppCompatTextView meetingDescription;

  @NonNull
  public final AppCompatTextView meetingErrorLabel;

  @NonNull
  public final AppCompatTextView meetingTime;

  @NonNull
  public final AppCompatTextView meetingTitle;

  @NonNull
  public final AppCompatTextView showMoreAction;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarBg;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Returned by getVm. Nothing in this class writes it, so it is null until a subclass's setVm
   * stores a model.
   */
  @Bindable
  protected MeetingDetailViewModel mVm;

  /**
   * The eighteen view arguments must arrive in this order, each already of its field's type.
   * _localFieldCount tells the base class how many observable fields the subclass will track.
   */
  protected ActivityMeetingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backAction, ImageView colleagueIcon, AppCompatTextView colleaguesLabel,
      RecyclerView colleaguesRecyclerview, RelativeLayout container, ImageView editAction,
      ImageView guestIcon, AppCompatTextView guestsLabel, RecyclerView guestsRecyclerview,
      AppCompatTextView meetingCompanySite, AppCompatTextView meetingDescription,
      AppCompatTextView meetingErrorLabel, AppCompatTextView meetingTime,
      AppCompatTextView meetingTitle, AppCompatTextView showMoreAction, RelativeLayout toolbar,
      ImageView toolbarBg, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.colleagueIcon = colleagueIcon;
    this.colleaguesLabel = colleaguesLabel;
    this.colleaguesRecyclerview = colleaguesRecyclerview;
    this.container = container;
    this.editAction = editAction;
    this.guestIcon = guestIcon;
    this.guestsLabel = guestsLabel;
    this.guestsRecyclerview = guestsRecyclerview;
    this.meetingCompanySite = meetingCompanySite;
    this.meetingDescription = meetingDescription;
    this.meetingErrorLabel = meetingErrorLabel;
    this.meetingTime = meetingTime;
    this.meetingTitle = meetingTitle;
    this.showMoreAction = showMoreAction;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract, so how the model reaches the views depends on the concrete subclass.
   */
  public abstract void setVm(@Nullable MeetingDetailViewModel vm);

  @Nullable
  public MeetingDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component, which may be null when no
    // default was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.
    return ViewDataBinding.<ActivityMeetingDetailBinding>inflateInternal(inflater, R.layout.activity_meeting_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root is detached and gets no parent layout parameters
    // until the caller adds it.
    return ViewDataBinding.<ActivityMeetingDetailBinding>inflateInternal(inflater, R.layout.activity_meeting_detail, null, false, component);
  }

  public static ActivityMeetingDetailBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_meeting_detail; nothing is inflated, and the
    // binding is attached to the existing views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general ViewDataBinding result to this layout's binding type.
    return (ActivityMeetingDetailBinding)bind(component, view, R.layout.activity_meeting_detail);
  }
}
