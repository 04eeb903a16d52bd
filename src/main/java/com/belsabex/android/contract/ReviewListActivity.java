/*
 * Shows the fee details for one tender as up to three swipeable tabs: pre-qualification fee, bid
 * document fee and deposit. onCreate reads the tender id and the optional package id and package
 * code from the Intent, then requests fee statistics for the tender. On success, each non-null fee
 * list is scanned to choose which item its page should show first and how its tab is added. One
 * ReviewListFragment is then built per list and the ViewPager adapter is set. Tab taps and page
 * swipes are linked both ways, and a later tab is preselected when the first list has no item
 * whose name is other than "0".
 */
package com.belsabex.android.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.EnhanceTabLayout;
import com.belsabex.android.contract.fragment.ReviewListFragment;
import com.belsabex.android.data.contract.ExamineStatisticsData;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.contract.api.ExamineStatisticsRequest;

/**
 * @Description: 预审费，标书费，保证金详情
 */
public class ReviewListActivity extends BlueTitleActivity {
    /**
     * Tab titles, filled with the three fee names in fixed order on each successful load and read
     * by getPageTitle by position.
     */
    List<String> titles;
    /**
     * Pages for the ViewPager, one per non-null fee list in the order seniority, tender, deposit;
     * the adapter returns these instances directly.
     */
    List<Fragment> fragments;

    EnhanceTabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Tender id from the "tender_id" extra, sent with the statistics request and passed to each
     * page.
     */
    private String tenderId;
    /**
     * Optional package id from the "package_id" extra, possibly null; when it is set and
     * packageCode is empty, it is matched against each item's getValue().
     */
    private String packageId;
    /**
     * Package code from the "package_code" extra, set to "" when absent or empty; when non-empty,
     * it is matched against each item's getCount() and takes precedence over packageId.
     */
    private String packageCode;


    @Override
    protected void onInitViews() {
        setTitle2("确认费用");
    }

    /**
     *  加载费用信息
     */
    private void loadExamineStatistics() {
        // A new request is created per load and delivers its result to the listener below;
        // request(tenderId) at the end starts it.
        ExamineStatisticsRequest statisticsRequest = new ExamineStatisticsRequest(this);
        statisticsRequest.setListener(new BaseHttpRequest.IRequestListener<ExamineStatisticsData>() {
            @Override
            public void onSuccess(ExamineStatisticsData response) {
                // A null body returns before any title, tab or page is added, so the pager never
                // gets an adapter.
                if (response == null) {
                    ToastUtils.showToast(ReviewListActivity.this,"暂无数据");
                    return;
                }
                titles.add("预审资格费");
                titles.add("标书费");
                titles.add("保证金");
                // 是否存在name不为0的项
                boolean seniorityHasNonZero = false;
                boolean tenderHasNonZero = false;
                boolean depositHasNonZero = false;
                // 各页默认显示的项的下标
                int seniorityIndex = 0;
                int tenderIndex = 0;
                int depositIndex = 0;
                // Each of the three blocks below runs the same scan. With no package keys, the
                // loop runs to the end, the index becomes the last item, and matched becomes true
                // if any name is not "0"; e.g. names "0","3","0" give i = 3, reset to lastIndex 2,
                // with matched true. With a key, the loop stops at the first item whose value
                // (packageId) or count (packageCode) equals it, and matched is true only if that
                // item's name is not "0".
                if (response.getSeniority() != null) {
                    // 无packageCode与packageId时取最后一项
                    int lastIndex = 0;
                    // 停留的项是否为name不为0的项
                    boolean matched = false;
                    int i = 0;
                    // i is declared outside the loop so the index where break happened survives;
                    // when no break happens it ends equal to the list size.
                    for (; i < response.getSeniority().size(); i++) {
                        if (!"0".equals(response.getSeniority().get(i).getName())) {
                            if (TextUtils.isEmpty(packageCode)&& TextUtils.isEmpty(packageId)){
                                lastIndex = i;
                                seniorityHasNonZero = true;
                                matched = true;
                            }else if(TextUtils.isEmpty(packageCode)&& !TextUtils.isEmpty(packageId)){
                                seniorityHasNonZero = true;
                                matched = packageId.equals(response.getSeniority().get(i).getValue());
                                if (matched){
                                    break;
                                }
                            }else if(TextUtils.isEmpty(packageCode)){
                                seniorityHasNonZero = true;
                                matched = true;
                            }else {
                                seniorityHasNonZero = true;
                                // Worked case: with packageCode "B2", counts "B1","B2" and a
                                // non-"0" name at index 1, the scan breaks here with i = 1 and
                                // matched true.
                                matched = packageCode.equals(response.getSeniority().get(i).getCount());
                                if (matched) {
                                    break;
                                }
                            }
                        }else {
                            if (TextUtils.isEmpty(packageCode)&& TextUtils.isEmpty(packageId)){
                                // Zero-named items also advance lastIndex, so with no keys the
                                // chosen index is the list's last item whatever its name.
                                lastIndex = i;
                            }else if(TextUtils.isEmpty(packageCode)&& !TextUtils.isEmpty(packageId)){
                                // A key match on a "0" item stops the scan with matched false,
                                // since any earlier non-"0" item reached without a break had set
                                // it false.
                                if (packageId.equals(response.getSeniority().get(i).getValue())){
                                    break;
                                }
                            }else if (!TextUtils.isEmpty(packageCode) && packageCode.equals(response.getSeniority().get(i).getCount())) {
                                break;
                            }
                        }
                    }
                    // Reached only when no break happened: without keys this picks the last item,
                    // and with a key that matched nothing lastIndex is still 0.
                    if (i >= response.getSeniority().size()) {
                        i = lastIndex;
                    }
                    // Matched and unmatched lists add their tab with different arguments; the last
                    // argument is the title's fixed position.
                    if (matched) {
                        tabLayout.addTab(titles.get(0), false, -1, 0);
                    } else {
                        if (TextUtils.isEmpty(packageCode)&& TextUtils.isEmpty(packageId)){
                            // Without keys and with every name "0", the page starts on item 0
                            // instead of the last item.
                            i = 0;
                        }
                        tabLayout.addTab(titles.get(0), true, 0, 0);
                    }
                    seniorityIndex = i;
                }
                // Same scan as the seniority block, applied to the tender list and its own flag.
                if (response.getTender() != null) {
                    int lastIndex = 0;
                    boolean matched = false;
                    int i = 0;
                    for (; i < response.getTender().size(); i++) {
                        if (!"0".equals(response.getTender().get(i).getName())) {
                            if (TextUtils.isEmpty(packageCode)&& TextUtils.isEmpty(packageId)){
                                lastIndex = i;
                                tenderHasNonZero =true;
                                matched = true;
                            }else if(TextUtils.isEmpty(packageCode)&& !TextUtils.isEmpty(packageId)){
                                tenderHasNonZero =true;
                                matched = packageId.equals(response.getTender().get(i).getValue());
                                if (matched){
                                    break;
                                }
                            }else if(TextUtils.isEmpty(packageCode)){
                                tenderHasNonZero =true;
                                matched = true;
                            }else {
                                tenderHasNonZero =true;
                                matched = packageCode.equals(response.getTender().get(i).getCount());
                                if (matched) {
                                    break;
                                }
                            }
                        }else {
                            if (TextUtils.isEmpty(packageCode)&& TextUtils.isEmpty(packageId)){
                                lastIndex = i;
                            }else if(TextUtils.isEmpty(packageCode)&& !TextUtils.isEmpty(packageId)){
                                if (packageId.equals(response.getTender().get(i).getValue())){
                                    break;
                                }
                            }else if (!TextUtils.isEmpty(packageCode) && packageCode.equals(response.getTender().get(i).getCount())) {
                                break;
                            }
                        }
                    }
                    if (i >= response.getTender().size()) {
                        i = lastIndex;
                    }
                    if (matched) {
                        tabLayout.addTab(titles.get(1), false, -1, 1);
                    } else {
                        if (TextUtils.isEmpty(packageCode)&& TextUtils.isEmpty(packageId)){
                            i = 0;
                        }
                        tabLayout.addTab(titles.get(1), true, 0, 1);
                    }
                    tenderIndex = i;
                }
                // Same scan again, for the deposit list.
                if (response.getDeposit() != null) {
                    int lastIndex = 0;
                    boolean matched = false;
                    int i = 0;
                    for (; i < response.getDeposit().size(); i++) {
                        if (!"0".equals(response.getDeposit().get(i).getName())) {
                            if (TextUtils.isEmpty(packageCode)&& TextUtils.isEmpty(packageId)){
                                lastIndex = i;
                                depositHasNonZero = true;
                                matched = true;
                            }else if(TextUtils.isEmpty(packageCode)&& !TextUtils.isEmpty(packageId)){
                                depositHasNonZero = true;
                                matched = packageId.equals(response.getDeposit().get(i).getValue());
                                if (matched){
                                    break;
                                }
                            }else if(TextUtils.isEmpty(packageCode)){
                                depositHasNonZero = true;
                                matched = true;
                            }else {
                                depositHasNonZero = true;
                                matched = packageCode.equals(response.getDeposit().get(i).getCount());
                                if (matched) {
                                    break;
                                }
                            }
                        }else {
                            if (TextUtils.isEmpty(packageCode)&& TextUtils.isEmpty(packageId)){
                                lastIndex = i;
                            }else if(TextUtils.isEmpty(packageCode)&& !TextUtils.isEmpty(packageId)){
                                if (packageId.equals(response.getDeposit().get(i).getValue())){
                                    break;
                                }
                            }else if (!TextUtils.isEmpty(packageCode) && packageCode.equals(response.getDeposit().get(i).getCount())) {
                                break;
                            }
                        }
                    }
                    if (i >= response.getDeposit().size()) {
                        i = lastIndex;
                    }
                    if (matched) {
                        tabLayout.addTab(titles.get(2), false, -1, 2);
                    } else {
                        if (TextUtils.isEmpty(packageCode)&& TextUtils.isEmpty(packageId)){
                            i = 0;
                        }
                        tabLayout.addTab(titles.get(2), true, 0, 2);
                    }
                    depositIndex = i;
                }
                // Pages are built only after all tabs are added, and each page receives the index
                // chosen for its list.
                addFragments(seniorityIndex, tenderIndex, depositIndex, response);

                // seniorityHasNonZero stays false when seniority has no non-"0" item among those scanned.
                // The first later list that has one is then selected, using the tab positions
                // added above.
                if (!seniorityHasNonZero && tenderHasNonZero){
                    // Example: with seniority present but all its names "0" and tender holding a
                    // non-"0" item, position 1 is selected; with seniority null, tender sits at
                    // position 0.
                    tabLayout.setSelect(response.getSeniority() != null ? 1 : 0);
                }else if (!seniorityHasNonZero && depositHasNonZero){
                    // depositHasNonZero implies the deposit list is non-null, and its page is
                    // always the last one appended by addFragments.
                    tabLayout.setSelect(fragments.size() - 1);
                }
            }

            @Override
            public void onFailed(String error, int errorCode) {
                // A failure only shows the error text; no tabs or pages are created.
                ToastUtils.showToast(ReviewListActivity.this,error);
            }
        });
        // Uses the tender id read in initView, so initView must run before this load.
        statisticsRequest.request(tenderId);
    }

    private void initViewPager() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state. This is called from addFragments after fragments is filled.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // This returns the stored instance, so fragments must hold exactly one page per
                // tab.
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }

            @Override
            public int getCount() {
                // initView creates the list before any load, so in practice this is the page
                // count.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }
        });

        //就是这行代码，实现关联的
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        // Along with the page change listener above and the tab listener from initView, this keeps
        // swipes and tab taps in step.
        tabLayout.setupWithViewPager(viewPager);
    }


    private void initView() {
        // Views are looked up only after onCreate has installed the layout.
        tabLayout = findViewById(R.id.tab);
        viewPager = findViewById(R.id.vp);
        tenderId = this.getIntent().getStringExtra("tender_id");
        packageId = this.getIntent().getStringExtra("package_id");

        // After this packageCode is never null, while packageId may be; the scans test both with
        // TextUtils.isEmpty.
        if (TextUtils.isEmpty(getIntent().getStringExtra("package_code"))){
            packageCode = "";
        }else {
            packageCode = this.getIntent().getStringExtra("package_code") ;
        }
        // Both lists are created here, before the request that fills them is sent.
        titles = new ArrayList<>();
        fragments = new ArrayList<>();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tapping a tab shows the page at the same position.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Type strings "1", "2" and "3" line up with title positions 0, 1 and 2. Each call appends
     * one page per non-null fee list and sets a new adapter, so this runs once per successful load.
     */
    public void addFragments(int seniorityIndex, int tenderIndex, int depositIndex, ExamineStatisticsData data) {
        if (data.getSeniority() != null) {
            // Each page receives the whole response, its starting index, the tender id and
            // packageCode; packageId is not passed on.
            fragments.add(ReviewListFragment.newInstance("1", data, seniorityIndex, tenderId,packageCode));
        }
        if (data.getTender() != null) {
            fragments.add(ReviewListFragment.newInstance("2", data, tenderIndex, tenderId,packageCode));
        }
        if (data.getDeposit() != null) {
            fragments.add(ReviewListFragment.newInstance("3", data, depositIndex, tenderId,packageCode));
        }
        // The adapter is set only here, so the pager has no pages until a successful response
        // arrives.
        initViewPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupContent installs the layout before initView looks up views; the load starts last
        // because it needs the ids and lists that initView prepares.
        super.setupContent(savedInstanceState, R.layout.activity_evaluate_details);
        initView();
        loadExamineStatistics();
    }

}
