/*
 * Declares final, typed references to the views of R.layout.dialog_colleague_detail, together with
 * static ways to create a binding for that layout. Inflation goes through
 * ViewDataBinding.inflateInternal, and attaching to an existing tree goes through
 * ViewDataBinding's bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and hands them to the
 * protected constructor, which stores them once. No state changes after construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class DialogColleagueDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ConstraintLayout colleagueDataContainer;

  @NonNull
  public final AppCompatImageView colleagueState;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Declared as a plain ImageView rather than the AppCompat variant used for closeImage and
   * profileImage, so only ImageView methods are guaranteed here.
   */
  @NonNull
  public final ImageView dialogOverlay;

  @NonNull
  public final RelativeLayout emailAction;

  @NonNull
  public final AppCompatTextView infoLabel;

  @NonNull
  public final RelativeLayout messageAction;

  @NonNull
  public final RelativeLayout phoneAction;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final ConstraintLayout subContainer;

  /**
   * Typed only as View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final View topPlaceholder;

  /**
   * CardView wrapping the image area. Its child views are exposed separately, as profileImage and
   * colleagueState.
   */
  @NonNull
  public final CardView userImageHolder;

  @NonNull
  public final AppCompatTextView userNameLabel;

  @NonNull
  public final AppCompatTextView userPositionLabel;

  /**
   * Arguments arrive in the same order as the fields and are assigned one to one. Swapping two
   * parameters of the same type, such as the three RelativeLayout actions, would compile but wire
   * the wrong views.
   */
  protected DialogColleagueDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView closeImage,
      ConstraintLayout colleagueDataContainer, AppCompatImageView colleagueState,
      ConstraintLayout container, ImageView dialogOverlay, RelativeLayout emailAction,
      AppCompatTextView infoLabel, RelativeLayout messageAction, RelativeLayout phoneAction,
      AppCompatImageView profileImage, ConstraintLayout subContainer, View topPlaceholder,
      CardView userImageHolder, AppCompatTextView userNameLabel,
      AppCompatTextView userPositionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.colleagueDataContainer = colleagueDataContainer;
    this.colleagueState = colleagueState;
    this.container = container;
    this.dialogOverlay = dialogOverlay;
    this.emailAction = emailAction;
    this.infoLabel = infoLabel;
    this.messageAction = messageAction;
    this.phoneAction = phoneAction;
    this.profileImage = profileImage;
    this.subContainer = subContainer;
    this.topPlaceholder = topPlaceholder;
    this.userImageHolder = userImageHolder;
    this.userNameLabel = userNameLabel;
    this.userPositionLabel = userPositionLabel;
  }

  @NonNull
  public static DialogColleagueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree becomes a child of root. When it is false, root
    // only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColleagueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogColleagueDetailBinding>inflateInternal(inflater, R.layout.dialog_colleague_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DialogColleagueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColleagueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a tree that has no parent and no parent-derived
    // layout parameters.
    return ViewDataBinding.<DialogColleagueDetailBinding>inflateInternal(inflater, R.layout.dialog_colleague_detail, null, false, component);
  }

  public static DialogColleagueDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogColleagueDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated dialog_colleague_detail layout. The cast depends
    // on the library returning a binding made for this layout id.
    return (DialogColleagueDetailBinding)bind(component, view, R.layout.dialog_colleague_detail);
  }
}
