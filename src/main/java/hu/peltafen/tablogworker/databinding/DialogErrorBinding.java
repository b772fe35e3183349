/*
 * Describes the binding for the dialog_error layout: seven final view fields plus factories that
 * inflate the layout or wrap an existing tree. Public overloads fill in the default binding
 * component and delegate to deprecated ones that name R.layout.dialog_error, so the layout id
 * appears only in those three calls. A subclass fills the fields by passing views to the protected
 * constructor, and from then on the fields are fixed.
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
public abstract class DialogErrorBinding extends ViewDataBinding {
  /**
   * Each field is final and annotated non-null; the constructor is the only place they are
   * assigned.
   */
  @NonNull
  public final AppCompatTextView backAction;

  /**
   * Two RelativeLayout fields exist; container and dialogContainer are separate views and must not
   * be swapped in the constructor arguments.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The order is backAction, container, dialogBg, dialogContainer, icon, message, title; a
   * subclass passing views positionally must keep exactly this order.
   */
  protected DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView backAction, RelativeLayout container, ImageView dialogBg,
      RelativeLayout dialogContainer, ImageView icon, AppCompatTextView message,
      AppCompatTextView title) {
    // Registers the component, root and observed-field count with the base class before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.container = container;
    this.dialogBg = dialogBg;
    this.dialogContainer = dialogContainer;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot go unchanged to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every binding inflated through either inflate path ends here with the dialog_error layout
    // id.
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, root, attachToRoot, component);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the returned root is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, null, false, component);
  }

  public static DialogErrorBinding bind(@NonNull View view) {
    // Wraps views already inflated from dialog_error, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  public static DialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in is dialog_error.
    return (DialogErrorBinding)bind(component, view, R.layout.dialog_error);
  }
}
