/*
 * Shows one join-status record. onCreate reads the record id from the launching intent and sets up
 * two lists: apply groups and requirement attachments. loadDetail then fetches the record with a
 * signed request, and bindDetail fills the header texts, the status styling and both lists. The
 * two adapters are fields shared between setup and binding, so they must exist before the
 * asynchronous response arrives, and the call order in onCreate ensures that. Taps on files in
 * either list reach onFriendDown with a path and a name, and the title's left icon opens the
 * operation record screen for the same id.
 */
package com.belsabex.android.friend.apply_record;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.ApiClient;
import app.network.RxSchedulers;

import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.InvitationDetailForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.FriendFileUploadData;
import com.belsabex.android.databinding.ActivityApplyRecordDetailBinding;
import com.belsabex.android.databinding.ViewBindingActivityTitleBinding;
import com.belsabex.android.friend.DownFileFriendItemAdapter;
import com.belsabex.android.friend.OperationRecordActivity;
import com.belsabex.android.friend.adapter.ApplyRecordDetailItemAdapter;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.rx.ResultObserver;
import app.net.RequestSigner;

public class ApplyRecordDetailActivity extends BindingTitleActivity {

    /**
     * Record id from the "id" intent extra. It is sent as the request id and forwarded to the
     * operation record screen. It may be null, and then the request carries no id.
     */
    private String recordId;
    /**
     * Shows apply groups with their files. It is filled either straight from apply_ext_data or
     * with one synthetic group built from supplier_file.
     */
    private ApplyRecordDetailItemAdapter applyAdapter;
    /**
     * Shows the files from the requirement's describe_src map.
     */
    private DownFileFriendItemAdapter fileAdapter;

    private void loadDetail(ActivityApplyRecordDetailBinding binding) {
        // Seconds since the epoch as text, so 12,345 ms gives "12". The same string goes into the
        // signature and is sent with the request.
        String time = String.valueOf(new Date().getTime() / 1000);
        // Signature over the service name, method name, version, app credentials and that
        // timestamp.
        String sign = RequestSigner.sign("youshang", "invitationDetailForApp", "V1", "YOUR_APP_ID", "YOUR_APP_SECRET", time);
        RequestParams requestParams = new RequestParams();
        // An empty or null id is left out of the parameters rather than sent blank.
        if (!TextUtils.isEmpty(recordId)) {
            requestParams.add("id", recordId);
        }
        ApiClient.getInstance().createApi(this).getInvitationDetail(requestParams.getParentParams(), sign, time).compose(RxSchedulers.applySchedulers()).subscribe(new ResultObserver<InvitationDetailForAppResult>() {
            @Override
            public void onNext(@NonNull InvitationDetailForAppResult result) {
                // 2000 is the only code treated as success. Any other code shows the server's
                // message instead, and a success without data shows an error toast.
                if (2000 == result.getCode()) {
                    if (result.getData() != null) {
                        bindDetail(result.getData(), binding);
                    } else {
                        ToastUtils.showCustomToastLegacy(ApplyRecordDetailActivity.this, "信息错误");
                    }
                } else {
                    ToastUtils.showToast(ApplyRecordDetailActivity.this, result.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failure only shows the exception message, and the views keep their inflated
                // state.
                ToastUtils.showToast(ApplyRecordDetailActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds one apply group from the supplier_file map. Each entry becomes a FilesBean made from
     * its key and value, in that order, and the whole set goes under one group whose two text
     * fields are empty, replacing the adapter's items. A map with 3 entries gives one group
     * holding 3 files. If getString fails, the entry is still added with a null value.
     */
    private void bindSupplierFiles(Map map) {
        List<InvitationDetailForAppResult.DataBean.ApplyExtDataBean> list = new ArrayList<>();
        List<InvitationDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean> filesBeans = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(map);
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = String.valueOf(iterator.next());
            String value = null;
            try {
                value = jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            filesBeans.add(new InvitationDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean(key, value));
        }
        list.add(new InvitationDetailForAppResult.DataBean.ApplyExtDataBean("", "", filesBeans));
        applyAdapter.setItems(list);
    }

    /**
     * Turns describe_src into the attachment list. Each key/value pair becomes a
     * FriendFileUploadData(key, value), and the result replaces fileAdapter's items. An empty map
     * gives an empty list.
     */
    private void bindDescribeFiles(Map map) {
        List<FriendFileUploadData> list = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(map);
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = String.valueOf(iterator.next());
            String value = null;
            try {
                value = jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.add(new FriendFileUploadData(key, value));
        }
        fileAdapter.setItems(list);
    }

    private void initFileList(ActivityApplyRecordDetailBinding binding) {
        fileAdapter = new DownFileFriendItemAdapter(this);
        fileAdapter.setLayoutResId(R.layout.specialty_record_file_item);
        // A row tap hands the file's path and name to onFriendDown, which the base activity
        // provides, with this activity as context.
        fileAdapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<FriendFileUploadData>() {
            @Override
            public void onItemClick(FriendFileUploadData member) {
                onFriendDown(member.getPath(), member.getName(), ApplyRecordDetailActivity.this);
            }

            @Override
            public void onItemSelected(FriendFileUploadData member, boolean isSelected) {
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.attachmentList.setLayoutManager(mLayoutManager);
        binding.attachmentList.setAdapter(fileAdapter);
    }

    /**
     * Turns the title bar's left icon into the operation-record button and routes file taps from
     * the apply groups to onFileClick.
     */
    private void initApplyList(ActivityApplyRecordDetailBinding binding, ViewBindingActivityTitleBinding titleBinding) {
        titleBinding.leftIcon.setVisibility(View.VISIBLE);
        titleBinding.leftIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_operation_record));
        titleBinding.leftIcon.setOnClickListener(this::onOperationClick);
        applyAdapter = new ApplyRecordDetailItemAdapter(this);
        applyAdapter.setLayoutResId(R.layout.specialty_record_detail_item);
        applyAdapter.setOnApplyRecordDetailItemAdapterListener(this::onFileClick);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        binding.detailList.setLayoutManager(mLayoutManager);
        binding.detailList.setAdapter(applyAdapter);
    }

    private void onOperationClick(View view) {
        // Debounced so that a quick double tap does not start the record screen twice.
        if (ClickUtils.isFastClick()) {
            return;
        }

        Intent intent = new Intent(this, OperationRecordActivity.class);
        intent.putExtra("id", recordId);
        startActivity(intent);
    }

    /**
     * Makes the same download call as the attachment list, but FilesBean exposes
     * getFilePath/getFileName where FriendFileUploadData has getPath/getName.
     */
    private void onFileClick(InvitationDetailForAppResult.DataBean.ApplyExtDataBean.FilesBean bean) {
        onFriendDown(bean.getFilePath(), bean.getFileName(), this);
    }

    /**
     * Fills the header texts (buyer name, link phone, join way), then styles the status block and
     * fills both lists. Join way "1" is shown as a buyer invitation and any other value as a
     * supplier application.
     */
    private void bindDetail(InvitationDetailForAppResult.DataBean data, ActivityApplyRecordDetailBinding binding) {
        binding.reasonText.setText(data.getBuyer_name());
        binding.resultText.setText(data.getLink_phone());
        binding.remarkText.setText("1".equals(data.getJoin_way()) ? "采购商邀请" : "供应商申请");
        // Each known status sets the label, colour and arrow icons. Statuses 3 and 5 don't hide
        // phoneText and addressText but reuse them as a caption plus refuse_reason or back_reason,
        // while 1, 2 and 4 hide both. A status outside "1" to "5" changes none of these views.
        switch (data.getStatus()) {
            case "1"://已邀请
                binding.timeValueText.setText("已邀请");
                binding.applyTimeText.setBackgroundColor(TimeUtils.getColor(this,R.color.bg_green));
                binding.rightIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_arrow_down));
                binding.leftIcon.setVisibility(View.GONE);
                binding.phoneText.setVisibility(View.GONE);
                binding.addressText.setVisibility(View.GONE);
                binding.rightText.setText("等待回复");
                break;
            case "2": //待审核
                binding.timeValueText.setText("待审核");
                binding.applyTimeText.setBackgroundColor(TimeUtils.getColor(this,R.color.bg_green));
                // Only join way "1" shows the left arrow with its text. Any other join way hides
                // the left icon, the same as in statuses 4 and 5.
                if ("1".equals(data.getJoin_way())) {
                    binding.leftIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_arrow_up));
                    binding.leftText.setText("接受邀请");
                } else {
                    binding.leftIcon.setVisibility(View.GONE);
                }
                binding.rightIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_arrow_down));
                binding.rightText.setText("审核中");
                binding.phoneText.setVisibility(View.GONE);
                binding.addressText.setVisibility(View.GONE);
                break;
            case "3"://拒绝邀请
                binding.applyTimeText.setBackgroundColor(TimeUtils.getColor(this,R.color.bg_red));
                binding.leftIcon.setVisibility(View.GONE);
                binding.rightIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_arrow_up));
                binding.rightText.setText("拒绝邀请");
                binding.timeValueText.setText("拒绝邀请");
                binding.phoneText.setText("拒绝原因");
                binding.addressText.setText(data.getRefuse_reason());
                break;
            case "4": //    审核通过
                binding.applyTimeText.setBackgroundColor(TimeUtils.getColor(this,R.color.bg_red));
                if ("1".equals(data.getJoin_way())) {
                    binding.leftIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_arrow_up));
                    binding.leftText.setText("接受邀请");
                } else {
                    binding.leftIcon.setVisibility(View.GONE);
                }
                binding.rightIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_arrow_up));
                binding.rightText.setText("审核通过");
                binding.timeValueText.setText("审核通过");
                binding.phoneText.setVisibility(View.GONE);
                binding.addressText.setVisibility(View.GONE);
                break;
            case "5": //    审核不通过
                binding.applyTimeText.setBackgroundColor(TimeUtils.getColor(this,R.color.bg_red));
                if ("1".equals(data.getJoin_way())) {
                    binding.leftIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_arrow_up));
                    binding.leftText.setText("接受邀请");
                } else {
                    binding.leftIcon.setVisibility(View.GONE);
                }
                binding.rightIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_arrow_up));
                binding.rightText.setText("审核不通过");
                binding.timeValueText.setText("审核不通过");
                binding.phoneText.setText("驳回原因");
                binding.addressText.setText(data.getBack_reason());
                break;
        }
        // The requirement text and its files are set only when requirementInfo exists. Without
        // describe_src the attachment list stays empty.
        if (data.getRequirementInfo() != null) {
            binding.amountValueText.setText(data.getRequirementInfo().getRequirement());
            if (data.getRequirementInfo().getDescribe_src() != null) {
                bindDescribeFiles(data.getRequirementInfo().getDescribe_src());
            }
        }
        // Prefers the server's apply groups. If there are none it falls back to a single group
        // built from supplier_file, and with neither the whole info section is hidden.
        if (data.getApply_ext_data() != null && data.getApply_ext_data().size() > 0) {
            applyAdapter.setItems(data.getApply_ext_data());
        } else if (data.getSupplier_file() != null) {
            bindSupplierFiles(data.getSupplier_file());
        } else {
            binding.infoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is inflated first so its root becomes the content view, and the title
        // binding is then bound from that same root.
        ActivityApplyRecordDetailBinding binding = ActivityApplyRecordDetailBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "加入状态(详情)");
        ViewBindingActivityTitleBinding titleBinding = ViewBindingActivityTitleBinding.bind(binding.getRoot());

        // Both adapters are created before loadDetail because the response callback writes into
        // both of them.
        recordId = getIntent().getStringExtra("id");
        initApplyList(binding, titleBinding);
        initFileList(binding);
        loadDetail(binding);
    }
}
