/*
 * Binds each followed user to an item_fans row with avatar, nickname, signature, a follow-state
 * button and a chat icon. Both controls are registered as child click targets, so taps on them
 * reach the fragment's OnItemChildClickListener with the row position. The signed-in user's own
 * row, matched against the openId read from preferences in the constructor, hides both controls.
 * Every other row shows exactly one of them, chosen by istalk.
 */
package com.pelrelix.studyabroad.ui.mine.user.follow;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.person.FollowListRep;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.GlideUtils;

public class FollowListAdapter extends BaseQuickAdapter<FollowListRep.DataBean, BaseViewHolder> {

    private boolean istalk;
    private String openId;

    public FollowListAdapter(boolean istalk) {
        super(R.layout.item_fans);
        openId = AppPreferencesHelper.getAppPreferencesHelper(mContext).getOpenId();
        this.istalk = istalk;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowListRep.DataBean item) {
        ImageView ivIcon = helper.getView(R.id.iv_fans_icon);
        ImageView ivChat = helper.getView(R.id.iv_fans_chat);
        SuperTextView tvFollow = helper.getView(R.id.tv_fans_follow);
        GlideUtils.loadCenterCrop(mContext, item.getHead_img(), ivIcon);
        helper.setText(R.id.tv_fans_name, item.getNick_name());
        helper.setText(R.id.tv_fans_signature, item.getSignature());
        tvFollow.setSolid(Color.parseColor("#F5F5F5"));
        tvFollow.setTextColor(mContext.getResources().getColor(R.color.gray));
        // Type 0 shows the follow text with its own fill and white text. Type 1 shows the followed
        // text, and any other value shows the together_follow text; those two share the grey
        // style.
        if (item.getType() == 0) {
            tvFollow.setText(R.string.follow);
            tvFollow.setSolid(Color.parseColor("#FFC943"));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.getType() == 1) {
            tvFollow.setText(R.string.followed);
            tvFollow.setSolid(Color.parseColor("#F5F5F5"));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            tvFollow.setText(R.string.together_follow);
            tvFollow.setSolid(Color.parseColor("#F5F5F5"));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.gray));
        }

        helper.addOnClickListener(R.id.tv_fans_follow, R.id.iv_fans_chat);

        if (openId.equals(item.getUsopenid())) {
            tvFollow.setVisibility(View.GONE);
            ivChat.setVisibility(View.GONE);
        } else {
            tvFollow.setVisibility(View.VISIBLE);
            // The next line overrides the follow button's visibility just set. When istalk is true
            // the chat icon shows and the follow button hides; otherwise the follow button shows
            // and the chat icon hides.
            ivChat.setVisibility(istalk ? View.VISIBLE : View.GONE);
            tvFollow.setVisibility(istalk ? View.GONE : View.VISIBLE);
        }
    }
}
