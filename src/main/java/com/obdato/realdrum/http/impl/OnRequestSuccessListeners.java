/*
 * Callback whose success method receives two independently typed results together.
 */
package com.obdato.realdrum.http.impl;

public interface OnRequestSuccessListeners<T1, T2> {
    void onSuccess(T1 data1, T2 data2);
}
