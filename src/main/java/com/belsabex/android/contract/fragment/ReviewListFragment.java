/*
 * Lists payment records for review and lets the reviewer approve or reject one through a dialog.
 * onCreate reads the arguments, and onViewCreated builds tabs and info text from the statistics
 * and picks selectedId. onResume then builds the list request and fetches it with tenderId, type
 * and selectedId. Tab changes, pull-to-refresh and a successful submit all reissue that same
 * request. Tapping an item first fetches extra fee data and then opens the dialog, and the scroll
 * position saved during scrolling is reapplied whenever a list result arrives.
 */
package com.belsabex.android.contract.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.contract.AffirmFeeResult;
import com.zalbelia.retrofit_http_library.models.contract.ExamineListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.contract.AffirmFeeData;
import com.belsabex.android.data.contract.ExamineListData;
import com.belsabex.android.data.contract.ExamineStatisticsData;
import com.belsabex.android.exclusive.PicPreviewActivity;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import request.AffirmFeeRequest;
import request.ExamineSubmitRequest;
import app.contract.api.ExamineListRequest;

/**
 * Acts as the refresh layout's delegate, so pulling down calls back into this fragment to reload
 * the list.
 */
public class ReviewListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Ids sent as the list filter, one per tab title; the current one is copied into selectedId.
     */
    private List<String> itemIds;
    private List<String> purchaseContents;
    /**
     * Each entry joins remark, total and unit with no separator, e.g. "A", "10", "t" become
     * "A10t".
     */
    private List<String> deliveryPlaces;
    private BGARefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ExamineStatisticsData statistics;
    private View infoView;
    private TextView purchaseText;
    private TextView deliveryText;
    /**
     * Review type from the arguments; "1", "2" and "3" pick the fee shown in the dialog and are
     * also sent with both requests.
     */
    private String type;
    private ReviewListAdapter adapter;
    private String tenderId;
    private ExamineListRequest examineListRequest;
    /**
     * True when the package code argument is null or empty; tabs are shown only in that case.
     */
    private boolean codeEmpty;
    /**
     * Filter id for the list request; it stays null if no statistic item has a value.
     */
    private String selectedId;
    /**
     * Prefix for the dialog title: the package code when one was given, otherwise the selected
     * tab's title.
     */
    private String selectedTitle;
    private LinearLayout emptyView;
    /**
     * Initial tab index from the arguments; 0 or an index past a list's end falls back to entry 0.
     */
    private int position;
    /**
     * Pixel top of the first visible row, zero or negative when that row is partly scrolled off.
     */
    private int scrollOffset;
    private int scrollPosition;

    /**
     * Both the success and failure callbacks call this, so the refresh or load-more indicator
     * stops whatever the outcome.
     */
    private void endRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    private void recordScrollState() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // getChildAt(0) is the first attached child, i.e. the top visible row. It is null when the
        // list shows nothing, and then the old values are kept.
        View topView = Objects.requireNonNull(layoutManager).getChildAt(0);
        if (topView != null) {
            scrollOffset = topView.getTop();
            scrollPosition = layoutManager.getPosition(topView);
        }
    }

    private void requestExamineList() {
        // Reuses the request object built in setupRequest, so it must not run before onResume. The
        // current selectedId is read on every call.
        examineListRequest.request(tenderId, type,
                selectedId);
    }

    private void setupRequest() {
        // A new request and listener are built on every resume, and each reply goes to the
        // listener of the request that made it.
        examineListRequest = new ExamineListRequest(getActivity());
        examineListRequest.setListener(new BaseHttpRequest.IRequestListener<ExamineListData>() {
            @Override
            public void onSuccess(ExamineListData result) {
                // Runs before the new items are set. With nothing saved yet, position 0 and offset
                // 0 keep the list at the top.
                scrollToSavedPosition();
                // A null result, null data or zero rows shows the empty view in place of the list.
                if (result != null && result.getData() != null && result.getData().size() != 0) {
                    emptyView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setItems(result.getData());
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                endRefreshing();
            }

            @Override
            public void onFailed(String errString, int code) {
                ToastUtils.showToast(requireActivity(), errString);
                endRefreshing();
            }
        });
        requestExamineList();
    }

    private void initInfoViews(View view) {
        infoView = view.findViewById(R.id.ll_info);
        purchaseText = view.findViewById(R.id.tv_purchase_info);
        deliveryText = view.findViewById(R.id.tv_delivery);
    }

    private void initEmptyView(View view) {
        emptyView = view.findViewById(R.id.ll_empty);
    }

    private void initRefreshLayout(View view) {
        refreshLayout = view.findViewById(R.id.rl_modulename_refresh);
        // Registers this fragment, so pull-to-refresh reaches onBGARefreshLayoutBeginRefreshing.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }

    private void initRecyclerView() {
        // Needs type to be set already, so onCreate must have run first.
        adapter = new ReviewListAdapter(getActivity(), type);
        adapter.setLayoutResId(R.layout.item_review_list);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ExamineListResult.DataBean>() {
            @Override
            public void onItemClick(final ExamineListResult.DataBean bean) {
                // A fresh fee request for each tap; the dialog opens only after it succeeds, and
                // on failure just the error toast shows.
                AffirmFeeRequest affirmFeeRequest = new AffirmFeeRequest(getActivity());
                affirmFeeRequest.setListener(new BaseHttpRequest.IRequestListener<AffirmFeeData>() {
                    @Override
                    public void onSuccess(AffirmFeeData result) {
                        showReviewDialog(bean, result.getData());
                    }

                    @Override
                    public void onFailed(String errString, int code) {
                        ToastUtils.showToast(requireActivity(), errString);
                    }
                });
                affirmFeeRequest.request(bean.getApply_id(), type);

            }

            @Override
            public void onItemSelected(ExamineListResult.DataBean item, boolean isSelected) {

            }
        });
        // Records the top row on every scroll state change, including when scrolling stops, so the
        // next reload can restore it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    recordScrollState();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    private void initViews(View view) {
        List<String> tabTitleStrings = new ArrayList<>();

        // Rebuilt on each view creation, so tabs and texts always match the statistics passed in
        // the arguments.
        itemIds = new ArrayList<>();
        purchaseContents = new ArrayList<>();
        deliveryPlaces = new ArrayList<>();

        TabLayout tabLayout = view.findViewById(R.id.tab_custom);
        recyclerView = view.findViewById(R.id.rv_modulename_data);
        initEmptyView(view);
        initRefreshLayout(view);
        initRecyclerView();
        initInfoViews(view);

        // 在进入界面的时候，进行状态的设置
        if (statistics.getTender() != null && statistics.getTender().size() > 0) {
            if (statistics.getTender().size() == 1) {
                if (!TextUtils.isEmpty(statistics.getTender().get(0).getCount())) {
                    tabTitleStrings.add(statistics.getTender().get(0).getCount());
                }
                if (!TextUtils.isEmpty(statistics.getTender().get(0).getValue())) {
                    itemIds.add(statistics.getTender().get(0).getValue());
                }
                if (!TextUtils.isEmpty(statistics.getTender().get(0).getRate())) {
                    purchaseContents.add(statistics.getTender().get(0).getRate());
                }
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(statistics.getTender().get(0).getRemark())) {
                    builder.append(statistics.getTender().get(0).getRemark());
                }
                if (!TextUtils.isEmpty(statistics.getTender().get(0).getTotal())) {
                    builder.append(statistics.getTender().get(0).getTotal());
                }
                if (!TextUtils.isEmpty(statistics.getTender().get(0).getUnit())) {
                    builder.append(statistics.getTender().get(0).getUnit());
                }
                if (!TextUtils.isEmpty(builder)) {
                    deliveryPlaces.add(builder.toString());
                }
            } else {
                for (ExamineStatisticsData.StatisticItem bean : statistics.getTender()) {
                    if (!TextUtils.isEmpty(bean.getCount())) {
                        tabTitleStrings.add(bean.getCount());
                    }
                    if (!TextUtils.isEmpty(bean.getValue())) {
                        itemIds.add(bean.getValue());
                    }
                    if (!TextUtils.isEmpty(bean.getRate())) {
                        purchaseContents.add(bean.getRate());
                    }
                    StringBuilder builder = new StringBuilder();
                    if (!TextUtils.isEmpty(bean.getRemark())) {
                        builder.append(bean.getRemark());
                    }
                    if (!TextUtils.isEmpty(bean.getTotal())) {
                        builder.append(bean.getTotal());
                    }
                    if (!TextUtils.isEmpty(bean.getUnit())) {
                        builder.append(bean.getUnit());
                    }
                    if (!TextUtils.isEmpty(builder)) {
                        deliveryPlaces.add(builder.toString());
                    }
                }
            }
        }

        // The info block is hidden only when there is neither a purchase text nor a delivery text
        // to show.
        if (purchaseContents.size() == 0 && deliveryPlaces.size() == 0) {
            infoView.setVisibility(View.GONE);
        } else {
            infoView.setVisibility(View.VISIBLE);
        }

        if (purchaseContents.size() > 0) {
            // Example: position 2 with three entries shows entry 2, while position 5 shows entry
            // 0.
            if (position != 0 && position < purchaseContents.size()) {
                purchaseText.setText("采购内容：" + purchaseContents.get(position));
            } else {
                purchaseText.setText("采购内容：" + purchaseContents.get(0));
            }
        }

        if (deliveryPlaces.size() > 0) {
            if (position != 0 && position < deliveryPlaces.size()) {
                deliveryText.setText("交付地点：" + deliveryPlaces.get(position));
            } else {
                deliveryText.setText("交付地点：" + deliveryPlaces.get(0));
            }
        }

        // Tabs are hidden when there are no titles or when a package code was given. In the
        // package-code case selectedTitle keeps that code.
        if (tabTitleStrings.size() == 0 || !codeEmpty) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);

            // The TabLayout's first child is the strip holding the tab views; giving it a middle
            // divider draws lines between tabs only.
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(this.hostActivity, R.drawable.layout_divider_vertical));

            // All tabs are added first and titled in a second pass by index.
            for (int i = 0; i < tabTitleStrings.size(); i++) {
                tabLayout.addTab(tabLayout.newTab());
            }

            for (int i = 0; i < tabTitleStrings.size(); i++) {
                Objects.requireNonNull(tabLayout.getTabAt(i)).setText(tabTitleStrings.get(i));
            }

            // The tab is selected before the listener below is attached, so this does not fire a
            // request; selectedId is set at the end of this method instead.
            if (position != 0 && position < tabTitleStrings.size()) {
                Objects.requireNonNull(tabLayout.getTabAt(position)).select();
                selectedTitle = tabTitleStrings.get(position);
            } else {
                selectedTitle = tabTitleStrings.get(0);
            }
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectedTitle = tabTitleStrings.get(tab.getPosition());
                    // A new request is sent only when the tab has a matching id; otherwise the old
                    // filter stays.
                    if (itemIds.size() > tab.getPosition()) {
                        selectedId = itemIds.get(tab.getPosition());
                        requestExamineList();
                    }
                    if (purchaseContents.size() > tab.getPosition()) {
                        purchaseText.setText("采购内容："
                                + purchaseContents.get(tab.getPosition()));
                    }
                    if (deliveryPlaces.size() > tab.getPosition()) {
                        deliveryText.setText("交付地点："
                                + deliveryPlaces.get(tab.getPosition()));
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

        // Runs before onResume issues the first request, so that request already carries the
        // initial tab's id.
        if (position != 0 && position < itemIds.size()) {
            selectedId = itemIds.get(position);
        } else if (!itemIds.isEmpty()) {
            selectedId = itemIds.get(0);
        }

    }


    private static void toggleReasonInput(EditText edt_reason, View line_reason, CompoundButton buttonView, boolean isChecked) {
        // A checked box means approval, so the reason field and its divider are hidden; unchecking
        // shows them again.
        if (isChecked) {
            edt_reason.setVisibility(View.GONE);
            line_reason.setVisibility(View.GONE);
        } else {
            edt_reason.setVisibility(View.VISIBLE);
            line_reason.setVisibility(View.VISIBLE);
        }
    }

    private void submitReview(CheckBox checkBox, EditText edt_reason, Dialog dialog,
                              ExamineListResult.DataBean bean, AffirmFeeResult.DataBean data, View v) {
        // Rejecting needs a reason: with the box unchecked and an empty field only a toast shows,
        // and no request is sent.
        if (!checkBox.isChecked() && TextUtils.isEmpty(edt_reason.getText().toString())) {
            ToastUtils.showToast(requireActivity(), "请填写不通过原因");
        } else {
            ExamineSubmitRequest examineSubmitRequest =
                    new ExamineSubmitRequest(getActivity());
            examineSubmitRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                @Override
                public void onFailed(String errString, int code) {
                    ToastUtils.showToast(requireActivity(), errString);
                }

                @Override
                public void onSuccess(Object result) {
                    requestExamineList();
                    ToastUtils.showToast(requireActivity(), "审核成功");
                    dialog.dismiss();
                }
            });
            // The reason is sent only for a rejection; an approval sends an empty string.
            String content =
                    !checkBox.isChecked() && !TextUtils.isEmpty(edt_reason.getText().toString()) ? edt_reason.getText().toString() : "";
            // Approval sends status "2" and rejection "-1". The edit code comes from the list
            // item, or from the fee data when the item's is empty.
            examineSubmitRequest.submit(bean.getPay_id(), checkBox.isChecked() ?
                            "2" : "-1",
                    content, TextUtils.isEmpty(bean.getEdit_code()) ? data.getEdit_code() : bean.getEdit_code());
        }
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void previewVoucher(ExamineListResult.DataBean bean, View v) {
        Intent intent = new Intent(getActivity(), PicPreviewActivity.class);
        // Avoids adding the image base URL twice: a path that already contains it is passed as is,
        // and any other path is put after the base.
        if (bean.getVouchers_path().contains(ServerAddress.getImageUrl())) {
            intent.putExtra("filePic", bean.getVouchers_path());
        } else {
            intent.putExtra("filePic", ServerAddress.getImageUrl() + bean.getVouchers_path());
        }
        intent.putExtra("fileName", "查看缴费凭证");
        startActivity(intent);
    }

    /**
     * Packs the arguments that onCreate reads back under the same keys; packageCode goes under
     * "isCode".
     */
    public static ReviewListFragment newInstance(String type, ExamineStatisticsData
            statistics, int position, String tenderId, String packageCode) {
        ReviewListFragment fragment = new ReviewListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putSerializable("databean", statistics);
        bundle.putInt("postion", position);
        bundle.putString("tenderId", tenderId);
        bundle.putString("isCode", packageCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showReviewDialog(ExamineListResult.DataBean bean, AffirmFeeResult.DataBean data) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        View view =
                View.inflate(getActivity(), R.layout.dialog_contract_reviewlist, null);

        TextView tv_state = view.findViewById(R.id.tv_state);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_price = view.findViewById(R.id.tv_price);
        TextView tv_unit = view.findViewById(R.id.tv_unit);
        TextView tv_username = view.findViewById(R.id.tv_username);
        CheckBox checkBox = view.findViewById(R.id.cb_results);
        EditText edt_reason = view.findViewById(R.id.edt_reason);
        View line_reason = view.findViewById(R.id.line_reason);
        Button qx = view.findViewById(R.id.dialog_query_qx);
        Button qx_queding = view.findViewById(R.id.dialog_query_queding);
        TextView tv_preview = view.findViewById(R.id.tv_preview);

        // Keeps a null title from being written as "null" at the start of the dialog title.
        if (TextUtils.isEmpty(selectedTitle)) {
            selectedTitle = "";
        }
        // A type other than "1", "2" or "3" leaves the title and price texts as the layout sets
        // them.
        switch (type) {
            case "1":
                tv_title.setText(selectedTitle + " 确认资审文件费");
                tv_price.setText("资审文件费：" + bean.getSeniority_price() + "元");
                break;
            case "2":
                tv_title.setText(selectedTitle + " 确认投标文件费");
                tv_price.setText("投标文件费：" + bean.getTender_price() + "元");
                break;
            case "3":
                tv_title.setText(selectedTitle + " 确认保证金");
                tv_price.setText("保证金：" + bean.getDeposit_price() + "元");
                break;
        }
        tv_state.setText(bean.getStatus_title());
        tv_unit.setText("缴费单位：" + bean.getName());

        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            toggleReasonInput(edt_reason, line_reason, buttonView, isChecked);

        });

        qx_queding.setOnClickListener(v -> submitReview(checkBox, edt_reason, dialog, bean, data, v));
        qx.setOnClickListener(v -> dismissDialog(dialog, v));
        tv_username.setText("缴费凭证：" + bean.getVouchers_name());

        // The preview link appears only when the item has a voucher name.
        if (TextUtils.isEmpty(bean.getVouchers_name())) {
            tv_preview.setVisibility(View.GONE);
        } else {
            tv_preview.setVisibility(View.VISIBLE);
        }

        tv_preview.setOnClickListener(v -> previewVoucher(bean, v));
        dialog.setContentView(view);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.show();
        // With this off, a touch outside the dialog does not close it; it closes through the
        // cancel button or a successful submit.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void scrollToSavedPosition() {
        // scrollPosition starts at 0 and is only set from a real row position, so this check
        // always passes here.
        if (recyclerView.getLayoutManager() != null && scrollPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            statistics = (ExamineStatisticsData) getArguments().getSerializable("databean");
            tenderId = getArguments().getString("tenderId");
            position = getArguments().getInt("postion", 0);
            // A null or empty package code counts as empty. A non-empty one becomes the title
            // prefix, since no tabs will be shown.
            codeEmpty = TextUtils.isEmpty(getArguments().getString("isCode"));
            if (!codeEmpty) {
                selectedTitle = getArguments().getString("isCode");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view to the container itself.
        return inflater.inflate(R.layout.fragment_reviewlist, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, such as coming back from the image preview, and always runs
        // after initViews has set selectedId.
        setupRequest();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reloads with the current type and selectedId; the refresh indicator stops when the
        // request answers.
        requestExamineList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false, so the layout does not go into a load-more state; the whole list comes
        // back in each request.
        return false;
    }
}
