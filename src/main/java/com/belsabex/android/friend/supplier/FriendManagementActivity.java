/*
 * Shows a paged supplier list plus a seven-page pager of FriendManagementListFragment instances,
 * one per EUserOrderStatus, and routes filter choices to them. initView wires the views and fires
 * four signed requests. The first loads the supplier list. The second loads the type list, whose
 * response builds the tab titles, tab listeners, fragments and group popup. The last two load the
 * level and relation lists, and each response builds a picker. Keyword, type, group, level and
 * status filters go only to the fragment whose order status equals that of the current pager page.
 * The page, isRefreshing and hasMore fields are shared between the refresh-layout callbacks and
 * loadSuppliers to drive pull-to-refresh and load-more.
 */
package com.belsabex.android.friend.supplier;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.net.RequestSigner;
import app.network.ApiClient;
import app.network.RxSchedulers;
import app.popup.CompanyPickerPopup;
import app.popup.PickerPopup;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.AllSupplierForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.GroupByCompanyIdResult;
import com.zalbelia.retrofit_http_library.models.friend.LevelListResult;
import com.zalbelia.retrofit_http_library.models.friend.RelationListResult;
import com.zalbelia.retrofit_http_library.models.friend.YoushangTypeListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.databinding.ActivityManagementFriendBinding;
import com.belsabex.android.friend.Invitation_supplier.InvitationSupplierActivity;
import com.belsabex.android.jicai.bean.EUserOrderStatus;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.LoadingDialog;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

import app.rx.ResultObserver;

/**
 * Acts as its own refresh-layout delegate, so pull-down and load-more gestures arrive in the two
 * onBGARefreshLayout methods at the end of the class.
 */
public class FriendManagementActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private ActivityManagementFriendBinding binding;
    /**
     * Supplier types in the order they were read, used with getPath as the server key and
     * getFileName as the shown label. It is null until the type list response arrives, and its
     * index is used as the tab position and pager page.
     */
    List<FileEntry> youshangTypes;
    /**
     * Tab titles, filled from the type list response and handed to the tab layout when the pager
     * is set up.
     */
    List<String> tabTitles = new ArrayList<>();
    /**
     * Seven list fragments in a fixed order. The list is empty until the type list response
     * triggers initFragments, so each caller of getCurrentStatus either loops over this list or
     * checks that it is non-empty first.
     */
    List<FriendManagementListFragment> fragments = new ArrayList<>();

    private FriendManagementAdapter adapter;
    /**
     * Rows held for the supplier adapter; replaced on refresh and extended on load-more.
     */
    private List<AllSupplierForAppResult.DataBean.DataBean1> suppliers;

    /**
     * Name filter sent as supplier_name; when it is null or empty the parameter is left out of the
     * request.
     */
    private String supplierName;
    private LoadingDialog loadingDialog;
    /**
     * Last keyword entered in the first search box, kept so it can be passed again whenever a tab
     * is selected.
     */
    private String searchKeyword;
    private CompanyPickerPopup groupPopup;

    /**
     * True when the next supplier response should replace the list, false when it should be
     * appended. The error paths also read it to decide whether the page number must be rolled
     * back.
     */
    private boolean isRefreshing=true;
    private final int firstPage=1;
    /**
     * Page number sent on the next supplier request. It starts at firstPage and goes up by one per
     * load-more.
     */
    private int page=1;
    /**
     * Turns false once a page comes back with fewer rows than the limit, which stops further
     * load-more requests.
     */
    private boolean hasMore=true;
    private PickerPopup levelPicker;
    private PickerPopup statusPicker;

    /**
     * Groups per supplier type, keyed by the type's getPath value. Each stored list starts with
     * the inserted no-group entry, so reopening the popup on the same tab skips the request.
     */
    private Map<String, List<GroupByCompanyIdResult.DataBean>> groupCache = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyLightStatusBar(this, getWindow());
        StatusBarUtils.applyStatusBarDarkMode(this);
        binding = ActivityManagementFriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        // Creates the dialog first, because loadSuppliers, reached from initSupplierList below,
        // shows it straight away.
        createLoadingDialog();
        bindHeaderActions();
        bindSearchListeners();
        initSupplierList();
        // Tabs, fragments and the group popup only exist after this request succeeds, so code that
        // uses them must cope with their absence until then.
        loadYoushangTypes();
        // Each picker stays null until its own response arrives; the click handlers check for
        // that.
        loadFilterOptions();
        binding.radioGroup.setOnCheckedChangeListener(this::onViewModeChanged);
    }

    private void bindHeaderActions() {
        binding.firstImage.setOnClickListener(this::onBackClick);
        binding.thirdImage.setOnClickListener(this::onInviteClick);
    }

    private void bindSearchListeners() {
        binding.firstEdit.setOnKeyListener(this::onKeywordKeyEvent);
        binding.secondEdit.setOnKeyListener(this::onSupplierKeyEvent);
        binding.secondText.setOnClickListener(this::onStatusClick);
        binding.firstText.setOnClickListener(this::onLevelClick);
    }

    private void loadFilterOptions() {
        loadLevelOptions();
        loadRelationOptions();
    }

    private void initSupplierList() {
        initRefreshLayout();
        suppliers=new ArrayList<>();
        adapter =new FriendManagementAdapter(this);
        adapter.setLayoutResId(R.layout.bga_blue_setting);
        // Only the edit action does anything. It opens the edit screen with the row's id under
        // friend_id, and ClickUtils.isFastClick drops repeated taps.
        adapter.setOnFriendManagementAdapterListener(new FriendManagementAdapter.OnSupplierActionListener() {
            @Override
            public void onEditClick(AllSupplierForAppResult.DataBean.DataBean1 friend) {
                if(!ClickUtils.isFastClick()){
                    Intent intent=new Intent(FriendManagementActivity.this,FriendManagementEditActivity.class);
                    intent.putExtra("friend_id", friend.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemClick(AllSupplierForAppResult.DataBean.DataBean1 friend) {

            }

            @Override
            public void onDeleteClick(AllSupplierForAppResult.DataBean.DataBean1 dataBean1,View view) {

            }

        });
        LinearLayoutManager manager=new LinearLayoutManager(this);
        binding.itemList.setLayoutManager(manager);
        binding.itemList.setAdapter(adapter);
        loadSuppliers();
    }

    /**
     * Requests one page of ten suppliers for the current page and supplierName. The caller sets
     * isRefreshing beforehand, which decides whether onNext replaces or appends the rows and
     * whether a failure steps the page back.
     */
    private void loadSuppliers(){
        loadingDialog.show();
        // Unix time in whole seconds; the same string is used for the signature and sent with the
        // request.
        String timestamp = String.valueOf(new Date().getTime()/1000);
        String sign = RequestSigner.sign("youshang","allSupplierForApp",
                "V1","APP_KEY_PLACEHOLDER",
                "APP_SECRET_PLACEHOLDER",timestamp);
        RequestParams params = new RequestParams();
        params.add("page", "" + page);
        params.add("limit", "10");
        if(!TextUtils.isEmpty(supplierName)){
            params.add("supplier_name",supplierName);;
        }
        ApiClient.getInstance()
                 .createApi(this)
                 .getAllSupplier(params.getParentParams(), sign, timestamp)
                 .compose(RxSchedulers.applySchedulers())
                 .subscribe(new ResultObserver<AllSupplierForAppResult>(){

                     @Override
                     public void onError(@NonNull Throwable e) {
                         loadingDialog.dismiss();
                         ToastUtils.showToast(FriendManagementActivity.this,e.getMessage());
                         // A failed load-more undoes loadNextPage's increment, so the next attempt
                         // asks for the same page again. For example, page goes from 2 to 3, the
                         // request fails, page returns to 2, and the next scroll requests page 3
                         // once more.
                         if(!isRefreshing){
                             page--;
                         }
                         endRefreshing();
                     }

                     @Override
                     public void onComplete() {
                     }

                     @Override
                     public void onNext(@NonNull AllSupplierForAppResult allSupplierForAppResult) {
                         loadingDialog.dismiss();
                         // 2000 is the only code handled as success. Any other code shows the
                         // server message and takes the same rollback as a network error.
                         if(2000==allSupplierForAppResult.getCode()){
                             if(allSupplierForAppResult.getData()!=null){

                                 // An empty first page shows the empty-state layout and still
                                 // passes the empty list on, which clears the adapter and sets
                                 // hasMore to false. An empty load-more page falls to the else
                                 // branch instead, so the rows already shown stay.
                                 if(allSupplierForAppResult.getData().getData().size()==0&&isRefreshing){
                                  binding.thirdLayout.setVisibility(View.VISIBLE);
                                  refreshSuppliers(allSupplierForAppResult.getData().getData(),10);
                                 }else{
                                     binding.thirdLayout.setVisibility(View.GONE);
                                     if(isRefreshing){
                                         refreshSuppliers(allSupplierForAppResult.getData().getData(),10);
                                     }else{
                                         appendSuppliers(allSupplierForAppResult.getData().getData(),10);
                                     }
                                 }

                             }else{
                                 ToastUtils.showCustomToastLegacy(FriendManagementActivity.this,"信息错误");
                             }
                             // Stops both indicators on the success code, including the case with
                             // no data.
                             endRefreshing();
                         }else{
                             ToastUtils.showToast(FriendManagementActivity.this,allSupplierForAppResult.getMsg());
                             if(!isRefreshing){
                                 page--;
                             }
                             endRefreshing();
                         }
                     }
                 });
    }

    private void createLoadingDialog() {
        loadingDialog = DialogUtils.createWaitingDialog(this);
        loadingDialog.setMessage("载入中...");
        // The dialog is cancelable, so the user can dismiss it while a request is still running;
        // the callbacks call dismiss again when they run.
        loadingDialog.setCancelable(true);
    }

    /**
     * Fetches the supplier types as a JSON object of key to label. It turns them into both the tab
     * titles and youshangTypes in the iteration order of the JSON keys, so the two lists share
     * indices.
     */
    private void loadYoushangTypes() {
        String timestamp = String.valueOf(new Date().getTime()/1000);
        String sign = RequestSigner.sign("youshang","youshangTypeList",
                "V1","APP_KEY_PLACEHOLDER",
                "APP_SECRET_PLACEHOLDER",timestamp);
        RequestParams params = new RequestParams();
        ApiClient.getInstance()
                .createApi(this)
                .getYoushangTypeList(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<YoushangTypeListResult>(){
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(FriendManagementActivity.this,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull YoushangTypeListResult youshangTypeListResult) {
                        if(2000==youshangTypeListResult.getCode()){
                            if(youshangTypeListResult.getData()!=null){

                                youshangTypes=new ArrayList<>();
                                List<String> titles= new ArrayList<>();

                                JSONObject jsonObject = new JSONObject(youshangTypeListResult.getData());
                                Iterator<String> keys = jsonObject.keys();
                                while(keys.hasNext()) {
                                    String key = String.valueOf(keys.next());
                                    String label=null;
                                    // If a value cannot be read as a string, the label stays null
                                    // and is still added, which keeps titles and youshangTypes the
                                    // same length.
                                    try {
                                        label=jsonObject.getString(key);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    titles.add(label);
                                    youshangTypes.add(new FileEntry(key,label));
                                }
                                // setupTabs is what builds the fragments, so none exist before
                                // this point.
                                setupTabs(titles);
                            }else{
                                ToastUtils.showCustomToastLegacy(FriendManagementActivity.this,"信息错误");
                            }
                        }else{
                            ToastUtils.showToast(FriendManagementActivity.this,youshangTypeListResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the tab UI from the type labels: the selection listener, then the fragments and
     * pager, then the group popup and the tab click handler that opens it.
     */
    private void setupTabs(List<String> titles) {
        // tabTitles must be filled before initFragments, because setupWithViewPager2WithDividers reads it
        // there.
        tabTitles.addAll(titles);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab restores the plain type titles, so a group name that
                // onGroupSelected put in a tab title is replaced. The status and level labels also
                // go back to their defaults.
                binding.tabLayout.setTabTitles(titles);
                binding.secondText.setText("供应商状态");
                binding.firstText.setText("供应商等级");
                // The pager moves first, so getCurrentStatus in the loop reads the fragment for
                // the tab just selected.
                binding.pager.setCurrentItem(tab.getPosition());
                for (FriendManagementListFragment fragment:fragments){
                    // The position check skips tabs beyond the received types. The matching
                    // fragment gets the type key together with the saved keyword.
                    if(fragment.getOrderStatus()==getCurrentStatus()&&tab.getPosition()<youshangTypes.size()){
                        fragment.filterByYoushangType(youshangTypes.get(tab.getPosition()).getPath(),searchKeyword);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initFragments();
        // groupPopup is created before the tab click handler is registered, because showGroupPopup
        // uses it.
        groupPopup = new CompanyPickerPopup(this,"选择");
        groupPopup.setOnSelectListener(this::onGroupSelected);
        binding.tabLayout.setOnTabClickListener(this::onTabClick);
    }

    /**
     * Fetches supplier levels as a key-to-label JSON object and builds the level picker from them
     * in key order; an unreadable label stays null.
     */
    private void loadLevelOptions() {
        String timestamp= String.valueOf(new Date().getTime()/1000);
        String sign = RequestSigner.sign("youshang","levelList",
                "V1","APP_KEY_PLACEHOLDER",
                "APP_SECRET_PLACEHOLDER",timestamp);
        RequestParams params = new RequestParams();
        ApiClient.getInstance()
                .createApi(this)
                .getLevelList(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<LevelListResult>(){
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(FriendManagementActivity.this,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull LevelListResult levelListResult) {
                        if(2000==levelListResult.getCode()){
                            if(levelListResult.getData()!=null){

                                List<FileEntry> keys= new ArrayList<>();

                                JSONObject jsonObject = new JSONObject(levelListResult.getData());
                                Iterator<String> keysForeach = jsonObject.keys();
                                while(keysForeach.hasNext()) {
                                    String key = String.valueOf(keysForeach.next());
                                    String label=null;
                                    try {
                                        label=jsonObject.getString(key);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    keys.add(new FileEntry(key,label));
                                }
                                buildLevelPicker(keys);


                            }else{
                                ToastUtils.showCustomToastLegacy(FriendManagementActivity.this,"信息错误");
                            }
                        }else{
                            ToastUtils.showToast(FriendManagementActivity.this,levelListResult.getMsg());
                        }
                    }
                });
    }

    /**
     * Same flow as loadLevelOptions, but for relation states, and it feeds the status picker.
     */
    private void loadRelationOptions() {
        String timestamp = String.valueOf(new Date().getTime()/1000);
        String sign = RequestSigner.sign("youshang","relationList",
                "V1","APP_KEY_PLACEHOLDER",
                "APP_SECRET_PLACEHOLDER",timestamp);
        RequestParams params = new RequestParams();
        ApiClient.getInstance()
                .createApi(this)
                .getRelationList(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<RelationListResult>(){
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(FriendManagementActivity.this,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull RelationListResult relationListResult) {
                        if(2000==relationListResult.getCode()){
                            if(relationListResult.getData()!=null){
                                List<FileEntry> relations= new ArrayList<>();
                                JSONObject jsonObject = new JSONObject(relationListResult.getData());
                                Iterator<String> keysForeach = jsonObject.keys();
                                while(keysForeach.hasNext()) {
                                    String key = String.valueOf(keysForeach.next());
                                    String label=null;
                                    try {
                                        label=jsonObject.getString(key);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    relations.add(new FileEntry(key,label));
                                }
                                buildStatusPicker(relations);
                            }else{
                                ToastUtils.showCustomToastLegacy(FriendManagementActivity.this,"信息错误");
                            }
                        }else{
                            ToastUtils.showToast(FriendManagementActivity.this,relationListResult.getMsg());
                        }
                    }
                });
    }


    private void initRefreshLayout() {
        binding.refreshLayout.setDelegate(this);
        binding.refreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
    }

    /**
     * The picker list is the fixed 供应商等级 entry at index 0 followed by the level labels, so picker
     * index i maps to keys.get(i - 1). For example, keys [A, B] give [供应商等级, A, B], and index 2
     * selects B. The stream branch and the loop build the same list; the loop covers SDK levels
     * below N, where streams are not available.
     */
    private void buildLevelPicker(List<FileEntry> keys) {
        List<String> levels = new ArrayList<>();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            levels = keys.stream().map(FileEntry::getFileName).collect(Collectors.toList());
        }else{
            for (FileEntry entry:keys){
                levels.add(entry.getFileName());
            }
        }
        levels.add(0,"供应商等级");
        levelPicker = new PickerPopup(this,levels,"请选择供应商等级", binding.firstText.getText().toString());
        levelPicker.setOnPickListener(index -> onLevelPicked(keys,index));
    }

    /**
     * Mirrors buildLevelPicker: index 0 is the 供应商状态 entry, meaning no status filter, and every
     * other index is shifted by one against keys.
     */
    private void buildStatusPicker(List<FileEntry> keys) {
        List<String> relations = new ArrayList<>();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            relations = keys.stream().map(FileEntry::getFileName).collect(Collectors.toList());
        }else{
            for (FileEntry entry:keys){
                relations.add(entry.getFileName());
            }
        }
        relations.add(0,"供应商状态");
        statusPicker = new PickerPopup(this,relations,"请选择供应商状态",binding.secondText.getText().toString());
        statusPicker.setOnPickListener(index -> onStatusPicked(keys, index));
    }

    /**
     * hasMore is true only when the page was full. With limit 10, a page of 10 keeps load-more
     * open, while a page of 7, an empty list or a null list closes it.
     */
    private void onSuppliersLoaded(List<AllSupplierForAppResult.DataBean.DataBean1> list, int limit) {
        endRefreshing();
        hasMore = list != null && list.size() >= limit;
    }

    /**
     * Enter on key-down reloads the main list from the first page with the trimmed supplier name,
     * or with no name filter when the box is blank. Returning false lets the edit text handle the
     * key as usual.
     */
    private boolean onSupplierKeyEvent(View view, int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN){
            if(TextUtils.isEmpty(binding.secondEdit.getText().toString().trim())){
                this.supplierName = "";
            }else{
                this.supplierName = binding.secondEdit.getText().toString().trim();
            }
            hideKeyboard();
            // Both resets are needed: without isRefreshing the response would be appended, and
            // without page the search would start in the middle of the list.
            page=firstPage;
            isRefreshing=true;
            loadSuppliers();
        }
        return false;
    }

    /**
     * Unlike the supplier box, this keyword does not reload the main list. It is saved and passed
     * to the fragment for the current page, and only once fragments exist, since getCurrentStatus
     * indexes into them.
     */
    private boolean onKeywordKeyEvent(View view, int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_ENTER&&event.getAction()==KeyEvent.ACTION_DOWN){
            if(TextUtils.isEmpty(binding.firstEdit.getText().toString().trim())){
                searchKeyword= "";
            }else{
                searchKeyword= binding.firstEdit.getText().toString().trim();
            }
            if(!fragments.isEmpty()){
                applyKeyword(getCurrentStatus(), searchKeyword);
            }
        }
        return false;
    }

    /**
     * The picker is null until loadRelationOptions succeeds, so a tap before then only hides the
     * keyboard.
     */
    private void onStatusClick(View view) {
        isShow2Hide(levelPicker);
        hideKeyboard();
        if(statusPicker!=null){
            statusPicker.showAt(view);
        }
    }

    /**
     * The picker is null until loadLevelOptions succeeds; the other picker is handed to
     * isShow2Hide before this one opens.
     */
    private void onLevelClick(View view) {
        isShow2Hide(statusPicker);
        hideKeyboard();
        if(levelPicker!=null){
            levelPicker.showAt(view);
        }
    }

    private void onTabClick(View view, String tab) {
        showGroupPopup(view, tab);
    }

    /**
     * The leading no-group entry puts the current type's label back as the tab title; any other
     * group puts its own name there. The group id, which is empty for the no-group entry, goes to
     * the fragment for the current page.
     */
    private void onGroupSelected(GroupByCompanyIdResult.DataBean group) {
        String title=group.getName();
        if(group.getName().equals("不限分组")&& binding.tabLayout.getCurPosition()< youshangTypes.size()){
            title=youshangTypes.get(binding.tabLayout.getCurPosition()).getFileName();
        }
        binding.tabLayout.setCurrentTabTitle(title);
        for (FriendManagementListFragment fragment:fragments){
            if(fragment.getOrderStatus()==getCurrentStatus()){
                fragment.filterByGroup(group.getId());
            }
        }
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onInviteClick(View view) {
        if (!ClickUtils.isFastClick()) {
            startActivity(new Intent(FriendManagementActivity.this, InvitationSupplierActivity.class));
        }
    }

    /**
     * Index 0 clears the level filter with an empty key and restores the default label; any other
     * index picks keys.get(index - 1). With no fragments yet the loop does nothing, but the label
     * still changes.
     */
    private void onLevelPicked(List keys, int index) {
        for (FriendManagementListFragment fragment : fragments) {
            if (fragment.getOrderStatus() == getCurrentStatus()) {
                fragment.filterBySupplierLevel(index == 0 ? "" : ((FileEntry) keys.get(index - 1)).getPath());
            }
        }
        binding.firstText.setText(index == 0 ? "供应商等级" : ((FileEntry) keys.get(index - 1)).getFileName());
    }

    /**
     * Same index mapping as onLevelPicked, applied to the relation filter and the status label.
     */
    private void onStatusPicked(List keys, int index) {
        for (FriendManagementListFragment fragment : fragments) {
            if (fragment.getOrderStatus() == getCurrentStatus()) {
                fragment.filterByRelationStatus(index == 0 ? "" : ((FileEntry) keys.get(index - 1)).getPath());
            }
        }
        binding.secondText.setText(index == 0 ? "供应商状态" : ((FileEntry) keys.get(index - 1)).getFileName());
    }

    /**
     * Switches between the two content layouts. The checked button is styled at size 17 in white
     * with fake bold, and the other at size 15 in the lighter color without bold.
     */
    private void onViewModeChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.first_radio) {
            binding.firstLayout.setVisibility(View.VISIBLE);
            binding.secondLayout.setVisibility(View.GONE);
            binding.firstRadio.setTextColor(TimeUtils.getColor(this, R.color.color_ffffff));
            binding.firstRadio.setTextSize(17);
            binding.secondRadio.setTextSize(15);
            binding.secondRadio.setTextColor(TimeUtils.getColor(this, R.color.color_e2e0dd));
            binding.firstRadio.getPaint().setFakeBoldText(true);
            binding.secondRadio.getPaint().setFakeBoldText(false);
        } else if (checkedId == R.id.second_radio) {
            binding.firstLayout.setVisibility(View.GONE);
            binding.secondLayout.setVisibility(View.VISIBLE);
            binding.secondRadio.setTextColor(TimeUtils.getColor(this, R.color.color_ffffff));
            binding.secondRadio.setTextSize(17);
            binding.firstRadio.setTextSize(15);
            binding.firstRadio.setTextColor(TimeUtils.getColor(this, R.color.color_e2e0dd));
            binding.secondRadio.getPaint().setFakeBoldText(true);
            binding.firstRadio.getPaint().setFakeBoldText(false);
        }
    }

    /**
     * Shows the groups for the current tab's type, taken from groupCache when present and
     * otherwise fetched first.
     */
    private void showGroupPopup(View anchor, String tab) {
        // The cache is used only for a position that has a type and a non-null stored list; in
        // every other case the code falls through to the request.
        if (binding.tabLayout.getCurPosition() < youshangTypes.size() && groupCache.containsKey(youshangTypes.get(binding.tabLayout.getCurPosition()).getPath())) {
            if (groupCache.get(youshangTypes.get(binding.tabLayout.getCurPosition()).getPath()) != null) {
                List<GroupByCompanyIdResult.DataBean> groups = groupCache.get(youshangTypes.get(binding.tabLayout.getCurPosition()).getPath());
                if (groups == null) {
                    return;
                }
                groupPopup.setData(groups, tab);
                groupPopup.showAt(anchor);
                return;
            }
        }

        String timestamp = String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("youshang", "getGroupByTypeIdForApp",
                "V1", "APP_KEY_PLACEHOLDER",
                "APP_SECRET_PLACEHOLDER", timestamp);
        RequestParams params = new RequestParams();
        // The position is captured before the request, so the response is cached under the tab
        // that asked even if the user switches tabs in the meantime.
        final int position = binding.tabLayout.getCurPosition();
        // For a position past the type list, the id parameter is left out.
        if (binding.tabLayout.getCurPosition() < youshangTypes.size()) {
            params.add("youshang_type_id", youshangTypes.get(binding.tabLayout.getCurPosition()).getPath());
        }
        ApiClient.getInstance()
                .createApi(this)
                .getGroupByTypeId(params.getParentParams(), sign, timestamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<GroupByCompanyIdResult>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(FriendManagementActivity.this, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull GroupByCompanyIdResult companyGroupResult) {
                        if (2000 == companyGroupResult.getCode()) {
                            if (companyGroupResult.getData() != null) {
                                // A leading entry named 不限分组 with an empty id is inserted on every
                                // successful fetch, so the popup offers a way to clear the group
                                // filter; onGroupSelected recognises it by that name.
                                GroupByCompanyIdResult.DataBean dataBean = new GroupByCompanyIdResult.DataBean();
                                dataBean.setName("不限分组");
                                dataBean.setId("");
                                companyGroupResult.getData().add(0, dataBean);
                                groupCache.put(youshangTypes.get(position).getPath(),
                                        companyGroupResult.getData());
                                // The popup opens only if the same tab is still current; otherwise
                                // the data is just cached for the next tap.
                                if (position == binding.tabLayout.getCurPosition()) {
                                    groupPopup.setData(companyGroupResult.getData(), tab);
                                    groupPopup.showAt(anchor);
                                }
                            } else {
                                ToastUtils.showCustomToastLegacy(FriendManagementActivity.this, "信息错误");
                            }
                        } else {
                            ToastUtils.showToast(FriendManagementActivity.this, companyGroupResult.getMsg());
                        }
                    }
                });

    }

    /**
     * Replaces suppliers with the response list itself, so later appends grow that list and the
     * adapter receives the combined rows.
     */
    private void refreshSuppliers(List<AllSupplierForAppResult.DataBean.DataBean1> list, int limit) {
        onSuppliersLoaded(list, limit);
        suppliers.clear();
        suppliers=list;
        adapter.setItems(list);
    }

    /**
     * Adds the new page to the rows already held and hands the whole list to the adapter, not just
     * the new page.
     */
    private void appendSuppliers(List<AllSupplierForAppResult.DataBean.DataBean1> list, int limit) {
        onSuppliersLoaded(list, limit);
        suppliers.addAll(list);
        adapter.setItems(suppliers);
    }


    /**
     * Ends both the pull-down and the load-more indicator, because callers do not track which
     * gesture started the load.
     */
    private void endRefreshing() {
        binding.refreshLayout.endRefreshing();
        binding.refreshLayout.endLoadingMore();
    }


    /**
     * Reads the order status of the fragment on the current pager page. It requires fragments to
     * be filled, which happens only in initFragments.
     */
    public EUserOrderStatus getCurrentStatus() {
        return this.fragments.get(binding.pager.getCurrentItem()).getOrderStatus();
    }


    /**
     * Creates the seven fragments in a fixed order. Pager position i shows fragments.get(i), and
     * tab i uses tabTitles and youshangTypes at i, so this order ties each tab to one status.
     */
    public void initFragments() {

        FriendManagementListFragment wzsbcgFragment = FriendManagementListFragment.newInstance();
        wzsbcgFragment.setOrderStatus(EUserOrderStatus.WZSBCG);

        FriendManagementListFragment wzsbzlFragment = FriendManagementListFragment.newInstance();
        wzsbzlFragment.setOrderStatus(EUserOrderStatus.WZSBZL);

        FriendManagementListFragment lwfbFragment = FriendManagementListFragment.newInstance();
        lwfbFragment.setOrderStatus(EUserOrderStatus.LWFB);

        FriendManagementListFragment zyfbFragment = FriendManagementListFragment.newInstance();
        zyfbFragment.setOrderStatus(EUserOrderStatus.ZYFB);

        FriendManagementListFragment sgzcbFragment = FriendManagementListFragment.newInstance();
        sgzcbFragment.setOrderStatus(EUserOrderStatus.SGZCB);

        FriendManagementListFragment sjzxfwFragment = FriendManagementListFragment.newInstance();
        sjzxfwFragment.setOrderStatus(EUserOrderStatus.SJZXFW);

        FriendManagementListFragment otherFragment = FriendManagementListFragment.newInstance();
        otherFragment.setOrderStatus(EUserOrderStatus.OTHER);

        fragments.add(wzsbcgFragment);
        fragments.add(wzsbzlFragment);
        fragments.add(lwfbFragment);
        fragments.add(zyfbFragment);
        fragments.add(sgzcbFragment);
        fragments.add(sjzxfwFragment);
        fragments.add(otherFragment);


        binding.pager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // 预加载所有页面
        binding.pager.setOffscreenPageLimit(fragments.size());
        binding.tabLayout.setupWithViewPager2WithDividers(binding.pager,tabTitles);

    }

    /**
     * Returning false when hasMore is off tells the refresh layout that no load-more started; true
     * means loadNextPage is under way.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!hasMore) {
            return false;
        }
        loadNextPage();
        return true;
    }

    /**
     * Moves to the next page in append mode; if the request fails, loadSuppliers steps page back
     * down.
     */
    public void loadNextPage(){
        page++;
        isRefreshing=false;
        loadSuppliers();
    }



    /**
     * Sends the keyword to every fragment whose order status matches the given one.
     */
    public void applyKeyword(EUserOrderStatus status, String keyword) {
        for (FriendManagementListFragment fragment : fragments) {
            if (fragment.getOrderStatus() == status) {
                fragment.searchBySupplierName(keyword);
            }
        }
    }

    /**
     * Pull-down always restarts from firstPage in replace mode and keeps supplierName as the
     * filter.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page=firstPage;
        isRefreshing=true;
        loadSuppliers();
    }
}
