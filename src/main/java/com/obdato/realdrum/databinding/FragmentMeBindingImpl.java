/*
 * Finds each view of the profile layout by id in the inflated root and passes them, with zero
 * observed local fields, to FragmentMeBinding's constructor.
 */
package com.obdato.realdrum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdato.realdrum.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {
    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each lookup fills the constructor parameter in the same position, so adding or moving an
        // id means changing both lists the same way. llBarLayout is the one id written in camel
        // case and must be spelled exactly that way.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.img_head),
                root.findViewById(R.id.img_vip),
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.ll_me_about),
                root.findViewById(R.id.ll_me_help),
                root.findViewById(R.id.ll_me_info),
                root.findViewById(R.id.ll_me_kefu),
                root.findViewById(R.id.ll_me_login_out),
                root.findViewById(R.id.ll_me_login_zhu),
                root.findViewById(R.id.ll_me_private),
                root.findViewById(R.id.ll_me_push),
                root.findViewById(R.id.ll_me_user),
                root.findViewById(R.id.tv_buy_vip),
                root.findViewById(R.id.tv_me_msg),
                root.findViewById(R.id.tv_me_name));
    }
}
