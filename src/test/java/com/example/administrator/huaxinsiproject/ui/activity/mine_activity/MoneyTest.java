/*
 * Drives the Mine tab's money screens end to end under Robolectric: withdrawing, adding payout
 * accounts, withdraw records, month earnings with commission detail, the member lists, committing
 * orders and order tracking. Each test logs in or creates a user. It reaches a screen through
 * mine() and open(), which tap a labelled view and take the activity that tap started. It then
 * waits for a toast, list rows or a closed loading dialog before asserting. Form submits go
 * through press(), so the app's double-tap guard does not drop a second submit. The tests that
 * create users each pass their own phone number.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.example.administrator.huaxinsiproject.AppTestCase;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.mvp.bean.MineSecondGradleBean;
import com.example.administrator.huaxinsiproject.ui.activity.MainActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;


/** The Mine tab's money and orders, run through the screens. Own users: 1390010xxxx. */
public class MoneyTest extends AppTestCase {

    @Test
    public void withdrawingToTheCardLowersTheBalanceAndIsRecorded() {
        login(SEED_PHONE);
        MainActivity main = mine();
        // Parsed as a long, so the seed user's withdrawable figure must be whole yuan here; it is
        // the baseline for the last check.
        long before = Long.parseLong(text(main, R.id.tv_canwithdraw_money));
        WithDrawActivity w = open(main, "提现");
        // The withdraw screen must show the same figure the Mine tab handed it.
        assertEquals(String.valueOf(before), text(w, R.id.tv_can_withdraw));
        // Waits for the loading dialog to close so the account views reflect the server reply
        // before their visibility is read.
        settled();
        // The seed user already has an account on file for the first payout method, so its view is
        // visible.
        assertTrue(w.findViewById(R.id.tv_showalipay).isShown());
        tap(w, "银行卡");
        type(w, R.id.et_withdraw_money, "1");
        press(w, "申请");
        waitForToast("申请提现成功");
        // The newest record is expected at position 0 of the freshly opened records list.
        View row = rows(open(w, "提现记录")).getChildAt(0);
        assertEquals("1", text(row, R.id.tv_money));
        assertEquals("银行卡", text(row, R.id.tv_laiyuan));
        // Compared by date prefix only, because the row also carries a time after the date.
        assertTrue(text(row, R.id.tv_data).startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        // A fresh Mine tab refetches the balance; e.g. 120 before must read 119 after.
        assertEquals(String.valueOf(before - 1), text(mine(), R.id.tv_canwithdraw_money));
    }

    @Test
    public void theWithdrawFormWantsAnAmountWithinTheWithdrawableAndTheBalance() {
        login(SEED_PHONE);
        MainActivity main = mine();
        String max = text(main, R.id.tv_canwithdraw_money);
        WithDrawActivity w = open(main, "提现");
        // An empty amount is refused before any request.
        press(w, "申请");
        waitForToast("请输入提现金额");
        // One over the withdrawable, e.g. max 120 types 121, must be refused with the limit named
        // in the toast.
        type(w, R.id.et_withdraw_money, String.valueOf(Long.parseLong(max) + 1));
        press(w, "申请");
        waitForToast("最多可提现" + max);
        type(w, R.id.et_withdraw_money, "1");
        press(w, "申请");
        waitForToast("申请提现成功");
        // This screen still holds the old withdrawable, so typing it passes that limit, but the
        // balance is now one lower, so the request is refused as over the balance.
        type(w, R.id.et_withdraw_money, max);
        press(w, "申请");
        waitForToast("余额不足");
        // Only the single successful withdrawal changed the balance.
        assertEquals(String.valueOf(Long.parseLong(max) - 1), text(mine(), R.id.tv_canwithdraw_money));
        // A withdrawable amount with cents, as the Mine tab passes on whatever the server sends.
        WithDrawActivity cents = Robolectric.buildActivity(WithDrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithDrawActivity.class).putExtra("withDraw", "0.50")).setup().get();
        // The figure goes straight in under the "withDraw" extra, skipping the Mine tab; 1 exceeds
        // 0.50 and the toast must echo "0.50" exactly as given.
        type(cents, R.id.et_withdraw_money, "1");
        press(cents, "申请");
        waitForToast("最多可提现0.50");
    }

    @Test
    public void addedAlipayAndCardShowWhenWithdrawOpensNext() {
        // newUser returns the phone, reused below to request and read the verification code.
        String phone = newUser("13900100001");
        MainActivity main = mine();
        WithDrawActivity w = open(main, "提现");
        settled();
        // A new user has neither payout account, so both views are hidden.
        assertFalse(w.findViewById(R.id.tv_showalipay).isShown());
        assertFalse(w.findViewById(R.id.tv_showcard).isShown());
        AddAlipayActivity a = open(w, "添加支付宝");
        type(a, R.id.et_alipay_phone, phone);
        press(a, "获取验证码");
        waitForToast("支付宝验证码已发送");
        type(a, R.id.et_alipay_name, "王小二");
        type(a, R.id.et_alipay_account, "wang@example.com");
        type(a, R.id.et_alipay_confim_account, "wang@example.com");
        // The code is read from the server object's record for this phone.
        type(a, R.id.et_alipay_code, server.alipayCode(phone));
        press(a, "保存");
        // Waiting for the form to close makes sure the save finished before the next form opens.
        waitFor(a::isFinishing);
        AddBankCardActivity b = open(w, "添加银行卡");
        type(b, R.id.et_bankcard_name, "王小二");
        type(b, R.id.et_bankcard_number, "1234000011115678");
        type(b, R.id.et_bankcard_bank, "建设银行");
        press(b, "保存");
        waitFor(b::isFinishing);
        // A fresh withdraw screen is opened because the accounts must appear when it loads, not on
        // return.
        w = open(main, "提现");
        settled();
        assertEquals("wang@example.com", text(w, R.id.tv_showalipay));
        // The 16-digit number shows only its first and last four digits, in groups of four.
        assertEquals("1234 **** **** 5678", text(w, R.id.tv_showcard));
        // With accounts on file, both add labels switch to change labels.
        assertEquals("更换支付宝", text(w, R.id.tv_add_alipay));
        assertEquals("更换银行卡", text(w, R.id.tv_add_bankcard));
    }

    @Test
    public void theAccountFormsTellWhatIsMissingOrRefused() {
        login(SEED_PHONE);
        // Built directly, since only the field checks are exercised.
        AddAlipayActivity a = Robolectric.buildActivity(AddAlipayActivity.class).setup().get();
        press(a, "获取验证码");
        waitForToast("手机号码不能为空");
        // Each press follows filling one more field, so each toast names the first check still
        // failing: name, account, confirmation, match, then code requested.
        press(a, "保存");
        waitForToast("请输入姓名");
        type(a, R.id.et_alipay_name, "李小花");
        press(a, "保存");
        waitForToast("请输入支付宝账号");
        type(a, R.id.et_alipay_account, "a@example.com");
        press(a, "保存");
        waitForToast("请确认账号");
        type(a, R.id.et_alipay_confim_account, "b@example.com");
        press(a, "保存");
        waitForToast("账号不一致");
        type(a, R.id.et_alipay_confim_account, "a@example.com");
        press(a, "保存");
        waitForToast("请先获取验证码");
        type(a, R.id.et_alipay_phone, SEED_PHONE);
        press(a, "获取验证码");
        waitForToast("支付宝验证码已发送");
        // A code the test expects not to match the one issued.
        type(a, R.id.et_alipay_code, "0000000");
        press(a, "保存");
        waitForToast("验证码错误");
        AddBankCardActivity b = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        // The card form checks name, number, then bank, in that order.
        press(b, "保存");
        waitForToast("请填写姓名");
        type(b, R.id.et_bankcard_name, "李小花");
        press(b, "保存");
        waitForToast("请输入银行卡卡号");
        type(b, R.id.et_bankcard_number, "6222000011112222");
        press(b, "保存");
        waitForToast("请输入开户行");
        // No refused submit may close either form.
        assertFalse(a.isFinishing() || b.isFinishing());
    }

    @Test
    public void withdrawRecordsListTimeAmountAndMethod() {
        login(SEED_PHONE);
        RecyclerView list = rows(open(open(mine(), "提现"), "提现记录"));
        // The adapter's last position is used as a child index, which holds only while every row
        // is laid out.
        View last = list.getChildAt(list.getAdapter().getItemCount() - 1);
        assertEquals("50", text(last, R.id.tv_money));
        assertEquals("支付宝", text(last, R.id.tv_laiyuan));
        // A date, a space, then anything, so the row carries a time after the date.
        assertTrue(text(last, R.id.tv_data).matches("\\d{4}-\\d\\d-\\d\\d .*"));
    }

    @Test
    public void aUserWithNoHistorySeesNoRecordsAndNoEarnings() {
        newUser("13900100002");
        MainActivity main = mine();
        open(open(main, "提现"), "提现记录");
        // An empty record list gives a toast instead of rows.
        waitForToast("暂无记录");
        MonthEarningsActivity m = open(main, "月收益");
        settled();
        // Zero earnings show with the currency sign and two decimals.
        assertEquals("￥0.00", text(m, R.id.tv_benyueshouyi));
        CommissionDetialActivity c = open(m, "结算佣金明细");
        waitForToast("暂无收益");
        // Clears toasts so the next wait cannot be met by the first "暂无收益".
        ShadowToast.reset();
        press(c, "购物收益");
        waitForToast("暂无收益");
    }

    @Test
    public void monthEarningsAndTheirDetail() {
        login(SEED_PHONE);
        MonthEarningsActivity m = open(mine(), "月收益");
        // The figures arrive asynchronously; waiting until either month leaves ￥0.00 avoids
        // reading the placeholders.
        waitFor(() -> !text(m, R.id.tv_shangyueshouyi).equals("￥0.00") || !text(m, R.id.tv_benyueshouyi).equals("￥0.00"));
        // Each figure is summed over this and last month so the check holds whichever month the
        // seed earnings fall in; 24.8 equals the 9.2 and 15.6 checked next.
        assertEquals(24.8, yuan(m, R.id.tv_benyueshouyi) + yuan(m, R.id.tv_shangyueshouyi), 0.001);
        assertEquals(9.2, yuan(m, R.id.tv_benyueyugu) + yuan(m, R.id.tv_shangyueyugu), 0.001);
        assertEquals(15.6, yuan(m, R.id.tv_benyuejiesuan) + yuan(m, R.id.tv_shangyuejiesuan), 0.001);
        // Only a lower bound, since other tests here may also withdraw from the seed user.
        assertTrue(yuan(m, R.id.tv_benyuetixian) + yuan(m, R.id.tv_shangyuetixian) >= 50);
        CommissionDetialActivity c = open(m, "结算佣金明细");
        View row = row(c, "阿明");
        assertEquals("ID:10002", text(row, R.id.tv_id));
        assertEquals("10.00元", text(row, R.id.tv_price));
        assertEquals("ID:10003", text(row(c, "小雨"), R.id.tv_id));
        press(c, "购物收益");
        row = row(c, "天猫");
        assertEquals("ID:TM2000002", text(row, R.id.tv_id));
        assertEquals("3.20元", text(row, R.id.tv_price));
        assertEquals("5.60元", text(row(c, "京东"), R.id.tv_price));
        // The shopping tab holds exactly the two rows above.
        assertEquals(2, rows(c).getAdapter().getItemCount());
    }

    @Test
    public void theTeamListsFirstAndSecondLevelMembers() {
        login(SEED_PHONE);
        MineMemberActivity t = open(mine(), "会员管理");
        View row = row(t, "阿明");
        assertEquals("ID:10002", text(row, R.id.tv_id));
        assertFalse(text(row, R.id.tv_data_time).isEmpty());
        assertEquals("ID:10003", text(row(t, "小雨"), R.id.tv_id));
        // The first-level label carries its list's row count, e.g. 2 rows gives 一级会员(2)人.
        assertEquals("一级会员(" + rows(t).getAdapter().getItemCount() + ")人", text(t, R.id.cb_mine_firstgradle));
        // The second-level label is read before its tab opens and then tapped by that text, so it
        // must already show the count.
        String second = text(t, R.id.cb_mine_secondgradle);
        tap(t, second);
        row = row(t, "大力");
        assertEquals("ID:10004", text(row, R.id.tv_id));
        assertEquals("二级会员(" + rows(t).getAdapter().getItemCount() + ")人", second);
        assertEquals(second, text(t, R.id.cb_mine_secondgradle));
        // A reply with no second-level list leaves the tab empty.
        RecyclerView list = rows(t);
        // Feeds the callback directly a reply whose data list is empty.
        t.getMineSecondGradleMemberSuccess(new Gson().fromJson("{\"data\":[]}", MineSecondGradleBean.class));
        // Waits on both adapter count and laid-out children, since the adapter can empty before
        // the rows leave the view.
        waitFor(() -> list.getAdapter().getItemCount() == 0 && list.getChildCount() == 0);
    }

    @Test
    public void aCommittedOrderIsListedUnderPendingReview() {
        login(SEED_PHONE);
        MainActivity main = mine();
        CommitOrderActivity c = open(main, "提交订单");
        assertEquals("TB2000001", text(row(c, "TB2000001"), R.id.tv_dingdan_number));
        // Each pair is a tab label and an order number expected in that tab.
        String[][] tabs = {{"待返", "TM2000002"}, {"已返", "JD2000003"}, {"无效", "TB2000004"}};
        for (String[] tab : tabs) {
            tap(c, tab[0]);
            row(c, tab[1]);
        }
        type(c, R.id.et_commit_orderNumber, "JD1000101");
        tap(c, "京东");
        press(c, "提交");
        waitForToast("提交成功");
        // A successful submit closes the form.
        assertTrue(c.isFinishing());
        CommitOrderActivity again = open(main, "提交订单");
        // The new number is listed on reopening, and submitting it again is refused without
        // closing the form.
        row(again, "JD1000101");
        type(again, R.id.et_commit_orderNumber, "JD1000101");
        tap(again, "京东");
        press(again, "提交");
        waitForToast("订单已存在");
        assertFalse(again.isFinishing());
    }

    @Test
    public void theOrderFormWantsANumberAndOnePlatform() {
        login(SEED_PHONE);
        CommitOrderActivity c = open(mine(), "提交订单");
        press(c, "提交");
        waitForToast("请输入订单编号");
        type(c, R.id.et_commit_orderNumber, "TB1000102");
        press(c, "提交");
        waitForToast("请选择订单来源");
        // Tapping a second platform clears the first, and tapping the checked one again leaves it
        // checked, so one source stays selected.
        tap(c, "淘宝");
        tap(c, "天猫");
        tap(c, "天猫");
        assertTrue(((CheckBox) c.findViewById(R.id.cb_commit_tianmao)).isChecked());
        assertFalse(((CheckBox) c.findViewById(R.id.cb_commit_taobao)).isChecked());
    }

    @Test
    public void aPersonalOrderOpensItsTrackingSteps() {
        String phone = newUser("13900100003");
        // Creates the order through the API, not the shop screens; its returned number is what the
        // list must show.
        String number = apis().saveAddressOrder("shenchengdingdan", login(phone).getUserid(), "2", "王小二", phone,
                "花城大道 2号", "广东省 广州市 天河区", "3栋").toBlocking().first().getOrdernumber();
        PersonalOrderActivity p = open(mine(), "个人订单");
        shows(p, "订单号：" + number);
        assertEquals("洗护防晒", text(p, R.id.tv_order_name));
        p.findViewById(R.id.ll_personal_order).performClick();
        // Tapping the order card opens its tracking screen.
        LogisticsActivity l = follow();
        // The first tracking step of a fresh, unpaid order.
        assertEquals("订单已生成，等待付款", text(row(l, "订单已生成，等待付款"), R.id.tv_info));
    }

    @Test
    public void noOrderOrNoTrackingIsSaidSo() {
        newUser("13900100004");
        PersonalOrderActivity p = open(mine(), "个人订单");
        waitForToast("暂无订单");
        // With no order the order card stays hidden.
        assertFalse(p.findViewById(R.id.ll_personal_order).isShown());
        // A number expected to have no tracking, passed under the "orderNumber" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsActivity.class).putExtra("orderNumber", "HX0");
        Robolectric.buildActivity(LogisticsActivity.class, intent).setup();
        waitForToast("暂无物流信息");
    }

    /** The launched app on its Mine tab, once the personal-info reply is shown. */
    private static MainActivity mine() {
        MainActivity main = launch();
        tap(main, "我的");
        // Leaving the 0.00 placeholder is taken as the personal-info reply having arrived.
        waitFor(() -> !text(main, R.id.tv_canwithdraw_money).equals("0.00"));
        return main;
    }

    /**
     * Returns whatever the tap started, cast to the type the caller assigns; a wrong type fails
     * with ClassCastException at the caller.
     */
    private static <T extends Activity> T open(Activity from, String text) {
        tap(from, text);
        return follow();
    }

    /** Taps past the double-tap guard (its last tap may come from an earlier test's clock). */
    private static void press(Activity a, String text) {
        waitOutTapGuard();
        tap(a, text);
    }

    private static double yuan(Activity a, int id) {
        // Drops the leading currency sign, e.g. ￥12.40 gives 12.4.
        return Double.parseDouble(text(a, id).substring(1));
    }

    /** Waits for the screen's loading dialog to close. */
    private static void settled() {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d == null || !d.isShowing();
        });
    }

    private static View shows(Activity a, String text) {
        waitFor(() -> shown(a, text));
        return viewWithText(a, text);
    }

    /** The list row that shows this text. */
    private static View row(Activity a, String text) {
        View v = shows(a, text);
        // Climbs until the parent is a RecyclerView, giving the row item; the text must sit inside
        // a list, or the climb reaches a parent that is not a View and the cast fails.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The screen's shown list, once it has rows. */
    private static RecyclerView rows(Activity a) {
        // A one-element array lets the lambda store what it found, since it cannot assign a local.
        RecyclerView[] found = new RecyclerView[1];
        // Searches again on each poll, since a list may appear or a tab may switch after the call;
        // laid-out children are required, not just adapter items.
        waitFor(() -> (found[0] = find(a.getWindow().getDecorView())) != null && found[0].getChildCount() > 0);
        return found[0];
    }

    private static RecyclerView find(View v) {
        // Depth-first, and the first shown list wins, so lists hidden behind another tab are
        // skipped.
        if (v instanceof RecyclerView && v.isShown()) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
