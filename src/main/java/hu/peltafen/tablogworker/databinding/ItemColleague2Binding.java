/*
 * Holds the twelve views of the item_colleague_2 layout as final fields: name, position and state
 * views, drag, email, message and phone actions, two constraint layouts, and nested profile image
 * containers. A subclass supplies them through the protected constructor. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.item_colleague_2, and every bind
 * overload ends in the base bind with that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;

public abstract class ItemColleague2Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView colleagueName;
    @NonNull
    public final AppCompatTextView colleaguePosition;
    @NonNull
    public final ImageView colleagueState;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RelativeLayout dragAction;
    @NonNull
    public final RelativeLayout emailAction;
    @NonNull
    public final RelativeLayout messageAction;
    @NonNull
    public final ConstraintLayout over;
    @NonNull
    public final RelativeLayout phoneAction;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final RelativeLayout profileImageContainer;
    @NonNull
    public final CardView userImage;

    /**
     * The parameters follow the alphabetical field order, so a subclass must pass its bindings
     * array slots in this order.
     */
    protected ItemColleague2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView colleagueName, AppCompatTextView colleaguePosition,
        ImageView colleagueState, ConstraintLayout container, RelativeLayout dragAction,
        RelativeLayout emailAction, RelativeLayout messageAction, ConstraintLayout over,
        RelativeLayout phoneAction, ImageView profileImage, RelativeLayout profileImageContainer,
        CardView userImage) {
        // The base constructor takes the root and observable slot count before the view fields are
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.colleagueName = colleagueName;
        this.colleaguePosition = colleaguePosition;
        this.colleagueState = colleagueState;
        this.container = container;
        this.dragAction = dragAction;
        this.emailAction = emailAction;
        this.messageAction = messageAction;
        this.over = over;
        this.phoneAction = phoneAction;
        this.profileImage = profileImage;
        this.profileImageContainer = profileImageContainer;
        this.userImage = userImage;
    }

    @NonNull
    public static ItemColleague2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemColleague2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot chooses between adding the new view to root and only taking layout
        // parameters from it.
        return ViewDataBinding.<ItemColleague2Binding>inflateInternal(inflater, R.layout.item_colleague_2, root, attachToRoot, component);
    }

    @NonNull
    public static ItemColleague2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemColleague2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller adds the returned root to a
        // container.
        return ViewDataBinding.<ItemColleague2Binding>inflateInternal(inflater, R.layout.item_colleague_2, null, false, component);
    }

    public static ItemColleague2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemColleague2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when the view was inflated from item_colleague_2, the layout id
        // passed to the base bind.
        return (ItemColleague2Binding)bind(component, view, R.layout.item_colleague_2);
    }
}
