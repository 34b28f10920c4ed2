/*
 * Shows a full-screen, dimmed action menu for a note with four rows: encryption, top, edit and
 * delete. Each row tap is forwarded to one listener, and no row dismisses the dialog. Before
 * showing, the caller sets the label and icon of the encryption and top rows through onnEncryption
 * and onTop, passing an int code for each. Codes those methods don't handle leave the previous
 * label and icon in place.
 */
package com.pelrelix.studyabroad.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrelix.studyabroad.R;

public class NoteMoreDialog extends Dialog {
    ImageView mIvNoteEncryption;
    TextView mTvNoteEncryption;
    LinearLayout mLlNoteEncryption;
    ImageView mIvNoteTop;
    TextView mTvNoteTop;
    LinearLayout mLlNoteTop;
    LinearLayout mLlNoteEdit;
    LinearLayout mLlNoteDelete;
    private OnClickListener onClickListener;

    public NoteMoreDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public NoteMoreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected NoteMoreDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * The layout is inflated before findView so that the lookups succeed. The window is
     * transparent, full-size, centred and dimmed to 40%, and the back key cancels it.
     */
    private void init() {
        setContentView(R.layout.dialog_note_more);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setDimAmount(0.4f);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        findView();
    }

    private void findView() {
        mIvNoteEncryption = findViewById(R.id.iv_note_encryption);
        mTvNoteEncryption = findViewById(R.id.tv_note_encryption);
        mLlNoteEncryption = findViewById(R.id.ll_note_encryption);
        mIvNoteTop = findViewById(R.id.iv_note_top);
        mTvNoteTop = findViewById(R.id.tv_note_top);
        mLlNoteTop = findViewById(R.id.ll_note_top);
        mLlNoteEdit = findViewById(R.id.ll_note_edit);
        mLlNoteDelete = findViewById(R.id.ll_note_delete);
        // The listeners sit on the LinearLayout rows, so a tap anywhere in a row counts, not only
        // on its icon or text. Each row checks for a null listener first.
        mLlNoteEncryption.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (onClickListener != null) {
                    onClickListener.onEncryptionClick();
                }
            }
        });
        mLlNoteTop.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (onClickListener != null) {
                    onClickListener.onTopClick();
                }
            }
        });
        mLlNoteEdit.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (onClickListener != null) {
                    onClickListener.onEditClick();
                }
            }
        });
        mLlNoteDelete.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (onClickListener != null) {
                    onClickListener.onDeleteClick();
                }
            }
        });

    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Only 0 and 2 change the row. 0 shows the encryption string with the encryption icon, and 2
     * shows the decode string with encryption2. Any other value, 1 included, keeps what was shown
     * before, which is the layout's default on first use.
     */
    public void onnEncryption(int veiwType) {
        if (veiwType == 0) {
            mTvNoteEncryption.setText(R.string.encryption);
            mIvNoteEncryption.setImageResource(R.mipmap.encryption);
        } else if (veiwType == 2) {
            mTvNoteEncryption.setText(R.string.decode);
            mIvNoteEncryption.setImageResource(R.mipmap.encryption2);
        }
    }

    /**
     * Handles 1 and 0, which differs from onnEncryption's 0 and 2. 1 shows no_top with placedtop2,
     * and 0 shows top with placedtop. Example: onTop(2) changes nothing.
     */
    public void onTop(int veiwType) {
        if (veiwType == 1) {
            mTvNoteTop.setText(R.string.no_top);
            mIvNoteTop.setImageResource(R.mipmap.placedtop2);
        } else if (veiwType == 0) {
            mTvNoteTop.setText(R.string.top);
            mIvNoteTop.setImageResource(R.mipmap.placedtop);
        }
    }

    /**
     * None of the methods carries data, so the caller must keep track of which note the dialog was
     * opened for when handling a tap.
     */
    public interface OnClickListener {
        void onEncryptionClick();

        void onTopClick();

        void onEditClick();

        void onDeleteClick();
    }
}
