/*
 * Supplies the follow-list and fans-list fragments for the friend pager, both built for the same
 * open id and istalk flag. The page count starts at 0 and must be set by the owner with setCount.
 * getItemPosition answering POSITION_NONE makes the pager rebuild its pages whenever the adapter
 * reports a data change.
 */
package com.pelrelix.studyabroad.ui.mine.user;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrelix.studyabroad.ui.mine.user.fans.FansListFragment;
import com.pelrelix.studyabroad.ui.mine.user.follow.FollowListFragment;
import com.pelrelix.studyabroad.utils.AppLogger;

public class FriendPagerAdapter extends FragmentStatePagerAdapter {
    private int mTabCount = 0;
    private String mUsopenid;
    private boolean mIsTalk;
    public FriendPagerAdapter(FragmentManager fm, String usopenid, boolean istalk) {
        super(fm);
        mUsopenid = usopenid;
        mIsTalk = istalk;
        AppLogger.d(""+ mUsopenid);
    }

    @Override
    public Fragment getItem(int position) {
        AppLogger.d("" + position);
        switch (position) {
            case 0:
                return FollowListFragment.newInstance(mUsopenid,mIsTalk);
            case 1:
                return FansListFragment.newInstance(mUsopenid,mIsTalk);
            // Not reached while the count is 2, since the pager only asks for positions below
            // getCount.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return this.mTabCount;
    }

    public void setCount(int count) {
        this.mTabCount = count;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return PagerAdapter.POSITION_NONE;
    }

}
