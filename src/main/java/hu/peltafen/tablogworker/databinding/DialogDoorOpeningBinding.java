/*
 * Gives typed access to the views of the dialog_door_opening layout, with static factories that
 * either inflate that layout or wrap a tree already inflated from it. Each convenience overload
 * passes the default binding component to its deprecated twin. Only the twins use the layout id:
 * inflate goes through ViewDataBinding.inflateInternal and bind through ViewDataBinding.bind. The
 * protected constructor fills the view fields once, so a concrete subclass must look the views up
 * and pass them in the declared order.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.peltafen.tablogworker.R;

@SuppressWarnings("unused")
public abstract class DialogDoorOpeningBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null, so each one points at the same view for the
   * binding's whole life.
   */
  @NonNull
  public final AppCompatTextView backAction;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatImageView dialogBg;

  /**
   * Held as a LottieAnimationView, so callers reach the animation API without a cast.
   */
  @NonNull
  public final LottieAnimationView image;

  @NonNull
  public final AppCompatTextView title;

  protected DialogDoorOpeningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView backAction, ConstraintLayout container, AppCompatTextView description,
      AppCompatImageView dialogBg, LottieAnimationView image, AppCompatTextView title) {
    // The base class receives the component, root and observed-field count before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.container = container;
    this.description = description;
    this.dialogBg = dialogBg;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static DialogDoorOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogDoorOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDoorOpeningBinding>inflateInternal(inflater, R.layout.dialog_door_opening, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDoorOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root gets no container layout parameters and the caller
    // must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogDoorOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogDoorOpeningBinding>inflateInternal(inflater, R.layout.dialog_door_opening, null, false, component);
  }

  public static DialogDoorOpeningBinding bind(@NonNull View view) {
    // Wraps a tree already inflated from dialog_door_opening; the cast in the overload below
    // relies on that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  public static DialogDoorOpeningBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDoorOpeningBinding)bind(component, view, R.layout.dialog_door_opening);
  }
}
