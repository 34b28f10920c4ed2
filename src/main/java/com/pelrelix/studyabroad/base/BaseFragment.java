/*
 * Supplies shared behaviour for the app's fragments. onCreateView inflates the layout named by
 * getContentViewId and passes the view to initAllMembersView before returning it. The BaseView
 * methods show one reused progress dialog and one reused toast, hide the keyboard, and read login
 * state from stored preferences. mContext is set only in onAttach, so isLogin needs an attached
 * fragment. onDestroyView dismisses any loading dialog and releases a ButterKnife binding that a
 * subclass handed over through setUnBinder.
 */
package com.pelrelix.studyabroad.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;

/*
  BaseFragment：Fragment基类通过实现（BaseView），与BaseActivity相同
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Set in onAttach, so subclasses can use it inside initAllMembersView.
     */
    protected Context mContext;
    /**
     * Created lazily by the first showLoading and reused after that; it is made non-cancelable, so
     * the back button cannot dismiss it while a request runs.
     */
    private ProgressDialog mProgressDialog;
    /**
     * A single toast is reused for every message, so a new message replaces the text of the
     * visible one instead of queuing behind it.
     */
    private Toast mToast;
    private Unbinder mUnBinder;//butterknife

    /**
     * Layout the base class inflates as this fragment's content view.
     */
    public abstract int getContentViewId();

    /**
     * Called from onCreateView with the inflated content view, before it is returned.
     */
    protected abstract void initAllMembersView(Bundle savedInstanceState, View view);

    /**
     * Subclasses that draw under the status bar size their spacer here.
     */
    protected void initStatusBar() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContentViewId(), container, false);
        initAllMembersView(savedInstanceState, view);
        return view;
    }

    /**
     * Subclasses pass in the Unbinder returned by their ButterKnife bind call, so onDestroyView
     * can release it.
     */
    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    public void showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setCancelable(false);
        }
        // Without this guard, a second showLoading call would call show on a dialog that is
        // already visible.
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        // A null message, or a fragment no longer attached to an activity, is ignored without
        // error.
        if (msg != null && getActivity() != null) {
            if (mToast == null) {
                mToast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
            } else {
                mToast.setText(msg);
            }
            mToast.show();
        }
    }

    @Override
    public void showToast(int resId) {
        // 0 is never a valid resource id, so it is treated as no message.
        if (resId != 0 && getActivity() != null) {
            showToast(getResources().getString(resId));
        }
    }

    @Override
    public void showErr() {
        showToast(R.string.network_err);
    }

    @Override
    public void hideKeyboard() {
        // getCurrentFocus returns null when no view has focus; there is then no window token, and
        // nothing is done.
        View view = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean isLogin() {
        // Logged in means the stored openid is neither null nor empty. mContext must already have
        // been set by onAttach, or this line throws.
        String openId = AppPreferencesHelper.getAppPreferencesHelper(mContext.getApplicationContext()).getOpenId();
        return openId != null && !openId.isEmpty();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so that a dialog shown by this fragment does not outlive its view.
        hideLoading();
        // setUnBinder may never have been called, so this null check is needed.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            // Cleared so that a second onDestroyView does not call unbind twice.
            mUnBinder = null;
        }
    }
}
