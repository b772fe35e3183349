/*
 * Describes the binding for dialog_message_w_button: six final view fields plus factories that
 * inflate the layout or attach to an existing tree. It has the same message and title fields as
 * the plain message binding, plus a positive text view, and its dialogContainer is a LinearLayout
 * rather than a RelativeLayout, so code written for one binding does not compile against the
 * other's dialogContainer type. Public overloads add the default component and delegate to
 * deprecated ones, which are the only calls that pass the layout id.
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

@SuppressWarnings("unused")
public abstract class DialogMessageWButtonBinding extends ViewDataBinding {
  /**
   * Each field is final and annotated non-null, and is assigned once by the constructor.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView dialogBg;

  /**
   * Typed as LinearLayout here; code that moves between the two message bindings must account for
   * this difference.
   */
  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final AppCompatTextView message;

  /**
   * Declared as a text view, so a click listener set on it covers the whole label.
   */
  @NonNull
  public final AppCompatTextView positive;

  @NonNull
  public final AppCompatTextView title;

  /**
   * The order is container, dialogBg, dialogContainer, message, positive, title; message, positive
   * and title share a type, so a misordered argument would still compile.
   */
  protected DialogMessageWButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView dialogBg, LinearLayout dialogContainer,
      AppCompatTextView message, AppCompatTextView positive, AppCompatTextView title) {
    // The base constructor takes the component, root and observed-field count first.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dialogBg = dialogBg;
    this.dialogContainer = dialogContainer;
    this.message = message;
    this.positive = positive;
    this.title = title;
  }

  @NonNull
  public static DialogMessageWButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot decides whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogMessageWButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id, so this binding only wraps dialog_message_w_button.
    return ViewDataBinding.<DialogMessageWButtonBinding>inflateInternal(inflater, R.layout.dialog_message_w_button, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMessageWButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogMessageWButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogMessageWButtonBinding>inflateInternal(inflater, R.layout.dialog_message_w_button, null, false, component);
  }

  public static DialogMessageWButtonBinding bind(@NonNull View view) {
    // For views already inflated from dialog_message_w_button; the default component is supplied.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  public static DialogMessageWButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed in is dialog_message_w_button.
    return (DialogMessageWButtonBinding)bind(component, view, R.layout.dialog_message_w_button);
  }
}
