package com.pelrelix.studyabroad.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.pelrelix.studyabroad.application.MyAppApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Small static helpers shared by the screens: list/string conversion, the app's cache directory,
 * picked-file paths, video thumbnails and the WeChat install check.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Splits e.g. "a,b" into [a, b]. Empty pieces are dropped, and null or empty input gives an
     * empty list. The list is a mutable ArrayList, since callers add to it and pass it on.
     */
    public static List<String> StringToList(String s, String sep) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(s)) {
            return list;
        }
        for (String item : s.split(java.util.regex.Pattern.quote(sep))) {
            if (!item.trim().isEmpty()) {
                list.add(item.trim());
            }
        }
        return list;
    }

    /**
     * The inverse of StringToList: [a, b] with "," gives "a,b"; null or empty gives "".
     */
    public static String list2string(List<String> list, String sep) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return TextUtils.join(sep, list);
    }

    /**
     * The directory for camera pictures, crops and downloads: "files" under the external cache
     * directory, or under the internal cache directory when there is no external storage. It is
     * created if missing. The manifest's FileProvider paths must cover both cache roots.
     */
    public static String getCacheFilePath() {
        Context context = MyAppApplication.getContext();
        File root = context.getExternalCacheDir();
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, "files");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * Whether a note file URL is shown as an image: a case-insensitive substring test, not a
     * suffix check, so any URL containing ".jpg", ".png", ".jpeg" or ".gif" counts.
     */
    public static boolean isImageUrl(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.contains(".jpg") || lower.contains(".png") || lower.contains(".jpeg")
                || lower.contains(".gif");
    }

    /**
     * The last path segment of a URL without its query, e.g. "http://h/a/b.pdf?x=1" gives "b.pdf".
     */
    public static String getFileName(String url) {
        if (url == null) {
            return "";
        }
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * A readable file path for a picked content Uri: the MediaStore DATA column when it names an
     * existing file, else a copy of the content in the cache directory. Null when neither works.
     */
    public static String getFilePathFromContentUri(Uri uri, ContentResolver contentResolver) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    return path;
                }
            }
        } catch (Exception e) {
            AppLogger.d(e, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // No usable DATA column (newer Android, other providers): copy the content instead.
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri));
        File out = new File(getCacheFilePath(), "pick_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        InputStream in = null;
        OutputStream os = null;
        try {
            in = contentResolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            AppLogger.d(e, e.getMessage());
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Grabs a frame of a local or remote video on a background thread and sends it to the handler
     * as a message whose Bundle holds the Bitmap under "msg". kind follows MediaStore thumbnail
     * kinds: MICRO_KIND (3) gives 96x96, anything else (MINI_KIND, 1) at most 512 px. Nothing is
     * sent when no frame can be read.
     */
    public static void createVideoThumbnail(final String url, final int kind, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        retriever.setDataSource(url, new HashMap<String, String>());
                    } else {
                        retriever.setDataSource(url);
                    }
                    bitmap = retriever.getFrameAtTime();
                } catch (Exception e) {
                    AppLogger.d(e, e.getMessage());
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
                if (bitmap == null) {
                    return;
                }
                if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
                    bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
                } else {
                    int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
                    if (max > 512) {
                        float scale = 512f / max;
                        bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                                Math.round(bitmap.getHeight() * scale), true);
                    }
                }
                Message message = handler.obtainMessage();
                Bundle bundle = new Bundle();
                bundle.putParcelable("msg", bitmap);
                message.setData(bundle);
                handler.sendMessage(message);
            }
        }).start();
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Asks the WeChat API when it exists, else looks for the WeChat package.
     */
    public static boolean isWeChatAppInstalled(Context context) {
        if (MyAppApplication.mWxApi != null) {
            return MyAppApplication.mWxApi.isWXAppInstalled();
        }
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
