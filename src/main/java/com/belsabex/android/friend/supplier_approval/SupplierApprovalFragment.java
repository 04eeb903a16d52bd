/*
 * Shows a paged list of supplier approval records in a pull-to-refresh RecyclerView and lets the
 * user act on each row. Every list load goes through loadAuditList, which turns the chosen order
 * status into a status code, adds the search and filter fields, signs the call with a seconds
 * timestamp and then replaces the list (refresh) or appends a page (load more). The fields page,
 * isRefresh, hasMore and pendingRemove are shared state: each trigger sets them before it calls
 * loadAuditList, and a failed load-more rolls page back. Row actions open progress or detail
 * screens, send an invitation through demand popups, delete a record or lift a limit, and each of
 * these reloads the list or reports to the host's SupplierApprovalListener. Reply handling uses
 * the binding, adapter and items set up in onCreateView and onViewCreated, so loads should start
 * only after those have run.
 */
package com.belsabex.android.friend.supplier_approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.popup.ConfirmPopup;
import app.popup.DemandDetailPopup;
import app.popup.DemandListPopup;

import app.network.ApiClient;
import app.network.RxSchedulers;
import app.rx.ResultObserver;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import app.net.RequestSigner;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.AuditListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.DemandListForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.databinding.FragmentSupplierApprovalBinding;
import com.belsabex.android.friend.supplier_approval_progress.SupplierApprovalDetailActivity;
import com.belsabex.android.friend.supplier_approval_progress.SupplierApprovalProgressActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the BGARefreshLayout delegate, so a pull-down reaches onBGARefreshLayoutBeginRefreshing
 * and a pull-up reaches onBGARefreshLayoutBeginLoadingMore. Both go through the same paging fields
 * as the public filter methods.
 */
public class SupplierApprovalFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Set in onCreateView; every view, including refreshLayout, recyclerView and contentLayout, is
     * reached through it.
     */
    private FragmentSupplierApprovalBinding binding;
    /**
     * Replaced with a new popup each time a demand is picked, and setInviteListener reads this
     * field, so it must be assigned before that call.
     */
    private DemandDetailPopup invitePopup;
    private SupplierApprovalAdapter adapter;
    /**
     * The list handed to the adapter. replaceItems swaps it for the server's list and appendItems
     * extends or trims it.
     */
    private List<AuditListForAppResult.DataBean.DataBean1> items;
    private ConfirmPopup deleteDialog;
    /**
     * Set by the host through setOrderStatus and read again by updateStatusFilter on every load.
     */
    private EUserOrderStatus orderStatus;
    private String status;// 0=全部，1=待邀请，2=待审批，3=被拒绝，4=审批通过，5=未通过审批
    private final int firstPage = 1;// 页码
    /**
     * One-based page sent to the server. A refresh resets it to firstPage, loadNextPage raises it,
     * and a failed load-more lowers it again.
     */
    private int page = firstPage;// 页码
    /**
     * True means the next reply replaces the list and false means it is appended. It also decides
     * whether a failure rolls page back.
     */
    private boolean isRefresh = true;// 是否刷新
    /**
     * Recomputed by updateLoadState from the size of each reply. While it is false, pull-up starts
     * no request.
     */
    private boolean hasMore = true;// 是否还有更多
    private String supplierName; // 搜索供应商名称
    private String joinWay; // 加入方式
    /**
     * Every setter leaves these fields at "0" or "1", so they are never empty and both filters go
     * out with every list request.
     */
    private String isLimit = "0"; // 是否已被限制进入   0=否，1=是
    private String isExpire = "0"; // 是否已过期   0=否，1=是
    private ConfirmPopup limitDialog;
    /**
     * May be null; each call to it is guarded.
     */
    private SupplierApprovalListener listener;
    /**
     * Set when a pending row or a revoke opens the detail screen. onResume then clears it and
     * reloads from page 1.
     */
    private boolean detailOpened = false;

    /**
     * Callbacks to the host. onFriendDownClick forwards a file download from the demand popup,
     * onDataChanged follows a successful delete, onStatusChanged follows a sent invitation, and
     * onNeedRefreshCount fires just before a detail screen opens.
     */
    public interface SupplierApprovalListener {
        void onFriendDownClick(String filePath, String fileName);

        void onDataChanged();

        void onStatusChanged();

        void onNeedRefreshCount();
    }

    /**
     * Set by deleteCircle when the list holds loaded-more pages. The next appendItems uses it once
     * and then clears it.
     */
    private boolean pendingRemove = false;

    /**
     * Updates hasMore from the reply first, then empties the old list and takes the server's list
     * as items. Later appends therefore grow the server's list.
     */
    private void replaceItems(List<AuditListForAppResult.DataBean.DataBean1> result, int pageSize) {
        updateLoadState(result, pageSize);
        items.clear();
        items = result;
        adapter.setItems(items);
    }
    /**
     * Used for load-more replies and for reloading the current page after a delete. The delete
     * case trims the stale copy of that page before the new rows are added.
     */
    private void appendItems(List<AuditListForAppResult.DataBean.DataBean1> result, int pageSize) {
        updateLoadState(result, pageSize);
        // 删除后重新加载当前页时，去掉列表末尾与新数据重复的一页
        if (pendingRemove) {
            // Looks for the new page's first id anywhere in the shown rows. A match means this
            // page is already on screen.
            boolean contains = false;
            if (items != null && items.size() > 0 && result.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).getId().equals(result.get(0).getId())) {
                        contains = true;
                        break;
                    }
                }
            }
            // If the new page's first id is already listed, or the page came back empty, drops the
            // rows the page held before, keeping the earlier pages. Example: 20 rows shown, page 2
            // reloaded with 9: keep rows 0–9 (10 rows), then append 9, giving 19. If the id is not
            // found in a non-empty page, nothing is trimmed.
            if (contains || result.size() == 0) {
                items = items.subList(0, (page - 1) * pageSize);
            }
            // Cleared here so the trim happens only on the first reply after a delete.
            pendingRemove = false;
        }
        // Rows are added after any trim, so the reloaded page takes the place of its old copy at
        // the end of the list.
        items.addAll(result);
        adapter.setItems(items);
    }

    /**
     * The dialog is shared by all rows. Its confirm listener is replaced on each show, so
     * confirming deletes the id of the row tapped last.
     */
    private void showDeleteDialog(View v, String id){
        deleteDialog.showAt(v);
        deleteDialog.setOnConfirmListener(() -> deleteCircle(id));
    }

    // 解除限制对话框
    private void showLimitDialog(View v, String id) {
        // Like showDeleteDialog, the shared limit dialog gets a new listener on each show, bound
        // to the id of the row tapped.
        limitDialog.showAt(v);
        limitDialog.setOnConfirmListener(() -> dismissLimit(id));
    }

    /**
     * Ends both the pull-down and the pull-up indicator, whichever one started the request.
     */
    private void finishRefresh() {
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
    }

    /**
     * Each check is separate and at most one matches. If orderStatus is null or matches none of
     * them, status keeps its last value; it starts as null, and then no status parameter is sent.
     */
    private void updateStatusFilter() {
        if (EUserOrderStatus.ALL_APPROVAL.equals(orderStatus)) {//全部
            status = "0";
        }
        if (EUserOrderStatus.APPROVAL_INVITATION.equals(orderStatus)) {//待邀请
            status = "1";
        }
        if (EUserOrderStatus.APPROVAL_UDIT.equals(orderStatus)) {// 待审批
            status = "2";
        }
        if (EUserOrderStatus.REFUSED_INVITATION.equals(orderStatus)) {// 被拒绝
            status = "3";
        }
        if (EUserOrderStatus.APPROVAL.equals(orderStatus)) {// 审批通过
            status = "4";
        }
        if (EUserOrderStatus.NO_APPROVAL.equals(orderStatus)) {// 未通过审批
            status = "5";
        }
    }

    /**
     * 通过状态加载读取审批记录
     */
    private void loadAuditList() {
        // Runs first so the request carries the status for the current orderStatus, even if
        // setOrderStatus was called since the last load.
        updateStatusFilter();
        // Milliseconds divided by 1000 give whole seconds, e.g. 1234567 ms gives "1234". The same
        // string goes into RequestSigner.sign and into the request.
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("YOUR_APP_ID", "auditListForApp", "V1"
                , "YOUR_ACCESS_TOKEN", "YOUR_SECRET_KEY", timestamp);
        RequestParams params = new RequestParams();
        params.add("page", page+"");
        // The limit of 10 matches the pageSize of 10 passed to replaceItems and appendItems.
        // hasMore is only right while these two agree.
        params.add("limit", "10");
        // Null or empty filters are left out of the request rather than sent as blank values.
        if (!TextUtils.isEmpty(supplierName)) {
            params.add("supplier_name", supplierName);
        }
        if (!TextUtils.isEmpty(joinWay)) {
            params.add("join_way", joinWay);
        }
        if (!TextUtils.isEmpty(isLimit)) {
            params.add("is_limit", isLimit);
        }
        if (!TextUtils.isEmpty(isExpire)) {
            params.add("is_expire", isExpire);
        }
        if (!TextUtils.isEmpty(status)) {
            params.add("status", status);
        }
        ApiClient.getInstance().createApi(getActivity())
                .getAuditList(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<AuditListForAppResult>() {
                    @Override
                    public void onNext(@NonNull AuditListForAppResult result) {
                        // The user may have left the screen while the request was out: the
                        // fragment is detached then and the reply is dropped, here and below.
                        if (!isAdded()) return;
                        // 2000 is the success code; every request in this fragment tests for it.
                        if (2000 == result.getCode()) {
                            if (result.getData() != null) {
                                // An empty first page shows contentLayout and clears the current
                                // items. An empty later page still goes to appendItems, which
                                // sets hasMore to false.
                                if (result.getData().getData().size() == 0 && isRefresh) {
                                    binding.contentLayout.setVisibility(View.VISIBLE);
                                    replaceItems(result.getData().getData(), 10);
                                } else {
                                    // A non-empty reply, or an empty reply to a load-more, hides
                                    // contentLayout again.
                                    binding.contentLayout.setVisibility(View.GONE);
                                    if (isRefresh) {
                                        replaceItems(result.getData().getData(), 10);
                                    } else {
                                        appendItems(result.getData().getData(), 10);
                                    }
                                }
                            } else {
                                // With no data block the list is left as it was, but the
                                // indicators are still ended below.
                                ToastUtils.showCustomToastLegacy(requireActivity(), "信息错误");
                            }

                            finishRefresh();
                        } else {
                            // A server-side failure keeps the current rows.
                            ToastUtils.showToast(requireActivity(), result.getMsg());
                            if (!isRefresh) {
                                // Undoes the step made by loadNextPage, so the next pull-up asks
                                // for the same page again. Example: a failed request for page 3
                                // sets page back to 2, and the next pull-up asks for 3 again.
                                page--;
                            }
                            finishRefresh();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isAdded()) return;
                        // A network failure is handled like a server failure: toast the message,
                        // roll back a load-more and end the indicators.
                        ToastUtils.showToast(requireActivity(), e.getMessage());
                        if (!isRefresh) {
                            page--;
                        }
                        finishRefresh();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载供应商的需求列表
     */
    private void loadSupplierDemand(String supplierId, View v) {
        // Fetches the demand list of one supplier and shows it in a popup anchored at v. Picking a
        // demand opens DemandDetailPopup, whose submit sends the invitation.
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("YOUR_APP_ID", "demandListForApp", "V1"
                , "YOUR_ACCESS_TOKEN", "YOUR_SECRET_KEY", timestamp);
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(supplierId)) {
            // Without a supplier id the request goes out with no filter parameter.
            params.add("supplier_id", supplierId);
        }
        ApiClient.getInstance().createApi(getActivity())
                .getDemandList(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<DemandListForAppResult>() {
                    @Override
                    public void onNext(@NonNull DemandListForAppResult result) {
                        if (!isAdded()) return;
                        if (2000 == result.getCode()) {
                            if (result.getData() != null) {
                                // A new list popup is built for each reply, so it always shows the
                                // latest demands.
                                DemandListPopup listPopup = new DemandListPopup(getActivity(), result.getData());
                                listPopup.setOnDemandListener(item -> {
                                    invitePopup = new DemandDetailPopup(getActivity(), item.getId(), supplierId);
                                    invitePopup.showPopup(v);
                                    // Must follow the assignment above, because setInviteListener
                                    // attaches to whatever invitePopup holds at that moment.
                                    setInviteListener();
                                });
                                listPopup.showAt(v);
                            } else {
                                ToastUtils.showCustomToastLegacy(requireActivity(), "信息错误");
                            }

                        } else {
                            ToastUtils.showToast(requireActivity(), result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isAdded()) return;
                        ToastUtils.showToast(requireActivity(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Registers this fragment as the layout's delegate, so onBGARefreshLayoutBeginRefreshing and onBGARefreshLayoutBeginLoadingMore receive its callbacks.
     */
    private void initRefresh() {
        // 设置代理
        binding.refreshLayout.setDelegate(this);

        // 设置刷新样式
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
    }
    /**
     * Wires the current invitePopup. Downloads go to the host, and submit posts the invitation for
     * the chosen demand id and supplier id.
     */
    private void setInviteListener() {
        invitePopup.setOnActionListener(new DemandDetailPopup.OnActionListener() {
            @Override
            public void onFileDownload(String filePath, String fileName) {
                if (listener != null) {
                    listener.onFriendDownClick(filePath, fileName);
                }
            }

            @Override
            public void onSubmit(String id, String supplierId) {
                // Signed like the other calls, but with the invitation method name. Each request
                // builds its own timestamp and signature.
                String timestamp = String.valueOf(new Date().getTime() / 1000);
                String sign = RequestSigner.sign("YOUR_APP_ID", "invitationForApp", "V1"
                        , "YOUR_ACCESS_TOKEN", "YOUR_SECRET_KEY", timestamp);
                RequestParams params = new RequestParams();
                if (!TextUtils.isEmpty(id)) {
                    params.add("id", id);
                }
                if (!TextUtils.isEmpty(supplierId)) {
                    params.add("supplier_id", supplierId);
                }
                ApiClient.getInstance().createApi(getActivity())
                        .postInvitation(params.getParentParams(), sign, timestamp)
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(new ResultObserver<BaseHttpResult>() {
                            @Override
                            public void onNext(@NonNull BaseHttpResult result) {
                                if (!isAdded()) return;
                                if (2000 == result.getCode()) {
                                    ToastUtils.showToast(requireActivity(), "发送成功");
                                    // Paging is reset and the list scrolled to the top so the
                                    // reload replaces the list from page 1 and the updated status
                                    // is in view.
                                    page = firstPage;
                                    isRefresh = true;
                                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.
                                            getLayoutManager();
                                    layoutManager.scrollToPositionWithOffset(0, 0);
                                    loadAuditList();
                                    if (listener != null) {
                                        // Called after the reload has started, so the host can
                                        // update its own counts or tabs.
                                        listener.onStatusChanged();
                                    }
                                } else {
                                    ToastUtils.showToast(requireActivity(), result.getMsg());
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                if (!isAdded()) return;
                                ToastUtils.showToast(requireActivity(), e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }
    /**
     * Builds items, both confirm dialogs and the adapter, and binds the RecyclerView. It must run
     * before any load reply arrives, because replaceItems and appendItems use items and adapter.
     */
    private void initViews() {
        items = new ArrayList<>();

        // Created once here and reused for every delete; showDeleteDialog only swaps its confirm
        // action.
        deleteDialog = new ConfirmPopup(getActivity(), "确认删除?", true, "删除后，将中断该供应商的加入流程；" +
                "未审批通过的供应商需要重新申请或邀请。");

        // 解除限制
        limitDialog = new ConfirmPopup(getActivity(), "确认解除限制?", false, "");

        adapter = new SupplierApprovalAdapter(getActivity());
        adapter.setLayoutResId(R.layout.item_supplier_approval);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<AuditListForAppResult.DataBean.DataBean1>() {
            @Override
            public void onItemClick(AuditListForAppResult.DataBean.DataBean1 item) {
                // Routes by the row's status string: "1" and "3" open the progress screen, "2"
                // opens the detail screen and flags a reload, and any other status opens the
                // detail screen without one.
                if ("1".equals(item.getStatus()) || "3".equals(item.getStatus())) {
                    // 审核进度
                    Intent intent = new Intent(getActivity(), SupplierApprovalProgressActivity.class);
                    Bundle bundle = new Bundle();
                    // The progress screen gets the record id as a Serializable under "company_id"
                    // in a Bundle. The detail screens read a plain "audit_id" extra.
                    bundle.putSerializable("company_id", item.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("2".equals(item.getStatus())) {
                    // 待审批 点击进入详情
                    detailOpened = true;
                    if (listener !=  null) {
                        listener.onNeedRefreshCount();
                    }
                    Intent intent = new Intent(getActivity(), SupplierApprovalDetailActivity.class);
                    intent.putExtra("audit_id", item.getId());
                    startActivity(intent);
                } else {
                    // 其他状态
                    Intent intent = new Intent(getActivity(), SupplierApprovalDetailActivity.class);
                    intent.putExtra("audit_id", item.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemSelected(AuditListForAppResult.DataBean.DataBean1 item, boolean selected) {

            }
        });

        adapter.setActionListener(new SupplierApprovalAdapter.OnActionListener() {

            @Override
            public void onRevoke(String id) {
                // Opens the same detail screen as a pending row and flags the same reload on
                // return.
                detailOpened = true;
                if (listener !=  null) {
                    listener.onNeedRefreshCount();
                }
                Intent intent = new Intent(getActivity(), SupplierApprovalDetailActivity.class);
                intent.putExtra("audit_id", id);
                startActivity(intent);
            }

            @Override
            public void onRemind(View v, String id) {
                // 解除限制
                showLimitDialog(v, id);
            }

            @Override
            public void onSupplierClick(String id, String supplierId, String isLimit, View view) {
                // This isLimit is the row's value passed by the adapter, not the filter field of
                // the same name.
                if ("1".equals(isLimit)) {
                    ToastUtils.showCustomToast(requireActivity(), "该供应商已被限制入库");
                } else {
                    // 加载该供应商的需求列表
                    showList(id, supplierId, view);
                }
            }

            @Override
            public void onDelete(View v, String id) {
                // 删除
                showDeleteDialog(v, id);
            }
        });
        // The reload paths cast the layout manager to LinearLayoutManager, so it must stay one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * A full page means more may follow. Example: with pageSize 10, a reply of 10 rows sets
     * hasMore to true and one of 7 sets it to false. A null list also sets it to false.
     */
    private void updateLoadState(List<AuditListForAppResult.DataBean.DataBean1> list, int pageSize) {
        finishRefresh();
        if (list != null && list.size() >= pageSize) {
            hasMore = true;
        } else {
            hasMore = false;
        }
    }
    private void showList(String id, String supplierId, View v) {
        // Passes on only the supplier id and the anchor view.
        loadSupplierDemand(supplierId, v);
    }

    /**
     * 删除供应商
     */
    private void deleteCircle(String id) {
        // Deletes one record, then reloads the current page without changing page or isRefresh, so
        // the request repeats the last list load.
        String timestamp = String.valueOf(new Date().getTime()/1000);
        String sign = RequestSigner.sign("YOUR_APP_ID", "circleDelForApp", "V1"
                , "YOUR_ACCESS_TOKEN", "YOUR_SECRET_KEY", timestamp);
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(id)) {
            params.add("id", id);
        }
        ApiClient.getInstance().createApi(getActivity())
                .postCircleDel(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(@NonNull BaseHttpResult result) {
                        if (!isAdded()) return;
                        if (2000 == result.getCode()) {
                            ToastUtils.showToast(requireActivity(), "删除成功");
                            // After a load-more the reloaded page would be appended a second time,
                            // so pendingRemove makes appendItems trim first. On a refresh, page is
                            // 1 and the reply simply replaces the list.
                            if (!isRefresh) {
                                pendingRemove = true;
                            }
                            loadAuditList();

                            if (listener != null) {
                                // The host is told once the reload has been started.
                                listener.onDataChanged();
                            }
                        } else {
                            ToastUtils.showToast(requireActivity(), result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isAdded()) return;
                        ToastUtils.showToast(requireActivity(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Lifts the limit on one record, then reloads from page 1 at the top of the list. Unlike
     * delete and invite, it does not notify the host.
     */
    private void dismissLimit(String id) {
        String timestamp = String.valueOf(new Date().getTime()/1000);
        String sign = RequestSigner.sign("YOUR_APP_ID", "dismissLimitApp", "V1"
                , "YOUR_ACCESS_TOKEN", "YOUR_SECRET_KEY", timestamp);
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(id)) {
            params.add("id", id);
        }
        ApiClient.getInstance().createApi(getActivity())
                .postDismissLimit(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(@NonNull BaseHttpResult result) {
                        if (!isAdded()) return;
                        if (2000 == result.getCode()) {
                            ToastUtils.showToast(requireActivity(), "解除成功");
                            page = firstPage;
                            isRefresh = true;
                            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.
                                    getLayoutManager();
                            layoutManager.scrollToPositionWithOffset(0, 0);
                            loadAuditList();
                        } else {
                            ToastUtils.showToast(requireActivity(), result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (!isAdded()) return;
                        ToastUtils.showToast(requireActivity(), e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Takes no arguments; status, listener and filters are set afterwards through the public
     * setters.
     */
    public static SupplierApprovalFragment newInstance() {
        return new SupplierApprovalFragment();
    }

    /**
     * page rises before the request. The error paths in loadAuditList lower it again if the
     * request fails.
     */
    public void loadNextPage() {
        page++;
        isRefresh = false;
        loadAuditList();
    }

    /**
     * The keyword replaces supplierName, and an empty keyword drops the name filter. Paging resets
     * so the results replace the list.
     */
    public void search(String keyword) {
        supplierName = keyword;
        hideKeyboard();
        page = firstPage;
        isRefresh = true;
        loadAuditList();
    }

    /**
     * Does not load by itself; the new status is used at the next loadAuditList.
     */
    public void setOrderStatus(EUserOrderStatus status) {
        this.orderStatus = status;
    }

    /**
     * Sets all four filters, then makes one request from page 1. Example: locked true and expire
     * false send is_limit "1" and is_expire "0".
     */
    public void applyFilter(String keyword, boolean locked, boolean expire, String joinWay) {
        page = firstPage;
        isRefresh = true;
        this.isLimit = locked ? "1" : "0";
        this.joinWay = joinWay;
        this.isExpire = (!expire) ? "0" : "1";
        this.supplierName = keyword;
        loadAuditList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!hasMore) {
            return false;
        }

        loadNextPage();
        return true;
    }

    public EUserOrderStatus getOrderStatus() {
        return orderStatus;
    }

    public void hideKeyboard(){
        // requireActivity throws if the fragment is not attached. The keyboard is hidden only when
        // a focused view with a window token exists.
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive() && requireActivity().getCurrentFocus() != null) {
            if (requireActivity().getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(requireActivity()
                        .getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to container; the framework attaches the returned root.
        binding = FragmentSupplierApprovalBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so a detail visit causes only one reload.
        if (detailOpened) {
            detailOpened = false;
            page = firstPage;
            isRefresh = true;
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.
                    getLayoutManager();
            // Scrolls to the top so the refreshed first page is in view.
            layoutManager.scrollToPositionWithOffset(0, 0);
            loadAuditList();
        }
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Builds a waiting dialog with a loading message that the user can cancel.
        LoadingDialog pDialog = DialogUtils.createWaitingDialog(getActivity());
        pDialog.setMessage("载入中...");
        pDialog.setCancelable(true);

        // Both setup steps need the binding from onCreateView.
        initRefresh();
        initViews();
    }

    /**
     * Passing null is allowed; every callback site checks for it.
     */
    public void setOnSupplierApprovalListener(SupplierApprovalListener listener) {
        this.listener = listener;
    }

    public void setExpireFilter(boolean expire) {
        // Unlike setOrderStatus, this setter and the two below reload at once from page 1.
        isExpire = expire ? "1" : "0";

        page = firstPage;
        isRefresh = true;
        loadAuditList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always starts over at page 1 and replaces the list.
        page = firstPage;
        isRefresh = true;
        loadAuditList();
    }

    public void setLimitFilter(boolean locked) {
        // true sends is_limit "1" and false sends "0".
        this.isLimit = locked ? "1" : "0";

        page = firstPage;
        isRefresh = true;
        loadAuditList();
    }

    public void setJoinWay(String joinWay) {
        // An empty or null value removes join_way from later requests.
        this.joinWay = joinWay;

        page = firstPage;
        isRefresh = true;
        loadAuditList();
    }
}
