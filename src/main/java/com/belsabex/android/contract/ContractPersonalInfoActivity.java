/*
 * Collects a user's real-name details for contract signing, then either saves them as a local
 * draft or submits them to the server. The form itself lives in ContractPersonalInfoView; this
 * activity answers its callbacks. It opens pickers for identity, verification and certificate type
 * and for the company address, scans ID and bank cards with HMS ML Kit, and gets the bank branch
 * from SelectBankActivity. Draft values are read from and written to CompanyPreferences. onCreate
 * must run initView before loadAreaData, and the address picker opens only after the area tree has
 * loaded. A successful submit opens ContractEnterpriseCertificationActivity with the bank details.
 */
package com.belsabex.android.contract;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.request2.AreaAllRequest;
import contractrequest.ContractAuthRequest;
import app.contract.personal.ContractPersonalInfoView;
import com.bigkoo.pickerview.OptionsPickerView;
import app.popup.PickerPopup;
import app.session.CompanyPreferences;
import app.session.UserPrefsStore;
import app.util2.PermissionConstants;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCapture;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureConfig;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureFactory;
import com.huawei.hms.mlplugin.card.bcr.MLBcrCaptureResult;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureConfig;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureFactory;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.data.contract.AddAuthData;
import com.belsabex.android.login.bean.AreaAllData;
import com.belsabex.android.utils.BitmapUtils;
import com.belsabex.android.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers the form view's callbacks: pickers, scans, bank selection, agreement tabs, the
 * face-verification URL and submit.
 */
public class ContractPersonalInfoActivity extends TitleActivity implements ContractPersonalInfoView.ContractPersonalInfoViewListener
{
    /**
     * The form view built in initView; it stays null until then, which titleBackAction checks for.
     */
    private ContractPersonalInfoView presenter;
    private final ActivityHandler handler = new ActivityHandler(this);
    /**
     * Tags which scan is in progress: "1" is a bank card, "2" the ID card front, "3" the back. It
     * is read when the ID capture callback fires, so it must be set before a capture starts.
     */
    String captureType;
    private PickerPopup certificateTypePopup;
    private PickerPopup identityTypePopup;
    private PickerPopup verificationTypePopup;
    /**
     * provinceNames, cityNames and areaNames are parallel lists indexed by province, then city,
     * then area, in the shape the three-column picker expects.
     */
    List<String> provinceNames;
    List<ArrayList<String>> cityNames;
    List<ArrayList<ArrayList<String>>> areaNames;
    /**
     * Raw server response, kept so onSubmit can look up codes by the same indices as the name
     * lists.
     */
    private AreaAllData areaData;
    /**
     * Indices of the last address pick; they are valid only when hasSelectedArea is true.
     */
    private int selectedProvince;
    private int selectedCity;
    private int selectedArea;
    /**
     * Set only on a successful area load; until then showCompanyAddressPopup does nothing.
     */
    private boolean areaDataLoaded;
    /**
     * Set only by onAreaSelected; it decides whether onSubmit rewrites the stored address names
     * and codes.
     */
    private boolean hasSelectedArea;
    private String companyId;
    private String roleId;
    private String userId;
    private String realName;
    /**
     * These bank fields are seeded from CompanyPreferences in initView and replaced by
     * SelectBankActivity results; onSubmit sends them and forwards them to the next screen.
     */
    private String bankName;
    private String cnapsCode;
    private String bankProvince;
    private String bankCity;

    /**
     * Copies the resource string array into a growable list for PickerPopup and the selection
     * handlers.
     */
    @NonNull
    private List<String> loadStringArray(int resId)
    {
        List<String> values = new ArrayList<>();
        Collections.addAll(values, getResources().getStringArray(resId));
        return values;
    }

    /**
     * Treats Alipay as installed when at least one activity resolves a VIEW intent for the alipays
     * scheme.
     */
    private boolean isAlipayInstalled()
    {
        PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }

    /**
     * Resets the three name lists and then starts the request. On failure nothing changes, so
     * areaDataLoaded stays false and the address picker stays closed.
     */
    private void loadAreaData()
    {
        provinceNames = new ArrayList<>();
        cityNames = new ArrayList<>();
        areaNames = new ArrayList<>();
        AreaAllRequest request = new AreaAllRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<AreaAllData>()
        {
            @Override
            public void onSuccess(AreaAllData result)
            {
                areaData = result;
                areaDataLoaded = true;
                parseAreaData(result);
            }

            @Override
            public void onFailed(String message, int code)
            {
            }
        });
        request.request();
    }

    /**
     * Walks provinces, then cities, then areas. A province with no cities gets cities [""] and
     * areas [[""]], and a city with no areas gets [""]. Every column therefore has at least one
     * entry, so a pick such as (3, 0, 0) always resolves in onAreaSelected.
     */
    private void parseAreaData(AreaAllData areaAllData)
    {
        if (areaAllData.getData() != null)
        {
            for (int i = 0; i < areaAllData.getData().size(); i++)
            {
                ArrayList<String> cities = new ArrayList();
                ArrayList<ArrayList<String>> areas = new ArrayList();
                if (areaAllData.getData().get(i).getCity() != null && areaAllData.getData().get(i).getCity().size() != 0)
                {
                    for (int j = 0; j < areaAllData.getData().get(i).getCity().size(); j++)
                    {
                        cities.add(areaAllData.getData().get(i).getCity().get(j).getName());
                        ArrayList<String> area = new ArrayList();
                        if (areaAllData.getData().get(i).getCity().get(j).getArea() != null && areaAllData.getData().get(i).getCity().get(j).getArea().size() != 0)
                        {
                            for (int k = 0; k < areaAllData.getData().get(i).getCity().get(j).getArea().size(); k++)
                            {
                                area.add(areaAllData.getData().get(i).getCity().get(j).getArea().get(k).getName());
                            }
                        } else
                        {
                            area.add("");
                        }
                        areas.add(area);
                    }
                } else
                {
                    cities.add("");
                    ArrayList<String> area = new ArrayList();
                    area.add("");
                    areas.add(area);
                }
                provinceNames.add(areaAllData.getData().get(i).getName());
                cityNames.add(cities);
                areaNames.add(areas);
            }
        }
    }

    /**
     * A portrait bitmap, for example 600 by 900, is turned 90 degrees to landscape before
     * recognition. captureType becomes "2" so the callback records the result as the card front.
     */
    private void handleIdCardImage(Bitmap bitmap)
    {
        Bitmap imageBitmap = bitmap;
        if (bitmap.getWidth() < bitmap.getHeight())
        {
            imageBitmap = BitmapUtils.rotateBitmap(bitmap, 90.0f);
        }
        captureType = "2";
        captureIcrImage(idCardCallback, imageBitmap);
    }

    /**
     * Reads the company, user and role ids from the launching intent and shows the re-sign text
     * action.
     */
    private void initView()
    {
        hideRightButton();
        showRightText();
        rightTextView.setText("重签");
        companyId = getIntent().getStringExtra("company_id");
        realName = getIntent().getStringExtra("Real_name");
        roleId = getIntent().getStringExtra("role_id");
        userId = getIntent().getStringExtra("user_id");
        rightTextView.setOnClickListener(this::onReSignClick);
        // When the isflag extra is set and the stored company id is empty or belongs to another
        // company, the saved draft is cleared, so fields from a different company are not
        // prefilled. The new id is stored right after.
        if (getIntent().getBooleanExtra("isflag", false) && (TextUtils.isEmpty(UserPrefsStore.getInstance(this).getCompanyId()) || !UserPrefsStore.getInstance(this).getCompanyId().equals(companyId)))
        {
            CompanyPreferences.getInstance(this).clear();
        }
        UserPrefsStore.getInstance(this).setCompanyId(companyId);
        // The presenter must exist before setupPopupWindows, because the picker listeners call
        // into it.
        presenter = new ContractPersonalInfoView(this, getWindow(), getIntent().getStringExtra("Company_name"), getIntent().getStringExtra("User_mobile"), getIntent().getStringExtra("Real_name"), getIntent().getStringExtra("Credit_code"), companyId, roleId, userId);
        setupPopupWindows();
        presenter.setOnContractPersonalInfoViewListener(this);
        // Restores each bank field only when a non-empty value was saved; otherwise the field
        // stays null.
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getBankName()))
        {
            bankName = CompanyPreferences.getInstance(this).getBankName();
        }
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getCnapsCode()))
        {
            cnapsCode = CompanyPreferences.getInstance(this).getCnapsCode();
        }
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getBankProvince()))
        {
            bankProvince = CompanyPreferences.getInstance(this).getBankProvince();
        }
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(this).getBankCity()))
        {
            bankCity = CompanyPreferences.getInstance(this).getBankCity();
        }
    }

    /**
     * Same rotation as handleIdCardImage, but tagged "3" so the result counts as the card back.
     */
    private void handleBackImage(Bitmap bitmap)
    {
        Bitmap imageBitmap = bitmap;
        if (bitmap.getWidth() < bitmap.getHeight())
        {
            imageBitmap = BitmapUtils.rotateBitmap(bitmap, 90.0f);
        }
        captureType = "3";
        captureIcrImage(idCardCallback, imageBitmap);
    }

    /**
     * Each popup preselects the saved choice, or a fixed default when nothing is saved. A pick
     * maps the index back to the same list and passes the string to the presenter.
     */
    private void setupPopupWindows()
    {
        List<String> identityTypes = loadStringArray(R.array.identity_type);
        (identityTypePopup = new PickerPopup(this, identityTypes, "请选择您的身份", TextUtils.isEmpty(CompanyPreferences.getInstance(this).getIdentityType()) ? "企业经办人" : CompanyPreferences.getInstance(this).getIdentityType())).setOnPickListener(i -> onIdentityTypeSelected(identityTypes, i));
        List<String> verificationTypes = loadStringArray(R.array.verification_type);
        (verificationTypePopup = new PickerPopup(this, verificationTypes, "请选择您的验证方式", TextUtils.isEmpty(CompanyPreferences.getInstance(this).getVerificationType()) ? "手机验证" : CompanyPreferences.getInstance(this).getVerificationType())).setOnPickListener(i -> onVerificationTypeSelected(verificationTypes, i));
        List<String> certificateTypes = loadStringArray(R.array.certificate_type);
        (certificateTypePopup = new PickerPopup(this, certificateTypes, "请选择您的证件类型", TextUtils.isEmpty(CompanyPreferences.getInstance(this).getCertificateType()) ? "中华人名共和国居民身份证" : CompanyPreferences.getInstance(this).getCertificateType())).setOnPickListener(i -> onCertificateTypeSelected(certificateTypes, i));
    }

    /**
     * Recognises a still bitmap with the front-side ICR config; results go to the given callback.
     */
    private void captureIcrImage(MLCnIcrCapture.CallBack callback, Bitmap bitmap)
    {
        MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory().setFront(true).setOrientation(0).create();
        MLCnIcrCaptureFactory.getInstance().getIcrCapture(config).captureImage(bitmap, callback);
    }

    @Override
    protected void initContent()
    {
        setTitleText("填写实名信息");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setupPage must run first, because initView uses the title bar's rightTextView and the
        // window's views.
        super.setupPage(savedInstanceState, R.layout.activity_contract_personal_info);
        initView();
        loadAreaData();
    }

    /**
     * With Alipay present, the face-verification URL is URL-encoded and passed as a query
     * parameter to the alipays scheme. Otherwise a dialog offers to open the Alipay download page
     * or to dismiss.
     */
    @Override
    public void onFaceImageUrl(String url)
    {
        if (isAlipayInstalled())
        {
            Intent toAliPayIntent = new Intent(Intent.ACTION_VIEW);
            toAliPayIntent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
            startActivity(toAliPayIntent);
        } else
        {
            new AlertDialog.Builder(this).setMessage("是否下载并安装支付宝完成认证?").setPositiveButton("好的", (dialog, which) -> openAlipayDownload(dialog, which)).setNegativeButton("算了", (dialog, which) -> dismissDialog(dialog, which)).show();
        }
    }

    /**
     * The left tab opens the purchaser agreement PDF and the right tab the supplier one, through
     * the inherited onJumpOffice.
     */
    @Override
    public void onTabSelected(boolean isLeft)
    {
        String url;
        String name;
        if (isLeft)
        {
            url = ServerAddress.getServiceAgreementBaseUrl();
            name = "示例平台服务协议（采）.pdf";
        } else
        {
            url = ServerAddress.getSupplierAgreementBaseUrl();
            name = "示例平台服务协议（供）.pdf";
        }
        onJumpOffice(url, name);
    }

    @Override
    public void showCompanyAddressPopup(View view)
    {
        // Taps before the area data arrives are ignored, since the name lists are still empty.
        if (areaDataLoaded)
        {
            hideKeyboard();
            showAreaPicker();
        }
    }

    /**
     * A bank card ("1") uses capture mode 2, which runs BCR. An ID front or back ("2" or "3") uses
     * mode 1, which runs live ICR capture. Any other type throws. captureType is stored first so
     * the ICR callback can tag its result.
     */
    @Override
    public void onScanTypeSelected(String type)
    {
        captureType = type;
        switch (type)
        {
            case "1":
                checkCameraPermissionAndCapture(2);
                break;
            case "2":
            case "3":
                checkCameraPermissionAndCapture(1);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    /**
     * Each popup handler hides the soft keyboard first so the popup is not covered.
     */
    @Override
    public void onShowPopupWindowIdentityType(View view)
    {
        hideKeyboard();
        identityTypePopup.showAt(view);
    }

    @Override
    public void onShowPopupWindowCertificateType(View view)
    {
        hideKeyboard();
        certificateTypePopup.showAt(view);
    }

    @Override
    public void onShowPopupWindowVerificationType(View view)
    {
        hideKeyboard();
        verificationTypePopup.showAt(view);
    }

    private void onIdentityTypeSelected(List<String> identityTypes, int position)
    {
        presenter.setIdentityType(identityTypes.get(position));
    }

    private void onVerificationTypeSelected(List<String> verificationTypes, int position)
    {
        presenter.setVerification(verificationTypes.get(position));
    }

    private void onCertificateTypeSelected(List<String> certificateTypes, int position)
    {
        presenter.setCertificate(certificateTypes.get(position));
    }

    /**
     * Passes the current branch text as a preselection unless it is empty or still the placeholder
     * prompt. The result arrives in onActivityResult under request code 2003.
     */
    @Override
    public void onBankBranchClick()
    {
        Intent intent = new Intent(this, SelectBankActivity.class);
        if (!TextUtils.isEmpty(presenter.getBankBranchView().getText().toString()) && !"请点击选择".equals(presenter.getBankBranchView().getText().toString()))
        {
            intent.putExtra("select_bank_name", presenter.getBankBranchView().getText().toString());
        }
        startActivityForResult(intent, 2003);
    }

    private void onReSignClick(View v)
    {
        reSign(companyId, this);
    }

    /**
     * Opens the Alipay mobile site in whatever app handles the VIEW intent.
     */
    private void openAlipayDownload(DialogInterface dialog, int which)
    {
        Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
        downloadIntent.setData(Uri.parse("https://m.alipay.com"));
        startActivity(downloadIntent);
    }

    private static void dismissDialog(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    /**
     * Bound to the dialog's confirm button: it only shows a toast about the refused camera
     * permission and closes the dialog, without requesting anything.
     */
    private void onCameraPermissionDenied(Dialog dialog, View v)
    {
        ToastUtils.showToast(this, "您已拒绝授予相机权限,将无法正常的拍照上传图片");
        dialog.dismiss();
    }

    /**
     * Bound to the dialog's cancel button: it asks the system for the camera permissions with
     * request code 1, then closes the dialog. No capture starts here, so the user has to pick the
     * scan again.
     */
    private void onCameraPermissionRequest(Dialog dialog, View v)
    {
        ActivityCompat.requestPermissions(this, PermissionConstants.CAMERA_PERMISSIONS, 1);
        dialog.dismiss();
    }

    /**
     * Builds the address by joining the three names; empty placeholder entries add nothing. For
     * example, a province with no cities gives just the province name. The indices are kept so
     * onSubmit can look up the matching codes.
     */
    private void onAreaSelected(int options1, int options2, int options3, View v)
    {
        String address = provinceNames.get(options1) + cityNames.get(options1).get(options2) + areaNames.get(options1).get(options2).get(options3);
        presenter.setAddress(address, options1, options2, options3);
        selectedProvince = options1;
        selectedCity = options2;
        selectedArea = options3;
        hasSelectedArea = true;
    }

    /**
     * Runs on the main looper and holds the activity only weakly, so a queued message does not
     * keep a finished activity alive. Messages that arrive after the activity is collected are
     * dropped.
     */
    private static class ActivityHandler extends Handler
    {
        private final WeakReference<ContractPersonalInfoActivity> activityRef;

        public ActivityHandler(ContractPersonalInfoActivity activity)
        {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            ContractPersonalInfoActivity activity = activityRef.get();
            if (activity != null)
            {
                switch (msg.what)
                {
                    // Message 2 carries a bitmap for the ID front and message 1 a bitmap for the
                    // back. Both are passed through the static bridges below.
                    case 2:
                        ContractPersonalInfoActivity.handleIdCardResult(activity, (Bitmap) msg.obj);
                        break;
                    case 1:
                        ContractPersonalInfoActivity.handleBackResult(activity, (Bitmap) msg.obj);
                        break;
                }
            }
        }
    }

    /**
     * Shared by live front capture and the two bitmap paths. The ID number and name go to the
     * presenter along with whatever captureType holds when the result arrives. Cancel and failure
     * are silent.
     */
    private final MLCnIcrCapture.CallBack idCardCallback = new MLCnIcrCapture.CallBack()
    {
        @Override
        public void onSuccess(MLCnIcrCaptureResult result)
        {
            presenter.setScanResult(result.idNum, result.name, captureType);
        }

        @Override
        public void onCanceled()
        {
        }

        @Override
        public void onDenied()
        {
            ToastUtils.showToast(ContractPersonalInfoActivity.this, "没有相机权限");
        }

        @Override
        public void onFailure(int errorCode, Bitmap bitmap)
        {
        }
    };

    /**
     * On Android 6.0 and later without the CAMERA permission, a custom dialog is shown and nothing
     * is captured. Otherwise mode 1 starts live ID capture and any other mode starts bank-card
     * capture.
     */
    private void checkCameraPermissionAndCapture(int captureMode)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            Dialog permissionDialog = new Dialog(this, R.style.MyDialog);
            View layout = View.inflate(this, R.layout.layout_one_btn_dialog, null);
            TextView tv_msg = layout.findViewById(R.id.tv_msg);
            Button btn_confirm = layout.findViewById(R.id.btn_confirm);
            Button btn_cancel = layout.findViewById(R.id.btn_cancel);
            btn_confirm.setOnClickListener(v -> onCameraPermissionDenied(permissionDialog, v));
            btn_cancel.setOnClickListener(v -> onCameraPermissionRequest(permissionDialog, v));
            permissionDialog.setCanceledOnTouchOutside(true);
            tv_msg.setText("选取相机拍照,需要用到您的相机权限,请允许权限后点击相机拍照");
            permissionDialog.setContentView(layout);
            permissionDialog.show();
        } else if (captureMode == 1)
        {
            captureIcrFront(idCardCallback);
        } else
        {
            captureBcr(bcrCallback);
        }
    }

    /**
     * Preselects the saved province, city and area positions. They are boxed values, so a missing
     * one falls back to 0 and the picker opens on the first entry.
     */
    private void showAreaPicker()
    {
        OptionsPickerView picker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> onAreaSelected(options1, options2, options3, v)).setTitle("城市选择").setTitleColor(Color.BLACK).setCancelColor(Color.BLACK).setTitleColor(Color.BLACK).setTextSize(20).setSelectOptions(CompanyPreferences.getInstance(this).getProvincePosition() == null ? 0 : CompanyPreferences.getInstance(this).getProvincePosition(), CompanyPreferences.getInstance(this).getCityPosition() == null ? 0 : CompanyPreferences.getInstance(this).getCityPosition(), CompanyPreferences.getInstance(this).getAreaPosition() == null ? 0 : CompanyPreferences.getInstance(this).getAreaPosition()).build();
        picker.setPicker(provinceNames, cityNames, areaNames);
        picker.show();
    }

    /**
     * Opens the live bank-card scanner on this activity.
     */
    private void captureBcr(MLBcrCapture.Callback callback)
    {
        MLBcrCaptureConfig config = new MLBcrCaptureConfig.Factory().setOrientation(0).create();
        MLBcrCaptureFactory.getInstance().getBcrCapture(config).captureFrame(this, callback);
    }

    /**
     * Only a successful scan has an effect: the recognised card number fills the bank account
     * field.
     */
    private final MLBcrCapture.Callback bcrCallback = new MLBcrCapture.Callback()
    {
        @Override
        public void onSuccess(MLBcrCaptureResult bcrCaptureResult)
        {
            presenter.setBankAccount(bcrCaptureResult.getNumber());
        }

        @Override
        public void onCanceled()
        {
        }

        @Override
        public void onFailure(int retCode, Bitmap bitmap)
        {
        }

        @Override
        public void onDenied()
        {
        }
    };

    /**
     * Starts live camera capture of the ID card front; the same callback handles the result.
     */
    private void captureIcrFront(MLCnIcrCapture.CallBack callback)
    {
        MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory().setFront(true).setOrientation(0).create();
        MLCnIcrCaptureFactory.getInstance().getIcrCapture(config).capture(callback, this);
    }

    @Override
    protected void titleBackAction()
    {
        // presenter is null only if initView has not run. Otherwise back saves the form through
        // onSubmit with isSubmit false, which finishes without a request.
        if (presenter == null)
        {
            finish();
            return;
        }
        CompanyPreferences.getInstance(this).setVerification(presenter.getVerification());
        onSubmit(presenter.getIdentity(), presenter.getIdCard(), presenter.getCertificate(), presenter.getIdentityNo(), presenter.getName(), presenter.getDetailAddress(), presenter.getBankAccount(), presenter.getBankBranchView().getText().toString(), presenter.getAddress(), presenter.getProvinceCode(), presenter.getCityCode(), presenter.getDistrictCode(), false);
    }

    /**
     * Saves every form field to CompanyPreferences first, for both a back-press save and a real
     * submit. The provinceCode, cityCode and districtCode values are stored as picker positions,
     * and showAreaPicker reads them back to preselect.
     */
    @Override
    public void onSubmit(String identity, String idCard, String certificate, String identityNo, String name, String detailAddress, String bankAccount, String bankBranch, String registeredAddress, int provinceCode, int cityCode, int districtCode, boolean isSubmit)
    {
        CompanyPreferences.getInstance(this).setIdentity(identity);
        CompanyPreferences.getInstance(this).setIdCard(idCard);
        CompanyPreferences.getInstance(this).setCertificate(certificate);
        CompanyPreferences.getInstance(this).setIdentityNo(identityNo);
        CompanyPreferences.getInstance(this).setName(name);
        CompanyPreferences.getInstance(this).setAddress(detailAddress);
        CompanyPreferences.getInstance(this).setBankAccount(bankAccount);
        CompanyPreferences.getInstance(this).setBankInfo(bankBranch);
        CompanyPreferences.getInstance(this).setCode(registeredAddress);
        // Names and codes are rewritten only after a pick in this session. They come from areaData
        // at the stored indices, and codeX is turned into a string.
        if (hasSelectedArea)
        {
            CompanyPreferences.getInstance(this).setProvincePosition(provinceCode);
            CompanyPreferences.getInstance(this).setCityPosition(cityCode);
            CompanyPreferences.getInstance(this).setAreaPosition(districtCode);
            CompanyPreferences.getInstance(this).setProvince(provinceNames.get(selectedProvince));
            CompanyPreferences.getInstance(this).setProvinceCode("" + areaData.getData().get(selectedProvince).getCodeX());
            // When the chosen province has no cities, the city and area are stored as empty
            // strings, matching the placeholder entries made in parseAreaData.
            if (areaData.getData().get(selectedProvince).getCity() != null && areaData.getData().get(selectedProvince).getCity().size() != 0)
            {
                CompanyPreferences.getInstance(this).setCity(cityNames.get(selectedProvince).get(selectedCity));
                CompanyPreferences.getInstance(this).setCityCode("" + areaData.getData().get(selectedProvince).getCity().get(selectedCity).getCodeX());
                if (areaData.getData().get(selectedProvince).getCity().get(selectedCity).getArea() != null && areaData.getData().get(selectedProvince).getCity().get(selectedCity).getArea().size() != 0)
                {
                    CompanyPreferences.getInstance(this).setArea(areaNames.get(selectedProvince).get(selectedCity).get(selectedArea));
                    CompanyPreferences.getInstance(this).setAreaCode("" + areaData.getData().get(selectedProvince).getCity().get(selectedCity).getArea().get(selectedArea).getCodeX());
                } else
                {
                    CompanyPreferences.getInstance(this).setArea("");
                    CompanyPreferences.getInstance(this).setAreaCode("");
                }
            } else
            {
                CompanyPreferences.getInstance(this).setCity("");
                CompanyPreferences.getInstance(this).setCityCode("");
                CompanyPreferences.getInstance(this).setArea("");
                CompanyPreferences.getInstance(this).setAreaCode("");
            }
        }
        // When isSubmit is false (the back-press path), the draft is already saved and the screen
        // simply closes.
        if (!isSubmit)
        {
            finish();
        } else
        {
            ContractAuthRequest request = new ContractAuthRequest(this);
            request.setListener(new BaseHttpRequest.IRequestListener<Object>()
            {
                @Override
                public void onFailed(String reason, int code)
                {
                    // One specific server reason gets a longer custom toast that suggests
                    // switching to face verification. Every other reason is shown as is.
                    if ("经办人/法定代表人实名认证信息对比不通过".equals(reason))
                    {
                        ToastUtils.showCustomToastLegacy(ContractPersonalInfoActivity.this, "如果身份验证失败，可能是移机换网手机机主与身份证号不服，可请选择人脸识别验证尝试");
                    } else
                    {
                        ToastUtils.showToast(ContractPersonalInfoActivity.this, reason);
                    }
                }

                @Override
                public void onSuccess(Object result)
                {
                    // Forwards the company id and the bank details to the enterprise certification
                    // step, then closes this screen.
                    Intent intent = new Intent(ContractPersonalInfoActivity.this, ContractEnterpriseCertificationActivity.class);
                    intent.putExtra("CompanyId", companyId);
                    intent.putExtra("bank_account", bankAccount);
                    intent.putExtra("bank_info", bankBranch);
                    intent.putExtra("bank_province", bankProvince);
                    intent.putExtra("bank_city", bankCity);
                    intent.putExtra("cnaps_code", cnapsCode);
                    startActivity(intent);
                    finish();
                }
            });
            AddAuthData data = new AddAuthData();
            data.setRole_id(roleId);
            data.setUser_id(userId);
            // For the default identity, the legal name, legal ID number and ID card are set only
            // when non-empty, so blank inputs are not sent. Any other identity sends type "2",
            // uses the real name from the launching intent, and uses idCard as both ID numbers.
            if ("企业经办人".equals(identity))
            {
                data.setIdentity("1");
                if (!TextUtils.isEmpty(name))
                {
                    data.setLegal_name(name);
                }
                if (!TextUtils.isEmpty(identityNo))
                {
                    data.setLegal_idcard(identityNo);
                }
                if (!TextUtils.isEmpty(idCard))
                {
                    data.setIdcard(idCard);
                }
            } else
            {
                data.setIdentity("2");
                data.setLegal_name(realName);
                data.setIdcard(idCard);
                data.setLegal_idcard(idCard);
            }
            // Area, city and province values are read back from preferences. They are the ones
            // saved just above after a pick, or the earlier saved values if no pick was made in
            // this session.
            data.setArea(CompanyPreferences.getInstance(this).getArea());
            data.setArea_code(CompanyPreferences.getInstance(this).getAreaCode());
            data.setBank(bankName);
            data.setBank_account(bankAccount);
            data.setBank_city(bankCity);
            data.setBank_province(bankProvince);
            data.setCity(CompanyPreferences.getInstance(this).getCity());
            data.setCity_code(CompanyPreferences.getInstance(this).getCityCode());
            data.setCnaps_code(cnapsCode);
            // Certificate type "1" is sent only when the certificate equals the default
            // certificate string used in setupPopupWindows; anything else sends "2".
            if ("中华人名共和国居民身份证".equals(certificate))
            {
                data.setLegal_idcard_type("1");
            } else
            {
                data.setLegal_idcard_type("2");
            }
            data.setProvince(CompanyPreferences.getInstance(this).getProvince());
            data.setProvince_code(CompanyPreferences.getInstance(this).getProvinceCode());
            data.setSign_detail_address(detailAddress);
            // The same branch text fills both the sub_branch and bank_branch fields.
            data.setSub_branch(bankBranch);
            data.setBank_branch(bankBranch);
            request.request(data, companyId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result is ignored, which leaves the bank fields and the form unchanged.
        if (resultCode == RESULT_CANCELED)
        {
            return;
        }
        switch (requestCode)
        {
            case 2003:
                // Each non-empty extra is saved to preferences and copied into its field. The
                // branch text shows subBankName if present, otherwise bankName.
                if (!TextUtils.isEmpty(data.getStringExtra("bankName")))
                {
                    CompanyPreferences.getInstance(this).setBankName(data.getStringExtra("bankName"));
                    bankName = data.getStringExtra("bankName");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("subBankName")))
                {
                    presenter.setBankBranch(data.getStringExtra("subBankName"));
                } else if (!TextUtils.isEmpty(data.getStringExtra("bankName")))
                {
                    presenter.setBankBranch(data.getStringExtra("bankName"));
                }
                if (!TextUtils.isEmpty(data.getStringExtra("cnaps_code")))
                {
                    CompanyPreferences.getInstance(this).setCnapsCode(data.getStringExtra("cnaps_code"));
                    cnapsCode = data.getStringExtra("cnaps_code");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("bank_province")))
                {
                    CompanyPreferences.getInstance(this).setBankProvince(data.getStringExtra("bank_province"));
                    bankProvince = data.getStringExtra("bank_province");
                }
                if (!TextUtils.isEmpty(data.getStringExtra("bank_city")))
                {
                    CompanyPreferences.getInstance(this).setBankCity(data.getStringExtra("bank_city"));
                    bankCity = data.getStringExtra("bank_city");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Static bridges that let ActivityHandler reach the private image handlers through the
     * activity it holds.
     */
    static void handleIdCardResult(ContractPersonalInfoActivity activity, Bitmap bitmap)
    {
        activity.handleIdCardImage(bitmap);
    }

    static void handleBackResult(ContractPersonalInfoActivity activity, Bitmap bitmap)
    {
        activity.handleBackImage(bitmap);
    }
}
