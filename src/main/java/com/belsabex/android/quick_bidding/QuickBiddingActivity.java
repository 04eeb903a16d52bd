/*
 * Shows a paged list of inquiries for quick bidding, filtered by keyword, sort tab, category and
 * date range, and sends each tap to a detail, quote or payment screen. Every reload goes through
 * requestInquiries, which sends the current page and filters on the request built in
 * loadInquiries. That request's listener reads the shared isRefresh flag to choose between
 * replacing and extending the list, and updateHasMore decides whether another page may be asked
 * for. loadInquiries runs on each resume, except right after a category pick. For a logged-in user
 * it also fetches the remaining quote count and the QR code and bank data that the payment flow
 * uses. When that count is "0", a tap opens a pay-mode popup and then a payment-option popup;
 * options that share a QR code or open bank details set a flag, so the next resume logs the
 * purchase and opens the credentials upload screen.
 */
package com.belsabex.android.quick_bidding;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.popup.AddressActionPopup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.InquiryListForAppResult.DataBeanX.InquiryListBean.DataBean;
import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.data.BuyQuoteAddLogData;
import com.belsabex.android.data.InquiryListForAppData;
import com.belsabex.android.data.QuoteTimesData;
import com.belsabex.android.login.ClassSuppliesNewActivity;
import com.belsabex.android.utils.BitmapUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.offer.PayPopWindow;
import offer.QuickBiddingView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import app.request2.BuyQuoteAddLogRequest;
import app.request2.InquiryListForAppRequest;
import app.request2.QuoteTimesRequest;

import app.session.UserPrefsStore;

/**
 * Serves as the refresh layout's delegate for pull-to-refresh and load-more, and as the list
 * view's listener for taps, date filter changes and keyboard hiding.
 */
public class QuickBiddingActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, QuickBiddingView.QuickBiddingViewListener {

    /**
     * QR code image addresses and bank transfer details; only a successful quote-times response
     * fills them, so until then they stay null and are passed on as null.
     */
    private String zsQrCodeUrl;
    private String zxQrCodeUrl;
    private String bankName;
    private String bankAccount;
    private String openBankName;
    private String bankNumber;
    /**
     * Pay-mode popup; the mode it returns leads into selectPopWindow, which is shown at
     * popupAnchorView.
     */
    private PayPopWindow payPopWindow;
    private View popupAnchorView;
    /**
     * Mode picked in payPopWindow; onResume sends it with the purchase log request.
     */
    private String payMode;
    /**
     * Payment-option popup built in initSelectPopWindow with five text entries and the handlers
     * onOption1 to onOption4 and cancel.
     */
    private AddressActionPopup selectPopWindow;

    @Override
    protected void onInitViews() {
        setTitle2("快捷竞价");
    }

    // 刷新相关
    private LinearLayout emptyLayout;
    private BGARefreshLayout refreshLayout;
    private LoadingDialog loadingDialog;

    /**
     * True when the pending request reloads page one, false for a load-more. The response listener
     * reads it when the reply arrives, so it must be set before each requestInquiries call.
     */
    private boolean isRefresh = true;
    /**
     * Whether another page may exist; updateHasMore sets it and load-more checks it first.
     */
    private boolean hasMore = true;

    private final int firstPage = 1;
    /**
     * Page sent with every list request; reset to firstPage on each filter change or refresh,
     * raised by loadNextPage and lowered again when a load-more fails.
     */
    private int pageNo = firstPage;

    /**
     * Rows handed to the list view; a refresh response replaces them and a load-more response
     * extends them.
     */
    private List<DataBean> inquiryList;
    private QuickBiddingView quickBiddingView;

    // 筛选相关控件
    private TextView firstTab;
    private TextView secondTab;
    private TextView categoryText;
    private EditText searchEdit;

    /**
     * Category filter with one id per level; a category pick sets one level's id and resets the
     * other two to "0".
     */
    private String firstCategoryId = "0";
    private String secondCategoryId = "0";
    private String thirdCategoryId = "0";
    /**
     * Keyword sent with list requests; set only when Enter is pressed in the search box, and
     * cleared by a filter change when searchText is empty.
     */
    private String keyword = "";
    /**
     * Live text of the search box, updated on every edit; it is never sent, only checked when a
     * filter changes.
     */
    private String searchText;
    private String sortType;
    private String beginDate;
    private String endDate;
    /**
     * Remaining quote count as text; "0" by default and after a failed quote-times request. A user
     * whose role is not "1" is sent to the pay popup while it is "0".
     */
    private String quoteCount = "0";
    /**
     * Read from the "widgetStyle" extra; it changes what the back key does.
     */
    private boolean fromWidget;
    /**
     * Set by a category pick so the next onResume skips its own reload; onResume clears it every
     * time.
     */
    private boolean selectionChanged;
    /**
     * Set once a payment option is taken; the next onResume clears it and sends the purchase log
     * request.
     */
    private boolean pendingUploadCredentials = false;

    /**
     * loadInquiries creates it anew on each call; requestInquiries needs it non-null, which holds
     * once the first onResume has run.
     */
    private InquiryListForAppRequest inquiryRequest;
    private LinearLayout contentLayout;

    private void createLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);
    }

    private void stopRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Shows the waiting dialog and sends the page as text with all filters; the user id goes as ""
     * when none is stored. Example: after two load-mores from page one, page "3" is sent. The
     * response listener dismisses the dialog.
     */
    private void requestInquiries() {
        loadingDialog.show();
        inquiryRequest.send(pageNo + "", keyword, beginDate, endDate, sortType, firstCategoryId,
                secondCategoryId, thirdCategoryId, !TextUtils.isEmpty(UserPrefsStore.getInstance(this).getUid())
                        ? UserPrefsStore.getInstance(this).getUid() : "");
    }

    private void initEmptyLayout() {
        emptyLayout = findViewById(R.id.no_content_layout);
    }

    private void initView() {
        // Dates start empty and sort starts at "1", matching the first tab; these defaults must be
        // set before the first request in onResume.
        beginDate = "";
        endDate = "";
        sortType = "1";
        fromWidget = getIntent().getBooleanExtra("widgetStyle", false);

        inquiryList = new ArrayList<>();

        // 初始化空白界面
        initEmptyLayout();
        // 初始化等待层
        createLoadingDialog();

        // 初始BGARefreshLayout
        initRefreshLayout();

        // categoryText must be found before initTabsAndSearch attaches its click listener to it.
        categoryText = findViewById(R.id.quick_bidding_category);
        categoryText.setText("全部分类");
        categoryText.setVisibility(View.VISIBLE);

        initTabsAndSearch();

        contentLayout = findViewById(R.id.content_layout);
        // The list view reports back to this activity, so taps and date changes arrive in
        // onInquiryClick, onInquiryDetailClick and onQueryChanged.
        quickBiddingView = new QuickBiddingView(this, this.getWindow());
        quickBiddingView.setOnQuickBiddingViewListener(this);

        initPayPopWindow();
        initSelectPopWindow();
    }

    /**
     *  选择支付方式
     */
    private void initPayPopWindow() {
        payPopWindow = new PayPopWindow(this);
        // Picking a pay mode closes this popup and opens the payment-option popup.
        payPopWindow.setOnPayPopWindowListener((v2, payMode) -> {
            QuickBiddingActivity.this.onPayWaySelected(v2, payMode);
        });
    }

    /**
     * 初始化 支付方式的弹出层
     */
    private void initSelectPopWindow() {
        List<String> list = new ArrayList<>();
        list.add("(如果已支付)打开支付凭证");
        list.add("招商银行(微信打开)");
        list.add("中信银行(微信打开)");
        list.add("线下转账");
        list.add("取消");
        selectPopWindow = new AddressActionPopup(this, list);
        selectPopWindow.setOnSelectAddressPopWindowListener(new AddressActionPopup.SelectAddressListener() {

            // Opens the upload screen with the log id stored by an earlier purchase log response;
            // no new log request is sent.
            @Override
            public void onOption1() {
                // 3、跳转到支付凭证页面
                Intent intent = new Intent(QuickBiddingActivity.this, UploadPayCredentialsActivity.class);
                intent.putExtra("log_id", UserPrefsStore.getInstance(QuickBiddingActivity.this).getLogId());
                startActivity(intent);
                selectPopWindow.dismissIfShowing();
            }

            @Override
            public void onOption2() {
                String zsFileName = "tmpFile";
                // The file name is the text between the last "/" and the last ".", e.g.
                // "img/pay/abc.png" gives "abc" and the file "abc.zs_qr_code.jpg". Without "/" or a
                // "." after the last "/" every code is saved as "tmpFile". An existing file is shared
                // without downloading again.
                if (!TextUtils.isEmpty(zsQrCodeUrl) && zsQrCodeUrl.contains("/") &&
                        zsQrCodeUrl.lastIndexOf(".") > zsQrCodeUrl.lastIndexOf("/")) {
                    zsFileName = zsQrCodeUrl.substring(zsQrCodeUrl.lastIndexOf("/") + 1,
                            zsQrCodeUrl.lastIndexOf("."));
                }
                // Both QR files live in the picture directory, so a code fetched once is reused on
                // later taps.
                File zsFile = new File(FileUtils.getPicDir(QuickBiddingActivity.this)
                        + File.separator + zsFileName + ".zs_qr_code.jpg");

                if (!zsFile.exists()) {
                    // The image is loaded into a throwaway ImageView only to get its bitmap; if
                    // loading fails or is cancelled nothing is shared and the payment flag stays
                    // unset.
                    ImageLoaderHolder.getImageLoader().displayImage(zsQrCodeUrl, new ImageView(QuickBiddingActivity.this),
                            new SimpleImageLoadingListener() {

                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view,
                                                            FailReason failReason) {
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view,
                                                              Bitmap loadedImage) {
                                    if (TextUtils.isEmpty(imageUri)) {
                                        return;
                                    }
                                    // Saves a low-quality copy, shares it, then marks the payment
                                    // so returning to this screen logs it.
                                    BitmapUtils.saveToFileLowQuality(loadedImage, zsFile);
                                    FileUtils.shareFile(QuickBiddingActivity.this, zsFile);
                                    pendingUploadCredentials = true;
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {

                                }
                            });
                } else {
                    FileUtils.shareFile(QuickBiddingActivity.this, zsFile);
                    pendingUploadCredentials = true;
                }
            }

            @Override
            public void onOption3() {
                // Same steps as onOption2 for the second QR code; the ".zx_qr_code.jpg" suffix
                // keeps its file apart from the first code's file even when both names match.
                String zxFileName = "tmpFile";
                if (!TextUtils.isEmpty(zxQrCodeUrl) && zxQrCodeUrl.contains("/") &&
                        zxQrCodeUrl.lastIndexOf(".") > zxQrCodeUrl.lastIndexOf("/")) {
                    zxFileName = zxQrCodeUrl.substring(zxQrCodeUrl.lastIndexOf("/") + 1,
                            zxQrCodeUrl.lastIndexOf("."));
                }
                File zxFile = new File(FileUtils.getPicDir(QuickBiddingActivity.this)
                        + File.separator + zxFileName + ".zx_qr_code.jpg");

                if (!zxFile.exists()) {
                    ImageLoaderHolder.getImageLoader().displayImage(zxQrCodeUrl, new ImageView(QuickBiddingActivity.this),
                            new SimpleImageLoadingListener() {

                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view,
                                                            FailReason failReason) {
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view,
                                                              Bitmap loadedImage) {
                                    if (TextUtils.isEmpty(imageUri)) {
                                        return;
                                    }
                                    BitmapUtils.saveToFileLowQuality(loadedImage, zxFile);
                                    FileUtils.shareFile(QuickBiddingActivity.this, zxFile);
                                    pendingUploadCredentials = true;
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {

                                }
                            });
                } else {
                    FileUtils.shareFile(QuickBiddingActivity.this, zxFile);
                    pendingUploadCredentials = true;
                }
            }

            @Override
            public void onOption4() {
                // 1、跳转到支付页面
                Intent intent = new Intent(QuickBiddingActivity.this, PayModeActivity.class);
                intent.putExtra("bank_name", bankName);
                intent.putExtra("bank_account", bankAccount);
                intent.putExtra("open_bank_name", openBankName);
                intent.putExtra("bank_number", bankNumber);
                startActivity(intent);
                // 2、标记
                pendingUploadCredentials = true;
                selectPopWindow.dismissIfShowing();
            }

            @Override
            public void cancel() {
                selectPopWindow.dismissIfShowing();
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.quick_bidding_catefresh_layout);
        refreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer that onBGARefreshLayoutBeginLoadingMore
        // drives.
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(QuickBiddingActivity.this, true));

    }

    private void initTabsAndSearch() {
        firstTab = findViewById(R.id.first_tab);
        secondTab = findViewById(R.id.second_tab);
        searchEdit = findViewById(R.id.quick_inquiry_search_edit);

        // Enter in the search box starts a search; see onSearchKey.
        searchEdit.setOnKeyListener((v, keyCode, event) -> QuickBiddingActivity.this.onSearchKey(v, keyCode, event));

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only records the text; nothing is sent while typing.
                searchText = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        firstTab.setOnClickListener(v -> QuickBiddingActivity.this.onFirstTabClick(v));
        secondTab.setOnClickListener(v -> QuickBiddingActivity.this.onSecondTabClick(v));
        categoryText.setOnClickListener(v -> QuickBiddingActivity.this.onCategoryClick(v));
    }

    /**
     * Stops both refresh animations and sets hasMore only when the page came back full. Example:
     * with pageSize 10, 10 rows give true; 7 rows or a null list give false, so the next load-more
     * is refused.
     */
    private void updateHasMore(List<DataBean> result, int pageSize) {
        stopRefreshing();
        hasMore = false;

        if (result != null && result.size() >= pageSize) {
            hasMore = true;
        }
    }

    /**
     * Closes the pay popup, opens the options popup at the anchor stored by showPayPopWindow, and
     * keeps the mode for the log request.
     */
    private void onPayWaySelected(View v, String payMode) {
        payPopWindow.close();
        selectPopWindow.showAt(popupAnchorView);
        this.payMode = payMode;
    }

    /**
     * Consumes only the Enter key-down; the trimmed text becomes the keyword, so "  pipe "
     * searches "pipe" and blank input clears it. Other keys return false and keep their normal
     * handling.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            hideKeyboard();
            if (TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = searchEdit.getText().toString().trim();
            }
            isRefresh = true;
            pageNo = firstPage;
            requestInquiries();
            return true;
        }
        return false;
    }

    /**
     * Switches to sort "1": the chosen tab is disabled and drawn white, the other enabled and
     * blue. The keyword survives unless the box is empty; typing "steel" without pressing Enter
     * keeps the last submitted keyword, not "steel".
     */
    private void onFirstTabClick(View v) {
        firstTab.setEnabled(false);
        secondTab.setEnabled(true);
        firstTab.setTextColor(TimeUtils.getColor(this, R.color.white));
        secondTab.setTextColor(TimeUtils.getColor(this, R.color.blue));
        sortType = "1";
        isRefresh = true;
        pageNo = firstPage;
        if (TextUtils.isEmpty(searchText)) {
            keyword = "";
        }
        requestInquiries();
    }

    /**
     * Mirror of onFirstTabClick for sort "2".
     */
    private void onSecondTabClick(View v) {
        secondTab.setEnabled(false);
        firstTab.setEnabled(true);
        secondTab.setTextColor(TimeUtils.getColor(this, R.color.white));
        firstTab.setTextColor(TimeUtils.getColor(this, R.color.blue));
        sortType = "2";
        isRefresh = true;
        pageNo = firstPage;
        if (TextUtils.isEmpty(searchText)) {
            keyword = "";
        }
        requestInquiries();
    }

    private void onCategoryClick(View v) {
        // A rapid repeat tap is ignored, so only one picker opens.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, ClassSuppliesNewActivity.class);
        intent.putExtra("radio_or_multi_select", true);
        intent.putExtra("quick", true);
        // Request code 2004 is matched in onActivityResult.
        startActivityForResult(intent, 2004);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On RESULT_CANCELED the method returns before data is read.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        // Example: level "2" with selectId "15" leaves first "0", second "15", third "0". Any
        // other level changes no id but still updates the label and reloads.
        if (requestCode == 2004) {
            String categoryLevel = data.getStringExtra("flagCunt");
            switch (categoryLevel) {
                case "1":
                    firstCategoryId = data.getStringExtra("selectId");
                    secondCategoryId = "0";
                    thirdCategoryId = "0";
                    break;
                case "2":
                    secondCategoryId = data.getStringExtra("selectId");
                    firstCategoryId = "0";
                    thirdCategoryId = "0";
                    break;
                case "3":
                    thirdCategoryId = data.getStringExtra("selectId");
                    secondCategoryId = "0";
                    firstCategoryId = "0";
                    break;
                default:
                    break;
            }

            categoryText.setText(data.getStringExtra("selectStr"));
            isRefresh = true;
            pageNo = firstPage;
            if (TextUtils.isEmpty(searchText)) {
                keyword = "";
            }

            // Keeps the onResume that follows from sending a second list request.
            selectionChanged = true;
            requestInquiries();

        }
    }

    @Override
    public void onBackPressed() {
        // Opened from a widget, back goes to the main screen's first tab instead of the normal
        // title-bar back action.
        if (fromWidget) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("tabNo", 0);
            startActivity(intent);
        } else {
            titleBackAction();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content layout must be in place before initView looks up its views.
        super.setupContent(savedInstanceState, R.layout.quick_bidding_activity);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so after a category pick the list request it
        // already sent is not sent again here. Otherwise every resume builds a new request and
        // listener and reloads the first page with the current filters.
        if (!selectionChanged) {
            pageNo = firstPage;
            isRefresh = true;
            loadInquiries();
        }
        selectionChanged = false;

        // The flag is cleared before sending, so a later resume doesn't log the same payment
        // twice.
        if (pendingUploadCredentials) {
            pendingUploadCredentials = false;
            BuyQuoteAddLogRequest buyQuoteRequest = new BuyQuoteAddLogRequest(this);
            buyQuoteRequest.setListener(new BaseHttpRequest.IRequestListener<BuyQuoteAddLogData>() {
                @Override
                public void onSuccess(BuyQuoteAddLogData data) {
                    // The returned log id is stored when none is stored yet or when it differs;
                    // the upload screen opens with the returned id either way.
                    if (TextUtils.isEmpty(UserPrefsStore.getInstance(QuickBiddingActivity.this).getLogId())
                            || !UserPrefsStore.getInstance(QuickBiddingActivity.this).getLogId()
                                    .equals(data.getLogId())) {
                        UserPrefsStore.getInstance(QuickBiddingActivity.this).setLogId(data.getLogId());
                    }
                    // 2、跳转到支付凭证页面
                    Intent intent = new Intent(QuickBiddingActivity.this, UploadPayCredentialsActivity.class);
                    intent.putExtra("log_id", data.getLogId());
                    startActivity(intent);
                    selectPopWindow.dismissIfShowing();
                }

                @Override
                public void onFailed(String message, int statusCode) {
                    ToastUtils.showToast(QuickBiddingActivity.this, message);
                }
            });
            // Sends the mode picked earlier in the pay popup.
            buyQuoteRequest.send(payMode);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no page is being loaded, so its footer does not
        // wait for a reply.
        if (!hasMore) {
            return false;
        }

        loadNextPage();
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page one with the current filters, reusing the existing request.
        pageNo = firstPage;
        isRefresh = true;
        requestInquiries();
    }

    public void loadNextPage() {
        // The page is raised before sending; a failed reply lowers it again, so page 2 going to 3
        // and failing leaves 2 and the next try asks for 3 again.
        pageNo ++;
        isRefresh = false;
        requestInquiries();
    }

    public void loadInquiries() {
        // Each call builds a new request and listener; requestInquiries then uses this one until
        // the next call.
        inquiryRequest = new InquiryListForAppRequest(this);
        inquiryRequest.setListener(new BaseHttpRequest.IRequestListener<InquiryListForAppData>() {
            @Override
            public void onSuccess(InquiryListForAppData data) {
                // A missing body or missing rows show the empty view and leave the list unchanged.
                if (data != null && data.getData().getData() != null) {
                    // A refresh that returns no rows shows the empty view and empties the list. An
                    // empty load-more page still goes to appendInquiryList, which sets hasMore to
                    // false.
                    if (data.getData().getData().size() == 0 && isRefresh) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        // 10 is the page size used to judge hasMore.
                        replaceInquiryList(data.getData().getData(), 10);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        if (isRefresh) {
                            replaceInquiryList(data.getData().getData(), 10);
                        } else {
                            appendInquiryList(data.getData().getData(), 10);
                        }
                    }
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                }

                // In every success case the dialog is dismissed and the animations stopped.
                loadingDialog.dismiss();
                stopRefreshing();
            }

            @Override
            public void onFailed(String message, int statusCode) {
                ToastUtils.showToast(QuickBiddingActivity.this, message);
                // Only a failed load-more undoes the page increment; a failed refresh was already
                // on page one.
                if (!isRefresh) {
                    pageNo--;
                }
                stopRefreshing();
                loadingDialog.dismiss();
            }
        });
        requestInquiries();

        // 获取剩余报价数
        if (UserPrefsStore.getInstance(this).isLogin()) {
            QuoteTimesRequest quoteTimesRequest = new QuoteTimesRequest(this);
            quoteTimesRequest.setListener(new BaseHttpRequest.IRequestListener<QuoteTimesData>() {

                @Override
                public void onSuccess(QuoteTimesData data) {
                    // Stores the count and the payment data that the detail screens and payment
                    // options read later.
                    quoteCount = data.getData().getTimes();
                    zsQrCodeUrl = data.getData().getZs_qr_code();
                    zxQrCodeUrl = data.getData().getZx_qr_code();
                    bankName = data.getData().getWeb_account_info().getBank_name();
                    bankAccount = data.getData().getWeb_account_info().getBank_account();
                    openBankName = data.getData().getWeb_account_info().getOpen_bank_name();
                    bankNumber = data.getData().getWeb_account_info().getBank_number();
                }

                @Override
                public void onFailed(String message, int statusCode) {
                    // On failure the count is reset to "0", so the next tap by a user whose role
                    // is not "1" opens the pay popup.
                    quoteCount = "0";
                    ToastUtils.showToast(QuickBiddingActivity.this, message);
                }
            });
            quoteTimesRequest.fetchQuoteTimes();
        }
    }

    private void replaceInquiryList(List<DataBean> inquiryList, int pageSize) {
        // hasMore is judged on the new page; the field then holds the response list itself, and
        // that list goes to the view.
        updateHasMore(inquiryList, pageSize);
        this.inquiryList.clear();
        this.inquiryList = inquiryList;
        quickBiddingView.setInquiryList(this.inquiryList);
    }

    private void appendInquiryList(List<DataBean> inquiryList, int pageSize) {
        // Appends to the kept list; an empty page adds nothing and sets hasMore false.
        updateHasMore(inquiryList, pageSize);
        this.inquiryList.addAll(inquiryList);
        quickBiddingView.setInquiryList(this.inquiryList);
    }

    @Override
    public void onInquiryClick(DataBean inquiry) {
        if ("0".equals(inquiry.getAccess())) {
            ToastUtils.showToast(this, inquiry.getAccessTitle());
            return;
        }

        if (inquiry.getCompany_id().equals(UserPrefsStore.getInstance(this).getCompanyId())) {
            Intent intent = new Intent(this, InquiryInfoActivity.class);
            intent.putExtra("inquiry_id", inquiry.getId());
            startActivity(intent);
            return;
        }

        if ("1".equals(UserPrefsStore.getInstance(this).getRole())) {
            Intent intent = new Intent(this, BiddingDetailActivity.class);
            intent.putExtra("Biddingid", inquiry.getId());
            intent.putExtra("quoteCount", quoteCount);
            intent.putExtra("zx_qr_code", zxQrCodeUrl);
            intent.putExtra("zs_qr_code", zsQrCodeUrl);
            intent.putExtra("bank_name", bankName);
            intent.putExtra("bank_account", bankAccount);
            intent.putExtra("open_bank_name", openBankName);
            intent.putExtra("bank_number", bankNumber);
            startActivity(intent);
        } else {
            if ("0".equals(quoteCount)) {
                showPayPopWindow(contentLayout);
            } else {
                Intent intent = new Intent(this, ImmediatelyOfferActivity.class);
                intent.putExtra("Biddingid", inquiry.getId());
                startActivity(intent);
            }
        }
    }

    /**
     * Stores the anchor that onPayWaySelected reuses; with no popup, nothing happens.
     */
    private void showPayPopWindow(View view) {
        if (payPopWindow != null) {
            popupAnchorView = view;
            payPopWindow.showAt(view);
        }
    }

    @Override
    public void onInquiryDetailClick(String inquiryId, String access, String tip, String companyId) {
        if ("0".equals(access)) {
            ToastUtils.showToast(this, tip);
        } else {
            Intent intent = new Intent(this, BiddingDetailActivity.class);
            intent.putExtra("Biddingid", inquiryId);
            if (companyId.equals(UserPrefsStore.getInstance(this).getCompanyId())) {
                intent.putExtra("is_admin", "1");
            }
            intent.putExtra("quoteCount", quoteCount);
            intent.putExtra("zx_qr_code", zxQrCodeUrl);
            intent.putExtra("zs_qr_code", zsQrCodeUrl);
            intent.putExtra("bank_name", bankName);
            intent.putExtra("bank_account", bankAccount);
            intent.putExtra("open_bank_name", openBankName);
            intent.putExtra("bank_number", bankNumber);
            startActivity(intent);
        }
    }

    @Override
    public void onQueryChanged(int tabType, boolean checkHotInquiry, String beginTime, String endTime) {
        beginDate = beginTime;
        endDate = endTime;
        pageNo = firstPage;
        isRefresh = true;
        requestInquiries();
    }

    @Override
    public void onHideKeyboard() {
        hideKeyboard();
    }
}
