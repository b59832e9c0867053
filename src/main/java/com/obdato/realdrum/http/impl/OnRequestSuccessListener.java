/*
 * Callback with a single method that receives a typed success result.
 */
package com.obdato.realdrum.http.impl;

public interface OnRequestSuccessListener<T> {
    void onSuccess(T data);
}
