/*
 * The data binding for the activity_splash layout. Each static inflate and bind overload funnels
 * into ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_splash. When
 * the caller gives no component, DataBindingUtil's default component is used. A concrete subclass
 * implements setVm, while getVm only reads mVm.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.splash.SplashViewModel;

/**
 * Holds the vm variable of activity_splash. The layout has no views with ids, so the binding holds
 * only the root.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {


  // variables
  @Bindable
  protected SplashViewModel mVm;



  /**
   * _localFieldCount is the number of observables the subclass can register.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The component, root view and observable count go to ViewDataBinding, which keeps them.
    super(_bindingComponent, _root, _localFieldCount);
  }


  public SplashViewModel getVm() {
    return mVm;
  }
  /**
   * getVm returns mVm and nothing else, so it shows whatever the concrete setter stores there.
   */
  public abstract void setVm(SplashViewModel vm);

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload fills in the component from DataBindingUtil.getDefaultComponent() and then
    // uses the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated root is not
    // added to it, as in LayoutInflater.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated views get no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached and the caller
    // places it.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }
  public static ActivitySplashBinding bind(@NonNull View view) {
    // This binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from activity_splash.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
