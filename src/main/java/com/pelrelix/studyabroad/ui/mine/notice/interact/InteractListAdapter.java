package com.pelrelix.studyabroad.ui.mine.notice.interact;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.user.UserNoticeListRep;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;
import com.pelrelix.studyabroad.view.MaterialBadgeTextView;

/**
 * Binds one interaction notice row: the avatar and name of the user who caused it, the notice
 * text, the formatted add time, and a red dot while the notice is unread (is_read == 0).
 */
public class InteractListAdapter extends BaseQuickAdapter<UserNoticeListRep.DataBean.ListBean, BaseViewHolder> {
    public InteractListAdapter() {
        super(R.layout.item_interact);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserNoticeListRep.DataBean.ListBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_interact_icon);
        GlideUtils.loadCenterCrop(mContext, item.getHead_img(), ivIcon);
        helper.setText(R.id.tv_interact_name, item.getNick_name());
        helper.setText(R.id.tv_interact_content, item.getContent());
        helper.setText(R.id.tv_interact_time, TimeUtil.getFormatTime(item.getAdd_time()));
        MaterialBadgeTextView dot = helper.getView(R.id.tv_interact_unread_dot);
        dot.setHighLightMode();
        dot.setVisibility(item.getIs_read() == 0 ? View.VISIBLE : View.GONE);
    }
}
