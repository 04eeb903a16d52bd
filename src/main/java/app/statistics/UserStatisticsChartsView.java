/*
 * Drives a statistics screen for one company code and user. It builds a line trend chart, a pie
 * chart of tender classes, a bar chart of collect types and a paged ranking list from three kinds
 * of network request, all keyed to either a whole year or a single month. The constructor stores
 * the period, looks up and wires the views through initViews, then loadAllData sends the requests
 * and resets the line chart's x-axis formatter; the success callbacks draw the results. Fields
 * such as monthMode, countMode, chartType, page and firstPage are shared state that click handlers
 * and the date picker change before they request again, and the text of moreText also serves as
 * list state. Sharing captures a screenshot on a delay after the share button is tapped.
 */
package app.statistics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.BaseDataRequest;
import app.api.ZcScatterRequest;
import app.api.ZcTrendRequest;
import app.popup.CollectTypeAxisFormatter;
import app.popup.DateSelectPopup;
import app.popup.MonthAxisFormatter;
import app.popup.OptionPopup;
import app.popup.UnitAxisFormatter;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.BarPercentFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.user.BaseDataResult;
import com.zalbelia.retrofit_http_library.models.user.ZcScatterResult;
import com.zalbelia.retrofit_http_library.models.user.ZcTrendResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.user.BaseDataData;
import com.belsabex.android.data.user.ZcScatterData;
import com.belsabex.android.data.user.ZcTrendData;
import com.belsabex.android.user.adapter.ChartsCompanyListAdapter;
import com.belsabex.android.user.common.MyBarMarkerView;
import com.belsabex.android.user.common.MyMarkerView;
import com.belsabex.android.user.common.MyPieMarkerView;
import com.belsabex.android.utils.BitmapUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.NumberUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

public class UserStatisticsChartsView extends ChartStyles {
    /**
     * Number of days in the selected month, set by updateDaysInMonth. In month mode it is the line
     * chart's point count and drives its x-axis label count. It stays 0 when the constructor gets
     * month 0 and no month is picked later.
     */
    int daysInMonth;
    MyMarkerView lineMarker;
    MyPieMarkerView pieMarker;
    MyBarMarkerView barMarker;
    /**
     * scrollBitmap comes from the scroll view and layoutBitmap from the chart layout; the two are
     * merged into shareBitmap, which the three share options read. shareBitmap is null until the
     * first delayed capture has run.
     */
    Bitmap scrollBitmap, layoutBitmap, shareBitmap;
    /**
     * Picker positions handed to DateSelectPopup at construction, updated on each selection and
     * passed out to the listener on row clicks, so a detail screen can be opened for the same
     * choice.
     */
    int pickerYearIndex, pickerMonthIndex;
    private LineChart lineChart;
    private UnitAxisFormatter wanFormatter, plainFormatter;
    private final Context context;
    private final String companyCode, userId;
    /**
     * monthMode picks a month period over a year; countMode picks the count trend over money;
     * expanded tracks whether the list shows every row; itemMode is set when scatter rows carry an
     * item id but no company id, which turns on paged loading; firstPage tells the scatter
     * callback whether to replace or append; hasMore is set by updateHasMore.
     */
    private boolean monthMode, countMode, expanded, itemMode, firstPage = true, hasMore;
    /**
     * page is the 1-based page number sent with each scatter request and is reset to 1 whenever
     * the period or ranking type changes; month holds 1 to 12 in month mode.
     */
    private int year, month, page = 1;
    private LinearLayout emptyLayout, expandLayout, chartLayout;
    private TextView dateText, moreText, totalCountText, totalMoneyText;
    private RadioButton moneyRadio, countRadio, moneyChartRadio, countChartRadio;
    private RecyclerView recyclerView;
    private ChartsCompanyListAdapter listAdapter;
    private ScrollView scrollView;
    /**
     * "1" asks the scatter request for the "money" ranking and any other value ("2" from the count
     * radio) for "count"; the value is also passed to the adapter with every item set.
     */
    private String chartType = "1";
    private DateSelectPopup datePicker;
    private OptionPopup sharePopup;
    private ImageView arrowImage;
    /**
     * Rows behind the ranking list. Company mode refills this list object in place, while
     * replaceDataList repoints the field at the response's own list.
     */
    private List<ZcScatterResult.DataBeanX.DataBean> dataList;
    private PieChart pieChart;
    private BarChart barChart;
    /**
     * Created anew by every loadData call, which also attaches its listener; requestScatterData
     * uses whichever instance is current, so loadData must run before any list request, which the
     * constructor's loadAllData ensures.
     */
    private ZcScatterRequest scatterRequest;
    private UserStatisticsChartsView.OnUserStatisticsChartsViewListener listener;

    /**
     * Order matters here: year, month and daysInMonth are set before initViews because
     * initDatePicker writes dateText from them and setupCharts builds the x-axis formatter from
     * daysInMonth; bindDateClick needs dateText found by initViews; loadAllData comes last because
     * its callbacks touch every view.
     */
    public UserStatisticsChartsView(Context context,
                                    Window window,
                                    String companyCode,
                                    String userId,
                                    boolean monthMode,
                                    int year,
                                    int month,
                                    int pickerYearIndex,
                                    int pickerMonthIndex) {
        this.context = context;
        this.companyCode = companyCode;
        this.userId = userId;
        this.monthMode = monthMode;
        this.year = year;
        this.month = month;
        // Month 0 stands for no month, so the day count is left at 0 rather than computed.
        if (month != 0) {
            updateDaysInMonth();
        }
        this.pickerYearIndex = pickerYearIndex;
        this.pickerMonthIndex = pickerMonthIndex;
        initViews(window);
        bindDateClick();
        loadAllData();
    }

    /**
     * Captures the scroll view's content and the chart layout separately, then merges them with
     * BitmapUtils.mergeVertical into the single shareBitmap the share options send.
     */
    private void captureScreenshot() {
        scrollBitmap = BitmapUtils.captureScrollView(scrollView);
        layoutBitmap = BitmapUtils.captureLayout(chartLayout);
        shareBitmap = BitmapUtils.mergeVertical(layoutBitmap, scrollBitmap);
    }

    /**
     * 分享按钮
     */
    private void onShareClick(View view) {
        // A repeat tap inside ClickUtils' window is dropped, so no second capture gets scheduled
        // and the popup is not shown twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The capture waits 300 ms on a Handler for the current thread while the popup opens at
        // once. An option chosen before the capture runs uses the previous shareBitmap, or skips
        // its action if that is still null.
        new Handler().postDelayed(this::captureScreenshot, 300);
        sharePopup.showPopup(view);
    }

    /**
     * 金额趋势
     */
    private void onAmountChartClick(View view) {
        // Runs after the radio has already become checked. Tapping the active money radio returns
        // early, so only a real change from count to money unchecks the other radio and sends a
        // new trend request.
        if (moneyChartRadio.isChecked()) {
            if (!countMode) {
                return;
            }
            countMode = false;
            countChartRadio.setChecked(false);
            requestTrendData();
        }
    }

    /**
     * 次数趋势
     */
    private void onCountChartClick(View view) {
        // Mirrors onAmountChartClick: only a change from money to count flips countMode, unchecks
        // the money radio and requests the trend again.
        if (countChartRadio.isChecked()) {
            if (countMode) {
                return;
            }
            countMode = true;
            moneyChartRadio.setChecked(false);
            requestTrendData();
        }
    }

    // ---------------------------
    // 数据处理方法
    // ---------------------------
    private void updateDaysInMonth() {
        // Maps month 1 to 12 to its day count; any other value leaves daysInMonth as it was. For
        // February the year decides: 2024 gives 29 and 2023 gives 28.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysInMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysInMonth = 30;
                break;
            case 2:
                daysInMonth = year % 4 == 0 ? 29 : 28;
                break;
        }
    }

    /**
     * Takes newList itself as the list, after the previous list is emptied. With more than three
     * rows, only the first three show and expanded is set to false to match.
     */
    private void replaceDataList(List<ZcScatterResult.DataBeanX.DataBean> newList, int pageSize) {
        // hasMore must be worked out from newList here; the scatter callback passes 10 as
        // pageSize, so a page of 10 rows sets it true and a page of 7 false.
        updateHasMore(newList, pageSize);
        // Empties the old list object before the field is repointed, so later appendDataList calls
        // add into newList itself.
        dataList.clear();
        this.dataList = newList;
        if (dataList.size() > 3) {
            // Shows a subList view of the first three rows while the full list stays in dataList
            // for expansion.
            listAdapter.setItemsByType(dataList.subList(0, 3), chartType);
            moreText.setText("展开");
            arrowImage.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.drawable.上下箭));
            expanded = false;
        } else {
            listAdapter.setItemsByType(dataList, chartType);
            moreText.setVisibility(View.GONE);
            expandLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the next page after the rows already held and shows all of them, so the list stays
     * expanded; hasMore again reflects whether this page was full.
     */
    private void appendDataList(List<ZcScatterResult.DataBeanX.DataBean> newList, int pageSize) {
        updateHasMore(newList, pageSize);
        dataList.addAll(newList);
        listAdapter.setItemsByType(dataList, chartType);
    }

    // ---------------------------
    // 图表渲染
    // ---------------------------
    private void renderPieChart(BaseDataResult.DataBean data) {
        // With no tender classes, the previous pie is cleared.
        if (data.getTender_class() == null || data.getTender_class().size() == 0) {
            // Drops the old data so a period without tender classes does not show the previous
            // pie.
            pieChart.clear();
            return;
        }

        // allZero stays true only when every total parses to 0 through NumberUtils.toInt; then
        // each slice gets 0.1f so the pie still draws equal slices, and drawing of values is
        // turned off below. For totals "0" and "0" that means two halves with labels but no
        // percentages.
        boolean allZero = true;
        for (BaseDataResult.DataBean.TenderClassBean item : data.getTender_class()) {
            if (NumberUtils.toInt(item.getTotal()) != 0) {
                allZero = false;
            }
        }

        List<PieEntry> pieEntries = new ArrayList<>();
        // Each slice takes its index i and the label chosen below; the slice order matches the
        // tender_class list, which the marker relies on.
        for (int i = 0; i < data.getTender_class().size(); i++) {
            String label;
            // Known tender class names map to fixed label strings; any other name is used as the
            // label unchanged.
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
                case "设计/咨询/服务":
                    label = "设计/咨询/服务";
                    break;
                case "物资/设备采购":
                    label = "物资/设备采购/";
                    break;
                case "物资/设备租赁":
                    label = "物资/设备租赁/";
                    break;
                case "其他":
                    label = "其他/笨我笨我/";
                    break;
                default:
                    label = data.getTender_class().get(i).getName();
            }
            if (allZero) {
                pieEntries.add(new PieEntry(i, 0.1f, label));
            } else {
                pieEntries.add(new PieEntry(i, NumberUtils.toFloat(data.getTender_class().get(i).getTotal()), label));
            }
        }
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setSelectionShift(5f);

        // The marker gets the same tender_class list the slices were built from, so a slice index
        // finds its row there.
        pieMarker.setTender_class(data.getTender_class());
        pieChart.setMarker(pieMarker);
        List<Integer> colors = new ArrayList<>();
        // One list of colors from ChartStyles.chartColors feeds the slices, the value lines and
        // the value text, so each slice, its line and its label share a color; MPAndroidChart
        // cycles the list when there are more slices than colors.
        for (int color : ChartStyles.chartColors) {
            colors.add(color);
        }
        pieDataSet.setColors(colors);
        pieDataSet.setValueLinePart1OffsetPercentage(80.f);
        pieDataSet.setValueLinePart1Length(0.4f);
        pieDataSet.setValueLinePart2Length(0.4f);
        pieDataSet.setValueLineColor(colors);
        // Values are drawn outside the slices on lines whose first segment starts at 80% of the
        // radius, with both segments set to 0.4.
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());
        if (allZero) {
            pieData.setDrawValues(false);
        }
        pieData.setValueTextSize(8f);
        pieData.setValueTextColors(colors);
        pieChart.setData(pieData);
        // Clears any slice selected under the previous data so the marker cannot point at an index
        // from an earlier period.
        pieChart.highlightValues(null);
        pieChart.invalidate();
        pieChart.animateY(1000, Easing.EaseInOutQuad);
    }

    /**
     * expanded is false while only the first three rows show, and true once the whole list shows.
     * Each call flips it. The text of moreText doubles as state: onMoreClick and onExpandClick
     * treat "加载更多" as a request for the next page, so these labels must match there.
     */
    private void toggleExpand() {
        // Collapse path. In item mode, collapsing drops every loaded page by asking for page 1
        // again; that response goes through replaceDataList, which cuts the list back to three
        // rows. In company mode the list is only trimmed locally.
        if (expanded) {
            if (itemMode) {
                page = 1;
                firstPage = true;
                requestScatterData();
            } else {
                if (dataList.size() < 4) {
                    listAdapter.setItemsByType(dataList, chartType);
                } else {
                    listAdapter.setItemsByType(dataList.subList(0, 3), chartType);
                }
            }
            if (itemMode) {
                moreText.setText("展开");
            } else {
                moreText.setText("展开全部");
            }
            arrowImage.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.drawable.上下箭));
        } else {
            // Expand path shows every row. In item mode a list of exactly 10 rows, one full first
            // page, gets the "加载更多" label and keeps its arrow, so the next tap loads page 2
            // instead of collapsing.
            listAdapter.setItemsByType(dataList, chartType);
            if (itemMode) {
                if (dataList.size() == 10) {
                    moreText.setText("加载更多");
                } else {
                    arrowImage.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.drawable.下上箭));
                    moreText.setText("收起");
                }
            } else {
                arrowImage.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.drawable.下上箭));
                moreText.setText("收起全部");
            }
        }
        expanded = !expanded;
    }

    /**
     * Builds one point for every x slot from 0 to entryCount - 1, that is daysInMonth points in
     * month mode and 12 otherwise, taking the server row whose time equals the slot plus one and 0
     * where none exists. Count mode makes two series, win as primary and count as secondary; money
     * mode makes one. It also sets the left axis top and label count, picks the y formatter and
     * loads the marker, and it writes sumTotal back into the response beans.
     */
    private LineData buildLineData(ZcTrendData trendData) {
        int entryCount = monthMode ? daysInMonth : 12;
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        List<Entry> primaryValues = new ArrayList<>();
        List<Entry> secondaryValues = new ArrayList<>();

        if (countMode) {
            // Linear search per slot: a win row with time "3" and total "5" becomes Entry(2, 5),
            // and slots with no row get 0 so the line keeps a point for every day or month.
            for (int i = 0; i < entryCount; i++) {
                boolean found = false;
                for (ZcTrendResult.DataBean.WinBean win : trendData.getData().getWin()) {
                    if (i + 1 == NumberUtils.toInt(win.getTime())) {
                        primaryValues.add(new Entry(i, NumberUtils.toFloat(win.getTotal())));
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    primaryValues.add(new Entry(i, 0));
                }
            }
            for (int i = 0; i < entryCount; i++) {
                boolean found = false;
                for (ZcTrendResult.DataBean.CountBean count : trendData.getData().getCount()) {
                    if (i + 1 == NumberUtils.toInt(count.getTime())) {
                        secondaryValues.add(new Entry(i, NumberUtils.toFloat(count.getTotal())));
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    secondaryValues.add(new Entry(i, 0));
                }
            }

            // An empty count list fixes the top at 10. The stream and Optional branch only runs on
            // Android N and later; below that the axis keeps whatever maximum it already had.
            if (trendData.getData().getCount().size() == 0) {
                lineChart.getAxisLeft().setAxisMaximum(10);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // sumTotal is filled in on each bean so the comparators can compare parsed ints
                // rather than the raw total strings.
                for (ZcTrendResult.DataBean.CountBean countEntry : trendData.getData().getCount()) {
                    countEntry.setSumTotal(NumberUtils.toInt(countEntry.getTotal()));
                }
                for (ZcTrendResult.DataBean.WinBean winEntry : trendData.getData().getWin()) {
                    winEntry.setSumTotal(NumberUtils.toInt(winEntry.getTotal()));
                }
                Optional<ZcTrendResult.DataBean.CountBean> maxCount = trendData.getData().getCount().stream().max(Comparator.comparingInt(ZcTrendResult.DataBean.CountBean::getSumTotal));
                Optional<ZcTrendResult.DataBean.WinBean> maxWin = trendData.getData().getWin().stream().max(Comparator.comparingInt(ZcTrendResult.DataBean.WinBean::getSumTotal));
                int rawMax = 100;
                if (maxCount.isPresent() && maxWin.isPresent()) {
                    if (maxCount.orElse(null).getSumTotal() > maxWin.orElse(null).getSumTotal()) {
                        rawMax = maxCount.get().getSumTotal();
                    } else {
                        rawMax = maxWin.get().getSumTotal();
                    }
                } else if (maxCount.isPresent()) {
                    rawMax = maxCount.get().getSumTotal();
                }
                // Rounds past the larger maximum of the two series. 37 becomes 40, 40 becomes 50,
                // 250 becomes 300 and 0 becomes 10. When the win list is empty, the count maximum
                // alone is used.
                int maxValue = rawMax >= 100 ? ((rawMax / 100) + 1) * 100 : ((rawMax / 10) + 1) * 10;
                AxisBase axisLeft = lineChart.getAxisLeft();
                if (maxValue > 0) {
                    // The label count is taken from ChartStyles' labelCountFor using the rounded
                    // top and 4.
                    axisLeft.setLabelCount(labelCountFor(maxValue, 4), true);
                }
                axisLeft.setAxisMaximum(maxValue);
            }

            // The count series is added before the primary one, so in count mode it is data set 0
            // and the win series data set 1, while in money mode the money series is data set 0.
            LineDataSet countDataSet = new LineDataSet(secondaryValues, "总发标");
            countDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            countDataSet.setColor(TimeUtils.getColor(context, R.color.text_color323232));
            countDataSet.setCircleColor(TimeUtils.getColor(context, R.color.text_color323232));
            countDataSet.setLineWidth(0.7f);
            countDataSet.setCircleRadius(2f);
            countDataSet.setDrawCircleHole(false);
            countDataSet.setDrawValues(false);
            countDataSet.setDrawHighlightIndicators(false);
            countDataSet.setDrawHorizontalHighlightIndicator(false);
            countDataSet.setDrawVerticalHighlightIndicator(false);
            countDataSet.setHighLightColor(TimeUtils.getColor(context, R.color.text_color323232));
            lineDataSets.add(countDataSet);
        } else {
            // Money totals are parsed as double and narrowed to float for the chart entries; slots
            // without a matching time stay 0.
            for (int i = 0; i < entryCount; i++) {
                boolean found = false;
                for (ZcTrendResult.DataBean.MoneyBean money : trendData.getData().getMoney()) {
                    if (i + 1 == NumberUtils.toInt(money.getTime())) {
                        primaryValues.add(new Entry(i, (float) NumberUtils.toDouble(money.getTotal())));
                        found = true;
                    }
                }
                if (!found) {
                    primaryValues.add(new Entry(i, 0));
                }
            }
            if (trendData.getData().getMoney().size() == 0) {
                lineChart.getAxisLeft().setAxisMaximum(10);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                for (ZcTrendResult.DataBean.MoneyBean moneyEntry : trendData.getData().getMoney()) {
                    moneyEntry.setSumTotal(NumberUtils.toDouble(moneyEntry.getTotal()));
                }
                Optional<ZcTrendResult.DataBean.MoneyBean> maxMoney = trendData.getData().getMoney().stream().max(Comparator.comparingDouble(ZcTrendResult.DataBean.MoneyBean::getSumTotal));
                int maxValue;
                // The step is a power of ten one below the length of the integer part of the
                // largest total: "3456.78" has its point at index 4, giving a step of 1000, so
                // (int)(3456.78 / 1000) = 3 and the top is 4000. Without a point, length minus one
                // gives the same step: "87" gives 10, and 8 + 1 makes 90. A total of "0.5" or "0"
                // gives a top of 1.
                if (Objects.requireNonNull(maxMoney.orElse(null)).getTotal().contains(".")) {
                    int index = maxMoney.orElse(null).getTotal().indexOf(".");
                    maxValue = (int) (((int) (maxMoney.get().getSumTotal() / (int) Math.pow(10, index - 1)) + 1) * Math.pow(10, index - 1));
                } else {
                    int index = maxMoney.orElse(null).getTotal().length() - 1;
                    maxValue = (int) (((int) (maxMoney.get().getSumTotal() / (int) Math.pow(10, index)) + 1) * Math.pow(10, index));
                }
                AxisBase axisLeft = lineChart.getAxisLeft();
                if (maxValue > 0) {
                    // A top of 1 gets two labels, 0 and 1. For any other top, labelCountFor picks
                    // the label count from the top value.
                    axisLeft.setLabelCount(maxValue == 1 ? 2 : labelCountFor(maxValue, 4), true);
                }
                axisLeft.setAxisMaximum(maxValue);
            }
        }

        // The primary series is labelled by mode; the count series created above carries its own
        // label.
        LineDataSet primaryDataSet = new LineDataSet(primaryValues, countMode ? "定标" : "金额");
        primaryDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        primaryDataSet.setColor(TimeUtils.getColor(context, R.color.text_FE7C1A));
        primaryDataSet.setCircleColor(TimeUtils.getColor(context, R.color.text_FE7C1A));
        primaryDataSet.setLineWidth(0.7f);
        primaryDataSet.setCircleRadius(2f);
        primaryDataSet.setDrawCircleHole(false);
        primaryDataSet.setDrawValues(false);
        primaryDataSet.setDrawHighlightIndicators(false);
        primaryDataSet.setDrawHorizontalHighlightIndicator(false);
        primaryDataSet.setDrawVerticalHighlightIndicator(false);
        primaryDataSet.setHighLightColor(TimeUtils.getColor(context, R.color.text_FE7C1A));
        lineDataSets.add(primaryDataSet);

        // The marker gets both series plus a mode code: "1" money by year, "2" money by month, "3"
        // count by year, "4" count by month, and only the month modes pass month. In money mode
        // the second series is empty. The y labels switch between the "万" unit formatter and the
        // plain one.
        if (countMode) {
            lineChart.getAxisLeft().setValueFormatter(plainFormatter);
            if (!monthMode) {
                lineMarker.setValues1(primaryValues);
                lineMarker.setValues2(secondaryValues);
                lineMarker.setStr("3");
                lineChart.setMarker(lineMarker);
            } else {
                lineMarker.setValues1(primaryValues);
                lineMarker.setValues2(secondaryValues);
                lineMarker.setMonth(month);
                lineMarker.setStr("4");
                lineChart.setMarker(lineMarker);
            }
        } else {
            lineChart.getAxisLeft().setValueFormatter(wanFormatter);
            if (!monthMode) {
                lineMarker.setValues1(primaryValues);
                lineMarker.setValues2(secondaryValues);
                lineMarker.setStr("1");
                lineChart.setMarker(lineMarker);
            } else {
                lineMarker.setValues1(primaryValues);
                lineMarker.setValues2(secondaryValues);
                lineMarker.setStr("2");
                lineMarker.setMonth(month);
                lineChart.setMarker(lineMarker);
            }
        }
        // Clears any highlighted point before the new data goes in so a stale selection is not
        // redrawn.
        lineChart.highlightValues(null);
        return new LineData(lineDataSets);
    }

    // ---------------------------
    // 网络请求
    // ---------------------------
    private void requestScatterData() {
        // A year period sends "year" with the year; a month period sends "month" with the month
        // zero-padded, so 2023 and March become "202303". The page goes as a string.
        if (!monthMode) {
            scatterRequest.load("1".equals(chartType) ? "money" : "count", "year", "" + year, userId, companyCode, "" + page);
        } else {
            String monthStr = month < 10 ? "0" + month : "" + month;
            scatterRequest.load("1".equals(chartType) ? "money" : "count", "month", year + monthStr, userId, companyCode, "" + page);
        }
    }

    /**
     * Sends the base-data request, builds a new scatter request with its listener, then sends the
     * scatter and trend requests. The three run independently and their callbacks can arrive in
     * any order, each drawing only its own part of the screen.
     */
    private void loadData() {
        BaseDataRequest baseDataRequest = new BaseDataRequest(context);
        baseDataRequest.setListener(new BaseHttpRequest.IRequestListener<BaseDataData>() {
            @Override
            public void onSuccess(BaseDataData data) {
                // A missing body is ignored, leaving the totals and both charts as they were.
                if (data == null || data.getData() == null) {
                    return;
                }
                totalCountText.setText("共计发标 " + data.getData().getTender_count() + " 笔");
                totalMoneyText.setText(data.getData().getMoney_count());
                // The pie and the bar chart are both drawn from this one base-data response.
                onBaseDataLoaded(data.getData());
                updateBarChart(data.getData());
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showToast(context, message);
            }
        });
        if (!monthMode) {
            baseDataRequest.sendRequest("year", "" + year, userId, companyCode);
        } else {
            String monthStr = month < 10 ? "0" + month : "" + month;
            baseDataRequest.sendRequest("month", year + monthStr, userId, companyCode);
        }

        scatterRequest = new ZcScatterRequest(context);
        scatterRequest.setListener(new BaseHttpRequest.IRequestListener<ZcScatterData>() {
            @Override
            public void onSuccess(ZcScatterData data) {
                // Accepts a non-empty response, or an empty one for a later page; the empty later
                // page keeps the list and switches the footer to "收起" with the collapse arrow so
                // the user can fold it. An empty first page shows the empty layout instead.
                if (data != null && data.getData() != null && (data.getData().size() != 0 || !firstPage)) {
                    emptyLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    moreText.setVisibility(View.VISIBLE);
                    expandLayout.setVisibility(View.VISIBLE);
                    if (data.getData() != null && data.getData().size() > 0) {
                        // itemMode is judged from the first row alone: no company id but an item
                        // id. An empty later page keeps the previous value.
                        itemMode = TextUtils.isEmpty(data.getData().get(0).getCompany_id()) && !TextUtils.isEmpty(data.getData().get(0).getItem_id());
                    } else {
                        moreText.setText("收起");
                        arrowImage.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.drawable.下上箭));
                    }
                    // Company mode refills dataList in place and shows three rows under "展开全部"
                    // when there are more; it never pages, so toggleExpand only trims or widens
                    // the local list.
                    if (!itemMode) {
                        dataList.clear();
                        dataList.addAll(data.getData());
                        if (dataList.size() > 3) {
                            moreText.setText("展开全部");
                            arrowImage.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.drawable.上下箭));
                            expanded=false;
                            listAdapter.setItemsByType(dataList.subList(0, 3), chartType);
                        } else {
                            listAdapter.setItemsByType(dataList, chartType);
                            moreText.setVisibility(View.GONE);
                            expandLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Item mode pages 10 rows at a time; the first page replaces the list and
                        // later pages append to it.
                        if (firstPage) {
                            replaceDataList(data.getData(), 10);
                        } else {
                            appendDataList(data.getData(), 10);
                        }
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    moreText.setVisibility(View.GONE);
                    expandLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showToast(context, message);
            }
        });
        requestScatterData();
        requestTrendData();
    }

    /**
     * Labels the x axis with the collect types through CollectTypeAxisFormatter, rounds the y top
     * like the trend counts and then draws one bar per collect type. With no collect types it
     * returns before touching the chart, leaving the previous bars.
     */
    private void updateBarChart(BaseDataResult.DataBean data) {
        if (data.getCollect_type() == null || data.getCollect_type().size() == 0) {
            return;
        }

        XAxis xAxis = barChart.getXAxis();
        // One label fewer than there are categories: five collect types give 4.
        xAxis.setLabelCount(data.getCollect_type().size() - 1);
        xAxis.setValueFormatter(new CollectTypeAxisFormatter(barChart, data.getCollect_type()));

        // 计算Y轴上限并刷新Y轴
        if (data.getCollect_type().size() == 0) {
            barChart.getAxisLeft().setAxisMaximum(10f);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only numeric totals set sumtotal; a non-numeric total keeps whatever sumtotal its
            // bean already had when the maximum is chosen.
            for (BaseDataResult.DataBean.CollectTypeBean item : data.getCollect_type()) {
                if (NumberUtils.isNumeric(item.getTotal())) {
                    item.setSumtotal(NumberUtils.toInt(item.getTotal()));
                }
            }
            Optional<BaseDataResult.DataBean.CollectTypeBean> maxCollect = data.getCollect_type().stream().max(Comparator.comparingInt(BaseDataResult.DataBean.CollectTypeBean::getSumtotal));
            int maxValue;
            Objects.requireNonNull(maxCollect.orElse(null));
            // Rounds past the largest total: 37 becomes 40, 100 becomes 200, 250 becomes 300 and 0
            // becomes 10.
            if (maxCollect.orElse(null).getSumtotal() >= 100) {
                maxValue = ((maxCollect.orElse(null).getSumtotal() / 100) + 1) * 100;
            } else {
                maxValue = ((maxCollect.orElse(null).getSumtotal() / 10) + 1) * 10;
            }
            AxisBase axisLeft = barChart.getAxisLeft();
            if (maxValue > 0) {
                int labelCount;
                // The label count comes from the first digit of the top. Because the count is
                // forced, labels are evenly spaced from 0: a top of 40 starts with "4" and gets 5
                // labels (0, 10, 20, 30, 40), 300 gets 4 and 70 gets 6.
                switch (String.valueOf(maxValue).substring(0, 1)) {
                    case "1":
                    case "7":
                    case "5":
                        labelCount = 6;
                        break;
                    case "2":
                    case "4":
                    case "6":
                    case "8":
                        labelCount = 5;
                        break;
                    default:
                        labelCount = 4;
                }
                axisLeft.setLabelCount(labelCount, true);
            }
            axisLeft.setAxisMaximum(maxValue);
        }

        // Each bar is a single-value entry at its collect type's index, so bar i lines up with
        // label i and with row i in the marker's list.
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < data.getCollect_type().size(); i++) {
            float total = NumberUtils.toFloat(data.getCollect_type().get(i).getTotal());
            barEntries.add(new BarEntry(i, new float[]{total}));
        }

        // On later loads the existing data set takes the new values in place, keeping the colors
        // and sizes set when it was created; notifyDataChanged recomputes the data bounds and
        // notifyDataSetChanged makes the chart pick them up.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set.setValues(barEntries);
            set.setHighlightEnabled(true);
            set.setHighLightAlpha(80);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(barEntries, "");
            set.setDrawIcons(false);
            set.setColors(
                    new int[]{
                            TimeUtils.getColor(context, R.color.text_FE7C1A)
                    });
            set.setHighlightEnabled(true);
            set.setHighLightAlpha(80);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData barData = new BarData(dataSets);
            barData.setBarWidth(0.4f);
            barData.setValueTextColor(TimeUtils.getColor(context, R.color.text_FE7C1A));
            barData.setValueFormatter(new BarPercentFormatter());
            barData.setValueTextSize(8f);
            barChart.setData(barData);
            barChart.setFitBars(true);
        }
        // The marker gets the same collect type list the bars were built from, matching bar
        // indexes to rows.
        barMarker.setTender_class(data.getCollect_type());
        barChart.setMarker(barMarker);
        barChart.invalidate();
        barChart.animateY(1000);
    }

    // ---------------------------
    // 初始化和配置
    // ---------------------------
    private void initCharts(Window window) {
        // The chart views must be found before setupCharts, which configures lineChart and creates
        // the markers; the pie and bar styling comes from ChartStyles.
        lineChart = window.findViewById(R.id.beans_count_line_chart);
        pieChart = window.findViewById(R.id.charts_company_tender_class_pie);
        barChart = window.findViewById(R.id.charts_company_collect_type_pie);

        setupCharts();
        stylePieChart(context, pieChart);
        styleBarChart(context, barChart);
    }

    private void bindDateClick() {
        dateText.setOnClickListener(this::onDateClick);
    }

    /**
     * Sends the requests, then swaps the line chart's x-axis formatter for the current period
     * right away, before any response arrives.
     */
    private void loadAllData() {
        loadData();
        updateXAxis();
    }

    // ---------------------------
    // 控件初始化
    // ---------------------------
    private void initSharePopup(Window window) {
        // scrollView and chartLayout are looked up here because captureScreenshot reads them.
        ImageView shareBtn = window.findViewById(R.id.trend_chart_share_img);
        scrollView = window.findViewById(R.id.charts_page_scroll);
        chartLayout = window.findViewById(R.id.charts_wrap_layout);
        shareBtn.setVisibility(View.VISIBLE);
        shareBtn.setOnClickListener(this::onShareClick);
        sharePopup = new OptionPopup(context);
        sharePopup.setOnOptionListener(new OptionPopup.OptionListener() {
            @Override
            public void onFirstOption() {
                // Each option does nothing with the image while no capture has finished, but the
                // popup is dismissed either way.
                if (shareBitmap != null) {
                    FileUtils.saveToAlbum(context, shareBitmap);
                }
                sharePopup.dismiss();
            }

            @Override
            public void onSecondOption() {
                if (shareBitmap != null) {
                    FileUtils.shareToWeChat(context, shareBitmap);
                }
                sharePopup.dismiss();
            }

            @Override
            public void onThirdOption() {
                if (shareBitmap != null) {
                    FileUtils.shareToMoments(context, shareBitmap);
                }
                sharePopup.dismiss();
            }
        });
    }

    private void initDatePicker(Window window) {
        dateText = window.findViewById(R.id.collect_tender_chart_date_text);
        // A year period shows the year alone; a month period shows year and month with their
        // suffixes, for example 2023 and 3 as "2023年3月".
        if (!monthMode) {
            dateText.setText(year + "年");
        } else {
            dateText.setText(year + "年" + month + "月");
        }
        datePicker = new DateSelectPopup(context, "选择时间", pickerYearIndex, pickerMonthIndex, monthMode);
        datePicker.setOnSelectDatePopWindowListener(new DateSelectPopup.OnDateSelectListener() {
            @Override
            public void onYearSelected(String year, int yearIndex, int monthIndex) {
                // The "年" suffix is stripped before parsing, and a non-numeric year keeps the
                // previous one. Picking a year resets both radio pairs to money, chartType to "1"
                // and paging to page 1, then reloads everything; month is left as is but is not
                // sent while monthMode is false.
                dateText.setText(year.replace("年", "") + "年");
                monthMode = false;
                if (NumberUtils.isNumeric(year.replace("年", ""))) {
                    UserStatisticsChartsView.this.year = NumberUtils.toInt(year.replace("年", ""));
                }
                countMode = false;
                chartType = "1";
                moneyRadio.setChecked(true);
                countRadio.setChecked(false);
                moneyChartRadio.setChecked(true);
                countChartRadio.setChecked(false);
                pickerYearIndex = yearIndex;
                pickerMonthIndex = monthIndex;
                page = 1;
                firstPage = true;
                loadAllData();
            }

            @Override
            public void onMonthSelected(String date, String year, int yearIndex, int monthIndex) {
                dateText.setText(date);
                monthMode = true;
                // monthIndex is a 0-based month index, so month comes out as 1 to 12.
                month = monthIndex + 1;
                if (NumberUtils.isNumeric(year.replace("年", ""))) {
                    UserStatisticsChartsView.this.year = NumberUtils.toInt(year.replace("年", ""));
                }
                // Must run after month and year are set and before loadAllData, because
                // updateXAxis and buildLineData read daysInMonth.
                updateDaysInMonth();
                countMode = false;
                chartType = "1";
                moneyRadio.setChecked(true);
                countRadio.setChecked(false);
                moneyChartRadio.setChecked(true);
                countChartRadio.setChecked(false);
                pickerYearIndex = yearIndex;
                pickerMonthIndex = monthIndex;
                page = 1;
                firstPage = true;
                loadAllData();
            }
        });
    }

    private void initListView(Window window) {
        moneyRadio = window.findViewById(R.id.charts_company_money_amount_rdo);
        countRadio = window.findViewById(R.id.charts_company_tender_count_rdo);
        moreText = window.findViewById(R.id.view_all_companies_text);
        expandLayout = window.findViewById(R.id.charts_company_footer_container);
        arrowImage = window.findViewById(R.id.charts_company_arrow_img);
        recyclerView = window.findViewById(R.id.item_recyclerview);
        // One adapter serves both company rows and item rows; chartType passed with each item set
        // tells it which ranking it shows.
        listAdapter = new ChartsCompanyListAdapter(context);
        listAdapter.setLayoutResId(R.layout.item_tab5_charts_companies);
        listAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ZcScatterResult.DataBeanX.DataBean>() {
            @Override
            public void onItemClick(ZcScatterResult.DataBeanX.DataBean entity) {
                if (listener != null) {
                    // A row with neither company name nor company id but with an item id opens
                    // item detail; every other row, including one with no ids at all, opens
                    // company detail.
                    if (TextUtils.isEmpty(entity.getCompany_name()) && TextUtils.isEmpty(entity.getCompany_id()) && !TextUtils.isEmpty(entity.getItem_id())) {
                        listener.onItemDetailRequest(entity.getItem_id(), year, month, pickerYearIndex, pickerMonthIndex, monthMode);
                    } else {
                        listener.onCompanyDetailRequest(entity.getCompany_id(), entity.getSelf(), monthMode, year, month, entity.getCompany_name(), pickerYearIndex, pickerMonthIndex);
                    }
                }
            }

            @Override
            public void onItemSelected(ZcScatterResult.DataBeanX.DataBean entity, boolean selected) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);

        moneyRadio.setOnClickListener(this::onMoneyTypeClick);
        countRadio.setOnClickListener(this::onCountTypeClick);
        moreText.setOnClickListener(this::onMoreClick);
        expandLayout.setOnClickListener(this::onExpandClick);
    }

    /**
     * countMode is captured when the request is sent, and a response for a mode the user has since
     * left is dropped, so quickly toggling the radios cannot draw money data under count settings.
     * Each call makes a new request object and listener.
     */
    private void requestTrendData() {
        final boolean requestCountMode = countMode;
        ZcTrendRequest trendRequest = new ZcTrendRequest(context);
        trendRequest.setListener(new BaseHttpRequest.IRequestListener<ZcTrendData>() {
            @Override
            public void onSuccess(ZcTrendData trendData) {
                if (requestCountMode != countMode) {
                    return;
                }
                // buildLineData also resets the axis top, formatter and marker before the data is
                // set, so those change together with the series.
                lineChart.setData(buildLineData(trendData));
                lineChart.invalidate();
                lineChart.animateX(1000);
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.showToast(context, message);
            }
        });

        if (!monthMode) {
            trendRequest.load(countMode ? "count" : "money", "year", "" + year, userId, companyCode);
        } else {
            String monthStr = month < 10 ? "0" + month : "" + month;
            trendRequest.load(countMode ? "count" : "money", "month", year + monthStr, userId, companyCode);
        }
    }

    private void onBaseDataLoaded(BaseDataResult.DataBean data) {
        // The base-data response feeds the pie here; the bar chart is updated separately from the
        // same data.
        renderPieChart(data);
    }

    private void initTotalViews(Window window) {
        totalCountText = window.findViewById(R.id.do_everything_text);
        totalMoneyText = window.findViewById(R.id.save_time_text);
        View levelView = window.findViewById(R.id.资质等级);
        // measure(0, 0) passes UNSPECIFIED specs so the view reports its natural height before
        // layout; a height of 40 px gives a top margin of -20.
        levelView.measure(0, 0);
        // 上移自身高度的一半
        int offset = -(levelView.getMeasuredHeight() / 2);
        // The new parameters replace the view's existing ones with WRAP_CONTENT in both directions
        // and assume the parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, offset, 0, 0);
        levelView.setLayoutParams(layoutParams);
    }

    private void initChartRadios(Window window) {
        moneyChartRadio = window.findViewById(R.id.beans_count_money_amount_rdo);
        countChartRadio = window.findViewById(R.id.beans_count_tender_count_rdo);
        moneyChartRadio.setOnClickListener(this::onAmountChartClick);
        countChartRadio.setOnClickListener(this::onCountChartClick);
    }

    private void initViews(Window window) {
        // dataList exists before anything that can fire a list callback, since the scatter
        // callback and toggleExpand read it.
        dataList = new ArrayList<>();
        emptyLayout = window.findViewById(R.id.empty_layout);

        initSharePopup(window);
        initDatePicker(window);
        initTotalViews(window);
        initListView(window);
        initChartRadios(window);
        // Charts are set up last; initListView and the other helpers look up only their own views,
        // so only initCharts depends on the state set earlier in the constructor.
        initCharts(window);
    }

    private void setupCharts() {
        // Both y formatters are made once here and swapped by buildLineData depending on
        // countMode.
        wanFormatter = new UnitAxisFormatter("万");
        plainFormatter = new UnitAxisFormatter("");

        lineChart.getDescription().setEnabled(false);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setScaleEnabled(false);
        // AxisLabelRenderer comes from ChartStyles and replaces the default x-axis renderer, using
        // the left axis transformer.
        lineChart.setXAxisRenderer(new AxisLabelRenderer(lineChart.getViewPortHandler(), lineChart.getXAxis(), lineChart.getTransformer(YAxis.AxisDependency.LEFT)));

        lineMarker = new MyMarkerView(context, R.layout.mpchart_markerview_layout);
        pieMarker = new MyPieMarkerView(context, R.layout.mpchart_piemarkerview_layout);
        barMarker = new MyBarMarkerView(context, R.layout.mpchart_piemarkerview_layout);

        // Built from monthMode, month and daysInMonth as they are now; updateXAxis replaces it on
        // every load so period changes take effect.
        MonthAxisFormatter monthAxisFormatter = new MonthAxisFormatter(lineChart, monthMode, month, daysInMonth);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(11f);
        xAxis.setTextColor(TimeUtils.getColor(context, R.color.text_color9A9A9A));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // Eleven labels, not forced, for the 12 month points of a year period.
        xAxis.setLabelCount(11, false);
        xAxis.setValueFormatter(monthAxisFormatter);
        xAxis.setAxisLineWidth(0.3f);

        YAxis leftAxis = lineChart.getAxisLeft();
        // The first load starts with 5 forced labels; buildLineData overrides them when data
        // arrives on Android N and later.
        leftAxis.setLabelCount(5, true);
        // With the minimum pinned at 0, the rounded maxima computed elsewhere set the whole
        // 0-to-top scale.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setValueFormatter(wanFormatter);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setTextColor(TimeUtils.getColor(context, R.color.text_color9A9A9A));
        lineChart.getAxisRight().setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setWordWrapEnabled(true);
        legend.setTextColor(Color.parseColor("#888888"));
        legend.setTextSize(9f);
    }

    private void updateXAxis() {
        // Rebuilt with the current period so labels match the new point count.
        MonthAxisFormatter monthAxisFormatter = new MonthAxisFormatter(lineChart, monthMode, month, daysInMonth);
        AxisBase xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(monthAxisFormatter);
        if (!monthMode) {
            xAxis.setLabelCount(11, false);
        } else {
            // One label fewer than there are days: a 30-day month gets 29, the same pattern as the
            // 11 labels for 12 months.
            xAxis.setLabelCount(daysInMonth - 1, false);
        }
    }

    private void updateHasMore(List<ZcScatterResult.DataBeanX.DataBean> newList, int pageSize) {
        // A full page means more may follow and null means none. A last page of exactly 10 rows
        // still sets true; the next request then returns an empty page, which the scatter callback
        // shows with "收起".
        hasMore = newList != null && newList.size() >= pageSize;
    }

    // ---------------------------
    // 用户交互事件
    // ---------------------------
    private void onDateClick(View view) {
        // Ignores a repeat tap inside ClickUtils' window so the picker does not open twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        datePicker.show(view);
    }

    /**
     * Switches the ranking to money and reloads only the list from page 1; the trend and the
     * charts are left as they are.
     */
    private void onMoneyTypeClick(View view) {
        if (moneyRadio.isChecked()) {
            chartType = "1";
            countRadio.setChecked(false);
            page = 1;
            firstPage = true;
            requestScatterData();
        }
    }

    /**
     * Same as onMoneyTypeClick for the count ranking, with chartType "2".
     */
    private void onCountTypeClick(View view) {
        if (countRadio.isChecked()) {
            chartType = "2";
            moneyRadio.setChecked(false);
            page = 1;
            firstPage = true;
            requestScatterData();
        }
    }

    private void onMoreClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Under "加载更多" a tap loads the next page while hasMore is true; otherwise it only changes
        // the label to "收起", and the arrow is left as it was. Any other label expands or collapses
        // through toggleExpand.
        if (!"加载更多".equals(moreText.getText().toString())) {
            toggleExpand();
        } else {
            if (!hasMore){
                moreText.setText("收起");
            }else {
                loadNextPage();
            }
        }
    }

    private void onExpandClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Same rules as onMoreClick for a tap on the footer, except that when no more pages exist
        // the arrow is switched to the collapse image as well.
        if (!"加载更多".equals(moreText.getText().toString())) {
            toggleExpand();
        } else {
            if (!hasMore){
                moreText.setText("收起");
                arrowImage.setImageDrawable(TimeUtils.getDrawable(context.getResources(), R.drawable.下上箭));
            }else {
                loadNextPage();
            }
        }
    }

    /**
     * page is raised and firstPage cleared before the request, so the scatter callback appends the
     * response instead of replacing the list.
     */
    public void loadNextPage() {
        page++;
        firstPage = false;
        requestScatterData();
    }

    /**
     * May stay null; the row click handler checks it before calling out.
     */
    public void setOnUserStatisticsChartsViewListener(UserStatisticsChartsView.OnUserStatisticsChartsViewListener listener) {
        this.listener = listener;
    }

    // ---------------------------
    // 事件回调接口
    // ---------------------------
    public interface OnUserStatisticsChartsViewListener {
        void onCompanyDetailRequest(String companyId, String self, boolean monthMode, int year, int month, String companyName, int pickerYearIndex, int pickerMonthIndex);

        void onItemDetailRequest(String itemId, int year, int monthValue, int pickerYearIndex, int pickerMonthIndex, boolean monthMode);
    }


}
