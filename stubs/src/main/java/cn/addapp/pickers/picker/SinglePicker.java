/*
 * Stand-in for AndroidPicker (cn.addapp.pickers, not served here): a bottom dialog with one wheel
 * of the items (shown by toString plus the label) under a 取消 / 确定 bar; 确定 hands the index
 * and item to the listener. The wheel never loops; line, wheel-mode and offset settings are
 * accepted without effect.
 */
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> {
    protected final Activity mActivity;
    protected final List<T> mItems;
    String mLabel = "";
    private T mSelectedItem;
    private OnItemPickListener<T> mListener;

    public SinglePicker(Activity activity, T[] items) {
        mActivity = activity;
        mItems = new ArrayList<>(Arrays.asList(items));
    }

    public void setCanLoop(boolean canLoop) {
    }

    public void setLineVisible(boolean visible) {
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setOffset(int offset) {
    }

    public void setSelectedItem(T item) {
        mSelectedItem = item;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        mListener = listener;
    }

    public void show() {
        if (mItems.isEmpty()) return;
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        String[] labels = new String[mItems.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = mItems.get(i) + mLabel;
        final android.widget.NumberPicker wheel = new android.widget.NumberPicker(mActivity);
        wheel.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, mItems.indexOf(mSelectedItem)));
        wheel.setWrapSelectorWheel(false);

        LinearLayout bar = new LinearLayout(mActivity);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        bar.addView(button("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        bar.addView(new View(mActivity), new LinearLayout.LayoutParams(0, 0, 1));
        bar.addView(button("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int index = wheel.getValue();
                if (mListener != null) mListener.onItemPicked(index, mItems.get(index));
            }
        }));
        LinearLayout root = new LinearLayout(mActivity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheel);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView tv = new TextView(mActivity);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#0288CE"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) (12 * mActivity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(listener);
        return tv;
    }
}
