/*
 * Singleton that downloads an APK on a new background thread and posts every callback to the main
 * thread through one Handler. startDownload clears the stop flag, streams the reply into
 * maozhuake.apk in the cache directory, and after the start callback ends with success, failure or
 * stop. stopDownload only sets the volatile flag that the copy loop checks. openDownloadSoftware
 * installs the file recorded on success.
 */
package com.garsano.maozhuake.general.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.garsano.maozhuake.MZKApplaciton;
import com.garsano.maozhuake.general.helper.log.AppLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/***********
 * 安装包下载：在子线程用HttpURLConnection下载到应用缓存目录，进度等通过DownloadCallBack在主线程回调
 */
public class DownloadingSoftwareUtils {

    private static final String TAG = "DownloadingSoftware";

    private static final String APK_NAME = "maozhuake.apk";

    /**
     * 下载回调（主线程）
     */
    public interface DownloadCallBack {
        void onDownloadStart();

        /**
         * @param percent        已下载百分比 0-100
         * @param downloadedSize 已下载/总大小，如 1.20MB/5.00MB
         */
        void onDownloading(int percent, String downloadedSize);

        void onDownloadSuccess();

        void onDownloadFailed();

        /**
         * 调用stopDownload后下载已停止
         */
        void ondownstop();
    }

    private static DownloadingSoftwareUtils mInstance;

    /**
     * Bound to the main looper, so callbacks run on the UI thread no matter which thread posts
     * them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * volatile because stopDownload writes the flag on the caller's thread while the download
     * thread reads it.
     */
    private volatile boolean mStop;

    /**
     * 下载完成的安装包
     */
    private File mFile;

    public static synchronized DownloadingSoftwareUtils getInstance() {
        if (mInstance == null) {
            mInstance = new DownloadingSoftwareUtils();
        }
        return mInstance;
    }

    /**
     * 开始下载
     */
    public void startDownload(final String url, final DownloadCallBack callBack) {
        // Reset before the thread starts, so a stop requested during an earlier download does not
        // cancel this one.
        mStop = false;
        // The file name never changes, and FileOutputStream truncates it, so each download
        // overwrites the previous APK.
        final File file = new File(MZKApplaciton.getInstance().getCacheDir(), APK_NAME);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Posted like every other callback, so it runs on the main thread ahead of any
                // progress callback.
                post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onDownloadStart();
                    }
                });
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    // Any status other than 200 becomes an IOException, so it follows the same
                    // failure path.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    // getContentLength returns -1 when the server sends no length; total is then
                    // treated as unknown below.
                    final long total = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    long done = 0;
                    int lastPercent = -1;
                    try {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            // Checked after each read and before the write, so the data already
                            // read when a stop arrives is not written. A blocked read can still
                            // wait up to the 10 s read timeout.
                            if (mStop) {
                                break;
                            }
                            out.write(buf, 0, n);
                            done += n;
                            // For example, 3,000,000 of 5,000,000 bytes gives 300,000,000 /
                            // 5,000,000 = 60. done is a long, so done * 100 does not overflow.
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // A callback is posted only when the whole percent changes, giving
                            // about 101 callbacks instead of one per 8 KB buffer. With an unknown
                            // length the percent stays 0, so only the first buffer posts.
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                final String size = FileUtils.formatSize(done)
                                        + (total > 0 ? "/" + FileUtils.formatSize(total) : "");
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callBack.onDownloading(percent, size);
                                    }
                                });
                            }
                        }
                    } finally {
                        // Both streams are closed in finally, so they are released on a stop or
                        // when a read or write throws, before the outer catch runs.
                        out.close();
                        in.close();
                    }
                    // A stop leaves a partial file, so it is deleted and mFile keeps its previous
                    // value.
                    if (mStop) {
                        file.delete();
                        post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.ondownstop();
                            }
                        });
                        return;
                    }
                    // Set only when the copy finishes without a stop.
                    mFile = file;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onDownloadSuccess();
                        }
                    });
                } catch (IOException e) {
                    AppLog.redLog(TAG, url + " 下载失败 " + e);
                    // The partial file is removed on any I/O failure, including the status check
                    // above.
                    file.delete();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onDownloadFailed();
                        }
                    });
                } finally {
                    // Runs on every path, including the early return after a stop.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 停止下载，下载线程随后回调ondownstop
     */
    public void stopDownload() {
        mStop = true;
    }

    /**
     * 打开下载好的安装包进行安装
     */
    public void openDownloadSoftware(Context context) {
        // Does nothing when no download has finished or the file has since been deleted.
        if (mFile == null || !mFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void post(Runnable r) {
        mHandler.post(r);
    }
}
