/*
 * Declares the typed view handles for the calendar_day layout and the factory methods that create
 * them. The inflate overloads build the layout and its binding together through
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated. Overloads
 * without a component argument use DataBindingUtil's default component. A concrete subclass passes
 * in the four views through the protected constructor, which stores them as final fields.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class CalendarDayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatTextView dayLabel;

  @NonNull
  public final AppCompatImageView div;

  @NonNull
  public final AppCompatImageView indicator;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots the
   * subclass will track.
   */
  protected CalendarDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView background, AppCompatTextView dayLabel, AppCompatImageView div,
      AppCompatImageView indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.dayLabel = dayLabel;
    this.div = div;
    this.indicator = indicator;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload so that all inflation goes through a single
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarDayBinding>inflateInternal(inflater, R.layout.calendar_day, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent this path passes a null root and attachToRoot false, so the returned view is
    // not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarDayBinding>inflateInternal(inflater, R.layout.calendar_day, null, false, component);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarDayBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.calendar_day tells the runtime which layout's binding to build for the
    // given view.
    return (CalendarDayBinding)bind(component, view, R.layout.calendar_day);
  }
}
