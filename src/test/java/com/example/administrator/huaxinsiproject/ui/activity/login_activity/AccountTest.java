/*
 * Account flows driven through the real screens against the server replacement: registering,
 * asking for an SMS code, logging in, staying logged in and logging out. Each test reaches the
 * login screen by launching `MainActivity` without a user. It then taps views by their shown text
 * and follows each started screen with `follow`. Server answers come on background threads, so
 * results shown as toasts are awaited with `waitForToast`. Checks the screens make before sending
 * anything are asserted on the latest toast straight away.
 */
package com.example.administrator.huaxinsiproject.ui.activity.login_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import com.example.administrator.huaxinsiproject.AppTestCase;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.LoginBean;
import com.example.administrator.huaxinsiproject.ui.activity.MainActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.MineSettingsActivity;
import com.example.administrator.huaxinsiproject.utils.SharePreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** Register, SMS code, login, stay logged in, logout, run from the launcher. */
public class AccountTest extends AppTestCase {

    @Test
    public void registerFillsTheLoginPhone() {
        // The login screen is kept so that, once registration closes, its phone field can be
        // checked for the new number.
        LoginActivity login = loginScreen();
        tap(login, "注册");
        RegisterActivity register = follow();
        type(register, R.id.et_register_phone, "13900060001");
        type(register, R.id.et_register_invitephone, SEED_PHONE);
        tap(register, "注册");
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        assertEquals("13900060001", text(login, R.id.et_phone));
    }

    @Test
    public void registerErrors() {
        tap(loginScreen(), "注册");
        RegisterActivity register = follow();
        // Each row is a phone, an inviter and the expected toast. Three rows are caught on the
        // screen: the 10-digit phone, the empty phone and the 3-digit inviter. The other two need
        // the server, which rejects an unknown inviter and an existing account.
        String[][] cases = {{"13900060002", "13900069999", "邀请人错误"}, {SEED_PHONE, SEED_PHONE, "账号已存在"},
                {"1390006000", SEED_PHONE, "请输入正确的手机号码"}, {"", SEED_PHONE, "手机号码不能为空"},
                {"13900060003", "139", "请输入正确的手机号码"}};
        for (String[] c : cases) {
            // Rows 3 and 5 expect the same toast, so without a reset `waitForToast` would match
            // the toast already left by row 3.
            ShadowToast.reset();
            type(register, R.id.et_register_phone, c[0]);
            type(register, R.id.et_register_invitephone, c[1]);
            // The taps follow one another within milliseconds, and the double-tap guard would
            // swallow them.
            waitOutTapGuard();
            tap(register, "注册");
            waitForToast(c[2]);
        }
        assertFalse(register.isFinishing());
        // the checks sent nothing: both phones are still free
        assertEquals("200", apis().getRegisterStatus("zhuce", "1390006000", SEED_PHONE).toBlocking().first().getCode());
        assertEquals("200", apis().getRegisterStatus("zhuce", "13900060003", SEED_PHONE).toBlocking().first().getCode());
    }

    @Test
    public void smsCodeCountsDown() {
        LoginActivity login = loginScreen();
        Button button = login.findViewById(R.id.bt_get_verification_code);
        // "1380000001" has 10 digits, so it is refused on the screen with no request. The button
        // keeps its label, and the server holds no code for it.
        type(login, R.id.et_phone, "1380000001");
        tap(login, "获取验证码");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", button.getText().toString());
        type(login, R.id.et_phone, "13900060010");
        waitOutTapGuard();
        tap(login, "获取验证码");
        waitForToast("验证码已发送");
        assertEquals(6, server.smsCode("13900060010").length());
        assertNull(server.smsCode("1380000001"));
        // The countdown runs on the main looper, so advancing looper time by one second takes it
        // from 60 to 59s and leaves the button disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("59s", button.getText().toString());
        assertFalse(button.isClickable());
        // Sixty more seconds end the countdown, which restores the label and makes the button
        // clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void loginShowsTheUserInTheMineTab() {
        String phone = "13900060020";
        // The phone is registered through the API first, so the screens are only used for the code
        // and the login.
        apis().getRegisterStatus("zhuce", phone, SEED_PHONE).toBlocking().first();
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, phone);
        tap(login, "获取验证码");
        waitForToast("验证码已发送");
        type(login, R.id.et_verification_code, server.smsCode(phone));
        waitOutTapGuard();
        tap(login, "登录");
        waitForToast("登录成功");
        assertTrue(login.isFinishing());
        LoginBean stored = SharePreferenceUtil.getObject(Contansts.USERINFO, LoginBean.class);
        assertEquals(phone, stored.getPhone());
        MainActivity main = follow();
        tap(main, "我的");
        // The expected display name ends with the phone's last four digits, 0020, and the ID line
        // uses the `userid` from the stored login.
        assertEquals("用户0020", text(main, R.id.tv_mine_name));
        assertEquals("我的ID：" + stored.getUserid(), text(main, R.id.tv_mine_id));
    }

    @Test
    public void loginErrors() {
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone, "13900060030");
        // The first tap, with no code typed, is refused at once, so no wait is needed.
        tap(login, "登录");
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_verification_code, "000000");
        waitOutTapGuard();
        tap(login, "登录");
        // 000000 is not a code the server sent, so the login fails, the screen stays open and no
        // user is set.
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserController.isLogin());
    }

    @Test
    public void aStoredLoginSurvivesARestart() {
        login("13800000002");
        // Only the stored copy of the login remains, so staying on `MainActivity` shows that
        // launch reads it from preferences.
        UserController.mUserInfo = null;
        MainActivity main = launch();
        assertFalse(main.isFinishing());
        assertEquals("13800000002", UserController.getCurrentUserInfo().getPhone());
    }

    @Test
    public void logoutAfterConfirming() {
        login("13800000003");
        MainActivity main = launch();
        tap(main, "我的");
        main.findViewById(R.id.iv_mine_settings).performClick();
        MineSettingsActivity settings = follow();
        tap(settings, "退出登录");
        // Cancelling must leave both screens open and the stored login in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(settings.isFinishing());
        assertFalse(main.isFinishing());
        assertNotNull(SharePreferenceUtil.getObject(Contansts.USERINFO, LoginBean.class));
        tap(settings, "退出登录");
        // Confirming removes the stored login, closes settings and main, and starts the login
        // screen.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertNull(SharePreferenceUtil.getObject(Contansts.USERINFO, LoginBean.class));
        assertFalse(UserController.isLogin());
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class, follow().getClass());
    }

    /**
     * Relies on no user being logged in: `MainActivity` then finishes and starts `LoginActivity`,
     * which `follow` builds.
     */
    private static LoginActivity loginScreen() {
        launch();
        return follow();
    }

    /**
     * Checks that the latest dialog is the logout confirmation before pressing the button. It then
     * idles the main looper so the button's handler runs before the caller asserts.
     */
    private static void answer(int which) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要退出登录吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
