/*
 * Collects a contact and a text and submits them with FeedbackRequest, in one of two modes chosen
 * by the boolean "between" extra. true means feedback and false means account cancellation; the
 * mode changes the labels and the prefix sent before the text. Two TextWatchers mirror the inputs
 * into the contact and feedbackContent fields, turning empty text into null, and submitFeedback
 * reads only those fields. The feedback watcher also refreshes the character counter in hintText.
 * The contact starts as the stored user mobile when one exists.
 */
package com.belsabex.android.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.databinding.ActivityUserFeedbBackBinding;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import app.api.FeedbackRequest;
import app.session.UserPrefsStore;

/**
 * @Description: 意见反馈
 */

public class UserFeedBackActivity extends BaseActivity {

    private boolean isFeedback;
    private String contact;
    private String feedbackContent;

    private void initViews(ActivityUserFeedbBackBinding binding) {
        // A missing extra reads as false, so the default mode is cancellation.
        isFeedback = getIntent().getBooleanExtra("between", false);
        binding.titleText.setText(isFeedback ? "意见反馈" : "注销");
        binding.contentText.setText(isFeedback ? "反馈内容" : "注销原因");
        //返回栏
        binding.firstImage.setOnClickListener(this::onBackClick);

        // contact is assigned directly because the contact watcher is only added further down. The
        // setText here therefore does not update the field.
        if (!TextUtils.isEmpty(UserPrefsStore.getInstance(this).getUserMobile())) {
            binding.contactInput.setText(UserPrefsStore.getInstance(this).getUserMobile());
            contact = UserPrefsStore.getInstance(this).getUserMobile();
        }
        binding.secondImage.setOnClickListener(view -> clearInput(binding, view));
        binding.secondImage.setOnClickListener(view -> clearContact(binding, view));
        binding.feedbackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    feedbackContent = charSequence.toString();

                } else {
                    feedbackContent = null;
                }
                // The counter is redrawn on every edit, including deletions down to empty.
                updateCounter(binding);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.contactInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    // The clear button is shown only while the contact field has text.
                    binding.secondImage.setVisibility(View.VISIBLE);
                    contact = charSequence.toString();

                } else {
                    binding.secondImage.setVisibility(View.GONE);
                    contact = null;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // contactText works as the submit button.
        binding.contactText.setOnClickListener(this::submitFeedback);
    }

    private void onBackClick(View view) {
        finish();
    }

    private static void clearInput(ActivityUserFeedbBackBinding binding, View view) {
        binding.contactInput.setText("");
    }

    private void updateCounter(ActivityUserFeedbBackBinding binding) {
        if (!TextUtils.isEmpty(feedbackContent)) {
            // At exactly 60 characters, the first two characters of the counter ("60" in "60/200")
            // are drawn red. At any other length, such as 61, plain "61/200" is shown.
            if (60 == feedbackContent.length()) {
                String str = feedbackContent.length() + "/200";
                SpannableStringBuilder builder = new SpannableStringBuilder(str);
                ForegroundColorSpan pointColor = new ForegroundColorSpan(Color.RED);
                builder.setSpan(pointColor, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.hintText.setText(builder);

            } else {
                binding.hintText.setText(feedbackContent.length() + "/200");
            }

        } else {
            // Empty input leaves feedbackContent null, so the counter shows "0/200".
            binding.hintText.setText("0/200");

        }

    }

    private static void clearContact(ActivityUserFeedbBackBinding binding, View view) {
        // Setting null text also runs the contact watcher, which sets contact back to null.
        binding.contactInput.setText(null);
        binding.secondImage.setVisibility(View.GONE);
    }

    private void submitFeedback(View view) {
        // The contact is checked before the content, so when both are empty only the contact toast
        // appears.
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showToast(this, "请先输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(feedbackContent)) {
            ToastUtils.showToast(this, "请先输入反馈内容");
            return;
        }
        FeedbackRequest feedbackRequest = new FeedbackRequest(this);
        feedbackRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onFailed(String errMsg, int code) {
                ToastUtils.showToast(UserFeedBackActivity.this, errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                finish();
                ToastUtils.showToast(UserFeedBackActivity.this, "提交成功");
            }
        });
        // For example, in feedback mode the text "slow" is sent as "意见反馈:slow" together with the
        // contact.
        feedbackRequest.send((isFeedback ? "意见反馈:" : "注销原因:") + feedbackContent, contact);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        ActivityUserFeedbBackBinding binding = ActivityUserFeedbBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews(binding);
    }

}
