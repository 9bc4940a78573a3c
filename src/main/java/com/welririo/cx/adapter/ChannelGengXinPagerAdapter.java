/*
 * Feeds a ViewPager from two parallel lists matched by index: fragments supply the pages and
 * channel models supply the tab titles. The page count follows the fragment list alone.
 */
package com.welririo.cx.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.welririo.cx.bean.comic.GengXinChannelModel;

import java.util.List;

/**
 * One page per fragment; the tab titles come from the channel models at the same position.
 */
public class ChannelGengXinPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;
    private final List<GengXinChannelModel> channels;

    public ChannelGengXinPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<GengXinChannelModel> channels) {
        super(fm);
        this.fragments = fragments;
        this.channels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Guards against a channel list shorter than the fragment list. With 3 fragments and 2
        // channels, page 2 gets an empty title instead of an IndexOutOfBoundsException.
        return position < channels.size() ? channels.get(position).getName() : "";
    }
}
