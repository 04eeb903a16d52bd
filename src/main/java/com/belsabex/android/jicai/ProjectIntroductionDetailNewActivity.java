/*
 * Loads one project by the "tId" intent extra and fills a view-binding layout with its name,
 * class, scale, address and HTML description. onCreate inflates the binding, passes its root and
 * the title to the base class, then starts the request. The success callback hands the same
 * binding to bindProjectInfo. A failure leaves the page exactly as it was inflated.
 */
package com.belsabex.android.jicai;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ztbiao.ProjectInfoResult;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.data.ztbiao.ProjectInfoByIdData;
import com.belsabex.android.databinding.ActivityProjectIntroductionDetailNewBinding;

import app.api.ProjectInfoRequest;

/**
 * 项目简介新版详情页。
 */
public class ProjectIntroductionDetailNewActivity extends BindingBlueTitleActivity {

    /**
     * 将接口数据映射到项目新版详情各个展示字段。
     */
    private void bindProjectInfo(ProjectInfoResult.DataBean dataBean, ActivityProjectIntroductionDetailNewBinding binding) {
        binding.textView7.setText(dataBean.getName());

        // Class, scale and address follow one rule. An empty or null value shows a placeholder
        // view (textView2, textView3, textView1) and leaves only the bare label. A non-empty value
        // hides the placeholder and appends the value to the label. TextUtils.isEmpty treats null
        // and "" alike.
        if (TextUtils.isEmpty(dataBean.getProject_class_name())) {
            binding.textView2.setVisibility(View.VISIBLE);
            binding.textView5.setText("工程类别：");
        } else {
            binding.textView2.setVisibility(View.GONE);
            binding.textView5.setText("工程类别：" + dataBean.getProject_class_name());
        }

        if (TextUtils.isEmpty(dataBean.getScale())) {
            binding.textView3.setVisibility(View.VISIBLE);
            binding.scale.setText("项目规模：");
        } else {
            binding.textView3.setVisibility(View.GONE);
            binding.scale.setText("项目规模：" + dataBean.getScale());
        }

        if (TextUtils.isEmpty(dataBean.getAddress())) {
            binding.textView1.setVisibility(View.VISIBLE);
            binding.textView4.setText("项目所在地：");
        } else {
            binding.textView1.setVisibility(View.GONE);
            binding.textView4.setText("项目所在地：" + dataBean.getAddress());
        }

        // With no description the method returns here, so textView6 keeps whatever text the layout
        // gave it.
        if (TextUtils.isEmpty(dataBean.getExplain())) {
            return;
        }

        String introduction = dataBean.getExplain();
        // Concatenating the Spanned from Html.fromHtml with a String calls toString, which drops
        // all styling spans. Only the plain text appears, after a five-space indent.
        binding.textView6.setText("     " + Html.fromHtml(introduction));
    }

    /**
     * 根据页面传入的 tId 请求项目详情并刷新页面内容。
     */
    private void requestProjectInfo(ActivityProjectIntroductionDetailNewBinding binding) {
        ProjectInfoRequest request = new ProjectInfoRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<ProjectInfoByIdData>() {
            @Override
            public void onSuccess(ProjectInfoByIdData data) {
                // The callback keeps the binding created in onCreate, so results are written into
                // the views that are actually on screen.
                bindProjectInfo(data.getDataBean(), binding);
            }

            @Override
            public void onFailed(String msg, int code) {
            }
        });
        request.load(getIntent().getStringExtra("tId"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityProjectIntroductionDetailNewBinding binding = ActivityProjectIntroductionDetailNewBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "项目简介");
        requestProjectInfo(binding);
    }
}
