/*
 * Holds eight views as final fields, set once through the protected constructor from views
 * FragmentCollectBindingImpl finds in the root.
 */
package com.obdato.realdrum.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/fragment_collect, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class FragmentCollectBinding extends ViewDataBinding {
    /**
     * btn1 and btn2 are both TextViews, so swapping them in the constructor call compiles and
     * binds each to the other view.
     */
    @NonNull
    public final TextView btn1;

    @NonNull
    public final TextView btn2;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LinearLayout llBarLayout;

    @NonNull
    public final LinearLayout llError;

    @NonNull
    public final ProgressBar loadBar;

    /**
     * Declared as SmartRefreshLayout from com.scwang.smart.refresh.layout, so the view with id
     * refresh must be that class or a subclass.
     */
    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final TextView tvNoData;

    /**
     * llBarLayout and llError are both LinearLayouts, and btn1, btn2 and tvNoData are all
     * TextViews; the compiler cannot catch a wrong order within either group.
     */
    protected FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView btn1, TextView btn2, RecyclerView listView,
                                     LinearLayout llBarLayout, LinearLayout llError,
                                     ProgressBar loadBar, SmartRefreshLayout refresh,
                                     TextView tvNoData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.listView = listView;
        this.llBarLayout = llBarLayout;
        this.llError = llError;
        this.loadBar = loadBar;
        this.refresh = refresh;
        this.tvNoData = tvNoData;
    }
}
