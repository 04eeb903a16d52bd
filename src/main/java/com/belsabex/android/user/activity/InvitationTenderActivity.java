/*
 * Shows tender invitations in a tabbed pager, with one InvitationTenderFragment for each order
 * status. onCreate inflates the view binding and calls initView. initView wires the back and
 * search icons and then calls setupTabs. setupTabs fills the tab titles, makes tab selection move
 * the ViewPager2, and finally calls setupViewPager, which builds the fragments and links tabs to
 * pager. The titles and fragments lists run in parallel: the title at position i labels the
 * fragment at position i, so both lists must keep the same length and order.
 */
package com.belsabex.android.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.databinding.ActivityInvitationTenderBinding;
import com.belsabex.android.homePage.MainSearchActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.fragment.InvitationTenderFragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationTenderActivity extends BaseActivity {

    /**
     * Set in onCreate before initView runs; every setup method below reads views through it.
     */
    private ActivityInvitationTenderBinding binding;
    /**
     * The pages in tab order, filled once by setupViewPager and read by the adapter. Nothing
     * clears this list, so running the setup a second time would add duplicate pages.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab labels, 15 entries, each matched by index to an entry in fragments.
     */
    List<String> titles = new ArrayList<>();

    private void initView() {
        bindClickListeners();
        setupTabs();
    }

    /**
     * The titles must be complete before setupViewPager runs, because that method hands this list
     * to setupWithViewPager2 when it links the tabs.
     */
    private void setupTabs() {
        // Initialize titles
        titles.add(getResources().getString(R.string.all));
        titles.add(getResources().getString(R.string.receivedTenderBidding));
        titles.add(getResources().getString(R.string.refuseTenderBidding));
        titles.add(getResources().getString(R.string.expireTenderBidding));
        titles.add(getResources().getString(R.string.waitPreQualified));
        titles.add(getResources().getString(R.string.waitQuotation));
        titles.add(getResources().getString(R.string.TenderDocWrite));
        titles.add(getResources().getString(R.string.shortlisted_candidate));
        titles.add(getResources().getString(R.string.bidOpening));
        titles.add(getResources().getString(R.string.bidFailure));
        titles.add(getResources().getString(R.string.bidEvaluation));
        titles.add(getResources().getString(R.string.TenderEvaluationMissing));
        titles.add(getResources().getString(R.string.miss_information_and_review));
        titles.add(getResources().getString(R.string.haveWonTheBid));
        titles.add(getResources().getString(R.string.noWonTheBid));

        // 设置 TabLayout 选中的监听器
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab position is used directly as the page index. For example, tapping the
                // fourth tab (position 3) shows fragments.get(3).
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // 初始化viewpager
        setupViewPager();
    }

    private void bindClickListeners() {
        binding.backIcon.setOnClickListener(this::onBackClick);
        binding.menuIcon.setOnClickListener(this::onSearchClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void onSearchClick(View view) {
        // Returns without launching anything while ClickUtils.isFastClick() reports true.
        if (ClickUtils.isFastClick()) return;

        Intent intent = new Intent(this, MainSearchActivity.class);
        // The search.type tag InvitationTender tells MainSearchActivity where the search was
        // opened from.
        intent.putExtra("search.type", "InvitationTender");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        // The binding must exist before initView, because the listeners and tabs are reached
        // through it.
        binding = ActivityInvitationTenderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    /**
     * Creates 15 fragments, each given its status through setOrderStatus right after newInstance
     * and before the adapter can show it. Their order must match the titles list.
     */
    public void setupViewPager() {
        InvitationTenderFragment allFragment = InvitationTenderFragment.newInstance();
        allFragment.setOrderStatus(EUserOrderStatus.ALL_BUY_PUBLIC_BIDDING);
        fragments.add(allFragment);
        InvitationTenderFragment acceptedFragment = InvitationTenderFragment.newInstance();
        acceptedFragment.setOrderStatus(EUserOrderStatus.ACCEPT_THE_INVITATION);
        fragments.add(acceptedFragment);
        InvitationTenderFragment declinedFragment = InvitationTenderFragment.newInstance();
        declinedFragment.setOrderStatus(EUserOrderStatus.DECLINED_INVITATION);
        fragments.add(declinedFragment);
        InvitationTenderFragment expiredFragment = InvitationTenderFragment.newInstance();
        expiredFragment.setOrderStatus(EUserOrderStatus.INVITATION_EXPIRED);
        fragments.add(expiredFragment);
        InvitationTenderFragment prequalificationFragment = InvitationTenderFragment.newInstance();
        prequalificationFragment.setOrderStatus(EUserOrderStatus.PENDING_PREQUALIFICATION);
        fragments.add(prequalificationFragment);
        InvitationTenderFragment tenderedFragment = InvitationTenderFragment.newInstance();
        tenderedFragment.setOrderStatus(EUserOrderStatus.TENDERED_QUOTED);
        fragments.add(tenderedFragment);
        InvitationTenderFragment quotedFragment = InvitationTenderFragment.newInstance();
        quotedFragment.setOrderStatus(EUserOrderStatus.QUOTATIONS_HAVE_BEEN_SUBMITTED);
        fragments.add(quotedFragment);
        InvitationTenderFragment shortlistedFragment = InvitationTenderFragment.newInstance();
        shortlistedFragment.setOrderStatus(EUserOrderStatus.SHORTLISTED_CANDIDATE);
        fragments.add(shortlistedFragment);
        InvitationTenderFragment dealFragment = InvitationTenderFragment.newInstance();
        dealFragment.setOrderStatus(EUserOrderStatus.CLINCH_DEAL);
        fragments.add(dealFragment);
        InvitationTenderFragment noDealFragment = InvitationTenderFragment.newInstance();
        noDealFragment.setOrderStatus(EUserOrderStatus.NOT_CLINCH_DEAL);
        fragments.add(noDealFragment);
        InvitationTenderFragment withdrawnFragment = InvitationTenderFragment.newInstance();
        withdrawnFragment.setOrderStatus(EUserOrderStatus.DOCUMENT_HAS_BEEN_WITHDRAWN);
        fragments.add(withdrawnFragment);
        InvitationTenderFragment notApprovedFragment = InvitationTenderFragment.newInstance();
        notApprovedFragment.setOrderStatus(EUserOrderStatus.DOCUMENT_WAS_NOT_APPROVED);
        fragments.add(notApprovedFragment);
        InvitationTenderFragment missingInformationFragment = InvitationTenderFragment.newInstance();
        missingInformationFragment.setOrderStatus(EUserOrderStatus.MISS_INFORMATION_AND_REVIEW);
        fragments.add(missingInformationFragment);
        InvitationTenderFragment offerWithdrawnFragment = InvitationTenderFragment.newInstance();
        offerWithdrawnFragment.setOrderStatus(EUserOrderStatus.OFFER_DOCUMENT_HAS_BEEN_WITHDRAWN);
        fragments.add(offerWithdrawnFragment);
        InvitationTenderFragment bidOfferFragment = InvitationTenderFragment.newInstance();
        bidOfferFragment.setOrderStatus(EUserOrderStatus.BID_OFFER);
        fragments.add(bidOfferFragment);
        // Set up the adapter for the ViewPager2
        binding.viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Return the fragment corresponding to the position
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                // Return the number of fragments
                return fragments.size();
            }
        });
        // A limit equal to the page count covers all 15 pages from any position, so once created
        // they stay loaded when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Link the TabLayout with the ViewPager2
        binding.tabLayout.setupWithViewPager2(binding.viewPager, titles);
    }
}
