/*
 * Builds ActivityPlayDpactivityBinding by finding its ten views by id in root, with 0 observed
 * variables.
 */
package com.obdato.realdrum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdato.realdrum.R;

public class ActivityPlayDpactivityBindingImpl extends ActivityPlayDpactivityBinding {
    public ActivityPlayDpactivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Arguments follow the parent's parameter order; findViewById takes its type from each
        // slot, so a wrongly typed view fails with ClassCastException here, and a missing id gives
        // null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.img_back),
                root.findViewById(R.id.img_collect),
                root.findViewById(R.id.img_quan),
                root.findViewById(R.id.img_web_down),
                root.findViewById(R.id.img_web_play),
                root.findViewById(R.id.img_web_up),
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.ll_play_collect),
                root.findViewById(R.id.ll_play_quan),
                root.findViewById(R.id.webView));
    }
}
