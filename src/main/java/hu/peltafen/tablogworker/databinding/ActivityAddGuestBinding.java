/*
 * Abstract data binding for the activity_add_guest layout, holding final references to its views.
 * These are a toolbar with a back action and a title, containers with edit fields for first name,
 * last name, email and company, and a save action with its background image. The AddGuestViewModel
 * slot mVm is bindable and read through getVm, while storing a model through setVm is left to a
 * subclass. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_add_guest. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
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
import hu.peltafen.tablogworker.view.addguest.AddGuestViewModel;

public abstract class ActivityAddGuestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backAction;

  @NonNull
  public final RelativeLayout companyContainer;

  @NonNull
  public final AppCompatEditText companyInput;

  @NonNull
  public final AppCompatTextView companyLabel;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout emailContainer;

  @NonNull
  public final AppCompatEditText emailInput;

  @NonNull
  public final RelativeLayout firstNameContainer;

  @NonNull
  public final AppCompatEditText firstNameInput;

  @NonNull
  public final RelativeLayout lastNameContainer;

  @NonNull
  public final AppCompatEditText lastNameInput;

  @NonNull
  public final RelativeLayout saveAction;

  @NonNull
  public final ImageView saveActionBg;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarBg;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Null until a model is set; getVm returns it without any check.
   */
  @Bindable
  protected AddGuestViewModel mVm;

  /**
   * Views arrive already resolved from a subclass; the parent constructor receives
   * _localFieldCount to size its set of observed fields.
   */
  protected ActivityAddGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backAction, RelativeLayout companyContainer, AppCompatEditText companyInput,
      AppCompatTextView companyLabel, RelativeLayout container, RelativeLayout emailContainer,
      AppCompatEditText emailInput, RelativeLayout firstNameContainer,
      AppCompatEditText firstNameInput, RelativeLayout lastNameContainer,
      AppCompatEditText lastNameInput, RelativeLayout saveAction, ImageView saveActionBg,
      RelativeLayout toolbar, ImageView toolbarBg, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.companyContainer = companyContainer;
    this.companyInput = companyInput;
    this.companyLabel = companyLabel;
    this.container = container;
    this.emailContainer = emailContainer;
    this.emailInput = emailInput;
    this.firstNameContainer = firstNameContainer;
    this.firstNameInput = firstNameInput;
    this.lastNameContainer = lastNameContainer;
    this.lastNameInput = lastNameInput;
    this.saveAction = saveAction;
    this.saveActionBg = saveActionBg;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract: a subclass decides how a new model is stored and when the views refresh.
   */
  public abstract void setVm(@Nullable AddGuestViewModel vm);

  @Nullable
  public AddGuestViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAddGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; component is passed through unchanged and may be
    // null.
    return ViewDataBinding.<ActivityAddGuestBinding>inflateInternal(inflater, R.layout.activity_add_guest, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned binding's root is detached and the caller must add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflating with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityAddGuestBinding>inflateInternal(inflater, R.layout.activity_add_guest, null, false, component);
  }

  public static ActivityAddGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // For a view already inflated from activity_add_guest; the generic bind result is cast to this
    // type.
    return (ActivityAddGuestBinding)bind(component, view, R.layout.activity_add_guest);
  }
}
