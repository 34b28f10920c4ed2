/*
 * Shows a full-screen, dimmed dialog where the user types report text. Cancel dismisses it, and
 * confirm passes the text to the listener without closing. It inflates dialog_report_info but uses
 * the same cancel, confirm and content ids as GroupBusinessDialog. It offers no prefill setter, so
 * the field starts with whatever the layout provides.
 */
package com.pelrelix.studyabroad.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrelix.studyabroad.R;

public class NoteReportInfoDialog extends Dialog {
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private OnClickListener onClickListener;
    private EditText mEtContetn;

    public NoteReportInfoDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public NoteReportInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected NoteReportInfoDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * setContentView must run before findView so the ids resolve. The window is made transparent,
     * stretched to full size, centred, dimmed to 40% and left cancelable.
     */
    private void init() {
        setContentView(R.layout.dialog_report_info);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setDimAmount(0.4f);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        findView();
    }

    private void findView() {
        mTvCancel = findViewById(R.id.tv_dialog_cancel);
        mTvConfirm = findViewById(R.id.tv_dialog_confirm);
        mEtContetn = findViewById(R.id.et_dialog_content);
        mTvCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The text is forwarded as typed and may be empty, and nothing here checks it.
                // Because confirm does not dismiss, the listener must close the dialog once the
                // report is handled.
                if (onClickListener != null) {
                    onClickListener.onClick(mEtContetn.getText().toString());
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(String content);
    }
}
