/*
 * Binds a contract sign-up form for a person's details to views already inflated in an activity
 * window and restores saved values from CompanyPreferences. It keeps a String field in step with
 * each input so the submit button is enabled only when every required value is present. Clicks on
 * tabs, type pickers, address, bank branch and scan icons go to one
 * ContractPersonalInfoViewListener, and the public setters here write views whose text watchers
 * copy the text back into fields and re-run updateSubmitEnabled. The payment verification dialog
 * sends a signed request for a face verification QR code and passes the returned URL to the
 * listener. The listener is set after construction, and until then every forwarded click is
 * ignored.
 */
package app.contract.personal;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.contract.PersonalFaceQrcodeResult;
import com.belsabex.android.R;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.Date;

import app.network.ApiClient;
import app.network.RxSchedulers;
import app.session.CompanyPreferences;
import app.rx.ResultObserver;
import app.net.RequestSigner;

public class ContractPersonalInfoView {
    private final Context context;
    private TextView firstTab, secondTab;
    private TextView identityTypeView, verificationTypeView, certificateTypeView;
    /**
     * identityNoField and bankAccountInput are different widgets. identityNoField feeds identityNo,
     * while bankAccountInput feeds bankAccount.
     */
    private EditText identityNoField, detailAddressInput,bankAccountInput,idCardInput,nameInput;
    private TextView bankBranchView, addressView;
    private Button submitButton;
    private ImageView legalPersonScanButton, idCardScanButton,bankCardScanIcon;
    private LinearLayout personalRowOne, faceRowOne;
    private View personalDivider, faceDivider;
    private View companyDividerOne, companyDividerTwo;
    private LinearLayout companyRowOne, companyRowTwo;
    private TextView labelFirst,labelSecond,labelThird,labelFourth;
    private TextView alipayVerifyView;
    private ContractPersonalInfoViewListener listener;
    /**
     * Holds the displayed identity text. Branches compare it with "企业经办人" (agent) and "法定代表人"
     * (legal representative), and any other value hides the company rows and blocks payment
     * verification.
     */
    private String identity;
    private String address;
    private String detailAddress;
    private String identityNo;
    private String name;
    private String idCard;
    /**
     * Has no default: when no saved type exists it stays null, so submit stays disabled until
     * setCertificate is called.
     */
    private String certificate;
    /**
     * Defaults to "手机验证". Only "人脸识别" changes which rows updateVerificationVisibility shows, and
     * this value plays no part in the submit check.
     */
    private String verification;
    /**
     * The region codes stay 0 until setAddress receives a non-empty address, and they are passed
     * unchanged to onSubmit.
     */
    private int provinceCode;
    private int cityCode;
    private int districtCode;
    /**
     * Mirrors bankAccountInput. It is filled from getInputAccount at startup and by that field's
     * watcher afterwards.
     */
    private String bankAccount;

    /**
     * Call order matters. bindViews restores saved text before bindClickListeners attaches the
     * text watchers, so the restore fires no watcher and each restored field is assigned
     * explicitly. The ids reach the payment dialog through lambda capture rather than fields.
     */
    public ContractPersonalInfoView(Context context, Window activityWindow, String personalLabel1, String personalLabel2, String personalLabel3, String personalLabel4, String companyId, String tokenRoleId, String userId) {
        this.context = context;
        bindViews(activityWindow);
        bindPayVerifyClick(userId, companyId, tokenRoleId);
        bindClickListeners();
        setLabels(personalLabel1, personalLabel2, personalLabel3, personalLabel4);
    }

    private void bindViews(Window activityWindow) {
        identityTypeView = activityWindow.findViewById(R.id.contract_identity_item);
        verificationTypeView = activityWindow.findViewById(R.id.contract_yanzheng_item);
        certificateTypeView = activityWindow.findViewById(R.id.contract_zhengjian_item);
        companyDividerOne = activityWindow.findViewById(R.id.contract_company_item_divider5);
        companyDividerTwo = activityWindow.findViewById(R.id.contract_company_item_divider6);
        companyRowOne = activityWindow.findViewById(R.id.contract_company_item6);
        companyRowTwo = activityWindow.findViewById(R.id.contract_company_item);
        identityNoField = activityWindow.findViewById(R.id.contract_personal_follow_contract_et);
        legalPersonScanButton = activityWindow.findViewById(R.id.contract_contract_person_scan);
        labelThird = activityWindow.findViewById(R.id.contract_company_item2_name);
        labelSecond = activityWindow.findViewById(R.id.contract_company_item3_name);
        alipayVerifyView = activityWindow.findViewById(R.id.contract_contract_alipay_verify);
        labelFirst = activityWindow.findViewById(R.id.contract_company_item1_name);
        idCardInput = activityWindow.findViewById(R.id.contract_person_code_et);
        idCardScanButton = activityWindow.findViewById(R.id.contract_person_code_et_icon);
        labelFourth = activityWindow.findViewById(R.id.contract_company_item6_name);
        nameInput = activityWindow.findViewById(R.id.contract_personal_contract_et);
        detailAddressInput = activityWindow.findViewById(R.id.contract_company_contract_et);
        bankAccountInput = activityWindow.findViewById(R.id.contract_company_item5_name);
        bankCardScanIcon = activityWindow.findViewById(R.id.contract_personal_iv);
        bankBranchView = activityWindow.findViewById(R.id.contract_validity_date_item);
        submitButton = activityWindow.findViewById(R.id.contract_it_commit_btn);
        addressView = activityWindow.findViewById(R.id.contract_company_contract_type);
        firstTab = activityWindow.findViewById(R.id.tab);
        secondTab = activityWindow.findViewById(R.id.tab2);
        personalRowOne = activityWindow.findViewById(R.id.contract_personal_item1);
        faceRowOne = activityWindow.findViewById(R.id.contract_company_item8);
        personalDivider = activityWindow.findViewById(R.id.contract_company_item_divider1);
        faceDivider = activityWindow.findViewById(R.id.contract_company_item_divider8);
        // Only a saved identity triggers updateCompanyVisibility. With the agent default, the
        // company rows keep whatever visibility the layout declares.
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getContractIdentity())) {
            identityTypeView.setText(CompanyPreferences.getInstance(context).getContractIdentity());
            identity = CompanyPreferences.getInstance(context).getContractIdentity();
            updateCompanyVisibility();
        } else {
            identityTypeView.setText("企业经办人");
            identity = "企业经办人";
        }

        // As with identity, only a saved value calls updateVerificationVisibility. The "手机验证"
        // default leaves the rows as the layout declares them.
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getContractVerificationType())) {
            verificationTypeView.setText(CompanyPreferences.getInstance(context).getContractVerificationType());
            verification = CompanyPreferences.getInstance(context).getContractVerificationType();
            updateVerificationVisibility();
        }else {
            verificationTypeView.setText("手机验证");
            verification = "手机验证";
        }


        // An empty saved value leaves the field null rather than "", and updateSubmitEnabled
        // treats both the same through TextUtils.isEmpty.
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getContractSelectCertificateType()))  {
            certificateTypeView.setText(CompanyPreferences.getInstance(context).getContractSelectCertificateType());
            certificate = CompanyPreferences.getInstance(context).getContractSelectCertificateType();
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getIdCardNum())) {
            idCardInput.setText(CompanyPreferences.getInstance(context).getIdCardNum());
            idCard = CompanyPreferences.getInstance(context).getIdCardNum();
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getInputIegalPersonIdNumber())) {
            identityNoField.setText(CompanyPreferences.getInstance(context).getInputIegalPersonIdNumber());
            identityNo = CompanyPreferences.getInstance(context).getInputIegalPersonIdNumber();
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getInputLegalPersonName())) {
            nameInput.setText(CompanyPreferences.getInstance(context).getInputLegalPersonName());
            name = CompanyPreferences.getInstance(context).getInputLegalPersonName();
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getContractCompanyDetailAddress())) {
            detailAddressInput.setText(CompanyPreferences.getInstance(context).getContractCompanyDetailAddress());
            detailAddress = CompanyPreferences.getInstance(context).getContractCompanyDetailAddress();
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getInputAccount())) {
            bankAccountInput.setText(CompanyPreferences.getInstance(context).getInputAccount());
            bankAccount = CompanyPreferences.getInstance(context).getInputAccount();
        }
        // Only the view is set here. updateSubmitEnabled reads the bank branch from the view text, not
        // from a field.
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getSelectBank())) {
            bankBranchView.setText(CompanyPreferences.getInstance(context).getSelectBank());
        }

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getCompanyregisteredAddress())) {
            addressView.setText(CompanyPreferences.getInstance(context).getCompanyregisteredAddress());
            address = CompanyPreferences.getInstance(context).getCompanyregisteredAddress();
        }

        // Run once after all restores because no watcher is attached yet. With no saved
        // certificate or address, for example, the button starts disabled.
        updateSubmitEnabled();
    }

    private void bindClickListeners() {
        firstTab.setOnClickListener(view -> onFirstTabClick(view));
        secondTab.setOnClickListener(view -> onSecondTabClick(view));
        identityTypeView.setOnClickListener(view -> onIdentityTypeClick(view));
        verificationTypeView.setOnClickListener(view -> onVerificationTypeClick(view));
        certificateTypeView.setOnClickListener(view -> onCertificateTypeClick(view));
        submitButton.setOnClickListener(view -> onSubmitClick(view));
        addressView.setOnClickListener(view -> onCompanyAddressClick(view));
        // The watchers are attached only here, after bindViews, so only later edits and setter
        // calls reach them.
        bindTextWatchers();
        bindImageClicks();
    }

    /**
     * Each watcher copies the full text on every change and re-evaluates submit. setText on these
     * fields from elsewhere (setBankAccount, setIdCardText, setScanResult) therefore updates the fields
     * too.
     */
    private void bindTextWatchers() {
        // The bank branch is a click target with no watcher and no backing field, so setBankBranch
        // re-runs the submit check itself.
        bankBranchView.setOnClickListener(view -> onBankBranchClick(view));
        idCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                idCard = charSequence.toString();
                updateSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        identityNoField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // identityNo feeds the agent-only part of the submit check. setIdentityType also
                // copies it into the ID card input when switching to legal representative.
                identityNo = charSequence.toString();
                updateSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // setScanResult reads this field: a scanned name is applied only while it is
                // empty.
                name = charSequence.toString();
                updateSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        detailAddressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                detailAddress = charSequence.toString();
                updateSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        bankAccountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                bankAccount = charSequence.toString();
                updateSubmitEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void bindImageClicks() {
        bankCardScanIcon.setOnClickListener(view -> onBankCardScanClick(view));
        idCardScanButton.setOnClickListener(view -> onIdCardScanClick(view));
        legalPersonScanButton.setOnClickListener(view -> onLegalPersonScanClick(view));
    }

    private void bindPayVerifyClick(String userId, String companyId, String tokenRoleId) {
        // Unlike the other handlers this one needs no listener to open the dialog. Fast double
        // clicks are dropped inside showPayVerifyDialog.
        alipayVerifyView.setOnClickListener(view -> showPayVerifyDialog(userId, companyId, tokenRoleId, view));
    }

    private void onFirstTabClick(View view) {
        // Each forwarding handler below does nothing when no listener is set or when
        // ClickUtils.isFastDoubleClick returns true.
        if (listener != null && !ClickUtils.isFastDoubleClick()) {
            listener.onTabSelected(true);
        }
    }

    private void onSecondTabClick(View view) {
        if (listener != null && !ClickUtils.isFastDoubleClick()) {
            listener.onTabSelected(false);
        }
    }

    private void onIdentityTypeClick(View view) {
        if (listener != null && !ClickUtils.isFastDoubleClick()) {
            listener.onShowPopupWindowIdentityType(view);
        }
    }

    private void onVerificationTypeClick(View view) {
        if (listener != null && !ClickUtils.isFastDoubleClick()) {
            listener.onShowPopupWindowVerificationType(view);
        }
    }

    private void onCertificateTypeClick(View view) {
        if (listener != null && !ClickUtils.isFastDoubleClick()) {
            listener.onShowPopupWindowCertificateType(view);
        }
    }

    /**
     * verification is saved only here, on submit, not when it is chosen. isSubmit is always true
     * from this class, and the bank branch comes from the view text.
     */
    private void onSubmitClick(View view) {
        if (listener != null && !ClickUtils.isFastDoubleClick()) {
            CompanyPreferences.getInstance(context).setContractVerificationType(verification);
            // The region codes are 0 here if setAddress never received a non-empty address.
            listener.onSubmit(identity, idCard, certificate, identityNo, name, detailAddress, bankAccount, bankBranchView.getText().toString(), address, provinceCode, cityCode, districtCode, true);
        }
    }

    private void onCompanyAddressClick(View view) {
        if (listener != null && !ClickUtils.isFastDoubleClick()) {
            listener.showCompanyAddressPopup(view);
        }
    }

    private void onBankBranchClick(View view) {
        if (listener != null && !ClickUtils.isFastDoubleClick()) {
            listener.onBankBranchClick();
        }
    }

    /**
     * Scan codes: "1" for the bank card icon, "2" for the ID card and "3" for the legal
     * representative's ID card button. setScanResult handles only "2" and "3".
     */
    private void onIdCardScanClick(View view) {
        if (listener != null && !ClickUtils.isFastDoubleClick()) {
            listener.onScanTypeSelected("2");
        }
    }

    private void onLegalPersonScanClick(View view) {
        if (listener != null && !ClickUtils.isFastDoubleClick()) {
            listener.onScanTypeSelected("3");
        }
    }

    private void onBankCardScanClick(View view) {
        if (listener != null && !ClickUtils.isFastDoubleClick()) {
            listener.onScanTypeSelected("1");
        }
    }

    private void onPayDialogConfirm(String userId, String companyId, String tokenRoleId, DialogInterface di, int which) {
        // The dialog is dismissed first, whichever branch follows.
        di.dismiss();
        // The ID card is read from the input itself rather than the idCard field. The agent
        // identity maps to "1" and the legal representative to "2". For example, a legal
        // representative with ID text "X" sends identity "2" and idcard "X".
        if (("企业经办人".equals(identity) || "法定代表人".equals(identity)) && !TextUtils.isEmpty(idCardInput.getText().toString())) {
            requestPersonalFaceQrcode(
                    "企业经办人".equals(identity) ? "1" : "2",
                    idCardInput.getText().toString(),
                    userId,
                    companyId,
                    tokenRoleId);
            return;
        }
        // Reached when the ID card text is empty or the identity is neither role. Agents and legal
        // representatives are asked to fill in the ID number, and any other identity to pick an
        // identity first.
        if ("企业经办人".equals(identity) || "法定代表人".equals(identity)) {
            ToastUtils.showToast(context, "请先填写身份证号码");
        } else {
            ToastUtils.showToast(context, "请先选择您的身份");
        }
    }

    private void showPayVerifyDialog(String userId, String companyId, String tokenRoleId, View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        // The request starts only from the positive button. Closing the dialog any other way sends
        // nothing.
        new AlertDialog.Builder(context)
                .setMessage("支付宝认证完成后，请回到此页面继续注册流程")
                .setPositiveButton("好的", (di, which) -> onPayDialogConfirm(userId, companyId, tokenRoleId, di, which))
                .show();
    }

    private void requestPersonalFaceQrcode(String identityRole, String idCardValue, String userId, String companyId, String tokenRoleId) {
        // Integer division drops the milliseconds, so 1234567 ms gives "1234". The same string is
        // both signed and sent, so the two agree.
        String timestampSeconds = String.valueOf(new Date().getTime() / 1000);
        // Signature over module, action, version, app credentials and timestamp
        String signature = RequestSigner.sign(
                "contract",
                "personalFaceQrcode",
                "V1",
                "YOUR_APP_KEY",
                "YOUR_APP_SECRET",
                timestampSeconds);
        RequestParams requestParams = new RequestParams();
        requestParams.add("token_role_id", tokenRoleId);
        requestParams.add("company_id", companyId);
        requestParams.add("user_id", userId);
        requestParams.add("identity", identityRole);
        requestParams.add("idcard", idCardValue);
        requestParams.add("internal_use_token_texdf", "internal_use_token_texdf");
        ApiClient.getInstance().createApi(context).getPersonalFaceQrcode(requestParams.getParentParams(), signature, timestampSeconds).compose(RxSchedulers.applySchedulers()).
                subscribeWith(new ResultObserver<PersonalFaceQrcodeResult>() {
                    @Override
                    public void onNext(@NonNull PersonalFaceQrcodeResult personalFaceQrcodeResult) {
                        // There are three outcomes. Code 2000 with data passes the original image
                        // URL to the listener. Code 2000 without data shows a success toast only
                        // when the message equals "验证通过". Any other code shows the server message.
                        // Code 2000 with no data and any other message shows nothing.
                        if (2000 == personalFaceQrcodeResult.getCode()) {
                            if (personalFaceQrcodeResult.getData() != null) {
                                // Checked again because the request is started without a listener
                                // check and the response arrives later.
                                if (listener != null) {
                                    listener.onFaceImageUrl(personalFaceQrcodeResult.getData().getOriginal_url());
                                }
                            } else if ("验证通过".equals(personalFaceQrcodeResult.getMsg())) {
                                ToastUtils.showCustomToastLegacy(context, "您的身份已验证通过");
                            }
                        } else {
                            ToastUtils.showToast(context, personalFaceQrcodeResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every Throwable delivered to onError shows this same generic toast; the
                        // cause is not shown.
                        ToastUtils.showToast(context, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The company rows and dividers are shown only for the agent identity. The legal
     * representative and any other value hide them.
     */
    private void updateCompanyVisibility() {
        if (!"企业经办人".equals(identity)) {
            companyRowOne.setVisibility(View.GONE);
            companyRowTwo.setVisibility(View.GONE);
            companyDividerOne.setVisibility(View.GONE);
            companyDividerTwo.setVisibility(View.GONE);
            return;
        }
        companyRowOne.setVisibility(View.VISIBLE);
        companyRowTwo.setVisibility(View.VISIBLE);
        companyDividerOne.setVisibility(View.VISIBLE);
        companyDividerTwo.setVisibility(View.VISIBLE);
    }

    /**
     * The rows named personal show only when verification is "人脸识别", and the rows named face show
     * otherwise. For example, "手机验证" shows faceRowOne and hides personalRowOne.
     */
    private void updateVerificationVisibility() {
        if (!"人脸识别".equals(verification)) {
            personalRowOne.setVisibility(View.GONE);
            personalDivider.setVisibility(View.GONE);
            faceRowOne.setVisibility(View.VISIBLE);
            faceDivider.setVisibility(View.VISIBLE);
            return;
        }
        personalRowOne.setVisibility(View.VISIBLE);
        personalDivider.setVisibility(View.VISIBLE);
        faceRowOne.setVisibility(View.GONE);
        faceDivider.setVisibility(View.GONE);
    }

    // Agent identity additionally requires name and identity number
    private void updateSubmitEnabled() {
        // For "法定代表人" this is true whatever name and identityNo hold. For the agent with a name
        // but an empty identityNo, it is false and submit is disabled.
        boolean hasIdentityNo = !"企业经办人".equals(identity) || (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(identityNo));
        // The bank branch comes from the view text because it has no field. The watchers and
        // setters call this after each change, so the button state follows the latest input.
        if (!TextUtils.isEmpty(identity)
                && !TextUtils.isEmpty(idCard)
                && !TextUtils.isEmpty(certificate)
                && !TextUtils.isEmpty(address)
                && !TextUtils.isEmpty(detailAddress)
                && !TextUtils.isEmpty(bankBranchView.getText().toString())
                && !TextUtils.isEmpty(bankAccount)
                && hasIdentityNo) {
            submitButton.setEnabled(true);
            return;
        }
        submitButton.setEnabled(false);
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getProvinceCode() {
        return provinceCode;
    }

    public int getCityCode() {
        return cityCode;
    }

    public int getDistrictCode() {
        return districtCode;
    }

    /**
     * Returns the view itself. Setting text on it directly bypasses updateSubmitEnabled, unlike
     * setBankBranch.
     */
    public TextView getBankBranchView() {
        return bankBranchView;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getVerification() {
        return verification;
    }

    /**
     * The watcher on bankAccountInput updates bankAccount and the submit state from this text.
     */
    public void setBankAccount(String account) {
        bankAccountInput.setText(account);
    }

    /**
     * An empty or null address is ignored entirely, codes included, so earlier codes stay. Running
     * the submit check before storing the codes is harmless because the codes are not part of it.
     */
    public void setAddress(String address, int provinceCode, int cityCode, int districtCode) {
        if (!TextUtils.isEmpty(address)) {
            addressView.setText(address);
            this.address = address;
            updateSubmitEnabled();
            this.provinceCode = provinceCode;
            this.cityCode = cityCode;
            this.districtCode = districtCode;
        }
    }

    /**
     * Type "1" and any other value do nothing here. Setting text fires the field's watcher, which
     * updates idCard or identityNo and the submit state. For "3", a name already typed is kept and
     * faceName is used only when name is empty.
     */
    public void setScanResult(String result, String faceName, String interfaceType) {
        switch (interfaceType) {
            case "2":
                idCardInput.setText(result);
                break;

            case "3":
                identityNoField.setText(result);
                if (TextUtils.isEmpty(name)) {
                    nameInput.setText(faceName);
                }
                break;
        }
    }

    /**
     * setText fires the idCardInput watcher, which updates idCard and re-runs the submit check.
     */
    public void setIdCardText(String value) {
        idCardInput.setText(value);
    }

    public void setBankBranch(String value) {
        bankBranchView.setText(value);
        updateSubmitEnabled();
    }

    public void setCertificate(String value) {
        certificateTypeView.setText(value);
        certificate = value;
        updateSubmitEnabled();
    }

    // ID card number entered as agent, restored when switching back from legal representative
    String savedIdCard;
    /**
     * Returns early when the value matches the displayed text, so picking the same identity again
     * does not overwrite savedIdCard. Trace: an agent with ID "A" and identityNo "B" switches to
     * legal representative, savedIdCard becomes "A" and the input shows "B". Switching back shows
     * "A" again. If identityNo is empty, the input keeps "A". setIdCardText runs while identity is
     * still the old value, so the final updateSubmitEnabled is needed to re-check under the new
     * one.
     */
    public void setIdentityType(String value) {
        if (value.equals(identityTypeView.getText().toString())) {
            return;
        }
        switch (value) {
            case "法定代表人":
                savedIdCard = idCard;
                if (!TextUtils.isEmpty(identityNo)) {
                    setIdCardText(identityNo);
                }
                break;
            case "企业经办人":
                setIdCardText(savedIdCard);
                break;
        }
        identityTypeView.setText(value);
        identity = value;
        updateCompanyVisibility();
        updateSubmitEnabled();
    }

    /**
     * Neither saves the value nor re-checks submit, because verification is not part of that
     * check. onSubmitClick stores it in preferences.
     */
    public void setVerification(String value) {
        if (value.equals(verificationTypeView.getText().toString())) {
            return;
        }
        verificationTypeView.setText(value);
        verification = value;
        updateVerificationVisibility();
    }


    /**
     * The parameters position1 to position4 map to labelFirst through labelFourth, whatever order
     * the setText calls run in.
     */
    public void setLabels(String position1, String position2, String position3, String position4) {
        labelThird.setText(position3);
        labelSecond.setText(position2);
        labelFirst.setText(position1);
        labelFourth.setText(position4);
    }


    /**
     * Passing null disables every forwarded click and the face URL callback, but the payment
     * dialog still opens.
     */
    public void setOnContractPersonalInfoViewListener(ContractPersonalInfoViewListener listener) {
        this.listener = listener;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdentity() {
        return identity;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * onTabSelected receives true for the first tab and false for the second. onScanTypeSelected
     * receives "1", "2" or "3". onFaceImageUrl receives original_url from a code-2000 face QR code
     * response that has data.
     */
    public interface ContractPersonalInfoViewListener {
        void onTabSelected(boolean isFirst);

        void onShowPopupWindowIdentityType(View view);

        void onShowPopupWindowVerificationType(View view);

        void onShowPopupWindowCertificateType(View view);

        void onSubmit(String identity, String idCard, String certificate, String identityNo, String name, String detailAddress, String bankAccount, String bankBranch, String address, int provinceCode, int cityCode, int districtCode, boolean isSubmit);

        void showCompanyAddressPopup(View view);

        void onBankBranchClick();

        void onScanTypeSelected(String type);

        void onFaceImageUrl(String imageUrl);
    }
}
