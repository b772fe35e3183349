/*
 * Provides typed fields for the seven views of the message item layout and factory methods that
 * create instances of it. The views are the root container, an inner message container, the title,
 * text, date and time labels, and a new-message marker image. Instances come from inflating
 * R.layout.item_message or binding an existing view of that layout. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that
 * take a component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemMessageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final AppCompatTextView messageDate;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView messageTime;

  @NonNull
  public final AppCompatTextView messageTitle;

  /**
   * An image rather than text, so it can be toggled by visibility.
   */
  @NonNull
  public final ImageView newMessageMarker;

  /**
   * All seven views are required in this exact order, since each parameter is written to the final
   * field of the same name.
   */
  protected ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RelativeLayout messageContainer, AppCompatTextView messageDate,
      AppCompatTextView messageText, AppCompatTextView messageTime,
      AppCompatTextView messageTitle, ImageView newMessageMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.messageContainer = messageContainer;
    this.messageDate = messageDate;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageTitle = messageTitle;
    this.newMessageMarker = newMessageMarker;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Use this overload when inflating into a parent, for example a list item. The parent supplies
    // layout parameters even when the view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate routes share this call, so the layout id only appears in this method and the
    // parentless one below.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the caller must place the returned root into a view
    // group.
    return ViewDataBinding.<ItemMessageBinding>inflateInternal(inflater, R.layout.item_message, null, false, component);
  }

  public static ItemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an item_message layout.
    return (ItemMessageBinding)bind(component, view, R.layout.item_message);
  }
}
