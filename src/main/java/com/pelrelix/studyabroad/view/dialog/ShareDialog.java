package com.pelrelix.studyabroad.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.application.MyAppApplication;
import com.pelrelix.studyabroad.data.share.ShareInfo;
import com.pelrelix.studyabroad.utils.AppUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Bottom sheet that shares a web page (ShareInfo url, title, description) to WeChat, either to a
 * chat (friends) or to moments, with the app logo as thumbnail. Without WeChat installed it only
 * shows a toast. Any choice closes the sheet.
 */
public class ShareDialog extends Dialog {
    private final ShareInfo mShareInfo;

    public ShareDialog(Context context, ShareInfo shareInfo) {
        super(context);
        mShareInfo = shareInfo;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
        findViewById(R.id.tv_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneSession);
            }
        });
        findViewById(R.id.tv_share_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        findViewById(R.id.tv_share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Called from the host activity's onActivityResult. WeChat reports the share outcome to the
     * app's WXEntryActivity, not through activity results, so there is nothing to handle here.
     */
    public void onSetResult(int requestCode, int resultCode, Intent data) {
    }

    private void share(int scene) {
        dismiss();
        if (MyAppApplication.mWxApi == null || !AppUtils.isWeChatAppInstalled(getContext())) {
            Toast.makeText(getContext(), R.string.share_no_wechat, Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mShareInfo.getUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = mShareInfo.getTitle();
        message.description = mShareInfo.getDescription();
        Bitmap logo = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.ic_logo);
        if (logo != null) {
            // WeChat refuses thumbnails over 32 KB, so the logo is scaled down first.
            message.setThumbImage(Bitmap.createScaledBitmap(logo, 100, 100, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        MyAppApplication.mWxApi.sendReq(req);
    }
}
