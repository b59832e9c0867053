/*
 * Builds ActivityWebBinding by finding its seven views by id in the root.
 */
package com.obdato.realdrum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdato.realdrum.R;

public class ActivityWebBindingImpl extends ActivityWebBinding {
    public ActivityWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 0 observed variables; views follow the parent's parameter order, and findViewById
        // returns null for an id missing from the layout.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn_login_zhu),
                root.findViewById(R.id.img_back),
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.progressBar),
                root.findViewById(R.id.title),
                root.findViewById(R.id.tv_right),
                root.findViewById(R.id.webView));
    }
}
