/*
 * Base screen for the app's activities. onCreate locks portrait, builds one non-cancelable
 * progress dialog, loads the shared preferences helper, registers the activity with AppManager,
 * installs a new VM StrictMode policy and, unless disabled, sets up the immersive status bar. The
 * BaseView methods reuse that state: loading calls toggle the single dialog, toasts share one
 * Toast, and isLogin reads the open id from preferences. onDestroy dismisses the dialog and
 * releases any ButterKnife binder handed over through setUnBinder.
 */
package com.pelrelix.studyabroad.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.utils.AppManager;

/*
  BaseActivity：Activity基类通过实现（BaseView）
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    /**
     * Read through isImmersionBarEnabled during onCreate, so it must already be false by then to
     * skip the status bar setup.
     */
    boolean isBarEnabled = true;
    /**
     * Used only inside initImmersionBar; changing it with setKeyBoard after onCreate has no effect
     * unless initImmersionBar runs again.
     */
    boolean isKeyBoard = true;
    public ImmersionBar mImmersionBar;
    private ProgressDialog mProgressDialog;
    public AppPreferencesHelper mAppPreferencesHelper;//共享参数
    private Unbinder mUnBinder;//butterknife
    protected abstract void init();
    protected abstract void initStatusBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//activity只竖屏
        // The dialog is created here, so showLoading and hideLoading must not run before onCreate.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);//不可通过点击返回，返回键或点击旁边隐藏ProgressDialog
        mAppPreferencesHelper = AppPreferencesHelper.getAppPreferencesHelper(getApplicationContext());
        //添加Activity到堆栈,便于app退出时销毁activity
        AppManager.getAppManager().addActivity(this);
        //防止android出现FileUriExposedException异常的问题
        if (Build.VERSION.SDK_INT >= 18) {
            // A fresh builder with no detections becomes the process-wide VM policy, replacing the
            // default one.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }

    }

    @Override
    public void showLoading() {
        // The isShowing checks make repeated show or hide calls harmless.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    /**
     * One Toast per activity: a new message replaces the text of the current one instead of
     * queuing another.
     */
    private Toast mToast;

    @Override
    public void showToast(String msg) {
        // A null message is ignored.
        if (msg != null) {
            if (mToast == null) {
                mToast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(msg);
            }
            mToast.show();
        }
    }

    @Override
    public void showToast(int resId) {
        // Resource id 0 is treated as no message and ignored.
        if (resId != 0) {
            if (mToast == null) {
                mToast = Toast.makeText(this, getResources().getString(resId), Toast.LENGTH_SHORT);
            } else {
                mToast.setText(getResources().getString(resId));
            }
            mToast.show();
        }
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();//获取焦点
        // With nothing focused there is no window token to pass, so the call is skipped.
        if (view != null) {
            InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);//默认隐藏键盘
        }

    }

    @Override
    public void showErr() {
        // Resolves the string first so the error shows through the same reused Toast.
        showToast(getResources().getString(R.string.network_err));
    }

    /**
     * Bar是否可用
     *
     * @return false–不可用
     */
    protected boolean isImmersionBarEnabled() {
        return isBarEnabled;
    }

    public boolean isKeyBoard() {
        return isKeyBoard;
    }

    public void setKeyBoard(boolean keyBoard) {
        isKeyBoard = keyBoard;
    }

    /**
     * 初始化沉浸式
     */
    protected void initImmersionBar() {
        // The first with(this).init() applies default settings. The chained call below then adds
        // the dark status bar font, with keyboard handling on or off according to isKeyBoard.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        //黑色字体，透明度
        if (isKeyBoard) {
            ImmersionBar.with(this).
                    statusBarDarkFont(true, 0.2f).
                    keyboardEnable(true).
                    keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).
                    init();
        } else {
            ImmersionBar.with(this).
                    statusBarDarkFont(true, 0.2f).
                    keyboardEnable(false).
                    keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).
                    init();
        }

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean isLogin() {
        // A null or empty open id both mean not logged in; any other value counts as logged in.
        if (mAppPreferencesHelper.getOpenId() == null) {
            return false;
        } else if (mAppPreferencesHelper.getOpenId().isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // finished activity.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
        // Null when no subclass called setUnBinder.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
