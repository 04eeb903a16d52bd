/*
 * Lets the user fill in an offer for an inquiry. The view shows the inquiry's terms and lists its
 * goods in an editable adapter, counts the characters of a description field and manages a picture
 * grid. One constructor loads only the inquiry. The other loads the inquiry and then an existing
 * quote, copying the quote's taxes and prices onto the goods when both lists have the same length.
 * Each change the adapter reports re-runs checkItems, which gates the submit button, and
 * submitting hands the collected offer to the OnOfferActionListener.
 */
package app.offer;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PicGridAdapter;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.common.InquiryDetailResult;
import com.zalbelia.retrofit_http_library.models.common.QuoteDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseApplication;
import com.belsabex.android.data.ImmediatelyOfferData;
import com.belsabex.android.data.InquiryDetailData;
import com.belsabex.android.data.user.QuoteDetailData;
import com.belsabex.android.quick_bidding.adapter.OfferInfoAdapter;
import com.belsabex.android.utils.NoScrollGridView;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.request2.InquiryDetailRequest;
import app.request2.QuoteDetailRequest;

import app.session.UserPrefsStore;

public class OfferInquiryView {
    private final Context context;
    private final String inquiryId;
    /**
     * Mirrors the last checkItems result. setSubmitEnabled writes to the button directly without
     * changing this field.
     */
    private boolean submitEnabled;
    private OfferInfoAdapter offerInfoAdapter;
    private TextView arrivalText;
    private TextView tradeTypeText;
    private TextView quoteTypeText;
    private TextView invoiceText;
    private ImageView tipIcon;
    private EditText describeInput;
    private TextView countText;
    private Button submitButton;
    private NoScrollGridView gridView;
    private PicGridAdapter imageAdapter;
    private OnOfferActionListener listener;
    /**
     * Kept in step with describeInput by the text watcher and sent as the offer's description. It
     * is never null, so length checks need no guard.
     */
    private String describe = "";

    /**
     * The path for an existing quote: submit starts enabled before any item check, and the inquiry
     * and the quote load one after the other.
     */
    public OfferInquiryView(Context context, Window window, String quoteId, String userType, String companyId, String inquiryId) {
        this.context = context;
        this.inquiryId = inquiryId;
        // initViews must come first, since refreshSubmitState and both network callbacks use the
        // views it finds.
        initViews(window);
        submitEnabled = true;
        refreshSubmitState();
        loadInquiryAndQuote(quoteId, userType, companyId);
    }

    /**
     * The inquiry-only path. refreshSubmitState is not called here, so the button's enabled state
     * is first set when checkItems runs.
     */
    public OfferInquiryView(Context context, Window window, String inquiryId) {
        this.context = context;
        this.inquiryId = inquiryId;
        initViews(window);
        loadInquiryDetail();
    }

    /**
     * setText fires the text watcher, so describe and the counter also follow a description that
     * comes from a quote. Pictures are passed on only if a listener is already set.
     */
    private void applyPictures(List<QuoteDetailResult.PicNameOrUrlData> pics, String describeText) {
        describeInput.setText(describeText);
        if (listener != null) {
            listener.showPictures(pics);
        }
    }

    /**
     * Shows the length against 300. For example, 12 characters gives "12/300" and an empty field
     * gives "0/300". At exactly 60 characters the span over indices 0 to 2 colours the two digits
     * "60" red.
     */
    private void updateCount() {
        if (!TextUtils.isEmpty(describe)) {
            if (60 == describe.length()) {
                String text = describe.length() + "/300";
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                countText.setText(style);
            } else {
                countText.setText(describe.length() + "/300");
            }
        } else {
            countText.setText("0/300");
        }
    }

    private void refreshSubmitState() {
        submitButton.setEnabled(submitEnabled);
    }

    /**
     * Builds one list per field in a single pass over the adapter's items, so index i in every
     * list describes the same item, in adapter order. No values are checked here; that relies on
     * checkItems having enabled the button. The tax-inclusive price is sent as unit price and the
     * tax-free price as free unit price.
     */
    private void collectAndSubmit() {
        ImmediatelyOfferData offer = new ImmediatelyOfferData();
        List<String> ids = new ArrayList<>();
        List<String> firstCategoryIds = new ArrayList<>();
        List<String> parentCategoryIds = new ArrayList<>();
        List<String> categoryIds = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<String> brandNames = new ArrayList<>();
        List<String> brandIds = new ArrayList<>();
        List<String> specs = new ArrayList<>();
        List<String> units = new ArrayList<>();
        List<String> taxPrices = new ArrayList<>();
        List<String> freePrices = new ArrayList<>();
        List<String> purchasedAmounts = new ArrayList<>();
        List<String> taxes = new ArrayList<>();

        for (InquiryDetailResult.DataBean.InquiryGoodsInfoBean b : offerInfoAdapter.getItems()) {
            ids.add(b.getId());
            firstCategoryIds.add(b.getFirst_category_id());
            parentCategoryIds.add(b.getParent_category_id());
            categoryIds.add(b.getCategory_id());
            names.add(b.getProduct_name());
            brandNames.add(b.getBrand_name());
            brandIds.add(b.getBrand_id());
            specs.add(b.getSpec());
            units.add(b.getUnit());
            taxPrices.add(b.getTaxPrice());
            freePrices.add(b.getNoTaxPrice());
            purchasedAmounts.add(b.getPurchased_amount());
            taxes.add(b.getTax());
        }

        // The creator's company, user and role ids come from UserPrefsStore, not from the inquiry.
        offer.setCompany_id(UserPrefsStore.getInstance(context).getCompanyId());
        offer.setInquiry_id(inquiryId);
        offer.setCreate_user(UserPrefsStore.getInstance(context).getUid());
        offer.setCreate_role(UserPrefsStore.getInstance(context).getRoleId());
        offer.setInquiry_goods_id(ids);
        offer.setFirst_category_id(firstCategoryIds);
        offer.setParent_category_id(parentCategoryIds);
        offer.setCategory_id(categoryIds);
        offer.setProduct_name(names);
        offer.setBrand_name(brandNames);
        offer.setBrand_id(brandIds);
        offer.setSpec(specs);
        offer.setUnit(units);
        offer.setDescribe(describe);
        offer.setUnit_price(taxPrices);
        offer.setFree_unit_price(freePrices);
        offer.setPurchased_amount(purchasedAmounts);
        offer.setTax(taxes);
        // If no listener is set, the offer is built and then discarded.
        if (listener != null) {
            listener.submitOffer(offer);
        }
    }

    /**
     * On success the terms are bound before the goods are listed. On failure only a toast is shown
     * and the goods list stays empty.
     */
    private void loadInquiryDetail() {
        InquiryDetailRequest request = new InquiryDetailRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<InquiryDetailData>() {
            @Override
            public void onSuccess(InquiryDetailData inquiryDetailData) {
                bindInquiryInfo(inquiryDetailData);
                offerInfoAdapter.setItems(inquiryDetailData.getDataBean().getInquiry_goods_info());
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showToast(context, errorMsg);
            }
        });
        request.send(inquiryId);
    }

    /**
     * The quote request is only created inside the inquiry's success callback, so it can copy
     * values onto the goods that just loaded. If the inquiry fails, nothing is listed and no quote
     * is requested.
     */
    private void loadInquiryAndQuote(String quoteId, String userType, String companyId) {
        InquiryDetailRequest inquiryRequest = new InquiryDetailRequest(context);
        inquiryRequest.setListener(new BaseHttpRequest.IRequestListener<InquiryDetailData>() {
            @Override
            public void onSuccess(final InquiryDetailData inquiryDetailData) {
                bindInquiryInfo(inquiryDetailData);
                QuoteDetailRequest quoteRequest = new QuoteDetailRequest(context);
                quoteRequest.setListener(new BaseHttpRequest.IRequestListener<QuoteDetailData>() {
                    @Override
                    public void onSuccess(QuoteDetailData quoteDetailData) {
                        if (quoteDetailData != null && quoteDetailData.getData() != null) {
                            List<QuoteDetailResult.DataBean.QuoteProductBean> quoteList = quoteDetailData.getData().getQuote_product();
                            if (quoteList != null && quoteList.size() != 0) {
                                // For example, 3 goods and 3 quote products give item i the tax,
                                // unit price and free unit price of product i. With 3 goods and 2
                                // products nothing is copied, and the goods show without prefill.
                                int itemSize = inquiryDetailData.getDataBean().getInquiry_goods_info().size();
                                // Prefill the items from the existing quote only when both lists line up
                                if (quoteDetailData.getData().getQuote_product().size() == itemSize) {
                                    for (int i = 0; i < quoteDetailData.getData().getQuote_product().size(); i++) {
                                        inquiryDetailData.getDataBean().getInquiry_goods_info().get(i)
                                                .setTaxEdit(quoteDetailData.getData().getQuote_product().get(i).getTax());
                                        inquiryDetailData.getDataBean().getInquiry_goods_info().get(i)
                                                .setTaxPriceEdit(quoteDetailData.getData().getQuote_product().get(i).getUnit_price());
                                        inquiryDetailData.getDataBean().getInquiry_goods_info().get(i)
                                                .setNoTaxPriceEdit(quoteDetailData.getData().getQuote_product().get(i).getFree_unit_price());
                                    }
                                }
                            }
                            // Runs whenever the quote has data, even when its product list is
                            // empty or its size differs from the goods.
                            applyPictures(quoteDetailData.getData().getQuoteProductBean(), quoteDetailData.getData().getDescribe());
                        }
                        // The goods are listed whatever the quote holds, prefilled where it lines up.
                        offerInfoAdapter.setItems(inquiryDetailData.getDataBean().getInquiry_goods_info());
                    }

                    @Override
                    public void onFailed(String errorMsg, int errorCode) {
                        ToastUtils.showToast(context, errorMsg);
                        // The goods are still listed, without prefill, so the form stays usable
                        // after the quote fails to load.
                        offerInfoAdapter.setItems(inquiryDetailData.getDataBean().getInquiry_goods_info());
                    }
                });
                // The quote is looked up with the companyId passed to the constructor, not with
                // the stored session company.
                quoteRequest.load(quoteId, companyId, userType);
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                ToastUtils.showToast(context, errorMsg);
            }
        });
        inquiryRequest.send(inquiryId);
    }

    private void bindViews(Window window) {
        arrivalText = window.findViewById(R.id.arrival_time);
        tradeTypeText = window.findViewById(R.id.trade_type);
        quoteTypeText = window.findViewById(R.id.quote_type);
        invoiceText = window.findViewById(R.id.invoice);
        tipIcon = window.findViewById(R.id.tip);
    }

    /**
     * Sizes come from the screen width. For example, a 1080-pixel screen gives a half of 540, a
     * grid width of 1080 and a column width of 460. Two columns then take 460 + 30 + 460 = 950
     * pixels, inside the 980 left after the 50-pixel side margins.
     */
    private void updateGridLayout() {
        int pictureCount = imageAdapter.getCount();
        int screenWidth = BaseApplication.getScreenWidth(context);
        int halfScreenWidth = screenWidth / 2;
        int gridWidth = halfScreenWidth * 2;
        int columnWidth = halfScreenWidth - 80;
        LinearLayout.LayoutParams gridLayout = new LinearLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridLayout.setMargins(50, 50, 50, 0);
        gridView.setLayoutParams(gridLayout);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setHorizontalSpacing(30);
        // A single picture gets one column as wide as the grid minus both 50-pixel side margins.
        if (pictureCount == 1) {
            gridView.setNumColumns(1);
            gridView.setColumnWidth(gridWidth - 100);
        } else {
            gridView.setNumColumns(2);
            gridView.setColumnWidth(columnWidth);
        }
    }

    /**
     * Every change the adapter reports goes to checkItems, which keeps the submit button in step
     * with the items.
     */
    private void initRecycler(Window window) {
        RecyclerView list = window.findViewById(R.id.rv_reported_inquiry);
        list.setHasFixedSize(true);
        list.setNestedScrollingEnabled(false);
        offerInfoAdapter = new OfferInfoAdapter(context);
        offerInfoAdapter.setLayoutResId(R.layout.item_quote_product);
        offerInfoAdapter.setItemsChangedListener(data -> checkItems(data));
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(offerInfoAdapter);
    }

    /**
     * The order matters. updateGridLayout needs both gridView and imageAdapter assigned, and
     * bindViews must find the text views before bindInquiryInfo writes to them from a network
     * callback.
     */
    private void initViews(Window window) {
        initRecycler(window);

        describeInput = window.findViewById(R.id.et_sc_other_reqests);
        countText = window.findViewById(R.id.tv_words);
        submitButton = window.findViewById(R.id.btn_reported_submit);

        describeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // describe always takes the full current text, so the counter and the submitted
                // description match the field after every edit.
                String input = s.toString();
                if (!TextUtils.isEmpty(input)) {
                    describe = s.toString();
                } else {
                    describe = "";
                }
                updateCount();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
        });

        submitButton.setOnClickListener(v -> onSubmitClick(v));

        gridView = window.findViewById(R.id.reported_photo);
        imageAdapter = new PicGridAdapter(context, 1 + 7);
        gridView.setAdapter(imageAdapter);

        imageAdapter.setListener(new PicGridAdapter.PicGridAdapterListener() {
            @Override
            public void onAddClick() {
                listener.onAddPicture();
            }

            @Override
            public void onItemRemoved(int position, int remaining) {
                // The grid is laid out again only when a removal leaves no pictures. Other
                // removals keep the current column setup until the next appendImage.
                if (remaining == 0) {
                    updateGridLayout();
                }
                listener.onPictureRemoved(position);
            }
        });

        updateGridLayout();
        bindViews(window);
    }

    // Submitting needs a tax rate and both prices on every item
    private void checkItems(List<InquiryDetailResult.DataBean.InquiryGoodsInfoBean> items) {
        // Only an empty string or the literal "0" counts as missing, so "0.00" passes. For
        // example, an item with tax "6", one price "0" and the other "5" disables submit. An empty
        // item list enables it.
        boolean hasInvalid = false;
        for (InquiryDetailResult.DataBean.InquiryGoodsInfoBean b : items) {
            if (TextUtils.isEmpty(b.getNoTaxPrice()) || "0".equals(b.getNoTaxPrice())) hasInvalid = true;
            if (TextUtils.isEmpty(b.getTaxPrice()) || "0".equals(b.getTaxPrice())) hasInvalid = true;
            if (TextUtils.isEmpty(b.getTax()) || "0".equals(b.getTax())) hasInvalid = true;
        }
        submitEnabled = !hasInvalid;
        refreshSubmitState();
    }

    private void onSubmitClick(View v) {
        collectAndSubmit();
    }

    private void onTipClick(View v) {
        ToastUtils.showCustomToast(context,
                "买家在线询价、查看报价，选择中意供应商线下签订合同进行交易。");
    }

    /**
     * Trade type "1" and quote type "1" pick the first label, and any other value picks the
     * second. The tip icon is visible only for trade type "2". Invoice type maps "0", "1" and any
     * other value to three labels, and the tip's click listener is attached again on each call.
     */
    private void bindInquiryInfo(InquiryDetailData data) {
        tradeTypeText.setText(
                "1".equals(data.getDataBean().getInquiry_item_info().getTrade_type()) ? "交易方式：担保交易" : "交易方式：线下签订合同");
        quoteTypeText.setText(
                "1".equals(data.getDataBean().getInquiry_item_info().getQuote_type())
                        ? "到站价(单价包含运输费、装载费、卸货费等)"
                        : "自提价(单价不包含运输费、装卸费、卸货费等)");
        if ("2".equals(data.getDataBean().getInquiry_item_info().getTrade_type())) {
            tipIcon.setVisibility(View.VISIBLE);
        } else {
            tipIcon.setVisibility(View.GONE);
        }
        arrivalText.setText(data.getDataBean().getInquiry_item_info().getArrival_time());
        invoiceText.setText(
                "0".equals(data.getDataBean().getInquiry_item_info().getInvoice_type())
                        ? "发票要求：不需要发票"
                        : "1".equals(data.getDataBean().getInquiry_item_info().getInvoice_type())
                        ? "发票要求：增值税专用发票"
                        : "发票要求：增值税普通发票");
        tipIcon.setOnClickListener(v -> onTipClick(v));
    }

    /**
     * Changes only the button, so the next checkItems result overrides this setting.
     */
    public void setSubmitEnabled(boolean submitEnabled) {
        submitButton.setEnabled(submitEnabled);
    }

    public void setOnOfferActionListener(OnOfferActionListener listener) {
        this.listener = listener;
    }

    /**
     * The picture is added before the grid is laid out again. Going from one picture to two
     * therefore switches from one wide column to two narrower ones.
     */
    public void appendImage(String imgUrl) {
        imageAdapter.addPicture(imgUrl);
        if(gridView==null)return;
        updateGridLayout();
    }

    /**
     * showPictures receives an existing quote's attachments, and onPictureRemoved receives the
     * grid position of the removed picture. submitOffer receives the assembled offer, and
     * appendImage is the way a picture URL enters the grid.
     */
    public interface OnOfferActionListener {
        void showPictures(List<QuoteDetailResult.PicNameOrUrlData> pics);
        void onPictureRemoved(int position);
        void onAddPicture();
        void submitOffer(ImmediatelyOfferData item);
    }
}
