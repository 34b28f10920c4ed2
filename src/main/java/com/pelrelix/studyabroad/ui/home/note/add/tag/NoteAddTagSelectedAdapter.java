/*
 * Gives the TagFlowLayout one chip per selected tag, with the text wrapped in hash marks, so a
 * pick of art shows as #art#.
 */
package com.pelrelix.studyabroad.ui.home.note.add.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelrelix.studyabroad.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 已选择标签
 */

public class NoteAddTagSelectedAdapter extends TagAdapter<String> {
    private LayoutInflater mInflater;
    private Context mContext;

    public NoteAddTagSelectedAdapter(List<String> datas, Context context) {
        super(datas);
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // A new TextView is inflated on each call. attachToRoot is false because the flow layout
        // adds the returned view itself, and the cast needs the item layout's root to be a
        // TextView.
        TextView view = (TextView) mInflater.inflate(R.layout.item_note_add_tag_selected,
                parent, false);
        view.setText("#" + s + "#");
        return view;
    }
}
