/*
 * Defines the typed handle for the forgotten-password layout, used to reach its views and its
 * ForgottenPassViewModel from code. It exposes nine views as final fields: two background images,
 * an email input, a hint, and two action containers with their labels. The inflate and bind
 * overloads all resolve R.layout.activity_forgotten_pass through ViewDataBinding.inflateInternal
 * or bind, and those without a component argument use DataBindingUtil.getDefaultComponent().
 * Binding the model to the views is left to a concrete subclass that implements setVm.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.forgottenpass.ForgottenPassViewModel;

public abstract class ActivityForgottenPassBinding extends ViewDataBinding {


  // variables
  @Bindable
  protected ForgottenPassViewModel mVm;


  @NonNull
  public final ImageView appRegInputContainerBg;
  @NonNull
  public final ImageView appRegMainBg;
  @NonNull
  public final RelativeLayout doneAction;
  @NonNull
  public final AppCompatTextView doneLabel;
  @NonNull
  public final AppCompatTextView doneTextLabel;
  @NonNull
  public final AppCompatEditText emailInput;
  @NonNull
  public final AppCompatTextView hintLabel;
  @NonNull
  public final RelativeLayout requestNewPassAction;
  @NonNull
  public final AppCompatTextView requestNewPassLabel;

  /**
   * A subclass passes the views it found in the inflated layout in this fixed order, and
   * _localFieldCount is how many observable slots it will listen to. The fields are final, so they
   * keep these same view objects for the binding's lifetime.
   */
  protected ActivityForgottenPassBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appRegInputContainerBg, ImageView appRegMainBg, RelativeLayout doneAction, AppCompatTextView doneLabel, AppCompatTextView doneTextLabel, AppCompatEditText emailInput, AppCompatTextView hintLabel, RelativeLayout requestNewPassAction, AppCompatTextView requestNewPassLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appRegInputContainerBg = appRegInputContainerBg;
    this.appRegMainBg = appRegMainBg;
    this.doneAction = doneAction;
    this.doneLabel = doneLabel;
    this.doneTextLabel = doneTextLabel;
    this.emailInput = emailInput;
    this.hintLabel = hintLabel;
    this.requestNewPassAction = requestNewPassAction;
    this.requestNewPassLabel = requestNewPassLabel;
  }


  /**
   * Returns the model last stored by the subclass's setVm, or null before one is set.
   */
  public ForgottenPassViewModel getVm() {
    return mVm;
  }
  /**
   * Concrete subclasses decide how the new model reaches the views.
   */
  public abstract void setVm(ForgottenPassViewModel vm);

  @NonNull
  public static ActivityForgottenPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag are passed through unchanged; with attachToRoot false the view is
    // sized from the parent but not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityForgottenPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgottenPassBinding>inflateInternal(inflater, R.layout.activity_forgotten_pass, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityForgottenPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityForgottenPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityForgottenPassBinding>inflateInternal(inflater, R.layout.activity_forgotten_pass, null, false, component);
  }
  public static ActivityForgottenPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityForgottenPassBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from activity_forgotten_pass; the cast
    // assumes the view comes from that layout.
    return (ActivityForgottenPassBinding)bind(component, view, R.layout.activity_forgotten_pass);
  }
}
