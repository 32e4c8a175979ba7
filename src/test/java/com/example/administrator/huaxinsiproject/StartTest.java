/*
 * Launches the app as the launcher would and checks which screen appears, with and without a
 * stored login. It saves a PNG of that screen under `target/`. Native graphics mode lets
 * `View.draw` produce real pixels for those pictures. `save` draws the window's decor view into a
 * bitmap and writes it as a PNG.
 */
package com.example.administrator.huaxinsiproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.administrator.huaxinsiproject.ui.activity.MainActivity;
import com.example.administrator.huaxinsiproject.ui.activity.login_activity.LoginActivity;
import com.example.administrator.huaxinsiproject.ui.fragment.BrandFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.HXSFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.HomeFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: `mvn -q test -Dtest=StartTest` launches the app as the launcher does, with the server
 * replacement running, prints which screen shows and saves its picture in target/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestCase {

    @Test
    public void aFreshStartShowsTheLoginScreen() throws Exception {
        // `AppTestCase.forgetUser` has cleared the user in memory before this test, so nobody is
        // logged in here.
        MainActivity main = launch();
        // Without a user, `MainActivity` finishes itself. `follow` then builds the screen it asked
        // for.
        assertTrue(main.isFinishing());
        Activity shown = follow();
        assertEquals(LoginActivity.class, shown.getClass());
        save(shown, "target/start.png");
    }

    @Test
    public void aStoredLoginShowsTheFourTabs() throws Exception {
        // `login` stores the login through `UserController.saveLoginInfo` before launch, so
        // `MainActivity` stays open.
        login(SEED_PHONE);
        MainActivity main = launch();
        assertFalse(main.isFinishing());
        List<Class<?>> tabs = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tabs.add(f.getClass());
        }
        // Only membership is checked, not order, because the fragment manager's list may contain
        // other fragments too.
        assertTrue(tabs.containsAll(Arrays.asList(HomeFragment.class, HXSFragment.class, BrandFragment.class, MineFragment.class)));
        // After switching to the mine tab, its name view must be visible and the home pager
        // hidden.
        tap(main, "我的");
        assertTrue(main.findViewById(R.id.tv_mine_name).isShown());
        assertFalse(main.findViewById(R.id.home_vp).isShown());
        save(main, "target/start-logged-in.png");
    }

    private static void save(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // `createBitmap` needs a nonzero width and height, which the decor view has once `setup()`
        // has laid it out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + activity.getClass().getSimpleName() + ", picture in " + file);
    }
}
