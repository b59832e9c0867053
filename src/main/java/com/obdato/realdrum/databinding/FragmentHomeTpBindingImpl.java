/*
 * Finds each view of the home list layout by id in the given root and passes them, with zero
 * observed local fields, to FragmentHomeTpBinding's constructor.
 */
package com.obdato.realdrum.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obdato.realdrum.R;

public class FragmentHomeTpBindingImpl extends FragmentHomeTpBinding {
    public FragmentHomeTpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.list_view),
                root.findViewById(R.id.loadBar),
                root.findViewById(R.id.refresh));
    }
}
