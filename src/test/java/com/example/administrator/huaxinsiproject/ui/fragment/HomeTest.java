/*
 * Drives the home screen of a logged-in MainActivity under Robolectric against the test server,
 * covering the banner, the module and shop shortcuts, the hot-sell lists, load-more, search,
 * messages and the scanner. Each test starts from home(), acts through the private helpers (press
 * for icon cells, tap for labelled views, pull for the load-more drag, search for the search form)
 * and reads the screen each action opened through follow() and assertWeb. Time moves only when the
 * main looper is idled, so every helper idles it after acting, and waitFor is used wherever data
 * has to come back from the server. AUTH and AUTH_IDS pair each shop label with its authorization
 * text view by index.
 */
package com.example.administrator.huaxinsiproject.ui.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.example.administrator.huaxinsiproject.AppTestCase;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.ui.activity.MainActivity;
import com.example.administrator.huaxinsiproject.ui.activity.WebViewActivity;
import com.example.administrator.huaxinsiproject.ui.activity.home_activity.ScannerActivity;
import com.example.administrator.huaxinsiproject.ui.activity.home_activity.SearchActivity;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.HuaXinSiViewPagerFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.TaoBaoViewPagerFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.TianMaoViewPagerFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import todaynews.iseeyou.com.commonlib.Utils.DataCache;

import java.time.Duration;
import java.util.List;

public class HomeTest extends AppTestCase {

    /**
     * AUTH is indexed in step with AUTH_IDS and with the shops table in
     * shopShortcutsOpenTheShopAndShowAsAuthorized, so all three must keep the same order; AUTH
     * also serves as the failure message in assertAuthorization.
     */
    private static final String[] AUTH = {"淘宝", "天猫", "京东", "唯品会", "蘑菇街", "美丽说"};
    private static final int[] AUTH_IDS = {R.id.tv_auth_taobao, R.id.tv_auth_tianmao, R.id.tv_auth_jingdong,
            R.id.tv_auth_weipinhui, R.id.tv_auth_mogujie, R.id.tv_auth_meilishuo};

    @Test
    public void theBannerShowsAPageAndADotPerBannerAndTurnsEveryTwoSeconds() {
        MainActivity main = home();
        ViewPager banner = main.findViewById(R.id.childviewpager);
        RadioGroup dots = main.findViewById(R.id.rg);
        // The banner's adapter is set only once its data has arrived, so the test polls for it
        // before reading the count.
        waitFor(() -> banner.getAdapter() != null);
        // Three banners come back from the server, and the radio group gets one dot per banner.
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        // The first tick sets page 0 again (curPosition++ from 0), then one page a tick.
        StringBuilder pages = new StringBuilder();
        for (int i = 0; i < 5; i++) {
            // Advancing the looper clock by exactly 2 s fires one banner tick per loop pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            pages.append(banner.getCurrentItem());
            // The checked dot must be the one at the current page index, so the dots follow every
            // turn.
            assertEquals(dots.getChildAt(banner.getCurrentItem()).getId(), dots.getCheckedRadioButtonId());
        }
        // Five ticks trace pages 0, 1, 2, 0, 1: the repeat of page 0 comes from the first tick,
        // and the wrap after page 2 shows the index goes back to the start.
        assertEquals("01201", pages.toString());
    }

    @Test
    public void eachModuleOpensItsOwnLinkUnderItsTitle() {
        MainActivity main = home();
        // The first fragment in MainActivity's manager is taken as the home fragment, and its
        // private mFiveList is read by reflection.
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);
        // The last module is asked for last: tapped before its link has come, it opens no page.
        press(main, "好券直播");
        // Pressed too early, the web screen opens with no loaded URL (null) but still shows the
        // module title.
        assertWeb(follow(), null, "好券直播");
        // Waiting until the fifth entry of mFiveList is filled means every module's link has
        // arrived before the loop presses them.
        waitFor(() -> ((List<?>) ReflectionHelpers.getField(home, "mFiveList")).get(4) != null);
        // Each pair holds a module label and the id value expected in the activity page URL that
        // the module opens.
        String[][] modules = {{"9块9包邮", "9k9"}, {"特价好货", "teijia"}, {"超级划算", "juhuasuan"}, {"今日推荐", "jinri"}, {"好券直播", "haojuan"}};
        for (String[] m : modules) {
            press(main, m[0]);
            assertWeb(follow(), server.url() + "/huaxinsi/page/activity.html?id=" + m[1], m[0]);
        }
    }

    @Test
    public void shopShortcutsOpenTheShopAndShowAsAuthorized() {
        MainActivity main = home();
        // Before any shop has been opened, every one of the six entries must read as not yet
        // authorized.
        assertAuthorization(main, "未授权");
        // assertAuthorization leaves MainActivity on the "我的" tab, so the home tab is selected
        // again before pressing the shop icons.
        tap(main, "首页");
        String[][] shops = {{"https://www.taobao.com/", "淘宝商城"}, {"https://www.tmall.com/", "天猫商城"}, {"https://www.jd.com/", "京东商城"},
                {"https://www.vip.com/", "唯品会商城"}, {"https://www.mogujie.com/", "蘑菇街商城"}, {"http://www.meilishuo.com/", "美丽说商城"}};
        for (int i = 0; i < AUTH.length; i++) {
            press(main, AUTH[i]);
            assertWeb(follow(), shops[i][0], shops[i][1]);
        }
        // Opening each shop once is enough for all six entries to read as authorized.
        assertAuthorization(main, "已授权");
    }

    @Test
    public void hotSellTabsListTheirPlatformAndOpenAnItem() {
        MainActivity main = home();
        RecyclerView tb = main.findViewById(R.id.xr_hotsell_tb);
        // shows() needs both four adapter items and four laid-out children, so getChildAt(0) below
        // is a real row.
        waitFor(() -> shows(tb, 4));
        View row = tb.getChildAt(0);
        assertEquals("纯棉短袖T恤", text(row, R.id.tv_title_item));
        assertEquals("￥ 59.00", text(row, R.id.tv_origin_price_item));
        assertEquals("折扣价 ￥39.00", text(row, R.id.tv_discount_price_item));
        assertEquals("奖励 ￥3.9", text(row, R.id.tv_jiangli));
        assertEquals("券￥ 20", text(row, R.id.tv_take_quan));
        // The second product has no coupon, so its coupon view is hidden rather than left empty.
        assertEquals(View.GONE, tb.getChildAt(1).findViewById(R.id.tv_take_quan).getVisibility());
        // The first row's image view must end up holding a drawable that is not a ColorDrawable
        // before the click.
        waitFor(() -> !(((ImageView) row.findViewById(R.id.imageview_item)).getDrawable() instanceof ColorDrawable));
        row.performClick();
        assertWeb(follow(), server.url() + "/huaxinsi/page/item.html?id=t1", null);
        // After a row is removed, a tap on a later row opens that row's product.
        BaseRecyclerViewAdapter<?> adapter = (BaseRecyclerViewAdapter<?>) tb.getAdapter();
        // Removing position 0 shifts every later product up by one, so the tap below checks that
        // click handling uses the current position.
        adapter.delete(0);
        idle(1000);
        tap(tb, "运动跑步鞋");
        assertWeb(follow(), server.url() + "/huaxinsi/page/item.html?id=t3", null);
        // Its row, with a coupon, rebound to a product without one, as when a row is recycled.
        ViewHolder shoes = (ViewHolder) tb.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, shoes.getView(R.id.tv_take_quan).getVisibility());
        // Position 0 now holds the product that had no coupon, so rebinding the shoes holder to it
        // must hide a coupon view that was visible.
        adapter.onBindViewHolder(shoes, 0);
        assertEquals(View.GONE, shoes.getView(R.id.tv_take_quan).getVisibility());

        tap(main, "天猫甄选");
        // The Tmall tab's list has the id xr_hotsell_jd.
        RecyclerView tm = main.findViewById(R.id.xr_hotsell_jd);
        waitFor(() -> shows(tm, 4));
        assertEquals("天猫精选 羽绒服", text(tm.getChildAt(0), R.id.tv_title_item));
        tap(main, "花芯思甄选");
        // The view is looked up on every poll because this tab's list may not exist until the tab
        // is shown.
        waitFor(() -> shows(main.findViewById(R.id.xr_hotsell_mgj), 4));
        RecyclerView hxs = main.findViewById(R.id.xr_hotsell_mgj);
        assertEquals("花芯思 面膜 10片", text(hxs.getChildAt(0), R.id.tv_title_item));
        assertEquals(View.GONE, hxs.getChildAt(1).findViewById(R.id.tv_take_quan).getVisibility());
    }

    @Test
    public void loggedOutTheHotSellPagesStayEmpty() {
        // A bare AppCompatActivity with no login() call, so the three pages run with no user.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment[] pages = {new TaoBaoViewPagerFragment(), new TianMaoViewPagerFragment(), new HuaXinSiViewPagerFragment()};
        for (Fragment page : pages) {
            // commitNow attaches each fragment at once, so its view exists before the idle below.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        }
        idle(500);
        // A request takes the user's id: without the login check the page would throw before sending.
        for (Fragment page : pages) {
            // Each page's root view is itself the RecyclerView, and a null adapter shows that no
            // list was ever set on it.
            assertNull(((RecyclerView) page.getView()).getAdapter());
        }
    }

    @Test
    public void loadMoreListsEachPlatformAndAppendsTheNextPage() {
        MainActivity main = home();
        tap(main, "加载更多");
        Activity more = follow();
        // Each row holds a tab label, the title of its first product and the title of the fifth
        // product, which only the second page brings.
        String[][] tabs = {{"淘宝甄选", "纯棉短袖T恤", "手工红糖 500g"}, {"天猫甄选", "天猫精选 羽绒服", "坚果礼盒"}, {"花芯思甄选", "花芯思 面膜 10片", "香薰蜡烛"}};
        int[] lists = {R.id.xr_hotsell_tbmore, R.id.xr_hotsell_jdmore, R.id.xr_hotsell_mgjmore};
        for (int i = 0; i < tabs.length; i++) {
            tap(more, tabs[i][0]);
            // Copied to a local so the polling lambda can capture it.
            int id = lists[i];
            // The list is found again on each poll because it appears only after its tab is
            // selected.
            waitFor(() -> count(more.findViewById(id)) == 4);
            RecyclerView list = more.findViewById(id);
            assertEquals(tabs[i][1], text(list.getChildAt(0), R.id.tv_title_item));
            // The pull loads the next page, taking the count from 4 to 5.
            pull(list);
            waitFor(() -> count(list) == 5);
            // Scrolling to position 4 lays out the fifth row so viewWithText can find its title.
            list.scrollToPosition(4);
            idle(100);
            assertNotNull(viewWithText(more, tabs[i][2]));
        }
    }

    @Test
    public void searchListsMatchesPagesOnPullOpensOneAndKeepsTheKeyword() {
        MainActivity main = home();
        tap(main, "搜索商品");
        // Spinner position 0 selects the first platform.
        Activity result = search(follow(), "旗舰店", 0);
        RecyclerView list = result.findViewById(R.id.xrecyclerview);
        waitFor(() -> count(list) == 4);
        assertEquals("浙江 杭州", text(list.getChildAt(0), R.id.tv_result_location));
        pull(list);
        // The 2 s idle lets the pulled request start before polling for six rows.
        idle(2000);
        waitFor(() -> count(list) == 6);
        // Scrolling to the last row lays it out so tap() can reach it by its title.
        list.scrollToPosition(5);
        idle(100);
        tap(result, "坚果礼盒");
        assertWeb(follow(), server.url() + "/huaxinsi/page/item.html?id=m5", null);

        // As after a restart: the history is read back from storage.
        ReflectionHelpers.setStaticField(DataCache.class, "listLruCache", null);
        tap(main, "搜索商品");
        SearchActivity again = follow();
        RecyclerView history = again.findViewById(R.id.rv_search_history);
        idle(100);
        // The keyword searched above must be the first history entry.
        assertEquals("旗舰店", text(history.getChildAt(0), R.id.bt_search_history_item));
        // Tapping the history entry runs the same search again and opens a new result screen with
        // the same four matches.
        history.getChildAt(0).performClick();
        RecyclerView repeated = follow().findViewById(R.id.xrecyclerview);
        waitFor(() -> count(repeated) == 4);
    }

    @Test
    public void mushroomAndMeilishuoTakeTheOtherShapeAndMissesShowTheTip() {
        // Starts from SearchActivity directly; login() still supplies the user the request needs.
        login(SEED_PHONE);
        // Spinner position 4 selects a platform whose results carry a shop name.
        Activity result = search(Robolectric.buildActivity(SearchActivity.class).setup().get(), "旗舰店", 4);
        RecyclerView list = result.findViewById(R.id.xrecyclerview);
        waitFor(() -> count(list) == 4);
        assertEquals("棉语旗舰店", text(list.getChildAt(0), R.id.tv_result_dianming));
        // These results come without a location, so that field shows as empty.
        assertEquals("", text(list.getChildAt(0), R.id.tv_result_location));
        pull(list);
        idle(2000);
        waitFor(() -> count(list) == 6);

        // Positions 2 and 5 with a keyword that matches nothing raise two different tips, so each
        // waits for its own toast text.
        search(Robolectric.buildActivity(SearchActivity.class).setup().get(), "没有这种商品", 2);
        waitForToast("未搜索到相关信息");
        search(Robolectric.buildActivity(SearchActivity.class).setup().get(), "没有这种商品", 5);
        waitForToast("未搜索相关信息");
    }

    @Test
    public void messagesListEachInviteeWhoJoined() {
        MainActivity main = home();
        press(main, "消息");
        Activity messages = follow();
        for (String name : new String[]{"阿明", "小雨"}) {
            // Each invitee's line, newline included, must appear among the messages.
            waitFor(() -> shown(messages, "恭喜您，" + name + "用户已经通过加入。快和他一起赚\n钱吧！"));
        }
    }

    @Test
    public void theScannerAsksForTheCameraAndOpensAScannedAddress() {
        MainActivity main = home();
        press(main, "扫一扫");
        // The first press asks for CAMERA and nothing else.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(main).getLastRequestedPermission().requestedPermissions);
        answerCamera(main, PackageManager.PERMISSION_DENIED);
        // After a denial no screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        press(main, "扫一扫");
        // Permission is granted before the answer arrives, so the activity's own check after the
        // callback also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerCamera(main, PackageManager.PERMISSION_GRANTED);
        ScannerActivity scanner = follow();
        String url = server.url() + "/huaxinsi/page/item.html?id=h1";
        // The scan result is handed straight to barcodeResult, as the scanner view would on a
        // successful read.
        scanner.barcodeResult(new BarcodeResult(new Result(url, null, null, BarcodeFormat.QR_CODE), null));
        assertWeb(follow(), url, null);
        // The scanner finishes itself once it has opened the scanned address.
        assertTrue(scanner.isFinishing());

        press(main, "扫一扫");
        // With the permission already held, a third press opens the scanner at once, with no new
        // request.
        assertEquals(ScannerActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Answers the camera request as the system does, through the activity that it started. */
    private static void answerCamera(Activity activity, int result) {
        // The permission request is recorded as an activity started for a result; it is taken here
        // and the queue is cleared, so later follow() or getNextStartedActivity() calls do not see
        // it.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        // Idling runs the permission callback that receiveResult posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * login() runs before launch() so MainActivity starts as the seed user.
     */
    private static MainActivity home() {
        login(SEED_PHONE);
        return launch();
    }

    /** Taps the picture under a label, as a finger on the label reaches it. */
    private static void press(Activity activity, String label) {
        // Every clickable child of the label's parent is clicked, the label included if it is
        // clickable.
        ViewGroup cell = (ViewGroup) viewWithText(activity, label).getParent();
        for (int i = 0; i < cell.getChildCount(); i++) {
            if (cell.getChildAt(i).isClickable()) {
                cell.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertAuthorization(MainActivity main, String state) {
        // Goes through the "我的" tab and its authorization entry, leaving MainActivity on that tab.
        tap(main, "我的");
        tap(main, "授权");
        Activity auth = follow();
        for (int i = 0; i < AUTH_IDS.length; i++) {
            assertEquals(AUTH[i], state, ((TextView) auth.findViewById(AUTH_IDS[i])).getText().toString());
        }
    }

    /**
     * Keyword and platform are set before the button is clicked; the result screen that opens is
     * returned.
     */
    private static Activity search(Activity search, String keyword, int platform) {
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        ((Spinner) search.findViewById(R.id.sp_search_platform)).setSelection(platform);
        search.findViewById(R.id.bt_search).performClick();
        return follow();
    }

    private static void assertWeb(Activity web, String url, String title) {
        assertEquals(WebViewActivity.class, web.getClass());
        // url may be null, which asserts that nothing was loaded.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_web_view)).getLastLoadedUrl());
        if (title != null) {
            assertEquals(title, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    /** Drags the list upward past its end, as a finger pulling for more. */
    private static void pull(RecyclerView list) {
        // Scrolls to the last item so the drag starts at the end of the list.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(100);
        // The touch goes to the list's parent, the layout that watches for the drag.
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        // Down at y=300, move to y=100, up at y=100, all at x=50: a 200 px upward drag whose
        // events share one timestamp.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], 50, step[1], 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int count(RecyclerView list) {
        idle(20);
        // Each call idles 20 ms, so polling moves the clock; a missing list or adapter gives -1
        // instead of throwing, and polling goes on.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static boolean shows(RecyclerView list, int rows) {
        // Also requires the rows to be laid out, not only counted by the adapter.
        return count(list) == rows && list.getChildCount() == rows;
    }


}
