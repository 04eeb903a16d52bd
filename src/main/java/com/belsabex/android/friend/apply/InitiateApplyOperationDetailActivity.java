/*
 * Drives a screen that loads one invitation record by the id passed in the intent and shows its
 * buyer, requirement and downloadable files. It lets the user tick groups and attach files to each
 * required file group before submitting. The mode string from the intent picks the submit path:
 * "1" posts an application, while "2" and "3" post an accept or a refusal, and the radio group
 * switches between those two. Attaching a file runs picker → duplicate and size checks →
 * uploadSelectedFile, which sends the file hash; if the reply has no URL, a background chunked
 * upload runs and then sends the same hash request again. Each success path appends the returned
 * path to the group selected when the upload began. fileGroups is null until the detail response
 * arrives and is then shared by the list adapter, the upload callbacks and both submit requests,
 * which serialize it with Gson.
 */
package com.belsabex.android.friend.apply;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.popup.InvitationSelectPopup;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.friend.InvitationDetailForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.AllFriendOperationFileUploadData;
import com.belsabex.android.data.BirFileUploadData;
import com.belsabex.android.data.FriendFileUploadData;
import com.belsabex.android.data.user.FileTokenData;
import com.belsabex.android.databinding.ActivityInitiateOperationDetailApplyBinding;
import com.belsabex.android.friend.DownFileFriendItemAdapter;
import com.belsabex.android.friend.adapter.AllFileFriendOperationItemAdapter;
import com.belsabex.android.friend.adapter.ApplyCheckItemAdapter;
import com.belsabex.android.main.upload_demo.ActionActivity;
import com.belsabex.android.main.upload_demo.NearFileBean;
import com.belsabex.android.main.upload_demo.UploadNearFileActivity;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import filepicker.FilePickerUtils;
import filepicker.StoragePermissions;

import app.net.RequestSigner;
import app.network.ApiClient;
import app.network.RxSchedulers;
import app.rx.ResultObserver;

import app.request2.BigFileUploadRequest;
import app.request2.FileTokenRequest;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc 输入审核信息显示
 */
public class InitiateApplyOperationDetailActivity extends BaseActivity {
    // ----------------------------常量-----------------------------------
    private final int requestCode = 21;
    /**
     * Kept in a field so the same callback instance can be handed to ActionActivity.setPermissionListener.
     */
    private final ActionActivity.ActionCallback permissionCallback = (permissions, grantResults, bundle) -> onPermissionResult(permissions, grantResults, bundle);
    // ----------------------------变量-----------------------------------
    private String applyId;// 申请id
    /**
     * Position in fileGroups of the row last tapped in the upload list. Picker results, the
     * eight-file limit and the direct upload success all act on this group, so a result that
     * arrives after another tap goes to the newer row. Each use compares it with fileGroups.size()
     * first.
     */
    private int selectedIndex;// 当前点击 - 下标
    /**
     * Set by the two storage-permission dialogs before a runtime request with code 1.
     * onRequestPermissionsResult reads it: 1 opens the in-app file list, and any other value,
     * including the default 0, continues on the phone-picker path.
     */
    private int pendingAction; // 授权后待执行的操作: 1=打开文件列表, 2=从手机选取
    /**
     * Starts from the "Initiate_type" extra and is rewritten to "2" or "3" by onStatusChanged. It
     * decides which sections are visible, whether files are required, which request
     * onSubmitClicked sends, and it is sent as the status value.
     */
    private String applyType;// 1: 提交申请  2: 接受  3: 拒绝
    /**
     * Mirrors the refusal text box and is set to "" when the box is emptied. It stays null until
     * the user types, which TextUtils.isEmpty treats the same as empty.
     */
    private String refuseReason;//拒绝的原因
    /**
     * Ids of the groups the record already belongs to, each followed by a comma, e.g. "3,7,". It
     * is set only in fillGroups and used there to pre-tick items.
     */
    private String groupIds;
    // ----------------------------集合-----------------------------------
    private List<AllFriendOperationFileUploadData> fileGroups;
    /**
     * Group ids sent as the "group" JSON array. fillGroups seeds it from the record's existing
     * groups, and the check boxes then keep it in step. It is created in initViews before the
     * detail request, so those callbacks have a list to write to.
     */
    private List<String> selectedGroupIds;// 选中的 用户组合集
    // ----------------------------对象/视图-----------------------------------
    private LoadingDialog uploadDialog; // 上传进度
    /**
     * Shared by the hash request and the chunked upload task. It holds the token fetched in
     * initUploader and the name and MD5 of the file most recently passed to uploadSelectedFile.
     */
    private BigFileUploader uploader;// 文件上传对象
    /**
     * Offers the two ways to add a file. onPopItemSelected handles the choice by comparing the
     * chosen text with the two string resources the popup was built from.
     */
    private InvitationSelectPopup uploadOptionPopup;//新增文件 popWindow
    /**
     * Renders fileGroups. After each change to a group's file list, notifyItemChanged is called
     * with that group's position.
     */
    private AllFileFriendOperationItemAdapter fileAdapter;//副文件的Adapter
    /**
     * Lists the requirement's description files built by fillDownloadList. Tapping one passes its
     * path and name to onFriendDown.
     */
    private DownFileFriendItemAdapter downloadAdapter;// 主文件列表
    /**
     * Check list of every group the record can belong to. Its check callbacks edit
     * selectedGroupIds.
     */
    private ApplyCheckItemAdapter groupCheckAdapter;
    /**
     * Starts UploadNearFileActivity, whose result is handled by onFilePicked. It is registered in
     * registerFilePicker during onCreate.
     */
    private ActivityResultLauncher<Intent> filePickerLauncher;

    /**
     * Uploads one file in chunks off the main thread. When the upload finishes, it sends the hash
     * request again and appends the returned path to the group that was selected when the task was
     * created. Holding the activity weakly lets it be collected while the upload runs, and
     * callbacks that find it gone return without doing anything.
     */
    private static class FileUploadTask extends AsyncTask<Void, Long, URL> {

        private final BigFileUploader uploader;
        private final UploadSource fileSource;
        private final NearFileBean nearFile;
        private final WeakReference<InitiateApplyOperationDetailActivity> activityRef;
        /**
         * Exception that stopped doInBackground, which onCancelled shows as a toast. It stays null
         * when the task is cancelled from outside.
         */
        private Exception lastError;
        /**
         * Copied from selectedIndex at construction, so a later tap on another row does not move
         * this file to that row.
         */
        private final int groupIndex;

        public FileUploadTask(BigFileUploader uploader, UploadSource fileSource, NearFileBean nearFile, InitiateApplyOperationDetailActivity activity) {
            this.uploader = uploader;
            this.fileSource = fileSource;
            this.nearFile = nearFile;
            this.activityRef = new WeakReference<>(activity);
            this.groupIndex = activity.selectedIndex;
        }

        /**
         * Creates a session for the source and sends chunks until uploadChunk reports zero bytes
         * or the task is cancelled. It then finishes the session and returns its upload URL. Any
         * exception is stored and the task cancels itself, so AsyncTask calls onCancelled instead
         * of onPostExecute.
         */
        @Override
        protected URL doInBackground(Void... params) {
            try {
                final UploadSession session = uploader.createSession(fileSource);
                // Total size is read once and paired with each offset in the progress values.
                final long fileSize = fileSource.getSize();
                // 1 * 1024 * 1024 = 1,048,576 bytes per chunk. For example, a 2,621,440-byte file
                // takes three chunks: two full ones and a last one of 524,288 bytes.
                int chunkSize = 1 * 1024 * 1024; // 1M chunks
                session.setChunkSize(chunkSize);
                // The loop checks isCancelled before each chunk and publishes the session offset
                // against the total size after each chunk.
                while (!isCancelled() && session.uploadChunk() > 0) {
                    publishProgress(session.getOffset(), fileSize);
                }

                session.finish();

                return session.getUploadUrl();
            } catch (Exception e) {
                lastError = e;
                // Marks the task cancelled, so the main thread gets onCancelled, which dismisses
                // the dialog and shows lastError.
                cancel(true);
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Long... values) {
        }

        /**
         * Runs on the main thread after a normal finish. The progress dialog stays open until the
         * hash request below answers.
         */
        @Override
        protected void onPostExecute(URL resultUrl) {
            // Nothing is recorded if the activity has already been collected.
            InitiateApplyOperationDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // A separate request object from the one in uploadSelectedFile. Its callbacks hold the
            // activity strongly until they answer.
            BigFileUploadRequest fileUploadRequest = new BigFileUploadRequest(activity);
            fileUploadRequest.setListener(new BaseHttpRequest.IRequestListener<BirFileUploadData>() {
                @Override
                public void onSuccess(BirFileUploadData data) {
                    // Closes the dialog opened in uploadSelectedFile, which stays open for the
                    // whole chunked path.
                    activity.uploadDialog.dismiss();
                    // groupIndex may lie past the end of fileGroups. In that case the result is
                    // dropped, so the list is never indexed out of range.
                    if (activity.fileGroups.size() <= groupIndex) {
                        return;
                    }
                    // The displayed name is the picked file's real name, while the stored path
                    // comes from the server response.
                    activity.fileGroups.get(groupIndex).getFriendFileUploadData().add(new FriendFileUploadData(nearFile.getFileRealName(), data.getPath()));
                    activity.fileAdapter.notifyItemChanged(groupIndex);
                }

                @Override
                public void onFailed(String message, int code) {
                    activity.uploadDialog.dismiss();
                    ToastUtils.showToast(activity, message);
                }
            });
            // The completion request reuses the uploader's token. The file is added to the group
            // that was selected when this task was created.
            fileUploadRequest.send(FileUtils.getFileHashByPath(nearFile.getFileName()), uploader.getToken());
        }

        /**
         * Reached on a self-cancel after an exception or on an outside cancel. Only the first case
         * shows a toast, because lastError is set only then.
         */
        @Override
        protected void onCancelled() {
            InitiateApplyOperationDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // The dialog is closed in both the error case and the plain-cancel case.
            activity.uploadDialog.dismiss();
            if (lastError != null) {
                ToastUtils.showToast(activity, lastError.getMessage());
            }
        }
    }

    /**
     * Opens the system page where all-files access is granted to this package. It is used by the
     * dialog in checkStoragePermissionAndPick.
     */
    private void openAllFilesAccessSettings(DialogInterface dialogInterface, int id) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Back-button handler. Files attached but not submitted are lost with the activity.
     */
    private void closeActivity(View v) {

        finish();
    }

    /**
     * Checks the input, then sends the submit. In every mode except refusal, each file group needs
     * at least one file; the first empty group is named in a toast and nothing is sent. A refusal
     * needs a non-empty reason.
     */
    private void onSubmitClicked(View v) {
        // Drops a tap that ClickUtils reports as too soon after the previous one, so one press
        // does not post twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // fileGroups is assigned only when the detail response arrives, so a submit before that is
        // refused here.
        if (fileGroups == null) {
            ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "信息错误");
            return;
        }
        // Skipped for a refusal, because the upload section is hidden in that mode.
        if (!"3".equals(applyType) && fileGroups.size() > 0) {
            for (AllFriendOperationFileUploadData data : fileGroups) {
                if (data.getFriendFileUploadData().size() == 0) {
                    ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "请先上传【" + data.getName() + "】文件");
                    return;
                }
            }
        }
        if ("1".equals(applyType)) {
            submitApply();
        } else {
            if ("3".equals(applyType) && TextUtils.isEmpty(refuseReason)) {
                ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "请先填写拒绝原因");
                return;
            }
            submitInvitationHandle();
        }
    }

    /**
     * Turns the per-permission results into one flag, and a permission without a matching grant
     * result counts as denied. For example, two permissions with results [GRANTED] stop at index 1
     * and give false.
     */
    private void onPermissionResult(String[] permissions, int[] grantResults, Bundle result) {
        boolean allGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        // The intention stored in the result bundle tells which request this answer belongs to.
        handlePermissionOutcome(allGranted, result.getInt(ActionActivity.KEY_FROM_INTENTION));
    }

    private void handlePermissionOutcome(boolean allGranted, int fromIntention) {
        // 5 is the intention set in checkStoragePermissionAndPick, so a full grant there goes
        // straight on to the picker. A denial, or any other intention, does nothing.
        if (fromIntention == 5 && allGranted) {
            launchNearFileAction();
        }
    }

    /**
     * Wraps the result's data string in a one-element array. It returns null when there is no
     * intent or the string is empty.
     */
    @Nullable
    private Uri[] getPickedUris(Intent data) {
        Uri[] uris = null;
        if (data == null) {
            return null;
        }
        String selected = data.getDataString();
        if (!TextUtils.isEmpty(selected)) {
            uris = new Uri[]{Uri.parse(selected)};
        }
        return uris;
    }

    /**
     * Registers the handler before starting ActionActivity with an action of type 2, so the
     * picked-file result comes back through onActionResult to handleActivityResult.
     */
    private void launchNearFileAction() {
        ActionActivity.Action action = new ActionActivity.Action();
        action.setType(2);
        ActionActivity.setActionHandler(createActionCallback());
        Intent intent = new Intent(InitiateApplyOperationDetailActivity.this, ActionActivity.class);
        intent.putExtra(ActionActivity.KEY_ACTION, action);
        startActivity(intent);
    }

    /**
     * Shows the refusal length out of 100, and an empty or null reason shows "0/100". When the
     * length is exactly 60, the span over characters 0..2 draws the "60" of "60/100" in red.
     */
    private void updateRefuseCounter(ActivityInitiateOperationDetailApplyBinding binding) {
        if (!TextUtils.isEmpty(refuseReason)) {
            if (60 == refuseReason.length()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(refuseReason.length() + "/100");
                builder.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.tvReasonCount.setText(builder);
            } else {
                binding.tvReasonCount.setText(refuseReason.length() + "/100");
            }
        } else {
            binding.tvReasonCount.setText("0/100");
        }
    }

    /**
     * Copies the detail into the views, fills the download list and the group check list, then
     * rebuilds fileGroups from the requirement's ext_data. Each entry becomes one group with its
     * getExtList value, name, remark ("" when missing), already-stored files and getNotNeed value.
     * fileGroups is replaced even when ext_data is absent; it then stays empty and the adapter is
     * not updated.
     */
    private void fillDetail(InvitationDetailForAppResult.DataBean data, ActivityInitiateOperationDetailApplyBinding binding) {
        binding.tvBuyerName.setText(data.getBuyer_name());
        binding.tvLinkPhone.setText(data.getLink_phone());
        binding.tvFullAddress.setText(data.getFull_address());
        if (data.getRequirementInfo() != null) {
            binding.tvRequirement.setText(data.getRequirementInfo().getRequirement(), false, 5);
        }
        if (data.getRequirementInfo() != null && data.getRequirementInfo().getDescribe_src() != null) {
            fillDownloadList(data.getRequirementInfo().getDescribe_src());

        }
        fillGroups(data);
        binding.tvYoushangType.setText(data.getYoushang_type_title());
        fileGroups = new ArrayList<>();
        if (data.getRequirementInfo() != null && data.getRequirementInfo().getExt_data() != null) {
            for (InvitationDetailForAppResult.DataBean.RequirementInfoBean.ExtDataBean extDatum : data.getRequirementInfo().getExt_data()) {
                List<InvitationDetailForAppResult.DataBean.RequirementInfoBean.ExtDataBean.FilesBean> files = extDatum.getFiles();
                String remark = "";
                // Files already saved on the record become the group's first entries, so the
                // submit check counts them.
                if (files != null && extDatum.getFiles().size() > 0) {
                    List<FriendFileUploadData> fileData = new ArrayList<>();
                    for (InvitationDetailForAppResult.DataBean.RequirementInfoBean.ExtDataBean.FilesBean file : extDatum.getFiles()) {
                        fileData.add(new FriendFileUploadData(file.getFileName(), file.getFilePath()));
                    }
                    if (!TextUtils.isEmpty(extDatum.getRemark())) {
                        remark = extDatum.getRemark();
                    }
                    fileGroups.add(new AllFriendOperationFileUploadData(extDatum.getExtList(), extDatum.getName(), remark, fileData, extDatum.getNotNeed()));
                } else {
                    if (!TextUtils.isEmpty(extDatum.getRemark())) {
                        remark = extDatum.getRemark();
                    }
                    fileGroups.add(new AllFriendOperationFileUploadData(extDatum.getExtList(), extDatum.getName(), remark, new ArrayList<>(), extDatum.getNotNeed()));
                }
            }
            fileAdapter.setItems(fileGroups);
        }
    }

    /**
     * Sends the file's hash and the uploader token to the server. A reply with an empty URL starts
     * the chunked upload and leaves the dialog open. A non-empty URL records the file at once with
     * the returned path. On API 29 the content is copied into app storage first; if the copy is
     * missing afterwards, the dialog closes with an error toast and nothing is sent.
     */
    private void uploadSelectedFile(NearFileBean nearFile, Uri uri) {
        uploadDialog.show();
        BigFileUploadRequest fileUploadRequest = new BigFileUploadRequest(InitiateApplyOperationDetailActivity.this);
        fileUploadRequest.setListener(new BaseHttpRequest.IRequestListener<BirFileUploadData>() {
            @Override
            public void onSuccess(BirFileUploadData data) {
                if (TextUtils.isEmpty(data.getUrl())) {
                    startBackgroundUpload(uri, nearFile);
                } else {
                    uploadDialog.dismiss();
                    // If selectedIndex now lies past the end of fileGroups, the result is dropped.
                    if (fileGroups.size() <= selectedIndex) {
                        return;
                    }
                    fileGroups.get(selectedIndex).getFriendFileUploadData().add(new FriendFileUploadData(nearFile.getFileRealName(), data.getPath()));
                    fileAdapter.notifyItemChanged(selectedIndex);
                }
            }

            @Override
            public void onFailed(String message, int code) {
                uploadDialog.dismiss();
                ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, message);
            }
        });
        // Only on API 29 is the picked content copied into the app's external "upload" directory.
        // The copy takes the base name of the file name. An existing copy with that name is
        // replaced by a fresh copy. After the copy, the bean's file name points at the copy, so the
        // MIME type and the MD5 below come from the copy.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            File uploadFolder = getExternalFilesDir("upload");
            if (!TextUtils.isEmpty(nearFile.getFileName())) {
                File targetFile = new File(uploadFolder + File.separator + FileUtils.getNameFromPath(nearFile.getFileName()));
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                FileUtils.copyUriToFile(InitiateApplyOperationDetailActivity.this, uri, targetFile);
                if (!targetFile.exists()) {
                    uploadDialog.dismiss();
                    ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "获取文件失败");
                    return;
                }
                nearFile.setFileName(targetFile.getAbsolutePath());
            }
        }
        fileUploadRequest.send(FileUtils.getFileHashByPath(nearFile.getFileName()), uploader.getToken());
        // Name and MD5 are stored on the shared uploader after the request is sent. The chunked
        // task started from the response uses this same uploader.
        uploader.setFileName(nearFile.getFileRealName());
        File file=new File(nearFile.getFileName());
        uploader.setFileHash(FileUtils.getFileMd5(file));
    }

    /**
     * Wraps the Uri in a UriFileSource and starts a FileUploadTask, which captures the current
     * selectedIndex. A failure while building the source is shown as a toast.
     */
    private void startBackgroundUpload(Uri uri, NearFileBean nearFile) {
        try {
            // The source reads the picked Uri through this activity, so the chunked upload uses
            // the original content, not the copy made on API 29.
            final UploadSource fileSource = new UriFileSource(uri, this);
            new FileUploadTask(uploader, fileSource, nearFile, InitiateApplyOperationDetailActivity.this).execute();
        } catch (Exception e) {
            ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, e.getMessage());
        }
    }

    /**
     * Storage check for the phone-picker path. On API 30 and later, all-files access either opens
     * the picker at once or shows a non-cancelable dialog that leads to the settings page. Below
     * API 30, missing storage permissions are requested through ActionActivity with intention 5,
     * and handlePermissionOutcome opens the picker once all are granted.
     */
    private void checkStoragePermissionAndPick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                launchNearFileAction();
            } else {
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示:")
                        .setMessage("本程序需要您同意允许访问所有文件权限")
                        .setCancelable(false)
                        .setPositiveButton("确定", (dialogInterface, id) -> openAllFilesAccessSettings(dialogInterface, id))
                        .create().show();
            }
        } else {
            String[] permissions = StoragePermissions.STORAGE;
            // Only the denied list decides the branch; the full permission array is still passed
            // to ActionActivity.
            List<String> deniedPermissions = FilePickerUtils.getDeniedPermissions(this, permissions);
            if (deniedPermissions.isEmpty()) {
                launchNearFileAction();
            } else {
                ActionActivity.Action action = ActionActivity.Action.forPermissions(permissions);
                action.setFromIntention(5);
                // The shared callback is registered before the start, so the result reaches
                // onPermissionResult.
                ActionActivity.setPermissionListener(permissionCallback);
                ActionActivity.start(this, action);
            }
        }
    }

    private ActionActivity.ActionHandler createActionCallback() {
        return (requestCode, resultCode, data) -> onActionResult(requestCode, resultCode, data);
    }

    /**
     * registerForActivityResult must be called before the activity is started, which is why it
     * runs from initViews inside onCreate.
     */
    private void registerFilePicker() {
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onFilePicked(result));
    }

    /**
     * 提交入库资料申请
     */
    private void submitApply() {
        // Seconds since the epoch, and the same string is both signed and sent. For example,
        // 12,345,678 ms becomes "12345".
        String timestamp = String.valueOf(new Date().getTime() / 1000L);
        // The signature covers fixed service, method and version names, the key and secret
        // strings, and this timestamp, so each request signs its own method name.
        String signature = RequestSigner.sign("youshang", "expiredApplyPostForApp", "V1", "YOUR_APP_KEY", "YOUR_APP_SECRET", timestamp);
        RequestParams params = new RequestParams();
        /**
         *                 id             申请id
         *                 apply_ext_data 序列化之后的扩展信息
         *                 group          对象所属场地
         */
        if (!TextUtils.isEmpty(applyId)) {
            // Each optional field is added only when it has content; for example, an empty group
            // selection sends no "group" key.
            params.add("id", applyId);
        }
        // The whole fileGroups list is serialized with Gson, including each group's attached names
        // and paths.
        if (fileGroups.size() > 0) {
            params.add("apply_ext_data", new Gson().toJson(fileGroups));
        }
        if (selectedGroupIds.size() > 0) {
            params.add("group", new Gson().toJson(selectedGroupIds));
        }
        ApiClient.getInstance().createApi(this).postExpiredApply(params.getParentParams(), signature, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(@NonNull BaseHttpResult baseHttpResult) {
                        // 2000 is the success code checked by every request on this screen.
                        // Success closes the screen; any other code shows the server message and
                        // stays.
                        if (2000 == baseHttpResult.getCode()) {
                            ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "申请成功");
                            finish();
                        } else {
                            ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, baseHttpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /***
     * 处理邀请(接受/拒绝)
     */
    private void submitInvitationHandle() {
        String timestamp = String.valueOf(new Date().getTime() / 1000L);
        String signature = RequestSigner.sign("youshang", "invitationHandleForApp", "V1", "YOUR_APP_KEY", "YOUR_APP_SECRET", timestamp);
        RequestParams params = new RequestParams();
        /**
         *                 id             申请id
         *                 apply_ext_data 序列化之后的扩展信息
         *                 group          对象所属场地
         *                 status         审核状态   2为接受  3为拒绝
         *                 refuse_reason  拒绝原因
         */
        if (!TextUtils.isEmpty(applyId)) {
            params.add("id", applyId);
        }
        if (fileGroups.size() > 0) {
            params.add("apply_ext_data", new Gson().toJson(fileGroups));
        }
        if (selectedGroupIds.size() > 0) {
            params.add("group", new Gson().toJson(selectedGroupIds));
        }
        // status is the mode string itself, "2" or "3" after onStatusChanged, and refuse_reason is
        // added only for "3".
        params.add("status", applyType);
        if ("3".equals(applyType)) {
            params.add("refuse_reason", refuseReason);
        }
        ApiClient.getInstance().createApi(this).postInvitationHandle(params.getParentParams(), signature, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(@NonNull BaseHttpResult baseHttpResult) {
                        if (2000 == baseHttpResult.getCode()) {
                            ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "3".equals(applyType) ? "拒绝成功" : "接受成功");
                            finish();
                        } else {
                            ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, baseHttpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 邀请记录详情
     */
    private void loadInvitationDetail(ActivityInitiateOperationDetailApplyBinding binding) {
        String timestamp = String.valueOf(new Date().getTime() / 1000L);
        String signature = RequestSigner.sign("youshang", "invitationDetailForApp", "V1", "YOUR_APP_KEY", "YOUR_APP_SECRET", timestamp);
        RequestParams params = new RequestParams();
        /***
         *         id 邀请id
         */
        if (!TextUtils.isEmpty(applyId)) {
            // Without an id, no parameter is added and the server's answer decides what is shown.
            params.add("id", applyId);
        }
        ApiClient.getInstance().createApi(this).getInvitationDetail(params.getParentParams(), signature, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<InvitationDetailForAppResult>() {
                    @Override
                    public void onNext(@NonNull InvitationDetailForAppResult result) {
                        // Success with data fills the screen. Success with null data, or any other
                        // code, shows a toast and leaves fileGroups null, which blocks submit.
                        if (2000 == result.getCode()) {
                            if (result.getData() == null) {
                                ToastUtils.showCustomToastLegacy(InitiateApplyOperationDetailActivity.this, "信息错误");
                                return;
                            }
                            fillDetail(result.getData(), binding);
                        } else {
                            ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The dialog can be cancelled by the user, and dismissing it does not stop a running upload
     * task.
     */
    private void initProgressDialog() {
        uploadDialog = DialogUtils.createWaitingDialog(InitiateApplyOperationDetailActivity.this);
        uploadDialog.setMessage("上传中...");
        uploadDialog.setCancelable(true);
    }

    private void initGroupCheckList(ActivityInitiateOperationDetailApplyBinding binding) {
        groupCheckAdapter = new ApplyCheckItemAdapter(InitiateApplyOperationDetailActivity.this);
        groupCheckAdapter.setLayoutResId(R.layout.item_apply_check);
        LinearLayoutManager userGroupManager = new LinearLayoutManager(this);
        binding.rvGroup.setLayoutManager(userGroupManager);
        binding.rvGroup.setAdapter(groupCheckAdapter);
        groupCheckAdapter.setOnApplyCheckItemAdapterListener(new ApplyCheckItemAdapter.ApplyCheckListener() {
            @Override
            public void onUnchecked(CheckableItem item) {
                // remove(Object) drops the first matching id from the list.
                selectedGroupIds.remove(item.getId());
            }

            @Override
            public void onChecked(CheckableItem item) {
                selectedGroupIds.add(item.getId());
            }

        });
    }

    /**
     * When there are no selectable groups, nothing is shown and selectedGroupIds stays empty, even
     * if the record already has groups.
     */
    private void fillGroups(InvitationDetailForAppResult.DataBean data) {
        if (data.getAll_group() == null || data.getAll_group().size() == 0) {
            return;
        }
        // Existing groups are added to selectedGroupIds here, so an unchanged submit sends them
        // back.
        if (data.getGroup() != null && data.getGroup().size() > 0) {
            StringBuilder sb1 = new StringBuilder();
            for (InvitationDetailForAppResult.DataBean.GroupBean datum : data.getGroup()) {
                sb1.append(datum.getId());
                sb1.append(",");
                selectedGroupIds.add(datum.getId());
            }
            groupIds = sb1.toString();
        }
        List<CheckableItem> checkableItems = new ArrayList<>();
        for (InvitationDetailForAppResult.DataBean.AllGroupBean allGroupBean : data.getAll_group()) {
            // Wrapping both sides in commas makes each id match exactly: with groupIds "3,7," the
            // test string is ",3,7,", which contains ",7," but not ",17,".
            checkableItems.add(new CheckableItem(allGroupBean.getName(), TextUtils.isEmpty(groupIds) ? false : ("," + groupIds).contains("," + allGroupBean.getId() + ","), allGroupBean.getId()));
        }
        groupCheckAdapter.setItems(checkableItems);
    }

    /**
     * Mode "1" hides the accept/refuse radios and picks the first of two fixed titles for the file
     * list. Mode "3" hides the upload section and shows the reason box, and mode "2" pre-checks
     * accept.
     */
    private void initStatusViews(ActivityInitiateOperationDetailApplyBinding binding) {
        binding.rgStatus.setVisibility("1".equals(applyType) ? View.GONE : View.VISIBLE);
        binding.tvFileTitle.setText("1".equals(applyType) ? "入库资料" : "审批文件");
        binding.llUploadFile.setVisibility("3".equals(applyType) ? View.GONE : View.VISIBLE);
        binding.llRefuseReason.setVisibility("3".equals(applyType) ? View.VISIBLE : View.GONE);
        binding.rbAccept.setChecked("2".equals(applyType));
        binding.rbRefuse.setChecked("3".equals(applyType));
        binding.etRefuseReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps refuseReason in step with every edit and refreshes the counter.
                if (!TextUtils.isEmpty(s.toString())) {
                    refuseReason = s.toString();
                } else {

                    refuseReason = "";
                }
                updateRefuseCounter(binding);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The listener is attached after the setChecked calls above, so pre-checking from the mode
        // does not trigger onStatusChanged.
        binding.rgStatus.setOnCheckedChangeListener((group, checkedId) -> onStatusChanged(binding, group, checkedId));
    }

    /**
     * Each map key becomes a listed name and its value the download path.
     */
    private void fillDownloadList(Map describeSrc) {
        List<FriendFileUploadData> fileData = new ArrayList<>();
        // JSONObject wraps the map so each value can be read back with getString, which returns
        // non-string values as text.
        JSONObject jsonObject = new JSONObject(describeSrc);
        Iterator<String> iterator = jsonObject.keys();//得到所有的key
        while (iterator.hasNext()) {
            String name = String.valueOf(iterator.next());
            String path = null;
            try {
                // A value that cannot be read leaves the path null, but the entry is still listed.
                path = jsonObject.getString(name);//得到指定key的value
            } catch (JSONException e) {
                e.printStackTrace();
            }
            fileData.add(new FriendFileUploadData(name, path));
        }
        downloadAdapter.setItems(fileData);
    }

    /**
     * Builds the two-entry popup. The first string resource leads to the phone picker through
     * ActionActivity, and the second opens UploadNearFileActivity.
     */
    private void initPopWindow() {
        List<String> selectList = new ArrayList<>();
        selectList.add(getResources().getString(R.string.select_from_phone));
        selectList.add(getResources().getString(R.string.select_from_file_action));
        uploadOptionPopup = new InvitationSelectPopup(InitiateApplyOperationDetailActivity.this, selectList);
        uploadOptionPopup.setOnInvitationSelectListener(this::onPopItemSelected);
    }

    private void initDownloadList(ActivityInitiateOperationDetailApplyBinding binding) {
        downloadAdapter = new DownFileFriendItemAdapter(InitiateApplyOperationDetailActivity.this);
        downloadAdapter.setLayoutResId(R.layout.item_all_file_friend);
        downloadAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<FriendFileUploadData>() {
            @Override
            public void onItemClick(FriendFileUploadData model) {
                onFriendDown(model.getPath(), model.getName(), InitiateApplyOperationDetailActivity.this);
            }

            @Override
            public void onItemSelected(FriendFileUploadData model, boolean isSelected) {

            }
        });
        LinearLayoutManager downFileManager = new LinearLayoutManager(this);
        binding.rvDownloadFile.setLayoutManager(downFileManager);
        binding.rvDownloadFile.setAdapter(downloadAdapter);
    }

    /**
     * Builds the uploader against the upload base URL plus a fixed path, then asks the server for
     * a file token. The token is set only when that request succeeds, and the hash and completion
     * requests read it from the uploader. A PrefsStore over a private preferences file is attached
     * after the request is sent. Any exception, such as a malformed URL, is only logged.
     */
    private void initUploader() {
        SharedPreferences prefs = null;
        try {
            prefs = getSharedPreferences("tus", MODE_PRIVATE);
            uploader = new BigFileUploader();
            uploader.setServerUrl(new URL(ServerAddress.getJavaUploadBaseUrl() + "group1/big/upload/"));
            FileTokenRequest fileTokenRequest = new FileTokenRequest(InitiateApplyOperationDetailActivity.this);
            fileTokenRequest.setListener(new BaseHttpRequest.IRequestListener<FileTokenData>() {
                @Override
                public void onSuccess(FileTokenData data) {
                    uploader.setToken(data.getToken());
                }

                @Override
                public void onFailed(String message, int code) {
                    ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, message);
                }
            });
            fileTokenRequest.request();
            uploader.setPrefsStore(new PrefsStore(prefs));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The dialog, uploader and popup are created first, because the row listener below shows the
     * popup and leads to uploads that use them.
     */
    private void initFileList(ActivityInitiateOperationDetailApplyBinding binding) {
        initProgressDialog();
        initUploader();
        initPopWindow();

        fileAdapter = new AllFileFriendOperationItemAdapter((InitiateApplyOperationDetailActivity.this));
        fileAdapter.setLayoutResId(R.layout.item_all_file_friend_operation);
        LinearLayoutManager fileManager = new LinearLayoutManager(this);
        binding.rvUploadFile.setLayoutManager(fileManager);
        binding.rvUploadFile.setAdapter(fileAdapter);
        fileAdapter.setOnAllFileFriendItemAdapterListener(new AllFileFriendOperationItemAdapter.FileItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembering the row here is what sends the coming picker result to this group.
                selectedIndex = position;
                uploadOptionPopup.showAt(view);
            }

            @Override
            public void onFileRemoveClick(int position, FriendFileUploadData data) {
                // The guard drops clicks on a position that is no longer in fileGroups;
                // remove(Object) removes the entry equal to data.
                if (fileGroups.size() <= position) {
                    return;
                }
                fileGroups.get(position).getFriendFileUploadData().remove(data);
                fileAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * selectedGroupIds is created before any callback or fillGroups can use it. All adapters exist
     * before onCreate calls loadInvitationDetail, whose response fills them.
     */
    private void initViews(ActivityInitiateOperationDetailApplyBinding binding) {
        binding.ivBack.setOnClickListener(v -> closeActivity(v));
        selectedGroupIds = new ArrayList<>();
        initDownloadList(binding);
        initStatusViews(binding);
        initGroupCheckList(binding);//场地
        initFileList(binding);
        registerFilePicker();
        binding.btnSubmit.setOnClickListener(v -> onSubmitClicked(v));
    }

    /**
     * Opens the same settings page, reached from the in-app file list option when all-files access
     * is missing.
     */
    private void openAllFilesAccessSettingsFromApply(DialogInterface dialogInterface, int id) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Bridge from ActionActivity's handler to handleActivityResult.
     */
    private void onActionResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles UploadNearFileActivity's result, where only result code 1024 carries a file, read
     * from the "allData" extra. The file must exist on disk. It is turned into a Uri and uploaded
     * unless the current group already has an entry with the same real name.
     */
    private void onFilePicked(ActivityResult result) {
        if (result.getResultCode() == 1024) {
            NearFileBean nearFile = (NearFileBean) result.getData().getSerializableExtra("allData");
            File file = new File(nearFile.getFileName());
            if (!file.exists()) {
                ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "选取上传文件失败");
                return;
            }
            // FileUtils turns the local file into the Uri that UriFileSource opens if the chunked
            // path is taken.
            Uri uri = FileUtils.getUriForFile(InitiateApplyOperationDetailActivity.this, file);
            if (fileGroups.size() <= selectedIndex) {
                return;
            }
            if (fileGroups.get(selectedIndex).getFriendFileUploadData().size() != 0) {
                boolean existFile = false;
                for (FriendFileUploadData data : fileGroups.get(selectedIndex).getFriendFileUploadData()) {
                    if (nearFile.getFileRealName().equals(data.getName())) {
                        existFile = true;
                        break;
                    }
                }
                if (!existFile) {
                    uploadSelectedFile(nearFile, uri);
                } else {
                    ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "上传列表中已包含该文件");
                }

            } else {
                uploadSelectedFile(nearFile, uri);
            }
        }
    }

    /**
     * Switching the radio changes applyType, and with it the visible section and the branch
     * onSubmitClicked takes.
     */
    private void onStatusChanged(ActivityInitiateOperationDetailApplyBinding binding, RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_accept) {
            binding.llUploadFile.setVisibility(View.VISIBLE);
            binding.llRefuseReason.setVisibility(View.GONE);
            applyType = "2";
        } else if (checkedId == R.id.rb_refuse) {
            applyType = "3";
            binding.llUploadFile.setVisibility(View.GONE);
            binding.llRefuseReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Without storage permission, both options show the same explanation dialog, whose buttons
     * differ only in the pendingAction they set. With permission, the phone option checks the
     * eight-file limit before the storage check. The file-list option opens
     * UploadNearFileActivity, going through the settings dialog on API 30 and later when all-files
     * access is missing.
     */
    private void onPopItemSelected(String selectItem) {
        if (getResources().getString(R.string.select_from_phone).equals(selectItem)) {
            if (!ActivityUtils.hasStoragePermission(InitiateApplyOperationDetailActivity.this)) {
                final Dialog dialog = new Dialog(InitiateApplyOperationDetailActivity.this, R.style.dialogstyle);
                View view = View.inflate(InitiateApplyOperationDetailActivity.this, R.layout.dialog_one_column, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_one_column_content);
                Button btnCancel = (Button) view.findViewById(R.id.btn_dialog_one_column_cancel);
                Button btnConfirm = (Button) view.findViewById(R.id.btn_dialog_one_column_confirm);
                btnCancel.setOnClickListener(v -> onStoragePermissionDeniedPrimary(dialog, v));
                btnConfirm.setOnClickListener(v -> onStoragePermissionAcceptPrimary(dialog, v));
                dialog.setCanceledOnTouchOutside(true);
                tvContent.setText("选取文件,需要用到您的读写权限,请允许权限后选取文件");
                dialog.setContentView(view);
                dialog.show();
            } else {
                // The choice is dropped when the tapped row is no longer in fileGroups.
                if (fileGroups.size() <= selectedIndex) {
                    return;
                }
                // Limit of eight files per group, checked on the phone path only. A group that
                // already holds 8 shows a toast instead of opening the picker.
                if (fileGroups.get(selectedIndex).getFriendFileUploadData().size() >= 8) {
                    ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "已选择8个文件");
                } else {
                    checkStoragePermissionAndPick();
                }
            }
        } else {
            if (!ActivityUtils.hasStoragePermission(InitiateApplyOperationDetailActivity.this)) {
                final Dialog dialog = new Dialog(InitiateApplyOperationDetailActivity.this, R.style.dialogstyle);
                View view = View.inflate(InitiateApplyOperationDetailActivity.this, R.layout.dialog_one_column, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_dialog_one_column_content);
                Button btnCancel = (Button) view.findViewById(R.id.btn_dialog_one_column_cancel);
                Button btnConfirm = (Button) view.findViewById(R.id.btn_dialog_one_column_confirm);
                btnCancel.setOnClickListener(v -> onStoragePermissionDeniedSecondary(dialog, v));
                btnConfirm.setOnClickListener(v -> onStoragePermissionAcceptSecondary(dialog, v));
                dialog.setCanceledOnTouchOutside(true);
                tvContent.setText("选取文件,需要用到您的读写权限,请允许权限后选取文件");
                dialog.setContentView(view);
                dialog.show();
            } else {
                // On API 30 and later, all-files access is checked in addition to the storage
                // permission before the list opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        Intent intent = new Intent(InitiateApplyOperationDetailActivity.this, UploadNearFileActivity.class);
                        intent.putExtra("keyId", "InitiateApplyOperationDetailActivity");
                        filePickerLauncher.launch(intent);
                    } else {
                        new AlertDialog.Builder(this)
                                .setTitle("温馨提示:")
                                .setMessage("本程序需要您同意允许访问所有文件权限")
                                .setCancelable(false)
                                .setPositiveButton("确定", (dialogInterface, id) -> openAllFilesAccessSettingsFromApply(dialogInterface, id))
                                .create().show();
                    }
                } else {
                    Intent intent = new Intent(InitiateApplyOperationDetailActivity.this, UploadNearFileActivity.class);
                    intent.putExtra("keyId", "InitiateApplyOperationDetailActivity");
                    filePickerLauncher.launch(intent);
                }
            }
        }
    }

    /**
     * Closes the explanation dialog with a toast, and nothing is requested.
     */
    private void onStoragePermissionDeniedPrimary(Dialog dialog, View v) {
        ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "您已拒绝授予读写权限,将无法正常的选取文件");
        dialog.dismiss();
    }

    private void openAllFilesAccessSettingsFromPermission(DialogInterface dialogInterface, int id) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Marks the phone path as pending (2), then asks for access: the settings dialog on API 30 and
     * later, or a runtime request with code 1 below that, answered in onRequestPermissionsResult.
     */
    private void onStoragePermissionAcceptPrimary(Dialog dialog, View v) {
        pendingAction = 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示:")
                    .setMessage("本程序需要您同意允许访问所有文件权限")
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialogInterface, id) -> openAllFilesAccessSettingsFromPermission(dialogInterface, id))
                    .create().show();
        } else {
            // Request code 1 sends the answer to onRequestPermissionsResult.
            ActivityCompat.requestPermissions(InitiateApplyOperationDetailActivity.this, PermissionConstants.STORAGE_PERMISSIONS, 1);
        }
        dialog.dismiss();
    }

    private void onStoragePermissionDeniedSecondary(Dialog dialog, View v) {
        ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "您已拒绝授予读写权限,将无法正常的选取文件");
        dialog.dismiss();
    }

    private void openAllFilesAccessSettingsFromRequest(DialogInterface dialogInterface, int id) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Same as onStoragePermissionAcceptPrimary, but marks the in-app file list as pending (1).
     */
    private void onStoragePermissionAcceptSecondary(Dialog dialog, View v) {
        pendingAction = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new AlertDialog.Builder(this)
                    .setTitle("温馨提示:")
                    .setMessage("本程序需要您同意允许访问所有文件权限")
                    .setCancelable(false)
                    .setPositiveButton("确定", (dialogInterface, id) -> openAllFilesAccessSettingsFromRequest(dialogInterface, id))
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(InitiateApplyOperationDetailActivity.this, PermissionConstants.STORAGE_PERMISSIONS, 1);
        }
        dialog.dismiss();
    }

    /**
     * Accepts only ActionActivity's request code with RESULT_OK. The first picked path must be
     * non-empty, the file non-empty and no larger than 20 MiB, and its name not already in the
     * selected group. A bean with that path and name is then uploaded together with the intent's
     * Uri.
     */
    public void handleActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with other request codes, and cancellations, are ignored without a message.
        if (requestCode != ActionActivity.REQUEST_CODE) {
            return;
        }
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (resultCode == RESULT_OK) {
            String pathTo = null;
            try {
                // An IllegalArgumentException while resolving paths is logged and leaves pathTo
                // null, which the next check reports.
                String[] allPath = FilePickerUtils.getPathsFromUris(InitiateApplyOperationDetailActivity.this, getPickedUris(data));
                // getPickedUris yields at most one Uri, so only the first path matters.
                if (allPath.length == 0) {
                    ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "选择文件出错");
                    return;
                }
                pathTo = allPath[0];
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (pathTo == null || TextUtils.isEmpty(pathTo)) {
                ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "选择文件出错");
                return;
            }
            File file = new File(pathTo);
            // A zero length also covers a path that does not exist, because File.length returns 0
            // then.
            if (file.length() == 0) {
                ToastUtils.showCustomToast(InitiateApplyOperationDetailActivity.this, "该文件为空");
                return;
            }
            // The cast keeps the product in long: 20 * 1024 * 1024 = 20,971,520 bytes. A file of
            // exactly that size passes; one byte more is rejected.
            if (file.length() > (long) 20 * 1024 * 1024) {
                ToastUtils.showCustomToast(InitiateApplyOperationDetailActivity.this, "该文件大于20M");
            } else {
                if (fileGroups.size() <= selectedIndex) {
                    return;
                }
                boolean existFile = false;
                if (fileGroups.get(selectedIndex).getFriendFileUploadData().size() > 0) {
                    for (FriendFileUploadData item : fileGroups.get(selectedIndex).getFriendFileUploadData()) {
                        // Duplicates are judged by base name alone, so two different files with
                        // the same name cannot be added to one group.
                        if (item.getName().equals(FileUtils.getNameFromPath(pathTo))) {
                            existFile = true;
                            break;
                        }
                    }
                }
                if (!existFile) {
                    // The bean's name is the full path and its real name the base name, which is
                    // what the duplicate check compared.
                    NearFileBean nearFile = new NearFileBean();
                    nearFile.setFileName(pathTo);
                    nearFile.setFileRealName(FileUtils.getNameFromPath(pathTo));
                    // data.getData() is the picked Uri that the chunked upload reads from.
                    uploadSelectedFile(nearFile, data.getData());
                } else {
                    ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "上传列表中已包含该文件");
                }
            }
        }
    }

    /**
     * Binds the layout and reads the record id and mode from the "Initiate_id" and "Initiate_type"
     * extras. It wires all views and only then requests the detail, whose callback writes into the
     * adapters created by initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyLightStatusBar(this,getWindow());
        StatusBarUtils.applyStatusBarDarkMode(this);
        ActivityInitiateOperationDetailApplyBinding binding = ActivityInitiateOperationDetailApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyId = getIntent().getStringExtra("Initiate_id");
        applyType = getIntent().getStringExtra("Initiate_type");
        initViews(binding);
        loadInvitationDetail(binding);
    }

    /**
     * Answers requests with code 1 from the two permission dialogs, reading only the first result.
     * A grant with pendingAction 1 opens the in-app file list. Any other pending value re-checks
     * the eight-file limit and goes on to checkStoragePermissionAndPick. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingAction == 1) {
                    Intent intent = new Intent(InitiateApplyOperationDetailActivity.this, UploadNearFileActivity.class);
                    intent.putExtra("keyId", "InitiateApplyOperationDetailActivity");
                    filePickerLauncher.launch(intent);
                } else {
                    if (fileGroups.size() <= selectedIndex) {
                        return;
                    }
                    if (fileGroups.get(selectedIndex).getFriendFileUploadData().size() >= 8) {
                        ToastUtils.showToast(InitiateApplyOperationDetailActivity.this, "已选择8个文件");
                    } else {
                        checkStoragePermissionAndPick();
                    }
                }
            }
        }
    }

}
