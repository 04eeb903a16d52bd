/*
 * Shows supplier approval records in six status tabs on a ViewPager2, each page a
 * SupplierApprovalFragment bound to one EUserOrderStatus. The search box, the join-way picker and
 * two checkboxes store filter values in fields. Each change is pushed only to the fragment whose
 * status matches the current page, and selecting a tab re-applies every stored value to the newly
 * shown fragment. Tab badges come from a signed count request; fragment callbacks either reload
 * counts at once or set needsRefresh, which onResume consumes. initView must run after the binding
 * is inflated, and tab titles must exist before counts load, because the two list sizes are
 * compared.
 */
package com.belsabex.android.friend.supplier_approval;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.popup.PickerPopup;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.LevelListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.databinding.ActivitySupplierApprovalBinding;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import app.network.ApiClient;
import app.network.RxSchedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.rx.ResultObserver;
import app.net.RequestSigner;

/**
 * 供应商待审核列表
 */
public class SupplierApprovalActivity extends BaseActivity {


    /**
     * Set in onCreate before initView; every view access in this class goes through it.
     */
    private ActivitySupplierApprovalBinding binding;

    /**
     * 操作中需要刷新tab中未读数量
     */
    private boolean needsRefresh = false;

    /**
     * Index equals the ViewPager page position; getCurrentStatus and the pager adapter both rely
     * on this order matching tabTitles.
     */
    List<SupplierApprovalFragment> fragments = new ArrayList<>();
    /**
     * Filled in initTabs; loadTabCounts compares its size with the count list to decide whether
     * badges can be drawn.
     */
    List<String> tabTitles = new ArrayList<>();

    /**
     * The three filter values below are kept here so the tab-selection listener can re-apply them
     * to whichever fragment becomes visible; keyword stays null until Enter is first pressed.
     */
    private boolean limitChecked;
    private boolean expireChecked;
    private String keyword;

    /**
     * Built once in setupJoinWayPopup and shown from onJoinWayClick.
     */
    private PickerPopup popup;
    /**
     * Holds the picked index as a string, for example "1" for the second entry, and stays null
     * until a pick is made.
     */
    private String joinWay;

    /**
     * Requests the per-status counts and rebuilds the tab strip on every outcome: with badges when
     * the counts line up with the titles, and without them otherwise.
     */
    private void loadTabCounts() {
        //统计各个状态数量
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        // The signature is built from the same timestamp string that is sent with the request, so
        // the two must come from one value.
        String signStr = RequestSigner.sign("youshang", "statCircleCountApp", "V1", "APP_KEY_PLACEHOLDER",
                "APP_SECRET_PLACEHOLDER", timestamp);
        // Only the parent params are sent; the counts request carries no filter values.
        RequestParams params = new RequestParams();
        ApiClient.getInstance().createApi(SupplierApprovalActivity.this)
                .getStatCircleCount(params.getParentParams(), signStr, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<LevelListResult>() {
                    @Override
                    public void onNext(@NonNull LevelListResult result) {

                        // 2000 is the only code treated as success here; any other code falls back
                        // to plain tabs and shows the server's message.
                        if (2000 == result.getCode()) {
                            if (result.getData() != null) {
                                List<String> tabCounts = new ArrayList<>();
                                // The leading "0" fills the first tab's slot, so the count for
                                // title i sits at index i.
                                tabCounts.add("0");//全部不展示数量
                                JSONObject dataTemp = new JSONObject(result.getData());
                                // Counts are assigned to tabs in the JSONObject's key iteration
                                // order, so that order decides which tab each number lands on.
                                Iterator<String> iterator = dataTemp.keys();
                                while (iterator.hasNext()) {
                                    String key = String.valueOf(iterator.next());
                                    String value = null;
                                    try {
                                        // If reading a key fails, null is still added below, which
                                        // keeps the list length equal to the number of keys plus
                                        // one.
                                        value = dataTemp.getString(key);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    tabCounts.add(value);
                                }

                                // Example: six titles and five data keys give 1 + 5 = 6 counts, so
                                // badges are shown; four or six keys give 5 or 7 counts and fall
                                // back to plain tabs.
                                if (tabTitles.size() == tabCounts.size()) {
                                    binding.tabLayout.setupWithViewPager2WithBadges(binding.viewPager, tabTitles, tabCounts);
                                } else {
                                    binding.tabLayout.setupWithViewPager2WithoutBadges(binding.viewPager, tabTitles);
                                }

                            } else {
                                binding.tabLayout.setupWithViewPager2WithoutBadges(binding.viewPager, tabTitles);
                            }

                        } else {
                            binding.tabLayout.setupWithViewPager2WithoutBadges(binding.viewPager, tabTitles);
                            ToastUtils.showToast(SupplierApprovalActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors set up the tabs without counts and show a toast.
                        binding.tabLayout.setupWithViewPager2WithoutBadges(binding.viewPager, tabTitles);
                        ToastUtils.showToast(SupplierApprovalActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 初始化各状态页面
     */
    public void initFragments() {

        //待处理
        SupplierApprovalFragment fragmentDbl = SupplierApprovalFragment.newInstance();
        // Six fragments, each fixed to one status. The all and blacklist tabs, and the
        // supplier-view rejected tab, reload counts as soon as data or status changes. The all and
        // revoked tabs instead set needsRefresh, which is applied on the next onResume.
        fragmentDbl.setOrderStatus(EUserOrderStatus.ALL_APPROVAL);
        fragmentDbl.setOnSupplierApprovalListener(new SupplierApprovalFragment.SupplierApprovalListener() {
            @Override
            public void onFriendDownClick(String filePath, String fileName) {
                onFriendDown(filePath, fileName, SupplierApprovalActivity.this);
            }

            @Override
            public void onDataChanged() {
                // Reloads the badges immediately after the fragment reports a data change.
                loadTabCounts();
            }

            @Override
            public void onStatusChanged() {
                loadTabCounts();
            }

            @Override
            public void onNeedRefreshCount() {
                // Deferred: the counts are reloaded only when this activity resumes.
                needsRefresh = true;//需要刷新未读数量
            }
        });

        //未通过
        SupplierApprovalFragment fragmentWtgy = SupplierApprovalFragment.newInstance();
        // No listener is set on this fragment here, and the same holds for the supplier-view
        // pending fragment below.
        fragmentWtgy.setOrderStatus(EUserOrderStatus.APPROVAL_INVITATION);
        //已撤销
        SupplierApprovalFragment fragmentYcx = SupplierApprovalFragment.newInstance();
        fragmentYcx.setOrderStatus(EUserOrderStatus.APPROVAL_UDIT);
        fragmentYcx.setOnSupplierApprovalListener(new SupplierApprovalFragment.SupplierApprovalListener() {
            @Override
            public void onFriendDownClick(String filePath, String fileName) {

            }

            @Override
            public void onDataChanged() {

            }

            @Override
            public void onStatusChanged() {

            }

            @Override
            public void onNeedRefreshCount() {
                needsRefresh = true;//需要刷新未读数量
            }
        });
        //供应商视图-已拒绝（黑名单）
        SupplierApprovalFragment fragmentJs = SupplierApprovalFragment.newInstance();
        fragmentJs.setOrderStatus(EUserOrderStatus.REFUSED_INVITATION);
        fragmentJs.setOnSupplierApprovalListener(new SupplierApprovalFragment.SupplierApprovalListener() {
            @Override
            public void onFriendDownClick(String filePath, String fileName) {
                onFriendDown(filePath, fileName, SupplierApprovalActivity.this);
            }

            @Override
            public void onDataChanged() {
                loadTabCounts();
            }

            @Override
            public void onStatusChanged() {
                loadTabCounts();
            }

            @Override
            public void onNeedRefreshCount() {

            }
        });

        //供应商视图--待处理
        SupplierApprovalFragment fragmentGysDbl = SupplierApprovalFragment.newInstance();
        fragmentGysDbl.setOrderStatus(EUserOrderStatus.APPROVAL);
        //供应商视图--未通过
        SupplierApprovalFragment fragmentGysWtgy = SupplierApprovalFragment.newInstance();
        fragmentGysWtgy.setOrderStatus(EUserOrderStatus.NO_APPROVAL);
        fragmentGysWtgy.setOnSupplierApprovalListener(new SupplierApprovalFragment.SupplierApprovalListener() {
            @Override
            public void onFriendDownClick(String filePath, String fileName) {

            }

            @Override
            public void onDataChanged() {
                loadTabCounts();
            }

            @Override
            public void onStatusChanged() {
                loadTabCounts();
            }

            @Override
            public void onNeedRefreshCount() {

            }
        });

        // This adding order defines page positions and must stay aligned with the title order in
        // initTabs.
        fragments.add(fragmentDbl);
        fragments.add(fragmentWtgy);
        fragments.add(fragmentYcx);
        fragments.add(fragmentJs);
        fragments.add(fragmentGysDbl);
        fragments.add(fragmentGysWtgy);

        // Returns the prebuilt instances, so the filter setters called on entries of fragments
        // reach the pages actually displayed.
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        //页面缓存
        binding.viewPager.setOffscreenPageLimit(fragments.size());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //将图标变暗
        StatusBarUtils.applyLightStatusBar(this, getWindow());
        StatusBarUtils.applyStatusBarDarkMode(this);

        // Inflation must come before initView, because all setup below reads views through
        // binding.
        binding = ActivitySupplierApprovalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the counts once per flagged change, then clears the flag so later resumes skip
        // the request.
        if (needsRefresh) {
            //需要刷新tab数量
            loadTabCounts();
            needsRefresh = false;
        }
    }

    private void initView() {
        // Listeners are bound first. initSearch also builds the join-way popup that onJoinWayClick
        // needs. initTabs fills the titles and creates the fragments before loadTabCounts compares
        // sizes against the titles.
        bindButtonListeners();

        initSearch();
        initTabs();
        loadTabCounts();
    }

    /**
     * Maps the visible page index to its fragment's status; the dispatch methods use this value to
     * pick their target fragment.
     */
    public EUserOrderStatus getCurrentStatus() {
        return fragments.get(binding.viewPager.getCurrentItem()).getOrderStatus();
    }

    /**
     * 搜索框变化监听
     */
    private void initSearch() {

        //添加搜索监听
        binding.remarkEdit.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on the ACTION_DOWN of Enter, so one key press triggers one search rather
            // than one on down and one on up.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Whitespace-only input becomes an empty keyword; otherwise the trimmed text
                    // is used, so "  abc " searches "abc".
                    if (TextUtils.isEmpty(binding.remarkEdit.getText().toString().trim())) {
                        keyword = "";
                    } else {
                        keyword = binding.remarkEdit.getText().toString().trim();
                    }

                    dispatchKeyword(getCurrentStatus(), keyword);
                }
            }
            // Returning false leaves the key event to the view's normal handling.
            return false;
        });

        setupJoinWayPopup();
    }

    /**
     * 设置加入方式弹框
     */
    private void setupJoinWayPopup() {
        // The list index, not the label, is what gets stored and dispatched as the join way.
        List<String> joinWays = getArray2String(R.array.join_way);
        // The picker is given nameText's current text as its initial value.
        popup = new PickerPopup(this, joinWays, "请选择加入方式", binding.nameText.getText().toString());
        popup.setOnPickListener(new PickerPopup.PickListener() {
            @Override
            public void onIndexPicked(int index) {
                binding.nameText.setText(joinWays.get(index));

                joinWay = String.valueOf(index);

                // Only the fragment of the visible tab gets the new value now; the other tabs
                // receive it through the tab-selection listener.
                dispatchJoinWay(getCurrentStatus(), String.valueOf(index));
            }
        });
    }

    /**
     * 点击监听
     */
    private void bindButtonListeners() {
        //返回按钮
        binding.logoImage.setOnClickListener(this::onBackClick);

        //加入方式
        binding.nameText.setOnClickListener(this::onJoinWayClick);

        //筛选项
        bindFilterListeners();
    }

    /**
     * 筛选监听
     */
    private void bindFilterListeners() {

        // confirmCheckBox drives the amount-limit filter and agreeCheckBox the deadline filter.
        binding.confirmCheckBox.setOnClickListener(this::onLimitFilterClick);
        binding.agreeCheckBox.setOnClickListener(this::onExpireFilterClick);
    }

    /**
     * 是否金额上限
     */
    private void onLimitFilterClick(View view) {
        // Reads the box state after the click has toggled it; the label turns black when checked
        // and reverts to the item_grade colour when unchecked.
        limitChecked = ((CheckBox) view).isChecked();

        binding.confirmText.setTextColor(TimeUtils.getColor(this, limitChecked ? R.color.black : R.color.item_grade));

        dispatchLimitFilter(getCurrentStatus(), limitChecked);
    }

    /**
     * 是否限制期限
     */
    private void onExpireFilterClick(View view) {
        expireChecked = ((CheckBox) view).isChecked();

        binding.statusText.setTextColor(TimeUtils.getColor(this, expireChecked ? R.color.black : R.color.item_grade));

        dispatchExpireFilter(getCurrentStatus(), expireChecked);
    }

    /**
     * 返回
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 加入方式
     */
    private void onJoinWayClick(View view) {
        // The keyboard is hidden before the popup is anchored to the clicked view.
        hideKeyboard();

        popup.showAt(view);
    }

    private void initTabs() {
        // The title order must match the fragment order in initFragments, because titles and pages
        // are paired by index.
        tabTitles.add(getResources().getString(R.string.label_to_be_processed));//待处理（全部）
        tabTitles.add(getResources().getString(R.string.label_audit_invitation));//未通过
        tabTitles.add(getResources().getString(R.string.label_audit_udit));//已撤销
        tabTitles.add(getResources().getString(R.string.label_black_listing));//拒绝（黑名单）
        tabTitles.add(getResources().getString(R.string.label_gys_to_be_processed));//供应商视图  (待处理)
        tabTitles.add(getResources().getString(R.string.label_gys_no_approval));//供应商视图  (已拒绝)

        // The pager is moved before getCurrentStatus is read, so the stored keyword, limit, expire
        // and join-way values are applied to the newly shown fragment. Filters set on one tab
        // therefore carry over to the next.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                for (SupplierApprovalFragment fragment :
                        fragments) {
                    if (fragment.getOrderStatus() == getCurrentStatus()) {
                        //刷新数据
                        fragment.applyFilter(keyword, limitChecked, expireChecked, joinWay);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Called after the titles are filled, so fragments and titles exist together before
        // loadTabCounts runs.
        initFragments();

    }

    /**
     * 金额上限
     */
    public void dispatchLimitFilter(EUserOrderStatus tab, boolean limited) {
        // The six fragments hold six distinct statuses, so each dispatch method reaches at most
        // one fragment, namely the one whose status equals tab.
        for (SupplierApprovalFragment fragment : fragments
        ) {
            if (fragment.getOrderStatus() == tab) {
                fragment.setLimitFilter(limited);
            }
        }
    }

    /**
     * 是否限制期限
     */
    public void dispatchExpireFilter(EUserOrderStatus tab, boolean expired) {
        for (SupplierApprovalFragment fragment : fragments
        ) {
            if (fragment.getOrderStatus() == tab) {
                fragment.setExpireFilter(expired);
            }
        }
    }

    /**
     * joinWay is the picker index as a string, as built in setupJoinWayPopup.
     */
    public void dispatchJoinWay(EUserOrderStatus tab, String joinWay) {
        for (SupplierApprovalFragment fragment : fragments
        ) {
            if (fragment.getOrderStatus() == tab) {
                fragment.setJoinWay(joinWay);
            }
        }
    }

    /**
     * 搜索
     */
    public void dispatchKeyword(EUserOrderStatus tab, String keyword) {
        // Sends an empty string when the search box was cleared, which lets the fragment search
        // with no keyword.
        for (SupplierApprovalFragment fragment :
                fragments) {
            if (fragment.getOrderStatus() == tab) {
                fragment.search(keyword);
            }
        }
    }

}
