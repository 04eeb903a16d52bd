/*
 * Shows supplier details for the company id given in the "Company_id" extra. onCreate sets the
 * layout, reads the id, creates the loading dialog and CompanyInfoPanel, then starts the load. The
 * loading dialog is shown while the requests run and is dismissed on each success or failure path.
 */
package com.belsabex.android.user.activity;

import android.os.Bundle;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.data.user.UserInfoData;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import app.api.CompanyRequest;
import app.api.UserInfoRequest2;
import app.statistics.CompanyInfoPanel;

/**
 * 供应商详情
 */

public class SupoliersDetailActivity extends BlueTitleActivity {

	/**
	 * Read once in onCreate and used both as the request key and when filling the panel.
	 */
	private String companyId;
	private CompanyInfoPanel companyPanel;
	private LoadingDialog loadingDialog;

	/**
	 * Runs two chained requests: first the company, then the user recorded as its creator. The
	 * panel is filled once the company has loaded, with the creator's details when available.
	 */
	private void loadCompanyDetail() {
		loadingDialog.show();
		CompanyRequest companyRequest = new CompanyRequest(this);
		companyRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyData>() {
			@Override
			public void onSuccess(final CompanyData company) {
				UserInfoRequest2 userInfoRequest = new UserInfoRequest2(SupoliersDetailActivity.this);
				userInfoRequest.setListener(new BaseHttpRequest.IRequestListener<UserInfoData>() {
					@Override
					public void onSuccess(UserInfoData user) {
						// The creator's mobile and real name are copied onto the company object so
						// the panel shows them alongside the company fields.
						company.setUser_mobile(user.getUser_mobile());
						company.setReal_name(user.getReal_name());
						companyPanel.loadCompany(company, companyId);
						loadingDialog.dismiss();
					}

					@Override
					public void onFailed(String msg, int code) {
						// A user-info failure shows a toast and fills the panel with the company data
						// alone.
						ToastUtils.showToast(SupoliersDetailActivity.this, msg);
						companyPanel.loadCompany(company, companyId);
						loadingDialog.dismiss();
					}
				});
				// The second request is keyed by the company's creator id and company id, so it
				// can only start after the company has loaded.
				userInfoRequest.sendRequest(company.getAdd_user_id(), company.getCompanyId());
			}

			@Override
			public void onFailed(String msg, int code) {
				// When the company request fails, only a toast is shown and the panel is never
				// filled.
				ToastUtils.showToast(SupoliersDetailActivity.this, msg);
				loadingDialog.dismiss();
			}
		});
		companyRequest.loadCompany(companyId);
	}

	private void createLoadingDialog() {
		loadingDialog = DialogUtils.createWaitingDialog(this);
		loadingDialog.setMessage("载入中...");
		// Cancelable, so the user can dismiss the waiting dialog with back while requests are
		// still running.
		loadingDialog.setCancelable(true);
	}

	private void initView() {
		createLoadingDialog();
		companyPanel = new CompanyInfoPanel(this, this.getWindow(), getSupportFragmentManager());
	}

	@Override
	protected void onInitViews() {
		setTitle2("供应商详情");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setupContent(savedInstanceState, R.layout.activity_suppier_detail);
		companyId = this.getIntent().getStringExtra("Company_id");
		// initView must come before loadCompanyDetail, because it creates the dialog and panel
		// that the load uses.
		initView();
		loadCompanyDetail();
	}

}
