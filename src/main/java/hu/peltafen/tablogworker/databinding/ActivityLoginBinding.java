/*
 * Declares the fifteen views of the login layout and its LoginViewModel variable, plus static
 * factories that either inflate activity_login or wrap a root already inflated from it. Every
 * factory ends in ViewDataBinding, which finds the binding class for the layout through the app's
 * mapper. The overloads without a component argument forward DataBindingUtil's default component
 * to the deprecated ones. The subclass constructor calls the protected constructor with the views
 * it found, and setVm then supplies the model.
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
import hu.peltafen.tablogworker.view.login.LoginViewModel;

/**
 * Holds the views of activity_login and the vm variable. ActivityLoginBindingImpl supplies setVm and
 * keeps vm.email and vm.pass in step with the two inputs.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {


  // variables
  @Bindable
  protected LoginViewModel mVm;


  @NonNull
  public final ImageView appRegInputContainerBg;
  @NonNull
  public final ImageView appRegMainBg;
  @NonNull
  public final AppCompatTextView appVersionLabel;
  @NonNull
  public final RelativeLayout emailContainer;
  @NonNull
  public final ImageView emailIcon;
  @NonNull
  public final RelativeLayout forgottenPassAction;
  @NonNull
  public final AppCompatTextView forgottenPassLabel;
  @NonNull
  public final AppCompatTextView hintLabel;
  @NonNull
  public final RelativeLayout loginAction;
  @NonNull
  public final AppCompatEditText loginEmailInput;
  @NonNull
  public final AppCompatTextView loginLabel;
  @NonNull
  public final AppCompatEditText loginPassInput;
  @NonNull
  public final RelativeLayout passContainer;
  @NonNull
  public final ImageView passIcon;
  @NonNull
  public final ImageView passVisibilityAction;

  /**
   * The views arrive in field order; the Impl passes them by binding index in the same order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView appRegInputContainerBg, ImageView appRegMainBg, AppCompatTextView appVersionLabel, RelativeLayout emailContainer, ImageView emailIcon, RelativeLayout forgottenPassAction, AppCompatTextView forgottenPassLabel, AppCompatTextView hintLabel, RelativeLayout loginAction, AppCompatEditText loginEmailInput, AppCompatTextView loginLabel, AppCompatEditText loginPassInput, RelativeLayout passContainer, ImageView passIcon, ImageView passVisibilityAction) {
    // _localFieldCount sizes the base's table of observed fields; the base also keeps the
    // component and the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.appRegInputContainerBg = appRegInputContainerBg;
    this.appRegMainBg = appRegMainBg;
    this.appVersionLabel = appVersionLabel;
    this.emailContainer = emailContainer;
    this.emailIcon = emailIcon;
    this.forgottenPassAction = forgottenPassAction;
    this.forgottenPassLabel = forgottenPassLabel;
    this.hintLabel = hintLabel;
    this.loginAction = loginAction;
    this.loginEmailInput = loginEmailInput;
    this.loginLabel = loginLabel;
    this.loginPassInput = loginPassInput;
    this.passContainer = passContainer;
    this.passIcon = passIcon;
    this.passVisibilityAction = passVisibilityAction;
  }


  /**
   * Returns whatever setVm last stored, or null before the first call.
   */
  public LoginViewModel getVm() {
    return mVm;
  }
  /**
   * Setting the model should schedule a rebind so the views show its values.
   */
  public abstract void setVm(LoginViewModel vm);

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
  public static ActivityLoginBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
