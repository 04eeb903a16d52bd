/*
 * Edits a merchant's company details in a given window: phone, detail address, company address
 * with province, city and district codes, company type, taxpayer type, annual turnover, industry
 * and remark. Values saved earlier in CompanyPreferences prefill the views at construction. The
 * host sets choice fields back through the setters after handling the popup callbacks of
 * CommercialInfoListener, while the two text inputs update their fields as the user types. Each
 * change to a required value re-runs checkEnable, which enables submit only when five text values
 * are non-empty and an industry is set. saveInfo writes the held values back to CompanyPreferences
 * and reports to the listener.
 */
package app.account.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsabex.android.R;

import app.session.CompanyPreferences;

/**
 * 商家资质信息
 */
public class CommercialInfoView {

    private LinearLayout sectionLayout;
    private LinearLayout detailLayout;
    private TextView companyTypeView;
    private TextView taxpayerTypeView;
    private TextView annualTurnoverView;
    private TextView remarkView;
    private CommercialInfoListener listener;
    private EditText companyPhoneInput;
    private EditText detailAddressInput;
    private TextView companyAddressView;
    /**
     * These held values mirror what the views show, and checkEnable, hasMissingFields and saveInfo
     * read them. Each stays null until it is prefilled from preferences, typed or set.
     */
    private String companyAddress;
    private String detailAddress;
    private String companyPhone;
    private String companyType;
    private Button submitButton;
    private TextView industryLay;
    /**
     * This is the sixth required value. setIndustry sets it, and initFields forces it true when
     * the view type is "1".
     */
    private boolean isIndustry;
    private String taxpayerType;
    private String annualTurnover;
    /**
     * The address codes are not checked for enabling. They only travel with companyAddress into
     * saveInfo.
     */
    private int cityCode;
    private int districtCode;
    private int provinceCode;
    private final Context context;
    private View divider;
    private View divider2;

    /**
     * initFields must finish before setupListeners, because the listeners attach to views that
     * initFields looks up. The text watchers are therefore added after the inputs are prefilled,
     * so prefilling does not pass through them, and initInputs assigns the fields itself.
     */
    public CommercialInfoView(Context context, Window window, String viewType) {
        this.context = context;
        initFields(window, viewType);
        setupListeners();
    }

    private void showCompanyAddressPopupAt(View v) {
        if (listener != null) {
            listener.showCompanyAddressPopup(v);
        }
    }

    public interface CommercialInfoListener {
        void onInfoSaved(boolean missing);

        void onRemarkRequested();

        void onConfirm();

        void showAnnualTurnoverPopup(View view);

        void showCompanyAddressPopup(View view);

        void showCompanyTypePopup(View view);

        void showTaxpayerTypePopup(View view);
    }

    /**
     * With all five texts filled but isIndustry false, submit stays disabled. annualTurnover and
     * the remark never take part.
     */
    private void checkEnable() {
        if ((!TextUtils.isEmpty(detailAddress) && !TextUtils.isEmpty(companyPhone) && !TextUtils.isEmpty(companyAddress)
                && !TextUtils.isEmpty(companyType) && !TextUtils.isEmpty(taxpayerType)) && isIndustry) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }

    }

    private void setupListeners() {
        addOnclickListener();
        addEditTextListener();
        // Submit saves with showToast true, so the listener always receives true from this path.
        submitButton.setOnClickListener(v -> saveInfoAndSubmit(v));
    }

    private void addEditTextListener() {
        companyPhoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke replaces companyPhone with the input's full current text and
                // re-checks. Clearing the input makes the field empty and disables submit.
                companyPhone = charSequence.toString();
                checkEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        detailAddressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                detailAddress = charSequence.toString();
                checkEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initInputs(Window window) {
        companyPhoneInput = window.findViewById(R.id.name_input);
        detailAddressInput = window.findViewById(R.id.phone_input);
        // A saved value is copied into the input and its field only when it is non-empty;
        // otherwise the field stays null.
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getCompanyDetailPhone())) {
            companyPhoneInput.setText(CompanyPreferences.getInstance(context).getCompanyDetailPhone());
            companyPhone = CompanyPreferences.getInstance(context).getCompanyDetailPhone();
        }
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getCompanyDetailAddress())) {
            detailAddressInput.setText(CompanyPreferences.getInstance(context).getCompanyDetailAddress());
            detailAddress = CompanyPreferences.getInstance(context).getCompanyDetailAddress();
        }
        // This check runs before the view-type branch in initFields, when isIndustry is still
        // false, so submit starts disabled. The branch re-checks after forcing isIndustry true.
        checkEnable();
    }

    private void addOnclickListener() {
        companyTypeView.setOnClickListener(v -> onCompanyTypeClick(v));
        taxpayerTypeView.setOnClickListener(v -> onTaxpayerTypeClick(v));
        industryLay.setOnClickListener(v -> confirm(v));
        annualTurnoverView.setOnClickListener(v -> onAnnualTurnoverClick(v));
        remarkView.setOnClickListener(v -> onRemarkClick(v));
        companyAddressView.setOnClickListener(v -> onCompanyAddressClick(v));

    }

    private void initLayouts(Window window, String viewType) {
        sectionLayout = window.findViewById(R.id.cate_lay);
        detailLayout = window.findViewById(R.id.row_lay);
        divider = window.findViewById(R.id.divider);
        divider2 = window.findViewById(R.id.divider2);

    }

    private void initTextViews(Window window) {
        companyTypeView = window.findViewById(R.id.company_type);
        taxpayerTypeView = window.findViewById(R.id.tax_type);
        annualTurnoverView = window.findViewById(R.id.annual_turnover);
        companyAddressView = window.findViewById(R.id.company_address);
        industryLay = window.findViewById(R.id.industry_lay);
        remarkView = window.findViewById(R.id.remark);
        submitButton = window.findViewById(R.id.next_btn);

        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getCompanyType())) {
            companyTypeView.setText(CompanyPreferences.getInstance(context).getCompanyType());
            companyType = CompanyPreferences.getInstance(context).getCompanyType();
        }
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getTaxpayerType())) {
            taxpayerTypeView.setText(CompanyPreferences.getInstance(context).getTaxpayerType());
            taxpayerType = CompanyPreferences.getInstance(context).getTaxpayerType();
        }
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getAnnualTurnover())) {
            annualTurnoverView.setText(CompanyPreferences.getInstance(context).getAnnualTurnover());
            annualTurnover = CompanyPreferences.getInstance(context).getAnnualTurnover();
        }
        // The saved address text decides whether the three saved codes are loaded too. Without
        // saved text, the codes stay 0.
        if (!TextUtils.isEmpty(CompanyPreferences.getInstance(context).getCompanydetailds())) {
            companyAddressView.setText(CompanyPreferences.getInstance(context).getCompanydetailds());
            companyAddress = CompanyPreferences.getInstance(context).getCompanydetailds();
            provinceCode = CompanyPreferences.getInstance(context).getCompanyAddress();
            cityCode = CompanyPreferences.getInstance(context).getCompanyAddressCity();
            districtCode = CompanyPreferences.getInstance(context).getCompanyAddressArea();
        }
    }

    /**
     * Order matters here: initTextViews finds submitButton, which the checkEnable call inside
     * initInputs uses.
     */
    private void initFields(Window window, String viewType) {
        initLayouts(window, viewType);
        initTextViews(window);
        initInputs(window);

        // View type "1" treats the industry as already set and hides the section and detail rows
        // and both dividers. Any other value, including null, leaves them as the layout has them.
        if (("1").equals(viewType)) {
            isIndustry = true;
            checkEnable();
            detailLayout.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            divider2.setVisibility(View.GONE);
            sectionLayout.setVisibility(View.GONE);

        }
    }

    private void saveInfoAndSubmit(View v) {
        saveInfo(true);
    }

    private void onCompanyTypeClick(View v) {
        if (listener != null) {
            listener.showCompanyTypePopup(v);
        }
    }

    private void onTaxpayerTypeClick(View v) {
        if (listener != null) {
            listener.showTaxpayerTypePopup(v);
        }
    }

    private void confirm(View v) {
        if (listener != null) {
            listener.onConfirm();
        }

    }

    private void onAnnualTurnoverClick(View v) {
        if (listener != null) {
            listener.showAnnualTurnoverPopup(v);
        }

    }

    private void onRemarkClick(View v) {
        if (listener != null) {
            listener.onRemarkRequested();
        }
    }

    private void onCompanyAddressClick(View v) {
        // Delegates to showCompanyAddressPopupAt, which skips the call when no listener is set.
        showCompanyAddressPopupAt(v);
    }


    public void setAnnualTurnover(String info, int id) {
        // Annual turnover is not required, so there is no re-check. An empty value keeps the
        // previous one.
        if (!TextUtils.isEmpty(info)) {
            annualTurnoverView.setText(info);
            annualTurnover = info;
        }
    }

    /**
     * An empty address is ignored, including its codes. The three codes stay the saved ones, or 0,
     * until an address is accepted.
     */
    public void setAddress(String address, int provinceCode, int cityCode, int districtCode) {
        if (!TextUtils.isEmpty(address)) {
            companyAddressView.setText(address);
            companyAddress = address;
            checkEnable();
            this.provinceCode = provinceCode;
            this.cityCode = cityCode;
            this.districtCode = districtCode;
        }
    }

    public void setCompanyType(String info, int id) {
        // Empty or null info is ignored and the previous type stays. setTaxpayerType behaves the
        // same way.
        if (!TextUtils.isEmpty(info)) {
            companyTypeView.setText(info);
            companyType = info;
            checkEnable();
        }

    }

    public void setTaxpayerType(String info, int id) {
        if (!TextUtils.isEmpty(info)) {
            taxpayerTypeView.setText(info);
            taxpayerType = info;
            checkEnable();
        }
    }

    public void setRemark(String info) {
        // An empty or null remark shows a fixed placeholder text instead. The remark is only
        // displayed here and is never held or saved by this class.
        if (!TextUtils.isEmpty(info)) {
            remarkView.setText(info);
        } else {
            remarkView.setText("(选填)");
        }

    }

    public void setIndustry(String industry) {
        // Unlike the other setters, this does not ignore an empty industry: it clears isIndustry
        // and disables submit.
        isIndustry = !TextUtils.isEmpty(industry);
        checkEnable();
        industryLay.setText(industry);

    }

    public boolean hasMissingFields() {
        // This is the exact negation of the enabling condition in checkEnable, so it is true
        // whenever submit would be disabled.
        return TextUtils.isEmpty(detailAddress) || TextUtils.isEmpty(companyPhone) || TextUtils.isEmpty(companyAddress)
                || TextUtils.isEmpty(companyType) || TextUtils.isEmpty(taxpayerType) || !isIndustry;
    }

    /**
     * This writes every field as currently held, including null for fields never set. The
     * province, city and district codes are the saved ones, or those setAddress accepted.
     */
    public void saveInfo(boolean showToast) {
        CompanyPreferences.getInstance(context).setCompanyDetailPhone(companyPhone);
        CompanyPreferences.getInstance(context).setCompanyDetailAddress(detailAddress);
        CompanyPreferences.getInstance(context).setCompanyType(companyType);
        CompanyPreferences.getInstance(context).setTaxpayerType(taxpayerType);
        CompanyPreferences.getInstance(context).setAnnualTurnover(annualTurnover);
        CompanyPreferences.getInstance(context).setCompanydetailds(companyAddress);
        CompanyPreferences.getInstance(context).setCompanyAddress(provinceCode);
        CompanyPreferences.getInstance(context).setCompanyAddressCity(cityCode);
        CompanyPreferences.getInstance(context).setCompanyAddressArea(districtCode);
        if (listener != null) {
            // With showToast true the listener gets true regardless of the fields; with false it
            // gets hasMissingFields(). For example, saveInfo(false) reports true while the phone
            // is still empty and false once everything is filled.
            listener.onInfoSaved(!showToast ? hasMissingFields() : showToast);
        }
    }

    public void setOnCommercialInfoViewListener(CommercialInfoListener listener) {
        // Callbacks are skipped until a listener is set.
        this.listener = listener;
    }
}
