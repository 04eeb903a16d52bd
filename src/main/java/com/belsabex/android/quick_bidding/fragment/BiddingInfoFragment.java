/*
 * Shows the goods section of an inquiry. The JSON string passed to newInstance is kept in the
 * arguments, parsed into an inquiry detail object once the view exists, and its goods info is
 * handed to a BindingInfoView built over this fragment's layout. The view's listener then toggles
 * content_container, hiding it while goods are shown and showing it again when they are hidden.
 */
package com.belsabex.android.quick_bidding.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.models.common.InquiryDetailResult;
import com.belsabex.android.R;

import app.offer.BindingInfoView;

public class BiddingInfoFragment extends Fragment {
    private String inquiryJson;
    private LinearLayout container;

    /**
     * The JSON goes into the arguments Bundle rather than a field, so it survives the fragment
     * being recreated. It is stored with putSerializable and read back with getString under the
     * same key, which works because the value is a String.
     */
    public static BiddingInfoFragment newInstance(String inquiryItemResult) {
        Bundle args = new Bundle();
        args.putSerializable("from_home", inquiryItemResult);
        BiddingInfoFragment f = new BiddingInfoFragment();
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
        return inflater.inflate(R.layout.bidding_info_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setupBiddingInfo(view);
    }
    private void initViews(View view) {
        container = view.findViewById(R.id.content_container);
    }
    private void setupBiddingInfo(View view) {
        // Parsing runs on every onViewCreated call, so a recreated view gets a fresh bean from the
        // saved JSON.
        InquiryDetailResult.DataBean bean = new Gson().fromJson(inquiryJson,InquiryDetailResult.DataBean.class);
        BindingInfoView bigingInfoView = new BindingInfoView(getActivity(),view,bean.getInquiry_goods_info());
        bigingInfoView.setOnBindingInfoListener(new BindingInfoView.BindingInfoListener() {
            @Override
            public void onGoodsShown() {
                container.setVisibility(View.GONE);
            }

            @Override
            public void onGoodsHidden() {
                container.setVisibility(View.VISIBLE);
            }
        });
    }
}
