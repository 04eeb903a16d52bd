/*
 * Shows a list of bid-result packages as collapsible cards, each with a nested list of winning
 * sellers. setPackages stores the packages and a price type and rebinds every row.
 * onBindViewHolder fills each card from its bean and, when the package has sellers, builds a fresh
 * CompanyCategoryChildAdapter that receives the shared price type. A tap on a card header flips
 * the show-or-hide flag on the bean itself and rebinds every row, so the expanded state lives in
 * the data list rather than in the recycled views. The view holder looks up the card's subviews
 * once, and the bind code reaches them through its static getters.
 */
package com.belsabex.android.homePage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import com.belsabex.android.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidDetailResult;

import java.util.List;

/**
 * Outer list adapter. It holds no list until setPackages is called, and getItemCount reports zero
 * until then, so onBindViewHolder never runs against a null list.
 */
public class CompanyCategoryAdapter extends RecyclerView.Adapter<CompanyCategoryAdapter.CompanyCategoryViewHolder> {

    private final Context context;
    /**
     * When true, every card but the last shows its divider. When false, this adapter never sets
     * the divider's visibility, so the divider keeps whatever state the inflated row already has.
     */
    private final boolean showDivider;
    private List<WinBidDetailResult.DataBean.BidResultPackageBean> packageList;
    /**
     * Given unchanged to each child adapter created during bind. Only setPackages replaces it.
     */
    private String priceType;

    public CompanyCategoryAdapter(Context context, boolean showDivider) {
        this.context = context;
        this.showDivider = showDivider;
    }

    /**
     * Flips the expanded flag stored on the package at position. Because the flag sits on the
     * bean, a recycled holder rebinds to the right state. notifyDataSetChanged rebinds every row,
     * not just this one. The view argument is not used.
     */
    private void toggleExpanded(final int position, View ignoredView) {
        WinBidDetailResult.DataBean.BidResultPackageBean item = packageList.get(position);
        item.setShowOrHide(!item.isShowOrHide());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final CompanyCategoryViewHolder holder, final int position) {
        // A null or empty seller list hides the nested list. Otherwise a new child adapter and
        // layout manager are attached on every bind, so a recycled holder never keeps the previous
        // package's sellers.
        if (packageList.get(position).getWin_bid_seller() == null || packageList.get(position).getWin_bid_seller().size() == 0) {
            CompanyCategoryViewHolder.getChildList(holder).setVisibility(View.GONE);
        } else {
            CompanyCategoryViewHolder.getChildList(holder).setVisibility(View.VISIBLE);
            CompanyCategoryChildAdapter childAdapter = new CompanyCategoryChildAdapter(priceType);
            CompanyCategoryViewHolder.getChildList(holder).setLayoutManager(new LinearLayoutManager(context));
            CompanyCategoryViewHolder.getChildList(holder).setAdapter(childAdapter);
            // The sellers are passed after the adapter is attached. setSellers ignores null, but
            // the check above has already excluded that case.
            childAdapter.setSellers(packageList.get(position).getWin_bid_seller());
        }

        // Notice type "1" hides the discard note. Any other value, including null, shows it: the
        // package remark follows the label "废弃说明：" (discard note).
        if ("1".equals(packageList.get(position).getNotice_type())) {
            CompanyCategoryViewHolder.getDiscardNote(holder).setVisibility(View.GONE);
        } else {
            CompanyCategoryViewHolder.getDiscardNote(holder).setVisibility(View.VISIBLE);
            CompanyCategoryViewHolder.getDiscardNote(holder).setText("废弃说明：" + packageList.get(position).getRemark());
        }

        CompanyCategoryViewHolder.getPackageCode(holder).setText(packageList.get(position).getPackage_code());
        // With empty or null content, the label "采购内容：" (procurement content) is shown with
        // nothing after it and the content hint is made visible. Otherwise the hint is hidden and
        // the content follows the label.
        if (TextUtils.isEmpty(packageList.get(position).getContent())) {
            CompanyCategoryViewHolder.getContentHint(holder).setVisibility(View.VISIBLE);
            CompanyCategoryViewHolder.getContentText(holder).setText("采购内容：");
        } else {
            CompanyCategoryViewHolder.getContentHint(holder).setVisibility(View.GONE);
            CompanyCategoryViewHolder.getContentText(holder).setText("采购内容：" + packageList.get(position).getContent());
        }

        // Same pattern as the content: an empty name leaves the "所属项目：" (project) label bare and
        // shows the name hint; a non-empty name follows the label and hides the hint.
        if (TextUtils.isEmpty(packageList.get(position).getName())) {
            CompanyCategoryViewHolder.getNameValue(holder).setText("所属项目：");
            CompanyCategoryViewHolder.getNameHint(holder).setVisibility(View.VISIBLE);
        } else {
            CompanyCategoryViewHolder.getNameValue(holder).setText("所属项目：" + packageList.get(position).getName());
            CompanyCategoryViewHolder.getNameHint(holder).setVisibility(View.GONE);
        }

        CompanyCategoryViewHolder.getNoticeType(holder).setText("公告类型：" + packageList.get(position).getNotice_type_str());
        // The lambda captures the position at bind time, and toggleExpanded uses it to find the
        // bean to flip.
        CompanyCategoryViewHolder.getHeader(holder).setOnClickListener(v -> toggleExpanded(position, v));

        // Expanded: the detail panel is shown, with the arr_d_dgx arrow and the toggle text "收起"
        // (collapse). Collapsed: the panel is gone, the icon_arrtbx arrow is used, and the toggle
        // text shows the notice type string instead.
        if (packageList.get(position).isShowOrHide()) {
            CompanyCategoryViewHolder.getDetailPanel(holder).setVisibility(View.VISIBLE);
            CompanyCategoryViewHolder.getArrowIcon(holder).setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.arr_d_dgx, null));
            CompanyCategoryViewHolder.getToggleText(holder).setText("收起");
        } else {
            CompanyCategoryViewHolder.getDetailPanel(holder).setVisibility(View.GONE);
            CompanyCategoryViewHolder.getArrowIcon(holder).setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_arrtbx, null));
            CompanyCategoryViewHolder.getToggleText(holder).setText(packageList.get(position).getNotice_type_str());
        }

        // With 3 packages, positions 0 and 1 show the divider and position 2, the last, hides it.
        if (showDivider) {
            if (position == packageList.size() - 1) {
                CompanyCategoryViewHolder.getDivider(holder).setVisibility(View.GONE);
            } else {
                CompanyCategoryViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public CompanyCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_category, parent, false);
        return new CompanyCategoryViewHolder(itemView);
    }

    /**
     * A null list is ignored, so the previous packages and price type stay in place. Otherwise
     * both are replaced and every row is rebound, which also rebuilds each child adapter with the
     * new price type.
     */
    public void setPackages(List<WinBidDetailResult.DataBean.BidResultPackageBean> packages, String priceType) {
        if (packages == null) {
            return;
        }
        this.packageList = packages;
        this.priceType = priceType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero before the first non-null setPackages call.
        return packageList == null ? 0 : packageList.size();
    }

    /**
     * Looks up every card subview once per inflated row. The static getters let the outer adapter
     * read these private fields.
     */
    static class CompanyCategoryViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout header;
        private final ImageView arrowIcon;
        private final RecyclerView childList;
        private final LinearLayout detailPanel;
        private final TextView packageCode;
        private final TextView toggleText;
        private final TextView contentText;
        private final TextView discardNote;
        private final TextView nameValue;
        private final TextView nameHint;
        private final TextView noticeType;
        private final TextView contentHint;
        private final View divider;

        public CompanyCategoryViewHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.category_header);
            arrowIcon = itemView.findViewById(R.id.icon);
            childList = itemView.findViewById(R.id.child_list);
            detailPanel = itemView.findViewById(R.id.detail_panel);
            packageCode = itemView.findViewById(R.id.package_code);
            toggleText = itemView.findViewById(R.id.expand_text);
            contentText = itemView.findViewById(R.id.content_text);
            discardNote = itemView.findViewById(R.id.discard_note);
            nameValue = itemView.findViewById(R.id.category_name_value);
            nameHint = itemView.findViewById(R.id.name_hint);
            noticeType = itemView.findViewById(R.id.notice_type);
            contentHint = itemView.findViewById(R.id.content_hint);
            divider = itemView.findViewById(R.id.item_divider);
        }

        static TextView getNoticeType(CompanyCategoryViewHolder holder) {
            return holder.noticeType;
        }

        static TextView getPackageCode(CompanyCategoryViewHolder holder) {
            return holder.packageCode;
        }

        static RecyclerView getChildList(CompanyCategoryViewHolder holder) {
            return holder.childList;
        }

        static TextView getNameHint(CompanyCategoryViewHolder holder) {
            return holder.nameHint;
        }

        static TextView getContentHint(CompanyCategoryViewHolder holder) {
            return holder.contentHint;
        }

        static View getDivider(CompanyCategoryViewHolder holder) {
            return holder.divider;
        }

        static ImageView getArrowIcon(CompanyCategoryViewHolder holder) {
            return holder.arrowIcon;
        }

        static LinearLayout getDetailPanel(CompanyCategoryViewHolder holder) {
            return holder.detailPanel;
        }

        static TextView getNameValue(CompanyCategoryViewHolder holder) {
            return holder.nameValue;
        }

        static TextView getContentText(CompanyCategoryViewHolder holder) {
            return holder.contentText;
        }

        static TextView getToggleText(CompanyCategoryViewHolder holder) {
            return holder.toggleText;
        }

        static RelativeLayout getHeader(CompanyCategoryViewHolder holder) {
            return holder.header;
        }

        static TextView getDiscardNote(CompanyCategoryViewHolder holder) {
            return holder.discardNote;
        }
    }
}
