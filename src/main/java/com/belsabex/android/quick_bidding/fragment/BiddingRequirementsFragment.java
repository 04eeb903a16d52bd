/*
 * Shows the terms of an inquiry and its attached files. The inquiry JSON from newInstance is
 * parsed once the view exists, and bindInquiry turns its coded fields into fixed labels and fills
 * the attachment list. Tapping an attachment opens a dialog: its view button previews images in
 * PicPreviewActivity and opens other files in FileDisplayActivity. The share button, shown only
 * for image names, opens FileDisplayActivity with the share flag set. Both paths first make the
 * attachment URL absolute by prefixing the image server address.
 */
package com.belsabex.android.quick_bidding.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.common.InquiryDetailResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.exclusive.PicPreviewActivity;
import com.belsabex.android.jicai.adapter.ExclusiveAdapter;
import com.belsabex.android.utils.ToastUtils;

public class BiddingRequirementsFragment extends Fragment{
    private String inquiryJson;
    private RecyclerView attachmentList;
    private TextView tradeTypeView;
    private ImageView helpIcon;
    private TextView arrivalTimeView;
    private TextView invoiceTypeView;
    private TextView addressView;
    private TextView chooseMethodView;
    private TextView quoteTypeView;
    private ExclusiveAdapter adapter;

    /**
     * The JSON is kept in the arguments Bundle so it is still there if the fragment is recreated;
     * onCreate reads it back under the same key.
     */
    public static BiddingRequirementsFragment newInstance(String inquiryItemResult) {
        Bundle args = new Bundle();
        args.putSerializable("from_home", inquiryItemResult);
        BiddingRequirementsFragment f = new BiddingRequirementsFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            inquiryJson = getArguments().getString("from_home");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bidding_requirements_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before setupAdapter, because setupAdapter attaches the adapter to
        // attachmentList and bindInquiry writes into the text views found here.
        initViews(view);
        setupAdapter();
    }
    private void initViews(View view) {
        attachmentList = view.findViewById(R.id.rv_attachment_list);
        tradeTypeView = view.findViewById(R.id.tv_trade_type);
        helpIcon = view.findViewById(R.id.iv_help_icon);
        arrivalTimeView = view.findViewById(R.id.tv_arrival_time);
        invoiceTypeView = view.findViewById(R.id.tv_invoice_type);
        addressView = view.findViewById(R.id.tv_address);
        chooseMethodView = view.findViewById(R.id.tv_choose_method);
        quoteTypeView = view.findViewById(R.id.tv_quote_type);
    }
    /**
     * Only the listed codes get their own label; any other value, including null, falls to the
     * last branch. For example, invoice_type "0" gives the no-invoice text, "1" gives the special
     * VAT invoice text, and anything else gives the ordinary VAT invoice text.
     */
    private void bindInquiry(InquiryDetailResult.DataBean bean) {
        adapter.setItems(bean.getInquiry_attach_info());
        tradeTypeView.setText("1".equals(bean.getInquiry_item_info().getTrade_type()) ? "担保交易" : "线下签订合同");
        // The help icon, and the toast behind it, appear only for trade type "2", the case
        // labelled as an offline contract.
        if ("2".equals(bean.getInquiry_item_info().getTrade_type())) {
            helpIcon.setVisibility(View.VISIBLE);
        } else {
            helpIcon.setVisibility(View.GONE);
        }
        arrivalTimeView.setText(bean.getInquiry_item_info().getArrival_time());
        invoiceTypeView.setText("0".equals(bean.getInquiry_item_info().getInvoice_type()) ? "不需要发票" :
                "1".equals(bean.getInquiry_item_info().getInvoice_type()) ? "增值税专用发票" : "增值税普通发票");
        // The four parts are joined with no separator, and string concatenation appends a null
        // part as the text "null".
        addressView.setText(bean.getInquiry_item_info().getProvince() + bean.getInquiry_item_info().getCity() +
                bean.getInquiry_item_info().getArea() + bean.getInquiry_item_info().getAddress_detail());
        chooseMethodView.setText("1".equals(bean.getInquiry_item_info().getChoose_method_type()) ? "最低价法中选" :
                "2".equals(bean.getInquiry_item_info().getChoose_method_type()) ? "综合评估法" : "合理低价法");
        quoteTypeView.setText("1".equals(bean.getInquiry_item_info().getQuote_type()) ? "到站价(包含运输、装卸费)" : "自提价（不包含");
        helpIcon.setOnClickListener(v -> showTradeTip(v));
    }
    private void setupAdapter() {
        // The adapter is created and given its row layout and click listener before it is attached
        // and filled by bindInquiry at the end of this method.
        adapter = new ExclusiveAdapter(getActivity());
        adapter.setLayoutResId(R.layout.bidding_attachment_list_item);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<InquiryDetailResult.DataBean.InquiryAttachInfoBean>() {
            @Override
            public void onItemClick(InquiryDetailResult.DataBean.InquiryAttachInfoBean inquiryAttachInfoBean) {
                // A new dialog is built on every tap; it closes on an outside touch or after
                // either button's action.
                final Dialog dialog = new Dialog(getActivity(),R.style.dialogTheme);
                View dialogView = View.inflate(getActivity(),R.layout.dialog_jicai_download,null);
                Button viewButton = (Button) dialogView.findViewById(R.id.query);
                Button  shareButton= (Button)dialogView.findViewById(R.id.share);
                TextView nameText= (TextView) dialogView.findViewById(R.id.file_name);
                dialog.setCanceledOnTouchOutside(true);
                String fileName = inquiryAttachInfoBean.getName();
                // The extension test is case-sensitive, so a name such as photo.PNG is treated as
                // a non-image and gets no share button.
                if(fileName.endsWith(".png")||fileName.endsWith(".jpg")||fileName.endsWith(".jpeg")){
                    shareButton.setVisibility(View.VISIBLE);
                    shareButton.setText("分享");
                }else {
                    shareButton.setVisibility(View.GONE);
                }
                viewButton.setText("查看");
                shareButton.setText("分享");

                nameText.setText(inquiryAttachInfoBean.getName());
                dialog.setContentView(dialogView);
                dialog.show();
                // The view button opens the file; the share button goes to shareAttachment.
                viewButton.setOnClickListener(v -> openAttachment(inquiryAttachInfoBean,dialog,v));
                shareButton.setOnClickListener(v -> shareAttachment(inquiryAttachInfoBean,dialog,v));
            }

            @Override
            public void onItemSelected(InquiryDetailResult.DataBean.InquiryAttachInfoBean inquiryAttachInfoBean, boolean selected) {
                
            }

            private void shareAttachment(InquiryDetailResult.DataBean.InquiryAttachInfoBean inquiryAttachInfoBean,Dialog dialog, View view) {
                String url = inquiryAttachInfoBean.getUrl();
                // Relative URLs are made absolute: if the URL does not already contain the image
                // server address, that address is prepended, so "/a.pdf" becomes the address plus
                // "/a.pdf". The result is written back into the bean, so a second tap finds the
                // address already present and does not prefix it again.
                if (!url.contains(ServerAddress.getImageUrl())) {
                    url = ServerAddress.getImageUrl() + url;
                }
                inquiryAttachInfoBean.setUrl(url);
                FileDisplayActivity.start(getActivity(), inquiryAttachInfoBean.getUrl(), inquiryAttachInfoBean.getName(), true);
                // The dialog is dismissed after the activity is started, so it is gone when the
                // user returns.
                dialog.dismiss();
            }

            private void openAttachment(InquiryDetailResult.DataBean.InquiryAttachInfoBean inquiryAttachInfoBean, Dialog dialog, View view) {
                String url = inquiryAttachInfoBean.getUrl();
                // Same prefixing as shareAttachment. Because both write the absolute URL back,
                // whichever runs first leaves the bean with a URL the other will not prefix again.
                if (!url.contains(ServerAddress.getImageUrl())) {
                    url = ServerAddress.getImageUrl() + url;
                }
                inquiryAttachInfoBean.setUrl(url);
                // Image extensions (same case-sensitive test as the share button) open
                // PicPreviewActivity. Everything else opens FileDisplayActivity with false instead
                // of the true used by shareAttachment.
                if (inquiryAttachInfoBean.getName().endsWith(".png") || inquiryAttachInfoBean.getName().endsWith(".jpg") || inquiryAttachInfoBean.getName().endsWith(".jpeg")) {
                    Intent intent = new Intent(getActivity(), PicPreviewActivity.class);
                    intent.putExtra("filePic", inquiryAttachInfoBean.getUrl());
                    intent.putExtra("fileName", inquiryAttachInfoBean.getName());
                    startActivity(intent);
                } else {
                    FileDisplayActivity.start(getActivity(), inquiryAttachInfoBean.getUrl(), inquiryAttachInfoBean.getName(), false);
                }
                dialog.dismiss();
            }
        });
        attachmentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        attachmentList.setAdapter(adapter);
        // Parsing happens here, after the adapter exists, because bindInquiry calls
        // adapter.setItems first.
        bindInquiry(new Gson().fromJson(inquiryJson,InquiryDetailResult.DataBean.class));
    }

    /**
     * requireActivity throws if the fragment is no longer attached. The tip text is fixed and does
     * not depend on the inquiry.
     */
    private void showTradeTip(View v) {
        ToastUtils.showCustomToast(
                requireActivity(),
                "买家在线询价、查看报价，选择中意供应商线下签订合同进行交易。"
        );
    }
}
