/*
 * Shows a contract PDF, downloading it first into the app file directory when no non-empty local
 * copy exists. The "pdf_address" extra gets the server image URL prefixed unless it already
 * contains that URL, and the local file name comes from the final URL. Display always goes through
 * a main-looper handler that holds the activity weakly, so a finished download renders on the main
 * thread and does nothing once the activity has been collected. onDestroy cancels the download,
 * deletes an unfinished file and drops pending messages.
 */
package com.belsabex.android.contract;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.common.FileDownloader;
import com.belsabex.android.utils.FileUtils;

import download.FileDirs;

import java.io.File;
import java.lang.ref.WeakReference;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

/**
 * 合同详情界面
 */

public class ContractToViewActivity extends TitleActivity implements
        OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener{

	private static final int MSG_DISPLAY_PDF = 1;
	private final PdfHandler handler = new PdfHandler(this);

	private PDFView pdfView;
	private String fileName;
	private String pdfUrl;
	private FileDownloader downloader;
	private boolean downloading;


	@Override
	protected void initContent() {
		setTitleText("查看协议");
	}

	/**
	 * Static with a weak reference so queued messages do not keep the activity alive; each message
	 * re-derives the local file path.
	 */
	private static class PdfHandler extends Handler {
		private final WeakReference<ContractToViewActivity> activityRef;

		public PdfHandler(ContractToViewActivity activity) {
			super(Looper.getMainLooper());
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			ContractToViewActivity activity = activityRef.get();
			if (activity == null) {
				return;
			}

			if (msg.what == MSG_DISPLAY_PDF) {
				activity.displayPdf(activity.getLocalPdfFile());
			}
		}
	}

	@Override
	public void onPageChanged(int page, int pageCount) {
		// 空实现
	}

	@Override
	public void loadComplete(int nbPages) {
		// 空实现
	}

	@Override
	public void onPageError(int page, Throwable t) {
		// 空实现
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setupPage(savedInstanceState, R.layout.activity_contract_to_view);
		// Example: "doc/a.pdf" becomes the image URL followed by "doc/a.pdf", while a full address
		// already containing the base is used as is.
		if (getIntent().getStringExtra("pdf_address").contains(ServerAddress.getImageUrl())) {
			pdfUrl = getIntent().getStringExtra("pdf_address");

		} else {
			pdfUrl = ServerAddress.getImageUrl() + getIntent().getStringExtra("pdf_address");
		}
		fileName = FileUtils.getFileName(pdfUrl);
		initView();
	}

	private void initView() {
		pdfView = findViewById(R.id.pdf_detail);
		checkAndLoadPdf();
	}

	private void checkAndLoadPdf() {
		// A zero-length file is deleted so it is downloaded again instead of being shown.
		if (pdfFileExists() && getLocalPdfFile().length() == 0) {
			getLocalPdfFile().delete(); // 文件存在但为空则删除
		}

		if (pdfFileExists()) {
			handler.sendEmptyMessage(MSG_DISPLAY_PDF);
		} else {
			// An address without "http" only shows this dialog; nothing is downloaded.
			if (!pdfUrl.contains("http")) {
				new AlertDialog.Builder(ContractToViewActivity.this)
						.setTitle("温馨提示:")
						.setMessage("文件的url地址不合法哟，无法进行下载")
						.setCancelable(false)
						.setPositiveButton("确定", (dialog, which) -> dismissDialog(dialog, which))
						.create()
						.show();
			} else {
				startDownload();
			}
		}
	}

	private static void dismissDialog(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	private void startDownload() {
		// Stays true if the download fails, so onDestroy then deletes whatever was written.
		downloading = true;
		downloader = new FileDownloader(pdfUrl, getLocalPdfFile(), this, new FileDownloader.DownloadListener2() {
			@Override
			public void onFinished(boolean success) {
				// On failure nothing is shown and no message is sent.
				if (success) {
					downloading = false;
					if (pdfFileExists()) {
						handler.sendEmptyMessage(MSG_DISPLAY_PDF);
					}
				}
			}

			@Override
			public void onProgress(Integer value) {
				// 空实现
			}
		});
		downloader.start();
	}

	private File getLocalPdfFile() {
		// The same path is used for the download target, the existence checks and display, so
		// fileName must be set before any of them run.
		return new File(FileDirs.getFileDir(this), fileName);
	}

	private boolean pdfFileExists() {
		return getLocalPdfFile().exists();
	}

	private void displayPdf(File pdfFile) {
		try {
			pdfView.fromFile(pdfFile)
					.onPageChange(this)
					.enableDoubletap(false)
					.enableAnnotationRendering(true)
					.onLoad(this)
					.scrollHandle(new DefaultScrollHandle(this))
					.spacing(10)
					.onPageError(this)
					.load();
		} catch (Exception e) {
			e.printStackTrace();
			// Only exceptions thrown while building and starting the load reach here. The file is
			// removed so the next visit downloads it again.
			pdfFile.delete(); // 文件损坏则删除，下次重新下载
			Toast.makeText(this, "文件加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (downloader != null) {
			downloader.cancel();
		}
		// A file left while the flag is still set is treated as incomplete and removed.
		if (downloading && pdfFileExists()) {
			getLocalPdfFile().delete(); // 下载中断，删除临时文件
		}
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

}
