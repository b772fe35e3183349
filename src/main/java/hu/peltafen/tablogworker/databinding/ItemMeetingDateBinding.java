/*
 * Wraps the meeting-date item layout: a root container and one date text view, held as final
 * fields. Instances are created by inflating R.layout.item_meeting_date, with or without a parent,
 * or by binding a view already inflated from it. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated component-taking variants,
 * which call ViewDataBinding.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemMeetingDateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView meetingDate;

  /**
   * The two views are stored once and never replaced.
   */
  protected ItemMeetingDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, AppCompatTextView meetingDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.meetingDate = meetingDate;
  }

  @NonNull
  public static ItemMeetingDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // The parent is required here, and attachToRoot chooses whether the view is added to it or
    // only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingDateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a parent or without one reach ViewDataBinding.inflateInternal with
    // the date layout id.
    return ViewDataBinding.<ItemMeetingDateBinding>inflateInternal(inflater, R.layout.item_meeting_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeetingDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemMeetingDateBinding>inflateInternal(inflater, R.layout.item_meeting_date, null, false, component);
  }

  public static ItemMeetingDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeetingDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a root view of item_meeting_date, since that layout id decides the class
    // returned.
    return (ItemMeetingDateBinding)bind(component, view, R.layout.item_meeting_date);
  }
}
