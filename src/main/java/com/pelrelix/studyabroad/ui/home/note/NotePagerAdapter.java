/*
 * Supplies the note pager's pages. Position 0 is a NoteListFragment for "1" and position 1 is one
 * for "hot". The page count starts at zero until setCount is called.
 */
package com.pelrelix.studyabroad.ui.home.note;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.pelrelix.studyabroad.ui.home.note.list.NoteListFragment;
import com.pelrelix.studyabroad.utils.AppLogger;

public class NotePagerAdapter extends FragmentStatePagerAdapter {

    private int mTabCount = 0;

    public NotePagerAdapter(FragmentManager fm) {

        super(fm);
        AppLogger.d(mTabCount+"");
    }

    /**
     * Any position outside 0 and 1 returns null.
     */
    @Override
    public Fragment getItem(int position) {
        AppLogger.d(position+"");
        switch (position) {

            case 0:
                return NoteListFragment.newInstance("1");
            case 1:
                return NoteListFragment.newInstance("hot");

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mTabCount;
    }

    /**
     * The pager reads this count when the adapter is attached. A later change must be followed by
     * notifyDataSetChanged for the pager to see it.
     */
    public void setCount(int count){
        this.mTabCount = count;
    }

    // Always recreate pages when the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
