/*
 * Declares the views of the messages layout as public final fields and holds the bound
 * MessagesViewModel. The views include the list, its progress and error views, and a load-more
 * control with its own label and progress bar. A subclass supplies setVm and the binding logic.
 * The static inflate and bind methods create a binding for activity_messages, and the overloads
 * without a component forward to the deprecated ones with DataBindingUtil's default component.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.messages.MessagesViewModel;

public abstract class ActivityMessagesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backAction;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RelativeLayout loadMoreAction;
    @NonNull
    public final AppCompatTextView loadMoreLabel;
    @NonNull
    public final ProgressBar loadMoreProgress;
    @NonNull
    public final AppCompatTextView messagesErrorLabel;
    @NonNull
    public final ProgressBar messagesProgress;
    @NonNull
    public final RecyclerView messagesRecyclerview;
    @NonNull
    public final AppCompatTextView noColleaguesLabel;
    @NonNull
    public final CardView toolbar;
    @NonNull
    public final AppCompatTextView toolbarTitle;
    @Bindable
    protected MessagesViewModel mVm;

    /**
     * Each view reference is stored once and never reassigned; _localFieldCount is how many
     * observable fields the subclass registers.
     */
    protected ActivityMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backAction, ConstraintLayout container, RelativeLayout loadMoreAction
        , AppCompatTextView loadMoreLabel, ProgressBar loadMoreProgress, AppCompatTextView messagesErrorLabel
        , ProgressBar messagesProgress, RecyclerView messagesRecyclerview, AppCompatTextView noColleaguesLabel
        , CardView toolbar, AppCompatTextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backAction = backAction;
        this.container = container;
        this.loadMoreAction = loadMoreAction;
        this.loadMoreLabel = loadMoreLabel;
        this.loadMoreProgress = loadMoreProgress;
        this.messagesErrorLabel = messagesErrorLabel;
        this.messagesProgress = messagesProgress;
        this.messagesRecyclerview = messagesRecyclerview;
        this.noColleaguesLabel = noColleaguesLabel;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setVm(@Nullable MessagesViewModel vm);

    /**
     * Null until a view model has been set.
     */
    @Nullable
    public MessagesViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessagesBinding>inflateInternal(inflater, R.layout.activity_messages, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessagesBinding>inflateInternal(inflater, R.layout.activity_messages, null, false, component);
    }
    @NonNull
    public static ActivityMessagesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessagesBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMessagesBinding)bind(component, view, R.layout.activity_messages);
    }
}
