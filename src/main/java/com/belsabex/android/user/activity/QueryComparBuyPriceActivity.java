/*
 * Shows fifteen tabbed lists in a ViewPager2, each page a QueryComparBuyPriceFragment created with
 * a shared type code and given one EUserOrderStatus value. The boolean "is_type" intent extra
 * chooses both the type code ("3" when true, "5" otherwise) and the header caption. The tab
 * listener records the selected index in selectedTab and moves the pager. The search icon opens
 * MainSearchActivity with the type code and a flag that is true only while the second tab is
 * selected. onCreate binds the layout, then initView sets type, the header and the tabs, and
 * setupTabs ends by building the fragments and the pager.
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
import com.belsabex.android.databinding.ActivityQueryComparBuyPriceBinding;
import com.belsabex.android.homePage.MainSearchActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.user.fragment.QueryComparBuyPriceFragment;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class QueryComparBuyPriceActivity extends BaseActivity {
  private ActivityQueryComparBuyPriceBinding binding;
  /**
   * Type code, "3" or "5", set in initView before any fragment is created, since every newInstance
   * call reads it.
   */
  private String type;
  /**
   * Index of the tab last chosen; it stays 0 until the listener first fires.
   */
  private int selectedTab;

  /**
   * Prebuilt fragment instances, kept in the same order as titles so the entry at each index
   * matches.
   */
  List<Fragment> fragments = new ArrayList<>();
  List<String> titles = new ArrayList<>();

  private void closePage(View v) {
    finish();
  }

  private void openSearch(View v) {
    // Ignores a tap that ClickUtils judges to follow the previous one too closely, so a double tap
    // does not open two search screens.
    if (ClickUtils.isFastDoubleClick()) return;
    Intent intent = new Intent(this, MainSearchActivity.class);
    intent.putExtra("search.type", "QueryComparBuyPrice");
    // Only index 1, the second tab, sends true; selectedTab 0 or 4, for example, sends false.
    intent.putExtra("isShowBtn", selectedTab == 1);
    // Forwards the same code the fragments were created with, so the search matches the tab lists.
    intent.putExtra("isType", type);
    startActivity(intent);
  }

  private void initView() {
    // A missing extra counts as false, which gives type "5".
    boolean isType = getIntent().getBooleanExtra("is_type", false);
    if (isType) {
      type = "3";
    } else {
      type = "5";
    }
    // type is already set here, since setupTabs leads to createFragments, which passes type to
    // every fragment.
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
            // Saved before the pager moves, so a later search tap sees the tab the user picked.
            selectedTab = tab.getPosition();
            binding.pager.setCurrentItem(tab.getPosition());
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}

          @Override
          public void onTabReselected(TabLayout.Tab tab) {}
        });

    // Runs once titles are filled and the listener is attached, because createFragments ends by
    // linking tabs and pager.
    createFragments();
  }

  private void setupHeader() {
    // Reads the same extra as initView, so the caption always agrees with the type code: true
    // gives the first caption and "3", false gives the second and "5".
    boolean isType = getIntent().getBooleanExtra("is_type", false);
    if (isType) {
      binding.textView1.setText("邀请询比价");
    } else {
      binding.textView1.setText("公开询比价");
    }
    binding.imageView1.setOnClickListener(this::closePage);
    binding.imageView2.setOnClickListener(this::openSearch);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarUtils.applyDefaultStatusBar(this, getWindow());

    binding = ActivityQueryComparBuyPriceBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    initView();
  }

  /**
   * Builds fifteen fragments in title order, each from the current type and false, then assigns
   * one status; the first tab uses ALL_BUY_PUBLIC_BIDDING.
   */
  public void createFragments() {
    QueryComparBuyPriceFragment fragment1 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment1.setOrderStatus(EUserOrderStatus.ALL_BUY_PUBLIC_BIDDING);
    fragments.add(fragment1);

    QueryComparBuyPriceFragment fragment2 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment2.setOrderStatus(EUserOrderStatus.ACCEPT_THE_INVITATION);
    fragments.add(fragment2);

    QueryComparBuyPriceFragment fragment3 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment3.setOrderStatus(EUserOrderStatus.DECLINED_INVITATION);
    fragments.add(fragment3);

    QueryComparBuyPriceFragment fragment4 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment4.setOrderStatus(EUserOrderStatus.INVITATION_EXPIRED);
    fragments.add(fragment4);

    QueryComparBuyPriceFragment fragment5 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment5.setOrderStatus(EUserOrderStatus.PENDING_PREQUALIFICATION);
    fragments.add(fragment5);

    QueryComparBuyPriceFragment fragment6 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment6.setOrderStatus(EUserOrderStatus.TENDERED_QUOTED);
    fragments.add(fragment6);

    QueryComparBuyPriceFragment fragment7 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment7.setOrderStatus(EUserOrderStatus.QUOTATIONS_HAVE_BEEN_SUBMITTED);
    fragments.add(fragment7);

    QueryComparBuyPriceFragment fragment8 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment8.setOrderStatus(EUserOrderStatus.SHORTLISTED_CANDIDATE);
    fragments.add(fragment8);

    QueryComparBuyPriceFragment fragment9 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment9.setOrderStatus(EUserOrderStatus.CLINCH_DEAL);
    fragments.add(fragment9);

    QueryComparBuyPriceFragment fragment10 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment10.setOrderStatus(EUserOrderStatus.NOT_CLINCH_DEAL);
    fragments.add(fragment10);

    QueryComparBuyPriceFragment fragment11 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment11.setOrderStatus(EUserOrderStatus.DOCUMENT_HAS_BEEN_WITHDRAWN);
    fragments.add(fragment11);

    QueryComparBuyPriceFragment fragment12 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment12.setOrderStatus(EUserOrderStatus.DOCUMENT_WAS_NOT_APPROVED);
    fragments.add(fragment12);

    QueryComparBuyPriceFragment fragment13 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment13.setOrderStatus(EUserOrderStatus.MISS_INFORMATION_AND_REVIEW);
    fragments.add(fragment13);

    QueryComparBuyPriceFragment fragment14 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment14.setOrderStatus(EUserOrderStatus.OFFER_DOCUMENT_HAS_BEEN_WITHDRAWN);
    fragments.add(fragment14);

    QueryComparBuyPriceFragment fragment15 = QueryComparBuyPriceFragment.newInstance(type, false);
    fragment15.setOrderStatus(EUserOrderStatus.BID_OFFER);
    fragments.add(fragment15);

    // Attached only after the list is complete, since the adapter reads fragments by position.
    setupViewPager();
  }

  private void setupViewPager() {

    binding.pager.setAdapter(
        new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
          @NonNull
          @Override
          public Fragment createFragment(int position) {
            // Returns the prebuilt instance at that index; positions run 0 to 14, matching
            // getItemCount.
            return fragments.get(position);
          }

          @Override
          public int getItemCount() {
            return fragments.size();
          }
        });

    // The offscreen limit equals the page count (15), so every page stays alive instead of being
    // released when far from view.
    binding.pager.setOffscreenPageLimit(fragments.size());

    // Labels the tabs from titles, which now holds one entry per fragment in matching order.
    binding.tabLayout.setupWithViewPager2(binding.pager, titles);
  }
}
