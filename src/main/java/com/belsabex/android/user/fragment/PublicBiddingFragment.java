/*
 * Shows a paged, pull-to-refresh list of tenders filtered by an order status and a purchase mode;
 * row clicks open either a review list or the tender detail. onViewCreated builds the views and
 * adapter, then initListRequest attaches the reply listener and fetches page 1. Pull-down and
 * load-more both reuse that listener through requestList. The refreshing flag decides whether a
 * reply replaces or extends bidderList, and hasMore, from the reply size against a page size of
 * 10, gates further load-more. A failed load-more steps pageIndex back so the same page is
 * requested again.
 */
package com.belsabex.android.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.ztbiao.BuyerTenderListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.contract.ReviewListActivity;
import com.belsabex.android.data.ztbiao.BuyerTenderListData;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.adapter.PublicBiddingAdapter;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.request3.BuyerTenderListRequest;

public class PublicBiddingFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

	private final int firstPage = 1;
	/**
	 * Page sent with the next request. loadMore increments it, and a failed load-more decrements
	 * it back.
	 */
	private int pageIndex = firstPage;
	/**
	 * True when the next reply replaces the rows. loadMore sets it false so the reply is appended
	 * instead.
	 */
	private boolean refreshing = true;
	/**
	 * Set only by updateHasMore. It turns false after any page with fewer than 10 rows, which
	 * stops load-more until a refresh brings a full page.
	 */
	private boolean hasMore = true;
	/**
	 * Last code from getStatusCode, kept between calls. It is null until orderStatus matches one
	 * of the mapped values.
	 */
	private String statusCode;
	private BuyerTenderListRequest listRequest;

	private BGARefreshLayout refreshLayout;
	private LinearLayout emptyLayout;
	private PublicBiddingAdapter adapter;
	private EUserOrderStatus orderStatus;
	/**
	 * Selects the first fetch argument: "6" when true, "1" otherwise.
	 */
	private boolean purchaseMode;
	/**
	 * Rows shown by the adapter. After the first replaceList this is the reply's own list, which
	 * appendList extends.
	 */
	private List<BuyerTenderListResult.DataBeanX.DataBean> bidderList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_bid_offer_pager, container, false);
	}

	/**
	 * 初始化刷新
	 * @param view
	 */
	private void initRefreshLayout(View view) {
		refreshLayout = view.findViewById(R.id.rl_aftersale_list_refresh);
		refreshLayout.setDelegate(this);
		refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
	}

	/**
	 * 初始化列表
	 * @param view
	 */
	private void initRecyclerView(View view) {
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		bidderList = new ArrayList<>();
		adapter = new PublicBiddingAdapter(getActivity(), true);
		adapter.setLayoutResId(R.layout.item_public_bidding_pager);
		adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<BuyerTenderListResult.DataBeanX.DataBean>() {
			// onItemSelected opens the review list and onItemClick opens the tender detail. Both
			// pass the row id under the key tender_id, the first one inside a Bundle.
			@Override
			public void onItemSelected(BuyerTenderListResult.DataBeanX.DataBean item, boolean isSelected) {
				//点评界面
				Intent intent = new Intent(getActivity(), ReviewListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("tender_id",item.getId());
				intent.putExtras(bundle);
				startActivity(intent);
			}

			@Override
			public void onItemClick(BuyerTenderListResult.DataBeanX.DataBean item) {
				//跳到发布的招标书界面
				Intent intent = new Intent(getActivity(), ExclusiveDetailActivity.class);
				intent.putExtra("tender_id", item.getId());
				startActivity(intent);
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);

	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		//显示空白提示页面
		emptyLayout = view.findViewById(R.id.empty_layout);
		//初始化刷新
		initRefreshLayout(view);
		//初始化列表
		initRecyclerView(view);
		//开始进行刷新
		pageIndex = firstPage;
		refreshing = true;
		// Must run last, because its listener uses emptyLayout, refreshLayout, the adapter and
		// bidderList set above.
		initListRequest();
	}
	//上下拉刷新
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		pageIndex = firstPage;
		refreshing = true;
		// Reuses the listener from initListRequest; only the page and the refreshing mode change.
		requestList();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// No request is made when hasMore is false. Returning true leaves the layout loading until
		// endRefreshing ends it.
		if(!hasMore) return false;
		loadMore();
		return true;
	}

	/**
	 * 初始化招标页面列表数据获取
	 */
	private void initListRequest() {
		listRequest = new BuyerTenderListRequest(getActivity());
		listRequest.setListener(new BaseHttpRequest.IRequestListener<BuyerTenderListData>() {
			@Override
			public void onSuccess(BuyerTenderListData response) {
				if (response != null) {
					// getDataBeans() must not be null here. An empty first page shows the empty
					// view and clears the previous rows. An empty later page goes to
					// appendList, which sets hasMore to false.
					if (response.getDataBeans().size() == 0 && refreshing) {
						emptyLayout.setVisibility(View.VISIBLE);
						replaceList(response.getDataBeans(), 10);
					} else {
						emptyLayout.setVisibility(View.GONE);
						if (refreshing) {
							replaceList(response.getDataBeans(), 10);
						} else {
							appendList(response.getDataBeans(), 10);
						}
					}
				}
				// Also covers a null response, where no list method runs to end the animations.
				endRefreshing();
			}

			@Override
			public void onFailed(String errorMsg, int code) {
				// The user may have left the screen before the failure arrived: the fragment is
				// no longer attached then, and nothing is shown.
				if (!isAdded()) return;
				ToastUtils.showToast(requireActivity(), errorMsg);
				// Undo loadMore's increment so the next pull-up retries the same page.
				if (!refreshing) pageIndex--;
				endRefreshing();
			}
		});
		requestList();
	}

	private void requestList() {
		// The arguments are, in order: the mode code, the page, an empty string, and the status
		// code. A null or empty status code is sent as an empty string.
		listRequest.fetch(purchaseMode?"6":"1", pageIndex+"", "", TextUtils.isEmpty(getStatusCode()) ? "" : getStatusCode());
	}

	/**
	 * 根据标签获取相应的标签code
	 * @return
	 */
	private String getStatusCode(){
		// Each check is independent, and orderStatus holds one value, so at most one branch
		// assigns. For example, IN_THE_BIDDING sends "3". An unmapped status keeps the previous
		// code.
		if (EUserOrderStatus.ALL_PUBLIC_BIDDING == orderStatus) {
			statusCode = "0";
		}
		if (EUserOrderStatus.REGISTRATION == orderStatus) {
			statusCode = "1";
		}
		if (EUserOrderStatus.IN_THE_BIDDING == orderStatus) {
			statusCode = "3";
		}
		if(EUserOrderStatus.CUT_THE == orderStatus){
			statusCode = "4";
		}
		if(EUserOrderStatus.RESULTS_PUBLIC == orderStatus){
			statusCode = "5";
		}
		if(EUserOrderStatus.BIDDING_INQUIRY_CLOSED == orderStatus){
			statusCode = "6";
		}
		return statusCode;
	}
	/**
	 * 停止刷新
	 */
	private void endRefreshing() {
		// Stops both animations, because callers do not know which one was started.
		refreshLayout.endRefreshing();
		refreshLayout.endLoadingMore();
	}

	/**
	 * 更新是否有更多数据
	 * @param list
	 * @param pageSize
	 */
	private void updateHasMore(List<BuyerTenderListResult.DataBeanX.DataBean> list, int pageSize) {
		endRefreshing();
		if (list != null) {
			// Example with pageSize 10: 10 rows keep load-more on, while 4 rows turn it off.
			hasMore = list.size() >= pageSize;
		} else {
			hasMore = false;
		}
	}

	private void replaceList(List<BuyerTenderListResult.DataBeanX.DataBean> list, int pageSize) {
		updateHasMore(list, pageSize);
		// Empties the old rows before bidderList is switched to the reply list.
		bidderList.clear();
		bidderList = list;
		adapter.setItems(bidderList);
	}

	/**
	 * Creates an unfiltered fragment; the filters come from setFilter.
	 */
	public static PublicBiddingFragment newInstance() {
		return new PublicBiddingFragment();
	}

	/**
	 * 在现有列表基础上加list
	 * @param list
	 * @param pageSize
	 */
	private void appendList(List<BuyerTenderListResult.DataBeanX.DataBean> list, int pageSize) {
		updateHasMore(list, pageSize);
		// Adds into the reply list kept from the last replaceList, then passes that list to the
		// adapter again.
		bidderList.addAll(list);
		adapter.setItems(bidderList);
	}

	/**
	 * 加载更多数据
	 */
	public void loadMore() {
		// Advance first so the request asks for the next page; onFailed steps it back if the
		// request fails.
		pageIndex++;
		refreshing = false;
		requestList();
	}


	/**
	 * Takes effect on the next request. Call it before the view is created so the first fetch uses
	 * both filters.
	 */
	public void setFilter(EUserOrderStatus orderStatus, boolean purchaseMode){
		this.orderStatus = orderStatus;
		this.purchaseMode = purchaseMode;
	}
}
