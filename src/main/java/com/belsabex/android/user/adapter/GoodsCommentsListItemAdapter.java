/*
 * Shows a list of image paths as square thumbnails sized from the screen width and loads each one
 * through ImageLoaderHolder. Taps are reported with the URL and position to the listener set by
 * setItemListener, which is a separate callback from the inherited itemClickListener.
 */
package com.belsabex.android.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseApplication;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ImageLoaderHolder;

/*
 * 查看评价图片列表
 */
public class GoodsCommentsListItemAdapter extends CommonRecyclerAdapter<String> {
    private ItemClickListener itemListener;

    public GoodsCommentsListItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, String item) {
        ImageView imageView = (ImageView) holder.getView(R.id.goods_image);
        int screenWidth = BaseApplication.getScreenWidth(context);
        LinearLayout.LayoutParams linearParams =
                new LinearLayout.LayoutParams((screenWidth - 60 - 96) / 3, (screenWidth - 60 - 96) / 3);
        linearParams.setMargins(0, 40, 0, 60);
        imageView.setLayoutParams(linearParams);
        // Paths that already contain the server image URL are used as they are; others get it
        // prepended, so "a.jpg" becomes that base followed by "a.jpg".
        ImageLoaderHolder.getImageLoader().displayImage(item.contains(ServerAddress.getImageUrl()) ? item : ServerAddress.getImageUrl() + item, imageView);
        holder.setItemClickListener(view -> {onImageClick(item,position,view);});
    }

    private void onImageClick(String url, int position, View view) {
        if (itemListener != null) {
            itemListener.onItemClick(url, position);
        }
    }

    public void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemClickListener {
        void onItemClick(String imageUrl, int position);
    }
}
