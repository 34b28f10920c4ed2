/*
 * Turns each URL in the given list into a PictureViewFragment page. It holds the caller's list by
 * reference, so the page count and the pages follow the caller's edits after notifyDataSetChanged.
 */
package com.pelrelix.studyabroad.ui.pictureview;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class PictureViewPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> arrayList;

    public PictureViewPagerAdapter(FragmentManager fm, ArrayList<String> arrayList) {
        super(fm);
        this.arrayList = arrayList;
    }

    @Override
    public Fragment getItem(int position) {
        return PictureViewFragment.newInstance(arrayList.get(position));
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes the pager destroy and recreate its pages on
        // notifyDataSetChanged, so a removed URL does not leave a stale page behind.
        return POSITION_NONE;
    }




}
