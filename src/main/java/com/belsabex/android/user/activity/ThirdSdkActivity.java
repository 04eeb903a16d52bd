/*
 * Shows a fixed notice about the third-party SDKs the app uses, with two inline privacy-policy
 * links. Each link opens BaseWebViewActivity with a "title" and "url" extra. onCreate sets up the
 * page through TitleActivity's setupPage, and initContent supplies the title. initView then builds
 * two SpannableStrings, each carrying one ClickableSpan, and appends them in order to a single
 * TextView.
 */
package com.belsabex.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.utils.TimeUtils;

/**
 *    desc   : 第三方SDK说明页
 */
public class ThirdSdkActivity extends TitleActivity {
    @Override
    protected void initContent() {
        setTitleText("第三方SDK说明");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView looks up tv_third_sdk, so the layout passed here has to be set up before
        // initView runs.
        super.setupPage(savedInstanceState, R.layout.activity_third_sdk);
        initView();
    }

    private void initView() {
        TextView noticeText = findViewById(R.id.tv_third_sdk);
        SpannableString aliyunNotice = new SpannableString("本应用集成了阿里云、腾讯服务SDK,用于应用推送及系统安全（崩溃捕捉）功能实现,其中阿里云服务SDK需要获取信息:网络状态 手机状态 读写存储空间,腾讯bugly SDK需要获取信息:手机状态、网络状态、读取日志。前述第三方SDK服务,遵守其自身的隐私条款,用本应用前,也请您充分阅读并理解第三方隐私政策( <<阿里云隐私政策>>");
        // The offsets 154 to 165 are fixed character positions in the literal above, meant to
        // cover the policy title at its end. Any change to the wording means recounting them.
        aliyunNotice.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                Intent intent = new Intent(ThirdSdkActivity.this, BaseWebViewActivity.class);
                intent.putExtra("title", "阿里云隐私政策");
                intent.putExtra("url", "http://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html?spm=5176.146391.7y9jhqsfz.86.2d155e3bbHRayX");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link takes the colorAccent colour and loses ClickableSpan's default
                // underline, so it reads as coloured text only.
                super.updateDrawState(ds);
                ds.setColor(TimeUtils.getColor(ThirdSdkActivity.this, R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 154, 165, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Offsets 3 to 18 skip the three leading characters " , " and cover the 15-character title
        // "<<腾讯bugly隐私政策>>", since 3 + 15 = 18. This leaves the closing ")" unlinked.
        SpannableString buglyNotice = new SpannableString(" , <<腾讯bugly隐私政策>>)");
        buglyNotice.setSpan(new ClickableSpan() {
            public void onClick(View view) {
                Intent intent = new Intent(ThirdSdkActivity.this, BaseWebViewActivity.class);
                intent.putExtra("title", "bugly隐私政策");
                intent.putExtra("url", "https://bugly.qq.com/v2/contract");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(TimeUtils.getColor(ThirdSdkActivity.this, R.color.colorAccent));
                ds.setUnderlineText(false);
            }
        }, 3, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeText.append(aliyunNotice);
        noticeText.append(buglyNotice);
        // Without LinkMovementMethod the spans would still be drawn, but taps would never reach
        // their onClick.
        noticeText.setMovementMethod(LinkMovementMethod.getInstance());


    }

}
