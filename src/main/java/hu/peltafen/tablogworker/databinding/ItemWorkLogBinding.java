/*
 * Declares typed handles to the views of the item_work_log layout and four nullable bindable
 * values: editor visibility and alpha, and delete visibility and alpha. The static factories
 * either inflate that layout or attach to a view already inflated from it, and hand the work to
 * ViewDataBinding. The setters are abstract; the subclass in this document implements them. The
 * getters here only return the protected fields those setters write. Callers get an instance
 * through inflate or bind, then push values through the setters, which drive the view updates.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemWorkLogBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final AppCompatImageView bottomDiv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView workLogActionDeleteBackground;

  @NonNull
  public final AppCompatImageView workLogActionDeleteCancelBackground;

  @NonNull
  public final AppCompatImageView workLogActionDeleteIcon;

  @NonNull
  public final AppCompatImageView workLogDeleteBackground;

  @NonNull
  public final AppCompatImageView workLogDeleteIcon;

  @NonNull
  public final AppCompatTextView workLogDeleteTitle;

  @NonNull
  public final AppCompatImageView workLogEdit;

  @NonNull
  public final AppCompatImageView workLogEditorBackground;

  @NonNull
  public final AppCompatImageView workLogEditorClose;

  @NonNull
  public final AppCompatTextView workLogEditorEndTimeLabel;

  @NonNull
  public final AppCompatImageView workLogEditorIcon;

  @NonNull
  public final AppCompatImageView workLogEditorSaveBackground;

  @NonNull
  public final AppCompatImageView workLogEditorSaveIcon;

  @NonNull
  public final AppCompatTextView workLogEditorStartTimeLabel;

  @NonNull
  public final AppCompatTextView workLogEditorTimeDividerLabel;

  @NonNull
  public final AppCompatTextView workLogEditorTitle;

  @NonNull
  public final AppCompatImageView workLogRemoveBackground;

  @NonNull
  public final AppCompatImageView workLogRemoveIcon;

  /**
   * Boxed, so null means no value was given; the implementing subclass turns null into 0 before
   * applying it to views.
   */
  @Bindable
  protected Integer mEditorVisibility;

  @Bindable
  protected Float mEditorAlpha;

  @Bindable
  protected Integer mDeleteVisibility;

  @Bindable
  protected Float mDeleteAlpha;

  /**
   * Views are taken strictly by position, and many share a type, so a subclass that swapped two
   * same-typed arguments would still compile but bind the wrong view.
   */
  protected ItemWorkLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier1, AppCompatImageView bottomDiv, ConstraintLayout container,
      AppCompatImageView icon, AppCompatTextView time, AppCompatTextView title,
      AppCompatImageView workLogActionDeleteBackground,
      AppCompatImageView workLogActionDeleteCancelBackground,
      AppCompatImageView workLogActionDeleteIcon, AppCompatImageView workLogDeleteBackground,
      AppCompatImageView workLogDeleteIcon, AppCompatTextView workLogDeleteTitle,
      AppCompatImageView workLogEdit, AppCompatImageView workLogEditorBackground,
      AppCompatImageView workLogEditorClose, AppCompatTextView workLogEditorEndTimeLabel,
      AppCompatImageView workLogEditorIcon, AppCompatImageView workLogEditorSaveBackground,
      AppCompatImageView workLogEditorSaveIcon, AppCompatTextView workLogEditorStartTimeLabel,
      AppCompatTextView workLogEditorTimeDividerLabel, AppCompatTextView workLogEditorTitle,
      AppCompatImageView workLogRemoveBackground, AppCompatImageView workLogRemoveIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier1 = barrier1;
    this.bottomDiv = bottomDiv;
    this.container = container;
    this.icon = icon;
    this.time = time;
    this.title = title;
    this.workLogActionDeleteBackground = workLogActionDeleteBackground;
    this.workLogActionDeleteCancelBackground = workLogActionDeleteCancelBackground;
    this.workLogActionDeleteIcon = workLogActionDeleteIcon;
    this.workLogDeleteBackground = workLogDeleteBackground;
    this.workLogDeleteIcon = workLogDeleteIcon;
    this.workLogDeleteTitle = workLogDeleteTitle;
    this.workLogEdit = workLogEdit;
    this.workLogEditorBackground = workLogEditorBackground;
    this.workLogEditorClose = workLogEditorClose;
    this.workLogEditorEndTimeLabel = workLogEditorEndTimeLabel;
    this.workLogEditorIcon = workLogEditorIcon;
    this.workLogEditorSaveBackground = workLogEditorSaveBackground;
    this.workLogEditorSaveIcon = workLogEditorSaveIcon;
    this.workLogEditorStartTimeLabel = workLogEditorStartTimeLabel;
    this.workLogEditorTimeDividerLabel = workLogEditorTimeDividerLabel;
    this.workLogEditorTitle = workLogEditorTitle;
    this.workLogRemoveBackground = workLogRemoveBackground;
    this.workLogRemoveIcon = workLogRemoveIcon;
  }

  /**
   * Abstract because an implementation must also record that an update is pending and request a
   * rebind, which a plain write to the protected field would not do.
   */
  public abstract void setDeleteVisibility(@Nullable Integer deleteVisibility);

  public abstract void setEditorVisibility(@Nullable Integer editorVisibility);

  public abstract void setEditorAlpha(@Nullable Float editorAlpha);

  public abstract void setDeleteAlpha(@Nullable Float deleteAlpha);

  /**
   * Returns the last value stored by setEditorVisibility, or null before any call to it.
   */
  @Nullable
  public Integer getEditorVisibility() {
    return mEditorVisibility;
  }

  @Nullable
  public Float getEditorAlpha() {
    return mEditorAlpha;
  }

  @Nullable
  public Integer getDeleteVisibility() {
    return mDeleteVisibility;
  }

  @Nullable
  public Float getDeleteAlpha() {
    return mDeleteAlpha;
  }

  /**
   * Uses the default binding component; when attachToRoot is true the new layout is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated, so this class always describes item_work_log
    // regardless of the caller.
    return ViewDataBinding.<ItemWorkLogBinding>inflateInternal(inflater, R.layout.item_work_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemWorkLogBinding>inflateInternal(inflater, R.layout.item_work_log, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_work_log instead of inflating a new one.
   */
  public static ItemWorkLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast assumes
    // the result belongs to this class.
    return (ItemWorkLogBinding)bind(component, view, R.layout.item_work_log);
  }
}
