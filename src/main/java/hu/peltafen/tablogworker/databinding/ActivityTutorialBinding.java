/*
 * The data binding for the activity_tutorial layout, holding the vm variable and four views: the
 * back action image, the next and previous text actions and the tutorial pager. The constructor
 * stores each view in a final field, so the views live as long as the binding. Each static inflate
 * and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_tutorial. When the caller gives no component, DataBindingUtil's default
 * component is used.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.tutorial.TutorialViewModel;

/**
 * Holds the views of activity_tutorial and the vm variable: the pager of tutorial pages and the
 * back, previous and next actions, whose clicks go to vm.onClick.
 */
public abstract class ActivityTutorialBinding extends ViewDataBinding {


  // variables
  @Bindable
  protected TutorialViewModel mVm;


  /**
   * The view fields are final and marked non-null, so each one is assigned exactly once, in the
   * constructor.
   */
  @NonNull
  public final ImageView backAction;
  @NonNull
  public final AppCompatTextView nextAction;
  @NonNull
  public final AppCompatTextView previousAction;
  /**
   * The pager's adapter and page changes are set up outside the binding. The binding only exposes
   * the view.
   */
  @NonNull
  public final ViewPager2 tutorialPager;

  /**
   * Views must be passed in field order.
   */
  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backAction, AppCompatTextView nextAction, AppCompatTextView previousAction, ViewPager2 tutorialPager) {
    // The base class receives the component, root and observable count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.nextAction = nextAction;
    this.previousAction = previousAction;
    this.tutorialPager = tutorialPager;
  }


  public TutorialViewModel getVm() {
    return mVm;
  }
  /**
   * getVm only returns mVm, so it reflects what the concrete setter stores.
   */
  public abstract void setVm(TutorialViewModel vm);

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload supplies the default component and uses the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated tree stays
    // detached.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned unattached for the caller to place.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }
  public static ActivityTutorialBinding bind(@NonNull View view) {
    // This binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from activity_tutorial.
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }
}
