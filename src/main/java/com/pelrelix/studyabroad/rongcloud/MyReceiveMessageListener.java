/*
 * Handles messages delivered by the IM client and acts only on system-conversation messages. For
 * these it marks the push-unread value in preferences and posts a TYPE_RONGIM_RECEIVE_MESSAGE
 * event on EventBus. When the app is not in the foreground, it also shows a system notification
 * for text content. It returns true for system messages and false for all others, and reaches
 * every Android service through the application context from MyAppApplication.
 */
package com.pelrelix.studyabroad.rongcloud;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.pelrelix.studyabroad.R;
import com.pelrelix.studyabroad.application.MyAppApplication;
import com.pelrelix.studyabroad.data.EventBus.EventBusInfo;
import com.pelrelix.studyabroad.prefs.AppPreferencesHelper;
import com.pelrelix.studyabroad.ui.MainActivity;
import com.pelrelix.studyabroad.utils.AppUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MyReceiveMessageListener implements RongIMClient.OnReceiveMessageListener {

    /**
     * This id stays fixed, so each notify call replaces the earlier notification and this class
     * shows at most one at a time.
     */
    private final int pushId = 1;
    /**
     * Channel id and user-visible channel name, used on Android 8.0 and later; creating a channel
     * with an existing id does not add a second channel.
     */
    String id = "my_channel_01";
    String name = "新消息通知";

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onReceived(Message message, int i) {
        Log.e("test",message.toString());
        //单聊
        if(message.getConversationType().getName().equals(Conversation.ConversationType.PRIVATE.getName())){
            // not handled here
        }else if(message.getConversationType().getName().equals(Conversation.ConversationType.GROUP.getName())){
            //群组
        }else if(message.getConversationType().getName().equals(Conversation.ConversationType.SYSTEM.getName())){
            //系统会话
            AppPreferencesHelper.getAppPreferencesHelper(MyAppApplication.getContext()).setPushUnread(1);
            // The event is posted whether or not a notification follows, so in-app subscribers
            // hear of every system message.
            EventBus.getDefault().post(new EventBusInfo("TYPE_RONGIM_RECEIVE_MESSAGE"));
            //判断应用是在前台还是后台
            boolean isInBackground = isAppIsInBackground(MyAppApplication.getContext());
            // In the foreground the EventBus event is the only signal; a notification is raised
            // only when the app is in the background.
            if(isInBackground){
                //推送出来
                onNotification(message);
            }
            return true;
        }
        return false;
    }

    private void onNotification(Message message) {
        MessageContent msgContent = message.getContent();
        // Content other than TextMessage gets no notification, though onReceived has already set
        // the unread value and posted the event.
        if (msgContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage)msgContent;
            String title = MyAppApplication.getContext().getString(R.string.app_name);
            NotificationManager manager = (NotificationManager) MyAppApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(MyAppApplication.getContext());
            // Tapping the notification starts MainActivity. The request code taken from
            // uptimeMillis, cast to int, gives each PendingIntent its own identity.
            PendingIntent contentIntent = PendingIntent.getActivity(
                    MyAppApplication.getContext(), (int) SystemClock.uptimeMillis(), new Intent(MyAppApplication.getContext(), MainActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT);
            int importance = 0;
            // From Android 8.0 the channel has to exist and the builder has to carry its id, or
            // the system does not show the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                importance = NotificationManager.IMPORTANCE_HIGH; //Set the importance level
                NotificationChannel mChannel = new NotificationChannel(id, name, importance);
                manager.createNotificationChannel(mChannel);
                builder.setContentTitle(title)  //标题
                        .setContentText(textMessage.getContent())
                        .setContentIntent(contentIntent)
                        .setTicker(textMessage.getContent()) //第一次提示消息的时候显示在通知栏上
                        .setWhen(System.currentTimeMillis()) //决定通知的顺序
                        .setDefaults(-1) //设置默认的提示音，震动，灯光
                        .setCategory(Notification.CATEGORY_MESSAGE)  //设置通知类别
                        .setPriority(Notification.PRIORITY_HIGH)  //设置通知优先级，8.0以上不识别
                        .setLargeIcon(AppUtils.drawableToBitmap(MyAppApplication.getContext().getResources().getDrawable(R.mipmap.ic_logo)))
                        .setAutoCancel(false)
                        .setChannelId(id)
                        .setSmallIcon(R.mipmap.ic_logo);
            } else {
                // Same content without a channel id; on these versions the priority call, not a
                // channel, sets how prominent the notification is.
                builder.setContentTitle(title)  //标题
                        .setContentText(textMessage.getContent())
                        .setContentIntent(contentIntent)
                        .setTicker(textMessage.getContent()) //第一次提示消息的时候显示在通知栏上
                        .setWhen(System.currentTimeMillis()) //决定通知的顺序
                        .setDefaults(-1) //设置默认的提示音，震动，灯光
                        .setCategory(Notification.CATEGORY_MESSAGE)  //设置通知类别
                        .setPriority(Notification.PRIORITY_HIGH)  //设置通知优先级，8.0以上不识别
                        .setLargeIcon(AppUtils.drawableToBitmap(MyAppApplication.getContext().getResources().getDrawable(R.mipmap.ic_logo)))
                        .setAutoCancel(false)
                        .setSmallIcon(R.mipmap.ic_logo);
            }
            Notification notification = builder.build();
            manager.notify(pushId, notification);
        }
    }

    /**
     * 知道应用是否在前台还是后台
     */
    private boolean isAppIsInBackground(Context context) {
        // Starts as background; only a positive package match below changes it to foreground.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From API 21, getRunningTasks no longer reports other apps' tasks, so the running-process
        // list is checked instead.
        if (Build.VERSION.SDK_INT > 20) {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                // The app counts as foreground when any process at IMPORTANCE_FOREGROUND lists
                // this package in its pkgList.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            // On older versions, only the most recent task is fetched, and its top activity's
            // package is compared with this app's.
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            ComponentName componentName = taskInfo.get(0).topActivity;
            if (componentName.getPackageName().equals(context.getPackageName())) {
                isInBackground = false;
            }
        }
        return isInBackground;
    }
}
