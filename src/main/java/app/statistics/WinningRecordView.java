/*
 * Shows a list of tender history records in the RecyclerView with id rv_stratify_list under the
 * given root view. Setting up the adapter needs recyclerView, so the constructor binds the view
 * first. Tapping a row starts the detail activity with the record's id under "Tobtnid". setRecords
 * replaces the list contents.
 */
package app.statistics;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.ztbiao.TenderHistoryData;
import com.belsabex.android.homePage.TobtnClinchDetailActivity;
import com.belsabex.android.user.adapter.WinningRecordAdapter;

import java.util.List;

public class WinningRecordView {
  private Context context;

  private RecyclerView recyclerView;
  private WinningRecordAdapter adapter;

  public WinningRecordView(Context context, View rootView) {
    this.context = context;
    bindRecyclerView(rootView);
    setupAdapter();
  }

  private void setupAdapter() {
    adapter = new WinningRecordAdapter(context);
    adapter.setLayoutResId(R.layout.item_winning_record);
    adapter.setItemClickListener(
        new CommonRecyclerAdapter.ItemClickListener<TenderHistoryData>() {
          @Override
          public void onItemClick(TenderHistoryData data) {
            Intent intent = new Intent(context, TobtnClinchDetailActivity.class);
            intent.putExtra("Tobtnid", data.getId());
            context.startActivity(intent);
          }

          // Selection is not used here, so this callback does nothing.
          @Override
          public void onItemSelected(TenderHistoryData data, boolean selected) {

          }
        });

    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);
  }

  private void bindRecyclerView(View rootView) {
    recyclerView = rootView.findViewById(R.id.rv_stratify_list);
  }

  public void setRecords(List<TenderHistoryData> records) {
    // Hands the list straight to the adapter; setupAdapter has already run in the constructor.
    adapter.setItems(records);
  }

}
