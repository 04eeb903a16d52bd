/*
 * Shows fifteen tabbed lists in a ViewPager2, each page a PublicBuyBiddingFragment filtered to a
 * different EUserOrderStatus value. The boolean "status" intent extra picks the header caption. It
 * is also handed to every fragment alongside its filter, and forwarded to MainSearchActivity when
 * the search icon is tapped. onCreate inflates the binding, then initView sets up the header and
 * then the tabs. setupTabs fills titles, adds the tab listener and calls createFragments, which
 * fills fragments and ends by calling setupViewPager. Titles and fragments are parallel lists, so
 * the title at index i labels the fragment at index i.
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
import com.belsabex.android.user.fragment.PublicBuyBiddingFragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicBuyBiddingActivity extends BaseActivity {
  private ActivityPublicBiddingBinding binding;

  /**
   * Holds the fragment instances built once in createFragments; the pager adapter hands these same
   * objects back instead of creating new ones.
   */
  List<Fragment> fragments = new ArrayList<>();
  /**
   * Tab captions kept in the same order as fragments, so the entry at each index names the
   * fragment at that index.
   */
  List<String> titles = new ArrayList<>();

  private void closePage(View v) {
    finish();
  }

  private void openSearch(View v) {
    // Ignores a tap that ClickUtils judges to follow the previous one too closely, so a double tap
    // does not open two search screens.
    if (ClickUtils.isFastDoubleClick()) return;
    Intent intent = new Intent(this, MainSearchActivity.class);
    intent.putExtra("search.type", "PublicBuyBidding");
    // Forwards this screen's own "status" extra, defaulting to false when absent, so the search
    // runs in the same mode as the tabs.
    intent.putExtra("status", getIntent().getBooleanExtra("status", false));
    intent.putExtra("isShowBtn", false);
    startActivity(intent);
  }

  /**
   * Must run after binding is assigned in onCreate, since both steps reach the views through it.
   */
  private void initView() {
    setupHeader();
    setupTabs();
  }

  private void setupTabs() {
    titles.add(getResources().getString(R.string.page_title_1));
    titles.add(getResources().getString(R.string.page_title_2));
    titles.add(getResources().getString(R.string.page_title_3));
    titles.add(getResources().getString(R.string.page_title_4));
    titles.add(getResources().getString(R.string.page_title_5));
    titles.add(getResources().getString(R.string.page_title_6));
    titles.add(getResources().getString(R.string.page_title_7));
    titles.add(getResources().getString(R.string.page_title_8));
    titles.add(getResources().getString(R.string.page_title_9));
    titles.add(getResources().getString(R.string.page_title_10));
    titles.add(getResources().getString(R.string.page_title_11));
    titles.add(getResources().getString(R.string.page_title_12));
    titles.add(getResources().getString(R.string.page_title_13));
    titles.add(getResources().getString(R.string.page_title_14));
    titles.add(getResources().getString(R.string.page_title_15));

    binding.tabLayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            // Keeps the pager in step with taps: selecting the third tab (index 2) shows the page
            // built from fragments.get(2).
            binding.pager.setCurrentItem(tab.getPosition());
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}

          @Override
          public void onTabReselected(TabLayout.Tab tab) {}
        });

    // Runs only after all fifteen titles are added, because createFragments ends by linking the
    // tabs to the pager with the titles list.
    createFragments();
  }

  private void setupHeader() {
    // True picks the first caption; false, or a missing extra, picks the second.
    binding.textView1.setText(
        getIntent().getBooleanExtra("status", false) ? "公开采购" : "公开招标");
    binding.imageView1.setOnClickListener(this::closePage);
    binding.imageView2.setOnClickListener(this::openSearch);
  }

  @Override
  public void onBackPressed() {
    // Closes the screen directly instead of calling the superclass back handling.
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.applyDefaultStatusBar(this, getWindow());

    binding = ActivityPublicBiddingBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initView();
  }

  /**
   * Builds fifteen fragments, each given one EUserOrderStatus filter plus the "status" extra, in
   * the same order as titles; the first tab uses ALL_BUY_PUBLIC_BIDDING.
   */
  public void createFragments() {
    PublicBuyBiddingFragment fragment1 = PublicBuyBiddingFragment.newInstance();
    fragment1.setFilter(
        EUserOrderStatus.ALL_BUY_PUBLIC_BIDDING, getIntent().getBooleanExtra("status", false));
    fragments.add(fragment1);

    PublicBuyBiddingFragment fragment2 = PublicBuyBiddingFragment.newInstance();
    fragment2.setFilter(
        EUserOrderStatus.ACCEPT_THE_INVITATION, getIntent().getBooleanExtra("status", false));
    fragments.add(fragment2);

    PublicBuyBiddingFragment fragment3 = PublicBuyBiddingFragment.newInstance();
    fragment3.setFilter(
        EUserOrderStatus.DECLINED_INVITATION, getIntent().getBooleanExtra("status", false));
    fragments.add(fragment3);

    PublicBuyBiddingFragment fragment4 = PublicBuyBiddingFragment.newInstance();
    fragment4.setFilter(
        EUserOrderStatus.INVITATION_EXPIRED, getIntent().getBooleanExtra("status", false));
    fragments.add(fragment4);

    PublicBuyBiddingFragment fragment5 = PublicBuyBiddingFragment.newInstance();
    fragment5.setFilter(
        EUserOrderStatus.PENDING_PREQUALIFICATION, getIntent().getBooleanExtra("status", false));
    fragments.add(fragment5);

    PublicBuyBiddingFragment fragment6 = PublicBuyBiddingFragment.newInstance();
    fragment6.setFilter(
        EUserOrderStatus.TENDERED_QUOTED, getIntent().getBooleanExtra("status", false));
    fragments.add(fragment6);

    PublicBuyBiddingFragment fragment7 = PublicBuyBiddingFragment.newInstance();
    fragment7.setFilter(
        EUserOrderStatus.QUOTATIONS_HAVE_BEEN_SUBMITTED,
        getIntent().getBooleanExtra("status", false));
    fragments.add(fragment7);

    PublicBuyBiddingFragment fragment8 = PublicBuyBiddingFragment.newInstance();
    fragment8.setFilter(
        EUserOrderStatus.SHORTLISTED_CANDIDATE, getIntent().getBooleanExtra("status", false));
    fragments.add(fragment8);

    PublicBuyBiddingFragment fragment9 = PublicBuyBiddingFragment.newInstance();
    fragment9.setFilter(
        EUserOrderStatus.CLINCH_DEAL, getIntent().getBooleanExtra("status", false));
    fragments.add(fragment9);

    PublicBuyBiddingFragment fragment10 = PublicBuyBiddingFragment.newInstance();
    fragment10.setFilter(
        EUserOrderStatus.NOT_CLINCH_DEAL, getIntent().getBooleanExtra("status", false));
    fragments.add(fragment10);

    PublicBuyBiddingFragment fragment11 = PublicBuyBiddingFragment.newInstance();
    fragment11.setFilter(
        EUserOrderStatus.DOCUMENT_HAS_BEEN_WITHDRAWN,
        getIntent().getBooleanExtra("status", false));
    fragments.add(fragment11);

    PublicBuyBiddingFragment fragment12 = PublicBuyBiddingFragment.newInstance();
    fragment12.setFilter(
        EUserOrderStatus.DOCUMENT_WAS_NOT_APPROVED, getIntent().getBooleanExtra("status", false));
    fragments.add(fragment12);

    PublicBuyBiddingFragment fragment13 = PublicBuyBiddingFragment.newInstance();
    fragment13.setFilter(
        EUserOrderStatus.MISS_INFORMATION_AND_REVIEW,
        getIntent().getBooleanExtra("status", false));
    fragments.add(fragment13);

    PublicBuyBiddingFragment fragment14 = PublicBuyBiddingFragment.newInstance();
    fragment14.setFilter(
        EUserOrderStatus.OFFER_DOCUMENT_HAS_BEEN_WITHDRAWN,
        getIntent().getBooleanExtra("status", false));
    fragments.add(fragment14);

    PublicBuyBiddingFragment fragment15 = PublicBuyBiddingFragment.newInstance();
    fragment15.setFilter(
        EUserOrderStatus.BID_OFFER, getIntent().getBooleanExtra("status", false));
    fragments.add(fragment15);

    // The adapter reads fragments by position, so it is attached only once the list is complete.
    setupViewPager();
  }

  private void setupViewPager() {

    binding.pager.setAdapter(
        new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
          @NonNull
          @Override
          public Fragment createFragment(int position) {
            // Returns the prebuilt instance at that index; positions run 0 to 14, because
            // getItemCount reports fragments.size().
            return fragments.get(position);
          }

          @Override
          public int getItemCount() {
            return fragments.size();
          }
        });

    // The offscreen limit equals the page count (15), so the pager keeps every page alive instead
    // of releasing distant ones.
    binding.pager.setOffscreenPageLimit(fragments.size());

    // Labels the tabs from titles, which by this point holds one entry per fragment.
    binding.tabLayout.setupWithViewPager2(binding.pager, titles);
  }
}
