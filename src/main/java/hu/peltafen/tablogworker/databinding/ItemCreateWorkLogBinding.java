/*
 * Exposes the nine views of the item_create_work_log layout as public non-null fields. These are
 * the container, an icon, a title and the editor's background, save button and start, end and
 * divider time labels. Static factories either inflate R.layout.item_create_work_log or attach to
 * a view already inflated from it. Each non-deprecated overload passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload with the same view arguments,
 * and that overload alone calls ViewDataBinding.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemCreateWorkLogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatImageView workLogEditorBackground;

  @NonNull
  public final AppCompatTextView workLogEditorEndTimeLabel;

  @NonNull
  public final AppCompatImageView workLogEditorSaveBackground;

  @NonNull
  public final AppCompatImageView workLogEditorSaveIcon;

  @NonNull
  public final AppCompatTextView workLogEditorStartTimeLabel;

  @NonNull
  public final AppCompatTextView workLogEditorTimeDividerLabel;

  /**
   * Forwards the component, root and tracked-field count to ViewDataBinding before storing the
   * views. The nine view parameters come in a fixed order that every subclass must follow;
   * swapping two of the same type, such as the start and end labels, would compile but bind the
   * wrong views.
   */
  protected ItemCreateWorkLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView icon, AppCompatTextView title,
      AppCompatImageView workLogEditorBackground, AppCompatTextView workLogEditorEndTimeLabel,
      AppCompatImageView workLogEditorSaveBackground, AppCompatImageView workLogEditorSaveIcon,
      AppCompatTextView workLogEditorStartTimeLabel,
      AppCompatTextView workLogEditorTimeDividerLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.workLogEditorBackground = workLogEditorBackground;
    this.workLogEditorEndTimeLabel = workLogEditorEndTimeLabel;
    this.workLogEditorSaveBackground = workLogEditorSaveBackground;
    this.workLogEditorSaveIcon = workLogEditorSaveIcon;
    this.workLogEditorStartTimeLabel = workLogEditorStartTimeLabel;
    this.workLogEditorTimeDividerLabel = workLogEditorTimeDividerLabel;
  }

  @NonNull
  public static ItemCreateWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated row is added to root; when false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_create_work_log and returns the binding made for its
    // root, cast to this type.
    return ViewDataBinding.<ItemCreateWorkLogBinding>inflateInternal(inflater, R.layout.item_create_work_log, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateWorkLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the view is
    // placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateWorkLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with false attach means the result is detached; the caller must add the root
    // view itself.
    return ViewDataBinding.<ItemCreateWorkLogBinding>inflateInternal(inflater, R.layout.item_create_work_log, null, false, component);
  }

  @NonNull
  public static ItemCreateWorkLogBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateWorkLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of an item_create_work_log layout.
    return (ItemCreateWorkLogBinding)bind(component, view, R.layout.item_create_work_log);
  }
}
