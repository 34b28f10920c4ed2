/*
 * onCreate checks login first; init then registers for EventBus, connects the chat kit, wires the
 * three tab views to onClick, and builds or reuses the tab fragments before showing home. Clicks
 * go through onClick to selectTab, a kicked-offline event tears down the session, and onDestroy
 * unregisters from EventBus.
 */
package com.pelrelix.studyabroad.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.base.BaseActivity;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.ui.home.HomeFragment;
import com.pelrelix.studyabroad.ui.login.account.AccountActivity;
import com.pelrelix.studyabroad.ui.mine.MineFragment;
import com.pelrelix.studyabroad.ui.talk.TalkFragment;
import com.pelrelix.studyabroad.utils.AppManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The launcher. Nobody logged in: it opens the login screen and closes. Otherwise it connects
 * the chat kit with the saved token and shows the home, talk and mine tabs; each tab fragment is
 * added once and switched by show/hide, so none of them builds its view twice.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Index i in TAGS, mFragments and mTabs refers to the same tab (0 home, 1 talk, 2 mine), so
     * the three must stay in the same order.
     */
    private static final String[] TAGS = {"home", "talk", "mine"};
    private final Fragment[] mFragments = new Fragment[3];
    private TextView[] mTabs;

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isLogin()) {
            AccountActivity.start(this);
            finish();
            // finish() does not end onCreate, so this return stops setContentView and init from
            // running for a user who is not logged in.
            return;
        }
        setContentView(R.layout.activity_main);
        initStatusBar();
        init();
    }

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        RongIM.connect(mAppPreferencesHelper.getRyToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        mTabs = new TextView[]{findViewById(R.id.tv_main_home), findViewById(R.id.tv_main_talk),
                findViewById(R.id.tv_main_mine)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // After the activity is recreated, the fragment manager restores the fragments added
            // earlier; looking them up by tag reuses them instead of adding a second copy that
            // would overlap the first.
            mFragments[i] = manager.findFragmentByTag(TAGS[i]);
            if (mFragments[i] == null) {
                mFragments[i] = i == 0 ? HomeFragment.newInstance()
                        : i == 1 ? TalkFragment.newInstance() : MineFragment.newInstance();
                transaction.add(R.id.fl_main_content, mFragments[i], TAGS[i]);
            }
        }
        // commitNow applies the adds immediately, so selectTab's show and hide act on fragments
        // that are already attached.
        transaction.commitNow();
        // Home is selected on every init, recreation included, so a previously chosen tab is not
        // kept.
        selectTab(0);
    }

    @Override
    protected void initStatusBar() {
        // Each tab sizes its own status-bar spacer.
    }

    /**
     * Shows the tab at index and hides the other two.
     */
    public void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // index must be 0 to 2; any other value hides all three fragments and selects no tab.
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
            // For example, selectTab(1) shows talk, hides home and mine, and leaves only
            // tv_main_talk selected.
            mTabs[i].setSelected(i == index);
        }
        transaction.commitNow();
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < mTabs.length; i++) {
            // Matches the clicked view by identity against the three tab views, so a click from
            // any other view selects nothing.
            if (mTabs[i] == view) {
                selectTab(i);
            }
        }
    }

    //EventBus部分
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBus(EventBusInfo info) {
        // Another device logged in to this account: log out here and go back to the login screen.
        if (EventBusInfo.TYPE_KICKED_OFFLINE_BY_OTHER_CLIENT.equals(info.getType())) {
            showToast(R.string.main_kicked_offline);
            // The saved login is cleared and the chat session logged out before every open
            // activity is finished, and only then does the login screen start.
            mAppPreferencesHelper.setLogOut();
            RongIM.getInstance().logout();
            AppManager.getAppManager().finishAllActivity();
            AccountActivity.start(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check covers the path where onCreate returned before init registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
