package com.belsabex.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.belsabex.android.R;
import com.google.android.material.tabs.TabLayout;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.databinding.ActivityCompetitiveBuyNegotiationBinding;
import com.belsabex.android.homePage.MainSearchActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.fragment.QueryComparBuyPriceFragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabbed list of purchase negotiations. Each page is a QueryComparBuyPriceFragment filtered by one
 * EUserOrderStatus.
 */
public class CompetitiveBuyNegotiationActivity extends BaseActivity {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private ActivityCompetitiveBuyNegotiationBinding binding;
    /**
     * Set on tab selection. openSearch reads it.
     */
    private int tabPosition;

    private void closeActivity(View view) {
        finish();
    }

    private void openSearch(View view) {
        // Taps that ClickUtils counts as too fast are dropped, so repeated taps open only one
        // search screen.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(CompetitiveBuyNegotiationActivity.this, MainSearchActivity.class);
        intent.putExtra("search.type", "CompetitiveBuyNegotiation");
        // The search screen's button is requested only while the second tab (index 1) is selected.
        intent.putExtra("isShowBtn", tabPosition == 1);
        startActivity(intent);
    }

    private void initView() {
        setupClickListeners();
        setupTabs();
    }

    private void setupTabs() {
        //添加标题
        titles.add(getResources().getString(R.string.all_public_bidding));
        titles.add(getResources().getString(R.string.accept_the_invitation));
        titles.add(getResources().getString(R.string.declined_invitation));
        titles.add(getResources().getString(R.string.invitation_expired));
        titles.add(getResources().getString(R.string.pending_prequalification));
        titles.add(getResources().getString(R.string.tendered_quoted));
        titles.add(getResources().getString(R.string.quotations_have_been_submitted));
        titles.add(getResources().getString(R.string.shortlisted_candidate));
        titles.add(getResources().getString(R.string.clinch_deal));
        titles.add(getResources().getString(R.string.not_clinch_deal));
        titles.add(getResources().getString(R.string.document_has_been_withdrawn));
        titles.add(getResources().getString(R.string.document_was_not_approved));
        titles.add(getResources().getString(R.string.miss_information_and_review));
        titles.add(getResources().getString(R.string.offer_document_has_been_withdrawn));
        titles.add(getResources().getString(R.string.bid_offer));
        //Tab的监听
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position is stored before switching the page, so openSearch always sees the
                // current tab.
                tabPosition = tab.getPosition();
                //tab选中之后，选中tab布局中的对应页
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // This runs after the titles are filled, because the tab binding at the end of
        // setupViewPager reads them.
        setupViewPager();
    }

    private void setupClickListeners() {
        binding.backButton.setOnClickListener(this::closeActivity);
        binding.helpButton.setOnClickListener(this::openSearch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        binding = ActivityCompetitiveBuyNegotiationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * The add order here is the tab order. The numbered names do not follow it, e.g. fragment9 is
     * the sixth page and fragment14 the ninth. Every page is created with "4" and false.
     */
    public void setupViewPager() {
        //全部
        QueryComparBuyPriceFragment fragment1 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment1.setOrderStatus(EUserOrderStatus.ALL_BUY_PUBLIC_BIDDING);
        fragments.add(fragment1);
        //接受邀约
        QueryComparBuyPriceFragment fragment2 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment2.setOrderStatus(EUserOrderStatus.ACCEPT_THE_INVITATION);
        fragments.add(fragment2);
        //拒绝邀约
        QueryComparBuyPriceFragment fragment3 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment3.setOrderStatus(EUserOrderStatus.DECLINED_INVITATION);
        fragments.add(fragment3);
        //邀约过期
        QueryComparBuyPriceFragment fragment4 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment4.setOrderStatus(EUserOrderStatus.INVITATION_EXPIRED);
        fragments.add(fragment4);
        //待资格预审
        QueryComparBuyPriceFragment fragment5 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment5.setOrderStatus(EUserOrderStatus.PENDING_PREQUALIFICATION);
        fragments.add(fragment5);

        //已投标（已参与）
        QueryComparBuyPriceFragment fragment9 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment9.setOrderStatus(EUserOrderStatus.TENDERED_QUOTED);
        fragments.add(fragment9);
        //已报价
        QueryComparBuyPriceFragment fragment6 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment6.setOrderStatus(EUserOrderStatus.QUOTATIONS_HAVE_BEEN_SUBMITTED);
        fragments.add(fragment6);
        //已入围
        QueryComparBuyPriceFragment fragment7 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment7.setOrderStatus(EUserOrderStatus.SHORTLISTED_CANDIDATE);
        fragments.add(fragment7);
        //已中标
        QueryComparBuyPriceFragment fragment14 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment14.setOrderStatus(EUserOrderStatus.CLINCH_DEAL);
        fragments.add(fragment14);
        //未中标
        QueryComparBuyPriceFragment fragment8 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment8.setOrderStatus(EUserOrderStatus.NOT_CLINCH_DEAL);
        fragments.add(fragment8);
        //响标文件已撤回
        QueryComparBuyPriceFragment fragment10 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment10.setOrderStatus(EUserOrderStatus.DOCUMENT_HAS_BEEN_WITHDRAWN);
        fragments.add(fragment10);
        //未审批通过
        QueryComparBuyPriceFragment fragment11 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment11.setOrderStatus(EUserOrderStatus.DOCUMENT_WAS_NOT_APPROVED);
        fragments.add(fragment11);
        //漏洞信息审核
        QueryComparBuyPriceFragment fragment12 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment12.setOrderStatus(EUserOrderStatus.MISS_INFORMATION_AND_REVIEW);
        fragments.add(fragment12);
        //报价文件已撤回
        QueryComparBuyPriceFragment fragment13 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment13.setOrderStatus(EUserOrderStatus.OFFER_DOCUMENT_HAS_BEEN_WITHDRAWN);
        fragments.add(fragment13);

        //我是报价人
        QueryComparBuyPriceFragment fragment15 = QueryComparBuyPriceFragment.newInstance("4", false);
        fragment15.setOrderStatus(EUserOrderStatus.BID_OFFER);
        fragments.add(fragment15);
        //管理数据
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });
        // The limit equals the page count, so all 15 pages are created and kept alive from the
        // start.
        binding.viewPager.setOffscreenPageLimit(fragments.size());//预加载
        //绑定TabLayout和ViewPager2
        binding.tabLayout.setupWithViewPager2(binding.viewPager, titles);
    }
}
