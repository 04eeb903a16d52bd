/*
 * Binds one application record per row and sends row and button taps back to the activity through
 * ApplyRecordListener. bindItem sets the texts, then hides the initiate, hint and resubmit views
 * and shows them again according to the status, so a recycled row never keeps another record's
 * buttons. A tap is ignored when no listener is set or when ClickUtils.isFastClick() reports true.
 */
package com.belsabex.android.friend.apply_record;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.friend.ApplyListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;

public class ApplyRecordAdapter extends CommonRecyclerAdapter<ApplyListForAppResult.DataBean.DataBean1> {

    private ApplyRecordListener listener;

    /**
     * Callbacks carry record fields as strings; onStatusActionClicked passes buyer id, real name,
     * mobile, is_expire and record id in that order.
     */
    public interface ApplyRecordListener {

        void onDetailClicked(String id);
        void onRecordClicked(String id);
        void onOperationClicked(String id);
        void onStatusActionClicked(String buyerId, String realName, String user_mobile, String is_expire, String id);

    }

    public ApplyRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Status "1" shows initiate and hint with the update time, "2" only the update time, "3"
     * resubmit with the refusal time, "4" resubmit only when is_expire is "1", and "5" resubmit.
     * Any other status keeps the three action views hidden and leaves update_text_view and
     * purchase_image_view as they were last set.
     */
    @Override
    protected void bindItem(CommonViewHolder viewHolder, int position,
                            ApplyListForAppResult.DataBean.DataBean1 item) {
        viewHolder.setText(R.id.company_name_text_view, item.getCompany_name());
        viewHolder.setText(R.id.category_text_view, item.getYoushang_type_title());
        // join_way "1" reads as an invitation and any other value as an application; the purchase
        // line below uses the same rule.
        viewHolder.setText(R.id.request_text_view, "1".equals(item.getJoin_way()) ? "邀请加入" : "申请加入");
        viewHolder.setVisible(R.id.urgent_text_view, "1".equals(item.getIs_expire()));
        viewHolder.setText(R.id.purchase_text_view, item.getCreate_time() + ("1".equals(item.getJoin_way()) ? " 邀请" : " 申请"));
        viewHolder.setText(R.id.status_text_view, item.getStatus_name());
        // The reason line shows only for status "3" or "5". Its text is cleared when the matching
        // reason is empty.
        viewHolder.setVisible(R.id.better_text_view, "3".equals(item.getStatus()) || "5".equals(item.getStatus()));
        if ("3".equals(item.getStatus()) && !TextUtils.isEmpty(item.getRefuse_reason())) {
            viewHolder.setText(R.id.better_text_view, "拒绝原因: " + item.getRefuse_reason());
        } else if ("5".equals(item.getStatus()) && !TextUtils.isEmpty(item.getBack_reason())) {
            viewHolder.setText(R.id.better_text_view, "不通过原因: " + item.getBack_reason());
        } else {
            viewHolder.setText(R.id.better_text_view, "");
        }
        // Reset before the switch because rows are recycled.
        viewHolder.setVisible(R.id.initiate_text_view, false);
        viewHolder.setVisible(R.id.hint_text_view, false);
        viewHolder.setVisible(R.id.resubmit_text_view, false);
        switch (item.getStatus()) {
            case "1":
                viewHolder.setVisible(R.id.initiate_text_view, true);
                viewHolder.setVisible(R.id.hint_text_view, true);
                viewHolder.setImageResource(R.id.purchase_image_view, R.drawable.ic_purchase_organize_express);
                viewHolder.setText(R.id.update_text_view, "更新时间: " + item.getUpdate_time());
                break;
            case "2":
                viewHolder.setImageResource(R.id.purchase_image_view, R.drawable.ic_purchase_organize_examine);
                viewHolder.setText(R.id.update_text_view, "更新时间: " + item.getUpdate_time());
                break;
            case "3":
                viewHolder.setVisible(R.id.resubmit_text_view, true);
                viewHolder.setImageResource(R.id.purchase_image_view, R.drawable.ic_purchase_organize_refuse);
                viewHolder.setText(R.id.update_text_view, "拒绝时间: " + item.getUpdate_time());
                break;
            case "4":
                // An approved record offers resubmit only when is_expire is "1".
                viewHolder.setVisible(R.id.resubmit_text_view, "1".equals(item.getIs_expire()));
                viewHolder.setImageResource(R.id.purchase_image_view, R.drawable.ic_purchase_organize_approval);
                viewHolder.setText(R.id.update_text_view, "最后审核时间: " + item.getUpdate_time());
                break;
            case "5":
                viewHolder.setVisible(R.id.resubmit_text_view, true);
                viewHolder.setImageResource(R.id.purchase_image_view, R.drawable.ic_purchase_organize_refuse);
                viewHolder.setText(R.id.update_text_view, "最后审核时间: " + item.getUpdate_time());
                break;
            default:
                break;
        }
        viewHolder.setItemClickListener((v) -> onItemClicked(item, v));
        viewHolder.setViewClickListener(R.id.resubmit_text_view, (v) -> onResubmitClicked(item, v));
        viewHolder.setViewClickListener(R.id.hint_text_view, (v) -> onReviewDetailClicked(item, v));
        viewHolder.setViewClickListener(R.id.initiate_text_view, (v) -> onInitiateClicked(item, v));

    }

    /**
     * Status "1" goes to onOperationClicked, the same callback the initiate view uses; every other
     * status opens the record detail.
     */
    private void onItemClicked(ApplyListForAppResult.DataBean.DataBean1 item, View view) {
        if (!"1".equals(item.getStatus())) {
            if (listener != null && !ClickUtils.isFastClick()) {
                listener.onRecordClicked(item.getId());
            }
        } else {
            if (listener != null && !ClickUtils.isFastClick()) {
                listener.onOperationClicked(item.getId());
            }
        }
    }

    /**
     * The activity uses is_expire to decide whether this queries buyer demands or opens the
     * operation screen.
     */
    private void onResubmitClicked(ApplyListForAppResult.DataBean.DataBean1 item, View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onStatusActionClicked(item.getBuyer_id(),
                    item.getReal_name(),
                    item.getUser_mobile(),
                    item.getIs_expire(),
                    item.getId());
        }
    }

    private void onReviewDetailClicked(ApplyListForAppResult.DataBean.DataBean1 item, View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onDetailClicked(item.getId());
        }
    }

    private void onInitiateClicked(ApplyListForAppResult.DataBean.DataBean1 item, View view) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onOperationClicked(item.getId());
        }
    }

    public void setOnApplyRecordAdapterListener(ApplyRecordListener listener) {
        this.listener = listener;
    }

}
