/*
 * Exposes the seven views of the item_invite_guest layout as public non-null fields. These are
 * name, email and company labels, a remove action, a background image, a message container and the
 * outer container. Static factories either inflate R.layout.item_invite_guest or attach to a view
 * already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload, which is the only
 * one that calls ViewDataBinding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemInviteGuestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView company;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView containerBg;

  @NonNull
  public final AppCompatTextView email;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final ImageView removeAction;

  /**
   * Parameters follow alphabetical field order, from company to removeAction. A caller must pass
   * them in this order, because the three text views and two RelativeLayouts share types and would
   * bind silently if swapped.
   */
  protected ItemInviteGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView company, RelativeLayout container, ImageView containerBg,
      AppCompatTextView email, RelativeLayout messageContainer, AppCompatTextView name,
      ImageView removeAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.company = company;
    this.container = container;
    this.containerBg = containerBg;
    this.email = email;
    this.messageContainer = messageContainer;
    this.name = name;
    this.removeAction = removeAction;
  }

  @NonNull
  public static ItemInviteGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout params and the row is returned
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_invite_guest and returns the binding for its root, cast to this type.
    return ViewDataBinding.<ItemInviteGuestBinding>inflateInternal(inflater, R.layout.item_invite_guest, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemInviteGuestBinding>inflateInternal(inflater, R.layout.item_invite_guest, null, false, component);
  }

  @NonNull
  public static ItemInviteGuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteGuestBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_invite_guest layout.
    return (ItemInviteGuestBinding)bind(component, view, R.layout.item_invite_guest);
  }
}
