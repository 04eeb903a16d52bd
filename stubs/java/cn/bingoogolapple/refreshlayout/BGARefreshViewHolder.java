package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for BGARefreshViewHolder of BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout, not served here):
 * builds the header shown while refreshing and the footer shown while loading more, and says whether
 * load-more is enabled.
 */
public abstract class BGARefreshViewHolder {
    protected final Context mContext;
    private final boolean loadingMoreEnabled;
    private TextView loadMoreFooterView;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        this.mContext = context;
        this.loadingMoreEnabled = isLoadingMoreEnabled;
    }

    /** The view shown above the content while a refresh runs. */
    public abstract View getRefreshHeaderView();

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    /** The view shown below the content while more is loaded; null when load-more is off. */
    public View getLoadMoreFooterView() {
        if (loadingMoreEnabled && loadMoreFooterView == null) {
            loadMoreFooterView = makeLabel("加载中...");
        }
        return loadMoreFooterView;
    }

    /** A centred one-line label, the plain form of the library's header and footer. */
    protected TextView makeLabel(String text) {
        TextView label = new TextView(mContext);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        int padding = BGARefreshLayout.dp2px(mContext, 10);
        label.setPadding(0, padding, 0, padding);
        return label;
    }
}
