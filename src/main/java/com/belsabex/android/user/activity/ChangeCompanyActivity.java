/*
 * Lists the user's company roles and switches the session to the tapped one through a chain of
 * network calls. onCreate builds the list and loads the roles. Tapping a role runs switchRole,
 * which fetches the role's info and sends the role switch. On success it writes role type, company
 * id and role id to UserPrefsStore, then refreshes the token and stores it in HttpConfig. It then
 * calls requestContractStatus, which stores or clears an end date, sets the login-role flag and
 * leaves through titleBackAction. Each step starts only inside the previous step's success
 * callback, so a failure ends the chain, and writes made by earlier steps stay in place.
 */
package com.belsabex.android.user.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.models.common.ChangeRoleListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ChangeRoleListData;
import com.belsabex.android.data.CompanyRoleInfoByUidData;
import com.belsabex.android.data.user.ReFlushTokenData;
import com.belsabex.android.data.ztbiao.ContractStatusByUserData;
import com.belsabex.android.databinding.ActivityChangeCompanyBinding;
import com.belsabex.android.user.adapter.ChangeCompanyListAdapter;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.ToastUtils;

import app.api.CompanyRoleInfoRequest;
import app.api.ContractStatusByUserRequest;
import app.api.ReFlushTokenRequest;
import app.request2.ChangeRoleListRequest;
import app.request2.RoleSwitchRequest;
import app.session.UserPrefsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ChangeCompanyActivity extends BindingBlueTitleActivity {

    /**
     * Created in initView, which onCreate must run before loadRoleList, because the role-list
     * success callback calls setItems on it.
     */
    private ChangeCompanyListAdapter companyListAdapter;

    // "1" 采购商, "2" 供应商
    String roleType = "0";

    private ActivityChangeCompanyBinding binding;

    private void switchRole(String roleId, String roleName) {
        // The single tapped id is wrapped in a list so Gson serialises it as a JSON array, e.g.
        // "12" becomes ["12"].
        List<String> roleIds = new ArrayList<>();
        roleIds.add(roleId);

        CompanyRoleInfoRequest companyRoleInfoRequest = new CompanyRoleInfoRequest(ChangeCompanyActivity.this);
        companyRoleInfoRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyRoleInfoByUidData>() {
            @Override
            public void onSuccess(CompanyRoleInfoByUidData data) {
                // A null response ends the switch silently, with no toast and nothing stored.
                if (data == null) {
                    return;
                }

                // Name checks run in order, so a name containing both words gets "1"; only when
                // neither appears does is_buyer decide, where "1" gives "1" and any other value,
                // null included, gives "2".
                if (roleName.contains("采购商")) {
                    roleType = "1";
                } else if (roleName.contains("供应商")) {
                    roleType = "2";
                } else {
                    if ("1".equals(data.getIs_buyer())) {
                        roleType = "1";
                    } else {
                        roleType = "2";
                    }
                }

                // The switch is sent only after role info arrives, because it needs the role id
                // and company id from that response.
                RoleSwitchRequest roleSwitchRequest = new RoleSwitchRequest(ChangeCompanyActivity.this);
                roleSwitchRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                    @Override
                    public void onFailed(String message, int code) {
                        ToastUtils.show(ChangeCompanyActivity.this, message);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // These three preference writes happen as soon as the switch succeeds,
                        // before the token refresh, so they persist even if the refresh later
                        // fails.
                        UserPrefsStore.getInstance(ChangeCompanyActivity.this).setRole(roleType);
                        UserPrefsStore.getInstance(ChangeCompanyActivity.this).setCompanyId(data.getCompany_id());
                        UserPrefsStore.getInstance(ChangeCompanyActivity.this).setRoleId(data.getRole_id());

                        ReFlushTokenRequest reFlushTokenRequest = new ReFlushTokenRequest(
                                ChangeCompanyActivity.this);
                        reFlushTokenRequest.setListener(new BaseHttpRequest.IRequestListener<ReFlushTokenData>() {
                            @Override
                            public void onSuccess(ReFlushTokenData data) {
                                // This data is the token response and shadows the role info above;
                                // a missing or empty token ends the chain without a toast.
                                if (data == null || TextUtils.isEmpty(data.getToken())) {
                                    return;
                                }
                                // The new token is stored first, and only then is the contract
                                // status requested.
                                HttpConfig.getInstance(ChangeCompanyActivity.this).setAccessToken(data.getToken());
                                requestContractStatus();
                            }

                            @Override
                            public void onFailed(String message, int code) {
                                ToastUtils.show(ChangeCompanyActivity.this, message);
                            }
                        });
                        // The refresh is keyed by the role id returned from the role-info call.
                        reFlushTokenRequest.refreshToken(data.getRole_id());

                    }
                });
                // Uses the ids from the role-info response, not the tapped list item's fields.
                roleSwitchRequest.send(data.getRole_id(), data.getCompany_id());
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.show(ChangeCompanyActivity.this, message);
            }
        });

        companyRoleInfoRequest.loadCompanyRoleInfo(new Gson().toJson(roleIds));
    }

    private void loadRoleList() {
        ChangeRoleListRequest changeRoleListRequest = new ChangeRoleListRequest(this);
        changeRoleListRequest.setListener(new BaseHttpRequest.IRequestListener<ChangeRoleListData>() {
            @Override
            public void onSuccess(ChangeRoleListData data) {
                // 标记选中的身份
                for (int i = 0; i < data.getData().size(); i++) {
                    // The stored role id must be non-null here, since equals is called on it; only
                    // matching items get the check mark.
                    if (UserPrefsStore.getInstance(ChangeCompanyActivity.this).getRoleId()
                            .equals(data.getData().get(i).getRole_id())) {
                        data.getData().get(i).setCheck(true);
                    }

                    //去掉评标专家身份
                    if (data.getData().get(i).getRole_name().contains("评标专家") ) {
                        // After a removal the next item shifts into index i, so i is decremented
                        // to re-examine that slot, e.g. for [A, X, B] with X removed at i=1, i
                        // drops to 0 and the loop's increment lands on B.
                        data.getData().remove(i);
                        i--;
                    }
                }

                // The response's own list, filtered in place, is what the adapter receives.
                companyListAdapter.setItems(data.getData());
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.show(ChangeCompanyActivity.this, message);
            }
        });
        changeRoleListRequest.send();
    }

    private void requestContractStatus() {
        ContractStatusByUserRequest contractStatusByUserRequest = new ContractStatusByUserRequest(this);
        contractStatusByUserRequest.setListener(new BaseHttpRequest.IRequestListener<ContractStatusByUserData>() {
            @Override
            public void onSuccess(ContractStatusByUserData data) {
                // Days must be non-empty and numeric; any other value clears the stored end date
                // but still completes the switch below.
                if (!TextUtils.isEmpty(data.getDataBean().getExpire_days())
                        && NumberUtils.isNumber(data.getDataBean().getExpire_days())) {
                    int days = NumberUtils.toInt(data.getDataBean().getExpire_days());
                    // A negative count clears the end date and returns before setLoginRole and
                    // titleBackAction, so the screen stays open.
                    if (days < 0) {
                        ToastUtils.show(ChangeCompanyActivity.this, "截止日期为负数，协议待签署");
                        UserPrefsStore.getInstance(ChangeCompanyActivity.this).clearEndDate();
                        return;
                    }
                    Calendar todayCalendar = Calendar.getInstance();
                    // The end date is today plus days, with Calendar carrying across month and
                    // year ends, e.g. 0 days gives today's date.
                    todayCalendar.add(Calendar.DAY_OF_YEAR, days);
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    String newDate = format.format(todayCalendar.getTime());

                    UserPrefsStore.getInstance(ChangeCompanyActivity.this).setIsEndDate(newDate);
                } else {
                    UserPrefsStore.getInstance(ChangeCompanyActivity.this).clearEndDate();
                }
                // Reached both for a valid non-negative count and for a missing or non-numeric
                // one.
                UserPrefsStore.getInstance(ChangeCompanyActivity.this).setLoginRole(true);
                titleBackAction();
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtils.show(ChangeCompanyActivity.this, message);
            }
        });

        contractStatusByUserRequest.send("", "");
    }

    private void initView() {
        companyListAdapter = new ChangeCompanyListAdapter(ChangeCompanyActivity.this);
        companyListAdapter.setLayoutResId(R.layout.item_change_company_list);

        // Only the click callback acts; selection changes are ignored.
        companyListAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<ChangeRoleListResult.DataBean>() {
            @Override
            public void onItemClick(ChangeRoleListResult.DataBean item) {
                switchRole(item.getRole_id(), item.getRole_name());
            }

            @Override
            public void onItemSelected(ChangeRoleListResult.DataBean item, boolean selected) {

            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(companyListAdapter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The binding is inflated first because its root view is passed to setupContent.
        binding = ActivityChangeCompanyBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "切换身份");

        initView();

        // Runs after initView so the adapter exists when the list arrives.
        loadRoleList();
    }
}
