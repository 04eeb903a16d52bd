/*
 * Builds one CENTER_CROP ImageView per model in setData, fills each through the adapter, and pages
 * through them with a ViewPager. Each view's click listener passes its model and position to
 * whatever delegate is set at click time.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BGABanner (cn.bingoogolapple:bga-banner, not served here): a swipeable row of ImageViews, one per
 * model given to setData, each filled through the Adapter; a click on an item calls the Delegate with its model.
 */
public class BGABanner extends FrameLayout {
    private final ViewPager viewPager;
    private final List<View> itemViews = new ArrayList<>();
    private final List<Object> models = new ArrayList<>();
    private Adapter<View, Object> adapter;
    private Delegate<View, Object> delegate;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new ItemPagerAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter<? extends View, ?> adapter) {
        this.adapter = (Adapter<View, Object>) adapter;
    }

    @SuppressWarnings("unchecked")
    public void setDelegate(Delegate<? extends View, ?> delegate) {
        this.delegate = (Delegate<View, Object>) delegate;
    }

    /** Shows one item per model, filled through the adapter. Tips are not shown by this stand-in. */
    public void setData(List<?> models, List<String> tips) {
        this.models.clear();
        itemViews.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        for (int i = 0; i < this.models.size(); i++) {
            final int position = i;
            ImageView itemView = new ImageView(getContext());
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            itemView.setOnClickListener(v -> {
                if (delegate != null) {
                    delegate.onBannerItemClick(this, v, this.models.get(position), position);
                }
            });
            if (adapter != null) {
                adapter.fillBannerItem(this, itemView, this.models.get(i), i);
            }
            itemViews.add(itemView);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    /** Fills an item view with its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /** Told of a click on an item. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private class ItemPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return itemViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = itemViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
