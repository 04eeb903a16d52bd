/*
 * Drives the user center screen. It inflates its view binding, builds a UserCenterPresenter once
 * the view exists and registers itself as that presenter's listener. Most listener callbacks
 * simply start an activity with the extras it needs, and several choose between two activities by
 * comparing the role string with "2". Each time the fragment resumes or is shown again,
 * loadUserInfo fetches user and company data for the logged-in user and hands them to the
 * presenter. The invoice callback for an unverified user sends a request instead of navigating.
 */
package com.belsabex.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.data.user.AllInFoByUserIdData;
import com.belsabex.android.data.user.CompanyData;
import com.belsabex.android.databinding.FragmentNewUserBinding;
import com.belsabex.android.friend.Invitation_supplier.InvitationSupplierActivity;
import com.belsabex.android.friend.apply.ApplyFriendActivity;
import com.belsabex.android.friend.apply_record.ApplyRecordActivity;
import com.belsabex.android.friend.business_friends.BusinessFriendsActivity;
import com.belsabex.android.friend.supplier.FriendManagementActivity;
import com.belsabex.android.friend.supplier_approval.SupplierApprovalActivity;
import com.belsabex.android.login.model.ImageToPdfActivity;
import com.belsabex.android.quick_bidding.EnquiryManageActivity;
import com.belsabex.android.quick_bidding.InvoiceReimbursementActivity;
import com.belsabex.android.quick_bidding.QuotationManagementActivity;
import com.belsabex.android.user.activity.CompetitiveBuyNegotiationActivity;
import com.belsabex.android.user.activity.CompetitiveNegotiationActivity;
import com.belsabex.android.user.activity.InvitationTenderActivity;
import com.belsabex.android.user.activity.InvitationTenderBuyActivity;
import com.belsabex.android.user.activity.PublicBiddingActivity;
import com.belsabex.android.user.activity.PublicBuyBiddingActivity;
import com.belsabex.android.user.activity.QueryComparBuyPriceActivity;
import com.belsabex.android.user.activity.QueryComparPriceActivity;
import com.belsabex.android.user.activity.UserMineActivity;
import com.belsabex.android.user.activity.UserSettingActivity;
import com.belsabex.android.user.activity.UserTobtnClinchActivity;
import com.belsabex.android.utils.ToastUtils;

import app.request2.UserActRequest;

import app.api.UserInfoRequest;
import app.api.CompanyRequest;

import app.statistics.UserCenterPresenter;

import app.session.UserPrefsStore;

public class UserFragment extends BaseFragment implements UserCenterPresenter.UserCenterListener {
    /**
     * Set in onCreateView and handed to the presenter, which fills the views through it.
     */
    private FragmentNewUserBinding binding;
    /**
     * Created in onViewCreated, which runs before onResume, so loadUserInfo's callbacks find it in
     * place.
     */
    private UserCenterPresenter presenter;

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Override
    public void onSettingsOpen() {
        startActivity(new Intent(requireActivity(), UserSettingActivity.class));
    }

    @Override
    public void onBusinessFriendsOpen() {
        startActivity(new Intent(requireActivity(), BusinessFriendsActivity.class));
    }

    @Override
    public void onApplyRecordOpen() {
        startActivity(new Intent(requireActivity(), ApplyRecordActivity.class));
    }

    /**
     * The status is passed unchanged as the "status" extra.
     */
    @Override
    public void onQuotationManagementOpen(int status) {
        Intent intent = new Intent(requireActivity(), QuotationManagementActivity.class);
        intent.putExtra("status", status);
        startActivity(intent);
    }

    @Override
    public void onInvitationSupplierOpen() {
        startActivity(new Intent(requireActivity(), InvitationSupplierActivity.class));
    }

    @Override
    public void onImageToPdfOpen() {
        startActivity(new Intent(requireActivity(), ImageToPdfActivity.class));
    }

    @Override
    public void onTobtnClinchOpen(String role) {
        // The role string is forwarded unchanged as the "is_tobtn" extra.
        Intent intent = new Intent(requireActivity(), UserTobtnClinchActivity.class);
        intent.putExtra("is_tobtn", role);
        startActivity(intent);
    }

    @Override
    public void onInvitationTenderOpen(String role) {
        // "2".equals(role) is null-safe: a null role or any value other than "2" opens
        // InvitationTenderBuyActivity.
        if ("2".equals(role)) {
            startActivity(new Intent(requireActivity(), InvitationTenderActivity.class));
        } else {
            startActivity(new Intent(requireActivity(), InvitationTenderBuyActivity.class));
        }
    }

    /**
     * invited goes out as "is_type" in both branches; only the target activity differs.
     */
    @Override
    public void onPriceInquiryOpen(String role, boolean invited) {
        Intent intent;
        // Role "2" opens QueryComparBuyPriceActivity and any other role opens
        // QueryComparPriceActivity.
        if ("2".equals(role)) {
            intent = new Intent(requireActivity(), QueryComparBuyPriceActivity.class);
            intent.putExtra("is_type", invited);
        } else {
            intent = new Intent(requireActivity(), QueryComparPriceActivity.class);
            intent.putExtra("is_type", invited);
        }
        startActivity(intent);
    }

    @Override
    public void onCompetitiveNegotiationOpen(String role) {
        // Role "2" opens CompetitiveBuyNegotiationActivity and any other role, null included,
        // opens CompetitiveNegotiationActivity.
        if ("2".equals(role)) {
            startActivity(new Intent(requireActivity(), CompetitiveBuyNegotiationActivity.class));
        } else {
            startActivity(new Intent(requireActivity(), CompetitiveNegotiationActivity.class));
        }
    }

    @Override
    public void onFriendManagementOpen() {
        startActivity(new Intent(requireActivity(), FriendManagementActivity.class));
    }

    @Override
    public void onPublicPurchaseOpen(String role) {
        // The "status" extra set to true is the only difference from onPublicTenderOpen, which opens the
        // same activities without it.
        Intent intent = new Intent(requireActivity(), "2".equals(role) ? PublicBuyBiddingActivity.class : PublicBiddingActivity.class);
        intent.putExtra("status", true);
        startActivity(intent);
    }

    @Override
    public void onPublicTenderOpen(String role) {
        // Role "2" opens PublicBuyBiddingActivity and any other role opens PublicBiddingActivity.
        startActivity(new Intent(requireActivity(), "2".equals(role) ? PublicBuyBiddingActivity.class : PublicBiddingActivity.class));
    }

    @Override
    public void onApplyFriendOpen() {
        startActivity(new Intent(requireActivity(), ApplyFriendActivity.class));
    }

    @Override
    public void onCompanyDetailOpen(CompanyData companyEntity, AllInFoByUserIdData user) {
        Intent intent = new Intent(requireActivity(), UserMineActivity.class);
        // Both objects travel as Serializable bundle entries under "user_info" and "company_info",
        // so UserMineActivity must read them with these keys and both data classes must stay
        // Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_info", user);
        bundle.putSerializable("company_info", companyEntity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onEnquiryManageOpen(int status) {
        Intent intent = new Intent(requireActivity(), EnquiryManageActivity.class);
        intent.putExtra("status", status);
        startActivity(intent);
    }

    @Override
    public void onInvoiceOpen(boolean verified) {
        // A verified user goes straight to InvoiceReimbursementActivity. Otherwise a
        // UserActRequest is sent: failure shows the server's message, and success ignores the
        // returned data and shows a fixed notice toast.
        if (verified) {
            startActivity(new Intent(requireActivity(), InvoiceReimbursementActivity.class));
        } else {
            UserActRequest userActRequest = new UserActRequest(requireActivity());
            userActRequest.setListener(new BaseHttpRequest.IRequestListener<Object>() {
                @Override
                public void onFailed(String errorMsg, int code) {
                    // requireActivity() throws once the fragment is detached, so a reply that
                    // arrives after the fragment has left is dropped.
                    if (!isAdded()) return;
                    ToastUtils.showToast(requireActivity(), errorMsg);
                }

                @Override
                public void onSuccess(Object data) {
                    if (!isAdded()) return;
                    ToastUtils.showCustomToastLegacy(requireActivity(), "APP发布询价功能即将上线,请先移步采购平台网站发布询价,不便之处敬请见谅");
                }
            });
            userActRequest.send();
        }
    }

    @Override
    public void onSupplierApprovalOpen() {
        startActivity(new Intent(requireActivity(), SupplierApprovalActivity.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentNewUserBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a fragment hidden with hide/show does not call onResume, so the data is
        // refreshed here as well.
        if (!hidden) {
            loadUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
    }

    private void initPresenter() {
        // Needs the binding from onCreateView, so it must not move earlier than onViewCreated.
        presenter = new UserCenterPresenter(getParentFragmentManager(), getLifecycle(), requireActivity(), binding);
        presenter.setListener(this);
    }

    /**
     * Nothing is fetched when logged out. Otherwise, the user and company requests run
     * independently, and each result reaches the presenter whenever it arrives, in no fixed order;
     * a failure or company answer that arrives after the fragment has left its screen is dropped.
     */
    private void loadUserInfo() {
        if (!UserPrefsStore.getInstance(requireActivity()).isLogin()) {
            return;
        }
        UserInfoRequest userRequest = new UserInfoRequest(requireActivity());
        userRequest.setListener(new BaseHttpRequest.IRequestListener<AllInFoByUserIdData>() {
            @Override
            public void onSuccess(AllInFoByUserIdData data) {
                presenter.setUserInfo(data);
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                if (!isAdded()) return;
                ToastUtils.showToast(requireActivity(), errorMsg);
            }
        });
        // The user request is keyed by both the stored uid and the stored company id; the company
        // request below uses the company id alone.
        userRequest.send(UserPrefsStore.getInstance(requireActivity()).getUid(), UserPrefsStore.getInstance(requireActivity()).getCompanyId());

        CompanyRequest companyRequest = new CompanyRequest(requireActivity());
        companyRequest.setListener(new BaseHttpRequest.IRequestListener<CompanyData>() {
            @Override
            public void onSuccess(CompanyData data) {
                if (!isAdded()) return;
                // The company name is stored only when none is saved yet, so a later response
                // never overwrites an existing name.
                if (TextUtils.isEmpty(UserPrefsStore.getInstance(requireActivity()).getCompanyName()))
                    UserPrefsStore.getInstance(requireActivity()).setCompanyName(data.getComPanyName());
                presenter.setCompany(data);
            }

            @Override
            public void onFailed(String errorMsg, int code) {
                if (!isAdded()) return;
                ToastUtils.showToast(requireActivity(), errorMsg);
            }
        });
        companyRequest.loadCompany(UserPrefsStore.getInstance(requireActivity()).getCompanyId());
    }

}
