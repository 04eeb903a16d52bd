package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout, not served here): a vertical layout holding
 * its content view. Pulling down while the content is at its top begins a refresh, pulling up while it is at its
 * end begins loading more; both call the delegate and show the view holder's header or footer until
 * endRefreshing / endLoadingMore. beginRefreshing / beginLoadingMore do the same from code.
 */
public class BGARefreshLayout extends LinearLayout {
    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder refreshViewHolder;
    private View headerView;
    private View footerView;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /** Adds the holder's header (and footer, when load-more is enabled) around the content, both hidden. */
    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        removeView(headerView);
        removeView(footerView);
        this.refreshViewHolder = refreshViewHolder;
        View content = getContentView();
        if (content != null && content.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
            // the content fills what the header and footer leave
            content.setLayoutParams(new LayoutParams(content.getLayoutParams().width, 0, 1));
        }
        headerView = refreshViewHolder.getRefreshHeaderView();
        footerView = refreshViewHolder.getLoadMoreFooterView();
        addView(headerView, 0);
        headerView.setVisibility(GONE);
        if (footerView != null) {
            addView(footerView);
            footerView.setVisibility(GONE);
        }
    }

    /** Starts a refresh, unless one or a load-more is running, and tells the delegate. */
    public void beginRefreshing() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.setVisibility(VISIBLE);
        }
        if (delegate != null) {
            delegate.onBGARefreshLayoutBeginRefreshing(this);
        }
    }

    /** Ends the running refresh and hides its header. */
    public void endRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
    }

    /**
     * Starts loading more when load-more is enabled and nothing runs; the layout stays in that state only when the
     * delegate answers true.
     */
    public void beginLoadingMore() {
        if (refreshing || loadingMore || delegate == null || refreshViewHolder == null
                || !refreshViewHolder.isLoadingMoreEnabled()) {
            return;
        }
        if (delegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            loadingMore = true;
            footerView.setVisibility(VISIBLE);
        }
    }

    /** Ends the running load-more and hides its footer. */
    public void endLoadingMore() {
        loadingMore = false;
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    /** A pull longer than 60dp, where the content cannot scroll further that way, begins a refresh or load-more. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float pulled = ev.getY() - downY;
            View content = getContentView();
            if (content != null && Math.abs(pulled) > dp2px(getContext(), 60)) {
                if (pulled > 0 && !content.canScrollVertically(-1)) {
                    beginRefreshing();
                } else if (pulled < 0 && !content.canScrollVertically(1)) {
                    beginLoadingMore();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    public static int dp2px(Context context, int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    /** Called when a refresh or a load-more begins. */
    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** Returns whether loading more has begun (false when there is nothing more). */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
