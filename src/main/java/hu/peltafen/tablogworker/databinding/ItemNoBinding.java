/*
 * Entry points for creating a binding for the item_no layout, which exposes no view fields and no
 * variables. The inflate and bind overloads without a component fetch DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those pass R.layout.item_no to
 * ViewDataBinding, so the concrete binding comes back cast to this type.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemNoBinding extends ViewDataBinding {
  @NonNull
  public static ItemNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // returned unattached.
    return ViewDataBinding.<ItemNoBinding>inflateInternal(inflater, R.layout.item_no, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false inflates the row with no parent layout parameters and leaves
    // it detached.
    return ViewDataBinding.<ItemNoBinding>inflateInternal(inflater, R.layout.item_no, null, false, component);
  }

  public static ItemNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the item_no layout, because the result is looked up against that
    // layout id before the cast.
    return (ItemNoBinding)bind(component, view, R.layout.item_no);
  }

  protected ItemNoBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable slots the base class keeps for change
    // listeners.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
