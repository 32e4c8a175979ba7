package todaynews.iseeyou.com.retrofitlib.net;

import android.content.Context;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import todaynews.iseeyou.com.retrofitlib.api.Constants;

/**
 * Builds the app's Retrofit services: Gson bodies, RxJava 1 observables, base url(Constants.BASE_URL).
 */
public class RetrofitHelper {

    /**
     * The server setting, e.g. "http://127.0.0.1:8123": when set it replaces scheme, host and port
     * of every fixed server address.
     */
    private static final String SERVER_PROPERTY = "huaxinsi.server";

    /**
     * Created eagerly, so one Retrofit is shared by every caller.
     */
    private static final RetrofitHelper INSTANCE = new RetrofitHelper();

    private Retrofit mRetrofit;
    private String mBaseUrl;

    public static RetrofitHelper getInstance() {
        return INSTANCE;
    }

    /**
     * The fixed address with its scheme://host:port replaced by the server setting, unchanged when
     * the setting is absent.
     */
    public static String url(String fixedUrl) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return fixedUrl;
        }
        int pathStart = fixedUrl.indexOf('/', fixedUrl.indexOf("://") + 3);
        return server.replaceAll("/+$", "") + (pathStart < 0 ? "" : fixedUrl.substring(pathStart));
    }

    public synchronized <T> T create(Context context, Class<T> service) {
        String baseUrl = url(Constants.BASE_URL);
        // Rebuilt whenever the resolved address differs from the one it was built with, so a
        // changed setting takes effect on the next create.
        if (mRetrofit == null || !baseUrl.equals(mBaseUrl)) {
            mBaseUrl = baseUrl;
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit.create(service);
    }
}
