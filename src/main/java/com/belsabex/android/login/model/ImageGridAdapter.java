package com.belsabex.android.login.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.utils.ImageLoaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageGridAdapter 是一个自定义的BaseAdapter实现，用于显示图片的网格视图
 * 它允许用户删除、编辑或移动图片，并提供相应的回调接口进行操作
 */
public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private List<String> paths = new ArrayList<>();  // 图片路径列表
    private OnItemActionListener listener;  // 监听器，用于处理操作事件
    private int maxCount;  // 最大图片数量

    /**
     * 构造函数，初始化ImageGridAdapter
     * @param context 上下文
     * @param maxCount 最大显示数量
     */
    public ImageGridAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    /**
     * 绑定操作按钮事件，如删除、编辑、移动
     * @param position 当前项位置
     * @param viewHolder 当前项的视图容器
     */
    private void bindItemButtons(final int position, final ViewHolder viewHolder) {
        // Listeners are rebound on every getView call because a recycled row view would otherwise
        // keep the click handlers, and the captured position, of the row it was first built for.
        viewHolder.deleteButton.setOnClickListener(view -> removeItem(position, view));
        viewHolder.thumbnail.setOnClickListener(view -> onEditClick(position, view));
        viewHolder.moveLayout.setOnClickListener(view -> onMoveClick(position, view));
    }

    /**
     * 移除指定位置的图片，并更新视图
     * @param position 当前项位置
     * @param view 点击的视图
     */
    private void removeItem(int position, View view) {
        // List.remove(int) shifts every later path down by one. The listener gets the old position
        // and the size after removal, e.g. removing index 1 of three paths reports (1, 2).
        paths.remove(position);
        if (listener != null) {
            listener.onItemRemoved(position, paths.size());
        }
        notifyDataSetChanged();
    }

    /**
     * 处理编辑按钮点击事件
     * @param position 当前项位置
     * @param view 被点击的视图
     */
    private void onEditClick(int position, View view) {
        if (listener != null) {
            listener.onEdit(position);
        }
    }

    /**
     * 处理移动按钮点击事件
     * @param position 当前项位置
     * @param view 被点击的视图
     */
    private void onMoveClick(int position, View view) {
        if (listener != null) {
            listener.onMove(position);
        }
    }

    /**
     * 添加一个新的图片路径到列表
     * @param path 图片路径
     */
    public void addPath(String path) {
        paths.add(path);
        notifyDataSetChanged();
    }

    /**
     * 替换指定位置的图片路径
     * @param newPath 新的图片路径
     * @param position 要替换图片的位置
     */
    public void replacePath(String newPath, int position) {
        // Removing and then adding at the same index keeps the list size and the order of the
        // other paths. The position must be in 0..size-1, or remove throws
        // IndexOutOfBoundsException.
        paths.remove(position);
        paths.add(position, newPath);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The count is capped at maxCount. With 5 paths and maxCount 3 only three rows exist; the
        // extra paths stay in the list but are never shown.
        return paths == null ? 0 : (paths.size() < maxCount ? paths.size() : maxCount);
    }

    @Override
    public Object getItem(int position) {
        // Always null; item data is reached only through paths by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids of later rows change after a removal.
        return position;
    }

    /**
     * 获取每一项的视图，并设置视图数据
     * @param position 当前项位置
     * @param convertView 可重用的视图对象
     * @param parent 父容器
     * @return 返回当前项的视图对象
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // 新建视图并初始化ViewHolder
            convertView = View.inflate(context, R.layout.item_image_grid, null);
            viewHolder = new ViewHolder();
            viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.item_grid_image);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.item_grid_layout);
            // The placeholder is set only when the row view is first inflated, not when a recycled
            // view is reused.
            viewHolder.thumbnail.setImageResource(R.drawable.upload_photo1x);
            viewHolder.moveLayout = (LinearLayout) convertView.findViewById(R.id.item_grid_move_layout);
            viewHolder.deleteButton = (Button) convertView.findViewById(R.id.item_grid_delete);
            viewHolder.indexLabel = (TextView) convertView.findViewById(R.id.item_grid_label);
            // The tag is what lets the else branch recover the holder from a recycled view.
            convertView.setTag(viewHolder);  // 将ViewHolder存储在视图的Tag中
        } else {
            // 如果视图已经存在，直接获取ViewHolder
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 设置图片序号和图片路径
        if (position < paths.size()) {
            // Reached for every shown row, so a recycled view always gets the label and image of
            // its current path. The label is 1-based, so position 0 shows "1".
            viewHolder.indexLabel.setText((position + 1) + "");
            String path = paths.get(position);
            // 使用自定义工具类加载图片
            ImageLoaderHolder.getImageLoader().displayImage("file://" + path, viewHolder.thumbnail);
        }

        // 绑定按钮操作
        bindItemButtons(position, viewHolder);

        return convertView;
    }

    /**
     * 设置新的图片路径列表，并刷新视图
     * @param paths 图片路径列表
     */
    public void setPaths(List<String> paths) {
        if (paths == null) {
            return;
        }
        // The caller's list is kept as is, not copied, so later add, replace and remove calls here
        // change that same list. A null argument leaves the current list in place.
        this.paths = paths;
        notifyDataSetChanged();
    }

    /**
     * 设置监听器，用于处理图片操作
     * @param listener 监听器实例
     */
    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * ViewHolder类用于缓存视图，以提高性能
     */
    private class ViewHolder {
        private RelativeLayout container;
        private ImageView thumbnail;
        private LinearLayout moveLayout;
        private Button deleteButton;
        private TextView indexLabel;
    }

    /**
     * OnItemActionListener 接口，用于定义图片操作的事件
     */
    public interface OnItemActionListener {
        void onItemRemoved(int position, int remainingCount);  // 当图片被移除时调用
        void onEdit(int position);  // 当编辑按钮被点击时调用
        void onMove(int position);  // 当移动按钮被点击时调用
    }
}
