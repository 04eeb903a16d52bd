/*
 * Shows the quotes received for one inquiry, with a header for the inquiry (title, times, goods,
 * status) and a list that can be sorted. onCreate registers a receiver for export progress
 * broadcasts, then initView binds the views, creates the loading dialog and adapter, and builds
 * the quote request, which starts the first load. Each later load reuses that request with the
 * current sortType. Its success handler fills the list or shows the empty view, stores inquiryId
 * from the response and binds the header. Export depends on that inquiryId: the export task
 * response starts ICometService, and the service's progress broadcasts close the dialog and open
 * the finished file.
 */
package com.belsabex.android.quick_bidding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.ViewQuoteListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.data.ViewQuoteListData;
import com.belsabex.android.data.user.ExportTaskAppData;
import com.belsabex.android.quick_bidding.adapter.InquiryInfoAdapter;
import com.belsabex.android.quick_bidding.bean.ExportInfoData;
import com.belsabex.android.quick_bidding.service.ICometService;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.LoadingDialog;

import java.text.ParseException;

import broadcast.BroadcastActions;

import app.request2.ViewQuoteListRequest;
import app.request2.ExportTaskRequest;
import app.session.UserPrefsStore;

/**
 * describe：查看询价信息
 */
public class InquiryInfoActivity extends BlueTitleActivity {
    private TextView titleView5;
    private LinearLayout bidLayout;
    private TextView publishTimeView, expiredView;
    private TextView goodsView;
    private ImageView statusIcon;
    /**
     * Filled from the quote response, not from the Intent, so it stays null until a load returns
     * data and export does nothing before then.
     */
    private String inquiryId;
    /**
     * Set by each quote response; true when the list came back missing or empty, which blocks
     * price sorting.
     */
    private boolean noQuotes;
    /**
     * Sort code sent with every quote request: "" at first, "1"/"2" for time and "3"/"4" for
     * price, following the click handlers below.
     */
    private String sortType = "";
    private InquiryInfoAdapter adapter;
    private LoadingDialog loadingDialog;
    private LinearLayout emptyView;
    private ViewQuoteListRequest quoteRequest;
    private ExportProgressReceiver receiver;
    /**
     * Direction flags for the two sort buttons; tapping one resets the other to false, so at most
     * one is true.
     */
    boolean priceSortAsc, timeSortAsc;
    private ImageView priceSortIcon, timeSortIcon;

    /**
     * On success the dialog stays open and is closed later by the progress receiver; only the
     * failure path dismisses it here.
     */
    private void requestExport() {
        ExportTaskRequest exportTaskRequest = new ExportTaskRequest(this);
        exportTaskRequest.setListener(new BaseHttpRequest.IRequestListener<ExportTaskAppData>() {
            @Override
            public void onSuccess(ExportTaskAppData exportTaskResult) {
                startExportService(exportTaskResult);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(InquiryInfoActivity.this, msg);
                loadingDialog.dismiss();
            }
        });
        exportTaskRequest.request(inquiryId);
    }

    private void loadQuotes() {
        loadingDialog.setMessage("载入中...");
        loadingDialog.show();
        // Uses the inquiry id from the Intent rather than the inquiryId field, together with the
        // stored company id and the current sortType.
        quoteRequest.request(getIntent().getStringExtra("inquiry_id"), UserPrefsStore.getInstance(this).getCompanyId(), sortType);
    }

    private void initQuoteRequest() {
        quoteRequest = new ViewQuoteListRequest(this);
        quoteRequest.setListener(new BaseHttpRequest.IRequestListener<ViewQuoteListData>() {

            @Override
            public void onSuccess(ViewQuoteListData quoteListData) {
                // A null response, null data, null list and empty list all count as no quotes; in
                // that case setItems is skipped and only the empty view is shown.
                if (quoteListData == null || quoteListData.getData() == null || quoteListData.getData().getQuote_info() == null
                        || quoteListData.getData().getQuote_info().size() == 0) {
                    noQuotes = true;
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    noQuotes = false;
                    emptyView.setVisibility(View.GONE);
                    adapter.setItems(quoteListData.getData().getQuote_info());
                }
                // Header binding is separate from the quote check, so the inquiry header is still
                // filled when data exists but holds no quotes.
                if (quoteListData != null && quoteListData.getData() != null) {
                    inquiryId = quoteListData.getData().getInquiry_id();
                    bindInquiryData(quoteListData.getData());
                }
                // Dismissed on the success path as well as the failure path, so every show in
                // loadQuotes is paired with a dismiss.
                loadingDialog.dismiss();

            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(InquiryInfoActivity.this, msg);
                loadingDialog.dismiss();
            }
        });
        // Starts the first load, so the adapter, empty view and header views must already be
        // bound; initView calls this after those steps.
        loadQuotes();

    }

    private void bindHeaderViews() {
        titleView5 = findViewById(R.id.title);
        bidLayout = findViewById(R.id.bid_share_layout);
        publishTimeView = findViewById(R.id.publish_time);
        expiredView = findViewById(R.id.expired);
        goodsView = findViewById(R.id.title1);
        statusIcon = findViewById(R.id.status_icon);
        bindSortButtons();
    }

    private void bindEmptyView() {
        emptyView = findViewById(R.id.no_data_layout);
    }

    private void initRecyclerView() {
        RecyclerView list = findViewById(R.id.rv_data);
        adapter = new InquiryInfoAdapter(this);
        adapter.setLayoutResId(R.layout._item_quote_info);
        // Selecting an item opens the quote detail with Type "1", the quote's own id as
        // "inquiry_id" and the user's company id; clicking an item opens the quoting company's
        // historical evaluation.
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ViewQuoteListResult.DataBean.QuoteInfoBean>() {
            @Override
            public void onItemSelected(ViewQuoteListResult.DataBean.QuoteInfoBean item, boolean added) {
                Intent intent = new Intent(InquiryInfoActivity.this, InquiryDetailActivity.class);
                intent.putExtra("inquiry_id", item.getId());
                intent.putExtra("inquiry_company_id", UserPrefsStore.getInstance(InquiryInfoActivity.this).getCompanyId());
                intent.putExtra("Type", "1");
                startActivity(intent);
            }

            @Override
            public void onItemClick(ViewQuoteListResult.DataBean.QuoteInfoBean item) {
                Intent intent = new Intent(InquiryInfoActivity.this, HistoricalEvaluationActivity.class);
                intent.putExtra("company_id", item.getCompany_id());
                startActivity(intent);
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    private void bindSortButtons() {
        findViewById(R.id.price_sort_layout).setOnClickListener(this::onPriceSortClick);
        priceSortIcon = findViewById(R.id.price_sort_icon);
        findViewById(R.id.time_sort_layout).setOnClickListener(this::onTimeSortClick);
        timeSortIcon = findViewById(R.id.time_sort_icon);
    }

    /**
     * Price sorting is refused with a toast when the last load had no quotes; time sorting has no
     * such check.
     */
    private void onPriceSortClick(View view) {
        if (noQuotes) {
            ToastUtils.showToast(this, "暂无报价信息");
            return;
        }
        // With priceSortAsc false, the first tap shows the up icon, sends "3" and sets the flag
        // true; the second tap sends "4" with the down icon; the third tap goes back to "3".
        if (!priceSortAsc) {
            priceSortIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.sort_blue_up));
            sortType = "3";
        } else {
            priceSortIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.sort_blue_down));
            sortType = "4";
        }
        priceSortAsc = !priceSortAsc;
        // The other button is reset to grey and false, so switching to time sorting always starts
        // at "1".
        timeSortIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.sort_grey));
        timeSortAsc = false;
        loadQuotes();
    }

    private void onTimeSortClick(View view) {
        if (!timeSortAsc) {
            timeSortIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.sort_blue_up));
            sortType = "1";
        } else {
            timeSortIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.sort_blue_down));
            sortType = "2";
        }
        timeSortAsc = !timeSortAsc;
        priceSortIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.sort_grey));
        priceSortAsc = false;
        loadQuotes();
    }

    private void onExportClick(View view) {
        // Ignored until a quote load has stored inquiryId.
        if (!TextUtils.isEmpty(inquiryId)) {
            loadingDialog.setMessage("导出中...");
            loadingDialog.show();
            requestExport();
        }
    }

    private void initView() {
        TextView exportView = findViewById(R.id.text_right);
        exportView.setText("导出");
        // The button is hidden here, but its click handler is still attached at the end of
        // initView.
        exportView.setVisibility(View.GONE);
        bindHeaderViews();
        bindEmptyView();
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        loadingDialog.setCancelable(true);
        initRecyclerView();
        initQuoteRequest();
        exportView.setOnClickListener(this::onExportClick);
    }

    @Override
    protected void initTitle() {
        setTitle2("查看报价");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState, R.layout._recycler_view_with_title_templt);
        if (receiver == null) {
            receiver = new ExportProgressReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcastActions.EXPORT_PROGRESS);
        intentFilter.setPriority(100);
        // On Android 13 and later the receiver is registered as not exported, so only this app's
        // broadcasts reach it; earlier versions use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, intentFilter);
        initView();
    }

    private void openBiddingDetail(ViewQuoteListResult.DataBean item, View v) {
        Intent intent = new Intent(this, BiddingDetailActivity.class);
        // Passes is_admin "1" and the inquiry id under "Biddingid"; the clicked view is not used.
        intent.putExtra("is_admin", "1");
        intent.putExtra("Biddingid", item.getInquiry_id());
        startActivity(intent);
    }

    private void startExportService(ExportTaskAppData exportTaskData) {
        Intent intent = new Intent(getApplicationContext(), ICometService.class);
        // Takes the company name, sequence and token from the export task response, so getData()
        // must not be null here.
        intent.putExtra("uname", exportTaskData.getData().getCname());
        intent.putExtra("seq", exportTaskData.getData().getSeq());
        intent.putExtra("token",  exportTaskData.getData().getToken());
        getApplication().startService(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that onCreate registered.
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    private void bindInquiryData(ViewQuoteListResult.DataBean item) {
        titleView5.setText(item.getTitle());
        publishTimeView.setText("发布时间：" + item.getPublish_time());
        expiredView.setText("报名截止时间：" + item.getExpired());
        bidLayout.setOnClickListener(v -> openBiddingDetail(item, v));
        StringBuilder textBuilder = new StringBuilder();
        // Goods are joined with "、" and nothing follows the last one, so [A, B, C] gives "A、B、C";
        // when the list is null or empty the goods text is left unchanged.
        if (item.getInquiry_goods() != null && item.getInquiry_goods().size() > 0) {
            for (int i = 0; i < item.getInquiry_goods().size(); i++) {
                if (i == item.getInquiry_goods().size() - 1) {
                    textBuilder.append(item.getInquiry_goods().get(i));
                } else {
                    textBuilder.append(item.getInquiry_goods().get(i));
                    textBuilder.append("、");
                }
            }
            goodsView.setText("询价物资：" + textBuilder);
        }
        // "— —" leaves the status icon as it is. Otherwise a deadline already in the past shows
        // the expired icon and a later one shows bidding. A date that can't be parsed only prints
        // a stack trace.
        if (!"— —".equals(item.getExpired()))
            try {
                if (System.currentTimeMillis() > TimeUtils.parseMinuteTime(item.getExpired())) {
                    statusIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.status_expired));
                } else
                    statusIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.status_bidding));
            } catch (ParseException e) {
                e.printStackTrace();
            }
    }

    private class ExportProgressReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The "content" extra is JSON parsed into ExportInfoData; only "-1" (error) and "100%"
            // (done) are handled, and any other progress value leaves the dialog showing.
            ExportInfoData exportProgressData = new Gson().fromJson(intent.getStringExtra("content"), ExportInfoData.class);

            if ("-1".equals(exportProgressData.getPro())) {
                ToastUtils.showToast(InquiryInfoActivity.this, "导出程序出错了");
                loadingDialog.dismiss();
            } else if ("100%".equals(exportProgressData.getPro())) {
                String name = exportProgressData.getName();
                String file_name = exportProgressData.getName();
                // The same export name is passed as both the display name and the file name.
                FileDisplayActivity.start(InquiryInfoActivity.this, name, file_name, true);
                loadingDialog.dismiss();
            }
        }

    }
}
