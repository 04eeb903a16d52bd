/*
 * Lets the user view, rename and delete uploaded files kept in SearchConfigStore as two parallel
 * strings joined with "、、]". One string holds the stored file entries and the other holds the real
 * names at the same positions. onResume calls initView each time, which reloads both lists from
 * the store, rebuilds the adapter and wires up the title and bottom buttons. Each edit writes
 * joined strings back to the store and reloads the lists from it, and if the two lists differ in
 * length both keys are cleared. An intent extra can name a file to open straight in the rename
 * dialog.
 */
package com.belsabex.android.main.upload_demo;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingBlueTitleActivity;
import com.belsabex.android.databinding.ActivityAdminFileBinding;
import com.belsabex.android.databinding.LayoutBindingBlueTitleBinding;
import com.belsabex.android.main.bean.FileAdminData;
import com.belsabex.android.utils.ToastUtils;

import app.session.SearchConfigStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件管理
 */
public class FileAdminActivity extends BindingBlueTitleActivity {
    private ActivityAdminFileBinding binding;
    private LayoutBindingBlueTitleBinding titleBinding;
    private UploadFileAdminAdapter adapter;
    /**
     * Stored file entries and, at the same index, their real names; loadFileNames replaces both
     * with new lists on every call.
     */
    private List<String> fileNames;
    private List<String> fileRealNames;
    /**
     * True while the title button shows the finish label and the selection action bar is visible.
     */
    private boolean editMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityAdminFileBinding.inflate(getLayoutInflater());
        // Binds the title bar views from the same root view as the page layout.
        titleBinding = LayoutBindingBlueTitleBinding.bind(binding.getRoot());
        super.setupContent(savedInstanceState, binding.getRoot(), "文件管理");
    }

    /**
     * Kept across resumes, so once set it is not cleared when the extra is absent later.
     */
    private String fileNameExtra;
    private boolean fileStyle;
    /**
     * Starts at "1" so any real file_name extra differs from it. After a match it holds that name,
     * so the rename dialog opens only once per distinct name within this instance.
     */
    private String lastFileName = "1";

    /**
     * Resets edit mode on each call, because onResume rebuilds the adapter and that drops any
     * checked row.
     */
    private void initView() {
        titleBinding.textView2.setText("编辑");

        editMode = false;
        binding.firstLayout.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(getIntent().getStringExtra("file_name"))) {
            fileNameExtra = getIntent().getStringExtra("file_name");
        }
        fileStyle = getIntent().getBooleanExtra("file_style", false);

        loadFileNames();

        setupRecyclerView();
        setClickListeners();
        // Finds the extra among the real names and opens rename for the first match, unless the
        // name contains "document:", which onRenameClick also refuses to rename.
        if (!TextUtils.isEmpty(fileNameExtra) && !(fileNameExtra.equals(lastFileName))) {
            lastFileName = fileNameExtra;
            if (adapter != null) {
                boolean found = false;
                int matchPosition = 0;
                for (int i = 0; i < adapter.getFileRealNames().size(); i++) {
                    if (adapter.getFileRealNames().get(i).equals(fileNameExtra)) {
                        matchPosition = i;
                        found = true;
                        break;
                    }
                }
                if (found) {
                    String fileName = adapter.getFileRealNames().get(matchPosition);
                    if (!fileName.contains("document:")) {
                        showRenameDialog(fileName, matchPosition);
                    }
                }
            }
        }
    }

    /**
     * Splits the two stored strings into fresh lists, so "a.pdf、、]b.doc" gives [a.pdf, b.doc].
     * Both keys must be non-empty for the list and edit button to show; otherwise the empty layout
     * shows and the lists stay empty.
     */
    private void loadFileNames() {
        fileNames = new ArrayList<>();
        fileRealNames = new ArrayList<>();
        if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getMainFileUpload())
                && !TextUtils.isEmpty(SearchConfigStore.getInstance(this).getMainFileUploadName())) {
            binding.secondLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            String fileListStr = SearchConfigStore.getInstance(this).getMainFileUpload();
            String fileRealListStr = SearchConfigStore.getInstance(this).getMainFileUploadName();
            fileNames.addAll(Arrays.asList(fileListStr.split("、、]")));
            fileRealNames.addAll(Arrays.asList(fileRealListStr.split("、、]")));
            titleBinding.textView2.setVisibility(View.VISIBLE);
        } else {
            binding.secondLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            titleBinding.textView2.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a new adapter on every call and fills it only when both lists are non-empty and
     * equal in length.
     */
    private void setupRecyclerView() {
        adapter = new UploadFileAdminAdapter(this);
        adapter.setLayoutResId(R.layout.item_file_admin);
        adapter.setOnUploadFileAdminAdapterListener(this::deleteFile);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        if (fileNames != null && fileNames.size() > 0
                && fileRealNames != null && fileRealNames.size() > 0) {
            // Names can't be paired by index when the lengths differ, so both store keys are
            // wiped.
            if (fileNames.size() != fileRealNames.size()) {
                SearchConfigStore.getInstance(this).setMainFileUpload(null);
                SearchConfigStore.getInstance(this).setMainFileUploadName(null);
                adapter.setItems(null);
            } else {
                refreshFileList(-1);
            }
        }
    }

    private void setClickListeners() {
        titleBinding.textView2.setOnClickListener(this::onEditClick);
        binding.secondButton.setOnClickListener(this::onRenameClick);
        binding.firstButton.setOnClickListener(this::onDeleteClick);
    }

    /**
     * Toggles edit mode, swapping the title label, showing or hiding the action bar and passing
     * the flag to the adapter.
     */
    private void onEditClick(View view) {
        editMode = !editMode;
        if (editMode) {
            titleBinding.textView2.setText("完成");
            binding.firstLayout.setVisibility(View.VISIBLE);
        } else {
            titleBinding.textView2.setText("编辑");
            binding.firstLayout.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.setEditMode(editMode);
        }
    }

    /**
     * Uses only the first checked row; its index in the adapter items is also its index into the
     * real names.
     */
    private void onRenameClick(View view) {
        if (adapter != null) {
            boolean selected = false;
            int selectPosition = 0;
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i).isMainCheck()) {
                    selected = true;
                    selectPosition = i;
                    break;
                }
            }
            if (!selected) {
                ToastUtils.showToast(this, "请先选中您要重命名的文件");
                return;
            }
            String fileName = adapter.getFileRealNames().get(selectPosition);
            if (!fileName.contains("document:")) {
                showRenameDialog(fileName, selectPosition);
            } else {
                ToastUtils.showToast(this, "该文件不支持修改名称");
            }
        }
    }

    /**
     * Finds the first checked row the same way rename does, then deletes only that row.
     */
    private void onDeleteClick(View view) {
        if (adapter != null) {
            boolean selected = false;
            int fileCheckPosition = 0;
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (adapter.getItems().get(i).isMainCheck()) {
                    selected = true;
                    fileCheckPosition = i;
                    break;
                }
            }
            if (!selected) {
                ToastUtils.showToast(this, "请先选中您要删除的文件");
                return;
            }
            deleteFile(fileCheckPosition);
        }
    }

    /**
     * Prefills the field with the name minus its last extension, so "report.v2.pdf" gives
     * "report.v2". A name without a dot leaves the field empty, and taps outside the dialog do not
     * close it.
     */
    private void showRenameDialog(String fileName, int position) {
        Dialog renameDialog = new Dialog(this, R.style.MyDialogStyle);
        View renameDialogView = View.inflate(this, R.layout.dialog_file_name_modify, null);

        Button btnCancel = renameDialogView.findViewById(R.id.btnCancel);
        Button btnOK = renameDialogView.findViewById(R.id.btnOK);
        EditText nameEditText = renameDialogView.findViewById(R.id.codeEditText);
        if (fileName.contains(".")) {
            nameEditText.setText(fileName.substring(0, fileName.lastIndexOf(".")));
        }

        renameDialog.setContentView(renameDialogView);
        Window dialogWindow = renameDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        renameDialog.show();
        renameDialog.setCanceledOnTouchOutside(false);

        btnOK.setOnClickListener(view -> onRenameConfirm(nameEditText, fileName, position, renameDialog, view));
        btnCancel.setOnClickListener(view -> dismissDialog(renameDialog, view));
    }

    /**
     * Changes only the real-name store; the stored file entries are left as they are.
     */
    private void onRenameConfirm(EditText editText, String fileName, int position, Dialog dialog, View view) {
        if (editText.getText() == null) {
            ToastUtils.showCustomToast(this, "请填写文件名称");
            return;
        }
        if (TextUtils.isEmpty(
                editText.getText().toString().trim())) {
            ToastUtils.showCustomToast(this, "请填写文件名称");
            return;
        }
        List<String> tempFileNames = Arrays.asList(SearchConfigStore.getInstance(FileAdminActivity.this).getMainFileUploadName().split("、、]"));
        List<String> storedNames = new ArrayList<>(tempFileNames);
        // Keeps the old extension, so renaming "report.pdf" to "final" stores "final.pdf", and the
        // rename is refused if "final.pdf" already exists.
        String extension = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf(".")) : "";

        if (storedNames.contains(editText.getText().toString().trim() + extension)) {
            ToastUtils.showCustomToast(this, "名称不能重复");
            return;
        }
        // If the old name is no longer in the store, nothing is written and the dialog stays open.
        if (storedNames.contains(fileName)) {
            // Inserting at the old name's first index pushes the old name one place down, so
            // remove takes it out. The new name then sits at the same position and stays paired
            // with its file entry.
            storedNames.add(storedNames.indexOf(fileName),
                    editText.getText().toString().trim() + extension);
            storedNames.remove(fileName);
            StringBuilder fileUpdateName = new StringBuilder();
            for (int i = 0; i < storedNames.size(); i++) {
                if (i != storedNames.size() - 1) {
                    fileUpdateName.append(storedNames.get(i))
                            .append("、、]");
                } else {
                    fileUpdateName.append(storedNames.get(i));
                }
            }
            SearchConfigStore.getInstance(this).setMainFileUploadName(fileUpdateName.toString());
            loadFileNames();

            // After the reload, refreshFileList(position) checks the renamed row again.
            if (fileNames != null && fileNames.size() > 0
                    && fileRealNames != null && fileRealNames.size() > 0) {
                if (fileNames.size() != fileRealNames.size()) {
                    SearchConfigStore.getInstance(this).setMainFileUpload(null);
                    SearchConfigStore.getInstance(this).setMainFileUploadName(null);
                    adapter.setItems(null);
                } else {
                    refreshFileList(position);
                }
            }
            dialog.dismiss();
        }
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Also serves as the adapter's listener callback. It removes the same index from both lists
     * only when that index is in range, and refreshFileList(-1) redraws with no row checked.
     */
    private void deleteFile(int position) {
        if (fileNames.size() > position) {
            fileNames.remove(position);
        }
        if (fileRealNames.size() > position) {
            fileRealNames.remove(position);
        }
        refreshFileList(-1);
        // When no entry is left, both keys are cleared and the empty layout is shown.
        if (fileNames.size() == 0 || fileRealNames.size() == 0) {
            SearchConfigStore.getInstance(this).setMainFileUpload(null);
            SearchConfigStore.getInstance(this).setMainFileUploadName(null);
            binding.secondLayout.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            // Rejoins each list with the delimiter and no trailing one, so removing index 1 from
            // [a, b, c] stores "a、、]c".
            StringBuilder fileStore = new StringBuilder();
            for (int i = 0; i < fileNames.size(); i++) {
                if (i != fileNames.size() - 1) {
                    fileStore.append(fileNames.get(i))
                            .append("、、]");
                } else {
                    fileStore.append(fileNames.get(i));
                }
            }
            SearchConfigStore.getInstance(this).setMainFileUpload(fileStore.toString());

            StringBuilder fileStoreName = new StringBuilder();
            for (int i = 0; i < fileRealNames.size(); i++) {
                if (i != fileRealNames.size() - 1) {
                    fileStoreName.append(fileRealNames.get(i))
                            .append("、、]");
                } else {
                    fileStoreName.append(fileRealNames.get(i));
                }
            }
            SearchConfigStore.getInstance(this).setMainFileUploadName(fileStoreName.toString());
            // Replaces the lists with ones read back from the store just written.
            loadFileNames();
        }
    }

    /**
     * Builds one row per stored entry with only fileName set, and passes the real names to the
     * adapter as a separate list. A position of -1, or one out of range, leaves every row
     * unchecked.
     */
    private void refreshFileList(int position) {
        List<FileAdminData> fileList = new ArrayList<>();
        for (String path : fileNames) {
            FileAdminData file = new FileAdminData();
            file.setFileName(path);
            file.setMainCheck(false);
            fileList.add(file);
        }
        if (position != -1 && fileList.size() > position) {
            fileList.get(position).setMainCheck(true);
        }
        adapter.setFileData(fileList, fileRealNames);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initView();
    }

    /**
     * When opened with file_style true, back goes to MainActivity with tabNo 0 instead of running
     * the title bar's back action.
     */
    @Override
    public void onBackPressed() {
        if (fileStyle) {
            Intent backFile = new Intent(this, MainActivity.class);
            backFile.putExtra("tabNo", 0);
            startActivity(backFile);
        } else {
            titleBackAction();
        }
    }
}
