/*
 * Holds eleven views as final fields that only the protected constructor assigns, from views
 * ActivitySearchBindingImpl finds in the root.
 */
package com.obdato.realdrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding of layout/activity_search, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnSearch;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final ImageView imgBack;

    /**
     * listContent and listRinking are both RecyclerViews, so their arguments can be swapped with
     * no compile error; the Impl passes list_content first, then list_rinking.
     */
    @NonNull
    public final RecyclerView listContent;

    @NonNull
    public final RecyclerView listRinking;

    @NonNull
    public final LinearLayout llBarLayout;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llSearchContent;

    @NonNull
    public final ProgressBar loadBar;

    /**
     * Declared as MagicIndicator from net.lucode.hackware.magicindicator, so the view with id tab
     * must be that class or a subclass.
     */
    @NonNull
    public final MagicIndicator tab;

    @NonNull
    public final TextView tvSearchTip;

    /**
     * Several parameters share a type: two RecyclerViews, three LinearLayouts and two TextViews,
     * btnSearch and tvSearchTip; within each group the compiler cannot catch a wrong order.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView btnSearch, EditText edtSearch, ImageView imgBack,
                                    RecyclerView listContent, RecyclerView listRinking,
                                    LinearLayout llBarLayout, LinearLayout llSearch,
                                    LinearLayout llSearchContent, ProgressBar loadBar,
                                    MagicIndicator tab, TextView tvSearchTip) {
        // Passes the binding component, root and observed-variable count to ViewDataBinding before
        // the eleven view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.edtSearch = edtSearch;
        this.imgBack = imgBack;
        this.listContent = listContent;
        this.listRinking = listRinking;
        this.llBarLayout = llBarLayout;
        this.llSearch = llSearch;
        this.llSearchContent = llSearchContent;
        this.loadBar = loadBar;
        this.tab = tab;
        this.tvSearchTip = tvSearchTip;
    }
}
