package com.pelrelix.studyabroad.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.IndexRep;
import com.pelrelix.studyabroad.utils.GlideUtils;
import com.pelrelix.studyabroad.view.PileLayout;

import java.util.List;

/**
 * Supplies the Easy A course cards of the home header's PileLayout: one card per course with its
 * picture, short name and number. The card in front is reported through onDisplayingListener, a
 * tap on it through onItemClickListener.
 */
public class EasyAdapter extends PileLayout.Adapter {
    private Context mContext;
    private List<IndexRep.DataBean.EasyaListBean> mEasyaList;
    private onDisplayingListener mDisplayingListener;
    private onItemClickListener mItemClickListener;

    public EasyAdapter(Context context) {
        mContext = context;
    }

    /**
     * The list is kept by reference; PileLayout.notifyDataSetChanged must follow to rebuild the
     * cards.
     */
    public void setEasya_list(List<IndexRep.DataBean.EasyaListBean> easya_list) {
        mEasyaList = easya_list;
    }

    public void setDisplayingListener(onDisplayingListener listener) {
        mDisplayingListener = listener;
    }

    public void setItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_easy_card;
    }

    @Override
    public int getItemCount() {
        return mEasyaList == null ? 0 : mEasyaList.size();
    }

    @Override
    public void bindView(View view, int position) {
        IndexRep.DataBean.EasyaListBean bean = mEasyaList.get(position);
        ImageView ivCard = view.findViewById(R.id.iv_easy_card);
        TextView tvName = view.findViewById(R.id.tv_easy_card_name);
        TextView tvNumber = view.findViewById(R.id.tv_easy_card_number);
        GlideUtils.loadCenterCrop(mContext, bean.getImg(), ivCard);
        // The short name is the card's headline; a course without one shows its full name.
        String name = bean.getName_short();
        tvName.setText(name == null || name.isEmpty() ? bean.getName() : name);
        tvNumber.setText(bean.getNumber());
    }

    @Override
    public void displaying(int position) {
        // The listener may still be unset (HomeFragment sets it after notifyDataSetChanged), and
        // the list may have changed since the call was posted.
        if (mDisplayingListener != null && position >= 0 && position < getItemCount()) {
            mDisplayingListener.onDisplaying(mEasyaList.get(position));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        if (mItemClickListener != null && position >= 0 && position < getItemCount()) {
            mItemClickListener.onItemClick(view, position);
        }
    }

    public interface onDisplayingListener {
        void onDisplaying(IndexRep.DataBean.EasyaListBean bean);
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
