/*
 * Shows a contract PDF for one company and role, stamps it locally, and submits an SMS-code
 * confirmation to the server. onCreate reads the intent extras and calls loadContractInfo. Its
 * success fills the URL, file name, seal image, mobile and company fields, then hands off to
 * openContract, which renders a cached copy or downloads one. Tapping the sign area runs
 * sealContract on a worker thread, which writes a sealed copy and then a signed copy beside the
 * original; SignHandler brings the results back to the main thread. The sign button opens a code
 * dialog whose confirm step posts the code and finishes the activity on success.
 */
package com.belsabex.android.contract;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.common.FileDownloader;
import com.belsabex.android.data.contract.SignContractInfoData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.VerifyCodeTimer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

import app.contract.api.CompanyLookupRequest;
import app.contract.api.CompanySignRequest;
import app.contract.api.SignContractInfoRequest;
import download.FileDirs;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import com.itextpdf.text.pdf.parser.ImageRenderInfo;
import com.itextpdf.text.pdf.parser.PdfReaderContentParser;
import com.itextpdf.text.pdf.parser.RenderListener;
import com.itextpdf.text.pdf.parser.TextRenderInfo;

/**
 * Implements the three PDFView listener interfaces so renderPdf can pass this activity for each;
 * their bodies below are empty.
 */
public class SignAgreementActivity extends TitleActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    private PDFView pdfView;
    /**
     * Intent extra role_type; "1" selects the purchaser suffix in the subject line and any other
     * value the supplier one, and it is passed unchanged to the info and sign requests.
     */
    private String roleType;

    private String companyName;
    private TextView signerNameView;
    private FileDownloader downloader;

    private Button signButton;
    /**
     * Set from the contract info response; showSignDialog overwrites it with its masked form
     * before displaying it.
     */
    private String userMobile;
    /**
     * Base64 image from the contract info response, used both as the per-page seal and as the
     * last-page signature image.
     */
    private String sealData;
    private String contractUrl;
    /**
     * Derived from contractUrl by FileUtils.getFileName; all three local file names are built from
     * it, so it stays null until contract info succeeds.
     */
    private String contractFileName;
    /**
     * Waiting dialog for stamping; dismissed by what=2 in SignHandler or by onStampFailed.
     */
    private LoadingDialog coverDialog;

    /**
     * Created lazily on the first code response and kept for the activity's life, so later dialogs
     * reuse this one timer; onDestroy cancels it.
     */
    private VerifyCodeTimer countDownTimer;

    private LoadingDialog submitDialog;
    private String companyId;
    /**
     * Defaults to "0" when the extra is absent, the same way contractId does.
     */
    private String isRenew;
    private String contractId;
    private LoadingDialog loadingDialog;
    /**
     * Bound to the main looper, so messages and posts from the stamping thread run their UI work
     * on the main thread.
     */
    private final SignHandler handler = new SignHandler(this);

    /**
     * Asks the server, through CompanyLookupRequest keyed by companyId, to send a code; the
     * success toast reports the code as sent. Rapid repeat taps are dropped by isFastClick before
     * any request.
     */
    private void sendVerifyCode(Button button, View view) {
        if (ClickUtils.isFastClick()) return;
        CompanyLookupRequest request = new CompanyLookupRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(@NonNull Object result) {
                ToastUtils.showToast(SignAgreementActivity.this, "验证码发送成功");
                onVerifySent();
            }

            @Override
            public void onFailed(@NonNull String errorMsg, int httpResponseCode) {
                ToastUtils.showToast(SignAgreementActivity.this, errorMsg);
                onVerifyFailed();
            }

            private void onVerifySent() {
                // The timer is bound to the button passed in when it is first built, whichever
                // callback arrives first.
                if (countDownTimer == null) {
                    int normalColor = TimeUtils.getColor(SignAgreementActivity.this, R.color.text_blue);
                    int tickingColor = TimeUtils.getColor(SignAgreementActivity.this, R.color.text_grey);
                    countDownTimer = new VerifyCodeTimer(button, getString(R.string.reget_verify_code), normalColor, tickingColor);
                }
                countDownTimer.start();
            }

            private void onVerifyFailed() {
                if (countDownTimer == null) {
                    int normalColor = TimeUtils.getColor(SignAgreementActivity.this, R.color.text_blue);
                    int tickingColor = TimeUtils.getColor(SignAgreementActivity.this, R.color.text_grey);
                    countDownTimer = new VerifyCodeTimer(button, getString(R.string.reget_verify_code), normalColor, tickingColor);
                }
                // On failure the countdown is stopped and onFinish is called directly, so the
                // button returns to its re-send state at once instead of after the countdown.
                countDownTimer.cancel();
                countDownTimer.onFinish();

            }
        });
        request.request(companyId);
    }

    /**
     * Builds the code-entry dialog: the send button triggers sendVerifyCode, confirm passes the
     * entered text to submitSign, and cancel only dismisses.
     */
    private void showSignDialog() {
        Dialog dialog = new Dialog(this, R.style.StyledDialogTheme);
        View view = View.inflate(this, R.layout.dialog_contract_sign, null);
        Button confirmButton = view.findViewById(R.id.button_confirm_dialog_contract_sign);
        Button cancelButton = view.findViewById(R.id.button_cancel_dialog_contract_sign);
        EditText codeText = view.findViewById(R.id.edit_text_code_dialog_contract_sign);
        Button sendButton = view.findViewById(R.id.button_timer_dialog_contract_sign);
        TextView tipTextView = view.findViewById(R.id.dialog_title);
        // Masking is skipped for a null or empty number; the masked result is stored back into
        // userMobile.
        if (!TextUtils.isEmpty(userMobile)) {
            userMobile = TextFormatUtils.maskMobile(userMobile);
        }
        tipTextView.setText("输入手机号" + userMobile + "收到的验证码完成签署");

        dialog.setContentView(view);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.show();
        // Taps outside are ignored, so the dialog closes only through cancel or a successful sign.
        dialog.setCanceledOnTouchOutside(false);
        // Listeners capture this dialog so confirm and cancel can dismiss it.
        confirmButton.setOnClickListener(v -> submitSign(codeText, dialog, v));
        sendButton.setOnClickListener(v -> sendVerifyCode(sendButton, v));
        cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));
    }


    @Override
    protected void initContent() {
        setTitleText("签署协议");
    }


    @SuppressWarnings("RedundantCast")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_contract_view);
        roleType = getIntent().getStringExtra("role_type");
        companyId = getIntent().getStringExtra("company_id");
        signerNameView = (TextView) findViewById(R.id.top_crop_image);
        hideRightButton();
        showRightText();
        rightTextView.setText("重签");
        rightTextView.setOnClickListener(this::onReSignClick);
        TextView subjectView = (TextView) findViewById(R.id.text_view_question_contract_view);
        // Purchaser suffix for role "1", supplier suffix for any other value, including null.
        subjectView.setText("文件主题：示例商城平台服务协议" + ("1".equals(roleType) ? "(采购商)" : "(供应商)"));
        coverDialog = DialogUtils.createWaitingDialog(this);
        coverDialog.setMessage("盖章中...");
        coverDialog.setCancelable(true);
        submitDialog = DialogUtils.createLoadingDialog(this);
        submitDialog.setCancelable(true);
        // Three separate dialogs: coverDialog for stamping, submitDialog for the sign request,
        // loadingDialog for the download; each can be cancelled.
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);

        pdfView = (PDFView) findViewById(R.id.pdf_view);
        View signLayout = (LinearLayout) findViewById(R.id.linear_layout_sign_contract_view);
        signButton = (Button) findViewById(R.id.sign_button_contract_view);

        // A missing contract_id becomes "0" before it is sent to both the info and sign requests.
        if (getIntent().getStringExtra("contract_id") == null) {
            contractId = "0";
        } else {
            contractId = getIntent().getStringExtra("contract_id");
        }
        if (getIntent().getStringExtra("is_renew") == null) {
            isRenew = "0";
        } else {
            isRenew = getIntent().getStringExtra("is_renew");
        }
        // The rest of the page depends on this request; the URL and file names stay null until it
        // succeeds.
        loadContractInfo();
        // Two separate entry points: the sign area stamps the PDF locally, while signButton opens
        // the code dialog that submits to the server.
        signLayout.setOnClickListener(this::onSignClick);
        this.signButton.setOnClickListener(this::onVerifyClick);

    }

    private void onReSignClick(View view) {
        showResetDialog(companyId, this);
    }

    /**
     * 提交签署请求
     *
     * @param code   验证码
     * @param dialog 签署窗口
     * @param v      触发事件组件
     */
    private void submitSign(EditText code, Dialog dialog, View v) {
        hideKeyboard();
        // A null Editable and blank text both stop submission before the progress dialog or any
        // request.
        if (code.getText() == null) {
            ToastUtils.showToast(this, "请填写验证码");
            return;
        }
        if (TextUtils.isEmpty(code.getText().toString().trim())) {
            ToastUtils.showToast(this, "请填写验证码");
            return;
        }
        // The progress dialog is dismissed in both callbacks, so it ends with the request.
        submitDialog.show();
        CompanySignRequest request = new CompanySignRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(@NonNull Object result) {
                submitDialog.dismiss();
                ToastUtils.showToast(SignAgreementActivity.this, "签署成功");
                dialog.dismiss();
                // On success the code dialog closes and the activity finishes; on failure both
                // stay open so the user can retry.
                finish();
            }

            @Override
            public void onFailed(@NonNull String errorMsg, int httpResponseCode) {
                submitDialog.dismiss();
                ToastUtils.showToast(SignAgreementActivity.this, errorMsg);
            }
        });

        // companyName comes from the contract info response and is null if that request has not
        // succeeded.
        request.request(companyId, companyName, code.getText().toString(), roleType, contractId);
    }

    /**
     * Helpers used as listeners; the unused parameters exist only to match the listener
     * signatures.
     */
    private static void dismissAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Chooses between the cached file and a download; a zero-length file is deleted first so it is
     * not rendered as the contract.
     */
    private void openContract() {
        if (hasContractFile()) {
            if (getContractFile().length() == 0) {
                getContractFile().delete();
            }
        }

        if (hasContractFile()) {
            // what=1 renders the original contract on the main thread; it does not enable
            // signButton.
            handler.sendEmptyMessage(1);
            return;
        }
        // A URL without "http" anywhere gets an alert and no download.
        if (!contractUrl.contains("http")) {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示:")
                    .setMessage("文件的url地址不合法哟，无法进行下载")
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialog, which) -> dismissAlert(dialog, which)).create().show();
        } else {
            downloadContract();
        }
    }

    private void downloadContract() {
        loadingDialog.show();
        // The downloader writes straight to the contract file and is kept in a field so onDestroy
        // can cancel it.
        downloader = new FileDownloader(contractUrl, getContractFile(), this, new FileDownloader.DownloadListener2() {
            @Override
            public void onFinished(boolean success) {
                if (!success) {
                    loadingDialog.dismiss();
                    ToastUtils.showToast(SignAgreementActivity.this, "合同下载失败");
                    return;
                }
                // Even after a successful finish, what=1 is sent only if the file exists.
                if (hasContractFile()) {
                    loadingDialog.dismiss();
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void onProgress(Integer progress) {

            }
        });
        downloader.start();
    }


    /**
     * 签署
     */
    private void onSignClick(View view) {
        // The waiting dialog is dismissed later by what=2 or by onStampFailed.
        coverDialog.show();
        // A non-empty signed copy from an earlier tap is reused without stamping again; an empty
        // one is deleted so it gets rebuilt.
        if (hasSignedContractFile()) {
            if (getSignedContractFile().length() == 0) {
                getSignedContractFile().delete();
            }
        }
        if (hasSignedContractFile()) {
            handler.sendEmptyMessage(2);
            return;
        }
        // PDF stamping runs off the main thread; its results come back through handler.
        new Thread(this::sealContract).start();
    }


    /**
     * 盖章印章
     */
    private void sealContract() {
        // The order matters: the seal must be written to the sealed file before stampSignature
        // reads that file. what=2 is sent only if both steps produced the signed file.
        try {
            //输出盖章后的文件
            stampSealImage(getContractFile().getPath(),
                    getSealedContractFile().getPath(),
                    sealData);
            //输出添加签名后的文件
            stampSignature();
            // This check covers failures that stampSignature swallowed; a zero-length file also
            // counts as failure.
            if (hasSignedContractFile() && getSignedContractFile().length() > 0) {
                handler.sendEmptyMessage(2);
            } else {
                // Posted rather than called because it touches a dialog and a toast from the
                // worker thread.
                handler.post(this::onStampFailed);
            }
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            handler.post(this::onStampFailed);
        }
    }

    /**
     * Only dismisses the waiting dialog and shows a toast; signButton is not touched here.
     */
    private void onStampFailed() {
        coverDialog.dismiss();
        ToastUtils.showToast(this, "盖章失败");
    }

    /**
     * 添加签名图片
     */
    private void stampSignature() {
        // Errors here are logged and any partial signed file is removed, so sealContract does not
        // show it.
        try {
            // Reads the sealed copy written by stampSealImage and writes the signed copy, reusing
            // the seal image as the signature and placing it by the keyword passed as textMark.
            addSignature(getSealedContractFile().getPath(),
                    getSignedContractFile().getPath(),
                    sealData,
                    "签章");
        } catch (IOException | DocumentException e) {
            e.printStackTrace();
            getSignedContractFile().delete();
        }
    }


    /**
     * 展示PDF
     *
     * @param file PDF文件
     */
    private void renderPdf(File file) {
        // fromFile only configures the viewer and load starts rendering; any exception is printed
        // and the view is left as it was.
        try {
            pdfView.fromFile(file)
                    .onPageChange(this)
                    .enableDoubletap(false)
                    .onLoad(this)
                    .onPageError(this)
                    .load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private File getContractFile() {
        // All three copies share FileDirs.getFileDir and differ only by prefix, e.g. a.pdf,
        // addContracta.pdf and addContract1a.pdf.
        return new File(FileDirs.getFileDir(this), contractFileName);
    }

    private File getSealedContractFile() {
        // Seal-stage output: stampSealImage writes it and addSignature reads it.
        return new File(FileDirs.getFileDir(this), "addContract" + contractFileName);
    }

    private File getSignedContractFile() {
        // Final signed copy, rendered by what=2 and reused by onSignClick.
        return new File(FileDirs.getFileDir(this), "addContract1" + contractFileName);
    }

    /**
     * Fetches the contract record by companyId, contractId, isRenew and roleType, stores its
     * fields, then opens the file.
     */
    private void loadContractInfo() {
        SignContractInfoRequest request = new SignContractInfoRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<SignContractInfoData>() {
            @Override
            public void onSuccess(@NonNull SignContractInfoData result) {
                // A path that already contains the image server base is used as is; otherwise the
                // base is prepended, so "/c/x.pdf" becomes the base followed by "/c/x.pdf".
                if (result.getDataBean().getContract_file_path().contains(
                        ServerAddress.getImageUrl()
                )) {
                    contractUrl = result.getDataBean().getContract_file_path();
                } else {
                    contractUrl = ServerAddress.getImageUrl() + result.getDataBean().getContract_file_path();
                }
                // The cache file name follows the final URL, so a different contract path gives a
                // different local file.
                contractFileName = FileUtils.getFileName(contractUrl);
                sealData = result.getDataBean().getSeal_data();
                userMobile = result.getDataBean().getPersonal_info().getUser_mobile();
                companyName = result.getDataBean().getCompany_name();
                signerNameView.setText("签署人：" + result.getDataBean().getSign_username());
                // Called only after every field above is set, because openContract and the file
                // getters read them.
                openContract();
            }

            @Override
            public void onFailed(@NonNull String errorMsg, int httpResponseCode) {
                ToastUtils.showToast(SignAgreementActivity.this, errorMsg);

            }
        });
        request.request(companyId, contractId, isRenew, roleType);
    }


    /**
     * Checks existence only; callers test the length separately.
     */
    private boolean hasContractFile() {
        return getContractFile().exists();
    }

    private boolean hasSignedContractFile() {
        return getSignedContractFile().exists();
    }


    /**
     * Static with a weak reference so pending messages do not keep a destroyed activity reachable.
     */
    private static class SignHandler extends Handler {

        private final WeakReference<SignAgreementActivity> activityWeakReference;

        public SignHandler(SignAgreementActivity activity) {
            super(Looper.getMainLooper());
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message when the activity has already been collected.
            SignAgreementActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            //1：显示原合同；2：显示签署后的合同
            switch (msg.what) {
                case 1:
                    activity.renderPdf(activity.getContractFile());
                    break;
                case 2:
                    activity.renderPdf(activity.getSignedContractFile());
                    // The only setEnabled call in this class, reached after the signed copy is
                    // shown.
                    activity.signButton.setEnabled(true);
                    activity.coverDialog.dismiss();
                    break;
            }
        }

    }


    private void onVerifyClick(View view) {
        showSignDialog();
    }


    /**
     * 盖印印章
     *
     * @param src      源文件
     * @param dest     目标文件
     * @param sealData 印章图片的base64编码
     * @throws IOException       读写文件失败
     * @throws DocumentException 处理PDF失败
     */
    public void stampSealImage(String src, String dest, String sealData) throws IOException, DocumentException {
        // The reader and output stream are closed in finally, and the stamper is closed inside try
        // so the output is written before the stream closes.
        PdfReader reader = new PdfReader(src);
        FileOutputStream fos = null;
        try {
            //输出流
            fos = new FileOutputStream(dest);
            PdfStamper stamper = new PdfStamper(reader, fos);
            //按首页尺寸计算盖章位置
            Rectangle pageSizeWithRotation = reader.getPageSizeWithRotation(1);
            float pageHeight = pageSizeWithRotation.getHeight();
            float pageWidth = pageSizeWithRotation.getWidth();
            //处理水印图片
            //获取合同总页数
            int pageNumber = reader.getNumberOfPages();
            // sealData must be Base64 image data. If it does not decode to a bitmap, an
            // IOException is thrown.
            byte[] bytes = Base64.decode(sealData, Base64.DEFAULT);
            Bitmap sealBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (sealBitmap == null) {
                throw new IOException("印章图片无法解码");
            }

            int width = sealBitmap.getWidth();
            int height = sealBitmap.getHeight();
            int maxStampSize = 150;
            int outWidth;
            int outHeight;

            // The two ratios are independent, so the seal is stretched to about 150x150 whatever
            // its shape; e.g. a 300x200 image scales by 0.5 and 0.75.
            float widthRatio = (float) maxStampSize / (float) width;
            float heightRatio = (float) maxStampSize / (float) height;
            Matrix matrix = new Matrix();
            matrix.postScale(widthRatio, heightRatio);
            //将印章缩放为size*size
            Bitmap scaledSeal = Bitmap.createBitmap(sealBitmap,0,0,width,height,matrix,true);

            outWidth = scaledSeal.getWidth();
            outHeight = scaledSeal.getHeight();

            //每页分到的印章宽度
            int imgLength = outWidth / pageNumber;
            // Splits the seal into vertical strips, one per page; e.g. 150 px wide over 4 pages
            // gives 37 px strips at x=0, 37 and 74, and the last page takes the remaining 39 px
            // from x=111.
            for (int i = 1; i <= pageNumber; i++) {
                //每次切割出一页的印章图片，最后一页取剩余部分
                Bitmap pageSeal;
                if (i == pageNumber) {
                    int xOffSet = (i - 1) * imgLength;
                    int pageImgLength = outWidth - xOffSet;
                    pageSeal = Bitmap.createBitmap(scaledSeal, xOffSet, 0, pageImgLength, outHeight);
                } else {
                    int xOffSet = (i - 1) * imgLength;
                    pageSeal = Bitmap.createBitmap(scaledSeal, xOffSet, 0, imgLength, outHeight);
                }
                //字节输出流
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG keeps transparency, and the quality value of 100 has no effect for this
                // lossless format.
                pageSeal.compress(Bitmap.CompressFormat.PNG, 100, baos);
                //得到iText图片流对象
                Image image = Image.getInstance(baos.toByteArray());
                //获取当前页的内容层
                PdfContentByte over = stamper.getOverContent(i);
                //这里印章被设置到右侧，距离右侧边界20，垂直居中。
                image.setAbsolutePosition(pageWidth - image.getWidth() -20 , pageHeight / 2 - image.getHeight() / 2);
                //直接绘制图片
                over.addImage(image);

            }
            //章已盖到每一页的右侧，关闭stamper
            stamper.close();
        } finally {
            reader.close();
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * 在最后一页的关键字附近添加签名图片
     */
    private static void addSignature(String src, String dest, String signData, String textMark) throws IOException, DocumentException {
        // Same reader and stream pattern as stampSealImage; dest is opened only after the keyword
        // is found, so a miss writes no output file.
        PdfReader reader = new PdfReader(src);
        FileOutputStream fos = null;
        try {
            byte[] bytes = Base64.decode(signData, Base64.DEFAULT);

            Image image = Image.getInstance(bytes);
            // Fixed at 120x120 whatever the source's shape.
            image.scaleAbsolute(120f, 120f);

            //获取合同总页数
            int pageNumber = reader.getNumberOfPages();

            //在最后一页查找关键字的位置
            PdfReaderContentParser parser = new PdfReaderContentParser(reader);
            // Only the last page is scanned, chunk by chunk, so a keyword split across chunks does
            // not match; each matching chunk overwrites the position, so the last match wins.
            parser.processContent(pageNumber, new RenderListener() {
                @Override
                public void renderText(TextRenderInfo textInfo) {
                    String currentText = textInfo.getText();
                    if (currentText != null) {
                        //匹配到关键字时把签名放在其右下方
                        if (currentText.contains(textMark)) {
                            com.itextpdf.awt.geom.Rectangle2D.Float baselineRect = textInfo.getBaseline().getBoundingRectange();
                            float pointX = baselineRect.x;
                            float pointY = baselineRect.y;
                            // Places the image 50 units right of the chunk's baseline start and 70
                            // below it; a baseline at (300, 200) gives (350, 130).
                            image.setAbsolutePosition(pointX + 50, pointY - 70);
                        }
                    }

                }

                @Override
                public void beginTextBlock() {
                }

                @Override
                public void endTextBlock() {
                }

                @Override
                public void renderImage(ImageRenderInfo imageRenderInfo) {
                }
            });
            // No absolute position means no chunk matched; the exception makes stampSignature
            // delete any signed file.
            if (!image.hasAbsoluteX() || !image.hasAbsoluteY()) {
                throw new DocumentException("最后一页未找到关键字");
            }

            //输出流
            fos = new FileOutputStream(dest);
            PdfStamper stamper = new PdfStamper(reader, fos);

            //直接绘制图片
            stamper.getOverContent(pageNumber).addImage(image);


            //关闭stamper，reader在finally中关闭
            stamper.close();
        } finally {
            reader.close();
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * PDFView callbacks registered in renderPdf; none of them does anything.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onPageError(int page, Throwable throwable) {
    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        //删除本地缓存的合同文件
        try {
            // Before contract info loads, contractFileName is null and new File throws
            // NullPointerException, which the catch below absorbs.
            if (getContractFile().exists()) {
                FileUtils.deleteFile(getContractFile());
            }
            if (getSealedContractFile().exists()) {
                FileUtils.deleteFile(getSealedContractFile());
            }
            if (getSignedContractFile().exists()) {
                FileUtils.deleteFile(getSignedContractFile());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Cancels a download started by downloadContract that may still be running.
        if (downloader != null) {
            downloader.cancel();
        }
        //移除未处理的消息
        if (handler != null) {
            // Removes pending what=1 and what=2 messages and posted failure callbacks so none run
            // after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
