/*
 * Declares the binding type for the profile screen layout R.layout.activity_profile. It holds one
 * final reference per view with an id, all set once by the protected constructor, plus the
 * @Bindable profile view model. The static inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Every overload without a component fills in DataBindingUtil.getDefaultComponent before
 * delegating. The class is abstract, so a subclass must implement setVm and supply the views to
 * the constructor in its parameter order.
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
import hu.peltafen.tablogworker.view.profile.ProfileViewModel;

public abstract class ActivityProfileBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout absenceAction;

  @NonNull
  public final ImageView absenceActionBg;

  @NonNull
  public final ImageView absenceActionIcon;

  @NonNull
  public final ImageView absenceActionOverBg;

  @NonNull
  public final AppCompatTextView absenceLabel;

  @NonNull
  public final AppCompatTextView appVersionLabel;

  @NonNull
  public final ImageView backAction;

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
  public final RelativeLayout deleteProfileImageAction;

  @NonNull
  public final ImageView editAction;

  @NonNull
  public final RelativeLayout emergencyAction;

  @NonNull
  public final ImageView emergencyActionBg;

  @NonNull
  public final ImageView emergencyActionOverBg;

  @NonNull
  public final AppCompatTextView emergencyLabel;

  @NonNull
  public final RelativeLayout firstNameContainer;

  @NonNull
  public final AppCompatEditText firstNameInput;

  @NonNull
  public final RelativeLayout languageContainer;

  @NonNull
  public final RelativeLayout lastNameContainer;

  @NonNull
  public final AppCompatEditText lastNameInput;

  @NonNull
  public final RelativeLayout logoutAction;

  @NonNull
  public final ImageView logoutActionBg;

  @NonNull
  public final ImageView logoutActionIcon;

  @NonNull
  public final AppCompatTextView logoutLabel;

  @NonNull
  public final ImageView newAgainPassVisibilityAction;

  @NonNull
  public final RelativeLayout newPassAgainContainer;

  @NonNull
  public final AppCompatEditText newPassAgainInput;

  @NonNull
  public final RelativeLayout newPassContainer;

  @NonNull
  public final AppCompatEditText newPassInput;

  @NonNull
  public final ImageView newPassVisibilityAction;

  @NonNull
  public final RelativeLayout notificationsAction;

  @NonNull
  public final ImageView notificationsActionBg;

  @NonNull
  public final ImageView notificationsActionIcon;

  @NonNull
  public final ImageView notificationsActionOverBg;

  @NonNull
  public final AppCompatTextView notificationsLabel;

  @NonNull
  public final RelativeLayout oldPassContainer;

  @NonNull
  public final AppCompatEditText oldPassInput;

  @NonNull
  public final ImageView oldPassVisibilityAction;

  @NonNull
  public final LinearLayout parkingContainer;

  @NonNull
  public final RelativeLayout phoneContainer;

  /**
   * A second AppCompatEditText tied to the phone area, held separately from phoneNumberInput; any
   * code that reads phone text must pick the right one of the two.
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
  public final LinearLayout profileImageContainer;

  @NonNull
  public final ImageView profileImagePlaceholderCameraIcon;

  @NonNull
  public final ImageView saveAction;

  @NonNull
  public final RelativeLayout selectCalendarAction;

  @NonNull
  public final ImageView selectCalendarActionBg;

  @NonNull
  public final AppCompatTextView selectCalendarLabel;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarBg;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @Bindable
  protected ProfileViewModel mVm;

  /**
   * The views arrive in the same order as the field declarations, and a subclass must pass them in
   * exactly this order. Many parameters share a type, for instance dozens of ImageView and
   * RelativeLayout arguments, so swapping two of them still compiles but wires the wrong view into
   * a field. _localFieldCount is handed straight to the library base class.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout absenceAction, ImageView absenceActionBg, ImageView absenceActionIcon,
      ImageView absenceActionOverBg, AppCompatTextView absenceLabel,
      AppCompatTextView appVersionLabel, ImageView backAction, ConstraintLayout car1Container,
      AppCompatImageView car1Icon, AppCompatEditText car1Input, ConstraintLayout car2Container,
      AppCompatImageView car2Icon, AppCompatEditText car2Input,
      RelativeLayout connectCalendarAction, ImageView connectCalendarActionBg,
      AppCompatTextView connectCalendarLabel, RelativeLayout container,
      RelativeLayout deleteProfileImageAction, ImageView editAction, RelativeLayout emergencyAction,
      ImageView emergencyActionBg, ImageView emergencyActionOverBg, AppCompatTextView emergencyLabel,
      RelativeLayout firstNameContainer, AppCompatEditText firstNameInput,
      RelativeLayout languageContainer, RelativeLayout lastNameContainer,
      AppCompatEditText lastNameInput, RelativeLayout logoutAction, ImageView logoutActionBg,
      ImageView logoutActionIcon, AppCompatTextView logoutLabel,
      ImageView newAgainPassVisibilityAction, RelativeLayout newPassAgainContainer,
      AppCompatEditText newPassAgainInput, RelativeLayout newPassContainer,
      AppCompatEditText newPassInput, ImageView newPassVisibilityAction,
      RelativeLayout notificationsAction, ImageView notificationsActionBg,
      ImageView notificationsActionIcon, ImageView notificationsActionOverBg,
      AppCompatTextView notificationsLabel, RelativeLayout oldPassContainer,
      AppCompatEditText oldPassInput, ImageView oldPassVisibilityAction,
      LinearLayout parkingContainer, RelativeLayout phoneContainer,
      AppCompatEditText phoneNumberCatcher, AppCompatEditText phoneNumberInput,
      RelativeLayout positionContainer, AppCompatEditText positionInput, ImageView profileImage,
      RelativeLayout profileImageAction, CardView profileImageCard,
      LinearLayout profileImageContainer, ImageView profileImagePlaceholderCameraIcon,
      ImageView saveAction, RelativeLayout selectCalendarAction,
      ImageView selectCalendarActionBg, AppCompatTextView selectCalendarLabel,
      RelativeLayout toolbar, ImageView toolbarBg, AppCompatTextView toolbarTitle) {
    // The base class must be set up with the component, root and observed-field count before any
    // field assignments run.
    super(_bindingComponent, _root, _localFieldCount);
    this.absenceAction = absenceAction;
    this.absenceActionBg = absenceActionBg;
    this.absenceActionIcon = absenceActionIcon;
    this.absenceActionOverBg = absenceActionOverBg;
    this.absenceLabel = absenceLabel;
    this.appVersionLabel = appVersionLabel;
    this.backAction = backAction;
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
    this.deleteProfileImageAction = deleteProfileImageAction;
    this.editAction = editAction;
    this.emergencyAction = emergencyAction;
    this.emergencyActionBg = emergencyActionBg;
    this.emergencyActionOverBg = emergencyActionOverBg;
    this.emergencyLabel = emergencyLabel;
    this.firstNameContainer = firstNameContainer;
    this.firstNameInput = firstNameInput;
    this.languageContainer = languageContainer;
    this.lastNameContainer = lastNameContainer;
    this.lastNameInput = lastNameInput;
    this.logoutAction = logoutAction;
    this.logoutActionBg = logoutActionBg;
    this.logoutActionIcon = logoutActionIcon;
    this.logoutLabel = logoutLabel;
    this.newAgainPassVisibilityAction = newAgainPassVisibilityAction;
    this.newPassAgainContainer = newPassAgainContainer;
    this.newPassAgainInput = newPassAgainInput;
    this.newPassContainer = newPassContainer;
    this.newPassInput = newPassInput;
    this.newPassVisibilityAction = newPassVisibilityAction;
    this.notificationsAction = notificationsAction;
    this.notificationsActionBg = notificationsActionBg;
    this.notificationsActionIcon = notificationsActionIcon;
    this.notificationsActionOverBg = notificationsActionOverBg;
    this.notificationsLabel = notificationsLabel;
    this.oldPassContainer = oldPassContainer;
    this.oldPassInput = oldPassInput;
    this.oldPassVisibilityAction = oldPassVisibilityAction;
    this.parkingContainer = parkingContainer;
    this.phoneContainer = phoneContainer;
    this.phoneNumberCatcher = phoneNumberCatcher;
    this.phoneNumberInput = phoneNumberInput;
    this.positionContainer = positionContainer;
    this.positionInput = positionInput;
    this.profileImage = profileImage;
    this.profileImageAction = profileImageAction;
    this.profileImageCard = profileImageCard;
    this.profileImageContainer = profileImageContainer;
    this.profileImagePlaceholderCameraIcon = profileImagePlaceholderCameraIcon;
    this.saveAction = saveAction;
    this.selectCalendarAction = selectCalendarAction;
    this.selectCalendarActionBg = selectCalendarActionBg;
    this.selectCalendarLabel = selectCalendarLabel;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
    // This is the last assignment; once the constructor returns, every public view field of the
    // binding is set.
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * A subclass decides whether setting the view model also marks bindings dirty and schedules a
   * rebind.
   */
  public abstract void setVm(@Nullable ProfileViewModel vm);

  @Nullable
  public ProfileViewModel getVm() {
    // Returns the last view model stored in mVm, or null if none has been set yet.
    return mVm;
  }

  /**
   * Inflates the profile layout into the given parent. With attachToRoot true the new view is
   * added to root. With false, root only supplies layout parameters, and root may be null.
   * Delegates to the four-argument overload with the default component.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parented inflate ends here; inflateInternal inflates R.layout.activity_profile and
    // returns the binding for its root, typed as ActivityProfileBinding.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and gets
    // no layout parameters from any container.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's protected bind with the layout id R.layout.activity_profile;
    // the cast narrows the library's ViewDataBinding result to this type.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
