/*
 * Shows the detail of one tender, named by the "tender_id" extra, and reloads it on every resume.
 * TenderDetailsRequest fetches the tender and hands it to the TenderDetailBinder. When the tender
 * has a win-bid detail id, a second request fetches that and hands it to the binder too, while the
 * shared loading dialog stays up across both calls. As the binder's listener, the activity turns
 * clicks into Intents, mostly carrying this tenderId. It loads company data before it opens the
 * company screen, and it requires a login and usually a confirm dialog before sign-up.
 */
package com.belsabex.android.jicai;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.api.CompanyRequest;
import app.request3.TenderDetailsRequest;
import app.request3.WinBidDetailRequest;
import app.session.UserPrefsStore;
import app.tender.detail.TenderDetailBinder;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ztbiao.TenderDetailsNewResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.data.ztbiao.TenderDetailsNewData;
import com.belsabex.android.data.ztbiao.WinBidDetailData;
import com.belsabex.android.databinding.ActivityExclusiveDetailBinding;
import com.belsabex.android.databinding.DialogViewSelectBinding;
import com.belsabex.android.databinding.DialogViewToSignUpBinding;
import com.belsabex.android.jicai.bean.PackageOfferBean;
import com.belsabex.android.login.LoginActivity;
import com.belsabex.android.user.activity.CompanyInfoActivity;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 集采详情
 */
public class ExclusiveDetailActivity extends BindingBlueTitleActivity implements TenderDetailBinder.TenderDetailListener {
	/**
	 * Read once from the intent in onCreate and reused as the tender key by the document, upload
	 * and sign-up screens.
	 */
	private String tenderId;
	/**
	 * Built in onCreate before onResume triggers the first request, so request callbacks always
	 * find a binder to fill.
	 */
	TenderDetailBinder presenter;
	/**
	 * One dialog for the whole load chain: shown at the start of requestTenderDetails and
	 * dismissed only when the last request of the chain ends.
	 */
	private LoadingDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityExclusiveDetailBinding binding = ActivityExclusiveDetailBinding.inflate(getLayoutInflater());
		super.setupContent(savedInstanceState, binding.getRoot(), "集采详情");
		tenderId = getIntent().getStringExtra("tender_id");
		// Only builds and configures the dialog; it is first shown by requestTenderDetails from
		// onResume, which needs this object to exist already.
		showLoadingDialog();
		initPresenter(binding);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Fetching here rather than in onCreate refreshes the tender each time the user comes back
		// from a screen started by this one, such as login or upload.
		requestTenderDetails();
	}

	private void requestTenderDetails() {
		loadingDialog.show();
		TenderDetailsRequest request = new TenderDetailsRequest(this);
		request.setListener(new BaseHttpRequest.IRequestListener<TenderDetailsNewData>() {
			@Override
			public void onSuccess(TenderDetailsNewData data) {
				// If any of the three nested levels is missing, the binder is not called, so the
				// screen keeps whatever it showed before.
				if (data == null || data.getDataBean() == null || data.getDataBean().getTenderData() == null) {
					loadingDialog.dismiss();
					return;
				}
				presenter.bind(data);
				// An empty or "0" win-bid id ends the chain here. Any other id leaves the dialog
				// open until loadWinBidDetail's callback dismisses it.
				if (TextUtils.isEmpty(data.getDataBean().getTenderData().getWinBidDetailId()) ||
					"0".equals(data.getDataBean().getTenderData().getWinBidDetailId())) {
					loadingDialog.dismiss();
					return;
				}
				loadWinBidDetail(data.getDataBean().getTenderData().getWinBidDetailId());
			}

			@Override
			public void onFailed(String message, int resultCode) {
				loadingDialog.dismiss();
				// A failure message containing "缺少鉴权参数" is handled as a missing login: the user
				// sees "请您先登录" and the screen closes. Any other message is only shown as a toast.
				if (message.contains("缺少鉴权参数")) {
					ToastUtils.showToast(ExclusiveDetailActivity.this, "请您先登录");
					finish();
				} else {
					ToastUtils.showToast(ExclusiveDetailActivity.this, message);
				}
			}
		});
		// The stored role id and company id go with the tender id, so the same tender can come
		// back differently for different accounts.
		request.requestTenderDetails(tenderId, UserPrefsStore.getInstance(this).getRoleId(),
			UserPrefsStore.getInstance(this).getCompanyId());
	}

	private void showLoadingDialog() {
		loadingDialog = DialogUtils.createWaitingDialog(this);
		loadingDialog.setMessage("载入中...");
		// Cancelable, so Back hides the dialog while the requests keep running. Their callbacks
		// still call dismiss later.
		loadingDialog.setCancelable(true);
	}

	private void loadWinBidDetail(String winBidDetailId) {
		WinBidDetailRequest request = new WinBidDetailRequest(this);
		request.setListener(new BaseHttpRequest.IRequestListener<WinBidDetailData>() {
			@Override
			public void onSuccess(WinBidDetailData data) {
				// Second step of the chain; both outcomes dismiss the dialog left open by
				// requestTenderDetails.
				presenter.bindWinBid(data);
				loadingDialog.dismiss();
			}

			@Override
			public void onFailed(String message, int resultCode) {
				ToastUtils.showToast(ExclusiveDetailActivity.this, message);
				loadingDialog.dismiss();
			}
		});
		request.fetch(winBidDetailId);
	}

	private void initPresenter(ActivityExclusiveDetailBinding binding){
		// The "is_show" extra, false when absent, is passed into the binder. Setting this activity
		// as listener routes every binder click to the on* methods below.
		presenter = new TenderDetailBinder(this,getIntent().getBooleanExtra("is_show",false),binding);
		presenter.setListener(this);
	}

	@Override
	public void onProjectClick(String projectId) {
		Intent intent = new Intent(ExclusiveDetailActivity.this, ProjectIntroductionDetailNewActivity.class);
		intent.putExtra("tId", projectId);
		startActivity(intent);
	}


	@Override
	public void onFileAction(String type, String tenderName) {
		Intent intent = new Intent(this, TenderDocumentsActivity.class);
		Bundle bundle = new Bundle();
		// "exclusive_info" carries this screen's tenderId. The tenderName argument goes under
		// "tender_name".
		bundle.putSerializable("exclusive_info", tenderId);
		bundle.putSerializable("exclusive_type", type);
		bundle.putSerializable("tender_name", tenderName);
		intent.putExtras(bundle);
		startActivity(intent);
	}


	@Override
	public void onUploadAction(String type, String tenderName) {
		// Same bundle keys as onFileAction, so the upload screen receives the tender the same way
		// as the document screen.
		Intent intent = new Intent(this, TenderUploadFilesActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("exclusive_info", tenderId);
		bundle.putSerializable("exclusive_type", type);
		bundle.putSerializable("tender_name", tenderName);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * A package counts as priced only when synthetic_price_app is neither empty nor "0"; for
	 * example "12.5" passes while "" and "0" do not.
	 */
	private static boolean hasSyntheticPrice(TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean pack) {
		return !TextUtils.isEmpty(pack.getSynthetic_price_app()) && !"0".equals(pack.getSynthetic_price_app());
	}

	@Override
	public void onTenderIdAction(String id) {
		Intent i = new Intent(this, ClearAnswerActivity.class);
		i.putExtra("clearanswer_id", id);
		startActivity(i);
	}

	@Override
	public void onPackageList(List<TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean> list1) {
		PackageOfferBean tdata = new PackageOfferBean();
		List<TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean> list = new ArrayList<>();
		// Streams exist from API 24 (N). Older devices run the index loop with the same test as
		// hasSyntheticPrice, and both keep the original order. Example: prices "10", "0", "" leave
		// only the first package.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			list = list1.stream().filter(packageArrBean ->
				hasSyntheticPrice(packageArrBean)).collect(Collectors.toList());
		} else {
			for (int i1 = 0; i1 < list1.size(); i1++) {
				if (!TextUtils.isEmpty(list1.get(i1).getSynthetic_price_app()) && !"0".equals(list1.get(i1).getSynthetic_price_app())) {
					list.add(list1.get(i1));
				}
			}
		}
		// The filtered list is sent even when empty; OfferInfoActivity reads it from the
		// PackageOfferBean under "tdata".
		tdata.setPackageArr(list);
		Intent intent = new Intent(this, OfferInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("tdata", tdata);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onOpenTenderDetail(String id) {
		Intent i = new Intent(this, AskQuestionInfoActivity.class);
		i.putExtra("tId", id);
		startActivity(i);
	}

	@Override
	public void onCompanyInfo(String id) {
		// The company screen opens only after loadCompany succeeds, with the CompanyData itself
		// under "company_info". On failure the user only sees a toast.
		CompanyRequest companyRequest = new CompanyRequest(this);
		companyRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyData>() {
			@Override
			public void onSuccess(CompanyData coData) {
				Intent intent = new Intent(ExclusiveDetailActivity.this, CompanyInfoActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("company_info", coData);
				intent.putExtras(bundle);
				startActivity(intent);
			}

			@Override
			public void onFailed(String message, int resultCode) {
				ToastUtils.showToast(ExclusiveDetailActivity.this, message);
			}
		});
		companyRequest.loadCompany(id);
	}

	@Override
	public void onReload() {
		// Shows a "取消"/"呼叫" confirm dialog whose message is the stored ShTel, or the fixed
		// "000-00000000" string when none is stored.
		DialogUtils.showConfirmDialog(this, "取消", "呼叫", TextUtils.isEmpty(UserPrefsStore.getInstance(this).getShTel())
			? "000-00000000" : UserPrefsStore.getInstance(this).getShTel());
	}

	private void showLoginDialog() {
		// The button names and labels are crossed: confirmButton reads "取消" and only dismisses,
		// while cancelButton reads "登录" and opens login. Touching outside does not close it.
		Dialog loginDialog = new Dialog(this, R.style.AlertDialogStyle);
		DialogViewSelectBinding dialogViewSelectBinding = DialogViewSelectBinding.inflate(loginDialog.getLayoutInflater());
		loginDialog.setCanceledOnTouchOutside(false);
		dialogViewSelectBinding.confirmButton.setText("取消");
		dialogViewSelectBinding.cancelButton.setText("登录");
		dialogViewSelectBinding.messageText.setText("登录后可在线报名哦!");
		loginDialog.setContentView(dialogViewSelectBinding.getRoot());
		loginDialog.show();
		dialogViewSelectBinding.confirmButton.setOnClickListener((v) -> dismissOnCancel(loginDialog, v));
		dialogViewSelectBinding.cancelButton.setOnClickListener((v) -> goToLogin(loginDialog, v));
	}

	private void goToLogin(Dialog dialog, View view) {
		// Login opens on top of this screen, and the onResume refetch then reloads the tender with
		// the new session when the user returns.
		startActivity(new Intent(this, LoginActivity.class));
		dialog.dismiss();
	}

	private static void dismissOnCancel(Dialog dialog, View view) {
		dialog.dismiss();
	}

	private void showSignUpDialog(String exclusiveType, String collectTypeTitle, String isInvite, String enterNotice, String tenderName, String companyName) {
		Dialog dialogToSignUp = new Dialog(this, R.style.AlertDialogStyle);
		DialogViewToSignUpBinding dialogViewToSignUpBinding = DialogViewToSignUpBinding.inflate(dialogToSignUp.getLayoutInflater());
		dialogViewToSignUpBinding.footerText.setText(tenderName);
		dialogViewToSignUpBinding.subtitleText.setText(companyName);
		// An empty enterNotice hides the content layout.
		if (TextUtils.isEmpty(enterNotice)) {
			dialogViewToSignUpBinding.contentLayout.setVisibility(View.GONE);
		} else {
			dialogViewToSignUpBinding.titleText.setText(enterNotice);
		}

		// An invitation tender ("邀请招标" or "邀请询比价") with isInvite "0" gets a hint and a "确定" button
		// that only closes the dialog. All other cases get "去报名".
		if (("邀请招标".equals(collectTypeTitle) || "邀请询比价".equals(collectTypeTitle)) && "0".equals(isInvite)) {
			dialogViewToSignUpBinding.contentLayout.setVisibility(View.GONE);
			dialogViewToSignUpBinding.hintText.setVisibility(View.VISIBLE);
			dialogViewToSignUpBinding.secondaryButton.setText("确定");
		} else {
			dialogViewToSignUpBinding.secondaryButton.setText("去报名");
		}
		// The dialog can be left only through its two buttons, not by touching outside.
		dialogToSignUp.setCanceledOnTouchOutside(false);
		dialogViewToSignUpBinding.primaryButton.setText("取消");
		dialogToSignUp.setContentView(dialogViewToSignUpBinding.getRoot());
		dialogToSignUp.show();
		dialogViewToSignUpBinding.primaryButton.setOnClickListener((v) -> dismissOnConfirm(dialogToSignUp, v));
		// The secondary button's action depends on its current label, read back in onSignUpClick,
		// rather than on a separate flag.
		dialogViewToSignUpBinding.secondaryButton.setOnClickListener((v) -> onSignUpClick(dialogViewToSignUpBinding, dialogToSignUp, collectTypeTitle, exclusiveType, v));
	}

	private void onSignUpClick(DialogViewToSignUpBinding dialogViewToSignUpBinding, Dialog dialogToSignUp, String collectTypeTitle, String exclusiveType, View v) {
		// "去报名" opens the sign-up list with tenderId, an is_invite boolean that is true for the
		// two invitation types, and exclusiveType as "point". "确定" or an empty label only closes
		// the dialog.
		if (!TextUtils.isEmpty(dialogViewToSignUpBinding.secondaryButton.getText()) && !"确定".equals(dialogViewToSignUpBinding.secondaryButton.getText().toString())) {
			Intent intent = new Intent(this, ExclusiveSignUpListActivity.class);
			intent.putExtra("tender_id", tenderId);
			intent.putExtra("is_invite", "邀请招标".equals(collectTypeTitle) || "邀请询比价".equals(collectTypeTitle));
			intent.putExtra("point", exclusiveType);
			startActivity(intent);
			dialogToSignUp.dismiss();
		} else {
			dialogToSignUp.dismiss();
		}
	}

	private static void dismissOnConfirm(Dialog dialog, View view) {
		dialog.dismiss();
	}

	@Override
	public void onEnrollAction(String exclusiveType, String collectTypeTitle, String isInvite, String enterNotice, String tenderName, String companyName) {
		// Users who are not logged in get the login prompt. Logged-in users whose isInvite or
		// enterNotice is "采购商信息" go straight to the sign-up list without the dialog.
		if (UserPrefsStore.getInstance(this).isLogin()) {
			// Uses the same three extras as onSignUpClick, so both routes open the sign-up list
			// identically.
			if ("采购商信息".equals(isInvite) || "采购商信息".equals(enterNotice)) {
				Intent intent = new Intent(this, ExclusiveSignUpListActivity.class);
				intent.putExtra("tender_id", tenderId);
				intent.putExtra("is_invite", "邀请招标".equals(collectTypeTitle) || "邀请询比价".equals(collectTypeTitle));
				intent.putExtra("point", exclusiveType);
				startActivity(intent);
			} else {
				showSignUpDialog(exclusiveType, collectTypeTitle, isInvite, enterNotice, tenderName, companyName);
			}
		} else {
			showLoginDialog();
		}
	}
}
