/*
 * Binds one comment row: the avatar through GlideUtils, name, text, formatted time, agree and
 * oppose counts, and the selected state of the like and dislike icons.
 */
package com.pelrelix.studyabroad.ui.home.easy.info.evaluationlist;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.easya.EasyaCommentListRep;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;

public class EasyEvaluationListAdapter extends BaseQuickAdapter<EasyaCommentListRep.DataBean.ListBean,BaseViewHolder> {


    public EasyEvaluationListAdapter() {
        super(R.layout.item_easy_evaluation_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyaCommentListRep.DataBean.ListBean item) {
        ImageView iconCircleImageView = helper.getView(R.id.iv_evaluation_icon);
        ImageView ivLike = helper.getView(R.id.iv_evaluation_like);
        ImageView ivDislike = helper.getView(R.id.iv_evaluation_dislike);

        GlideUtils.loadCenterCrop(mContext,item.getHead_img(),iconCircleImageView);
        helper.setText(R.id.tv_evaluation_name,item.getNick_name())
                .setText(R.id.tv_evaluation_comment,item.getComment())
                .setText(R.id.tv_evaluation_time,TimeUtil.getFormatTime(Long.valueOf(item.getAdd_time())))
                .setText(R.id.tv_evaluation_agree_num,item.getAgree_num()+"")
                .setText(R.id.tv_evaluation_oppose_num,item.getOppose_num()+"");
        // Registering both icons as child click targets is what sends their taps to the activity's
        // onItemChildClick.
        helper.addOnClickListener(R.id.iv_evaluation_like);
        helper.addOnClickListener(R.id.iv_evaluation_dislike);
        // Type 1 selects like, 0 selects dislike, and any other value clears both; e.g. after a
        // like reply sets type 1, the rebind lights only the like icon.
        if (item.getType() == 1){
            ivLike.setSelected(true);
            ivDislike.setSelected(false);
        } else if (item.getType() == 0){
            ivLike.setSelected(false);
            ivDislike.setSelected(true);
        } else {
            ivDislike.setSelected(false);
            ivLike.setSelected(false);
        }

    }
}
