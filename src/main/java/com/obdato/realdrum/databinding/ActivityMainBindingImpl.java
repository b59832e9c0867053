/*
 * Builds ActivityMainBinding from the root's three tab views, found by id.
 */
package com.obdato.realdrum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdato.realdrum.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The order follows the parent's parameters, llTabThree before llTabTwo; as all three are
        // LinearLayouts, swapping them would mislink tabs without any error.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.llTabOne),
                root.findViewById(R.id.llTabThree),
                root.findViewById(R.id.llTabTwo));
    }
}
