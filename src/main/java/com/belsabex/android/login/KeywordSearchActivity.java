/*
 * Searches a catalog by keyword and lets the user tick entries, returning the chosen names and ids
 * to ClassificationSuppliesNewActivity with result code 2002. The "class_ids" and "class_name"
 * extras are split on a full-width comma and seed the selection as CatalogData entries. Search
 * results whose trimmed id matches a selected entry are shown ticked. Ticking adds to
 * selectedCatalogs, and unticking removes every entry with that id. Confirm rebuilds the id and
 * name lists from the selection before returning, while back returns those lists as they stand.
 */
package com.belsabex.android.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.request2.CatalogSearchRequest;

import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.data.CatalogData;
import com.belsabex.android.jicai.adapter.KeyWordSearchAdapter;
import com.belsabex.android.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 关键字搜索页
 */
public class KeywordSearchActivity extends BaseActivity {

    /**
     * Parallel lists sent by returnSelection; they hold the incoming values until confirm rebuilds
     * them.
     */
    private List<String> selectedIds;
    private List<String> selectedNames;
    /**
     * Current selection, shared by the search callback, the adapter listener and onConfirmClick.
     */
    private List<CatalogData> selectedCatalogs;
    private LinearLayout emptyView;
    private EditText searchInput;
    private KeyWordSearchAdapter adapter;
    private CatalogSearchRequest searchRequest;
    /**
     * Last searched text, passed to the adapter together with the results.
     */
    private String keyword;
    private RecyclerView recyclerView;

    private void returnSelection() {
        Intent intent = new Intent(this, ClassificationSuppliesNewActivity.class);
        intent.putExtra("names", joinWithComma(selectedNames));
        intent.putExtra("ids", joinWithComma(selectedIds));
        setResult(2002, intent);
        finish();
    }

    /**
     * Returns null for null or empty input. Example: ["A>B", "C"] gives "B，C", since each item is
     * cut by lastSegment and the items are joined with a full-width comma.
     */
    private String joinWithComma(List<String> items) {
        if (items == null || items.size() == 0) {
            return null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (i == items.size() - 1) {
                stringBuilder.append(lastSegment(items.get(i)));
            } else {
                stringBuilder.append(lastSegment(items.get(i)));
                stringBuilder.append("，");
            }

        }
        return stringBuilder.toString();
    }

    /**
     * Keeps the text after the last ">". Because String.split drops trailing empty strings, "A>B>"
     * also yields "B", just like "A>B".
     */
    private String lastSegment(String str) {
        if (str.contains(">")) {
            List<String> segments = Arrays.asList(str.split(">"));
            str = segments.get(segments.size() - 1);
        }
        return str;
    }

    private void initSearchRequest() {
        searchRequest = new CatalogSearchRequest(this);
        searchRequest.setListener(new BaseHttpRequest.IRequestListener<List<CatalogData>>() {
            @Override
            public void onSuccess(List<CatalogData> catalogData) {
                // An empty result shows the empty view but leaves the adapter's previous items in
                // place.
                hideKeyboard();
                if (catalogData == null || catalogData.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    // Marks a result selected when any selected entry has the same id after
                    // trimming; results are only ever set to selected here, never cleared.
                    for (int i = 0; i < catalogData.size(); i++) {
                        for (int i1 = 0; i1 < selectedCatalogs.size(); i1++) {
                            if (selectedCatalogs.get(i1).getId().trim().equals(catalogData.get(i).getId().trim())) {
                                catalogData.get(i).setSelect(true);
                            }
                        }
                    }
                    adapter.setKeywordData(catalogData, keyword);
                }
            }

            // Failures are ignored, and the list keeps its current content.
            @Override
            public void onFailed(String message, int code) {
            }
        });
    }

    private void initListeners() {
        searchInput = findViewById(R.id.search_input);
        searchInput.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        TextView confirm = (TextView) findViewById(R.id.confirm);
        confirm.setOnClickListener(view -> onConfirmClick(view));
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(view -> onBackClick(view));
    }

    private void initAdapter() {
        emptyView = (LinearLayout) findViewById(R.id.empty);
        adapter = new KeyWordSearchAdapter(this);
        adapter.setLayoutResId(R.layout.search_layout_categroy_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new CommonRecyclerAdapter.ItemClickListener<CatalogData>() {
            @Override
            public void onItemSelected(CatalogData record, boolean selected) {
                // Unticking removes every entry with the record's id. From Android N removeIf is
                // used; below that, the loop steps i back after each removal so the element
                // shifted into slot i is checked too.
                if (!selected) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        selectedCatalogs.removeIf(catalog -> isSameId(record, catalog));
                    } else {
                        for (int i = 0; i < selectedCatalogs.size(); i++) {
                            if (record.getId().equals(selectedCatalogs.get(i).getId())) {
                                selectedCatalogs.remove(i);
                                i--;
                            }
                        }
                    }
                } else {
                    // Ticking adds the record unless contains already finds it; entries with
                    // repeated ids are skipped later in onConfirmClick.
                    if (!selectedCatalogs.contains(record)) {
                        selectedCatalogs.add(record);
                    }
                }
            }

            @Override
            public void onItemClick(CatalogData item) {
            }

            private boolean isSameId(CatalogData record, CatalogData catalog) {
                return catalog.getId().equals(record.getId());
            }
        });
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of Enter starts a search, and blank input searches for an empty
        // string. Returning false leaves the key event unconsumed.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                keyword = "";
            } else {
                keyword = searchInput.getText().toString().trim();
            }
            searchRequest.send(keyword);
        }
        return false;
    }

    private void onConfirmClick(View view) {
        // Rebuilds both lists from the selection, keeping the first name seen for each id.
        selectedNames.clear();
        selectedIds.clear();
        for (CatalogData data : selectedCatalogs) {
            if (selectedIds.contains(data.getId())) {
                continue;
            }
            selectedNames.add(data.getName());
            selectedIds.add(data.getId());
        }
        returnSelection();
    }

    private void onBackClick(View view) {
        // Back returns the lists without the rebuild that confirm does.
        returnSelection();
    }

    private void initView() {
        selectedCatalogs = new ArrayList<>();
        selectedIds = new ArrayList<>();
        selectedNames = new ArrayList<>();
        // Names are looked up by the id's index, so the name extra must hold at least as many
        // entries as the id extra.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("class_ids"))) {
            selectedIds.addAll(Arrays.asList(getIntent().getStringExtra("class_ids").split("，")));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("class_name"))) {
            selectedNames.addAll(Arrays.asList(getIntent().getStringExtra("class_name").split("，")));
        }
        if (selectedIds.size() > 0) {
            for (int i = 0; i < selectedIds.size(); i++) {
                CatalogData catalogData = new CatalogData();
                catalogData.setSelect(true);
                catalogData.setId(selectedIds.get(i));
                catalogData.setName(selectedNames.get(i));
                // Inserting at index 0 reverses the order: ids "1，2" become entries 2 then 1.
                selectedCatalogs.add(0, catalogData);
            }
        }
        // Must be found before initAdapter, which attaches the layout manager and adapter to it.
        recyclerView = (RecyclerView) findViewById(R.id.list);
    }

    @Override
    public void onBackPressed() {
        returnSelection();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.applyLightStatusBar(this, getWindow());
        StatusBarUtils.applyStatusBarDarkMode(this);
        setContentView(R.layout.activity_keyword_search);
        // initView runs first because initAdapter needs recyclerView and the search callback reads
        // selectedCatalogs.
        initView();
        initListeners();
        initAdapter();
        initSearchRequest();
    }
}
