/*
 * Shows one role's contract status inside a host screen and lets the user view, sign or renew it.
 * newInstance stores the role entry as a Serializable argument under "from_home", and onCreate
 * reads it back into roleContractInfo. onViewCreated then calls bindViews, which sets the title,
 * status text, reason and buttons and wires their clicks. Sign and renew build a
 * SignAgreementActivity intent through openContract; view opens the contract file in
 * ContractToViewActivity.
 */
package com.belsabex.android.contract.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbelia.retrofit_http_library.models.contract.CompanyNeedSignResult;
import com.belsabex.android.R;
import com.belsabex.android.contract.ContractToViewActivity;
import com.belsabex.android.contract.SignAgreementActivity;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.NumberUtils;

public class PurchaserInfoFragment extends Fragment {
    /**
     * Null when no arguments were set. bindViews then wires no buttons, so the click handlers only
     * run with this field set.
     */
    private CompanyNeedSignResult.DataBean.RoleContractInfoBean roleContractInfo;

    /**
     * Same status mapping as the result activity. Status 0, 6, 9 and 10 add contract_id; every
     * status up to 5 except -1 adds is_renew "1"; -1, 7, 8 and values above 10 add neither. It
     * starts the activity through requireActivity(), which throws if the fragment is not attached.
     */
    private void openContract(String companyId, CompanyNeedSignResult.DataBean.RoleContractInfoBean roleContractInfoBean) {
        Intent intent = new Intent(getActivity(), SignAgreementActivity.class);
        if (NumberUtils.toInt(roleContractInfoBean.getStatus()) != -1) {
            if (NumberUtils.toInt(roleContractInfoBean.getStatus()) == 0) {
                intent.putExtra("contract_id", roleContractInfoBean.getContract_id());
            } else if (NumberUtils.toInt(roleContractInfoBean.getStatus()) == 1 && NumberUtils.toInt(roleContractInfoBean.getExpired_days()) >= 0 && NumberUtils.toInt(roleContractInfoBean.getExpired_days()) <= 30) {
                intent.putExtra("is_renew", "1");
            } else if (NumberUtils.toInt(roleContractInfoBean.getStatus()) <= 5) {
                intent.putExtra("is_renew", "1");
            } else if (NumberUtils.toInt(roleContractInfoBean.getStatus()) == 6) {
                intent.putExtra("contract_id", roleContractInfoBean.getContract_id());
            } else if (NumberUtils.toInt(roleContractInfoBean.getStatus()) > 8 && NumberUtils.toInt(roleContractInfoBean.getStatus()) <= 10) {
                intent.putExtra("contract_id", roleContractInfoBean.getContract_id());
            }
        }
        intent.putExtra("role_type", roleContractInfoBean.getRole_type());
        intent.putExtra("company_id", companyId);
        requireActivity().startActivity(intent);
    }

    private void bindViews(View view) {
        TextView contractTitleView = (TextView) view.findViewById(R.id.tv_contract_title);
        LinearLayout reasonLayout = (LinearLayout) view.findViewById(R.id.ll_reason);
        TextView reasonView = (TextView) view.findViewById(R.id.tv_reason);
        TextView statusView = (TextView) view.findViewById(R.id.tv_status);
        Button signButton = (Button) view.findViewById(R.id.btn_sign);
        Button viewButton = (Button) view.findViewById(R.id.btn_view);
        Button renewButton = (Button) view.findViewById(R.id.btn_renew);
        // With no entry, only the title changes; the buttons keep the layout's visibility and get
        // no listeners.
        if (roleContractInfo == null) {
            contractTitleView.setText("查询不到该条数据");
            return;
        }
        // An active contract (status "1") with 30 or fewer days left, including negative counts,
        // gets the remaining-days sentence appended. For example, expired_days "7" ends the text
        // with 7 and the days unit. Empty days keep the plain status name.
        String statusText = "1".equals(roleContractInfo.getStatus()) && !TextUtils.isEmpty(roleContractInfo.getExpired_days()) && NumberUtils.toInt(roleContractInfo.getExpired_days()) <= 30
                ? roleContractInfo.getStatus_name() + "您的合同距到期时间仅剩" + roleContractInfo.getExpired_days() + "天" : roleContractInfo.getStatus_name();
        contractTitleView.setText("示例平台服务协议" + ("1".equals(roleContractInfo.getRole_type()) ? "（采购商）" : "（供应商）"));
        statusView.setText(statusText);
        // Views are only ever made VISIBLE here, so a button not named for the status keeps the
        // layout's visibility. Status -1 and 2 to 4 show sign. Status 0, 7, 8, and status 1 with
        // more than 30 days, show view. Status 5 shows renew. Status 6, 9 and 10 show both sign
        // and view.
        if (NumberUtils.toInt(roleContractInfo.getStatus()) == -1) {
            signButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) == 0) {
            viewButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) == 1 && !TextUtils.isEmpty(roleContractInfo.getExpired_days()) && NumberUtils.toInt(roleContractInfo.getExpired_days()) > 30) {
            viewButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) >= 2 && NumberUtils.toInt(roleContractInfo.getStatus()) <= 4) {
            signButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) == 5) {
            renewButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) == 6) {
            signButton.setVisibility(View.VISIBLE);
            viewButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) >= 7 && NumberUtils.toInt(roleContractInfo.getStatus()) <= 8) {
            viewButton.setVisibility(View.VISIBLE);
        } else if (NumberUtils.toInt(roleContractInfo.getStatus()) >= 9 && NumberUtils.toInt(roleContractInfo.getStatus()) <= 10) {
            viewButton.setVisibility(View.VISIBLE);
            signButton.setVisibility(View.VISIBLE);
        }
        // The return reason shows only for status 6 or 9 with a non-empty back_reason.
        if ((NumberUtils.toInt(roleContractInfo.getStatus()) == 6 || NumberUtils.toInt(roleContractInfo.getStatus()) == 9) && !TextUtils.isEmpty(roleContractInfo.getBack_reason())) {
            reasonLayout.setVisibility(View.VISIBLE);
            reasonView.setText(roleContractInfo.getBack_reason());
        }

        signButton.setOnClickListener(this::onSignClick);
        renewButton.setOnClickListener(this::onRenewClick);
        viewButton.setOnClickListener(this::onViewContractClick);
    }

    /**
     * Sign and renew share openContract, passing the entry's own company id; the status alone
     * picks the extras.
     */
    private void onSignClick(View view) {
        openContract(roleContractInfo.getCompany_id(), roleContractInfo);
    }

    private void onRenewClick(View view) {
        openContract(roleContractInfo.getCompany_id(), roleContractInfo);
    }


    /**
     * Dropped when ClickUtils.isFastClick() flags the click. Otherwise passes the contract file
     * path as "pdf_address".
     */
    private void onViewContractClick(View view) {
        if (!ClickUtils.isFastClick()) {
            Intent intent = new Intent(getActivity(), ContractToViewActivity.class);
            intent.putExtra("pdf_address", roleContractInfo.getContract_file_path());
            startActivity(intent);
        }
    }


    /**
     * Keeping the bean in the arguments lets it survive the fragment being recreated; onCreate
     * reads it back with the same key.
     */
    public static PurchaserInfoFragment newInstance(CompanyNeedSignResult.DataBean.RoleContractInfoBean roleContractInfoBean) {
        PurchaserInfoFragment fragment = new PurchaserInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("from_home", roleContractInfoBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roleContractInfo = (CompanyNeedSignResult.DataBean.RoleContractInfoBean) getArguments().getSerializable("from_home");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_purchaser_info, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist only from this point, so binding waits until the layout has been
        // inflated.
        bindViews(view);
    }

}
