/*
 * Holds typed handles to the image, subtitle and title views of the page_tutorial layout, with
 * static factories that inflate that layout or wrap an existing view of it through
 * ViewDataBinding. No bindable values are declared, so callers set content on the views directly.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class PageTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views arrive in the order image, subtitle, title; subtitle and title share a type, so swapping
   * them would still compile.
   */
  protected PageTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, AppCompatTextView subtitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static PageTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is used as the parent only when attachToRoot is true; otherwise it only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static PageTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PageTutorialBinding>inflateInternal(inflater, R.layout.page_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static PageTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PageTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root view detached.
    return ViewDataBinding.<PageTutorialBinding>inflateInternal(inflater, R.layout.page_tutorial, null, false, component);
  }

  public static PageTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PageTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from page_tutorial, the layout id passed here.
    return (PageTutorialBinding)bind(component, view, R.layout.page_tutorial);
  }
}
