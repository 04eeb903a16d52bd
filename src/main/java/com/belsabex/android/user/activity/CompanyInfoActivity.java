/*
 * Shows a company profile built from a CompanyData passed in the launching Intent, filling text
 * fields, a logo and a set of document links. onCreate inflates one layout and binds the title,
 * item and code sub-bindings to the same root, then bindViews reads the extras, toggles sections,
 * fills values through fillCompanyInfo and wires each document link. Every link opens
 * ReviewAuditMaterialActivity with a "pic" string and a title. A link whose source is empty or
 * missing is hidden, so its handler only runs when there is something to show. The companyData
 * field is set once in bindViews and read later by the click handlers.
 */
package com.belsabex.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.session.UserPrefsStore;

import com.belsabex.android.R;
import com.bumptech.glide.Glide;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.databinding.ActivityCompanyInfoBinding;
import com.belsabex.android.databinding.LayoutBindingBlueTitleBinding;
import com.belsabex.android.databinding.ViewCompanyInfoCodeItemBinding;
import com.belsabex.android.databinding.ViewCompanyInfoItemBinding;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.ToastUtils;

public class CompanyInfoActivity extends BindingBlueTitleActivity {
    /**
     * Assigned from the "company_info" extra in bindViews; the show handlers read it on click, so
     * it must be set before any listener can fire.
     */
    private CompanyData companyData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityCompanyInfoBinding binding = ActivityCompanyInfoBinding.inflate(getLayoutInflater());
        // Generated bind calls look up their views by id under the inflated root, so the title bar
        // and the item rows must sit inside the same layout as ActivityCompanyInfoBinding.
        LayoutBindingBlueTitleBinding titleBinding = LayoutBindingBlueTitleBinding.bind(binding.getRoot());
        titleBinding.view1.setVisibility(View.GONE);
        ViewCompanyInfoItemBinding itemBinding = ViewCompanyInfoItemBinding.bind(binding.getRoot());
        ViewCompanyInfoCodeItemBinding codeBinding = binding.codeItem;
        super.setupContent(savedInstanceState, binding.getRoot(), "企业信息");
        bindViews(binding, itemBinding, codeBinding);
    }

    private void bindViews(ActivityCompanyInfoBinding binding, ViewCompanyInfoItemBinding itemBinding,
            ViewCompanyInfoCodeItemBinding codeBinding) {
        companyData = (CompanyData) getIntent().getSerializableExtra("company_info");
        // The flag defaults to false, which hides the detail block, the code item content and the
        // email line; it is applied before the null check, so these sections are toggled even when
        // the company data is missing.
        if (getIntent().getBooleanExtra("company_id_info", false)) {
            binding.detailLayout.setVisibility(View.VISIBLE);
            codeBinding.contentLayout.setVisibility(View.VISIBLE);
            binding.emailText.setVisibility(View.VISIBLE);
        } else {
            binding.detailLayout.setVisibility(View.GONE);
            codeBinding.contentLayout.setVisibility(View.GONE);
            binding.emailText.setVisibility(View.GONE);
        }
        // With no company data only the toast appears: no text is filled and no document link gets
        // a click handler.
        if (companyData == null) {
            ToastUtils.showToast(this, "数据异常");
            return;
        }

        // Rows are hidden only when is_buyer is "1" and is_supplier is non-null and not "1"; for
        // example is_buyer "1" with is_supplier "0" hides them, while is_supplier null falls to
        // the else branch and shows them.
        if (companyData.getIs_buyer() != null && companyData.getIs_supplier() != null && "1".equals(companyData.getIs_buyer()) && !"1".equals(companyData.getIs_supplier())) {
            itemBinding.firstRow.setVisibility(View.GONE);
            itemBinding.secondRow.setVisibility(View.GONE);
        } else {
            itemBinding.firstRow.setVisibility(View.VISIBLE);
            itemBinding.secondRow.setVisibility(View.VISIBLE);
            // Joins the list with commas and no trailing separator, e.g. ["a","b","c"] becomes
            // "a,b,c"; a null or empty list leaves text9 as it is.
            if (companyData.getScope_operation() != null && companyData.getScope_operation().size() != 0) {
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < companyData.getScope_operation().size(); i++) {
                    if (i == companyData.getScope_operation().size() - 1) {
                        str.append(companyData.getScope_operation().get(i));
                    } else {
                        str.append(companyData.getScope_operation().get(i)).append(",");
                    }
                }
                itemBinding.text9.setText(str.toString());
            }
            // Same comma join as above, written to text8.
            if (companyData.getScopeProduc() != null && companyData.getScopeProduc().size() != 0) {
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < companyData.getScopeProduc().size(); i++) {
                    if (i == companyData.getScopeProduc().size() - 1) {
                        str.append(companyData.getScopeProduc().get(i));
                    } else {
                        str.append(companyData.getScopeProduc().get(i)).append(",");
                    }
                }
                itemBinding.text8.setText(str.toString());
            }
        }

        fillCompanyInfo(binding, itemBinding, codeBinding);
        // Each view below is hidden when its source string is empty, and a GONE view takes no
        // taps, so the handler set right after it only fires for data that exists.
        if (TextUtils.isEmpty(companyData.getLegal_front())) {
            binding.codeText.setVisibility(View.GONE);
        }
        binding.codeText.setOnClickListener(this::showLegalFront);
        if (TextUtils.isEmpty(companyData.getLegal_back())) {
            binding.nameText.setVisibility(View.GONE);
        }

        binding.nameText.setOnClickListener(this::showLegalBack);
        if (TextUtils.isEmpty(companyData.getOperator_front())) {
            binding.phoneText.setVisibility(View.GONE);
        }

        binding.phoneText.setOnClickListener(this::showOperatorFront);
        if (TextUtils.isEmpty(companyData.getOperator_back())) {
            binding.addressText.setVisibility(View.GONE);
        }

        binding.addressText.setOnClickListener(this::showOperatorBack);
        if (TextUtils.isEmpty(companyData.getBusiness_licence_src())) {
            codeBinding.codeValue.setVisibility(View.GONE);
        }

        codeBinding.codeValue.setOnClickListener(this::showBusinessLicence);
        // Collects the authorization images of the role whose id matches the signed-in user's role
        // id; the break stops at the first match, so sb holds at most one role's entries.
        StringBuilder sb = new StringBuilder();
        if (companyData.getRole_data() != null && companyData.getRole_data().size() > 0) {
            for (int i = 0; i < companyData.getRole_data().size(); i++) {// 获取当前登录人职位的授权
                if (UserPrefsStore.getInstance(this).getRoleId().equals(companyData.getRole_data().get(i).getRole_id())) {
                    appendAuthorizations(sb, i, codeBinding.codeLabel);
                    break;
                }
            }
        }

        // The label is hidden when no role matched or the matched role added nothing;
        // appendAuthorizations may already have hidden it.
        if (TextUtils.isEmpty(sb.toString())) {
            codeBinding.codeLabel.setVisibility(View.GONE);
        }

        // The lambda captures sb, which is fully built before any click can happen, and passes its
        // joined content on as the picture string.
        codeBinding.codeLabel.setOnClickListener(v -> {
            showAuthorization(sb, v);
        });

        if (TextUtils.isEmpty(companyData.getBank_permit_src())) {
            codeBinding.nameValue.setVisibility(View.GONE);
        }

        codeBinding.nameValue.setOnClickListener(this::showBankPermit);
        if (companyData.getQualifications_src() == null || companyData.getQualifications_src().size() == 0) {
            codeBinding.nameLabel.setVisibility(View.GONE);
        }

        codeBinding.nameLabel.setOnClickListener(v -> {
            // Checked again at click time; with a null or empty list no screen is opened.
            if (companyData.getQualifications_src() == null || companyData.getQualifications_src().size() == 0) {
                return;
            }
            Intent intent = new Intent(CompanyInfoActivity.this, ReviewAuditMaterialActivity.class);
            StringBuilder qualifications = new StringBuilder();
            // Joins with "、" into one "pic" value, e.g. ["x","y"] gives "x、y", so the viewer
            // receives every file in a single extra.
            for (int i = 0; i < companyData.getQualifications_src().size(); i++) {
                if (i == companyData.getQualifications_src().size() - 1) {
                    qualifications.append(companyData.getQualifications_src().get(i));
                } else {
                    qualifications.append(companyData.getQualifications_src().get(i)).append("、");
                }
            }
            intent.putExtra("pic", qualifications.toString());
            intent.putExtra("title", "查看资质文件");
            startActivity(intent);
        });
    }

    /**
     * Each handler like this opens ReviewAuditMaterialActivity with one CompanyData image string
     * as "pic" and a fixed title; the View argument is unused and only fits the click-listener
     * signature.
     */
    private void showLegalFront(View v) {
        Intent intent = new Intent(CompanyInfoActivity.this, ReviewAuditMaterialActivity.class);
        intent.putExtra("pic", companyData.getLegal_front());
        intent.putExtra("title", "查看法人身份证");
        startActivity(intent);
    }

    /**
     * Uses the same title as the front-side handler; only the picture passed differs.
     */
    private void showLegalBack(View v) {
        Intent intent = new Intent(CompanyInfoActivity.this, ReviewAuditMaterialActivity.class);
        intent.putExtra("pic", companyData.getLegal_back());
        intent.putExtra("title", "查看法人身份证");
        startActivity(intent);
    }

    private void showOperatorFront(View v) {
        Intent intent = new Intent(CompanyInfoActivity.this, ReviewAuditMaterialActivity.class);
        intent.putExtra("pic", companyData.getOperator_front());
        intent.putExtra("title", "查看经办人身份证");
        startActivity(intent);
    }

    private void showOperatorBack(View v) {
        Intent intent = new Intent(CompanyInfoActivity.this, ReviewAuditMaterialActivity.class);
        intent.putExtra("pic", companyData.getOperator_back());
        intent.putExtra("title", "查看经办人身份证");
        startActivity(intent);
    }

    private void showBusinessLicence(View v) {
        Intent intent = new Intent(CompanyInfoActivity.this, ReviewAuditMaterialActivity.class);
        intent.putExtra("pic", companyData.getBusiness_licence_src());
        intent.putExtra("title", "查看营业执照");
        startActivity(intent);
    }

    /**
     * Gets the builder filled in bindViews, so "pic" carries whatever appendAuthorizations
     * appended for the matching role.
     */
    private void showAuthorization(StringBuilder sb, View v) {
        Intent intent = new Intent(CompanyInfoActivity.this, ReviewAuditMaterialActivity.class);
        intent.putExtra("pic", sb.toString());
        intent.putExtra("title", "查看公司授权书");
        startActivity(intent);
    }

    private void showBankPermit(View v) {
        Intent intent = new Intent(CompanyInfoActivity.this, ReviewAuditMaterialActivity.class);
        intent.putExtra("pic", companyData.getBank_permit_src());
        intent.putExtra("title", "查看开户许可证");
        startActivity(intent);
    }

    /**
     * i indexes role_data at the entry whose role id matched. Its images are joined with "、" into
     * sb, e.g. ["p","q"] appends "p、q"; a null or empty image list hides codeLabel instead and
     * leaves sb unchanged.
     */
    private void appendAuthorizations(StringBuilder sb, int i, TextView codeLabel) {
        if (companyData.getRole_data().get(i).getAuthorization_src() != null && companyData.getRole_data().get(i).getAuthorization_src().size() > 0) {
            for (int j = 0; j < companyData.getRole_data().get(i).getAuthorization_src().size(); j++) {
                if (j == companyData.getRole_data().get(i).getAuthorization_src().size() - 1) {
                    sb.append(companyData.getRole_data().get(i).getAuthorization_src().get(j));
                } else {
                    sb.append(companyData.getRole_data().get(i).getAuthorization_src().get(j)).append("、");
                }
            }
        } else {
            codeLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Every CompanyData getter here is called without a null guard on companyData, so this only
     * runs after bindViews has confirmed the data is present.
     */
    private void fillCompanyInfo(ActivityCompanyInfoBinding binding, ViewCompanyInfoItemBinding itemBinding, ViewCompanyInfoCodeItemBinding codeBinding) {
        // Glide loads the logo only while the activity is alive; otherwise it goes through the
        // shared ImageLoaderHolder loader.
        if (ActivityUtils.isActivityAlive(this)) {
            Glide.with(this).load(companyData.getLogoUrl()).placeholder(R.drawable.app_default_icons).into(binding.companyLogo);
        } else {
            ImageLoaderHolder.getImageLoader().displayImage(companyData.getLogoUrl(), binding.companyLogo);
        }

        binding.websiteText.setText(companyData.getComPanyName());
        itemBinding.text4.setText(companyData.getSize());
        itemBinding.text5.setText(companyData.getCompany_type());
        itemBinding.text10.setText(companyData.getTaxpayer_type());
        itemBinding.text7.setText(companyData.getCompany_phone());
        // Province, city and area are joined with "-", e.g. "A", "B", "C" shows "A-B-C".
        itemBinding.text1.setText(companyData.getProvince() + "-" + companyData.getCity() + "-" + companyData.getArea());
        itemBinding.text2.setText(companyData.getDetail_address());
        codeBinding.extraText.setText(companyData.getCredit_code());
        // The unit suffix is appended as text; funds is not formatted as a number here.
        itemBinding.text3.setText(companyData.getFunds() + "万元");
        itemBinding.text6.setText(companyData.getBusiness_volume());
    }

}
