/*
 * Lets a user apply to a demand: it loads the buyer details, reference files and required file
 * groups from the server, lets the user attach files to each group, then submits the application.
 * onCreate reads the demand and company ids from the intent, initViews builds the lists, dialog,
 * popup and uploader, and loadApplyDemandInfo fills fileGroups, which the upload and submit steps
 * read and change. A picked file passes storage permission checks and one of two pickers, then
 * goes to uploadFile. That request is keyed by the file hash; it either records a returned path at
 * once or runs a chunked upload in CopyUriTask.
 */
package com.belsabex.android.friend.apply;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.popup.InvitationSelectPopup;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.friend.ApplyDemandInfoForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.AllFriendFileUploadData;
import com.belsabex.android.data.BirFileUploadData;
import com.belsabex.android.data.FriendFileUploadData;
import com.belsabex.android.data.user.FileTokenData;
import com.belsabex.android.databinding.ActivityInitiateApplyBinding;
import com.belsabex.android.friend.DownFileFriendItemAdapter;
import com.belsabex.android.friend.adapter.ApplyCheckItemAdapter;
import com.belsabex.android.friend.business_friends.AllFileFriendItemAdapter;
import com.belsabex.android.main.upload_demo.ActionActivity;
import com.belsabex.android.main.upload_demo.NearFileBean;
import com.belsabex.android.main.upload_demo.UploadNearFileActivity;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import filepicker.FilePickerUtils;
import filepicker.StoragePermissions;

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

import app.request2.BigFileUploadRequest;
import app.request2.FileTokenRequest;

import upload.BigFileUploader;
import upload.PrefsStore;
import upload.UploadSession;
import upload.UploadSource;
import upload.UriFileSource;

import app.util2.CheckableItem;
import app.util2.PermissionConstants;

import app.network.ApiClient;
import app.network.RxSchedulers;

import app.net.RequestSigner;

import app.rx.ResultObserver;

public class InitiateApplyActivity extends BaseActivity {


    /**
     * Launcher for UploadNearFileActivity. registerForActivityResult must run before the activity
     * is started, so it is registered from onCreate through initViews.
     */
    private ActivityResultLauncher<Intent> pickFileLauncher;
    /**
     * Records which permission dialog started a runtime request: 1 for the nearby-file option, 2
     * for the upload option. onRequestPermissionsResult reads it to choose the follow-up step.
     */
    private int pendingAction;
    /**
     * Chunked uploader shared by uploadFile and CopyUriTask. setupUploader gives it a server URL
     * and a preferences store, and its token is set only when the token request succeeds.
     */
    private BigFileUploader tusUploader;
    /**
     * 当前选中的组,用来处理不同组上传逻辑
     */
    private int selectedGroupIndex;
    /**
     * 要上传的文件夹
     */
    private List<AllFriendFileUploadData> fileGroups;
    /**
     * Adapter for the demand's reference files, which can be downloaded but not changed here.
     */
    private DownFileFriendItemAdapter downFileAdapter;
    /**
     * 申购服务组adapter
     */
    private ApplyCheckItemAdapter applyCheckAdapter;
    /**
     * 已选择服务组的id集合
     */
    private List<String> selectedGroupIds;
    /**
     * 进度弹框
     */
    private LoadingDialog loadingDialog;
    private final int requestCode = 21;
    /**
     * 上传方式选择弹框
     */
    private InvitationSelectPopup uploadOptionPopup;
    /**
     * Adapter showing fileGroups. After a group's file list changes, notifyItemChanged with that
     * group's index redraws it.
     */
    private AllFileFriendItemAdapter allFileAdapter;

    /**
     * 已选择的服务组id，用全角逗号隔开
     */
    private String groupIdsText;
    /**
     * 业务id
     */
    private String initiateId;
    /**
     * 合作企业id
     */
    private String companyId;

    /**
     * Sends the file hash and the uploader token to the server. An empty URL in the reply starts
     * the chunked upload through prepareUpload. A non-empty URL means the file's real name and the
     * returned path are added to the selected group with no transfer. The dialog is dismissed on
     * failure and on the direct branch, while in the chunked branch CopyUriTask dismisses it.
     */
    private void uploadFile(final NearFileBean fileBean, final Uri fileUri) {
        loadingDialog.show();
        BigFileUploadRequest uploadRequest = new BigFileUploadRequest(this);
        uploadRequest.setListener(new BaseHttpRequest.IRequestListener<BirFileUploadData>() {
            @Override
            public void onSuccess(BirFileUploadData data) {
                if (TextUtils.isEmpty(data.getUrl())) {
                    prepareUpload(fileUri, fileBean);
                } else {
                    loadingDialog.dismiss();
                    //将该文件添加到指定组的集合中
                    if (fileGroups.size() <= selectedGroupIndex) {
                        return;
                    }
                    fileGroups.get(selectedGroupIndex).getFriendFileUploadData().add(new FriendFileUploadData(fileBean.getFileRealName(), data.getPath()));
                    allFileAdapter.notifyItemChanged(selectedGroupIndex);
                }
            }

            @Override
            public void onFailed(String errorMessage, int code) {
                loadingDialog.dismiss();
                ToastUtils.showToast(InitiateApplyActivity.this, errorMessage);
            }
        });
        // On Android 10 (API 29) only, the picked file is first copied into the app's external
        // "upload" folder. The copy's absolute path then replaces fileName, so the hash below is
        // computed from the copy.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            File uploadFolder = getExternalFilesDir("upload");
            //如果不能读取这个文件,则建议用户重试
            if (!TextUtils.isEmpty(fileBean.getFileName())) {
                File targetFile = new File(uploadFolder + File.separator + FileUtils.getFileNameFromPath(fileBean.getFileName()));
                // An existing copy with the same file name is replaced by a fresh copy.
                if (targetFile.exists()) {
                    targetFile.delete();
                }
                FileUtils.copyUriToFile(InitiateApplyActivity.this, fileUri, targetFile);
                // If the copy produced no file, the upload stops with a toast and no request is
                // sent.
                if (!targetFile.exists()) {
                    loadingDialog.dismiss();
                    ToastUtils.showToast(InitiateApplyActivity.this, "获取文件失败");
                    return;
                }
                //改用复制到upload目录后的文件路径
                fileBean.setFileName(targetFile.getAbsolutePath());
            }
        }
        // The name and hash set below are kept on the shared uploader for a chunked session that
        // prepareUpload may start.
        uploadRequest.send(FileUtils.getFileHashByPath(fileBean.getFileName()), tusUploader.getToken());
        //设置文件真实名称
        tusUploader.setFileName(fileBean.getFileRealName());
        //设置文件hash
        File file = new File(fileBean.getFileName());
        tusUploader.setFileHash(FileUtils.getFileHash(file));
    }


    /**
     * Wraps the content URI as an upload source and starts CopyUriTask, which captures the current
     * selectedGroupIndex. Any exception while building the source or starting the task is shown as
     * a toast.
     */
    private void prepareUpload(Uri fileUri, NearFileBean fileBean) {
        try {
            UploadSource source = new UriFileSource(fileUri, this);
            new CopyUriTask(tusUploader, source, fileBean, this).execute();
        } catch (Exception e) {
            ToastUtils.showToast(InitiateApplyActivity.this, e.getMessage());
        }
    }

    /**
     * 选择附件文件
     */
    private void requestPickFile() {
        //android 11的特殊权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On Android 11 and later, all-files access is required. Without it, a dialog sends
            // the user to the system settings page for this app.
            if (Environment.isExternalStorageManager()) {
                //跳转Action选择文件
                launchFilePicker();
            } else {
                new android.app.AlertDialog.Builder(InitiateApplyActivity.this)
                        .setTitle("温馨提示:")
                        .setMessage("本程序需要您同意允许访问所有文件权限")
                        .setCancelable(false)
                        .setPositiveButton("确定", this::openAllFilesSettingsFromUpload)
                        .create().show();
            }
        } else {
            // Below Android 11 the runtime storage permissions are checked, and any denied ones
            // are requested through ActionActivity.
            String[] requiredPermissions = StoragePermissions.STORAGE;
            if (FilePickerUtils.getDeniedPermissions(InitiateApplyActivity.this, requiredPermissions).isEmpty()) {
                //有读写存储权限
                launchFilePicker();
            } else {
                //没有,需要通过弹框方式获取
                ActionActivity.Action action = ActionActivity.Action.forPermissions(requiredPermissions);
                // Intention 5 comes back in the result bundle, and handlePermissionOutcome opens
                // the picker only for that value.
                action.setFromIntention(5);
                // The listener is set statically on ActionActivity before it starts, so the grant
                // result reaches onPermissionResult of this instance.
                ActionActivity.setPermissionListener(actionCallback);
                ActionActivity.start(InitiateApplyActivity.this, action);
            }
        }
    }

    /**
     * Forwards the permission arrays and result bundle from ActionActivity to onPermissionResult.
     */
    private final ActionActivity.ActionCallback actionCallback = this::onPermissionResult;


    /**
     * Handler that launchFilePicker installs on ActionActivity. It forwards the picker result to
     * onActionResult.
     */
    private ActionActivity.ActionHandler createActionResultCallback() {
        return this::onActionResult;
    }


    /**
     * Every result from UploadNearFileActivity goes to onPickFileResult, which acts only on result
     * code 1024.
     */
    private void registerPickFileLauncher() {
        pickFileLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onPickFileResult);
    }



    /**
     * Posts the application. The signature is built from fixed service, method, version and key
     * values plus the current Unix time in seconds, and the same time string is sent with it.
     * Fields are added only when present: the demand id, the company as buyer_id, all groups with
     * their files as JSON, and the checked group ids as JSON.
     */
    private void submitApply() {
        String time = String.valueOf(new Date().getTime() / 1000);
        String sn = RequestSigner
                .sign("youshang", "applyPostForApp", "V1",
                        "YOUR_APP_KEY", "YOUR_APP_SECRET", time);
        RequestParams requestParams = new RequestParams();
        if (!TextUtils.isEmpty(initiateId)) {
            requestParams.add("id", initiateId);
        }
        if (!TextUtils.isEmpty(companyId)) {
            requestParams.add("buyer_id", companyId);
        }
        if (fileGroups.size() > 0) {
            requestParams.add("apply_ext_data", new Gson().toJson(fileGroups));
        }
        if (selectedGroupIds.size() > 0) {
            requestParams.add("group", new Gson().toJson(selectedGroupIds));
        }
        ApiClient.getInstance().createApi(InitiateApplyActivity.this).postApply(requestParams.getParentParams(), sn, time)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BaseHttpResult>() {
                    @Override
                    public void onNext(@NonNull BaseHttpResult baseHttpResult) {
                        // Only code 2000 counts as success, which closes the screen. Any other
                        // code shows the server's message.
                        if (2000 == baseHttpResult.getCode()) {
                            ToastUtils.showToast(InitiateApplyActivity.this, "申请成功");
                            finish();
                        } else {
                            ToastUtils.showToast(InitiateApplyActivity.this, baseHttpResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(InitiateApplyActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Fetches the demand details with the same signing scheme as submitApply and passes the data
     * to bindDemandInfoToViews. Until that succeeds fileGroups stays null, and onSubmitClicked
     * reports that as an error.
     */
    private void loadApplyDemandInfo(ActivityInitiateApplyBinding binding) {
        String time = String.valueOf(new Date().getTime() / 1000);
        String sn = RequestSigner
                .sign("youshang", "applyDemandInfoForApp", "V1",
                        "YOUR_APP_KEY", "YOUR_APP_SECRET", time);
        RequestParams requestParams = new RequestParams();
        if (!TextUtils.isEmpty(initiateId)) {
            requestParams.add("id", initiateId);
        }
        if (!TextUtils.isEmpty(companyId)) {
            requestParams.add("buyer_id", companyId);
        }
        ApiClient.getInstance().createApi(InitiateApplyActivity.this).getApplyDemandInfo(requestParams.getParentParams(), sn, time)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<ApplyDemandInfoForAppResult>() {
                    @Override
                    public void onNext(@NonNull ApplyDemandInfoForAppResult applyDemandInfoForAppResult) {
                        // A success code with null data leaves the views unfilled and shows no
                        // message.
                        if (2000 == applyDemandInfoForAppResult.getCode()) {
                            if (null != applyDemandInfoForAppResult.getData()) {
                                bindDemandInfoToViews(applyDemandInfoForAppResult.getData(), binding);
                            }
                        } else {
                            ToastUtils.showToast(InitiateApplyActivity.this, applyDemandInfoForAppResult.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(InitiateApplyActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Created once from setupAllFileList. It is cancelable, so the user can close it with back
     * while a request is still running.
     */
    private void createLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("上传中...");
        loadingDialog.setCancelable(true);
    }

    /**
     * Checking or unchecking a group adds or removes its id in selectedGroupIds, which submitApply
     * sends as the group field.
     */
    private void setupApplyCheckList(ActivityInitiateApplyBinding binding) {
        applyCheckAdapter = new ApplyCheckItemAdapter(this);
        applyCheckAdapter.setLayoutResId(R.layout.item_apply_check);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InitiateApplyActivity.this);
        binding.rvApplyCheck.setLayoutManager(linearLayoutManager);
        binding.rvApplyCheck.setAdapter(applyCheckAdapter);
        applyCheckAdapter.setOnApplyCheckItemAdapterListener(new ApplyCheckItemAdapter.ApplyCheckListener() {
            @Override
            public void onUnchecked(CheckableItem item) {
                // remove(Object) drops the first equal id, and an id not in the list leaves it
                // unchanged.
                selectedGroupIds.remove(item.getId());
            }

            @Override
            public void onChecked(CheckableItem item) {
                selectedGroupIds.add(item.getId());
            }
        });
    }

    /**
     * Builds the checkable group list from all_group and pre-checks the ids listed in group. If
     * all_group is null or empty, nothing is shown.
     */
    private void bindPurchaserGroups(ApplyDemandInfoForAppResult.DataBean.PurchaserInfoBean purchaserInfoBean) {
        if (purchaserInfoBean.getAll_group() == null || purchaserInfoBean.getAll_group().size() == 0) {
            return;
        }
        if (purchaserInfoBean.getGroup() != null && purchaserInfoBean.getGroup().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (ApplyDemandInfoForAppResult.DataBean.PurchaserInfoBean.GroupBean groupBean : purchaserInfoBean.getGroup()) {
                // Each id is followed by a full-width comma, so ids 3 and 12 give "3，12，".
                builder.append(groupBean.getId() + "，");
            }
            groupIdsText = builder.toString();
        }
        // An item starts checked when its id is one of the entries of groupIdsText.
        List<CheckableItem> checkableItems = new ArrayList<>();
        for (ApplyDemandInfoForAppResult.DataBean.PurchaserInfoBean.AllGroupBean allGroupBean : purchaserInfoBean.getAll_group()) {
            // Prefixing a comma gives "，3，12，", so an id matches only as a whole entry. "，12，" is
            // found there, while "，2，" is not.
            checkableItems.add(new CheckableItem(allGroupBean.getName(), TextUtils.isEmpty(groupIdsText) ? false : ("，" + groupIdsText).contains("，" + allGroupBean.getId() + "，"), allGroupBean.getId()));
        }
        applyCheckAdapter.setItems(checkableItems);
    }

    /**
     * Turns the describe_src map into download items, using each key as the file name and its
     * value as the path. The order is that of the JSONObject key iterator.
     */
    private void bindDescribeSource(Map describeSrc) {
        List<FriendFileUploadData> list = new ArrayList<>();
        JSONObject object = new JSONObject(describeSrc);
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = String.valueOf(iterator.next());
            String path = null;
            // If getString throws, the item is still added, with a null path.
            try {
                path = object.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.add(new FriendFileUploadData(key, path));
        }
        downFileAdapter.setItems(list);
    }

    /**
     * onSelectPopupItem matches the two entries by their display text. upload_text leads to the
     * system picker path, and any other text leads to UploadNearFileActivity.
     */
    private void setupSelectPopup() {
        List<String> listSelectPop = new ArrayList<>();
        listSelectPop.add(getResources().getString(R.string.upload_text));
        listSelectPop.add(getResources().getString(R.string.choose_files_title));
        uploadOptionPopup =
                new InvitationSelectPopup(InitiateApplyActivity.this, listSelectPop);
        uploadOptionPopup.setOnInvitationSelectListener(this::onSelectPopupItem);
    }

    /**
     * A tap passes the item's path and name to onFriendDown with this activity as context.
     * Selection events are ignored.
     */
    private void setupDownFileList(ActivityInitiateApplyBinding binding) {
        downFileAdapter = new DownFileFriendItemAdapter(this);
        downFileAdapter.setLayoutResId(R.layout.item_down_file_friend);
        downFileAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<FriendFileUploadData>() {
            @Override
            public void onItemClick(FriendFileUploadData item) {
                onFriendDown(item.getPath(), item.getName(), InitiateApplyActivity.this);
            }

            @Override
            public void onItemSelected(FriendFileUploadData item, boolean isSelected) {
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InitiateApplyActivity.this);
        binding.rvDownFile.setLayoutManager(linearLayoutManager);
        binding.rvDownFile.setAdapter(downFileAdapter);
    }

    /**
     * Configures the shared uploader with the big-file upload endpoint and a store backed by the
     * "tus" preferences, then requests a token. The uploader has no token until onSuccess runs,
     * and a failure only shows a toast.
     */
    private void setupUploader() {
        try {
            SharedPreferences preferences = getSharedPreferences("tus", Context.MODE_PRIVATE);
            tusUploader = new BigFileUploader();
            // If the URL cannot be built, the catch below leaves tusUploader with no server URL,
            // no token request and no preferences store.
            tusUploader.setServerUrl(new URL(ServerAddress.getJavaUploadBaseUrl() + "group1/big/upload/"));
            //请求上传BigFileUpload的token
            FileTokenRequest fileTokenRequest = new FileTokenRequest(InitiateApplyActivity.this);
            fileTokenRequest.setListener(new BaseHttpRequest.IRequestListener<FileTokenData>() {
                @Override
                public void onSuccess(FileTokenData tokenData) {
                    tusUploader.setToken(tokenData.getToken());
                }

                @Override
                public void onFailed(String errorMessage, int code) {
                    ToastUtils.showToast(InitiateApplyActivity.this, errorMessage);
                }
            });
            fileTokenRequest.request();
            tusUploader.setPrefsStore(new PrefsStore(preferences));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides the group list, this creates the dialog, uploader and popup that the upload flow
     * uses, so it must run before any group action can be tapped.
     */
    private void setupAllFileList(ActivityInitiateApplyBinding binding) {
        createLoadingDialog();
        setupUploader();
        setupSelectPopup();
        allFileAdapter = new AllFileFriendItemAdapter(this);
        allFileAdapter.setLayoutResId(R.layout.item_all_file_friend);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(InitiateApplyActivity.this);
        binding.rvAllFile.setLayoutManager(linearLayoutManager);
        binding.rvAllFile.setAdapter(allFileAdapter);
        allFileAdapter.setOnAllFileFriendItemAdapterListener(new AllFileFriendItemAdapter.ItemActionListener() {
            @Override
            public void onItemAction(View view, int groupIndex) {
                // The tapped group index is stored before the popup opens, and every later step of
                // this pick reads selectedGroupIndex.
                selectedGroupIndex = groupIndex;
                uploadOptionPopup.showAt(view);
            }

            @Override
            public void onSubItemClick(int groupPosition, FriendFileUploadData data) {
                // Bounds check on the group. The file is then removed with List.remove, which
                // compares with equals. This is a local change only, with no server request.
                if (fileGroups.size() <= groupPosition) {
                    return;
                }
                //移除item
                fileGroups.get(groupPosition).getFriendFileUploadData().remove(data);
                allFileAdapter.notifyItemChanged(groupPosition);
            }
        });
    }

    /**
     * Order matters here. selectedGroupIds must exist before the check list reports changes, and
     * setupAllFileList creates the dialog, uploader and popup used later. The launcher is
     * registered within onCreate.
     */
    private void initViews(ActivityInitiateApplyBinding binding) {
        binding.ivBack.setOnClickListener(this::onBackClicked);
        selectedGroupIds = new ArrayList<>();
        setupDownFileList(binding);
        setupApplyCheckList(binding);
        setupAllFileList(binding);
        registerPickFileLauncher();
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);
    }


    /**
     * Runs the chunked upload off the main thread, then confirms it with the server. It holds the
     * activity through a weak reference, so the task does not keep it reachable. It copies the
     * group index at creation, so a later tap on another group does not redirect this file.
     */
    private static class CopyUriTask extends AsyncTask<Void, Long, URL> {

        private final BigFileUploader uploader;
        private final UploadSource source;
        private final NearFileBean fileBean;
        private final WeakReference<InitiateApplyActivity> activityRef;
        /**
         * Set when the background upload throws, and onCancelled shows its message.
         */
        private Exception exception;
        private final int groupIndex;

        public CopyUriTask(BigFileUploader uploader, UploadSource source, NearFileBean fileBean, InitiateApplyActivity activity) {
            this.uploader = uploader;
            this.source = source;
            this.fileBean = fileBean;
            this.activityRef = new WeakReference<>(activity);
            this.groupIndex = activity.selectedGroupIndex;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected URL doInBackground(Void... nothing) {
            try {
                // Chunks are 1 MiB (1024 × 1024 = 1,048,576 bytes). The loop runs until
                // uploadChunk returns zero or less or the task is cancelled, and it publishes the
                // offset and total size on each pass.
                UploadSession session = uploader.createSession(source);
                final long totalBytes = source.getSize();
                session.setChunkSize(1024 * 1024);
                while (!isCancelled() && session.uploadChunk() > 0) {
                    publishProgress(session.getOffset(), totalBytes);
                }
                // finish is also reached when cancellation ends the loop early.
                session.finish();
                return session.getUploadUrl();
            } catch (Exception e) {
                exception = e;
                // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so the
                // error path sends no confirmation request.
                cancel(true);
            }
            return null;
        }

        /**
         * After the transfer, the same hash and upload key are sent again. On success, the file
         * joins the group that was selected when this task was created.
         */
        @Override
        protected void onPostExecute(URL uploadURL) {
            // If the activity has been collected, the confirmation is skipped and the file is not
            // added to any group.
            InitiateApplyActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            BigFileUploadRequest uploadRequest = new BigFileUploadRequest(activity);
            uploadRequest.setListener(new BaseHttpRequest.IRequestListener<BirFileUploadData>() {
                @Override
                public void onSuccess(BirFileUploadData data) {
                    activity.loadingDialog.dismiss();
                    //将该文件添加到指定组的集合中
                    if (activity.fileGroups.size() <= groupIndex) {
                        return;
                    }
                    activity.fileGroups.get(groupIndex).getFriendFileUploadData().add(new FriendFileUploadData(fileBean.getFileRealName(), data.getPath()));
                    activity.allFileAdapter.notifyItemChanged(groupIndex);
                }

                @Override
                public void onFailed(String errorMessage, int code) {
                    activity.loadingDialog.dismiss();
                    ToastUtils.showToast(activity, errorMessage);
                }
            });
            // The hash is read again from fileBean's path. On Android 10, uploadFile may have
            // replaced that path with the copied file's path.
            uploadRequest.send(FileUtils.getFileHashByPath(fileBean.getFileName()), uploader.getToken());
        }

        /**
         * Also runs on cancellation without an error. In that case only the dialog is dismissed.
         */
        @Override
        protected void onCancelled() {
            InitiateApplyActivity initiateApplyActivity = activityRef.get();
            if (initiateApplyActivity == null) {
                return;
            }
            initiateApplyActivity.loadingDialog.dismiss();
            if (exception != null) {
                ToastUtils.showToast(initiateApplyActivity, exception.getMessage());
            }
        }


        @Override
        protected void onProgressUpdate(Long... values) {
            //上传中,不做操作
        }
    }

    /**
     * Opens this app's all-files access page in system settings. The same page is opened from each
     * of the other three dialogs.
     */
    private void openAllFilesSettingsFromUpload(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Handles the UploadNearFileActivity result, and only result code 1024 is acted on. The chosen
     * file arrives as a NearFileBean under "allData". It must exist, is turned into a content URI,
     * and is uploaded unless the selected group already holds a file with the same real name.
     */
    private void onPickFileResult(ActivityResult result) {
        if (result.getResultCode() == 1024) {
            NearFileBean fileBean = (NearFileBean) result.getData().getSerializableExtra("allData");
            File selectFile = new File(fileBean.getFileName());
            //判断当前的文件是否存在
            if (!selectFile.exists()) {
                ToastUtils.showToast(InitiateApplyActivity.this, "选取上传文件失败");
                return;
            }
            Uri uri = FileUtils.getContentUri(InitiateApplyActivity.this, selectFile);
            //选择文件之后上传
            if (fileGroups.size() <= selectedGroupIndex) {
                return;
            }
            // An empty group skips the duplicate scan. Otherwise names are compared exactly, so
            // "a.pdf" and "A.pdf" count as different files.
            if (fileGroups.get(selectedGroupIndex).getFriendFileUploadData().size() == 0) {
                //第一次上传,直接上传文件
                uploadFile(fileBean, uri);
            } else {
                boolean isHasSame = false;
                for (FriendFileUploadData data : fileGroups.get(selectedGroupIndex).getFriendFileUploadData()) {
                    if (fileBean.getFileRealName().equals(data.getName())) {
                        isHasSame = true;
                        break;
                    }
                }
                if (isHasSame) {
                    ToastUtils.showToast(InitiateApplyActivity.this, "上传列表中已包含该文件");
                } else {
                    uploadFile(fileBean, uri);
                }
            }
        }
    }

    /**
     * Declining shows a toast and closes the dialog, and no permission is requested.
     */
    private void onUploadAccessRefused(Dialog dialog, View v) {
        ToastUtils.showToast(InitiateApplyActivity.this, "您已拒绝授予读写权限,将无法正常的选取文件");
        dialog.dismiss();
    }

    private void openAllFilesSettingsFromDenied(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Sets pendingAction to 2 so that a grant continues the upload option through requestPickFile.
     * On Android 11 and later, no runtime permission is requested, and the all-files settings
     * dialog is shown instead.
     */
    private void onFileAccessConfirmedForUpload(Dialog dialog, View v) {
        pendingAction = 2;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new android.app.AlertDialog.Builder(InitiateApplyActivity.this)
                    .setTitle("温馨提示:")
                    .setMessage("本程序需要您同意允许访问所有文件权限")
                    .setCancelable(false)
                    .setPositiveButton("确定", this::openAllFilesSettingsFromDenied)
                    .create().show();
        } else {
            // Request code 1 is the only one that onRequestPermissionsResult acts on.
            ActivityCompat.requestPermissions(InitiateApplyActivity.this, PermissionConstants.STORAGE, 1);
        }
        dialog.dismiss();
    }

    private void onPickAccessRefused(Dialog dialog, View v) {
        ToastUtils.showToast(InitiateApplyActivity.this, "您已拒绝授予读写权限,将无法正常的选取文件");
        dialog.dismiss();
    }

    private void openAllFilesSettingsFromPick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Sets pendingAction to 1 so that a grant opens UploadNearFileActivity directly.
     */
    private void onFileAccessConfirmedForPick(Dialog dialog, View v) {
        pendingAction = 1;
        // 先去请求权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new android.app.AlertDialog.Builder(InitiateApplyActivity.this)
                    .setTitle("温馨提示:")
                    .setMessage("本程序需要您同意允许访问所有文件权限")
                    .setCancelable(false)
                    .setPositiveButton("确定", this::openAllFilesSettingsFromPick)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(InitiateApplyActivity.this, PermissionConstants.STORAGE, 1);
        }
        dialog.dismiss();
    }

    private void openAllFilesSettingsFromRequest(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Routes the popup choice. Without storage permission, either branch shows a custom dialog
     * offering to request it. With permission, the upload option refuses a group that already
     * holds 8 files, then calls requestPickFile. The other option opens UploadNearFileActivity,
     * and on Android 11 and later only once all-files access is granted.
     */
    private void onSelectPopupItem(String item) {
        if (getResources().getString(R.string.upload_text).equals(item)) {
            if (!ActivityUtils.hasStoragePermission(InitiateApplyActivity.this)) {
                //没有权限
                final Dialog dialog = new Dialog(InitiateApplyActivity.this, R.style.dialog);
                View view = View.inflate(InitiateApplyActivity.this, R.layout.dialog_permission, null);
                TextView tvWarn = view.findViewById(R.id.tv_warn);
                Button cancelBtn = view.findViewById(R.id.cancel_btn);
                Button allowBtn = view.findViewById(R.id.allow_btn);
                cancelBtn.setOnClickListener(v -> onUploadAccessRefused(dialog, v));
                allowBtn.setOnClickListener(v -> onFileAccessConfirmedForUpload(dialog, v));
                dialog.setCanceledOnTouchOutside(true);
                tvWarn.setText("选取文件,需要用到您的读写权限,请允许权限后选取文件");
                dialog.setContentView(view);
                dialog.show();
            } else {
                //有文件读写权限，可以直接选文件
                if (fileGroups.size() <= selectedGroupIndex) {
                    return;
                }
                // A group with 8 files counts as full because the check is >= 8, so a ninth pick
                // is refused before any picker opens.
                if (fileGroups.get(selectedGroupIndex).getFriendFileUploadData().size() >= 8) {
                    ToastUtils.showToast(InitiateApplyActivity.this, "已选择8个文件");
                } else {
                    //请求选择文件
                    requestPickFile();
                }
            }
        } else {
            if (!ActivityUtils.hasStoragePermission(InitiateApplyActivity.this)) {
                //没有权限
                final Dialog dialog = new Dialog(InitiateApplyActivity.this, R.style.dialog);
                View view = View.inflate(InitiateApplyActivity.this, R.layout.dialog_permission, null);
                TextView tvWarn = view.findViewById(R.id.tv_warn);
                Button cancelBtn = view.findViewById(R.id.cancel_btn);
                Button allowBtn = view.findViewById(R.id.allow_btn);
                cancelBtn.setOnClickListener(v -> onPickAccessRefused(dialog, v));
                allowBtn.setOnClickListener(v -> onFileAccessConfirmedForPick(dialog, v));
                dialog.setCanceledOnTouchOutside(true);
                tvWarn.setText("选取文件,需要用到您的读写权限,请允许权限后选取文件");
                dialog.setContentView(view);
                dialog.show();
            } else {
                //有文件读写权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        Intent uploadNearFileIntent = new Intent(InitiateApplyActivity.this, UploadNearFileActivity.class);
                        // The launching screen's name is passed as the keyId extra.
                        uploadNearFileIntent.putExtra("keyId", "InitiateApplyActivity");
                        pickFileLauncher.launch(uploadNearFileIntent);
                    } else {
                        new android.app.AlertDialog.Builder(InitiateApplyActivity.this)
                                .setTitle("温馨提示:")
                                .setMessage("本程序需要您同意允许访问所有文件权限")
                                .setCancelable(false)
                                .setPositiveButton("确定", this::openAllFilesSettingsFromRequest)
                                .create().show();
                    }
                } else {
                    Intent uploadNearFileIntent = new Intent(InitiateApplyActivity.this, UploadNearFileActivity.class);
                    uploadNearFileIntent.putExtra("keyId", "InitiateApplyActivity");
                    pickFileLauncher.launch(uploadNearFileIntent);
                }
            }
        }
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * fileGroups is null until the demand info has loaded. Each group must hold at least one file,
     * and the first empty group is named in the toast and stops the submission. With no groups at
     * all, the submission goes ahead.
     */
    private void onSubmitClicked(View v) {
        if (fileGroups == null) {
            ToastUtils.showToast(InitiateApplyActivity.this, "信息错误");
            return;
        }
        if (fileGroups.size() > 0) {
            for (AllFriendFileUploadData data : fileGroups) {
                if (data.getFriendFileUploadData().size() == 0) {
                    ToastUtils.showToast(InitiateApplyActivity.this, "请先上传【" + data.getName() + "】文件");
                    return;
                }
            }
        }
        submitApply();
    }

    /**
     * Any denied entry makes the overall result false. The intention stored in the bundle tells
     * which request this result answers.
     */
    private void onPermissionResult(String[] permissions, int[] grantResults, Bundle data) {
        boolean allPermissionGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                allPermissionGranted = false;
                break;
            }
        }
        handlePermissionOutcome(allPermissionGranted, data.getInt(ActionActivity.KEY_FROM_INTENTION));
    }

    /**
     * Only intention 5, set by requestPickFile, is handled, and a denial does nothing further.
     */
    private void handlePermissionOutcome(boolean allGranted, int fromIntention) {
        if (fromIntention == 5) {
            if (allGranted) {
                launchFilePicker();
            }
        }
    }

    /**
     * Reads only the intent's data URI, so it returns at most one URI. A null intent or an empty
     * string gives null.
     */
    private Uri[] parseSelectedUris(Intent data) {
        if (data == null) return null;

        String uri = data.getDataString();
        return TextUtils.isEmpty(uri) ? null : new Uri[]{Uri.parse(uri)};
    }

    /**
     * Starts ActionActivity with action type 2 after setting its static handler, so the picked
     * file comes back to onActionResult.
     */
    private void launchFilePicker() {
        ActionActivity.Action action = new ActionActivity.Action();
        action.setType(2);
        ActionActivity.setActionHandler(createActionResultCallback());
        startActivity(new Intent(this, ActionActivity.class)
                .putExtra(ActionActivity.KEY_ACTION, action));
    }

    /**
     * Fills the buyer and requirement views, the reference files and the group checks. It then
     * rebuilds fileGroups from ext_data, where each entry becomes a group with its extension list,
     * its name, its remark (an empty string when blank) and any files already listed.
     */
    private void bindDemandInfoToViews(ApplyDemandInfoForAppResult.DataBean dataBean, ActivityInitiateApplyBinding binding) {
        binding.tvBuyerName.setText(dataBean.getPurchaser_Info().getBuyer_name());
        binding.tvLinkPhone.setText(dataBean.getPurchaser_Info().getLink_phone());
        binding.tvFullAddress.setText(dataBean.getPurchaser_Info().getFull_address());
        if (dataBean.getRequirement_info() != null) {
            binding.tvRequirement.setText(dataBean.getRequirement_info().getRequirement(), false, 5);
        }
        if (dataBean.getRequirement_info() != null && dataBean.getRequirement_info().getDescribe_src() != null) {
            bindDescribeSource(dataBean.getRequirement_info().getDescribe_src());
        }
        if (dataBean.getPurchaser_Info() != null) {
            bindPurchaserGroups(dataBean.getPurchaser_Info());
        }
        // The supply category comes from the launching intent, not from the server reply.
        binding.tvSupplyCategory.setText(this.getIntent().getStringExtra("supply_category"));
        // A new list replaces any earlier one, so files added before a reload are lost. When
        // ext_data is null, the list stays empty and the adapter is not given it.
        fileGroups = new ArrayList<>();
        if (dataBean.getRequirement_info() != null && dataBean.getRequirement_info().getExt_data() != null) {
            for (ApplyDemandInfoForAppResult.DataBean.RequirementInfoBean.ExtDataBean extDataBean : dataBean.getRequirement_info().getExt_data()) {
                if (extDataBean.getFiles() != null && extDataBean.getFiles().size() > 0) {
                    List<FriendFileUploadData> friendFileUploadDataList = new ArrayList<>();
                    for (ApplyDemandInfoForAppResult.DataBean.RequirementInfoBean.ExtDataBean.FilesBean filesBean : extDataBean.getFiles()) {
                        friendFileUploadDataList.add(new FriendFileUploadData(filesBean.getFileName(), filesBean.getFilePath()));
                    }
                    fileGroups.add(new AllFriendFileUploadData(extDataBean.getExtList(), extDataBean.getName(), !TextUtils.isEmpty(extDataBean.getRemark()) ? extDataBean.getRemark() : "", friendFileUploadDataList));
                } else {
                    fileGroups.add(new AllFriendFileUploadData(extDataBean.getExtList(), extDataBean.getName(), !TextUtils.isEmpty(extDataBean.getRemark()) ? extDataBean.getRemark() : "", new ArrayList<FriendFileUploadData>()));
                }
            }
            allFileAdapter.setItems(fileGroups);
        }
    }

    /**
     * 接收file文件选择结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        文件IntentData
     */
    public void onActionResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored, and a cancelled pick returns silently.
        if (ActionActivity.REQUEST_CODE != requestCode) {
            return;
        }
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (resultCode == RESULT_OK) {
            String singleFilePath = null;
            try {
                // Only the first resolved path is used. An IllegalArgumentException leaves the
                // path null, which is reported below as a selection error.
                String[] filePath = FilePickerUtils.getPathsFromUris(InitiateApplyActivity.this, parseSelectedUris(data));
                if (filePath.length == 0) {
                    ToastUtils.showToast(InitiateApplyActivity.this, "选择文件出错");
                    return;
                } else {
                    singleFilePath = filePath[0];
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            if (singleFilePath == null || TextUtils.isEmpty(singleFilePath)) {
                ToastUtils.showToast(InitiateApplyActivity.this, "选择文件出错");
            } else {
                File selectFile = new File(singleFilePath);
                // Empty files are refused, and so are files over 20 × 1024 × 1024 = 20,971,520
                // bytes. A file of exactly that size is still accepted.
                if (selectFile.length() == 0) {
                    //如果文件为空,则不上传该文件
                    ToastUtils.showCustomToast(InitiateApplyActivity.this, "该文件为空");
                    return;
                }
                if (selectFile.length() > 20 * 1024 * 1024) {
                    //如果文件大于20M,则不上传该文件
                    ToastUtils.showCustomToast(InitiateApplyActivity.this, "该文件大于20M");
                    return;
                }
                //选择文件之后上传
                if (fileGroups.size() <= selectedGroupIndex) {
                    return;
                }
                boolean isHasSame = false;
                if (fileGroups.get(selectedGroupIndex).getFriendFileUploadData().size() > 0) {
                    for (FriendFileUploadData uploaded : fileGroups.get(selectedGroupIndex).getFriendFileUploadData()) {
                        // Duplicates are found by comparing the file name from the path with the
                        // names already in the group.
                        if (uploaded.getName().equals(FileUtils.getFileNameFromPath(singleFilePath))) {
                            isHasSame = true;
                            break;
                        }
                    }
                }
                if (isHasSame) {
                    ToastUtils.showToast(InitiateApplyActivity.this, "上传列表中已包含该文件");
                } else {
                    NearFileBean fileBean = new NearFileBean();
                    fileBean.setFileName(singleFilePath);
                    fileBean.setFileRealName(FileUtils.getFileNameFromPath(singleFilePath));
                    // The picker's original URI is passed along with the resolved path. uploadFile
                    // uses the URI only for the Android 10 copy and for the chunked upload.
                    uploadFile(fileBean, data.getData());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyLightStatusBar(this, getWindow());
        StatusBarUtils.applyStatusBarDarkMode(this);
        ActivityInitiateApplyBinding binding = ActivityInitiateApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both ids are optional, and a missing one is left out of each request.
        initiateId = getIntent().getStringExtra("Initiate_id");
        companyId = getIntent().getStringExtra("company_id");
        // 初始化页面控件
        initViews(binding);
        // Runs after initViews because bindDemandInfoToViews fills the adapters created there.
        loadApplyDemandInfo(binding);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flow continues only for request code 1 with the first result granted. Later entries
        // in the array are not checked.
        if (requestCode == 1 &&
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // pendingAction 1 came from the nearby-file dialog. Any other value, including the
            // initial 0, follows the upload option path.
            if (pendingAction == 1) {
                //去选择上传文件
                Intent uploadNearFileIntent = new Intent(InitiateApplyActivity.this, UploadNearFileActivity.class);
                uploadNearFileIntent.putExtra("keyId", "InitiateApplyActivity");
                pickFileLauncher.launch(uploadNearFileIntent);
            } else {
                //与上传选项的处理一致
                if (fileGroups.size() <= selectedGroupIndex) {
                    return;
                }
                if (fileGroups.get(selectedGroupIndex).getFriendFileUploadData().size() >= 8) {
                    ToastUtils.showToast(InitiateApplyActivity.this, "已选择8个文件");
                } else {
                    //请求选择文件
                    requestPickFile();
                }
            }
        }
    }

}
