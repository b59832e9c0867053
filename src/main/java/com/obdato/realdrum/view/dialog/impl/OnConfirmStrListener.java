/*
 * Confirm callback that carries a position plus one value of type T.
 */
package com.obdato.realdrum.view.dialog.impl;

public interface OnConfirmStrListener<T> {
    void onConfirmClick(int position, T t);
}
