/*
 * Shows one quote's details inside a window's layout. The constructor finds the views, builds the
 * attachment and detail list adapters, and then requests the quote by its id, the inquiry company
 * id and the user type. A successful response fills both lists and the text fields and is kept in
 * quoteData, which the click handlers read later. Clicks are not handled here but passed to an
 * OnOfferDetailListener that the caller sets. Each click is dropped while no listener is set or
 * when ClickUtils reports a fast click.
 */
package app.offer;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.QuoteDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.user.QuoteDetailData;
import com.belsabex.android.jicai.adapter.EnquiryAdapter;
import com.belsabex.android.quick_bidding.adapter.OfferDetailInfoAdapter;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.ToastUtils;

import app.request2.QuoteDetailRequest;

public class OfferDetailView {
    private final Context context;
    private final String quoteId;
    private EnquiryAdapter enquiryAdapter;
    private OfferDetailInfoAdapter offerDetailAdapter;
    private TextView companyNameText;
    private TextView linkText;
    private TextView createTimeText;
    private TextView historyText;
    private TextView successText;
    private TextView tradeTypeText;
    private TextView quoteTypeText;
    private TextView arrivalText;
    private TextView invoiceText;
    private TextView describeText;
    /**
     * Holds the last successful response. It is only assigned when its data part is non-null,
     * which is what lets onCompanyClick and onQuoteTypeClick call getData() without a check.
     */
    private QuoteDetailData quoteData;
    /**
     * Null until fillQuoteData runs, so a contact click before the quote has loaded passes null to
     * the listener.
     */
    private String companyId;
    private final String inquiryCompanyId;
    private final String userType;
    private final Window window;
    private OnOfferDetailListener listener;

    /**
     * initViews must run before loadQuote, because the success callback writes into the adapters
     * and text views that initViews creates and finds.
     */
    public OfferDetailView(Context context, Window window, String quoteId, String inquiryCompanyId, String userType) {
        this.context = context;
        this.window = window;
        this.quoteId = quoteId;
        this.inquiryCompanyId = inquiryCompanyId;
        this.userType = userType;
        initViews();
        loadQuote();
    }

    /**
     * The response arrives through a callback. On failure only a toast with the server message is
     * shown, and every view keeps whatever the layout gave it.
     */
    private void loadQuote() {
        QuoteDetailRequest request = new QuoteDetailRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<QuoteDetailData>() {
            @Override
            public void onSuccess(QuoteDetailData quoteDetailData) {
                if (quoteDetailData != null && quoteDetailData.getData() != null) {
                    // When the quote has no products the detail list is left untouched rather than
                    // cleared. The attachment list below is set without that check.
                    if (quoteDetailData.getData().getQuote_product() != null && quoteDetailData.getData().getQuote_product().size() > 0) {
                        offerDetailAdapter.setItems(quoteDetailData.getData().getQuote_product());
                    }
                    enquiryAdapter.setItems(quoteDetailData.getData().getQuoteProductBean());

                    // Assigned before fillQuoteData because that method reads every field from
                    // quoteData.
                    quoteData = quoteDetailData;
                    fillQuoteData();
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                ToastUtils.showToast(context, errorMsg);
            }
        });
        request.load(quoteId, inquiryCompanyId, userType);
    }

    /**
     * Besides finding four text views, this hides the category and brand sections and replaces the
     * section title with the offer-details string.
     */
    private void bindViews() {
        tradeTypeText = (TextView) window.findViewById(R.id.tv_trade_type);
        arrivalText = (TextView) window.findViewById(R.id.tv_arrival_time);
        invoiceText = (TextView) window.findViewById(R.id.tv_invoice);
        describeText = (TextView) window.findViewById(R.id.describe);
        ((LinearLayout) window.findViewById(R.id.ll_categories)).setVisibility(View.GONE);
        ((LinearLayout) window.findViewById(R.id.ll_brand_offers)).setVisibility(View.GONE);
        ((TextView) window.findViewById(R.id.tv_offers))
                .setText(context.getResources().getString(R.string.tv_offer_details));
    }

    private void bindClicks() {
        // The handlers are looked up by id on the window, so each id must exist in the inflated
        // layout or findViewById returns null and this call fails.
        window.findViewById(R.id.tv_conteact).setOnClickListener(v -> onContactClick(v));
        window.findViewById(R.id.tv_detailed).setOnClickListener(v -> onCompanyClick(v));
        window.findViewById(R.id.close).setOnClickListener(v -> onCloseClick(v));

        // These text views are found here rather than in bindViews. Both methods run inside
        // initViews before any data can arrive.
        companyNameText = (TextView) window.findViewById(R.id.tv_offer_comp_name);
        linkText = (TextView) window.findViewById(R.id.tv_offer_phone_number);
        createTimeText = (TextView) window.findViewById(R.id.tv_offer_time);
        historyText = (TextView) window.findViewById(R.id.tv_offer_histories);
        successText = (TextView) window.findViewById(R.id.tv_offert_success_record);
        quoteTypeText = (TextView) window.findViewById(R.id.tv_quote_type);
    }

    /**
     * Both lists use vertical linear layout managers. The click handlers and text views are bound
     * between finding the recycler views and building their adapters.
     */
    private void initViews() {
        RecyclerView enquiryRecyclerView = window.findViewById(R.id.rv_enquiry);
        enquiryRecyclerView.setHasFixedSize(true);
        enquiryRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView offerDetailinfoRecyclerView = window.findViewById(R.id.rv_offer_detailinfo);

        bindClicks();
        bindViews();

        enquiryAdapter = new EnquiryAdapter(context);
        enquiryAdapter.setLayoutResId(R.layout.item_enquiry);
        // A tapped attachment reports its path and name to the listener, gated on the listener and
        // fast clicks like the buttons.
        enquiryAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<QuoteDetailResult.PicNameOrUrlData>() {
            @Override
            public void onItemClick(QuoteDetailResult.PicNameOrUrlData data) {
                if (listener != null) {
                    if (!ClickUtils.isFastClick()) {
                        listener.onAttachmentClick(data.getPath(), data.getName());
                    }
                }
            }

            @Override
            public void onItemSelected(QuoteDetailResult.PicNameOrUrlData data, boolean isSelected) { }
        });
        enquiryRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        enquiryRecyclerView.setAdapter(enquiryAdapter);

        offerDetailAdapter = new OfferDetailInfoAdapter(context);
        offerDetailAdapter.setLayoutResId(R.layout.item_offer_detailinfo);
        offerDetailinfoRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        offerDetailinfoRecyclerView.setAdapter(offerDetailAdapter);
    }

    private void onContactClick(View v) {
        if (listener != null) {
            if (!ClickUtils.isFastClick()) {
                listener.onContactClick(companyId);
            }
        }
    }

    /**
     * Reads the company id from quoteData rather than the companyId field, so the tap does nothing
     * until a quote has loaded.
     */
    private void onCompanyClick(View v) {
        if (listener != null && quoteData != null) {
            if (!ClickUtils.isFastClick()) {
                listener.onCompanyClick(quoteData.getData().getCompany_id());
            }
        }
    }

    private void onCloseClick(View v) {
        if (listener != null) {
            if (!ClickUtils.isFastClick()) {
                listener.onFinish();
            }
        }
    }

    /**
     * Only reachable once fillQuoteData has attached it, so quoteData is non-null here. Quote type
     * "1" shows one hint; any other value, including null, shows the other.
     */
    private void onQuoteTypeClick(View v) {
        if ("1".equals(quoteData.getData().getQuote_type())) {
            ToastUtils.showToast(context, "单价包含运输费、装载费、卸货费等");
        } else {
            ToastUtils.showToast(context, "单价不包含运输费、装卸费、卸货费等");
        }
    }

    /**
     * Coded values become labels. Trade type and quote type only test for "1", with any other
     * value taking the second label. Invoice type picks one of three labels for "0", "1" and
     * anything else. Joined fields use string concatenation, so a missing phone appears as the
     * text "null" after the "/".
     */
    private void fillQuoteData() {
        companyNameText.setText(quoteData.getData().getCompany_name());
        linkText.setText(quoteData.getData().getLink_user() + "/" + quoteData.getData().getLink_phone());
        createTimeText.setText(quoteData.getData().getCreate_time() + "报价");
        historyText.setText("历史报价" + quoteData.getData().getHistory_quotes() + "次");
        successText.setText("累计成交" + quoteData.getData().getSuccess_quotes() + "次");
        tradeTypeText.setText("1".equals(quoteData.getData().getTrade_type()) ? "担保交易" : "线下签订合同");
        quoteTypeText.setText("1".equals(quoteData.getData().getQuote_type()) ? "到站价" : "自提价");
        arrivalText.setText(quoteData.getData().getArrival_time());
        invoiceText.setText(
                "0".equals(quoteData.getData().getInvoice_type()) ? "不需要发票"
                        : "1".equals(quoteData.getData().getInvoice_type())
                        ? "增值税专用发票" : "增值税普通发票");
        describeText.setText(quoteData.getData().getDescribe());
        companyId = quoteData.getData().getCompany_id();
        // The quote type hint becomes tappable only after data is present, which keeps
        // onQuoteTypeClick away from a null quoteData.
        quoteTypeText.setOnClickListener(v -> onQuoteTypeClick(v));
    }

    /**
     * Taps that arrive before this is called are ignored by every handler.
     */
    public void setOnInquiryDetailViewListener(OnOfferDetailListener listener) {
        this.listener = listener;
    }

    /**
     * onAttachmentClick receives the tapped attachment's path as url. Both company callbacks
     * receive the quote's company id.
     */
    public interface OnOfferDetailListener {
        void onCompanyClick(String companyId);
        void onAttachmentClick(String url, String name);
        void onContactClick(String companyId);
        void onFinish();
    }

}
