/*
 * Gives direct access to the item_site row's address, city and name labels and its LinearLayout
 * container. It offers the same inflate and bind entry points keyed to R.layout.item_site.
 * Overloads without a component use DataBindingUtil's default component. The view fields are final
 * and are filled once by the protected constructor, which a concrete subclass calls with the views
 * it located in the layout.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemSiteBinding extends ViewDataBinding {
  /**
   * These fields are marked non-null and final, so a subclass must pass a real view for each; they
   * cannot be swapped after construction.
   */
  @NonNull
  public final AppCompatTextView addressLabel;

  @NonNull
  public final AppCompatTextView cityLabel;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the returned binding to item_site; inflating any other layout through
    // this path would not yield an ItemSiteBinding.
    return ViewDataBinding.<ItemSiteBinding>inflateInternal(inflater, R.layout.item_site, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false leaves the row detached and without parent layout parameters until
    // it is added to a container.
    return ViewDataBinding.<ItemSiteBinding>inflateInternal(inflater, R.layout.item_site, null, false, component);
  }

  public static ItemSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_site layout, or the lookup by layout id does not
    // produce this binding type.
    return (ItemSiteBinding)bind(component, view, R.layout.item_site);
  }

  protected ItemSiteBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull AppCompatTextView addressLabel,
      @NonNull AppCompatTextView cityLabel, @NonNull LinearLayout container,
      @NonNull AppCompatTextView nameLabel) {
    // The base constructor runs first and the view references are stored afterwards, so nothing in
    // the base class can read these fields during its own setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLabel = addressLabel;
    this.cityLabel = cityLabel;
    this.container = container;
    this.nameLabel = nameLabel;
  }
}
