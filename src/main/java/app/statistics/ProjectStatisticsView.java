/*
 * Runs a project statistics screen inside a given window. It loads the project's detail for a year
 * or a month period, shows summary counts, draws a pie chart of tender classes and a bar chart of
 * tender totals, and pages a tender list in a pull-to-refresh recycler. The constructor binds all
 * views and then calls reloadData. A detail success fills the text, draws both charts and then
 * fetches the project list that builds the project selector. Changing the date or the project
 * resets paging and reloads everything. Paging state (page, refreshing, hasMore) is shared by the
 * refresh callbacks and the tender response handlers, and a share button captures screen bitmaps
 * for three share options.
 */
package app.statistics;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ItemDetailRequest;
import app.api.ItemListRequest;
import app.api.ProjectItemTenderListRequest;
import app.popup.DateSelectPopup;
import app.popup.OptionPopup;
import app.popup.ProjectSelectPopup;
import app.popup.TenderAxisFormatter;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.BarPercentFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.user.ItemDetailResult;
import com.zalbelia.retrofit_http_library.models.user.ItemListResult;
import com.zalbelia.retrofit_http_library.models.user.ProjectItemTenderListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.user.ItemDetailData;
import com.belsabex.android.data.user.ItemListData;
import com.belsabex.android.data.user.ProjectItemTenderListData;
import com.belsabex.android.user.adapter.UserStatisticsProcurementAdapter;
import com.belsabex.android.user.common.MyProjectBarMarkerView;
import com.belsabex.android.user.common.MyProjectPieMarkerView;
import com.belsabex.android.utils.BitmapUtils;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 用户项目详情的统计图模块
 */
public class ProjectStatisticsView extends ChartStyles implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Tender pages are numbered from 1. A pull-to-refresh resets page to this field, while date
     * and project changes reset it with the literal 1.
     */
    private final int firstPage = 1;
    private final Context context;
    private PieChart pieChart;

    private BarChart barChart;
    private TextView projectNameText;
    private TextView tenderCountText;
    private TextView winCountText;
    private TextView moneyText;
    private TextView dateText;
    private ProjectSelectPopup projectSelectPopup;
    private DateSelectPopup dateSelectPopup;
    /**
     * Set true only when the project list holds exactly one entry. onProjectNameClick then shows a
     * toast instead of opening the selector.
     */
    private boolean singleProject;
    private OnTenderSelectedListener listener;
    MyProjectPieMarkerView pieMarkerView;
    MyProjectBarMarkerView barMarkerView;
    private String companyId;
    private String itemId;
    /**
     * month is 1-based because it is set from monthIndex + 1. It is read only while monthMode is
     * true.
     */
    private int year;
    private int month;
    private boolean monthMode;
    /**
     * The share option handlers read only shareBitmap, the vertical merge of the other two. All
     * three stay null until the first delayed capture runs.
     */
    Bitmap scrollBitmap;
    Bitmap layoutBitmap;
    Bitmap shareBitmap;
    private OptionPopup sharePopup;

    private ScrollView scrollView;

    private BGARefreshLayout refreshLayout;

    private RecyclerView recyclerView;

    private LinearLayout emptyLayout;
    private UserStatisticsProcurementAdapter adapter;

    /**
     * Backs the adapter. A refresh swaps in the response list itself, and a load-more appends to
     * whatever list is current.
     */
    private List<ProjectItemTenderListResult.DataBeanX.DataBean> tenders;
    private ProjectItemTenderListRequest tenderRequest;

    /**
     * These are the date popup's initial selection indexes. They are passed only when the popup is
     * built.
     */
    int pickerYearIndex;
    int pickerMonthIndex;
    private int page = firstPage;
    /**
     * When true, the next tender response replaces the list and an empty page shows the empty
     * layout. When false, the response is appended and a failure rolls page back by one.
     */
    private boolean refreshing = true;
    /**
     * Cleared by updatePagination when a page returns fewer than 10 rows. This stops further
     * load-more requests.
     */
    private boolean hasMore = true;
    /**
     * @param window 用来获得主界面的布局（父布局）
     */
    public ProjectStatisticsView(
            Context context,
            Window window,
            String companyId,
            String itemId,
            int year,
            int month,
            boolean monthMode,
            int pickerYearIndex,
            int pickerMonthIndex) {
        this.context = context;
        this.companyId = companyId;
        this.itemId = itemId;
        this.year = year;
        this.month = month;
        this.monthMode = monthMode;
        this.pickerYearIndex = pickerYearIndex;
        this.pickerMonthIndex = pickerMonthIndex;
        // initViews must come first because the request callbacks write into the bound text views,
        // charts, refresh layout and recycler.
        initViews(window);
        reloadData();
    }

    /**
     * Ends both indicators, because the response handlers don't track whether a pull or a
     * load-more started the request.
     */
    private void stopRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * Receives the tender_id of a tapped list row.
     */
    public interface OnTenderSelectedListener {
        void onTenderSelected(String id);
    }

    /**
     * The tenders list must exist before any response arrives. initCharts also binds the refresh
     * and empty layouts that the tender callbacks use.
     */
    private void initViews(Window window) {
        tenders = new ArrayList<>();
        initSharePopup(window);
        bindTextViews(window);
        initDatePicker(window);
        initCharts(window);
        initRecycler(window);
    }

    /**
     * The share button is found and shown here. The scroll view is stored in a field for later
     * capture, and each popup option shares shareBitmap and then dismisses the popup.
     */
    private void initSharePopup(Window window) {
        ImageView shareBtn = window.findViewById(R.id.share_btn_project_statistic);
        scrollView = window.findViewById(R.id.project_statistic_scroll_view);
        LinearLayout llProjectStatistic = window.findViewById(R.id.ll_project_statistic);
        shareBtn.setVisibility(View.VISIBLE);
        shareBtn.setOnClickListener(it ->{
            onShareClick(llProjectStatistic,it);
        });
        sharePopup = new OptionPopup(context);
        sharePopup.setOnOptionListener(new OptionPopup.OptionListener() {
            @Override
            public void onFirstOption() {
                // Checked because the capture runs 300 ms after the popup opens, so an early tap
                // on the first share finds no bitmap yet.
                if(shareBitmap != null){
                    FileUtils.shareByFirstOption(context,shareBitmap);
                }
                sharePopup.dismiss();
            }

            @Override
            public void onSecondOption() {
                if(shareBitmap != null){
                    FileUtils.shareBySecondOption(context,shareBitmap);
                }
                sharePopup.dismiss();
            }

            @Override
            public void onThirdOption() {
                if(shareBitmap != null){
                    FileUtils.shareByThirdOption(context,shareBitmap);
                }
                sharePopup.dismiss();
            }
        });

    }

    /**
     * A row tap forwards its tender id only if a listener has been registered. Selection events
     * are ignored.
     */
    private void initRecycler(Window window) {
        recyclerView = (RecyclerView) window.findViewById(R.id.rv_userstatistics);
        adapter = new UserStatisticsProcurementAdapter(context);
        adapter.setLayoutResId(R.layout.layout_user_procurement_list_item);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ProjectItemTenderListResult.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(ProjectItemTenderListResult.DataBeanX.DataBean item) {
                if(listener != null) listener.onTenderSelected(item.getTender_id());
            }

            @Override
            public void onItemSelected(ProjectItemTenderListResult.DataBeanX.DataBean item, boolean selected) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Registers this object as the delegate, so a pull calls onBGARefreshLayoutBeginRefreshing and
     * reaching the end calls onBGARefreshLayoutBeginLoadingMore.
     */
    private void initRefresh(Window window) {
        refreshLayout = window.findViewById(R.id.layout_userstatistics_refresh);
        refreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(context, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With no more pages this returns false and makes no request. Otherwise it asks for the
        // next page and returns true.
        if (!hasMore) return false;
        loadNextPage();
        return true;
    }

    public void loadNextPage() {
        // page advances before the request goes out. On failure onFailed decrements it again,
        // because refreshing is false, so the same page is asked for next time.
        page++;
        refreshing = false;
        setupTenderRequest();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restarts at page 1 in replace mode, so the response overwrites the list instead of
        // appending to it.
        page = firstPage;
        refreshing = true;
        setupTenderRequest();
    }

    private void bindEmptyLayout(Window window) {
        emptyLayout = window.findViewById(R.id.layout_empty);
    }

    /**
     * Sends through the tenderRequest field. That field is null until setupTenderRequest assigns
     * it, which is why only setupTenderRequest calls this method.
     */
    private void loadTenders() {
        if (!monthMode) {
            // monthMode false sends a "year" period such as "2023". True sends a "month" period of
            // year plus a two-digit month. onDateSelected sets it true and onYearSelected sets it
            // false.
            this.tenderRequest.load(companyId, itemId, page + "", "year", year + "");
        } else {
            // 月份补零为两位，如 202305
            String monthText = month + "";
            // 0 + monthText is int-plus-String concatenation, so month 5 becomes "05" and the period is
            // "202305". Month 10 to 12 stays two digits as it is.
            if (month < 10) monthText = 0 + monthText;
            this.tenderRequest.load(companyId, itemId, page + "", "month", year + "" + monthText);
        }
    }

    /**
     * Fetches the summary for the current company, project and period. Only its success path
     * continues on to the charts and the project list, while a failure just shows a toast.
     */
    private void loadItemDetail() {
        ItemDetailRequest itemDetailRequest = new ItemDetailRequest(context);
        itemDetailRequest.setListener(new BaseHttpRequest.IRequestListener<ItemDetailData>() {
            @Override
            public void onSuccess(ItemDetailData result) {
                projectNameText.setText(result.getData().getItem_name());
                tenderCountText.setText(result.getData().getTender_count());
                winCountText.setText(result.getData().getWin_count());
                moneyText.setText(result.getData().getMoney());
                applyTenderClass(result.getData());
                drawBarChart(result.getData());
                // Runs after projectNameText is set, so showProjectSelector can match the current
                // name and preselect that project.
                loadItemList();
            }

            @Override
            public void onFailed(String errMsg, int requestCode) {
                ToastUtils.showToast(context, errMsg);
            }
        });
        // Builds the same period string as loadTenders, "year" with e.g. "2023" or "month" with
        // e.g. "202305", so the summary and the list describe the same period.
        if (!monthMode) {
            itemDetailRequest.sendRequest(companyId, itemId, "year", year + "");
        } else {
            String monthText = month + "";
            if (month < 10) monthText = 0 + monthText;
            itemDetailRequest.sendRequest(companyId, itemId, "month", year + "" + monthText);
        }
    }

    /**
     * Only delegates to drawPieChart with the same data.
     */
    private void applyTenderClass(ItemDetailResult.DataBean data) {
        drawPieChart(data);
    }

    /**
     * Besides styling both charts and creating their marker views, this also binds the refresh
     * layout and the empty layout.
     */
    private void initCharts(Window window) {
        pieChart = window.findViewById(R.id.chart_dimen_statistic);
        barChart = window.findViewById(R.id.chart_tender_detail_judge);
        stylePieChart(context, this.pieChart);
        pieMarkerView = new MyProjectPieMarkerView(context, R.layout.layout_my_project_piechart_makerview);
        barMarkerView = new MyProjectBarMarkerView(context,R.layout.layout_my_project_piechart_makerview);
        styleBarChart(context, this.barChart);
        initRefresh(window);
        bindEmptyLayout(window);
    }

    /**
     * 绘制饼状图
     */
    private void drawPieChart(ItemDetailResult.DataBean data) {
        // With no classes the chart keeps whatever it showed before.
        if (data.getTender_class() == null || data.getTender_class().size() == 0) {
            return;
        }
        // hasNonZeroTotal becomes true if any class total parses to non-zero.
        boolean hasNonZeroTotal = false;
        for (ItemDetailResult.DataBean.TenderClassBean tenderClassBean : data.getTender_class()) {
            if (NumberUtils.parseInt(tenderClassBean.getTotal()) != 0) {
                hasNonZeroTotal = true;
            }
        }
        // Each class becomes one slice in response order. The switch swaps known class names for
        // fixed label strings, and any other name is used as it is.
        List<PieEntry> entries = new ArrayList<>();
        for (int i = 0; i < data.getTender_class().size(); i++) {
            String label;
            switch (data.getTender_class().get(i).getName()) {
                case "专业分包":
                    label = "专业分包/笨我/";
                    break;
                case "劳务分包":
                    label = "劳务分包/笨我/";
                    break;
                case "施工总承包":
                    label = "施工总承包/笨/";
                    break;
                case "物资/设备租赁":
                    label = "物资/设备租赁/";
                    break;
                case "物资/设备采购":
                    label = "物资/设备采购/";
                    break;
                case "设计/咨询/服务":
                    label = "设计/咨询/服务";
                    break;
                case "其他":
                    label = "其他/笨我笨我/";
                    break;
                default:
                    label = data.getTender_class().get(i).getName();
                    break;
            }
            if (hasNonZeroTotal) {
                // For example, totals "3", "0" and "1" give slices 3, 0 and 1, so the last two
                // classes get 75% and 25% of the circle.
                entries.add(new PieEntry(i, NumberUtils.parseFloat(data.getTender_class().get(i).getTotal()), label));
            } else {
                // 全部为 0 时用相同的小值均分饼图
                entries.add(new PieEntry(i, 0.1f, label));
            }
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(1.0f);
        dataSet.setSelectionShift(5f);
        // The marker receives the raw class list so the popup shown for a slice can read that
        // class's data.
        pieMarkerView.setTender_class(data.getTender_class());
        pieChart.setMarker(pieMarkerView);
        List<Integer> colors = new ArrayList<>();
        // The inherited chartColors feed the slice colors, the value line colors and the value
        // text colors, so each label matches its slice.
        for (int c : chartColors) colors.add(c);
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(colors);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        pieData.setValueFormatter(new PercentFormatter());
        // With placeholder slices the 0.1 values would mean nothing, so no values are drawn.
        if (!hasNonZeroTotal) {
            pieData.setDrawValues(false);
        }
        pieData.setValueTextSize(8f);
        pieData.setValueTextColors(colors);

        pieChart.setData(pieData);
        // Clears any slice highlighted in the previous data before the new data animates in.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateY(1000, Easing.EaseInOutQuad);
    }

    /**
     * Draws one bar per tender_collect entry, and it returns early when that list is null or
     * empty.
     */
    private void drawBarChart(ItemDetailResult.DataBean data) {
        if (data.getTender_collect() == null || data.getTender_collect().size() == 0) {
            return;
        }

        AxisBase xAxis = barChart.getXAxis();
        // For example, 12 collect entries ask for 11 x-axis labels. The formatter gets the list so
        // it can name each index.
        xAxis.setLabelCount(data.getTender_collect().size() - 1);
        xAxis.setValueFormatter(new TenderAxisFormatter(barChart, data.getTender_collect()));

        if (data.getTender_collect().size() == 0) {
            barChart.getAxisLeft().setAxisMaximum(10);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            for (ItemDetailResult.DataBean.TenderCollectBean tenderCollectBean : data.getTender_collect()) {
                tenderCollectBean.setSumtotal(NumberUtils.parseInt(tenderCollectBean.getTotal()));
            }
            // Orders by sumtotal, which the loop above filled from the parsed total text.
            Optional<ItemDetailResult.DataBean.TenderCollectBean> max = data.getTender_collect().stream().max((o1, o2) -> o1.getSumtotal() > o2.getSumtotal() ? 1 : o1.getSumtotal() == o2.getSumtotal() ? 0 : -1);
            // 纵轴上限取整到下一个整十或整百
            int maxCollect = 100;
            // Worked values: a max of 250 gives 300, exactly 300 gives 400, 37 gives 40 and 0
            // gives 10.
            if (max != null && max.isPresent()) {
                if(max.get().getSumtotal()>=100){
                    maxCollect = (max.get().getSumtotal()/100+1)*100;
                }else {
                    maxCollect = (max.get().getSumtotal()/10+1)*10;
                }

            }

            AxisBase yAxis = barChart.getAxisLeft();
            if (maxCollect > 0) {
                // labelCountFor comes from ChartStyles and picks the y label count from this
                // ceiling, with 4 passed as its second argument.
                yAxis.setLabelCount(labelCountFor(maxCollect, 4), true);
            }
            yAxis.setAxisMaximum(maxCollect);
        }

        // Each bar is a one-value stacked entry at x = i, so bar positions follow the order of
        // tender_collect.
        ArrayList<BarEntry> pillarEntries = new ArrayList<>();
        for (int i = 0; i < data.getTender_collect().size(); i++) {
            float val = NumberUtils.parseFloat(data.getTender_collect().get(i).getTotal());
            pillarEntries.add(new BarEntry(i, new float[]{val}));
        }
        // After the first draw the existing data set is reused and only its values change. Its
        // color, width and formatter stay those set on the first draw.
        if (barChart.getData() != null &&
                barChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set.setValues(pillarEntries);
            set.setHighlightEnabled(true);
            set.setHighLightAlpha(80);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet dataSet = new BarDataSet(pillarEntries, "");
            dataSet.setDrawIcons(false);
            dataSet.setColors(new int[]{TimeUtils.getColor(context, R.color.main_buttom_center_text)});
            dataSet.setHighlightEnabled(true);
            dataSet.setHighLightAlpha(80);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            BarData barData = new BarData(dataSets);
            barData.setBarWidth(0.4f);
            barData.setValueTextColor(TimeUtils.getColor(context, R.color.main_buttom_center_text));
            barData.setValueFormatter(new BarPercentFormatter());
            barData.setValueTextSize(8f);
            barChart.setData(barData);
            barChart.setFitBars(true);
        }


        // The marker receives the collect list so the popup shown for a bar can read that entry.
        barMarkerView.setTender_class(data.getTender_collect());
        barChart.setMarker(barMarkerView);
        barChart.invalidate();
        barChart.animateY(1000);
    }


    /**
     * Loads the company's projects to build the selector. It is only called from the detail
     * success path, so it runs again on every reload.
     */
    private void loadItemList() {
        ItemListRequest itemListRequest = new ItemListRequest(context);
        itemListRequest.setListener(new BaseHttpRequest.IRequestListener<ItemListData>() {
            @Override
            public void onSuccess(ItemListData result) {
                // An empty or missing list builds no popup. If none was built before,
                // onProjectNameClick then returns at its null check.
                if (result == null || result.getData() == null || result.getData().size() == 0) {
                    return;
                }
                if (result.getData().size() == 1) {
                    singleProject = true;
                }

                showProjectSelector(result.getData());
            }

            @Override
            public void onFailed(String errMsg, int requestCode) {
                ToastUtils.showToast(context, errMsg);
            }
        });
        itemListRequest.sendRequest(companyId);
    }

    /**
     * defaultPosition ends at the last project whose name equals the shown name, or 0 if none
     * match. A new popup replaces the old one on each call.
     */
    private void showProjectSelector(List<ItemListResult.DataBean> projects) {
        int defaultPosition = 0;
        for (int i = 0; i < projects.size(); i++) {
            if (projects.get(i).getItem_name().equals(projectNameText.getText().toString())) {
                defaultPosition = i;
            }
        }
        projectSelectPopup = new ProjectSelectPopup(context, "选择项目", projects, defaultPosition);
        projectSelectPopup.setOnProjectSelectListener(this::onProjectSelected);
    }

    /**
     * The label shows "2023年" in year mode or "2023年5月" in month mode, with the month unpadded
     * unlike the request period.
     */
    private void initDatePicker(Window window) {

        dateText = window.findViewById(R.id.tv_date);

        if (!monthMode) {
            dateText.setText(year + "年");
        } else {
            dateText.setText(year + "年" + month + "月");
        }
        dateText.setOnClickListener(this::onDateClick);
        dateSelectPopup = new DateSelectPopup(context,
                "选择时间",
                pickerYearIndex,
                pickerMonthIndex,
                monthMode);
        dateSelectPopup.setOnSelectDatePopWindowListener(new DateSelectPopup.OnDateSelectListener() {
            @Override
            public void onMonthSelected(String date, String year, int yearIndex, int monthIndex) {
                dateText.setText(date);
                monthMode = true;
                // The popup gives a zero-based month index, so index 4 becomes month 5.
                ProjectStatisticsView.this.month = monthIndex + 1;
                // The year text drops "年" before parsing, so "2023年" becomes 2023.
                ProjectStatisticsView.this.year = NumberUtils.parseInt(year.replace("年", ""));
                page = 1;
                refreshing = true;
                reloadData();
            }

            @Override
            public void onYearSelected(String year, int yearIndex, int monthIndex) {
                // Strips and re-adds "年", so the label ends with exactly one "年" whether or not
                // the popup text had it.
                dateText.setText(year.replace("年", "") + "年");
                monthMode = false;
                ProjectStatisticsView.this.year = NumberUtils.parseInt(year.replace("年", ""));
                page = 1;
                refreshing = true;
                reloadData();
            }

        });
    }

    private void bindTextViews(Window window) {
        projectNameText = window.findViewById(R.id.tv_project_name);
        tenderCountText = window.findViewById(R.id.tv_project_tender_count);
        winCountText = window.findViewById(R.id.tv_project_win_count);
        moneyText = window.findViewById(R.id.tv_project_money);
        projectNameText.setOnClickListener(this::onProjectNameClick);
    }

    /**
     * The checks run in order: a repeat tap within the fast-click window, a company with a single
     * project, and a selector that no project list has built yet.
     */
    private void onProjectNameClick(View v) {
        if (ClickUtils.isFastClick()) return;
        if (singleProject) {
            ToastUtils.showToast(context, "只有一个项目,无法选择其他项目");
            return;
        }
        if (projectSelectPopup == null) return;
        projectSelectPopup.show(v);
    }

    private void onDateClick(View v) {
        if (ClickUtils.isFastClick()) return;
        dateSelectPopup.show(v);
    }

    private void onProjectSelected(ItemListResult.DataBean data) {
        projectNameText.setText(data.getItem_name());
        itemId = data.getItem_id();
        page = 1;
        refreshing = true;
        reloadData();
    }

    /**
     * Captures the scroll view and the header layout separately and merges them, passing the
     * header layout first.
     */
    private void captureShareImage(LinearLayout llProjectStatistic){
        scrollBitmap = BitmapUtils.captureScrollView(scrollView);
        layoutBitmap = BitmapUtils.captureLayout(llProjectStatistic);
        shareBitmap = BitmapUtils.mergeVertical(layoutBitmap,scrollBitmap);
    }

    private void onShareClick(LinearLayout llProjectStatistic,View v) {
        if (ClickUtils.isFastClick()) return;

        // 稍后截图，等待界面绘制完成
        // Capture runs 300 ms later while the share popup opens at once. Until then shareBitmap is
        // null on the first share, or still the previous image.
        new Handler().postDelayed(() -> {
            captureShareImage(llProjectStatistic);
        },300);
        // The popup opens at once while the capture is still pending.
        sharePopup.showPopup(v);
    }

    /**
     * The detail request goes out first, and its success chains loadItemList. A new tender request
     * object replaces the old one on every reload and page load, and replaced ones are ignored.
     */
    private void reloadData() {
        loadItemDetail();
        setupTenderRequest();
    }

    /**
     * Each call makes a new request and stores it in tenderRequest. The final local lets each
     * callback compare its own request against the field.
     */
    private void setupTenderRequest() {
        final ProjectItemTenderListRequest request = new ProjectItemTenderListRequest(context);
        tenderRequest = request;
        tenderRequest.setListener(new BaseHttpRequest.IRequestListener<ProjectItemTenderListData>() {
            @Override
            public void onSuccess(ProjectItemTenderListData result) {
                // A superseded request also skips stopRefreshing, leaving the indicators to the
                // newer request's callback.
                if (request != tenderRequest) return;
                // A null result or null data shows the empty layout even during a load-more, and
                // the rows already loaded are hidden.
                if (result == null || result.getData() == null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else if(result.getData().size() == 0 && refreshing){
                    emptyLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else{
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    if (refreshing) {
                        // 10 is the expected page size. updatePagination compares each response
                        // against it.
                        replaceTenders(result.getData(), 10);
                    } else {
                        addTenders(result.getData(), 10);
                    }
                }
                stopRefreshing();
            }

            @Override
            public void onFailed(String errMsg, int requestCode) {
                if (request != tenderRequest) return;
                // Undoes the increment from loadNextPage, so the failed page is asked for again.
                if (!refreshing) page--;
                ToastUtils.showToast(context, errMsg);
                stopRefreshing();
            }
        });
        loadTenders();
    }

    /**
     * The previous list object is emptied before the response list takes its place. Later appends
     * then go into the response list.
     */
    private void replaceTenders(List<ProjectItemTenderListResult.DataBeanX.DataBean> list,
                                int requestCount) {
        updatePagination(list, requestCount);
        this.tenders.clear();
        this.tenders = list;
        adapter.setItems(tenders);
    }

    private void addTenders(List<ProjectItemTenderListResult.DataBeanX.DataBean> list,
                            int requestCount) {
        updatePagination(list, requestCount);
        this.tenders.addAll(list);
        adapter.setItems(tenders);
    }

    /**
     * For example, 10 rows keep hasMore true and 7 rows set it false. A null list also gives
     * false.
     */
    private void updatePagination(List<ProjectItemTenderListResult.DataBeanX.DataBean> list,
                                  int requestCount) {
        stopRefreshing();
        hasMore = list != null && list.size() >= requestCount;
    }

    /**
     * 设置监听器
     */
    public void setOnUserProjectDetailStatisticsViewListener(OnTenderSelectedListener listener) {
        // Until this is set, row taps are ignored.
        this.listener = listener;
    }
}
