/*
 * Shows one supplier's detail and cooperation settings. In edit mode it lets the user change the
 * level, status, groups, remark and description, then saves them. onCreate wires the views
 * according to the seeOrEdit extra and then fires signed requests for the detail and the
 * evaluation list. The detail response fills the labels and, in edit mode, starts loadOptions,
 * which builds the level, status and group popups. Picks from those popups update the fields
 * supplierLevel, relationStatus and groupIds. Save posts the evaluation first, posts the groups
 * only if they changed, and then closes. Touches outside a focused EditText hide the keyboard.
 */
package com.belsabex.android.friend.supplier;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.network.ApiClient;
import app.network.RxSchedulers;
import app.popup.MultiSelectPopup;
import app.popup.PickerPopup;

import com.google.gson.Gson;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.EvaluateListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.LevelListResult;
import com.zalbelia.retrofit_http_library.models.friend.RelationListResult;
import com.zalbelia.retrofit_http_library.models.friend.SelectedGroupForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.SupplierShowForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.base.BindingTitleActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.databinding.ActivityFriendManagementEditBinding;
import com.belsabex.android.databinding.ViewBindingActivityTitleBinding;
import com.belsabex.android.friend.adapter.DownFileFriendEditItemAdapter;
import com.belsabex.android.friend.supplier_approval.SupplierApprovalRecordActivity;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

import app.rx.ResultObserver;
import app.net.RequestSigner;

/**
 * FriendManagementEditActivity
 *
 * 功能描述：合作状态编辑页面
 *
 */

public class FriendManagementEditActivity extends BindingTitleActivity {

    /**
     * Backs the evaluation list. toggleEvaluates switches its items between the two-entry preview
     * and the full list.
     */
    private FriendManagementEditAdapter adapter;
    /**
     * Both lists are rebuilt by bindEvaluates. When there are more than two evaluations,
     * previewEvaluates is a subList view of the first two entries of allEvaluates. allEvaluates
     * stays null until the evaluation response arrives.
     */
    private List<EvaluateListForAppResult.DataBean> previewEvaluates, allEvaluates;
    /**
     * False while the preview is shown and true while the full list is shown. It is flipped on
     * every tap of the expand row.
     */
    private boolean expanded;
    /**
     * supplierLevel and relationStatus hold the codes that saveEvaluate sends. They come from the
     * detail and are then replaced by the path of the picked entry. relationStatusName keeps the
     * status name first loaded so that onStatusSelected can compare against it. describe and
     * remark mirror the two text fields through their watchers.
     */
    private String supplierLevel, relationStatus, relationStatusName, describe, remark, friendId;
    private boolean editable;
    /**
     * Both pickers stay null until their option-list responses arrive in loadOptions. The click
     * handlers check for null, so an early tap does nothing.
     */
    private PickerPopup levelPopup, statusPopup;
    private MultiSelectPopup groupPopup;
    private DownFileFriendEditItemAdapter fileAdapter;
    /**
     * Group ids to save. showGroups fills the list from the detail, and a popup selection replaces
     * it. saveGroups sends it as a JSON array.
     */
    private List<String> groupIds;
    /**
     * Becomes true once the group popup delivers a non-empty list, even if nothing in it is
     * selected. It decides whether saveGroups runs after the evaluation save succeeds.
     */
    private boolean groupChanged;

    /**
     * The view that had focus when an outside touch went down. hideKeyboardIfFocused compares it
     * with the current focus on the matching ACTION_UP.
     */
    View focusedView;

    /**
     * Acts only if focus is still on the view recorded at ACTION_DOWN. For example, when the touch
     * landed on another EditText that took focus, the two differ and the keyboard stays open.
     * Otherwise it clears focus and then hides the keyboard using that view's window token.
     */
    public void hideKeyboardIfFocused(Context context) {
        if (getCurrentFocus() == focusedView) {
            focusedView.clearFocus();
            InputMethodManager im = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        }
    }

    // Set when a touch starts outside the focused EditText; the keyboard
    // is then hidden on the matching ACTION_UP.
    boolean touchOutside = false;

    /**
     * Records on ACTION_DOWN whether the touch started outside the focused EditText, and acts on
     * it at ACTION_UP. Other actions, such as MOVE or CANCEL, leave touchOutside unchanged. super
     * is called in every case, so child views still receive each event.
     */
    @CallSuper
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            touchOutside = isTouchOutsideEdit(event);
            if (touchOutside) {
                focusedView = getCurrentFocus();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (touchOutside) {
                hideKeyboardIfFocused(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns false when the focused view is null or is not an EditText. Otherwise it compares the
     * event coordinates with the view's bounds in window coordinates, edges included. Example: a
     * view at (40, 300) that is 200 wide and 60 tall. A touch at x=250 is past 40+200=240, so it
     * counts as outside. A touch at x=240, y=330 counts as inside.
     */
    public boolean isTouchOutsideEdit(MotionEvent event){
        View v = getCurrentFocus();
        boolean outsideView = false;
        if(v instanceof EditText){
            int[] leftTop = { 0, 0 };
            v.getLocationInWindow(leftTop);
            if(event.getX() < leftTop[0] || event.getX() > leftTop[0] + v.getWidth() ||
                    event.getY() < leftTop[1] || event.getY() > leftTop[1] + v.getHeight()){
                outsideView = true;
            }
        }
        return outsideView;
    }

    /**
     * The order matters. The content and title are set up first. initViews reads the intent extras
     * and wires the views that loadData's callbacks later write into, so loadData must run last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityFriendManagementEditBinding binding = ActivityFriendManagementEditBinding.inflate(getLayoutInflater());
        // The title is "编辑" when the seeOrEdit extra is true and "详情" otherwise. The same extra is
        // stored in editable.
        setupContent(savedInstanceState, binding.getRoot(), getIntent().getBooleanExtra("seeOrEdit", false) ? "编辑" : "详情");
        // The title views are bound from the same root as the page layout, so the right icon found
        // here belongs to this screen's title bar.
        initViews(binding, ViewBindingActivityTitleBinding.bind(binding.getRoot()));
        loadData(binding);
    }
    /**
     * friendId and editable must be set before the setup calls below, because each of them reads
     * editable. groupIds is created here so that showGroups and the group popup can add to it
     * later.
     */
    private void initViews(ActivityFriendManagementEditBinding binding, ViewBindingActivityTitleBinding titleBinding) {
        friendId = getIntent().getStringExtra("friend_id");
        // editable holds the seeOrEdit extra as it is. When it is true, the level, group, status
        // and remark fields are enabled and the save button is shown. When it is false, the
        // audit-record icon and the file list are shown instead.
        editable = getIntent().getBooleanExtra("seeOrEdit", false);
        groupIds = new ArrayList<>();
        // The right icon opens the audit record for this friendId. It is visible only when the
        // page is opened for viewing.
        titleBinding.rightIcon.setImageDrawable(TimeUtils.getDrawable(getResources(), R.drawable.icon_audit_s2));
        titleBinding.rightIcon.setOnClickListener(this::onAuditRecordClick);
        titleBinding.rightIcon.setVisibility(editable ? View.GONE : View.VISIBLE);
        setupEvaluateViews(binding);
        bindTextWatchers(binding);
        setupFileList(binding);
    }
    /**
     * In view mode the compound drawables are removed from the three picker labels. Evaluation
     * items show a toast with the evaluator's name and time when clicked, and selection events are
     * ignored. The picker labels and the save button get their click handlers here. A disabled
     * label does not deliver clicks, so the pickers respond only in edit mode.
     */
    private void setupEvaluateViews(ActivityFriendManagementEditBinding binding) {
        if (!editable) {
            binding.tvSupplierLevel.setCompoundDrawables(null, null, null, null);
            binding.tvGroup.setCompoundDrawables(null, null, null, null);
            binding.tvRelationStatus.setCompoundDrawables(null, null, null, null);
        }
        // The pickers and the save button follow editable directly. They are enabled or visible
        // only when the seeOrEdit extra is true.
        binding.tvSupplierLevel.setEnabled(editable);
        binding.tvGroup.setEnabled(editable);
        binding.tvRelationStatus.setEnabled(editable);
        binding.btnSave.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Starts as an empty list, so the adapter has a preview list before any evaluations load.
        previewEvaluates = new ArrayList<>();
        adapter = new FriendManagementEditAdapter(this);
        adapter.setLayoutResId(R.layout.item_evaluate_list);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<EvaluateListForAppResult.DataBean>() {
            @Override
            public void onItemClick(EvaluateListForAppResult.DataBean data) {
                ToastUtils.showMessage(FriendManagementEditActivity.this, data.getReal_name() + " " + data.getCreate_time() + " 评价");
            }
            @Override
            public void onItemSelected(EvaluateListForAppResult.DataBean data, boolean isSelected) { }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvEvaluate.setLayoutManager(layoutManager);
        binding.rvEvaluate.setAdapter(adapter);
        binding.tvSupplierLevel.setOnClickListener(this::onLevelClick);
        binding.tvRelationStatus.setOnClickListener(this::onStatusClick);
        binding.tvGroup.setOnClickListener(this::onGroupClick);
        binding.btnSave.setOnClickListener(this::saveEvaluate);
    }
    /**
     * Attachments are shown only in view mode. bindDetail fills them from the detail's
     * apply_ext_data, and each download request goes to downloadFile.
     */
    private void setupFileList(ActivityFriendManagementEditBinding binding) {
        fileAdapter = new DownFileFriendEditItemAdapter(this);
        fileAdapter.setLayoutResId(R.layout.item_down_file);
        LinearLayoutManager fileLayoutManager = new LinearLayoutManager(this);
        binding.rvFile.setLayoutManager(fileLayoutManager);
        binding.rvFile.setAdapter(fileAdapter);
        binding.rvFile.setVisibility(editable ? View.GONE : View.VISIBLE);
        fileAdapter.setOnDownFileFriendEditItemAdapterListener(FriendManagementEditActivity.this::downloadFile);
    }
    /**
     * Fires the detail request and the evaluation request one after the other without waiting.
     * Their responses may arrive in either order, and each handler touches only its own views. The
     * detail handler may start loadOptions.
     */
    private void loadData(ActivityFriendManagementEditBinding binding) {
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        // The timestamp is the current time in whole seconds. For example, 12,345,678 ms becomes
        // "12345". Every request builds its own timestamp and passes the same value to both the
        // signature and the call, so the two must stay in step.
        String sign = RequestSigner.sign("youshang", "supplierShowForApp", "V1", "1623ece29203754498c78e5c09fa3350", "35b08034af889f9ddc5def95888cee71", timestamp);
        RequestParams params = new RequestParams();
        // The id is added only when friendId is non-empty. Without it the request carries no id.
        if (!TextUtils.isEmpty(friendId)) {
            params.add("id", friendId);
        }
        ApiClient.getInstance().createApi(this)
        .getSupplierShow(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<SupplierShowForAppResult>() {
                    @Override
                    public void onComplete() {}
                    @Override
                    public void onNext(@NonNull SupplierShowForAppResult supplierShowForAppResult) {
                        // Every handler in this class treats code 2000 as success. Any other code
                        // shows the server's message. Here a success with null data binds nothing
                        // and shows no message.
                        if (2000 == supplierShowForAppResult.getCode()) {
                            if (supplierShowForAppResult.getData() != null) {
                                bindDetail(supplierShowForAppResult.getData(), binding);
                            }
                        } else {
                            ToastUtils.show(FriendManagementEditActivity.this, supplierShowForAppResult.getMsg());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(FriendManagementEditActivity.this, e.getMessage());
                    }
                });
        // 评价列表
        String timestamp2 = String.valueOf(new Date().getTime() / 1000);
        String sign2 = RequestSigner.sign("youshang", "evaluateListForApp", "V1", "1623ece29203754498c78e5c09fa3350", "35b08034af889f9ddc5def95888cee71", timestamp2);
        RequestParams params2 = new RequestParams();
        if (!TextUtils.isEmpty(friendId)) {
            params2.add("id", friendId);
        }
        ApiClient.getInstance().createApi(this)
                .getEvaluateList(params2.getParentParams(), sign2, timestamp2)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<EvaluateListForAppResult>() {
                    @Override
                    public void onComplete() {}
                    @Override
                    public void onNext(@NonNull EvaluateListForAppResult evaluateListForAppResult) {
                        if (2000 == evaluateListForAppResult.getCode()) {
                            // The list is passed on even when it is null. bindEvaluates handles
                            // null and empty lists by hiding the evaluation block.
                            bindEvaluates(evaluateListForAppResult.getData(), binding);
                        } else {
                            ToastUtils.show(FriendManagementEditActivity.this, evaluateListForAppResult.getMsg());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(FriendManagementEditActivity.this, e.getMessage());
                    }
                });
        // Attached right away, before the evaluation response arrives. bindEvaluates later hides
        // the row when there are two evaluations or fewer.
        binding.layoutExpand.setOnClickListener(v -> toggleEvaluates(binding, v));
    }
    /**
     * Swaps the adapter's items and the arrow icon, then flips expanded. Example with 5
     * evaluations: the first tap shows all 5 with the up icon, and the second tap shows the first
     * 2 with the down icon.
     */
    private void toggleEvaluates(ActivityFriendManagementEditBinding binding, View toggle) {
        if (expanded) {
            binding.ivExpand.setImageResource(R.drawable.icon_evaluate_down);
            adapter.setItems(previewEvaluates);
        } else {
            adapter.setItems(allEvaluates);
            binding.ivExpand.setImageResource(R.drawable.icon_evaluate_up);
        }
        expanded = !expanded;
    }
    /**
     * Hides the keyboard first so the picker is not covered by it. Then it shows the level picker
     * if loadOptions has built it.
     */
    private void onLevelClick(View v) {
        hideKeyboard();
        if (levelPopup != null) {
            levelPopup.showAt(v);
        }
    }
    /**
     * Same pattern as onLevelClick, for the status picker.
     */
    private void onStatusClick(View v) {
        hideKeyboard();
        if (statusPopup != null) {
            statusPopup.showAt(v);
        }
    }
    /**
     * Uses showPopup rather than showAt because the group picker is a MultiSelectPopup, not a
     * PickerPopup.
     */
    private void onGroupClick(View v) {
        hideKeyboard();
        if (groupPopup != null) {
            groupPopup.showPopup(v);
        }
    }
    /**
     * Joins the group names with a full-width comma and drops the trailing one. For example,
     * groups A and B give "A，B，", which becomes "A，B". Each id is appended to groupIds without
     * clearing it first. bindDetail calls this only with a non-empty list, so there is always a
     * trailing comma to cut.
     */
    private void showGroups(List<SupplierShowForAppResult.DataBean.GroupBean> list, ActivityFriendManagementEditBinding binding) {
        StringBuilder buffer = new StringBuilder();
        String groupStr;
        for (SupplierShowForAppResult.DataBean.GroupBean groupBean : list) {
            buffer.append(groupBean.getName() + "，");
            groupIds.add(groupBean.getId());
        }
        groupStr = buffer.substring(0, buffer.toString().length() - 1);
        binding.tvGroup.setText(groupStr);
    }
    /**
     * The remark field is enabled only in edit mode, while the describe field is not switched
     * here. Each watcher copies the current text into describe or remark, storing "" when the
     * field is empty, and then refreshes the matching counter.
     */
    private void bindTextWatchers(ActivityFriendManagementEditBinding binding) {
        binding.etRemark.setEnabled(editable);
        binding.etDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    describe = s.toString();
                } else {
                    describe = "";
                }
                updateDescribeCounter(binding);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
        binding.etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    remark = s.toString();
                } else {
                    remark = "";
                }
                updateRemarkCounter(binding);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
    }
    /**
     * This runs only from bindDetail when editable is true. Until each response arrives, the
     * matching popup stays null and its click handler does nothing.
     */
    private void loadOptions(ActivityFriendManagementEditBinding binding) {
        // 供应商等级数据
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        // This block and the two after it are independent requests. The level and relation lists
        // are sent without an id, and the selected-group request carries friendId when it is set.
        String sign = RequestSigner.sign("youshang", "levelList", "V1", "1623ece29203754498c78e5c09fa3350", "35b08034af889f9ddc5def95888cee71", timestamp);
        RequestParams params = new RequestParams();
        ApiClient.getInstance().createApi(this)
                .getLevelList(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<LevelListResult>() {
                    @Override
                    public void onComplete() {}
                    @Override
                    public void onNext(@NonNull LevelListResult levelListResult) {
                        if (2000 == levelListResult.getCode()) {
                            if (levelListResult.getData() != null) {
                                List<BaseActivity.FileEntry> list = new ArrayList<BaseActivity.FileEntry>();
                                // Each key/value pair of the returned object becomes a FileEntry,
                                // in the JSONObject's key order. If reading a value fails, the
                                // entry is still added, with a null value.
                                JSONObject jsonObject = new JSONObject(levelListResult.getData());
                                Iterator<String> iterator = jsonObject.keys();
                                while (iterator.hasNext()) {
                                    String key = String.valueOf(iterator.next());
                                    String value = null;
                                    try {
                                        value = jsonObject.getString(key);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    list.add(new BaseActivity.FileEntry(key, value));
                                }
                                // 弹窗预加载
                                showLevelPopup(list, binding);
                            } else {
                                ToastUtils.showError(FriendManagementEditActivity.this, "信息错误");
                            }
                        } else {
                            ToastUtils.show(FriendManagementEditActivity.this, levelListResult.getMsg());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(FriendManagementEditActivity.this, e.getMessage());
                    }
                });
        // 供应商状态数据
        String timestamp2 = String.valueOf(new Date().getTime() / 1000);
        // Same flow as the level list, but the entries feed the status picker.
        String sign2 = RequestSigner.sign("youshang", "relationList", "V1", "1623ece29203754498c78e5c09fa3350", "35b08034af889f9ddc5def95888cee71", timestamp2);
        RequestParams params2 = new RequestParams();
        ApiClient.getInstance().createApi(this)
                .getRelationList(params2.getParentParams(), sign2, timestamp2)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<RelationListResult>() {
                    @Override
                    public void onComplete() {}
                    @Override
                    public void onNext(@NonNull RelationListResult relationListResult) {
                        if (2000 == relationListResult.getCode()) {
                            if (relationListResult.getData() != null) {
                                List<BaseActivity.FileEntry> list = new ArrayList<BaseActivity.FileEntry>();
                                JSONObject jsonObject = new JSONObject(relationListResult.getData());
                                Iterator<String> iterator = jsonObject.keys();
                                while (iterator.hasNext()) {
                                    String key = String.valueOf(iterator.next());
                                    String value = null;
                                    try {
                                        value = jsonObject.getString(key);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    list.add(new BaseActivity.FileEntry(key, value));
                                }
                                // 弹窗预加载
                                showStatusPopup(list, binding);
                            } else {
                                ToastUtils.showError(FriendManagementEditActivity.this, "信息错误");
                            }
                        } else {
                            ToastUtils.show(FriendManagementEditActivity.this, relationListResult.getMsg());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(FriendManagementEditActivity.this, e.getMessage());
                    }
                });
        // 分组数据
        String timestamp3 = String.valueOf(new Date().getTime() / 1000);
        // The group request includes the friend id, so the returned entries carry is_selected
        // flags for this friend.
        String sign3 = RequestSigner.sign("youshang", "selectedGroupForApp", "V1", "1623ece29203754498c78e5c09fa3350", "35b08034af889f9ddc5def95888cee71", timestamp3);
        RequestParams params3 = new RequestParams();
        if (!TextUtils.isEmpty(friendId)) {
            params3.add("id", friendId);
        }
        ApiClient.getInstance().createApi(this)
                .getSelectedGroup(params3.getParentParams(), sign3, timestamp3)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<SelectedGroupForAppResult>() {
                    @Override
                    public void onComplete() {}
                    @Override
                    public void onNext(@NonNull SelectedGroupForAppResult selectedGroupForAppResult) {
                        if (2000 == selectedGroupForAppResult.getCode()) {
                            if (selectedGroupForAppResult.getData() != null) {
                                // The popup is created from the returned group entries. Its
                                // listener hands the chosen entries to showSelectedGroups.
                                groupPopup = new MultiSelectPopup(FriendManagementEditActivity.this, selectedGroupForAppResult.getData());
                                groupPopup.setOnMultiSelectPopWindowListener(list -> showSelectedGroups(binding, list));
                            } else {
                                ToastUtils.showError(FriendManagementEditActivity.this, "信息错误");
                            }
                        } else {
                            ToastUtils.show(FriendManagementEditActivity.this, selectedGroupForAppResult.getMsg());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(FriendManagementEditActivity.this, e.getMessage());
                    }
                    // A null or empty list is ignored, leaving groupIds, groupChanged and the
                    // label untouched. Otherwise groupIds is rebuilt from the entries whose
                    // is_selected is "1". Example: A marked "1", B marked "0" and C marked "1"
                    // give the label "A，C" and groupIds [idA, idC].
                    private void showSelectedGroups(ActivityFriendManagementEditBinding binding, List<SelectedGroupForAppResult.DataBean> groups) {
                        if (groups != null && groups.size() > 0) {
                            groupIds.clear();
                            StringBuilder buffer = new StringBuilder();
                            String groupStr;
                            boolean isChecked = false;
                            for (SelectedGroupForAppResult.DataBean groupBean : groups) {
                                if ("1".equals(groupBean.getIs_selected())) {
                                    isChecked = true;
                                    buffer.append(groupBean.getName() + "，");
                                    groupIds.add(groupBean.getId());
                                }
                            }
                            // Set even when nothing is selected. In that case the label is cleared
                            // and groupIds is empty, so saveGroups then sends no group_ids.
                            groupChanged = true;
                            if (isChecked) {
                                groupStr = buffer.substring(0, buffer.toString().length() - 1);
                                binding.tvGroup.setText(groupStr);
                            } else {
                                binding.tvGroup.setText("");
                            }
                        }
                    }
                });
    }
    /**
     * Builds the display names for the picker. The stream path on API 24 and later and the loop
     * give the same list. The picked index is looked up in the original list, so both lists must
     * keep the same order. The initial selection is the label's text at the time the response
     * arrives.
     */
    private void showLevelPopup(List<BaseActivity.FileEntry> list, ActivityFriendManagementEditBinding binding) {
        List<String> liNames = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            liNames = list.stream().map(BaseActivity.FileEntry::getFileName).collect(Collectors.toList());;
        } else {
            for (BaseActivity.FileEntry file : list) {
                liNames.add(file.getFileName());
            }
        }
        levelPopup = new PickerPopup(this, liNames, "请选择供应商等级", binding.tvSupplierLevel.getText().toString());
        levelPopup.setOnPickListener(i -> onLevelSelected(binding, list, i));
    }
    /**
     * Same as showLevelPopup, for the status picker and its label.
     */
    private void showStatusPopup(List<BaseActivity.FileEntry> list, ActivityFriendManagementEditBinding binding) {
        List<String> liNames = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            liNames = list.stream().map(BaseActivity.FileEntry::getFileName).collect(Collectors.toList());;
        } else {
            for (BaseActivity.FileEntry file : list) {
                liNames.add(file.getFileName());
            }
        }
        statusPopup = new PickerPopup(this, liNames, "请选择供应商状态", binding.tvRelationStatus.getText().toString());
        statusPopup.setOnPickListener(i -> onStatusSelected(binding, list, i));
    }
    /**
     * Fills the read-only labels and stores the codes before deciding the mode. The group labels
     * are set only for a non-empty group list. In view mode the remark field and its counter are
     * hidden when the remark is blank.
     */
    private void bindDetail(SupplierShowForAppResult.DataBean data, ActivityFriendManagementEditBinding binding) {
        binding.tvSupplierName.setText(data.getSupplier_name());
        binding.tvContact.setText(data.getReal_name() + "  " + data.getLink_phone());
        binding.tvZb.setText(data.getZb());
        binding.tvTb.setText(data.getTb());
        binding.tvZbCs.setText(data.getZb_cs());
        binding.tvTbCs.setText(data.getTb_cs());
        binding.tvYoushangType.setText(data.getYoushang_type_title());
        binding.tvCreateTime.setText(data.getCreate_time());
        // 分组数据
        if (data.getGroup() != null && data.getGroup().size() > 0) {
            showGroups(data.getGroup(), binding);
        }
        binding.tvRelationStatus.setText(data.getRelation_status_name());
        // relationStatus holds the code to send. relationStatusName keeps the original name, never
        // null after this point, so the equals call in onStatusSelected is safe.
        relationStatus = data.getRelation_status();
        if (!TextUtils.isEmpty(data.getRelation_status_name())) {
            relationStatusName = data.getRelation_status_name();
        } else {
            relationStatusName = "";
        }
        // Setting the text fires the remark watcher, which fills remark and its counter from the
        // server value.
        binding.etRemark.setText(data.getRemark());
        if (!editable) {
            if (TextUtils.isEmpty(data.getRemark())) {
                binding.etRemark.setVisibility(View.GONE);
                binding.tvRemarkCount.setVisibility(View.GONE);
            }
        }
        // The level and status labels are set before loadOptions runs, so each picker built from
        // them starts on the supplier's current value.
        binding.tvSupplierLevel.setText(data.getSupplier_level_name());
        supplierLevel = data.getSupplier_level();
        if (editable) {
            // 供应商等级数据
            loadOptions(binding);
        } else {
            fileAdapter.setItems(data.getApply_ext_data());
        }
    }
    /**
     * Shows the describe length out of 100. For example, 7 characters give "7/100", and an empty
     * field gives "0/100".
     */
    private void updateDescribeCounter(ActivityFriendManagementEditBinding binding) {
        if (!TextUtils.isEmpty(describe)) {
            if (60 == describe.length()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(describe.length() + "/100");
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                builder.setSpan(redSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvDescribeCount.setText(builder);
            } else {
                binding.tvDescribeCount.setText(describe.length() + "/100");
            }
        } else {
            binding.tvDescribeCount.setText("0/100");
        }
    }
    /**
     * Same counter logic as updateDescribeCounter, applied to remark and tvRemarkCount.
     */
    private void updateRemarkCounter(ActivityFriendManagementEditBinding binding) {
        if (!TextUtils.isEmpty(remark)) {
            if (60 == remark.length()) {
                SpannableStringBuilder builder = new SpannableStringBuilder(remark.length() + "/100");
                ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
                builder.setSpan(redSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvRemarkCount.setText(builder);
            } else {
                binding.tvRemarkCount.setText(remark.length() + "/100");
            }
        } else {
            binding.tvRemarkCount.setText("0/100");
        }
    }
    /**
     * which is the picker index into the same list the names were built from. The label shows the
     * entry's name, and supplierLevel takes its path.
     */
    private void onLevelSelected(ActivityFriendManagementEditBinding binding, List<BaseActivity.FileEntry> list, int which) {
        binding.tvSupplierLevel.setText(list.get(which).getFileName());
        supplierLevel = list.get(which).getPath();
    }
    /**
     * The describe field and its counter are shown only when the picked status name differs from
     * the one loaded with the detail. For example, if the status was loaded as X, picking Y shows
     * the field and picking X again hides it. describe keeps its text while hidden, and
     * saveEvaluate still sends it if it is non-empty.
     */
    private void onStatusSelected(ActivityFriendManagementEditBinding binding, List<BaseActivity.FileEntry> list, int which) {
        binding.tvRelationStatus.setText(list.get(which).getFileName());
        relationStatus = list.get(which).getPath();
        if (relationStatusName.equals(list.get(which).getFileName())) {
            binding.etDescribe.setVisibility(View.GONE);
            binding.tvDescribeCount.setVisibility(View.GONE);
        } else {
            binding.etDescribe.setVisibility(View.VISIBLE);
            binding.tvDescribeCount.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Passes the file's path and name to the inherited onFriendDown.
     */
    private void downloadFile(SupplierShowForAppResult.DataBean.ApplyExtDataBean.FilesBean filesBean) {
        onFriendDown(filesBean.getFilePath(), filesBean.getFileName(), this);
    }
    /**
     * Adds only the fields that are non-empty. A remark cleared to "" is therefore left out of the
     * request rather than sent empty. The group save runs only after this request succeeds. On any
     * failure the page stays open with its edits.
     */
    private void saveEvaluate(View view) {
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("youshang", "changeEvaluateForApp", "V1", "1623ece29203754498c78e5c09fa3350", "35b08034af889f9ddc5def95888cee71", timestamp);
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(friendId)) {
            params.add("id", friendId);
        }
        if (!TextUtils.isEmpty(relationStatus)) {
            params.add("relation_status", relationStatus);
        }
        if (!TextUtils.isEmpty(supplierLevel)) {
            params.add("supplier_level", supplierLevel);
        }
        if (!TextUtils.isEmpty(describe)) {
            params.add("describe", describe);
        }
        if (!TextUtils.isEmpty(remark)) {
            params.add("remark", remark);
        }
        ApiClient.getInstance().createApi(this)
                .postChangeEvaluate(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BaseHttpResult>() {
                    @Override
                    public void onComplete() {}
                    @Override
                    public void onNext(@NonNull BaseHttpResult baseHttpResult) {
                        if (2000 == baseHttpResult.getCode()) {
                            if (groupChanged) {
                                saveGroups();
                            } else {
                                ToastUtils.show(FriendManagementEditActivity.this, "编辑成功");
                                finish();
                            }
                        } else {
                            ToastUtils.show(FriendManagementEditActivity.this, baseHttpResult.getMsg());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(FriendManagementEditActivity.this, e.getMessage());
                    }
                });
    }
    /**
     * Serializes groupIds with Gson into a JSON array, for example ["3","7"]. An empty list leaves
     * group_ids out. On success it shows the message and closes the page.
     */
    private void saveGroups() {
        String timestamp = String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("youshang", "changeGroupForApp", "V1", "1623ece29203754498c78e5c09fa3350", "35b08034af889f9ddc5def95888cee71", timestamp);
        RequestParams params = new RequestParams();
        if (!TextUtils.isEmpty(friendId)) {
            params.add("id", friendId);
        }
        if (groupIds != null && groupIds.size() > 0) {
            params.add("group_ids", new Gson().toJson(groupIds));
        }
        ApiClient.getInstance().createApi(this)
                .postChangeGroup(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<BaseHttpResult>() {
                    @Override
                    public void onComplete() {}
                    @Override
                    public void onNext(@NonNull BaseHttpResult baseHttpResult) {
                        if (2000 == baseHttpResult.getCode()) {
                            ToastUtils.show(FriendManagementEditActivity.this, "编辑成功");
                            finish();
                        } else {
                            ToastUtils.show(FriendManagementEditActivity.this, baseHttpResult.getMsg());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.show(FriendManagementEditActivity.this, e.getMessage());
                    }
                });
    }
    /**
     * Rapid repeat taps are dropped through ClickUtils.isFastClick. The record page receives
     * friendId under the audit_id key.
     */
    private void onAuditRecordClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(FriendManagementEditActivity.this, SupplierApprovalRecordActivity.class);
        intent.putExtra("audit_id", friendId);
        startActivity(intent);
    }
    /**
     * Rebuilds both lists on every call. A null or empty list hides the evaluation title and block
     * and leaves the adapter's items as they were. With more than two entries, the first two are
     * shown and the expand row stays visible. For example, 3 evaluations show 2 until the row is
     * tapped. With two or fewer, all are shown and the expand row is hidden.
     */
    private void bindEvaluates(List<EvaluateListForAppResult.DataBean> list, ActivityFriendManagementEditBinding binding) {
        previewEvaluates = new ArrayList<>();
        allEvaluates = new ArrayList<>();
        if (list == null || list.size() == 0) {
            binding.tvEvaluateTitle.setVisibility(View.GONE);
            binding.layoutEvaluate.setVisibility(View.GONE);
            return;
        }
        allEvaluates.addAll(list);
        if (allEvaluates.size() > 2) {
            previewEvaluates = allEvaluates.subList(0, 2);
            adapter.setItems(previewEvaluates);
        } else {
            binding.layoutExpand.setVisibility(View.GONE);
            adapter.setItems(allEvaluates);
        }
    }
}
