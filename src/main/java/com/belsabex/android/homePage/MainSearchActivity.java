/*
 * Shows a search box above a list of earlier keywords, where one of twelve search-type strings
 * picks which SearchConfigStore history slot is read, written and cleared, and which results
 * screen is opened. The type comes from the "search.type" extra and falls back to "main". initView
 * wires the input, the history list and the clear button, and runs from both onCreate and
 * onResume, so it must tolerate repeated calls. Pressing Enter with typed text records the keyword
 * through mergeHistory and opens the results screen, while tapping a history row opens the same
 * screen without touching the store. Either path then finishes this activity, and history is kept
 * as one string of keywords joined by 、.
 */
package com.belsabex.android.homePage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.SearchConfigStore;

import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.homePage.adapter.HistorySearchAdapter;
import com.belsabex.android.user.activity.InvitationTenderSearchActivity;
import com.belsabex.android.user.activity.PublicBiddingSearchActivity;
import com.belsabex.android.user.activity.PublicBuyBiddingSearchActivity;
import com.belsabex.android.user.activity.UseTobtnClinchSearchActivity;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds per-screen state only; every history read and write goes straight to SearchConfigStore,
 * fetched anew through getInstance(this) at each use.
 */
public class MainSearchActivity extends BaseActivity {
    /**
     * Assigned in showHistory and read by clearHistory. The clear button is bound only after
     * showHistory in initView, so this field is set before any clear click can arrive.
     */
    private RecyclerView historyRecyclerView;
    /**
     * Mirrors the edit box on every text change. It stays null until the first change and becomes
     * an empty string once the box is cleared, and onSearchKey rejects both through
     * TextUtils.isEmpty.
     */
    private String searchKeyword;
    /**
     * Looked up in bindSearchInput but shown or hidden by showHistory and clearHistory, which is
     * why initView must call bindSearchInput first.
     */
    private LinearLayout historyLayout;
    /**
     * Switch key shared by showHistory, clearHistory, the history click handler and onSearchKey. A
     * value matching none of their cases leaves the history empty, saves nothing on Enter and
     * still finishes the activity without opening a results screen.
     */
    private String searchType;
    /**
     * Read once from the "isShowBtn" extra, false when absent, and forwarded to some results
     * screens: under "isShowBtn" for PublicBiddingSearchActivity and
     * PublicBuyBiddingSearchActivity, and under "isShowBtn.str" for
     * InvitationTenderSearchActivity.
     */
    private boolean showButton;
    /**
     * Kept so that the next bindSearchInput call can detach the watcher it attached on the
     * previous pass.
     */
    private TextWatcher searchWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        setContentView(R.layout.activity_main_search);
        // Both extras are read before initView because showHistory switches on searchType and the
        // click handlers forward showButton.
        searchType = getIntent().getStringExtra("search.type");
        // An absent or empty type falls back to "main", so a launch without the extra shows and
        // records the main history.
        if (TextUtils.isEmpty(searchType)) {
            searchType = "main";
        }
        showButton = getIntent().getBooleanExtra("isShowBtn", false);
        initView();
    }

    /**
     * Order matters here: bindSearchInput assigns historyLayout, which showHistory uses right
     * away, and the clear button is bound last so historyRecyclerView is already set. Because
     * onResume calls this too, a first launch runs it twice, once from onCreate and once from
     * onResume.
     */
    private void initView() {
        bindSearchInput();
        showHistory();
        bindClearButton();
    }

    /**
     * Focuses the edit box and routes its text into searchKeyword and its key events into
     * onSearchKey.
     */
    private void bindSearchInput() {
        findViewById(R.id.search_back).setOnClickListener(this::onBackClick);
        historyLayout = findViewById(R.id.layout_history);
        EditText editText = findViewById(R.id.edit_search);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // Runs on every initView, so resuming the screen focuses the box again.
        editText.requestFocus();
        // Detaches the watcher from the previous pass before a new one is created; without this,
        // each onResume would add one more watcher to the same box. On the very first pass the
        // field is still null.
        editText.removeTextChangedListener(searchWatcher);
        searchWatcher =
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Only onTextChanged does work. The whole text is copied on every edit, so
                        // searchKeyword holds the box's full current content rather than just the
                        // changed part.
                        searchKeyword = s.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
        editText.addTextChangedListener(searchWatcher);
        // setOnKeyListener replaces any earlier listener, so repeated passes need no removal step
        // here.
        editText.setOnKeyListener(this::onSearchKey);
    }

    private void bindClearButton() {
        findViewById(R.id.img_remove_history).setOnClickListener(this::clearHistory);
    }

    /**
     * Builds the history list for the current searchType from the store and sets a fresh adapter,
     * so each initView shows the store as it is at that moment.
     */
    private void showHistory() {
        // Stays an empty list when the slot is empty or the type matches no case, which hides the
        // history block below.
        List<String> historyItems = new ArrayList<>();
        switch (searchType) {
            case "main":
                // Each case follows one pattern. An empty or missing string leaves the list empty;
                // otherwise the string is split on 、, so "a、b、c" gives three rows in stored order,
                // oldest first. Arrays.asList yields a fixed-size list, and String.split drops
                // trailing empty pieces, so a slot holding only "、" gives no rows.
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getMainHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getMainHistory().split("、"));
                break;
            case "PublicBidding":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getPublicBiddingHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getPublicBiddingHistory().split("、"));
                break;
            case "InvitationTender":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getInvitationTenderHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getInvitationTenderHistory().split("、"));
                break;
            case "TobtnClinch":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getTobtnClinchHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getTobtnClinchHistory().split("、"));
                break;
            case "CompetitiveNegotiation":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getCompetitiveNegotiationHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getCompetitiveNegotiationHistory().split("、"));
                break;
            case "EvaluationResult":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getEvaluationResultHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getEvaluationResultHistory().split("、"));
                break;
            case "CompetitiveBuyNegotiation":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getCompetitiveBuyNegotiationHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getCompetitiveBuyNegotiationHistory().split("、"));
                break;
            case "PublicBuyBidding":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getPublicBuyBiddingHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getPublicBuyBiddingHistory().split("、"));
                break;
            case "InvitationTenderBuy":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getInvitationTenderBuyHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getInvitationTenderBuyHistory().split("、"));
                break;
            case "QueryComparPrice":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getQueryComparPriceHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getQueryComparPriceHistory().split("、"));
                break;
            case "QueryComparBuyPrice":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getQueryComparBuyPriceHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getQueryComparBuyPriceHistory().split("、"));
                break;
            case "UseTobtnClinch":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getUseTobtnClinchHistory()))
                    historyItems = Arrays.asList(SearchConfigStore.getInstance(this).getUseTobtnClinchHistory().split("、"));
                break;
        }
        // The block is hidden only when no entries came out; a single entry is enough to show it.
        if (historyItems.size() == 0) {
            historyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.VISIBLE);
        }
        historyRecyclerView = findViewById(R.id.recyclerview_history);
        // A new adapter is built on every call, so each tap is routed with this activity's current
        // searchType and showButton.
        CommonRecyclerAdapter<String> adapter = new HistorySearchAdapter(this, historyItems, R.layout.layout_item_historysearch);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<String>() {
            @Override
            public void onItemClick(String item) {
                // Opens the results screen for the tapped keyword, passed as "search.str", and
                // does not update the stored history. Targets and extras match onSearchKey case
                // for case.
                switch (searchType) {
                    case "main":
                        Intent intent = new Intent(MainSearchActivity.this, MainSupplierSearchActivity.class);
                        intent.putExtra("search.str", item);
                        startActivity(intent);
                        break;
                    case "PublicBidding":
                        Intent intent1 = new Intent(MainSearchActivity.this, PublicBiddingSearchActivity.class);
                        intent1.putExtra("isShowBtn", showButton);
                        intent1.putExtra("search.str", item);
                        // The "isType" sent depends on the launching intent's "status" flag: true
                        // sends "6", while false or absent sends "1".
                        intent1.putExtra("isType", getIntent().getBooleanExtra("status", false) ? "6" : "1");
                        startActivity(intent1);
                        break;
                    case "InvitationTender":
                        Intent intent2 = new Intent(MainSearchActivity.this, InvitationTenderSearchActivity.class);
                        intent2.putExtra("isShowBtn.str", showButton);
                        intent2.putExtra("search.str", item);
                        // InvitationTenderSearchActivity takes its mode under "type" and the show
                        // flag under "isShowBtn.str", unlike the "isType" and "isShowBtn" keys
                        // given to PublicBiddingSearchActivity.
                        intent2.putExtra("type", "2");
                        startActivity(intent2);
                        break;
                    case "TobtnClinch":
                        Intent intent3 = new Intent(MainSearchActivity.this, TobtnClinchSearchActivity.class);
                        intent3.putExtra("search.str", item);
                        startActivity(intent3);
                        break;
                    case "CompetitiveNegotiation":
                        // Differs from the PublicBidding case only in the fixed "isType" of "4" in
                        // place of the status-based value.
                        Intent intent4 = new Intent(MainSearchActivity.this, PublicBiddingSearchActivity.class);
                        intent4.putExtra("isShowBtn", showButton);
                        intent4.putExtra("search.str", item);
                        intent4.putExtra("isType", "4");
                        startActivity(intent4);
                        break;
                    case "EvaluationResult":
                        Intent intent5 = new Intent(MainSearchActivity.this, EvaluationResultSearchActivity.class);
                        intent5.putExtra("search.str", item);
                        startActivity(intent5);
                        break;
                    case "CompetitiveBuyNegotiation":
                        Intent intent6 = new Intent(MainSearchActivity.this, InvitationTenderSearchActivity.class);
                        intent6.putExtra("isShowBtn.str", showButton);
                        intent6.putExtra("search.str", item);
                        intent6.putExtra("type", "4");
                        startActivity(intent6);
                        break;
                    case "PublicBuyBidding":
                        Intent intent7 = new Intent(MainSearchActivity.this, PublicBuyBiddingSearchActivity.class);
                        intent7.putExtra("search.str", item);
                        intent7.putExtra("isShowBtn", showButton);
                        intent7.putExtra("isType", getIntent().getBooleanExtra("status", false) ? "6" : "1");
                        startActivity(intent7);
                        break;
                    case "InvitationTenderBuy":
                        Intent intent8 = new Intent(MainSearchActivity.this, PublicBiddingSearchActivity.class);
                        intent8.putExtra("search.str", item);
                        intent8.putExtra("isShowBtn", showButton);
                        intent8.putExtra("isType", "2");
                        startActivity(intent8);
                        break;
                    case "QueryComparPrice":
                        Intent intent9 = new Intent(MainSearchActivity.this, PublicBiddingSearchActivity.class);
                        intent9.putExtra("search.str", item);
                        intent9.putExtra("isShowBtn", showButton);
                        // Passes the caller's own "isType" extra through when it is non-empty,
                        // otherwise "3"; for example, an incoming "5" is forwarded as "5".
                        intent9.putExtra("isType", !TextUtils.isEmpty(getIntent().getStringExtra("isType")) ? getIntent().getStringExtra("isType") : "3");
                        startActivity(intent9);
                        break;
                    case "QueryComparBuyPrice":
                        Intent intent10 = new Intent(MainSearchActivity.this, InvitationTenderSearchActivity.class);
                        intent10.putExtra("search.str", item);
                        intent10.putExtra("isShowBtn.str", showButton);
                        // Same pass-through as QueryComparPrice, but the value lands under "type"
                        // because the target is InvitationTenderSearchActivity.
                        intent10.putExtra("type", !TextUtils.isEmpty(getIntent().getStringExtra("isType")) ? getIntent().getStringExtra("isType") : "3");
                        startActivity(intent10);
                        break;
                    case "UseTobtnClinch":
                        Intent intent11 = new Intent(MainSearchActivity.this, UseTobtnClinchSearchActivity.class);
                        intent11.putExtra("search.str", item);
                        startActivity(intent11);
                        break;
                }
                // Runs after every tap, whether or not a case matched, so this screen closes once
                // a row is chosen.
                finish();
            }

            // Left empty; this screen routes on taps only.
            @Override
            public void onItemSelected(String item, boolean selected) {

            }
        });
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyRecyclerView.setAdapter(adapter);
    }

    /**
     * Empties only the current type's slot by setting it to null; the other types' histories stay
     * as they are. A slot that is already empty is not written. The view is then emptied directly
     * instead of being rebuilt.
     */
    private void clearHistory(View view) {
        switch (searchType) {
            case "main":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getMainHistory()))
                    SearchConfigStore.getInstance(this).setMainHistory(null);
                break;
            case "PublicBidding":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getPublicBiddingHistory()))
                    SearchConfigStore.getInstance(this).setPublicBiddingHistory(null);
                break;
            case "InvitationTender":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getInvitationTenderHistory()))
                    SearchConfigStore.getInstance(this).setInvitationTenderHistory(null);
                break;
            case "TobtnClinch":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getTobtnClinchHistory()))
                    SearchConfigStore.getInstance(this).setTobtnClinchHistory(null);
                break;
            case "CompetitiveNegotiation":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getCompetitiveNegotiationHistory()))
                    SearchConfigStore.getInstance(this).setCompetitiveNegotiationHistory(null);
                break;
            case "EvaluationResult":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getEvaluationResultHistory()))
                    SearchConfigStore.getInstance(this).setEvaluationResultHistory(null);
                break;
            case "CompetitiveBuyNegotiation":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getCompetitiveBuyNegotiationHistory()))
                    SearchConfigStore.getInstance(this).setCompetitiveBuyNegotiationHistory(null);
                break;
            case "PublicBuyBidding":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getPublicBuyBiddingHistory()))
                    SearchConfigStore.getInstance(this).setPublicBuyBiddingHistory(null);
                break;
            case "InvitationTenderBuy":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getInvitationTenderBuyHistory()))
                    SearchConfigStore.getInstance(this).setInvitationTenderBuyHistory(null);
                break;
            case "QueryComparPrice":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getQueryComparPriceHistory()))
                    SearchConfigStore.getInstance(this).setQueryComparPriceHistory(null);
                break;
            case "QueryComparBuyPrice":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getQueryComparBuyPriceHistory()))
                    SearchConfigStore.getInstance(this).setQueryComparBuyPriceHistory(null);
                break;
            case "UseTobtnClinch":
                if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getUseTobtnClinchHistory()))
                    SearchConfigStore.getInstance(this).setUseTobtnClinchHistory(null);
                break;
        }
        // Dropping the adapter clears the rows at once. A later showHistory, such as on resume,
        // builds a new adapter from whatever the store then returns.
        historyRecyclerView.setAdapter(null);
        historyLayout.setVisibility(View.GONE);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Acts on Enter only when the box holds text, and only on ACTION_DOWN, so one press (down then
     * up) triggers one search, not two.
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && !TextUtils.isEmpty(searchKeyword) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The keyboard is hidden before the store is written and the next screen starts.
            hideKeyboard();
            switch (searchType) {
                case "main":
                    // Every case repeats one rule: a non-empty slot is rewritten through
                    // mergeHistory, and an empty one is started with the keyword alone. For
                    // example, an empty slot plus "pump" stores "pump", and "pump" plus "valve"
                    // stores "pump、valve".
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getMainHistory())) {
                        SearchConfigStore.getInstance(this).setMainHistory(mergeHistory(SearchConfigStore.getInstance(this).getMainHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setMainHistory(searchKeyword);
                    }
                    // After saving, routes exactly as the history click handler does, with the
                    // typed keyword as "search.str".
                    Intent intent = new Intent(MainSearchActivity.this, MainSupplierSearchActivity.class);
                    intent.putExtra("search.str", searchKeyword);
                    startActivity(intent);
                    break;
                case "PublicBidding":
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getPublicBiddingHistory())) {
                        SearchConfigStore.getInstance(this).setPublicBiddingHistory(mergeHistory(SearchConfigStore.getInstance(this).getPublicBiddingHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setPublicBiddingHistory(searchKeyword);
                    }
                    Intent intent1 = new Intent(MainSearchActivity.this, PublicBiddingSearchActivity.class);
                    intent1.putExtra("isShowBtn", showButton);
                    intent1.putExtra("search.str", searchKeyword);
                    intent1.putExtra("isType", getIntent().getBooleanExtra("status", false) ? "6" : "1");
                    startActivity(intent1);
                    break;
                case "InvitationTender":
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getInvitationTenderHistory())) {
                        SearchConfigStore.getInstance(this).setInvitationTenderHistory(mergeHistory(SearchConfigStore.getInstance(this).getInvitationTenderHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setInvitationTenderHistory(searchKeyword);
                    }
                    Intent intent2 = new Intent(MainSearchActivity.this, InvitationTenderSearchActivity.class);
                    intent2.putExtra("isShowBtn.str", showButton);
                    intent2.putExtra("search.str", searchKeyword);
                    intent2.putExtra("type", "2");
                    startActivity(intent2);
                    break;
                case "TobtnClinch":
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getTobtnClinchHistory())) {
                        SearchConfigStore.getInstance(this).setTobtnClinchHistory(mergeHistory(SearchConfigStore.getInstance(this).getTobtnClinchHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setTobtnClinchHistory(searchKeyword);
                    }
                    Intent intent3 = new Intent(this, TobtnClinchSearchActivity.class);
                    intent3.putExtra("search.str", searchKeyword);
                    startActivity(intent3);
                    break;
                case "CompetitiveNegotiation":
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getCompetitiveNegotiationHistory())) {
                        SearchConfigStore.getInstance(this).setCompetitiveNegotiationHistory(mergeHistory(SearchConfigStore.getInstance(this).getCompetitiveNegotiationHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setCompetitiveNegotiationHistory(searchKeyword);
                    }
                    Intent intent4 = new Intent(MainSearchActivity.this, PublicBiddingSearchActivity.class);
                    intent4.putExtra("isShowBtn", showButton);
                    intent4.putExtra("search.str", searchKeyword);
                    intent4.putExtra("isType", "4");
                    startActivity(intent4);
                    break;
                case "EvaluationResult":
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getEvaluationResultHistory())) {
                        SearchConfigStore.getInstance(this).setEvaluationResultHistory(mergeHistory(SearchConfigStore.getInstance(this).getEvaluationResultHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setEvaluationResultHistory(searchKeyword);
                    }
                    Intent intent5 = new Intent(MainSearchActivity.this, EvaluationResultSearchActivity.class);
                    intent5.putExtra("search.str", searchKeyword);
                    startActivity(intent5);
                    break;
                case "CompetitiveBuyNegotiation":
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getCompetitiveBuyNegotiationHistory())) {
                        SearchConfigStore.getInstance(this).setCompetitiveBuyNegotiationHistory(mergeHistory(SearchConfigStore.getInstance(this).getCompetitiveBuyNegotiationHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setCompetitiveBuyNegotiationHistory(searchKeyword);
                    }
                    Intent intent6 = new Intent(MainSearchActivity.this, InvitationTenderSearchActivity.class);
                    intent6.putExtra("isShowBtn.str", showButton);
                    intent6.putExtra("search.str", searchKeyword);
                    intent6.putExtra("type", "4");
                    startActivity(intent6);
                    break;
                case "PublicBuyBidding":
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getPublicBuyBiddingHistory())) {
                        SearchConfigStore.getInstance(this).setPublicBuyBiddingHistory(mergeHistory(SearchConfigStore.getInstance(this).getPublicBuyBiddingHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setPublicBuyBiddingHistory(searchKeyword);
                    }
                    Intent intent7 = new Intent(MainSearchActivity.this, PublicBuyBiddingSearchActivity.class);
                    intent7.putExtra("search.str", searchKeyword);
                    intent7.putExtra("isShowBtn", showButton);
                    intent7.putExtra("isType", getIntent().getBooleanExtra("status", false) ? "6" : "1");
                    startActivity(intent7);
                    break;
                case "InvitationTenderBuy":
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getInvitationTenderBuyHistory())) {
                        SearchConfigStore.getInstance(this).setInvitationTenderBuyHistory(mergeHistory(SearchConfigStore.getInstance(this).getInvitationTenderBuyHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setInvitationTenderBuyHistory(searchKeyword);
                    }
                    Intent intent8 = new Intent(MainSearchActivity.this, PublicBiddingSearchActivity.class);
                    intent8.putExtra("search.str", searchKeyword);
                    intent8.putExtra("isShowBtn", showButton);
                    intent8.putExtra("isType", "2");
                    startActivity(intent8);
                    break;
                case "QueryComparPrice":
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getQueryComparPriceHistory())) {
                        SearchConfigStore.getInstance(this).setQueryComparPriceHistory(mergeHistory(SearchConfigStore.getInstance(this).getQueryComparPriceHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setQueryComparPriceHistory(searchKeyword);
                    }
                    Intent intent9 = new Intent(MainSearchActivity.this, PublicBiddingSearchActivity.class);
                    intent9.putExtra("search.str", searchKeyword);
                    intent9.putExtra("isShowBtn", showButton);
                    intent9.putExtra("isType", !TextUtils.isEmpty(getIntent().getStringExtra("isType")) ? getIntent().getStringExtra("isType") : "3");
                    startActivity(intent9);
                    break;
                case "QueryComparBuyPrice":
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getQueryComparBuyPriceHistory())) {
                        SearchConfigStore.getInstance(this).setQueryComparBuyPriceHistory(mergeHistory(SearchConfigStore.getInstance(this).getQueryComparBuyPriceHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setQueryComparBuyPriceHistory(searchKeyword);
                    }
                    Intent intent10 = new Intent(MainSearchActivity.this, InvitationTenderSearchActivity.class);
                    intent10.putExtra("search.str", searchKeyword);
                    intent10.putExtra("isShowBtn.str", showButton);
                    intent10.putExtra("type", !TextUtils.isEmpty(getIntent().getStringExtra("isType")) ? getIntent().getStringExtra("isType") : "3");
                    startActivity(intent10);
                    break;
                case "UseTobtnClinch":
                    if (!TextUtils.isEmpty(SearchConfigStore.getInstance(this).getUseTobtnClinchHistory())) {
                        SearchConfigStore.getInstance(this).setUseTobtnClinchHistory(mergeHistory(SearchConfigStore.getInstance(this).getUseTobtnClinchHistory()));
                    } else {
                        SearchConfigStore.getInstance(this).setUseTobtnClinchHistory(searchKeyword);
                    }
                    Intent intent11 = new Intent(MainSearchActivity.this, UseTobtnClinchSearchActivity.class);
                    intent11.putExtra("search.str", searchKeyword);
                    startActivity(intent11);
                    break;
            }
            // Runs for any Enter press that passed the check, even if no case matched, so this
            // screen closes after the search.
            finish();
        }
        // Returning false even after handling Enter leaves the event unconsumed, so the edit box's
        // own key handling still runs. Every other key also falls through here.
        return false;
    }

    // Appends the keyword to the history; once 5 entries are kept, the oldest is dropped.
    private String mergeHistory(String oldHistory) {
        // Copies into an ArrayList because the Arrays.asList list is fixed-size and the remove and
        // add calls below would fail on it. The keyword is compared exactly as typed, with no
        // trimming or case folding, so "Pump" and "pump" become two entries. A keyword that itself
        // contains 、 is stored whole but reads back as several rows.
        List<String> list = new ArrayList<>(Arrays.asList(oldHistory.split("、")));
        // Dropping happens only when the split yields 5 or more entries. Every smaller list just
        // grows by one.
        if (list.size() >= 5) {
            // A keyword already present leaves the list unchanged, neither moved to the end nor
            // duplicated; "a、b、c、d、e" plus "c" returns "a、b、c、d、e".
            if (!list.contains(searchKeyword)) {
                // Trims from the front until four entries remain, then the append brings the count
                // back to five; "a、b、c、d、e" plus "f" gives "b、c、d、e、f". A longer stored list, say
                // seven entries, is cut to its newest four before the append.
                while (list.size() >= 5) {
                    list.remove(0);
                }
                list.add(searchKeyword);
            }
        } else {
            // Below five entries the keyword is appended unless already present; "a、b" plus "c"
            // gives "a、b、c".
            if (!list.contains(searchKeyword)) {
                list.add(searchKeyword);
            }
        }
        // Joins with 、 between entries and none after the last, the same layout showHistory splits
        // on. The list is never empty here, because a missing keyword has just been appended.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i != list.size() - 1) {
                sb.append(list.get(i));
                sb.append("、");
            } else {
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the screen on each resume so the history shows any store change made while
        // another screen was in front. The watcher swap in bindSearchInput keeps this repeat from
        // stacking watchers.
        initView();
    }
}
