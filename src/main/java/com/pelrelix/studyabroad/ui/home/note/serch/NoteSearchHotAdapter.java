/*
 * Turns each hot word into a tag view for TagFlowLayout by inflating item_easy_search_hot_word and
 * setting the word's name as its text. The activity makes a new instance for each hot-word reply.
 */
package com.pelrelix.studyabroad.ui.home.note.serch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * @description: 热搜Adapter
 */
public class NoteSearchHotAdapter extends TagAdapter<IndexSearchHotListRep.DataBean> {

    private LayoutInflater mInflater;
    private Context mContext;

    public NoteSearchHotAdapter(List<IndexSearchHotListRep.DataBean> datas,Context context) {
        super(datas);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, IndexSearchHotListRep.DataBean bean) {

        // Passing false lets FlowLayout add the view itself. The cast needs the layout's root to
        // be a SuperTextView.
        SuperTextView tv = (SuperTextView) mInflater.inflate(R.layout.item_easy_search_hot_word,
                parent, false);
        tv.setText(bean.getName());
        return tv;
    }
}
