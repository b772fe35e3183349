/*
 * Declares the view fields and static factories for the activity_meetings layout, and holds a
 * MeetingsViewModel in mVm; a concrete subclass supplies setVm and the binding logic. The inflate
 * overloads build the layout from R.layout.activity_meetings through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil's default component. The protected
 * constructor receives the views the subclass has located and stores each in a final field.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.custom.CustomPager;
import hu.peltafen.tablogworker.view.meetings.MeetingsViewModel;

public abstract class ActivityMeetingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backAction;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView currentMonth;

  @NonNull
  public final AppCompatImageView meetingInviteAction;

  @NonNull
  public final CustomPager meetingsCalendarPager;

  @NonNull
  public final ProgressBar meetingsProgress;

  @NonNull
  public final RecyclerView meetingsRecyclerview;

  @NonNull
  public final AppCompatTextView noMeetingsLabel;

  @NonNull
  public final ImageView toolbarBg;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView weekDayFridayLabel;

  @NonNull
  public final AppCompatTextView weekDayMondayLabel;

  @NonNull
  public final AppCompatTextView weekDaySaturdayLabel;

  @NonNull
  public final AppCompatTextView weekDaySundayLabel;

  @NonNull
  public final AppCompatTextView weekDayThursdayLabel;

  @NonNull
  public final AppCompatTextView weekDayTuesdayLabel;

  @NonNull
  public final AppCompatTextView weekDayWednesdayLabel;

  /**
   * Read by getVm; it holds whatever the subclass stores in setVm, and null until then.
   */
  @Bindable
  protected MeetingsViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass listens to and goes straight
   * to ViewDataBinding; each view argument is stored unchanged in the field of the same name.
   */
  protected ActivityMeetingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backAction, ConstraintLayout container, AppCompatTextView currentMonth,
      AppCompatImageView meetingInviteAction, CustomPager meetingsCalendarPager,
      ProgressBar meetingsProgress, RecyclerView meetingsRecyclerview,
      AppCompatTextView noMeetingsLabel, ImageView toolbarBg, AppCompatTextView toolbarTitle,
      AppCompatTextView weekDayFridayLabel, AppCompatTextView weekDayMondayLabel,
      AppCompatTextView weekDaySaturdayLabel, AppCompatTextView weekDaySundayLabel,
      AppCompatTextView weekDayThursdayLabel, AppCompatTextView weekDayTuesdayLabel,
      AppCompatTextView weekDayWednesdayLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.container = container;
    this.currentMonth = currentMonth;
    this.meetingInviteAction = meetingInviteAction;
    this.meetingsCalendarPager = meetingsCalendarPager;
    this.meetingsProgress = meetingsProgress;
    this.meetingsRecyclerview = meetingsRecyclerview;
    this.noMeetingsLabel = noMeetingsLabel;
    this.toolbarBg = toolbarBg;
    this.toolbarTitle = toolbarTitle;
    this.weekDayFridayLabel = weekDayFridayLabel;
    this.weekDayMondayLabel = weekDayMondayLabel;
    this.weekDaySaturdayLabel = weekDaySaturdayLabel;
    this.weekDaySundayLabel = weekDaySundayLabel;
    this.weekDayThursdayLabel = weekDayThursdayLabel;
    this.weekDayTuesdayLabel = weekDayTuesdayLabel;
    this.weekDayWednesdayLabel = weekDayWednesdayLabel;
  }

  /**
   * Abstract, so each concrete binding decides how a new view model is stored and rebound.
   */
  public abstract void setVm(@Nullable MeetingsViewModel vm);

  @Nullable
  public MeetingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMeetingsBinding>inflateInternal(inflater, R.layout.activity_meetings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeetingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeetingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityMeetingsBinding>inflateInternal(inflater, R.layout.activity_meetings, null, false, component);
  }

  public static ActivityMeetingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeetingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_meetings and casts the result to this type.
    return (ActivityMeetingsBinding)bind(component, view, R.layout.activity_meetings);
  }
}
