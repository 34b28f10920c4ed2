package com.pelrelix.studyabroad.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a get-code button. While counting the view is disabled and shows the seconds left
 * followed by countingText (e.g. "59秒后重新获取"); at the end it is enabled again and shows
 * finishText. A new helper on the same view cancels the one still running there (kept in the
 * view's tag).
 */
public class CountDownHelper {
    private final TextView mView;
    private final String mFinishText;
    private final String mCountingText;
    private final CountDownTimer mTimer;

    public CountDownHelper(TextView view, String finishText, String countingText, int totalSeconds, int intervalSeconds) {
        mView = view;
        mFinishText = finishText;
        mCountingText = countingText;
        mTimer = new CountDownTimer(totalSeconds * 1000L, intervalSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded, so the first tick shows the full count (60) rather than 59.
                mView.setText(Math.round(millisUntilFinished / 1000.0) + mCountingText);
            }

            @Override
            public void onFinish() {
                mView.setEnabled(true);
                mView.setText(mFinishText);
                if (mView.getTag() == mTimer) {
                    mView.setTag(null);
                }
            }
        };
    }

    public void start() {
        Object running = mView.getTag();
        if (running instanceof CountDownTimer) {
            ((CountDownTimer) running).cancel();
        }
        mView.setTag(mTimer);
        mView.setEnabled(false);
        mTimer.start();
    }
}
