/*
 * Shows a full-screen, dimmed dialog with one editable text field and cancel and confirm buttons.
 * setContetn can prefill the field, and confirm passes the field's current text to the listener.
 * Cancel dismisses the dialog, but confirm leaves it open, so the listener decides when it closes.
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

public class GroupBusinessDialog extends Dialog {
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private OnClickListener onClickListener;
    private EditText mEtContetn;

    public GroupBusinessDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public GroupBusinessDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected GroupBusinessDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * setContentView must precede findView because the views are looked up in the inflated layout.
     * The window is made transparent, full-size, centred and dimmed to 40%, and the back key may
     * cancel it.
     */
    private void init() {
        setContentView(R.layout.dialog_group_business);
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
                // The text is passed as typed, so it may be empty. With no listener set, confirm
                // does nothing at all.
                if (onClickListener != null) {
                    onClickListener.onClick(mEtContetn.getText().toString());
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Overwrites anything the user has already typed. Call it before show to prefill the field, or
     * later to replace the field's content.
     */
    public void setContetn(String contetn) {
        mEtContetn.setText(contetn);
    }

    public interface OnClickListener {
        void onClick(String content);
    }
}
