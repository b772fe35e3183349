/*
 * Holds final, typed references to the four views of R.layout.dialog_door_opened and the static
 * inflate and bind factories for it. The factories without a component supply
 * DataBindingUtil.getDefaultComponent() and defer to those that take one, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. A subclass built by the library
 * passes the found views to the protected constructor.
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

public abstract class DialogDoorOpenedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final ImageView dialogIcon;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Each view is stored exactly as passed. The two ImageView parameters are adjacent, so their
   * order decides which field becomes dialogBg and which becomes dialogIcon.
   */
  protected DialogDoorOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView dialogBg, ImageView dialogIcon,
      AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dialogBg = dialogBg;
    this.dialogIcon = dialogIcon;
    this.title = title;
  }

  @NonNull
  public static DialogDoorOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDoorOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDoorOpenedBinding>inflateInternal(inflater, R.layout.dialog_door_opened, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDoorOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDoorOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a tree that the caller must attach itself.
    return ViewDataBinding.<DialogDoorOpenedBinding>inflateInternal(inflater, R.layout.dialog_door_opened, null, false, component);
  }

  public static DialogDoorOpenedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDoorOpenedBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated dialog_door_opened layout. The cast relies on the
    // binding the library creates for that layout id.
    return (DialogDoorOpenedBinding)bind(component, view, R.layout.dialog_door_opened);
  }
}
