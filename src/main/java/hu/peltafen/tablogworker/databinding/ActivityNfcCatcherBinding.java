/*
 * Binding for the activity_nfc_catcher layout. It holds its Lottie animation view and background
 * image and has static factories that either inflate the layout or bind a view already made from
 * it. The overloads without a component all pass DataBindingUtil.getDefaultComponent().
 */
package hu.peltafen.tablogworker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import hu.peltafen.tablogworker.R;

public abstract class ActivityNfcCatcherBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView carbAnim;
    @NonNull
    public final ImageView carbBackground;

    /**
     * Stores the two views from the subclass. _localFieldCount goes to the parent for its
     * observable slots.
     */
    protected ActivityNfcCatcherBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView carbAnim, ImageView carbBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carbAnim = carbAnim;
        this.carbBackground = carbBackground;
    }
    @NonNull
    public static ActivityNfcCatcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNfcCatcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot act as they do in LayoutInflater.inflate. With attachToRoot false,
        // root only supplies layout parameters.
        return ViewDataBinding.<ActivityNfcCatcherBinding>inflateInternal(inflater, R.layout.activity_nfc_catcher, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNfcCatcherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNfcCatcherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return ViewDataBinding.<ActivityNfcCatcherBinding>inflateInternal(inflater, R.layout.activity_nfc_catcher, null, false, component);
    }
    public static ActivityNfcCatcherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNfcCatcherBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_nfc_catcher.
        return (ActivityNfcCatcherBinding)bind(component, view, R.layout.activity_nfc_catcher);
    }
}
