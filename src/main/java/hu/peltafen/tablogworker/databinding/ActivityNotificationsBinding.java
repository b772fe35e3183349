/*
 * Binding for the activity_notifications layout. It holds its views, a NotificationsViewModel in
 * mVm, and static factories that inflate the layout or bind an existing view from it. The views
 * fall into a toolbar, a scrolling container and five notification sections (guest, message, work
 * end, work start, work summary). Each section has a barrier, a description, a switch and a title,
 * and the work start section also has a label and a value. setVm is abstract and left to a
 * subclass, while getVm only returns mVm.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.notifications.NotificationsViewModel;

public abstract class ActivityNotificationsBinding extends ViewDataBinding {
    /**
     * Back button at the top of the screen.
     */
    @NonNull
    public final ImageView backAction;
    @NonNull
    public final ConstraintLayout container;
    /**
     * Guest section. The message, work end, work start and work summary sections below repeat this
     * set of barrier, description label, switch and title.
     */
    @NonNull
    public final Barrier guestNotificationBarrier;
    @NonNull
    public final AppCompatTextView guestNotificationDescriptionLabel;
    @NonNull
    public final SwitchCompat guestNotificationSwitch;
    @NonNull
    public final AppCompatTextView guestNotificationTitleLabel;
    @NonNull
    public final Barrier messageNotificationBarrier;
    @NonNull
    public final AppCompatTextView messageNotificationDescriptionLabel;
    @NonNull
    public final SwitchCompat messageNotificationSwitch;
    @NonNull
    public final AppCompatTextView messageNotificationTitleLabel;
    /**
     * The scroll view and its inner ConstraintLayout hold the notification sections.
     */
    @NonNull
    public final NestedScrollView notificationsScrollview;
    @NonNull
    public final ConstraintLayout notificationsScrollviewContainer;
    /**
     * Background image and title text for the toolbar.
     */
    @NonNull
    public final ImageView toolbarBg;
    @NonNull
    public final AppCompatTextView toolbarTitle;
    @NonNull
    public final Barrier workEndNotificationBarrier;
    @NonNull
    public final AppCompatTextView workEndNotificationDescriptionLabel;
    @NonNull
    public final SwitchCompat workEndNotificationSwitch;
    @NonNull
    public final AppCompatTextView workEndNotificationTitleLabel;
    /**
     * A second barrier for the work start section, the only section that also has workStartLabel
     * and workStartValue.
     */
    @NonNull
    public final Barrier workStart2NotificationBarrier;
    /**
     * workStartLabel and workStartValue are plain text views here; nothing in this class sets
     * their text.
     */
    @NonNull
    public final AppCompatTextView workStartLabel;
    @NonNull
    public final Barrier workStartNotificationBarrier;
    @NonNull
    public final AppCompatTextView workStartNotificationDescriptionLabel;
    @NonNull
    public final SwitchCompat workStartNotificationSwitch;
    @NonNull
    public final AppCompatTextView workStartNotificationTitleLabel;
    @NonNull
    public final AppCompatTextView workStartValue;
    @NonNull
    public final Barrier workSummaryNotificationBarrier;
    @NonNull
    public final AppCompatTextView workSummaryNotificationDescriptionLabel;
    @NonNull
    public final SwitchCompat workSummaryNotificationSwitch;
    @NonNull
    public final AppCompatTextView workSummaryNotificationTitleLabel;
    @Bindable
    protected NotificationsViewModel mVm;

    /**
     * Copies each view given by the subclass into its public final field. _localFieldCount goes to
     * the parent unchanged.
     */
    protected ActivityNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backAction, ConstraintLayout container, Barrier guestNotificationBarrier, AppCompatTextView guestNotificationDescriptionLabel, SwitchCompat guestNotificationSwitch, AppCompatTextView guestNotificationTitleLabel, Barrier messageNotificationBarrier, AppCompatTextView messageNotificationDescriptionLabel, SwitchCompat messageNotificationSwitch, AppCompatTextView messageNotificationTitleLabel, NestedScrollView notificationsScrollview, ConstraintLayout notificationsScrollviewContainer, ImageView toolbarBg, AppCompatTextView toolbarTitle, Barrier workEndNotificationBarrier, AppCompatTextView workEndNotificationDescriptionLabel, SwitchCompat workEndNotificationSwitch, AppCompatTextView workEndNotificationTitleLabel, Barrier workStart2NotificationBarrier, AppCompatTextView workStartLabel, Barrier workStartNotificationBarrier, AppCompatTextView workStartNotificationDescriptionLabel, SwitchCompat workStartNotificationSwitch, AppCompatTextView workStartNotificationTitleLabel, AppCompatTextView workStartValue, Barrier workSummaryNotificationBarrier, AppCompatTextView workSummaryNotificationDescriptionLabel, SwitchCompat workSummaryNotificationSwitch, AppCompatTextView workSummaryNotificationTitleLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backAction = backAction;
        this.container = container;
        this.guestNotificationBarrier = guestNotificationBarrier;
        this.guestNotificationDescriptionLabel = guestNotificationDescriptionLabel;
        this.guestNotificationSwitch = guestNotificationSwitch;
        this.guestNotificationTitleLabel = guestNotificationTitleLabel;
        this.messageNotificationBarrier = messageNotificationBarrier;
        this.messageNotificationDescriptionLabel = messageNotificationDescriptionLabel;
        this.messageNotificationSwitch = messageNotificationSwitch;
        this.messageNotificationTitleLabel = messageNotificationTitleLabel;
        this.notificationsScrollview = notificationsScrollview;
        this.notificationsScrollviewContainer = notificationsScrollviewContainer;
        this.toolbarBg = toolbarBg;
        this.toolbarTitle = toolbarTitle;
        this.workEndNotificationBarrier = workEndNotificationBarrier;
        this.workEndNotificationDescriptionLabel = workEndNotificationDescriptionLabel;
        this.workEndNotificationSwitch = workEndNotificationSwitch;
        this.workEndNotificationTitleLabel = workEndNotificationTitleLabel;
        this.workStart2NotificationBarrier = workStart2NotificationBarrier;
        this.workStartLabel = workStartLabel;
        this.workStartNotificationBarrier = workStartNotificationBarrier;
        this.workStartNotificationDescriptionLabel = workStartNotificationDescriptionLabel;
        this.workStartNotificationSwitch = workStartNotificationSwitch;
        this.workStartNotificationTitleLabel = workStartNotificationTitleLabel;
        this.workStartValue = workStartValue;
        this.workSummaryNotificationBarrier = workSummaryNotificationBarrier;
        this.workSummaryNotificationDescriptionLabel = workSummaryNotificationDescriptionLabel;
        this.workSummaryNotificationSwitch = workSummaryNotificationSwitch;
        this.workSummaryNotificationTitleLabel = workSummaryNotificationTitleLabel;
    }
    /**
     * Abstract, so every concrete binding decides how a new model is stored and applied to the
     * views.
     */
    public abstract void setVm(@Nullable NotificationsViewModel vm);
    @Nullable
    public NotificationsViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_notifications. root and attachToRoot have the same meaning as in
        // LayoutInflater.inflate.
        return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attachToRoot leave the new view detached, so the caller adds it to
        // a hierarchy.
        return ViewDataBinding.<ActivityNotificationsBinding>inflateInternal(inflater, R.layout.activity_notifications, null, false, component);
    }
    public static ActivityNotificationsBinding bind(@NonNull View view) {
        // Binds a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_notifications.
        return (ActivityNotificationsBinding)bind(component, view, R.layout.activity_notifications);
    }
}
