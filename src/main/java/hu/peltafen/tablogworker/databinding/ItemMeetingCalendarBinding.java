/*
 * Exposes the same five views as ItemMeetingBinding (container, meeting title, participants,
 * source and source background) but for the item_meeting_calendar layout. Static inflate overloads
 * load that layout through ViewDataBinding.inflateInternal, and bind wraps a view already inflated
 * from it. Calls without a component argument use DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take the component. Because each method passes
 * R.layout.item_meeting_calendar, a view built from item_meeting cannot be bound as this type, or
 * the reverse.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemMeetingCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView meetingParticipants;

  @NonNull
  public final AppCompatTextView meetingSource;

  /**
   * The background image behind the source label, typed as AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView meetingSourceBg;

  @NonNull
  public final AppCompatTextView meetingTitle;

  /**
   * Assigns the five views in the order passed. Swapping two same-typed text views here would bind
   * them to the wrong fields without any error.
   */
  protected ItemMeetingCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, AppCompatTextView meetingParticipants,
      AppCompatTextView meetingSource, AppCompatImageView meetingSourceBg,
      AppCompatTextView meetingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.meetingParticipants = meetingParticipants;
    this.meetingSource = meetingSource;
    this.meetingSourceBg = meetingSourceBg;
    this.meetingTitle = meetingTitle;
  }

  @NonNull
  public static ItemMeetingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that callers do not need the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A single point where the calendar layout id is used for inflation with a parent.
    return ViewDataBinding.<ItemMeetingCalendarBinding>inflateInternal(inflater, R.layout.item_meeting_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeetingCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is unattached and has no parent layout parameters applied.
    return ViewDataBinding.<ItemMeetingCalendarBinding>inflateInternal(inflater, R.layout.item_meeting_calendar, null, false, component);
  }

  public static ItemMeetingCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeetingCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_meeting_calendar.
    return (ItemMeetingCalendarBinding)bind(component, view, R.layout.item_meeting_calendar);
  }
}
