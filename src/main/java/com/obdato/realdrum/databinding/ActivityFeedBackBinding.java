/*
 * Holds five views as final fields, set once through the protected constructor from views that
 * ActivityFeedBackBindingImpl finds in the root.
 */
package com.obdato.realdrum.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_feed_back, as the data-binding compiler generates it: one field for each
 * view that the code reads.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCommit;

    /**
     * ediText and edtPhone are both EditTexts, so swapping them in the constructor call compiles
     * and binds each field to the other input.
     */
    @NonNull
    public final EditText ediText;

    @NonNull
    public final EditText edtPhone;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llBarLayout;

    protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView btnCommit, EditText ediText, EditText edtPhone,
                                      ImageView imgBack, LinearLayout llBarLayout) {
        // Passes the binding component, root and observed-variable count on to ViewDataBinding
        // before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.ediText = ediText;
        this.edtPhone = edtPhone;
        this.imgBack = imgBack;
        this.llBarLayout = llBarLayout;
    }
}
