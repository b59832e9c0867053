/*
 * Builds ActivityAboutUsBinding by finding each view by id in root and passing it in the parent
 * constructor's parameter order, with 0 observed variables.
 */
package com.obdato.realdrum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdato.realdrum.R;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {
    public ActivityAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Every id must exist in the layout, as findViewById returns null otherwise.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.img_back),
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.ll_me_private),
                root.findViewById(R.id.ll_me_user),
                root.findViewById(R.id.tv_code));
    }
}
