/*
 * Builds ActivityFeedBackBinding from the root, finding each of its five views by id.
 */
package com.obdato.realdrum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdato.realdrum.R;

public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {
    public ActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed variables; an id absent from the layout yields null through
        // findViewById.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn_commit),
                root.findViewById(R.id.ediText),
                root.findViewById(R.id.edtPhone),
                root.findViewById(R.id.img_back),
                root.findViewById(R.id.llBarLayout));
    }
}
