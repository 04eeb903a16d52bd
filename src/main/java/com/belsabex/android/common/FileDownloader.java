/*
 * Downloads one URL into a local file on a background AsyncTask and reports percentages and a
 * final success flag to a DownloadListener2. start builds a fresh DownloadTask on each call, gives
 * it the target file and executes it with the URL, while cancel acts only on the latest task and
 * only while it is running. The task deletes any existing file first, streams the response in 1 KB
 * chunks and closes both streams whatever happens.
 */
package com.belsabex.android.common;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloader {


    private DownloadTask task;
    private DownloadListener2 listener;
    private File file;
    private String url;
    /**
     * Both callbacks are called from the task's onProgressUpdate and onPostExecute, so they run on
     * the main thread.
     */
    public interface DownloadListener2 {
        void onProgress(Integer progress);

        void onFinished(boolean success);
    }

    public FileDownloader(String url, File file, Context context, DownloadListener2 listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    /**
     * After a cancel, AsyncTask calls onCancelled instead of onPostExecute, so onFinished is not
     * delivered for that download.
     */
    public void cancel() {
        if (task != null && task.getStatus() == AsyncTask.Status.RUNNING) {
            task.cancel(true);
        }
    }

    public void start() {
        task = new DownloadTask();
        task.setFile(file);
        task.execute(url);
    }


    public class DownloadTask extends AsyncTask<String, Integer, Boolean> {
        private File file;

        @Override
        protected Boolean doInBackground(String... downloadUrl) {
            if (downloadUrl != null && downloadUrl.length > 0) {
                String url = downloadUrl[0];
                try {
                    URLConnection connection = new URL(url).openConnection();
                    InputStream is = connection.getInputStream();
                    OutputStream fos = null;
                    try {
                    // This is -1 when the server sends no length, and progress is then never
                    // published.
                    int contentLength = connection.getContentLength();

                    if (file.exists()) {
                        // If the old file cannot be removed the download stops with false before
                        // anything is written; the finally block still closes the input.
                        if (!file.delete()) {
                            return false;
                        }
                    }

                    int len;
                    byte[] buffer = new byte[1024];
                    int currentProgress = 0;
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buffer)) != -1) {
                        // A cancelled loop stops writing but still reaches return true, leaving a
                        // partial file.
                        if (isCancelled()) break;
                        fos.write(buffer, 0, len);
                        currentProgress += len;
                        if (contentLength > 0) {
                            // Multiplying by 100L keeps the product in long range. For example,
                            // 512 bytes of 2048 gives 51200 / 2048 = 25.
                            publishProgress((int) (currentProgress * 100L / contentLength));
                        }
                    }
                    } finally {
                        // The nested finally closes the output stream even if closing the input
                        // throws.
                        try {
                            is.close();
                        } finally {
                            if (fos != null) fos.close();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
            return false;
        }


        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            listener.onFinished(success);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

            if (values != null && values.length > 0) {
                listener.onProgress(values[0]);
            }
        }

        public void setFile(File file) {
            this.file = file;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }
    }
}
