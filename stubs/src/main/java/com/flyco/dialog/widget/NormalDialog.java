/*
 * Stand-in for FlycoDialog (com.flyco.dialog, not served here): NormalDialog, a centred message
 * with a left (取消) and a right (确定) button. The buttons call listener [0] and [1], read at tap
 * time; a button without a listener just dismisses.
 */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Lays out its card in code in onCreate from the content and listeners set beforehand, with fixed
 * button labels and colours and no title row, unlike FlycoDialog's NormalDialog, which shows a
 * title by default.
 */
public class NormalDialog extends Dialog {
    private String mContent = "";
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(dp(5));
        root.setBackgroundDrawable(card);

        TextView content = new TextView(context);
        content.setText(mContent);
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        content.setTextColor(Color.parseColor("#383838"));
        content.setGravity(Gravity.CENTER);
        content.setMinHeight(dp(80));
        content.setPadding(dp(16), dp(20), dp(16), dp(20));
        root.addView(content);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#DCDCDC"));
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button("取消", 0), new LinearLayout.LayoutParams(0, dp(45), 1));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#DCDCDC"));
        buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(button("确定", 1), new LinearLayout.LayoutParams(0, dp(45), 1));
        root.addView(buttons);
        setContentView(root);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(String text, final int index) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.parseColor("#8BA3EB"));
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index < mListeners.length && mListeners[index] != null) {
                    mListeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            }
        });
        return tv;
    }

    private int dp(float v) {
        return (int) (v * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
