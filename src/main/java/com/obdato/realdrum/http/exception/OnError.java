package com.obdato.realdrum.http.exception;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error callback of a request: a lambda cast to it is the onError consumer of a subscription.
 */
public interface OnError extends Consumer<Throwable> {

    /**
     * Routes RxJava's accept to onError, so a lambda implements only onError and may throw checked
     * exceptions.
     */
    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(throwable);
    }

    void onError(Throwable throwable) throws Exception;
}
