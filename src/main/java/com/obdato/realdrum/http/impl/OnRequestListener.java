/*
 * Callback that receives either a typed result on success or an error message.
 */
package com.obdato.realdrum.http.impl;

public interface OnRequestListener<T> {
    void onSuccess(T data);
    void onError(String msg);
}
