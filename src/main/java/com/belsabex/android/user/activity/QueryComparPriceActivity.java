/*
 * Shows a six-tab list of inquiry and price-comparison items, where every tab is a
 * QueryComparPriceFragment built with the same type value and a different EUserOrderStatus. The
 * boolean extra "is_type" sets both that type ("3" or "5") and the screen title, and the same type
 * is passed on when the search screen is opened. onCreate inflates the binding and then calls
 * initView, which assigns selectedType before initTabs and setupViewPager read it. Tab titles and
 * fragments are kept in two lists filled in the same order, so index i of one belongs to index i
 * of the other.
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
import com.belsabex.android.databinding.ActivityQueryComparPriceBinding;
import com.belsabex.android.homePage.MainSearchActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.fragment.QueryComparPriceFragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryComparPriceActivity extends BaseActivity {
    private ActivityQueryComparPriceBinding binding;
    /**
     * Parallel to tabTitles: the fragment at index i is the page shown under title i, and both
     * lists are filled once during initView.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();
    /**
     * Holds "3" or "5" and must be set before setupViewPager runs, because every fragment is
     * created with this value.
     */
    private String selectedType;

    private void startSearch(View view) {
        // Drops taps that come too quickly after the previous one, so repeated taps do not open
        // the search screen several times.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, MainSearchActivity.class);
        intent.putExtra("search.type", "QueryComparPrice");
        intent.putExtra("isShowBtn", true);
        // Passes the same type the tabs were built with, so the search screen gets the value the
        // list is using.
        intent.putExtra("isType", selectedType);
        startActivity(intent);
    }

    private void initView() {
        // Example: with "is_type" true the type is "3" and the title reads 邀请询比价; when the extra
        // is false or missing, it is "5" with the title 公开询比价.
        if (getIntent().getBooleanExtra("is_type", false)) {
            selectedType = "3";
        } else {
            selectedType = "5";
        }
        if (getIntent().getBooleanExtra("is_type", false)) {
            binding.titleText.setText("邀请询比价");
        } else {
            binding.titleText.setText("公开询比价");
        }
        // Listeners are wired before the tabs are built, and both steps run after selectedType is
        // known.
        initListeners();
        initTabs();
    }

    private void initTabs() {
        // 初始化标签页标题
        tabTitles.add(getResources().getString(R.string.all));
        tabTitles.add(getResources().getString(R.string.registration));
        tabTitles.add(getResources().getString(R.string.in_the_bidding));
        tabTitles.add(getResources().getString(R.string.cut_the));
        tabTitles.add(getResources().getString(R.string.results_public));
        tabTitles.add(getResources().getString(R.string.pass));
        // Selecting a tab moves the pager to the same index, which works only because the titles
        // and fragments share one order.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs after all six titles are added, so the title list is complete when it is paired
        // with the pager.
        setupViewPager();
    }

    private void initListeners() {
        binding.firstImage.setOnClickListener(this::onBackClick);
        binding.secondImage.setOnClickListener(this::startSearch);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        binding = ActivityQueryComparPriceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }


    public void setupViewPager() {
        // Each page differs only in its order status, and the order here must match tabTitles:
        // all, registration, in bidding, cut, results public, closed.
        QueryComparPriceFragment allPublicFragment = QueryComparPriceFragment.newInstance(selectedType);
        allPublicFragment.setOrderStatus(EUserOrderStatus.ALL_PUBLIC_BIDDING);

        QueryComparPriceFragment toBeSigned = QueryComparPriceFragment.newInstance(selectedType);
        toBeSigned.setOrderStatus(EUserOrderStatus.REGISTRATION);

        QueryComparPriceFragment biddingFragment = QueryComparPriceFragment.newInstance(selectedType);
        biddingFragment.setOrderStatus(EUserOrderStatus.IN_THE_BIDDING);

        QueryComparPriceFragment cutFragment = QueryComparPriceFragment.newInstance(selectedType);
        cutFragment.setOrderStatus(EUserOrderStatus.CUT_THE);

        QueryComparPriceFragment resultsFragment = QueryComparPriceFragment.newInstance(selectedType);
        resultsFragment.setOrderStatus(EUserOrderStatus.RESULTS_PUBLIC);

        QueryComparPriceFragment bidPassFragment = QueryComparPriceFragment.newInstance(selectedType);
        bidPassFragment.setOrderStatus(EUserOrderStatus.BIDDING_INQUIRY_CLOSED);

        fragments.add(allPublicFragment);
        fragments.add(toBeSigned);

        fragments.add(biddingFragment);

        fragments.add(cutFragment);

        fragments.add(resultsFragment);
        fragments.add(bidPassFragment);

        // The adapter hands back the instances already in the list instead of creating new ones,
        // and its count is the list size (6).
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
        // A limit equal to the page count (6) keeps every page alive once it has been created, so
        // switching tabs does not rebuild them.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setupWithViewPager2(binding.viewPager, tabTitles);

    }


}
