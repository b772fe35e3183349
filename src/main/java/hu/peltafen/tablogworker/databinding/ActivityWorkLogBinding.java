/*
 * Binds the activity_work_log layout to typed view references and to a WorkLogViewModel. The
 * abstract class extends ViewDataBinding, holds one final field per view that the constructor
 * fills once, and keeps a bindable view-model slot whose setter is left to a concrete subclass.
 * Callers get an instance either by inflating the layout through one of the static inflate
 * overloads or by wrapping an already inflated view with bind. Each overload without a component
 * argument passes DataBindingUtil's default component to the deprecated overload that takes one,
 * so all paths end in inflateInternal or bind with R.layout.activity_work_log.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.worklog.WorkLogViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityWorkLogBinding extends ViewDataBinding {
  /**
   * Every public view field below is final and marked non-null, and each is set exactly once in
   * the constructor, so callers may read these references directly without null checks once an
   * instance exists.
   */
  @NonNull
  public final AppCompatImageView backAction;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView currentMonth;

  @NonNull
  public final AppCompatTextView currentYear;

  @NonNull
  public final RelativeLayout networkStateContainer;

  @NonNull
  public final AppCompatTextView networkStateLabel;

  @NonNull
  public final AppCompatImageView nextMonthAction;

  @NonNull
  public final AppCompatImageView previousMonthAction;

  @NonNull
  public final AppCompatImageView toolbarBg;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final AppCompatImageView weekBackground;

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

  @NonNull
  public final RecyclerView weekRecyclerview;

  @NonNull
  public final AppCompatImageView workLogDailyAddBackground;

  @NonNull
  public final AppCompatImageView workLogDailyAddCancelBackground;

  @NonNull
  public final AppCompatImageView workLogDailyAddCancelIcon;

  @NonNull
  public final AppCompatImageView workLogDailyAddIcon;

  @NonNull
  public final AppCompatImageView workLogDailyBreakSumIcon;

  @NonNull
  public final AppCompatTextView workLogDailyBreakSumTimeLabel;

  @NonNull
  public final AppCompatTextView workLogDailySumTitleLabel;

  @NonNull
  public final AppCompatImageView workLogDailyWorkSumIcon;

  @NonNull
  public final AppCompatTextView workLogDailyWorkSumTimeLabel;

  @NonNull
  public final AppCompatTextView workLogNoRecordLabel;

  @NonNull
  public final ProgressBar workLogProgress;

  @NonNull
  public final RecyclerView workLogRecyclerview;

  @Bindable
  protected WorkLogViewModel mVm;

  /**
   * _bindingComponent, _root and _localFieldCount go to the ViewDataBinding constructor unchanged;
   * the view arguments arrive in the alphabetical order of their field names and are stored
   * without any checks, so swapping two arguments of the same type would silently bind the wrong
   * views.
   */
  protected ActivityWorkLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backAction, Barrier barrier, ConstraintLayout container,
      AppCompatTextView currentMonth, AppCompatTextView currentYear,
      RelativeLayout networkStateContainer, AppCompatTextView networkStateLabel,
      AppCompatImageView nextMonthAction, AppCompatImageView previousMonthAction,
      AppCompatImageView toolbarBg, AppCompatTextView toolbarTitle, Barrier topBarrier,
      AppCompatImageView weekBackground, AppCompatTextView weekDayFridayLabel,
      AppCompatTextView weekDayMondayLabel, AppCompatTextView weekDaySaturdayLabel,
      AppCompatTextView weekDaySundayLabel, AppCompatTextView weekDayThursdayLabel,
      AppCompatTextView weekDayTuesdayLabel, AppCompatTextView weekDayWednesdayLabel,
      RecyclerView weekRecyclerview, AppCompatImageView workLogDailyAddBackground,
      AppCompatImageView workLogDailyAddCancelBackground,
      AppCompatImageView workLogDailyAddCancelIcon, AppCompatImageView workLogDailyAddIcon,
      AppCompatImageView workLogDailyBreakSumIcon,
      AppCompatTextView workLogDailyBreakSumTimeLabel,
      AppCompatTextView workLogDailySumTitleLabel, AppCompatImageView workLogDailyWorkSumIcon,
      AppCompatTextView workLogDailyWorkSumTimeLabel,
      AppCompatTextView workLogNoRecordLabel, ProgressBar workLogProgress,
      RecyclerView workLogRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.barrier = barrier;
    this.container = container;
    this.currentMonth = currentMonth;
    this.currentYear = currentYear;
    this.networkStateContainer = networkStateContainer;
    this.networkStateLabel = networkStateLabel;
    this.nextMonthAction = nextMonthAction;
    this.previousMonthAction = previousMonthAction;
    this.toolbarBg = toolbarBg;
    this.toolbarTitle = toolbarTitle;
    this.topBarrier = topBarrier;
    this.weekBackground = weekBackground;
    this.weekDayFridayLabel = weekDayFridayLabel;
    this.weekDayMondayLabel = weekDayMondayLabel;
    this.weekDaySaturdayLabel = weekDaySaturdayLabel;
    this.weekDaySundayLabel = weekDaySundayLabel;
    this.weekDayThursdayLabel = weekDayThursdayLabel;
    this.weekDayTuesdayLabel = weekDayTuesdayLabel;
    this.weekDayWednesdayLabel = weekDayWednesdayLabel;
    this.weekRecyclerview = weekRecyclerview;
    this.workLogDailyAddBackground = workLogDailyAddBackground;
    this.workLogDailyAddCancelBackground = workLogDailyAddCancelBackground;
    this.workLogDailyAddCancelIcon = workLogDailyAddCancelIcon;
    this.workLogDailyAddIcon = workLogDailyAddIcon;
    this.workLogDailyBreakSumIcon = workLogDailyBreakSumIcon;
    this.workLogDailyBreakSumTimeLabel = workLogDailyBreakSumTimeLabel;
    this.workLogDailySumTitleLabel = workLogDailySumTitleLabel;
    this.workLogDailyWorkSumIcon = workLogDailyWorkSumIcon;
    this.workLogDailyWorkSumTimeLabel = workLogDailyWorkSumTimeLabel;
    this.workLogNoRecordLabel = workLogNoRecordLabel;
    this.workLogProgress = workLogProgress;
    this.workLogRecyclerview = workLogRecyclerview;
  }

  /**
   * Abstract, so each concrete subclass decides how the view model is stored in mVm and how the
   * layout is refreshed after a change.
   */
  public abstract void setVm(@Nullable WorkLogViewModel vm);

  @Nullable
  public WorkLogViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path builds exactly the activity_work_log
    // layout; the type argument fixes the return type to this class.
    return ViewDataBinding.<ActivityWorkLogBinding>inflateInternal(inflater, R.layout.activity_work_log, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWorkLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as root means no parent layout parameters are applied to the inflated root
    // view.
    return ViewDataBinding.<ActivityWorkLogBinding>inflateInternal(inflater, R.layout.activity_work_log, null, false, component);
  }

  /**
   * Wraps a view that was already inflated elsewhere instead of inflating a new one, using the
   * default binding component.
   */
  public static ActivityWorkLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind takes the component first and the layout id last, and its result is cast
    // back to this class so callers get the typed view fields.
    return (ActivityWorkLogBinding)bind(component, view, R.layout.activity_work_log);
  }
}
