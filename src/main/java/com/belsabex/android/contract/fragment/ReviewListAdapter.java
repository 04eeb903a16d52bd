/*
 * Binds review-list rows and offers a confirm action for rows whose payment voucher awaits
 * checking. The type given at construction, "1", "2" or "3", selects the fee the row describes:
 * review document fee, tender document fee or deposit. That choice sets both the pay label and the
 * confirm button text. bindItem numbers the row, adds an icon to the name when is_my_supplier is
 * "1", formats the apply time and contact, and chooses between status and check-status text. Taps
 * on the confirm button go to onItemClicked.
 */
package com.belsabex.android.contract.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.zalbelia.retrofit_http_library.models.contract.ExamineListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;
import java.util.Objects;

public class ReviewListAdapter extends
        CommonRecyclerAdapter<ExamineListResult.DataBean> {
    /**
     * Must be non-null, because bindItem switches on it and a switch on a null String throws
     * NullPointerException.
     */
    private final String type;

    public ReviewListAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }


    /**
     * Wired to the confirm button rather than the row. It forwards only when a listener is set and
     * ClickUtils.isFastClick() does not flag the click.
     */
    private void onItemClicked(ExamineListResult.DataBean item, View view) {
        if (itemClickListener != null && !ClickUtils.isFastClick())
            itemClickListener.onItemClick(item);
    }


    @Override
    public void setItems(List<ExamineListResult.DataBean> items) {
        super.setItems(items);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final ExamineListResult.DataBean item) {
        // Rows are numbered from 1, so position 0 shows "1".
        holder.setText(R.id.order_index, position + 1 + "");

        TextView tvSupplierName = (TextView) holder.getView(R.id.txt_supplier_name);
        // A space and two characters are appended, and an ImageSpan over the last two draws the wp
        // drawable in their place. For a name of length 3, the content has length 6 and the span
        // covers 4 to 6. setBounds gives the drawable its intrinsic size, since ImageSpan draws
        // within those bounds. requireNonNull throws if the resource cannot be loaded.
        if ("1".equals(item.getIs_my_supplier())) {
            String content = item.getName() + " 12";
            SpannableString spannableString = new SpannableString(content);
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.wp, null);
            Objects.requireNonNull(drawable).setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            spannableString.setSpan(imageSpan, content.length() - 2, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvSupplierName.setText(spannableString);
        } else {
            tvSupplierName.setText(item.getName());
        }
        // apply_time is parsed as a long timestamp before formatting.
        holder.setText(R.id.txt_review_time, "报名时间："+ TimeUtils.formatTimestamp(NumberUtils.parseLong(item.getApply_time())));
        holder.setText(R.id.txt_contact, "联系方式："+ item.getReal_name() + "   " + item.getUser_mobile());
        holder.setText(R.id.txt_status, item.getStatus_title());

        // Each fee type sets its own label. In all three, an empty seniority_price shows the
        // status title, while a non-empty one hides it and shows the check-status title. Any other
        // type leaves the label and both views untouched.
        switch (type) {
            case "1":
                holder.setText(R.id.txt_pay_label, "资审文件费：");
                if (TextUtils.isEmpty(item.getSeniority_price())) {
                    holder.setVisible(R.id.txt_status, true);
                    holder.setVisible(R.id.txt_account_type, false);
                } else {
                    holder.setVisible(R.id.txt_status, false);
                    holder.setVisible(R.id.txt_account_type, true);
                    holder.setText(R.id.txt_account_type, item.getCheck_status_title());
                }
                break;
            case "2":
                holder.setText(R.id.txt_pay_label, "标书费：");
                if (TextUtils.isEmpty(item.getSeniority_price())) {
                    holder.setVisible(R.id.txt_status, true);
                    holder.setVisible(R.id.txt_account_type, false);
                } else {
                    holder.setVisible(R.id.txt_status, false);
                    holder.setVisible(R.id.txt_account_type, true);
                    holder.setText(R.id.txt_account_type, item.getCheck_status_title());
                }
                break;
            case "3":
                holder.setText(R.id.txt_pay_label, "保证金：");
                if (TextUtils.isEmpty(item.getSeniority_price())) {
                    holder.setVisible(R.id.txt_status, true);
                    holder.setVisible(R.id.txt_account_type, false);
                } else {
                    holder.setVisible(R.id.txt_status, false);
                    holder.setVisible(R.id.txt_account_type, true);
                    holder.setText(R.id.txt_account_type, item.getCheck_status_title());
                }
                break;
            default:
                break;
        }

        Button confirmBtn=(Button) holder.getView(R.id.confirm_btn);
        // Hidden when check_status is "2" or vouchers_path is empty. Otherwise it is shown, and
        // enabled only for check_status "1", so other values show it disabled.
        if ("2".equals(item.getCheck_status()) || TextUtils.isEmpty(item.getVouchers_path())) {
            confirmBtn.setVisibility(View.GONE);
        } else {
            confirmBtn.setVisibility(View.VISIBLE);
            confirmBtn.setEnabled("1".equals(item.getCheck_status()));
            switch (type) {
                case "1":
                    holder.setText(R.id.confirm_btn, "确认资审文件费");
                    break;
                case "2":
                    holder.setText(R.id.confirm_btn, "确认标书费");
                    break;
                case "3":
                    holder.setText(R.id.confirm_btn, "确认保证金");
                    break;
            }
        }
        // Set for every row, even when the button is hidden; a hidden button gets no taps.
        holder.setViewClickListener(R.id.confirm_btn, v -> onItemClicked(item, v));
    }
}
