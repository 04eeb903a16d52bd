/*
 * Shows the company certification page, loads the company's details into the CompanyPreferences
 * cache, and later submits that cache to the server. initView reads the intent extras and picks
 * one of three load paths: a signed contract API call when "is_sign" is set, a CompanyRequest
 * fetch when "data" is set, or reuse of the existing cache when the stored uid matches. Fetched
 * results go through fillCacheFromData, and presenter.refresh() runs after each load. The
 * presenter calls back into the open* methods, which launch sub-screens through resultLauncher,
 * and into submitCompanyInfo, which rebuilds a CompanyBean from the cache, maps display labels to
 * numeric codes and sends it. The result is sent either to the signed edit endpoint, which then
 * opens the contract personal-info screen, or through AddCompanyRequest.
 */
package com.belsabex.android.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.user.CompanyResult;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.contract.ContractPersonalInfoActivity;
import com.belsabex.android.data.CompanyBean;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.data.ztbiao.AddCompanyData;
import com.belsabex.android.login.bean.SignInfoBean;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.LogUtils;
import com.belsabex.android.utils.ToastUtils;

import app.account.ui.EnterpriseCertificationPresenter;
import app.api.AddCompanyRequest;
import app.api.CompanyRequest;
import app.network.ApiClient;
import app.network.RxSchedulers;
import app.session.CompanyPreferences;
import app.session.UserPrefsStore;
import app.rx.ResultObserver;
import app.net.RequestSigner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view listener, so the presenter decides when the open* screens and
 * submitCompanyInfo run, while this activity owns the intent extras and the cache that both sides
 * read.
 */
public class EnterpriseCertificationActivity extends TitleActivity implements
        EnterpriseCertificationPresenter.EnterpriseCertificationViewListener  {
    /**
     * Company id from the "companyid" extra; it is sent in both the load and the submit requests.
     */
    private String companyId;
    /**
     * User id from the "uid" extra; it is compared with and then written to UserPrefsStore, and
     * sent as user_id and token_user_id.
     */
    private String userId;
    /**
     * Role type from the "type" extra after "4" is rewritten to "2"; it is passed to the presenter
     * and CommercialInfoActivity, and the value "1" makes submit send empty product and scope
     * lists.
     */
    private String roleType;
    /**
     * Created in initView with the mapped roleType; it must exist before any load callback calls
     * refresh().
     */
    private EnterpriseCertificationPresenter presenter;
    /**
     * Shown at the start of submit and dismissed in each success, failure and error callback of
     * both submit paths.
     */
    private LoadingDialog loadingDialog;
    /**
     * True when the page is opened from contract signing; it picks the signed load path and,
     * together with signInfo, the signed submit path.
     */
    private boolean isSign;
    /**
     * Set only in the contract-signing path; its fields are forwarded to
     * ContractPersonalInfoActivity after a successful edit.
     */
    private SignInfoBean signInfo;
    /**
     * Shared by every open* method, so all sub-screen results arrive in onResultReturned.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    private String originalType;//传入的原始类型（类型"4"在roleType中被改为"2"）
    private boolean isRenewal;//是否续签
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupPage must inflate the layout before initView, because initView looks up
        // R.id.tv_prompt in the contract-signing path.
        super.setupPage(savedInstanceState, R.layout.activity_enterprise_certification);
        initView();
        // The dialog is created after initView; a load callback only reaches it in submit, which
        // is user-triggered later.
        loadingDialog = DialogUtils.createLoadingDialog(this);
        // Cancelable, so the user can dismiss the spinner with back while a submit request is
        // still running.
        loadingDialog.setCancelable(true);


    }

    /**
     * 清除之前保存的数据
     */
    private void clearSavedData() {
        // 清除CompanyPreferences
        CompanyPreferences.getInstance(this).clearCompanyInfo();
    }

    /**
     * Walks the map's keys and appends each key to resultIds and its string value to resultValues
     * at the same index, so the two lists stay aligned. For example {"12":"Steel"} gives ids
     * ["12"] and values ["Steel"]. A null map leaves both lists unchanged.
     */
    private void jsonToLists(Map jsonMap, List<String> resultIds, List<String> resultValues) {
        if (jsonMap != null) {
            // Wraps the raw map as a JSONObject so keys() and getString() can read the entries as
            // strings.
            JSONObject jsonObject = new JSONObject(jsonMap);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = String.valueOf(keys.next());
                String value = null;
                try {
                    // If getString throws, value stays null and is still appended below, so the
                    // index alignment between ids and values is kept.
                    value = jsonObject.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resultIds.add(key);
                resultValues.add(value);
            }

        }
    }

    /**
     * Flattens the server's CompanyResult into a CompanyData, or returns null when the result or
     * its data is null. For size, type, taxpayer type and business volume it copies the *_text
     * display labels rather than codes, and submitCompanyInfo later maps those labels back to
     * codes.
     */
    private CompanyData buildCompanyData(CompanyResult companyResult) {
        CompanyData companyData = new CompanyData();
        if (companyResult != null && companyResult.getData() != null) {
            companyData.setBusiness_volume(companyResult.getData().getBusiness_volume_text());
            companyData.setCompanyId(companyResult.getData().getCompany_id());
            companyData.setComPantSize(companyResult.getData().getSize_text());
            // Joins the three place names with "-", e.g. province A, city B, area C gives "A-B-C";
            // the separate province, city and area fields are also set further down.
            companyData.setCompany_address(companyResult.getData().getProvince() + "-" + companyResult.getData().getCity() + "-" + companyResult.getData().getArea());
            companyData.setCompany_phone(companyResult.getData().getCompany_phone());
            companyData.setCompany_type(companyResult.getData().getCompany_type_text());
            companyData.setComPanyName(companyResult.getData().getCompany_name());
            companyData.setDetail_address(companyResult.getData().getDetail_address());
            companyData.setAudit_code(companyResult.getData().getAudit_code());
            companyData.setBack_reason(companyResult.getData().getBack_reason());
            companyData.setAdd_time(companyResult.getData().getAdd_time());
            companyData.setFunds(companyResult.getData().getFunds());
            // Stores the logo as a full image URL; submitCompanyInfo strips
            // ServerAddress.getImageUrl() again before sending.
            companyData.setLogoUrl(ServerAddress.getImageUrl() + companyResult.getData().getLogo());
            companyData.setAdd_user_id(companyResult.getData().getAdd_user_id());
            companyData.setRole_data(companyResult.getData().getRole_data());
            companyData.setBusiness_licence_src(companyResult.getData().getBusiness_licence_src());
            //经营范围
            List<String> scopeOperationList = new ArrayList<>();
            List<String> scopeProduc = new ArrayList<>();
            List<String> scopeOperationListId = new ArrayList<>();
            List<String> scopeProducId = new ArrayList<>();

            companyData.setIs_supplier(companyResult.getData().getIs_supplier());
            companyData.setIs_buyer(companyResult.getData().getIs_buyer());
            // Product scope keys become scopeProducId and values become scopeProduc, in the map's
            // iteration order.
            jsonToLists(companyResult.getData().getScope_product(), scopeProducId, scopeProduc);
            jsonToLists(companyResult.getData().getScope_operation(), scopeOperationListId, scopeOperationList);

            companyData.setScopeProducId(scopeProducId);
            companyData.setScopeProduc(scopeProduc);
            companyData.setScopeOperationId(scopeOperationListId);
            companyData.setScope_operation(scopeOperationList);


            // getSize() is what fillCacheFromData reads for the company scale, so the size label
            // is stored here as well as in ComPantSize.
            companyData.setSize(companyResult.getData().getSize_text());
            companyData.setBusiness_licence_src(companyResult.getData().getBusiness_licence_src());
            companyData.setQualifications_src(companyResult.getData().getQualifications_src());
            companyData.setBank_permit_src(companyResult.getData().getBank_permit_src());
            companyData.setAuthorization_src(companyResult.getData().getAuthorization_src());
            companyData.setLegal_front(companyResult.getData().getLegal_front());
            companyData.setLegal_back(companyResult.getData().getLegal_back());
            companyData.setOperator_front(companyResult.getData().getOperator_front());
            companyData.setOperator_back(companyResult.getData().getOperator_back());
            companyData.setInvoice_type(companyResult.getData().getInvoice_type());
            companyData.setTaxpayer_type(companyResult.getData().getTaxpayer_type_text());
            companyData.setProvince(companyResult.getData().getProvince());
            companyData.setCity(companyResult.getData().getCity());
            companyData.setArea(companyResult.getData().getArea());
            companyData.setProvince_code(companyResult.getData().getProvince_code());
            companyData.setCity_code(companyResult.getData().getCity_code());
            companyData.setArea_code(companyResult.getData().getArea_code());
            companyData.setCredit_code(companyResult.getData().getCredit_code());

            return companyData;
        }
        return null;
    }

    /**
     * Must run during onCreate, because AndroidX only allows registering an activity result
     * launcher before the activity reaches the STARTED state.
     */
    private void registerResultLauncher() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onResultReturned
        );
    }

    /**
     * Refreshes the presenter only when a sub-screen returns one of the codes 100 to 105 and its
     * intent carries "confrim" set to true; any other code or a false flag leaves the page as it
     * is.
     */
    private void onResultReturned(ActivityResult result) {
        if (result.getResultCode() == 100
                || result.getResultCode() == 101
                || result.getResultCode() == 102
                || result.getResultCode() == 103
                || result.getResultCode() == 104
                || result.getResultCode() == 105) {
            if (result.getData().getBooleanExtra("confrim", false)) {
                presenter.refresh();
            }
        }
    }

    /**
     * Reads the launch extras and chooses how the company data is loaded before the presenter is
     * first refreshed.
     */
    private void initView() {
        // 注册ActivityResultLauncher
        registerResultLauncher();
        
        Intent intent = getIntent();
        userId = intent.getStringExtra("uid");
        companyId = intent.getStringExtra("companyid");
        roleType = intent.getStringExtra("type");
        // Keeps the unmapped type so the signed submit can send "4" as role_type even though
        // roleType becomes "2".
        originalType = roleType;
        isSign  = intent.getBooleanExtra("is_sign",false);
        isRenewal = intent.getBooleanExtra("renewal", false); // 获取是否续签标志
        // The presenter and the sub-screens treat type "4" the same as "2".
        if ("4".equals(roleType)) {
            roleType = "2";
        }
        // The presenter gets the window and the already mapped roleType.
        presenter = new EnterpriseCertificationPresenter(this, getWindow(), roleType);
        presenter.setOnEnterpriseCertificationViewListener(this);//设置回调

        // Contract-signing entry: it shows a prompt that depends on the renewal flag, clears the
        // cache, and loads the company through the signed "companyBasicInfoApp" call.
        if(isSign){//合同签署进入
            TextView tv = findViewById(R.id.tv_prompt);
            if(isRenewal){
                tv.setText("以下企业信息已通过平台审核，请直接拉至页面底部点击【提交】继续企业认证及合同签署。");
            }else{
                tv.setText("请仔细核对企业信息，如有变更请进行信息修改，然后点击【提交】继续企业认证及合同签署！");
            }

            //合同签署进入，清除之前保存的数据，确保数据为最新
            clearSavedData();
            
            //合同签署进入需传递合同对象，提交需呼叫公司基本信息修改API
            signInfo = (SignInfoBean) getIntent().getSerializableExtra("sign_info");
            // Seconds since the epoch; the same string feeds RequestSigner.sign and is sent with
            // the request, so both must come from this one value.
            String timeStamp = String.valueOf(new Date().getTime() / 1000);//10位的时间戳
            String module = "contract";
            String action = "companyBasicInfoApp";
            String version = "V1";
            String signToken = "YOUR_SIGN_TOKEN";//数据签名加密key
            String signSecret = "YOUR_SIGN_SECRET";
            // The signature covers module, action, version, token, secret and timestamp; changing
            // any of them here changes the signature.
            String signature = RequestSigner.sign(module, action, version,
                    signToken, signSecret, timeStamp);
            RequestParams params = new RequestParams();
            // Only the company id and a fixed marker parameter are sent to the info endpoint.
            params.add("company_id", companyId);
            params.add("internal_use_token_texdf", "internal_use_token_texdf");
            ApiClient.getInstance().createApi(this)
                    .getCompanyBasicInfo(params.getParentParams(),signature, timeStamp)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResultObserver<CompanyResult>() {
                        @Override
                        public void onNext(@NonNull CompanyResult companyResult) {
                            // 2000 is the success code; any other code shows the server message
                            // and leaves the cache cleared and the presenter not refreshed.
                            if (2000 == companyResult.getCode()) {
                                CompanyData data = buildCompanyData(companyResult);

                                if (data != null) {
                                    // A null result from buildCompanyData skips the cache fill,
                                    // but the presenter is still refreshed.
                                    fillCacheFromData(data);
                                }

                                presenter.refresh();
                            } else {
                                ToastUtils.showToast(EnterpriseCertificationActivity.this, companyResult.getMsg());
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Transport or parsing errors only show a toast, so the page stays on
                            // the cleared cache.
                            ToastUtils.showToast(EnterpriseCertificationActivity.this, e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        // Normal entry: the "data" extra decides between a fresh server fetch and reuse of the
        // cache.
        if(!isSign){
            if(getIntent().getBooleanExtra("data",false)){
                //清除之前保存的数据，确保数据为最新
                clearSavedData();
                
                CompanyRequest companyRequest = new CompanyRequest(this);
                companyRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyData>() {
                    @Override
                    public void onSuccess(CompanyData mCompanyData) {
                        // A null CompanyData skips the cache fill, but refresh still runs so the
                        // presenter reads whatever the cache holds.
                        if (mCompanyData != null) {
                            fillCacheFromData(mCompanyData);
                        }
                        presenter.refresh();
                    }

                    @Override
                    public void onFailed(String message, int code) {
                        ToastUtils.showToast(EnterpriseCertificationActivity.this, message);
                    }


                });

                // Starts the fetch; the result arrives in the listener registered above.
                companyRequest.loadCompanyWithFlag(companyId, true);
                
            }else{
                    // 检查UID是否变化，如果变化或为空，则清除数据；如果相同，则直接使用缓存
                    if (TextUtils.isEmpty(UserPrefsStore.getInstance(this).getUid()) 
                            || !UserPrefsStore.getInstance(this).getUid().equals(userId)) {
                        clearSavedData();
                    }
                    presenter.refresh();
            }

            // Written after the comparison above, so the next visit compares against this user;
            // the contract-signing path does not update it.
            UserPrefsStore.getInstance(this).setUid(userId);
        }
    }

    /**
     * Matches the click-listener lambda's shape; the view argument is not used.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Used by the confirm button of the back dialog: it closes the dialog, then finishes the page.
     */
    private void dismissAndFinish(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    @Override
    protected void initContent() {
        // Title shown in the TitleActivity header.
        setTitleText("企业认证");
    }

    //企业信息
    @Override
    public void openBasicInfo() {
        // Each open* method launches through resultLauncher so the sub-screen's result reaches
        // onResultReturned, and each forwards the renewal flag.
        Intent i = new Intent(this, BasicInfoActivity.class);
        i.putExtra("renewal", isRenewal); // 传递续签标志
        resultLauncher.launch(i);
    }

    //证件信息（法人或者经办人信息）
    @Override
    public void openIdCardInfo() {
        Intent i = new Intent(this, IdCardInfoActivity.class);
        i.putExtra("renewal", isRenewal); // 传递续签标志
        resultLauncher.launch(i);
    }

    //营业执照
    @Override
    public void openBusinessLicense() {
        Intent i = new Intent(this, BusinessLicenseActivity.class);
        // Only this sub-screen also receives the contract-signing flag.
        i.putExtra("is_sign", isSign);
        i.putExtra("renewal", isRenewal); // 传递续签标志
        resultLauncher.launch(i);
    }

    //银行账户许可证
    @Override
    public void openBankAccountPermit() {

        Intent i = new Intent(this, BankAccountPermitActivity.class);
        i.putExtra("renewal", isRenewal); // 传递续签标志
        resultLauncher.launch(i);

    }

    //证件信息（商业信息）
    @Override
    public void openCommercialInfo() {
        Intent i = new Intent(this, CommercialInfoActivity.class);
        // Passes the mapped roleType, so a launch type of "4" arrives here as "2".
        i.putExtra("type", this.roleType);
        i.putExtra("renewal", isRenewal); // 传递续签标志
        resultLauncher.launch(i);
    }

    //证件信息（证照资质信息）
    @Override
    public void openQualificationDocuments() {
        Intent i = new Intent(this, QualificationDocumentsActivity.class);
        i.putExtra("renewal", isRenewal); // 传递续签标志
        resultLauncher.launch(i);
    }

    /**
     * 根据数据填充缓存
     */
    private void fillCacheFromData(CompanyData mCompanyData) {
        // Copies CompanyData into CompanyPreferences field by field, mostly skipping empty values
        // so they do not overwrite what is cached. The four scope fields are written only when
        // their cache entry is still empty, and image paths are stored as full URLs.
        if (!TextUtils.isEmpty(mCompanyData.getLogoUrl())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setImageLogoUri(mCompanyData.getLogoUrl());
        }
        if (!TextUtils.isEmpty(mCompanyData.getComPanyName())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setCompanyName(mCompanyData.getComPanyName());
        }
        if (!TextUtils.isEmpty(mCompanyData.getSize())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setCompanyScale(mCompanyData.getSize());
        }
        if (!TextUtils.isEmpty(mCompanyData.getFunds())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setRegisteredCapital(mCompanyData.getFunds());
        }
        if (!TextUtils.isEmpty(mCompanyData.getCompany_type())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setCompanyType(mCompanyData.getCompany_type());
        }
        if (!TextUtils.isEmpty(mCompanyData.getTaxpayer_type())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setTaxpayerType(mCompanyData.getTaxpayer_type());
        }
        if (!TextUtils.isEmpty(mCompanyData.getBusiness_volume())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setAnnualTurnover(mCompanyData.getBusiness_volume());
        }

        if (!TextUtils.isEmpty(mCompanyData.getProvince())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setProvince(mCompanyData.getProvince());
        }
        if (!TextUtils.isEmpty(mCompanyData.getProvince_code())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setProvinceCode(mCompanyData.getProvince_code());
        }
        if (!TextUtils.isEmpty(mCompanyData.getCity())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setCity(mCompanyData.getCity());
        }

        if (!TextUtils.isEmpty(mCompanyData.getCity_code())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setCityCode(mCompanyData.getCity_code());
        }

        if (!TextUtils.isEmpty(mCompanyData.getArea())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setArea(mCompanyData.getArea());
        }

        if (!TextUtils.isEmpty(mCompanyData.getArea_code())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setAreaCode(mCompanyData.getArea_code());
        }

        // 主营产品ID（只有在CompanyPreferences为空时才覆盖，避免覆盖缓存中已有的值）
        if (TextUtils.isEmpty(CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).getScopeProductIds())) {
            if (mCompanyData.getScopeProducId() != null && mCompanyData.getScopeProducId().size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String string : mCompanyData.getScopeProducId()) {
                    // Joins with the full-width comma "，", which submitCompanyInfo splits on;
                    // ["3","7"] becomes "3，7".
                    stringBuilder.append(string).append("，");
                }
                String outStr = stringBuilder.toString();
                // Removes the single trailing separator left by the loop.
                if (outStr.endsWith("，")) {
                    outStr = outStr.substring(0, outStr.length() - 1);
                }
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setScopeProductIds(outStr);
            }
        }

        // 主营产品（只有在CompanyPreferences为空时才覆盖，避免覆盖缓存中已有的值）
        if (TextUtils.isEmpty(CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).getScopeProducts())) {
            if (mCompanyData.getScopeProduc() != null && mCompanyData.getScopeProduc().size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String string : mCompanyData.getScopeProduc()) {
                    stringBuilder.append(string).append("，");
                }
                String outStr = stringBuilder.toString();
                if (outStr.endsWith("，")) {
                    outStr = outStr.substring(0, outStr.length() - 1);
                }
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setScopeProducts(outStr);
            }
        }

        // 经营范围ID（只有在CompanyPreferences为空时才覆盖，避免覆盖缓存中已有的值）
        if (TextUtils.isEmpty(CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).getScopeOperationIds())) {
            if (mCompanyData.getScopeOperationId() != null && mCompanyData.getScopeOperationId().size() > 0) {
                StringBuilder stringBuilderId = new StringBuilder();
                for (String id : mCompanyData.getScopeOperationId()) {
                    // Ids that are empty or "0" are dropped, so ["5","0","9"] gives "5、9"; if
                    // every id is dropped an empty string is stored.
                    if (!TextUtils.isEmpty(id) && !"0".equals(id)) {//过滤掉空字符串和"0"

                        stringBuilderId.append(id).append("、");
                    }
                }
                String outStrId = stringBuilderId.toString();
                if (outStrId.endsWith("、")) {
                    outStrId = outStrId.substring(0, outStrId.length() - 1);
                }
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setScopeOperationIds(outStrId);
            }
        }

        // 经营范围（只有在CompanyPreferences为空时才覆盖，避免覆盖缓存中已有的值）
        if (TextUtils.isEmpty(CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).getScopeOperations())) {
            if (mCompanyData.getScope_operation() != null && mCompanyData.getScope_operation().size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String string : mCompanyData.getScope_operation()) {
                    // 过滤空字符串
                    if (TextUtils.isEmpty(string)) {
                        continue;
                    }
                    stringBuilder.append(string).append("、");
                }
                String outStr = stringBuilder.toString();
                if (outStr.endsWith("、")) {
                    outStr = outStr.substring(0, outStr.length() - 1);
                }
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setScopeOperations(outStr);
            }
        }


        // 银行许可证
        if (!TextUtils.isEmpty(mCompanyData.getBank_permit_src())) {
            // A path that already contains the image base URL is stored as is, otherwise the base
            // is prefixed, so the cache always holds a full URL. The same rule applies to the
            // licence and ID-card images below.
            if (mCompanyData.getBank_permit_src().contains(ServerAddress.getImageUrl())) {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setBankPermitUri(mCompanyData.getBank_permit_src());
            } else {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setBankPermitUri(ServerAddress.getImageUrl() + mCompanyData.getBank_permit_src());
            }
        }
        // 社会统一信用代码
        if (!TextUtils.isEmpty(mCompanyData.getCredit_code())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setCreditCode(mCompanyData.getCredit_code());
        }
        // 营业执照
        if (!TextUtils.isEmpty(mCompanyData.getBusiness_licence_src())) {
            if (mCompanyData.getBusiness_licence_src().contains(ServerAddress.getImageUrl())) {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setBusinessLicenceUri(mCompanyData.getBusiness_licence_src());
            } else {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setBusinessLicenceUri(ServerAddress.getImageUrl() + mCompanyData.getBusiness_licence_src());
            }
        }

//        企业地址
        if (!TextUtils.isEmpty(mCompanyData.getDetail_address())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setDetailAddress(mCompanyData.getDetail_address());
        }

        if (!TextUtils.isEmpty(mCompanyData.getCompany_phone())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setCompanyPhone(mCompanyData.getCompany_phone());
        }
        // Written without an emptiness check and without separators, unlike the "-" form built in
        // buildCompanyData.
        CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setCompanyAddress
                (mCompanyData.getProvince() + mCompanyData.getCity() + mCompanyData.getArea());


        //        法人身份证
        if (!TextUtils.isEmpty(mCompanyData.getLegal_front())) {
            if (mCompanyData.getLegal_front().contains(ServerAddress.getImageUrl())) {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setLegalFrontUri(mCompanyData.getLegal_front());
            } else {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setLegalFrontUri(ServerAddress.getImageUrl() + mCompanyData.getLegal_front());
            }
        }

        if (!TextUtils.isEmpty(mCompanyData.getLegal_back())) {

            //        法人身份证.
            if (mCompanyData.getLegal_back().contains(ServerAddress.getImageUrl())) {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setLegalBackUri(mCompanyData.getLegal_back());

            } else {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setLegalBackUri(ServerAddress.getImageUrl() + mCompanyData.getLegal_back());
            }
        }

        //        经办人身份证
        if (!TextUtils.isEmpty(mCompanyData.getOperator_front())) {
            if (mCompanyData.getOperator_front().contains(ServerAddress.getImageUrl())) {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setOperatorFrontUri(mCompanyData.getOperator_front());

            } else {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setOperatorFrontUri(ServerAddress.getImageUrl() + mCompanyData.getOperator_front());
            }
        }

        if (!TextUtils.isEmpty(mCompanyData.getOperator_back())) {
            //        经办人身份证.
            if (mCompanyData.getOperator_back().contains(ServerAddress.getImageUrl())) {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setOperatorBackUri(mCompanyData.getOperator_back());

            } else {
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setOperatorBackUri(ServerAddress.getImageUrl() + mCompanyData.getOperator_back());
            }

        }
        //发票信息
        if (!TextUtils.isEmpty(mCompanyData.getInvoice_type())) {
            CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setInvoiceType(mCompanyData.getInvoice_type());
        }

        //资质信息
        if (mCompanyData.getRole_data() != null && mCompanyData.getQualifications_src() != null) {
            if (mCompanyData.getQualifications_src().size() > 0) {
                // The cases fall through from the list size down to 2 and then break, and slot 1
                // is written after the switch. For size 3, case 3 writes slot 3, falls into case 2
                // for slot 2, breaks, then slot 1 is set. Size 1 writes only slot 1.
                switch (mCompanyData.getQualifications_src().size()) {
                    case 1:
                        break;
                    case 10:
                        CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setQualification10Uri(mCompanyData.getQualifications_src().get(9));
                    case 9:
                        CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setQualification9Uri(mCompanyData.getQualifications_src().get(8));
                    case 8:
                        CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setQualification8Uri(mCompanyData.getQualifications_src().get(7));
                    case 7:
                        CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setQualification7Uri(mCompanyData.getQualifications_src().get(6));
                    case 6:
                        CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setQualification6Uri(mCompanyData.getQualifications_src().get(5));
                    case 5:
                        CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setQualification5Uri(mCompanyData.getQualifications_src().get(4));
                    case 4:
                        CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setQualification4Uri(mCompanyData.getQualifications_src().get(3));
                    case 3:
                        CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setQualification3Uri(mCompanyData.getQualifications_src().get(2));
                    case 2:
                        CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setQualification2Uri(mCompanyData.getQualifications_src().get(1));
                        break;
                    // More than ten images returns from the method without storing any
                    // qualification slot, including slot 1.
                    default:
                        // 超过10张时不保存
                        return;
                }
                CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setQualification1Uri(mCompanyData.getQualifications_src().get(0));
            }
        }
    }

    //提交信息保存到API
    @Override
    public void submitCompanyInfo() {

        // Builds the request only from CompanyPreferences, not from the server data, so edits made
        // in the sub-screens are what get sent.
        CompanyBean companyBean = new CompanyBean();

        //公司Logo
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getImageLogoUri())) {
            // Strips the image base URL so the server receives the relative path; an empty cache
            // value sends "".
            companyBean.setLogo(CompanyPreferences.getInstance(this).getImageLogoUri().replace(ServerAddress.getImageUrl(), ""));
        } else {
            companyBean.setLogo("");
        }
        //公司名称
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getCompanyName())) {
            companyBean.setCompany_name(CompanyPreferences.getInstance(this).getCompanyName());
        } else {
            companyBean.setCompany_name("");
        }

        //公司规模
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getCompanyScale())) {
            String scaleString = CompanyPreferences.getInstance(this).getCompanyScale();
            // Maps the scale label to a code from "1" to "5", e.g. "151-500人" gives "3"; a label
            // not listed leaves size unset on the bean.
            switch (scaleString) {
                case "50人以下":
                    companyBean.setSize("1");
                    break;
                case "50-150人":
                    companyBean.setSize("2");
                    break;
                case "151-500人":
                    companyBean.setSize("3");
                    break;
                case "501-1000人":
                    companyBean.setSize("4");
                    break;
                case "1000人以上":
                    companyBean.setSize("5");
                    break;

            }
        } else {
            companyBean.setSize("");
        }

        //注册资本
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getRegisteredCapital())) {
            companyBean.setFunds(CompanyPreferences.getInstance(this).getRegisteredCapital());
        } else {
            companyBean.setFunds("");
        }

        //公司类型
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getCompanyType())) {
            String companyType = CompanyPreferences.getInstance(this).getCompanyType();
            // Maps the company-type label to a code from "1" to "19"; an unlisted label leaves
            // company_type unset.
            switch (companyType) {
                case "国有企业":
                    companyBean.setCompany_type("1");
                    break;
                case "集体企业":
                    companyBean.setCompany_type("2");
                    break;
                case "股份合作企业":
                    companyBean.setCompany_type("3");
                    break;
                case "联营企业":
                    companyBean.setCompany_type("4");
                    break;
                case "有限责任公司":
                    companyBean.setCompany_type("5");
                    break;
                case "股份有限公司":
                    companyBean.setCompany_type("6");
                    break;
                case "私营企业":
                    companyBean.setCompany_type("7");
                    break;
                case "其他企业":
                    companyBean.setCompany_type("8");
                    break;
                case "港、澳、台商投资企业":
                    companyBean.setCompany_type("9");
                    break;
                case "合资经营企业(港或澳、台资)":
                    companyBean.setCompany_type("10");
                    break;
                case "合作经营企业(港或澳、台资)":
                    companyBean.setCompany_type("11");
                    break;
                case "港、澳、台商独资经营企业":
                    companyBean.setCompany_type("12");
                    break;
                case "港、澳、台商投资股份有限公司":
                    companyBean.setCompany_type("13");
                    break;
                case "外商投资企业":
                    companyBean.setCompany_type("14");
                    break;
                case "中外合资经营企业":
                    companyBean.setCompany_type("15");
                    break;
                case "中外合作经营企业":
                    companyBean.setCompany_type("16");
                    break;
                case "外商独资股份有限公司":
                    companyBean.setCompany_type("17");
                    break;
                case "事业单位":
                    companyBean.setCompany_type("18");
                    break;
                case "个体户":
                    companyBean.setCompany_type("19");
                    break;
            }

        } else {
            companyBean.setCompany_type("");
        }

        //纳税人类型
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getTaxpayerType())) {
            // Only the two listed taxpayer labels map to "1" or "2"; anything else leaves the
            // field unset.
            switch (CompanyPreferences.getInstance(this).getTaxpayerType()) {
                case "一般纳税人":
                    companyBean.setTaxpayer_type("1");
                    break;
                case "小规模纳税人":
                    companyBean.setTaxpayer_type("2");
                    break;
            }
        } else {
            companyBean.setTaxpayer_type("");
        }

        //年营业额
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getAnnualTurnover())) {
            String business_volumeString = CompanyPreferences.getInstance(this).getAnnualTurnover();

            // Maps the turnover band to a code from "1" to "7", e.g. "500万-1000万" gives "3".
            switch (business_volumeString) {
                case "100万以下":
                    companyBean.setBusiness_volume("1");
                    break;
                case "100万-500万":
                    companyBean.setBusiness_volume("2");
                    break;
                case "500万-1000万":
                    companyBean.setBusiness_volume("3");
                    break;
                case "1000万-5000万":
                    companyBean.setBusiness_volume("4");
                    break;
                case "5000万-1亿":
                    companyBean.setBusiness_volume("5");
                    break;
                case "1亿-10亿":
                    companyBean.setBusiness_volume("6");
                    break;
                case "10亿以上":
                    companyBean.setBusiness_volume("7");
                    break;
            }
        } else {
            companyBean.setBusiness_volume("");
        }

        //主营产品ID（优先使用缓存数据）
        // 如果CompanyPreferences中有数据且类型不是"1"，则使用缓存的值
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getScopeProductIds()) && !"1".equals(roleType)) {
            companyBean.setProduct_id(Arrays.asList(CompanyPreferences.getInstance(this).getScopeProductIds().split("，")));
        } else {
            // 缓存为空或类型为"1"时为空列表
            companyBean.setProduct_id(new ArrayList<>());
        }

        //经营范围（优先使用缓存数据）
        // 如果CompanyPreferences中有数据且类型不是"1"，则使用缓存的值
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getScopeOperationIds()) && !"1".equals(roleType)) {
            // Splits on "、", matching the join in fillCacheFromData; role type "1" again sends an
            // empty list.
            companyBean.setScope_operation(Arrays.asList(CompanyPreferences.getInstance(this).getScopeOperationIds().split("、")));
        } else {
            // 缓存为空或类型为"1"时为空列表
            companyBean.setScope_operation(new ArrayList<>());
        }

        //公司电话
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getCompanyPhone())) {
            companyBean.setCompany_phone(CompanyPreferences.getInstance(this).getCompanyPhone());
        } else {
            companyBean.setCompany_phone("");
        }

        //详细地址
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getDetailAddress())) {
            companyBean.setDetail_address(CompanyPreferences.getInstance(this).getDetailAddress());
        } else {
            companyBean.setDetail_address("");
        }
        //统一信用代码
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getCreditCode())) {
            companyBean.setCredit_code(CompanyPreferences.getInstance(this).getCreditCode());
        } else {
            companyBean.setCredit_code("");
        }

        //营业执照
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getBusinessLicenceUri())) {
            companyBean.setBusiness_licence_src(CompanyPreferences.getInstance(this).getBusinessLicenceUri().replace(ServerAddress.getImageUrl(), ""));
        } else {
            companyBean.setBusiness_licence_src("");
        }


        //法人相关信息
        //法人正面
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getLegalFrontUri())) {
            // The legal-person images have no else branch, so an empty cache leaves these bean
            // fields at whatever the bean holds by default, while most other fields are set to "".
            companyBean.setLegal_front(CompanyPreferences.getInstance(this).getLegalFrontUri().replace(ServerAddress.getImageUrl(), ""));
        }
        //法人反面
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getLegalBackUri())) {
            companyBean.setLegal_back(CompanyPreferences.getInstance(this).getLegalBackUri().replace(ServerAddress.getImageUrl(), ""));
        }


        //经办人信息
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getOperatorFrontUri())) {
            companyBean.setOperator_front(CompanyPreferences.getInstance(this).getOperatorFrontUri().replace(ServerAddress.getImageUrl(), ""));
        } else {
            companyBean.setOperator_front("");
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getOperatorBackUri())) {
            companyBean.setOperator_back(CompanyPreferences.getInstance(this).getOperatorBackUri().replace(ServerAddress.getImageUrl(), ""));
        } else {
            companyBean.setOperator_back("");
        }

        //资质证明照片数组
        List<String> qualificationPaths = new ArrayList<>();

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getQualification1Uri())) {
            qualificationPaths.add(CompanyPreferences.getInstance(this).getQualification1Uri().replace(ServerAddress.getImageUrl(), ""));
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getQualification2Uri())) {
            qualificationPaths.add(CompanyPreferences.getInstance(this).getQualification2Uri().replace(ServerAddress.getImageUrl(), ""));
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getQualification3Uri())) {
            qualificationPaths.add(CompanyPreferences.getInstance(this).getQualification3Uri().replace(ServerAddress.getImageUrl(), ""));
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getQualification4Uri())) {
            qualificationPaths.add(CompanyPreferences.getInstance(this).getQualification4Uri().replace(ServerAddress.getImageUrl(), ""));
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getQualification5Uri())) {
            qualificationPaths.add(CompanyPreferences.getInstance(this).getQualification5Uri().replace(ServerAddress.getImageUrl(), ""));
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getQualification6Uri())) {
            qualificationPaths.add(CompanyPreferences.getInstance(this).getQualification6Uri().replace(ServerAddress.getImageUrl(), ""));
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getQualification7Uri())) {
            qualificationPaths.add(CompanyPreferences.getInstance(this).getQualification7Uri().replace(ServerAddress.getImageUrl(), ""));
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getQualification8Uri())) {
            qualificationPaths.add(CompanyPreferences.getInstance(this).getQualification8Uri().replace(ServerAddress.getImageUrl(), ""));
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getQualification9Uri())) {
            qualificationPaths.add(CompanyPreferences.getInstance(this).getQualification9Uri().replace(ServerAddress.getImageUrl(), ""));
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getQualification10Uri())) {
            qualificationPaths.add(CompanyPreferences.getInstance(this).getQualification10Uri().replace(ServerAddress.getImageUrl(), ""));
        }
        // The list is always set, possibly empty; the signed path below only includes it when it
        // is non-empty.
        companyBean.setQualificationsSrc(qualificationPaths);

        //省市区地址
        //省
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getProvince())) {
            companyBean.setProvince(CompanyPreferences.getInstance(this).getProvince());
        } else {
            companyBean.setProvince("");
        }

        //省code
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getProvinceCode())) {
            companyBean.setProvince_code(CompanyPreferences.getInstance(this).getProvinceCode());
        } else {
            companyBean.setProvince_code("");
        }
        //市
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getCity())) {
            companyBean.setCity(CompanyPreferences.getInstance(this).getCity());
        } else {
            companyBean.setCity("");
        }

        //市code
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getCityCode())) {
            companyBean.setCity_code(CompanyPreferences.getInstance(this).getCityCode());
        } else {
            companyBean.setCity_code("");
        }
        //区
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getArea())) {
            companyBean.setArea(CompanyPreferences.getInstance(this).getArea());
        } else {
            companyBean.setArea("");
        }

        //区code
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getAreaCode())) {
            companyBean.setArea_code(CompanyPreferences.getInstance(this).getAreaCode());
        } else {
            companyBean.setArea_code("");
        }

        //银行开户许可证
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getBankPermitUri())) {
            companyBean.setBank_permit_src(CompanyPreferences.getInstance(this).getBankPermitUri().replace(ServerAddress.getImageUrl(), ""));
        } else {
            companyBean.setBank_permit_src("");
        }

        //保存企业公司ID，用户ID
        companyBean.setCompany_id(companyId);
        companyBean.setUser_id(userId);

        //读取发票信息
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getInvoiceType())) {
            companyBean.setInvoice_type(CompanyPreferences.getInstance(this).getInvoiceType());
        } else {
            // Without a cached invoice type the request sends "2".
            companyBean.setInvoice_type("2");
        }

        // Shown before either request starts; every callback path below dismisses it.
        loadingDialog.show();
        // The signed edit runs only when both the flag and the sign info are present; otherwise
        // the AddCompanyRequest path runs even in signing mode.
        if (isSign && signInfo != null) {

            String timeStamp = String.valueOf(new Date().getTime() / 1000);//10位的时间戳
            String module = "contract";
            // Uses the "companyBasicEditApp" action, so its signature differs from the one
            // computed for the info load in initView.
            String action = "companyBasicEditApp";
            String version = "V1";
            String signToken = "YOUR_SIGN_TOKEN";//数据签名加密key
            String signSecret = "YOUR_SIGN_SECRET";
            String signature = RequestSigner.sign(module, action, version,
                    signToken, signSecret, timeStamp);
            RequestParams params = new RequestParams();
            // The fields are gathered into one map and sent as a single JSON string under "data".
            Map<String, Object> map = new HashMap<>();
            map.put("user_id", companyBean.getUser_id());
            map.put("company_name", companyBean.getCompany_name());
            map.put("funds", companyBean.getFunds());
            map.put("logo", companyBean.getLogo());
            map.put("size", companyBean.getSize());
            map.put("company_type", companyBean.getCompany_type());
            map.put("taxpayer_type", companyBean.getTaxpayer_type());
            map.put("business_volume", companyBean.getBusiness_volume());
            map.put("company_phone", companyBean.getCompany_phone());
            map.put("province", companyBean.getProvince());
            map.put("province_code", companyBean.getProvince_code());
            map.put("city", companyBean.getCity());
            map.put("city_code", companyBean.getCity_code());
            map.put("area", companyBean.getArea());
            map.put("area_code", companyBean.getArea_code());
            map.put("detail_address", companyBean.getDetail_address());
            map.put("corporation", companyBean.getCorporation());
            map.put("credit_code", companyBean.getCredit_code());
            map.put("business_licence_src", companyBean.getBusiness_licence_src());
            map.put("legal_front", companyBean.getLegal_front());
            map.put("legal_back", companyBean.getLegal_back());
            map.put("operator_front", companyBean.getOperator_front());
            map.put("operator_back", companyBean.getOperator_back());
            map.put("version", "1");
            map.put("invoice_type", companyBean.getInvoice_type());
            // Sends the unmapped launch type, so a page opened with "4" reports "4" here.
            map.put("role_type", originalType);
            map.put("token_user_id", userId);

            // Empty lists are left out of the JSON entirely instead of being sent as [].
            if (companyBean.getScope_operation() != null && companyBean.getScope_operation().size() > 0) {
                map.put("scope_operation", companyBean.getScope_operation());
            }
            if (companyBean.getProduct_id() != null && companyBean.getProduct_id().size() > 0) {
                map.put("product_id", companyBean.getProduct_id());
            }
            map.put("bank_permit_src", companyBean.getBank_permit_src());
            map.put("company_id", companyBean.getCompany_id());
            if (companyBean.getQualificationsSrc() != null && companyBean.getQualificationsSrc().size() > 0) {
                map.put("qualifications_src", companyBean.getQualificationsSrc());
            }
            params.putParams("data", new Gson().toJson(map));
            params.putParams("internal_use_token_texdf", "internal_use_token_texdf");
            // Logs the full parameter JSON before sending.
            LogUtils.logInfo("-----1", new Gson().toJson(params));
            ApiClient.getInstance().createApi(this)
                    .postCompanyBasicEdit(params.getChildParams(),signature, timeStamp)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResultObserver<BaseHttpResult>() {
                        @Override
                        public void onNext(@NonNull BaseHttpResult mBaseHttpResult) {
                            // On code 2000 it stores the registered address and detail address for
                            // the contract flow, then opens ContractPersonalInfoActivity and
                            // finishes this page so back does not return to it.
                            if (2000 == mBaseHttpResult.getCode()) {
                                loadingDialog.dismiss();
                                //更新信息到本地
                                if (!TextUtils.isEmpty(companyBean.getProvince())) {
                                    // The address is written only when a province is present, and
                                    // is joined with no separator.
                                    CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setCompanyregisteredAddress
                                            (companyBean.getProvince() + companyBean.getCity() + companyBean.getArea());
                                }
                                if (!TextUtils.isEmpty(companyBean.getDetail_address())) {
                                    CompanyPreferences.getInstance(EnterpriseCertificationActivity.this).setContractCompanyDetailAddress(companyBean.getDetail_address());
                                }

                                Intent intent = new Intent(EnterpriseCertificationActivity.this, ContractPersonalInfoActivity.class);
                                intent.putExtra("Company_name", companyBean.getCompany_name());
                                // Mobile, name, credit code and ids come from signInfo, while the
                                // company name comes from what was just submitted.
                                intent.putExtra("User_mobile", signInfo.getUser_mobile());
                                intent.putExtra("Real_name", signInfo.getReal_name());
                                intent.putExtra("Credit_code", signInfo.getCredit_code());
                                intent.putExtra("company_id", signInfo.getCompany_id());
                                intent.putExtra("role_id", signInfo.getRole_id());
                                intent.putExtra("user_id", signInfo.getUser_id());
                                intent.putExtra("isflag", true);
                                startActivity(intent);
                                finish();
                            } else {
                                // Non-2000 codes keep the user on the page with the server message
                                // so they can correct and resubmit.
                                ToastUtils.showToast(EnterpriseCertificationActivity.this, mBaseHttpResult.getMsg());
                                loadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            ToastUtils.showToast(EnterpriseCertificationActivity.this, e.getMessage());
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {

            // Registration path: success shows a toast and finishes the page; failure keeps the
            // page open with the server message.
            AddCompanyRequest addCompanyRequest = new AddCompanyRequest(this);
            addCompanyRequest.setListener(new BaseHttpRequest.IRequestListener<AddCompanyData>() {
                @Override
                public void onSuccess(AddCompanyData data) {

                    loadingDialog.dismiss();
                    ToastUtils.showToast(EnterpriseCertificationActivity.this, "注册企业信息成功");
                    finish();
                }

                @Override
                public void onFailed(String message, int code) {
                    loadingDialog.dismiss();
                    ToastUtils.showToast(EnterpriseCertificationActivity.this, message);
                }
            });

            // Sends the bean built above; the result arrives in the listener.
            addCompanyRequest.send(companyBean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears UserPrefsStore when the activity is destroyed.
        UserPrefsStore.getInstance(this).clearData();
    }

    @Override
    protected void titleBackAction() {
        // Replaces the default back behaviour with a confirmation dialog, so the filled-in data is
        // only abandoned on explicit confirmation.
        Dialog mBackRemindDialog = new Dialog(this, R.style.dialog);
        View dialogView = View.inflate(this, R.layout.dialog_committee_opinion_1, null);
        Button cancelButton = (Button) dialogView.findViewById(R.id.btn_confirm_method);
        Button confirmButton = (Button) dialogView.findViewById(R.id.btn_cancel_method);
        TextView messageText = (TextView) dialogView.findViewById(R.id.tv_whether_selected_method);
        // The button captions are set in code here instead of coming from the layout.
        cancelButton.setText("取消");
        confirmButton.setText("确认");
        messageText.setText("确认放弃填写企业信息?");

        // Outside touches do not close the dialog, so the user has to tap one of the two buttons.
        mBackRemindDialog.setCanceledOnTouchOutside(false);
        mBackRemindDialog.setContentView(dialogView);
        mBackRemindDialog.show();


        // The button captioned 取消 only closes the dialog, and the one captioned 确认 closes it and
        // finishes the activity.
        cancelButton.setOnClickListener((view) -> dismissDialog(mBackRemindDialog, view));
        confirmButton.setOnClickListener((view)-> dismissAndFinish(mBackRemindDialog, view ));
    }
}
