/*
 * Holds the four views of the item_calendar layout as final fields: two titles, a CheckBox and the
 * container. A subclass supplies these through the protected constructor. Each static inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_calendar, and each bind
 * overload ends in the base bind with that layout. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemCalendarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView calendarAccountTitle;
    @NonNull
    public final CheckBox calendarCheck;
    @NonNull
    public final AppCompatTextView calendarTitle;
    @NonNull
    public final ConstraintLayout container;

    /**
     * _localFieldCount sets how many observable slots the base class keeps for the subclass.
     */
    protected ItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView calendarAccountTitle, CheckBox calendarCheck,
        AppCompatTextView calendarTitle, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarAccountTitle = calendarAccountTitle;
        this.calendarCheck = calendarCheck;
        this.calendarTitle = calendarTitle;
        this.container = container;
    }

    @NonNull
    public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; attachToRoot then has no parent to attach to.
        return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached with a null parent, so the returned root has no parent layout
        // parameters.
        return ViewDataBinding.<ItemCalendarBinding>inflateInternal(inflater, R.layout.item_calendar, null, false, component);
    }

    public static ItemCalendarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCalendarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for a view inflated from item_calendar, the layout id handed to
        // the base bind.
        return (ItemCalendarBinding)bind(component, view, R.layout.item_calendar);
    }
}
