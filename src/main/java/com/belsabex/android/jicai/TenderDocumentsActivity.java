/*
 * Shows the fee details of one tender and lets the user upload a payment voucher, open a package's
 * files, or view a voucher already on record. onCreate picks the title and calls initView, which
 * reads the tender extras into fields and wires the list adapter's three callbacks. onResume then
 * calls loadFeeInfo, whose result fills the account line and the list. An upload runs in a fixed
 * order: the picker dialog returns an image, UploadFileRequest sends it, and then
 * TenderPaymentRequest or ApplyPaymentRequest records the server path. After a successful record
 * the fee info is loaded again. tenderId, exclusiveType, uploadKey and loadingDialog are shared by
 * all of these callbacks.
 */
package com.belsabex.android.jicai;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.ztbiao.FeeInformationResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.data.UpLoadFileData;
import com.belsabex.android.data.ztbiao.FeeInformationData;
import com.belsabex.android.data.ztbiao.PaymentVoucherData;
import com.belsabex.android.databinding.ActivityTenderDocumentsBinding;
import com.belsabex.android.exclusive.PicPreviewActivity;
import com.belsabex.android.jicai.adapter.TenderDocumentAdapter;
import com.belsabex.android.login.dialog.AvatarChoseFragment;
import com.belsabex.android.login.utils.AbsSelectPicDialogFragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import app.request2.ApplyPaymentRequest;
import app.request2.TenderPaymentRequest;
import app.request2.UploadFileRequest;

import app.api.FeeInformationRequest;
import app.api.PaymentVoucherRequest;

public class TenderDocumentsActivity extends BindingBlueTitleActivity {

    /**
     * Built in initView with an upload message, shown just before the file upload starts, and
     * dismissed by every success and failure callback in the upload chain.
     */
    private LoadingDialog loadingDialog;
    /**
     * Local path of the most recently picked image; only its file name, via FileUtils.getFileName,
     * is sent with the record request.
     */
    private String uploadKey;
    /**
     * Set from the exclusive_type and exclusive_info extras in initView and sent with the fee,
     * voucher and record requests.
     */
    private String exclusiveType;
    private String tenderId;
    /**
     * Kept as a field so that showFeeInfo and initView can reach the inflated views.
     */
    private ActivityTenderDocumentsBinding binding;

    private TenderDocumentAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityTenderDocumentsBinding binding = ActivityTenderDocumentsBinding.inflate(getLayoutInflater());
        this.binding = binding;
        String titleName;
        // The extra is read directly because the exclusiveType field is not set until initView
        // runs; "1" and "2" each pick their own title, and any other value, including a missing
        // extra, falls through to the third title.
        if ("1".equals(getIntent().getStringExtra("exclusive_type"))){
            titleName = "预审文件";
        } else if("2".equals(getIntent().getStringExtra("exclusive_type"))){
            titleName = "招标文件";
        }else {
            titleName = "保证金";
        }
        // initView must come after this call because it uses binding.documentList and creates
        // dialogs for this activity.
        setupBindingContent(savedInstanceState, binding.getRoot(), titleName);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one after onCreate included, so the fee info is fetched
        // again each time the screen returns to the foreground.
        loadFeeInfo();
    }

    /**
     * Sends tenderId and exclusiveType; on success the data bean reaches showFeeInfo through
     * applyFeeInfo, and on failure only a toast is shown, so the list keeps its previous items.
     */
    private void loadFeeInfo() {
        FeeInformationRequest request = new FeeInformationRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<FeeInformationData>() {
            @Override
            public void onSuccess(FeeInformationData res) {
                applyFeeInfo(TenderDocumentsActivity.this, res.getDataBean());
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(TenderDocumentsActivity.this, msg);
            }
        });
        request.send(tenderId, exclusiveType);
    }

    private void showFeeInfo(FeeInformationResult.DataBeanX.DataBean bean) {
        if (!TextUtils.isEmpty(bean.getAccount())) {
            // Inserts a space after each run of four digits unless that run ends the string, e.g.
            // "12345678" becomes "1234 5678" and "123456789" becomes "1234 5678 9".
            String account = bean.getAccount().replaceAll("\\d{4}(?!$)", "$0 ");
            binding.secondText.setText("收款账户：" + bean.getBank() + " / " + account);
        } else {
            // Nothing in this class sets these layouts visible again, so once hidden they stay
            // hidden for the life of the activity.
            binding.firstLayout.setVisibility(View.GONE);
            binding.secondLayout.setVisibility(View.GONE);
        }
        // The list is filled whether or not an account was present.
        adapter.setItems(bean.getList());
    }

    private void initView() {
        exclusiveType = getIntent().getStringExtra("exclusive_type");
        tenderId = getIntent().getStringExtra("exclusive_info");
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("上传中...");
        loadingDialog.setCancelable(true);
        // Falls back to an empty string when the tender_name extra is missing or empty, so the
        // adapter always receives a non-null name.
        String name = "";
        if (!TextUtils.isEmpty(getIntent().getStringExtra("tender_name"))) {
            name = getIntent().getStringExtra("tender_name");
        }
        RecyclerView recyclerView = binding.documentList;
        adapter = new TenderDocumentAdapter(this, exclusiveType, name);
        adapter.setLayoutResId(R.layout.item_tender_document);
        adapter.setOnTenderDocumentAdapterListener(new TenderDocumentAdapter.OnTenderDocumentListener() {
            @Override
            public void onPay(FeeInformationResult.DataBeanX.DataBean.ListBean item, boolean isTenderPayment) {
                // Repeated fast taps are dropped; the upload flow is then started with file format
                // "1", which is passed unchanged to the record request.
                if (ClickUtils.isFastClick()) return;
                //上传
                startPicking(TenderDocumentsActivity.this, item, isTenderPayment, "1");

            }

            @Override
            public void onPackageSelected(FeeInformationResult.DataBeanX.DataBean.ListBean item, String packageId) {
                if (ClickUtils.isFastClick()) return;
                //查看文件
                Intent intent = new Intent(TenderDocumentsActivity.this, TenderDocumentsFileActivity.class);
                // The whole list item is passed as a Serializable together with the tender id and
                // type; TenderDocumentsFileActivity reads them back under the keys file_info,
                // tenderid and type.
                Bundle bundle = new Bundle();
                bundle.putSerializable("file_info", item);
                bundle.putString("tenderid", tenderId);
                bundle.putString("type", exclusiveType);
                intent.putExtras(bundle);
                startActivity(intent);


            }

            @Override
            public void onDetail(FeeInformationResult.DataBeanX.DataBean.ListBean item) {
                if (ClickUtils.isFastClick()) return;
                //查看付款凭证
                PaymentVoucherRequest request = new PaymentVoucherRequest(TenderDocumentsActivity.this);
                // An empty image means no voucher is on record. Otherwise the image is prefixed
                // with the image base URL unless it already contains it, e.g. "/v/1.jpg" becomes
                // base + "/v/1.jpg".
                request.setListener(new BaseHttpRequest.IRequestListener<PaymentVoucherData>() {
                    @Override
                    public void onSuccess(PaymentVoucherData res) {
                        if (TextUtils.isEmpty(res.getImage())) {
                            ToastUtils.showToast(TenderDocumentsActivity.this, "请先上传付款凭证");
                        } else {
                            Intent intent = new Intent(TenderDocumentsActivity.this, PicPreviewActivity.class);
                            if (res.getImage().contains(ServerAddress.getImageUrl())) {
                                intent.putExtra("filePic", res.getImage());
                            } else {
                                intent.putExtra("filePic", ServerAddress.getImageUrl() + res.getImage());
                            }
                            intent.putExtra("fileName", "查看付款凭证");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        ToastUtils.showToast(TenderDocumentsActivity.this, msg);
                    }
                });
                // The voucher is looked up by tender id plus the item's type and package id.
                request.load(TenderDocumentsActivity.this.tenderId, item.getType(), item.getPackageId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Static helper that only forwards to showAvatarPicker on the given activity.
     */
    private static void startPicking(TenderDocumentsActivity activity, FeeInformationResult.DataBeanX.DataBean.ListBean item, boolean isTenderPayment, String fileFormat) {
        activity.showAvatarPicker(item, isTenderPayment, fileFormat);
    }

    private void showAvatarPicker(FeeInformationResult.DataBeanX.DataBean.ListBean item, boolean isTenderPayment, String fileFormat) {
        AbsSelectPicDialogFragment fragment = AvatarChoseFragment.newInstance(1);
        fragment.show(getSupportFragmentManager(), "avatar");

        // The picker is dismissed first. An item without an applyId stops here with a toast,
        // before the loading dialog is shown or anything is uploaded.
        fragment.setOnImagePickedListener((DialogFragment dialogFragment, String imagePath, String imageUri) -> {
            fragment.dismiss();
            if (TextUtils.isEmpty(item.getApplyId())) {
                ToastUtils.showToast(this, "数据异常");
            } else {
                uploadKey = imagePath;
                loadingDialog.show();
                UploadFileRequest req = new UploadFileRequest(this);
                req.setListener(new BaseHttpRequest.IRequestListener<UpLoadFileData>() {
                    @Override
                    public void onSuccess(UpLoadFileData res) {
                        // The record step sends the path returned by the server, not the local
                        // imagePath.
                        String path = res.getPath();
                        // The adapter's isTenderPayment flag chooses which record request follows
                        // the upload; both reload the fee info on success.
                        if (isTenderPayment) {
                            TenderPaymentRequest request = new TenderPaymentRequest(TenderDocumentsActivity.this);
                            request.setListener(new BaseHttpRequest.IRequestListener<Object>() {

                                @Override
                                public void onSuccess(Object res) {
                                    loadingDialog.dismiss();
                                    loadFeeInfo();
                                    ToastUtils.showToast(TenderDocumentsActivity.this, "上传成功");
                                }

                                @Override
                                public void onFailed(String msg, int code) {
                                    loadingDialog.dismiss();
                                    ToastUtils.showToast(TenderDocumentsActivity.this, msg);
                                }
                            });

                            // This variant also sends tenderId. ApplyPaymentRequest below
                            // does not.
                            request.request(item.getApplyId(), FileUtils.getFileName(uploadKey), path, fileFormat, exclusiveType, tenderId);

                        } else {
                            ApplyPaymentRequest request = new ApplyPaymentRequest(TenderDocumentsActivity.this);
                            request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                                @Override
                                public void onSuccess(Object res) {
                                    loadFeeInfo();
                                    loadingDialog.dismiss();
                                    ToastUtils.showToast(TenderDocumentsActivity.this, "上传成功");
                                }

                                @Override
                                public void onFailed(String msg, int code) {
                                    loadingDialog.dismiss();
                                    ToastUtils.showToast(TenderDocumentsActivity.this, msg);
                                }
                            });
                            // Sends the same fields as the tender-payment branch: apply id, local
                            // file name, server path, file format and type.
                            request.reUploadPaymentFile(item.getApplyId(), FileUtils.getFileName(uploadKey), path, fileFormat, exclusiveType);
                        }
                    }

                    @Override
                    public void onFailed(String msg, int code) {
                        // A failed upload ends the chain here, so no record request is sent.
                        ToastUtils.showToast(TenderDocumentsActivity.this, msg);
                        loadingDialog.dismiss();
                    }
                });
                // uploadKey holds the same value as imagePath at this point; the request is sent
                // only after its listener is attached.
                req.request(uploadKey);


            }


        });

    }

    /**
     * Static helper that only forwards the loaded data bean to showFeeInfo.
     */
    private static void applyFeeInfo(TenderDocumentsActivity activity, FeeInformationResult.DataBeanX.DataBean dataBean) {
        activity.showFeeInfo(dataBean);
    }
}
