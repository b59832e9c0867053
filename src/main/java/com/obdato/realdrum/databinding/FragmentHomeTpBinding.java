/*
 * Keeps the home list screen's three views, a RecyclerView, a ProgressBar and a
 * SmartRefreshLayout, as final fields. The subclass sets them once from the inflated root, so
 * later code reads these fields and does not search the view tree again.
 */
package com.obdato.realdrum.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/fragment_home_tp, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class FragmentHomeTpBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ProgressBar loadBar;

    @NonNull
    public final SmartRefreshLayout refresh;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding; the three fields are set only after
     * super returns and never change afterwards.
     */
    protected FragmentHomeTpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView listView, ProgressBar loadBar,
                                    SmartRefreshLayout refresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.loadBar = loadBar;
        this.refresh = refresh;
    }
}
