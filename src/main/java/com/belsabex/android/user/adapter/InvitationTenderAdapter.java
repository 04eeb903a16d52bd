/*
 * Drives the invitation-tender list with a hand-written RecyclerView adapter. setData swaps the
 * list and refreshes it. onCreateViewHolder inflates item_invitation_tender_list into a
 * TenderViewHolder that caches its views, and onBindViewHolder styles each row by its status code
 * and fills its text. Three row areas lead to the ActionListener: the follow and favorite areas
 * call it directly, while the detail area opens a non-cancelable dialog whose confirm button calls
 * onPackageConfirm. Every callback is skipped while the listener is null.
 */
package com.belsabex.android.user.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.belsabex.android.data.ztbiao.ApplyListData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TextFormatUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

/**
 * 邀标管理列表
 */
public class InvitationTenderAdapter extends RecyclerView.Adapter<InvitationTenderAdapter.TenderViewHolder> {
    private final Context context;
    /**
     * Null until setData is called; getItemCount treats null as an empty list, so onBindViewHolder
     * is not asked to read it before then.
     */
    private List<ApplyListData> tenders;
    /**
     * Optional; while it is null, taps on the follow and favorite areas do nothing, and the
     * dialog's confirm button only closes the dialog.
     */
    private ActionListener listener;

    public InvitationTenderAdapter(Context context, boolean showButton) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return tenders == null ? 0 : tenders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TenderViewHolder holder, int position) {
        // Status codes are grouped as "1"/"4", "5" to "8", "11" to "14", "15", "18", "19" and all
        // others, each group with its own background drawable and text colour; only "15" and "18"
        // also recolour subStatusText.
        switch (tenders.get(position).getStatus()) {
            case "1":
            case "4":
                TimeUtils.setBackgroundResource(holder.statusText, R.drawable.button_green_primary_background_selector, context.getResources());
                holder.statusText.setTextColor(TimeUtils.getColor(context, R.color.tender_daibao));
                break;
            case "5":
            case "6":
            case "7":
            case "8":
                TimeUtils.setBackgroundResource(holder.statusText, R.drawable.button_tender_both_background_selector, context.getResources());
                holder.statusText.setTextColor(TimeUtils.getColor(context, R.color.tender_blue));
                break;
            case "11":
            case "12":
            case "13":
            case "14":
                TimeUtils.setBackgroundResource(holder.statusText, R.drawable.button_yellow_primary_background_selector, context.getResources());
                holder.statusText.setTextColor(TimeUtils.getColor(context, R.color.tender_yellow));
                break;
            case "15":
                TimeUtils.setBackgroundResource(holder.statusText, R.drawable.button_white_red_background_selector, context.getResources());
                holder.statusText.setTextColor(TimeUtils.getColor(context, R.color.tender_red));
                holder.subStatusText.setTextColor(TimeUtils.getColor(context, R.color.textColorSecondary));
                break;
            case "18":
                TimeUtils.setBackgroundResource(holder.statusText, R.drawable.button_gray_primary_background_selector, context.getResources());
                holder.statusText.setTextColor(TimeUtils.getColor(context, R.color.tender_gray));
                holder.subStatusText.setTextColor(TimeUtils.getColor(context, R.color.textColorSecondary));
                break;
            case "19":
                TimeUtils.setBackgroundResource(holder.statusText, R.drawable.button_blue_primary_background_selector, context.getResources());
                holder.statusText.setTextColor(TimeUtils.getColor(context, R.color.colorPrimaryDark));
                break;
            default:
                TimeUtils.setBackgroundResource(holder.statusText, R.drawable.button_orange_primary_background_selector, context.getResources());
                holder.statusText.setTextColor(TimeUtils.getColor(context, R.color.textColorPrimary));
                break;
        }
        holder.typeText.setText(tenders.get(position).getCollect_type_name());
        holder.titleText.getPaint().setFakeBoldText(true);
        // Only position 0 hides the top divider, so the list does not start with a line above its
        // first row.
        if (position == 0) {
            holder.dividerTop.setVisibility(View.GONE);
        } else {
            holder.dividerTop.setVisibility(View.VISIBLE);
        }
        holder.statusText.setText(tenders.get(position).getStatus_name());
        // With a package code, the title becomes the tender name, "-包件-", then the code; for
        // example, name "X" and code "01" give "X-包件-01". Without a code only the name is used,
        // and both forms pass through TextFormatUtils.formatText.
        if (TextUtils.isEmpty(tenders.get(position).getPackage_code())) {
            holder.titleText.setText(TextFormatUtils.formatText(tenders.get(position).getTender_name()));
        } else {
            holder.titleText.setText(TextFormatUtils.formatText(tenders.get(position).getTender_name() + "-包件-" + tenders.get(position).getPackage_code()));
        }

        holder.timeText.setText(tenders.get(position).getBid_add_time() + "发布");
        holder.buyerText.setText(tenders.get(position).getBuyer_name());
        // Only status "1" shows the action box and its bottom divider.
        if ("1".equals(tenders.get(position).getStatus())) {
            holder.layoutBox.setVisibility(View.VISIBLE);
            holder.dividerBottom.setVisibility(View.VISIBLE);
        } else {
            holder.layoutBox.setVisibility(View.GONE);
            holder.dividerBottom.setVisibility(View.GONE);
        }
        // The area and tag views are always hidden in this list; the class label is shown only
        // when a class name is present.
        holder.areaText.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tenders.get(position).getTender_class_name())) {
            holder.classText.setText(tenders.get(position).getTender_class_name());
            holder.classText.setVisibility(View.VISIBLE);
        } else {
            holder.classText.setVisibility(View.GONE);
        }
        holder.tagText.setVisibility(View.GONE);
        // The listeners capture the bind-time position, and the handlers look the item up in
        // tenders at tap time.
        holder.detailLayout.setOnClickListener(v -> {onDialogClick(position,v);});

        holder.followLayout.setOnClickListener(v -> {onFirstActionClick(position,v);});

        holder.favoriteLayout.setOnClickListener(v -> {onSecondActionClick(position,v);});
    }

    /**
     * Sends the row's tender id through onTenderAction; ignored when no listener is set or when
     * ClickUtils.isFastClick() returns true.
     */
    private void onSecondActionClick(int position, View v) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onTenderAction(tenders.get(position).getTender_id());
        }
    }

    /**
     * Sends the package id, then the tender id, through onPackageAction, with the same listener
     * and fast-click checks.
     */
    private void onFirstActionClick(int position, View v) {
        if (listener != null && !ClickUtils.isFastClick()) {
            listener.onPackageAction(tenders.get(position).getPackage_id(), tenders.get(position).getTender_id());
        }
    }

    /**
     * Opens the confirm dialog unless a fast click is reported; no listener is needed to show it.
     */
    private void onDialogClick(int position, View v) {
        if (!ClickUtils.isFastClick()) {
            showConfirmDialog(context, position);
        }
    }

    @NonNull
    @Override
    public TenderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_invitation_tender_list, parent, false);
        return new TenderViewHolder(view);
    }

    /**
     * Keeps the given list reference and redraws all rows; passing null empties the list.
     */
    public void setData(List<ApplyListData> data) {
        this.tenders = data;
        notifyDataSetChanged();
    }

    public void setOnInvitationTenderAdapterListener(ActionListener listener) {
        this.listener = listener;
    }


    /**
     * Callbacks for the row actions: onTenderAction comes from the favorite area, onPackageAction
     * from the follow area, and onPackageConfirm from the dialog's confirm button.
     */
    public interface ActionListener {
        void onTenderAction(String tenderId);

        void onPackageAction(String packageId, String tenderId);

        void onPackageConfirm(String packageId, String tenderId);
    }

    /**
     * Caches the row views, found once in the constructor, so binding does not repeat
     * findViewById; note that subStatusText is bound to tender_time and timeText to
     * tender_time_sub.
     */
    static class TenderViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;
        TextView subStatusText;
        TextView timeText;
        TextView buyerText;
        TextView titleText;
        LinearLayout detailLayout, followLayout, favoriteLayout;
        LinearLayout layoutBox;
        TextView typeText;
        View dividerTop;
        View dividerBottom;
        TextView areaText;
        TextView classText;
        TextView tagText;

        public TenderViewHolder(View itemView) {
            super(itemView);
            statusText = (TextView) itemView.findViewById(R.id.status_text);
            subStatusText = (TextView) itemView.findViewById(R.id.tender_time);
            titleText = (TextView) itemView.findViewById(R.id.tender_title);
            timeText = (TextView) itemView.findViewById(R.id.tender_time_sub);
            buyerText = (TextView) itemView.findViewById(R.id.tender_platform);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.layout_tender_detail);
            followLayout = (LinearLayout) itemView.findViewById(R.id.layout_tender_follow);
            favoriteLayout = (LinearLayout) itemView.findViewById(R.id.layout_tender_favorite);
            layoutBox = (LinearLayout) itemView.findViewById(R.id.layout);
            typeText = (TextView) itemView.findViewById(R.id.purchase_method);
            dividerTop = itemView.findViewById(R.id.top_divider);
            dividerBottom = itemView.findViewById(R.id.bottom_divider);
            areaText = (TextView) itemView.findViewById(R.id.tender_area);
            classText = (TextView) itemView.findViewById(R.id.tender_type);
            tagText = itemView.findViewById(R.id.tender_collect);
        }
    }

    //************** 展示对话框 ********************
    private void showConfirmDialog(Context context, int position) {
        // Builds a centered dialog from dialog_package_confirm_layout that cannot be dismissed by
        // the back key or by outside taps, so it closes only through its two buttons.
        View dialogView = View.inflate(context, R.layout.dialog_package_confirm_layout, null);
        TextView iKnowText = (TextView) dialogView.findViewById(R.id.layout_know);
        TextView confirmText = (TextView) dialogView.findViewById(R.id.confirm);
        Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The "know" button only dismisses the dialog; confirm reports the row's package and
        // tender ids and then dismisses it.
        iKnowText.setOnClickListener(v -> dismissDialog(dialog, v));
        confirmText.setOnClickListener(v -> onConfirmClick(position, dialog, v));
    }


    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The dialog is closed whether or not a listener is set.
     */
    private void onConfirmClick(int position, Dialog dialog, View v) {
        if (listener != null) {
            listener.onPackageConfirm(tenders.get(position).getPackage_id(), tenders.get(position).getTender_id());
        }
        dialog.dismiss();

    }
}
