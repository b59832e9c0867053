package com.obdato.realdrum.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_main, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llTabOne;

    @NonNull
    public final LinearLayout llTabThree;

    @NonNull
    public final LinearLayout llTabTwo;

    /**
     * Parameters follow name order, so llTabThree comes before llTabTwo; all three share a type,
     * so a misordered id would not fail the cast.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout llTabOne, LinearLayout llTabThree, LinearLayout llTabTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llTabOne = llTabOne;
        this.llTabThree = llTabThree;
        this.llTabTwo = llTabTwo;
    }
}
