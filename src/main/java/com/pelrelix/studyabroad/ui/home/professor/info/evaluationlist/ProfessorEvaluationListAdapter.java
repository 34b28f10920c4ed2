/*
 * Binds each comment row of the list response into item_easy_evaluation_list: avatar, name, text,
 * formatted time, agree and oppose counts, and which vote icon is selected. The two vote icons are
 * registered as child-click targets, so the Activity's OnItemChildClickListener receives taps on
 * them.
 */
package com.pelrelix.studyabroad.ui.home.professor.info.evaluationlist;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.teach.TeachCommentListRep;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;

/**
 * 名称：导师评价的Adapter
 */

public class ProfessorEvaluationListAdapter extends BaseQuickAdapter<TeachCommentListRep.DataBean.ListBean, BaseViewHolder> {
    public ProfessorEvaluationListAdapter() {
        super(R.layout.item_easy_evaluation_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachCommentListRep.DataBean.ListBean item) {
        ImageView icon = helper.getView(R.id.iv_evaluation_icon);
        ImageView like = helper.getView(R.id.iv_evaluation_like);
        ImageView dislike = helper.getView(R.id.iv_evaluation_dislike);
        GlideUtils.loadCenterCrop(mContext, item.getHead_img(), icon);
        helper.setText(R.id.tv_evaluation_name, item.getNick_name());
        helper.setText(R.id.tv_evaluation_comment, item.getComment());
        // add_time is parsed with Long.valueOf, so a value that is not a decimal integer throws
        // NumberFormatException while the row is bound.
        helper.setText(R.id.tv_evaluation_time, TimeUtil.getFormatTime(Long.valueOf(item.getAdd_time())));
        // Appending "" turns the counts into strings for setText.
        helper.setText(R.id.tv_evaluation_agree_num, item.getAgree_num() + "");
        helper.setText(R.id.tv_evaluation_oppose_num, item.getOppose_num() + "");
        helper.addOnClickListener(R.id.iv_evaluation_like);
        helper.addOnClickListener(R.id.iv_evaluation_dislike);
        // Type 1 selects like, type 0 selects dislike, and any other value clears both. Both icons
        // are set on every branch because rows are recycled.
        if (item.getType() == 1) {
            like.setSelected(true);
            dislike.setSelected(false);
        } else if (item.getType() == 0) {
            like.setSelected(false);
            dislike.setSelected(true);
        } else {
            dislike.setSelected(false);
            like.setSelected(false);
        }
    }
}
