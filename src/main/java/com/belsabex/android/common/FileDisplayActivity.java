/*
 * Shows or shares a document named by launch extras. onCreate reads the URL and file name, embeds
 * a TbsReaderView, then either opens a cached copy in the office directory or first downloads it
 * there through FileDownloader. Both paths end in openOrShare: when shareFlag is set it sends the
 * file with an ACTION_SEND intent through the app's FileProvider, otherwise it passes the path to
 * the reader view. The share and send buttons set shareFlag before calling openOrShare. onDestroy
 * cancels any download and deletes a partly written file, so a later visit does not find it by
 * name and treat it as complete.
 */
package com.belsabex.android.common;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.belsabex.android.R;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.MimeTypeUtils;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import download.FileDirs;

/**
 * 文件浏览界面，支持文件的显示，同时也支持文件分享
 */
public class FileDisplayActivity extends AppCompatActivity implements TbsReaderView.ReaderCallback, View.OnClickListener {

    /**
     * Created in onCreate before the URL check, so openOrShare and onDestroy can always use it
     * once onCreate has run.
     */
    private TbsReaderView reader;
    private RelativeLayout container;

    private TextView progressText;
    /**
     * Read from the "fileUrl" extra. onCreate stops early when it is null or empty, and only a
     * value containing "http" starts a download.
     */
    private String fileUrl;
    /**
     * Read from the "fileName" extra with every '/' turned into '-', so it stays a single name
     * inside the office directory; it also supplies the title, the extension and the zip/rar
     * check.
     */
    private String fileName;
    private TextView titleText;
    private LinearLayout extractTipLayout;

    /**
     * Builds the reader bundle (local path plus a temp dir from FileDirs.getStorageDir) and calls
     * preOpen with the extension before branching; in share mode the bundle is built but only the
     * ACTION_SEND branch runs.
     */
    private void openOrShare(){
        Bundle bundle = new Bundle();
        bundle.putString("filePath", getLocalFile().getPath());
        bundle.putString("tempPath", FileDirs.getStorageDir(this).getPath());

        String fileExt = getFileExtension(fileName);
        reader.preOpen(fileExt, false);

        /***如果是分享文件***/
        if (shareFlag) {
            File file = new File(getLocalFile().getPath().trim());
            // A missing file does nothing here: no toast and no intent.
            if (file.exists()) {
                Uri uri;
                try {
                    // setType below clears the intent's data, so the mailto URI does not survive;
                    // the receiving app is chosen by MIME type and the EXTRA_STREAM content URI.
                    Intent intent = new Intent(Intent.ACTION_SEND, Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_SUBJECT, " 文件分享");
                    // The authority, package name plus ".provider", must match the FileProvider
                    // declared for the app, or getUriForFile throws.
                    uri = FileProvider.getUriForFile(this, getApplicationContext()
                            .getPackageName() + ".provider", file);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType(MimeTypeUtils.getMimeType(file));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    //这里显示找不到APP之后的业务逻辑
                    ToastUtils.showToast(this, "未安装对应打开软件");
                }
            }
        } else {
            // Display mode: the reader renders the file named by the bundle's filePath.
            reader.openFile(bundle);
        }
    }

    /**
     * 是否分享文件
     */
    private boolean shareFlag;

    /**
     * 初始化页面布局
     */
    private void initViews(){
        // Must run before readIntentExtras, which writes titleText. The back button goes through
        // onClick; the other three use method references.
        TextView openWithExternal = findViewById(R.id.open_with_other);
        progressText = (TextView) findViewById(R.id.progress_text);
        ImageView backBtn = (ImageView) findViewById(R.id.back_img);
        titleText = findViewById(R.id.title);
        extractTipLayout = findViewById(R.id.extract_tip);
        TextView openTv = (TextView) findViewById(R.id.open_tv);
        container = (RelativeLayout) findViewById(R.id.plugin_full_screen_content_view);
        ImageView shareImg = (ImageView) findViewById(R.id.share_img);
        backBtn.setOnClickListener(this);
        // Share and send both switch to share mode, and the flag stays true afterwards, so any
        // later openOrShare, such as after a download finishes, also shares.
        shareImg.setOnClickListener(this::onShareClick);
        openTv.setOnClickListener(this::onSendClick);
        openWithExternal.setOnClickListener(this::onOpenWithClick);
    }

    /**
     * getStringExtra returns null for a missing extra, so "fileName" must be supplied or the
     * contains call throws. Example: "a/b.pdf" becomes "a-b.pdf".
     */
    private void readIntentExtras(){
        Intent intent = getIntent();
        //文件url
        fileUrl = intent.getStringExtra("fileUrl");
        //文件名称，用于本地存储
        fileName = intent.getStringExtra("fileName");
        if (fileName.contains("/")) {
            fileName = fileName.replaceAll("/", "-");
        }
        shareFlag = intent.getBooleanExtra("isflag", false);
        titleText.setText(fileName);
    }

    /**
     * Rebuilt on each call from the office directory and the current fileName; existence is
     * checked by name only.
     */
    private File getLocalFile(){
        return new File(FileDirs.getOfficeDir(this), fileName);
    }

    private boolean localFileExists(){
        return getLocalFile().exists();
    }

    private void onShareClick(View view) {
        shareFlag = true;
        openOrShare();
    }

    private void onSendClick(View view) {
        shareFlag = true;
        openOrShare();
    }

    private void onOpenWithClick(View view) {
        openWithExternalApp(getLocalFile());
    }

    private static void dismissDialog(DialogInterface dialog, int which){
        dialog.dismiss();
    }

    private void openWithExternalApp(File file) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // 获取文件file的MimeType
            String type = MimeTypeUtils.getMimeType(file);
            //7.0适配
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                // 设置intent的data和Type属性
                intent.setDataAndType(uri, type);
                grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                Uri uri = Uri.fromFile(file);
                // 设置intent的data和Type属性
                intent.setDataAndType(uri, type);
            }

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(this, "没有找到合适的软件打开");
        }
    }

    /**
     * Returns the text after the last dot, e.g. "report.v2.docx" gives "docx". With no dot,
     * lastIndexOf is -1, so the whole name comes back: "readme" gives "readme".
     */
    private String getFileExtension(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    private LoadingDialog loadingDialog;
    private FileDownloader downloader;
    /**
     * Set in startDownload and cleared only on a successful finish; onDestroy deletes the local
     * file while it is true.
     */
    private boolean downloading;

    /**
     * 下载具体文件
     */
    private void startDownload(){
        // The downloader writes straight to the final local path, which is why an interrupted
        // download has to be removed in onDestroy.
        loadingDialog.show();
        downloading = true;
        downloader = new FileDownloader(fileUrl, getLocalFile(), this, new FileDownloader.DownloadListener2() {
            @Override
            public void onProgress(Integer progress) {
                // Progress arrives as a whole percentage, e.g. 42 shows "下载中: 42%".
                progressText.setText("下载中: " + progress + "%");
            }

            //文件下载结束时回调
            @Override
            public void onFinished(boolean success) {
                if (success) {
                    loadingDialog.dismiss();
                    downloading = false;
                    progressText.setVisibility(View.GONE);
                    progressText.performClick();
                    // Opens or shares only if the file actually landed on disk.
                    if (localFileExists()) {
                        openOrShare();
                    }
                } else {
                    // On failure, downloading stays true, so onDestroy still removes whatever
                    // partial file was written.
                    ToastUtils.showToast(FileDisplayActivity.this, "文件链接出错");
                    loadingDialog.dismiss();
                }
            }
        });

        downloader.start();

    }

    /**
     * The extra keys must match those read in readIntentExtras. Passing true for share shares the
     * file instead of displaying it.
     */
    public static void start(Context context, String fileUrl, String fileName, boolean share) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("fileName", fileName);
        intent.putExtra("isflag", share);
        context.startActivity(intent);
    }

    /**
     * Same extras as start, plus FLAG_ACTIVITY_NEW_TASK so it can be launched from a context that
     * is not an Activity.
     */
    public static void startInNewTask(Context context, String fileUrl, String fileName, boolean share) {
        Intent intent = new Intent(context, FileDisplayActivity.class);
        intent.putExtra("fileUrl", fileUrl);
        intent.putExtra("fileName", fileName);
        intent.putExtra("isflag", share);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled; a discarded result (not RESULT_OK) is ignored, and an OK
        // result must carry data.
        if (requestCode == 1) {
            /* 有可能点击舍弃 */
            if (resultCode == RESULT_OK)
                FileUtils.handleResultUri(FileDisplayActivity.this, data.getData());
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_img) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        // Must come before setContentView, because the platform rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_file_display);

        initViews();
        readIntentExtras();

        // Attached before the URL check so onDestroy's reader.onStop has a reader even when
        // onCreate returns early.
        reader = new TbsReaderView(FileDisplayActivity.this, this);
        container.addView(reader, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Without a URL the screen stays empty and loadingDialog is never created, so nothing
        // below may run in that case.
        if (fileUrl == null || fileUrl.length() <= 0) {
            Toast.makeText(this, "获取文件url出错了", Toast.LENGTH_SHORT).show();
            return;
        }
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("下载中...");
        loadingDialog.setCancelable(true);

        // A cached file skips the download entirely, even one left over from an earlier URL with
        // the same name.
        if (localFileExists()) {
            progressText.setVisibility(View.GONE);
            openOrShare();
        } else {
            // Any URL containing "http" passes, including "https"; other values only get the
            // warning dialog.
            if (!fileUrl.contains("http")) {
                new AlertDialog.Builder(FileDisplayActivity.this).setTitle("温馨提示:").setMessage("文件的url地址不合法哟，无法进行下载")
                        .setCancelable(false)
                        .setPositiveButton("确定", FileDisplayActivity::dismissDialog)
                        .create().show();
            } else {
                startDownload();
            }

        }

        //是否要显示解压缩区域
        if (fileName.endsWith(".zip") || fileName.endsWith(".rar")) {
            // Case-sensitive check, so ".ZIP" keeps the tip hidden.
            extractTipLayout.setVisibility(View.VISIBLE);
        } else {
            extractTipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        reader.onStop();
        if (downloader != null) {
            downloader.cancel();
        }
        if (downloading && localFileExists()) {
            getLocalFile().delete();
        }
    }

    @SuppressLint("Override")
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
