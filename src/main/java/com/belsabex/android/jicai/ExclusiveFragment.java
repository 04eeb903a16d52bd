/*
 * Hosts seven tender-list tabs in a ViewPager2, each an ExclusiveTabFragment tied to one
 * EUserOrderStatus. Search, catalog filters and filter resets go to the tab whose status matches
 * the current page. The arguments "keypublic" (a tab number) and "key_filter" (a comma-separated
 * key=value string) are read in onViewCreated and again whenever the fragment is shown.
 * onViewCreated then wires the listeners, builds the tabs and picks a tab. A tab change clears the
 * search box, resets that tab's filters and, when no deep-link filter is pending, asks the
 * OnExclusiveListener to clear.
 */
package com.belsabex.android.jicai;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.model.Catalog;

import com.belsabex.android.R;
import com.google.android.material.tabs.TabLayout;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.data.ztbiao.TenderListData;
import com.belsabex.android.databinding.FragmentJicaiBinding;
import com.belsabex.android.jicai.bean.EUserOrderStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ExclusiveFragment extends BaseFragment {
	/**
	 * A tab number as understood by selectTab, which subtracts one, not a page index. The default
	 * 0 selects page 0.
	 */
	private int initialTab = 0;
	private FragmentJicaiBinding binding;
	private OnExclusiveListener listener;
	/**
	 * Order must match tabTitles, since the ViewPager page index is used directly as an index into
	 * this list by getCurrentStatus.
	 */
	List<ExclusiveTabFragment> tabFragments = new ArrayList<>();
	List<String> tabTitles = new ArrayList<>();
	/**
	 * Holds the "key_filter" string until the next tab selection, which sets it back to null.
	 */
	private String filter;

	public static ExclusiveFragment newInstance() {
		return new ExclusiveFragment();
	}

	public interface OnExclusiveListener {
		void onTenderSelected(TenderListData tender);

		void onSearch(EUserOrderStatus status);

		void clear();
	}

	/**
	 * Titles must be filled before setupTabs runs, because setupWithViewPager2 there takes this
	 * list.
	 */
	private void initTabTitles() {
		tabTitles.clear();
		tabTitles.add(getResources().getString(R.string.all_public_bidding));
		tabTitles.add(getResources().getString(R.string.public_bidding));
		tabTitles.add(getResources().getString(R.string.public_buy));
		tabTitles.add(getResources().getString(R.string.invitation_to_tender));
		tabTitles.add(getResources().getString(R.string.compare_prices));
		tabTitles.add(getResources().getString(R.string.public_compare_prices));
		tabTitles.add(getResources().getString(R.string.competitive_negotiation));

		binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tabs) {
				// While a deep-link filter is pending, the selection made by applyFilter does not
				// call clear. The filter is nulled below, so later tab changes by the user do call
				// clear.
				if (listener != null && TextUtils.isEmpty(filter)) {
					listener.clear();
				}
				binding.searchInput.setText("");
				for (ExclusiveTabFragment cur : tabFragments) {
					if (cur.getOrderStatus() == getCurrentStatus())
						cur.resetFilters();
				}
				if (!TextUtils.isEmpty(filter)) {
					filter = null;
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tabs) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tabs) {

			}
		});
		setupTabs();
	}
	private void setupTabs() {
		// Clearing first keeps a repeated setup from adding a second set of seven tabs.
		tabFragments.clear();
		ExclusiveTabFragment allPublicBiddingTab = ExclusiveTabFragment.newInstance();
		allPublicBiddingTab.setOrderStatus(EUserOrderStatus.ALL_PUBLIC_BIDDING);
		bindTabListener(allPublicBiddingTab);

		tabFragments.add(allPublicBiddingTab);

		ExclusiveTabFragment publicBiddingTab = ExclusiveTabFragment.newInstance();
		publicBiddingTab.setOrderStatus(EUserOrderStatus.PUBLIC_BIDDING);
		bindTabListener(publicBiddingTab);
		tabFragments.add(publicBiddingTab);

		ExclusiveTabFragment publicBuyTab = ExclusiveTabFragment.newInstance();
		publicBuyTab.setOrderStatus(EUserOrderStatus.PUBLIC_BUY);
		bindTabListener(publicBuyTab);
		tabFragments.add(publicBuyTab);

		ExclusiveTabFragment invitationToTenderTab = ExclusiveTabFragment.newInstance();
		invitationToTenderTab.setOrderStatus(EUserOrderStatus.INVITATION_TO_TENDER);
		bindTabListener(invitationToTenderTab);
		tabFragments.add(invitationToTenderTab);

		ExclusiveTabFragment comparePricesTab = ExclusiveTabFragment.newInstance();
		comparePricesTab.setOrderStatus(EUserOrderStatus.COMPARE_PRICES);
		bindTabListener(comparePricesTab);
		tabFragments.add(comparePricesTab);

		ExclusiveTabFragment publicComparePricesTab = ExclusiveTabFragment.newInstance();
		publicComparePricesTab.setOrderStatus(EUserOrderStatus.PUBLIC_COMPARE_PRICES);
		bindTabListener(publicComparePricesTab);
		tabFragments.add(publicComparePricesTab);

		ExclusiveTabFragment competitiveNegotiationTab = ExclusiveTabFragment.newInstance();
		competitiveNegotiationTab.setOrderStatus(EUserOrderStatus.COMPETITIVE_NEGOTIATION);
		bindTabListener(competitiveNegotiationTab);
		tabFragments.add(competitiveNegotiationTab);

		// The adapter returns the prebuilt instances, so page position and tabFragments index
		// always refer to the same tab.
		binding.viewPager.setAdapter(new FragmentStateAdapter(getChildFragmentManager(), getLifecycle()) {
			@Override
			public Fragment createFragment(int position) {
				return tabFragments.get(position);
			}

			@Override
			public int getItemCount() {
				return tabFragments.size();
			}
		});
		// 预加载所有tab
		binding.viewPager.setOffscreenPageLimit(tabFragments.size());
		binding.tabLayout.setupWithViewPager2(binding.viewPager, tabTitles);

	}


	private void bindListeners() {
		binding.clearIcon.setOnClickListener(this::onSearchClick);
		// onSearchKey returns false, so Enter still gets its default handling after the search
		// runs.
		binding.searchInput.setOnKeyListener(this::onSearchKey);
	}

	private void loadInitialData() {
		applyFilter(null);
	}

	private void setupViews() {
		bindListeners();
		initTabTitles();
		loadInitialData();
	}

	private void applyFilter(EUserOrderStatus status) {
		// A call with a status but no pending filter does nothing. Only the null-status call from
		// loadInitialData reaches the delayed default selection below.
		if (status != null && TextUtils.isEmpty(filter)) return;
		// Only the first part containing "collectType" and "=" is used. For "a=1,collectType=3",
		// value 3 calls selectTab(4), which selects page 3. Values 0, 1, 2, 4 and 5 reach pages 0,
		// 1, 2, 4 and 6. Any other value, or a part with nothing after "=", leaves the tab
		// unchanged.
		if (!TextUtils.isEmpty(filter) && filter.contains("collectType")) {
			List<String> list = new ArrayList<>();
			Collections.addAll(list, filter.split(","));
			for (String s : list) {
				if (s.contains("collectType") && s.contains("=")) {
					if (s.split("=").length < 2) return;
					if ("0".equals(s.split("=")[1])) {
						selectTab(0);
					}
					if ("1".equals(s.split("=")[1])) {
						selectTab(2);
					}
					if ("2".equals(s.split("=")[1])) {
						selectTab(3);
					}
					if ("3".equals(s.split("=")[1])) {
						selectTab(4);
					}
					if ("4".equals(s.split("=")[1])) {
						selectTab(5);
					}
					if ("5".equals(s.split("=")[1])) {
						selectTab(7);
					}
					return;
				}
			}
			return;
		}
		// The 300 ms delay, posted through a Handler on the calling thread's looper, lets the
		// pager and tabs finish setting up before the initial tab is selected.
		new Handler().postDelayed(this::selectInitialTab, 300);
	}

	private void onSearchClick(View v) {
		if (listener != null) {
			// The clearIcon tap reports the current tab's status to the host through onSearch; no
			// text is passed.
			listener.onSearch(getCurrentStatus());
		}
	}

	private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER
			&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// Trimmed input; whitespace-only text becomes "" and is still sent to the tab.
			String keyword = TextUtils.isEmpty(binding.searchInput.getText().toString().trim()) ? "" :
				binding.searchInput.getText().toString().trim();
			searchTabs(getCurrentStatus(), keyword);
		}
		return false;
	}

	private void selectInitialTab() {
		selectTab(initialTab);
	}

	private void bindTabListener(ExclusiveTabFragment fragment) {
		// The tab applies the deep-link filter ("key_filter") of these arguments on its next load.
		fragment.setArguments(getArguments());
		fragment.setOnExclusiveTabListener(new ExclusiveTabFragment.OnExclusiveTabListener() {
			@Override
			public void onTenderSelected(TenderListData tender) {
				if (listener != null) {
					listener.onTenderSelected(tender);
				}
			}
		});
	}

	public EUserOrderStatus getCurrentStatus() {
		return tabFragments.get(binding.viewPager.getCurrentItem()).getOrderStatus();
	}

	/**
	 * Each status is given to exactly one tab in setupTabs, so at most one tab receives the
	 * catalogs.
	 */
	public void updateTabData(EUserOrderStatus status, List<Catalog> catalogs) {
		for (ExclusiveTabFragment cur : tabFragments) {
			if (cur.getOrderStatus() == status)
				cur.applyFilters(catalogs);
		}
	}

	public void searchTabs(EUserOrderStatus status, String searchText) {
		for (ExclusiveTabFragment cur : tabFragments) {
			if (cur.getOrderStatus() == status)
				cur.searchByKeyword(searchText);
		}
	}

	/**
	 * Maps 1-based tab numbers to TabLayout positions: 2→1, 3→2, 4→3, 5→4 and 7→6. Any other
	 * number, including 0, 1 and 6, falls to position 0.
	 */
	public void selectTab(int tabIndex) {
		int idx = tabIndex - 1;
		switch (idx) {
			case 6:
				binding.tabLayout.setSelect(6);
				break;
			case 4:
				binding.tabLayout.setSelect(4);
				break;
			case 3:
				binding.tabLayout.setSelect(3);
				break;
			case 2:
				binding.tabLayout.setSelect(2);
				break;
			case 1:
				binding.tabLayout.setSelect(1);
				break;
			default:
				binding.tabLayout.setSelect(0);
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentJicaiBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			if (getArguments() != null) {
				// getInt yields 0 when "keypublic" is absent, so only a set number changes the
				// tab.
				if (getArguments().getInt("keypublic") != 0) {
					selectTab(getArguments().getInt("keypublic"));
				}
				if (!TextUtils.isEmpty(getArguments().getString("key_filter"))) {
					filter = getArguments().getString("key_filter");
					// With initialTab back at 0, any later default selection lands on the first
					// page.
					initialTab = 0;
					applyFilter(getCurrentStatus());
				}
			}
		} else {
			// Dropping the arguments on hide keeps a deep link from being applied again the next
			// time the fragment is shown. The loop below then also clears the tabs' arguments.
			setArguments(null);
		}
		for (ExclusiveTabFragment tab : tabFragments) {
			tab.setArguments(getArguments());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Read before setupViews so that applyFilter and selectInitialTab see the deep-link values
		// on the first layout.
		if (getArguments() != null) {
			if (getArguments().getInt("keypublic") != 0) {
				initialTab = getArguments().getInt("keypublic");
			}
			if (!TextUtils.isEmpty(getArguments().getString("key_filter"))) {
				filter = getArguments().getString("key_filter");
			}
		}

		setupViews();
	}

	public void setOnExclusiveListener(OnExclusiveListener listener) {
		this.listener = listener;
	}
}
