/*
 * Loads one company's tender history when the view is created and hands it to a WinningRecordView
 * built over the fragment's view. The company id goes in through newInstance's arguments and comes
 * back out in onViewCreated as the request's key. A failed request only shows a toast with the
 * returned message.
 */
package com.belsabex.android.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.data.ztbiao.TenderHistoryData;
import com.belsabex.android.utils.ToastUtils;

import java.util.List;

import app.request3.TenderHistoryRequest;
import app.statistics.WinningRecordView;

/**
 * 历史中标(成交)记录: a supplier's tender history, shown by WinningRecordView.
 */
public class WinningRecordFragment extends Fragment {

    public static WinningRecordFragment newInstance(String companyId) {
        WinningRecordFragment fragment = new WinningRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("company_id", companyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_winning_record, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The record view is built before the request starts, so the success callback has it to
        // fill; it wraps the inflated fragment_winning_record view.
        WinningRecordView recordView = new WinningRecordView(getActivity(), view);
        TenderHistoryRequest request = new TenderHistoryRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<List<TenderHistoryData>>() {
            @Override
            public void onSuccess(List<TenderHistoryData> records) {
                recordView.setRecords(records);
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(getActivity(), msg);
            }
        });
        // requireArguments throws if the fragment was created without arguments; the id is read
        // under the same "company_id" key that newInstance writes.
        request.requestTenderHistory(requireArguments().getString("company_id"), 1);
    }
}
