/*
 * Lists the files of one fee-list item and starts a download when a file is tapped. The item
 * arrives as the file_info extra, and its file list fills the adapter. A tap sends a
 * DownloadRequest with the tender id, type and the item's package id. On success the tapped file's
 * own url, made absolute against the image base URL, is passed to onDown; the response object
 * itself is not read.
 */
package com.belsabex.android.jicai;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.ztbiao.FeeInformationResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.DownloadData;
import com.belsabex.android.jicai.adapter.TenderDocumentFileAdapter;
import com.belsabex.android.utils.ToastUtils;

import app.api.DownloadRequest;

public class TenderDocumentsFileActivity extends BlueTitleActivity {

    /**
     * Read from the file_info extra; this activity must be started with that extra, because
     * initView calls bean.getFile() without a null check.
     */
    private FeeInformationResult.DataBeanX.DataBean.ListBean bean;

    @Override
    protected void onInitViews() {
        setTitleText("文件下载");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up the RecyclerView.
        setupContent(savedInstanceState, R.layout.activity_tender_documents_file);
        initView();
    }

    private void initView() {
        bean = (FeeInformationResult.DataBeanX.DataBean.ListBean) getIntent().getSerializableExtra("file_info");
        RecyclerView recyclerView = findViewById(R.id.rv_tender_document_file);
        TenderDocumentFileAdapter adapter = new TenderDocumentFileAdapter(this);
        adapter.setLayoutResId(R.layout.item_tender_document_file);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItems(bean.getFile());
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean>() {
            @Override
            public void onItemClick(FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean file) {

                // A new request is built for each tap.
                DownloadRequest request = new DownloadRequest(TenderDocumentsFileActivity.this);
                request.setListener(new BaseHttpRequest.IRequestListener<DownloadData>() {
                    @Override
                    public void onSuccess(DownloadData res) {
                        if (TextUtils.isEmpty(file.getUrl())) {
                            ToastUtils.showToast(TenderDocumentsFileActivity.this, "下载链接有误");

                        } else {
                            // The file's url is overwritten in place, and the prefix is skipped
                            // when the base URL is already contained, so tapping the same file
                            // twice does not prefix it twice.
                            file.setUrl(file.getUrl().contains(ServerAddress.getImageUrl()) ? file.getUrl() : ServerAddress.getImageUrl() + file.getUrl());
                            onDown(file.getUrl(), file.getName(), TenderDocumentsFileActivity.this);

                        }
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        ToastUtils.showToast(TenderDocumentsFileActivity.this, msg);
                    }
                });
                // The tenderid and type extras are the ones put by TenderDocumentsActivity; the
                // package id comes from the item passed in.
                request.send(getIntent().getStringExtra("tenderid"), getIntent().getStringExtra("type"), bean.getPackageId());


            }

            // Selection events are ignored; only taps trigger a download.
            @Override
            public void onItemSelected(FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean item, boolean selected) {

            }
        });

    }
}
