/*
 * Holds final, typed references to the views of the R.layout.dialog_break layout and provides
 * static factories that create the binding. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the overload that takes one. That overload gives the
 * layout id to ViewDataBinding's inflateInternal or bind, and the data binding library then builds
 * a concrete subclass whose constructor fills these fields. After creation, callers only read the
 * fields; the class keeps no other state.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class DialogBreakBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bg;

  @NonNull
  public final AppCompatTextView break10Minutes;

  @NonNull
  public final AppCompatTextView break30Minutes;

  @NonNull
  public final AppCompatTextView break5Minutes;

  @NonNull
  public final AppCompatTextView break60Minutes;

  @NonNull
  public final AppCompatTextView breakCustomMinutes;

  @NonNull
  public final AppCompatEditText breakCustomMinutesInput;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView descriptionSub;

  @NonNull
  public final AppCompatTextView startAction;

  @NonNull
  public final AppCompatImageView startActionBackground;

  @NonNull
  public final AppCompatTextView title;

  protected DialogBreakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bg, AppCompatTextView break10Minutes, AppCompatTextView break30Minutes,
      AppCompatTextView break5Minutes, AppCompatTextView break60Minutes,
      AppCompatTextView breakCustomMinutes, AppCompatEditText breakCustomMinutesInput,
      ConstraintLayout container, AppCompatTextView description,
      AppCompatTextView descriptionSub, AppCompatTextView startAction,
      AppCompatImageView startActionBackground, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.break10Minutes = break10Minutes;
    this.break30Minutes = break30Minutes;
    this.break5Minutes = break5Minutes;
    this.break60Minutes = break60Minutes;
    this.breakCustomMinutes = breakCustomMinutes;
    this.breakCustomMinutesInput = breakCustomMinutesInput;
    this.container = container;
    this.description = description;
    this.descriptionSub = descriptionSub;
    this.startAction = startAction;
    this.startActionBackground = startActionBackground;
    this.title = title;
  }

  @NonNull
  public static DialogBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it. When it is true, the inflated tree becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBreakBinding>inflateInternal(inflater, R.layout.dialog_break, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root view comes back without a parent and without layout
    // parameters taken from one.
    return ViewDataBinding.<DialogBreakBinding>inflateInternal(inflater, R.layout.dialog_break, null, false, component);
  }

  public static DialogBreakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBreakBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id makes the library build a subclass of this type. The
    // view is expected to be the root of an inflated dialog_break layout.
    return (DialogBreakBinding)bind(component, view, R.layout.dialog_break);
  }
}
