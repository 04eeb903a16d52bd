/*
 * Runs a paged tender search for one keyword and lets a row be shared as a rendered card image.
 * onCreate binds the views, builds the adapter, then installs the request listener and fetches
 * page 1 for the keyword from the launching intent. Pressing Enter in the search box, pulling to
 * refresh and loading more all end in loadData. They differ only in the page number, in the
 * isRefresh flag that tells the listener whether to replace or append rows, and in showDialog.
 * Every response or failure ends both refresh animations and dismisses the waiting dialog.
 */
package com.belsabex.android.homePage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.TenderListData;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.jicai.adapter.ExclusiveListAdapter;
import com.belsabex.android.utils.BitmapUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ShareDialog;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.request3.ExclusiveListRequest;

/**
 * This search screen lists tenders for a keyword page by page, with pull-to-refresh, load-more and
 * a shareable screenshot card (TenderShareCard) for each item.
 */
public class MainSupplierSearchActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Shown only when a refresh returns an empty list; any non-empty result, and any load-more
     * result, hides it again.
     */
    private LinearLayout emptyView;

    /**
     * Rows the adapter shows: replaced by the response list on a refresh and grown by each
     * load-more page.
     */
    private List<TenderListData> tenders;
    private ExclusiveListRequest request;
    private LoadingDialog loadingDialog;
    private EditText searchEditText;
    private String keyword;
    private RecyclerView recyclerView;
    private ExclusiveListAdapter adapter;
    private BGARefreshLayout refreshLayout;
    /**
     * Starts true, so the first fetch shows the waiting dialog; pull-to-refresh and load-more set
     * it false and nothing sets it back, so later Enter searches stay silent too.
     */
    private boolean showDialog = true;
    /**
     * Set by each caller before loadData; the listener reads it to choose replace or append, and
     * on failure to decide whether page must be rolled back.
     */
    private boolean isRefresh = true;
    /**
     * Recomputed from each successful page: 10 rows gives true, 7 gives false, and false makes the
     * load-more gesture a no-op.
     */
    private boolean hasMore = true;
    private final int firstPage = 1;
    /**
     * One-based page sent to the server; loadNextPage advances it before the request and onFailed
     * steps it back, so a failed load-more retries the same page.
     */
    private int page = firstPage;
    /**
     * Bound to the main looper and shared with shareCard, which posts its delayed capture here;
     * onDestroy clears it.
     */
    private final MessageHandler handler = new MessageHandler(this);
    /**
     * Built during field initialization with this activity; it touches the activity only when a
     * card is shown, after onCreate.
     */
    private final TenderShareCard shareCard = new TenderShareCard(this, handler);

    /**
     * Either gesture may be running, so both the header refresh and the footer load-more are
     * ended.
     */
    private void stopRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Reads keyword and page at call time, so callers set them first. A null or empty keyword is
     * sent as an empty string, and page 3 becomes "3". The "10" here must match the pageSize of 10
     * the listener passes on, or hasMore is misjudged.
     */
    private void loadData() {
        if (showDialog) {
            loadingDialog.show();
        }
        request.requestExclusiveList("", "0", "0", TextUtils.isEmpty(keyword) ? "" : keyword, page + "", "10", "1");
    }

    private void initRequest() {
        request = new ExclusiveListRequest(this);

        request.setListener(new BaseHttpRequest.IRequestListener<List<TenderListData>>() {
            @Override
            public void onSuccess(List<TenderListData> list) {
                // A null list changes neither rows, empty view nor hasMore; only the dialog and
                // animations are reset below.
                if (list != null) {
                    // An empty refresh clears the rows and shows the empty view. An empty
                    // load-more page falls to the else branch, appends nothing and sets hasMore
                    // false because 0 < 10.
                    if (list.size() == 0 && isRefresh) {
                        emptyView.setVisibility(View.VISIBLE);
                        resetTenders(list, 10);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        if (isRefresh) {
                            resetTenders(list, 10);
                        } else {
                            appendTenders(list, 10);
                        }
                    }
                }
                loadingDialog.dismiss();
                stopRefreshing();
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showToast(MainSupplierSearchActivity.this, message);
                // Only load-more moved page forward before the request; a refresh already set it
                // to the first page.
                if (!isRefresh) {
                    page--;
                }
                stopRefreshing();
                loadingDialog.dismiss();
            }
        });

        // The first fetch starts here, so onCreate must call initView before initRequest: the
        // response handler needs the adapter, tenders and emptyView, and loadData needs
        // loadingDialog.
        loadData();
    }

    private void initLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        // Cancelable, so the user can dismiss the dialog while a request is still running; the
        // response dismisses it again harmlessly.
        loadingDialog.setCancelable(true);
    }

    private void bindViews() {
        searchEditText = findViewById(R.id.et_search);
        TextView backButton = findViewById(R.id.supply_goback);
        recyclerView = findViewById(R.id.rv_list);
        backButton.setOnClickListener(this::onBackClick);
        // The listener returns false, so the field still handles every key itself.
        searchEditText.setOnKeyListener((view, keyCode, event) -> onSearchKey(view, keyCode, event));
    }

    private void bindEmptyView() {
        emptyView = findViewById(R.id.empty_view);
    }

    private void initRefreshLayout() {
        refreshLayout = findViewById(R.id.layout_refresh);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    /**
     * hasMore is true only for a full page, e.g. 10 rows of a pageSize of 10; a null list counts
     * as no more.
     */
    private void updatePagination(List<TenderListData> dataList, int pageSize) {
        stopRefreshing();
        hasMore = dataList != null && dataList.size() >= pageSize;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Acts only on the Enter key-down, so the matching key-up does not search twice. Blank or
     * whitespace-only input becomes an empty keyword; any other input is trimmed. The search
     * restarts at page 1 as a refresh.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = searchEditText.getText().toString().trim();
            }
            page = firstPage;
            isRefresh = true;
            loadData();
        }
        return false;
    }

    /**
     * Posts run on the main thread. The constructor does not keep the activity, and handleMessage
     * does nothing, so only posted Runnables such as the share capture take effect.
     */
    private static class MessageHandler extends Handler {
        public MessageHandler(MainSupplierSearchActivity activity) {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }

    /**
     * A tender's share card, as the share button of a tender row shows it: a screenshot card in a
     * ShareDialog, shared or saved through FileUtils. Used by this screen and by the tenders tab
     * (MainActivity).
     */
    public static class TenderShareCard {

        /**
         * Supplies the inflater, resources, colors and screen size for the card.
         */
        private final BaseActivity activity;
        /** Runs the deferred capture; its owner removes pending callbacks when it is destroyed. */
        private final Handler handler;
        /**
         * Latest capture of the card; null until the delayed capture or a button press has run.
         */
        Bitmap screenshot;

        public TenderShareCard(BaseActivity activity, Handler handler) {
            this.activity = activity;
            this.handler = handler;
        }

        /**
         * Overwrites the previous screenshot with a fresh capture at the current state of the
         * card.
         */
        private void cacheScreenshot(ScrollView scrollView) {
            screenshot = captureScrollView(scrollView);
        }

        /**
         * Sends the latest screenshot, then closes the dialog; the share-to-timeline and
         * save-to-gallery handlers below follow the same pattern.
         */
        private void onShareToFriend(ShareDialog shareDialog, View v) {
            FileUtils.shareImageToFriend(activity, screenshot);
            shareDialog.dismiss();
        }

        private void onShareToTimeline(ShareDialog shareDialog, View v) {
            FileUtils.shareImageToTimeline(activity, screenshot);
            shareDialog.dismiss();
        }

        private void onSaveToGallery(ShareDialog shareDialog, View v) {
            FileUtils.saveImageToGallery(activity, screenshot);
            shareDialog.dismiss();
        }

        /**
         * The buyer, date, area and method lines always share one color per procurement method.
         */
        private void setTextColors(TextView buyer, TextView createTime, TextView area, TextView cgfs, int color) {
            buyer.setTextColor(color);
            createTime.setTextColor(color);
            area.setTextColor(color);
            cgfs.setTextColor(color);
        }

        public void showTenderDetail(TenderListData data) {
            ShareDialog shareDialog = new ShareDialog(activity);
            // Inflated without a parent; the dialog supplies the container when it becomes the
            // content view.
            LinearLayout contentView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.layout_screen_shot, null);
            // The dialog is shown before its content is set, and the capture is posted only later,
            // once this content has been laid out.
            shareDialog.show();
            shareDialog.setCancelable(true);
            shareDialog.setContentView(contentView);

            ScrollView scrollView = contentView.findViewById(R.id.sl_cardview);
            // measure(0, 0) measures with unspecified sizes, so measured widths and heights exist
            // before the dialog lays anything out; the scaling code below relies on topRootView's
            // measured height.
            scrollView.measure(0, 0);
            LinearLayout topRootView = contentView.findViewById(R.id.bg_root);
            topRootView.measure(0, 0);
            TextView statusText = contentView.findViewById(R.id.tv_status_text);
            View cardView = contentView.findViewById(R.id.cardview);
            TextView timeDown = contentView.findViewById(R.id.tv_time_down);
            TextView title = contentView.findViewById(R.id.tv_title);
            title.setText(data.getDataBean().getName());
            TextView tvbuyer = contentView.findViewById(R.id.tv_buyer);
            tvbuyer.setText(data.getDataBean().getBuyerName());
            TextView tvcreatetime = contentView.findViewById(R.id.tv_create_time);
            tvcreatetime.setText(data.getDataBean().getCreateTime() + "发布");
            TextView zhijiaoadress = contentView.findViewById(R.id.tv_zhijiao_adress);
            TextView tvcgfs = contentView.findViewById(R.id.tv_cgfs);
            tvcgfs.setText(data.getDataBean().getCgfs());
            LinearLayout contentLayout = contentView.findViewById(R.id.content_layout);
            ImageView bgTop = contentView.findViewById(R.id.bg_top);
            ImageView ivTop = contentView.findViewById(R.id.iv_top);
            ImageView bottomImage = contentView.findViewById(R.id.bottom_image);
            LinearLayout gongsileixingcard = contentView.findViewById(R.id.content_gongsi_leixingcard);
            bgTop.measure(0, 0);
            ImageView buyerIcon = contentView.findViewById(R.id.vector1458);
            ImageView createTimeIcon = contentView.findViewById(R.id.vector1459);
            ImageView areaIcon = contentView.findViewById(R.id.vector1460);
            ImageView cgfsIcon = contentView.findViewById(R.id.vector1461);
            // An empty area hides both the delivery-place label and its icon, areaIcon.
            if (TextUtils.isEmpty(data.getDataBean().getArea())) {
                zhijiaoadress.setVisibility(View.GONE);
                areaIcon.setVisibility(View.GONE);
            } else {
                zhijiaoadress.setVisibility(View.VISIBLE);
                areaIcon.setVisibility(View.VISIBLE);
                zhijiaoadress.setText("交付地点: " + data.getDataBean().getArea());
            }
            // Picks the header, badge, bottom image and root background by procurement method; the
            // two price-enquiry methods share one case. The open-tender case keeps the layout's
            // default text colors, only the negotiation case swaps the four row icons, and any
            // other method keeps every layout default.
            switch (data.getDataBean().getCgfs()) {
                case "公开招标":
                    bgTop.setImageResource(R.drawable.icon_tupian_gongkaizhaobiao);
                    bottomImage.setImageResource(R.drawable.icon_paddingtu_gongkaizhaobiao);
                    TimeUtils.setBackgroundResource(topRootView, R.drawable.icon_dibu_gongkaizhaobiao, activity.getResources());
                    ivTop.setImageResource(R.drawable.icon_xinxizhang_gongkaizhaobiao);
                    break;

                case "公开询比价":
                case "邀请询比价":
                    bgTop.setImageResource(R.drawable.icon_tupian_gongkaixunbijia);
                    bottomImage.setImageResource(R.drawable.icon_paddingtu_yaoqingxunbijia);
                    ivTop.setImageResource(R.drawable.icon_xinxizhang_gongkaixunbijia);
                    TimeUtils.setBackgroundResource(topRootView, R.drawable.icon_dibu_gongkaixunbijia, activity.getResources());
                    timeDown.setTextColor(TimeUtils.getColor(activity, R.color.time_down_bid_five));
                    statusText.setTextColor(TimeUtils.getColor(activity, R.color.time_down_bid_five));
                    title.setTextColor(TimeUtils.getColor(activity, R.color.tender_name_bid_three));
                    setTextColors(tvbuyer, tvcreatetime, zhijiaoadress, tvcgfs, TimeUtils.getColor(activity, R.color.tvarea_bid_five));
                    break;

                case "竞争性谈判":
                    bgTop.setImageResource(R.drawable.icon_tupian_jingzhengtanpan);
                    bottomImage.setImageResource(R.drawable.icon_paddingtu_jingzhengxingtanpan);
                    ivTop.setImageResource(R.drawable.icon_xinxizhang_jingzhengxingtanpan);
                    TimeUtils.setBackgroundResource(topRootView, R.drawable.icon_dibu_jingzhengxingtanpan, activity.getResources());
                    timeDown.setTextColor(TimeUtils.getColor(activity, R.color.time_down_bid_three));
                    statusText.setTextColor(TimeUtils.getColor(activity, R.color.time_down_bid_three));
                    title.setTextColor(TimeUtils.getColor(activity, R.color.tender_name_bid_three));
                    setTextColors(tvbuyer, tvcreatetime, zhijiaoadress, tvcgfs, TimeUtils.getColor(activity, R.color.tvarea_bid_three));
                    resetStatusIcons(buyerIcon, createTimeIcon, areaIcon, cgfsIcon);
                    break;

                case "邀请招标":
                    bgTop.setImageResource(R.drawable.icon_tupian_yaoqingzhaobiao);
                    ivTop.setImageResource(R.drawable.icon_xinxizhang_yaoqingzhaobiao);
                    TimeUtils.setBackgroundResource(topRootView, R.drawable.icon_dibu_yaoqingzhaobiao, activity.getResources());
                    timeDown.setTextColor(TimeUtils.getColor(activity, R.color.time_down_bid_two));
                    bottomImage.setImageResource(R.drawable.icon_paddingtu_yaoqingzhaobiao);
                    statusText.setTextColor(TimeUtils.getColor(activity, R.color.time_down_bid_two));
                    title.setTextColor(TimeUtils.getColor(activity, R.color.time_down_bid_one));
                    setTextColors(tvbuyer, tvcreatetime, zhijiaoadress, tvcgfs, TimeUtils.getColor(activity, R.color.time_down_bid_one1));
                    break;

                default:
                    break;
            }

            statusText.setText(data.getDataBean().getStatusTitle());
            statusText.getPaint().setFakeBoldText(true);
            timeDown.getPaint().setFakeBoldText(true);

            // Any status other than the open ones, or a countdown without units, shows as closed
            String timeText = "已截止";
            switch (data.getDataBean().getStatus()) {
                case "1":
                case "2":
                case "3":
                    // Keeps the two leading units of a countdown, e.g. "2天5时30分" becomes "2天5时"
                    // and "5时30分12秒" becomes "5时30分". "1月2天3时" has no 分 and becomes "1月2天", while
                    // "30分" is kept whole. Text with none of 分, 时 or 天 keeps the closed label.
                    if (data.getDataBean().getTimeDown().contains("分") || data.getDataBean().getTimeDown().contains("时") || data.getDataBean().getTimeDown().contains("天")) {
                        if (data.getDataBean().getTimeDown().contains("分") && data.getDataBean().getTimeDown().contains("时") && data.getDataBean().getTimeDown().contains("天")) {
                            String timeRemaining = data.getDataBean().getTimeDown();
                            timeText = timeRemaining.substring(0, timeRemaining.indexOf("时") + 1);
                        } else if (data.getDataBean().getTimeDown().contains("分") && data.getDataBean().getTimeDown().contains("时") && data.getDataBean().getTimeDown().contains("秒")) {
                            String timeRemaining = data.getDataBean().getTimeDown();
                            timeText = timeRemaining.substring(0, timeRemaining.indexOf("分") + 1);
                        } else if (data.getDataBean().getTimeDown().contains("月") && data.getDataBean().getTimeDown().contains("时") && data.getDataBean().getTimeDown().contains("天")) {
                            String timeRemaining = data.getDataBean().getTimeDown();
                            timeText = timeRemaining.substring(0, timeRemaining.indexOf("天") + 1);
                        } else {
                            timeText = data.getDataBean().getTimeDown();
                        }
                    }
                    break;

                default:
                    break;
            }
            timeDown.setText(timeText);

            // Fixes the card at 820 pixels wide and keeps the screen's aspect ratio. On a
            // 1080×2340 screen the ratio is 1080/820 ≈ 1.317, so the card is 2340/1.317 ≈ 1776
            // pixels tall.
            double widthRatio = activity.getPhoneWidth() / 820.0;
            cardView.setLayoutParams(new LinearLayout.LayoutParams(820, (int) (activity.getPhoneHeight() / widthRatio)));
            // The status text and countdown are measured again now that they hold their final
            // text, because the insets below center them by measured size.
            statusText.measure(0, 0);
            timeDown.measure(0, 0);
            // Scale against a 1240 wide design, with the width capped at 820
            double widthScale;
            if (820 > activity.getPhoneWidth()) {
                widthScale = activity.getPhoneWidth() / 1240.0;
            } else {
                widthScale = 820 / 1240.0;
            }
            // Centers the status text vertically in a band 98/529 of the scaled header height.
            // With a scale of 820/1240 ≈ 0.661, a header measuring 529 and text 40 tall: (529 ×
            // 0.661 / 529 × 98 − 40) / 2 ≈ 12.
            int bottomInset = (int) ((topRootView.getMeasuredHeight() * widthScale / 529.0 * 98.0 - statusText.getMeasuredHeight()) / 2.0);
            double sidePadding = 150.0 * widthScale;
            // Centers the status text in a 278-unit slot that starts 150 units in. At a scale of
            // 0.661 and text 100 wide: (183 − 100) / 2 = 41 by integer division, plus 99.2, gives
            // 140.
            int leftInset = (int) (((int) (278.0 * widthScale) - statusText.getMeasuredWidth()) / 2 + sidePadding);
            // Centers the countdown in a 424-unit slot that starts at 500 units, then subtracts
            // where the status text ends. At a scale of 0.661, a countdown 120 wide and the status
            // example above: (280 − 120) / 2 + 330.6 − 140 − 100 ≈ 170.
            int rightInset = (int) (((int) (424.0 * widthScale) - timeDown.getMeasuredWidth()) / 2 + 500.0 * widthScale) - leftInset - statusText.getMeasuredWidth();
            int horizontalPadding = (int) sidePadding;
            contentLayout.setPadding(horizontalPadding, (int) (60.0 * widthScale), horizontalPadding, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(leftInset, 0, 0, bottomInset);
            statusText.setLayoutParams(layoutParams);
            // Uses the height measured before these new params replace the old ones, scaled like
            // every other design unit.
            topRootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (topRootView.getMeasuredHeight() * widthScale)));
            LinearLayout.LayoutParams timeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            timeParams.setMargins(rightInset, 0, 0, bottomInset);
            timeDown.setLayoutParams(timeParams);

            // Only screens at least 820 wide pin this card to the card width; narrower screens
            // keep the layout's own width.
            if (820 <= activity.getPhoneWidth()) {
                gongsileixingcard.setLayoutParams(new LinearLayout.LayoutParams(820, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // The capture is deferred so the dialog has been laid out and the children report real
            // heights. The host removes this callback when it is destroyed. Each share button also
            // captures the current card again before passing the screenshot on.
            handler.postDelayed(() -> cacheScreenshot(scrollView), 300);

            View btnShareToFriend = contentView.findViewById(R.id.btn_share_to_friend);
            btnShareToFriend.setOnClickListener(v -> {
                cacheScreenshot(scrollView);
                onShareToFriend(shareDialog, v);
            });

            contentView.findViewById(R.id.bt_share_to_timeline).setOnClickListener(v -> {
                cacheScreenshot(scrollView);
                onShareToTimeline(shareDialog, v);
            });

            contentView.findViewById(R.id.bt_save_to_gallery).setOnClickListener(v -> {
                cacheScreenshot(scrollView);
                onSaveToGallery(shareDialog, v);
            });
        }

        /**
         * Sums the heights of every child, so it needs a laid-out view; with no height yet the
         * total is 0, which Bitmap.createBitmap rejects. Each child is painted white first because
         * RGB_565 has no alpha channel. The bitmap is always 820 wide whatever the view's width,
         * and the result passes through BitmapUtils.compressToLimit.
         */
        public static Bitmap captureScrollView(ScrollView scrollView) {
            int totalHeight = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                totalHeight += scrollView.getChildAt(i).getHeight();
                scrollView.getChildAt(i).setBackgroundColor(Color.WHITE);
            }

            Bitmap bitmap = Bitmap.createBitmap(820, totalHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            scrollView.draw(canvas);
            return BitmapUtils.compressToLimit(bitmap);
        }

        /**
         * Used only for the negotiation method, where all four detail rows get the same alternate
         * icon.
         */
        private void resetStatusIcons(ImageView buyerIcon, ImageView createTimeIcon, ImageView areaIcon, ImageView cgfsIcon) {
            buyerIcon.setImageResource(R.drawable.icon_xiangqing_quxiao);
            createTimeIcon.setImageResource(R.drawable.icon_xiangqing_quxiao);
            areaIcon.setImageResource(R.drawable.icon_xiangqing_quxiao);
            cgfsIcon.setImageResource(R.drawable.icon_xiangqing_quxiao);
        }

    }

    /**
     * Clears the list the adapter last received, then adopts the response list itself as the
     * backing list, so later appends grow that response object.
     */
    private void resetTenders(List<TenderListData> dataList, int pageSize) {
        updatePagination(dataList, pageSize);
        tenders.clear();
        tenders = dataList;
        adapter.setItems(tenders);
    }

    /**
     * Appends to the same list object and hands it to the adapter again to refresh the rows.
     */
    private void appendTenders(List<TenderListData> dataList, int pageSize) {
        updatePagination(dataList, pageSize);
        tenders.addAll(dataList);
        adapter.setItems(tenders);
    }

    private void initView() {
        // The extra may be absent, giving null; the field then shows empty text and loadData sends
        // an empty keyword.
        keyword = getIntent().getStringExtra("search.str");
        bindViews();
        initLoadingDialog();
        initRefreshLayout();
        searchEditText.setText(keyword);

        tenders = new ArrayList<>();
        adapter = new ExclusiveListAdapter(this, true);
        adapter.setLayoutResId(R.layout.item_tender);
        // Selection opens the share card; a plain click opens the detail screen unless the row
        // carries an access message.
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<TenderListData>() {
            @Override
            public void onItemSelected(TenderListData item, boolean isSelected) {
                shareCard.showTenderDetail(item);
            }

            @Override
            public void onItemClick(TenderListData item) {
                // A non-empty access title blocks the detail screen and is shown as a toast
                // instead.
                if (!TextUtils.isEmpty(item.getDataBean().getAccessTitle())) {
                    ToastUtils.showToast(MainSupplierSearchActivity.this, item.getDataBean().getAccessTitle());
                } else {
                    Intent intent = new Intent(MainSupplierSearchActivity.this, ExclusiveDetailActivity.class);
                    intent.putExtra("tender_id", item.getDataBean().getId());
                    intent.putExtra("is_show", true);
                    startActivity(intent);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Advances page before the request; onFailed undoes that on error.
     */
    public void loadNextPage() {
        page++;
        isRefresh = false;
        loadData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!hasMore) {
            return false;
        }

        showDialog = false;
        loadNextPage();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        setContentView(R.layout.activity_main_supplier_search);
        bindEmptyView();
        initView();
        initRequest();
    }

    /**
     * Removes the pending card capture so it cannot run after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = firstPage;
        isRefresh = true;
        showDialog = false;
        loadData();
    }
}
