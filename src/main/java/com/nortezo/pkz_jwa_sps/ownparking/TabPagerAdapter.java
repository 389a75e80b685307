/*
 * Pager that builds one fragment per title through FragmentFactory and uses the titles as tab
 * labels. getCount and getItem read the list without a null check, so setTitles must be called
 * before the pager asks for pages.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import java.util.List;

import androidx.fragment.app.Fragment;

public class TabPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
    private List<String> titles;

    public TabPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles.get(position) : "";
    }

    @Override
    public Fragment getItem(int position) {
        // A title that FragmentFactory does not know gives a null fragment here.
        return FragmentFactory.createFragment(titles.get(position));
    }

    public void setTitles(List titles) {
        this.titles = titles;
    }
}
