/*
 * Renders each tag string as a TextView chip inflated from item_mine_add_tag; the list passed in
 * is the activity's own, so appended tags appear after notifyDataChanged.
 */
package com.pelrelix.studyabroad.ui.mine.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelrelix.studyabroad.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 已选中标签适配器
 */

public class MineAddTagSelectedAdapter extends TagAdapter<String> {
    private Context mContext;
    private LayoutInflater mInflater;

    public MineAddTagSelectedAdapter(List<String> datas, Context context) {
        super(datas);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // attachToRoot is false because TagFlowLayout adds the returned view to itself.
        TextView tvLabel = (TextView) mInflater.inflate(R.layout.item_mine_add_tag,
                parent, false);
        tvLabel.setText(s);
        return tvLabel;
    }

}
