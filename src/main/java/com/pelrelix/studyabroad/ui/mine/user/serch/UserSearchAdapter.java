/*
 * Binds each search result to an item_fans row: avatar, nickname, signature, and a follow button
 * whose text and colours depend on the item's type. The button is hidden on the row of the user
 * whose open id was passed in. Its clicks are reported through the adapter's child-click listener
 * for the activity to handle.
 */
package com.pelrelix.studyabroad.ui.mine.user.serch;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.person.UserSearchRep;
import com.pelrelix.studyabroad.utils.GlideUtils;

public class UserSearchAdapter extends BaseQuickAdapter<UserSearchRep.DataBean, BaseViewHolder> {

    /**
     * Open id of the current user, compared with each item's usopenid.
     */
    private String openId;

    public UserSearchAdapter(String openId) {
        super(R.layout.item_fans);
        this.openId=openId;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSearchRep.DataBean item) {
        ImageView ivFansIcon = helper.getView(R.id.iv_fans_icon);
        SuperTextView tvFollow = helper.getView(R.id.tv_fans_follow);

        GlideUtils.loadCenterCrop(mContext,item.getHead_img(),ivFansIcon);
        helper.setText(R.id.tv_fans_name,item.getNick_name());
        helper.setText(R.id.tv_fans_signature,item.getSignature());
        if (openId.equals(item.getUsopenid())){
            // INVISIBLE rather than GONE keeps the button's space, so the user's own row keeps the
            // same layout as the others.
            tvFollow.setVisibility(View.INVISIBLE);
        }else {
            tvFollow.setVisibility(View.VISIBLE);
        }
        // Type 0 shows the follow label, 1 the followed label, and any other value the
        // together_follow label; the last two share the same styling.
        if (item.getType()==0){
            tvFollow.setText(R.string.follow);
            tvFollow.setSolid(Color.parseColor("#FFC943"));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.white));
        }else if (item.getType()==1){
            tvFollow.setText(R.string.followed);
            tvFollow.setSolid(Color.parseColor("#F5F5F5"));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.gray));
        }else {
            tvFollow.setText(R.string.together_follow);
            tvFollow.setSolid(Color.parseColor("#F5F5F5"));
            tvFollow.setTextColor(mContext.getResources().getColor(R.color.gray));
        }


        // Registers the button for child clicks; without this the activity's
        // OnItemChildClickListener never fires.
        helper.addOnClickListener(R.id.tv_fans_follow);
    }

}
