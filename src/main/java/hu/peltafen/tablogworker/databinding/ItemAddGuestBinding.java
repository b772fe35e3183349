/*
 * Holds the three views of the item_add_guest layout as final fields, which a subclass supplies
 * through the protected constructor. Every static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.item_add_guest. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent().
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemAddGuestBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView addGuestLabel;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final RelativeLayout inviteAddGuestAction;

    /**
     * _localFieldCount tells the base class how many observable slots to reserve for the concrete
     * binding.
     */
    protected ItemAddGuestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView addGuestLabel, RelativeLayout container,
        RelativeLayout inviteAddGuestAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addGuestLabel = addGuestLabel;
        this.container = container;
        this.inviteAddGuestAction = inviteAddGuestAction;
    }

    @NonNull
    public static ItemAddGuestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddGuestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemAddGuestBinding>inflateInternal(inflater, R.layout.item_add_guest, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAddGuestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAddGuestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and false, so the view is inflated detached and without parent
        // layout parameters.
        return ViewDataBinding.<ItemAddGuestBinding>inflateInternal(inflater, R.layout.item_add_guest, null, false, component);
    }

    public static ItemAddGuestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAddGuestBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_add_guest; the layout id is
        // passed so the base bind can check it.
        return (ItemAddGuestBinding)bind(component, view, R.layout.item_add_guest);
    }
}
