/*
 * Feeds a view pager whose page count is whatever setCount last stored; every page is a new
 * UserHomeNoteListFragment for the same usopenid.
 */
package com.pelrelix.studyabroad.ui.mine.user.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrelix.studyabroad.ui.mine.user.home.note.UserHomeNoteListFragment;
import com.pelrelix.studyabroad.utils.AppLogger;

public class UserHomePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts at 0, so the pager shows no pages until setCount is called.
     */
    private int mTabCount = 0;
    private String mUsopenid;

    public UserHomePagerAdapter(FragmentManager fm, String usopenid) {
        super(fm);
        mUsopenid = usopenid;
        AppLogger.d("" + mTabCount);
    }

    @Override
    public Fragment getItem(int position) {
        AppLogger.d("" + position);
        // position is only logged; every position gets the same fragment type with the same
        // usopenid.
        return UserHomeNoteListFragment.newInstance(mUsopenid);
    }

    @Override
    public int getCount() {
        return mTabCount;
    }

    public void setCount(int count) {
        mTabCount = count;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes the pager rebuild its fragments on each
        // data change.
        return POSITION_NONE;
    }
}
