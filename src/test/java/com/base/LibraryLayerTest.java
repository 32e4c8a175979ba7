/*
 * Robolectric tests of the library layer, run against the server replacement that `AppTestCase`
 * starts. They cover how a container screen reads its extras, that bus events reach only
 * activities that opt in, and the error messages `RxSubscriber` builds. They also check that the
 * server setting read by `RetrofitHelper.url` redirects every request. Requests answer on
 * background threads, so each network test waits through `waitFor`, which keeps running the main
 * looper.
 */
package com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.AppTestCase;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.AboutContainerActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class LibraryLayerTest extends AppTestCase {

    /**
     * With `about_from` set to 3, the title must read 关于订单, which only holds if the screen reads
     * its extras before it picks its content.
     */
    @Test
    public void extrasArriveBeforeTheLayoutIsChosen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutContainerActivity.class)
                .putExtra("about_from", 3);
        AboutContainerActivity activity = Robolectric.buildActivity(AboutContainerActivity.class, intent).setup().get();
        assertEquals("关于订单", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Both probes are live when the event is posted. Only `BoundProbe` overrides
     * `isBindEventBusHere` to return true, so only it records event code 500, while the plain
     * probe's field stays null.
     */
    @Test
    public void eventsReachOnlyScreensBoundToTheBus() {
        Probe bound = Robolectric.buildActivity(BoundProbe.class).setup().get();
        Probe unbound = Robolectric.buildActivity(Probe.class).setup().get();
        EventBus.getDefault().post(new EventCenter(500, "x"));
        assertEquals(500, bound.received.getEventCode());
        assertNull(unbound.received);
    }

    /**
     * The server replacement rejects the unknown option `no-such-opt` with HTTP 404. Retrofit
     * raises an `HttpException`, and `messageOf` formats it with the status code.
     */
    @Test
    public void failedRequestsReachOnErrorWithAMessage() {
        String[] got = new String[1];
        Apis apis = RetrofitHelper.getInstance().create(RuntimeEnvironment.getApplication(), Apis.class);
        RxManager.getInstance().doSubscribe(apis.getVerificationCode("13800000001", "no-such-opt"), collect(got));
        waitFor(() -> got[0] != null);
        assertEquals("服务器错误（404）", got[0]);
    }

    @Test
    public void theServerSettingDecidesWhereRequestsGo() {
        assertEquals(server.url() + "/huaxinsi/servlet/", RetrofitHelper.url("http://203.0.113.10:80/huaxinsi/servlet/"));
        String[] got = new String[1];
        System.setProperty("huaxinsi.server", "http://127.0.0.1:1");
        try {
            // `create` sees a new base address and rebuilds its Retrofit, so this request goes to
            // port 1.
            Apis apis = RetrofitHelper.getInstance().create(RuntimeEnvironment.getApplication(), Apis.class);
            RxManager.getInstance().doSubscribe(apis.getVerificationCode("13800000001", "huoquyanzhengma"), collect(got));
            waitFor(() -> got[0] != null);
        } finally {
            // The `finally` block restores the setting even if the wait times out, so later tests
            // reach the server replacement again.
            System.setProperty("huaxinsi.server", server.url());
        }
        // A refused connection is an `IOException` but not a timeout, so it falls through to the
        // generic connection-failure message.
        assertEquals("网络连接失败", got[0]);
    }

    /**
     * Writes "next" or the error message into the one-element array, which the test's `waitFor`
     * condition polls from the main looper.
     */
    private static RxSubscriber<HttpResult> collect(String[] got) {
        return new RxSubscriber<HttpResult>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void _onNext(HttpResult result) {
                got[0] = "next";
            }

            @Override
            protected void _onError(String message) {
                got[0] = message;
            }
        };
    }

    /**
     * The smallest concrete `BaseAppCompatActivity`, with the title bar layout and no setup. It
     * keeps the last `EventCenter` it is given.
     */
    public static class Probe extends BaseAppCompatActivity {
        EventCenter received;

        @Override protected void getBundleExtras(Bundle extras) { }
        @Override protected int getContentViewLayoutID() { return R.layout.title_bar; }
        @Override protected void onEventComming(EventCenter eventCenter) { received = eventCenter; }
        @Override protected void initViewsAndEvents() { }
    }

    public static class BoundProbe extends Probe {
        @Override protected boolean isBindEventBusHere() { return true; }
    }
}
