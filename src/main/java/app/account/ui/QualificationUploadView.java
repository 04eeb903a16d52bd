package app.account.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import adapter.PicGridAdapter;

import com.belsabex.android.R;
import com.belsabex.android.base.BaseApplication;
import com.belsabex.android.utils.NoScrollGridView;

/**
 * 企业资质上传
 */
public class QualificationUploadView {

    private final Context context;
    private Button next;
    private NoScrollGridView gridView;
    private PicGridAdapter imgAdapter;
    private QualificationListener listener;

    /**
     * initViews must run first, because addListener uses next, which initViews looks up.
     */
    public QualificationUploadView(Context context, Window window) {
        this.context = context;
        initViews(window);
        addListener();

    }

    private void addListener() {
        next.setOnClickListener(v -> upload(v));

    }


    private void initViews(Window window) {
        next = window.findViewById(R.id.next_btn);
        gridView = window.findViewById(R.id.gridView);
        imgAdapter = new PicGridAdapter(context, 10, "上传资质文件");
        gridView.setAdapter(imgAdapter);
        imgAdapter.setListener(new PicGridAdapter.PicGridAdapterListener() {
            // The listener is called without a null check, so setOnUploadListener must be called
            // before the grid can be tapped.
            @Override
            public void onAddClick() {
                listener.onAddClicked();
            }

            @Override
            public void onItemRemoved(int position, int remaining) {
                if (remaining == 0) {
                    updateGridLayout();
                }
                listener.onItemSelected(position);
            }
        });
        updateGridLayout();
    }

    /**
     * Widths are in pixels. On a 1080 px screen, halfScreenWidth is 540, and the grid is 1080 wide
     * with 50 px side margins, which leaves 980. One picture gets a single 980 px column. More
     * pictures get two 460 px columns plus 30 px spacing, 950 in all. An odd width loses a pixel
     * to the halving, so 1081 gives a 1080 px grid.
     */
    private void updateGridLayout() {
        int picCount = imgAdapter.getCount();
        int halfScreenWidth = BaseApplication.getScreenWidth(context) / 2;

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(halfScreenWidth * 2, ViewGroup.LayoutParams.MATCH_PARENT);
        param.setMargins(50, 50, 50, 0);
        gridView.setLayoutParams(param);
        gridView.setStretchMode(GridView.NO_STRETCH);
        // a single picture takes the whole row, otherwise two columns
        if (picCount == 1) {
            gridView.setNumColumns(1);
            gridView.setColumnWidth(halfScreenWidth * 2 - 100);
        } else {
            gridView.setNumColumns(2);
            gridView.setColumnWidth(halfScreenWidth - 80);
        }
        gridView.setHorizontalSpacing(30);
    }

    private void upload(View v) {
        if (listener != null) {
            listener.onSubmit(true);
        }
    }

    public void setOnUploadListener(QualificationListener listener) {
        this.listener = listener;
    }

    public interface QualificationListener {

        void onSubmit(boolean isUploaded);

        void onItemSelected(int position);

        void onAddClicked();
    }

    /**
     * An added picture can move the count away from 1, which switches between one and two columns.
     */
    public void addItem(String path) {
        imgAdapter.addPicture(path);
        if (gridView == null) return;
        updateGridLayout();
    }

}
