package com.pelrelix.studyabroad.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.pelrelix.studyabroad.application.MyAppApplication;

import java.io.File;
import java.util.Locale;

/**
 * Builds the intent that opens a downloaded file in another app, with the MIME type taken from
 * the file's extension. On Android 7+ the file is shared through the app's FileProvider (it lives
 * in AppUtils.getCacheFilePath()); a path outside the provider falls back to a file Uri, which
 * BaseActivity's relaxed VM policy tolerates.
 */
public final class OpenFileUtil {

    private OpenFileUtil() {
    }

    public static Intent openFile(String filePath) {
        File file = new File(filePath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                uri = FileProvider.getUriForFile(MyAppApplication.getContext(), "com.pelrelix.studyabroad.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                AppLogger.d(e, e.getMessage());
            }
        }
        intent.setDataAndType(uri, getMimeType(file.getName()));
        return intent;
    }

    private static String getMimeType(String name) {
        int dot = name.lastIndexOf('.');
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        switch (ext) {
            case "pdf":
                return "application/pdf";
            case "doc":
            case "docx":
                return "application/msword";
            case "ppt":
            case "pptx":
                return "application/vnd.ms-powerpoint";
            case "xls":
            case "xlsx":
                return "application/vnd.ms-excel";
            case "txt":
                return "text/plain";
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return "image/*";
            case "mp4":
            case "3gp":
            case "mov":
                return "video/*";
            case "mp3":
            case "wav":
            case "amr":
                return "audio/*";
            default:
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                return type == null ? "*/*" : type;
        }
    }
}
