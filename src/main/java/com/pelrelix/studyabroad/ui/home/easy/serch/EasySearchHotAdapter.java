/*
 * Supplies the TagFlowLayout with one tag view per hot word. Each view is inflated from
 * item_easy_search_hot_word and labelled with the word's name. The list goes to the TagAdapter
 * superclass, which decides how many tags exist; tag clicks are handled by the activity's
 * listener, not here.
 */
package com.pelrelix.studyabroad.ui.home.easy.serch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.coorchice.library.SuperTextView;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.IndexSearchHotListRep;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class EasySearchHotAdapter extends TagAdapter<IndexSearchHotListRep.DataBean> {

    private Context mContext;
    private LayoutInflater mInflater;

    public EasySearchHotAdapter(List<IndexSearchHotListRep.DataBean> datas, Context context) {
        super(datas);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, IndexSearchHotListRep.DataBean data) {
        // The view is inflated with attachToRoot false because the flow layout adds the returned
        // view itself. The cast requires the layout's root element to be a SuperTextView.
        SuperTextView tv = (SuperTextView) mInflater.inflate(R.layout.item_easy_search_hot_word, parent, false);
        tv.setText(data.getName());
        return tv;
    }
}
