/*
 * Shows one message in detail and turns its extension data into a tappable action. onCreate sets
 * the layout, finds four text views, then requests the event by the "msg.id" intent extra;
 * bindEventInfo fills the views and, when the extension has no type but has a JSON scalar, unpacks
 * that scalar into the same extension object. Tapping the description view runs
 * handleFieldExtClick, which routes on the extension type: "1" opens a web page, "0" splits a
 * comma-separated route string and opens the matching screen, and "2" opens a file. Many routes
 * first require an access token via isNotLoggedIn, and four supplier routes pass through
 * openApprovalDetail, which makes a signed server check before navigating. The extension object is
 * changed in place by both bindEventInfo and the click handler, so later clicks see the values
 * written by earlier steps.
 */
package com.belsabex.android.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.user.WinDocListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.base.BridgeWebViewActivity;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.contract.ReviewListActivity;
import com.belsabex.android.data.EventInfoData;
import com.belsabex.android.data.user.WinDocListData;
import com.belsabex.android.friend.apply.InitiateApplyOperationDetailActivity;
import com.belsabex.android.friend.apply_record.ApplyRecordDetailActivity;
import com.belsabex.android.friend.supplier_approval_progress.SupplierApprovalDetailActivity;
import com.belsabex.android.friend.supplier_approval_progress.SupplierApprovalProgressActivity;
import com.belsabex.android.homePage.EvaluationResultDetailActivity;
import com.belsabex.android.homePage.TobtnClinchActivity;
import com.belsabex.android.homePage.TobtnClinchDetailActivity;
import com.belsabex.android.homePage.view.SupplierInfoActivity;
import com.belsabex.android.jicai.AskQuestionInfoActivity;
import com.belsabex.android.jicai.ClearAnswerDetailNewActivity;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.jicai.ExclusiveSignUpListActivity;
import com.belsabex.android.jicai.RegistrationInformationActivity;
import com.belsabex.android.jicai.TenderDocumentsActivity;
import com.belsabex.android.jicai.TenderInfoActivity;
import com.belsabex.android.jicai.TenderUploadFilesActivity;
import com.belsabex.android.jicai.WinningConfirmationActivity;
import com.belsabex.android.message.bean.fieldExt;
import com.belsabex.android.user.activity.SupoliersDetailActivity;
import com.belsabex.android.utils.MimeTypeUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.NumberUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.network.ApiClient;
import app.network.RxSchedulers;

import app.rx.ResultObserver;

import app.request2.EventInfoRequest;

import app.session.UserPrefsStore;

import app.net.RequestSigner;

import app.api.WinDocListRequest;

/**
 * 详情类
 */

public class MsgDetailActivity extends BlueTitleActivity {
    /**
     * Title, time, content and description views are looked up in initView and must be set before
     * bindEventInfo writes to them, which is why onCreate calls initView before loadEventInfo.
     */
    private TextView messageTitleView;
    private TextView timeView;
    private TextView contentView;
    /**
     * Acts as the action link: hidden when there is no usable extension data, otherwise its text
     * is the extension's description and its click listener does the routing.
     */
    private TextView descView;

    /**
     * Fetches the event asynchronously; the result arrives through the listener, where success
     * hands the data to bindEventInfo and failure only toasts the server message, leaving the
     * views empty.
     */
    private void loadEventInfo() {
        EventInfoRequest eventInfoRequest = new EventInfoRequest(this);
        eventInfoRequest.setListener(new BaseHttpRequest.IRequestListener<EventInfoData>() {
            @Override
            public void onSuccess(EventInfoData eventInfoData) {
                bindEventInfo(eventInfoData);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(MsgDetailActivity.this, msg);
            }
        });
        // The id comes from the "msg.id" extra, the same key the messageDetail route sets when it
        // opens another instance of this screen; a missing extra gives null, which is passed to
        // load as is.
        eventInfoRequest.load(getIntent().getStringExtra("msg.id"));
    }

    /**
     * 获取更新信息
     */
    private void openApprovalDetail(String updateTime, String id, int type) {
        // Asks the server whether the record named by id has changed since updateTime and, only on
        // code 2000, opens the screen chosen by type. The nonce is the current time in whole
        // seconds, for example 1700000000123 ms becomes "1700000000", and the same string is fed
        // to both the signature and the request so the two agree.
        String nonce = String.valueOf(new Date().getTime() / 1000);
        String signature = RequestSigner.sign("YOUR_APP_ID", "isCircleUpdatedApp", "V1", "YOUR_APP_KEY", "YOUR_APP_SECRET", nonce);
        // An empty id or update time is left out of the parameters entirely rather than being sent
        // as an empty value.
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(id)) {
            params.add("id", id);
        }
        if (!TextUtils.isEmpty(updateTime)) {
            params.add("update_time", updateTime);
        }
        ApiClient.getInstance().createApi(this)
                .isCircleUpdated(params.getParentParams(), signature, nonce)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(@NonNull BaseHttpResult baseHttpResult) {
                        // 2000 is the only code treated as success here; any other code shows the
                        // server's message and opens nothing.
                        if (2000 == baseHttpResult.getCode()) {
                            Intent intent = null;
                            // Type 1 comes from reviewSupplierEdit, 2 from supplierApplyForm, 3
                            // from reviewSupplierCheck, and 4 from addStatusDetail, which lands in
                            // the default branch; each target screen reads the same id under a
                            // different extra key.
                            switch (type) {
                                case 1:
                                    intent = new Intent(MsgDetailActivity.this, SupplierApprovalDetailActivity.class);
                                    intent.putExtra("audit_id", id);
                                    break;
                                case 2:
                                    // 供应商申请表
                                    intent = new Intent(MsgDetailActivity.this, InitiateApplyOperationDetailActivity.class);
                                    intent.putExtra("Initiate_type", "2");
                                    intent.putExtra("Initiate_id", id);
                                    break;
                                case 3:
                                    intent = new Intent(MsgDetailActivity.this, SupplierApprovalProgressActivity.class);
                                    intent.putExtra("company_id", id);
                                    break;
                                // Covers type 4 and any other value not listed, opening the apply
                                // record detail with the id under "id".
                                default:
                                    intent = new Intent(MsgDetailActivity.this, ApplyRecordDetailActivity.class);
                                    intent.putExtra("id", id);
                                    break;
                            }
                            MsgDetailActivity.this.startActivity(intent);
                        } else {
                            ToastUtils.showToast(MsgDetailActivity.this, baseHttpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport or parsing errors never reach onNext, so this is the only
                        // feedback the user gets for them.
                        ToastUtils.showToast(MsgDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 解析字段
     */
    private void handleFieldExtClick(EventInfoData eventInfoData, View v) {
        // A rapid repeated tap returns at once, so one tap cannot launch the same screen or server
        // request twice.
        if (ClickUtils.isFastClick()) { // 防快速点击
            return;
        }
        // Without extension data there is nothing to route, so taps on a hidden or empty
        // description do nothing.
        if (eventInfoData.getField_ext() == null) {
            return;
        }
        // When bid_type is empty the url is copied into it, so every branch below reads a single
        // field; the copy stays on the shared object, so later taps find bid_type already filled.
        if (TextUtils.isEmpty(eventInfoData.getField_ext().getBid_type())) {
            eventInfoData.getField_ext().setBid_type(eventInfoData.getField_ext().getUrl());
        }
        // If neither bid_type nor url had a value, no route can be built and the tap is ignored.
        if (TextUtils.isEmpty(eventInfoData.getField_ext().getBid_type())) {
            return;
        }
        Intent commonIntent;
        // The type string picks the kind of action: "1" a web link, "0" an in-app route, "2" a
        // file; any other value matches no case and does nothing.
        switch (eventInfoData.getField_ext().getType()) {
            case "1":
                // Only text containing "http" counts as a link. Any link that also contains "jc"
                // opens the bridge web view at the fixed address from ServerAddress.getJcUrl(),
                // ignoring the link itself; other links load directly in the base web view.
                if (!TextUtils.isEmpty(eventInfoData.getField_ext().getBid_type()) && eventInfoData.getField_ext().getBid_type().contains("http")) {
                    if (eventInfoData.getField_ext().getBid_type().contains("jc")) {
                        commonIntent = new Intent(this, BridgeWebViewActivity.class);
                        commonIntent.putExtra("webUrl", ServerAddress.getJcUrl());
                        startActivity(commonIntent);
                    } else {
                        commonIntent = new Intent(this, BaseWebViewActivity.class);
                        commonIntent.putExtra("url", eventInfoData.getField_ext().getBid_type());
                        startActivity(commonIntent);
                    }
                }
                break;
            case "0":
                //点击为内按字段，需要拆分
                List<String> listBtnStr = Arrays.asList(eventInfoData.getField_ext().getBid_type().split(","));
                if (listBtnStr == null || listBtnStr.size() == 0) {
                    return;
                }
                switch (listBtnStr.get(0)) {
                    case "messageDetail":
                        // 消息详情
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, MsgDetailActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("msg.id", listBtnStr.get(1).split("=")[1]);
                            }
                            startActivity(commonIntent);
                        }
                        break;
                    case "signUpList":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        // With three or more elements this opens a package-level screen. The fifth
                        // element, when present, decides which one: "status=2" parses to 2, which
                        // is at most 3, so registration information opens, while "status=5" opens
                        // tender info, as does a list with fewer than five elements.
                        if (listBtnStr.size() > 2) {
                            commonIntent = null;
                            if (listBtnStr.size() > 4 && listBtnStr.get(4).contains("=")
                                    && listBtnStr.get(4).split("=").length > 1
                                    && NumberUtils.toInt(listBtnStr.get(4).split("=")[1]) <= 3) {
                                commonIntent = new Intent(this, RegistrationInformationActivity.class);
                            } else {
                                commonIntent = new Intent(this, TenderInfoActivity.class);
                            }
                            // Elements two to four supply tId, package_id and package_code in that
                            // order; any of them without a value after '=' is simply not put on
                            // the intent.
                            if (listBtnStr.get(1).contains("=") && listBtnStr.get(1).split("=").length > 1) {
                                commonIntent.putExtra("tId", listBtnStr.get(1).split("=")[1]);
                            }
                            if (listBtnStr.get(2).contains("=") && listBtnStr.get(2).split("=").length > 1) {
                                commonIntent.putExtra("package_id", listBtnStr.get(2).split("=")[1]);
                            }
                            if (listBtnStr.size() > 3 && listBtnStr.get(3).contains("=") && listBtnStr.get(3).split("=").length > 1) {
                                commonIntent.putExtra("package_code", listBtnStr.get(3).split("=")[1]);
                            }
                            startActivity(commonIntent);
                        } else {
                            // With only a tender id this opens the tender's sign-up list, and a
                            // stored role of "1" also adds point "2" for that screen.
                            if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                                commonIntent = new Intent(this, ExclusiveSignUpListActivity.class);
                                if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                    commonIntent.putExtra("tender_id", listBtnStr.get(1).split("=")[1]);
                                }
                                if ("1".equals(UserPrefsStore.getInstance(this).getRole())) {
                                    commonIntent.putExtra("point", "2");
                                }
                                startActivity(commonIntent);
                            }
                        }
                        break;
                    case "buyerReviewListView":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        // With at least three elements the tender, package id and optional package
                        // code go into a Bundle; the third element is read without checking for
                        // '=' first, and a value-less pair is just skipped.
                        if (listBtnStr.size() > 2 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, ReviewListActivity.class);
                            Bundle bundle = new Bundle();
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                bundle.putSerializable("tender_id", listBtnStr.get(1).split("=")[1]);
                            }
                            if (listBtnStr.get(2).split("=").length > 1) {
                                bundle.putSerializable("package_id", listBtnStr.get(2).split("=")[1]);
                            }
                            if (listBtnStr.size() > 3 && listBtnStr.get(3).split("=").length > 1) {
                                bundle.putSerializable("package_code", listBtnStr.get(3).split("=")[1]);
                            }
                            commonIntent.putExtras(bundle);
                            startActivity(commonIntent);
                        } else {
                            // Any shorter list still opens the review list, carrying tender_id
                            // only when the second element has a value; a bare
                            // "buyerReviewListView" opens it with an empty Bundle.
                            commonIntent = new Intent(MsgDetailActivity.this, ReviewListActivity.class);
                            Bundle bundle = new Bundle();
                            if (listBtnStr.size() > 1 && Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                bundle.putSerializable("tender_id", listBtnStr.get(1).split("=")[1]);
                            }
                            commonIntent.putExtras(bundle);
                            startActivity(commonIntent);
                        }
                        break;
                    case "questionsList":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        //提问列表
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, AskQuestionInfoActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("tId", listBtnStr.get(1).split("=")[1]);
                            }
                            startActivity(commonIntent);
                        }
                        break;
                    case "explanationDetail":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        //答疑详情
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, ClearAnswerDetailNewActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("cId", listBtnStr.get(1).split("=")[1]);
                            }
                            if (listBtnStr.size() > 2 && listBtnStr.get(2).split("=").length > 1) {
                                commonIntent.putExtra("tender_id", listBtnStr.get(2).split("=")[1]);
                            }
                            startActivity(commonIntent);
                        }
                        break;
                    case "announceList":
                        //公告列表
                        if (listBtnStr.size() > 1) {
                            commonIntent = new Intent(this, TobtnClinchActivity.class);
                            commonIntent.putExtra("filter", listBtnStr.get(1));
                            startActivity(commonIntent);
                        }
                        break;
                    case "announceDetail":
                    // "announceDetail" and the bare code "2" share this branch and open the same
                    // announcement detail by id.
                    case "2":
                        //公告详情
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, TobtnClinchDetailActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("Tobtnid", listBtnStr.get(1).split("=")[1]);
                            }
                            startActivity(commonIntent);
                        }
                        break;
                    case "1":
                        // 招标详情，无需登录
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, ExclusiveDetailActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("tender_id", listBtnStr.get(1).split("=")[1]);
                            }
                            startActivity(commonIntent);
                        }
                        break;
                    case "evaluateDetail":
                        //评标结果
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, EvaluationResultDetailActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("EResult", listBtnStr.get(1).split("=")[1]);
                            }
                            startActivity(commonIntent);
                        }
                        break;
                    case "winbidDetail":
                        //中标公示
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            // Award notices reuse the announcement detail screen with the same
                            // "Tobtnid" extra as announceDetail.
                            commonIntent = new Intent(this, TobtnClinchDetailActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("Tobtnid", listBtnStr.get(1).split("=")[1]);
                            }
                            startActivity(commonIntent);
                        }
                        break;
                    case "supplierList":
                        //供应商列表
                        if (listBtnStr.size() > 1) {
                            commonIntent = new Intent(this, SupplierInfoActivity.class);
                            commonIntent.putExtra("filter", listBtnStr.get(1));
                            startActivity(commonIntent);
                        }
                        break;
                    case "supplierDetail":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        //供应商详情
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, SupoliersDetailActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("Company_id", listBtnStr.get(1).split("=")[1]);
                            }
                            startActivity(commonIntent);
                        }
                        break;
                    case "tenderDetail":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        // 招标详情
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, ExclusiveDetailActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("tender_id", listBtnStr.get(1).split("=")[1]);
                            }
                            startActivity(commonIntent);
                        }
                        break;
                    case "reviewSupplierCheck":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        // The update time sent with the check comes from the extension, not from
                        // the route string; type 3 opens the supplier approval progress screen.
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=") && listBtnStr.get(1).split("=").length > 1) {
                            openApprovalDetail(eventInfoData.getField_ext().getUpdate_time(), listBtnStr.get(1).split("=")[1], 3);
                        }
                        break;
                    case "addStatusDetail":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        // Type 4 is not a named case in openApprovalDetail, so this route ends in
                        // its default apply record detail screen.
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=") && listBtnStr.get(1).split("=").length > 1) {
                            openApprovalDetail(eventInfoData.getField_ext().getUpdate_time(), listBtnStr.get(1).split("=")[1], 4);
                        }
                        break;
                    case "reviewSupplierEdit":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        // Type 1 opens the supplier approval detail with the id as "audit_id".
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=") && listBtnStr.get(1).split("=").length > 1) {
                            openApprovalDetail(eventInfoData.getField_ext().getUpdate_time(), listBtnStr.get(1).split("=")[1], 1);
                        }
                        break;
                    case "supplierApplyForm":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        // 供应商申请表
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")
                                && listBtnStr.get(1).split("=").length > 1) {
                            openApprovalDetail(eventInfoData.getField_ext().getUpdate_time(), listBtnStr.get(1).split("=")[1], 2);
                        }
                        break;

                    case "supplierUploadList":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        // 当前招标各种资质的上传
                        if (listBtnStr.size() > 2 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, TenderUploadFilesActivity.class);
                            Bundle bundle = new Bundle();
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                bundle.putSerializable("exclusive_type", listBtnStr.get(1).split("=")[1]);
                            }
                            if (listBtnStr.get(2).split("=").length > 1) {
                                bundle.putSerializable("exclusive_info", listBtnStr.get(2).split("=")[1]);
                            }
                            if (listBtnStr.size() > 3 && listBtnStr.get(3).split("=").length > 1) {
                                bundle.putSerializable("tender_name", listBtnStr.get(3).split("=")[1]);
                            }
                            commonIntent.putExtras(bundle);
                            startActivity(commonIntent);
                        } else {
                            // Shorter lists still open the upload screen, carrying exclusive_type
                            // only when the second element has a value, and an empty Bundle
                            // otherwise.
                            commonIntent = new Intent(this, TenderUploadFilesActivity.class);
                            Bundle bundle = new Bundle();
                            if (listBtnStr.size() > 1 && Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                bundle.putSerializable("exclusive_type", listBtnStr.get(1).split("=")[1]);
                            }
                            commonIntent.putExtras(bundle);
                            startActivity(commonIntent);
                        }
                        break;
                    case "tenderFileList":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        // 下载招标文件
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, TenderDocumentsActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("exclusive_info", listBtnStr.get(1).split("=")[1]);
                            }
                            commonIntent.putExtra("exclusive_type", "2");
                            startActivity(commonIntent);
                        }
                        break;
                    case "tenderPreTrialFileList":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, TenderDocumentsActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("exclusive_info", listBtnStr.get(1).split("=")[1]);
                            }
                            commonIntent.putExtra("exclusive_type", "1");
                            startActivity(commonIntent);
                        }
                        break;
                    case "tenderUploadCashDepositCredentialsList":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            commonIntent = new Intent(this, TenderDocumentsActivity.class);
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                commonIntent.putExtra("exclusive_info", listBtnStr.get(1).split("=")[1]);
                            }
                            commonIntent.putExtra("exclusive_type", "3");
                            startActivity(commonIntent);
                        }
                        break;
                    case "tenderResultNotice":
                        //已登陆
                        if (isNotLoggedIn()) {
                            break;
                        }
                        // 在线确权通知书
                        if (listBtnStr.size() > 1 && listBtnStr.get(1).contains("=")) {
                            // Before opening the confirmation screen, the user's win document list
                            // is fetched and searched for this tender id.
                            String tenderId = null;
                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                tenderId = listBtnStr.get(1).split("=")[1];
                            }
                            WinDocListRequest winDocListRequest = new WinDocListRequest(this);
                            // A final copy is needed for use inside the listener, and mapping null
                            // to "" keeps the equals call below on a non-null string.
                            final String finalTenderId = tenderId == null ? "" : tenderId;
                            winDocListRequest.setListener(new BaseHttpRequest.IRequestListener<WinDocListData>() {
                                @Override
                                public void onSuccess(WinDocListData data) {
                                    boolean isWinConf = false;
                                    // Only an entry whose tender_id equals the route's id opens
                                    // the confirmation screen; an empty or missing list and a list
                                    // with no match both show the same already-confirmed message.
                                    if (data != null && data.getData() != null && data.getData().size() != 0) {
                                        for (WinDocListResult.DataBean dataBean : data.getData()) {
                                            if (finalTenderId.equals(dataBean.getTender_id())) {
                                                isWinConf = true;
                                                break;
                                            }
                                        }
                                        if (isWinConf) {
                                            Intent intent = new Intent(MsgDetailActivity.this, WinningConfirmationActivity.class);
                                            // Repeats the check made when tenderId was read, so it
                                            // holds whenever a real id was found; an id-less route
                                            // sends no extra.
                                            if (Arrays.asList(listBtnStr.get(1).split("=")).size() > 1) {
                                                intent.putExtra("tender_id", finalTenderId);
                                            }
                                            MsgDetailActivity.this.startActivity(intent);
                                        } else {
                                            ToastUtils.showToast(MsgDetailActivity.this, "该中标通知书已被确认");
                                        }
                                    } else {
                                        ToastUtils.showToast(MsgDetailActivity.this, "该中标通知书已被确认");
                                    }
                                }

                                @Override
                                public void onFailed(String msg, int code) {
                                    ToastUtils.showToast(MsgDetailActivity.this, msg);
                                }
                            });
                            // load takes no tender id, so the whole list is fetched and matched
                            // here on the client.
                            winDocListRequest.load();

                        }
                        break;
                }
                // Ends the in-app route case so it does not fall through into the file case.
                break;
            case "2":
                //文件数据
                if (TextUtils.isEmpty(eventInfoData.getField_ext().getBid_type()))
                    return;
                String mimeType = MimeTypeUtils.getMimeType(new File(eventInfoData.getField_ext().getBid_type()));
                if (eventInfoData.getField_ext().getBid_type().endsWith(".html") || "*/*".equals(mimeType)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(eventInfoData.getField_ext().getBid_type())));
                } else {
                    FileDisplayActivity.start(MsgDetailActivity.this, eventInfoData.getField_ext().getBid_type(),
                            eventInfoData.getField_ext().getBid_type(), false); //打开文件
                }
                break;
        }
    }

    /**
     * 判断是否登陆
     */
    private boolean isNotLoggedIn() {
        // Login is judged only by whether a stored access token exists; when it is empty the user
        // is prompted and callers skip their route.
        if (TextUtils.isEmpty(HttpConfig.getInstance(this).getAccessToken())) {
            ToastUtils.showToast(this, "请您先登录");
            return true;
        }
        return false;
    }

    private void bindEventInfo(EventInfoData data) {
        // The title is drawn bold through its paint, and the content goes through
        // TextFormatUtils.format before display.
        messageTitleView.getPaint().setFakeBoldText(true);
        messageTitleView.setText(data.getTitle());
        timeView.setText(data.getTime());
        contentView.setText(TextFormatUtils.format(data.getContent()));
        // Without an extension the description is hidden, yet the click listener below is still
        // set; handleFieldExtClick returns early on a null extension.
        if (data.getField_ext() == null) {
            descView.setVisibility(View.GONE);
        } else {
            // A typed extension is used as is; an untyped one with a scalar has that JSON parsed,
            // and its bid_type, type and desc are copied onto the extension so the click handler
            // can route it later.
            if (TextUtils.isEmpty(data.getField_ext().getType()) && !TextUtils.isEmpty(data.getField_ext().getScalar())) {
                //扩展字段
                Gson gson = new Gson();
                fieldExt scalarExt = gson.fromJson(data.getField_ext().getScalar(), fieldExt.class);
                data.getField_ext().setBid_type(scalarExt.getBid_type());
                data.getField_ext().setType(scalarExt.getType());
                data.getField_ext().setDesc(scalarExt.getDesc());
                descView.setText(data.getField_ext().getDesc());
            } else {
                // With neither a type nor a scalar there is nothing to route, so the view is
                // hidden, though the text below is still set on it.
                if (TextUtils.isEmpty(data.getField_ext().getType()) && TextUtils.isEmpty(data.getField_ext().getScalar())) {
                    descView.setVisibility(View.GONE);
                }
                // A visible action always has a label: an empty description falls back to a fixed
                // default text.
                if (TextUtils.isEmpty(data.getField_ext().getDesc())) {
                    descView.setText("查看确认");
                } else {
                    descView.setText(data.getField_ext().getDesc());
                }
            }
        }
        // The listener captures the data object rather than copies of its fields, so the handler
        // reads the extension as it stands at tap time, including changes made by earlier taps.
        descView.setOnClickListener(v -> handleFieldExtClick(data, v));
    }

    /**
     * Binds the four views from activity_msg_detail; bindEventInfo assumes every one of them was
     * found.
     */
    private void initView() {
        messageTitleView = findViewById(R.id.title);
        timeView = findViewById(R.id.msgtix);
        contentView = findViewById(R.id.contact_info);
        descView = findViewById(R.id.tv_desc);
    }

    @Override
    protected void onInitViews() {
        // Sets the fixed heading text for this screen through the base title bar.
        setTitle2("详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view has to be set before initView can find the views, and loading comes
        // last because its callback writes to those views.
        super.setupContent(savedInstanceState, R.layout.activity_msg_detail);
        initView();
        loadEventInfo();
    }
}
