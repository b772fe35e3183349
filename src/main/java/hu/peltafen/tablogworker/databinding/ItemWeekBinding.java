/*
 * Declares the week-row binding for item_week: an icon and a text label for each of the seven
 * weekdays, plus two bindable variables, a WeekHelp data object and a WeekViewModel. The getters
 * return the stored variables directly. The setters are abstract, so each concrete binding decides
 * how a new value marks the views stale and schedules a rebind. The inflate and bind overloads
 * without a component use DataBindingUtil's default component and resolve the concrete class
 * through R.layout.item_week. In ItemWeekBindingImpl each icon's visibility follows a view-model
 * indicator, and each label is passed the data object for selection styling.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.model.data.WeekHelp;
import hu.peltafen.tablogworker.view.worklog.WeekViewModel;

public abstract class ItemWeekBinding extends ViewDataBinding {
  /**
   * The fields come in icon/label pairs, one pair per weekday, in alphabetical rather than
   * calendar order.
   */
  @NonNull
  public final AppCompatImageView weekDayFridayIcon;

  @NonNull
  public final AppCompatTextView weekDayFridayLabel;

  @NonNull
  public final AppCompatImageView weekDayMondayIcon;

  @NonNull
  public final AppCompatTextView weekDayMondayLabel;

  @NonNull
  public final AppCompatImageView weekDaySaturdayIcon;

  @NonNull
  public final AppCompatTextView weekDaySaturdayLabel;

  @NonNull
  public final AppCompatImageView weekDaySundayIcon;

  @NonNull
  public final AppCompatTextView weekDaySundayLabel;

  @NonNull
  public final AppCompatImageView weekDayThursdayIcon;

  @NonNull
  public final AppCompatTextView weekDayThursdayLabel;

  @NonNull
  public final AppCompatImageView weekDayTuesdayIcon;

  @NonNull
  public final AppCompatTextView weekDayTuesdayLabel;

  @NonNull
  public final AppCompatImageView weekDayWednesdayIcon;

  @NonNull
  public final AppCompatTextView weekDayWednesdayLabel;

  @Bindable
  protected WeekHelp mData;

  /**
   * mVm is the view model whose per-day ObservableInt indicators the subclass observes.
   */
  @Bindable
  protected WeekViewModel mVm;

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false is allowed; the row is then returned unattached.
    return ViewDataBinding.<ItemWeekBinding>inflateInternal(inflater, R.layout.item_week, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This path always inflates without a parent, so the row gets no parent layout parameters.
    return ViewDataBinding.<ItemWeekBinding>inflateInternal(inflater, R.layout.item_week, null, false, component);
  }

  public static ItemWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be an item_week root, because the binding is looked up by that
    // layout id before the cast.
    return (ItemWeekBinding)bind(component, view, R.layout.item_week);
  }

  /**
   * Parameters follow the field order: Friday, Monday, Saturday, Sunday, Thursday, Tuesday,
   * Wednesday, each as icon then label. A subclass must pass its views in exactly this order, or
   * the wrong day's view lands in a field.
   */
  protected ItemWeekBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatImageView weekDayFridayIcon,
      @NonNull AppCompatTextView weekDayFridayLabel, @NonNull AppCompatImageView weekDayMondayIcon,
      @NonNull AppCompatTextView weekDayMondayLabel, @NonNull AppCompatImageView weekDaySaturdayIcon,
      @NonNull AppCompatTextView weekDaySaturdayLabel, @NonNull AppCompatImageView weekDaySundayIcon,
      @NonNull AppCompatTextView weekDaySundayLabel, @NonNull AppCompatImageView weekDayThursdayIcon,
      @NonNull AppCompatTextView weekDayThursdayLabel, @NonNull AppCompatImageView weekDayTuesdayIcon,
      @NonNull AppCompatTextView weekDayTuesdayLabel,
      @NonNull AppCompatImageView weekDayWednesdayIcon,
      @NonNull AppCompatTextView weekDayWednesdayLabel) {
    // The base constructor receives the local field count that sizes its observable slots; the
    // subclass passes 7, one per weekday indicator.
    super(_bindingComponent, _root, _localFieldCount);
    this.weekDayFridayIcon = weekDayFridayIcon;
    this.weekDayFridayLabel = weekDayFridayLabel;
    this.weekDayMondayIcon = weekDayMondayIcon;
    this.weekDayMondayLabel = weekDayMondayLabel;
    this.weekDaySaturdayIcon = weekDaySaturdayIcon;
    this.weekDaySaturdayLabel = weekDaySaturdayLabel;
    this.weekDaySundayIcon = weekDaySundayIcon;
    this.weekDaySundayLabel = weekDaySundayLabel;
    this.weekDayThursdayIcon = weekDayThursdayIcon;
    this.weekDayThursdayLabel = weekDayThursdayLabel;
    this.weekDayTuesdayIcon = weekDayTuesdayIcon;
    this.weekDayTuesdayLabel = weekDayTuesdayLabel;
    this.weekDayWednesdayIcon = weekDayWednesdayIcon;
    this.weekDayWednesdayLabel = weekDayWednesdayLabel;
  }

  /**
   * In ItemWeekBindingImpl this stores the value, sets dirty bit 0x100, notifies property id 1 and
   * requests a rebind, so only the label selections refresh.
   */
  public abstract void setData(@Nullable WeekHelp data);

  @Nullable
  public WeekHelp getData() {
    // Returns whatever was last set, which is null until setData is called.
    return mData;
  }

  /**
   * In ItemWeekBindingImpl this stores the value, sets dirty bit 0x80, notifies property id 6 and
   * requests a rebind, which re-reads all seven indicators.
   */
  public abstract void setVm(@Nullable WeekViewModel vm);

  @Nullable
  public WeekViewModel getVm() {
    return mVm;
  }
}
