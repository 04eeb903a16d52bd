/*
 * Binds fee records into rows showing the title, payment status, purchase content, amount,
 * remarks, hints, rejection reason, certificate button and a nested file list. The amount label
 * depends on flowType: "1" is the prequalification file fee, "2" the tender document fee, and any
 * other value the deposit. Clicks on the upload-certificate button, the detail button and any
 * nested file go to one OnTenderDocumentListener, as onPay, onDetail and onPackageSelected.
 * flowType and tenderName are fixed at construction and apply to every row.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.ztbiao.FeeInformationResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

public class TenderDocumentAdapter extends CommonRecyclerAdapter<FeeInformationResult.DataBeanX.DataBean.ListBean> {
    /**
     * Only "1" and "2" get their own amount label. Every other value uses the deposit label, but
     * only "3" also hides the file list.
     */
    private String flowType;

    /**
     * Used as the row title whenever an item has no package code.
     */
    private String tenderName;

    public TenderDocumentAdapter(Context context, String flowType, String tenderName) {
        super(context);
        this.flowType = flowType;
        this.tenderName = tenderName;
    }


    /**
     * 支付点击事件
     */
    private void onPayClick(FeeInformationResult.DataBeanX.DataBean.ListBean item, View itemView) {
        // isAdd is true only when the item has no pay status title yet. Once any title exists,
        // false is sent.
        if (listener != null) {
            if (!TextUtils.isEmpty(item.getPayStatusTitle())) {
                listener.onPay(item, false);
            } else {
                listener.onPay(item, true);
            }
        }
    }

    /**
     * 资审文件查看详情
     */
    private void onDetailClick(FeeInformationResult.DataBeanX.DataBean.ListBean item, View itemView) {
        // With no listener registered, the detail click does nothing.
        if (listener != null)
            listener.onDetail(item);
    }


    @Override
    public void setItems(List<FeeInformationResult.DataBeanX.DataBean.ListBean> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, FeeInformationResult.DataBeanX.DataBean.ListBean item) {
        TextView tvPackageName = (TextView) holder.getView(R.id.txt_ownerCompanyName);
        tvPackageName.getPaint().setFakeBoldText(true);
        // An empty package code marks a whole-tender row, labeled with tenderName. Otherwise the
        // row is a package labeled with its code.
        if (TextUtils.isEmpty(item.getPackageCode())) {
            holder.setText(R.id.txt_biaoduan, "招标");
            tvPackageName.setText(TextFormatUtils.formatText(tenderName));
        } else {
            holder.setText(R.id.txt_biaoduan, "包件");
            tvPackageName.setText(TextFormatUtils.formatText(item.getPackageCode()));
        }

        TextView tvPayStatus = (TextView) holder.getView(R.id.txt_pay_status);
        // The first bind of a view stores its original text colors under a tag keyed by the view
        // id. Later binds of the recycled view can then restore that color after a row turned it
        // gold.
        if (tvPayStatus.getTag(R.id.txt_pay_status) == null) {
            tvPayStatus.setTag(R.id.txt_pay_status, tvPayStatus.getTextColors());
        }
        if (!TextUtils.isEmpty(item.getPayStatusTitle())) {
            // Only the confirmed title gets the gold color. Other titles get the view's original
            // color back.
            if ("已确认".equals(item.getPayStatusTitle())) {
                holder.setTextColor(R.id.txt_pay_status, TimeUtils.getColor(context, R.color.gold_e4b361));
            } else {
                tvPayStatus.setTextColor((ColorStateList) tvPayStatus.getTag(R.id.txt_pay_status));
            }
            holder.setText(R.id.txt_pay_status, item.getPayStatusTitle());
        } else {
            holder.setText(R.id.txt_pay_status, "");
        }

        // When the content is empty, the edt_purchase_content view is shown next to the bare
        // label. When content exists, that view is hidden and the text follows the label.
        if (TextUtils.isEmpty(item.getContent())) {
            holder.setVisible(R.id.edt_purchase_content, true);
            holder.setText(R.id.txt_purchase_content, "采购内容：");
        } else {
            holder.setText(R.id.txt_purchase_content, "采购内容：" + item.getContent());
            holder.setVisible(R.id.edt_purchase_content, false);
        }

        if ("1".equals(flowType)) {
            //预审文件费
            holder.setText(R.id.txt_pay_msg, "预审文件费：" + item.getMoney() + "元");
        } else if ("2".equals(flowType)) {
            //标书文件费
            holder.setText(R.id.txt_pay_msg, "标书文件费：" + item.getMoney() + "元");
        } else {
            holder.setText(R.id.txt_pay_msg, "保证金：" + item.getMoney() + "元");
        }

        if (TextUtils.isEmpty(item.getRemarks())) {
            holder.setText(R.id.txt_company_remark, "备注：暂无说明");
        } else {
            holder.setText(R.id.txt_company_remark, "备注：" + item.getRemarks());
        }


        // Apply statuses "5" and "12" show a pending-download hint. All others hide it, which also
        // clears a hint left on a recycled row.
        if ("5".equals(item.getApplyStatus())) {
            holder.setVisible(R.id.txt_due_payment, true);
            holder.setText(R.id.txt_due_payment, "(待下载资审文件)");
        } else if ("12".equals(item.getApplyStatus())) {
            holder.setVisible(R.id.txt_due_payment, true);
            holder.setText(R.id.txt_due_payment, "(待下载招标文件)");
        } else {
            holder.setVisible(R.id.txt_due_payment, false);
        }

        // The rejection block needs both a non-empty back reason and a negative parsed pay status.
        // For example, reason "X" with pay status "-1" shows "凭证未通过：X", and only the prefix is
        // colored red.
        if (!TextUtils.isEmpty(item.getBackReason()) && NumberUtils.parseInt(item.getPayStatus()) < 0) {
            holder.setVisible(R.id.layout_reject_certificate, true);
            String tip = "凭证未通过：" + item.getBackReason();
            SpannableString spannableText = new SpannableString(tip);
            spannableText.setSpan(
                    new ForegroundColorSpan(TimeUtils.getColor(context, R.color.red_f85454)),
                    0,
                    "凭证未通过：".length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            TextView txtRejectCertificate = (TextView) holder.getView(R.id.txt_reject_certificate);
            txtRejectCertificate.setText(spannableText);
        } else {
            holder.setVisible(R.id.layout_reject_certificate, false);
        }

        // The amount is compared as text, so only an empty string or exactly "0" counts as no
        // charge. A confirmed title also hides the button.
        if (TextUtils.isEmpty(item.getMoney()) || "0".equals(item.getMoney()) || "已确认".equals(item.getPayStatusTitle())) {
            holder.setVisible(R.id.txt_add_certificate, false);
        } else {
            holder.setVisible(R.id.txt_add_certificate, true);
        }

        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.file_list);
        if ("3".equals(flowType)) {
            //保证金的流程下不显示文件列表
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // A fresh nested adapter is built on every bind. Any file click reports the parent
            // item and its package id, not the clicked file.
            FeeInformationDownFileItemAdapter adapter = new FeeInformationDownFileItemAdapter(context);
            adapter.setLayoutResId(R.layout.file_layout);
            adapter.setItemClickListener(new ItemClickListener<FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean>() {
                @Override
                public void onItemClick(FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean itemInfo) {
                    //文件下载
                    if (listener != null) {
                        listener.onPackageSelected(item, item.getPackageId());
                    }
                }

                @Override
                public void onItemSelected(FeeInformationResult.DataBeanX.DataBean.ListBean.FileBean itemInfo, boolean isChecked) {
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            // The list made visible above is hidden again when the item has no files or a null
            // file list.
            if (item.getFile() != null && item.getFile().size() != 0) {
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setItems(item.getFile());
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }
        // Click handlers are set again on each bind so they capture this row's item rather than
        // one from an earlier bind of the recycled view.
        holder.setViewClickListener(R.id.txt_upload_certificate, v -> onPayClick(item, v));
        holder.setViewClickListener(R.id.txt_detail, v -> onDetailClick(item, v));
    }

    /**
     * Each handler checks this for null, so without a listener every click is ignored.
     */
    private OnTenderDocumentListener listener;

    public void setOnTenderDocumentAdapterListener(OnTenderDocumentListener listener) {
        this.listener = listener;
    }

    public interface OnTenderDocumentListener {
        void onPay(FeeInformationResult.DataBeanX.DataBean.ListBean bean, boolean isAdd);

        void onPackageSelected(FeeInformationResult.DataBeanX.DataBean.ListBean bean, String packageId);

        void onDetail(FeeInformationResult.DataBeanX.DataBean.ListBean bean);
    }
}
