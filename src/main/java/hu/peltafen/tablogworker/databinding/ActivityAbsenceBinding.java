/*
 * Abstract data binding for the activity_absence layout. It holds final references to that
 * layout's views and a bindable AbsenceViewModel slot, while a subclass supplies setVm and the
 * binding logic. Every static inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_absence, and every bind overload ends in ViewDataBinding.bind with the same
 * layout id, so callers get an instance without naming the concrete class. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.absence.AbsenceViewModel;

public abstract class ActivityAbsenceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView absenceModeDescriptionLabel;

  @NonNull
  public final AppCompatTextView absenceModeEndLabel;

  @NonNull
  public final AppCompatTextView absenceModeEndValue;

  @NonNull
  public final AppCompatTextView absenceModeStartLabel;

  @NonNull
  public final AppCompatTextView absenceModeStartValue;

  @NonNull
  public final AppCompatTextView absenceModeTitleLabel;

  @NonNull
  public final SwitchCompat absenceSwitch;

  @NonNull
  public final ImageView backAction;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarBg;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Current view model, null until one is set; getVm reads it and the subclass's setVm writes it.
   */
  @Bindable
  protected AbsenceViewModel mVm;

  /**
   * Called by the concrete subclass with views it has already located; _localFieldCount tells the
   * base class how many observable slots to reserve for watched fields.
   */
  protected ActivityAbsenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView absenceModeDescriptionLabel, AppCompatTextView absenceModeEndLabel,
      AppCompatTextView absenceModeEndValue, AppCompatTextView absenceModeStartLabel,
      AppCompatTextView absenceModeStartValue, AppCompatTextView absenceModeTitleLabel,
      SwitchCompat absenceSwitch, ImageView backAction, Barrier barrier1, RelativeLayout container,
      RelativeLayout toolbar, ImageView toolbarBg, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absenceModeDescriptionLabel = absenceModeDescriptionLabel;
    this.absenceModeEndLabel = absenceModeEndLabel;
    this.absenceModeEndValue = absenceModeEndValue;
    this.absenceModeStartLabel = absenceModeStartLabel;
    this.absenceModeStartValue = absenceModeStartValue;
    this.absenceModeTitleLabel = absenceModeTitleLabel;
    this.absenceSwitch = absenceSwitch;
    this.backAction = backAction;
    this.barrier1 = barrier1;
    this.container = container;
    this.toolbar = toolbar;
    this.toolbarBg = toolbarBg;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The subclass implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable AbsenceViewModel vm);

  @Nullable
  public AbsenceViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it, as with
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is handed to inflateInternal unchanged and may be null.
    return ViewDataBinding.<ActivityAbsenceBinding>inflateInternal(inflater, R.layout.activity_absence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAbsenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the binding's root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAbsenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAbsenceBinding>inflateInternal(inflater, R.layout.activity_absence, null, false, component);
  }

  public static ActivityAbsenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAbsenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was inflated elsewhere, identified by the activity_absence layout
    // id, and casts the generic result to this class.
    return (ActivityAbsenceBinding)bind(component, view, R.layout.activity_absence);
  }
}
