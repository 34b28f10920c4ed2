/*
 * Stand-in for Luban (top.zibin.luban, not served here): compresses one image on a worker thread
 * into the target directory (decoded with a power-of-two sample size so the long side stays near
 * 1280 px, turned upright by its EXIF orientation, saved as JPEG) and reports on the main thread.
 * Files the filter rejects or no larger than ignoreBy KB are returned as they are.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses one image off the main thread: launch calls onStart, runs compress on a new thread
 * and posts onSuccess or onError through a main-looper Handler. compress returns the source
 * unchanged when the filter rejects it or it is at most the ignore size (100 KB unless set).
 * Otherwise it decodes with the largest power-of-two sample that keeps the long side at least 1280
 * px (4000 px gives sample 2, so 2000 px). It then rotates by EXIF and writes a quality-60 JPEG to
 * the target or cache directory.
 */
public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private String mPath;
        private int mIgnoreKb = 100;
        private String mTargetDir;
        private CompressionPredicate mFilter;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder load(String path) {
            mPath = path;
            return this;
        }

        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            mTargetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate filter) {
            mFilter = filter;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (mListener != null) mListener.onStart();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File file = compress();
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) mListener.onSuccess(file);
                            }
                        });
                    } catch (final Throwable e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mListener != null) mListener.onError(e);
                            }
                        });
                    }
                }
            }, "luban").start();
        }

        private File compress() throws IOException {
            File source = new File(mPath);
            if (!source.exists()) throw new IOException("no such file: " + mPath);
            if ((mFilter != null && !mFilter.apply(mPath)) || source.length() <= mIgnoreKb * 1024L) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mPath, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("not an image: " + mPath);
            int longSide = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longSide / (options.inSampleSize * 2) >= 1280) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(mPath, options);
            if (bitmap == null) throw new IOException("cannot decode: " + mPath);
            int degrees = new ExifInterface(mPath).getRotationDegrees();
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            File dir = mTargetDir != null ? new File(mTargetDir) : mContext.getCacheDir();
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            } finally {
                os.close();
                bitmap.recycle();
            }
            return out;
        }
    }
}
