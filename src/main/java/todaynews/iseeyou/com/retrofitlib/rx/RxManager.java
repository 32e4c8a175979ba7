/*
 * A single shared instance subscribes a request on RxJava's io scheduler and delivers its results
 * through `observeOn` on the Android main thread. `doSubscribe1` returns the `Subscription`, which
 * a caller such as `RxPresenter.addSubscribe` can keep so that detaching cancels it.
 */
package todaynews.iseeyou.com.retrofitlib.rx;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs requests on an io thread and delivers their results on the Android main thread.
 */
public class RxManager {

    private static final RxManager INSTANCE = new RxManager();

    public static RxManager getInstance() {
        return INSTANCE;
    }

    /**
     * Drops the returned subscription, so the request can only end by finishing or failing.
     */
    public <T> void doSubscribe(Observable<T> observable, RxSubscriber<T> subscriber) {
        doSubscribe1(observable, subscriber);
    }

    public <T> Subscription doSubscribe1(Observable<T> observable, RxSubscriber<T> subscriber) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
