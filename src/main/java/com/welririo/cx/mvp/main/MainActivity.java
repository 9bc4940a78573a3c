/*
 * Switches the main screen between a home fragment and a me fragment that share one container.
 * Both fragments are added once and switching only shows one and hides the other, so each keeps
 * its state across tab changes. After the activity is recreated they are found again by tag
 * instead of being added a second time.
 */
package com.welririo.cx.mvp.main;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welririo.cx.R;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.mvp.home.HomeIndexFragment;
import com.welririo.cx.mvp.me.MeFragment;

/**
 * The main screen: the home and me tabs, switched by showing one fragment and hiding the other.
 */
public class MainActivity extends BaseActivity {

    /**
     * The tags let findFragmentByTag recover the fragments that FragmentManager restores after
     * recreation.
     */
    private static final String TAG_HOME = "home";
    private static final String TAG_ME = "me";

    private View tabHome;
    private View tabMe;
    private Fragment homeFragment;
    private Fragment meFragment;

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initToolbar() {
    }

    @Override
    public void initViewsAndListener() {
        tabHome = findViewById(R.id.tab_home);
        tabMe = findViewById(R.id.tab_me);
        FragmentManager fm = getSupportFragmentManager();
        homeFragment = fm.findFragmentByTag(TAG_HOME);
        meFragment = fm.findFragmentByTag(TAG_ME);
        // Both fragments are created and added in one transaction, so finding home is taken to
        // mean me is present too.
        if (homeFragment == null) {
            homeFragment = HomeIndexFragment.newInstance();
            meFragment = MeFragment.newInstance();
            fm.beginTransaction()
                    .add(R.id.fl_container, homeFragment, TAG_HOME)
                    .add(R.id.fl_container, meFragment, TAG_ME)
                    .hide(meFragment)
                    .commit();
        }
        // Home is marked as the selected tab whenever the views are set up.
        tabHome.setSelected(true);
        tabHome.setOnClickListener(v -> showTab(true));
        tabMe.setOnClickListener(v -> showTab(false));
    }

    @Override
    public void initData() {
    }

    /**
     * Sets the tab highlight and swaps visibility in one transaction; `home` true shows home and
     * hides me, false does the reverse.
     */
    private void showTab(boolean home) {
        tabHome.setSelected(home);
        tabMe.setSelected(!home);
        getSupportFragmentManager().beginTransaction()
                .show(home ? homeFragment : meFragment)
                .hide(home ? meFragment : homeFragment)
                .commit();
    }
}
