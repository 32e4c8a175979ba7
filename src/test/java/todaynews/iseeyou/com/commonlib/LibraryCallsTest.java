/*
 * Calls library utilities directly, as a caller would: DataCache storage, PinyinComparator
 * ordering, RequestNetBase reporting through a RequestNet.View, the price dialog, the share panel
 * and the input checks with their toasts. Each test builds its own inputs and reads the results
 * back through the public calls. Only DataCache's static cache fields are reached by reflection,
 * to act out a restart. says() pairs each check's boolean with the toast it raised and resets the
 * toasts after every check, so each assertion sees only its own tip.
 */
package todaynews.iseeyou.com.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.example.administrator.huaxinsiproject.AppTestCase;
import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.LoginBean;
import com.example.administrator.huaxinsiproject.utils.CheckUtil;
import com.github.cytetec.library.utils.CheckUtils;
import com.github.cytetec.library.widgets.CustomDialogForBZW;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import todaynews.iseeyou.com.commonlib.Utils.DataCache;
import todaynews.iseeyou.com.commonlib.Utils.PinyinComparator;
import todaynews.iseeyou.com.commonlib.widgets.SharePopUpwindow;
import todaynews.iseeyou.com.retrofitlib.base.HttpResult;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.network.RequestNet;
import todaynews.iseeyou.com.retrofitlib.network.RequestNetBase;

/** The library calls no screen uses yet, called as a caller would. */
public class LibraryCallsTest extends AppTestCase {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void dataCacheGivesBackWhatWasSaved() throws Exception {
        LoginBean user = new LoginBean();
        user.setCode(200);
        user.setUserid("10011");
        user.setUsername("小花 花");
        List<String> history = Arrays.asList("蓝牙 耳机", "手机,壳");
        DataCache.setModelData(app, "user", user);
        DataCache.setListCacheData(app, "history", history);
        // Round 0 reads through the in-memory layers; round 1, after they are nulled, must give
        // equal results from storage alone.
        for (int round = 0; round < 2; round++) {
            assertEquals(user.toString(), DataCache.getModelData(app, "user", LoginBean.class).toString());
            assertEquals(history, DataCache.getListCacheData(app, "history", String.class));
            // a new start: only SharedPreferences remain
            for (String layer : new String[]{"modelCache", "listLruCache"}) {
                // Both layers are static fields, so set(null, null) clears them for every caller.
                Field f = DataCache.class.getDeclaredField(layer);
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        // Unknown keys give null for objects and lists, but zero or false for primitive and boxed
        // types.
        assertNull(DataCache.getModelData(app, "none", LoginBean.class));
        assertNull(DataCache.getListCacheData(app, "none", String.class));
        assertEquals(0, (int) DataCache.getModelData(app, "none", int.class));
        assertEquals(false, DataCache.getModelData(app, "none", Boolean.class));
        assertEquals(0L, (long) DataCache.getModelData(app, "none", Long.class));
        assertEquals(0.0, DataCache.getModelData(app, "none", Double.class), 0);
        assertEquals(0f, DataCache.getModelData(app, "none", float.class), 0);
    }

    @Test
    public void pinyinComparatorSortsByInitial() {
        List<String> names = new ArrayList<>(Arrays.asList("张三", "重阳", "李四", "安娜", "王五"));
        Collections.sort(names, PinyinComparator.getInstance());
        // Sorted by the initial of the reading: 重 files under C here, so the order runs A, C, L,
        // W, Z.
        assertEquals(Arrays.asList("安娜", "重阳", "李四", "王五", "张三"), names);
        List<String> many = new ArrayList<>();
        // 600 names, 120 of each; sorted, they fill blocks 0–119, 120–239, 240–359, 360–479 and
        // 480–599, so the sampled indices sit on the block edges, and 陈晨 (chen) must come before
        // 重庆火锅 (chong).
        for (int i = 0; i < 120; i++) many.addAll(Arrays.asList("大力", "陈晨", "北京烤鸭", "重庆火锅", "阿明"));
        Collections.sort(many, PinyinComparator.getInstance());
        assertEquals(Arrays.asList("阿明", "北京烤鸭", "陈晨", "重庆火锅", "大力"),
                Arrays.asList(many.get(119), many.get(120), many.get(240), many.get(479), many.get(480)));
    }

    @Test
    public void requestNetBaseReportsResultOrMessage() {
        List<String> seen = new ArrayList<>();
        // The listener records each call as it happens, so the order of loading, hiding and result
        // can be asserted.
        RequestNetBase<HttpResult> request = new RequestNetBase<>(app, new RequestNet.View() {
            @Override public void requestSuccess(Object data) { seen.add(((HttpResult) data).getMessage()); }
            @Override public void requestFail(String msg) { seen.add("fail " + msg); }
            @Override public void showL() { seen.add("showL"); }
            @Override public void hideL() { seen.add("hideL"); }
            @Override public void showLoading(String msg) { }
            @Override public void hideLoading() { }
            @Override public void showError(String msg) { }
            @Override public void showException(String msg) { }
            @Override public void showNetError() { }
        });
        Apis apis = RetrofitHelper.getInstance().create(app, Apis.class);
        request.retrofitRequest(apis.getVerificationCode("13900110001", "huoquyanzhengma"));
        // showL is recorded at once, before any reply.
        assertEquals(Collections.singletonList("showL"), seen);
        waitFor(() -> seen.size() == 3);
        assertEquals(Arrays.asList("showL", "hideL", "验证码已发送"), seen);
        seen.clear();
        // An opt value the server does not know answers 404, which arrives through requestFail
        // with that message.
        request.retrofitRequest(apis.getVerificationCode("13900110001", "no-such-opt"));
        waitFor(() -> seen.size() == 3);
        assertEquals(Arrays.asList("showL", "hideL", "fail 服务器错误（404）"), seen);
    }

    @Test
    public void priceDialogAnswersTheChosenPrice() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] confirmed = new boolean[1];
        // Arguments: title, subtitle, the confirm listener, and null for the last callback.
        CustomDialogForBZW dialog = new CustomDialogForBZW(activity, "选择打赏金额", "打赏给作者", v -> confirmed[0] = true, null);
        dialog.show();
        View root = dialog.getWindow().getDecorView();
        for (String s : new String[]{"选择打赏金额", "打赏给作者", "3", "5", "10"}) {
            // Each text is looked up only to require that it is shown.
            viewWithText(root, s);
        }
        tap(root, "5");
        tap(root, "确定");
        assertTrue(confirmed[0]);
        assertEquals(5, dialog.getPrice());
        // The close icon resets the price to 0 and dismisses the dialog.
        root.findViewById(R.id.iv_top_xx).performClick();
        assertEquals(0, dialog.getPrice());
        assertFalse(dialog.isShowing());
        // The same dialog can be shown again, and cancel dismisses it as well.
        dialog.show();
        tap(root, "取消");
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sharePanelHandsOverTheTappedLabel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] got = new String[1];
        SharePopUpwindow panel = new SharePopUpwindow(activity);
        panel.setItemCallBack(msg -> got[0] = msg);
        panel.showAtBottom(activity);
        shadowOf(Looper.getMainLooper()).idle();
        View root = panel.getContentView().getRootView();
        // Only the vertical part of the window's gravity is compared, and it must be bottom.
        assertEquals(Gravity.BOTTOM, ((WindowManager.LayoutParams) root.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
        for (String s : new String[]{"QQ", "微信", "朋友圈", "微博"}) {
            viewWithText(root, s);
        }
        ((View) viewWithText(root, "复制链接").getParent()).findViewById(R.id.iv_icon).performClick();
        // The callback receives the text of the tapped item's label.
        assertEquals("复制链接", got[0]);
    }

    @Test
    public void inputChecksShowTheirTips() {
        // Clears toasts left by earlier code, so the first check sees only its own.
        ShadowToast.reset();
        says(CheckUtil.checkMobile(app, ""), false, "手机号码不能为空");
        // Ten digits fail, eleven starting with 12 fail, and eleven starting with 13 pass.
        says(CheckUtil.checkMobile(app, "1380000000"), false, "请输入正确的手机号码");
        says(CheckUtil.checkMobile(app, "12800000000"), false, "请输入正确的手机号码");
        says(CheckUtil.checkMobile(app, "13800000000"), true, null);
        says(CheckUtil.checkPassword(app, ""), false, "密码不能为空");
        // Lengths 5 and 21 fail while 6 and 20 pass, so both bounds are inclusive.
        says(CheckUtil.checkPassword(app, "12345"), false, "密码必须在6-20之间");
        says(CheckUtil.checkPassword(app, "123456789012345678901"), false, "密码必须在6-20之间");
        says(CheckUtil.checkPassword(app, "123456"), true, null);
        says(CheckUtil.checkPassword(app, "12345678901234567890"), true, null);
        says(CheckUtil.checkCode(app, null), false, "请先获取验证码");
        says(CheckUtil.checkCode(app, "1"), true, null);
        // the pair check answers true for an error
        says(CheckUtil.checkPasswordIsSame(app, "abc123", "abc124"), true, "两次的密码输入不一致");
        says(CheckUtil.checkPasswordIsSame(app, "abc123", ""), true, "密码不能为空");
        // Matching passwords give false and raise no toast.
        says(CheckUtil.checkPasswordIsSame(app, "abc123", "abc123"), false, null);
        CheckBox box = new CheckBox(app);
        says(CheckUtil.checkAgreeProtocol(app, box), false, "请勾选同意服务条款");
        box.setChecked(true);
        says(CheckUtil.checkAgreeProtocol(app, box), true, null);
        says(CheckUtils.checkString(app, "", "请输入姓名"), false, "请输入姓名");
        says(CheckUtils.checkString(app, "小花", "请输入姓名"), true, null);
        says(CheckUtils.checkMobile(app, "138"), false, "请输入正确的手机号码");
        says(CheckUtils.checkCode(app, ""), false, "请先获取验证码");
    }

    private static void says(boolean result, boolean expected, String tip) {
        // The tip doubles as the failure message; when no toast is expected it is null, matching
        // the latest toast after a reset.
        assertEquals(tip, expected, result);
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

}
