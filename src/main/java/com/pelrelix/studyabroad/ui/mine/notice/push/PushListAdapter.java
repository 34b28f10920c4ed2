/*
 * Binds each push list entry into the item_push layout: the title as text, the image loaded
 * center-cropped through GlideUtils, and the add time formatted by TimeUtil.
 */
package com.pelrelix.studyabroad.ui.mine.notice.push;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.user.UserPushListRep;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.utils.TimeUtil;

public class PushListAdapter extends BaseQuickAdapter<UserPushListRep.DataBean.ListBean, BaseViewHolder> {
    public PushListAdapter() {
        super(R.layout.item_push);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPushListRep.DataBean.ListBean item) {
        ImageView ivPush = helper.getView(R.id.iv_push_icon);
        helper.setText(R.id.tv_push_content, item.getTitle());
        GlideUtils.loadCenterCrop(mContext, item.getImg(), ivPush);
        // Long.valueOf parses add_time as a decimal long before TimeUtil formats it for display.
        helper.setText(R.id.tv_push_time, TimeUtil.getFormatTime(Long.valueOf(item.getAdd_time())));
    }
}
