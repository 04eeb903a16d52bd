/*
 * Six-tab screen of CompetitiveNegotiationFragment pages, one per EUserOrderStatus, with back and
 * search buttons. onCreate inflates the binding, then initView wires the buttons and setupTabs
 * adds the titles, registers a listener that moves the ViewPager2 to the tapped tab and calls
 * setupViewPager. Titles and fragments are added in matching order and paired by index.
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
import com.belsabex.android.databinding.ActivityCompetitiveNegotiationBinding;
import com.belsabex.android.homePage.MainSearchActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.fragment.CompetitiveNegotiationFragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class CompetitiveNegotiationActivity extends BaseActivity {
    /**
     * Pages in tab order; the adapter hands back these exact instances.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    private ActivityCompetitiveNegotiationBinding binding;

    /**
     * Taps too close together per ClickUtils open nothing; "isShowBtn" is always true here,
     * whichever tab is selected.
     */
    private void openSearch(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(CompetitiveNegotiationActivity.this, MainSearchActivity.class);
        intent.putExtra("search.type", "CompetitiveNegotiation");
        intent.putExtra("isShowBtn", true);
        startActivity(intent);
    }

    private void initView() {
        setupClickListeners();
        setupTabs();
    }

    /**
     * Appends six titles to the field list; calling it again would duplicate them, so initView
     * runs it once.
     */
    private void setupTabs() {
        //添加标题
        titles.add(getResources().getString(R.string.all_public_bidding));
        titles.add(getResources().getString(R.string.registration));
        titles.add(getResources().getString(R.string.in_the_bidding));
        titles.add(getResources().getString(R.string.cut_the));
        titles.add(getResources().getString(R.string.results_public));
        titles.add(getResources().getString(R.string.bidding_inquiry_closed));
        //Tab的监听
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    private void closeActivity(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        binding = ActivityCompetitiveNegotiationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    /**
     * Each page's status is set before it is added; the add order below is the tab order and must
     * match the titles list.
     */
    public void setupViewPager() {
        CompetitiveNegotiationFragment fragment1 = CompetitiveNegotiationFragment.newInstance();
        fragment1.setOrderStatus(EUserOrderStatus.ALL_PUBLIC_BIDDING);
        CompetitiveNegotiationFragment fragment2 = CompetitiveNegotiationFragment.newInstance();
        fragment2.setOrderStatus(EUserOrderStatus.REGISTRATION);
        CompetitiveNegotiationFragment fragment3 = CompetitiveNegotiationFragment.newInstance();
        fragment3.setOrderStatus(EUserOrderStatus.IN_THE_BIDDING);
        CompetitiveNegotiationFragment fragment4 = CompetitiveNegotiationFragment.newInstance();
        fragment4.setOrderStatus(EUserOrderStatus.CUT_THE);
        CompetitiveNegotiationFragment fragment5 = CompetitiveNegotiationFragment.newInstance();
        fragment5.setOrderStatus(EUserOrderStatus.RESULTS_PUBLIC);
        CompetitiveNegotiationFragment fragment6 = CompetitiveNegotiationFragment.newInstance();
        fragment6.setOrderStatus(EUserOrderStatus.BIDDING_INQUIRY_CLOSED);
        //管理数据
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
        fragments.add(fragment6);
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
        // With a limit of six, equal to the page count, every page stays within range, so all six
        // fragments are created and kept alive.
        binding.viewPager.setOffscreenPageLimit(fragments.size());//预加载
        //绑定TabLayout和ViewPager2
        binding.tabLayout.setupWithViewPager2(binding.viewPager, titles);
    }
}
