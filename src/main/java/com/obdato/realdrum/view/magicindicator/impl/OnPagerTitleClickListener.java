/*
 * Single-method callback interface that receives an Android Context and an integer index.
 */
package com.obdato.realdrum.view.magicindicator.impl;

import android.content.Context;

public interface OnPagerTitleClickListener {
    void OnPagerTitleClickListener(Context context, int index);
}
