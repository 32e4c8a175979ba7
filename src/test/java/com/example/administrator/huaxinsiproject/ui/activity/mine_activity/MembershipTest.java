/*
 * Membership and shopping flows against the server replacement: the brand list, the partner tab,
 * upgrading, opening membership, the gift pack with its shipping address, and WeChat Pay results.
 * No WeChat app exists under Robolectric, so a payment counts as attempted when the SDK logs the
 * `UNSENT` line, which `payRequestTried` searches for. The seeded user already holds the top
 * level, while users made by `newUser` start at the lowest. Each test picks one or the other for
 * the branch it needs. `click` and `save` wait out the screens' double-tap guard, and `pickCity`
 * drives the three-level city picker.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.AppTestCase;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.location.PositionEntity;
import com.example.administrator.huaxinsiproject.location.RegeocodeTask;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.MemberBigGifts;
import com.example.administrator.huaxinsiproject.ui.activity.MainActivity;
import com.example.administrator.huaxinsiproject.ui.activity.ServiceProtocol;
import com.example.administrator.huaxinsiproject.ui.activity.WebViewActivity;
import com.example.administrator.huaxinsiproject.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;


/** Brands, the partner tab, membership, gift pack, shipping address and WeChat Pay. */
public class MembershipTest extends AppTestCase {
    /** What the WeChat SDK logs when sendReq finds no WeChat to hand the request to. */
    private static final String UNSENT = "sendReq failed for wechat app signature check failed";

    @Test
    public void brandTabListsShopsAndOpensTheirLinks() {
        login(SEED_PHONE);
        MainActivity main = launch();
        tap(main, "品牌购");
        RecyclerView rv = main.findViewById(R.id.rv_brand);
        // Rows exist only after the server answers, so the test waits for the first child before
        // counting and reading them.
        waitFor(() -> rv.getChildCount() > 0);
        assertEquals(3, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("棉语旗舰店", text(row, R.id.tv_name));
        assertEquals("￥ 59.00", text(row, R.id.tv_ori1));
        assertEquals("￥ 39.00", text(row, R.id.tv_dis1));
        assertEquals("￥ 69.00", text(row, R.id.tv_dis3));
        // Waits until the images have loaded. The head view must no longer hold a `ColorDrawable`,
        // the kind a grey placeholder such as `loadp`'s is.
        waitFor(() -> ((ImageView) row.findViewById(R.id.iv_image3)).getDrawable() != null
                && !(((ImageView) row.findViewById(R.id.civ_head)).getDrawable() instanceof ColorDrawable));
        row.performClick();
        WebViewActivity web = follow();
        // The shop page address is built on the server setting, so it starts with the
        // replacement's URL and carries the shop id s1.
        assertEquals(server.url() + "/huaxinsi/page/shop.html?id=s1",
                shadowOf((WebView) web.findViewById(R.id.wv_web_view)).getLastLoadedUrl());
    }

    @Test
    public void partnerTabOpensTheAgreementAndAppliesOnlyWhenTicked() {
        login(SEED_PHONE);
        MainActivity main = launch();
        tap(main, "花芯思");
        TextView agreement = main.findViewById(R.id.tv_hsx_pro);
        // The agreement link must carry the underline paint flag.
        assertTrue((agreement.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
        agreement.performClick();
        assertEquals(ServiceProtocol.class, follow().getClass());
        main.findViewById(R.id.bt_update).performClick();
        assertEquals("请先阅读《花芯思合伙人服务协议》", ShadowToast.getTextOfLatestToast());
        // `follow` has already taken the agreement screen's intent, so a null here means the
        // unticked apply started nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((CheckBox) main.findViewById(R.id.cb_isread)).setChecked(true);
        main.findViewById(R.id.bt_update).performClick();
        assertEquals(UpdateMemberActivity.class, follow().getClass());
    }

    @Test
    public void upgradeSendsTheWeChatRequestOnlyForTheAllowedLevel() {
        // The first screen is built with no user logged in, so the check fails on the screen with
        // no request and the toast is there at once.
        UpdateMemberActivity screen = Robolectric.buildActivity(UpdateMemberActivity.class).setup().get();
        click(screen.findViewById(R.id.bt_update_memberlevel));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        // A user fresh from `newUser` is below the required level, and the server's refusal
        // arrives as a toast.
        newUser("13900080001", SEED_PHONE);
        screen = Robolectric.buildActivity(UpdateMemberActivity.class).setup().get();
        click(screen.findViewById(R.id.bt_update_memberlevel));
        waitForToast("当前等级未能达到要求");

        login(SEED_PHONE);
        screen = Robolectric.buildActivity(UpdateMemberActivity.class).setup().get();
        click(screen.findViewById(R.id.bt_update_memberlevel));
        // The seeded user passes the level check, so the screen gets as far as handing a pay
        // request to WeChat.
        waitFor(MembershipTest::payRequestTried);
    }

    @Test
    public void mineRowOpensMembershipForLevelOneOnly() {
        login(SEED_PHONE);
        MainActivity main = launch();
        tap(main, "我的");
        // The mine row's choice depends on the user's data, so the test waits until the balance
        // has replaced its initial 0.00.
        waitFor(() -> !"0.00".equals(text(main.getWindow().getDecorView(), R.id.tv_canwithdraw_money)));
        main.findViewById(R.id.rl_openmember).performClick();
        // The seeded user already holds the top level, so the row only shows a toast and starts
        // nothing.
        assertEquals("您已是超级会员！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        newUser("13900080002", SEED_PHONE);
        MainActivity main2 = launch();
        tap(main2, "我的");
        // A new user's balance arrives as "0", which is distinct from the initial 0.00, so this
        // wait also means the data has arrived.
        waitFor(() -> "0".equals(text(main2.getWindow().getDecorView(), R.id.tv_canwithdraw_money)));
        main2.findViewById(R.id.rl_openmember).performClick();
        OpenMemberActivity open = follow();
        waitFor(() -> ((ImageView) open.findViewById(R.id.iv_open_product)).getDrawable() != null
                && ((ImageView) open.findViewById(R.id.iv_open_product2)).getDrawable() != null
                && ((ImageView) open.findViewById(R.id.iv_open_product3)).getDrawable() != null);
        // Opening is refused until the agreement box is ticked, and nothing is started.
        tap(open, "开通");
        assertEquals("请先阅读协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((CheckBox) open.findViewById(R.id.cb_is_openread)).setChecked(true);
        tap(open, "开通");
        MemberBigGiftsActivity gifts = follow();
        // The gift screen shows the inviter's name and ID for this new user, whom `newUser`
        // registered as invited by the seeded phone.
        assertEquals("邀请人:小花", text(gifts.getWindow().getDecorView(), R.id.tv_invite_name));
        assertEquals("ID:10001", text(gifts.getWindow().getDecorView(), R.id.tv_invite_id));
    }

    @Test
    public void giftPackAddressAndPay() {
        newUser("13900080003", SEED_PHONE);
        // With no stored position, the address screen's location fails, which is why the 定位失败
        // toast is expected below.
        UserController.savePositionInfo(null);
        MemberBigGiftsActivity gifts = Robolectric.buildActivity(MemberBigGiftsActivity.class).setup().get();
        waitFor(() -> gifts.findViewById(R.id.ll_cb_group).isShown());
        tap(gifts, "微信");
        // Paying before any address or order exists is refused with 暂无订单.
        click(gifts.findViewById(R.id.bt_pay));
        assertEquals("暂无订单", ShadowToast.getTextOfLatestToast());
        tap(gifts, "选择收货地址");
        assertEquals("请选择礼包", ShadowToast.getTextOfLatestToast());
        // Choosing the second pack is why the address screen receives `shangpinId` "2".
        tap(gifts, "价值398元洗护防晒系列大礼包");
        tap(gifts, "选择收货地址");
        ShippingAddressActivity address = follow();
        assertEquals("2", address.getIntent().getStringExtra("shangpinId"));
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        View root = address.getWindow().getDecorView();
        // Each `save` call fills at most one field, so the tips show the screen's checks in order:
        // name, phone, phone format, area, street, then detailed address.
        save(root, 0, null, "请填写收货人姓名");
        save(root, R.id.et_shouhuo_name, "花花", "手机号码不能为空");
        save(root, R.id.et_shouhuo_phone, "1390008", "请输入正确的手机号码");
        save(root, R.id.et_shouhuo_phone, "13900080003", "请填写地区");
        // The area field is filled only through the picker, not by typing.
        pickCity(address);
        assertEquals("江苏省 苏州市 姑苏区", text(root, R.id.tv_city));
        save(root, 0, null, "请填写街道");
        save(root, R.id.et_street, "平江路街道", "请填写详细地址");
        // A null tip because the success toast comes after the server answers, so `waitForToast`
        // waits for it.
        save(root, R.id.et_shouhuo_address, "1号", null);
        waitForToast("保存成功");
        assertTrue(address.isFinishing());
        // Taps pay again on every pass of the wait until one tap gets as far as the WeChat
        // request.
        waitFor(() -> {
            click(gifts.findViewById(R.id.bt_pay));
            return payRequestTried();
        });
        // A reply with one pack leaves only the first box to choose.
        gifts.getBigGiftsSuccess(new Gson().fromJson("{\"data\":[{\"id\":\"1\"}]}", MemberBigGifts.class));
        assertTrue(shown(gifts, "价值398元补水美白系列大礼包"));
        assertFalse(shown(gifts, "价值398元洗护防晒系列大礼包"));
        assertFalse(shown(gifts, "价值398元洗护美白系列大礼包"));
    }

    @Test
    public void savedPositionPrefillsTheAddress() {
        newUser("13900080004", SEED_PHONE);
        PositionEntity position = new PositionEntity();
        position.province = "浙江省";
        position.cityname = "杭州市";
        position.district = "西湖区";
        position.township = "北山街道";
        UserController.savePositionInfo(position);
        // The saved position is read when the screen is built, so it must be stored first.
        ShippingAddressActivity address = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        View root = address.getWindow().getDecorView();
        // Province, city and district are joined with single spaces, and the township fills the
        // street field.
        assertEquals("浙江省 杭州市 西湖区", text(root, R.id.tv_city));
        assertEquals("北山街道", text(root, R.id.et_street));
        // The position is cleared before the failed search, so that search gives no stored
        // position to fall back on.
        UserController.savePositionInfo(null);
        // A failed address search, as the map SDK reports it, gives no result and no position.
        new RegeocodeTask(address).onGeocodeSearched(null, 1804);
    }

    @Test
    public void aWeChatSuccessClosesTheGiftScreenAndReloadsMine() {
        login(SEED_PHONE);
        MainActivity main = launch();
        tap(main, "我的");
        TextView money = main.findViewById(R.id.tv_canwithdraw_money);
        waitFor(() -> !"0.00".equals(money.getText().toString()));
        // Emptying the balance text lets the final wait detect that the mine tab reloaded its data
        // after a successful payment.
        money.setText("");
        MemberBigGiftsActivity gifts = Robolectric.buildActivity(MemberBigGiftsActivity.class).setup().get();
        // Both screens are alive together, so a pay result can be seen to close the gift screen.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // A cancel reports failure and leaves the gift screen open.
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(gifts.isFinishing());
        // A new entry screen receives the success, with the same response object reused with
        // `ERR_OK`.
        entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(gifts.isFinishing());
        assertTrue(entry.isFinishing());
        // The balance text is filled again only if the success made the mine tab reload.
        waitFor(() -> money.getText().length() > 0);
    }

    private static boolean payRequestTried() {
        // Matches the exact message Robolectric captured from the WeChat SDK, not a part of it.
        return ShadowLog.getLogs().stream().anyMatch(l -> UNSENT.equals(l.msg));
    }

    /** A tap past the screens' double-tap guard (its last tap may come from another test's clock). */
    private static void click(View v) {
        waitOutTapGuard();
        v.performClick();
        // Idling the main looper runs what the click posted, so a toast it shows is the latest
        // when the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the field (when given) and taps 保存; the tip, when given, is the one shown. */
    private static void save(View root, int field, String value, String tip) {
        // A field of 0 means only the save button is tapped, to see the next check's tip.
        if (field != 0) {
            ((EditText) root.findViewById(field)).setText(value);
        }
        click(root.findViewById(R.id.bt_save_shouhuo));
        // A null tip skips the check, for saves whose toast comes after a server answer.
        if (tip != null) {
            assertEquals(tip, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Opens the city picker and chooses 江苏省, its second city, that city's first district. */
    private static void pickCity(Activity screen) {
        screen.findViewById(R.id.ll_city).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<ListView> lists = new ArrayList<>();
        collect(picker, lists);
        // Zero-based indexes per level, province 2, city 1 and district 0, which yield 江苏省 苏州市
        // 姑苏区. The lists are assumed to be found in province, city, district order.
        int[] choice = {2, 1, 0};
        for (int level = 0; level < 3; level++) {
            lists.get(level).performItemClick(null, choice[level], 0);
        }
        ArrayList<View> ok = new ArrayList<>();
        picker.findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        // The first view showing 确定 is taken as the picker's confirm button.
        ok.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collect(View v, ArrayList<ListView> lists) {
        // Search stops at a `ListView`, so lists inside a list are not collected. The lists are
        // gathered depth-first in child order, which is the order `pickCity` relies on.
        if (v instanceof ListView) {
            lists.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), lists);
            }
        }
    }

}
