/*
 * Defines the typed handle for the emergency layout. It holds direct references to four of its
 * views and the EmergencyViewModel variable, and offers static inflate and bind entry points. Each
 * entry point ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_emergency,
 * and the overloads without a component pass DataBindingUtil.getDefaultComponent(). Storing the
 * model and updating the views is left to a concrete subclass through the abstract setVm.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.emergency.EmergencyViewModel;

public abstract class ActivityEmergencyBinding extends ViewDataBinding {


  // variables
  @Bindable
  protected EmergencyViewModel mVm;


  @NonNull
  public final RelativeLayout dialogContainer;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final AppCompatTextView subTitle;
  @NonNull
  public final AppCompatTextView title;

  /**
   * Receives views a subclass has already located; _localFieldCount is the number of observable
   * slots that subclass listens to.
   */
  protected ActivityEmergencyBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout dialogContainer, ImageView icon, AppCompatTextView subTitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContainer = dialogContainer;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }


  /**
   * Returns whatever the subclass's setVm last stored, or null before any model is set.
   */
  public EmergencyViewModel getVm() {
    return mVm;
  }
  public abstract void setVm(EmergencyViewModel vm);

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmergencyBinding>inflateInternal(inflater, R.layout.activity_emergency, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<ActivityEmergencyBinding>inflateInternal(inflater, R.layout.activity_emergency, null, false, component);
  }
  public static ActivityEmergencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityEmergencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_emergency; the cast assumes
    // the view comes from that layout.
    return (ActivityEmergencyBinding)bind(component, view, R.layout.activity_emergency);
  }
}
