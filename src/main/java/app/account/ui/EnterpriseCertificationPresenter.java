/*
 * Connects the certification hub layout to a listener. Each step row and the submit button forward
 * their clicks to it. refresh() reads the current CompanyPreferences values and sets every row's
 * text to 已填写 or 未填写. The texts change only when refresh() runs, so call it after the views exist
 * and again whenever a step screen returns. Clicks made before
 * setOnEnterpriseCertificationViewListener do nothing.
 */
package app.account.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belsabex.android.R;

import app.session.CompanyPreferences;

/**
 * The company-certification hub: one row per step, each showing whether the step's data is stored
 * in CompanyPreferences, and the submit button. Purchasers (role "1") have no main products or
 * business areas, so their commercial step counts as done without them.
 */
public class EnterpriseCertificationPresenter {

    private final Activity activity;
    private final String roleType;
    private EnterpriseCertificationViewListener listener;
    /**
     * Status labels for the six step rows; refresh() writes each of them and nothing else changes
     * them.
     */
    private final TextView basicInfoState, licenseState, idCardState, bankPermitState, commercialState, qualificationState;

    public EnterpriseCertificationPresenter(Activity activity, Window window, String roleType) {
        this.activity = activity;
        this.roleType = roleType;
        basicInfoState = window.findViewById(R.id.tv_basic_info_state);
        licenseState = window.findViewById(R.id.tv_business_license_state);
        idCardState = window.findViewById(R.id.tv_id_card_state);
        bankPermitState = window.findViewById(R.id.tv_bank_permit_state);
        commercialState = window.findViewById(R.id.tv_commercial_state);
        qualificationState = window.findViewById(R.id.tv_qualification_state);
        // The lambdas read the listener field at click time, so a listener set or replaced later
        // still gets the clicks.
        window.findViewById(R.id.ll_basic_info).setOnClickListener(v -> { if (listener != null) listener.openBasicInfo(); });
        window.findViewById(R.id.ll_business_license).setOnClickListener(v -> { if (listener != null) listener.openBusinessLicense(); });
        window.findViewById(R.id.ll_id_card).setOnClickListener(v -> { if (listener != null) listener.openIdCardInfo(); });
        window.findViewById(R.id.ll_bank_permit).setOnClickListener(v -> { if (listener != null) listener.openBankAccountPermit(); });
        window.findViewById(R.id.ll_commercial).setOnClickListener(v -> { if (listener != null) listener.openCommercialInfo(); });
        window.findViewById(R.id.ll_qualification).setOnClickListener(v -> { if (listener != null) listener.openQualificationDocuments(); });
        window.findViewById(R.id.btn_submit).setOnClickListener(v -> { if (listener != null) listener.submitCompanyInfo(); });
    }

    /** Shows each step as filled in or not, from what the steps stored. */
    public void refresh() {
        // Preferences are read again on every call and nothing is cached, so the rows always show
        // what is stored right now.
        CompanyPreferences prefs = CompanyPreferences.getInstance(activity);
        showState(basicInfoState, !TextUtils.isEmpty(prefs.getCompanyName()));
        // Both this step and the ID-card step count as done only when both of their values are
        // non-empty.
        showState(licenseState, !TextUtils.isEmpty(prefs.getBusinessLicenceUri()) && !TextUtils.isEmpty(prefs.getCreditCode()));
        showState(idCardState, !TextUtils.isEmpty(prefs.getLegalFrontUri()) && !TextUtils.isEmpty(prefs.getLegalBackUri()));
        showState(bankPermitState, !TextUtils.isEmpty(prefs.getBankPermitUri()));
        // Company type is always required. The scope is required unless the role is "1"; for
        // example, with a type set and an empty scope, role "1" shows 已填写 and role "2" shows 未填写.
        // A null roleType also needs the scope.
        showState(commercialState, !TextUtils.isEmpty(prefs.getCompanyType())
                && ("1".equals(roleType) || !TextUtils.isEmpty(prefs.getScopeOperations())));
        // Only the first qualification picture decides this row.
        showState(qualificationState, !TextUtils.isEmpty(prefs.getQualification1Uri()));
    }

    private void showState(TextView state, boolean done) {
        // The text is the only visible change; the rows stay clickable either way.
        state.setText(done ? "已填写" : "未填写");
    }

    public void setOnEnterpriseCertificationViewListener(EnterpriseCertificationViewListener listener) {
        this.listener = listener;
    }

    /** The hub's steps and its submit, carried out by the activity. */
    public interface EnterpriseCertificationViewListener {
        void openBasicInfo();

        void openIdCardInfo();

        void openBusinessLicense();

        void openBankAccountPermit();

        void openCommercialInfo();

        void openQualificationDocuments();

        void submitCompanyInfo();
    }
}
