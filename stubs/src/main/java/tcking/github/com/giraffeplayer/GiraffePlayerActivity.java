/*
 * Stand-in for GiraffePlayer (tcking.github.com.giraffeplayer, not served here): a full-screen
 * black activity playing the given URL or local path in a VideoView with media controls.
 * Declare it in the manifest (e.g. with @android:style/Theme.Black.NoTitleBar.Fullscreen).
 */
package tcking.github.com.giraffeplayer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays a video in a full-screen black activity: Config keeps the full-screen flag, and play
 * starts this activity with the URL and flag as extras. onCreate reads them into a centred
 * VideoView with media controls, and onPause pauses it.
 */
public class GiraffePlayerActivity extends Activity {
    private VideoView mVideoView;

    public static Config configPlayer(Activity activity) {
        return new Config(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("fullScreenOnly", false)) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(mVideoView);
        mVideoView.setMediaController(controller);
        mVideoView.setVideoPath(getIntent().getStringExtra("url"));
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    public static class Config {
        private final Activity mActivity;
        private boolean mFullScreenOnly;

        Config(Activity activity) {
            mActivity = activity;
        }

        public Config setFullScreenOnly(boolean fullScreenOnly) {
            mFullScreenOnly = fullScreenOnly;
            return this;
        }

        public void play(String url) {
            mActivity.startActivity(new Intent(mActivity, GiraffePlayerActivity.class)
                    .putExtra("url", url)
                    .putExtra("fullScreenOnly", mFullScreenOnly));
        }
    }
}
