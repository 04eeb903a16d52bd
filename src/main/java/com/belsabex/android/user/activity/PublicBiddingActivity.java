/*
 * Shows the public bidding list as six tabs, one PublicBiddingFragment per order status, hosted in
 * a ViewPager2 that is tied to a TabLayout. The "status" boolean extra from the launching intent
 * chooses the title, is passed to each fragment's filter, and is forwarded to the search screen.
 * onCreate applies the status bar style and inflates the binding. initView then sets up the title
 * bar, fills the tab titles, and builds the pager in that order.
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
import com.belsabex.android.databinding.ActivityPublicBiddingBinding;
import com.belsabex.android.homePage.MainSearchActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.fragment.PublicBiddingFragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicBiddingActivity extends BaseActivity {

    private com.belsabex.android.databinding.ActivityPublicBiddingBinding binding;
    /**
     * Both lists are filled once during creation and paired by index, so tab i's title must
     * describe fragment i.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();

    private void onSearchClick(View view) {
        // Returns early when ClickUtils reports a rapid repeat tap, so repeated taps do not open
        // the search screen twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(PublicBiddingActivity.this, MainSearchActivity.class);
        // The search screen gets a fixed "PublicBidding" type, isShowBtn set to true, and this
        // screen's status flag unchanged.
        intent.putExtra("search.type", "PublicBidding");
        intent.putExtra("isShowBtn", true);
        intent.putExtra("status",getIntent().getBooleanExtra("status", false));
        startActivity(intent);
    }


    private void initView() {
        initTitleBar();
        initTabTitles();
    }

    private void initTabTitles() {
        // The title order must match the fragment order in initViewPager: all, registration, in
        // bidding, deal, results public, not dealt with.
        tabTitles.add(getResources().getString(R.string.all));
        tabTitles.add(getResources().getString(R.string.registration));
        tabTitles.add(getResources().getString(R.string.in_the_bidding));
        tabTitles.add(getResources().getString(R.string.deal));
        tabTitles.add(getResources().getString(R.string.results_public));
        tabTitles.add(getResources().getString(R.string.not_deal_with));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab moves the pager to the same index. The two controls stay linked
                // through the setupWithViewPager2 call at the end of initViewPager.
                binding.pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initViewPager();
    }

    private void initTitleBar() {
        // A true status shows "公开采购". A false or missing status shows "公开招标".
        binding.textView1.setText(getIntent().getBooleanExtra("status", false) ? "公开采购" : "公开招标");
        binding.imageView1.setOnClickListener(this::onBackClick);
        binding.imageView2.setOnClickListener(this::onSearchClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this,getWindow());
        binding = ActivityPublicBiddingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Every fragment gets one EUserOrderStatus and the same status flag taken from the intent,
     * where a missing extra reads as false.
     */
    public void initViewPager() {
        PublicBiddingFragment fragment1 = PublicBiddingFragment.newInstance();
        fragment1.setFilter(EUserOrderStatus.ALL_PUBLIC_BIDDING,getIntent().getBooleanExtra("status", false));
        PublicBiddingFragment fragment2 = PublicBiddingFragment.newInstance();
        fragment2.setFilter(EUserOrderStatus.REGISTRATION,getIntent().getBooleanExtra("status", false));
        PublicBiddingFragment fragment3 = PublicBiddingFragment.newInstance();
        fragment3.setFilter(EUserOrderStatus.IN_THE_BIDDING,getIntent().getBooleanExtra("status", false));
        PublicBiddingFragment fragment4 = PublicBiddingFragment.newInstance();
        fragment4.setFilter(EUserOrderStatus.CUT_THE,getIntent().getBooleanExtra("status", false));
        PublicBiddingFragment fragment5 = PublicBiddingFragment.newInstance();
        fragment5.setFilter(EUserOrderStatus.RESULTS_PUBLIC,getIntent().getBooleanExtra("status", false));
        PublicBiddingFragment fragment6 = PublicBiddingFragment.newInstance();
        fragment6.setFilter(EUserOrderStatus.BIDDING_INQUIRY_CLOSED,getIntent().getBooleanExtra("status", false));
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
        fragments.add(fragment6);
        binding.pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instances already built above, so the adapter never creates
                // fragments of its own.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // The limit equals the fragment count (6), so pages that have been created stay attached
        // instead of being recreated when the user swipes back.
        binding.pager.setOffscreenPageLimit(fragments.size());
        // Runs after the adapter is set and uses tabTitles, which was filled before initViewPager
        // was called.
        binding.tabLayout.setupWithViewPager2(binding.pager,tabTitles);
    }
}
