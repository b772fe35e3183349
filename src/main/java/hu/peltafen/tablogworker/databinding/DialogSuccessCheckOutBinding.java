/*
 * Gives typed access to the four views of the dialog_success_check_out layout: a ConstraintLayout
 * container, a background image, an icon image and a title text. Callers either inflate that
 * layout or bind to a view already inflated from it. Every overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the matching overload that takes one,
 * which hands R.layout.dialog_success_check_out to ViewDataBinding. The views are resolved by a
 * concrete subclass and stored once through the protected constructor.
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

public abstract class DialogSuccessCheckOutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final AppCompatTextView title;

  protected DialogSuccessCheckOutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView dialogBg, ImageView dialogIcon,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dialogBg = dialogBg;
    this.dialogIcon = dialogIcon;
    this.title = title;
  }

  @NonNull
  public static DialogSuccessCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuccessCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's parent and attach flag pass straight through with the fixed layout id.
    return ViewDataBinding.<DialogSuccessCheckOutBinding>inflateInternal(inflater, R.layout.dialog_success_check_out, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSuccessCheckOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSuccessCheckOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached until the caller
    // adds it somewhere.
    return ViewDataBinding.<DialogSuccessCheckOutBinding>inflateInternal(inflater, R.layout.dialog_success_check_out, null, false, component);
  }

  public static DialogSuccessCheckOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSuccessCheckOutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from dialog_success_check_out; the base bind result is cast
    // to this type.
    return (DialogSuccessCheckOutBinding)bind(component, view, R.layout.dialog_success_check_out);
  }
}
