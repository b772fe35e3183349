/*
 * Holds the four views of the item_calendar_select layout as final fields. Unlike the
 * item_calendar binding, calendarCheck here is an AppCompatImageView rather than a CheckBox. A
 * subclass sets the fields through the protected constructor. Static inflate overloads call
 * ViewDataBinding.inflateInternal with R.layout.item_calendar_select, and bind overloads call the
 * base bind with it. Overloads without a component pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemCalendarSelectBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView calendarAccountTitle;
    @NonNull
    public final AppCompatImageView calendarCheck;
    @NonNull
    public final AppCompatTextView calendarTitle;
    @NonNull
    public final ConstraintLayout container;

    /**
     * The order of the view parameters must match the order the subclass passes from its bindings
     * array.
     */
    protected ItemCalendarSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView calendarAccountTitle, AppCompatImageView calendarCheck,
        AppCompatTextView calendarTitle, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarAccountTitle = calendarAccountTitle;
        this.calendarCheck = calendarCheck;
        this.calendarTitle = calendarTitle;
        this.container = container;
    }

    @NonNull
    public static ItemCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root is used only to build layout parameters for the inflated
        // view.
        return ViewDataBinding.<ItemCalendarSelectBinding>inflateInternal(inflater, R.layout.item_calendar_select, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCalendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCalendarSelectBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, leaving attachment to the caller.
        return ViewDataBinding.<ItemCalendarSelectBinding>inflateInternal(inflater, R.layout.item_calendar_select, null, false, component);
    }

    public static ItemCalendarSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCalendarSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_calendar_select, whose id is passed to the base
        // bind.
        return (ItemCalendarSelectBinding)bind(component, view, R.layout.item_calendar_select);
    }
}
