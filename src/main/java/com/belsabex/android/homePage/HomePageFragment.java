/*
 * Drives the home page: it builds a HomeHeaderView over the inflated layout and routes the
 * header's user actions either to activities or to a host-supplied OnExclusiveListener. Each time
 * the fragment resumes or is shown again, it re-requests the new-tender list, the banner list and
 * the header's event list. A tender result first stores three contact numbers in UserPrefsStore
 * and then goes to the view. A banner result reaches the view only when its id sequence differs
 * from the last one shown. Banner taps decode a comma-separated jump spec (or a file path) into
 * the screen to open, checking login first for most targets.
 */
package com.belsabex.android.homePage;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.base.HttpConfig;
import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.zalbelia.retrofit_http_library.models.common.GetBannerListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.NewTenderListResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseFragment;
import com.belsabex.android.base.BaseWebViewActivity;
import com.belsabex.android.base.BridgeWebViewActivity;
import com.belsabex.android.common.FileDisplayActivity;
import com.belsabex.android.contract.ReviewListActivity;
import com.belsabex.android.data.user.GetBannerListData;
import com.belsabex.android.data.ztbiao.NewTenderListData;
import com.belsabex.android.homePage.view.SupplierInfoActivity;
import com.belsabex.android.jicai.AskQuestionInfoActivity;
import com.belsabex.android.jicai.ClearAnswerDetailNewActivity;
import com.belsabex.android.jicai.ExclusiveDetailActivity;
import com.belsabex.android.jicai.ExclusiveSignUpListActivity;
import com.belsabex.android.jicai.TenderDocumentsActivity;
import com.belsabex.android.jicai.TenderUploadFilesActivity;
import com.belsabex.android.jicai.WinningConfirmationActivity;
import com.belsabex.android.message.MsgDetailActivity;
import com.belsabex.android.quick_bidding.QuickBiddingActivity;
import com.belsabex.android.user.UserStatisticsChartsActivity;
import com.belsabex.android.user.activity.SupoliersDetailActivity;
import com.belsabex.android.utils.MimeTypeUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.ClickUtils;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.home.HomeHeaderView;

import app.request2.BannerListRequest;

import app.request3.NewTenderRequest;

import app.session.UserPrefsStore;

/**
 * Tab-switching and tender-selection actions do nothing until a host calls setOnExclusiveListener,
 * so the host should register right after newInstance().
 */
public class HomePageFragment extends BaseFragment implements HomeHeaderView.HomeActionListener {

    /**
     * Ids of the banner list last handed to the view, each followed by a comma, e.g. ids 3, 7, 12
     * give "3,7,12,". Null until the first successful load.
     */
    private String bannerSignature = null;

    /**
     * Created in onViewCreated and null before it; the request callbacks below use it without a
     * null check, so they rely on the view existing by the time a response arrives.
     */
    private HomeHeaderView homeView;

    /**
     * Null until setOnExclusiveListener; each action that forwards to it tests for null first, so
     * a missing host listener silently drops the tap.
     */
    private OnExclusiveListener exclusiveListener;

    /**
     * Rebuilds the id signature from the response and hands the list to the view only on a change,
     * so a repeated refresh with identical ids leaves the banner untouched; failures are ignored
     * and keep the current banners.
     */
    private void loadBanners() {
        BannerListRequest listRequest = new BannerListRequest(getActivity());
        listRequest.setListener(new BaseHttpRequest.IRequestListener<GetBannerListData>() {
            @Override
            public void onSuccess(GetBannerListData bannerListResult) {
                StringBuilder sb = new StringBuilder();
                for (GetBannerListResult.DataBean banner : bannerListResult.getData()) {
                    sb.append(banner.getId()).append(',');
                }
                // Same ids in a different order give a different string and count as a change; an
                // empty list gives "" which differs from null, so the first load always reaches
                // the view.
                if (bannerSignature == null || !sb.toString().equals(bannerSignature)) {
                    bannerSignature = sb.toString();
                    homeView.setBannerData(bannerListResult.getData());
                }

            }

            @Override
            public void onFailed(String error, int code) {

            }
        });
        listRequest.request("4", "3");
    }

    /**
     * Fetches the new-tender data; on success contact numbers are stored before the view is
     * updated, on failure the message is both toasted and passed to showError.
     */
    private void loadNewTenders() {
        NewTenderRequest request = new NewTenderRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<NewTenderListData>() {
            @Override
            public void onSuccess(NewTenderListData result) {
                // A null result is dropped without touching the view or the stored numbers.
                if (result == null) {
                    return;
                }
                saveContactTels(result.getDataBean());
                homeView.updateTenders(result.getDataBean(), getActivity());
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(requireActivity(), msg);
                showError(msg);
            }
        });
        request.requestNewTender();
    }

    /**
     * Must run after the layout is inflated, because HomeHeaderView takes the root view;
     * registering this fragment is what delivers every On...Click callback below.
     */
    private void bindView(View view) {
        homeView = new HomeHeaderView(getActivity(), view);
        homeView.setListener(this);
    }

    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    /**
     * Treats an empty or missing access token from HttpConfig as logged out, shows a toast and
     * returns true so callers can return straight away.
     */
    private boolean isNotLoggedIn() {
        if (TextUtils.isEmpty(HttpConfig.getInstance(getActivity()).getAccessToken())) {
            ToastUtils.showToast(requireActivity(), "请您先登录");
            return true;
        }
        return false;
    }

    /**
     * For each of the three contact numbers, writes the server value when it is non-empty and
     * differs from the stored one, and otherwise writes a fixed default; a missing contact_us
     * block resets all three to their defaults. Example: server ts_tel "123" with stored "123"
     * writes nothing, while an empty ts_tel overwrites the stored value with "000-0000001".
     */
    private void saveContactTels(NewTenderListResult.DataBean dataBean) {
        if (dataBean.getContact_us()!=null&&!TextUtils.isEmpty(dataBean.getContact_us().getTs_tel())) {
            if (TextUtils.isEmpty(UserPrefsStore.getInstance(getActivity()).getTsTel()) || !UserPrefsStore.getInstance(getActivity()).getTsTel().equals(dataBean.getContact_us().getTs_tel())) {
                UserPrefsStore.getInstance(getActivity()).setTsTel(dataBean.getContact_us().getTs_tel());
            }
        } else {
            UserPrefsStore.getInstance(getActivity()).setTsTel("000-0000001");
        }
        if (dataBean.getContact_us()!=null&&!TextUtils.isEmpty(dataBean.getContact_us().getSc_tel())) {
            if (TextUtils.isEmpty(UserPrefsStore.getInstance(getActivity()).getScTel()) || !UserPrefsStore.getInstance(getActivity()).getScTel().equals(dataBean.getContact_us().getSc_tel())) {
                UserPrefsStore.getInstance(getActivity()).setScTel(dataBean.getContact_us().getSc_tel());
            }
        } else {
            UserPrefsStore.getInstance(getActivity()).setScTel("000-0000002");
        }
        if (dataBean.getContact_us()!=null&&!TextUtils.isEmpty(dataBean.getContact_us().getSh_tel())) {
            if (TextUtils.isEmpty(UserPrefsStore.getInstance(getActivity()).getShTel()) || !UserPrefsStore.getInstance(getActivity()).getShTel().equals(dataBean.getContact_us().getSh_tel())) {
                UserPrefsStore.getInstance(getActivity()).setShTel(dataBean.getContact_us().getSh_tel());
            }
        } else {
            UserPrefsStore.getInstance(getActivity()).setShTel("000-0000003");
        }
    }

    /**
     * Listener-backed actions put the null check first, so ClickUtils.isFastClick() is not even
     * evaluated when no host is registered; the tab index is passed unchanged to the host.
     */
    @Override
    public void onQuoteClick() {
        if (exclusiveListener != null && !ClickUtils.isFastClick()) {
            exclusiveListener.onTabChange(5);
        }
    }

    @Override
    public void onSupplierEntryClick() {
        // Taps for which ClickUtils.isFastClick() returns true are ignored, so rapid repeats do
        // not stack several copies of the activity.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent=new Intent(getActivity(), UserStatisticsChartsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onSupplierAccessClick() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent=new Intent(getActivity(), SupplierInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public void onScanClick() {
        if (exclusiveListener != null && !ClickUtils.isFastClick()) {
            exclusiveListener.onTabChange(7);
        }
    }

    @Override
    public void onImageClick() {
        if (ClickUtils.isFastClick()) return;
        startActivity(new Intent(getActivity(), QuickBiddingActivity.class));
    }

    @Override
    public void onBidClick() {
        if (exclusiveListener != null && !ClickUtils.isFastClick()) {
            exclusiveListener.onTabChange(2);
        }
    }

    @Override
    public void onTenderClick(NewTenderListResult.DataBean.TenderBean bean) {
        if (exclusiveListener != null && !ClickUtils.isFastClick()) {
            // Passes the tapped tender bean through unchanged; this fragment opens no screen for
            // it itself.
            exclusiveListener.onTenderSelected(bean);
        }
    }

    @Override
    public void onTenderMoreClick() {
        if (exclusiveListener != null && !ClickUtils.isFastClick()) {
            exclusiveListener.onTabChange(0);
        }
    }

    @Override
    public void onLocateClick() {
        if (ClickUtils.isFastClick()) return;
        startActivity(new Intent(getActivity(), TobtnClinchActivity.class));
    }

    @Override
    public void onContactClick() {
        if (ClickUtils.isFastClick()) return;
        startActivity(new Intent(getActivity(), EvaluationResultActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_page, container, false);
    }

    /**
     * With show/hide fragment switching onResume is not called again, so becoming visible triggers
     * the same three refreshes as onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadNewTenders();
            loadBanners();
            if (homeView != null) {
                homeView.loadEventList(getActivity());
            }
        }
    }

    /**
     * Refreshes on every resume, including the first after onViewCreated, so returning from any
     * started activity reloads tenders, banners and events.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadNewTenders();
        loadBanners();
        // Guards only the event list; the two requests reach homeView later, from their callbacks.
        if (homeView != null) {
            homeView.loadEventList(getActivity());
        }
    }

    /**
     * The header view is bound here rather than in onCreateView so the view tree is complete
     * before HomeHeaderView wraps it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindView(view);
    }

    /**
     * The header's title loop runs on its own thread, which would otherwise outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        homeView.stopTitleScroll();
    }

    @Override
    public void onPublishClick() {
        if (exclusiveListener != null && !ClickUtils.isFastClick()) {
            exclusiveListener.onTabChange(4);
        }
    }

    @Override
    public void onSearchClick() {
        if (exclusiveListener != null && !ClickUtils.isFastClick()) {
            exclusiveListener.onTabChange(3);
        }
    }

    /**
     * Opens the tender detail for the given id; this path has no login or fast-click check, unlike
     * the banner's tenderDetail jump.
     */
    @Override
    public void onTenderDetailClick(String id) {
        Intent intent=new Intent(getActivity(), ExclusiveDetailActivity.class);
        intent.putExtra("tender_id", id);
        intent.putExtra("is_show", true);
        startActivity(intent);
    }

    /**
     * Reads access first, then jType: "1" is an in-app or web jump described by jTypeClass and
     * jTypeType, "2" treats jTypeType as a file path or link; any other jType does nothing.
     */
    @Override
    public void onBannerClick(GetBannerListResult.DataBean bean) {
        // A restricted banner only shows its access title and opens nothing.
        if ("1".equals(bean.getAccess())) {
            ToastUtils.showToast(requireActivity(), bean.getAccessTitle());
            return;
        }
        if (TextUtils.isEmpty(bean.getJType())) {
            return;
        }
        switch (bean.getJType()) {
            case "1": {
                if ("ys".equals(bean.getJTypeClass())) {
                    // jTypeType is a comma list: the first part names the target, later parts are
                    // usually key=value pairs, e.g. "tenderDetail,id=42" gives ["tenderDetail",
                    // "id=42"].
                    List<String> jTypes = Arrays.asList(bean.getJTypeType().split(","));
                    // String.split drops trailing empty strings, so a value made only of commas
                    // such as "," yields an empty list.
                    if (jTypes.size() == 0) { //it's not a valid data.
                        return;
                    }
                    switch (jTypes.get(0)) {
                        // The second part is passed raw as a keyword, not split on "=", e.g.
                        // "tenderList,steel" sends "steel".
                        case "tenderList":
                            if (jTypes.size() > 1) {
                                OnExclusiveListener listener = exclusiveListener;
                                if (listener != null) {
                                    listener.onTenderListSelected(jTypes.get(1));
                                }
                            }
                            break;
                        case "tenderDetail":
                            // The login check runs before the format check, so a logged-out user
                            // gets the toast even when the spec is malformed.
                            if (isNotLoggedIn()) {
                                return;
                            }

                            // Nothing opens unless a second part exists and contains "=".
                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), ExclusiveDetailActivity.class);
                                // "id=42" splits into ["id", "42"] and sends "42"; "id=" splits
                                // into ["id"] and the activity opens without the extra; "id=4=2"
                                // sends "4".
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("tender_id", jTypes.get(1).split("=")[1]);
                                intent.putExtra("is_show", true);
                                startActivity(intent);
                            }
                            break;
                        case "explanationDetail":
                            if (isNotLoggedIn()) {
                                return;
                            }

                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), ClearAnswerDetailNewActivity.class);
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("cId", jTypes.get(1).split("=")[1]);
                                // An optional third key=value part supplies the tender id as well,
                                // e.g. "explanationDetail,c=5,t=9" sends cId "5" and tender_id
                                // "9".
                                if (jTypes.size() > 2 && jTypes.get(2).split("=").length > 1)
                                    intent.putExtra("tender_id", jTypes.get(2).split("=")[1]);
                                startActivity(intent);
                            }
                            break;
                        case "winbidDetail":
                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                // Unlike most detail jumps, this one and the evaluate and message
                                // jumps below need no login.
                                Intent intent = new Intent(getActivity(), TobtnClinchDetailActivity.class);
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("Tobtnid", jTypes.get(1).split("=")[1]);
                                startActivity(intent);
                            }
                            break;
                        case "questionsList":
                            if (isNotLoggedIn()) {
                                return;
                            }
                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), AskQuestionInfoActivity.class);
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("tId", jTypes.get(1).split("=")[1]);
                                startActivity(intent);
                            }
                            break;
                        case "supplierDetail":
                            if (isNotLoggedIn()) {
                                return;
                            }
                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), SupoliersDetailActivity.class);
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("Company_id", jTypes.get(1).split("=")[1]);
                                startActivity(intent);
                            }
                            break;
                        // The filter, like supplierList's, is the raw second part with no "="
                        // handling.
                        case "announceList":
                            if (jTypes.size() > 1) {
                                Intent intent = new Intent(getActivity(), TobtnClinchActivity.class);
                                intent.putExtra("filter", jTypes.get(1));
                                startActivity(intent);
                            }
                            break;
                        case "supplierList":
                            if (jTypes.size() > 1) {
                                Intent intent = new Intent(getActivity(), SupplierInfoActivity.class);
                                intent.putExtra("filter", jTypes.get(1));
                                startActivity(intent);
                            }
                            break;
                        case "evaluateDetail":
                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), EvaluationResultDetailActivity.class);
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("EResult", jTypes.get(1).split("=")[1]);
                                startActivity(intent);
                            }
                            break;
                        // These three cases open the same documents screen and differ only in
                        // exclusive_type "1", "2" or "3".
                        case "tenderPreTrialFileList":
                            if (isNotLoggedIn()) {
                                return;
                            }

                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), TenderDocumentsActivity.class);
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("exclusive_info", jTypes.get(1).split("=")[1]);
                                intent.putExtra("exclusive_type", "1");
                                startActivity(intent);
                            }
                            break;
                        case "tenderFileList":
                            if (isNotLoggedIn()) {
                                return;
                            }

                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), TenderDocumentsActivity.class);
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("exclusive_info", jTypes.get(1).split("=")[1]);
                                intent.putExtra("exclusive_type", "2");
                                startActivity(intent);
                            }
                            break;
                        case "tenderUploadCashDepositCredentialsList":
                            if (isNotLoggedIn()) {
                                return;
                            }

                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), TenderDocumentsActivity.class);
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("exclusive_info", jTypes.get(1).split("=")[1]);
                                intent.putExtra("exclusive_type", "3");
                                startActivity(intent);
                            }
                            break;
                        case "supplierUploadList":
                            if (isNotLoggedIn()) {
                                return;
                            }

                            // The full form needs at least three parts, e.g.
                            // "supplierUploadList,t=2,i=9,n=X" puts type "2", info "9" and the
                            // optional tender_name "X".
                            if (jTypes.size() > 2 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), TenderUploadFilesActivity.class);
                                Bundle bundle = new Bundle();
                                if (jTypes.get(1).split("=").length > 1)
                                    bundle.putSerializable("exclusive_type", jTypes.get(1).split("=")[1]);
                                if (jTypes.get(2).split("=").length > 1)
                                    bundle.putSerializable("exclusive_info", jTypes.get(2).split("=")[1]);
                                if (jTypes.size() > 3 && jTypes.get(3).split("=").length > 1) {
                                    bundle.putSerializable("tender_name", jTypes.get(3).split("=")[1]);
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                // Shorter or "="-less specs still open the screen, carrying only
                                // the type when a second part yields a value after "=".
                                Intent intent = new Intent(getActivity(), TenderUploadFilesActivity.class);
                                Bundle bundle = new Bundle();
                                if (jTypes.size() > 1 && jTypes.get(1).split("=").length > 1)
                                    bundle.putSerializable("exclusive_type", jTypes.get(1).split("=")[1]);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                        case "signUpList":
                            if (isNotLoggedIn()) {
                                return;
                            }

                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), ExclusiveSignUpListActivity.class);
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("tender_id", jTypes.get(1).split("=")[1]);
                                // Role "1" from UserPrefsStore adds point "2" to the extras; other
                                // roles open the list without it.
                                if ("1".equals(UserPrefsStore.getInstance(getActivity()).getRole())) {
                                    intent.putExtra("point", "2");
                                }
                                startActivity(intent);
                            }
                            break;
                        case "buyerReviewListView":
                            if (isNotLoggedIn()) {
                                return;
                            }

                            // Needs tender and package parts, e.g.
                            // "buyerReviewListView,t=3,p=8,c=A" puts tender_id "3", package_id "8"
                            // and package_code "A"; otherwise only tender_id is attempted.
                            if (jTypes.size() > 2 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), ReviewListActivity.class);
                                Bundle bundle = new Bundle();
                                if (jTypes.get(1).split("=").length > 1)
                                    bundle.putSerializable("tender_id", jTypes.get(1).split("=")[1]);
                                if (jTypes.get(2).split("=").length > 1) {
                                    bundle.putSerializable("package_id", jTypes.get(2).split("=")[1]);
                                }
                                if (jTypes.size() > 3 && jTypes.get(3).split("=").length > 1) {
                                    bundle.putSerializable("package_code", jTypes.get(3).split("=")[1]);
                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(getActivity(), ReviewListActivity.class);
                                Bundle bundle = new Bundle();
                                if (jTypes.size() > 1 && jTypes.get(1).split("=").length > 1)
                                    bundle.putSerializable("tender_id", jTypes.get(1).split("=")[1]);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                            break;
                        case "tenderResultNotice":
                            if (isNotLoggedIn()) {
                                return;
                            }

                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), WinningConfirmationActivity.class);
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("tender_id", jTypes.get(1).split("=")[1]);
                                startActivity(intent);
                            }
                            break;
                        case "messageDetail":
                            if (jTypes.size() > 1 && jTypes.get(1).contains("=")) {
                                Intent intent = new Intent(getActivity(), MsgDetailActivity.class);
                                if (jTypes.get(1).split("=").length > 1)
                                    intent.putExtra("msg.id", jTypes.get(1).split("=")[1]);
                                startActivity(intent);
                            }
                            break;
                        default:
                    }
                } else if ("wap".equals(bean.getJTypeClass()) && !TextUtils.isEmpty(bean.getUrl())
                        && bean.getUrl().contains("http")) {
                    // Reached only for class "wap" with a url containing "http"; other classes and
                    // urls do nothing.
                    Intent intent;
                    // A url containing "jc" opens the bridge page at ServerAddress.getJcUrl()
                    // regardless of the banner url; any other opens the plain web page with
                    // jTypeType as the address.
                    if (bean.getUrl().contains("jc")) {
                        intent = new Intent(getActivity(), BridgeWebViewActivity.class);
                        intent.putExtra("webUrl", ServerAddress.getJcUrl());
                    } else {
                        intent = new Intent(getActivity(), BaseWebViewActivity.class);
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("url", bean.getJTypeType());
                    }
                    startActivity(intent);
                }
            }
            break;
            // jTypeType is used as a file path or link; an empty value does nothing.
            case "2": {
                if (TextUtils.isEmpty(bean.getJTypeType())) {
                    return;
                }
                File file = new File(bean.getJTypeType());
                String fileInternetType = MimeTypeUtils.getMimeType(file);
                if (bean.getJTypeType().endsWith(".html") || "*/*".equals(fileInternetType)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    try {
                        intent.setData(Uri.parse(bean.getJTypeType()));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showToast(requireActivity(), "链接错误");
                    }
                } else {
                    // The extension is taken from the last '.', e.g. "docs/report.pdf" gives
                    // ".pdf", so title "Report" becomes "Report.pdf" while "Report.pdf" is kept as
                    // is.
                    int i = bean.getJTypeType().lastIndexOf(".");
                    String tailName = bean.getJTypeType().substring(i);
                    String title;
                    if (bean.getTitle().endsWith(tailName)) {
                        title = bean.getTitle();
                    } else {
                        title = bean.getTitle() + tailName;
                    }
                    // The final argument is passed as false; the display screen receives the path
                    // and the adjusted title.
                    FileDisplayActivity.start(hostActivity, bean.getJTypeType(), title, false);
                }
            }
            break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the tab and tender actions back into
     * no-ops.
     */
    public void setOnExclusiveListener(OnExclusiveListener listener) {
        this.exclusiveListener = listener;
    }

    @Override
    public void onEventClick() {
        // Starts the search screen with search.type "main"; there is no fast-click check on this
        // path.
        Intent searchIntent = new Intent(getActivity(), MainSearchActivity.class);
        searchIntent.putExtra("search.type", "main");
        startActivity(searchIntent);
    }

    @Override
    public void onRightImageClick() {
        // Opens the same bridge page as the "jc" banner jump, guarded against fast repeats.
        if (!ClickUtils.isFastClick()) {
            Intent intent = new Intent(getActivity(), BridgeWebViewActivity.class);
            intent.putExtra("webUrl", ServerAddress.getJcUrl());
            startActivity(intent);
        }
    }

    /**
     * Implemented by the host to receive the tab and tender actions; onTabChange gets the fixed
     * indices used above, and onTenderListSelected gets the raw banner keyword.
     */
    public interface OnExclusiveListener {
        void onTabChange(int index);

        void onTenderSelected(NewTenderListResult.DataBean.TenderBean bean);

        void onTenderListSelected(String keyword);
    }
}
