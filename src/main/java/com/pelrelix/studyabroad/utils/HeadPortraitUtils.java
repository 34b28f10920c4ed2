/*
 * Lets the user choose between the camera and the album for one picture, then starts the chosen
 * source so its result returns by request code. Both public overloads lead to one private method
 * that gets the host activity and a fragment, which is null when an activity calls it. A tap on a
 * sheet row first asks for the runtime permission it needs. Only after the permission is granted
 * does it open the camera or the Matisse picker, and a denial does nothing. The fragment, when
 * there is one, is the target for every start so that its own onActivityResult gets the picture.
 */
package com.pelrelix.studyabroad.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.List;

/**
 * The "take a photo / pick from the album" sheet for a fragment or an activity, as
 * BasicInfoActivity has it for itself. Results come back to the caller's onActivityResult: request
 * code 1 from the album (read with Matisse.obtainResult), request code 2 from the camera (the
 * picture is in tempFile).
 */
public final class HeadPortraitUtils {
    public static final int ALBUM_REQUEST_CODE = 1;
    public static final int CAMERA_REQUEST_CODE = 2;

    private HeadPortraitUtils() {
    }

    /**
     * The fragment must be attached, because its activity hosts the dialog and the permission
     * request.
     */
    public static void showAvatarOptions(Fragment fragment, String title, File tempFile) {
        showAvatarOptions(fragment.getActivity(), fragment, title, tempFile);
    }

    public static void showAvatarOptions(Activity activity, String title, File tempFile) {
        showAvatarOptions(activity, null, title, tempFile);
    }

    /**
     * The results go to fragment when one is given, else to activity.
     */
    private static void showAvatarOptions(final Activity activity, final Fragment fragment, String title, final File tempFile) {
        // Position 0 opens the camera and position 1 the album.
        String[] avaterStrings = {"拍照", "从相册选取"};

        // The sheet is built on the activity in both cases, even when the results go to a
        // fragment.
        final ActionSheetDialog dialog = new ActionSheetDialog(activity, avaterStrings, null);
        dialog.title(title).isTitleShow(true).itemTextSize(16F).itemTextColor(Color.parseColor("#333333"))
                .cancelTextSize(16F).cancelText(Color.parseColor("#999999"));
        dialog.show();
        // The listener is set after show; this still works because the first click can only come
        // after the sheet is on screen.
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The camera needs only the camera permission, since the picture is
                        // written to tempFile through the Uri passed in the intent.
                        AndPermission.with(activity)
                                .runtime()
                                .permission(Permission.Group.CAMERA)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        getPicFromCamera(activity, fragment, tempFile);
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {

                                    }
                                })
                                .start();
                        // The sheet closes at once and does not wait for the permission answer, so
                        // a denial simply leaves the user on the calling screen.
                        dialog.dismiss();
                        break;
                    case 1:
                        // The album needs storage permission. maxSelectable(1) keeps
                        // Matisse.obtainResult to one Uri, and the picker is started from the
                        // fragment when there is one.
                        AndPermission.with(activity)
                                .runtime()
                                .permission(Permission.Group.STORAGE)
                                .onGranted(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {
                                        (fragment != null ? Matisse.from(fragment) : Matisse.from(activity))
                                                .choose(MimeType.ofImage())
                                                .countable(true)
                                                .maxSelectable(1)
                                                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                                .thumbnailScale(0.85f)
                                                .imageEngine(new MyGlideEngine())
                                                .forResult(ALBUM_REQUEST_CODE);
                                    }
                                })
                                .onDenied(new Action<List<String>>() {
                                    @Override
                                    public void onAction(List<String> data) {

                                    }
                                })
                                .start();
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    private static void getPicFromCamera(Activity activity, Fragment fragment, File tempFile) {
        // A fragment that was closed while the permission was asked has nothing to return to.
        if (fragment != null && !fragment.isAdded()) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The write grant lets the camera app save into the content Uri, which it could not do
        // otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority must match the FileProvider declared in the manifest, and tempFile
            // must lie under that provider's configured paths, or getUriForFile throws.
            Uri contentUri = FileProvider.getUriForFile(activity, "com.pelrelix.studyabroad.fileprovider", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {//否则使用Uri.fromFile(file)方法获取Uri
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        // Starting from the fragment sends CAMERA_REQUEST_CODE back to the fragment's
        // onActivityResult rather than the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } else {
            activity.startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }
}
