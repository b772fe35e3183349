/*
 * Carries final, typed references to the views of R.layout.dialog_delete_parking_reservation and
 * static factories that produce them. The overloads without a component add
 * DataBindingUtil.getDefaultComponent(), and the others pass the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding's bind. A concrete subclass finds the views
 * and hands them to the protected constructor, which assigns each field once.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class DialogDeleteParkingReservationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancelLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView deleteLabel;

  /**
   * A ProgressBar that the layout shows alongside the text views. It has no link to any label
   * beyond what calling code does.
   */
  @NonNull
  public final ProgressBar deleteProgress;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView message2;

  @NonNull
  public final AppCompatTextView parkingSlotName;

  @NonNull
  public final ConstraintLayout subContainer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments are stored in field order. Seven of them share the AppCompatTextView type, so a
   * swapped argument would compile and quietly attach the wrong view.
   */
  protected DialogDeleteParkingReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cancelLabel, ConstraintLayout container,
      AppCompatTextView deleteLabel, ProgressBar deleteProgress, AppCompatTextView message,
      AppCompatTextView message2, AppCompatTextView parkingSlotName,
      ConstraintLayout subContainer, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelLabel = cancelLabel;
    this.container = container;
    this.deleteLabel = deleteLabel;
    this.deleteProgress = deleteProgress;
    this.message = message;
    this.message2 = message2;
    this.parkingSlotName = parkingSlotName;
    this.subContainer = subContainer;
    this.title = title;
  }

  @NonNull
  public static DialogDeleteParkingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the views under root. False uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteParkingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeleteParkingReservationBinding>inflateInternal(inflater, R.layout.dialog_delete_parking_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeleteParkingReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree. The caller adds getRoot() to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeleteParkingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a view tree that has no parent.
    return ViewDataBinding.<DialogDeleteParkingReservationBinding>inflateInternal(inflater, R.layout.dialog_delete_parking_reservation, null, false, component);
  }

  public static DialogDeleteParkingReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteParkingReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated dialog_delete_parking_reservation layout for the
    // cast to succeed.
    return (DialogDeleteParkingReservationBinding)bind(component, view, R.layout.dialog_delete_parking_reservation);
  }
}
