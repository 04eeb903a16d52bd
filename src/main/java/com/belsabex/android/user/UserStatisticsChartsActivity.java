/*
 * Shows statistics charts for one company through a UserStatisticsChartsView built from intent
 * extras, each with a fallback. Its callbacks open further pages: an item opens
 * UserProjectDetailStatisticsActivity, and a company opens another instance of this activity for
 * that company. The title is the company_name extra or, if that is absent, the company name saved
 * in preferences.
 */
package com.belsabex.android.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.utils.NumberUtils;

import java.util.Calendar;

import app.statistics.UserStatisticsChartsView;
import app.session.UserPrefsStore;

public class UserStatisticsChartsActivity extends TitleActivity implements UserStatisticsChartsView.OnUserStatisticsChartsViewListener {

    /**
     * Resolved once in initView and reused by onItemDetailRequest, which passes the page's own
     * company on.
     */
    String companyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_statistics);
        initView();
    }

    private void initView() {
        hideRightButton();
        if (getIntent().getStringExtra("company_id") != null) {
            companyId = getIntent().getStringExtra("company_id");
        } else {
            // Without a company_id extra, the page shows the logged-in user's own company.
            companyId = UserPrefsStore.getInstance(this).getCompanyId();
        }
        String self = getIntent().getStringExtra("self") != null ? getIntent().getStringExtra("self") : "0";
        boolean yearOrMonth = getIntent().getBooleanExtra("yearOrMonth", false);
        // Year and month arrive as strings, because onCompanyDetailRequest writes them that way,
        // and are parsed here; for example selectMonth 7 is sent as "7" and read back as 7. A
        // missing year means the current calendar year, and a missing month means 0.
        int selectYear = getIntent().getStringExtra("selectYear") != null ? NumberUtils.parseInt(getIntent().getStringExtra("selectYear")) : Calendar.getInstance().get(Calendar.YEAR);
        int month = getIntent().getStringExtra("month") != null ? NumberUtils.parseInt(getIntent().getStringExtra("month")) : 0;

        UserStatisticsChartsView userStatisticsChartsView = new UserStatisticsChartsView(this,
                getWindow(),
                companyId,
                self,
                yearOrMonth,
                selectYear,
                month,
                getIntent().getIntExtra("yearPosition", -1),
                getIntent().getIntExtra("monthPosition", -1)
        );
        userStatisticsChartsView.setOnUserStatisticsChartsViewListener(this);
    }

    @Override
    protected void initContent() {
        super.setTitleText(getIntent().getStringExtra("company_name") != null ?
                getIntent().getStringExtra("company_name") : retrieveCompanyName());

    }

    private String retrieveCompanyName() {
        String companyName = UserPrefsStore.getInstance(this).getCompanyName();
        // Returns "" when the saved name is null or empty, so the title is never set to null.
        return TextUtils.isEmpty(companyName) ? "" : companyName;
    }

    @Override
    public void onItemDetailRequest(String itemId, int selectYear, int selectMonth, int yearIndex, int monthIndex, boolean monthMode) {
        Intent intent = new Intent(this, UserProjectDetailStatisticsActivity.class);
        intent.putExtra("company_id", companyId);
        intent.putExtra("item_id", itemId);
        intent.putExtra("yearOrMonth", monthMode);
        // "month" is written only in month mode, and it is written as an int, because the detail
        // activity reads it with getIntExtra; in year mode that page falls back to 0.
        if (monthMode) {
            intent.putExtra("month", selectMonth);
        }
        intent.putExtra("monthPosition", monthIndex);
        intent.putExtra("yearPosition", yearIndex);
        intent.putExtra("selectYear", selectYear);
        startActivity(intent);
    }

    @Override
    public void onCompanyDetailRequest(String companyId, String self, boolean yearOrMonth, int selectYear, int selectMonth, String companyName, int yearIndex, int monthIndex) {
        Intent intent = new Intent(this, UserStatisticsChartsActivity.class);
        intent.putExtra("company_id", companyId);
        intent.putExtra("self", self);
        intent.putExtra("yearOrMonth", yearOrMonth);
        // Sent as a string because initView reads it with getStringExtra; an int extra would read
        // as null there and fall back to the current year.
        intent.putExtra("selectYear", "" + selectYear);
        intent.putExtra("company_name", companyName);
        // "month" is added only when yearOrMonth is true; otherwise the new page's month falls
        // back to 0.
        if (yearOrMonth) {
            intent.putExtra("month", "" + selectMonth);
        }
        intent.putExtra("monthPosition", monthIndex);
        intent.putExtra("yearPosition", yearIndex);
        startActivity(intent);
    }
}
