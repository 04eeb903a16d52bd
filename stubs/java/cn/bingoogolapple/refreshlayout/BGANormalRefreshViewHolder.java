package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for BGANormalRefreshViewHolder of BGARefreshLayout (not served here): the plain text header
 * "加载中..." above the content while a refresh runs.
 */
public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {
    private View refreshHeaderView;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        if (refreshHeaderView == null) {
            refreshHeaderView = makeLabel("加载中...");
        }
        return refreshHeaderView;
    }
}
