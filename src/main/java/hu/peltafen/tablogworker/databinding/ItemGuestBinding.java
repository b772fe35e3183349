/*
 * Exposes the ten views of the item_guest layout as public non-null fields. These include the
 * name, description and state of a participant, a profile image in a card, a comment action with
 * its label and a more menu. Static factories either inflate R.layout.item_guest or attach to a
 * view already inflated from it. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, which is the only
 * one that calls ViewDataBinding. The constructor only forwards base arguments and stores views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemGuestBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout commentAction;

  @NonNull
  public final AppCompatTextView commentLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final AppCompatTextView participantDescription;

  @NonNull
  public final AppCompatTextView participantName;

  @NonNull
  public final ImageView participantState;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout profileImageContainer;

  @NonNull
  public final CardView userImage;

  /**
   * The ten view parameters come in alphabetical field order, starting with commentAction and
   * ending with userImage. A subclass must pass its views in exactly this order; swapping the
   * three ImageViews or the text views would compile but bind the wrong views.
   */
  protected ItemGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout commentAction, AppCompatTextView commentLabel, ConstraintLayout container,
      ImageView moreMenu, AppCompatTextView participantDescription,
      AppCompatTextView participantName, ImageView participantState, ImageView profileImage,
      RelativeLayout profileImageContainer, CardView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentAction = commentAction;
    this.commentLabel = commentLabel;
    this.container = container;
    this.moreMenu = moreMenu;
    this.participantDescription = participantDescription;
    this.participantName = participantName;
    this.participantState = participantState;
    this.profileImage = profileImage;
    this.profileImageContainer = profileImageContainer;
    this.userImage = userImage;
  }

  @NonNull
  public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflater reads layout params from root but leaves the view
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_guest and returns the binding for its root, cast to
    // this type.
    return ViewDataBinding.<ItemGuestBinding>inflateInternal(inflater, R.layout.item_guest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes wait until the view is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGuestBinding>inflateInternal(inflater, R.layout.item_guest, null, false, component);
  }

  @NonNull
  public static ItemGuestBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_guest layout.
    return (ItemGuestBinding)bind(component, view, R.layout.item_guest);
  }
}
