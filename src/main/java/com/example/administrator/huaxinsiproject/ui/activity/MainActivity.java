/*
 * Decides at start whether the user goes to login or stays on the tabbed screen. If the user
 * stays, it keeps one set of four fragments for the life of the activity and switches between them
 * by showing and hiding. The radio group's checked id picks the visible fragment through a fixed
 * index order shared by mFragments and the tabs array. It then tries once to reverse geocode the
 * last known location and save the result. It leaves for LoginActivity again when the logout event
 * arrives.
 */
package com.example.administrator.huaxinsiproject.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.widget.RadioGroup;

import com.base.BaseActivity;
import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.location.OnLocationGetListener;
import com.example.administrator.huaxinsiproject.location.PositionEntity;
import com.example.administrator.huaxinsiproject.location.RegeocodeTask;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.ui.activity.login_activity.LoginActivity;
import com.example.administrator.huaxinsiproject.ui.fragment.BrandFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.HXSFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.HomeFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.MineFragment;
import com.github.cytetec.library.eventbus.EventCenter;

/**
 * Launcher: sends a user with no stored login to LoginActivity, otherwise hosts the four tabs.
 * All four fragments stay attached (shown or hidden), because they find their views through
 * this activity.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Indexed 0 to 3 as home, HXS, brand and mine, and onCheckedChanged relies on this order. It
     * stays null when the login check sends the user away.
     */
    private Fragment[] mFragments;

    @Override
    protected void initViewsAndEvents() {
        if (!UserController.isLogin()) {
            readyGo(LoginActivity.class);
            // finish and return come before any fragment is created, so Back from the login screen
            // does not come back here.
            finish();
            return;
        }
        mFragments = new Fragment[]{new HomeFragment(), new HXSFragment(), new BrandFragment(), new MineFragment()};
        // All four are added in one commit and three are hidden at once, so the home tab shows
        // first while the others already exist and keep their state when switched to.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_main, mFragments[0]).add(R.id.fl_main, mFragments[1])
                .add(R.id.fl_main, mFragments[2]).add(R.id.fl_main, mFragments[3])
                .hide(mFragments[1]).hide(mFragments[2]).hide(mFragments[3])
                .commit();
        ((RadioGroup) findViewById(R.id.rg_main_tab)).setOnCheckedChangeListener(this);
        savePosition();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int[] tabs = {R.id.rb_main_home, R.id.rb_main_hxs, R.id.rb_main_brand, R.id.rb_main_mine};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Shows exactly the matching index and hides the rest in one transaction. For example,
        // checking rb_main_brand matches i = 2, which shows BrandFragment and hides indexes 0, 1
        // and 3.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == checkedId) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        transaction.commit();
    }

    /**
     * Reverse geocodes the last known location, if location is permitted, and stores the result
     * for the shipping address form.
     */
    private void savePosition() {
        // Returns only when both permissions are denied; coarse or fine alone is enough to go on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Walks the enabled providers and uses the first one with a cached fix. The return below
        // stops after one lookup, and if no provider has a fix nothing is saved.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                RegeocodeTask regeocodeTask = new RegeocodeTask(this);
                regeocodeTask.setOnLocationGetListener(new OnLocationGetListener() {
                    @Override
                    public void onLocationGet(PositionEntity positionEntity) {

                    }

                    @Override
                    public void onRegecodeGet(PositionEntity positionEntity) {
                        UserController.savePositionInfo(positionEntity);
                    }
                });
                regeocodeTask.search(location.getLatitude(), location.getLongitude());
                return;
            }
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // 100: logged out in MineSettingsActivity.
        if (eventCenter.getEventCode() == Contansts.Login_OUT) {
            readyGo(LoginActivity.class);
            finish();
        }
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
