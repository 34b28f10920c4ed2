/*
 * Binds each fan entry to an item_fans row: avatar, nickname, signature and a follow button whose
 * label and colours come from the entry's type. The follow button and chat icon are registered as
 * child click targets, so taps on them reach the fragment's item-child listener rather than being
 * handled here. Rows for the signed-in user hide both controls; other rows show the chat icon when
 * istalk is set and the follow button otherwise.
 */
package com.pelrelix.studyabroad.ui.mine.user.fans;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.person.FansListRep;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.GlideUtils;

public class FansListAdapter extends BaseQuickAdapter<FansListRep.DataBean, BaseViewHolder> {

    private String openId;

    public FansListAdapter(boolean istalk) {
        super(R.layout.item_fans);
        openId = AppPreferencesHelper.getAppPreferencesHelper(mContext).getOpenId();
        this.istalk = istalk;
    }

    /**
     * Fixed for the adapter's life; chooses chat instead of follow on every row but the signed-in
     * user's.
     */
    private boolean istalk;

    @Override
    protected void convert(BaseViewHolder helper, FansListRep.DataBean item) {
        ImageView mIvIcon = helper.getView(R.id.iv_fans_icon);
        ImageView mIvChat = helper.getView(R.id.iv_fans_chat);
        SuperTextView mTvFollow = helper.getView(R.id.tv_fans_follow);
        GlideUtils.loadCenterCrop(mContext, item.getHead_img(), mIvIcon);
        helper.setText(R.id.tv_fans_name, item.getNick_name());
        helper.setText(R.id.tv_fans_signature, item.getSignature());
        // Type 0 gets the filled follow style, 1 the grey followed style and any other value the
        // grey together_follow label; FansListFragment writes the server's is_follow into this
        // type after a follow.
        if (item.getType() == 0) {
            mTvFollow.setText(R.string.follow);
            mTvFollow.setSolid(Color.parseColor("#FFC943"));
            mTvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (item.getType() == 1){
            mTvFollow.setText(R.string.followed);
            mTvFollow.setSolid(Color.parseColor("#F5F5F5"));
            mTvFollow.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            mTvFollow.setText(R.string.together_follow);
            mTvFollow.setSolid(Color.parseColor("#F5F5F5"));
            mTvFollow.setTextColor(mContext.getResources().getColor(R.color.gray));
        }
        helper.addOnClickListener(R.id.tv_fans_follow);
        helper.addOnClickListener(R.id.iv_fans_chat);
        if (openId.equals(item.getUsopenid())) {
            mTvFollow.setVisibility(View.GONE);
            mIvChat.setVisibility(View.GONE);
        } else {
            mTvFollow.setVisibility(View.VISIBLE);
            mTvFollow.setVisibility(istalk ? View.GONE : View.VISIBLE);
            mIvChat.setVisibility(!istalk ? View.GONE : View.VISIBLE);
        }
    }
}
