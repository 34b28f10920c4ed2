/*
 * Renders each group member row with the avatar, the display name and the signature.
 */
package com.pelrelix.studyabroad.ui.talk.group.info.member;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.group.GroupUserListRep;
import com.pelrelix.studyabroad.utils.GlideUtils;

public class GroupMemberListAdapter extends BaseQuickAdapter<GroupUserListRep.DataBean, BaseViewHolder> {
    private final String EXT_IMG;
    private final String EXT_VIDEO;
    private final String EXT_PPT;
    private final String EXT_PDF;
    private final String EXT_WORD;
    private final String EXT_TXT;

    public GroupMemberListAdapter() {
        super(R.layout.item_group_member);
        EXT_IMG = "img";
        EXT_VIDEO = "video";
        EXT_PPT = "ppt";
        EXT_PDF = "pdf";
        EXT_WORD = "word";
        EXT_TXT = "txt";
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupUserListRep.DataBean item) {

        ImageView iv_group_member_icon = helper.getView(R.id.iv_group_member_icon);
        GlideUtils.loadCenterCrop(mContext, item.getHead_img(), iv_group_member_icon);
        // The group name is appended in parentheses only when it is non-empty, for example nick
        // with group name admin shows nick(admin); a null group name throws here, so the reply
        // must supply an empty string instead.
        if (item.getGroup_name().isEmpty()) {
            helper.setText(R.id.tv_group_member_name, item.getNick_name());
        } else {
            helper.setText(R.id.tv_group_member_name, item.getNick_name() + "(" + item.getGroup_name() + ")");

        }
        // The signature is set as given, with no check for an empty value.
        helper.setText(R.id.tv_group_member_signature, item.getSignature());

    }
}
