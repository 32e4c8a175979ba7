/*
 * Drives the Mine tab's profile and settings screens from the launcher: header info and level
 * icon, nickname and picture changes, cache clearing, feedback, social-account binding, the
 * beginner guide and sharing. Tests reach screens by tapping labelled views and following the
 * started activity. They check what the screens show and, by reflection into the server object's
 * seeded user list, what was stored. Pictures are fetched from their URLs and compared by pixel
 * colour with a per-channel tolerance. The one exception is the upload test, which compares the
 * served bytes whole. Native graphics mode makes bitmaps really encode and decode.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;

import com.example.administrator.huaxinsiproject.AppTestCase;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.PersonalInfoBean;
import com.example.administrator.huaxinsiproject.ui.activity.MainActivity;
import com.example.administrator.huaxinsiproject.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okio.Okio;
import server.BackendServer;

/** The Mine tab's profile and settings, run from the launcher against the server replacement. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AppTestCase {

    @Test
    public void mineTabShowsTheStoredUserThenWodeAndLevel() throws Exception {
        login(SEED_PHONE);
        // The same reply the Mine tab requests, so expected figures come from the server rather
        // than literals.
        PersonalInfoBean wode = apis().getPersonalInfo("wode", "10001").toBlocking().first();
        MainActivity main = launch();
        tap(main, "我的");
        // Name and ID come from the stored user and are checked at once; money and picture wait
        // below for the network.
        assertEquals(UserController.getCurrentUserInfo().getUsername(), text(main, R.id.tv_mine_name));
        assertEquals("我的ID：10001", text(main, R.id.tv_mine_id));
        // Top-left pixel of the stored photo, the colour the header must show.
        int photo = pixel(UserController.getCurrentUserInfo().getPhoto());
        waitFor(() -> wode.getMoney().equals(text(main, R.id.tv_canwithdraw_money)) && shows(main, R.id.civ_mine_head, photo));
        assertEquals(wode.getAmount(), text(main, R.id.tv_amountmoney));
        assertEquals(wode.getAmountMoney(), text(main, R.id.tv_monthmoney));
        assertEquals("2", wode.getLevel());
        // The icon is compared by the resource it was created from.
        assertEquals(R.drawable.level2, icon(main));
    }

    @Test
    public void eachLevelShowsItsIcon() {
        login(SEED_PHONE);
        MainActivity main = launch();
        MineFragment mine = null;
        // Finds the Mine fragment among those attached.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) mine = (MineFragment) f;
        }
        // Pairs each level with its expected icon; the assertion message names the failing level.
        String[] levels = {"1", "3", "4", "2"};
        int[] icons = {R.drawable.level1, R.drawable.level3, R.drawable.level4, R.drawable.level2};
        for (int i = 0; i < levels.length; i++) {
            // A bean carrying only a level, fed straight into the success callback.
            PersonalInfoBean bean = new PersonalInfoBean();
            bean.setLevel(levels[i]);
            mine.getPersonalInfoSuccess(bean);
            assertEquals(levels[i], icons[i], icon(main));
        }
    }

    @Test
    public void aNewNameIsStoredAndShownAndAnEmptyOneIsRefused() {
        newUser("13900090001");
        MainActivity main = launch();
        tap(main, "我的");
        main.findViewById(R.id.civ_mine_head).performClick();
        PersonalInfoActivity info = follow();
        tap(info, "昵称");
        NickNameActivity nick = follow();
        tap(nick, "提交");
        // Read immediately, since the empty check needs no request.
        assertEquals("请输入修改昵称", ShadowToast.getTextOfLatestToast());
        // Advances the main looper one second so the next tap is not swallowed by the double-tap
        // guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((EditText) nick.findViewById(R.id.et_nickname)).setText(" 九号花 ");
        // The name was typed with surrounding spaces; what is shown and stored must be trimmed.
        tap(nick, "提交");
        waitForToast("修改成功");
        assertTrue(nick.isFinishing());
        assertEquals("九号花", text(info, R.id.tv_personal_name));
        assertEquals("九号花", text(main, R.id.tv_mine_name));
        // Logging in again returns the server's record, proving the change was saved there.
        assertEquals("九号花", login("13900090001").getUsername());
    }

    @Test
    public void aPickedPictureIsUploadedStoredShownAndServed() throws Exception {
        newUser("13900090002");
        MainActivity main = launch();
        tap(main, "我的");
        main.findViewById(R.id.civ_mine_head).performClick();
        PersonalInfoActivity info = follow();
        tap(info, "头像");
        // The picture button must start a pick from external images for a result.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        // A 16x16 PNG of one colour, written to the files dir and returned as the picked image.
        File file = new File(info.getFilesDir(), "picked.png");
        Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF1E88E5);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitForToast("头像修改成功");
        String photo = UserController.getCurrentUserInfo().getPhoto();
        // The stored photo must point under the server's upload path.
        assertTrue(photo, photo.startsWith(server.url() + "/huaxinsi/upload/"));
        assertEquals(photo, login("13900090002").getPhoto());
        // The bytes served at that URL equal the file, so the upload is stored unchanged.
        assertArrayEquals(Files.readAllBytes(file.toPath()), bytes(photo));
        waitFor(() -> shows(info, R.id.civ_personal_head, 0xFF1E88E5) && shows(main, R.id.civ_mine_head, 0xFF1E88E5));
    }

    @Test
    public void settingsShowThePhoneClearTheCacheAndOpenAboutAndAuthorization() throws Exception {
        newUser("13900090003");
        MainActivity main = launch();
        // A 4096-byte file in the cache dir makes the shown size non-zero before clearing.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "cached"))) {
            out.write(new byte[4096]);
        }
        tap(main, "我的");
        main.findViewById(R.id.iv_mine_settings).performClick();
        MineSettingsActivity settings = follow();
        assertEquals("13900090003", text(settings, R.id.tv_mine_phone));
        assertFalse(text(settings, R.id.tv_cachesize).startsWith("0"));
        tap(settings, "清除缓存");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Confirming in the dialog is what triggers the clearing.
        confirm.findViewById(R.id.layout_dialog_ok).performClick();
        waitForToast("清理完成");
        assertEquals("0K", text(settings, R.id.tv_cachesize));
        // After clearing, the size reads 0K and the planted file is gone.
        assertFalse(new File(main.getCacheDir(), "cached").exists());
        tap(settings, "关于我们");
        assertEquals(AboutUsActivity.class, follow().getClass());
        tap(settings, "授权");
        assertEquals(AuthorizationActivity.class, follow().getClass());
    }

    @Test
    public void feedbackNeedsTextAndContactThenIsStored() throws Exception {
        newUser("13900090004");
        MainActivity main = launch();
        tap(main, "我的");
        main.findViewById(R.id.iv_mine_settings).performClick();
        tap(follow(), "用户反馈");
        UsersFeedBackActivity feedback = follow();
        tap(feedback, "提交");
        // Read immediately, as the empty checks need no request.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_fb_content)).setText("返利到账慢");
        tap(feedback, "提交");
        assertEquals("请填写联系方式", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_fb_contancts)).setText("qq 9009");
        tap(feedback, "提交");
        waitForToast("反馈成功");
        assertTrue(feedback.isFinishing());
        // The server's stored feedback list for this user, read by reflection.
        List<?> stored = (List<?>) stored("13900090004", "feedback");
        assertEquals(1, stored.size());
        assertEquals("返利到账慢", ((Map<?, ?>) stored.get(0)).get("text"));
        assertEquals("qq 9009", ((Map<?, ?>) stored.get(0)).get("contacts"));
    }

    @Test
    public void weChatBindingFailsWithoutAnAccountAndTakesItsNameAndPicture() throws Exception {
        newUser("13900090005");
        MainActivity main = launch();
        tap(main, "我的");
        main.findViewById(R.id.iv_mine_settings).performClick();
        MineSettingsActivity settings = follow();
        tap(settings, "绑定微信");
        // With no account set, binding fails and only writes a log entry under this tag; nothing
        // is stored and the default name stays, 用户 plus the phone's last four digits.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.tag.equals("绑定微信号失败:")));
        assertNull(stored("13900090005", "wechat"));
        assertEquals("用户0005", text(main, R.id.tv_mine_name));

        HashMap<String, Object> account = new HashMap<>();
        account.put("openid", "wx-open-9");
        account.put("nickname", "微信小九");
        account.put("headimgurl", server.url() + "/huaxinsi/img/43a047.png");
        // Sets the account details the binding receives on authorising.
        Platform.testAccount = account;
        tap(settings, "绑定微信");
        waitForToast("绑定成功");
        waitFor(() -> "微信小九".equals(text(main, R.id.tv_mine_name)) && shows(main, R.id.civ_mine_head, 0xFF43A047));
        assertEquals("wx-open-9", stored("13900090005", "wechat"));
        // The picture is uploaded to this server rather than kept as the given URL, so the stored
        // photo switches to the upload path asynchronously.
        waitFor(() -> String.valueOf(stored("13900090005", "photo")).startsWith(server.url() + "/huaxinsi/upload/"));
        assertEquals("微信小九", stored("13900090005", "username"));
        assertEquals(0xFF43A047, pixel((String) stored("13900090005", "photo")));
    }

    @Test
    public void theNewHandGuideOpensEachPageWithItsTitle() {
        login(SEED_PHONE);
        MainActivity main = launch();
        tap(main, "我的");
        tap(main, "新手攻略");
        NewHandStrategyActivity guide = follow();
        // Each guide label with a phrase expected in its page body.
        String[][] pages = {{"关于优惠", "领取优惠券"}, {"关于分享", "二级会员"}, {"关于订单", "四种状态"},
                {"关于佣金", "推广收益"}, {"其他问题", "联系客服"}};
        for (String[] page : pages) {
            tap(guide, page[0]);
            AboutContainerActivity about = follow();
            assertEquals(page[0], text(about, R.id.tv_title));
            ArrayList<View> found = new ArrayList<>();
            // Collects views whose text contains the phrase.
            about.getWindow().getDecorView().findViewsWithText(found, page[1], View.FIND_VIEWS_WITH_TEXT);
            assertFalse(page[1], found.isEmpty());
        }
    }

    @Test
    public void serviceOpensAndTheInvitationGoesToTheShareSheetOrClipboard() {
        newUser("13900090006");
        MainActivity main = launch();
        tap(main, "我的");
        tap(main, "客服");
        assertEquals(ContactServiceActivity.class, follow().getClass());
        tap(main, "分享赚钱");
        ShareEarningActivity share = follow();
        assertEquals("13900090006", text(share, R.id.tv_share_phone));
        tap(share, "立即分享");
        // The share panel is the application's latest popup window.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(panel.getContentView(), "微信好友");
        // Picking an entry dismisses the panel.
        assertFalse(panel.isShowing());
        // The entry starts a chooser wrapping a plain send intent.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("13900090006"));
        tap(share, "立即分享");
        // Reopens the panel and picks the copy option.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "复制链接");
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text equals the shared text.
        assertEquals(send.getStringExtra(Intent.EXTRA_TEXT), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    private static int icon(Activity activity) {
        // The resource id the level icon's drawable was created from.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_icon_zuanshi)).getDrawable()).getCreatedFromResId();
    }

    /** Whether the image view shows this colour (Glide may decode to RGB 565, so within 8 a channel). */
    private static boolean shows(Activity activity, int id, int color) {
        Drawable d = ((ImageView) activity.findViewById(id)).getDrawable();
        // A placeholder that is not a bitmap gives false, so waitFor keeps polling.
        if (!(d instanceof BitmapDrawable)) return false;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // Samples the centre pixel.
        int p = b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
        // Shifts 0, 8 and 16 compare blue, green and red; alpha is ignored; e.g. 0x1E against 0x1C
        // differs by 2 and passes.
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((p >> shift & 0xFF) - (color >> shift & 0xFF)) > 8) return false;
        }
        return true;
    }

    private static int pixel(String url) {
        byte[] b = bytes(url);
        // Decodes the fetched bytes and takes the top-left pixel.
        return BitmapFactory.decodeByteArray(b, 0, b.length).getPixel(0, 0);
    }

    private static byte[] bytes(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return Okio.buffer(Okio.source(in)).readByteArray();
        } catch (Exception e) {
            // Turns any failure into an AssertionError so callers, including lambdas, need not
            // handle checked exceptions.
            throw new AssertionError(e);
        }
    }


    /** A field of the server replacement's record of the user with this phone. */
    private static Object stored(String phone, String name) {
        try {
            // Reads the server's private "seed", then its "users" list, matching by phone.
            Object seed = field(server, BackendServer.class, "seed");
            for (Object u : (List<?>) field(seed, seed.getClass(), "users")) {
                if (phone.equals(field(u, u.getClass(), "phone"))) return field(u, u.getClass(), name);
            }
            // An unknown phone fails the test.
            throw new AssertionError("no user " + phone);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object o, Class<?> type, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only the given class's own fields, hence callers pass each
        // object's exact class.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
