/*
 * Exposes the views of the item_colleague layout as public non-null fields. Its static factories
 * either inflate that layout or attach to a view already inflated from it. Each non-deprecated
 * overload supplies DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin,
 * which is the only one that calls ViewDataBinding with R.layout.item_colleague. The constructor
 * forwards the base arguments and stores the views; a subclass decides which inflated view fills
 * each parameter.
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

public abstract class ItemColleagueBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView colleagueName;

  @NonNull
  public final AppCompatTextView colleaguePosition;

  @NonNull
  public final ImageView colleagueState;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView moreMenu;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final RelativeLayout profileImageContainer;

  @NonNull
  public final CardView userImage;

  /**
   * Each reference is stored once in a final field, so a binding always points at the views it was
   * built with; callers must pass them already cast to these types.
   */
  protected ItemColleagueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView colleagueName, AppCompatTextView colleaguePosition,
      ImageView colleagueState, ConstraintLayout container, ImageView moreMenu,
      ImageView profileImage, RelativeLayout profileImageContainer, CardView userImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colleagueName = colleagueName;
    this.colleaguePosition = colleaguePosition;
    this.colleagueState = colleagueState;
    this.container = container;
    this.moreMenu = moreMenu;
    this.profileImage = profileImage;
    this.profileImageContainer = profileImageContainer;
    this.userImage = userImage;
  }

  @NonNull
  public static ItemColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the inflater takes layout params from root but does not add the
    // view to it; the default component may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_colleague and returns the binding made for its root,
    // cast to this type.
    return ViewDataBinding.<ItemColleagueBinding>inflateInternal(inflater, R.layout.item_colleague, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColleagueBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root element's layout_ attributes until the view
    // is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColleagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColleagueBinding>inflateInternal(inflater, R.layout.item_colleague, null, false, component);
  }

  @NonNull
  public static ItemColleagueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColleagueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_colleague layout.
    return (ItemColleagueBinding)bind(component, view, R.layout.item_colleague);
  }
}
