/*
 * Holds the binding contract for the dialog_guest_detail layout: twelve final view fields and
 * factories that inflate the layout or attach to an existing tree. Each public inflate or bind
 * overload adds the default binding component and calls a deprecated overload, which alone passes
 * R.layout.dialog_guest_detail to ViewDataBinding. The protected constructor receives the views
 * from a subclass and assigns every field once, so the parameter order is the contract a subclass
 * must follow. Nested containers (container, subContainer, guestDataContainer) are exposed next to
 * their child views, so callers can reach either level directly.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

@SuppressWarnings("unused")
public abstract class DialogGuestDetailBinding extends ViewDataBinding {
  /**
   * Every field is final and annotated non-null; none is reassigned after the constructor.
   */
  @NonNull
  public final AppCompatImageView closeImage;

  /**
   * Three ConstraintLayout fields share one type, so passing them to the constructor in the wrong
   * order would compile but bind the wrong views.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView dialogOverlay;

  /**
   * emailAction and parkingAction are RelativeLayout containers rather than text views, so click
   * handling would attach to the whole container.
   */
  @NonNull
  public final RelativeLayout emailAction;

  @NonNull
  public final ConstraintLayout guestDataContainer;

  @NonNull
  public final AppCompatImageView guestState;

  @NonNull
  public final AppCompatTextView infoLabel;

  @NonNull
  public final RelativeLayout parkingAction;

  /**
   * An ImageView separate from parkingAction, so its image can change without replacing the
   * container.
   */
  @NonNull
  public final ImageView parkingActionIcon;

  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final AppCompatTextView userNameLabel;

  @NonNull
  public final AppCompatTextView userPositionLabel;

  /**
   * Parameters follow alphabetical field order; a subclass must match it position by position,
   * because several neighbouring parameters share a type.
   */
  protected DialogGuestDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeImage, ConstraintLayout container, ImageView dialogOverlay,
      RelativeLayout emailAction, ConstraintLayout guestDataContainer,
      AppCompatImageView guestState, AppCompatTextView infoLabel, RelativeLayout parkingAction,
      ImageView parkingActionIcon, ConstraintLayout subContainer, AppCompatTextView userNameLabel,
      AppCompatTextView userPositionLabel) {
    // The base constructor runs first with the component, root and observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.container = container;
    this.dialogOverlay = dialogOverlay;
    this.emailAction = emailAction;
    this.guestDataContainer = guestDataContainer;
    this.guestState = guestState;
    this.infoLabel = infoLabel;
    this.parkingAction = parkingAction;
    this.parkingActionIcon = parkingActionIcon;
    this.subContainer = subContainer;
    this.userNameLabel = userNameLabel;
    this.userPositionLabel = userPositionLabel;
  }

  @NonNull
  public static DialogGuestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; attachToRoot chooses between adding the tree to root and
    // using root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogGuestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id, so this binding class only ever wraps dialog_guest_detail.
    return ViewDataBinding.<DialogGuestDetailBinding>inflateInternal(inflater, R.layout.dialog_guest_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGuestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static DialogGuestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGuestDetailBinding>inflateInternal(inflater, R.layout.dialog_guest_detail, null, false, component);
  }

  public static DialogGuestDetailBinding bind(@NonNull View view) {
    // For a tree already inflated from dialog_guest_detail; the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object. User should use
   * {@link #bind(View)} instead.
   */
  @Deprecated
  public static DialogGuestDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the requested layout id is dialog_guest_detail.
    return (DialogGuestDetailBinding)bind(component, view, R.layout.dialog_guest_detail);
  }
}
