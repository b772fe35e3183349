/*
 * Describes the binding for dialog_message: five final view fields and static factories that
 * inflate the layout or wrap a tree already inflated from it. Public overloads supply the default
 * binding component and forward to deprecated ones, which pass R.layout.dialog_message to
 * ViewDataBinding's inflate or bind helpers. The protected constructor assigns the views once, in
 * the order of its parameters, so a subclass providing them must keep that order.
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

@SuppressWarnings("unused")
public abstract class DialogMessageBinding extends ViewDataBinding {
  /**
   * Each view field is final and annotated non-null, and the constructor is the only place it is
   * set.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView dialogBg;

  /**
   * container and dialogContainer are both RelativeLayout, so swapping their constructor arguments
   * would compile but mix up the views.
   */
  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The order is container, dialogBg, dialogContainer, message, title; a subclass must pass its
   * mapped views in exactly this order.
   */
  protected DialogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView dialogBg, RelativeLayout dialogContainer,
      AppCompatTextView message, AppCompatTextView title) {
    // Registers the component, root and observed-field count before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dialogBg = dialogBg;
    this.dialogContainer = dialogContainer;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, so the layout id appears in one place for inflation.
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMessageBinding>inflateInternal(inflater, R.layout.dialog_message, null, false, component);
  }

  public static DialogMessageBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from dialog_message, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  public static DialogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the requested layout id is dialog_message.
    return (DialogMessageBinding)bind(component, view, R.layout.dialog_message);
  }
}
