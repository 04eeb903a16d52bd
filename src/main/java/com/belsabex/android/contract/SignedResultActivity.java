/*
 * Shows a company's signing result as one tab per role it holds, with a PurchaserInfoFragment on
 * each page. initView wires the re-sign text and makes tab selection drive the ViewPager2.
 * onResume then refetches CompanyNeedSignRequest by companyId, so the pages are rebuilt each time
 * the activity returns to the foreground. The success callback clears the shared fragment and
 * title lists, lets setupPages refill them in matching order, and selects the page index taken
 * from the intent.
 */
package com.belsabex.android.contract;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.contract.CompanyNeedSignResult;
import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.common.EnhanceTabLayout;
import com.belsabex.android.contract.fragment.PurchaserInfoFragment;
import com.belsabex.android.data.contract.CompanyNeedSignData;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.contract.api.CompanyNeedSignRequest;

public class SignedResultActivity extends TitleActivity {

    EnhanceTabLayout tabLayout;
    ViewPager2 viewPager;

    List<Fragment> fragments;
    List<String> tabTitles;
    /**
     * Page index from the "postion" extra, default 0, selected again after every reload.
     */
    private int position;
    /**
     * From the "CompanyId" extra; used for both the reload request and the re-sign dialog.
     */
    private String companyId;



    @Override
    protected void initContent() {
        setTitleText( "查看签署结果");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_signed_result);
        initView();

    }
    private void initView() {

        hideRightButton();
        showRightText();
        rightTextView.setText("重签");
        rightTextView.setOnClickListener(this::onReSignClick);
        position  = getIntent().getIntExtra("postion",0);
        tabLayout = (EnhanceTabLayout) findViewById(R.id.tab_layout_purchaser_info);
        viewPager = (ViewPager2) findViewById(R.id.view_pager_purchaser_info);
        tabTitles = new ArrayList<>();
        fragments = new ArrayList<>();
        companyId = getIntent().getStringExtra("CompanyId");

        // Selecting a tab moves the pager to the same index; reselect and unselect do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) { }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the data is refetched each time the
        // activity comes back.
        loadSignData();
    }

    private void onReSignClick(View view) {
        showResetDialog(companyId,this);
    }
    private void loadSignData() {
        CompanyNeedSignRequest request = new CompanyNeedSignRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<CompanyNeedSignData>() {
            @Override
            public void onSuccess(@NonNull CompanyNeedSignData result) {

                // Both lists are cleared first because setupPages appends to them and the adapter
                // reads fragments by index.
                fragments.clear();
                tabTitles.clear();
                setupPages(result);
                // Runs even when setupPages built no page.
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onFailed(@NonNull String errorMsg, int httpResponseCode) {
                ToastUtils.showToast(SignedResultActivity.this,errorMsg);
            }
        });
        request.request(companyId);
    }

    /**
     * Pages are built in a fixed order: role "2" first, then role "1". If both roles are present,
     * index 0 is role "2" and index 1 is role "1". Each page adds its tab title beside it.
     */
    private void setupPages(CompanyNeedSignData result) {
        // With null role types nothing is added and the empty branch below runs.
        if (result.getDataBean().getCompanyRoleTypes() != null){
            // Each role in getCompanyRoleTypes gets one title and one page; the first contract
            // entry with that role_type supplies the bean, and without one the page gets null.
            if (result.getDataBean().getCompanyRoleTypes().contains("2")) {
                tabTitles.add("我是供应商");
                if (result.getDataBean().getRoleContractInfo()!=null&&result.getDataBean().getRoleContractInfo().size() > 0) {
                    boolean found = false;
                    for (CompanyNeedSignResult.DataBean.RoleContractInfoBean bean : result.getDataBean().getRoleContractInfo()) {
                        if ("2".equals(bean.getRole_type())) {
                            fragments.add(PurchaserInfoFragment.newInstance(bean));
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        fragments.add(PurchaserInfoFragment.newInstance(null));
                    }
                } else {
                    fragments.add(PurchaserInfoFragment.newInstance(null));
                }
            }
            if (result.getDataBean().getCompanyRoleTypes().contains("1")) {
                tabTitles.add("我是采购商");
                if (result.getDataBean().getRoleContractInfo()!=null&&result.getDataBean().getRoleContractInfo().size() > 0) {
                    boolean found = false;
                    for (CompanyNeedSignResult.DataBean.RoleContractInfoBean bean : result.getDataBean().getRoleContractInfo()) {
                        if ("1".equals(bean.getRole_type())) {
                            fragments.add(PurchaserInfoFragment.newInstance(bean));
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        fragments.add(PurchaserInfoFragment.newInstance(null));
                    }
                } else {
                    fragments.add(PurchaserInfoFragment.newInstance(null));
                }
            }
        }
        // With no pages any earlier adapter is removed, and a toast is shown.
        if (fragments.size() != 0) {
            // A new adapter is set on each reload, returning the stored fragment instances by
            // position.
            viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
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
            // Keeps every page alive; setupPages builds at most two.
            viewPager.setOffscreenPageLimit(fragments.size());
            // Titles and fragments were appended in the same order, so tab i names page i.
            tabLayout.setupWithViewPager2(viewPager, tabTitles);
        } else {
            viewPager.setAdapter(null);
            ToastUtils.showToast(this,"查询不到该条数据");
        }
    }

}
