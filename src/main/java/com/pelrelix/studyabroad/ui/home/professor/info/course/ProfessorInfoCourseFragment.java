/*
 * Shows one course from a professor's info: its number, difficulty, like count, join count and a
 * horizontal strip of header images, and lets the user join or open its group chat. newInstance
 * passes the course bean in through arguments, and initAllMembersView reads it back before
 * initData and initRecyclerView use it. Tapping the group button opens the chat if the user has
 * joined. Otherwise it asks for confirmation and sends an add-group request through the presenter.
 * The result comes back in onSuccess, which updates the bean and the views in place and posts a
 * refresh event.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.course;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseFragment;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupRep;
import com.pelrelix.studyabroad.data.index.easya.EaysaAddGroupReq;
import com.pelrelix.studyabroad.data.index.teach.TeachInfoRep;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;

public class ProfessorInfoCourseFragment extends BaseFragment implements ProfessorInfoCourseView {

    private ProfessorInfoCoursePresenter mPresenter;
    @BindView(R.id.tv_proessor_course_number)
    TextView mTvNumber;
    @BindView(R.id.tv_proessor_course_difficulty)
    TextView mTvDifficulty;
    @BindView(R.id.tv_proessor_course_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.rv_professor_image)
    RecyclerView mRvImage;
    @BindView(R.id.tv_proessor_course_turnout)
    TextView mTvTurnout;
    @BindView(R.id.tv_proessor_course_add_group)
    SuperTextView mTvAddGroup;
    @BindView(R.id.tv_proessor_course_no_turnout)
    TextView mTvNoTurnout;

    private ProfessorInfoImageAdapter mImageAdapter;
    private TeachInfoRep.DataBean.CourseListBean courseListBean;

    /**
     * The bean is stored as a Serializable under the key "courseListBean", and initAllMembersView
     * reads it back with the same key, so the two strings must stay in sync.
     */
    public static ProfessorInfoCourseFragment newInstance(TeachInfoRep.DataBean.CourseListBean courseListBean) {
        ProfessorInfoCourseFragment fragment = new ProfessorInfoCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("courseListBean", courseListBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_professor_info_course;
    }

    @Override
    public void showData(String e) {

    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState, View view) {
        //注入View
        setUnBinder(ButterKnife.bind(this, view));
        mPresenter = new ProfessorInfoCoursePresenter();
        mPresenter.attachView(this);
        courseListBean = (TeachInfoRep.DataBean.CourseListBean) getArguments().getSerializable("courseListBean");
        initData();
        initRecyclerView();
    }

    /**
     * countFormat is a format string that gets the like count as text. The turnout line is the
     * join count followed by a suffix string, so 12 joins shows "12" plus that suffix.
     */
    private void initData() {
        String countFormat = mContext.getResources().getString(R.string.easy_recommend_count);
        mTvNumber.setText(courseListBean.getNumber());
        mTvDifficulty.setText(mContext.getResources().getString(R.string.difficulty) + courseListBean.getDifficulty());
        mTvLikeNum.setText(String.format(countFormat, "" + courseListBean.getLike_num()));
        mTvTurnout.setText(courseListBean.getJoin_num() + mContext.getResources().getString(R.string.professor_info_course_turnout));
        onJoinState();
        onNoTurnout();
    }

    /**
     * Builds a horizontal, left-to-right strip; setNewData hands the bean's header image list to
     * the adapter, whose first item is laid out with no margins.
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mLayoutManager.setStackFromEnd(false);
        mRvImage.setLayoutManager(mLayoutManager);

        mImageAdapter = new ProfessorInfoImageAdapter();
        mRvImage.setAdapter(mImageAdapter);
        mImageAdapter.setNewData(courseListBean.getHeader_imgs());
    }

    /**
     * Confirms before joining: the first button listener only closes the dialog, while the second
     * also sends an add-group request carrying the stored user openid and the course's etopenid.
     */
    private void onShowDialog() {
        final NormalDialog dialog = new NormalDialog(getContext());
        dialog.content("是否加入群聊？")
                .show();
        dialog.setOnBtnClickL(new OnBtnClickL() {
                                  @Override
                                  public void onBtnClick() {
                                      dialog.dismiss();
                                  }
                              },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        EaysaAddGroupReq yaAddGroupReq = new EaysaAddGroupReq();
                        yaAddGroupReq.setOpenid(AppPreferencesHelper.getAppPreferencesHelper(getContext()).getOpenId());
                        yaAddGroupReq.setEtopenid(courseListBean.getEtopenid());
                        mPresenter.onAddGroup(yaAddGroupReq);
                    }
                });

    }

    /**
     * An is_join of 1 means joined, and any other value shows the add label; onViewClicked
     * branches on the same test.
     */
    private void onJoinState() {
        if (courseListBean.getIs_join() == 1) {
            mTvAddGroup.setText(R.string.enter_group_chat);
        } else {
            mTvAddGroup.setText(R.string.add_group_chat);
        }
    }

    /**
     * An empty image list shows the placeholder text in place of the strip. onSuccess calls this
     * again after a join.
     */
    private void onNoTurnout() {
        if (courseListBean.getHeader_imgs().size() == 0) {
            mTvNoTurnout.setVisibility(View.VISIBLE);
            mRvImage.setVisibility(View.GONE);
        } else {
            mTvNoTurnout.setVisibility(View.GONE);
            mRvImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Detaching matters because each presenter callback checks isViewAttached, so results that
     * arrive after destruction do not reach this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    /**
     * Applies a successful join locally instead of reloading: it marks the bean joined, raises
     * join_num (5 becomes 6), appends the user's head image to the strip, then refreshes the
     * turnout text, button label and placeholder. A failed response only shows its message.
     */
    @Override
    public void onSuccess(EaysaAddGroupRep rep) {
        if (rep.isSuccess()) {
            courseListBean.setIs_join(1);
            courseListBean.setJoin_num(courseListBean.getJoin_num() + 1);
            mImageAdapter.addData(AppPreferencesHelper.getAppPreferencesHelper(getActivity()).getHeadImg());
            mTvTurnout.setText(courseListBean.getJoin_num() + mContext.getResources().getString(R.string.professor_info_course_turnout));
            onJoinState();
            onNoTurnout();
            //通知群聊刷新数据
            EventBusInfo event = new EventBusInfo("TYPE_GROUP_ADD_REFRESH");
            event.setGopenid(rep.getData().getGopenid());
            event.setName(rep.getData().getNumber());
            EventBus.getDefault().post(event);
        } else {
            showToast(rep.getMsg());
        }
    }

    /**
     * A joined user goes straight to the group chat, with the bean's gopenid as the id and its
     * number as the title; anyone else gets the confirmation dialog first.
     */
    @OnClick(R.id.tv_proessor_course_add_group)
    public void onViewClicked() {
        if (courseListBean.getIs_join() == 1) {
            RongIM.getInstance().startGroupChat(getActivity(), courseListBean.getGopenid(), courseListBean.getNumber());
        } else {
            onShowDialog();
        }
    }
}
