package com.pelrelix.studyabroad.ui.mine.notice;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrelix.studyabroad.ui.mine.notice.interact.InteractListFragment;
import com.pelrelix.studyabroad.ui.mine.notice.push.PushListFragment;

/**
 * Supplies the interaction notices at position 0 and the pushed messages at position 1.
 */
public class NoticePagerAdapter extends FragmentStatePagerAdapter {
    private int mTabCount = 0;

    public NoticePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return InteractListFragment.newInstance();
            case 1:
                return PushListFragment.newInstance();
            default:
                // Reached only if the count is set above 2.
                return null;
        }
    }

    @Override
    public int getCount() {
        // Starts at 0, so the pager shows nothing until setCount is called.
        return this.mTabCount;
    }

    public void setCount(int count) {
        this.mTabCount = count;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every notifyDataSetChanged rebuild all pages rather than reuse them.
        return PagerAdapter.POSITION_NONE;
    }
}
