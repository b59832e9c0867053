/*
 * Holds six views as final fields, assigned once by the protected constructor that
 * ActivityBuyVipBindingImpl calls with views found in the root.
 */
package com.obdato.realdrum.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_buy_vip, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class ActivityBuyVipBinding extends ViewDataBinding {
    /**
     * Declared as TextView, so the btn_buy_vip view may be a TextView or any subclass of it, such
     * as Button.
     */
    @NonNull
    public final TextView btnBuyVip;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llBarLayout;

    @NonNull
    public final TextView tvHuiYuan;

    @NonNull
    public final TextView tvVipName;

    @NonNull
    public final TextView tvVipPrice;

    /**
     * Four parameters are TextViews, so passing them out of order still compiles and binds the
     * wrong views silently.
     */
    protected ActivityBuyVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView btnBuyVip, ImageView imgBack,
                                    LinearLayout llBarLayout, TextView tvHuiYuan,
                                    TextView tvVipName, TextView tvVipPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuyVip = btnBuyVip;
        this.imgBack = imgBack;
        this.llBarLayout = llBarLayout;
        this.tvHuiYuan = tvHuiYuan;
        this.tvVipName = tvVipName;
        this.tvVipPrice = tvVipPrice;
    }
}
