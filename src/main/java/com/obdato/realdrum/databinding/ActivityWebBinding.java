/*
 * Holds seven views as final fields, set once by the protected constructor from views
 * ActivityWebBindingImpl finds in the root.
 */
package com.obdato.realdrum.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_web, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    /**
     * Declared as TextView, so btn_login_zhu may be a TextView or any subclass of it.
     */
    @NonNull
    public final TextView btnLoginZhu;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llBarLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvRight;

    /**
     * This is android.webkit.WebView, not the com.tencent.smtt.sdk WebView of the two play
     * bindings, so the view with id webView must be a platform WebView or a subclass.
     */
    @NonNull
    public final WebView webView;

    /**
     * btnLoginZhu, title and tvRight are all TextViews, so a reordered call still compiles.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView btnLoginZhu, ImageView imgBack, LinearLayout llBarLayout,
                                 ProgressBar progressBar, TextView title, TextView tvRight,
                                 WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLoginZhu = btnLoginZhu;
        this.imgBack = imgBack;
        this.llBarLayout = llBarLayout;
        this.progressBar = progressBar;
        this.title = title;
        this.tvRight = tvRight;
        this.webView = webView;
    }
}
