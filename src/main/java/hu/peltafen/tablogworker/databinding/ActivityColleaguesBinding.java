/*
 * Declares the view fields and the ColleaguesViewModel property for the activity_colleagues
 * layout, plus static methods that inflate that layout or bind an existing view from it. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the layout id to the data binding library. A subclass supplies
 * setVm. The final view fields are assigned once in the constructor and keep referring to the same
 * views for the life of the binding.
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

public abstract class ActivityColleaguesBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView colleagueFilter;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView colleaguesRecyclerview;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.ImageView gradient;
    @NonNull
    public final android.widget.RelativeLayout networkStateContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView networkStateLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView noColleaguesLabel;
    @NonNull
    public final android.widget.RelativeLayout searchContainer;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchInput;
    @NonNull
    public final androidx.cardview.widget.CardView toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;
    @Bindable
    protected hu.peltafen.tablogworker.view.colleagues.ColleaguesViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observables a subclass will watch. Subclasses
     * pass the views positionally, so this parameter order must match theirs.
     */
    protected ActivityColleaguesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backAction
        , androidx.appcompat.widget.AppCompatTextView colleagueFilter
        , androidx.recyclerview.widget.RecyclerView colleaguesRecyclerview
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView gradient
        , android.widget.RelativeLayout networkStateContainer
        , androidx.appcompat.widget.AppCompatTextView networkStateLabel
        , androidx.appcompat.widget.AppCompatTextView noColleaguesLabel
        , android.widget.RelativeLayout searchContainer
        , android.widget.ImageView searchIcon
        , androidx.appcompat.widget.AppCompatEditText searchInput
        , androidx.cardview.widget.CardView toolbar
        , androidx.appcompat.widget.AppCompatTextView toolbarTitle
    ) {
        // The base constructor runs before any view field is assigned, as a Java super call must.
        super(_bindingComponent, _root, _localFieldCount);
        this.backAction = backAction;
        this.colleagueFilter = colleagueFilter;
        this.colleaguesRecyclerview = colleaguesRecyclerview;
        this.container = container;
        this.gradient = gradient;
        this.networkStateContainer = networkStateContainer;
        this.networkStateLabel = networkStateLabel;
        this.noColleaguesLabel = noColleaguesLabel;
        this.searchContainer = searchContainer;
        this.searchIcon = searchIcon;
        this.searchInput = searchInput;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * Subclasses decide how a model, or null, is stored and when the views refresh.
     */
    public abstract void setVm(@Nullable hu.peltafen.tablogworker.view.colleagues.ColleaguesViewModel vm);
    @Nullable
    public hu.peltafen.tablogworker.view.colleagues.ColleaguesViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityColleaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityColleaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_colleagues with the given component and returns the
        // binding the library creates for it, typed as this class.
        return androidx.databinding.ViewDataBinding.<ActivityColleaguesBinding>inflateInternal(inflater, hu.peltafen.tablogworker.R.layout.activity_colleagues, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityColleaguesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityColleaguesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityColleaguesBinding>inflateInternal(inflater, hu.peltafen.tablogworker.R.layout.activity_colleagues, null, false, component);
    }
    /**
     * Creates a binding for a view already inflated from activity_colleagues, instead of inflating
     * a new one.
     */
    public static ActivityColleaguesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityColleaguesBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for view, and the result is cast
        // to this type.
        return (ActivityColleaguesBinding)bind(component, view, hu.peltafen.tablogworker.R.layout.activity_colleagues);
    }
}
