/*
 * Shows a list of winning records handed in through setWinList, or the empty view when there are
 * none. onViewCreated binds the empty view and then builds the list once from whatever list was
 * set. The fragment never requests data itself.
 */
package com.belsabex.android.user.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.user.WinDocDataResult;
import com.belsabex.android.R;
import com.belsabex.android.user.adapter.WinningConfirmationAdapter;

import java.util.List;

/**
 * 确认中标书
 */
public class WinningConfirmationFragment extends Fragment {

    private List<WinDocDataResult.DataBean.WinBeanX.WinBean> winList;
    private LinearLayout emptyView;

    private void initRecyclerView(View view){
        RecyclerView recyclerView = view.findViewById(R.id.win_list);
        // A null or empty list only reveals the empty view. No adapter is attached in that case,
        // so the RecyclerView stays blank.
        if (winList == null ||winList.size() == 0 ){
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
            WinningConfirmationAdapter adapter = new WinningConfirmationAdapter(getActivity());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
            adapter.setWinBeans(winList);
        }
    }

    /**
     * The package's winning records, set before the fragment is shown.
     */
    public void setWinList(List<WinDocDataResult.DataBean.WinBeanX.WinBean> winList) {
        this.winList = winList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_winning_confirmation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound before initRecyclerView, which sets its visibility. A list passed to setWinList
        // after this point is not shown until the view is created again.
        emptyView = view.findViewById(R.id.emptyView_layout);
        initRecyclerView(view);
    }
}
