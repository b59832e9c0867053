/*
 * Stand-in for RxLife (not served here): the subscriptions of an Observable that end with its
 * LifecycleOwner.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class ObservableLife<T> {
    private final Observable<T> mUpstream;
    private final LifecycleOwner mOwner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        mUpstream = upstream;
        mOwner = owner;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return bind(mUpstream.subscribe(onNext));
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return bind(mUpstream.subscribe(onNext, onError));
    }

    private Disposable bind(Disposable disposable) {
        // This observer is never removed, even after disposal; RxLife removes its observer when
        // the scope ends.
        mOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                disposable.dispose();
            }
        });
        return disposable;
    }
}
