/*
 * Shows four tabbed lists in a ViewPager2, each tab a list fragment set to a different order
 * status, under a back button and a search button. onCreate applies the status bar and layout,
 * then initView reads the widgetStyle extra, wires the top buttons and builds the tabs and pages.
 * Tab selection moves the pager, and titles are matched to fragments by index. When widgetStyle is
 * true, back opens MainActivity on tab 0 instead of finishing.
 */
package com.belsabex.android.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.EnhanceTabLayout;
import com.belsabex.android.homePage.fragment.TobtnClinchListFragment;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class TobtnClinchActivity extends BaseActivity {

    EnhanceTabLayout tabLayout;
    ViewPager2 viewPager;
    /**
     * Read once from the launching intent; decides what back does.
     */
    private boolean widgetStyle;

    /**
     * Filled in initPages in the same order as titles, since the adapter and the tab layout both
     * work by position.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    private void initView() {
        tabLayout = (EnhanceTabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager2) findViewById(R.id.view_pager);

        // Defaults to false, so a launch without the extra simply finishes on back.
        widgetStyle = getIntent().getBooleanExtra("widgetStyle", false);


        initTopButtons();

        initTabs();
    }

    private void initTabs() {
        titles.add(getResources().getString(R.string.device_all));
        titles.add(getResources().getString(R.string.device_bidding));
        titles.add(getResources().getString(R.string.device_bidding2));
        titles.add(getResources().getString(R.string.Spent_on_the_tender));

        // Only selection moves the pager; reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        initPages();
    }

    private void initTopButtons() {
        ImageView back = (ImageView) findViewById(R.id.top_back);
        ImageView searchBtn = (ImageView) findViewById(R.id.view_main_alpha_search_btn);

        back.setOnClickListener((v) -> onBackClick(v));
        searchBtn.setOnClickListener((v) -> onSearchClick(v));

    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onSearchClick(View v) {
        // Opens the search screen only when isFastClick reports false, and tags it with the
        // "TobtnClinch" search type.
        if (!ClickUtils.isFastClick()) {
            Intent mainSearchIntent = new Intent(this, MainSearchActivity.class);
            mainSearchIntent.putExtra("search.type", "TobtnClinch");
            startActivity(mainSearchIntent);
        }
    }

    @Override
    public void onBackPressed() {
        if (widgetStyle) {
            Intent intent = new Intent(this, MainActivity.class);
            // Passes 0 as the tab index to MainActivity; this screen is not finished here.
            intent.putExtra("tabNo", 0);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        setContentView(R.layout.activity_tobtn_clinch);

        initView();
    }

    public void initPages() {
        TobtnClinchListFragment allFragment = TobtnClinchListFragment.newInstance();
        allFragment.setOrderStatus(EUserOrderStatus.TOBTNCLINCH_ALL);
        TobtnClinchListFragment btnBiddingFragment = TobtnClinchListFragment.newInstance();
        btnBiddingFragment.setOrderStatus(EUserOrderStatus.TOBTNCLINCH_ALL_BID);
        TobtnClinchListFragment tobtnClinchFragment = TobtnClinchListFragment.newInstance();
        tobtnClinchFragment.setOrderStatus(EUserOrderStatus.HAVE_CALIBRATION_BID);
        TobtnClinchListFragment spendFragment = TobtnClinchListFragment.newInstance();
        spendFragment.setOrderStatus(EUserOrderStatus.HAS_SPENT_BID);

        fragments.add(allFragment);
        fragments.add(btnBiddingFragment);
        fragments.add(tobtnClinchFragment);
        fragments.add(spendFragment);
        // The "filter" extra (wordKey=...) of a banner or push reaches every tab as its argument.
        Bundle args = new Bundle();
        args.putString("filter", getIntent().getStringExtra("filter"));
        for (Fragment fragment : fragments) {
            // Arguments are set here, before the adapter hands the fragments to the pager.
            fragment.setArguments(args);
        }

        viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the prebuilt instances rather than new ones, so their order status and
                // arguments set above are kept.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        // A limit equal to the page count keeps all four pages alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());

        // titles must hold one entry per fragment, in the same order.
        tabLayout.setupWithViewPager2(viewPager, titles);

    }
}
