/*
 * Shows the packages of an evaluation result as collapsible cards, each with a nested list of
 * winning candidates. setPackages stores the packages and a price type and rebinds every row.
 * onBindViewHolder fills each card and, when candidates exist, attaches a new
 * EvaluateResultCompanyCategoryChildAdapter built with that price type. Tapping a header flips the
 * show-or-hide flag on the package bean and rebinds all rows, so the expanded state follows the
 * data through view recycling. The inflated layout is the same one used by CompanyCategoryAdapter,
 * but this adapter never binds the row divider.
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

import com.zalbelia.retrofit_http_library.models.ztbiao.EvaluateResultDetailResult;

import java.util.List;

/**
 * Adapter for the outer list. getItemCount returns zero until setPackages supplies a non-null
 * list, so binding never reads from a null list.
 */
public class EvaluateResultCompanyCategoryAdapter extends RecyclerView.Adapter<EvaluateResultCompanyCategoryAdapter.EvaluateResultCompanyCategoryViewHolder> {

    private final Context context;
    private List<EvaluateResultDetailResult.DataBean.EvaluateResultPackageBean> packageList;
    /**
     * Given to every child adapter created during bind. It changes only through setPackages.
     */
    private String priceType;

    public EvaluateResultCompanyCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Flips the expanded flag on the bean at position, then rebinds every row so the card redraws
     * from the flag. The view argument is not used.
     */
    private void toggleExpanded(final int position, View ignoredView) {
        EvaluateResultDetailResult.DataBean.EvaluateResultPackageBean item = packageList.get(position);
        item.setShowOrHide(!item.isShowOrHide());
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final EvaluateResultCompanyCategoryViewHolder holder, final int position) {
        // A null or empty candidate list hides the nested list. Otherwise each bind attaches a
        // fresh child adapter and layout manager, so a recycled holder never shows another
        // package's candidates.
        if (packageList.get(position).getWin_bid_candidate() == null || packageList.get(position).getWin_bid_candidate().size() == 0) {
            EvaluateResultCompanyCategoryViewHolder.getChildList(holder).setVisibility(View.GONE);
        } else {
            EvaluateResultCompanyCategoryViewHolder.getChildList(holder).setVisibility(View.VISIBLE);
            EvaluateResultCompanyCategoryChildAdapter childAdapter = new EvaluateResultCompanyCategoryChildAdapter(priceType);
            EvaluateResultCompanyCategoryViewHolder.getChildList(holder).setLayoutManager(new LinearLayoutManager(context));
            EvaluateResultCompanyCategoryViewHolder.getChildList(holder).setAdapter(childAdapter);
            // The candidates are passed to the child adapter only after it is attached to the
            // nested list.
            childAdapter.setItems(packageList.get(position).getWin_bid_candidate());
        }

        // Only notice type "1" hides the discard note. Any other value, null included, shows the
        // remark after the "废弃说明：" (discard note) label.
        if ("1".equals(packageList.get(position).getNotice_type())) {
            EvaluateResultCompanyCategoryViewHolder.getDiscardNote(holder).setVisibility(View.GONE);
        } else {
            EvaluateResultCompanyCategoryViewHolder.getDiscardNote(holder).setVisibility(View.VISIBLE);
            EvaluateResultCompanyCategoryViewHolder.getDiscardNote(holder).setText("废弃说明：" + packageList.get(position).getRemark());
        }

        EvaluateResultCompanyCategoryViewHolder.getPackageCode(holder).setText(packageList.get(position).getPackage_code());
        // Empty or null content shows the content hint and leaves the "采购内容：" label bare.
        // Otherwise the hint is hidden and the content follows the label.
        if (TextUtils.isEmpty(packageList.get(position).getContent())) {
            EvaluateResultCompanyCategoryViewHolder.getContentHint(holder).setVisibility(View.VISIBLE);
            EvaluateResultCompanyCategoryViewHolder.getContentText(holder).setText("采购内容：");
        } else {
            EvaluateResultCompanyCategoryViewHolder.getContentHint(holder).setVisibility(View.GONE);
            EvaluateResultCompanyCategoryViewHolder.getContentText(holder).setText("采购内容：" + packageList.get(position).getContent());
        }

        // An empty name leaves the "所属项目：" label bare and shows the name hint. A non-empty name
        // follows the label and hides the hint.
        if (TextUtils.isEmpty(packageList.get(position).getName())) {
            EvaluateResultCompanyCategoryViewHolder.getNameValue(holder).setText("所属项目：");
            EvaluateResultCompanyCategoryViewHolder.getNameHint(holder).setVisibility(View.VISIBLE);
        } else {
            EvaluateResultCompanyCategoryViewHolder.getNameValue(holder).setText("所属项目：" + packageList.get(position).getName());
            EvaluateResultCompanyCategoryViewHolder.getNameHint(holder).setVisibility(View.GONE);
        }

        EvaluateResultCompanyCategoryViewHolder.getNoticeType(holder).setText("公告类型：" + packageList.get(position).getNotice_type_str());
        // The header listener captures this bind's position, and toggleExpanded uses that position
        // to look up the bean.
        EvaluateResultCompanyCategoryViewHolder.getHeader(holder).setOnClickListener(v -> toggleExpanded(position, v));

        // An expanded card shows the detail panel, the arr_d_dgx arrow and "收起" (collapse). A
        // collapsed card hides the panel, uses icon_arrtbx and shows the notice type string as the
        // toggle text.
        if (packageList.get(position).isShowOrHide()) {
            EvaluateResultCompanyCategoryViewHolder.getDetailPanel(holder).setVisibility(View.VISIBLE);
            EvaluateResultCompanyCategoryViewHolder.getArrowIcon(holder).setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.arr_d_dgx, null));
            EvaluateResultCompanyCategoryViewHolder.getToggleText(holder).setText("收起");
        } else {
            EvaluateResultCompanyCategoryViewHolder.getDetailPanel(holder).setVisibility(View.GONE);
            EvaluateResultCompanyCategoryViewHolder.getArrowIcon(holder).setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.icon_arrtbx, null));
            EvaluateResultCompanyCategoryViewHolder.getToggleText(holder).setText(packageList.get(position).getNotice_type_str());
        }
    }

    @NonNull
    @Override
    public EvaluateResultCompanyCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses item_company_category with attachToRoot false, because RecyclerView adds the row
        // itself.
        return new EvaluateResultCompanyCategoryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_category, parent, false)
        );
    }

    /**
     * Null input is ignored, leaving the current packages and price type untouched. Otherwise both
     * are replaced and every card is rebound, which rebuilds its child adapter with the new price
     * type.
     */
    public void setPackages(List<EvaluateResultDetailResult.DataBean.EvaluateResultPackageBean> packages, String priceType) {
        if (packages == null) {
            return;
        }
        this.packageList = packages;
        this.priceType = priceType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return packageList == null ? 0 : packageList.size();
    }

    /**
     * Looks up the card subviews once per inflated row. There is no divider field, so the layout's
     * item_divider is never changed by this adapter.
     */
    static class EvaluateResultCompanyCategoryViewHolder extends RecyclerView.ViewHolder {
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

        public EvaluateResultCompanyCategoryViewHolder(View itemView) {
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
        }

        static TextView getNoticeType(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.noticeType;
        }

        static TextView getPackageCode(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.packageCode;
        }

        static RecyclerView getChildList(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.childList;
        }

        static TextView getNameHint(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.nameHint;
        }

        static TextView getContentHint(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.contentHint;
        }

        static ImageView getArrowIcon(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.arrowIcon;
        }

        static LinearLayout getDetailPanel(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.detailPanel;
        }

        static TextView getNameValue(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.nameValue;
        }

        static TextView getContentText(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.contentText;
        }

        static TextView getToggleText(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.toggleText;
        }

        static RelativeLayout getHeader(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.header;
        }

        static TextView getDiscardNote(EvaluateResultCompanyCategoryViewHolder holder) {
            return holder.discardNote;
        }
    }
}
