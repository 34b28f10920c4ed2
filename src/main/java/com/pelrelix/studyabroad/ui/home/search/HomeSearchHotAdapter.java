/*
 * Supplies hot-word tags to TagFlowLayout: for each word it inflates a SuperTextView from
 * item_easy_search_hot_word and sets its text to the word's name. The list passed in goes to
 * TagAdapter, which hands each element and its position to getView.
 */
package com.pelrelix.studyabroad.ui.home.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class HomeSearchHotAdapter extends TagAdapter<IndexSearchHotListRep.DataBean> {

    private Context mContext;
    private LayoutInflater mInflater;

    public HomeSearchHotAdapter(List<IndexSearchHotListRep.DataBean> mTagDatas, Context context) {
        super(mTagDatas);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, IndexSearchHotListRep.DataBean t) {
        // Inflated with the parent for layout params but not attached, leaving the flow layout to
        // add the returned view.
        SuperTextView mTvHot = (SuperTextView) mInflater.inflate(R.layout.item_easy_search_hot_word,
                parent, false);
        mTvHot.setText(t.getName());
        return mTvHot;
    }
}
