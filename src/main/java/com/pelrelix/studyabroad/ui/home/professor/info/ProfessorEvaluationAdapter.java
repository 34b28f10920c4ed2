/*
 * Renders one evaluation per row: avatar, nickname, comment text, formatted time, agree and oppose
 * counts, and the selected state of the like and dislike icons. Taps on the two icons are
 * registered as child clicks, so the hosting screen's listener sends the vote. The row only
 * reflects the item's fields.
 */
package com.pelrelix.studyabroad.ui.home.professor.info;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.teach.TeachInfoRep;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;

public class ProfessorEvaluationAdapter extends BaseQuickAdapter<TeachInfoRep.DataBean.EvaluationListBean, BaseViewHolder> {

    public ProfessorEvaluationAdapter() {
        super(R.layout.item_easy_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachInfoRep.DataBean.EvaluationListBean item) {

        ImageView ivIcon=helper.getView(R.id.iv_evaluation_icon);
        ImageView ivLike=helper.getView(R.id.iv_evaluation_like);
        ImageView ivDislike=helper.getView(R.id.iv_evaluation_dislike);

        GlideUtils.loadCenterCrop(mContext,item.getHead_img(),ivIcon);

        helper.setText(R.id.tv_evaluation_name,item.getNick_name());
        helper.setText(R.id.tv_evaluation_comment,item.getComment());

        // add_time arrives as a string and is parsed to a long before TimeUtil formats it.
        helper.setText(R.id.tv_evaluation_time, TimeUtil.getFormatTime(Long.valueOf(item.getAdd_time())));

        helper.setText(R.id.tv_evaluation_agree_num,item.getAgree_num()+"");
        helper.setText(R.id.tv_evaluation_oppose_num,item.getOppose_num()+"");

        // Child click registration sends taps on these icons to the adapter's
        // OnItemChildClickListener instead of the row's item click.
        helper.addOnClickListener(R.id.iv_evaluation_like);
        helper.addOnClickListener(R.id.iv_evaluation_dislike);

        // type holds the current user's vote: 1 selects like, 0 selects dislike, and any other
        // value (e.g. 2) clears both. Every branch sets both icons because recycled views keep
        // their previous selected state.
        if(item.getType()== 1){
            ivLike.setSelected(true);
            ivDislike.setSelected(false);
        }else if(item.getType()==0){
            ivLike.setSelected(false);
            ivDislike.setSelected(true);
        }else{
            ivDislike.setSelected(false);
            ivLike.setSelected(false);
        }
    }
}
