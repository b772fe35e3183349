/*
 * Declares the views of the message detail layout as public final fields, holds the bound
 * MessageDetailViewModel, and offers static factories that inflate that layout or attach to an
 * inflated one. A subclass supplies setVm and the code that pushes view model values into these
 * views. The inflate and bind overloads without a component argument forward to the deprecated
 * ones using DataBindingUtil's default component.
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogworker.R;
import hu.peltafen.tablogworker.view.messagedetail.MessageDetailViewModel;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backAction;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final WebView content;
    @NonNull
    public final AppCompatTextView messageDate;
    @NonNull
    public final AppCompatTextView messageErrorLabel;
    @NonNull
    public final RelativeLayout messageHeader;
    @NonNull
    public final AppCompatTextView messageTime;
    @NonNull
    public final ScrollView scrollview;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final ImageView toolbarBg;
    @NonNull
    public final AppCompatTextView toolbarTitle;
    @Bindable
    protected MessageDetailViewModel mVm;

    /**
     * The view arguments are stored as given and never reassigned; _localFieldCount tells the base
     * class how many observable fields the subclass will register.
     */
    protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backAction, RelativeLayout container, WebView content, AppCompatTextView messageDate
        , AppCompatTextView messageErrorLabel, RelativeLayout messageHeader, AppCompatTextView messageTime
        , ScrollView scrollview, RelativeLayout toolbar, ImageView toolbarBg, AppCompatTextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backAction = backAction;
        this.container = container;
        this.content = content;
        this.messageDate = messageDate;
        this.messageErrorLabel = messageErrorLabel;
        this.messageHeader = messageHeader;
        this.messageTime = messageTime;
        this.scrollview = scrollview;
        this.toolbar = toolbar;
        this.toolbarBg = toolbarBg;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setVm(@Nullable MessageDetailViewModel vm);

    /**
     * Returns null until setVm has stored a view model.
     */
    @Nullable
    public MessageDetailViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.activity_message_detail, null, false, component);
    }
    @NonNull
    public static ActivityMessageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMessageDetailBinding)bind(component, view, R.layout.activity_message_detail);
    }
}
