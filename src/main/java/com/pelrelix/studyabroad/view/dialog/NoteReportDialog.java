/*
 * Shows a full-screen, dimmed dialog whose only control is a report label. A tap calls the
 * listener's no-argument onClick and leaves the dialog open, so any follow-up, including
 * dismissing it, is up to the listener.
 */
package com.pelrelix.studyabroad.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrelix.studyabroad.R;

public class NoteReportDialog extends Dialog {
    private TextView textView;
    private OnClickListener onClickListener;

    public NoteReportDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public NoteReportDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected NoteReportDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * The content view must be set before findView looks up the label. The window setup matches
     * the other dialogs: transparent, full-size, centred, 40% dim and cancelable with back.
     */
    private void init() {
        setContentView(R.layout.dialog_note_report);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setDimAmount(0.4f);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        findView();
    }

    private void findView() {
        textView = findViewById(R.id.tv_note_report);
        textView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // With no listener set, the tap is ignored, and the dialog then closes only by
                // cancellation.
                if (onClickListener!=null){
                    onClickListener.onClick();
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick();
    }
}
