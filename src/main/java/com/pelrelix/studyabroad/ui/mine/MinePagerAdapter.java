/*
 * Supplies pages to a view pager. The page count is whatever setCount last stored, and position 0
 * maps to a new MineNoteFragment.
 */
package com.pelrelix.studyabroad.ui.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrelix.studyabroad.ui.mine.note.MineNoteFragment;
import com.pelrelix.studyabroad.utils.AppLogger;

public class MinePagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Starts at 0, so the pager has no pages until a count is set.
     */
    private int mTabCount = 0;

    public MinePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        AppLogger.d(mTabCount + "");
    }

    @Override
    public Fragment getItem(int pos) {
        AppLogger.d(pos + "");
        Fragment fragment;
        switch (pos) {
            case 0:
                fragment = MineNoteFragment.newInstance();
                break;
            default:
                fragment = null;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return mTabCount;
    }

    /**
     * Only stores the value; the pager reads it after notifyDataSetChanged.
     */
    public void setCount(int count) {
        mTabCount = count;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
