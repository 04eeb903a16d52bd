/*
 * Shows evaluation results as four swipeable tabs, each an EvaluationResultFragment filtered by a
 * different EUserOrderStatus, with a back button and a search button in the header. onCreate sets
 * the layout, then initView looks up the views, wires the header buttons and calls initTabs.
 * initTabs fills the tab titles and then builds the pager, so the titles exist before the tab
 * layout is bound to the pager. The titles list and the fragments list line up by index, so title
 * i labels page i.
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
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.EnhanceTabLayout;
import com.belsabex.android.homePage.fragment.EvaluationResultFragment;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluationResultActivity extends BaseActivity {

    EnhanceTabLayout tabLayout;
    ViewPager2 viewPager;

    /**
     * Filled once by initViewPager and read by the adapter by position; calling initViewPager
     * again would append a second set of four pages.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Index-aligned with fragments: the first title labels the fragment with TOBTNCLINCH_ALL, the
     * second the one with TOBTNCLINCH_ALL_BID, and so on.
     */
    List<String> titles = new ArrayList<>();

    private void initView() {
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);

        initListeners();
        initTabs();
    }

    private void initTabs() {
        titles.add(getResources().getString(R.string.ebid_result));
        titles.add("中标候选人");
        titles.add(getResources().getString(R.string.ebid_consignor_iss));
        titles.add(getResources().getString(R.string.ebid_consignor));
        // Selecting a tab moves the pager to the same position; unselect and reselect need no
        // action.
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
        // Runs after the titles are added because initViewPager passes the titles list to the tab
        // layout.
        initViewPager();
    }

    private void initListeners() {
        ImageView backBtn = findViewById(R.id.back_btn);
        ImageView searchBtn = findViewById(R.id.search_btn);
        backBtn.setOnClickListener(this::onBackClick);
        searchBtn.setOnClickListener(this::onSearchClick);
    }

    private void onBackClick(View v){
        finish();
    }

    private void onSearchClick(View v){
        // Starts the search only when ClickUtils.isFastClick() returns false, so a tap it reports
        // as too fast opens nothing.
        if (!ClickUtils.isFastClick()) {
            Intent intent = new Intent(this, com.belsabex.android.homePage.MainSearchActivity.class);
            // The extra under "search.type" carries the value "EvaluationResult" to
            // MainSearchActivity.
            intent.putExtra("search.type", "EvaluationResult");
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes directly rather than running the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBar(this, getWindow());
        setContentView(R.layout.activity_evaluation_result);
        initView();
    }

    public void initViewPager(){
        // Each fragment gets its order status right after newInstance, before the pager can create
        // its view.
        EvaluationResultFragment allFragment = EvaluationResultFragment.newInstance();
        allFragment.setOrderStatus(EUserOrderStatus.TOBTNCLINCH_ALL);

        EvaluationResultFragment allBidFragment = EvaluationResultFragment.newInstance();
        allBidFragment.setOrderStatus(EUserOrderStatus.TOBTNCLINCH_ALL_BID);

        EvaluationResultFragment calibrationBidFragment = EvaluationResultFragment.newInstance();
        calibrationBidFragment.setOrderStatus(EUserOrderStatus.HAVE_CALIBRATION_BID);

        EvaluationResultFragment spentBidFragment = EvaluationResultFragment.newInstance();
        spentBidFragment.setOrderStatus(EUserOrderStatus.HAS_SPENT_BID);

        fragments.add(allFragment);
        fragments.add(allBidFragment);
        fragments.add(calibrationBidFragment);
        fragments.add(spentBidFragment);
        viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the instance already built for that position rather than creating a new
                // one.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // With the limit equal to the page count (four), every page stays loaded while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());

        tabLayout.setupWithViewPager2(viewPager, titles);
    }

}
