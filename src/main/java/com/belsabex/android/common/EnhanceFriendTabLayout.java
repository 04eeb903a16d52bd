/*
 * Wraps a Material TabLayout, inflated from its own layout, whose tabs carry custom views built by
 * createTabView with a title, an indicator bar and either a badge or a divider area. Styled
 * attributes set the colors, indicator size, tab mode and the badge and divider options before
 * inflation. On each selection an internal listener records curPosition, clears any custom title
 * and recolors the tabs, showing the indicator and divider area only on the selected tab. Pages
 * are bound either through ViewPagerSyncListener or through a TabLayoutMediator that builds one
 * tab view per ViewPager2 page. Taps reach TabClickListener only after a fast-click check.
 */
package com.belsabex.android.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belsabex.android.R;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ClickUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 增强版朋友页TabLayout
 */
public class EnhanceFriendTabLayout extends FrameLayout {

    private TabLayout tabLayout;
    private boolean showDividers;

    /**
     * Moves a ViewPager to the selected tab and repeats the recoloring through the layout's
     * customViews list, which only the ViewPager2 setup methods fill, rather than through the
     * tabs' own custom views. The layout is held through a WeakReference, while the pager is held
     * directly.
     */
    public static class ViewPagerSyncListener implements TabLayout.OnTabSelectedListener {

        private final ViewPager viewPager;
        private final WeakReference<EnhanceFriendTabLayout> layoutRef;

        public ViewPagerSyncListener(ViewPager viewPager, EnhanceFriendTabLayout layout) {
            this.viewPager = viewPager;
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (viewPager != null) viewPager.setCurrentItem(tab.getPosition());
            EnhanceFriendTabLayout layout = layoutRef.get();
            List<View> customViewList = layout.getCustomViewList();
            // Returns when no custom views were recorded, for example when the tabs were not built
            // by the ViewPager2 setup methods.
            if (customViewList == null || customViewList.size() == 0) return;
            for (int i = 0; i < customViewList.size(); i++) {
                View customView = customViewList.get(i);
                // A null entry ends the loop, so the views after it keep their old colors.
                if (customView == null) return;
                TextView titleTextView = customView.findViewById(R.id.tv_tab_item_title);
                final View indicatorView = customView.findViewById(R.id.v_tab_item_indicator);
                LinearLayout dividerLayout = customView.findViewById(R.id.ll);
                if (i == tab.getPosition()) {
                    titleTextView.setTextColor(layout.selectedTextColor);
                    indicatorView.setBackgroundColor(layout.indicatorColor);
                    indicatorView.setVisibility(VISIBLE);
                } else {
                    titleTextView.setTextColor(layout.unselectedTextColor);
                    indicatorView.setVisibility(INVISIBLE);
                }
                // The divider area is shown beside the selected tab only and is removed from
                // layout for all the others.
                dividerLayout.setVisibility(i == tab.getPosition() ? VISIBLE : GONE);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }


    }

    /**
     * Defaults to #666666. createTabView also applies it to every tab except position 0.
     */
    private int unselectedTextColor; //未选中Tab文字颜色
    private int selectedTextColor; //选中Tab文字颜色
    private int indicatorColor; //指示颜色

    /**
     * Read from tab_layoutHeight with a default of 0. The ViewPager2 setup methods pass it as the
     * indicator width, so the indicator keeps its layout size unless this attribute is set.
     */
    private int itemHeight;
    /**
     * Read from tab_itemWidth with a default of 1 pixel, and passed as the indicator height
     * argument.
     */
    private int itemWidth;

    /**
     * Updated only by the internal selection listener, starting at 0. It is compared on tab clicks
     * and used by setCurrentTabTitle.
     */
    private int curPosition;//当前选中条目位置

    private int tabMode;//Tab模式

    private boolean showBadge;//是否显示Badge

    private List<String> tabTitles;//存储Tab title

    /**
     * Set by setCurrentTabTitle and cleared on every selection. While it is non-empty,
     * dispatchTabClick reports it instead of the tab's own title.
     */
    private String customTitle;//自定义Title

    /**
     * Tab views in the order the ViewPager2 setup methods created them, read by
     * ViewPagerSyncListener.
     */
    private List<View> customViews;

    public EnhanceFriendTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public EnhanceFriendTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EnhanceFriendTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Used by both the divider-area taps and the taps on the selected tab's parent view, and a
     * null value makes both do nothing.
     */
    private TabClickListener onTabClickListener;

    public interface TabClickListener {

        void onTabClick(View view, String title);

    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read first because showDividers and tabMode are used right after
        // inflation.
        readAttributes(context, attrs);
        tabTitles = new ArrayList<>();
        customViews = new ArrayList<>();
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .material_w_enhance_friend_tab_layout, this, true);
        tabLayout = view.findViewById(R.id.tab_layout);
        if (showDividers) {
            // Relies on the TabLayout's first child being the LinearLayout that holds the tab
            // views. SHOW_DIVIDER_MIDDLE draws the drawable only between tabs, not at the ends.
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable
                    .material_w_enhance_friend_tab_layout_divider));
        }
        // Only MODE_FIXED is kept. Any other value, including the attribute default of 2, gives
        // MODE_SCROLLABLE.
        tabLayout.setTabMode(tabMode == TabLayout.MODE_FIXED ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        // 标签切换监听
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                curPosition = tab.getPosition();
                // Clearing the override makes taps after a selection change report the tab's own
                // title again.
                customTitle = "";//重置customTitle
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    View customView = Objects.requireNonNull(tabLayout.getTabAt(i)).getCustomView();
                    // Stops at the first tab without a custom view. Later tabs are then not
                    // recolored, and if this is the first tab no click listener is set.
                    if (customView == null) return;
                    TextView titleTextView = customView.findViewById(R.id.tv_tab_item_title);
                    View indicatorView = customView.findViewById(R.id.v_tab_item_indicator);
                    LinearLayout dividerLayout = customView.findViewById(R.id.ll);
                    if (i == tab.getPosition()) {
                        titleTextView.setTextColor(selectedTextColor);
                        indicatorView.setBackgroundColor(indicatorColor);
                        indicatorView.setVisibility(VISIBLE);
                    } else {
                        titleTextView.setTextColor(unselectedTextColor);
                        indicatorView.setVisibility(INVISIBLE);
                    }
                    dividerLayout.setVisibility(i == tab.getPosition() ? VISIBLE : GONE);
                    // The same listener is set on the selected tab's parent view in every pass of
                    // the loop, so the last one stays. requireNonNull throws if the selected tab
                    // has no custom view.
                    View selectedTabView = Objects.requireNonNull(tab.getCustomView());
                    View itemView = (View) selectedTabView.getParent();
                    // This replaces any earlier OnClickListener on the parent view that holds the
                    // custom view inside the TabLayout.
                    itemView.setOnClickListener(v -> {
                        // 检测是否快速点击
                        if (ClickUtils.isFastClick()) {
                            return;
                        }
                        // Tab点击了且选中
                        if (onTabClickListener == null) return;
                        // Fires only while this tab is still the current one, so a stale listener
                        // on a tab's parent view does nothing after another tab is selected. The
                        // reported text is whatever the title view shows, including a title set by
                        // setCurrentTabTitle.
                        if (curPosition == tab.getPosition()) {
                            curPosition = tab.getPosition();
                            TextView selectedTitleView = selectedTabView.findViewById(R.id.tv_tab_item_title);
                            onTabClickListener.onTabClick(v, selectedTitleView.getText().toString());
                        }
                    });
                }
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
     * 添加Tab切换监听
     */
    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener onTabSelectedListener) {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
    }

    public int getCurPosition() {
        return curPosition;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers are seen by
     * ViewPagerSyncListener.
     */
    public List<View> getCustomViewList() {
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * With showBadge, a badgeCount of 0 or isSpecificMode hides the badge. -1 shows it with the
     * layout's own text. Any other count is shown as a number. The indicator is resized only when
     * width is positive. A non-zero position starts the title in the unselected color.
     */
    @SuppressLint("InflateParams")
    public View createTabView(Context context, final String title, int width, int height,
                               boolean isSpecificMode, int badgeCount, int position, boolean isDivide) {
        // The layouts are inflated without a parent, so the root view's XML layout parameters are
        // not applied here.
        View view;
        if (showBadge) {
            //带badge的样式
            view = LayoutInflater.from(context).inflate(R.layout
                    .material_w_enhance_friend_tab_item_badge_layout, null);
            TextView textView = view.findViewById(R.id.tab_item_textview_badge);
            if (isSpecificMode) {
                // 不带数字
                textView.setVisibility(GONE);
            } else {
                if (badgeCount == 0) {
                    // 不带数字
                    textView.setVisibility(GONE);
                } else {
                    // 带数字
                    textView.setVisibility(VISIBLE);
                    if (badgeCount != -1) {
                        textView.setText(String.valueOf(badgeCount));
                    }
                }
            }
        } else {
            //普通样式
            view = LayoutInflater.from(context).inflate(R.layout.material_w_enhance_friend_tab_item_layout,
                    null);
            // When isDivide is set, ll gets RelativeLayout parameters that make it 30dp wide and
            // full height, placed right of the title container with a 2dp left margin. This relies
            // on ll's parent being a RelativeLayout.
            LinearLayout linearLayout = view.findViewById(R.id.ll);
            if (isDivide) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        BGARefreshLayout.dp2px(getContext(), 30), RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.RIGHT_OF, R.id.tab_item_title_container);
                params.leftMargin = BGARefreshLayout.dp2px(getContext(), 2);
                linearLayout.setLayoutParams(params);
            }
            // The selection listeners later override this, showing ll on the selected tab and
            // hiding it on the others.
            linearLayout.setVisibility(isDivide ? VISIBLE : GONE);
            // Taps on the divider area go through dispatchTabClick, which may report customTitle
            // instead of this title.
            linearLayout.setOnClickListener(v -> dispatchTabClick(title, v));
        }
        final TextView titleTextView = view.findViewById(R.id.tv_tab_item_title);
        //指示器
        if (width > 0) {
            View indicatorView = view.findViewById(R.id.v_tab_item_indicator);
            // For divided tabs, new RelativeLayout parameters replace the indicator's own and
            // center it at the bottom of its parent. Otherwise only the size of the existing
            // parameters is changed.
            if (isDivide) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
                        height);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                indicatorView.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams lp = indicatorView.getLayoutParams();
                lp.width = width;
                lp.height = height;
                indicatorView.setLayoutParams(lp);
            }
        }
        titleTextView.setText(title);
        if (position != 0) {
            titleTextView.setTextColor(unselectedTextColor);
        }
        return view;
    }

    private void dispatchTabClick(String title, View v) {
        // For example, if a tab titled B is selected and then setCurrentTabTitle sets A, a tap
        // reports A until the next selection clears customTitle.
        if (ClickUtils.isFastClick()) return;
        if (onTabClickListener == null) return;
        onTabClickListener.onTabClick(v, TextUtils.isEmpty(customTitle) ? title : customTitle);
    }

    public void setTabTitles(List<String> list) {
        // The call is ignored unless the list holds exactly one title per existing tab. Tabs after
        // the first one without a custom view keep their old titles, and neither tabTitles nor
        // customTitle is changed.
        if (list == null || list.size() == 0) return;
        if (list.size() != tabLayout.getTabCount()) return;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View customView = Objects.requireNonNull(tabLayout.getTabAt(i)).getCustomView();
            if (customView == null) return;
            TextView titleTextView = customView.findViewById(R.id.tv_tab_item_title);
            titleTextView.setText(list.get(i));
        }

    }

    /**
     * customTitle is set only if the loop reaches curPosition. If an earlier tab has no custom
     * view, or curPosition is past the last tab, nothing changes.
     */
    public void setCurrentTabTitle(String title) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View customView = Objects.requireNonNull(tabLayout.getTabAt(i)).getCustomView();
            if (customView == null) return;
            TextView titleTextView = customView.findViewById(R.id.tv_tab_item_title);
            if (i == curPosition) {
                customTitle = title;
                titleTextView.setText(title);
            }
        }
    }

    public void setOnTabClickListener(TabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public void setSelect(int position) {
        // getTabAt returns null for an out-of-range position, so requireNonNull throws a
        // NullPointerException there. Otherwise selecting runs the selection listeners.
        Objects.requireNonNull(tabLayout.getTabAt(position)).select();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        // Both the indicator color and the selected title color default to main_color through
        // TimeUtils.getColor.
        indicatorColor = array.getColor(R.styleable.EnhanceTabLayout_tab_indicatorColor,
                TimeUtils.getColor(context, R.color.main_color));
        unselectedTextColor = array.getColor(R.styleable.EnhanceTabLayout_tab_textColor, Color.parseColor("#666666"));
        selectedTextColor = array.getColor(R.styleable.EnhanceTabLayout_tab_selectTextColor, TimeUtils.getColor(context, R.color
                .main_color));

        itemWidth = array.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tab_itemWidth, 1);
        itemHeight = array.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tab_layoutHeight, 0);

        tabMode = array.getInt(R.styleable.EnhanceTabLayout_tab_viewMode, 2);
        showBadge = array.getBoolean(R.styleable.EnhanceTabLayout_tab_hasBadge, false);
        showDividers = array.getBoolean(R.styleable.EnhanceTabLayout_tab_dividerShow, false);
        // Returns the TypedArray to the framework after every value has been copied into a field,
        // and it must not be read after this.
        array.recycle();
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Only adds a listener, so choosing a tab sets the pager's current item, but this code
        // does not feed swipes on the pager back to the tabs. With a null pager the listener still
        // recolors the tabs.
        tabLayout.addOnTabSelectedListener(new ViewPagerSyncListener(viewPager, this));
    }

    /**
     * 使用viewPager2
     *
     * @param viewPager2 viewPager2
     * @param titles     标题
     */
    public void setupWithViewPager2(ViewPager2 viewPager2, List<String> titles) {
        // The mediator calls this once per page while building tabs. Titles and views are appended
        // in position order, and the position is passed to createTabView, so only tab 0 keeps the
        // layout's default title color.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            tabTitles.add(titles.get(position));
            int badgeCount = 0;
            // isSpecificMode is true here, so a badge layout always hides its count. isDivide is
            // false, so the divider area stays hidden until the selection listeners show it.
            View view = createTabView(getContext(), titles.get(position), itemHeight,
                    itemWidth, true, badgeCount, position, false);
            // The view is appended so that ViewPagerSyncListener reaches the same views the tabs
            // display.
            customViews.add(view);
            tab.setCustomView(view);
        }).attach();
    }

    /**
     * Works like setupWithViewPager2 except that isDivide is true. Non-badge tabs therefore get
     * the 30dp divider area beside the title, and, when an indicator size is applied, an indicator
     * centered at the bottom.
     */
    public void setupWithViewPager2WithDividers(ViewPager2 viewPager2, List<String> titles) {
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            tabTitles.add(titles.get(position));
            int badgeCount = 0;
            View view = createTabView(getContext(), titles.get(position), itemHeight,
                    itemWidth, true, badgeCount, position, true);
            customViews.add(view);
            tab.setCustomView(view);
        }).attach();
    }
}
