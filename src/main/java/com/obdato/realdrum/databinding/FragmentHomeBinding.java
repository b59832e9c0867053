/*
 * Holds four views as final fields, assigned once by the protected constructor that
 * FragmentHomeBindingImpl calls with views found in the root.
 */
package com.obdato.realdrum.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/fragment_home, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView btn1;

    @NonNull
    public final TextView btn2;

    @NonNull
    public final LinearLayout llBarLayout;

    @NonNull
    public final TextView tvHomeSearch;

    /**
     * btn1, btn2 and tvHomeSearch are all TextViews, so a reordered call compiles and binds the
     * wrong views silently.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView btn1, TextView btn2, LinearLayout llBarLayout,
                                  TextView tvHomeSearch) {
        // Hands the first three arguments to ViewDataBinding before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.llBarLayout = llBarLayout;
        this.tvHomeSearch = tvHomeSearch;
    }
}
