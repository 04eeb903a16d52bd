/*
 * Displays the PDF whose path arrives in the pdf_file extra and lets the user share it. onCreate
 * styles the status bar, wires the back and share buttons and loads the file into PDFView. Sharing
 * hands the same file to another app through a FileProvider content URI.
 */
package com.belsabex.android.login.model;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import java.io.File;

public class PdfBaseActivity extends BaseActivity {

    PDFView pdfView;
    private void loadPdf(File file){
        try {
            // Double-tap zoom is turned off. Load failures are only printed, leaving the view
            // empty.
            pdfView.fromFile(file).enableDoubletap(false).load();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initBackButton() {
        findViewById(R.id.iv_badge_back).setOnClickListener(view -> onBackClicked(view));
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void sharePdf(View view){
        // Taps that ClickUtils reports as too fast are ignored, so repeated taps do not open
        // several share screens.
        if(ClickUtils.isFastClick()){
            return;
        }
        if(TextUtils.isEmpty(getIntent().getStringExtra("pdf_file"))){
            return;
        }
        try{
            Intent intent = new Intent(Intent.ACTION_SEND,Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, " 文件分享");
            // The authority is the package name plus .provider, which must match the FileProvider
            // declared for the app.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this,getApplicationContext().getPackageName()+".provider", new File(getIntent().getStringExtra("pdf_file"))));
            // setType clears the mailto data set in the constructor, so receivers are matched on
            // the PDF type.
            intent.setType("application/pdf");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "未安装对应打开软件");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyLightStatusBar(this,getWindow());
        StatusBarUtils.applyStatusBarDarkMode(this);

        setContentView(R.layout.activity_pdf_base);
        initBackButton();
        pdfView = findViewById(R.id.pdf_base_view);
        if(getIntent().getStringExtra("pdf_file")!=null&&!TextUtils.isEmpty(getIntent().getStringExtra("pdf_file"))){
            loadPdf(new File(getIntent().getStringExtra("pdf_file")));
        }
        ImageView shareButton = findViewById(R.id.iv_badge_share);
        shareButton.setVisibility(View.VISIBLE);
        shareButton.setOnClickListener(view -> sharePdf(view));
    }
}
