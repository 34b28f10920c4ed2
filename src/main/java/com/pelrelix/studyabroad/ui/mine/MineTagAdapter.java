/*
 * Adapts a list of strings for a TagFlowLayout. For each tag it inflates one TextView from
 * item_mine_tag and sets the view's text to that tag.
 */
package com.pelrelix.studyabroad.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelrelix.studyabroad.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MineTagAdapter extends TagAdapter<String> {
    private Context mContext;
    private LayoutInflater mInflater;

    public MineTagAdapter(List<String> datas, Context context) {
        super(datas);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // attachToRoot is false, so the flow layout adds the view itself. The cast needs the root
        // of item_mine_tag to be a TextView.
        TextView tv = (TextView) mInflater.inflate(R.layout.item_mine_tag, parent, false);
        tv.setText(s);
        return tv;
    }
}
