/*
 * Wraps the meeting item layout, exposing its root container, title and participants labels, and a
 * source label with its background image as final fields. New instances come from the static
 * inflate overloads, which load R.layout.item_meeting, or from bind on an existing view of that
 * layout. The two-argument inflate, one-argument inflate and one-argument bind add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that accept a
 * component. The four-argument inflate is itself one of those deprecated overloads.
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

public abstract class ItemMeetingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView meetingParticipants;

  @NonNull
  public final AppCompatTextView meetingSource;

  /**
   * An AppCompatImageView, unlike the other views, which are text views or the container.
   */
  @NonNull
  public final AppCompatImageView meetingSourceBg;

  @NonNull
  public final AppCompatTextView meetingTitle;

  /**
   * The views are assigned once here; the fields are final, so swapping a view requires a new
   * binding.
   */
  protected ItemMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // This path needs a parent; it calls the component-taking inflate below with the same parent
    // and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only shapes its
    // layout parameters.
    return ViewDataBinding.<ItemMeetingBinding>inflateInternal(inflater, R.layout.item_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless variant, for callers that attach the returned root themselves.
    return ViewDataBinding.<ItemMeetingBinding>inflateInternal(inflater, R.layout.item_meeting, null, false, component);
  }

  public static ItemMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view from any other layout does not produce this type, so the cast fails in that
    // case.
    return (ItemMeetingBinding)bind(component, view, R.layout.item_meeting);
  }
}
