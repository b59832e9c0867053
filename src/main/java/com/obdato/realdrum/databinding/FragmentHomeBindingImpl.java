/*
 * Builds FragmentHomeBinding by finding its four views by id in the root, with 0 observed
 * variables.
 */
package com.obdato.realdrum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdato.realdrum.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Arguments follow the parent's parameter order; a missing id passes null.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn1),
                root.findViewById(R.id.btn2),
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.tv_home_search));
    }
}
