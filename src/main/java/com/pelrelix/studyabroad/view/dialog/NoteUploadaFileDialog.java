/*
 * Shows the dialog_note_uploada_file layout as a full-screen, dimmed notice with no listener
 * interface. Both its close icon and its close text only dismiss it.
 */
package com.pelrelix.studyabroad.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrelix.studyabroad.R;

public class NoteUploadaFileDialog extends Dialog {
    private ImageView mIvClose;
    private TextView mTvClose;

    public NoteUploadaFileDialog(@NonNull Context context) {
        super(context);
        init();
    }

    public NoteUploadaFileDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected NoteUploadaFileDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Same window setup as the other dialogs, but setCancelable is not called, so Dialog's default
     * cancel behaviour applies.
     */
    private void init() {
        setContentView(R.layout.dialog_note_uploada_file);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setDimAmount(0.4f);
        getWindow().setGravity(Gravity.CENTER);
        findView();
    }

    /**
     * Both controls do the same thing. There is no callback of its own, so a caller that needs to
     * react when the dialog closes has to use Dialog's standard dismiss listener.
     */
    private void findView() {
        mIvClose = findViewById(R.id.iv_dialog_close);
        mTvClose = findViewById(R.id.tv_dialog_close);
        mIvClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dismiss();
            }
        });
        mTvClose.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dismiss();
            }
        });
    }
}
