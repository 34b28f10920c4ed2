package com.pelrelix.studyabroad.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelrelix.studyabroad.R;

/**
 * Overlay placed over a screen's content while it has nothing to show. It starts visible in the
 * loading state. Statuses: 1 loading; 2 error, showing the last message set with setEmptyMessage
 * (a network error text until then) and calling the retry listener on a tap; 3 no data, showing
 * the notdate text and image. hide() makes it GONE, and any status makes it visible again.
 * While visible it takes all touches, so the content under it cannot be used.
 */
public class EmptyLayout extends FrameLayout {
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_NO_DATA = 3;

    private ProgressBar mPbLoading;
    private ImageView mIvImg;
    private TextView mTvMsg;
    private int mStatus;
    private String mEmptyMessage;
    private String mNotdateText;
    private int mNotdateDrawable;
    private OnRetryListener mRetryListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_empty_layout, this);
        mPbLoading = findViewById(R.id.pb_empty_loading);
        mIvImg = findViewById(R.id.iv_empty_img);
        mTvMsg = findViewById(R.id.tv_empty_msg);
        mEmptyMessage = context.getString(R.string.network_err);
        mNotdateText = context.getString(R.string.empty_no_data);
        // A background from the layout XML is kept; otherwise the overlay covers the content.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mStatus == STATUS_ERROR && mRetryListener != null) {
                    setEmptyStatus(STATUS_LOADING);
                    mRetryListener.onRetry();
                }
            }
        });
        setEmptyStatus(STATUS_LOADING);
    }

    public void setEmptyStatus(int status) {
        mStatus = status;
        setVisibility(VISIBLE);
        switch (status) {
            case STATUS_ERROR:
                mPbLoading.setVisibility(GONE);
                mIvImg.setVisibility(GONE);
                mTvMsg.setText(mEmptyMessage + "\n" + getContext().getString(R.string.empty_retry));
                break;
            case STATUS_NO_DATA:
                mPbLoading.setVisibility(GONE);
                if (mNotdateDrawable != 0) {
                    mIvImg.setImageResource(mNotdateDrawable);
                    mIvImg.setVisibility(VISIBLE);
                } else {
                    mIvImg.setVisibility(GONE);
                }
                mTvMsg.setText(mNotdateText);
                break;
            default:
                mPbLoading.setVisibility(VISIBLE);
                mIvImg.setVisibility(GONE);
                mTvMsg.setText(R.string.empty_loading);
                break;
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The message of the error status; null is ignored so the previous message stays.
     */
    public void setEmptyMessage(String msg) {
        if (msg != null) {
            mEmptyMessage = msg;
            if (mStatus == STATUS_ERROR) {
                mTvMsg.setText(mEmptyMessage + "\n" + getContext().getString(R.string.empty_retry));
            }
        }
    }

    public void setNotdateText(String text) {
        mNotdateText = text == null ? "" : text;
    }

    public void setNotdateDrawble(int resId) {
        mNotdateDrawable = resId;
    }

    public void setRetryListener(OnRetryListener listener) {
        mRetryListener = listener;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
