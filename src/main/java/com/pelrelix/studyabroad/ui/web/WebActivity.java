package com.pelrelix.studyabroad.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.utils.ScreenUtils;
import com.pelrelix.studyabroad.view.TitleBarView;

/**
 * 网页: shows one URL in a WebView. Links open inside the screen, the page title is shown in the
 * title bar, and back steps through the page history before closing the screen.
 */
public class WebActivity extends BaseActivity {
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    @BindView(R.id.tb_title)
    TitleBarView mTbTitle;
    @BindView(R.id.pb_web)
    ProgressBar mPbWeb;
    @BindView(R.id.wv_web)
    WebView mWvWeb;

    /**
     * A null or empty url opens an empty page.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setUnBinder(ButterKnife.bind(this));
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        mTbTitle.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {

            }
        });
        WebSettings settings = mWvWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Returning false keeps every navigation inside this WebView instead of a browser.
        mWvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mWvWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mPbWeb.setProgress(newProgress);
                mPbWeb.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTbTitle.setTitle(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url == null || url.isEmpty()) {
            mPbWeb.setVisibility(View.GONE);
        } else {
            mWvWeb.loadUrl(url);
        }
    }

    @Override
    protected void initStatusBar() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusBarHeight(this));
        mViewStatusBar.setLayoutParams(lp);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page first; only the first page closes the screen.
        if (mWvWeb.canGoBack()) {
            mWvWeb.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is taken out of its parent and destroyed so it stops loading and frees its
        // resources; ButterKnife's unbind in super.onDestroy then clears the fields.
        ((ViewGroup) mWvWeb.getParent()).removeView(mWvWeb);
        mWvWeb.destroy();
        super.onDestroy();
    }
}
