/*
 * Gives typed access to the nine views of the main-message item layout and creates instances of
 * it. The views are the root container, a constraint layout, a background image, the message
 * container, date, time, title and text labels, and a new-message marker image. Instances come
 * from inflating R.layout.item_main_message or binding a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads, which call ViewDataBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemMainMessageBinding extends ViewDataBinding {
  /**
   * The image view for the background; ItemMessageBinding has no such view.
   */
  @NonNull
  public final ImageView background;

  /**
   * A ConstraintLayout in this layout, which also sets it apart from ItemMessageBinding.
   */
  @NonNull
  public final ConstraintLayout constraint;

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
   * An ImageView, so it is shown or hidden by visibility rather than by setting text.
   */
  @NonNull
  public final ImageView newMessageMarker;

  /**
   * Each view argument is stored as given in a final field, so a subclass must supply all nine in
   * this order for the fields to point at the right widgets.
   */
  protected ItemMainMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ConstraintLayout constraint, RelativeLayout container,
      RelativeLayout messageContainer, AppCompatTextView messageDate,
      AppCompatTextView messageText, AppCompatTextView messageTime,
      AppCompatTextView messageTitle, ImageView newMessageMarker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.constraint = constraint;
    this.container = container;
    this.messageContainer = messageContainer;
    this.messageDate = messageDate;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageTitle = messageTitle;
    this.newMessageMarker = newMessageMarker;
  }

  @NonNull
  public static ItemMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Takes a required parent so that layout parameters from the XML can be resolved against it.
    // Whether the view is also added to the parent depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate routes end here with the same layout id; the component decides which binding
    // adapters inflateInternal can use.
    return ViewDataBinding.<ItemMainMessageBinding>inflateInternal(inflater, R.layout.item_main_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root gets no parent-based layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<ItemMainMessageBinding>inflateInternal(inflater, R.layout.item_main_message, null, false, component);
  }

  public static ItemMainMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view inflated from item_main_message yields an object of this type; the cast
    // depends on that.
    return (ItemMainMessageBinding)bind(component, view, R.layout.item_main_message);
  }
}
