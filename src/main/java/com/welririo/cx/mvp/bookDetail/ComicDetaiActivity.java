/*
 * Reads a comic id and a title from the starting intent, sets the layout, wires the title bar and
 * builds a two-page pager whose fragments both receive the comic id, with the tab strip mirroring
 * the pager. initToolbar and initViewsAndListener look views up with findViewById, so they rely on
 * initComponent having set the layout first.
 */
package com.welririo.cx.mvp.bookDetail;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welririo.cx.R;
import com.welririo.cx.base.BaseActivity;
import com.welririo.cx.mvp.bookDetail.bookDetailChanel.BookDetailFragment;
import com.welririo.cx.mvp.bookDetail.bookDetailChanel.ChapterDetailFragment;

/**
 * Comic detail screen: the title, and two tabs, the detail and the chapter list. The pager hands
 * the tabs visibility hints, so each loads when first shown.
 */
public class ComicDetaiActivity extends BaseActivity {
    /**
     * Keys for the intent extras; the same constants write them in startComicDetailWithTitle and
     * read them in this activity.
     */
    public static final String EXTRA_COMIC_ID = "comicId";
    public static final String EXTRA_TITLE = "title";

    public static void startComicDetail(Context context, String comicId) {
        // Starts the screen with an empty title.
        startComicDetailWithTitle(context, comicId, "");
    }

    public static void startComicDetailWithTitle(Context context, String comicId, String title) {
        Intent intent = new Intent(context, ComicDetaiActivity.class);
        intent.putExtra(EXTRA_COMIC_ID, comicId);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void initComponent() {
        setContentView(R.layout.activity_comic_detail);
    }

    @Override
    public void initDagger() {
    }

    @Override
    public void initToolbar() {
        TextView title = findViewById(R.id.tv_title);
        // getStringExtra returns null when the extra is missing; started through the helpers
        // above, both extras are always present.
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initViewsAndListener() {
        String comicId = getIntent().getStringExtra(EXTRA_COMIC_ID);
        // Both fragments are created up front and held in the array, so getItem returns the same
        // instances for each position.
        Fragment[] pages = {BookDetailFragment.newInstance(comicId), ChapterDetailFragment.newInstance(comicId)};
        String[] titles = {getString(R.string.detail_tab_detail), getString(R.string.detail_tab_chapter)};
        ViewPager viewPager = findViewById(R.id.view_pager);
        // With this behaviour every page is moved to resumed, and a page learns whether it is
        // shown only through setUserVisibleHint.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // setupWithViewPager makes one tab per page, titled from getPageTitle, and keeps tab and
        // page selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void initData() {
    }
}
