/*
 * Wires the quick-bidding RecyclerView to a QuickBindingAdapter and forwards the adapter's row
 * callbacks to one QuickBiddingViewListener. The constructor looks the list up in the given
 * window, so the screen's layout must already be set. The listener can be attached later, because
 * each tap reads the field only when it happens.
 */
package offer;

import android.app.Activity;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.quick_bidding.adapter.QuickBindingAdapter;
import com.zalbelia.retrofit_http_library.models.common.InquiryListForAppResult.DataBeanX.InquiryListBean.DataBean;

import java.util.List;

/**
 * The inquiry list of the quick-bidding screen: shows the rows through QuickBindingAdapter and
 * hands their taps to the screen's listener.
 */
public class QuickBiddingView {
    private final QuickBindingAdapter adapter;
    /**
     * Null until setOnQuickBiddingViewListener is called; taps that arrive before then are dropped
     * by the null checks below.
     */
    private QuickBiddingViewListener listener;

    public QuickBiddingView(Activity activity, Window window) {
        // findViewById returns null when the window has no such view, and setLayoutManager below
        // would then throw.
        RecyclerView list = window.findViewById(R.id.quick_bidding_recycler);
        adapter = new QuickBindingAdapter(activity);
        adapter.setLayoutResId(R.layout.item_quick_bidding);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<DataBean>() {
            /**
             * A tap on the row opens the inquiry's detail.
             */
            @Override
            public void onItemClick(DataBean data) {
                if (listener != null) {
                    // The access title is passed as the tip argument; the inquiry id and company
                    // id go through unchanged.
                    listener.onInquiryDetailClick(data.getId(), data.getAccess(), data.getAccessTitle(), data.getCompany_id());
                }
            }

            /**
             * The row's button quotes on the inquiry, or shows the quotes of one's own.
             */
            @Override
            public void onItemSelected(DataBean data, boolean selected) {
                // The selected flag is not forwarded; the listener gets the whole row instead.
                if (listener != null) {
                    listener.onInquiryClick(data);
                }
            }
        });
        // LinearLayoutManager built from a context lays the rows out as a vertical list.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
    }

    public void setInquiryList(List<DataBean> inquiries) {
        adapter.setItems(inquiries);
    }

    public void setOnQuickBiddingViewListener(QuickBiddingViewListener listener) {
        this.listener = listener;
    }

    /**
     * Of these four callbacks, this class calls only onInquiryClick and onInquiryDetailClick.
     */
    public interface QuickBiddingViewListener {
        void onInquiryClick(DataBean inquiry);

        void onInquiryDetailClick(String inquiryId, String access, String tip, String companyId);

        void onQueryChanged(int tabType, boolean checkHotInquiry, String beginTime, String endTime);

        void onHideKeyboard();
    }
}
