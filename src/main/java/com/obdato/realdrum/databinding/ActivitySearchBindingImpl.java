/*
 * Builds ActivitySearchBinding by finding its eleven views by id in root, with 0 observed
 * variables.
 */
package com.obdato.realdrum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdato.realdrum.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {
    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The argument order must match the parent's parameters: findViewById takes its type from
        // each slot, so a view of the wrong class throws ClassCastException here, while a missing
        // id passes null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn_search),
                root.findViewById(R.id.edt_search),
                root.findViewById(R.id.img_back),
                root.findViewById(R.id.list_content),
                root.findViewById(R.id.list_rinking),
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.ll_search),
                root.findViewById(R.id.ll_search_content),
                root.findViewById(R.id.loadBar),
                root.findViewById(R.id.tab),
                root.findViewById(R.id.tv_search_tip));
    }
}
