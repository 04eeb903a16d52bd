/*
 * Downloads one URL into a temp-directory file named after the URL's last path segment, running
 * the copy on a private thread pool and posting progress and failure through a handler. start and
 * cancel set the volatile downloading flag the copy loop checks; once the file exists, a later
 * start seeks to its length and requests the rest with a Range header. transfer is synchronized,
 * so two runs never write the file at once.
 */
package download;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private File targetFile;
    private long downloadedBytes;
    private String url;
    private Handler handler;
    private ProgressListener listener;
    private String fileName;
    private volatile boolean downloading = false;
    private DownloadThread downloadThread;
    private File saveDir;
    private RandomAccessFile randomFile;
    private long totalBytes = 0;
    private final ThreadPoolExecutor executor;


    public FileDownloader(String url, ProgressListener listener, Context context) {
        this.url = url;
        this.listener = listener;
        // The no-argument Handler binds to the constructing thread's Looper, so listener callbacks
        // run on that thread, which must have one.
        handler = new Handler();
        // Takes everything after the last slash: a URL ending in /docs/a.pdf saves as a.pdf.
        fileName = url.substring(url.lastIndexOf("/") + 1);
        saveDir = FileDirs.getTempDir(context);
        // At most five threads with a 50 s keep-alive; core timeout lets idle threads end, so an
        // unused downloader holds none.
        executor = new ThreadPoolExecutor(5, 5, 50L,
                TimeUnit.SECONDS, new ArrayBlockingQueue<>(3000));
        executor.allowCoreThreadTimeOut(true);
    }

    private synchronized void transfer() {
        Response response = null;
        try {
            if (targetFile == null) {
                targetFile = new File(saveDir, fileName);
                // Mode rwd writes content through to the device on each write; an existing file of
                // that name is opened without truncation and written from offset 0.
                randomFile = new RandomAccessFile(targetFile, "rwd");
            } else {
                // 断点续传：从已写入的长度继续
                downloadedBytes = targetFile.length();
                if (randomFile == null) {
                    randomFile = new RandomAccessFile(targetFile, "rwd");
                }
                randomFile.seek(downloadedBytes);
            }
            // fetchLength issues its own separate GET; OkHttp reports -1 when the length is
            // unknown.
            totalBytes = fetchLength(url);
            // A file already at full length ends the run with neither a progress nor a failure
            // callback.
            if (downloadedBytes == totalBytes) {
                return;
            }
            OkHttpClient client = new OkHttpClient.Builder().protocols(Collections.singletonList(Protocol.HTTP_1_1)).build();
            response = client.newCall(new Request.Builder().url(url).addHeader("Range", "bytes=" + downloadedBytes + "-" + totalBytes).build()).execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            int length;
            InputStream inputStream = response.body().byteStream();
            byte[] buf = new byte[1024];
            long last = System.currentTimeMillis();
            boolean endReported = false;
            // The flag is checked after each read, so a cancel drops the chunk just read instead
            // of writing it, keeping the file length equal to downloadedBytes for the resume.
            while ((length = inputStream.read(buf)) != -1 && downloading) {
                randomFile.write(buf, 0, length);
                downloadedBytes += length;
                // At most one post per second: 500,000 of 2,000,000 bytes gives 0.25 and reports
                // 25.
                if (System.currentTimeMillis() - last > 1000) {
                    last = System.currentTimeMillis();
                    endReported = downloadedBytes == totalBytes;
                    double progress = ((double) downloadedBytes) / (totalBytes * 1.0);
                    DecimalFormat df0 = new DecimalFormat("#0.00");
                    df0.format(progress * 100);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress((int) (progress * 100), downloadedBytes, totalBytes);
                        }
                    });
                }
            }

            response.close();
            // Reports come at most once a second, so the end is reported here unless the last one was it.
            if (downloadedBytes == totalBytes && !endReported) {
                handler.post(() -> listener.onProgress(100, downloadedBytes, totalBytes));
            }

        } catch (Exception e) {
            String message = e.getMessage();
            // A cancelled download ends quietly, as its caller starts it again.
            if (downloading) {
                handler.post(() -> listener.onFailed(message));
            }
        } finally {
            if (response != null) {
                response.close();
            }
            if (randomFile != null) {
                try {
                    randomFile.close();
                } catch (IOException ignored) {
                }
                // Clearing randomFile makes the next run reopen the file before seeking.
                randomFile = null;
            }
        }
    }

    /**
     * Builds a new HTTP/1.1-only client per call and reads only the body's length, closing the
     * response without reading the body.
     */
    public long fetchLength(String url) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder().protocols(Collections.singletonList(Protocol.HTTP_1_1)).build();
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        long length = response.body().contentLength();
        response.close();
        return length;
    }

    public void start() {

        if (downloadThread == null) {
            downloadThread = new DownloadThread();
            downloading = true;
            executor.execute(downloadThread);
        }
    }

    public void cancel() {
        if (downloadThread != null) {
            downloading = false;
            // remove only drops a task still queued; a running transfer stops through the flag at
            // its next read.
            executor.remove(downloadThread);
            downloadThread = null;
        }
    }

    /**
     * Run by the pool as a plain Runnable, never started as its own thread; super.run does nothing
     * here because no target was given.
     */
    class DownloadThread extends Thread {
        @Override
        public void run() {
            super.run();
            transfer();
        }
    }


}
