/*
 * Shows a full-screen, dimmed list of teaching entries, lets the user pick one, and hands the pick
 * to a listener when the user confirms. The list-taking constructor stores the list before init
 * inflates the layout, wires the two buttons and fills the RecyclerView through EasyGroupeAdapter.
 * Selection is tracked twice: mAimPosition holds the index, and each bean's selected flag drives
 * its row image. The item click handler keeps the two in step. Cancel dismisses the dialog, while
 * confirm reports the bean at mAimPosition and does not close it.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.data.index.easya.EasyaInfoRep;

import java.util.List;

public class EasyGroupeDialog extends Dialog {
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private RecyclerView mRecyclerView;
    private EasyGroupeAdapter mAdapter;
    private OnClickListener onClickListener;
    // index of the currently selected item
    private int mAimPosition=0;
    private List<EasyaInfoRep.DataBean.TeachListBean> teach_list;

    /**
     * No list is passed here, so teach_list stays null, the preselect step is skipped and the
     * adapter is handed null data.
     */
    public EasyGroupeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * The list must be assigned before init, because initRecyclerView reads teach_list to
     * preselect and load the rows. The beans belong to the caller, so the selection flags set by
     * this dialog stay on those objects.
     */
    public EasyGroupeDialog(@NonNull Context context, List<EasyaInfoRep.DataBean.TeachListBean> teach_list) {
        super(context);
        this.teach_list=teach_list;
        init();
    }

    protected EasyGroupeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * setContentView must run before findView, since findViewById only searches the content view.
     * The window calls replace the default frame with a fully transparent background, stretch the
     * window to the screen, centre it and dim what lies behind to 40%.
     */
    private void init() {
        setContentView(R.layout.dialog_easy_groupe);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setDimAmount(0.4f);
        getWindow().setGravity(Gravity.CENTER);
        setCancelable(true);
        findView();
        initRecyclerView();
    }

    private void findView() {
        mTvCancel = findViewById(R.id.tv_dialog_cancel);
        mTvConfirm = findViewById(R.id.tv_dialog_confirm);
        mRecyclerView = findViewById(R.id.rv_dialog_recyclerView);
        mTvCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                dismiss();
            }
        });
        mTvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Passes the bean at the current index and leaves the dialog showing, so the
                // listener has to dismiss it if it should close.
                if (onClickListener!=null){
                    onClickListener.onClick(mAdapter.getItem(mAimPosition));
                }
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new EasyGroupeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Guards get(mAimPosition) against a null or empty list, where the call would throw.
        if (teach_list != null && !teach_list.isEmpty()) {
            teach_list.get(mAimPosition).setSelected(true);
        }
        mAdapter.setNewData(teach_list);
        // Example: with entry 0 selected, tapping row 2 clears entry 0, flags entry 2 and sets
        // mAimPosition to 2. notifyDataSetChanged then rebinds every row, so both images update.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                mAdapter.getItem(mAimPosition).setSelected(false);
                mAdapter.getItem(position).setSelected(true);
                mAimPosition=position;
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(EasyaInfoRep.DataBean.TeachListBean item);
    }
}
