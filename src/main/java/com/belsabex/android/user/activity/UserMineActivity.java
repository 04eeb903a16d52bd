/*
 * Shows the current user's profile from the "user_info" and "company_info" intent extras and
 * routes taps to three screens: company info, a FAQ web page and UserFeedBackActivity. onCreate
 * inflates the binding and passes its root to BindingBlueTitleActivity with the title "我的". It
 * then fills the fields and binds the listeners.
 */
package com.belsabex.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.data.user.AllInFoByUserIdData;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.databinding.ActivityUserMineBinding;
import com.belsabex.android.utils.ClickUtils;

/**
 * @Description: 我的
 */

public class UserMineActivity extends BindingBlueTitleActivity {

    /**
     * Kept from the intent only so onCompanyClick can forward it. It is null when the extra is
     * absent.
     */
    private CompanyData companyInfo;

    private void bindListeners(ActivityUserMineBinding binding) {
        binding.menuLayout.setOnClickListener(this::onCompanyClick);
        binding.profileLayout.setOnClickListener(this::onFaqClick);
        binding.nameText.setOnClickListener(this::onFeedbackClick);
    }

    private void fillUserInfo(ActivityUserMineBinding binding) {
        AllInFoByUserIdData userInfo =
                (AllInFoByUserIdData) getIntent().getSerializableExtra("user_info");
        companyInfo =
                (CompanyData) getIntent().getSerializableExtra("company_info");
        // Both null checks mean a missing extra, or one without user_info, leaves the text views
        // as the layout set them.
        if (userInfo != null && userInfo.getUser_info() != null) {
            binding.thirdMenuText.setText(userInfo.getUser_info().getReal_name());
            binding.fourthMenuText.setText(userInfo.getUser_info().getUser_mobile());
            binding.firstMenuText.setText(userInfo.getUser_info().getUser_email());
            binding.secondMenuText.setText(userInfo.getUser_info().getReal_name());
        }
    }

    private void onCompanyClick(View view) {
        // Returns early when ClickUtils.isFastClick reports a fast click, so a double tap does not
        // open the screen twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, CompanyInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("company_info", companyInfo);
        // A true "company_id_info" flag is sent alongside the company data.
        bundle.putBoolean("company_id_info", true);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void onFaqClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(UserMineActivity.this, BaseWebViewActivity.class);
        intent.putExtra("title", "常见问题");
        intent.putExtra("url", "https://www.shop.example/help/question.html");
        startActivity(intent);
    }

    private void onFeedbackClick(View view) {
        Intent intent = new Intent(UserMineActivity.this, UserFeedBackActivity.class);
        // between=false opens UserFeedBackActivity in its cancellation mode, with the "注销" title
        // and the "注销原因:" prefix, not feedback mode.
        intent.putExtra("between", false);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated first because its root view is handed to setupContent.
        ActivityUserMineBinding binding = ActivityUserMineBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "我的");
        fillUserInfo(binding);
        bindListeners(binding);
    }

}
