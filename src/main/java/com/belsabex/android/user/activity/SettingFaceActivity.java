/*
 * Lets the user turn face login on or off, with the icon reflecting the stored face-login flag in
 * UserPrefsStore. A tap opens FaceLoginDialog2 with wording for enabling or disabling, and the
 * dialog reports back through onPasswordEntered and onWarning. Enabling checks the password with a
 * login request, stores the returned session data, and launches FaceTrackerActivity with request
 * code 1211. The flag becomes true only when that result carries "faceStauts" true. Disabling
 * sends a resetFace request and clears the flag only after it succeeds.
 */
package com.belsabex.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.data.user.LoginPostData;
import com.belsabex.android.user.face.FaceTrackerActivity;
import com.belsabex.android.utils.FaceLoginDialog2;
import com.belsabex.android.utils.PasswordUtils;
import com.belsabex.android.utils.ToastUtils;

import app.api.LoginRequest;
import app.request2.NoParamRequest;
import app.session.UserPrefsStore;
import app.util2.AgreementUrls;

public class SettingFaceActivity extends BlueTitleActivity implements FaceLoginDialog2.FaceLoginCallback {

	/**
	 * Created once in initView with this activity as its callback.
	 */
	private FaceLoginDialog2 faceLoginDialog;
	private ImageView faceToggleImage;

	private void initFaceImage() {
		faceToggleImage = findViewById(R.id.camera_imager);
		// The setOnClickListener call on the next line makes the view clickable again, so taps
		// still reach onFaceToggleClick.
		faceToggleImage.setClickable(false);
		faceToggleImage.setOnClickListener(this::onFaceToggleClick);
		if (!UserPrefsStore.getInstance(this).isFaceLogin()) {
			faceToggleImage.setImageResource(R.drawable.face_closed);
		} else {
			faceToggleImage.setImageResource(R.drawable.face_opend);
		}
	}

	private void onFaceToggleClick(View view) {
		boolean isOpen;
		String title;
		String message;

		// The stored flag chooses the dialog: when it is off, the enable wording is shown with
		// isOpen true; when it is on, the disable wording with isOpen false.
		if (!UserPrefsStore.getInstance(this).isFaceLogin()) {
			isOpen = true;
			title = "开启扫脸登录";
			message = "开启扫脸登录需收集您的面部信息及以实现扫脸登录,点击\"同意\",即表示您同意上述内容并确认您已阅读\"隐私政策\",输入登录密码确认设置扫脸登录。";
		} else {
			isOpen = false;
			title = "关闭扫脸登录";
			message = "关闭后，将不能使用<扫脸>进行登录，可以使用其他登录方式";
		}
		faceLoginDialog.showDialog(title, message, isOpen);
	}

	private void openPrivacyPolicy(View view) {
		Intent intent = new Intent(this, BaseWebViewActivity.class);
		intent.putExtra("title", "用户隐私政策");
		intent.putExtra("url", AgreementUrls.getAgreementUrl(this));
		startActivity(intent);
	}

	private void initView() {
		faceLoginDialog = new FaceLoginDialog2(this);
		faceLoginDialog.setFaceLoginDialogListener(this);
		findViewById(R.id.tv_agreement).setOnClickListener(this::openPrivacyPolicy);
		initFaceImage();
	}

	@Override
	protected void onInitViews() {
		setTitle2("扫脸登录");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setupContent(savedInstanceState, R.layout.activity_setting_face);
		// Runs after setupContent has set the layout, so the findViewById lookups in initView find
		// their views.
		initView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onWarning(String message) {
		ToastUtils.showToast(this, message);
	}

	@Override
	public void onPasswordEntered(String password) {
		// The flag is read again when the password arrives: off means this call enables face
		// login, on means it disables it.
		if (!UserPrefsStore.getInstance(this).isFaceLogin()) {
			// An empty password only shows a toast and sends no request.
			if (TextUtils.isEmpty(password)) {
				ToastUtils.showToast(this, "密码不能为空");
			} else {
				//判断密码是否正确
				LoginRequest request = new LoginRequest(SettingFaceActivity.this);
				request.setListener(new BaseHttpRequest.IRequestListener<LoginPostData>() {
					@Override
					public void onSuccess(LoginPostData postdata) {
						// On a successful password check it stores the returned user id, role,
						// token, company id, login state and role id before opening face capture.
						UserPrefsStore.getInstance(SettingFaceActivity.this).setUid(postdata.getUser_id());
						UserPrefsStore.getInstance(SettingFaceActivity.this).setRole(postdata.getRole_type());
						HttpConfig.getInstance(SettingFaceActivity.this).setAccessToken(postdata.getToken());
						UserPrefsStore.getInstance(SettingFaceActivity.this).setCompanyId(postdata.getCompany_id());
						UserPrefsStore.getInstance(SettingFaceActivity.this).setLogin(true);
						UserPrefsStore.getInstance(SettingFaceActivity.this).setRoleId(postdata.getRole_id());
						Intent intent = new Intent(SettingFaceActivity.this, FaceTrackerActivity.class);
						startActivityForResult(intent, 1211);
					}

					@Override
					public void onFailed(String msg, int code) {
						// The server's wrong-account message is replaced by a shorter
						// wrong-password toast, and any other message is shown unchanged.
						if ("账号或密码错误!".equals(msg)) {
							ToastUtils.showToast(SettingFaceActivity.this, "密码错误!");
						} else {
							ToastUtils.showToast(SettingFaceActivity.this, msg);
						}
					}
				});
				// Sends the stored mobile, an empty second field, the encrypted password and
				// the stored device id.
				request.sendRequest(UserPrefsStore.getInstance(SettingFaceActivity.this).getUserMobile(), "", PasswordUtils.encrypt(password, "PASSWORD_SALT_PLACEHOLDER"), UserPrefsStore.getInstance(SettingFaceActivity.this).getDeviceId());
			}
		} else {
			NoParamRequest request = new NoParamRequest(SettingFaceActivity.this);
			request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
				@Override
				public void onFailed(String msg, int code) {
					ToastUtils.showToast(SettingFaceActivity.this, msg);
				}

				@Override
				public void onSuccess(Object result) {
					// The flag and icon change only after the server confirms the reset; a failure
					// leaves both as they were.
					UserPrefsStore.getInstance(SettingFaceActivity.this).setFaceLogin(false);
					faceToggleImage.setImageResource(R.drawable.face_closed);
				}

			});
			request.resetFace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture leaves the face-login flag and icon unchanged.
		if (resultCode == RESULT_CANCELED) {
			return;
		}
		switch (requestCode) {
			case 1211:
				// A missing extra reads as false, so only an explicit true result turns face login
				// on.
				boolean faceStauts = data.getBooleanExtra("faceStauts", false);
				if (faceStauts) {
					UserPrefsStore.getInstance(SettingFaceActivity.this).setFaceLogin(true);
					faceToggleImage.setImageResource(R.drawable.face_opend);
				}
				break;

		}
	}

}
