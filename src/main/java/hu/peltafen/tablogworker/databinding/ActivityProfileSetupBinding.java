/*
 * Declares the binding type for the profile setup layout R.layout.activity_profile_setup. It holds
 * final references to that layout's views and the @Bindable ProfileSetupViewModel field. The views
 * are set once in the protected constructor. Callers obtain an instance through the static inflate
 * or bind overloads; those without a component use DataBindingUtil.getDefaultComponent and
 * delegate to inflateInternal or ViewDataBinding's bind. A subclass must implement setVm.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.profilesetup.ProfileSetupViewModel;

public abstract class ActivityProfileSetupBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout car1Container;

  @NonNull
  public final AppCompatImageView car1Icon;

  @NonNull
  public final AppCompatEditText car1Input;

  @NonNull
  public final ConstraintLayout car2Container;

  @NonNull
  public final AppCompatImageView car2Icon;

  @NonNull
  public final AppCompatEditText car2Input;

  @NonNull
  public final RelativeLayout connectCalendarAction;

  @NonNull
  public final ImageView connectCalendarActionBg;

  @NonNull
  public final AppCompatTextView connectCalendarLabel;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout firstNameContainer;

  @NonNull
  public final AppCompatEditText firstNameInput;

  @NonNull
  public final RelativeLayout lastNameContainer;

  @NonNull
  public final AppCompatEditText lastNameInput;

  @NonNull
  public final LinearLayout parkingContainer;

  @NonNull
  public final RelativeLayout passAgainContainer;

  @NonNull
  public final AppCompatEditText passAgainInput;

  @NonNull
  public final ImageView passAgainVisibilityAction;

  @NonNull
  public final RelativeLayout passContainer;

  @NonNull
  public final AppCompatEditText passInput;

  @NonNull
  public final ImageView passVisibilityAction;

  @NonNull
  public final RelativeLayout phoneContainer;

  /**
   * Kept separately from phoneNumberInput even though both are AppCompatEditText, so code touching
   * phone input must choose between the two references.
   */
  @NonNull
  public final AppCompatEditText phoneNumberCatcher;

  @NonNull
  public final AppCompatEditText phoneNumberInput;

  @NonNull
  public final RelativeLayout positionContainer;

  @NonNull
  public final AppCompatEditText positionInput;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout profileImageAction;

  @NonNull
  public final CardView profileImageCard;

  @NonNull
  public final ImageView profileImagePlaceholderCameraIcon;

  @NonNull
  public final AppCompatTextView profileSetupSubtitle;

  @NonNull
  public final AppCompatTextView profileSetupTitle;

  @NonNull
  public final RelativeLayout saveAction;

  @NonNull
  public final ImageView saveActionBg;

  @NonNull
  public final AppCompatTextView saveLabel;

  @NonNull
  public final RelativeLayout selectCalendarAction;

  @NonNull
  public final ImageView selectCalendarActionBg;

  @NonNull
  public final AppCompatTextView selectCalendarLabel;

  @NonNull
  public final LinearLayout titleContainer;

  @Bindable
  protected ProfileSetupViewModel mVm;

  /**
   * Parameters follow the field declaration order. Most neighbouring arguments share a type, such
   * as passInput and passAgainInput, both AppCompatEditText, so a subclass that swaps two of them
   * still compiles but binds the wrong views.
   */
  protected ActivityProfileSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout car1Container, AppCompatImageView car1Icon, AppCompatEditText car1Input,
      ConstraintLayout car2Container, AppCompatImageView car2Icon, AppCompatEditText car2Input,
      RelativeLayout connectCalendarAction, ImageView connectCalendarActionBg,
      AppCompatTextView connectCalendarLabel, RelativeLayout container,
      RelativeLayout firstNameContainer, AppCompatEditText firstNameInput,
      RelativeLayout lastNameContainer, AppCompatEditText lastNameInput,
      LinearLayout parkingContainer, RelativeLayout passAgainContainer,
      AppCompatEditText passAgainInput, ImageView passAgainVisibilityAction,
      RelativeLayout passContainer, AppCompatEditText passInput, ImageView passVisibilityAction,
      RelativeLayout phoneContainer, AppCompatEditText phoneNumberCatcher,
      AppCompatEditText phoneNumberInput, RelativeLayout positionContainer,
      AppCompatEditText positionInput, ImageView profileImage, RelativeLayout profileImageAction,
      CardView profileImageCard, ImageView profileImagePlaceholderCameraIcon,
      AppCompatTextView profileSetupSubtitle, AppCompatTextView profileSetupTitle,
      RelativeLayout saveAction, ImageView saveActionBg, AppCompatTextView saveLabel,
      RelativeLayout selectCalendarAction, ImageView selectCalendarActionBg,
      AppCompatTextView selectCalendarLabel, LinearLayout titleContainer) {
    // The base class gets the component, root and observed-field count first, because Java
    // requires super to run before any field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.car1Container = car1Container;
    this.car1Icon = car1Icon;
    this.car1Input = car1Input;
    this.car2Container = car2Container;
    this.car2Icon = car2Icon;
    this.car2Input = car2Input;
    this.connectCalendarAction = connectCalendarAction;
    this.connectCalendarActionBg = connectCalendarActionBg;
    this.connectCalendarLabel = connectCalendarLabel;
    this.container = container;
    this.firstNameContainer = firstNameContainer;
    this.firstNameInput = firstNameInput;
    this.lastNameContainer = lastNameContainer;
    this.lastNameInput = lastNameInput;
    this.parkingContainer = parkingContainer;
    this.passAgainContainer = passAgainContainer;
    this.passAgainInput = passAgainInput;
    this.passAgainVisibilityAction = passAgainVisibilityAction;
    this.passContainer = passContainer;
    this.passInput = passInput;
    this.passVisibilityAction = passVisibilityAction;
    this.phoneContainer = phoneContainer;
    this.phoneNumberCatcher = phoneNumberCatcher;
    this.phoneNumberInput = phoneNumberInput;
    this.positionContainer = positionContainer;
    this.positionInput = positionInput;
    this.profileImage = profileImage;
    this.profileImageAction = profileImageAction;
    this.profileImageCard = profileImageCard;
    this.profileImagePlaceholderCameraIcon = profileImagePlaceholderCameraIcon;
    this.profileSetupSubtitle = profileSetupSubtitle;
    this.profileSetupTitle = profileSetupTitle;
    this.saveAction = saveAction;
    this.saveActionBg = saveActionBg;
    this.saveLabel = saveLabel;
    this.selectCalendarAction = selectCalendarAction;
    this.selectCalendarActionBg = selectCalendarActionBg;
    this.selectCalendarLabel = selectCalendarLabel;
    // Last assignment; after this every view field of the setup binding is populated.
    this.titleContainer = titleContainer;
  }

  /**
   * Whether setting the view model triggers a rebind is left to the implementing subclass.
   */
  public abstract void setVm(@Nullable ProfileSetupViewModel vm);

  @Nullable
  public ProfileSetupViewModel getVm() {
    // Null until a view model has been stored.
    return mVm;
  }

  /**
   * attachToRoot true adds the inflated layout to root, while false uses root only for layout
   * parameters. Supplies the default component to the four-argument overload.
   */
  @NonNull
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single point where parented inflation of R.layout.activity_profile_setup happens for this
    // type.
    return ViewDataBinding.<ActivityProfileSetupBinding>inflateInternal(inflater, R.layout.activity_profile_setup, root, attachToRoot, component);
  }

  /**
   * Parentless inflate using the default component.
   */
  @NonNull
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attachToRoot false yields a detached root view with no parent-supplied
    // layout parameters.
    return ViewDataBinding.<ActivityProfileSetupBinding>inflateInternal(inflater, R.layout.activity_profile_setup, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, with the default component.
   */
  public static ActivityProfileSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.activity_profile_setup as the layout id to ViewDataBinding's bind, then
    // narrows the result to this binding type.
    return (ActivityProfileSetupBinding)bind(component, view, R.layout.activity_profile_setup);
  }
}
