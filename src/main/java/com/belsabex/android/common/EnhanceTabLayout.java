/*
 * Wraps a Material TabLayout, inflated as this view's only child, and gives each tab a custom view
 * with a title and an underline divider, plus an optional badge count. Tabs come from addTab or
 * from TabLayoutMediator callbacks in the ViewPager2 setup methods. Each path appends the title to
 * titles and the view to customViews in the order the tabs are bound. On selection, the listener
 * added in init colors the selected title with selectedTextColor, shows its divider in
 * indicatorColor and hides the others. ViewPagerSyncListener does the same by walking customViews,
 * and also moves a ViewPager.
 */
package com.belsabex.android.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.belsabex.android.R;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimeUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EnhanceTabLayout extends FrameLayout {


    /**
     * Background of the selected tab's divider. It falls back to colorPrimary when the attribute
     * is absent.
     */
    private int indicatorColor;

    private int unselectedTextColor;
    private int selectedTextColor;

    /**
     * Raw attribute value. Only MODE_FIXED gives a fixed strip; any other value, including the
     * default 2, makes it scrollable.
     */
    private int tabMode;
    /**
     * Pixel sizes for each tab's divider. Both are 0 when unset, and they are applied only when
     * itemWidth is positive.
     */
    private int itemHeight;
    private int itemWidth;
    /**
     * Filled in the same order as customViews, so index i of both lists refers to the same bound
     * tab.
     */
    private List<String> titles;

    /**
     * The list ViewPagerSyncListener walks when restyling. getCustomViewList hands out this same
     * list, not a copy.
     */
    private List<View> customViews;

    private TabLayout tabLayout;

    /**
     * When true, init draws line_lightgray between the tab views inside the strip.
     */
    private boolean useDividers;

    /**
     * Selects the badge layout in createTabView. Without it, badge counts are not shown at all.
     */
    private boolean useBadge;


    public EnhanceTabLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EnhanceTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    // 初始化
    private void init(Context context, AttributeSet attrs) {
        // Must run first, because useDividers and tabMode are read below and createTabView later
        // uses the colors and sizes.
        readAttributes(context, attrs);
        titles = new ArrayList<>();
        customViews = new ArrayList<>();
        // The strip is added as it is inflated: a lookup by id would find this layout itself when a
        // screen gives it the strip's id (detail_of_bidding does).
        tabLayout = (TabLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.material_tab_layout, this, false);
        addView(tabLayout);
        if (useDividers) {
            // The strip's first child is the LinearLayout that holds the tab views, so middle
            // dividers on it fall between tabs.
            LinearLayout root = (LinearLayout) tabLayout.getChildAt(0);
            root.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            root.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_lightgray));
        }

        tabLayout.setTabMode(tabMode == TabLayout.MODE_FIXED ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);

        // Restyles every tab, not only the pair that changed. The loop stops at the first tab that
        // has no custom view.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    //遍历所有 Tab
                    TabLayout.Tab tabAt = tabLayout.getTabAt(i);
                    // getTabAt returns null only for an index out of range, which the loop bound
                    // already excludes.
                    View customView = Objects.requireNonNull(tabAt).getCustomView();
                    if (customView == null) return;
                    TextView textView = customView.findViewById(R.id.title);
                    View divider = customView.findViewById(R.id.divider);
                    // UI 色彩改变
                    if (i == tab.getPosition()) {
                        textView.setTextColor(selectedTextColor);
                        divider.setBackgroundColor(indicatorColor);
                        divider.setVisibility(View.VISIBLE);
                    } else {
                        textView.setTextColor(unselectedTextColor);
                        divider.setVisibility(View.INVISIBLE);
                    }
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
     * TabLayoutMediator calls this once for each page position when it builds tabs. It appends to
     * both lists and passes isPlain true, so no badge is shown.
     */
    private void bindTabText(List<String> titles, TabLayout.Tab tab,
                             int position) {
        this.titles.add(titles.get(position));
        View tabView = createTabView(getContext(), titles.get(position),
                itemWidth, itemHeight, true, 0, position);
        customViews.add(tabView);
        tab.setCustomView(tabView);
    }

    /**
     * The badge number is parsed by NumberUtils.parseCount from the entry at the same position.
     * Both lists need an entry for every page, or get throws.
     */
    private void bindTabBadge(List<String> titles, List<String> badgeCount,
                              TabLayout.Tab tab, int position) {
        this.titles.add(titles.get(position));
        View tabView = createTabView(getContext(), titles.get(position),
                itemWidth, itemHeight, false, NumberUtils.parseCount(badgeCount.get(position)), position);
        customViews.add(tabView);
        tab.setCustomView(tabView);
    }

    /**
     * Builds the same plain view as bindTabText: isPlain is true and the count is 0.
     */
    private void bindTabPlain(List<String> titles, TabLayout.Tab tab,
                              int position) {
        this.titles.add(titles.get(position));
        View tabView = createTabView(getContext(), titles.get(position),
                itemWidth, itemHeight, true, 0, position);
        customViews.add(tabView);
        tab.setCustomView(tabView);
    }

    // 读取属性赋值
    private void readAttributes(Context context, AttributeSet attrs) {
        // Each index is the R.styleable.EnhanceTabLayout constant of its attr, so every read
        // keeps its own attr if the declaration is reordered.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EnhanceTabLayout);
        // Both this and the selected text color fall back to colorPrimary, so by default the
        // selected title and its divider match.
        indicatorColor = ta.getColor(R.styleable.EnhanceTabLayout_tab_indicatorColor,
                TimeUtils.getColor(context, R.color.colorPrimary));
        // Unselected titles fall back to a fixed hex color.
        unselectedTextColor = ta.getColor(R.styleable.EnhanceTabLayout_tab_textColor,
                Color.parseColor("#666666"));
        selectedTextColor = ta.getColor(R.styleable.EnhanceTabLayout_tab_selectTextColor,
                TimeUtils.getColor(context, R.color.colorPrimary));
        // Without an item width the divider keeps its layout size.
        itemWidth = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tab_itemWidth, 0);
        // Only takes effect together with a positive itemWidth; see createTabView.
        itemHeight = ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tab_layoutHeight, 0);
        // 文字大小，读取但未使用
        ta.getDimensionPixelSize(R.styleable.EnhanceTabLayout_tab_textSize, 13);
        tabMode = ta.getInt(R.styleable.EnhanceTabLayout_tab_viewMode, 2);
        useBadge = ta.getBoolean(R.styleable.EnhanceTabLayout_tab_hasBadge, false);
        useDividers = ta.getBoolean(R.styleable.EnhanceTabLayout_tab_dividerShow, false);

        // Must come after every read, because the TypedArray cannot be used once recycled.
        ta.recycle();
    }


    /**
     * Registers on the inner strip, so the listener runs alongside the built-in restyling
     * listener.
     */
    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * Callers that change this list also change what ViewPagerSyncListener restyles.
     */
    public List<View> getCustomViewList() {
        return customViews;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * The tab is always appended at the end. position only decides the starting title color: 0
     * keeps the layout's own color, and any other value gets unselectedTextColor.
     */
    public void addTab(String name,
                       boolean isPlain,
                       int badgeCount,
                       int position) {
        titles.add(name);
        View tabView = createTabView(getContext(), name, itemWidth, itemHeight,
                isPlain, badgeCount, position);
        customViews.add(tabView);
        // Adding the first tab to an empty strip selects it, which runs the restyling listener.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabView));
    }

    /**
     * description：设置单个 Tab 的样式
     *
     * @param context  上下文
     * @param text     text
     * @param width    指示线宽度
     * @param height   指示线高度
     * @param isPlain  true 为纯文本显示模式
     * @param number   角标数量
     * @param position 位置
     */
    public View createTabView(Context context, String text, int width,
                              int height, boolean isPlain,
                              int number, int position) {
        View parent;
        // Badge rules: isPlain or a count of 0 hides the badge, and -1 shows it without setting
        // text. A count above 99 shows "99+", so 150 gives "99+" while 7 gives "7".
        if (useBadge) {
            // Inflated with no parent, so the root's own layout attributes from XML are not
            // applied here.
            parent = LayoutInflater.from(context).inflate(R.layout.tb_tab_layout_item, null);
            TextView numberTxt = parent.findViewById(R.id.tab_number);
            // 没有消息，不显示
            if (!isPlain && number != 0) {
                numberTxt.setVisibility(View.VISIBLE);
                if (number != -1) {
                    String badgeText = number > 99 ? "99+" : String.valueOf(number);
                    numberTxt.setText(badgeText);
                }
            } else {
                numberTxt.setVisibility(View.GONE);
            }
        } else {
            parent = LayoutInflater.from(context).inflate(R.layout.tab_layout_item, null);
        }
        TextView txt = parent.findViewById(R.id.title);
        // Width and height are set together. For example, itemWidth 40 and itemHeight 3 give a
        // 40×3 divider, and a height of 0 gives a 40×0 one.
        if (width > 0) {
            View divider = parent.findViewById(R.id.divider);
            ViewGroup.LayoutParams layoutParams = divider.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            divider.setLayoutParams(layoutParams);
        }
        txt.setText(text);
        // Position 0 keeps the XML text color, so the first tab looks selected before any
        // selection event.
        if (position != 0)
            txt.setTextColor(unselectedTextColor);
        return parent;
    }

    // 清除所有 TabView 和 标题
    public void clearTabs() {
        // Call this before adding tabs again with addTab, so list indexes line up with tab
        // positions.
        if (titles.size() != 0) titles.clear();
        if (customViews.size() != 0) customViews.clear();
        if (tabLayout.getTabCount() != 0) tabLayout.removeAllTabs();
    }

    // 用于切换内容时 设置选中位置颜色
    public void setSelect(int position) {
        // Throws NullPointerException when no tab exists at position. select() fires every
        // registered listener, so tabs are restyled and a linked ViewPager moves.
        Objects.requireNonNull(tabLayout.getTabAt(position)).select();
    }

    /**
     * description：搭配 ViewPager setUpWithViewPager 设置
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // Adds only a tab listener and no page-change listener, so swiping the pager does not
        // select a tab through this method. A null viewPager only restyles.
        tabLayout.addOnTabSelectedListener(
                new ViewPagerSyncListener(viewPager, this));
    }


    public void setupWithViewPager2(ViewPager2 viewPager2, List<String> titles) {
        // attach() builds a tab for each adapter page right away, calling bindTabText with that
        // page's position. titles needs an entry for every page.
        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) ->
                        bindTabText(titles, tab, position)).attach();
    }


    public void setupWithViewPager2WithBadges(ViewPager2 viewPager2, List<String> titles,
                                    List<String> badgeCounts) {
        // Each page's badge count is read from badgeCounts at the page's position.
        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) ->
                        bindTabBadge(titles, badgeCounts, tab, position)).attach();
    }


    public void setupWithViewPager2WithoutBadges(ViewPager2 viewPager2, List<String> titles) {
        // Produces plain tabs with no badge, through bindTabPlain.
        new TabLayoutMediator(tabLayout, viewPager2,
                (tab, position) ->
                        bindTabPlain(titles, tab, position)).attach();
    }

    /**
     * 切换 ViewPager 页面并更新 Tab 样式，以弱引用持有 EnhanceTabLayout
     */
    public static class ViewPagerSyncListener implements TabLayout.OnTabSelectedListener {

        /**
         * Held strongly and may be null, in which case selection only restyles.
         */
        private final ViewPager viewPager;
        private final WeakReference<EnhanceTabLayout> layoutRef;

        public ViewPagerSyncListener(ViewPager viewPager, EnhanceTabLayout layout) {
            this.viewPager = viewPager;
            this.layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Moves the pager before restyling.
            if (viewPager != null) viewPager.setCurrentItem(tab.getPosition());

            EnhanceTabLayout layout = layoutRef.get();

            // Treats list order as tab order, so entry i must be the view of tab i.
            List<View> customViewList = layout.getCustomViewList();

            if (customViewList == null || customViewList.size() == 0) return;

            for (int i = 0; i < customViewList.size(); i++) {
                View customView = customViewList.get(i);
                if (customView == null) return;
                TextView textView = customView.findViewById(R.id.title);
                View divider = customView.findViewById(R.id.divider);
                // UI 色彩改变
                if (i == tab.getPosition()) {
                    textView.setTextColor(layout.selectedTextColor);
                    divider.setBackgroundColor(layout.indicatorColor);
                    divider.setVisibility(View.VISIBLE);
                } else {
                    textView.setTextColor(layout.unselectedTextColor);
                    divider.setVisibility(View.INVISIBLE);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }


}
