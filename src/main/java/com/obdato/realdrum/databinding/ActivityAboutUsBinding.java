/*
 * Holds five views as final fields that only the protected constructor assigns;
 * ActivityAboutUsBindingImpl calls it with views found in the root.
 */
package com.obdato.realdrum.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdato.realdrum.view.component.ArrowView;

/**
 * Binding of layout/activity_about_us, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llBarLayout;

    /**
     * Typed as the app's ArrowView, so the view with id ll_me_private must be an ArrowView or
     * subclass, or the Impl's lookup throws ClassCastException.
     */
    @NonNull
    public final ArrowView llMePrivate;

    @NonNull
    public final ArrowView llMeUser;

    @NonNull
    public final TextView tvCode;

    protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView imgBack, LinearLayout llBarLayout,
                                     ArrowView llMePrivate, ArrowView llMeUser, TextView tvCode) {
        // _localFieldCount sizes the base class's listener array for observed variables; the Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.llBarLayout = llBarLayout;
        this.llMePrivate = llMePrivate;
        this.llMeUser = llMeUser;
        this.tvCode = tvCode;
    }
}
