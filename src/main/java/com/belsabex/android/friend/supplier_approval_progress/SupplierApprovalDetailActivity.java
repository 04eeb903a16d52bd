package com.belsabex.android.friend.supplier_approval_progress;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.popup.InvitationSelectPopup;
import app.popup.PickerPopup;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.friend.AuditDetailForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.LevelListResult;
import com.zalbelia.retrofit_http_library.models.friend.SupplierShowForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.BindingTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.BirFileUploadData;
import com.belsabex.android.data.FriendFileUploadData;
import com.belsabex.android.data.user.FileTokenData;
import com.belsabex.android.databinding.ActivitySupplierApprovalDetailBinding;
import com.belsabex.android.friend.DownFileDataFriendItemAdapter;
import com.belsabex.android.friend.DownFileFriendAdapter;
import com.belsabex.android.friend.adapter.ApplyCheckItemAdapter;
import com.belsabex.android.friend.adapter.DownFileFriendEditAdapter;
import com.belsabex.android.friend.business_friends.UploadFileFriendItemAdapter;
import com.belsabex.android.friend.supplier_approval.SupplierApprovalRecordActivity;
import com.belsabex.android.friend.supplier_approval.SupplierApprovalRequirementsActivity;
import com.belsabex.android.main.upload_demo.ActionActivity;
import com.belsabex.android.main.upload_demo.NearFileBean;
import com.belsabex.android.main.upload_demo.UploadNearFileActivity;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import app.network.ApiClient;
import app.network.RxSchedulers;
import app.request2.BigFileUploadRequest;
import app.request2.FileTokenRequest;
import app.rx.ResultObserver;
import app.net.RequestSigner;
import filepicker.FilePickerUtils;
import filepicker.StoragePermissions;
import upload.BigFileUploader;
import upload.PrefsStore;
import upload.UploadSession;
import upload.UploadSource;
import upload.UriFileSource;
import app.util2.CheckableItem;
import app.util2.PermissionConstants;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds on BindingTitleActivity, which supplies setupContent and the inherited onFriendDown
 * download call used by every file list here.
 */
public class SupplierApprovalDetailActivity extends BindingTitleActivity {

    /**
     * One uploader instance serves every upload. initUploadClient sets its server URL, token and
     * prefs store once, and uploadPickedFile writes the current file's name and hash onto it
     * before BigFileUploadTask reads it.
     */
    private BigFileUploader uploadClient;
    /**
     * Shown by uploadPickedFile and dismissed by whichever path ends that upload: a direct
     * success, a request failure, a failed Android 10 copy, a startBigFileUpload error, or the
     * task's onPostExecute or onCancelled callbacks.
     */
    private LoadingDialog progressDialog;
    /**
     * Read from the audit_id extra in onCreate and sent as id by both the detail and the submit
     * requests; when it is null or empty, neither request includes id.
     */
    private String auditId;

    //下载附件list
    private DownFileDataFriendItemAdapter dataFileAdapter;

    //上传附件相关
    private InvitationSelectPopup uploadOptionPopup;  //上传方式弹框
    /**
     * Adapter for uploadedFiles; each change to that list is pushed to it again with setItems.
     */
    private UploadFileFriendItemAdapter uploadFileAdapter;  //上传附件
    /**
     * Files already uploaded, each held as a display name and a server path. The name is the
     * duplicate key in both pickers, the near_file path caps the list at 8 entries, tapping an
     * entry removes it, and submitAudit turns the list into audit_file.
     */
    private List<FriendFileUploadData> uploadedFiles;

    //选择群组
    private ApplyCheckItemAdapter applyCheckAdapter;
    /**
     * Ids of checked groups. initGroupList seeds it from the record, the check adapter's listener
     * adds and removes ids afterwards, and onCreate creates it before any of those run.
     */
    private List<String> groupIds;

    //审核意见
    private String auditAction = "1";
    /**
     * Mirrors agreeCheckBox after each click; submitAudit sends it as is_limit "1" or "0", and
     * only with a rejection.
     */
    private boolean limitChecked;
    /**
     * null until the first text change, then the edit text's content or "" once cleared;
     * onSubmitClick requires it to be non-empty for a rejection.
     */
    private String rejectReason;
    /**
     * getPath of the chosen level entry. onSubmitClick requires it when approving, and submitAudit
     * sends it as supplier_level whenever it is set.
     */
    private String supplierLevelId;
    /**
     * Created only for status "4" records, inside applyStatusVisibility, which bindAuditDetail
     * calls before it fills this adapter.
     */
    private DownFileFriendAdapter downFileAdapter;


    /**
     * Replaced with a new popup each time loadLevelList succeeds.
     */
    private PickerPopup levelPopup;
    /**
     * Records which rationale dialog asked for permission below API 30: 2 from the near_file
     * option and 1 from the other option. onRequestPermissionsResult branches on this value after
     * a grant.
     */
    private int pickMode;
    /**
     * Registered in registerFilePicker during onCreate; it launches UploadNearFileActivity and
     * passes each result to onFilePicked.
     */
    private ActivityResultLauncher<Intent> fileLauncher;
    private final int requestCode = 21;
    /**
     * Kept in a field so ActionActivity.setPermissionListener receives one long-lived callback; it
     * forwards permission results to onPermissionResult.
     */
    private final ActionActivity.ActionCallback actionCallback = this::onPermissionResult;

    /**
     * Status "2" shows textView14, which carries the submit click, textView4, which carries the
     * back click, and constraintLayout4. Any other status, including null, hides them: textView14
     * becomes INVISIBLE and keeps its space, while the other two become GONE. Example: status "4"
     * hides those three, shows constraintLayout6 and hides constraintLayout7.
     */
    private void applyStatusVisibility(String status, ActivitySupplierApprovalDetailBinding binding) {
        binding.textView14.setVisibility("2".equals(status) ? View.VISIBLE : View.INVISIBLE);
        binding.textView4.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        binding.constraintLayout4.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);

        // When the status is null or empty, constraintLayout6 and constraintLayout7 keep whatever
        // visibility the layout file gives them.
        if (!TextUtils.isEmpty(status)) {
            if ("4".equals(status)) {
                binding.constraintLayout6.setVisibility(View.VISIBLE);
            } else {
                binding.constraintLayout6.setVisibility(View.GONE);
            }

            if ("5".equals(status)) {
                binding.constraintLayout7.setVisibility(View.VISIBLE);
            } else {
                binding.constraintLayout7.setVisibility(View.GONE);
            }
        }

        // Only status "4" records get this adapter on recyclerView1, so bindAuditDetail can fill
        // it from audit_file. For any other status downFileAdapter stays null, and bindAuditDetail
        // reads it only inside its own status "4" block.
        if (!TextUtils.isEmpty(status) && "4".equals(status)) {
            downFileAdapter = new DownFileFriendAdapter(this);
            downFileAdapter.setLayoutResId(R.layout.item_view_name_riht);
            downFileAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean>() {
                @Override
                public void onItemClick(AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item) {
                    // A tap downloads the entry through the inherited onFriendDown, using its path
                    // and its name.
                    onFriendDown(item.getFilePath(), item.getFileName(), SupplierApprovalDetailActivity.this);
                }

                @Override
                public void onItemSelected(AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item, boolean selected) {
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.recyclerView1.setLayoutManager(linearLayoutManager);
            binding.recyclerView1.setAdapter(downFileAdapter);
        }
    }

    private void showLevelPopup(List<BaseActivity.FileEntry> levelEntries, ActivitySupplierApprovalDetailBinding binding) {
        // Both branches yield the same display names in entry order; the stream branch needs API
        // 24 (N).
        List<String> levels = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            levels = levelEntries.stream().map(BaseActivity.FileEntry::getFileName).collect(Collectors.toList());
        } else {
            for (BaseActivity.FileEntry entry : levelEntries) {
                levels.add(entry.getFileName());
            }
        }
        // A new popup replaces any earlier one. Alongside the names, it receives the text
        // currently shown in textView23.
        levelPopup = new PickerPopup(this, levels, "\u8bf7\u9009\u62e9\u4f9b\u5e94\u5546\u7b49\u7ea7",
                binding.textView23.getText().toString());
        // levelPopup stays null until the level list loads, so onLevelFieldClick ignores taps before
        // then.
        levelPopup.setOnPickListener(position -> onLevelSelected(binding, levelEntries, position));
    }

    private void initUploadClient() {
        try {
            // The private "tus" preferences file backs the uploader's PrefsStore.
            SharedPreferences sp = getSharedPreferences("tus", Context.MODE_PRIVATE);
            uploadClient = new BigFileUploader();
            // new URL can throw MalformedURLException. If it does, the catch below only logs it,
            // and the token request and the prefs store are never set up for this instance.
            uploadClient.setServerUrl(new URL(ServerAddress.getJavaUploadBaseUrl() + "group1/big/upload/"));
            // The token arrives asynchronously, and onSuccess is the only place that hands it to
            // the uploader. uploadPickedFile reads getToken whenever the user picks a file,
            // whether or not this reply has come back yet.
            FileTokenRequest tokenRequest = new FileTokenRequest(this);
            tokenRequest.setListener(new BaseHttpRequest.IRequestListener<FileTokenData>() {
                @Override
                public void onSuccess(FileTokenData tokenData) {
                    uploadClient.setToken(tokenData.getToken());
                }

                @Override
                public void onFailed(String errorMessage, int code) {
                    // A failed token fetch only shows the server's message; nothing is retried.
                    ToastUtils.showToast(SupplierApprovalDetailActivity.this, errorMessage);
                }
            });
            tokenRequest.request();
            uploadClient.setPrefsStore(new PrefsStore(sp));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUploadList(ActivitySupplierApprovalDetailBinding binding) {
        uploadFileAdapter = new UploadFileFriendItemAdapter(this);
        uploadFileAdapter.setLayoutResId(R.layout.item_view_upload_name);
        uploadedFiles = new ArrayList<>();
        uploadFileAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<FriendFileUploadData>() {
            @Override
            public void onItemClick(FriendFileUploadData item) {
                // Removing an entry only changes the local list and the adapter; no request is
                // made for the already uploaded copy.
                uploadedFiles.remove(item);
                uploadFileAdapter.setItems(uploadedFiles);
            }

            @Override
            public void onItemSelected(FriendFileUploadData item, boolean selected) {
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        binding.recyclerView5.setLayoutManager(linearLayoutManager1);
        binding.recyclerView5.setAdapter(uploadFileAdapter);
        // textView35 opens the upload-source popup, which initMultiSelectPopup on the next line
        // builds.
        binding.textView35.setOnClickListener(this::onUploadButtonClick);
        initMultiSelectPopup();
    }

    /**
     * Called from onCreate before loadAuditDetail, so every adapter that bindAuditDetail touches
     * exists by the time the response arrives.
     */
    private void initViews(ActivitySupplierApprovalDetailBinding binding) {
        bindAuditTypeGroup(binding);
        bindLevelClick(binding);
        bindReasonInput(binding);
        initDownloadList(binding);
        initUploadList(binding);
        initApplyCheckList(binding);
        // registerForActivityResult must run before the activity reaches STARTED, which is why the
        // launcher is registered here from onCreate rather than on first use.
        registerFilePicker();


        binding.textView4.setOnClickListener(this::onBackClick);
        binding.textView14.setOnClickListener(this::onSubmitClick);
    }

    /**
     * Opens the system all-files-access screen for this package (API 30 and up). No result is
     * awaited, so after granting the user has to choose the pick option again.
     */
    private void openStorageSettingsForAction(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void onLevelFieldClick(View view) {
        if (levelPopup != null) {
            levelPopup.showAt(view);
        }
    }

    /**
     * Only result code 1024 is handled; any other code, including a plain back press, is ignored.
     * The returned NearFileBean's getFileName is used as a filesystem path, and its
     * getFileRealName is used as the display name.
     */
    private void onFilePicked(ActivityResult result) {
        if (result.getResultCode() == 1024) {
            NearFileBean fileBean = (NearFileBean) result.getData()
                    .getSerializableExtra("allData");

            //校验文件是否存在
            File file = new File(fileBean.getFileName());
            // A path that no longer exists stops here with a toast and nothing uploaded.
            if (!file.exists()) {
                ToastUtils.showToast(this, "\u9009\u53d6\u4e0a\u4f20\u6587\u4ef6\u5931\u8d25");
                return;
            }

            // This content Uri is what the Android 10 copy step and the chunked uploader read
            // from, while the File path is used for the key and the hash.
            Uri uri = FileUtils.getUriForFile(this, file);
            boolean sameFileName = false;

            // Duplicate check by display name. Example: picking a.pdf while an entry named a.pdf
            // exists only shows a toast. With an empty list the loop is skipped and the upload
            // starts directly.
            if (uploadedFiles.size() != 0) {
                for (FriendFileUploadData uploadedFile : uploadedFiles) {
                    if (fileBean.getFileRealName().equals(uploadedFile.getName())) {
                        sameFileName = true;
                        break;
                    }
                }
                if (!sameFileName) {
                    uploadPickedFile(fileBean, uri);
                } else {
                    ToastUtils.showToast(this, "\u4e0a\u4f20\u5217\u8868\u4e2d\u5df2\u5305\u542b\u8be5\u6587\u4ef6");
                }

            } else {
                uploadPickedFile(fileBean, uri);
            }
        }
    }

    /**
     * Target of dataFileAdapter's second click listener; it uses the same onFriendDown call as the
     * status lists.
     */
    private void downloadAuditFile(AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean item) {
        onFriendDown(item.getFilePath(), item.getFileName(), this);
    }

    /**
     * radio_past sets action "1", shows constraintLayout1 and hides constraintLayout10; rb_reject
     * sets "2" and swaps the two. Any other id leaves both the state and the views unchanged.
     */
    private void onAuditTypeChanged(ActivitySupplierApprovalDetailBinding binding, RadioGroup group, int checkedId) {
        if (checkedId == R.id.radio_past) {
            binding.constraintLayout1.setVisibility(View.VISIBLE);
            binding.constraintLayout10.setVisibility(View.GONE);
            auditAction = "1";
        } else if (checkedId == R.id.rb_reject) {
            auditAction = "2";
            binding.constraintLayout1.setVisibility(View.GONE);
            binding.constraintLayout10.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refuse button of the near_file rationale dialog: it shows a toast and closes the dialog
     * without asking for any permission.
     */
    private void onPickDeniedFromRationale(Dialog dialog, View view) {
        ToastUtils.showToast(this, "\u60a8\u5df2\u62d2\u7edd\u6388\u4e88\u8bfb\u5199\u6743\u9650,\u5c06\u65e0\u6cd5\u6b63\u5e38\u7684\u9009\u53d6\u6587\u4ef6");
        dialog.dismiss();
    }

    private void openStorageSettingsForReject(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Allow button of the near_file rationale dialog. pickMode 2 makes onRequestPermissionsResult
     * go back through the 8-file cap and checkStoragePermissionAndPick after a grant. On API 30
     * and up the settings prompt opens instead, and nothing calls back into this activity.
     */
    private void requestStoragePermissionForReject(Dialog dialog, View view) {
        pickMode = 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new AlertDialog.Builder(this).setTitle("\u6e29\u99a8\u63d0\u793a:").setMessage("\u672c\u7a0b\u5e8f\u9700\u8981\u60a8\u540c\u610f\u5141\u8bb8\u8bbf\u95ee\u6240\u6709\u6587\u4ef6\u6743\u9650").setCancelable(false)
                    .setPositiveButton("\u786e\u5b9a", this::openStorageSettingsForReject).create()
                    .show();
        } else {
            // Request code 1 is the only code that onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(this, PermissionConstants.STORAGE_PERMISSIONS, 1);
        }
        // The rationale dialog closes on both branches, whether the system request or the settings
        // prompt was used.
        dialog.dismiss();
    }

    /**
     * Refuse button of the second rationale dialog; it behaves the same as
     * onPickDeniedFromRationale.
     */
    private void onPickDeniedFromDialog(Dialog dialog, View view) {
        ToastUtils.showToast(this, "\u60a8\u5df2\u62d2\u7edd\u6388\u4e88\u8bfb\u5199\u6743\u9650,\u5c06\u65e0\u6cd5\u6b63\u5e38\u7684\u9009\u53d6\u6587\u4ef6");
        dialog.dismiss();
    }

    private void openStorageSettingsForUpload(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Same as requestStoragePermissionForReject except pickMode 1, so a grant below API 30
     * launches UploadNearFileActivity directly without the 8-file cap.
     */
    private void requestStoragePermissionForUpload(Dialog dialog, View view) {
        pickMode = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new AlertDialog.Builder(this).setTitle("\u6e29\u99a8\u63d0\u793a:").setMessage("\u672c\u7a0b\u5e8f\u9700\u8981\u60a8\u540c\u610f\u5141\u8bb8\u8bbf\u95ee\u6240\u6709\u6587\u4ef6\u6743\u9650").setCancelable(false)
                    .setPositiveButton("\u786e\u5b9a", this::openStorageSettingsForUpload).create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, PermissionConstants.STORAGE_PERMISSIONS, 1);
        }
        dialog.dismiss();
    }

    private void openStorageSettingsForPick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Branches on the chosen label. The near_file label needs storage permission, then passes the
     * 8-file cap, then checkStoragePermissionAndPick. Any other label needs storage permission
     * and, on API 30 and up, all-files access before UploadNearFileActivity opens through
     * fileLauncher. Without permission, each branch builds the same rationale dialog; the two
     * differ only in which handlers the buttons call.
     */
    private void onPickOptionSelected(String option) {
        if (getResources().getString(R.string.near_file).equals(option)) {
            if (!ActivityUtils.hasStoragePermission(this)) {
                Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
                View originView = View.inflate(this, R.layout.choose_refuse_jurisdiction_popup_window, null);
                TextView simpleText = originView.findViewById(R.id.bottom_dialog_title);
                Button refuseButton = originView.findViewById(R.id.choose_refuse_btn_selected);
                Button allowButton = originView.findViewById(R.id.choose_refuse_btn_refuse);
                refuseButton.setOnClickListener(v -> onPickDeniedFromRationale(dialog, v));
                allowButton.setOnClickListener(v -> requestStoragePermissionForReject(dialog, v));
                dialog.setCanceledOnTouchOutside(true);
                simpleText.setText("\u9009\u53d6\u6587\u4ef6,\u9700\u8981\u7528\u5230\u60a8\u7684\u8bfb\u5199\u6743\u9650,\u8bf7\u5141\u8bb8\u6743\u9650\u540e\u9009\u53d6\u6587\u4ef6");
                dialog.setContentView(originView);
                dialog.show();
            } else {
                // Cap check: with 8 entries already listed, 8 >= 8, a toast shows and no picker
                // opens; with 7, picking goes ahead.
                if (uploadedFiles.size() >= 8) {
                    ToastUtils.showToast(this, "\u5df2\u9009\u62e98\u4e2a\u6587\u4ef6");
                    return;
                } else {
                    checkStoragePermissionAndPick();
                }
            }
        } else {
            if (!ActivityUtils.hasStoragePermission(this)) {
                Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
                View originView = View.inflate(this, R.layout.choose_refuse_jurisdiction_popup_window, null);
                TextView simpleText = originView.findViewById(R.id.bottom_dialog_title);
                Button refuseButton = originView.findViewById(R.id.choose_refuse_btn_selected);
                Button allowButton = originView.findViewById(R.id.choose_refuse_btn_refuse);
                refuseButton.setOnClickListener(v -> onPickDeniedFromDialog(dialog, v));
                allowButton.setOnClickListener(v -> requestStoragePermissionForUpload(dialog, v));
                dialog.setCanceledOnTouchOutside(true);
                simpleText.setText("\u9009\u53d6\u6587\u4ef6,\u9700\u8981\u7528\u5230\u60a8\u7684\u8bfb\u5199\u6743\u9650,\u8bf7\u5141\u8bb8\u6743\u9650\u540e\u9009\u53d6\u6587\u4ef6");
                dialog.setContentView(originView);
                dialog.show();
            } else {
                // This branch has no file cap. On API 30 and up, all-files access must also be
                // granted, otherwise the settings prompt is shown instead of the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(this, UploadNearFileActivity.class);
                        // Passes this activity's simple name under keyId to
                        // UploadNearFileActivity.
                        intent.putExtra("keyId", "SupplierApprovalDetailActivity");
                        fileLauncher.launch(intent);
                    } else {
                        new AlertDialog.Builder(this).setTitle("\u6e29\u99a8\u63d0\u793a:").setMessage("\u672c\u7a0b\u5e8f\u9700\u8981\u60a8\u540c\u610f\u5141\u8bb8\u8bbf\u95ee\u6240\u6709\u6587\u4ef6\u6743\u9650").setCancelable(false)
                                .setPositiveButton("\u786e\u5b9a", this::openStorageSettingsForPick).create()
                                .show();
                    }
                } else {
                    Intent intent = new Intent(this, UploadNearFileActivity.class);
                    intent.putExtra("keyId", "SupplierApprovalDetailActivity");
                    fileLauncher.launch(intent);
                }
            }
        }
    }

    /**
     * Reads the box's checked state after each click into limitChecked.
     */
    private void onAgreeCheckChanged(View view) {
        limitChecked = ((CheckBox) view).isChecked();
    }

    /**
     * The display text and the id come from the same entry. Example: position 1 puts entry 1's
     * getFileName into textView23 and stores entry 1's getPath as supplierLevelId. The raw List
     * needs a cast on each read.
     */
    private void onLevelSelected(ActivitySupplierApprovalDetailBinding binding, List levelEntries, int position) {
        binding.textView23.setText(((BaseActivity.FileEntry) levelEntries.get(position)).getFileName());
        supplierLevelId = ((BaseActivity.FileEntry) levelEntries.get(position)).getPath();
    }

    /**
     * The guard keeps a second tap from showing a popup that is already open.
     */
    private void onUploadButtonClick(View view) {
        if (!uploadOptionPopup.isPopupShowing()) {
            uploadOptionPopup.showAt(view);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Validation depends on auditAction: approving ("1") needs a chosen level, any other action
     * needs a non-empty reason. Groups and files are optional on both paths. Example: a rejection
     * with an untouched box has rejectReason null, so a toast shows and nothing is sent.
     */
    private void onSubmitClick(View view) {
        if ("1".equals(auditAction)) {
            if (TextUtils.isEmpty(supplierLevelId)) {
                ToastUtils.showToast(this, "\u8bf7\u9009\u62e9\u4f9b\u5e94\u5546\u7b49\u7ea7");
                return;
            }
        } else if (TextUtils.isEmpty(rejectReason)) {
            ToastUtils.showToast(this, "\u8bf7\u8f93\u5165\u62d2\u7edd\u539f\u56e0");
            return;
        }
        submitAudit();
    }

    /**
     * A single denial makes allGranted false, and an empty permissions array leaves it true.
     * grantResults must be at least as long as permissions, since it is indexed in step with them.
     */
    private void onPermissionResult(String[] permissions, int[] grantResults, Bundle extras) {
        boolean allGranted = true;
        //循环判断是否授权
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        // The intention that checkStoragePermissionAndPick set, 5, comes back in the extras
        // bundle.
        int fromIntention = extras.getInt(ActionActivity.KEY_FROM_INTENTION);
        //根据权限判断出具体结果
        handleAction(allGranted, fromIntention);
    }

    /**
     * Returns early when ClickUtils.isFastClick() reports a repeat tap; otherwise it passes the
     * record's template info as a Serializable extra.
     */
    private void openRequirements(AuditDetailForAppResult.DataBean data, View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, SupplierApprovalRequirementsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("templateInfo", data.getTemplateInfo());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The download file name joins the supplier name and the type id with "-", for example
     * "name-3", and is_all_down is set to true.
     */
    private void openBatchDownload(AuditDetailForAppResult.DataBean data, View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, BaseWebViewActivity.class);
        intent.putExtra("title", "\u6279\u91cf\u4e0b\u8f7d");
        intent.putExtra("url", data.getZipUrl());
        intent.putExtra("key_file_name", data.getSupplier_name() + "-" + data.getYoushang_type_id());
        intent.putExtra("is_all_down", true);
        startActivity(intent);
    }

    /**
     * Passes this record's id under audit_id, the same key onCreate reads.
     */
    private void openAuditRecord(AuditDetailForAppResult.DataBean data, View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this, SupplierApprovalRecordActivity.class);
        intent.putExtra("audit_id", data.getId());
        startActivity(intent);
    }

    /**
     * Only intention 5 with every permission granted opens the picker; any other combination ends
     * here without a message.
     */
    private void handleAction(boolean allGranted, int fromIntention) {
        if (fromIntention == 5 && allGranted) {
            openFilePickerAction();
        }
    }

    /**
     * Handles a single-file result: a non-empty data string becomes a one-element array, and a
     * null intent or an empty string yields null.
     */
    private Uri[] extractUris(Intent data) {
        if (data == null) {
            return null;
        }
        String dataString = data.getDataString();
        if (!TextUtils.isEmpty(dataString)) {
            return new Uri[]{Uri.parse(dataString)};
        }
        return null;
    }

    /**
     * The handler is stored on ActionActivity statically before the activity starts, so its result
     * can reach onActivityResultAction. Action type 2 is passed to ActionActivity as is.
     */
    private void openFilePickerAction() {
        ActionActivity.Action action = new ActionActivity.Action();
        action.setType(2);

        Intent intent = new Intent(this, ActionActivity.class);
        intent.putExtra(ActionActivity.KEY_ACTION, action);

        ActionActivity.setActionHandler(createActionCallback());
        startActivity(intent);
    }

    /**
     * First queries the server with the file's key and the current token. A reply without a url
     * sends the file on to the chunked upload with the progress dialog still up; a reply with a
     * url records the returned path at once and closes the dialog.
     */
    private void uploadPickedFile(NearFileBean fileBean, Uri uri) {
        progressDialog.show();
        BigFileUploadRequest uploadFileRequest = new BigFileUploadRequest(this);
        uploadFileRequest.setListener(new BaseHttpRequest.IRequestListener<BirFileUploadData>() {
            @Override
            public void onSuccess(BirFileUploadData data) {
                if (TextUtils.isEmpty(data.getUrl())) {
                    startBigFileUpload(uri, fileBean);
                } else {
                    progressDialog.dismiss();

                    uploadedFiles.add(new FriendFileUploadData(fileBean.getFileRealName(), data.getPath()));
                    uploadFileAdapter.setItems(uploadedFiles);
                }
            }

            @Override
            public void onFailed(String errorMessage, int code) {
                progressDialog.dismiss();
                ToastUtils.showToast(SupplierApprovalDetailActivity.this, errorMessage);
            }
        });

        // Android 10：先把文件拷贝到应用的外部文件目录再上传
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Only exactly Android 10 (SDK_INT == Q) takes this branch. After the copy, fileBean's
            // path points at the copy, so the key, the hash and the later steps all use it instead
            // of the picked file.
            File externalFilesDir = getExternalFilesDir("upload");
            if (!TextUtils.isEmpty(fileBean.getFileName())) {
                File file = new File(externalFilesDir + File.separator + FileUtils.getFileName(fileBean.getFileName()));
                if (file.exists()) {//已存在的同名副本先删除，再拷贝文件到本地，再生成对象进行断点续传
                    file.delete();
                }
                FileUtils.copyUriToFile(this, uri, file);
                // If the copy did not produce a file, the dialog closes, a toast shows, and no
                // request is sent.
                if (!file.exists()) {
                    progressDialog.dismiss();
                    ToastUtils.showToast(SupplierApprovalDetailActivity.this, "\u83b7\u53d6\u6587\u4ef6\u5931\u8d25");
                    return;
                }
                fileBean.setFileName(file.getAbsolutePath());

            }
        }
        // setFileName and setFileHash run right after send. Both are read once the listener
        // starts the chunked upload.
        uploadFileRequest.send(FileUtils.getFileKey(fileBean.getFileName()), uploadClient.getToken());

        uploadClient.setFileName(fileBean.getFileRealName());
        // The fingerprint is computed from fileBean's current path, which on Android 10 is the
        // local copy.
        uploadClient.setFileHash(FileUtils.getFileFingerprint(new File(fileBean.getFileName())));
    }

    /**
     * Shows the reason length out of 100. At exactly 60 characters the first two characters, "60"
     * in "60/100", are coloured red; any other length is plain, e.g. 12 gives "12/100". A null or
     * empty reason gives "0/100".
     */
    private void updateReasonCounter(ActivitySupplierApprovalDetailBinding binding) {
        if (!TextUtils.isEmpty(rejectReason)) {
            if (60 == rejectReason.length()) {
                SpannableStringBuilder spanText = new SpannableStringBuilder(rejectReason.length() + "/100");
                spanText.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.textView15.setText(spanText);
            } else {
                binding.textView15.setText(rejectReason.length() + "/100");
            }
        } else {
            binding.textView15.setText("0/100");
        }
    }

    private void bindAuditDetail(AuditDetailForAppResult.DataBean data, ActivitySupplierApprovalDetailBinding binding) {
        // Must run first: for status "4" it creates downFileAdapter, which the status "4" block
        // below fills.
        applyStatusVisibility(data.getStatus(), binding);
        //展示等级列表
        loadLevelList(binding);
        //展示可选择组列表
        initGroupList(data);
        //供应商名称
        binding.textView13.setText(data.getSupplier_name());
        //联系人和手机号
        binding.textView32.setText(data.getReal_name() + "  " + data.getLink_phone());
        //申请供应商类型
        binding.textView31.setText(data.getYoushang_type_title());
        //申请供应商范围
        if (data.getScope_product() != null) {
            // Only the values of scope_product are kept, in the key order the JSONObject iterates.
            // If getString throws for a key, null is added in its place.
            List<String> list = new ArrayList<>();
            JSONObject jsonObject = new JSONObject(data.getScope_product());
            Iterator<String> sListIterator = jsonObject.keys();
            while (sListIterator.hasNext()) {
                String element = sListIterator.next();
                String value = null;
                try {
                    value = jsonObject.getString(element);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                list.add(value);
            }
            // Each value is followed by a separator, then the last character is cut off. Example:
            // values X and Y give "X", separator, "Y". An empty map leaves textView17 untouched.
            if (list.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String item : list) {
                    stringBuilder.append(item).append("\uff0c");
                }
                String content = stringBuilder.toString();
                binding.textView17.setText(content.substring(0, content.length() - 1));
            }
        }
        //展示附件列表  下载
        dataFileAdapter.setItems(data.getApply_ext_data());
        // "4" is the same status value submitAudit posts for an approval; this block fills the
        // result section with status name, level name, groups and audit files.
        if (!TextUtils.isEmpty(data.getStatus()) && "4".equals(data.getStatus())) {  //审核形式展示审核状态
            binding.textView3.setText(data.getStatus_name());
            binding.textView29.setText(data.getSupplier_level_name());
            // Group names are joined the same way as the scope values, with the trailing separator
            // dropped.
            if (data.getGroup() != null && data.getGroup().size() > 0) {
                StringBuilder stringBuilderGroup = new StringBuilder();
                for (AuditDetailForAppResult.DataBean.GroupBean groupBean : data.getGroup()) {
                    stringBuilderGroup.append(groupBean.getName()).append("\uff0c");
                }
                String groupNames = stringBuilderGroup.toString();
                binding.textView25.setText(groupNames.substring(0, groupNames.length() - 1));
            }
            // audit_file entries are copied into FilesBean objects so the status list adapter can
            // show them; when there are none, recyclerView1 is hidden.
            if (data.getAudit_file() != null && data.getAudit_file().size() > 0) {
                List<AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean> downFiles = new ArrayList<>();
                for (AuditDetailForAppResult.DataBean.AuditFileBean auditFileBean : data.getAudit_file()) {
                    AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean file = new AuditDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean();
                    file.setFileName(auditFileBean.getFileName());
                    file.setFilePath(auditFileBean.getFilePath());
                    downFiles.add(file);
                }
                downFileAdapter.setItems(downFiles);
            } else {
                binding.recyclerView1.setVisibility(View.GONE);
            }
        }

        // "5" is the status value submitAudit posts for a rejection. is_limit "0" maps to one
        // label, and any other value, including null, maps to the other.
        if (!TextUtils.isEmpty(data.getStatus()) && "5".equals(data.getStatus())) {   //拒绝展示状态原因
            binding.textView12.setText(data.getStatus_name());
            binding.textView21.setText(data.getBack_reason());
            binding.textView8.setText("0".equals(data.getIs_limit()) ? "\u5426" : "\u662f");
        }

        // These listeners capture this data object, so each later bind replaces them with ones for
        // the new record.
        binding.textView1.setOnClickListener(v -> openRequirements(data, v));
        //批量下载
        binding.textView5.setOnClickListener(v -> openBatchDownload(data, v));
        //审批记录
        binding.textView19.setOnClickListener(v -> openAuditRecord(data, v));

        // Fallback: when the record has no apply_ext_data but does have supplier_file, that map is
        // listed separately by bindSupplierFiles.
        if ((data.getApply_ext_data() == null || data.getApply_ext_data().size() == 0) && data.getSupplier_file() != null) {
            bindSupplierFiles(data.getSupplier_file(), binding);  //适配前端直接下载
        }
    }

    /**
     * A constructor exception closes the dialog and shows its message instead of starting the
     * task. The task holds the activity only through a WeakReference.
     */
    private void startBigFileUpload(Uri uri, NearFileBean fileBean) {
        try {
            UploadSource fileSource = new UriFileSource(uri, this);
            new BigFileUploadTask(uploadClient, fileSource, fileBean, this).execute();
        } catch (Exception e) {
            progressDialog.dismiss();
            ToastUtils.showToast(this, e.getMessage());
        }
    }

    /**
     * On API 30 and up, only all-files access is checked. Below that, missing runtime permissions
     * go through ActionActivity with intention 5, which onPermissionResult and handleAction pick
     * up again.
     */
    private void checkStoragePermissionAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                openFilePickerAction();
            } else {
                new AlertDialog.Builder(this).setTitle("\u6e29\u99a8\u63d0\u793a:").setMessage("\u672c\u7a0b\u5e8f\u9700\u8981\u60a8\u540c\u610f\u5141\u8bb8\u8bbf\u95ee\u6240\u6709\u6587\u4ef6\u6743\u9650").setCancelable(false)
                        .setPositiveButton("\u786e\u5b9a", this::openStorageSettingsForAction).create()
                        .show();
            }
        } else {
            //检查运行时权限
            List<String> permissionList = FilePickerUtils.getDeniedPermissions(this, StoragePermissions.STORAGE);
            //没有授权，开启Activity进行权限申请。
            if (!permissionList.isEmpty()) {
                //存入数据
                ActionActivity.Action action = ActionActivity.Action.forPermissions(StoragePermissions.STORAGE);
                action.setFromIntention(5);
                ActionActivity.setPermissionListener(actionCallback);
                ActionActivity.start(this, action);
            } else {
                openFilePickerAction();
            }
        }
    }

    /**
     * The lambda forwards all three values unchanged; onActivityResultAction then filters on
     * ActionActivity.REQUEST_CODE.
     */
    private ActionActivity.ActionHandler createActionCallback() {
        return (requestCode, resultCode, data) -> onActivityResultAction(requestCode, resultCode, data);
    }

    /**
     * Taps go to onLevelFieldClick, which does nothing until the level list has loaded.
     */
    private void bindLevelClick(ActivitySupplierApprovalDetailBinding binding) {
        binding.textView23.setOnClickListener(this::onLevelFieldClick);
    }

    private void registerFilePicker() {
        fileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onFilePicked);
    }

    private void submitAudit() {
        // Whole seconds since the epoch, e.g. 12,345,678 ms becomes "12345". The same ts goes to
        // sign and to postAudit, so both must use this one value.
        String ts = String.valueOf(new Date().getTime() / 1000);  //时间戳

        //private_key : 私钥
        String signature = RequestSigner.sign("youshang", "auditPostForApp", "V1", "YOUR_SYSTEM_ID",
                "YOUR_PRIVATE_KEY", ts);   //获取签名

        RequestParams requestParams = new RequestParams();
        //添加申请id参数
        if (!TextUtils.isEmpty(auditId)) {
            requestParams.add("id", auditId);
        }
        //确定还是拒绝 1通过 2拒绝
        requestParams.add("status", "1".equals(auditAction) ? "4" : "5");
        // Reject-only fields: back_reason when non-empty, and is_limit always, "1" when the box is
        // checked and "0" otherwise.
        if ("2".equals(auditAction)) {   //拒绝
            if (!TextUtils.isEmpty(rejectReason)) {
                requestParams.add("back_reason", rejectReason);
            }
            requestParams.add("is_limit", !limitChecked ? "0" : "1");
        }
        //选择供应商等级
        if (!TextUtils.isEmpty(supplierLevelId)) {
            // Sent whenever a level was chosen, even on a rejection.
            requestParams.add("supplier_level", supplierLevelId);
        }
        //选择群组
        if (groupIds.size() > 0) {
            // Ids a and b become the JSON array ["a","b"]; an empty list leaves group out of the
            // request.
            requestParams.add("group", new Gson().toJson(groupIds));
        }
        //上传列表
        if (uploadedFiles.size() > 0) {
            // Each uploaded file becomes an AuditFileBean, so the JSON field names follow that
            // bean's Gson mapping.
            List<AuditDetailForAppResult.DataBean.AuditFileBean> auditFileBeans = new ArrayList<>();
            for (FriendFileUploadData uploadedFile : uploadedFiles) {
                AuditDetailForAppResult.DataBean.AuditFileBean auditFileBean = new AuditDetailForAppResult.DataBean.AuditFileBean();
                auditFileBean.setFileName(uploadedFile.getName());
                auditFileBean.setFilePath(uploadedFile.getPath());
                auditFileBeans.add(auditFileBean);
            }

            requestParams.add("audit_file", new Gson().toJson(auditFileBeans));
        }

        ApiClient.getInstance().createApi(this).postAudit(requestParams.getParentParams(), signature, ts)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BaseHttpResult>() {

                    @Override
                    public void onNext(@NonNull BaseHttpResult result) {
                        // 2000 is the success code: the screen closes. Any other code shows the
                        // server's message and keeps the form as it is.
                        if (2000 == result.getCode()) {
                            ToastUtils.showToast(SupplierApprovalDetailActivity.this, "\u5ba1\u6279\u6210\u529f");
                            finish();
                        } else {
                            ToastUtils.showToast(SupplierApprovalDetailActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network and parsing errors only show their message; the form stays
                        // editable so the user can submit again.
                        ToastUtils.showToast(SupplierApprovalDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uses the same signing scheme as submitAudit for the detail method. Only a 2000 reply with
     * non-null data reaches bindAuditDetail; the two other outcomes only show a toast.
     */
    private void loadAuditDetail(ActivitySupplierApprovalDetailBinding binding) {
        String ts = String.valueOf(new Date().getTime() / 1000);  //时间戳

        //private_key : 私钥
        String signature = RequestSigner.sign("youshang", "auditDetailForApp", "V1", "YOUR_SYSTEM_ID",
                "YOUR_PRIVATE_KEY", ts);   //获取签名

        RequestParams requestParams = new RequestParams();
        //添加申请id参数
        if (!TextUtils.isEmpty(auditId)) {
            requestParams.add("id", auditId);
        }

        ApiClient.getInstance().createApi(this).getAuditDetail(requestParams.getParentParams(), signature, ts)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<AuditDetailForAppResult>() {

                    @Override
                    public void onNext(@NonNull AuditDetailForAppResult result) {
                        if (2000 == result.getCode()) {
                            if (result.getData() != null) {
                                bindAuditDetail(result.getData(), binding);
                            } else {
                                ToastUtils.showCustomToastLegacy(SupplierApprovalDetailActivity.this, "\u4fe1\u606f\u9519\u8bef");
                            }
                        } else {
                            ToastUtils.showToast(SupplierApprovalDetailActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(SupplierApprovalDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Created once in onCreate, before any upload path can show it. It can be cancelled by the
     * user, and nothing in this class links that to a running upload.
     */
    private void initProgressDialog() {
        progressDialog = DialogUtils.createWaitingDialog(this);
        progressDialog.setMessage("\u4e0a\u4f20\u4e2d...");
        progressDialog.setCancelable(true);
    }

    /**
     * Lists the record's apply_ext_data; taps reach downloadAuditFile through
     * setItemClickListener2.
     */
    private void initDownloadList(ActivitySupplierApprovalDetailBinding binding) {
        dataFileAdapter = new DownFileDataFriendItemAdapter(this);
        dataFileAdapter.setLayoutResId(R.layout.item_view_friend_name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView2.setLayoutManager(linearLayoutManager);
        binding.recyclerView2.setAdapter(dataFileAdapter);
        dataFileAdapter.setItemClickListener2(this::downloadAuditFile);
    }

    /**
     * Every group starts unchecked. Any whose id matches one in data.getGroup is then checked and
     * its id appended to groupIds. Example: all groups g1, g2, g3 with current group g2 give
     * checked states false, true, false and groupIds [g2].
     */
    private void initGroupList(AuditDetailForAppResult.DataBean data) {
        List<CheckableItem> items = new ArrayList<>();
        for (AuditDetailForAppResult.DataBean.AllGroupBean allGroupBean : data.getAll_group()) {
            items.add(new CheckableItem(allGroupBean.getName(), false, allGroupBean.getId()));
        }

        if (data.getGroup() != null && data.getGroup().size() > 0) {
            for (AuditDetailForAppResult.DataBean.GroupBean groupBean : data.getGroup()) {
                for (CheckableItem item : items) {
                    if (item.getId().equals(groupBean.getId())) {
                        item.setChecked(true);
                        groupIds.add(groupBean.getId());
                    }
                }
            }
        }
        applyCheckAdapter.setItems(items);
    }

    /**
     * Runs from bindAuditDetail, so the level list loads only after a successful detail reply.
     */
    private void loadLevelList(ActivitySupplierApprovalDetailBinding binding) {
        String ts = String.valueOf(new Date().getTime() / 1000);  //时间戳

        //private_key : 私钥
        String signature = RequestSigner.sign("youshang", "levelList", "V1", "YOUR_SYSTEM_ID",
                "YOUR_PRIVATE_KEY", ts);   //获取签名

        RequestParams requestParams = new RequestParams();

        ApiClient.getInstance().createApi(this).getLevelList(requestParams.getParentParams(), signature, ts)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<LevelListResult>() {

                    @Override
                    public void onNext(@NonNull LevelListResult result) {
                        if (2000 == result.getCode()) {
                            if (result.getData() != null) {
                                List<BaseActivity.FileEntry> list = new ArrayList<>();
                                // Each key/value pair becomes a FileEntry(key, value) in iteration
                                // order; a value that getString rejects becomes null.
                                JSONObject jsonObject = new JSONObject(result.getData());
                                Iterator<String> sListIterator = jsonObject.keys();
                                while (sListIterator.hasNext()) {
                                    String element = sListIterator.next();
                                    String value = null;
                                    try {
                                        value = jsonObject.getString(element);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    list.add(new BaseActivity.FileEntry(element, value));
                                }
                                showLevelPopup(list, binding);
                            } else {
                                ToastUtils.showCustomToastLegacy(SupplierApprovalDetailActivity.this, "\u4fe1\u606f\u9519\u8bef");
                            }
                        } else {
                            ToastUtils.showToast(SupplierApprovalDetailActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(SupplierApprovalDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void bindAuditTypeGroup(ActivitySupplierApprovalDetailBinding binding) {
        binding.radioGroup.setOnCheckedChangeListener(
                (group, checkedId) -> onAuditTypeChanged(binding, group, checkedId));
    }

    //展示供应商在申请时上传的附件
    private void bindSupplierFiles(Map data, ActivitySupplierApprovalDetailBinding binding) {
        List<SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean> list = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(data);
        Iterator<String> sListIterator = jsonObject.keys();
        while (sListIterator.hasNext()) {
            String element = sListIterator.next();
            String value = null;
            try {
                value = jsonObject.getString(element);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean file = new SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean();
            file.setFileName(element);
            file.setFilePath(value);
            list.add(file);
        }

        // The section and its divider are shown only when at least one file exists; with none they
        // keep the layout's visibility.
        if (list.size() > 0) {
            binding.constraintLayout2.setVisibility(View.VISIBLE);
            binding.view1.setVisibility(View.VISIBLE);
        }

        DownFileFriendEditAdapter downFileEditAdapter = new DownFileFriendEditAdapter(this);
        downFileEditAdapter.setLayoutResId(R.layout.item_view_friend_name_riht);
        downFileEditAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean>() {
            @Override
            public void onItemClick(SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean item) {
                onFriendDown(item.getFilePath(), item.getFileName(), SupplierApprovalDetailActivity.this);
            }

            @Override
            public void onItemSelected(SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean item, boolean selected) {
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        binding.recyclerView4.setLayoutManager(linearLayoutManager1);
        binding.recyclerView4.setAdapter(downFileEditAdapter);

        // The adapter is attached even for an empty map, but it is only given items when there are
        // some.
        if (list.size() > 0) {
            downFileEditAdapter.setItems(list);
        }
    }

    private void initApplyCheckList(ActivitySupplierApprovalDetailBinding binding) {
        applyCheckAdapter = new ApplyCheckItemAdapter(this);
        applyCheckAdapter.setLayoutResId(R.layout.item_view_apply);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView3.setLayoutManager(linearLayoutManager);
        binding.recyclerView3.setAdapter(applyCheckAdapter);

        applyCheckAdapter.setOnApplyCheckItemAdapterListener(new ApplyCheckItemAdapter.ApplyCheckListener() {
            @Override
            public void onUnchecked(CheckableItem item) {
                // remove(Object) drops only the first matching id string.
                groupIds.remove(item.getId());
            }

            @Override
            public void onChecked(CheckableItem item) {
                groupIds.add(item.getId());
            }
        });
    }

    /**
     * The two options are near_file and local_file. onPickOptionSelected compares the chosen label
     * with near_file only, so any other label takes its second path.
     */
    private void initMultiSelectPopup() {
        List<String> list = new ArrayList<>();
        list.add(getResources().getString(R.string.near_file));
        list.add(getResources().getString(R.string.local_file));

        uploadOptionPopup = new InvitationSelectPopup(this, list);
        uploadOptionPopup.setOnInvitationSelectListener(this::onPickOptionSelected);
    }

    private void bindReasonInput(ActivitySupplierApprovalDetailBinding binding) {
        binding.agreeCheckBox.setOnClickListener(this::onAgreeCheckChanged);

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the full current text on every change, or "" once cleared, then refreshes
                // the counter.
                if (!TextUtils.isEmpty(s.toString())) {
                    rejectReason = s.toString();
                } else {
                    rejectReason = "";
                }

                updateReasonCounter(binding);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    //----------------软键盘隐藏逻辑--------------------------  //标记是否在 EditText 外部触摸
    boolean touchedOutside = false;

    // 记录按下时获得焦点的 EditText
    View focusedView;

    /**
     * Compares the touch point with the focused EditText's bounds in window coordinates. Example:
     * a field at (100, 200) sized 300x50 counts x=50 as outside and (250, 220) as inside. If the
     * focused view is not an EditText, this returns false.
     */
    public boolean isTouchOutsideEditText(MotionEvent event) {
        // 获取当前焦点视图
        View currentFocusedView = getCurrentFocus();
        if (currentFocusedView instanceof EditText) {
            int[] location = {0, 0};
            currentFocusedView.getLocationInWindow(location);

            // 判断触摸点是否不在 EditText 上
            return event.getX() < location[0]
                    || event.getX() > location[0] + currentFocusedView.getWidth()
                    || event.getY() < location[1]
                    || event.getY() > location[1] + currentFocusedView.getHeight();
        }
        return false;
    }

    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 判断是否为按下事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The assignment sits inside the condition: touchedOutside is refreshed on every
            // ACTION_DOWN, while focusedView is updated only when the touch is outside.
            if (touchedOutside = isTouchOutsideEditText(ev)) {
                focusedView = getCurrentFocus();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // 当手指抬起并确认是外部触摸
            if (touchedOutside) {
                // 隐藏键盘并清除焦点
                hideKeyboardIfFocusLost(this);
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap itself.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * activity 回调处理事件
     */
    public void onActivityResultAction(int requestCode, int resultCode, Intent data) {

        // Results from any other request code are ignored, as is a cancelled pick.
        if (ActionActivity.REQUEST_CODE != requestCode) {
            return;
        }
        //返回
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode == RESULT_OK) {
            String path = null;
            try {
                //处理返回的uri,判断是否是自带图库
                String[] paths = FilePickerUtils.getPathsFromUris(this, extractUris(data));
                if (paths.length == 0) {
                    ToastUtils.showToast(this, "\u9009\u62e9\u6587\u4ef6\u51fa\u9519");
                    return;
                }
                path = paths[0];
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            if (path != null && !TextUtils.isEmpty(path)) {
                File file = new File(path);

                // Empty files are rejected first, then anything over 20 * 1024 * 1024 = 20,971,520
                // bytes; e.g. a 21,000,000-byte file stops here.
                if (file.length() == 0) {
                    ToastUtils.showCustomToast(this, "\u8be5\u6587\u4ef6\u4e3a\u7a7a");
                    return;
                }
                if (file.length() > 20 * 1024 * 1024) {
                    ToastUtils.showCustomToast(this, "\u8be5\u6587\u4ef6\u5927\u4e8e20M");
                    return;
                }

                boolean sameFileName = false;

                if (uploadedFiles.size() > 0) {
                    for (FriendFileUploadData uploadedFile : uploadedFiles) {
                        // Duplicate check compares the last path segment from
                        // FileUtils.getFileName with each listed name.
                        if (uploadedFile.getName().equals(FileUtils.getFileName(path))) {
                            sameFileName = true;
                            break;
                        }
                    }
                }
                if (!sameFileName) {
                    NearFileBean fileBean = new NearFileBean();
                    fileBean.setFileName(path);
                    fileBean.setFileRealName(FileUtils.getFileName(path));
                    // The Uri passed along is data.getData(), while the resolved path becomes
                    // fileBean's path and its file name becomes the display name.
                    uploadPickedFile(fileBean, data.getData());
                } else {
                    ToastUtils.showToast(this, "\u4e0a\u4f20\u5217\u8868\u4e2d\u5df2\u5305\u542b\u8be5\u6587\u4ef6");
                }
            } else {
                ToastUtils.showToast(this, "\u9009\u62e9\u6587\u4ef6\u51fa\u9519");
            }
        }

    }

    // 获取当前获得焦点的 View
    public void hideKeyboardIfFocusLost(Context context) {
        // Acts only while focus still sits on the view recorded at ACTION_DOWN; if focus moved to
        // another view during the tap, e.g. another EditText, the keyboard stays up.
        View currentFocus = getCurrentFocus();

        if (currentFocus == focusedView) {
            currentFocus.clearFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }


    //----------------软键盘隐藏逻辑结束--------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivitySupplierApprovalDetailBinding binding = ActivitySupplierApprovalDetailBinding.inflate(getLayoutInflater());
        this.setupContent(savedInstanceState, binding.getRoot(), "\u4f9b\u5e94\u5546\u5ba1\u6279(\u5ba1\u6279)");
        //接收列表传来的审批id
        auditId = getIntent().getStringExtra("audit_id");
        // Created before initViews and loadAuditDetail, because both the check listener and
        // initGroupList add to it.
        groupIds = new ArrayList<>();

        // The dialog and the uploader exist before any view is wired, and the views exist before
        // the detail request can answer.
        initProgressDialog();
        initUploadClient();
        initViews(binding);
        loadAuditDetail(binding);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 with the first permission granted continues; a denial does nothing
        // here.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //具备权限...
                if (pickMode == 1) {
                    Intent intent = new Intent(this, UploadNearFileActivity.class);
                    intent.putExtra("keyId", "SupplierApprovalDetailActivity");
                    fileLauncher.launch(intent);

                } else {
                    if (uploadedFiles.size() >= 8) {
                        ToastUtils.showToast(this, "\u5df2\u9009\u62e98\u4e2a\u6587\u4ef6");
                        return;
                    } else {
                        checkStoragePermissionAndPick();
                    }
                }
            }
        }
    }

    /**
     * Runs the chunked upload on a background thread, then queries the server again on the main
     * thread for the stored path.
     */
    private static class BigFileUploadTask extends AsyncTask<Void, Long, URL> {

        private final BigFileUploader uploadClient;
        private final UploadSource fileSource;
        private final WeakReference<SupplierApprovalDetailActivity> activityRef;
        private final NearFileBean fileBean;
        /**
         * Written on the worker thread just before cancel and read in onCancelled on the main
         * thread.
         */
        private Exception error;

        public BigFileUploadTask(BigFileUploader client, UploadSource source, NearFileBean fileBean, SupplierApprovalDetailActivity activity) {
            this.uploadClient = client;
            this.fileSource = source;
            this.fileBean = fileBean;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected URL doInBackground(Void... params) {
            try {
                UploadSession session = uploadClient.createSession(fileSource);
                long total = fileSource.getSize();

                // Chunks are 1,048,576 bytes (1024 * 1024). The loop ends once uploadChunk returns
                // 0 or less, or once the task is cancelled.
                session.setChunkSize(1048576);
                while (!isCancelled() && session.uploadChunk() > 0) {
                    // Progress values are published, but onProgressUpdate below does nothing with
                    // them.
                    publishProgress(session.getOffset(), total);
                }

                session.finish();

                return session.getUploadUrl();
            } catch (Exception e) {
                error = e;
                // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, and
                // onCancelled reports the error stored above.
                this.cancel(true);
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Long... values) {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(URL uploadedURL) {
            // If the activity has already been collected, the result is dropped with no request
            // sent.
            SupplierApprovalDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Sends the same key-and-token request again after the chunks are done. An empty path
            // in the reply closes the dialog without adding an entry.
            BigFileUploadRequest uploadFileRequest = new BigFileUploadRequest(activity);
            uploadFileRequest.setListener(new BaseHttpRequest.IRequestListener<BirFileUploadData>() {
                @Override
                public void onSuccess(BirFileUploadData data) {
                    activity.progressDialog.dismiss();
                    if (TextUtils.isEmpty(data.getPath())) {
                        return;
                    }
                    activity.uploadedFiles.add(new FriendFileUploadData(fileBean.getFileRealName(), data.getPath()));
                    activity.uploadFileAdapter.setItems(activity.uploadedFiles);
                }

                @Override
                public void onFailed(String errorMessage, int code) {
                    activity.progressDialog.dismiss();
                    ToastUtils.showToast(activity, errorMessage);
                }
            });
            // The key is derived from fileBean's path, the same path uploadPickedFile used for its
            // first request.
            uploadFileRequest.send(FileUtils.getFileKey(fileBean.getFileName()), this.uploadClient.getToken());
        }

        @Override
        protected void onCancelled() {
            // Shows the stored error only when one was caught; in every case the progress dialog
            // closes if the activity is still alive.
            SupplierApprovalDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.progressDialog.dismiss();
            if (error != null) {
                ToastUtils.showToast(activity, this.error.getMessage());
            }
        }
    }
}
