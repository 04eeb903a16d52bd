/*
 * Lists the upload slots that the server returns for one tender and lets the user attach files to
 * a slot, upload them, and then submit that slot's file names and storage paths or withdraw an
 * earlier submission. Three parallel per-row lists (selectedFiles, uploadedNames and
 * uploadedPaths) are rebuilt from the server response by parseUploadFiles and indexed by
 * currentIndex, which showFileSelectDialog sets before any pick or upload starts. A picked file
 * first goes through a hash request; when that returns an empty URL, UploadFileTask sends the
 * content in chunks and then repeats the hash request to learn the stored path. Submitting,
 * withdrawing, closing the file dialog and pull-to-refresh all clear the three lists and reload
 * them, and onResume reloads as well.
 */
package com.belsabex.android.jicai;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import com.belsabex.android.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.contract.UpFileInfoResult;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.BirFileUploadData;
import com.belsabex.android.data.contract.UpFileInfoData;
import com.belsabex.android.data.user.FileTokenData;
import com.belsabex.android.jicai.adapter.TenderUploadFileAdapter;
import com.belsabex.android.main.upload_demo.ActionActivity;
import com.belsabex.android.main.upload_demo.NearFileBean;
import com.belsabex.android.main.upload_demo.UploadFileInfoAdapter;
import com.belsabex.android.main.upload_demo.UploadNearFileActivity;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.FileUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.ToastUtils;

import filepicker.FilePickerUtils;
import filepicker.StoragePermissions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.request2.BigFileUploadRequest;
import app.request2.FileTokenRequest;

import app.contract.api.ApplyRequest;
import app.contract.api.UpFileInfoRequest;
import app.contract.api.UploadFilesRequest;

import app.session.UserPrefsStore;

import app.util2.PermissionConstants;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import upload.BigFileUploader;
import upload.PrefsStore;
import upload.UploadSession;
import upload.UploadSource;
import upload.UriFileSource;

/**
 * 上传文件
 */

public class TenderUploadFilesActivity extends BlueTitleActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Pull-to-refresh container; its refresh callback empties the three per-row lists before
     * reloading, so every row is rebuilt from the server.
     */
    private BGARefreshLayout refreshLayout;
    /**
     * Assigned only in showFileSelectDialog from the freshly inflated dialog view, so the pick and
     * remove handlers that update it run against the most recently shown dialog.
     */
    private TextView trafficTipView;
    /**
     * Shared by the hash check and the chunked upload. Its server URL is set in initUploadClient,
     * and its token arrives later, when FileTokenRequest succeeds.
     */
    private BigFileUploader uploadClient;
    /**
     * Recreated on every showFileSelectDialog call, so upload callbacks that finish late refresh
     * the adapter of the newest dialog.
     */
    private UploadFileInfoAdapter uploadFileAdapter;
    /**
     * Row position of the open file dialog. It indexes selectedFiles, uploadedNames and
     * uploadedPaths, and upload callbacks read it when they finish, not when they start.
     */
    private int currentIndex;
    /**
     * One list of picked or already-stored files per server row, in the order of the server's data
     * list.
     */
    private List<ArrayList<NearFileBean>> selectedFiles;
    /**
     * The last file dialog shown; submitBid dismisses it after a successful submit.
     */
    private Dialog fileDialog;
    private TenderUploadFileAdapter tenderFileAdapter;
    private ScrollView contentScrollView;
    /**
     * All three values come from intent extras in initView. exclusiveType "1" selects the
     * seniority file map and the prequalification texts, and any other value selects the bid file
     * map.
     */
    private String exclusiveType, tenderName,tenderId;
    private static final int PERMISSION_ACTION_SELECT = 1;   // 点击上传选项卡中的选择按钮权限操作
    private static final int PERMISSION_ACTION_ADD = 2;      // 点击添加按钮权限检查的时候为添加文件的操作
    /**
     * Defaults to 0, which is not PERMISSION_ACTION_SELECT, so a grant that arrives before either
     * button set it takes the add-file branch in onRequestPermissionsResult.
     */
    private int pendingPermissionAction;
    /**
     * Created in initView before any upload can start; each upload path shows it and dismisses it
     * on success, failure or cancellation.
     */
    private LoadingDialog loadingDialog;
    /**
     * Parallel to uploadedPaths: within a row, the name at index i belongs to the path at index i,
     * and these two lists are what submitBid sends.
     */
    List<List<String>> uploadedNames;
    List<List<String>> uploadedPaths;
    /**
     * Registered from initView during onCreate, because registerForActivityResult has to be called
     * before the activity reaches the started state.
     */
    private ActivityResultLauncher<Intent> filePickerLauncher;

    /**
     * Title by exclusive_type: "2" gives the tender-file title, "1" gives the prequalification
     * title, and any other value, including a missing extra, falls through to the deposit title.
     */
    @Override
    protected void onInitViews() {
        setTitle2("2".equals(getIntent().getStringExtra("exclusive_type"))?"招标文件":
                "1".equals(getIntent().getStringExtra("exclusive_type"))? "预审文件":"保证金");

    }

    /**
     * setupContent inflates the layout, and initView must follow it because it looks up views in
     * that layout; the upload client is built last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupContent(savedInstanceState, R.layout.activity_tender_upload_files);
        initView();
        //初始化客户端
        initUploadClient();
    }

    private void initView() {
        // Runs first so that loadingDialog exists before any listener below can start an upload.
        showLoadingDialog();
        initRefreshLayout();
        registerFilePicker();
        contentScrollView = (ScrollView) findViewById(R.id.content_scroll_view);
        Button uploadCloseButton = (Button) findViewById(R.id.upload_close_button);
        selectedFiles = new ArrayList<>();
        uploadedNames = new ArrayList<>();
        uploadedPaths = new ArrayList<>();
        final TextView uploadHelperButton = (TextView) findViewById(R.id.upload_helper_button);
        uploadHelperButton.setVisibility(View.VISIBLE);
        uploadHelperButton.setText("上传帮助");
        // The help tip shows only while the stored flag is false; the flag is set right after
        // showing, so later visits skip it.
        if (!UserPrefsStore.getInstance(this).isFacePrivate()) {
            showFirstTimeTip();
            UserPrefsStore.getInstance(this).setFacePrivate(Boolean.TRUE);
        }
        exclusiveType = getIntent().getStringExtra("exclusive_type");
        tenderName = getIntent().getStringExtra("tender_name");
        tenderId =  getIntent().getStringExtra("exclusive_info");
        RecyclerView tenderFileList = (RecyclerView) findViewById(R.id.document_list);
        // The adapter gets the type and tender name; its listener below routes row actions to the
        // file dialog, the withdraw dialog or another document screen.
        tenderFileAdapter = new TenderUploadFileAdapter(this,exclusiveType,tenderName);
        tenderFileAdapter.setLayoutResId(R.layout.item_tender_upload_file);
        tenderFileAdapter.setOnFileActionListener(new TenderUploadFileAdapter.OnFileActionListener() {
            @Override
            public void onFileAction(UpFileInfoResult.DataBean dataBean, boolean isUpload, int position) {
                showFileSelectDialog(isUpload,position,dataBean);
            }

            @Override
            public void onDetailRequested(UpFileInfoResult.DataBean dataBean) {
                showWithdrawDialog(dataBean);
            }

            @Override
            public void onNoticeShown(int type) {
                // Notice types map to a different exclusive_type for TenderDocumentsActivity: 1
                // opens "3", 2 opens "1" and 3 opens "2", each with the same tender id and name.
                // Any other type does nothing.
                switch (type){
                    case 1:
                        Intent depositIntent  = new Intent(TenderUploadFilesActivity.this, TenderDocumentsActivity.class);
                        Bundle depositArgs = new Bundle();
                        depositArgs.putSerializable("exclusive_info",tenderId);
                        depositArgs.putSerializable("exclusive_type","3");
                        depositArgs.putSerializable("tender_name",tenderName);
                        depositIntent.putExtras(depositArgs);
                        startActivity(depositIntent);
                        break;
                    case 2:
                        Intent qualificationIntent  = new Intent(TenderUploadFilesActivity.this, TenderDocumentsActivity.class);
                        Bundle qualification = new Bundle();
                        qualification.putSerializable("exclusive_info",tenderId);
                        qualification.putSerializable("exclusive_type","1");
                        qualification.putSerializable("tender_name",tenderName);
                        qualificationIntent.putExtras(qualification);
                        startActivity(qualificationIntent);
                        break;
                    case 3:
                        Intent tenderFileIntent  = new Intent(TenderUploadFilesActivity.this, TenderDocumentsActivity.class);
                        Bundle tenderFileArgs = new Bundle();
                        tenderFileArgs.putSerializable("exclusive_info",tenderId);
                        tenderFileArgs.putSerializable("exclusive_type","2");
                        tenderFileArgs.putSerializable("tender_name",tenderName);
                        tenderFileIntent.putExtras(tenderFileArgs);
                        startActivity(tenderFileIntent);
                        break;
                }
            }
        });
        tenderFileList.setLayoutManager(new LinearLayoutManager(this));
        tenderFileList.setAdapter(tenderFileAdapter);
        // The close button hides the help scroll view and the helper button shows it again;
        // showFirstTimeTip also shows it when its button is tapped.
        uploadCloseButton.setOnClickListener(v->{
            contentScrollView.setVisibility(View.GONE);
        });
        uploadHelperButton.setOnClickListener(v->{
            contentScrollView.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both runtime requests in this class use request code 1. Only the first grant result is
        // checked, and super is called whether or not the branch ran.
        if(requestCode == 1 && grantResults.length >0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
           // SELECT opens the near-file picker behind the fast-click guard; any other pending
           // action, including the default 0, takes the add path.
           if(pendingPermissionAction == PERMISSION_ACTION_SELECT){
               if(!ClickUtils.isFastClick()) {
                   Intent intent = new Intent(TenderUploadFilesActivity.this, UploadNearFileActivity.class);
                   intent.putExtra("keyId", "TenderUploadFilesActivity");
                   filePickerLauncher.launch(intent);
               }
           }else{
               // The add path checks the eight-file cap again for the row in currentIndex before
               // opening the picker.
               if (selectedFiles.get(currentIndex) != null) {
                   if (selectedFiles.get(currentIndex).size() >= 8) {
                       ToastUtils.showToast(this, "已选择8个文件");
                   } else {
                       checkPermissionAndPick();
                   }
               }
           }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reloads on every resume, including the return from the picker or the settings screen; the
     * size guard in parseUploadFiles keeps rows already present from being added again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadUploadFiles();
    }

    /**
     * Shows the loading dialog and sends the file's hash with the client token. A response with a
     * non-empty URL is treated as done: its path is recorded at once and no content is sent. An
     * empty URL hands the Uri to uploadFromUri, and the dialog stays up until UploadFileTask
     * finishes.
     */
    private void uploadFile(NearFileBean fileBean, Uri uri) {
        loadingDialog.show();
        final BigFileUploadRequest request = new BigFileUploadRequest(TenderUploadFilesActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener<BirFileUploadData>() {
            @Override
            public void onSuccess(BirFileUploadData fileInfo) {
                if(TextUtils.isEmpty(fileInfo.getUrl())){
                   uploadFromUri(uri,fileBean);
                }else{
                    loadingDialog.dismiss();
                    // A name and its path are added together only if the name is not already
                    // present, but the bean is always appended to the row's list. These three lists
                    // are indexed by the row position held in currentIndex.
                    if (!uploadedNames.get(currentIndex).contains(fileBean.getFileRealName())) {
                        uploadedNames.get(currentIndex).add(fileBean.getFileRealName());
                        uploadedPaths.get(currentIndex).add(fileInfo.getPath());
                    }
                    selectedFiles.get(currentIndex).add(fileBean);
                    uploadFileAdapter.setItems(selectedFiles.get(currentIndex));
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                loadingDialog.dismiss();
                ToastUtils.showToast(TenderUploadFilesActivity.this,msg);
            }
        });
        // Android 10 (API 29): 先把文件复制到应用目录
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            File uploadPath = getExternalFilesDir("upload");
            if(!TextUtils.isEmpty(fileBean.getFileName())){
                File target = new File(uploadPath+File.separator+FileUtils.getFileName(fileBean.getFileName()));
                if(target.exists()){
                    target.delete();
                }
                FileUtils.copyUriToFile(this,uri,target);
                if(target.exists()){
                    fileBean.setFileName(target.getAbsolutePath());
                }else{
                    loadingDialog.dismiss();
                    ToastUtils.showToast(this,"获取文件失败");
                    return;
                }
            }
        }
        // The hash is taken from fileBean.getFileName(), which may be the copied path set above.
        // The name and MIME type are stored on the shared uploadClient, so they describe the most
        // recently started file.
        request.send(FileUtils.getFileHash(fileBean.getFileName()), uploadClient.getToken());
        uploadClient.setFileName(fileBean.getFileRealName());
        File file = new File(fileBean.getFileName());
        uploadClient.setMimeType(FileUtils.getMimeType(file));
    }

    /**
     * Wraps the picked Uri in a UriFileSource and runs the chunked upload off the main thread; an
     * exception while building the source is shown as a toast.
     */
    private void uploadFromUri(Uri uri, NearFileBean fileBean) {
        try {
            UriFileSource source = new UriFileSource(uri, this);
            new UploadFileTask(uploadClient, source, fileBean, this).execute();
        } catch (Exception e) {
            ToastUtils.showToast(this, e.getMessage());
        }
    }

    /**
     * Points the uploader at the big-file upload endpoint under the configured base URL, requests
     * an upload token asynchronously and stores it on success, and attaches a
     * SharedPreferences-backed store. Any exception here is only printed.
     */
    private void initUploadClient() {
        try {
            SharedPreferences prefs = getSharedPreferences("tus", Context.MODE_PRIVATE);
            uploadClient = new BigFileUploader();
            uploadClient.setServerUrl(new URL(ServerAddress.getJavaUploadBaseUrl() + "group1/big/upload/"));
            final FileTokenRequest tokenRequest = new FileTokenRequest(TenderUploadFilesActivity.this);
            tokenRequest.setListener(new BaseHttpRequest.IRequestListener<FileTokenData>() {
                @Override
                public void onSuccess(FileTokenData tokenData) {
                    uploadClient.setToken(tokenData.getToken());
                }

                @Override
                public void onFailed(String msg, int code) {
                    ToastUtils.showToast(TenderUploadFilesActivity.this, msg);
                }
            });
            tokenRequest.request();
            uploadClient.setPrefsStore(new PrefsStore(prefs));//上传记录保存在 SharedPreferences 中
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and holding the activity through a WeakReference, so the running upload does not keep
     * a destroyed activity alive; every touch of the activity is guarded by a null check on the
     * reference.
     */
    private static class UploadFileTask extends AsyncTask<Void, Long, URL> {
        private final BigFileUploader client;
        private final UploadSource source;
        private final NearFileBean fileBean;
        private final WeakReference<TenderUploadFilesActivity> activityRef;
        /**
         * Written on the background thread when the upload throws, and read in onCancelled on the
         * main thread to choose the toast message.
         */
        private Exception uploadError;

        public UploadFileTask(BigFileUploader client, UploadSource source, NearFileBean fileBean, TenderUploadFilesActivity activity) {
            this.client = client;
            this.source = source;
            this.fileBean = fileBean;
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected URL doInBackground(Void... params) {
            try {
                // Chunks are 1048576 bytes (1 MiB), so a 3.5 MiB file needs four uploadChunk
                // calls. The loop stops when a chunk returns 0 or the task is cancelled, and the
                // offset and total are published after each chunk.
                UploadSession session = client.createSession(source);
                long total = source.getSize();
                session.setChunkSize(1048576);

                while (!isCancelled() && session.uploadChunk() > 0) {
                    long bytesRead = session.getOffset();
                    publishProgress(bytesRead, total);
                }
                session.finish();
                return session.getUploadUrl();
            } catch (Exception e) {
                this.uploadError = e;
                // Cancelling makes AsyncTask call onCancelled instead of onPostExecute, so a
                // failed upload goes through the error toast path.
                cancel(true);
                return null;
            }
        }

        @Override
        protected void onProgressUpdate(Long... progress) {
        }

        /**
         * Does nothing if the activity is gone. The returned URL is not used; the hash request is
         * sent again to get the stored path, which is recorded exactly as in uploadFile's
         * non-empty-URL branch, using currentIndex as it stands when the response arrives.
         */
        @Override
        protected void onPostExecute(URL url) {
            TenderUploadFilesActivity hostActivity = activityRef.get();
            if (hostActivity == null) {
                return;
            }
            BigFileUploadRequest request = new BigFileUploadRequest(hostActivity);
            request.setListener(new BaseHttpRequest.IRequestListener<BirFileUploadData>() {
                @Override
                public void onSuccess(BirFileUploadData fileInfo) {
                    hostActivity.loadingDialog.dismiss();
                    if (!hostActivity.uploadedNames.get(hostActivity.currentIndex).contains(fileBean.getFileRealName())) {
                        hostActivity.uploadedNames.get(hostActivity.currentIndex).add(fileBean.getFileRealName());
                        hostActivity.uploadedPaths.get(hostActivity.currentIndex).add(fileInfo.getPath());
                    }
                    hostActivity.selectedFiles.get(hostActivity.currentIndex).add(fileBean);
                    hostActivity.uploadFileAdapter.setItems(hostActivity.selectedFiles.get(hostActivity.currentIndex));
                }

                @Override
                public void onFailed(String msg, int code) {
                    hostActivity.loadingDialog.dismiss();
                    ToastUtils.showToast(hostActivity,msg);
                }
            });
            request.send(FileUtils.getFileHash(fileBean.getFileName()), client.getToken());
        }


        /**
         * Dismisses the loading dialog, and shows a toast only when doInBackground stored an
         * exception; a cancel without an error is silent.
         */
        @Override
        protected void onCancelled() {
            TenderUploadFilesActivity hostActivity = activityRef.get();
            if (hostActivity != null) {
                hostActivity.loadingDialog.dismiss();
            }
            if (uploadError != null && hostActivity != null) {
                ToastUtils.showToast(hostActivity, uploadError.getMessage());
            }
        }
    }

    /**
     * Attaches the refresh header and makes this activity the delegate, so pulls reach
     * onBGARefreshLayoutBeginRefreshing.
     */
    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.bga_refresh_layout);
        refreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    /**
     * Returns false, so no load-more starts; endRefreshing still calls endLoadingMore after each
     * load.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * The lists are cleared first because parseUploadFiles adds rows only while selectedFiles is
     * shorter than the server list.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        selectedFiles.clear();
        uploadedNames.clear();
        uploadedPaths.clear();
        loadUploadFiles();
    }

    /**
     * Fetches the rows for tenderId and exclusiveType. On success the lists are parsed before the
     * adapter is filled; both success and failure end the refresh animation.
     */
    private void loadUploadFiles() {
        UpFileInfoRequest request = new UpFileInfoRequest(TenderUploadFilesActivity.this);
        request.setListener(new BaseHttpRequest.IRequestListener<UpFileInfoData>() {
            @Override
            public void onSuccess(UpFileInfoData fileInfo) {
                if (fileInfo != null) {
                    parseUploadFiles(fileInfo);
                    if(fileInfo.getData() != null){
                        setUploadList(fileInfo.getData());
                    }
                }
                endRefreshing();
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(TenderUploadFilesActivity.this,msg);
                endRefreshing();
            }
        });
        request.request(tenderId, exclusiveType);
    }

    private void setUploadList(List<UpFileInfoResult.DataBean> dataInfo) {
        tenderFileAdapter.setItems(dataInfo);
    }

    private void endRefreshing() {
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    /**
     * For each server row, the type picks the seniority or bid file map, and each key/value pair
     * becomes a bean with the key as its real name and the value as its fileName. Example: a map
     * {"a.pdf":"p1"} yields one bean (a.pdf, p1), names ["a.pdf"] and paths ["p1"].
     */
    public void parseUploadFiles(UpFileInfoData fileListData) {
        List<UpFileInfoResult.DataBean> dataBeans = fileListData.getData();
        if (dataBeans == null) {
            return;
        }
        for (UpFileInfoResult.DataBean fileInfo : dataBeans) {
            ArrayList<NearFileBean> files = new ArrayList<>();
            List<String> names = new ArrayList<>();
            List<String> paths = new ArrayList<>();
            Map map;
            if ("1".equals(exclusiveType)) {
                map = fileInfo.getSeniority_file_src();
            } else {
                map = fileInfo.getBid_file_src();
            }
            if (map != null) {
                try {
                    // A null key in the map makes the JSONObject constructor throw
                    // NullPointerException; the catch below then drops that row's whole map,
                    // leaving empty lists for it.
                    JSONObject fileObjectInfo = new JSONObject(map);
                    Iterator<String> keys = fileObjectInfo.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // A JSONException for one key skips only that entry, so the three lists
                        // for the row stay aligned.
                        try {
                            NearFileBean fileBean = new NearFileBean();
                            String value = fileObjectInfo.getString(key);
                            fileBean.setFileRealName(key);
                            fileBean.setFileName(value);
                            files.add(fileBean);
                            names.add(key);
                            paths.add(value);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }catch(NullPointerException e){
                    e.printStackTrace();
                }
            }
            // This guard lets repeated loads, such as the one in every onResume, add rows
            // only until there is one per server entry, so rows are never duplicated. Rows
            // whose map is null add an empty entry.
            if(selectedFiles.size() < fileListData.getData().size()) {
                uploadedNames.add(names);
                uploadedPaths.add(paths);
                selectedFiles.add(files);
            }
        }

    }

    /**
     * On API 30 and later, all-files access decides: when it is granted the picker opens,
     * otherwise a dialog sends the user to the settings screen. On older versions, any denied
     * storage permission is requested through ActionActivity with intention 5, and its result
     * comes back through handlePermissionResult.
     */
    private void checkPermissionAndPick(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if(Environment.isExternalStorageManager()){
                openActionPicker();
            }else{
                new AlertDialog.Builder(this).setTitle("温馨提示:")
                        .setMessage("本程序需要您同意允许访问所有文件权限")
                        .setCancelable(false)
                        .setPositiveButton("确定",(dialog,which) ->{
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }).create().show();

            }
        }else{
            String[] permissions = StoragePermissions.STORAGE;
            if(FilePickerUtils.getDeniedPermissions(this, permissions).isEmpty()) {
                openActionPicker();
            }else{
                //有未允许的权限,要求允许
                ActionActivity.Action action = ActionActivity.Action.forPermissions(permissions);
                action.setFromIntention(5);
                ActionActivity.setPermissionListener(actionCallback);
                ActionActivity.start(this, action);
            }
        }
    }

    /**
     * The result handler is set on ActionActivity before it starts, so the picked file arrives
     * through handleActivityResult rather than onActivityResult.
     */
    private void openActionPicker(){
        //打开自己的文件选择
        ActionActivity.Action action = new ActionActivity.Action();
        action.setType(2);
        ActionActivity.setActionHandler(createActionCallback());
        Intent intent = new Intent(this, ActionActivity.class).putExtra(
                ActionActivity.KEY_ACTION, action);
        startActivity(intent);
    }

    /**
     * Kept in a field so the same callback instance is given to
     * ActionActivity.setPermissionListener on each request.
     */
    private final ActionActivity.ActionCallback actionCallback = this::handlePermissionResult;

    /**
     * 权限申请回调处理
     */
    private void handlePermissionResult(String[] permissions, int[] grantResults, Bundle extras) {
        // Example: permissions [A, B] with results [GRANTED, DENIED] stop at index 1 with
        // isGrantSuccess false.
        boolean isGrantSuccess = true;
        for (int i = 0; i < permissions.length; i++) {
            // Any result other than PERMISSION_GRANTED means not granted. An empty permissions
            // array leaves isGrantSuccess true.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                isGrantSuccess = false;
                break;
            }
        }
        // Bundle.getInt returns 0 for a missing key, and handleSelectionResult ignores 0.
        int fromIntention = extras.getInt(ActionActivity.KEY_FROM_INTENTION);
        handleSelectionResult(isGrantSuccess, fromIntention);
    }

    private ActionActivity.ActionHandler createActionCallback(){
       return this::handleActivityResult;
    }

    /**
     * 权限申请结果处理,允许后打开文件选择
     */
    private void handleSelectionResult(boolean isSuccess, int fromIntention) {
        // Only intention 5, the value set in checkPermissionAndPick, is handled, and only a grant
        // opens the picker; a denial does nothing.
        if (fromIntention == 5) {
            if(isSuccess) {
                openActionPicker();
            }
        }
    }

    /**
     * Reads only the intent's data string, so the result holds at most one Uri, and it is null
     * when the intent or its data string is empty.
     */
    private Uri[] parseUris(Intent data) {
        String uriStr;
        if (data == null) {
            return null;
        } else {
            uriStr = data.getDataString();
            return !TextUtils.isEmpty(uriStr) ? new Uri[]{Uri.parse(uriStr)} : null;
        }
    }

    /**
     * Accepts only ActionActivity.REQUEST_CODE with RESULT_OK. It resolves the first path from the
     * returned Uri and rejects a missing path, an empty file, a file over the size cap, or a name
     * already present in the current row; otherwise it uploads the file and updates the
     * mobile-data tip.
     */
    public void handleActivityResult(int reqCode, int resCode, Intent data) {
        if (ActionActivity.REQUEST_CODE != reqCode) {
            return;
        } else {
            // Any result other than RESULT_OK is dropped.
            if (resCode == RESULT_CANCELED) {
                return;
            }
            if (resCode != RESULT_OK) {
                return;
            }

            String path = null;
            try {
                String[] pathArray = FilePickerUtils.getPathsFromUris(this, parseUris(data));
                if (pathArray == null || pathArray.length == 0) {
                    ToastUtils.showToast(this, "选择文件出错");
                    return;
                }
                path = pathArray[0];
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(path)) {
                ToastUtils.showToast(this, "选择文件出错");
                return;
            }

            File file = new File(path);
            if(file.length() == 0){
                ToastUtils.showCustomToast(this,"该文件为空");
                return;
            }
            // The cap is 20 * 1024 * 1024 = 20971520 bytes: a file of exactly 20 MiB passes, and
            // one byte more is rejected.
            if (file.length() > 20 * 1024 * 1024) {
                ToastUtils.showCustomToast(this,"该文件大于20M");
            } else {
                boolean isExist = false;
                // Duplicates are matched by file name only, so two different files with the same
                // name in one row count as the same file.
                if (selectedFiles.get(currentIndex).size() > 0) {
                    for (NearFileBean item : selectedFiles.get(currentIndex)  ) {
                        if (item.getFileRealName().equals(FileUtils.getFileName(path))) {
                            isExist = true;
                            break;
                        }
                    }
                }
                if (!isExist) {
                    NearFileBean fileBean = new NearFileBean();
                    fileBean.setFileName(path);
                    fileBean.setFileRealName(FileUtils.getFileName(path));
                    // The picker's own data Uri is passed, which uploadFile copies from on API 29
                    // and streams from in the chunked upload.
                    uploadFile(fileBean,data.getData());
                    // getTrafficText sums the sizes of the files already in the row's list at this
                    // moment.
                    if(!FilePickerUtils.isWifiConnected(this)){
                        trafficTipView.setVisibility(View.VISIBLE);
                        trafficTipView.setText("您当前处于3G/4G网络，上传请注意您的流量,上传预计消耗" + getTrafficText() + "流量");
                    }else{
                        trafficTipView.setVisibility(View.GONE);
                    }

                } else {
                    ToastUtils.showToast(this, "上传列表中已包含该文件");
                }
            }
        }
    }

    /**
     * Sends the apply id, the current row's names and paths, the type, and both price strings;
     * callers without a price pass "0" twice. On success it clears the lists, closes the file
     * dialog and reloads, and on failure only a toast is shown.
     */
    private void submitBid(String apply_id,String bidPrice,String bidPrice_confirm) {
        final UploadFilesRequest request = new UploadFilesRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object info) {
                ToastUtils.showToast(TenderUploadFilesActivity.this,"上传成功");
                selectedFiles.clear();
                uploadedNames.clear();
                uploadedPaths.clear();
                fileDialog.dismiss();
                loadUploadFiles();
            }
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(TenderUploadFilesActivity.this,msg);
            }
        });
        request.request(apply_id,uploadedNames.get(currentIndex), uploadedPaths.get(currentIndex),exclusiveType,bidPrice,bidPrice_confirm);
    }
    /**
     * Adds up File.length for every bean in the current row. File.length returns 0 for a path that
     * does not exist locally, such as a stored server path, so only local files count. Example:
     * files of 1.5 MiB and 0.5 MiB give 2 MiB before formatting.
     */
    private String getTrafficText(){
        long totalSize = 0;
        if(selectedFiles.get(currentIndex) != null && selectedFiles.get(currentIndex).size() > 0){
            for(NearFileBean item: selectedFiles.get(currentIndex)){
                File file = new File(item.getFileName());
                totalSize += file.length();
            }
        }
        return FilePickerUtils.formatFileSize(totalSize);

    }

   private void registerFilePicker(){
       filePickerLauncher = registerForActivityResult(
               new ActivityResultContracts.StartActivityForResult(),
               this::onFilePickResult);
   }

   /**
    * Only result code 1024 is handled, and it must carry a serialized NearFileBean under
    * "allData". The file must exist locally; it is then turned into a Uri and uploaded unless its
    * real name is already in the row. The tip is updated afterward.
    */
   private void onFilePickResult(ActivityResult result){
       if(result.getResultCode() == 1024){
           Intent data = result.getData();
           NearFileBean nearFileBean = (NearFileBean) data.getSerializableExtra("allData");
           File uploadPath = new File(nearFileBean.getFileName());
           if(!uploadPath.exists()){
               ToastUtils.showToast(TenderUploadFilesActivity.this,"选取上传文件失败");
           }else{
               Uri uri = FileUtils.getUriForFile(TenderUploadFilesActivity.this, uploadPath);
              // An empty row skips the name scan, and a non-empty one is scanned for a bean with
              // the same real name.
              if(selectedFiles.get(currentIndex).size() == 0){
                  uploadFile(nearFileBean,uri);
              }else{
                  boolean isExist = false;
                  for(NearFileBean bean :selectedFiles.get(currentIndex)){
                      if(nearFileBean.getFileRealName().equals(bean.getFileRealName())){
                          isExist = true;
                          break;
                      }
                  }
                  if(!isExist){
                     uploadFile(nearFileBean,uri);
                  }else{
                      ToastUtils.showToast(TenderUploadFilesActivity.this,"上传列表中已包含该文件");
                  }
              }
               // This check sees the row before the asynchronous upload adds the new bean.
               if(selectedFiles.get(currentIndex).size() == 0){
                   trafficTipView.setVisibility(View.GONE);
               }else {
                   if(!FilePickerUtils.isWifiConnected(TenderUploadFilesActivity.this)){
                       trafficTipView.setVisibility(View.VISIBLE);
                       trafficTipView.setText("您当前处于3G/4G网络，上传请注意您的流量,上传预计消耗" + getTrafficText() + "流量");
                   }else{
                       trafficTipView.setVisibility(View.GONE);
                   }
               }
           }
       }
   }

   /**
    * The dialog can be cancelled by the user; cancelling it does not stop an upload that is
    * already running.
    */
   private void showLoadingDialog() {
       loadingDialog = DialogUtils.createWaitingDialog(this);
       loadingDialog.setMessage("上传中...");
       loadingDialog.setCancelable(true);
   }

    /**
     * 首次进入上传文件界面提示
     */

    private void showFirstTimeTip() {
        // The tip dialog can be closed only with its button, since outside touches are disabled;
        // the button also reveals the help scroll view.
        View tipView = View.inflate(TenderUploadFilesActivity.this, R.layout.dialog_upload_tip, null);
        Button sureButton = (Button) tipView.findViewById(R.id.phone_or_email_cancel);
        Dialog tipDialog = new Dialog(TenderUploadFilesActivity.this, R.style.dialog);
        tipDialog.setContentView(tipView);
        tipDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        tipDialog.show();
        tipDialog.setCanceledOnTouchOutside(false);
        sureButton.setOnClickListener(v -> {
            contentScrollView.setVisibility(View.VISIBLE);
            tipDialog.dismiss();
        });
    }

    /**
     * 上传/修改文件弹窗
     *
     * @param isUpload true:上传 false:修改
     */
    private void showFileSelectDialog(boolean isUpload, int position, UpFileInfoResult.DataBean dataBean) {
        // The only place currentIndex is set; every later upload callback and submitBid in this
        // dialog's lifetime acts on this row.
        currentIndex = position;
        final View fileSelectView = View.inflate(TenderUploadFilesActivity.this, R.layout.dialog_upload_file_select, null);
        TextView titleText = (TextView) fileSelectView.findViewById(R.id.upload_title_text);
        // The title depends on the upload/modify flag and on whether exclusiveType is "1"
        // (prequalification) or another value (quotation).
        if (isUpload) {
            if ("1".equals(exclusiveType)) {
                titleText.setText("上传预审文件");
            } else {
                titleText.setText("上传报价文件");
            }
        } else {
            if ("1".equals(exclusiveType)) {
                titleText.setText("修改预审文件");
            } else {
                titleText.setText("修改报价文件");
            }
        }
        Button addFileButton = (Button) fileSelectView.findViewById(R.id.add_file_button);
        final Button selectFileButton = (Button) fileSelectView.findViewById(R.id.select_file_button);
        RecyclerView uploadFileList = (RecyclerView) fileSelectView.findViewById(R.id.upload_file_list);
        trafficTipView = (TextView) fileSelectView.findViewById(R.id.traffic_tip_text);
        ImageView closeButton = (ImageView) fileSelectView.findViewById(R.id.phone_or_email_cancel);
        final TextView btnSubmit = (TextView) fileSelectView.findViewById(R.id.upload_submit_button);
        selectFileButton.setOnClickListener(v -> onSelectFileClick(v));
        addFileButton.setOnClickListener(v -> onAddFileClick(position, v));
        // A new adapter per dialog; the listener below captures position, so item clicks always
        // act on this dialog's row even if currentIndex changes.
        uploadFileAdapter = new UploadFileInfoAdapter(this);
        uploadFileAdapter.setLayoutResId(R.layout.item_upload_file_info);
        uploadFileAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<NearFileBean>() {
            @Override
            public void onItemClick(NearFileBean data) {
                // Removes the clicked bean from the row and refreshes the tip. It then drops every
                // name equal to the bean's real name, together with the path at the same index.
                // Example: names [a, b, a], clicking a: index 0 is removed giving [b, a], i--
                // returns to 0, which holds b, and then index 1 (a) is removed, leaving [b].
                if (selectedFiles.get(position).contains(data)) {
                    selectedFiles.get(position).remove(data);
                    if(selectedFiles.get(position)!=null) {
                        uploadFileAdapter.setItems(selectedFiles.get(position));
                    }else{
                        uploadFileAdapter.setItems(null);
                    }
                    if(selectedFiles.get(position).size() == 0){
                        trafficTipView.setVisibility(View.GONE);
                    }else{
                        if(!FilePickerUtils.isWifiConnected(TenderUploadFilesActivity.this)){
                            trafficTipView.setText("您当前处于3G/4G网络，上传请注意您的流量,上传预计消耗" + getTrafficText() + "流量");
                            trafficTipView.setVisibility(View.VISIBLE);
                        }else{
                            trafficTipView.setVisibility(View.GONE);
                        }
                    }
                }
                if (uploadedNames.get(position).contains(data.getFileRealName())) {
                    for (int i = 0; i < uploadedNames.get(position).size(); i++) {
                        if (uploadedNames.get(position).get(i).equals(data.getFileRealName())) {
                            uploadedNames.get(position).remove(i);
                            uploadedPaths.get(position).remove(i);
                            i--;
                        }
                    }
                }
            }

            @Override
            public void onItemSelected(NearFileBean data, boolean isChecked) {

            }
        });
        uploadFileList.setLayoutManager(new LinearLayoutManager(this));
        uploadFileList.setAdapter(uploadFileAdapter);
        // Before the first load finishes the list is empty, so the dialog shows no files instead
        // of indexing an empty list.
        if (selectedFiles == null || selectedFiles.size() == 0) {
            uploadFileAdapter.setItems(null);
        } else {
            uploadFileAdapter.setItems(selectedFiles.get(position));
        }
        fileDialog = new Dialog(TenderUploadFilesActivity.this);
        // The data-usage tip is shown only when the row already has files and the device is not on
        // Wi-Fi.
        if (selectedFiles.size() != 0 && selectedFiles.get(position).size() != 0) {
            if(!FilePickerUtils.isWifiConnected(this)) {
                trafficTipView.setVisibility(View.VISIBLE);
                trafficTipView.setText("您当前处于3G/4G网络，上传请注意您的流量,上传预计消耗" + getTrafficText() + "流量");
            }else{
                trafficTipView.setVisibility(View.GONE);
            }
        } else {
            trafficTipView.setVisibility(View.GONE);
        }

        fileDialog.setContentView(fileSelectView);
        fileDialog.setCanceledOnTouchOutside(true);
        fileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fileDialog.getWindow().setLayout( ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        fileDialog.show();
        // Closing with the button calls dismiss, which does not trigger the cancel listener, so
        // both paths reset the lists and reload on their own, discarding picks that were not
        // submitted.
        closeButton.setOnClickListener(c -> {
            selectedFiles.clear();
            uploadedNames.clear();
            uploadedPaths.clear();
            loadUploadFiles();
            fileDialog.dismiss();
        });
        fileDialog.setOnCancelListener(dialog -> {
            selectedFiles.clear();
            uploadedNames.clear();
            uploadedPaths.clear();
            loadUploadFiles();
        });
        btnSubmit.setOnClickListener(v -> {
            // The price dialog appears only when the row's is_toubiao_price is "1" and the type is
            // not "1"; otherwise both prices are sent as "0".
            if ("1".equals(dataBean.getIs_toubiao_price()) && !"1".equals(exclusiveType)) {
                showPriceInputDialog(dataBean.getApply_id());
            } else {
                submitBid(dataBean.getApply_id(),"0","0");
            }
        });
    }

    /**
     * Shows a confirm dialog whose texts depend on exclusiveType. Confirming sends ApplyRequest
     * with the row's apply id and the type; on success the lists are cleared and reloaded, and on
     * failure the dialog closes with a toast.
     */
    private void showWithdrawDialog(final UpFileInfoResult.DataBean dataBean) {
        View customView = View.inflate(TenderUploadFilesActivity.this, R.layout.dialog_upload_message, null);
        Button leftButton = (Button) customView.findViewById(R.id.phone_or_email_cancel);
        Button rightButton = (Button) customView.findViewById(R.id.right_button);
        TextView msgText = (TextView) customView.findViewById(R.id.id_phone_or_email_text);
        TextView titleText = (TextView) customView.findViewById(R.id.title);
        leftButton.setText("取消");
        rightButton.setText("确定");
        if("1".equals(exclusiveType)){
            msgText.setText("撤回资审申请文件，将视为退出资审申请");
            titleText.setText("确认撤回已递交的资审申请文件吗？");
        }else{
            msgText.setText("撤回报价申请文件，将视为退出报价申请");
            titleText.setText("确认撤回已递交的报价申请文件吗？");
        }
        Dialog withdrawDialog = new Dialog(TenderUploadFilesActivity.this, R.style.dialog);
        withdrawDialog.setContentView(customView);
        withdrawDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        withdrawDialog.show();
        withdrawDialog.setCanceledOnTouchOutside(false);
        //取消
        leftButton.setOnClickListener(v1 -> {
            withdrawDialog.dismiss();
        });
        //确认
        rightButton.setOnClickListener(v -> {
            // Hides the soft keyboard before the request starts.
            hideKeyboard();
            ApplyRequest applyRequest = new ApplyRequest(TenderUploadFilesActivity.this);
            applyRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                @Override
                public void onSuccess(Object info) {
                    selectedFiles.clear();
                    uploadedPaths.clear();
                    uploadedNames.clear();
                    withdrawDialog.dismiss();
                    loadUploadFiles();
                    ToastUtils.showToast(TenderUploadFilesActivity.this,"您已撤回文件");
                }

                @Override
                public void onFailed(String msg, int code) {
                    withdrawDialog.dismiss();
                    ToastUtils.showToast(TenderUploadFilesActivity.this, msg);
                }
            });
            applyRequest.request(dataBean.getApply_id(), exclusiveType);
        });

    }

    /**
     * Collects a price and a confirmation, each limited to two decimals, and submits only when
     * both are non-empty and equal after trimming.
     */
    private void showPriceInputDialog(String apply_id) {
        // This dialog is not the fileDialog field, so dismissing it leaves the file dialog
        // open until submitBid succeeds.
        final Dialog priceDialog = new Dialog(this, R.style.dialog);
        View  priceView = View.inflate(TenderUploadFilesActivity.this, R.layout.dialog_upload_price, null);
        Button cancelButton = (Button) priceView.findViewById(R.id.phone_or_email_cancel);
        Button submitButton = (Button) priceView.findViewById(R.id.right_button);
        EditText priceEdit = (EditText) priceView.findViewById(R.id.price_edit);
        EditText priceCfrEdit = (EditText) priceView.findViewById(R.id.price_cfr_edit);
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "12.345" leaves three digits after the point, so the text is cut
                // to "12.34" with the cursor at the end; a lone "." becomes "0." with the cursor
                // at 2. setText calls this watcher again, but the new text passes both checks, so
                // nothing more changes.
                if(!TextUtils.isEmpty(s)){
                    if(s.toString().contains(".")){
                        if(s.length() - 1 - s.toString().indexOf(".") > 2){
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            priceEdit.setText(s);
                            priceEdit.setSelection(s.length());
                        }
                    }
                    if(s.toString().trim().equals(".")){
                        s= "0" + s;
                        priceEdit.setText(s);
                        priceEdit.setSelection(2);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        priceCfrEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The same two-decimal and leading-zero rules as the price field, so both fields
                // normalize their input the same way before they are compared.
                if(!TextUtils.isEmpty(s)){
                    if(s.toString().contains(".")){
                        if(s.length() - 1 - s.toString().indexOf(".") > 2){
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            priceCfrEdit.setText(s);
                            priceCfrEdit.setSelection(s.length());
                        }
                    }
                    if(s.toString().trim().equals(".")){
                        s= "0" + s;
                        priceCfrEdit.setText(s);
                        priceCfrEdit.setSelection(2);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        priceDialog.setCanceledOnTouchOutside(false);
        priceDialog.setContentView(priceView);
        priceDialog.show();
        cancelButton.setOnClickListener(v -> {
            priceDialog.dismiss();
        });
        submitButton.setOnClickListener(v -> {
            if(priceEdit.getText() == null||TextUtils.isEmpty(priceEdit.getText().toString().trim())){
                ToastUtils.showCustomToast(TenderUploadFilesActivity.this,"请您先填写投标报价");
            }else  if(priceCfrEdit.getText() == null||TextUtils.isEmpty(priceCfrEdit.getText().toString().trim())){
                ToastUtils.showCustomToast(TenderUploadFilesActivity.this,"请您确认一遍投标报价");
            }else if(!priceEdit.getText().toString().trim().equals(priceCfrEdit.getText().toString().trim())){
                ToastUtils.showCustomToast(TenderUploadFilesActivity.this,"前后填写的投标报价不一致");
            }else {
                // Price dialog is closed as soon as the request is sent; the file dialog stays
                // open until submitBid succeeds.
                submitBid(apply_id,priceEdit.getText().toString().trim(),priceCfrEdit.getText().toString().trim());
                priceDialog.dismiss();
            }
        });
    }

    /**
     * With storage permission, a row holding 8 or more files gets a toast, and a row with 7 opens
     * the picker check. Without permission, an explanatory dialog offers refusal (a toast) or a
     * request for permission.
     */
    private void onAddFileClick(final int position, View view) {
        // 权限
        if (ActivityUtils.hasStoragePermission(this)) {

            if (selectedFiles.get(position) != null) {
                if (selectedFiles.get(position).size() >= 8) {
                    ToastUtils.showToast(this, "已选择8个文件");
                } else {
                    checkPermissionAndPick();
                }
            }
        } else {
            final Dialog permissionDialog = new Dialog(TenderUploadFilesActivity.this, R.style.dialog);
            View permissionView = View.inflate(TenderUploadFilesActivity.this, R.layout.dialog_phone_or_email, null);
            TextView tvStrap = (TextView) permissionView.findViewById(R.id.id_phone_or_email_text);
            Button btnLeft = (Button) permissionView.findViewById(R.id.phone_or_email_cancel);
            Button btnRight = (Button) permissionView.findViewById(R.id.phone_or_email_send);
            btnLeft.setOnClickListener((view1) -> {
                ToastUtils.showToast(TenderUploadFilesActivity.this, "您已拒绝授予读写权限,将无法正常的选择文件");
                permissionDialog.dismiss();
            });
            btnRight.setOnClickListener((view1) -> {
                // This handler marks the ADD action, so a granted result goes through the
                // eight-file check and checkPermissionAndPick.
                pendingPermissionAction = PERMISSION_ACTION_ADD;
                // On API 30 and later the settings screen is opened with startActivity, which
                // returns no result here, so after granting the user has to tap add again.
                if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.R){
                    new AlertDialog.Builder(this).setTitle("温馨提示:")
                            .setMessage("本程序需要您同意允许访问所有文件权限")
                            .setCancelable(false)
                            .setPositiveButton("确定",(dialog,which) ->{
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            }).create().show();
                }else{
                    // Request code 1 matches the check in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(TenderUploadFilesActivity.this, PermissionConstants.STORAGE_PERMISSIONS, 1);
                }
                permissionDialog.dismiss();
            });
            permissionDialog.setCanceledOnTouchOutside(true);
            tvStrap.setText("选择文件,需要用到您的读写权限,请允许权限后选取文件");
            permissionDialog.setContentView(permissionView);
            permissionDialog.show();
        }
    }

    /**
     * With permission and no fast repeat click, it opens UploadNearFileActivity through
     * filePickerLauncher; on API 30 and later this also needs all-files access, and without it the
     * user is sent to settings. Without permission, the same explanatory dialog as the add button
     * is shown.
     */
    private void onSelectFileClick(View source) {
        if (ActivityUtils.hasStoragePermission(this)) {

            if (ClickUtils.isFastClick()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    Intent intent = new Intent(TenderUploadFilesActivity.this, UploadNearFileActivity.class);
                    intent.putExtra("keyId", "TenderUploadFilesActivity");
                    filePickerLauncher.launch(intent);
                } else {
                    new AlertDialog.Builder(this).setTitle("温馨提示:")
                            .setMessage("本程序需要您同意允许访问所有文件权限")
                            .setCancelable(false)
                            .setPositiveButton("确定", (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            }).create().show();
                }
            } else {
                Intent intent = new Intent(TenderUploadFilesActivity.this, UploadNearFileActivity.class);
                intent.putExtra("keyId", "TenderUploadFilesActivity");
                filePickerLauncher.launch(intent);
            }
        } else {
            final Dialog permissionDialog = new Dialog(TenderUploadFilesActivity.this, R.style.dialog);
            View permissionView = View.inflate(TenderUploadFilesActivity.this, R.layout.dialog_phone_or_email, null);
            TextView tvStrap = (TextView) permissionView.findViewById(R.id.id_phone_or_email_text);
            Button btnLeft = (Button) permissionView.findViewById(R.id.phone_or_email_cancel);
            Button btnRight = (Button) permissionView.findViewById(R.id.phone_or_email_send);
            btnLeft.setOnClickListener((view1) -> {
                ToastUtils.showToast(TenderUploadFilesActivity.this, "您已拒绝授予读写权限,将无法正常的选择文件");
                permissionDialog.dismiss();
            });
            btnRight.setOnClickListener((view1) -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    new AlertDialog.Builder(this).setTitle("温馨提示:")
                            .setMessage("本程序需要您同意允许访问所有文件权限")
                            .setCancelable(false)
                            .setPositiveButton("确定", (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                            }).create().show();
                } else {
                    // Request code 1 is routed back through onRequestPermissionsResult, which
                    // checks pendingPermissionAction to decide what to open.
                    ActivityCompat.requestPermissions(TenderUploadFilesActivity.this, PermissionConstants.STORAGE_PERMISSIONS, 1);
                }
                // This handler marks the SELECT action, so a granted result opens
                // UploadNearFileActivity. The field is set after the request call, because the
                // result arrives later in onRequestPermissionsResult.
                pendingPermissionAction = PERMISSION_ACTION_SELECT;
                permissionDialog.dismiss();
            });
            permissionDialog.setCanceledOnTouchOutside(true);
            tvStrap.setText("选择文件,需要用到您的读写权限,请允许权限后选取文件");
            permissionDialog.setContentView(permissionView);
            permissionDialog.show();
        }
    }

}
