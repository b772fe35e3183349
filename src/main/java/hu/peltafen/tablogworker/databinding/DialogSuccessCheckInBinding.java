/*
 * Gives typed access to the four views of the dialog_success_check_in layout: a ConstraintLayout
 * container, a background image, an icon image and a title text. Instances are made by inflating
 * that layout or by binding to a view already inflated from it. The overloads lacking a component
 * supply DataBindingUtil.getDefaultComponent() and forward to those taking one, which pass
 * R.layout.dialog_success_check_in to ViewDataBinding. A concrete subclass supplies the view
 * objects through the protected constructor, which stores them in final fields.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class DialogSuccessCheckInBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final AppCompatTextView title;

  protected DialogSuccessCheckInBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView dialogBg, ImageView dialogIcon,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dialogBg = dialogBg;
    this.dialogIcon = dialogIcon;
    this.title = title;
  }

  @NonNull
  public static DialogSuccessCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuccessCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the caller's parent and attach flag unchanged, together with this layout's id.
    return ViewDataBinding.<DialogSuccessCheckInBinding>inflateInternal(inflater, R.layout.dialog_success_check_in, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuccessCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuccessCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSuccessCheckInBinding>inflateInternal(inflater, R.layout.dialog_success_check_in, null, false, component);
  }

  public static DialogSuccessCheckInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuccessCheckInBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_success_check_in; ViewDataBinding.bind looks up the binding
    // for that layout and the result is cast to this type.
    return (DialogSuccessCheckInBinding)bind(component, view, R.layout.dialog_success_check_in);
  }
}
