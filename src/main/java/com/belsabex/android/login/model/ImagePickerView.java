/*
 * Wraps a grid of image paths in a window together with a confirm button, and turns the grid's
 * clicks into the simpler events of ImagePickerListener. initViews looks up both views in the
 * given window, builds an ImageGridAdapter capped at 100 items and routes its remove, edit and
 * move callbacks to the listener. Every change made through setImages or addImage goes first to
 * the adapter and then to updateGridLayout, which reads the adapter's count to pick the number of
 * columns. The adapter, the grid and the listener are shared by these paths, and the listener may
 * be set before or after views are bound because each callback checks it for null.
 */
package com.belsabex.android.login.model;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.belsabex.android.R;
import com.belsabex.android.base.BaseApplication;
import com.belsabex.android.utils.NoScrollGridView;

import java.util.List;

/**
 * ImagePickerView 是一个 UI 组件，用于显示和管理图片网格视图
 * 它允许用户添加、删除和预览图片，并与 ImageGridAdapter 和 NoScrollGridView 配合使用
 */
public class ImagePickerView {
    private Context context;
    private Button confirmButton;
    private NoScrollGridView gridView;
    private ImageGridAdapter adapter;
    private ImagePickerListener listener;

    /**
     * 构造函数，初始化 ImagePickerView 视图
     *
     * @param context 上下文
     * @param window 该视图的窗口
     */
    public ImagePickerView(Context context, Window window) {
        this.context = context;
        initViews(window);
        bindClickListeners();
    }

    /**
     * 绑定点击事件监听器
     */
    private void bindClickListeners() {
        confirmButton.setOnClickListener(view -> onConfirmClicked(view));
    }

    /**
     * 更新网格布局，根据图片数量调整列数和宽度
     */
    private void updateGridLayout() {
        // The count is taken from the adapter, so it is already capped at 100 and reflects the
        // list just changed by the caller.
        int itemCount = adapter.getCount();
        // Worked example: a 1080 px screen gives a half width of 540, a total width of 1080 and a
        // column width of 460. An odd width such as 1081 also ends at 1080, because integer
        // division drops the remainder.
        int halfScreenWidth = BaseApplication.getScreenWidth(context) / 2;
        int totalWidth = 2 * halfScreenWidth;
        int columnWidth = halfScreenWidth - 80;

        // 设置 GridView 的布局参数
        LinearLayout.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(totalWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        // These margins, the spacing and all widths below are raw pixel values, not
        // density-independent units.
        layoutParams.setMargins(50, 50, 50, 0);
        gridView.setLayoutParams(layoutParams);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setHorizontalSpacing(30);

        // 根据项数量设置列宽和列数
        if (itemCount == 1) {
            // With a single image the one column is the total width less 100, which is 980 px on a
            // 1080 px screen.
            gridView.setNumColumns(1);
            gridView.setColumnWidth(totalWidth - 100);
        } else {
            // Both zero items and two or more items use two columns of the half width less 80,
            // such as 460 px each on a 1080 px screen.
            gridView.setNumColumns(2);
            gridView.setColumnWidth(columnWidth);
        }
    }

    /**
     * 初始化视图，设置适配器和监听器
     *
     * @param window 该视图的窗口
     */
    private void initViews(Window window) {
        confirmButton = window.findViewById(R.id.account_get_code_two_confirm);
        gridView = window.findViewById(R.id.new_post_grid);
        // The 100 passed here is the adapter's cap, so at most 100 cells are shown however long
        // the path list grows.
        adapter = new ImageGridAdapter(context, 100);
        gridView.setAdapter(adapter);
        adapter.setListener(new ImageGridAdapter.OnItemActionListener() {
            @Override
            public void onItemRemoved(int index, int remainingCount) {
                // The layout is recomputed only when the list becomes empty. Other removals keep
                // the column setup from the last add or set, so going from two items to one still
                // shows two columns.
                if (remainingCount == 0) {
                    updateGridLayout();
                }
                if (listener != null) {
                    listener.onItemRemoved(index);
                }
            }

            @Override
            public void onEdit(int index) {
                if (listener != null) {
                    listener.onItemEdit(index);
                }
            }

            @Override
            public void onMove(int index) {
                if (listener != null) {
                    listener.onItemMove(index);
                }
            }
        });
        // This runs while the adapter is still empty, so the grid starts in the two-column layout.
        updateGridLayout();
    }

    /**
     * 处理确认按钮点击事件
     *
     * @param view 被点击的按钮视图
     */
    private void onConfirmClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
    }

    /**
     * 设置图片列表
     *
     * @param images 图片的本地路径列表
     */
    public void setImages(List<String> images) {
        // A null list is ignored by the adapter. Any other list is held by reference, so later
        // removes and replaces made by the grid change the caller's list as well.
        adapter.setPaths(images);
        if (gridView == null) {
            return;
        }
        updateGridLayout();
    }

    /**
     * 设置图片选择器监听器
     *
     * @param listener 图片选择器的监听器，处理图片删除、编辑、移动和确认事件
     */
    public void setListener(ImagePickerListener listener) {
        this.listener = listener;
    }

    /**
     * 添加图片到列表或替换指定位置的图片
     *
     * @param imagePath 图片的本地路径
     * @param index 指定位置索引，-1 表示添加到列表末尾
     */
    public void addImage(String imagePath, int index) {
        // An index of -1 appends the path. Any other index replaces the path already stored there,
        // so it must lie between 0 and the list size minus 1.
        if (-1 != index) {
            adapter.replacePath(imagePath, index);
        } else {
            adapter.addPath(imagePath);
        }

        if (gridView == null) {
            return;
        }
        updateGridLayout();
    }

    /**
     * ImagePickerListener 接口，用于定义图片选择器的操作事件
     */
    public interface ImagePickerListener {
        /**
         * 当确认按钮被点击时触发
         */
        void onConfirm();

        /**
         * 当某个图片项被移除时触发
         *
         * @param index 图片项的索引
         */
        void onItemRemoved(int index);

        /**
         * 当某个图片项被编辑时触发
         *
         * @param index 图片项的索引
         */
        void onItemEdit(int index);

        /**
         * 当某个图片项被移动时触发
         *
         * @param index 图片项的索引
         */
        void onItemMove(int index);
    }
}
