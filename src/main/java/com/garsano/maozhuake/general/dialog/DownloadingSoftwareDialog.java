/*
 * Shows download progress for a software package. The caller sets the URL and an optional success
 * callback, then calls show(), which hands the inner mDownloadCallBack to
 * DownloadingSoftwareUtils. That callback writes the downloaded size and percent into the bar and
 * the title. On success it calls openDownloadSoftware, closes the dialog and runs the caller's
 * callback. On failure it shows a toast and, 500 ms later, either exits the process when the
 * forced-update flag is 1 or closes the dialog.
 */
package com.garsano.maozhuake.general.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.garsano.maozhuake.R;
import com.garsano.maozhuake.general.util.DownloadingSoftwareUtils;
import com.garsano.maozhuake.general.util.ToastUtil;

/***********
 * 下载软件对话框  (包含DownloadingSoftwareUtils)
 */
public class DownloadingSoftwareDialog extends ProgressBarDialog {
    /**
     * 软件下载Url
     */
    String mSoftwareUrl = null;

    /**
     * Set only by the three-argument setDownloadUrl; the two-argument overload leaves whatever
     * value was there before.
     */
    String fileName = null;

    /**
     * 必须更新 1代表必须更新
     */
    private int isMustUpdate;

    /**
     * 上下文对象
     */
    private Context mContext;

    /**
     * Kept so onDownloading can rebuild the title with a percentage; without it each update would
     * lose the base text.
     */
    private String title;

    /**
     * 下载完毕后台回调
     */
    public interface DownloadSuccessCallBack {
        void onSuccess();
    }

    /**
     * May stay null; onDownloadSuccess checks for null before calling it.
     */
    DownloadSuccessCallBack downSucessBack;

    public DownloadingSoftwareDialog(Activity context, String title) {
        super(context);
        mContext = context;
        this.title = title;
        setTitle(title);
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; the title comes from
     * the version_update_wait string resource.
     */
    public DownloadingSoftwareDialog(Context context) {
        super((Activity)context);
        mContext = context;
        this.title = context.getResources().getString(R.string.version_update_wait);
        setTitle(title);
    }


    /**
     * Must be called before show(), since show() reads mSoftwareUrl at once and closes the dialog
     * when it is null or empty.
     */
    public void setDownloadUrl(String aSoftwareUrl,String fileName,DownloadSuccessCallBack downSucessBack) {
        mSoftwareUrl = aSoftwareUrl;
        this.fileName = fileName;
        this.downSucessBack = downSucessBack;
    }

    
    public void setDownloadUrl(String aSoftwareUrl,DownloadSuccessCallBack downSucessBack) {
        mSoftwareUrl = aSoftwareUrl;
        this.downSucessBack = downSucessBack;
    }
    

    /**
     * 软件安装程序下载回调
     */
    DownloadingSoftwareUtils.DownloadCallBack mDownloadCallBack = new DownloadingSoftwareUtils.DownloadCallBack() {
        @Override
        public void onDownloadStart() {
            // 下载开始
            setInfo(mContext.getResources().getString(R.string.version_update_wait), 0);
        }
        
        // With title "T" and percent 42 the title becomes "T(42%)", rebuilt from the stored base
        // each time so percentages never pile up.
        @Override
        public void onDownloading(int percent, String downloadedSize) {
            setInfo(downloadedSize, percent);
            setTitle(title+"("+percent+"%)");
        }

        @Override
        public void onDownloadSuccess() {
            // The dialog is cancelled before the caller's callback runs, so that callback sees the
            // dialog already closed.
            DownloadingSoftwareUtils.getInstance().openDownloadSoftware(mContext);
            DownloadingSoftwareDialog.this.cancel();
            if (downSucessBack != null) {
                downSucessBack.onSuccess();
            }
        }

        @Override
        public void onDownloadFailed() {
            // new Handler() binds to the Looper of the thread running this callback, so
            // onDownloadFailed must run on a thread that has one.
            ToastUtil.toastShow(mContext, R.string.version_update_error);
            // 500毫秒之后关闭等待对话框，必须更新时退出程序
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isMustUpdate starts at 0, so unless isMustUpdate(1) was called, a failure
                    // only closes the dialog.
                    if(isMustUpdate == 1){
                        System.exit(0);
                    }else{
                        DownloadingSoftwareDialog.this.cancel();
                    }
                }
            }, 500);

        }

		@Override
		public void ondownstop() {
			ToastUtil.toastShow(mContext, R.string.version_update_concel);
			DownloadingSoftwareDialog.this.cancel();			
		}
    };

    @Override
    public void show() {
        super.show();
        // An empty or null URL never reaches the downloader; the dialog opens and closes again at
        // once with a toast.
        if (mSoftwareUrl != null && mSoftwareUrl.length() > 0) {
            DownloadingSoftwareUtils.getInstance().startDownload(mSoftwareUrl, mDownloadCallBack);
        } else {
            ToastUtil.toastShow(mContext, R.string.version_update_no_url);
            cancel();
        }
    }

    /**
     * 停止下载
     */
    public void stopDownload() {
        DownloadingSoftwareUtils.getInstance().stopDownload();
    }

    /**
     * Only the value 1 counts as forced; any other number is treated as optional during failure
     * handling.
     */
    public void isMustUpdate(int isForcedUpgrade) {
        this.isMustUpdate = isForcedUpgrade;
    }
}
