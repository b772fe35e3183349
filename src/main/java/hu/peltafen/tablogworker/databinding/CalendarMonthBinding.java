/*
 * Declares the typed handle for the calendar_month layout, whose only bound view is the month
 * RecyclerView, together with its factory methods. The inflate overloads create the layout and
 * binding together through ViewDataBinding.inflateInternal, and bind wraps a view that is already
 * inflated. Overloads without a component argument fall back to DataBindingUtil's default
 * component.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogworker.R;

public abstract class CalendarMonthBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView month;

  /**
   * The RecyclerView is supplied by a concrete subclass and kept as a final field;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected CalendarMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView month) {
    super(_bindingComponent, _root, _localFieldCount);
    this.month = month;
  }

  @NonNull
  public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CalendarMonthBinding>inflateInternal(inflater, R.layout.calendar_month, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, leaving the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CalendarMonthBinding>inflateInternal(inflater, R.layout.calendar_month, null, false, component);
  }

  @NonNull
  public static CalendarMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarMonthBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.calendar_month selects which layout's binding the runtime builds for the view.
    return (CalendarMonthBinding)bind(component, view, R.layout.calendar_month);
  }
}
