/*
 * Pages the current user's messages from EventListRequest into a list driven by BGARefreshLayout.
 * loadPage is the only loader. Page 1 is requested when the view is created, on pull to refresh
 * and each time the hidden tab is shown again; it clears the gathered list and stores the unread
 * count, while later pages append. page and hasMore record the last page that came back, so load
 * more asks for page + 1 only while that page was full. Every response ends both indicators, and
 * the list is left alone while binding is null.
 */
package com.belsabex.android.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.EventListData;
import com.belsabex.android.databinding.FragmentMessageBinding;
import com.belsabex.android.message.adapter.UserMsgAdapter;
import com.belsabex.android.utils.ToastUtils;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import app.request2.EventListRequest;
import app.session.UserPrefsStore;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * 消息: the fourth tab. Lists the logged-in user's messages ten at a time (pull to refresh, load more), with a dot on
 * the unread ones; a tap opens MsgDetailActivity. Reloads whenever the tab is shown again.
 */
public class MessageFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Used both as the requested page size and as the test for a full page.
     */
    private static final int PAGE_SIZE = 10;

    private FragmentMessageBinding binding;
    private UserMsgAdapter adapter;
    /**
     * Holds every loaded page in order; the adapter is always given a copy of it.
     */
    private final List<EventListData.DataBean> messages = new ArrayList<>();
    /**
     * Changed only on success, so a failed load-more asks for the same next page again.
     */
    private int page = 1;
    private boolean hasMore = true;
    private OnExclusiveListener listener;

    /** Told when a message is opened, so the host can refresh what depends on the unread messages. */
    public interface OnExclusiveListener {
        void onMessageOpened();
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    public void setOnExclusiveListener(OnExclusiveListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        adapter = new UserMsgAdapter(getActivity());
        adapter.setLayoutResId(R.layout.item_user_msg);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<EventListData.DataBean>() {
            @Override
            public void onItemSelected(EventListData.DataBean item, boolean isSelected) {
            }

            @Override
            public void onItemClick(EventListData.DataBean item) {
                // The listener is told as soon as the detail screen is started.
                Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
                intent.putExtra("msg.id", item.getId());
                startActivity(intent);
                if (listener != null) {
                    listener.onMessageOpened();
                }
            }
        });
        binding.messageList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.messageList.setAdapter(adapter);
        loadPage(1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // binding is null until onCreateView has run; in that case onViewCreated does the first
        // load.
        if (!hidden && binding != null) {
            loadPage(1);
        }
    }

    private void loadPage(int pageToLoad) {
        EventListRequest request = new EventListRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<EventListData>() {
            @Override
            public void onSuccess(EventListData result) {
                // The same callback serves refresh and load-more, so both indicators are ended.
                finishLoading();
                if (binding == null) {
                    return;
                }
                // A null result or a null list counts as an empty page, which also sets hasMore to
                // false.
                List<EventListData.DataBean> loaded = result == null || result.getDataBean() == null
                        ? new ArrayList<>() : result.getDataBean();
                // Page 1 replaces the list instead of appending, and only page-1 responses update
                // the stored unread count.
                if (pageToLoad == 1) {
                    messages.clear();
                    if (result != null) {
                        UserPrefsStore.getInstance(getActivity()).setMessageCount(result.getUnreadCount());
                    }
                }
                messages.addAll(loaded);
                page = pageToLoad;
                // Ten rows returned leaves hasMore true, so the next load-more requests page + 1;
                // seven rows sets it false. A last page of exactly ten rows leads to one more
                // request that comes back empty.
                hasMore = loaded.size() >= PAGE_SIZE;
                adapter.setItems(new ArrayList<>(messages));
                binding.emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailed(String msg, int code) {
                finishLoading();
                if (getActivity() != null) {
                    ToastUtils.showToast(getActivity(), msg);
                }
            }
        });
        // The page number goes as text, with the user id from UserPrefsStore and PAGE_SIZE; the
        // other arguments are fixed for this list.
        request.load(String.valueOf(pageToLoad), "user", UserPrefsStore.getInstance(getActivity()).getUid(), "", 0, PAGE_SIZE);
    }

    private void finishLoading() {
        if (binding != null) {
            binding.refreshLayout.endRefreshing();
            binding.refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        loadPage(1);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout that no load-more started, so no indicator is
        // left running.
        if (!hasMore) {
            return false;
        }
        loadPage(page + 1);
        return true;
    }
}
