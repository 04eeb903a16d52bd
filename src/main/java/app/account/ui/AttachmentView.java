/*
 * Shows an attachment picture grid with cancel and submit buttons in a given window and forwards
 * user actions to an AttachmentListener. The host passes in the window at construction, registers
 * its listener with setOnAttachmentListener, and feeds chosen pictures back through addItem. The
 * grid adapter reports add taps and removals. After every add, and after a removal that leaves no
 * picture, the grid is laid out again for the new count. The submit button's enabled state is
 * shared between the removal callback, which turns it off, and addItem, which turns it on.
 */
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
 * 附件上传
 */
public class AttachmentView {

    private final Context context;
    private Button btnSure;
    private NoScrollGridView gridView;
    private PicGridAdapter imgAdapter;
    private AttachmentListener listener;
    private Button cancel;

    public AttachmentView(Context context, Window window) {
        this.context = context;
        initViews(window);
        addOnclickListener();
    }

    private void addOnclickListener() {
        btnSure.setOnClickListener(v -> onSubmitClick(v));
        cancel.setOnClickListener(v -> onCancelClick(v));
    }

    private void initViews(Window window) {
        cancel = window.findViewById(R.id.cancel);
        btnSure = window.findViewById(R.id.next_btn);
        gridView = window.findViewById(R.id.attachment_grid_view);
        // The adapter is built before updateGridLayout runs, because the layout reads its count to
        // choose between one and two columns.
        imgAdapter = new PicGridAdapter(context, 3);
        gridView.setAdapter(imgAdapter);
        imgAdapter.setListener(new PicGridAdapter.PicGridAdapterListener() {
            @Override
            public void onAddClick() {
                listener.onAddClicked();
            }

            @Override
            public void onItemRemoved(int position, int remaining) {
                // No picture left disables submit, and only addItem enables it again.
                if (remaining == 0) {
                    if (btnSure.isEnabled()) {
                        btnSure.setEnabled(false);
                    }
                    updateGridLayout();
                }
                // The removed item's position is forwarded in every case, whether or not pictures
                // remain.
                listener.onItemSelected(position);
            }
        });
        // The first layout uses the adapter's count at creation time.
        updateGridLayout();
    }

    private void updateGridLayout() {
        // Integer halving means a 1081 px screen gives 540, so the grid below is 1080 px wide.
        int halfScreenWidth = BaseApplication.getScreenWidth(context) / 2;
        int picCount = imgAdapter.getCount();

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(halfScreenWidth * 2, ViewGroup.LayoutParams.MATCH_PARENT);
        param.setMargins(50, 50, 50, 0);
        gridView.setLayoutParams(param);
        gridView.setStretchMode(GridView.NO_STRETCH);
        // a single picture takes the whole row, otherwise two columns
        if (picCount == 1) {
            gridView.setNumColumns(1);
            // On a 1080 px screen the grid is 1080 wide with 50 px side margins. One picture gets
            // a 980 px column, and more pictures get two 460 px columns with 30 px between them.
            gridView.setColumnWidth(halfScreenWidth * 2 - 100);
        } else {
            gridView.setNumColumns(2);
            gridView.setColumnWidth(halfScreenWidth - 80);
        }
        gridView.setHorizontalSpacing(30);
    }

    private void onSubmitClick(View v) {
        if (listener != null) {
            // The flag passed to onSubmit is the constant true and is not derived from the grid
            // contents.
            listener.onSubmit(true);
        }
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * The adapter callbacks call the listener directly, so it must be set before the grid can be
     * tapped. Submit and cancel taps with no listener are ignored.
     */
    public void setOnAttachmentListener(AttachmentListener listener) {
        this.listener = listener;
    }

    public interface AttachmentListener {
        void onSubmit(boolean isUploaded);

        void onItemSelected(int position);

        void onAddClicked();

        void onCancel();
    }

    /**
     * Adding a picture re-enables submit, undoing the disable from removing the last picture.
     */
    public void addItem(String path) {
        if (!btnSure.isEnabled()) {
            btnSure.setEnabled(true);
        }

        // The picture is added before the relayout so that the new count decides the column setup.
        imgAdapter.addPicture(path);

        if (gridView == null) return;
        updateGridLayout();
    }

}
