/*
 * Holds the site-address and site-name text views of the invite-site item layout and offers static
 * ways to obtain an instance: inflating that layout, or binding a view already inflated from it.
 * Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_invite_site. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take it.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemInviteSiteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView siteAddressLabel;

  @NonNull
  public final AppCompatTextView siteNameLabel;

  /**
   * Subclasses pass the views they located in the layout; the fields are final, so these views
   * stay fixed for the life of the binding.
   */
  protected ItemInviteSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView siteAddressLabel, AppCompatTextView siteNameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.siteAddressLabel = siteAddressLabel;
    this.siteNameLabel = siteNameLabel;
  }

  @NonNull
  public static ItemInviteSiteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteSiteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the new view is not added to root, but root still supplies the
    // layout parameters for the inflated view.
    return ViewDataBinding.<ItemInviteSiteBinding>inflateInternal(inflater, R.layout.item_invite_site, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the layout's root are not applied and the view
    // is left detached, so the caller must add it to a parent.
    return ViewDataBinding.<ItemInviteSiteBinding>inflateInternal(inflater, R.layout.item_invite_site, null, false, component);
  }

  public static ItemInviteSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInviteSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an item_invite_site layout, because the
    // layout id decides which binding type is created.
    return (ItemInviteSiteBinding)bind(component, view, R.layout.item_invite_site);
  }
}
