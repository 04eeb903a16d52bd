/*
 * Hosts fifteen tabbed list pages of QueryComparBuyPriceFragment, each filtered by one
 * EUserOrderStatus, with back and search buttons. onCreate inflates the binding and calls
 * initView, which wires the buttons and then runs setupTabs. setupTabs fills the titles, registers
 * a tab listener and calls setupViewPager, which builds the fragments in the same order and
 * attaches them to a ViewPager2. The listener stores the selected index in tabPosition, which
 * openSearch reads to set the "isShowBtn" extra. Titles and fragments are paired by position, so a
 * new tab needs an entry at the same place in both lists.
 */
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

public class CompetitiveBuyNegotiationActivity extends BaseActivity {
    /**
     * Pages in tab order; the adapter returns these exact instances instead of building new ones.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, index-aligned with fragments; both lists go to setupWithViewPager2 together.
     */
    List<String> titles = new ArrayList<>();
    private ActivityCompetitiveBuyNegotiationBinding binding;
    /**
     * Index of the last selected tab, 0 until the listener first runs; only openSearch reads it.
     */
    private int tabPosition;

    private void closeActivity(View view) {
        finish();
    }

    /**
     * ClickUtils.isFastClick makes a rapid second tap open nothing. The search screen is told its
     * source is "CompetitiveBuyNegotiation" and gets "isShowBtn" true only when tab 1, the second
     * title, is selected.
     */
    private void openSearch(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(CompetitiveBuyNegotiationActivity.this, MainSearchActivity.class);
        intent.putExtra("search.type", "CompetitiveBuyNegotiation");
        intent.putExtra("isShowBtn", tabPosition == 1);
        startActivity(intent);
    }

    /**
     * Buttons are wired before the tabs; both steps read views from binding, so this must follow
     * its assignment in onCreate.
     */
    private void initView() {
        setupClickListeners();
        setupTabs();
    }

    /**
     * Appends fifteen titles to the field list; a second call would add another fifteen, so it
     * runs once from initView.
     */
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
                // Stored before paging so a later search tap sees the tab the user is on.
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
        // Assigned before initView because every setup step reads its views.
        binding = ActivityCompetitiveBuyNegotiationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * The add order here is the tab order. Every page is created with "4" and false.
     */
    public void setupViewPager() {
        //全部
        QueryComparBuyPriceFragment allFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        // The order status is set after newInstance and before the page is added; it is the only
        // setting that tells these fifteen pages apart.
        allFragment.setOrderStatus(EUserOrderStatus.ALL_BUY_PUBLIC_BIDDING);
        fragments.add(allFragment);
        //接受邀约
        QueryComparBuyPriceFragment acceptedFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        acceptedFragment.setOrderStatus(EUserOrderStatus.ACCEPT_THE_INVITATION);
        fragments.add(acceptedFragment);
        //拒绝邀约
        QueryComparBuyPriceFragment declinedFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        declinedFragment.setOrderStatus(EUserOrderStatus.DECLINED_INVITATION);
        fragments.add(declinedFragment);
        //邀约过期
        QueryComparBuyPriceFragment expiredFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        expiredFragment.setOrderStatus(EUserOrderStatus.INVITATION_EXPIRED);
        fragments.add(expiredFragment);
        //待资格预审
        QueryComparBuyPriceFragment prequalificationFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        prequalificationFragment.setOrderStatus(EUserOrderStatus.PENDING_PREQUALIFICATION);
        fragments.add(prequalificationFragment);

        //已投标（已参与）
        QueryComparBuyPriceFragment tenderedFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        tenderedFragment.setOrderStatus(EUserOrderStatus.TENDERED_QUOTED);
        fragments.add(tenderedFragment);
        //已报价
        QueryComparBuyPriceFragment quotedFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        quotedFragment.setOrderStatus(EUserOrderStatus.QUOTATIONS_HAVE_BEEN_SUBMITTED);
        fragments.add(quotedFragment);
        //已入围
        QueryComparBuyPriceFragment shortlistedFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        shortlistedFragment.setOrderStatus(EUserOrderStatus.SHORTLISTED_CANDIDATE);
        fragments.add(shortlistedFragment);
        //已中标
        QueryComparBuyPriceFragment dealFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        dealFragment.setOrderStatus(EUserOrderStatus.CLINCH_DEAL);
        fragments.add(dealFragment);
        //未中标
        QueryComparBuyPriceFragment noDealFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        noDealFragment.setOrderStatus(EUserOrderStatus.NOT_CLINCH_DEAL);
        fragments.add(noDealFragment);
        //响标文件已撤回
        QueryComparBuyPriceFragment withdrawnFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        withdrawnFragment.setOrderStatus(EUserOrderStatus.DOCUMENT_HAS_BEEN_WITHDRAWN);
        fragments.add(withdrawnFragment);
        //未审批通过
        QueryComparBuyPriceFragment notApprovedFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        notApprovedFragment.setOrderStatus(EUserOrderStatus.DOCUMENT_WAS_NOT_APPROVED);
        fragments.add(notApprovedFragment);
        //漏洞信息审核
        QueryComparBuyPriceFragment missingInformationFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        missingInformationFragment.setOrderStatus(EUserOrderStatus.MISS_INFORMATION_AND_REVIEW);
        fragments.add(missingInformationFragment);
        //报价文件已撤回
        QueryComparBuyPriceFragment offerWithdrawnFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        offerWithdrawnFragment.setOrderStatus(EUserOrderStatus.OFFER_DOCUMENT_HAS_BEEN_WITHDRAWN);
        fragments.add(offerWithdrawnFragment);

        //我是报价人
        QueryComparBuyPriceFragment bidOfferFragment = QueryComparBuyPriceFragment.newInstance("4", false);
        bidOfferFragment.setOrderStatus(EUserOrderStatus.BID_OFFER);
        fragments.add(bidOfferFragment);
        //管理数据
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public int getItemCount() {
                // The count comes from the list, so it follows however many fragments were added
                // above.
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });
        // A limit equal to the page count, fifteen here, keeps every page in range of the current
        // one, so all fragments are created and kept rather than built on first swipe.
        binding.viewPager.setOffscreenPageLimit(fragments.size());//预加载
        //绑定TabLayout和ViewPager2
        binding.tabLayout.setupWithViewPager2(binding.viewPager, titles);
    }
}
