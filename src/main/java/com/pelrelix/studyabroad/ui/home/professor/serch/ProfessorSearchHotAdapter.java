/*
 * Turns each hot word into its own tag view for TagFlowLayout.
 */
package com.pelrelix.studyabroad.ui.home.professor.serch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ProfessorSearchHotAdapter extends TagAdapter<IndexSearchHotListRep.DataBean>{

    private Context mContext;
    private LayoutInflater mInflater;

    public ProfessorSearchHotAdapter(List<IndexSearchHotListRep.DataBean> datas, Context context) {
        super(datas);
        mContext = context;
        // Creates the inflater once, and every tag view is built from it.
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(FlowLayout parent, int position, IndexSearchHotListRep.DataBean item) {
        // The layout's root must be a SuperTextView for this cast to succeed. attachToRoot is
        // false because the flow layout adds the returned view itself.
        SuperTextView tv = (SuperTextView) mInflater.inflate(
                R.layout.item_easy_search_hot_word,
                parent,
                false);
        tv.setText(item.getName());
        return tv;
    }
}
