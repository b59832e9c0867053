/*
 * Builds FragmentCollectBinding from the root by finding its eight views by id, with 0 observed
 * variables.
 */
package com.obdato.realdrum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdato.realdrum.R;

public class FragmentCollectBindingImpl extends FragmentCollectBinding {
    public FragmentCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The order follows the parent's parameters; a view of the wrong class throws
        // ClassCastException here, and a missing id leaves a null field.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn1),
                root.findViewById(R.id.btn2),
                root.findViewById(R.id.list_view),
                root.findViewById(R.id.llBarLayout),
                root.findViewById(R.id.llError),
                root.findViewById(R.id.loadBar),
                root.findViewById(R.id.refresh),
                root.findViewById(R.id.tv_no_data));
    }
}
