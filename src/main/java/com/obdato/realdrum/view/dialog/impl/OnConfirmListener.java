/*
 * Callback that receives the position passed when a confirm action fires.
 */
package com.obdato.realdrum.view.dialog.impl;

public interface OnConfirmListener {
    void onConfirmClick(int position);
}
