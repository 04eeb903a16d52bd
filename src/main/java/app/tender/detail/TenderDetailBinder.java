/*
 * Fills a tender detail screen from one TenderDetailsNewData and its winning-bid block from one
 * WinBidDetailData. The constructor binds every child view binding against the activity root and
 * sets up the two result lists; after that, bind() runs bindTenderData, which stores
 * collectTypeTitle, calls bindBasicInfo and its helpers in a fixed order, and builds the status
 * banner only when access is "1". Binding also writes collectTypeTitle, hasPendingApply and
 * actionView, which the click handlers read later, so taps always act on the most recent bind.
 * bindWinBid works on its own and only touches the clinch views and their adapters. The deposit,
 * bid and submit handlers call the listener directly, so setListener must be called before those
 * views can be tapped.
 */
package app.tender.detail;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.item.InfoItem;
import app.ui.item.TenderStatusItem;
import app.util2.ExpandableItem;

import com.belsabex.android.R;
import com.zalbelia.retrofit_http_library.models.ztbiao.TenderDetailsNewResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidDetailResult;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.TenderDetailsNewData;
import com.belsabex.android.data.ztbiao.WinBidDetailData;
import com.belsabex.android.databinding.ActivityExclusiveDetailBinding;
import com.belsabex.android.databinding.ItemViewFileBinding;
import com.belsabex.android.databinding.TobtnClinchDetailItemBinding;
import com.belsabex.android.databinding.ViewItemBasicInfoBinding;
import com.belsabex.android.databinding.ViewItemExclusiveDetailTitleBinding;
import com.belsabex.android.databinding.ViewItemNoticeBodyBinding;
import com.belsabex.android.databinding.ViewItemProjectIntroductionNewFileBinding;
import com.belsabex.android.homePage.adapter.CompanyCategoryAdapter;
import com.belsabex.android.homePage.adapter.ConpanyDetailAdapter;
import com.belsabex.android.jicai.AnnouncementDetailActivity;
import com.belsabex.android.jicai.ChangeAnnouncementListActivity;
import com.belsabex.android.jicai.adapter.ProjectIntrodutionItemAdapter;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.List;

/**
 * Fills the tender detail screen from a TenderDetailsNewData, and the winning-bid block from a
 * WinBidDetailData. Clicks are forwarded to TenderDetailListener, except the two announcement
 * screens, which are started directly.
 */
public class TenderDetailBinder {

    /**
     * Receives every user action that the binder does not handle itself. The binder's click
     * handlers choose the string type codes "1", "2" and "3" that are passed here, and the
     * receiver is expected to branch on them.
     */
    public interface TenderDetailListener {
        /**
         * Called with "1" from the seniority file row and some upload-button texts, with "2" from
         * the tender file row and other texts, and with "3" when the deposit row is tapped while
         * hasPendingApply is set.
         */
        void onFileAction(String type, String tenderName);

        /**
         * The register button passes "1" with the invite flag, notice, tender name and company
         * name taken from the data. The bid and submit buttons pass "2" and "3" with the literal
         * "采购商信息" in both middle slots and empty names.
         */
        void onEnrollAction(String type, String collectTypeTitle, String isInvite, String enterNotice, String tenderName, String companyName);

        /**
         * Fired by the InfoItem banner's item_container and by hidden_button, each time only after
         * the fast-click check passes.
         */
        void onReload();

        /**
         * Receives the tender_id when the question-count text textView13 is tapped.
         */
        void onOpenTenderDetail(String id);

        /**
         * Receives the company_id when the company line in the basic info block is tapped.
         */
        void onCompanyInfo(String id);

        /**
         * Receives the whole packageArr list from the synthetic-price button.
         */
        void onPackageList(List<TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean> list);

        /**
         * Receives "1" or "2", chosen from the current text on the status item's upload button.
         */
        void onUploadAction(String type, String tenderName);

        /**
         * Receives the tender_id when linearLayout1 in the file section is tapped.
         */
        void onTenderIdAction(String id);

        /**
         * Receives the id of the tapped row in the project list.
         */
        void onProjectClick(String id);
    }

    private final Context context;
    /**
     * When true, bindMoreSection hides linearLayout7, which holds the question count, and never
     * writes the count text.
     */
    private final boolean isHideMoreCount;
    private final ActivityExclusiveDetailBinding binding;
    /**
     * Each of these child bindings is bound against the same activity root, so all of them address
     * views inside one inflated layout.
     */
    private final ViewItemExclusiveDetailTitleBinding titleBinding;
    private final TobtnClinchDetailItemBinding clinchBinding;
    private final ViewItemBasicInfoBinding basicInfoBinding;
    /**
     * This is the only child binding field that is not final; the constructor assigns it twice
     * with the same bind call on the same root.
     */
    private ViewItemNoticeBodyBinding noticeBinding;
    private final ItemViewFileBinding fileBinding;
    private final ViewItemProjectIntroductionNewFileBinding projectIntroBinding;

    /**
     * Both adapters are created once in setupRecyclerViews; bindWinBid only refills them and never
     * replaces them.
     */
    private CompanyCategoryAdapter categoryAdapter;
    private ConpanyDetailAdapter companyDetailAdapter;

    /**
     * Holds the TenderStatusItem built by the latest createOfferView. The upload_button branch
     * reads its button text to decide which callback to fire.
     */
    private TenderStatusItem actionView;
    /**
     * Captured at the start of bindTenderData and passed into every onEnrollAction call.
     */
    private String collectTypeTitle;
    private TenderDetailListener listener;
    /**
     * Set by bindTimeInfo on every bind. While true, tapping the deposit row sends
     * onFileAction("3") instead of showing the deposit toast.
     */
    private boolean hasPendingApply;

    /**
     * Must run before bind or bindWinBid. ViewBinding's generated bind() looks up each child view
     * by id under the root and throws if a required view is missing, so the activity layout must
     * contain all of these sections.
     */
    public TenderDetailBinder(Context context, boolean isHideMoreCount, ActivityExclusiveDetailBinding binding) {
        this.context = context;
        this.isHideMoreCount = isHideMoreCount;
        this.binding = binding;
        titleBinding = ViewItemExclusiveDetailTitleBinding.bind(binding.getRoot());
        // clinchDetail and projectIntroduction are include bindings already generated on the
        // activity binding, so they are read directly instead of being bound from the root.
        clinchBinding = binding.clinchDetail;
        basicInfoBinding = ViewItemBasicInfoBinding.bind(binding.getRoot());
        noticeBinding = ViewItemNoticeBodyBinding.bind(binding.getRoot());
        fileBinding = ItemViewFileBinding.bind(binding.getRoot());
        noticeBinding = ViewItemNoticeBodyBinding.bind(binding.getRoot());
        projectIntroBinding = binding.projectIntroduction;
        // Configures the clinch recyclers once, so later bindWinBid calls only need to hand data
        // to the adapters.
        init();
    }

    /**
     * A pending review-file state takes precedence over the deposit details. Otherwise a toast
     * lists every deposit package. For example, packages (100, code "A") and (200, no code)
     * produce "保证金额:100元   包件名称:A", a line break, then "保证金额:200元". An empty package list shows an
     * empty toast.
     */
    private void onDepositClick(TenderDetailsNewData tenderDetailNewData, View view) {
        if (hasPendingApply) {
            listener.onFileAction("3", tenderDetailNewData.getDataBean().getTenderData().getTender_name());
            return;
        }
        StringBuilder deposit = new StringBuilder();
        // The size is read once before the loop, but every element is fetched through the full
        // getter chain on each pass.
        int size = tenderDetailNewData.getDataBean().getDeposit().getPackageX().size();
        int i = 0;
        while (i < size) {
            deposit.append("保证金额:")
                    .append(tenderDetailNewData.getDataBean().getDeposit().getPackageX().get(i).getPrice())
                    .append("元");
            if (!TextUtils.isEmpty(tenderDetailNewData.getDataBean().getDeposit().getPackageX().get(i).getCodeX())) {
                deposit.append("   包件名称:")
                        .append(tenderDetailNewData.getDataBean().getDeposit().getPackageX().get(i).getCodeX());
            }
            // A line break goes between entries only, so the last package gets no trailing
            // newline.
            if (i != tenderDetailNewData.getDataBean().getDeposit().getPackageX().size() - 1) {
                deposit.append("\n");
            }
            i++;
        }
        ToastUtils.showCustomToast(context, deposit.toString());
    }

    /**
     * This is reached only from syntheticButton, which bindTimeInfo leaves enabled only in the
     * multi-package case.
     */
    private void notifyPackageList(TenderDetailsNewData tenderDetailNewData, View view) {
        if (listener != null) {
            listener.onPackageList(tenderDetailNewData.getDataBean().getTenderData().getPackageArr());
        }
    }

    /**
     * The id filter means only taps on the InfoItem's item_container view reload. Any other view
     * routed here is ignored, and the fast-click check drops rapid repeats.
     */
    private void onPrimaryActionClick(View view) {
        if (view.getId() == R.id.item_container && listener != null && !ClickUtils.isFastClick()) {
            listener.onReload();
        }
    }

    /**
     * Dispatches by view id. Each branch returns, so one tap fires at most one callback. The
     * upload_button branch is checked last and depends on actionView having been set by
     * createOfferView during the same bind.
     */
    private void onActionButtonClick(TenderDetailsNewData tenderDetailNewData, View view) {
        int id = view.getId();
        if (id == R.id.register_button) {
            if (listener != null && !ClickUtils.isFastClick()) {
                listener.onEnrollAction("1",
                        collectTypeTitle,
                        tenderDetailNewData.getDataBean().getIs_invite(),
                        tenderDetailNewData.getDataBean().getTenderData().getEnter_notice(),
                        tenderDetailNewData.getDataBean().getTenderData().getTender_name(),
                        tenderDetailNewData.getDataBean().getTenderData().getCompany_name());
            }
            return;
        }
        if (id == R.id.bid_button) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Unlike register, bid and submit pass fixed placeholder strings rather than tender
            // fields, and they do not check the listener for null first.
            listener.onEnrollAction("2", collectTypeTitle, "采购商信息", "采购商信息", "", "");
            return;
        }
        if (id == R.id.submit_button) {
            if (ClickUtils.isFastClick()) {
                return;
            }
            listener.onEnrollAction("3", collectTypeTitle, "采购商信息", "采购商信息", "", "");
            return;
        }
        if (id == R.id.hidden_button) {
            if (listener != null && !ClickUtils.isFastClick()) {
                listener.onReload();
            }
            return;
        }
        // Everything else is ignored: any id other than upload_button, a missing listener, or a
        // fast repeat tap.
        if (id != R.id.upload_button || listener == null || ClickUtils.isFastClick()) {
            return;
        }
        // The button's visible text selects the action. For example, "修改标书文件" leads to
        // onUploadAction("2", tenderName). Any text without a case does nothing, and Java's string
        // switch throws NullPointerException if the text is null.
        String buttonText = actionView.getButtonText();
        switch (buttonText) {
            case "上传资审付款凭证":
                listener.onFileAction("1", tenderDetailNewData.getDataBean().getTenderData().getTender_name());
                break;
            case "待下载标书文件":
                listener.onFileAction("2", tenderDetailNewData.getDataBean().getTenderData().getTender_name());
                break;
            case "上传投标文件":
            case "修改标书文件":
                listener.onUploadAction("2", tenderDetailNewData.getDataBean().getTenderData().getTender_name());
                break;
            case "重新上传资审文件":
            case "上传资审文件":
                listener.onUploadAction("1", tenderDetailNewData.getDataBean().getTenderData().getTender_name());
                break;
            case "待下载资审文件":
                listener.onFileAction("1", tenderDetailNewData.getDataBean().getTenderData().getTender_name());
                break;
            case "上传标书付款凭证":
                listener.onFileAction("2", tenderDetailNewData.getDataBean().getTenderData().getTender_name());
                break;
            case "上传保证金付款凭证":
                listener.onFileAction("3", tenderDetailNewData.getDataBean().getTenderData().getTender_name());
                break;
        }
    }

    /**
     * Starts the announcement screen directly instead of going through the listener, passing the
     * id under the extra key "t_id".
     */
    private void openAnnouncementDetail(String tId, View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent openDetail = new Intent(context, AnnouncementDetailActivity.class);
        openDetail.putExtra("t_id", tId);
        context.startActivity(openDetail);
    }

    /**
     * The change-announcement list receives the same tender id, but under the extra key "tId", not
     * "t_id".
     */
    private void openChangeAnnouncementList(String tenderId, View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent openList = new Intent(context, ChangeAnnouncementListActivity.class);
        openList.putExtra("tId", tenderId);
        context.startActivity(openList);
    }

    /**
     * Bound to the seniority file row linearLayout8, and sends type "1" with the tender name.
     */
    private void onFirstTenderClick(TenderDetailsNewResult.DataBean.TenderDataBean tenderData, View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onFileAction("1", tenderData.getTender_name());
        }
    }

    /**
     * Bound to the tender file row linearLayout9, and sends type "2" with the tender name.
     */
    private void onSecondTenderClick(TenderDetailsNewResult.DataBean.TenderDataBean tenderData, View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onFileAction("2", tenderData.getTender_name());
        }
    }

    private void onTenderIdSelected(TenderDetailsNewResult.DataBean.TenderDataBean tenderData, View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onTenderIdAction(tenderData.getTender_id());
        }
    }

    private void onTenderIdDetail(TenderDetailsNewResult.DataBean.TenderDataBean tenderData, View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onOpenTenderDetail(tenderData.getTender_id());
        }
    }

    private void bindTenderData(TenderDetailsNewData tenderDetailNewData) {
        // Stored before any view is bound, so a later register, bid or submit tap reports this
        // bind's collect type.
        collectTypeTitle = tenderDetailNewData.getDataBean().getTenderData().getCollect_type_title();
        bindBasicInfo(tenderDetailNewData);
        // The banner exists only when access is exactly "1". In every other case the frame is
        // hidden, and any banner from an earlier bind stays inside it, out of sight.
        if ("1".equals(tenderDetailNewData.getDataBean().getTenderData().getAccess())) {
            bindStatusBanner(tenderDetailNewData);
        } else {
            binding.frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The tag is visible exactly when the record list contains the key. For example, a list
     * holding "bid_end_time" shows bidEndTag.
     */
    private void setVisibilityByRecord(String key, List<String> recordList, TextView tagView) {
        if (recordList.contains(key)) {
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the title, time and fee rows, notice preview, file section and project list in order.
     * bindTimeInfo also sets hasPendingApply, which the deposit click handler depends on.
     */
    private void bindBasicInfo(TenderDetailsNewData tenderDetailNewData) {
        basicInfoBinding.companyView.setOnClickListener(v -> onCompanyClick(tenderDetailNewData, v));

        // A null or empty is_bid_price is passed to bindTitle as "", so the online-quote label
        // stays hidden.
        bindTitle(tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getAppStatus(),
                tenderDetailNewData.getDataBean().getTenderData().getTender_name(),
                tenderDetailNewData.getDataBean().getTenderData().getOpen_bid_type_title(),
                tenderDetailNewData.getDataBean().getTenderData().getCollect_type_title(),
                tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getTenderStatus(),
                TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getIs_bid_price()) ? "" : tenderDetailNewData.getDataBean().getTenderData().getIs_bid_price());

        // 时间信息
        bindTimeInfo(tenderDetailNewData);

        // 内容信息
        bindContentSection(tenderDetailNewData.getDataBean().getContent().getContent(),
                tenderDetailNewData.getDataBean().getNotice(),
                tenderDetailNewData.getDataBean().getTenderData().getTender_id());

        // 更多包件信息
        bindMoreSection(tenderDetailNewData.getDataBean().getSeniority(),
                tenderDetailNewData.getDataBean().getTender(),
                tenderDetailNewData.getDataBean().getClarify(),
                tenderDetailNewData.getDataBean().getQuestion(),
                tenderDetailNewData.getDataBean().getTenderData());

        // 项目列表
        bindProjectList(tenderDetailNewData.getDataBean().getProject());
    }

    /**
     * Despite its name, this method binds the company line, every deadline row, the contact,
     * delivery area, fee blocks, review-file row, deposit and synthetic-price rows, and it sets
     * hasPendingApply.
     */
    private void bindTimeInfo(TenderDetailsNewData tenderDetailNewData) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // String concatenation prints "null" if the company name is null.
        SpannableString ssbCompany = new SpannableString("采购单位:  " + tenderDetailNewData.getDataBean().getTenderData().getCompany_name());
        ssb.append(ssbCompany).append("  ");
        SpannableString ssbCheckout = new SpannableString("查看");
        // The span only recolours "查看" with the link colour, and its onClick does nothing. The
        // only company action in this class is the click listener that bindBasicInfo sets on
        // companyView.
        ssbCheckout.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(TimeUtils.getColor(context, R.color.status_link_text));
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 0, ssbCheckout.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(ssbCheckout);
        // A ClickableSpan only receives touches when the TextView uses LinkMovementMethod.
        basicInfoBinding.companyView.setMovementMethod(LinkMovementMethod.getInstance());
        basicInfoBinding.companyView.setText(ssb);

        basicInfoBinding.publishTimeText.setText("发布时间: " + tenderDetailNewData.getDataBean().getTenderData().getAdd_time_i());

        // Each time row is set to GONE when its value is empty and to VISIBLE otherwise.
        if (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getSeniority_end_time_i())) {
            basicInfoBinding.seniorityEndLayout.setVisibility(View.GONE);
        } else {
            basicInfoBinding.seniorityEndLayout.setVisibility(View.VISIBLE);
            basicInfoBinding.seniorityEndText.setText("资审文件递交截止时间: " + tenderDetailNewData.getDataBean().getTenderData().getSeniority_end_time_i());
            // Each deadline row's record key is its getter name in snake case without the "_i"
            // suffix. The tag is checked only while the row is visible.
            setVisibilityByRecord("seniority_end_time", tenderDetailNewData.getDataBean().getRecordList(), basicInfoBinding.seniorityEndTag);
        }

        if (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getBid_end_time_i())) {
            basicInfoBinding.bidEndLayout.setVisibility(View.GONE);
        } else {
            basicInfoBinding.bidEndLayout.setVisibility(View.VISIBLE);
            basicInfoBinding.bidEndText.setText("投标截止时间: " + tenderDetailNewData.getDataBean().getTenderData().getBid_end_time_i());
            setVisibilityByRecord("bid_end_time", tenderDetailNewData.getDataBean().getRecordList(), basicInfoBinding.bidEndTag);
        }

        if (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getEnroll_end_time_i())) {
            basicInfoBinding.enrollEndLayout.setVisibility(View.GONE);
        } else {
            basicInfoBinding.enrollEndLayout.setVisibility(View.VISIBLE);
            basicInfoBinding.enrollEndText.setText("报名截止时间: " + tenderDetailNewData.getDataBean().getTenderData().getEnroll_end_time_i());
            setVisibilityByRecord("enroll_end_time", tenderDetailNewData.getDataBean().getRecordList(), basicInfoBinding.enrollEndTag);
        }

        if (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getOpen_bid_plan_time_i())) {
            basicInfoBinding.openBidLayout.setVisibility(View.GONE);
        } else {
            basicInfoBinding.openBidLayout.setVisibility(View.VISIBLE);
            basicInfoBinding.openBidText.setText("开标时间: " + tenderDetailNewData.getDataBean().getTenderData().getOpen_bid_plan_time_i());
            setVisibilityByRecord("open_bid_plan_time", tenderDetailNewData.getDataBean().getRecordList(), basicInfoBinding.openBidTag);
        }

        if (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getSeniority_down_start_time_i())) {
            basicInfoBinding.seniorityDownStartLayout.setVisibility(View.GONE);
        } else {
            basicInfoBinding.seniorityDownStartLayout.setVisibility(View.VISIBLE);
            basicInfoBinding.seniorityDownStartText.setText("资审文件下载开始时间: " + tenderDetailNewData.getDataBean().getTenderData().getSeniority_down_start_time_i());
            setVisibilityByRecord("seniority_down_start_time", tenderDetailNewData.getDataBean().getRecordList(), basicInfoBinding.seniorityDownStartTag);
        }

        if (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getSeniority_down_end_time_i())) {
            basicInfoBinding.seniorityDownEndLayout.setVisibility(View.GONE);
        } else {
            basicInfoBinding.seniorityDownEndLayout.setVisibility(View.VISIBLE);
            basicInfoBinding.seniorityDownEndText.setText("资审文件下载截止时间: " + tenderDetailNewData.getDataBean().getTenderData().getSeniority_down_end_time_i());
            setVisibilityByRecord("seniority_down_end_time", tenderDetailNewData.getDataBean().getRecordList(), basicInfoBinding.seniorityDownEndTag);
        }

        if (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getBid_down_start_time_i())) {
            basicInfoBinding.bidDownStartLayout.setVisibility(View.GONE);
        } else {
            basicInfoBinding.bidDownStartLayout.setVisibility(View.VISIBLE);
            basicInfoBinding.bidDownStartText.setText("招标文件下载开始时间: " + tenderDetailNewData.getDataBean().getTenderData().getBid_down_start_time_i());
            setVisibilityByRecord("bid_down_start_time", tenderDetailNewData.getDataBean().getRecordList(), basicInfoBinding.bidDownStartTag);
        }

        if (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getBid_down_end_time_i())) {
            basicInfoBinding.bidDownEndLayout.setVisibility(View.GONE);
        } else {
            basicInfoBinding.bidDownEndLayout.setVisibility(View.VISIBLE);
            basicInfoBinding.bidDownEndText.setText("招标文件下载截止时间: " + tenderDetailNewData.getDataBean().getTenderData().getBid_down_end_time_i());
            setVisibilityByRecord("bid_down_end_time", tenderDetailNewData.getDataBean().getRecordList(), basicInfoBinding.bidDownEndTag);
        }

        if (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getIssue_end_time_i())) {
            basicInfoBinding.issueEndLayout.setVisibility(View.GONE);
        } else {
            basicInfoBinding.issueEndLayout.setVisibility(View.VISIBLE);
            basicInfoBinding.issueEndText.setText("澄清提问截止时间: " + tenderDetailNewData.getDataBean().getTenderData().getIssue_end_time_i());
            setVisibilityByRecord("issue_end_time", tenderDetailNewData.getDataBean().getRecordList(), basicInfoBinding.issueEndTag);
        }

        if (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getIssue_append_end_time_i())) {
            basicInfoBinding.issueAppendEndLayout.setVisibility(View.GONE);
        } else {
            basicInfoBinding.issueAppendEndLayout.setVisibility(View.VISIBLE);
            basicInfoBinding.issueAppendEndText.setText("澄清补遗截止时间: " + tenderDetailNewData.getDataBean().getTenderData().getIssue_append_end_time_i());
            setVisibilityByRecord("issue_append_end_time", tenderDetailNewData.getDataBean().getRecordList(), basicInfoBinding.issueAppendEndTag);
        }

        // When contact_info is null, the text is left as it was, so it keeps the layout default or
        // the value from an earlier bind.
        if (tenderDetailNewData.getDataBean().getTenderData().getContact_info() != null) {
            basicInfoBinding.contactText.setText("联系人: " + tenderDetailNewData.getDataBean().getTenderData().getContact_info().getName() + " / " + tenderDetailNewData.getDataBean().getTenderData().getContact_info().getMobile());
        }

        // Areas are joined with commas and the last comma is removed. For example, ["A","B"]
        // becomes "A,B," and then "A,B". A list holding only "" becomes "," and then "", which
        // falls into the hint branch below.
        if (tenderDetailNewData.getDataBean().getTenderData().getDelivery_area() != null && tenderDetailNewData.getDataBean().getTenderData().getDelivery_area().size() > 0) {
            StringBuilder deliveryAreaS = new StringBuilder();
            for (String area : tenderDetailNewData.getDataBean().getTenderData().getDelivery_area()) {
                deliveryAreaS.append(area).append(",");
            }
            String deliveryAreas = deliveryAreaS.substring(0, deliveryAreaS.toString().length() - 1);
            if (TextUtils.isEmpty(deliveryAreas)) {
                basicInfoBinding.deliveryHint.setVisibility(View.VISIBLE);
                basicInfoBinding.deliveryText.setText("交付地点: ");
            } else {
                basicInfoBinding.deliveryHint.setVisibility(View.GONE);
                basicInfoBinding.deliveryText.setText("交付地点: " + deliveryAreas);
            }
        } else {
            basicInfoBinding.deliveryHint.setVisibility(View.VISIBLE);
            basicInfoBinding.deliveryText.setText("交付地点: ");
        }

        // Only the first seniority package's price and code are shown. The more-divider appears
        // when there are two or more packages, and the whole block is hidden when the bean or its
        // list is missing or empty.
        if (tenderDetailNewData.getDataBean().getSeniority() != null) {
            if (tenderDetailNewData.getDataBean().getSeniority().getPackageX() != null && tenderDetailNewData.getDataBean().getSeniority().getPackageX().size() > 0) {
                basicInfoBinding.seniorityFeeText.setText("资审文件费: " + tenderDetailNewData.getDataBean().getSeniority().getPackageX().get(0).getPrice() + "元");
                if (!TextUtils.isEmpty(tenderDetailNewData.getDataBean().getSeniority().getPackageX().get(0).getCodeX())) {
                    basicInfoBinding.seniorityPackageText.setText("包件" + tenderDetailNewData.getDataBean().getSeniority().getPackageX().get(0).getCodeX());
                } else {
                    basicInfoBinding.seniorityPackageText.setVisibility(View.GONE);
                }
                if (tenderDetailNewData.getDataBean().getSeniority().getPackageX().size() == 1) {
                    basicInfoBinding.seniorityMoreDivider.setVisibility(View.GONE);
                } else {
                    basicInfoBinding.seniorityMoreDivider.setVisibility(View.VISIBLE);
                }
                basicInfoBinding.seniorityContainer.setVisibility(View.VISIBLE);
                basicInfoBinding.seniorityDivider.setVisibility(View.VISIBLE);
            } else {
                basicInfoBinding.seniorityContainer.setVisibility(View.GONE);
                basicInfoBinding.seniorityDivider.setVisibility(View.GONE);
            }
        } else {
            basicInfoBinding.seniorityContainer.setVisibility(View.GONE);
            basicInfoBinding.seniorityDivider.setVisibility(View.GONE);
        }

        // Follows the same first-package rule as the seniority block, for the tender document fee.
        if (tenderDetailNewData.getDataBean().getTender() != null) {
            if (tenderDetailNewData.getDataBean().getTender().getPackageX() != null && tenderDetailNewData.getDataBean().getTender().getPackageX().size() > 0) {
                basicInfoBinding.tenderFeeText.setText("招标/询价文件: " + tenderDetailNewData.getDataBean().getTender().getPackageX().get(0).getPrice() + "元");
                if (!TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTender().getPackageX().get(0).getCodeX())) {
                    basicInfoBinding.tenderPackageText.setText("包件" + tenderDetailNewData.getDataBean().getTender().getPackageX().get(0).getCodeX());
                } else {
                    basicInfoBinding.tenderPackageText.setVisibility(View.GONE);
                }
                if (tenderDetailNewData.getDataBean().getTender().getPackageX().size() == 1) {
                    basicInfoBinding.tenderMoreDivider.setVisibility(View.GONE);
                } else {
                    basicInfoBinding.tenderMoreDivider.setVisibility(View.VISIBLE);
                }
                basicInfoBinding.tenderContainer.setVisibility(View.VISIBLE);
                basicInfoBinding.tenderDivider.setVisibility(View.VISIBLE);
            } else {
                basicInfoBinding.tenderContainer.setVisibility(View.GONE);
                basicInfoBinding.tenderDivider.setVisibility(View.GONE);
            }
        } else {
            basicInfoBinding.tenderContainer.setVisibility(View.GONE);
            basicInfoBinding.tenderDivider.setVisibility(View.GONE);
        }

        // The review-file row shows only when tpl is "supplier", statusKey is "3", and at least
        // one package has apply_status "13". Every path writes hasPendingApply, so the flag never
        // carries over from an earlier bind.
        if ("supplier".equals(tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getTpl()) && "3".equals(tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getStatusKey())) {
            if (tenderDetailNewData.getDataBean().getTenderData().getPackageArr() != null && tenderDetailNewData.getDataBean().getTenderData().getPackageArr().size() > 0) {
                boolean hasPendingApplyPackage = false;
                for (TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean pArr : tenderDetailNewData.getDataBean().getTenderData().getPackageArr()) {
                    if ("13".equals(pArr.getApply_status())) {
                        hasPendingApplyPackage = true;
                    }
                }
                if (hasPendingApplyPackage) {
                    basicInfoBinding.reviewFileContainer.setVisibility(View.VISIBLE);
                    basicInfoBinding.reviewFileDivider.setVisibility(View.VISIBLE);
                    hasPendingApply = true;
                } else {
                    basicInfoBinding.reviewFileContainer.setVisibility(View.GONE);
                    basicInfoBinding.reviewFileDivider.setVisibility(View.GONE);
                    hasPendingApply = false;
                }
            } else {
                basicInfoBinding.reviewFileContainer.setVisibility(View.GONE);
                basicInfoBinding.reviewFileDivider.setVisibility(View.GONE);
                hasPendingApply = false;
            }
        } else {
            basicInfoBinding.reviewFileContainer.setVisibility(View.GONE);
            basicInfoBinding.reviewFileDivider.setVisibility(View.GONE);
            hasPendingApply = false;
        }

        // The row shows the first deposit package's price. onDepositClick lists all of the
        // packages.
        if (tenderDetailNewData.getDataBean().getDeposit() != null && tenderDetailNewData.getDataBean().getDeposit().getPackageX() != null && tenderDetailNewData.getDataBean().getDeposit().getPackageX().size() > 0) {
            basicInfoBinding.depositFeeText.setText(tenderDetailNewData.getDataBean().getDeposit().getPackageX().get(0).getPrice() + "元");
            if (!TextUtils.isEmpty(tenderDetailNewData.getDataBean().getDeposit().getPackageX().get(0).getCodeX())) {
                basicInfoBinding.depositPackageText.setText("包件" + tenderDetailNewData.getDataBean().getDeposit().getPackageX().get(0).getCodeX());
            } else {
                basicInfoBinding.depositPackageText.setVisibility(View.GONE);
            }
            if (tenderDetailNewData.getDataBean().getDeposit().getPackageX().size() == 1) {
                basicInfoBinding.depositMoreDivider.setVisibility(View.GONE);
            } else {
                basicInfoBinding.depositMoreDivider.setVisibility(View.VISIBLE);
            }
            basicInfoBinding.depositContainer.setVisibility(View.VISIBLE);
            basicInfoBinding.depositDivider.setVisibility(View.VISIBLE);
        } else {
            basicInfoBinding.depositContainer.setVisibility(View.GONE);
            basicInfoBinding.depositDivider.setVisibility(View.GONE);
        }

        // The listener is attached even when the deposit row has just been hidden.
        basicInfoBinding.depositContainer.setOnClickListener(v -> onDepositClick(tenderDetailNewData, v));

        // With one package, its synthetic price is shown inline with the button disabled, unless
        // the price is empty or "0". With several packages, the button shows without inline text
        // if any package has a price other than empty or "0". For example, "0", "" and "1200"
        // enable it.
        if (tenderDetailNewData.getDataBean().getTenderData() != null && tenderDetailNewData.getDataBean().getTenderData().getPackageArr() != null && tenderDetailNewData.getDataBean().getTenderData().getPackageArr().size() != 0) {
            if (tenderDetailNewData.getDataBean().getTenderData().getPackageArr().size() == 1) {
                if (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getPackageArr().get(0).getSynthetic_price_app())) {
                    basicInfoBinding.syntheticContainer.setVisibility(View.GONE);
                    basicInfoBinding.syntheticButton.setVisibility(View.GONE);
                } else {
                    if ("0".equals(tenderDetailNewData.getDataBean().getTenderData().getPackageArr().get(0).getSynthetic_price_app())) {
                        basicInfoBinding.syntheticContainer.setVisibility(View.GONE);
                        basicInfoBinding.syntheticButton.setVisibility(View.GONE);
                    } else {
                        basicInfoBinding.syntheticContainer.setVisibility(View.VISIBLE);
                        basicInfoBinding.syntheticButton.setVisibility(View.VISIBLE);
                        basicInfoBinding.syntheticPriceText.setVisibility(View.VISIBLE);
                        basicInfoBinding.syntheticDivider.setVisibility(View.GONE);
                        basicInfoBinding.syntheticPriceText.setText(tenderDetailNewData.getDataBean().getTenderData().getPackageArr().get(0).getSynthetic_price_app());
                        // A disabled view receives no clicks, so notifyPackageList is reachable
                        // only in the multi-package layout.
                        basicInfoBinding.syntheticButton.setEnabled(false);
                    }
                }
            } else {
                boolean hasSyntheticPrice = false;
                for (TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean pArr : tenderDetailNewData.getDataBean().getTenderData().getPackageArr()) {
                    if (!TextUtils.isEmpty(pArr.getSynthetic_price_app()) && !"0".equals(pArr.getSynthetic_price_app())) {
                        hasSyntheticPrice = true;
                    }
                }

                if (hasSyntheticPrice) {
                    basicInfoBinding.syntheticContainer.setVisibility(View.VISIBLE);
                    basicInfoBinding.syntheticButton.setVisibility(View.VISIBLE);
                    basicInfoBinding.syntheticDivider.setVisibility(View.VISIBLE);
                    basicInfoBinding.syntheticPriceText.setVisibility(View.GONE);
                } else {
                    basicInfoBinding.syntheticContainer.setVisibility(View.GONE);
                    basicInfoBinding.syntheticButton.setVisibility(View.GONE);
                }

            }
        } else {
            basicInfoBinding.syntheticContainer.setVisibility(View.GONE);
            basicInfoBinding.syntheticButton.setVisibility(View.GONE);
        }

        basicInfoBinding.syntheticButton.setOnClickListener(v -> notifyPackageList(tenderDetailNewData, v));
    }

    /**
     * Builds the read-only banner, whose container tap triggers a reload through
     * onPrimaryActionClick.
     */
    private ExpandableItem createStatusView(String status, String countdownText) {
        InfoItem view = new InfoItem(status, countdownText);
        view.setOnClickListener(this::onPrimaryActionClick);
        return view;
    }

    private ExpandableItem createOfferView(TenderDetailsNewData tenderDetailNewData) {
        // actionView is replaced on each offer bind. onActionButtonClick reads it later, so the
        // upload button always reflects the latest data.
        actionView = new TenderStatusItem(tenderDetailNewData);
        actionView.setOnClickListener(v -> onActionButtonClick(tenderDetailNewData, v));
        return actionView;
    }

    /**
     * The title is always set, and each optional label is hidden when its text is empty. The
     * appStatus switch then picks the status badge's background and colour: "1" and "2" share one
     * style, "3" to "6" have their own, and anything else gets the default. A null appStatus makes
     * the string switch throw.
     */
    private void bindTitle(String appStatus, String tenderName, String openBidTypeTitle, String collectTypeTitle, String tenderStatusTitle, String isBidPrice) {
        titleBinding.titleText.setText(TextFormatUtils.format(tenderName));
        if (TextUtils.isEmpty(tenderStatusTitle)) {
            titleBinding.statusText.setVisibility(View.GONE);
        } else {
            titleBinding.statusText.setVisibility(View.VISIBLE);
            titleBinding.statusText.setText(tenderStatusTitle);
        }

        if (TextUtils.isEmpty(openBidTypeTitle)) {
            titleBinding.openBidTypeText.setVisibility(View.GONE);
        } else {
            titleBinding.openBidTypeText.setVisibility(View.VISIBLE);
            titleBinding.openBidTypeText.setText(openBidTypeTitle);
        }

        if (TextUtils.isEmpty(collectTypeTitle)) {
            titleBinding.collectTypeText.setVisibility(View.GONE);
        } else {
            titleBinding.collectTypeText.setVisibility(View.VISIBLE);
            titleBinding.collectTypeText.setText(collectTypeTitle);
        }

        // The online-quote label shows only for exactly "1".
        if (!TextUtils.isEmpty(isBidPrice) && "1".equals(isBidPrice)) {
            titleBinding.onlineQuoteText.setVisibility(View.VISIBLE);
            titleBinding.onlineQuoteText.setText("在线报价");
        } else {
            titleBinding.onlineQuoteText.setVisibility(View.GONE);
        }

        switch (appStatus) {
            case "1":
            case "2":
                TimeUtils.setBackgroundResource(titleBinding.statusText, R.drawable.shape_state_bbk, context.getResources());
                titleBinding.statusText.setTextColor(TimeUtils.getColor(context, R.color.status_open_text));
                break;
            case "3":
                TimeUtils.setBackgroundResource(titleBinding.statusText, R.drawable.shape_state_bbk1, context.getResources());
                titleBinding.statusText.setTextColor(TimeUtils.getColor(context, R.color.status_ongoing_text));
                break;
            case "4":
                TimeUtils.setBackgroundResource(titleBinding.statusText, R.drawable.shape_state_bbk_green, context.getResources());
                titleBinding.statusText.setTextColor(TimeUtils.getColor(context, R.color.status_review_text));
                break;
            case "5":
                TimeUtils.setBackgroundResource(titleBinding.statusText, R.drawable.shape_state_bbk3, context.getResources());
                titleBinding.statusText.setTextColor(TimeUtils.getColor(context, R.color.status_link_text));
                break;
            case "6":
                TimeUtils.setBackgroundResource(titleBinding.statusText, R.drawable.shape_state_bbk5, context.getResources());
                titleBinding.statusText.setTextColor(TimeUtils.getColor(context, R.color.status_failed_text));
                break;
            default:
                TimeUtils.setBackgroundResource(titleBinding.statusText, R.drawable.shape_state_bbk2, context.getResources());
                titleBinding.statusText.setTextColor(TimeUtils.getColor(context, R.color.status_default_text));
                break;
        }
    }

    /**
     * A fresh adapter and layout manager are created on every bind that has projects. An empty or
     * null list hides the section. Row taps forward the project id, and selection events are
     * ignored.
     */
    private void bindProjectList(List<TenderDetailsNewResult.DataBean.ProjectBeanX> projectData) {
        if (projectData == null || projectData.size() == 0) {
            projectIntroBinding.contentLayout.setVisibility(View.GONE);
        } else {
            projectIntroBinding.contentLayout.setVisibility(View.VISIBLE);
            ProjectIntrodutionItemAdapter projectAdapter = new ProjectIntrodutionItemAdapter(context);
            projectAdapter.setLayoutResId(R.layout.item_project_introduction);
            projectAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<TenderDetailsNewResult.DataBean.ProjectBeanX>() {
                @Override
                public void onItemClick(TenderDetailsNewResult.DataBean.ProjectBeanX item) {
                    if (listener != null) {
                        listener.onProjectClick(item.getId());
                    }
                }

                @Override
                public void onItemSelected(TenderDetailsNewResult.DataBean.ProjectBeanX item, boolean selected) {

                }
            });
            LinearLayoutManager linearManager = new LinearLayoutManager(context);
            projectIntroBinding.recyclerView.setLayoutManager(linearManager);
            projectIntroBinding.recyclerView.setAdapter(projectAdapter);
            // Items are supplied after the adapter is attached, so the list fills on its next
            // layout pass.
            projectAdapter.setItems(projectData);
        }
    }

    /**
     * The notice preview is cut to 15000 characters, every whitespace character is removed (so
     * "Hello world" becomes "Helloworld"), complete tags are stripped, and then the text is
     * formatted. Anything from the first remaining "<" onward is dropped, for example a tag cut
     * open by the length limit, such as "text<spa". Five spaces indent the result.
     */
    private void bindContentSection(String content, String changeText, String tenderId) {
        // The notice-detail tap is wired before the emptiness check, so it works even when the
        // preview section is hidden.
        noticeBinding.thirdLayout.setOnClickListener(v -> openAnnouncementDetail(tenderId, v));
        if (TextUtils.isEmpty(content)) {
            noticeBinding.secondLayout.setVisibility(View.GONE);
        } else {
            String displayContent = content.length() > 15000 ? content.substring(0, 15000) : content;
            String plainText = TextFormatUtils.format(displayContent
                    .replaceAll("\\s*|\t|\r|\n", "")
                    .replaceAll("<[^>]*>", ""));
            String previewText = plainText.contains("<")
                    ? plainText.substring(0, plainText.indexOf("<"))
                    : plainText;
            noticeBinding.secondText.setText("     " + previewText);
        }
        // The change-notice section is hidden when there is no text. Otherwise its text is set and
        // fourthLayout opens the change list for the same tender id.
        if (TextUtils.isEmpty(changeText)) {
            noticeBinding.firstLayout.setVisibility(View.GONE);
        } else {
            noticeBinding.firstText.setText(TextFormatUtils.format(changeText));
            noticeBinding.fourthLayout.setOnClickListener(v -> openChangeAnnouncementList(tenderId, v));
        }
    }

    /**
     * Both headers start as "更多包件" in the default colour, and the loop at the end may then mark
     * them pending. For each of the seniority and tender blocks, one package switches its header
     * to "更多详情" and shows the tender name. Several packages show the first package's code, and the
     * first package's content follows in brackets.
     */
    private void bindMoreSection(TenderDetailsNewResult.DataBean.SeniorityBean seniority,
                                   TenderDetailsNewResult.DataBean.TenderBean tender,
                                   TenderDetailsNewResult.DataBean.ClarifyBean clarify,
                                   TenderDetailsNewResult.DataBean.QuestionBean question,
                                   TenderDetailsNewResult.DataBean.TenderDataBean tenderData) {
        // more section
        fileBinding.textView2.setText("更多包件");
        fileBinding.textView1.setText("更多包件");
        fileBinding.textView2.setTextColor(TimeUtils.getColor(context, R.color.more_package_text));
        fileBinding.textView1.setTextColor(TimeUtils.getColor(context, R.color.more_package_text));
        if (seniority != null && seniority.getPackageX() != null && seniority.getPackageX().size() > 0) {
            String contentStr;
            if (seniority.getPackageX().size() == 1) {
                fileBinding.textView1.setText("更多详情");
                fileBinding.textView3.setText("招标");
                contentStr = tenderData.getTender_name();
            } else {
                contentStr = seniority.getPackageX().get(0).getCodeX();
            }
            String contentSuffix = "(" + seniority.getPackageX().get(0).getContent() + ")";
            String displayText = TextFormatUtils.format(contentStr + contentSuffix);
            SpannableString ss1 = new SpannableString(displayText);
            // The colour span covers the last contentSuffix.length() characters of the formatted text. It
            // lines up with the bracketed "(content)" suffix only while TextFormatUtils.format
            // leaves that suffix's length unchanged.
            ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.supply_unselect_tab_color)), ss1.length() - contentSuffix.length(), ss1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            fileBinding.textView4.setText(ss1);
            // Without an attachment URL, the attachment row is hidden. Otherwise it shows the
            // formatted attachment name.
            if (TextUtils.isEmpty(seniority.getPackageX().get(0).getAttachUrl())) {
                fileBinding.linearLayout2.setVisibility(View.GONE);
            } else {
                fileBinding.textView9.setText(TextFormatUtils.format(seniority.getPackageX().get(0).getAttachName()));
            }
            fileBinding.linearLayout8.setOnClickListener(v -> onFirstTenderClick(tenderData, v));
        } else {
            // With no seniority packages, the whole block and its companion text view are hidden,
            // and no click listener is attached.
            fileBinding.linearLayout4.setVisibility(View.GONE);
            fileBinding.textView11.setVisibility(View.GONE);
        }

        if (tender != null && tender.getPackageX() != null && tender.getPackageX().size() > 0) {
            String contentStr;
            if (tender.getPackageX().size() == 1) {
                fileBinding.textView2.setText("更多详情");
                fileBinding.textView7.setText("招标");
                contentStr = tenderData.getTender_name();
            } else {
                contentStr = tender.getPackageX().get(0).getCodeX();
            }
            String contentSuffix = "(" + tender.getPackageX().get(0).getContent() + ")";
            String displayText = TextFormatUtils.format(contentStr + contentSuffix);
            SpannableString ss1 = new SpannableString(displayText);
            // Uses the same tail-colouring rule as the seniority block above, here for the
            // bracketed tender content.
            ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.supply_unselect_tab_color)), ss1.length() - contentSuffix.length(), ss1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            fileBinding.textView5.setText(ss1);

            if (TextUtils.isEmpty(tender.getPackageX().get(0).getAttachUrl())) {
                fileBinding.linearLayout3.setVisibility(View.GONE);
            } else {
                fileBinding.textView10.setText(TextFormatUtils.format(tender.getPackageX().get(0).getAttachName()));
            }
            fileBinding.linearLayout9.setOnClickListener(v -> onSecondTenderClick(tenderData, v));
        } else {
            fileBinding.linearLayout5.setVisibility(View.GONE);
            fileBinding.textView12.setVisibility(View.GONE);
        }
        // The clarify/question row shows when either count is present and not "0". For example,
        // question "0" and clarify "3" shows it.
        if (question == null || TextUtils.isEmpty(question.getData()) || "0".equals(question.getData())) {
            if (clarify == null || TextUtils.isEmpty(clarify.getData()) || "0".equals(clarify.getData())) {
                fileBinding.linearLayout6.setVisibility(View.GONE);
            } else {
                fileBinding.linearLayout6.setVisibility(View.VISIBLE);
            }
        } else {
            fileBinding.linearLayout6.setVisibility(View.VISIBLE);
        }
        // A clarify bean with empty data reads as zero items, and a null bean leaves the text
        // unchanged.
        if (clarify != null) {
            if (TextUtils.isEmpty(clarify.getData())) {
                fileBinding.textView8.setText("共0条，查看详情");
            } else {
                fileBinding.textView8.setText("共" + clarify.getData() + "条，查看详情");
            }
        }
        // Hiding the row skips the count text entirely, but textView13's click listener is still
        // attached below.
        if (isHideMoreCount){
            fileBinding.linearLayout7.setVisibility(View.GONE);
        } else {
            if (question != null) {
                if (TextUtils.isEmpty(question.getData())) {
                    fileBinding.textView13.setText("共0条，查看详情");
                } else {
                    fileBinding.textView13.setText("共" + question.getData() + "条，查看详情");
                }
            }
        }

        // These two listeners are set on every bind regardless of which blocks are visible.
        fileBinding.linearLayout1.setOnClickListener(v -> onTenderIdSelected(tenderData, v));
        fileBinding.textView13.setOnClickListener(v -> onTenderIdDetail(tenderData, v));

        // Each package can only move the headers toward a "待…" label; none resets them. Across
        // packages the last matching one in the list wins for each header. textView2, the tender
        // header, follows apply_status "12" and "11". textView1, the seniority header, follows "5"
        // and "4". A null getPackageArr() leaves the headers as set above.
        if (tenderData.getPackageArr() == null) {
            return;
        }
        for (TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean pArr : tenderData.getPackageArr()) {
            if ("12".equals(pArr.getApply_status())) {
                // The single-package check chooses the "更多详情" prefix so that the pending label
                // matches the header text set for one package above.
                if (tender != null && tender.getPackageX() != null && tender.getPackageX().size() == 1) {
                    fileBinding.textView2.setText("更多详情-待下载招标文件");
                } else {
                    fileBinding.textView2.setText("更多包件-待下载招标文件");
                }
                fileBinding.textView2.setTextColor(TimeUtils.getColor(context, R.color.pending_file_text));
            }
            if ("5".equals(pArr.getApply_status())) {
                if (seniority != null && seniority.getPackageX() != null && seniority.getPackageX().size() == 1) {
                    fileBinding.textView1.setText("更多详情-待下载资审文件");
                } else {
                    fileBinding.textView1.setText("更多包件-待下载资审文件");
                }
                fileBinding.textView1.setTextColor(TimeUtils.getColor(context, R.color.pending_file_text));
            }

            if ("11".equals(pArr.getApply_status())) {
                if (tender != null && tender.getPackageX() != null && tender.getPackageX().size() == 1) {
                    fileBinding.textView2.setText("更多详情-待上传标书付款凭证");
                } else {
                    fileBinding.textView2.setText("更多包件-待上传标书付款凭证");
                }
                fileBinding.textView2.setTextColor(TimeUtils.getColor(context, R.color.pending_file_text));
            }

            if ("4".equals(pArr.getApply_status())) {
                if (seniority != null && seniority.getPackageX() != null && seniority.getPackageX().size() == 1) {
                    fileBinding.textView1.setText("更多详情-待上传资审付款凭证");
                } else {
                    fileBinding.textView1.setText("更多包件-待上传资审付款凭证");
                }
                fileBinding.textView1.setTextColor(TimeUtils.getColor(context, R.color.pending_file_text));
            }
        }
    }

    /**
     * A parsed tender_status above 5 for any tpl other than "buyer" gets the read-only InfoItem.
     * All other cases get the actionable TenderStatusItem, which also sets actionView.
     */
    private void bindStatusBanner(TenderDetailsNewData tenderDetailNewData) {
        ExpandableItem dynamicView;
        if (NumberUtils.parseInt(tenderDetailNewData.getDataBean().getTenderData().getTender_status()) > 5 && !"buyer".equals(tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getTpl())) {
            // The countdown is blank when countDown is null, or when both hour and min are empty
            // or "0", even if year, month or day are set. For example, day "2" with hour "0" and
            // min "0" shows no countdown.
            if (tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getCountDown() == null || ((TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getHour()) || "0".equals(tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getHour())) && (TextUtils.isEmpty(tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getMin()) || "0".equals(tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getMin())))) {
                dynamicView = createStatusView(tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getTenderStatus(), "");
            } else {
                dynamicView = createStatusView(tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getTenderStatus(), TimeUtils.formatDuration(tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getYear(), tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getMonth(), tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getDay(), tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getHour(), tenderDetailNewData.getDataBean().getTenderData().getTenderStatusArr().getCountDown().getMin()));
            }
        } else {
            dynamicView = createOfferView(tenderDetailNewData);
        }
        if (dynamicView == null) {
            binding.frameLayout.setVisibility(View.GONE);
        } else {
            // Earlier banner views are removed before the new one is added, so rebinding replaces
            // the banner instead of stacking a second one.
            View dynamicRootView = dynamicView.getView(context, false, null, null);
            binding.frameLayout.removeAllViews();
            binding.frameLayout.addView(dynamicRootView);
            binding.frameLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupRecyclerViews() {
        // Nested scrolling is turned off so the winner list does not scroll on its own inside the
        // page.
        clinchBinding.secondList.setHasFixedSize(true);
        clinchBinding.secondList.setNestedScrollingEnabled(false);

        // The category list shows one row per result package and is used when there are several
        // packages.
        categoryAdapter = new CompanyCategoryAdapter(context, true);
        LinearLayoutManager categoryManager = new LinearLayoutManager(context);
        clinchBinding.tobtnClinchFirstList.setLayoutManager(categoryManager);
        clinchBinding.tobtnClinchFirstList.setAdapter(categoryAdapter);

        // The detail list shows the winning sellers and is used when there is exactly one package.
        companyDetailAdapter = new ConpanyDetailAdapter(context);
        companyDetailAdapter.setLayoutResId(R.layout.item_company_detail);
        LinearLayoutManager detailManager = new LinearLayoutManager(context);
        clinchBinding.secondList.setLayoutManager(detailManager);
        clinchBinding.secondList.setAdapter(companyDetailAdapter);
    }

    private void init() {
        setupRecyclerViews();
    }

    private void onCompanyClick(TenderDetailsNewData tenderDetailNewData, View v) {
        // The fast-click check comes before the null check, so a rapid repeat tap is dropped even
        // when a listener is set.
        if (ClickUtils.isFastClick()) return;
        if (listener != null) {
            listener.onCompanyInfo(tenderDetailNewData.getDataBean().getTenderData().getCompany_id());
        }
    }

    /**
     * May be called again with new data. Each call re-attaches the click listeners and rewrites
     * the shared state used by the handlers.
     */
    public void bind(TenderDetailsNewData data) {
        bindTenderData(data);
    }

    public void setListener(TenderDetailListener lsn) {
        listener = lsn;
    }

    /**
     * Hides the whole block when there are no result packages. With one package, it shows either
     * the "流标说明" remark header or the seller list, depending on whether any package has
     * notice_type "1". With several packages, it copies project names onto the packages before
     * filling the category list.
     */
    public void bindWinBid(WinBidDetailData wbData) {
        if (wbData.getDataBean().getBid_result_package() != null && wbData.getDataBean().getBid_result_package().size() > 0) {
            clinchBinding.container.setVisibility(View.VISIBLE);
            boolean noticeFlag = false;
            for (WinBidDetailResult.DataBean.BidResultPackageBean bidResultPack : wbData.getDataBean().getBid_result_package()) {
                if ("1".equals(bidResultPack.getNotice_type())) {
                    noticeFlag = true;
                }
            }
            if (wbData.getDataBean().getBid_result_package().size() == 1) {
                clinchBinding.tobtnClinchFirstList.setVisibility(View.GONE);
                if (!noticeFlag) {
                    clinchBinding.secondList.setVisibility(View.GONE);
                    clinchBinding.header.setVisibility(View.VISIBLE);
                    clinchBinding.title.setText("流标说明: " + wbData.getDataBean().getBid_result_package().get(0).getRemark());
                } else {
                    clinchBinding.secondList.setVisibility(View.VISIBLE);
                    if (wbData.getDataBean().getBid_result_package().get(0).getWin_bid_seller() != null && wbData.getDataBean().getBid_result_package().get(0).getWin_bid_seller().size() > 0) {
                        // Sellers are passed only when the list is non-empty. Otherwise the list
                        // is shown with whatever the adapter already holds.
                        companyDetailAdapter.setSellers(wbData.getDataBean().getBid_result_package().get(0).getWin_bid_seller(), wbData.getDataBean().getShow_quote());
                    }
                }
            } else {
                clinchBinding.secondList.setVisibility(View.GONE);
                clinchBinding.tobtnClinchFirstList.setVisibility(View.VISIBLE);
                // Each package takes the name of a project with the same package_id, and the last
                // match wins. For example, package "p2" and project {package_id "p2", name "Lot
                // B"} set that package's name to "Lot B".
                for (int i = 0; i < wbData.getDataBean().getBid_result_package().size(); i++) {
                    for (int j = 0; j < wbData.getDataBean().getProject().size(); j++) {
                        if (wbData.getDataBean().getBid_result_package().get(i).getPackage_id().equals(wbData.getDataBean().getProject().get(j).getPackage_id())) {
                            wbData.getDataBean().getBid_result_package().get(i).setName(wbData.getDataBean().getProject().get(j).getName());
                        }
                    }
                }
                // The packages list is passed in only after the names have been filled, so the
                // adapter receives packages that already carry project names.
                categoryAdapter.setPackages(wbData.getDataBean().getBid_result_package(), wbData.getDataBean().getShow_quote());
            }
        } else {
            clinchBinding.container.setVisibility(View.GONE);
        }
    }
}
