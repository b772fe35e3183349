/*
 * Base binding for the calendar-select layout. It holds final references to thirteen views and a
 * bindable CalendarSelectViewModel. Static inflate and bind factories go through the data binding
 * library with R.layout.activity_calendar_select and return an instance of this type.
 * Implementations supply setVm, and getVm returns the stored model.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.calendarselect.CalendarSelectViewModel;

public abstract class ActivityCalendarSelectBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier1;
    @NonNull
    public final AppCompatImageView bottomBackground;
    @NonNull
    public final ImageView calendarActionBg;
    @NonNull
    public final RecyclerView calendarRecyclerview;
    @NonNull
    public final AppCompatTextView calendarSelectCancelLabel;
    @NonNull
    public final AppCompatTextView calendarSelectConnectedSubtitle;
    @NonNull
    public final AppCompatTextView calendarSelectConnectedTitle;
    @NonNull
    public final AppCompatTextView calendarSelectDoneLabel;
    @NonNull
    public final RelativeLayout calendarSelectPermissionAction;
    @NonNull
    public final AppCompatTextView calendarSelectPermissionDescriptionLabel;
    @NonNull
    public final AppCompatTextView calendarSelectPermissionLabel;
    @NonNull
    public final AppCompatTextView calendarSelectSubtitle;
    @NonNull
    public final AppCompatTextView calendarSelectTitle;
    /**
     * Read by getVm. It is assigned by implementations of setVm and stays null until then.
     */
    @Bindable
    protected CalendarSelectViewModel mVm;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, which sizes the observable
     * registrations an implementation may use. Each view argument is stored unchanged.
     */
    protected ActivityCalendarSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier1, AppCompatImageView bottomBackground, ImageView calendarActionBg, RecyclerView calendarRecyclerview, AppCompatTextView calendarSelectCancelLabel, AppCompatTextView calendarSelectConnectedSubtitle, AppCompatTextView calendarSelectConnectedTitle, AppCompatTextView calendarSelectDoneLabel, RelativeLayout calendarSelectPermissionAction, AppCompatTextView calendarSelectPermissionDescriptionLabel, AppCompatTextView calendarSelectPermissionLabel, AppCompatTextView calendarSelectSubtitle, AppCompatTextView calendarSelectTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier1 = barrier1;
        this.bottomBackground = bottomBackground;
        this.calendarActionBg = calendarActionBg;
        this.calendarRecyclerview = calendarRecyclerview;
        this.calendarSelectCancelLabel = calendarSelectCancelLabel;
        this.calendarSelectConnectedSubtitle = calendarSelectConnectedSubtitle;
        this.calendarSelectConnectedTitle = calendarSelectConnectedTitle;
        this.calendarSelectDoneLabel = calendarSelectDoneLabel;
        this.calendarSelectPermissionAction = calendarSelectPermissionAction;
        this.calendarSelectPermissionDescriptionLabel = calendarSelectPermissionDescriptionLabel;
        this.calendarSelectPermissionLabel = calendarSelectPermissionLabel;
        this.calendarSelectSubtitle = calendarSelectSubtitle;
        this.calendarSelectTitle = calendarSelectTitle;
    }

    @NonNull
    public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, as the other non-deprecated factories do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root following LayoutInflater's attachToRoot
        // rule, and returns the binding created for it.
        return ViewDataBinding.<ActivityCalendarSelectBinding>inflateInternal(inflater, R.layout.activity_calendar_select, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCalendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is not attached to any parent.
        return ViewDataBinding.<ActivityCalendarSelectBinding>inflateInternal(inflater, R.layout.activity_calendar_select, null, false, component);
    }

    public static ActivityCalendarSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCalendarSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated. The cast assumes the view came from this layout.
        return (ActivityCalendarSelectBinding) bind(component, view, R.layout.activity_calendar_select);
    }

    /**
     * Must store the model in mVm for getVm to see it.
     */
    public abstract void setVm(@Nullable CalendarSelectViewModel vm);

    @Nullable
    public CalendarSelectViewModel getVm() {
        return mVm;
    }
}
