/*
 * Supplies a FlowLayout with one TextView per tag string, inflated from item_note_tag and wrapped
 * in hash marks, so "visa" is shown as #visa#.
 */
package com.pelrelix.studyabroad.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelrelix.studyabroad.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class NoteTagAdapter extends TagAdapter<String> {
    private LayoutInflater mInflater;
    private Context mContext;

    public NoteTagAdapter(List<String> datas, Context context) {
        super(datas);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // Not attached here, because FlowLayout adds the returned view itself.
        TextView tv = (TextView) mInflater.inflate(R.layout.item_note_tag, parent, false);
        tv.setText("#" + s + "#");
        return tv;
    }
}
