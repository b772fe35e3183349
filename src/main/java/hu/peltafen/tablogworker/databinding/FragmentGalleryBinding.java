/*
 * Exposes the nine views of the fragment_gallery layout together with a bindable GalleryViewModel.
 * The views are a RecyclerView, a toolbar background image, and a permission lock overlay with its
 * background, text, and a settings action made of a background image and a label. Instances come
 * from the inflate overloads or from bind on a view inflated from fragment_gallery, and calls
 * without a component use DataBindingUtil.getDefaultComponent(). getVm returns whatever mVm holds,
 * while a concrete subclass implements setVm and passes the resolved views into the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.media.gallery.GalleryViewModel;

public abstract class FragmentGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView galleryRecyclerview;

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
  public final ImageView toolbarBg;

  @Bindable
  protected GalleryViewModel mVm;

  /**
   * All nine views are annotated non-null, and the base class receives the count of observable
   * fields that the subclass watches.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RecyclerView galleryRecyclerview,
      RelativeLayout permissionLockOverlay, ImageView permissionLockOverlayBg,
      RelativeLayout permissionSettingsAction, ImageView permissionSettingsActionBg,
      AppCompatTextView permissionSettingsActionLabel, AppCompatTextView permissionText,
      ImageView toolbarBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.galleryRecyclerview = galleryRecyclerview;
    this.permissionLockOverlay = permissionLockOverlay;
    this.permissionLockOverlayBg = permissionLockOverlayBg;
    this.permissionSettingsAction = permissionSettingsAction;
    this.permissionSettingsActionBg = permissionSettingsActionBg;
    this.permissionSettingsActionLabel = permissionSettingsActionLabel;
    this.permissionText = permissionText;
    this.toolbarBg = toolbarBg;
  }

  /**
   * Left to the concrete subclass, which decides how the model's state reaches the views; null is
   * accepted.
   */
  public abstract void setVm(@Nullable GalleryViewModel Vm);

  @Nullable
  public GalleryViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, R.layout.fragment_gallery, null, false, component);
  }

  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_gallery; the base bind result is cast to this
    // type.
    return (FragmentGalleryBinding)bind(component, view, R.layout.fragment_gallery);
  }
}
