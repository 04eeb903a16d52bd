/*
 * Drives a window that shows a tender's win document data and collects a contact name, phone,
 * address and days value for confirmation. Construction binds the window's views, attaches click
 * and text listeners, then requests the data for tenderId. The response fills the tender header
 * and either an empty view or a package list, with tabs when there is more than one package. Four
 * TextWatchers cache each input into a field and re-evaluate whether submit is enabled, and submit
 * sends those cached strings. Cancel, next and a successful submit are reported through
 * WinningConfirmationListener.
 */
package app.tender.detail;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.user.WinDocDataResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonEnhanceTabLayout;
import com.belsabex.android.data.user.WinDocDataData;
import com.belsabex.android.user.adapter.WinningConfirmationAdapter;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;
import com.belsabex.android.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.TenderContactRequest;
import app.api.WinDocDataRequest;

public class WinningConfirmationView {
    /**
     * Tab labels in the same order as the package list, so the tab at index i shows package i;
     * filled only when there is more than one package.
     */
    List<String> packageCodes = new ArrayList<>();
    private final String tenderId;
    private final Context context;
    private EditText contactNameInput;
    private EditText addressInput;
    private EditText daysInput;
    private EditText phoneInput;
    private Button submitButton;

    /**
     * Latest text of each input, updated by its TextWatcher; submit sends these values rather than
     * reading the EditTexts again.
     */
    private String nameValue;
    private String address;
    private String days;
    private String phoneValue;

    private TextView tenderNameView;
    private TextView companyNameView;
    private TextView bidEndTimeView;
    CommonEnhanceTabLayout packageTabs;
    private TextView packageLabel;
    private RecyclerView winList;
    private LinearLayout emptyView;
    /**
     * Stays null until setOnWinningConfirmationViewListener is called; every use checks for null
     * first.
     */
    private WinningConfirmationListener listener;




    /**
     * onFinish is called by the cancel button and after a successful submit; onNext is called only
     * by the next button.
     */
    public interface WinningConfirmationListener {
        void onFinish();
        void onNext();
    }

    public WinningConfirmationView(final Context context, final Window window, final String tenderId) {
        this.context = context;
        this.tenderId = tenderId;
        // Views must be bound before bindListeners attaches to them and before the request's
        // callback writes into them.
        bindViews(window);
        bindListeners();
        requestWinDocData();
    }




    private void requestWinDocData() {
        WinDocDataRequest request = new WinDocDataRequest(context);
        // The listener is set before the request is sent. On success nothing is drawn unless both
        // the result and its data are non-null.
        request.setListener(new BaseHttpRequest.IRequestListener<WinDocDataData>() {
            @Override
            public void onSuccess(WinDocDataData winDocDataData) {
                if (winDocDataData != null && winDocDataData.getData() != null) {
                    showWinDocData(winDocDataData);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(context, msg);
            }
        });

        // With an empty or null tenderId no request is sent; the toast is the only feedback and
        // the window keeps its layout defaults.
        if (TextUtils.isEmpty(tenderId)) {
            ToastUtils.showToast(context, "中标通知书信息错误");
        } else {
            request.sendRequest(tenderId);
        }
    }

    private void bindListeners() {
        // Until one of the watchers below first fires, the button keeps whatever enabled state the
        // layout gives it.
        submitButton.setOnClickListener(v -> submitConfirmation(v));

        contactNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on every edit, so each keystroke refreshes the cached value
                // and the submit state.
                nameValue = s.toString();
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                address = s.toString();
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        daysInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                days = s.toString();
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                phoneValue = s.toString();
                updateSubmitState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void showPackages(List<WinDocDataResult.DataBean.WinBeanX> winBeanXList) {
        // A fresh adapter is attached each time packages are shown; the tab callback and the
        // default display below both feed this one instance.
        WinningConfirmationAdapter winningConfirmationAdapter = new WinningConfirmationAdapter(context);
        winList.setLayoutManager(new LinearLayoutManager(context));
        winList.setAdapter(winningConfirmationAdapter);
        // A single package needs no tabs, so the tabs and their label are hidden and only the
        // default list below is shown.
        if (winBeanXList.size() == 1) {
            packageTabs.setVisibility(View.GONE);
            packageLabel.setVisibility(View.GONE);
        } else {
            packageTabs.setVisibility(View.VISIBLE);
            packageLabel.setVisibility(View.VISIBLE);
            for (int i = 0; i < winBeanXList.size(); i++) {
                // A package with an empty code gets a numbered fallback label: the third package
                // (i = 2) with no code is labelled "包件3".
                packageCodes.add(TextUtils.isEmpty(winBeanXList.get(i).getPackage_code()) ? "包件" + (i + 1) : winBeanXList.get(i).getPackage_code());
            }
            for (int i = 0; i < packageCodes.size(); i++) {
                packageTabs.addTab(packageCodes.get(i), true, 0, i);
            }
            packageTabs.setMode(context);
            // The listener is registered after all tabs are added, so a selection made while
            // adding them is not seen here; the initial list is set explicitly below.
            packageTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A position past the list end shows the empty view instead of indexing out of
                    // range.
                    if (tab.getPosition() >= winBeanXList.size()) {
                        winList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        // A package with a null or empty win list shows the empty view and is not
                        // passed to the adapter.
                        if (winBeanXList.get(tab.getPosition()).getWin() == null || winBeanXList.get(tab.getPosition()).getWin().size() == 0) {
                            winList.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            winList.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                            winningConfirmationAdapter.setWinBeans(winBeanXList.get(tab.getPosition()).getWin());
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
        }
        //0下标的默认设置为第一个
        if (winBeanXList.get(0).getWin() == null || winBeanXList.get(0).getWin().size() == 0) {
            winList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            winList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            winningConfirmationAdapter.setWinBeans(winBeanXList.get(0).getWin());
        }


    }


    private void bindViews(Window window) {
        View cancelButton;
        View nextButton;

        tenderNameView = window.findViewById(R.id.tender_name_view);
        companyNameView = window.findViewById(R.id.company_name_view);
        bidEndTimeView = window.findViewById(R.id.bid_end_time_view);

        contactNameInput = window.findViewById(R.id.winning_confirmation_contact_name_input);
        addressInput = window.findViewById(R.id.winning_confirmation_code_input);
        daysInput = window.findViewById(R.id.winning_confirmation_amount_input);
        phoneInput = window.findViewById(R.id.winning_confirmation_phone_input);

        submitButton = window.findViewById(R.id.winning_confirmation_submit_button);

        cancelButton = window.findViewById(R.id.cancel);
        nextButton = window.findViewById(R.id.tv_into_pay);

        // Both buttons only forward to the listener, so they do nothing before one is registered.
        cancelButton.setOnClickListener(this::onCancelClick);
        nextButton.setOnClickListener(this::onNextClick);

        TextView infoLabel = window.findViewById(R.id.info_label);
        TextView resultLabel = window.findViewById(R.id.result_label);
        TextView supplementTextView = window.findViewById(R.id.supplement);

        // Each label has two spaces on each side of every slash, which puts the slashes at indexes
        // 3, 9 and 15. The spans [3,4), [9,10) and [15,16) below therefore shrink just the three
        // slashes to 80% size.
        SpannableString spannableString = new SpannableString("招  /  标  /  信  /  息") ;
        SpannableString spannableString2 = new SpannableString("招  /  标  /  结  /  果") ;
        SpannableString spannableString3 = new SpannableString("补  /  充  /  信  /  息") ;

        spannableString.setSpan(new RelativeSizeSpan(0.8f),3,4, 0);
        spannableString.setSpan(new RelativeSizeSpan(0.8f),9,10, 0);
        spannableString.setSpan(new RelativeSizeSpan(0.8f),15,16, 0);

        spannableString2.setSpan(new RelativeSizeSpan(0.8f),3,4, 0);
        spannableString2.setSpan(new RelativeSizeSpan(0.8f),9,10, 0);
        spannableString2.setSpan(new RelativeSizeSpan(0.8f),15,16, 0);

        spannableString3.setSpan(new RelativeSizeSpan(0.8f),3,4, 0);
        spannableString3.setSpan(new RelativeSizeSpan(0.8f),9,10, 0);
        spannableString3.setSpan(new RelativeSizeSpan(0.8f),15,16, 0);

        infoLabel.setText(spannableString);
        resultLabel.setText(spannableString2);
        supplementTextView.setText(spannableString3);
        // Package views are looked up here too, so packageTabs, packageLabel, winList and
        // emptyView are set before the response can reach showWinDocData.
        bindPackageViews(window);
    }

    private void bindPackageViews(final Window window) {
        packageTabs = window.findViewById(R.id.result_tabs);
        packageLabel = window.findViewById(R.id.winning_confirmation_package_title_label);
        winList = window.findViewById(R.id.winning_confirmation_winning_list);
        emptyView = window.findViewById(R.id.winning_confirmation_empty_view);
    }

    /**
     * Sends the cached input values as they are. Apart from the non-empty check that enables the
     * button, nothing is validated here. Success shows a toast and then calls onFinish; failure
     * only shows the returned message. The phone input goes out as link_man_tel, the days input
     * as day and the address input as address.
     */
    private void submitConfirmation(View view) {
        TenderContactRequest request = new TenderContactRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtils.showToast(context, "提交成功");
                if (listener != null) {
                    listener.onFinish();
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showToast(context, msg);
            }
        });
        request.send(tenderId, nameValue, phoneValue, days, address);
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void onNextClick(View view) {
        if (listener != null) {
            listener.onNext();
        }
    }

    private void updateSubmitState() {
        // TextUtils.isEmpty tests only for null or zero length, so a field holding "  " counts as
        // filled. For example name "A", address "B", days "" and phone "1" keep the button
        // disabled until days gets text.
        if (!TextUtils.isEmpty(nameValue) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(days) && !TextUtils.isEmpty(phoneValue)) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    private void showWinDocData(final WinDocDataData winDocDataData) {
        // With no tender object the three header views keep their layout text.
        if (winDocDataData.getData().getTender() != null) {
            tenderNameView.setText(winDocDataData.getData().getTender().getTender_name());
            companyNameView.setText(winDocDataData.getData().getTender().getCompany_name());
            // The end time is shown only when the string is non-empty and NumberUtils accepts it
            // as a timestamp; otherwise the view is left unchanged.
            if (!TextUtils.isEmpty(winDocDataData.getData().getTender().getBid_end_time()) && NumberUtils.isValidTimestamp(winDocDataData.getData().getTender().getBid_end_time())) {
                bidEndTimeView.setText(TimeUtils.formatTimestamp(NumberUtils.parseTimestamp(winDocDataData.getData().getTender().getBid_end_time())));
            }
        }
        if (winDocDataData.getData().getWin() != null) {
            // An empty win list hides tabs and label and shows the empty view. showPackages is
            // reached only with at least one package, which its unchecked index 0 read relies on.
            if (winDocDataData.getData().getWin().size() == 0) {
                packageTabs.setVisibility(View.GONE);
                packageLabel.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            } else {
                showPackages(winDocDataData.getData().getWin());
            }
        } else {
            // A null win list only shows the empty view; tabs and label keep the visibility the
            // layout gave them.
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    public void setOnWinningConfirmationViewListener(WinningConfirmationListener listener) {
        // May be called after construction, because each button handler and the submit callback
        // read this field only when they run.
        this.listener = listener;
    }

}
