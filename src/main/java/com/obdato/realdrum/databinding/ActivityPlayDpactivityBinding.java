/*
 * Holds ten views as final fields that only the protected constructor sets, from views
 * ActivityPlayDpactivityBindingImpl finds in the root.
 */
package com.obdato.realdrum.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

/**
 * Binding of layout/activity_play_dpactivity, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class ActivityPlayDpactivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgCollect;

    @NonNull
    public final ImageView imgQuan;

    @NonNull
    public final ImageView imgWebDown;

    @NonNull
    public final ImageView imgWebPlay;

    @NonNull
    public final ImageView imgWebUp;

    @NonNull
    public final LinearLayout llBarLayout;

    @NonNull
    public final LinearLayout llPlayCollect;

    @NonNull
    public final LinearLayout llPlayQuan;

    /**
     * This is the com.tencent.smtt.sdk WebView, not android.webkit.WebView, so the view with id
     * webView must be that class or a subclass, or construction throws ClassCastException.
     */
    @NonNull
    public final WebView webView;

    /**
     * Six parameters in a row are ImageViews and three are LinearLayouts, so a reordered call
     * still compiles; for example, swapping imgWebDown and imgWebUp would make each field point at
     * the other view.
     */
    protected ActivityPlayDpactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView imgBack, ImageView imgCollect,
                                            ImageView imgQuan, ImageView imgWebDown,
                                            ImageView imgWebPlay, ImageView imgWebUp,
                                            LinearLayout llBarLayout, LinearLayout llPlayCollect,
                                            LinearLayout llPlayQuan, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgCollect = imgCollect;
        this.imgQuan = imgQuan;
        this.imgWebDown = imgWebDown;
        this.imgWebPlay = imgWebPlay;
        this.imgWebUp = imgWebUp;
        this.llBarLayout = llBarLayout;
        this.llPlayCollect = llPlayCollect;
        this.llPlayQuan = llPlayQuan;
        this.webView = webView;
    }
}
