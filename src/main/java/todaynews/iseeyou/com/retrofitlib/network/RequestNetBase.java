/*
 * Runs one network Observable for a view: calls showL, subscribes through RxManager, then on
 * either outcome calls hideL before passing the item or error message on.
 */
package todaynews.iseeyou.com.retrofitlib.network;

import android.content.Context;

import rx.Observable;
import rx.Subscription;

import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxPresenter;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class RequestNetBase<T> extends RxPresenter implements RequestNet.Request {

    private RequestNet.View mView;
    private Context mContext;

    public RequestNetBase(Context context, RequestNet.View view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void retrofitRequest(Observable observable) {
        // Shown before subscribing, so each callback's hideL follows it.
        mView.showL();
        Subscription subscription = RxManager.getInstance().doSubscribe1(observable, new RxSubscriber<T>(mContext) {
            @Override
            protected void _onNext(T t) {
                mView.hideL();
                mView.requestSuccess(t);
            }

            @Override
            protected void _onError(String message) {
                mView.hideL();
                mView.requestFail(message);
            }
        });
        // The subscription goes to the inherited addSubscribe rather than being discarded.
        addSubscribe(subscription);
    }
}
