/*
 * Exposes the nine views of the dialog_end_work layout as public final fields and provides
 * factories to build or attach a binding for it. Inflation and binding each come in two steps: the
 * public overload supplies DataBindingUtil's default component, and the deprecated overload passes
 * the layout id to ViewDataBinding. The view references come from a subclass through the protected
 * constructor, whose parameter order must match the fields it assigns. After construction the
 * fields never change, so callers can keep and reuse them.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

@SuppressWarnings("unused")
public abstract class DialogEndWorkBinding extends ViewDataBinding {
  /**
   * All nine view fields are final and annotated non-null, and the constructor assigns each of
   * them exactly once.
   */
  @NonNull
  public final ImageView bg;

  @NonNull
  public final AppCompatTextView cancelAction;

  @NonNull
  public final AppCompatTextView closeAction;

  /**
   * Declared as a separate image view from closeAction, so code can change the background and the
   * text of the close control independently.
   */
  @NonNull
  public final AppCompatImageView closeActionBackground;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView descriptionConfirm;

  @NonNull
  public final AppCompatTextView dialogEndWorkSumTimeLabel;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameters arrive in alphabetical field order, not layout order; a subclass passing views
   * positionally must follow this order, or the wrong view lands in a field.
   */
  protected DialogEndWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, AppCompatTextView cancelAction, AppCompatTextView closeAction,
      AppCompatImageView closeActionBackground, ConstraintLayout container,
      AppCompatTextView description, AppCompatTextView descriptionConfirm,
      AppCompatTextView dialogEndWorkSumTimeLabel, AppCompatTextView title) {
    // The base constructor must run first, so the component and root are registered before the
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.cancelAction = cancelAction;
    this.closeAction = closeAction;
    this.closeActionBackground = closeActionBackground;
    this.container = container;
    this.description = description;
    this.descriptionConfirm = descriptionConfirm;
    this.dialogEndWorkSumTimeLabel = dialogEndWorkSumTimeLabel;
    this.title = title;
  }

  @NonNull
  public static DialogEndWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component; attachToRoot decides whether the inflated tree is added to
    // root or only measured against it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogEndWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every binding made through this path wraps dialog_end_work.
    return ViewDataBinding.<DialogEndWorkBinding>inflateInternal(inflater, R.layout.dialog_end_work, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEndWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout parameters are left for the caller to
    // provide.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogEndWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEndWorkBinding>inflateInternal(inflater, R.layout.dialog_end_work, null, false, component);
  }

  public static DialogEndWorkBinding bind(@NonNull View view) {
    // For a view tree that was inflated from dialog_end_work without this class; the default
    // component is supplied automatically.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  public static DialogEndWorkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the returned binding is for dialog_end_work, which holds because that
    // layout id is passed in.
    return (DialogEndWorkBinding)bind(component, view, R.layout.dialog_end_work);
  }
}
