/*
 * Keeps the profile screen's views as final fields that are set once in the constructor: a
 * CircleImageView, an ImageView, two LinearLayouts, eight ArrowView rows and three TextViews.
 * FragmentMeBindingImpl looks each one up in the inflated root and passes them in, and callers
 * then read the fields directly. Nothing here observes data: the base class is only given the
 * local field count that the subclass passes, which is zero.
 */
package com.obdato.realdrum.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.obdato.realdrum.view.component.ArrowView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of layout/fragment_me, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgHead;

    @NonNull
    public final ImageView imgVip;

    @NonNull
    public final LinearLayout llBarLayout;

    @NonNull
    public final ArrowView llMeAbout;

    @NonNull
    public final ArrowView llMeHelp;

    @NonNull
    public final LinearLayout llMeInfo;

    @NonNull
    public final ArrowView llMeKefu;

    @NonNull
    public final ArrowView llMeLoginOut;

    @NonNull
    public final ArrowView llMeLoginZhu;

    @NonNull
    public final ArrowView llMePrivate;

    @NonNull
    public final ArrowView llMePush;

    @NonNull
    public final ArrowView llMeUser;

    @NonNull
    public final TextView tvBuyVip;

    @NonNull
    public final TextView tvMeMsg;

    @NonNull
    public final TextView tvMeName;

    /**
     * Parameters are bound by position, so this order must match the order of the lookups in
     * FragmentMeBindingImpl. Eight ArrowViews sit in a row here, so two swapped ArrowView
     * arguments would still compile but would put the wrong row in a field. The three TextViews
     * are the same.
     */
    protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CircleImageView imgHead, ImageView imgVip,
                                LinearLayout llBarLayout, ArrowView llMeAbout, ArrowView llMeHelp,
                                LinearLayout llMeInfo, ArrowView llMeKefu, ArrowView llMeLoginOut,
                                ArrowView llMeLoginZhu, ArrowView llMePrivate, ArrowView llMePush,
                                ArrowView llMeUser, TextView tvBuyVip, TextView tvMeMsg,
                                TextView tvMeName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHead;
        this.imgVip = imgVip;
        this.llBarLayout = llBarLayout;
        this.llMeAbout = llMeAbout;
        this.llMeHelp = llMeHelp;
        this.llMeInfo = llMeInfo;
        this.llMeKefu = llMeKefu;
        this.llMeLoginOut = llMeLoginOut;
        this.llMeLoginZhu = llMeLoginZhu;
        this.llMePrivate = llMePrivate;
        this.llMePush = llMePush;
        this.llMeUser = llMeUser;
        this.tvBuyVip = tvBuyVip;
        this.tvMeMsg = tvMeMsg;
        this.tvMeName = tvMeName;
    }
}
