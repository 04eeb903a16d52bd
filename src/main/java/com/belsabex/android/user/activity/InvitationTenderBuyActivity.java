/*
 * Shows the user's public-bidding purchases in a tabbed pager, with one
 * InvitationTenderBuyFragment for each of six order statuses. onCreate inflates the binding and
 * calls initView, which wires the back and search buttons and then setupTabs. setupTabs fills six
 * titles, makes tab selection move the ViewPager2, and calls setupViewPager to create the
 * fragments and link the tabs. The title and fragment at the same index belong together, so both
 * lists must stay the same length and order.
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
import com.belsabex.android.databinding.ActivityInvitationTenderBuyBinding;
import com.belsabex.android.homePage.MainSearchActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.fragment.InvitationTenderBuyFragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class InvitationTenderBuyActivity extends BaseActivity {

    private ActivityInvitationTenderBuyBinding binding;
    /**
     * Filled once by setupViewPager and never cleared; the adapter serves entries from it by
     * position.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Six tab labels, each matched by index to an entry in fragments.
     */
    List<String> titles = new ArrayList<>();

    private void initView() {
        bindClickListeners();
        setupTabs();
    }

    /**
     * The titles are filled before setupViewPager because the link step at the end of that method
     * receives this list.
     */
    private void setupTabs() {
        // Initialize titles
        titles.add(getResources().getString(R.string.all));
        titles.add(getResources().getString(R.string.inTheBidding));
        titles.add(getResources().getString(R.string.evaluation));
        titles.add(getResources().getString(R.string.bidding));
        titles.add(getResources().getString(R.string.resultsPublic));
        titles.add(getResources().getString(R.string.canceledBid));

        // 设置 TabLayout 选中的监听器
        binding.titleLabel.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is the page index. For example, position 4 shows
                // resultsFragment.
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
        // addressGo acts as back and menuFlow opens search.
        binding.addressGo.setOnClickListener(this::onBackClick);
        binding.menuFlow.setOnClickListener(this::onSearchClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSearchClick(View view) {
        // Returns without opening search while ClickUtils.isFastClick() reports true.
        if (ClickUtils.isFastClick()) return;

        Intent intent = new Intent(this, MainSearchActivity.class);
        // Unlike the invitation screen, this one also passes isShowBtn as true along with its own
        // search.type tag.
        intent.putExtra("search.type", "InvitationTenderBuy");
        intent.putExtra("isShowBtn", true);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        // The binding must be set before initView, which reads titleLabel, viewPager and the
        // buttons through it.
        binding = ActivityInvitationTenderBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    /**
     * All six fragments are created and configured first, then added in one block. The order of
     * the add calls, not the order of creation, decides each fragment's tab position.
     */
    public void setupViewPager() {
        InvitationTenderBuyFragment allFragment = InvitationTenderBuyFragment.newInstance();
        allFragment.setOrderStatus(EUserOrderStatus.ALL_PUBLIC_BIDDING);
        InvitationTenderBuyFragment registrationFragment = InvitationTenderBuyFragment.newInstance();
        registrationFragment.setOrderStatus(EUserOrderStatus.REGISTRATION);
        InvitationTenderBuyFragment biddingFragment = InvitationTenderBuyFragment.newInstance();
        biddingFragment.setOrderStatus(EUserOrderStatus.IN_THE_BIDDING);
        InvitationTenderBuyFragment cutFragment = InvitationTenderBuyFragment.newInstance();
        cutFragment.setOrderStatus(EUserOrderStatus.CUT_THE);
        InvitationTenderBuyFragment resultsFragment = InvitationTenderBuyFragment.newInstance();
        resultsFragment.setOrderStatus(EUserOrderStatus.RESULTS_PUBLIC);
        InvitationTenderBuyFragment closedFragment = InvitationTenderBuyFragment.newInstance();
        closedFragment.setOrderStatus(EUserOrderStatus.BIDDING_INQUIRY_CLOSED);
        // The position order runs: all, registration, bidding, cut, results, closed. It must match
        // the six titles added in setupTabs.
        fragments.add(allFragment);
        fragments.add(registrationFragment);
        fragments.add(biddingFragment);
        fragments.add(cutFragment);
        fragments.add(resultsFragment);
        fragments.add(closedFragment);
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
        // A limit of 6 reaches every page from any position, so all pages stay loaded once they
        // have been created.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        // Link the TabLayout with the ViewPager2
        binding.titleLabel.setupWithViewPager2(binding.viewPager, titles);
    }
}
