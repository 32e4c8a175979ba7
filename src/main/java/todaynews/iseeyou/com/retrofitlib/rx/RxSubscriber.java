/*
 * Turns a request's outcome into calls on two abstract hooks. `onNext` forwards each value to
 * `_onNext`, and `onError` maps the `Throwable` to a Chinese message that `_onError` receives.
 * `onCompleted` does nothing.
 */
package todaynews.iseeyou.com.retrofitlib.rx;

import android.content.Context;

import com.github.cytetec.library.netstatus.NetUtils;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Hands a request's result to _onNext, or a readable message for its failure to _onError.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private final Context mContext;

    public RxSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        _onError(messageOf(e));
    }

    private String messageOf(Throwable e) {
        // The network state is checked first, so any failure while offline reports `NO_NETWORK`,
        // even an HTTP error.
        if (NetUtils.getNetType(mContext) == NetUtils.NetType.NONE) {
            return NetUtils.NO_NETWORK;
        }
        if (e instanceof HttpException) {
            return "服务器错误（" + ((HttpException) e).code() + "）";
        }
        // `MalformedJsonException` and `EOFException` are `IOException`s, so they must be tested
        // before the `IOException` branch to be reported as parse errors.
        if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof EOFException) {
            return "数据解析错误";
        }
        // `SocketTimeoutException` is also an `IOException`; testing it first keeps timeouts apart
        // from other connection failures.
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时";
        }
        if (e instanceof IOException) {
            return "网络连接失败";
        }
        return "请求失败";
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
