/*
 * Looks up the six views of ActivityBuyVipBinding by id in root and hands them to its constructor
 * with 0 observed variables.
 */
package com.obdato.realdrum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdato.realdrum.R;

public class ActivityBuyVipBindingImpl extends ActivityBuyVipBinding {
    public ActivityBuyVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The order must match the parent's parameters, since findViewById infers each view's type
        // from its slot.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn_buy_vip),
                root.findViewById(R.id.img_back),
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.tv_hui_yuan),
                root.findViewById(R.id.tv_vip_name),
                root.findViewById(R.id.tv_vip_price));
    }
}
