/*
 * Holds the nine views of the item_attendee layout as final fields. Among them are the comment
 * action and its label, the name, description and state views, and the nested profile image
 * containers. A subclass fills the fields through the protected constructor. Each static inflate
 * overload calls ViewDataBinding.inflateInternal with R.layout.item_attendee, and each bind
 * overload calls the base bind with that layout. Overloads without a component use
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

public abstract class ItemAttendeeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout commentAction;
    @NonNull
    public final AppCompatTextView commentLabel;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView participantDescription;
    @NonNull
    public final AppCompatTextView participantName;
    @NonNull
    public final ImageView participantState;
    @NonNull
    public final ImageView profileImage;
    @NonNull
    public final RelativeLayout profileImageContainer;
    @NonNull
    public final CardView userImage;

    /**
     * The parameter order is alphabetical by field name, and the subclass constructor passes array
     * slots in that same order.
     */
    protected ItemAttendeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout commentAction, AppCompatTextView commentLabel, ConstraintLayout container,
        AppCompatTextView participantDescription, AppCompatTextView participantName,
        ImageView participantState, ImageView profileImage, RelativeLayout profileImageContainer,
        CardView userImage) {
        // The base constructor receives the root and slot count before any field is assigned, so
        // the fields are set only after the base part of the object exists.
        super(_bindingComponent, _root, _localFieldCount);
        this.commentAction = commentAction;
        this.commentLabel = commentLabel;
        this.container = container;
        this.participantDescription = participantDescription;
        this.participantName = participantName;
        this.participantState = participantState;
        this.profileImage = profileImage;
        this.profileImageContainer = profileImageContainer;
        this.userImage = userImage;
    }

    @NonNull
    public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root or only measured against
        // it.
        return ViewDataBinding.<ItemAttendeeBinding>inflateInternal(inflater, R.layout.item_attendee, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return ViewDataBinding.<ItemAttendeeBinding>inflateInternal(inflater, R.layout.item_attendee, null, false, component);
    }

    public static ItemAttendeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAttendeeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the view coming from item_attendee, which is the layout id handed to
        // the base bind.
        return (ItemAttendeeBinding)bind(component, view, R.layout.item_attendee);
    }
}
