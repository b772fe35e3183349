/*
 * Declares the six views of the sites screen and static factories that either inflate
 * activity_sites or bind a root already inflated from it. The factories without a component
 * argument forward DataBindingUtil's default component to the deprecated overloads. Those
 * overloads do the work through ViewDataBinding, which picks the binding class for the layout.
 * There is no getter or setter, so the subclass only has to fill the view fields through the
 * protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogworker.R;

/**
 * Holds the views of activity_sites: the toolbar with its back action and title, and the list of
 * company sites. The layout declares no variables.
 */
public abstract class ActivitySitesBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backAction;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final RecyclerView sitesRecyclerview;
  @NonNull
  public final RelativeLayout toolbar;
  @NonNull
  public final ImageView toolbarBg;
  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Views must be passed in field order.
   */
  protected ActivitySitesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backAction, RelativeLayout container, RecyclerView sitesRecyclerview, RelativeLayout toolbar, ImageView toolbarBg, AppCompatTextView toolbarTitle) {
    // The subclass passes 0 here, since it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.container = container;
    this.sitesRecyclerview = sitesRecyclerview;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivitySitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivitySitesBinding>inflateInternal(inflater, R.layout.activity_sites, root, attachToRoot, component);
  }
  @NonNull
  public static ActivitySitesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivitySitesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is left detached and without layout parameters from a
    // container.
    return ViewDataBinding.<ActivitySitesBinding>inflateInternal(inflater, R.layout.activity_sites, null, false, component);
  }
  public static ActivitySitesBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_sites; uses the default component, as the
    // inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivitySitesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from activity_sites.
    return (ActivitySitesBinding)bind(component, view, R.layout.activity_sites);
  }
}
