/*
 * Keeps a list of supply-class names and a matching list of ids, shows each name as a removable
 * chip, and returns both lists as joined text when the screen closes. The lists are first filled
 * from the caller's extras in initView. Either of two pickers can replace them through the result
 * launcher, and removeAt shrinks them. initLayout rebuilds every chip from the names after each
 * change. Leaving by confirm or back always goes through titleBackAction, which sends result code
 * 1024 with "listobj" and "listids".
 */
package com.belsabex.android.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.belsabex.android.R;
import com.belsabex.android.base.TitleActivity;
import com.belsabex.android.utils.SkuFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//供应清单
public class ClassificationSuppliesNewActivity extends TitleActivity {


    private Button btn_skip;

    /**
     * Parallel by position: names drive the chips and ids travel along. Each list is filled and
     * de-duplicated on its own, so the two lengths can differ.
     */
    private List<String> classNames;
    private List<String> classIds;

    /**
     * Holds the joined names received from the caller, and is rewritten from the list when the
     * screen closes.
     */
    private String classNamesText;

    private String classIdsText;


    @Override
    protected void initContent() {
        setTitleText("物资分类");
    }


    /**
     * 字符串拼接，两者均不为空时用中文的逗号连接，否则返回不为空的那一个
     */
    private String joinString(String first, String second) {
        // Worked cases: (null, "b") gives "b", ("a", "") gives "a", ("a", "b") gives "a，b", and
        // two empty inputs give "".
        String joined = "";
        if (TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
            joined = second;
        }
        if (!TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
            joined = first;
        }
        if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
            joined = first + "，" + second;
        }
        return joined;
    }

    /**
     * Joins with the full-width comma and adds none after the last item, so ["x","y","z"] gives
     * "x，y，z" and an empty list gives "".
     */
    private String linkStrings(List<String> strings){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            if(i==strings.size()-1){
                sb.append(strings.get(i));
            }else {
                sb.append(strings.get(i));
                sb.append("，");
            }
        }
        return sb.toString();
    }

    /**
     * Same join as linkStrings, but each id is trimmed first, matching how ids are trimmed when
     * they are parsed.
     */
    private String linkStringIds(List<String> strings){
        StringBuilder suppliesIdsSb = new StringBuilder();
        for (int i = 0; i < strings.size(); i++) {
            if(i==strings.size()-1){
                suppliesIdsSb.append(strings.get(i).trim());
            }else {
                suppliesIdsSb.append(strings.get(i).trim());
                suppliesIdsSb.append("，");
            }
        }
        return suppliesIdsSb.toString();
    }

    private ActivityResultLauncher<Intent> launcher;
    /**
     * Called from initView during onCreate; registerForActivityResult has to be called before the
     * activity is started.
     */
    private void initLauncher(){
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only result codes 2001 and 2002 carry the picker's names/ids; any other code,
                    // a cancel included, keeps the current choice.
                    if (result.getResultCode() != 2001 && result.getResultCode() != 2002) {
                        return;
                    }
                    // A result code fills only one of the two pairs, so joinString simply passes
                    // the filled string through.
                    String listNames = null;
                    String listIds = null;
                    if(result.getResultCode() == 2001){
                        listNames = result.getData().getStringExtra("names");
                        listIds = result.getData().getStringExtra("ids");
                    }
                    String keywordNames = null;
                    String keywordIds = null;
                    if(result.getResultCode() == 2002){
                        keywordNames = result.getData().getStringExtra("names");
                        keywordIds = result.getData().getStringExtra("ids");
                    }
                    String names = joinString(listNames, keywordNames);
                    String ids = joinString(listIds, keywordIds);

                    // The picker's result replaces the whole selection instead of merging with it.
                    // Names are split on the full-width comma and repeats are dropped, so "a，b，a"
                    // becomes [a, b].
                    classNames.clear();
                    if (!TextUtils.isEmpty(names)){
                        if(names.indexOf("，") == -1){
                            classNames.add(names);
                        } else {
                            for(String str:names.split("，")){
                                if(!classNames.contains(str)){
                                    classNames.add(str);
                                }
                            }
                        }
                    }
                    // Ids are trimmed before the duplicate check, so " 7" and "7" count as one
                    // entry.
                    classIds.clear();
                    if (!TextUtils.isEmpty(ids)) {
                        if(ids.indexOf("，") == -1){
                            classIds.add(ids);
                        } else {
                            for (String str : ids.split("，")){
                                if(!classIds.contains(str.trim())){
                                    classIds.add(str.trim());
                                }
                            }
                        }
                    }

                    initLayout();
                }
        );
    }

    private LinearLayout evaluateClass;

    private LinearLayout searchLayout;

    private void initView() {
        classNames = new ArrayList<>();
        classIds = new ArrayList<>();
        btn_skip = findViewById(R.id.btn_skip);
        evaluateClass = findViewById(R.id.btn_evaluate_class);
        searchLayout = findViewById(R.id.btn_keyword_search);
        initLauncher();

        // Incoming names are split without trimming or de-duplication, unlike ids.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("Supplies.list"))) {
            classNamesText = getIntent().getStringExtra("Supplies.list");
            classNames.addAll(Arrays.asList(classNamesText.split("，")));
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("Supplies.list.codes"))) {
            classIdsText = getIntent().getStringExtra("Supplies.list.codes");
            for(String str:classIdsText.split("，")){
                classIds.add(str.trim());
            }
        }

        backButton = findViewById(R.id.title_back_button);
        backButton.setOnClickListener(this::onBackClicked);

        //处理其余页面传过来的数据
        initLayout();
    }

    /**
     * Rebuilds all chips from scratch. Each delete button holds the index it had at build time, so
     * a full rebuild after every removal keeps those indexes equal to list positions.
     */
    private void initLayout() {
        SkuFlowLayout sku_flow_layout = findViewById(R.id.sku_flow_layout);
        btn_skip.setOnClickListener(this::onConfirmClicked);
        if (classNames != null) {
            sku_flow_layout.removeAllViews();
            if (classNames.size() == 0) {
                return;
            }
            for (int i = 0; i < classNames.size(); i++) {
                // Inflated with no parent; the flow layout sets its parameters in addView.
                @SuppressLint("InflateParams") final View view = LayoutInflater.from(this).inflate(R.layout.add_skill_item, null, false);
                TextView nameText = view.findViewById(R.id.txt_skill);
                final Button mDeleteBtn = (Button) view.findViewById(R.id.btn_delete_skill);
                final int position = i;
                mDeleteBtn.setOnClickListener(v -> onRemoveClicked(position, v));
                nameText.setText(classNames.get(i));
                sku_flow_layout.addView(view);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setupPage has to run first, because initView looks up views in this layout.
        super.setupPage(savedInstanceState, R.layout.activity_classification_supplies_new);
        initView();
        evaluateClass.setOnClickListener(this::openClassSupplies);
        searchLayout.setOnClickListener(this::openKeywordSearch);
    }

    private void openClassSupplies(View view) {
        Intent intent = new Intent(this, ClassSuppliesLoginActivity.class);
        // The picker gets the current selection as joined strings; an extra is left out when its
        // list is empty.
        if(null!=classIds && classIds.size()>0){
            intent.putExtra("class_ids", linkStringIds(classIds));
        }
        if(null!=classNames && classNames.size()>0){
            intent.putExtra("class_name", linkStrings(classNames));
        }
        launcher.launch(intent);
    }

    private void openKeywordSearch(View view) {
        Intent intent = new Intent(this, KeywordSearchActivity.class);
        if(null!=classIds && classIds.size()>0){
            intent.putExtra("class_ids", linkStringIds(classIds));
        }
        if(null!=classNames && classNames.size()>0){
            intent.putExtra("class_name", linkStrings(classNames));
        }
        launcher.launch(intent);
    }

    private void onRemoveClicked(int position, View view) {
        removeAt(position);
        initLayout();
    }

    private void onConfirmClicked(View view) {
        titleBackAction();
    }

    private void onBackClicked(View view) {
        titleBackAction();
    }

    /**
     * Removes the chip at position from both lists. The ids list loses the same position only if
     * it holds that position and is still at least as long as the names list after the name is
     * removed. For example, with 3 names and 3 ids, removing 1 leaves 2 names; ids has 3 ≥ 2
     * entries, so it drops index 1 too. With 3 names and 1 id, ids is left as it is.
     */
    private void removeAt(int position) {
        classNames.remove(position);
        if (classIds.size() >= classNames.size() && position < classIds.size()) {
            classIds.remove(position);
        }
    }

    @Override
    protected void titleBackAction() {
        // An emptied selection is sent as two empty strings, so the caller can clear its stored
        // choice.
        classIdsText = linkStringIds(classIds);
        classNamesText = linkStrings(classNames);
        Intent intent = new Intent(this, CommercialInfoActivity.class);
        intent.putExtra("listobj", classNamesText);
        intent.putExtra("listids", classIdsText);

        // The caller reads this result under request code 1024 and only rejects RESULT_CANCELED.
        setResult(1024, intent);
        finish();
    }
}
