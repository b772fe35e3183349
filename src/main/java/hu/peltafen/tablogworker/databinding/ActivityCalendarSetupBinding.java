/*
 * Declares the view fields and the CalendarSetupViewModel property for the activity_calendar_setup
 * layout, along with static entry points that either inflate that layout or attach to a view
 * already inflated from it. The inflate and bind overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass the
 * layout id to the data binding library, which returns the binding it creates. The subclass in
 * this document that supplies setVm and the update logic is ActivityCalendarSetupBindingImpl. The
 * public view fields are final and set once in the constructor, so each keeps pointing at the same
 * view for the binding's whole life.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCalendarSetupBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bottomBackground;
    @NonNull
    public final android.widget.ImageView calendarActionBg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView calendarRecyclerview;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView calendarSetupCancelLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView calendarSetupConnectedSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView calendarSetupConnectedTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView calendarSetupDoneLabel;
    @NonNull
    public final android.widget.RelativeLayout calendarSetupPermissionAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView calendarSetupPermissionDescriptionLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView calendarSetupPermissionLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView calendarSetupSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView calendarSetupTitle;
    @Bindable
    protected hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupViewModel mVm;

    /**
     * _localFieldCount is the number of observables the subclass will watch;
     * ActivityCalendarSetupBindingImpl passes 3. Subclasses pass the views positionally, cast from
     * their bindings array, so this parameter order must match theirs exactly.
     */
    protected ActivityCalendarSetupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Barrier barrier1
        , androidx.appcompat.widget.AppCompatImageView bottomBackground
        , android.widget.ImageView calendarActionBg
        , androidx.recyclerview.widget.RecyclerView calendarRecyclerview
        , androidx.appcompat.widget.AppCompatTextView calendarSetupCancelLabel
        , androidx.appcompat.widget.AppCompatTextView calendarSetupConnectedSubtitle
        , androidx.appcompat.widget.AppCompatTextView calendarSetupConnectedTitle
        , androidx.appcompat.widget.AppCompatTextView calendarSetupDoneLabel
        , android.widget.RelativeLayout calendarSetupPermissionAction
        , androidx.appcompat.widget.AppCompatTextView calendarSetupPermissionDescriptionLabel
        , androidx.appcompat.widget.AppCompatTextView calendarSetupPermissionLabel
        , androidx.appcompat.widget.AppCompatTextView calendarSetupSubtitle
        , androidx.appcompat.widget.AppCompatTextView calendarSetupTitle
    ) {
        // The base class must be set up before the view fields are assigned, as Java requires for
        // a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier1 = barrier1;
        this.bottomBackground = bottomBackground;
        this.calendarActionBg = calendarActionBg;
        this.calendarRecyclerview = calendarRecyclerview;
        this.calendarSetupCancelLabel = calendarSetupCancelLabel;
        this.calendarSetupConnectedSubtitle = calendarSetupConnectedSubtitle;
        this.calendarSetupConnectedTitle = calendarSetupConnectedTitle;
        this.calendarSetupDoneLabel = calendarSetupDoneLabel;
        this.calendarSetupPermissionAction = calendarSetupPermissionAction;
        this.calendarSetupPermissionDescriptionLabel = calendarSetupPermissionDescriptionLabel;
        this.calendarSetupPermissionLabel = calendarSetupPermissionLabel;
        this.calendarSetupSubtitle = calendarSetupSubtitle;
        this.calendarSetupTitle = calendarSetupTitle;
    }
    /**
     * ActivityCalendarSetupBindingImpl stores the model, sets its vm dirty bit and requests a
     * rebind. A null model leaves each visibility at 0.
     */
    public abstract void setVm(@Nullable hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupViewModel vm);
    @Nullable
    public hu.peltafen.tablogworker.view.calendarsetup.CalendarSetupViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityCalendarSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCalendarSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with the given component and returns the binding the
        // library creates for it, typed as this class.
        return androidx.databinding.ViewDataBinding.<ActivityCalendarSetupBinding>inflateInternal(inflater, hu.peltafen.tablogworker.R.layout.activity_calendar_setup, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCalendarSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityCalendarSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityCalendarSetupBinding>inflateInternal(inflater, hu.peltafen.tablogworker.R.layout.activity_calendar_setup, null, false, component);
    }
    /**
     * Builds a binding for a view that was already inflated from activity_calendar_setup, instead
     * of inflating a new one.
     */
    public static ActivityCalendarSetupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCalendarSetupBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for view, and the result is cast
        // to this type.
        return (ActivityCalendarSetupBinding)bind(component, view, hu.peltafen.tablogworker.R.layout.activity_calendar_setup);
    }
}
