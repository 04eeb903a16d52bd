/*
 * Displays one supplier's company details, passed in as a serialized CompanyData under the
 * "from_home" argument. onCreate reads that object. onViewCreated then finds the views and sets up
 * the scope list adapter, and fills both the scope list and the labelled text fields from the same
 * object. Login state, read through UserPrefsStore, decides whether the call icon is shown and
 * whether the two phone numbers are masked. The call icon opens a confirm dialog with the company
 * number.
 */
package com.belsabex.android.user.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belsabex.android.R;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.DialogUtils;
import com.belsabex.android.utils.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import scope.ScopeAdapter;

import app.session.UserPrefsStore;

/**
 * 供应商信息页
 */
public class SuppliersInfoFragment extends Fragment {

    private ScopeAdapter scopeAdapter;//经营范围
    private TextView companySize;//公司规模
    private TextView funds;//注册资金
    private TextView companyType;//企业类型
    private TextView companyPhone;//公司电话
    private TextView taxpayerType;//纳税人类型
    private TextView businessVolume;//年营业额
    private TextView scopeText;//经营范围
    private TextView companyAddress;//公司地址
    private TextView detailAddress;//公司详细地址
    private TextView contactName;//联系人
    private TextView contactPhone;//联系人电话

    /**
     * Set once in onCreate from the arguments and read by every display method and by callCompany.
     * It is null when the fragment was created without arguments.
     */
    private CompanyData companyData;

    private void bindTextViews(View view){
        companySize = view.findViewById(R.id.sup_detail_sizes);
        funds = view.findViewById(R.id.sup_detail_money);
        companyType = view.findViewById(R.id.sup_detail_firm_type);
        taxpayerType = view.findViewById(R.id.sup_detail_taxpayer_type);
        businessVolume = view.findViewById(R.id.sup_detail_turnover);
        scopeText = view.findViewById(R.id.sup_detail_scope_operation);
    }

    /**
     * 加载数据
     */
    private void loadScopes() {
        // The list shows getScopeProduc, while showCompanyInfo fills scopeText from
        // getScope_operation. companyData must be non-null here, or this call throws.
        showScopes(companyData.getScopeProduc());
    }

    private void bindCallViews(View view){
        contactName = view.findViewById(R.id.sup_detail_user_name);
        contactPhone = view.findViewById(R.id.sup_detail_user_phone);
        companyPhone = view.findViewById(R.id.sup_detail_company_phone);

        ImageView callImg = view.findViewById(R.id.sup_call_line);
        // Taps on the call icon go through callCompany, which drops fast repeat taps and a
        // company without a phone number.
        callImg.setOnClickListener(v -> {
            callCompany(v);
        });
        // Only logged-in users see the call icon. The login state is read once, when the view is
        // built.
        if (!UserPrefsStore.getInstance(getActivity()).isLogin()){
            callImg.setVisibility(View.GONE);
        }else {
            callImg.setVisibility(View.VISIBLE);
        }
        companyAddress = view.findViewById(R.id.sup_detail_company_address);
        detailAddress = view.findViewById(R.id.sup_detail_address);
    }

    /**
     * 初始化布局
     *
     * @param view
     */
    private void initViews(View view) {
        ListViewForScrollView scopesList = view.findViewById(R.id.sup_detail_scope_product_detail);
        scopeAdapter = new ScopeAdapter(getActivity());
        scopesList.setAdapter(scopeAdapter);
        bindTextViews(view);
        bindCallViews(view);
    }

    /**
     * 拨打电话
     * @param view
     */
    private void callCompany(View view) {
        if (ClickUtils.isFastDoubleClick()){
            return;
        }
        // The dialog opens only when the company's number itself is not empty, and gets that
        // number alone.
        if (!TextUtils.isEmpty(companyData.getCompany_phone())){
            DialogUtils.showConfirmDialog(getActivity(), "取消", "呼叫", companyData.getCompany_phone());
        }
    }

    /**
     * Stores data under "from_home", the key that onCreate reads back.
     */
    public static SuppliersInfoFragment newInstance(CompanyData data) {
        SuppliersInfoFragment fragment = new SuppliersInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("from_home", data);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 展示公司信息
     * @param companyData  公司信息数据
     */
    public void showCompanyInfo(CompanyData companyData) {
        // Needs the views bound by initViews and a non-null companyData, so it can only run after
        // the view exists. Each field gets a fixed label prefix in front of the value.
        companySize.setText("公司规模: " + companyData.getComPantSize());
        funds.setText("注册资金: " + companyData.getFunds() + "万");
        companyType.setText("企业类型: " + companyData.getCompany_type());
        taxpayerType.setText("纳税人类型: " + companyData.getTaxpayer_type());
        businessVolume.setText("年营业额: " + companyData.getBusiness_volume());

        StringBuilder builder = new StringBuilder();
        if (companyData.getScope_operation() == null
                || companyData.getScope_operation().size() == 0){
            scopeText.setText("暂无区域分类");
        }else {
            // Joins scope names with "、" between them but not after the last one: ["A", "B", "C"]
            // becomes "A、B、C", and a single item is shown alone.
            for (int i = 0 ; i < companyData.getScope_operation().size(); i++){
                if (i != companyData.getScope_operation().size() - 1){
                    builder.append(companyData.getScope_operation().get(i)).append("、");
                }else {
                    builder.append(companyData.getScope_operation().get(i));
                }
            }
            scopeText.setText(builder.toString());
        }

        // Logged-out users see asterisks instead of the company number; the same check masks the
        // contact phone below.
        if (!UserPrefsStore.getInstance(getActivity()).isLogin()){
            companyPhone.setText("公司联系方式: ******");
        }else {
            companyPhone.setText("公司联系方式: " + companyData.getCompany_phone());
        }
        // The detail address is shown without a label prefix, unlike the other fields.
        detailAddress.setText(companyData.getDetail_address());
        companyAddress.setText("公司地址: " + companyData.getCompany_address());
        contactName.setText("联系人: " + companyData.getReal_name());
        if (!UserPrefsStore.getInstance(getActivity()).isLogin()){
            contactPhone.setText("联系人电话: ******");
        }else {
            contactPhone.setText("联系人电话: " + companyData.getUser_mobile());
        }
    }

    /**
     * 加载经营范围
     * @param scopes
     */
    public void showScopes(List<String> scopes) {
        // A non-empty list goes to the adapter as is. An empty list gets the placeholder appended
        // in place, which changes the caller's list (here the one held by companyData). A null
        // list is replaced by a new list holding only the placeholder. The adapter must already
        // exist.
        if (scopeAdapter != null && scopes != null && scopes.size() > 0) {
            scopeAdapter.setScopes(scopes);
        } else {
            if (scopes == null) {
                scopes = new ArrayList<>();
            }
            Objects.requireNonNull(scopes).add("暂无分类");
            scopeAdapter.setScopes(scopes);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            companyData = (CompanyData) getArguments().getSerializable("from_home");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_suppliers_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run first: loadScopes needs scopeAdapter, and showCompanyInfo needs the
        // bound text views.
        initViews(view);

        loadScopes();
        showCompanyInfo(companyData);
    }
}
