/*
 * Shows a paged, pull-to-refresh list of tender applications filtered by an order status, and lets
 * the user sign up for or decline a tender package from a row. onViewCreated builds the refresh
 * layout and adapter, then setupListRequest attaches the reply listener and fetches page 1.
 * Pull-down resets to page 1 and load-more advances pageIndex, and both go through requestList.
 * The shared refreshing flag tells the listener whether a reply replaces the rows or is appended.
 * hasMore, set from the reply size against a page size of 10, gates further load-more, and a
 * successful sign-up or decline rebuilds the request and reloads page 1.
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
import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.data.ztbiao.ApplyListData;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.adapter.InvitationTenderAdapter;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.request3.ApplyListRequest;
import app.request3.TenderStatusRequest;

/**
 * 类描述：邀标中标 模块下的投标
 */
public class InvitationTenderFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

	/**
	 * Pages are numbered from 1. Pull-down and a successful invitation response both reset
	 * pageIndex to this value.
	 */
	private final int firstPage = 1;
	/**
	 * Page sent with the next request. loadMore increments it before fetching, and a failed
	 * load-more decrements it back so the same page is asked for again.
	 */
	private int pageIndex = firstPage;
	private ApplyListRequest listRequest;

	/**
	 * True when the pending reply should replace the list (first load, pull-down, after
	 * responding). loadMore sets it false so the reply is appended instead.
	 */
	private boolean refreshing = true;
	/**
	 * Only updateHasMore changes this. An empty first page sets it to false.
	 */
	private boolean hasMore = true;

	/**
	 * Shown only while a sign-up or decline request is in flight. It is created in onCreate, so it
	 * exists before any row action can fire.
	 */
	private LoadingDialog loadingDialog;

	private BGARefreshLayout refreshLayout;
	private LinearLayout emptyLayout;
	private InvitationTenderAdapter adapter;
	/**
	 * Rows shown by the adapter. After the first replaceList this is the reply's own list object,
	 * and appendList adds later pages into that same object.
	 */
	private List<ApplyListData> applyList;
	/**
	 * Last code chosen by getStatusCode, kept between calls. It stays null until orderStatus
	 * matches one of the mapped values.
	 */
	private String statusCode;

	private EUserOrderStatus orderStatus;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_ztb_pager, container, false);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = DialogUtils.createLoadingDialog(getActivity());
		// Dismissing the dialog with back does not stop the request; its listener still runs and
		// dismisses it again.
		loadingDialog.setCancelable(true);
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
		// Must run last, because its listener uses emptyLayout, refreshLayout and the adapter
		// created above.
		setupListRequest();
	}

	/**
	 * 初始化列表
	 * @param view
	 */
	private void initRecyclerView(View view) {
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		applyList = new ArrayList<>();
		adapter = new InvitationTenderAdapter(getActivity(), true);
		adapter.setOnInvitationTenderAdapterListener(new InvitationTenderAdapter.ActionListener() {
			@Override
			public void onTenderAction(String tenderId) {
				// Opens the tender detail, passing the row's tender id under the key tender_id.
				Intent intent = new Intent(getActivity(), ExclusiveDetailActivity.class);
				intent.putExtra("tender_id", tenderId);
				startActivity(intent);
			}

			@Override
			public void onPackageAction(String packageId, String tenderId) {
				//报名
				respondToInvitation(1, packageId, tenderId);
			}

			@Override
			public void onPackageConfirm(String packageId, String tenderId) {
				//拒绝
				respondToInvitation(2, packageId, tenderId);
			}
		});
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);

	}

	//上下啦刷新
	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
		pageIndex = firstPage;
		refreshing = true;
		// Reuses the listener set up in setupListRequest; only the page and the refreshing mode
		// change.
		requestList();
	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
		// With hasMore false no request is made. Returning true leaves the layout in its load-more
		// state until endRefreshing ends it.
		if(!hasMore) return false;
		loadMore();
		return true;
	}

	/**
	 * 请求数据
	 */
	private void setupListRequest() {
		listRequest = new ApplyListRequest(getActivity());
		listRequest.setListener(new BaseHttpRequest.IRequestListener<List<ApplyListData>>() {
			@Override
			public void onSuccess(List<ApplyListData> response) {
				if (response != null) {
					// An empty first page shows the empty view and clears the previous rows. An
					// empty later page goes to appendList instead, which sets hasMore to false.
					if (response.size() == 0 && refreshing) {
						emptyLayout.setVisibility(View.VISIBLE);
						replaceList(response, 10);
					} else {
						emptyLayout.setVisibility(View.GONE);
						if (refreshing) {
							replaceList(response, 10);
						} else {
							appendList(response, 10);
						}
					}
				}
				// replaceList and appendList already ended the animations. With a null response
				// this call is the only thing that stops them.
				endRefreshing();
			}

			@Override
			public void onFailed(String errorMsg, int code) {
				// The user may have left the screen before the reply arrived: the fragment is no
				// longer attached then, and nothing is shown, here and in respondToInvitation.
				if (!isAdded()) return;
				ToastUtils.showToast(requireActivity(), errorMsg);
				// Undo loadMore's increment so the next pull-up asks for the same page again. A
				// failed refresh leaves the page at 1.
				if (!refreshing) pageIndex--;
				endRefreshing();
			}
		});
		requestList();
	}
	/**
	 * 请求当前页的列表数据
	 */
	private void requestList() {
		// getStatusCode is called twice here. When no orderStatus is mapped, its null result is
		// sent as an empty string.
		listRequest.fetch("2", "0", pageIndex+"", "", TextUtils.isEmpty(getStatusCode())?"":getStatusCode());
	}

	/**
	 * 应邀标的中标请求
	 * @param action		响应操作， 1=报名 2=拒绝
	 * @param packageId		标包ID
	 */
	private void respondToInvitation(final int action, String packageId, String tenderId) {
		// Both callbacks dismiss this dialog, unless the fragment has already been detached.
		loadingDialog.show();
		TenderStatusRequest request = new TenderStatusRequest(getActivity());
		request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
			@Override
			public void onSuccess(Object response) {
				if (!isAdded()) return;
				loadingDialog.dismiss();
				// The adapter callbacks only pass 1 or 2. Any other value would skip the toast but
				// still reload the list.
				switch (action) {
					case 1:
						ToastUtils.showToast(requireActivity(), "报名成功");
						break;
					case 2:
						ToastUtils.showToast(requireActivity(), "拒绝成功");
						break;
				}
				//重新刷新列表
				pageIndex = firstPage;
				refreshing = true;
				// Builds a new ApplyListRequest with its own listener, replaces listRequest, and
				// fetches page 1 so the changed row shows its new state.
				setupListRequest();
			}

			@Override
			public void onFailed(String errorMsg, int code) {
				if (!isAdded()) return;
				loadingDialog.dismiss();
				ToastUtils.showToast(requireActivity(), errorMsg);
			}
		});
		// action is sent in its string form, so 1 becomes "1".
		request.requestTenderStatus(packageId, tenderId, action +"");
	}

	/**
	 * 根据标签获取相应的标签code
	 * @return
	 */
	private String getStatusCode(){
		// Each check is independent, and orderStatus holds one value, so at most one branch
		// assigns. For example, DECLINED_INVITATION gives "2". An unmapped status keeps the
		// previous code.
		if (EUserOrderStatus.ALL_BUY_PUBLIC_BIDDING == orderStatus) {
			statusCode = "0";
		}
		if (EUserOrderStatus.ACCEPT_THE_INVITATION == orderStatus) {
			statusCode = "1";
		}
		if (EUserOrderStatus.PENDING_PREQUALIFICATION == orderStatus) {
			statusCode = "4";
		}
		if(EUserOrderStatus.TENDERED_QUOTED == orderStatus){
			statusCode = "11";
		}
		if(EUserOrderStatus.QUOTATIONS_HAVE_BEEN_SUBMITTED == orderStatus){
			statusCode = "15";
		}
		if(EUserOrderStatus.SHORTLISTED_CANDIDATE == orderStatus){
			statusCode = "18";
		}
		if(EUserOrderStatus.CLINCH_DEAL == orderStatus){
			statusCode = "19";
		}
		if(EUserOrderStatus.NOT_CLINCH_DEAL == orderStatus){
			statusCode = "20";
		}
		if (EUserOrderStatus.DECLINED_INVITATION == orderStatus) {
			statusCode = "2";
		}
		if (EUserOrderStatus.INVITATION_EXPIRED == orderStatus) {
			statusCode = "3";
		}
		if (EUserOrderStatus.DOCUMENT_HAS_BEEN_WITHDRAWN == orderStatus) {
			statusCode = "8";
		}
		if (EUserOrderStatus.DOCUMENT_WAS_NOT_APPROVED == orderStatus) {
			statusCode = "9";
		}
		if (EUserOrderStatus.MISS_INFORMATION_AND_REVIEW == orderStatus) {
			statusCode = "10";
		}
		if (EUserOrderStatus.OFFER_DOCUMENT_HAS_BEEN_WITHDRAWN == orderStatus) {
			statusCode = "16";
		}
		if (EUserOrderStatus.BID_OFFER == orderStatus) {
			statusCode = "17";
		}
		return statusCode;
	}

	/**
	 * 停止刷新
	 */
	private void endRefreshing() {
		// Ends both the pull-down and the load-more animations, because callers do not track which
		// one is running.
		refreshLayout.endRefreshing();
		refreshLayout.endLoadingMore();
	}

	/**
	 * 更新是否有更多数据
	 * @param list
	 * @param pageSize
	 */
	private void updateHasMore(List<ApplyListData> list, int pageSize) {
		endRefreshing();
		if (list != null) {
			// Example with pageSize 10: a page of 10 rows keeps hasMore true, while 7 rows or 0
			// rows set it false and stop further load-more.
			hasMore = list.size() >= pageSize;
		} else {
			hasMore = false;
		}
	}

	/**
	 * 替换列表
	 * @param list
	 * @param pageSize
	 */
	private void replaceList(List<ApplyListData> list, int pageSize) {
		updateHasMore(list, pageSize);
		if (applyList != null) {
			// Empties the previous rows before the field is switched to the reply's list.
			applyList.clear();
		}
		applyList = list;
		adapter.setData(applyList);
	}

	/**
	 * Creates an unfiltered fragment; the filter is supplied through setOrderStatus.
	 */
	public static InvitationTenderFragment newInstance() {
		return new InvitationTenderFragment();
	}

	/**
	 * 加到现有的列表上面
	 * @param list
	 * @param pageSize
	 */
	private void appendList(List<ApplyListData> list, int pageSize) {
		updateHasMore(list, pageSize);
		// Adds the new page into the list kept since the last replaceList, then hands that list to
		// the adapter again.
		applyList.addAll(list);
		adapter.setData(applyList);
	}

	/**
	 * 上拉刷新
	 */
	public void loadMore() {
		// Advance first so the request asks for the next page; onFailed steps it back if the
		// request fails.
		pageIndex++;
		refreshing = false;
		requestList();
	}

	/**
	 * Takes effect on the next request. Call it before the view is created so the first fetch is
	 * filtered.
	 */
	public void setOrderStatus(EUserOrderStatus orderStatus) {
		this.orderStatus = orderStatus;
	}


}
