/*
 * Holds eight views as final fields, set once by the protected constructor from views
 * ActivityPlayTpactivityBindingImpl finds in the root.
 */
package com.obdato.realdrum.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tencent.smtt.sdk.WebView;

/**
 * Binding of layout/activity_play_tpactivity, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class ActivityPlayTpactivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgCollect;

    @NonNull
    public final ImageView imgQuan;

    @NonNull
    public final LinearLayout llBarLayout;

    @NonNull
    public final LinearLayout llPlayCollect;

    @NonNull
    public final LinearLayout llPlayQuan;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as the com.tencent.smtt.sdk WebView, unlike ActivityWebBinding, which uses
     * android.webkit.WebView; the layout's webView view must be of this class.
     */
    @NonNull
    public final WebView webView;

    /**
     * imgBack, imgCollect and imgQuan are all ImageViews and the next three all LinearLayouts, so
     * swapping any two within a group compiles and binds the wrong view silently.
     */
    protected ActivityPlayTpactivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            ImageView imgBack, ImageView imgCollect,
                                            ImageView imgQuan, LinearLayout llBarLayout,
                                            LinearLayout llPlayCollect, LinearLayout llPlayQuan,
                                            ProgressBar progressBar, WebView webView) {
        // Hands the first three arguments to ViewDataBinding before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgCollect = imgCollect;
        this.imgQuan = imgQuan;
        this.llBarLayout = llBarLayout;
        this.llPlayCollect = llPlayCollect;
        this.llPlayQuan = llPlayQuan;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
