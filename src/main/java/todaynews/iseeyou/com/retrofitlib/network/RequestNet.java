/*
 * Contract between a presenter that runs an RxJava Observable request and a view told of success
 * data or a failure message.
 */
package todaynews.iseeyou.com.retrofitlib.network;

import com.base.BaseView;

import rx.Observable;

import todaynews.iseeyou.com.retrofitlib.base.BasePresenter;

public interface RequestNet<T> {
    interface Request<T> extends BasePresenter {
        void retrofitRequest(Observable<T> observable);
    }

    interface View extends BaseView {

        /**
         * Receives the emitted item as an untyped Object.
         */
        void requestSuccess(Object data);

        void requestFail(String msg);
    }
}
