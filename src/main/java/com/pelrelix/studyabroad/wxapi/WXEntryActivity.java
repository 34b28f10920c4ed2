package com.pelrelix.studyabroad.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelrelix.studyabroad.application.MyAppApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat SDK callback screen (the SDK starts <package>.wxapi.WXEntryActivity by name). It has no
 * layout: it hands the intent to the SDK, passes a granted sign-in on, and closes. A granted
 * SendAuth.Resp is posted on the default EventBus, where the login screen and the profile editor
 * read its code; cancelled or denied answers and share results are dropped.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // An intent the SDK does not recognise calls neither onReq nor onResp, so the screen
        // closes here as well.
        if (!MyAppApplication.mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(baseResp);
        }
        finish();
    }
}
