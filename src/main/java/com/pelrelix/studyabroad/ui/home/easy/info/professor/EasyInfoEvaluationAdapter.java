/*
 * Binds each entry of an evaluation list into one row: avatar, name, comment, formatted time,
 * agree and oppose counts, and the like and dislike icon states. Clicks on the two icons go to the
 * adapter's child-click listener, where the owning fragment turns them into like requests. After a
 * reply, the updated item is bound again here.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.professor;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;

public class EasyInfoEvaluationAdapter extends BaseQuickAdapter<EasyaInfoRep.DataBean.TeachListBean.EvaluationListBean, BaseViewHolder> {
    public EasyInfoEvaluationAdapter() {
        super(R.layout.item_easy_evaluation);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyaInfoRep.DataBean.TeachListBean.EvaluationListBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_evaluation_icon);
        ImageView ivLike = helper.getView(R.id.iv_evaluation_like);
        ImageView ivDislike = helper.getView(R.id.iv_evaluation_dislike);
        GlideUtils.loadCenterCrop(mContext,item.getHead_img(), ivIcon);
        helper.setText(R.id.tv_evaluation_name,item.getNick_name());
        helper.setText(R.id.tv_evaluation_comment,item.getComment());
        helper.setText(R.id.tv_evaluation_time, TimeUtil.getFormatTime(Long.valueOf(item.getAdd_time())));
        // Appending "" makes the count a string, so it is shown as a number rather than taken as a
        // string resource id.
        helper.setText(R.id.tv_evaluation_agree_num,item.getAgree_num()+"");
        helper.setText(R.id.tv_evaluation_oppose_num,item.getOppose_num()+"");
        helper.addOnClickListener(R.id.iv_evaluation_like);
        helper.addOnClickListener(R.id.iv_evaluation_dislike);
        // Every branch sets both icons because holders are recycled and would otherwise keep a
        // previous row's selection: type 1 marks like, 0 marks dislike, and any other value clears
        // both.
        if (item.getType() == 1) {
            ivLike.setSelected(true);
            ivDislike.setSelected(false);
        } else if(item.getType() == 0) {
            ivLike.setSelected(false);
            ivDislike.setSelected(true);
        }else{
            ivDislike.setSelected(false);
            ivLike.setSelected(false);
        }
    }
}
