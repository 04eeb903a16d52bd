/*
 * Opens a just-finished download in the Android package install screen. onReceive stores the
 * context and DownloadManager in fields and looks up the finished download by the id carried in
 * the broadcast. It then passes that download's local location to openFile, which builds the view
 * intent. On Android N and later it reads the local URI column, and before N the local file name
 * column. openFile makes the same version split when it chooses between a content URI and a file
 * URI.
 */
package com.belsabex.android.main;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class DownloadReceiver extends BroadcastReceiver {
    private long downloadId;
    private Context context;
    private DownloadManager downloadManager;

    protected void openFile(String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File downloadFile = new File(path.replaceFirst("file://", ""));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".provider", so this call only succeeds if a
            // FileProvider with that authority is declared.
            Uri contentUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", downloadFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(downloadFile), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // -1 is the fallback when the broadcast carries no download id.
        downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            if (downloadManager != null) {
                DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
                Cursor cursor = downloadManager.query(query);
                cursor.moveToFirst();
                // Any failure while reading the row or starting the activity is only printed, and
                // the finally block closes the cursor either way.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        openFile(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                    } else {
                        openFile(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME)));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
