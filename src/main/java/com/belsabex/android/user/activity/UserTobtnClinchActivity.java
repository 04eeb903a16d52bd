/*
 * Shows a tabbed list of the user's orders, with one list fragment for each order status. The
 * "is_tobtn" intent extra picks the tab set: "2" gives three tabs, and any other value, including
 * a missing one, gives four. setupTabs fills the titles and setupViewPager fills the fragments in
 * the same order, so tab i always shows page i. A back icon and a search icon sit in the header.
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
import com.belsabex.android.databinding.ActivityUserTobtnClinchBinding;
import com.belsabex.android.homePage.MainSearchActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.fragment.UserTobtnClinchListFragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class UserTobtnClinchActivity extends BaseActivity {

    /**
     * These two lists run in parallel, each title at the same index as its fragment.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    private ActivityUserTobtnClinchBinding binding;
    private String tobtnType;


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        binding =
                ActivityUserTobtnClinchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // A missing extra gives null, and "2".equals(null) is false, so null takes the four-tab
        // path.
        tobtnType = getIntent().getStringExtra("is_tobtn");
        // 配置图标点击事件
        bindClickListeners();

        setupTabs();
    }

    private void setupTabs() {
        titles.add(getResources().getString(R.string.tobc_all));
        if ("2".equals(tobtnType)) {
            titles.add(getResources().getString(R.string.tobc_bid));
            titles.add(getResources().getString(R.string.tobc_bid_fail));
        } else {
            titles.add(getResources().getString(R.string.tobc_all_bid));
            titles.add(getResources().getString(R.string.tobc_need_calibration));
            titles.add(getResources().getString(R.string.tobc_done_bid));
        }
        // Tapping a tab moves the pager to the page at the same index.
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

        // Runs after the titles are filled, because setupWithViewPager2 needs the finished titles
        // list.
        setupViewPager();
    }

    private void bindClickListeners() {
        binding.backIcon.setOnClickListener(this::onBackClick);
        binding.shareIcon.setOnClickListener(this::onSearchClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(UserTobtnClinchActivity.this, MainSearchActivity.class);
        // Tells the search screen which list the search was started from.
        intent.putExtra("search.type", "UseTobtnClinch");
        startActivity(intent);
    }

    /**
     * Each fragment receives its status before it is added. The add order here must match the
     * title order in setupTabs.
     */
    public void setupViewPager() {
        UserTobtnClinchListFragment fragment = UserTobtnClinchListFragment.newInstance();
        fragment.setOrderStatus(EUserOrderStatus.TOBTNCLINCH_ALL);
        fragments.add(fragment);

        if ("2".equals(tobtnType)) {
            UserTobtnClinchListFragment fragmentToBidding = UserTobtnClinchListFragment.newInstance();
            fragmentToBidding.setOrderStatus(EUserOrderStatus.BIDDING_BID);
            UserTobtnClinchListFragment fragmentNoBidding = UserTobtnClinchListFragment.newInstance();
            fragmentNoBidding.setOrderStatus(EUserOrderStatus.NO_BIDDING_BID);

            fragments.add(fragmentToBidding);
            fragments.add(fragmentNoBidding);
        } else {
            UserTobtnClinchListFragment allBidFragment = UserTobtnClinchListFragment.newInstance();
            allBidFragment.setOrderStatus(EUserOrderStatus.TOBTNCLINCH_ALL_BID);
            UserTobtnClinchListFragment calibratedFragment = UserTobtnClinchListFragment.newInstance();
            calibratedFragment.setOrderStatus(EUserOrderStatus.HAVE_CALIBRATION_BID);
            UserTobtnClinchListFragment spentFragment = UserTobtnClinchListFragment.newInstance();
            spentFragment.setOrderStatus(EUserOrderStatus.HAS_SPENT_BID);

            fragments.add(allBidFragment);
            fragments.add(calibratedFragment);
            fragments.add(spentFragment);
        }

        // The adapter returns the fragments built above rather than creating new ones, and the
        // item count is the size of the list.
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
        // Setting the offscreen limit to the page count keeps every tab's fragment alive, so lists
        // are not rebuilt when switching tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Links the tabs to the pager using titles, which must match fragments in length and
        // order.
        binding.tabLayout.setupWithViewPager2(binding.viewPager, titles);
    }
}
