/*
 * Shows the notes section of the mine screen as two tappable rows, one opening the user's own
 * notes and one opening downloaded notes. The base fragment inflates the layout named by
 * getContentViewId and then calls initAllMembersView, which binds both rows, attaches a presenter
 * that adds no members of its own, and reads the stored open id. A tap on either row reaches
 * onViewClicked, which starts the matching activity.
 */
package com.pelrelix.studyabroad.ui.mine.note;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseFragment;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.mine.note.download.DownloadNoteActivity;
import com.pelrelix.studyabroad.ui.mine.note.mynote.MyNoteActivity;

public class MineNoteFragment extends BaseFragment implements MineNoteView {

    private MineNotePresenter mPresenter;
    @BindView(R.id.ll_mine_my_note)
    LinearLayout mLlMineMyNote;
    @BindView(R.id.ll_mine_download_note)
    LinearLayout mLlMineDownloadNote;
    private String mOpenId;

    /**
     * Attaches an empty argument bundle, so getArguments on a fragment made here returns a bundle
     * rather than null.
     */
    public static MineNoteFragment newInstance() {
        Bundle args = new Bundle();
        MineNoteFragment fragment = new MineNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mine_note;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState ,View view) {
        setUnBinder(ButterKnife.bind(this,view));

        mPresenter = new MineNotePresenter();
        mPresenter.attachView(this);

        mOpenId = AppPreferencesHelper.getAppPreferencesHelper(getContext()).getOpenId();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Both row ids are routed here, and the switch picks the activity by the clicked view's id;
     * any other id falls through and does nothing.
     */
    @OnClick({R.id.ll_mine_my_note, R.id.ll_mine_download_note})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_my_note:
                MyNoteActivity.start(getContext());
                break;
            case R.id.ll_mine_download_note:
                DownloadNoteActivity.start(getContext());
                break;
        }
    }
}
