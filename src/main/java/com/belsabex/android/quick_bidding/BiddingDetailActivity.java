/*
 * Shows one inquiry's details and drives the bottom action for quoting or paying. onCreate reads
 * the launching intent's extras, wires the views and two popups, and loads the inquiry, and
 * bindInquiry fills the header, countdown and action button from the result. On the first load it
 * also builds the three tab pages. Picking a pay mode sets needsUploadLog, so the next onResume
 * sends a purchase log request and opens the credential upload screen. Any other onResume reloads
 * the details without rebuilding the pages.
 */
package com.belsabex.android.quick_bidding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.offer.PayPopWindow;
import app.popup.AddressActionPopup;
import app.request2.BuyQuoteAddLogRequest;
import app.request2.InquiryDetailRequest;
import app.session.UserPrefsStore;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.EnhanceTabLayout;
import com.belsabex.android.data.BuyQuoteAddLogData;
import com.belsabex.android.data.InquiryDetailData;
import com.belsabex.android.quick_bidding.fragment.AddedFragment;
import com.belsabex.android.quick_bidding.fragment.BiddingInfoFragment;
import com.belsabex.android.quick_bidding.fragment.BiddingRequirementsFragment;
import com.belsabex.android.utils.BitmapUtils;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class BiddingDetailActivity extends BlueTitleActivity {
    /**
     * Filled once by setupFragments. Its order must match tabTitles because both the pager adapter
     * and the tab layout index by position.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();

    EnhanceTabLayout tabLayout;

    ViewPager2 viewPager;

    private LinearLayout actionLayout;

    private TextView actionTextView;

    private TextView offerHintView;

    private TextView statusView;

    private TextView titleView4;
    private TextView publishTimeView;

    private TextView expiredView;

    private TextView linkManView;

    private TextView linkPhoneView;

    private TextView quotedCountView;

    private TextView countdownView;

    /**
     * Created in onCreate before the first load, because loadInquiryDetail calls show() on it.
     */
    private LoadingDialog loadingDialog;

    //报单数量
    private String quoteCount = "0";
    //支付二维码
    private String zxQrCode, zsQrCode;

    //是否是管理员
    private String isAdmin;

    @Override
    protected void onInitViews() {
        setTitle2("询价单详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState, R.layout.detail_of_bidding);

        initView();

        //生成进度条对象
        loadingDialog = DialogUtils.createLoadingDialog(this);
        //设置进度条显示的文字
        loadingDialog.setMessage("加载中...");
        //设置进度条是否按返回键取消
        loadingDialog.setCancelable(true);

        // true means the first successful response also builds the tab pages. onResume runs right
        // after this with needsUploadLog false, so opening the screen sends two detail requests,
        // and only this one builds pages.
        loadInquiryDetail(true);
    }

    private void initView() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager2);

        // This replaces the "0" default with the extra, which is null when absent.
        // "0".equals(null) is false, so without the extra onActionClick never opens the pay popup.
        quoteCount = getIntent().getStringExtra("quoteCount");
        zxQrCode = getIntent().getStringExtra("zx_qr_code");
        zsQrCode = getIntent().getStringExtra("zs_qr_code");
        // An absent or empty value selects the plain detail request, and any other value selects
        // sendAdmin.
        isAdmin = getIntent().getStringExtra("is_admin");

        // initBottomViews must come before initActionClick, which attaches the listener to
        // actionLayout.
        initTopViews();
        initBottomViews();
        initActionClick();
        initPayPopWindow();
        initPayModePopWindow();

        // Positions 0 to 2 pair with the info, requirements and description pages added in
        // setupFragments.
        tabTitles.add("询价信息");
        tabTitles.add("询价要求");
        tabTitles.add("补充说明");

        // Only a newly selected tab moves the pager. Reselecting or unselecting a tab does
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            public void onTabReselected(TabLayout.Tab tab) {

            }

            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTopViews() {
        titleView4 = findViewById(R.id.title);
        publishTimeView = findViewById(R.id.publish_time);
        expiredView = findViewById(R.id.expired);
        linkManView = findViewById(R.id.link_man);
        linkPhoneView = findViewById(R.id.link_phone);

        titleView4.getPaint().setFakeBoldText(true);
    }

    private void initBottomViews() {
        actionLayout = findViewById(R.id.imm_offer_action);
        actionTextView = findViewById(R.id.tv_actionText);
        offerHintView = findViewById(R.id.offer_hint);
        statusView = findViewById(R.id.status);
        quotedCountView = findViewById(R.id.quoted_count);
        countdownView = findViewById(R.id.countdown_view);

        statusView.getPaint().setFakeBoldText(true);
    }

    private void initActionClick() {
        actionLayout.setOnClickListener(this::onActionClick);
    }

    private void initPayPopWindow() {
        payPopWindow = new PayPopWindow(this);
        // The chosen pay type arrives in onPayModeSelected, which opens the second popup.
        payPopWindow.setOnPayPopWindowListener(this::onPayModeSelected);
    }

    private void initPayModePopWindow() {
        // Five labels for the pay mode popup. AddressActionPopup decides which callback below each
        // one triggers.
        List<String> srcDatas = new ArrayList<>();
        srcDatas.add("(如果已支付)打开支付凭证");
        srcDatas.add("招商银行(微信打开)");
        srcDatas.add("中信银行(微信打开)");
        srcDatas.add("线下转账");
        srcDatas.add("取消");

        payModePopWindow = new AddressActionPopup(this, srcDatas);
        payModePopWindow.setOnSelectAddressPopWindowListener(new AddressActionPopup.SelectAddressListener() {
            @Override
            public void onOption1() {
                Intent intent = new Intent(BiddingDetailActivity.this, UploadPayCredentialsActivity.class);
                // Uses the log id last stored by onResume's success handler, which may be empty if
                // none has been stored yet.
                intent.putExtra("log_id", UserPrefsStore.getInstance(BiddingDetailActivity.this).getLogId());
                startActivity(intent);
                payModePopWindow.dismissIfShowing();
            }
            @Override
            public void onOption4() {
                // The four bank extras are copied unchanged from this activity's own launching
                // intent.
                Intent intent = new Intent(BiddingDetailActivity.this, PayModeActivity.class);
                //银行卡开户名
                intent.putExtra("bank_name", getIntent().getStringExtra("bank_name"));
                //银行卡账号
                intent.putExtra("bank_account", getIntent().getStringExtra("bank_account"));
                //开户银行
                intent.putExtra("open_bank_name", getIntent().getStringExtra("open_bank_name"));
                intent.putExtra("bank_number", getIntent().getStringExtra("bank_number"));
                startActivity(intent);
                // Makes the return to this screen upload the purchase log instead of reloading the
                // details.
                needsUploadLog = true;
                payModePopWindow.dismissIfShowing();
            }
            @Override
            public void onOption3() {
                // The image is cached under a name derived from zxQrCode. Once that file exists it
                // is opened directly and not downloaded again.
                String fileName = "tmpfile.zx_qr_code." + Integer.toHexString(String.valueOf(zxQrCode).hashCode()) + ".jpg";
                File file = new File(FileUtils.getDirPath(BiddingDetailActivity.this) + File.separator + fileName);
                if (!file.exists()) {
                    // The throwaway ImageView only serves to get the bitmap. Start, failure and
                    // cancel do nothing, so no file is saved and the log flag stays unset.
                    ImageLoaderHolder.getImageLoader().displayImage(zxQrCode, new ImageView(BiddingDetailActivity.this), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // The bitmap is saved, the file is opened, and only then is the upload
                            // flag set. All of this happens in a callback that may run after the
                            // popup below has closed.
                            if (!TextUtils.isEmpty(imageUri)) {
                                BitmapUtils.saveToFileLowQuality(loadedImage, file);
                                FileUtils.openFile(BiddingDetailActivity.this, file);
                                needsUploadLog = true;
                            }
                        }
                    });
                } else {
                    // A cached file counts as paid the same way a fresh download does.
                    needsUploadLog = true;
                    FileUtils.openFile(BiddingDetailActivity.this, file);
                }
                // Runs at once, without waiting for the image download.
                payModePopWindow.dismissIfShowing();
            }
            @Override
            public void onOption2() {
                // Same flow as the previous option, but with zsQrCode. The prefix differs so the
                // two codes never share a cache file.
                String fileName = "tmpfile.zs_qr_code." + Integer.toHexString(String.valueOf(zsQrCode).hashCode()) + ".jpg";
                File file = new File(FileUtils.getDirPath(BiddingDetailActivity.this) + File.separator + fileName);
                if (!file.exists()) {
                    ImageLoaderHolder.getImageLoader().displayImage(zsQrCode, new ImageView(BiddingDetailActivity.this), new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            if (!TextUtils.isEmpty(imageUri)) {
                                BitmapUtils.saveToFileLowQuality(loadedImage, file);
                                FileUtils.openFile(BiddingDetailActivity.this, file);
                                needsUploadLog = true;
                            }
                        }
                    });
                } else {
                    needsUploadLog = true;
                    FileUtils.openFile(BiddingDetailActivity.this, file);
                }
                payModePopWindow.dismissIfShowing();
            }
            @Override
            public void cancel() {
                // Cancelling leaves needsUploadLog as it was.
                payModePopWindow.dismissIfShowing();
            }
        });
    }

    private PayPopWindow payPopWindow;

    private AddressActionPopup payModePopWindow;

    /**
     * The action button view, saved in onActionClick. The pay mode popup is shown at it once a pay
     * type has been chosen.
     */
    private View anchorView;

    /**
     * Set from PayPopWindow's callback and sent as the only argument of the purchase log request
     * in onResume.
     */
    private String selectedPayMode;

    //是否需要上传日志
    private boolean needsUploadLog;

    /**
     * The branch depends on the button's current label, not on stored state. bindInquiry sets
     * "查看报价" for the user's own company's inquiry, which opens the quote list. Any other label
     * opens the pay popup when quoteCount is "0", and the offer screen otherwise.
     */
    private void onActionClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }

        if ("查看报价".equals(actionTextView.getText().toString())) {
            Intent intent = new Intent(BiddingDetailActivity.this, InquiryInfoActivity.class);
            intent.putExtra("inquiry_id", getIntent().getStringExtra("Biddingid"));
            startActivity(intent);
        } else if ("0".equals(quoteCount)) {
            showPayPopWindow(v);
            // Saved for onPayModeSelected, which anchors the second popup here.
            anchorView = v;
        } else {
            Intent intent = new Intent(BiddingDetailActivity.this, ImmediatelyOfferActivity.class);
            intent.putExtra("Biddingid", getIntent().getStringExtra("Biddingid"));
            startActivity(intent);
        }
    }

    private void onPayModeSelected(View v, String type) {
        // The first popup closes before the second is shown at the same anchor, so only one is
        // open at a time.
        payPopWindow.close();
        payModePopWindow.showAt(anchorView);
        selectedPayMode = type;
    }

    private void showPayPopWindow(View v) {
        // The null check only matters if this is called before initPayPopWindow.
        if (payPopWindow != null){
            payPopWindow.showAt(v);
        }
    }

    /**
     * Fills the header from inquiry_info and inquiry_item_info, then picks the button's enabled
     * state, label, colours and status text. The pages are built only when bindFragments is true.
     */
    private void bindInquiry(InquiryDetailData data, boolean bindFragments) {
        titleView4.setText(data.getDataBean().getInquiry_info().getTitle());
        publishTimeView.setText("发布时间:  " + data.getDataBean().getInquiry_info().getPublish_time());
        expiredView.setText("报名截止日期:  " + data.getDataBean().getInquiry_info().getExpired());
        linkManView.setText("联系人:  " + data.getDataBean().getInquiry_item_info().getLink_man());
        linkPhoneView.setText("联系电话:  " + data.getDataBean().getInquiry_item_info().getLink_phone());
        quotedCountView.setText("（已有" + data.getDataBean().getInquiry_info().getQuoted_num() + "条报价）");

        try {
            // The countdown is hidden once the current time passes the parsed expiry. A parse
            // failure is only logged, the countdown keeps its old visibility, and binding goes on.
            if (System.currentTimeMillis() > TimeUtils.parseToMillis(data.getDataBean().getInquiry_info().getExpired())) {
                countdownView.setVisibility(View.GONE);
            } else {
                countdownView.setVisibility(View.VISIBLE);
                countdownView.setText(TimeUtils.getCountdownText(System.currentTimeMillis(), data.getDataBean().getInquiry_info().getExpired()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // For the user's own company's inquiry, the button is always enabled as "查看报价" and
        // statusView is left untouched. A null company_id in the response would throw here.
        if (data.getDataBean().getInquiry_info().getCompany_id().equals(UserPrefsStore.getInstance(this).getCompanyId())) {
            actionLayout.setEnabled(true);
            actionTextView.setText("查看报价");
            offerHintView.setVisibility(View.GONE);
            actionTextView.setTextColor(TimeUtils.getColor(BiddingDetailActivity.this, R.color.white_color));
            actionLayout.setBackgroundColor(TimeUtils.getColor(BiddingDetailActivity.this, R.color.background_c_00baed));
        } else {
            // Role "1" greys out and disables the button but keeps its previous label.
            if ("1".equals(UserPrefsStore.getInstance(this).getRole())) {
                actionLayout.setEnabled(false);
                actionTextView.setTextColor(TimeUtils.getColor(BiddingDetailActivity.this, R.color.FFC5C5C5));
                actionLayout.setBackgroundColor(TimeUtils.getColor(BiddingDetailActivity.this, R.color.background_c_EEEFF0));
            } else {
                // Any link phone other than the placeholder "报价后可见" is shown as already quoted and
                // disabled.
                if (!"报价后可见".equals(data.getDataBean().getInquiry_item_info().getLink_phone())) {
                    actionLayout.setEnabled(false);
                    actionTextView.setText("已报价");
                    offerHintView.setVisibility(View.GONE);
                    actionTextView.setTextColor(TimeUtils.getColor(BiddingDetailActivity.this, R.color.FFC5C5C5));
                    actionLayout.setBackgroundColor(TimeUtils.getColor(BiddingDetailActivity.this, R.color.background_c_EEEFF0));
                } else {
                    // Status "1" enables "立即报价" with the hint. Any other status shows "报价已截止"
                    // disabled.
                    if ("1".equals(data.getDataBean().getInquiry_info().getStatus())) {
                        actionLayout.setEnabled(true);
                        actionTextView.setText("立即报价");
                        offerHintView.setVisibility(View.VISIBLE);
                        actionTextView.setTextColor(TimeUtils.getColor(BiddingDetailActivity.this, R.color.white_color));
                        actionLayout.setBackgroundColor(TimeUtils.getColor(BiddingDetailActivity.this, R.color.background_c_00baed));
                    } else {
                        actionLayout.setEnabled(false);
                        actionTextView.setText("报价已截止");
                        offerHintView.setVisibility(View.GONE);
                        actionTextView.setTextColor(TimeUtils.getColor(BiddingDetailActivity.this, R.color.FFC5C5C5));
                        actionLayout.setBackgroundColor(TimeUtils.getColor(BiddingDetailActivity.this, R.color.background_c_EEEFF0));
                    }
                }
            }

            // Status text is set only for inquiries from other companies, using the same "1" rule.
            if ("1".equals(data.getDataBean().getInquiry_info().getStatus())) {
                statusView.setText("报价中");
            } else {
                statusView.setText("已截止");
            }
        }

        // Only the first load passes true. A second setupFragments call would append three more
        // pages to the same list.
        if (bindFragments) {
            setupFragments(data);
        }
    }

    private void loadInquiryDetail(boolean bindFragments) {
        // Shown before sending and dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        loadingDialog.show();

        InquiryDetailRequest request = new InquiryDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<InquiryDetailData>() {
            @Override
            public void onSuccess(InquiryDetailData result) {
                bindInquiry(result, bindFragments);
                loadingDialog.dismiss();
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(BiddingDetailActivity.this, msg);
                loadingDialog.dismiss();
            }
        });
        // Both variants use the "Biddingid" extra, which is also passed on to the quote list and
        // offer screens.
        if (TextUtils.isEmpty(isAdmin)) {
            request.send(getIntent().getStringExtra("Biddingid"));
        } else {
            request.sendAdmin(getIntent().getStringExtra("Biddingid"),isAdmin);
        }

    }

    private void setupFragments(InquiryDetailData inquiryDetailData) {
        // The first two pages receive the whole data bean as Gson JSON. The third receives only
        // the description string.
        fragments.add(BiddingInfoFragment.newInstance(new Gson().toJson(inquiryDetailData.getDataBean())));
        fragments.add(BiddingRequirementsFragment.newInstance(new Gson().toJson(inquiryDetailData.getDataBean())));
        fragments.add(AddedFragment.newInstance(inquiryDetailData.getDataBean().getInquiry_description()));
        viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // The limit equals the page count, 3, so every page stays alive while the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Tab labels come from tabTitles by position, so the two lists must keep the same order.
        tabLayout.setupWithViewPager2(viewPager, tabTitles);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needsUploadLog) {
            // Cleared before sending, so one return from a payment screen triggers one upload.
            needsUploadLog = false;

            BuyQuoteAddLogRequest request = new BuyQuoteAddLogRequest(BiddingDetailActivity.this);
            request.setListener(new BaseHttpRequest.IRequestListener<BuyQuoteAddLogData>() {
                @Override
                public void onSuccess(BuyQuoteAddLogData result) {
                    // The returned log id is stored when none is saved or it differs. The upload
                    // screen is then opened with the returned id either way.
                    if (TextUtils.isEmpty(UserPrefsStore.getInstance(BiddingDetailActivity.this).getLogId()) || !UserPrefsStore.getInstance(BiddingDetailActivity.this).getLogId().equals(result.getLogId())) {
                        UserPrefsStore.getInstance(BiddingDetailActivity.this).setLogId(result.getLogId());
                    }

                    Intent intent = new Intent(BiddingDetailActivity.this, UploadPayCredentialsActivity.class);
                    intent.putExtra("log_id", result.getLogId());
                    startActivity(intent);
                }
                @Override
                public void onFailed(String msg, int code) {
                    ToastUtils.showToast(BiddingDetailActivity.this, msg);
                }
            });
            request.send(selectedPayMode);

        } else {
            // Runs on every resume without a pending upload, including the one right after
            // onCreate. The header and button are refreshed, but the pages are kept.
            loadInquiryDetail(false);
        }
    }
}
