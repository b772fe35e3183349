/*
 * Declares the typed holder for the views of the activity_media layout and for the bindable
 * MediaViewModel. Each inflate and bind factory reaches the data binding library with
 * R.layout.activity_media, using DataBindingUtil's default component unless one is passed. The
 * library then builds the concrete subclass, which fills the final view fields through the
 * protected constructor. The model is read through getVm, while storing it and pushing it into the
 * views is left to the abstract setVm.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.custom.VerticalSwipeView;
import hu.peltafen.tablogworker.view.media.MediaViewModel;

public abstract class ActivityMediaBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomActionContainer;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout galleryContainer;

  @NonNull
  public final AppCompatTextView mediaCameraAction;

  @NonNull
  public final AppCompatTextView mediaGalleryAction;

  @NonNull
  public final LinearLayout pagerButtons;

  @NonNull
  public final VerticalSwipeView pagerContainer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Held here so getVm can return it. In this code only the subclass's setVm writes it, so it
   * stays null until a model is set.
   */
  @Bindable
  protected MediaViewModel mVm;

  /**
   * The subclass passes each view in this parameter order, already cast from its mapped slot.
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0.
   */
  protected ActivityMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomActionContainer, FrameLayout cameraContainer, FrameLayout frame,
      FrameLayout galleryContainer, AppCompatTextView mediaCameraAction,
      AppCompatTextView mediaGalleryAction, LinearLayout pagerButtons, VerticalSwipeView pagerContainer,
      RelativeLayout toolbar, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomActionContainer = bottomActionContainer;
    this.cameraContainer = cameraContainer;
    this.frame = frame;
    this.galleryContainer = galleryContainer;
    this.mediaCameraAction = mediaCameraAction;
    this.mediaGalleryAction = mediaGalleryAction;
    this.pagerButtons = pagerButtons;
    this.pagerContainer = pagerContainer;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  public abstract void setVm(@Nullable MediaViewModel vm);

  @Nullable
  public MediaViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so the result is the same as calling the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, as LayoutInflater does.
    return ViewDataBinding.<ActivityMediaBinding>inflateInternal(inflater, R.layout.activity_media, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is neither attached nor given parent layout
    // parameters until the caller adds it somewhere.
    return ViewDataBinding.<ActivityMediaBinding>inflateInternal(inflater, R.layout.activity_media, null, false, component);
  }

  public static ActivityMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from activity_media, so nothing is inflated
    // here; the cast narrows the library's general result.
    return (ActivityMediaBinding)bind(component, view, R.layout.activity_media);
  }
}
