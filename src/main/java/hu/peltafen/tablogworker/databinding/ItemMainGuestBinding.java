/*
 * Exposes the eight views of the main-guest item layout as final fields: meeting start and title
 * labels, guest and colleague counts with their icons, and their containers. It also creates
 * instances by inflating or binding that layout. The inflate and bind overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which
 * pass R.layout.item_main_guest to ViewDataBinding. ItemMainGuestBindingImpl supplies the concrete
 * views through the protected constructor, listing them in the same alphabetical-by-id order as
 * the parameters here.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemMainGuestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView colleagueCountIcon;

  @NonNull
  public final AppCompatTextView colleagueCountLabel;

  /**
   * This is the layout's root view; ItemMainGuestBindingImpl passes slot 0 of its mapped array
   * here.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView guestCountIcon;

  @NonNull
  public final AppCompatTextView guestCountLabel;

  /**
   * Holds the meeting start and title labels; it is separate from container, which is the root.
   */
  @NonNull
  public final LinearLayout meetingContainer;

  @NonNull
  public final AppCompatTextView meetingStartLabel;

  @NonNull
  public final AppCompatTextView meetingTitleLabel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemMainGuestBindingImpl passes 0.
   */
  protected ItemMainGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView colleagueCountIcon, AppCompatTextView colleagueCountLabel,
      RelativeLayout container, ImageView guestCountIcon, AppCompatTextView guestCountLabel,
      LinearLayout meetingContainer, AppCompatTextView meetingStartLabel,
      AppCompatTextView meetingTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colleagueCountIcon = colleagueCountIcon;
    this.colleagueCountLabel = colleagueCountLabel;
    this.container = container;
    this.guestCountIcon = guestCountIcon;
    this.guestCountLabel = guestCountLabel;
    this.meetingContainer = meetingContainer;
    this.meetingStartLabel = meetingStartLabel;
    this.meetingTitleLabel = meetingTitleLabel;
  }

  @NonNull
  public static ItemMainGuestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // This is the overload to use when adding the item to a list or other parent. The parent is
    // required, because it supplies layout parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainGuestBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths meet here, so a change of layout resource only needs to be made in this
    // method and the parentless overload below.
    return ViewDataBinding.<ItemMainGuestBinding>inflateInternal(inflater, R.layout.item_main_guest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is not attached and ignores layout
    // parameters from a parent.
    return ViewDataBinding.<ItemMainGuestBinding>inflateInternal(inflater, R.layout.item_main_guest, null, false, component);
  }

  public static ItemMainGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails at the cast if view was inflated from a different layout, since
    // R.layout.item_main_guest selects the binding class to build.
    return (ItemMainGuestBinding)bind(component, view, R.layout.item_main_guest);
  }
}
