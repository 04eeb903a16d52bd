/*
 * Shows the bound goods for an inquiry in a RecyclerView, or hides that list when there are none,
 * and tells a listener which of the two states it ended in. The constructor finds the list view
 * and fills it at once. The visible or hidden state is therefore settled before any listener can
 * be attached, and attaching one reports that state straight away.
 */
package app.offer;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.common.InquiryDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.quick_bidding.adapter.BindingInfoAdapter;

import java.util.List;

/**
 * 绑定商品信息 视图
 */
public class BindingInfoView {
    /**
     * Used to build the adapter and the layout manager when there are goods to show.
     */
    private final Context context;

    /**
     * Exactly one of these is called when a listener is attached, chosen by the list's current
     * visibility.
     */
    public interface BindingInfoListener {
        void onGoodsShown();
        void onGoodsHidden();
    }

    private BindingInfoListener listener;

    private RecyclerView recyclerView;

    public BindingInfoView(Context context, View view, List<InquiryDetailResult.DataBean.InquiryGoodsInfoBean> inquiryGoodsInfo) {
        this.context = context;
        // Must run before showBindingInfo, which reads recyclerView; in the other order the first
        // setVisibility call would throw a NullPointerException.
        bindViews(view);
        showBindingInfo(inquiryGoodsInfo);
    }

    /**
     * On the constructor path setOnBindingInfoListener cannot have run yet, so listener is null there;
     * setOnBindingInfoListener tells the new listener what was shown.
     */
    private void showBindingInfo(List<InquiryDetailResult.DataBean.InquiryGoodsInfoBean> inquiryGoodsInfo) {
        //判断是否有绑定的商品信息
        if (inquiryGoodsInfo == null || inquiryGoodsInfo.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            if (listener != null) {
                listener.onGoodsHidden();
            }
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onGoodsShown();
            }
            // A new adapter and layout manager are only created on the non-empty branch, so an
            // empty or null list leaves the RecyclerView without an adapter.
            CommonRecyclerAdapter<InquiryDetailResult.DataBean.InquiryGoodsInfoBean> adapter
                    = new BindingInfoAdapter(context);
            adapter.setLayoutResId(R.layout.item_binding_info_layout);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            adapter.setItems(inquiryGoodsInfo);
        }
    }

    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_binding_good_info);
    }

    public void setOnBindingInfoListener(BindingInfoListener listener) {
        this.listener = listener;
        // The listener is called without a null check, so a null argument throws here.
        if (recyclerView.getVisibility() == View.VISIBLE) listener.onGoodsShown(); else listener.onGoodsHidden();
    }
}
