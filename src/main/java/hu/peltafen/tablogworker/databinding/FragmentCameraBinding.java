/*
 * Exposes the views of the fragment_camera layout together with a bindable CameraViewModel. The
 * views are a texture preview, shutter and camera-switch images, and a permission lock overlay
 * with its text and a settings action. Instances come from the static inflate overloads or from
 * bind on a view already inflated from fragment_camera, and calls without a component use
 * DataBindingUtil.getDefaultComponent(). getVm reads the view model from mVm, while setVm is left
 * abstract for the concrete subclass, which also turns view model state into view properties.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.custom.AutoFitTextureView;
import hu.peltafen.tablogworker.view.media.camera.CameraViewModel;

public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout permissionLockOverlay;

  @NonNull
  public final ImageView permissionLockOverlayBg;

  @NonNull
  public final RelativeLayout permissionSettingsAction;

  @NonNull
  public final ImageView permissionSettingsActionBg;

  @NonNull
  public final AppCompatTextView permissionSettingsActionLabel;

  @NonNull
  public final AppCompatTextView permissionText;

  @NonNull
  public final ImageView shutter;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final AutoFitTextureView textureview;

  @Bindable
  protected CameraViewModel mVm;

  /**
   * Views arrive already resolved from the subclass; _localFieldCount tells the base class how
   * many observable fields the subclass may register.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RelativeLayout permissionLockOverlay,
      ImageView permissionLockOverlayBg, RelativeLayout permissionSettingsAction,
      ImageView permissionSettingsActionBg, AppCompatTextView permissionSettingsActionLabel,
      AppCompatTextView permissionText, ImageView shutter, ImageView switchCamera,
      AutoFitTextureView textureview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.permissionLockOverlay = permissionLockOverlay;
    this.permissionLockOverlayBg = permissionLockOverlayBg;
    this.permissionSettingsAction = permissionSettingsAction;
    this.permissionSettingsActionBg = permissionSettingsActionBg;
    this.permissionSettingsActionLabel = permissionSettingsActionLabel;
    this.permissionText = permissionText;
    this.shutter = shutter;
    this.switchCamera = switchCamera;
    this.textureview = textureview;
  }

  /**
   * FragmentCameraBindingImpl stores the model in mVm and schedules a rebind so the views reflect
   * it; null is accepted.
   */
  public abstract void setVm(@Nullable CameraViewModel Vm);

  @Nullable
  public CameraViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_camera; the parent and attach flag are forwarded as
    // given.
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraBinding>inflateInternal(inflater, R.layout.fragment_camera, null, false, component);
  }

  public static FragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the fragment_camera layout; the view
    // must have been inflated from that layout.
    return (FragmentCameraBinding)bind(component, view, R.layout.fragment_camera);
  }
}
