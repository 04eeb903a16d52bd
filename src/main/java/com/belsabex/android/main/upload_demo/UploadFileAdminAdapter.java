/*
 * Shows the file manager's list. setFileData pairs each FileAdminData with a display name by
 * position, and bindItem shows that name, or the item's own file name when the names list is
 * shorter. In edit mode every row shows its checkbox, and a tap marks that item and clears all
 * others, so at most one stays checked. The delete button hands the row's position to the
 * listener.
 */
package com.belsabex.android.main.upload_demo;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.main.bean.FileAdminData;

import java.util.ArrayList;
import java.util.List;

/**
 * The files kept in the file manager: each row shows the file's name; in edit mode a tap selects the row (one at a
 * time), and the row's delete button reports its position.
 */
public class UploadFileAdminAdapter extends CommonRecyclerAdapter<FileAdminData> {
    /**
     * Matched to items by index only, so it must be given in the same order as the items.
     */
    private List<String> fileRealNames = new ArrayList<>();
    private boolean editMode;
    private OnUploadFileAdminAdapterListener listener;

    public interface OnUploadFileAdminAdapterListener {
        void onDelete(int position);
    }

    public UploadFileAdminAdapter(Context context) {
        super(context);
    }

    public void setOnUploadFileAdminAdapterListener(OnUploadFileAdminAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds every row so the checkboxes appear or hide at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public List<String> getFileRealNames() {
        return fileRealNames;
    }

    public void setFileData(List<FileAdminData> files, List<String> realNames) {
        fileRealNames = realNames;
        setItems(files);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, FileAdminData item) {
        holder.setText(R.id.tv_file_name, position < fileRealNames.size() ? fileRealNames.get(position) : item.getFileName());
        CheckBox check = holder.getView(R.id.cb_file);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        check.setChecked(item.isMainCheck());
        // Outside edit mode a tap does nothing. Tapping row 2 of four sets mainCheck to false,
        // false, true, false.
        holder.setItemClickListener(v -> {
            if (editMode) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setMainCheck(i == position);
                }
                notifyDataSetChanged();
            }
        });
        // Passes the position the row was bound at; with no listener set the tap is ignored.
        holder.setViewClickListener(R.id.tv_delete, v -> {
            if (listener != null) {
                listener.onDelete(position);
            }
        });
    }
}
