/*
 * Supplies a reusable RxJava transformer that sets the threads for network calls.
 */
package com.mivitra.taxi.client.core.util;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class Observables {
    private Observables() {
    }

    /** Works on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> apply() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn runs the source's work on the io pool, and observeOn delivers
                // results on the main thread so subscribers can touch views. Callers apply it with
                // compose(Observables.apply()).
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
