package todaynews.iseeyou.com.retrofitlib.rx;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import todaynews.iseeyou.com.retrofitlib.base.BasePresenter;

/**
 * Presenter that keeps its request subscriptions and cancels them when its view is detached.
 */
public class RxPresenter<V> implements BasePresenter<V> {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected void addSubscribe(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    @Override
    public void attachView(V view) {
    }

    @Override
    public void detchView() {
        // clear unsubscribes every added request but leaves the composite usable, so requests
        // added after a later attach still run.
        mSubscriptions.clear();
    }
}
