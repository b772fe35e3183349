/*
 * Exposes final, typed references to the views of R.layout.dialog_create_parking_reservation and
 * static factories that create the binding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The overloads with a component call
 * ViewDataBinding.inflateInternal with the layout id, or ViewDataBinding's bind for an existing
 * view tree. A concrete subclass supplies the views to the protected constructor, which assigns
 * each one once. The fields include two ProgressBars and a ConstraintLayout Barrier next to the
 * text and image views.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class DialogCreateParkingReservationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView availableSlotsLabel;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView dateLabel;

  @NonNull
  public final AppCompatTextView dayLabel;

  @NonNull
  public final AppCompatImageView noAvailableSlotsIcon;

  @NonNull
  public final AppCompatTextView noAvailableSlotsLabel;

  @NonNull
  public final AppCompatTextView parkingSlotLabel;

  /**
   * Progress indicator that is separate from reservationProgress. Each can be shown or hidden on
   * its own.
   */
  @NonNull
  public final ProgressBar parkingSlotProgress;

  @NonNull
  public final AppCompatTextView reservationLabel;

  @NonNull
  public final ProgressBar reservationProgress;

  /**
   * A Barrier is a ConstraintLayout helper that other views can be positioned against. It draws no
   * content of its own.
   */
  @NonNull
  public final Barrier slotsBarrier;

  /**
   * Nested inside container. Both are ConstraintLayouts, so code that changes constraints must
   * target the one that actually holds the view.
   */
  @NonNull
  public final ConstraintLayout subContainer;

  /**
   * Parameters follow the field order. Many of them share the AppCompatTextView type, so swapping
   * two of them compiles but links the wrong labels.
   */
  protected DialogCreateParkingReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView availableSlotsLabel,
      ConstraintLayout container, AppCompatTextView dateLabel, AppCompatTextView dayLabel,
      AppCompatImageView noAvailableSlotsIcon, AppCompatTextView noAvailableSlotsLabel,
      AppCompatTextView parkingSlotLabel, ProgressBar parkingSlotProgress,
      AppCompatTextView reservationLabel, ProgressBar reservationProgress, Barrier slotsBarrier,
      ConstraintLayout subContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableSlotsLabel = availableSlotsLabel;
    this.container = container;
    this.dateLabel = dateLabel;
    this.dayLabel = dayLabel;
    this.noAvailableSlotsIcon = noAvailableSlotsIcon;
    this.noAvailableSlotsLabel = noAvailableSlotsLabel;
    this.parkingSlotLabel = parkingSlotLabel;
    this.parkingSlotProgress = parkingSlotProgress;
    this.reservationLabel = reservationLabel;
    this.reservationProgress = reservationProgress;
    this.slotsBarrier = slotsBarrier;
    this.subContainer = subContainer;
  }

  @NonNull
  public static DialogCreateParkingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added under root. With false, root only
    // shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateParkingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCreateParkingReservationBinding>inflateInternal(inflater, R.layout.dialog_create_parking_reservation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCreateParkingReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree without a parent. The caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCreateParkingReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false produce a detached tree with no layout parameters from a parent.
    return ViewDataBinding.<DialogCreateParkingReservationBinding>inflateInternal(inflater, R.layout.dialog_create_parking_reservation, null, false, component);
  }

  public static DialogCreateParkingReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreateParkingReservationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of an inflated dialog_create_parking_reservation layout. The cast relies on
    // the library building the binding class registered for that layout id.
    return (DialogCreateParkingReservationBinding)bind(component, view, R.layout.dialog_create_parking_reservation);
  }
}
