/*
 * Runs an in-app update. updateVersion stores the version code, APK URL, notes and mandatory flag,
 * then shows UpdateVersionDialog. The dialog's confirm callback asks for storage permission and
 * then queues the APK with the system DownloadManager. A receiver registered at enqueue time
 * checks the status of the stored downloadId, unregisters itself on success or failure, and passes
 * the finished file to AndPermission's installer. isDownloading blocks a second update request
 * until success or downloadFailed clears it. The context must be an AppCompatActivity, because the
 * dialogs cast it.
 */
package com.telvefen.user.ui.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.telvefen.user.ui.widget.UpdateVersionDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.io.File;

public class UpdateVersionUtil {
    /**
     * Request code passed when the denied-permission prompt opens the app settings screen.
     */
    public static final int REQUEST_SETTING_PERMISSION = 1111;
    private String code;
    private String apkUrl;
    private String content;
    private boolean isMandatory;

    private Context mContext;
    private UpdateVersionDialog mUpdateVersionDialog;

    private boolean isDownloading;
    private String fileName;
    private DownloadManager mDownloadManager;
    /**
     * Id returned by enqueue. The receiver queries by this id instead of reading the id carried in
     * the broadcast.
     */
    private long downloadId;

    public UpdateVersionUtil(Context context) {
        this.mContext = context;
    }

    //更新版本
    public void updateVersion(String code, String apkUrl, String content, boolean isMandatory) {
        // A repeat request during a download only shows a toast, so the stored URL and version are
        // not replaced.
        if (isDownloading) {
            ToastUtils.showShort("更新下载中...");
            return;
        }
        this.code = code;
        this.apkUrl = apkUrl;
        this.content = content;
        this.isMandatory = isMandatory;

        showNoticeDialog();
    }

    private void showNoticeDialog() {
        // Dismisses any earlier dialog so that only one update prompt is shown.
        if (mUpdateVersionDialog != null)
            mUpdateVersionDialog.dismiss();

        // The confirm callback starts the permission and download flow and returns the mandatory
        // flag to the dialog.
        mUpdateVersionDialog = new UpdateVersionDialog((AppCompatActivity) mContext, code, content, isMandatory, () -> {
            showDownloadDialog();
            return isMandatory;
        });
        mUpdateVersionDialog.show();
    }

    private void showDownloadDialog() {
        //申请读写SD卡权限
        AndPermission.with(mContext).runtime().permission(Permission.Group.STORAGE).onGranted(permissions -> downloadApk()).onDenied(permissions -> {
            // Only a permanent denial leads to the prompt to open settings; an ordinary denial
            // does nothing.
            if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                MessageDialog.show((AppCompatActivity) mContext, "温馨提示", "存储权限已关闭，请前往设置界面打开权限", "前往", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
                    AndPermission.with(mContext).runtime().setting().start(REQUEST_SETTING_PERMISSION);
                    return false;
                });
            }
        }).start();
    }

    private void downloadApk() {
        // An empty or null URL goes straight to the failure path, which dismisses the dialog and
        // shows a toast.
        if (TextUtils.isEmpty(apkUrl)) {
            downloadFailed();
            return;
        }
        try {
            mDownloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(apkUrl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            //漫游时不允许下载
            request.setAllowedOverRoaming(false);
            // Name made from package name, version code with dots removed, and the current time.
            // Example: package com.a.b, code 1.2.3 gives com.a.b123<millis>.apk. A null code
            // throws here and ends in downloadFailed.
            fileName = AppUtils.getAppPackageName() + code.replaceAll("\\.", "") + System.currentTimeMillis() + ".apk";
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            //设置允许使用的网络类型，这里是移动网络和wifi都可以
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
            //设置下载文件的mimetype
            request.setMimeType("application/vnd.android.package-archive");
            //设置下载的时候，是否弹出通知栏提示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

            request.setDescription("正在下载中...");
            //设置下载的时候，是否在下载过程中显示该次下载
            request.setVisibleInDownloadsUi(true);
            downloadId = mDownloadManager.enqueue(request);
            //注册广播，下载完成之后进行安装
            mContext.registerReceiver(mReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            ToastUtils.showLong("开始下载，下拉通知栏可查看下载进度");
            // Set only after enqueue and receiver registration have both succeeded.
            isDownloading = true;
        } catch (Exception e) {
            downloadFailed();
            e.printStackTrace();
        }
    }

    /**
     * Clears the in-progress flag, so a new updateVersion call can start again.
     */
    private void downloadFailed() {
        isDownloading = false;
        if (mUpdateVersionDialog != null)
            mUpdateVersionDialog.dismiss();
        ToastUtils.showShort("下载失败");
    }


    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //检查下载状态
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId); //筛选下载任务，传入任务ID，可变参数
            Cursor c = mDownloadManager.query(query);
            // A cursor with no row for this id leaves everything as it is, including the
            // registration.
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        // On success the flag is cleared and the receiver is removed before the
                        // install starts.
                        isDownloading = false;
                        mContext.unregisterReceiver(this);
                        installAPK();
                        break;
                    case DownloadManager.STATUS_FAILED:
                        mContext.unregisterReceiver(this);
                        downloadFailed();
                        break;
                }
            }
            c.close();
        }
    };

    private void installAPK() {
        try {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Must build the same path given to setDestinationInExternalPublicDir, so the stored
            // fileName points at the downloaded APK.
            File appFile = new File(folder, fileName);
            AndPermission.with(mContext).install().file(appFile).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
