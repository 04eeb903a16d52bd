package com.belsabex.android.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.belsabex.android.R;
import com.belsabex.android.login.EnterpriseCertificationActivity;
import com.belsabex.android.login.bean.SignInfoBean;
import com.belsabex.android.utils.ToastUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.base.RequestParams;

import app.net.RequestSigner;
import app.network.ApiClient;
import app.network.RxSchedulers;
import app.rx.ResultObserver;
import app.session.CompanyPreferences;
import app.session.UserPrefsStore;

/**
 * A screen under a white title bar: back button, title, and on the right a button that calls
 * the service line or a text button. Subclasses call setupPage from onCreate and set the title
 * in initContent.
 */
public class TitleActivity extends BaseActivity {

    /** The right text button; hidden until showRightText. */
    protected TextView rightTextView;
    /** The back button's area; tapping it runs titleBackAction. */
    protected View backButton;
    private TextView titleView;
    private View rightButton;

    /**
     * Creates the activity with the title bar and layoutRes as its content, then calls
     * initContent.
     */
    protected void setupPage(Bundle savedInstanceState, int layoutRes) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_title_page);
        getLayoutInflater().inflate(layoutRes, findViewById(R.id.title_content), true);
        titleView = findViewById(R.id.title_text);
        rightTextView = findViewById(R.id.title_right_text);
        rightButton = findViewById(R.id.title_right_button);
        backButton = findViewById(R.id.title_back_button);
        backButton.setOnClickListener(v -> titleBackAction());
        rightButton.setOnClickListener(v -> dialogShow());
        initContent();
    }

    /**
     * Sets the title and the right-hand buttons; called once the page is laid out.
     */
    protected void initContent() {
    }

    /**
     * What the title bar's back button does; closing the screen unless a subclass says otherwise.
     */
    protected void titleBackAction() {
        finish();
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setTitleRes(int titleRes) {
        titleView.setText(titleRes);
    }

    public void hideRightButton() {
        rightButton.setVisibility(View.GONE);
    }

    public void showRightText() {
        rightTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Asks before signing the company's contract again ("重签").
     */
    public void showResetDialog(String companyId, Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("温馨提示:")
                .setMessage("重签需要重新进行企业认证及合同签署，确定重签吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> reSign(companyId, activity))
                .show();
    }

    /**
     * Resets the company's contract certification on the server, then starts signing again at
     * the company-certification screen in its contract-sign mode.
     */
    public void reSign(String companyId, Activity activity) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = RequestSigner.sign("contract", "resetAuthForApp", "V1", "YOUR_SIGN_TOKEN", "YOUR_SIGN_SECRET", timestamp);
        RequestParams params = new RequestParams();
        params.add("company_id", companyId);
        ApiClient.getInstance().createApi(activity).postResetAuth(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(@NonNull BaseHttpResult result) {
                        if (result.getCode() == 2000) {
                            activity.startActivity(signIntent(companyId, activity));
                            activity.finish();
                        } else {
                            ToastUtils.showToast(activity, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(activity, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The certification screen in contract-sign mode, with the signer taken from the session.
     */
    private static Intent signIntent(String companyId, Activity activity) {
        UserPrefsStore user = UserPrefsStore.getInstance(activity);
        SignInfoBean signInfo = new SignInfoBean();
        signInfo.setCompany_id(companyId);
        signInfo.setCompany_name(user.getCompanyName());
        signInfo.setCredit_code(CompanyPreferences.getInstance(activity).getCreditCode());
        signInfo.setReal_name(user.getUserName());
        signInfo.setRole_id(user.getRoleId());
        signInfo.setRole_type(user.getRole());
        signInfo.setUser_id(user.getUid());
        signInfo.setUser_mobile(user.getUserMobile());
        return new Intent(activity, EnterpriseCertificationActivity.class)
                .putExtra("uid", user.getUid())
                .putExtra("companyid", companyId)
                .putExtra("type", user.getRole())
                .putExtra("is_sign", true)
                .putExtra("sign_info", signInfo);
    }
}
