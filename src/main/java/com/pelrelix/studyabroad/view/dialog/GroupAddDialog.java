/*
 * Shows a full-screen, dimmed form that displays a name label and a professor label and collects a
 * number from an EditText. Every action goes to one listener. The caller fills the two labels
 * through setName and setProfessor. Taps on the labels only notify the listener. Commit closes the
 * dialog and hands over the typed number, while the close icon only dismisses. Each callback is
 * skipped while no listener is set.
 */
package com.pelrelix.studyabroad.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrelix.studyabroad.R;

public class GroupAddDialog extends Dialog {
    private ImageView mIvClose;
    private TextView mTvCommit;
    private OnClickListener onClickListener;
    private TextView mTvName;
    private TextView mTvProfessor;
    private EditText mEtNumber;

    public GroupAddDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public GroupAddDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected GroupAddDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * setContentView comes first so that findView can locate the views. The window is then made
     * transparent, full-size, centred and dimmed to 40%.
     */
    private void init() {
        setContentView(R.layout.dialog_group_add);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setDimAmount(0.4f);
        getWindow().setGravity(Gravity.CENTER);
        findView();
    }

    private void findView() {
        mIvClose = findViewById(R.id.iv_group_add_close);
        mTvCommit = findViewById(R.id.tv_group_add_commit);
        mTvName = findViewById(R.id.tv_group_add_name);
        mTvProfessor = findViewById(R.id.tv_group_add_professor);
        mEtNumber = findViewById(R.id.et_group_add_number);
        mIvClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dismiss();
            }
        });
        mTvCommit.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The dialog is dismissed before the listener runs. The EditText object is still
                // held, so its text can be read afterwards. The text is passed exactly as typed,
                // so an empty field yields an empty string and nothing here checks that it is a
                // number.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(mEtNumber.getText().toString());
                }
            }
        });
        // The label taps leave the dialog open, so the caller can change the shown values through
        // setName or setProfessor while it stays on screen.
        mTvName.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (onClickListener != null) {
                    onClickListener.onNameClick();
                }
            }
        });
        mTvProfessor.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (onClickListener != null) {
                    onClickListener.onProfessorClick();
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Needs init to have run, since mTvName is looked up there. Every constructor calls init, so
     * any created instance qualifies.
     */
    public void setName(String name) {
        mTvName.setText(name);
    }

    public void setProfessor(String professor) {
        mTvProfessor.setText(professor);
    }

    /**
     * onClick carries the raw typed number. onNameClick and onProfessorClick carry no data and
     * only report taps on the two labels.
     */
    public interface OnClickListener {
        void onClick(String number);

        void onNameClick();

        void onProfessorClick();
    }
}
