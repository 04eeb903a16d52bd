/*
 * Fills a company page held in a window: a header with logo, bold name and tender count, and a
 * pager with tabs for basic info and winning records. The constructor only binds views and stores
 * the fragment manager; loadCompany then starts the tender-count request and builds tabs and
 * pages, filling the parallel titles and fragments lists. Each loadCompany run appends to those
 * lists and adds tabs again, so it suits one call per panel.
 */
package app.statistics;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.belsabex.android.R;
import com.belsabex.android.common.EnhanceTabLayout;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.data.ztbiao.TenderTimesData;
import com.belsabex.android.user.fragment.SuppliersInfoFragment;
import com.belsabex.android.user.fragment.WinningRecordFragment;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.GlideUtils;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.TenderTimesRequest;

public class CompanyInfoPanel {
    private Context context;
    private FragmentManager fragmentManager;
    EnhanceTabLayout tabLayout;
    private ImageView logoView;
    private TextView nameView;
    private TextView timesView;
    private ViewPager viewPager;
    /**
     * Pages and their tab titles, kept in step by index: the adapter reads fragments and titles at
     * the same position.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    /**
     * ctx must be an Activity, since the request callback casts it, and the window must hold the
     * header and tab views looked up by id.
     */
    public CompanyInfoPanel(Context ctx, Window window, FragmentManager fragmentManager) {
        context = ctx;
        initViews(window, fragmentManager);
    }

    private void bindHeaderViews(Window window) {
        logoView = window.findViewById(R.id.logo);
        nameView = window.findViewById(R.id.name);
        timesView = window.findViewById(R.id.bid_times);
        // Fake bold thickens the name through its paint instead of needing a bold typeface.
        nameView.getPaint().setFakeBoldText(true);
    }

    private void setupPager() {
        // Only the visible page's fragment is resumed; off-screen pages may be destroyed with
        // their state saved, and getItem then returns the same instance from fragments.
        viewPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                super.destroyItem(container, position, object);
            }


            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Every position with a fragment needs a title here, or the list lookup throws
                // IndexOutOfBoundsException.
                return titles.get(position);
            }
        });
        // Swipes move the tab selection through this listener; the tab listener in setupTabs moves
        // the pager the other way.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(viewPager);
    }

    private void bindTabViews(Window window) {
        tabLayout = window.findViewById(R.id.tabs);
        viewPager = window.findViewById(R.id.view_pager);
    }

    private void initViews(Window window, FragmentManager fm) {
        bindHeaderViews(window);
        bindTabViews(window);
        // The fragment manager is stored before any adapter needs it, since setupPager runs only
        // later from loadCompany.
        fragmentManager = fm;
    }

    private void setupTabs(CompanyData company, String companyId) {
        titles.add("基本信息");
        titles.add("历史中标(成交)记录");
        // Tabs are added in title order, so tab i matches page i.
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(titles.get(i), true, 0, i);
        }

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
        // Fragments are added after titles exist, so the adapter installed in addFragments finds a
        // title for each page.
        addFragments(company, companyId);
    }

    /**
     * Appends the info page and the winning-record page, then installs a fresh adapter over the
     * whole fragment list.
     */
    public void addFragments(CompanyData company, String companyId) {
        fragments.add(SuppliersInfoFragment.newInstance(company));
        fragments.add(WinningRecordFragment.newInstance(companyId));
        setupPager();
    }

    public void loadCompany(CompanyData company, String companyId) {
        TenderTimesRequest request = new TenderTimesRequest(context);

        request.setListener(new BaseHttpRequest.IRequestListener<TenderTimesData>() {
            @Override
            public void onSuccess(TenderTimesData data) {
                nameView.setText(data.getDataBean().getCompany_name());
                timesView.setText(data.getDataBean().getTender_times() + "次");
                // A logo that already contains the image server address is used as it is;
                // otherwise the address is prefixed, so a logo of "a.png" becomes the address
                // followed by "a.png".
                if (data.getDataBean().getLogo().contains(ServerAddress.getImageUrl())) {
                    // Glide loads the image while the activity is alive; otherwise the shared
                    // image loader displays it.
                    if(ActivityUtils.isActivityAlive(((Activity)context))){
                        GlideUtils.loadImage(context, data.getDataBean().getLogo(), logoView);
                    }else {
                        ImageLoaderHolder.getImageLoader().displayImage(data.getDataBean().getLogo(), logoView);
                    }
                } else {
                    if(ActivityUtils.isActivityAlive(((Activity)context))){
                        GlideUtils.loadImage(context, ServerAddress.getImageUrl() + data.getDataBean().getLogo(), logoView);
                    }else {
                        ImageLoaderHolder.getImageLoader().displayImage(ServerAddress.getImageUrl() + data.getDataBean().getLogo(), logoView);
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                // On failure only a toast shows; name, count and logo keep whatever they showed
                // before.
                ToastUtils.showToast(context, errorMsg);
            }
        });

        request.fetch(companyId);
        // Tabs are built right after the request is issued, not in onSuccess, so the pages appear
        // whatever the request's outcome.
        setupTabs(company, companyId);
    }
}
