/*
 * Shows one project's tender statistics by passing the intent's company, item, year, month and
 * position extras to a ProjectStatisticsView, and opens ExclusiveDetailActivity with the chosen
 * tender id.
 */
package com.belsabex.android.user;

import android.content.Intent;
import android.os.Bundle;

import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.jicai.ExclusiveDetailActivity;

import app.statistics.ProjectStatisticsView;

public class UserProjectDetailStatisticsActivity extends TitleActivity implements ProjectStatisticsView.OnTenderSelectedListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupPage(savedInstanceState, R.layout.activity_user_statistics);
        initView();
    }

    @Override
    protected void initContent() {
        super.setTitleText("项目招采详情");
    }

    private void initView() {
        hideRightButton();
        // Missing extras become year 0, month 0, month mode false and positions -1.
        // UserStatisticsChartsActivity adds "month" only in month mode, so in year mode the month
        // arrives as 0.
        ProjectStatisticsView projectStatisticsView = new ProjectStatisticsView(this,
                getWindow(),
                getIntent().getStringExtra("company_id"),
                getIntent().getStringExtra("item_id"),
                getIntent().getIntExtra("selectYear", 0),
                getIntent().getIntExtra("month", 0),
                getIntent().getBooleanExtra("yearOrMonth", false),
                getIntent().getIntExtra("yearPosition", -1),
                getIntent().getIntExtra("monthPosition", -1)
        );
        projectStatisticsView.setOnUserProjectDetailStatisticsViewListener(this);
    }

    @Override
    public void onTenderSelected(String tenderId) {
        Intent intent = new Intent(this, ExclusiveDetailActivity.class);
        // The detail page receives the tender id as the "tender_id" string extra.
        intent.putExtra("tender_id", tenderId);
        startActivity(intent);
    }
}
