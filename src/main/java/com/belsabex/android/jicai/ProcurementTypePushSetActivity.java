/*
 * Lets the user switch seven procurement type tiles on and off, then press save. Each tile is a
 * label and an icon with its own boolean flag. Tapping a label flips that flag, swaps the label
 * background between a blue and a gray drawable, and shows or hides the icon. onCreate sets the
 * layout, then initView finds the views, then bindClickListeners attaches handlers; the handlers
 * would hit null fields if that order changed. The save handler only reads the seven flags and
 * shows a toast.
 */
package com.belsabex.android.jicai;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

/**
 * 采购类型推送设置页。
 */
public class ProcurementTypePushSetActivity extends BlueTitleActivity {

    /**
     * Type 1 starts selected, so the first tap on its label turns it off. The other six start off.
     */
    private boolean selected1 = true;
    private boolean selected2;
    private boolean selected3;
    private boolean selected4;
    private boolean selected5;
    private boolean selected6;
    private boolean selected7;

    /**
     * Labels, icons and flags share index numbers: toggleTypeN changes only label N, icon N and
     * selectedN.
     */
    private TextView typeLabel1;
    private TextView typeLabel2;
    private TextView typeLabel3;
    private TextView typeLabel4;
    private TextView typeLabel5;
    private TextView typeLabel6;
    private TextView typeLabel7;
    private ImageView typeIcon1;
    private ImageView typeIcon2;
    private ImageView typeIcon3;
    private ImageView typeIcon4;
    private ImageView typeIcon5;
    private ImageView typeIcon6;
    private ImageView typeIcon7;
    private Button saveButton;

    /**
     * Each listener is a method reference to a handler that takes the clicked View and ignores it.
     * Order does not matter, because each handler touches only its own tile.
     */
    private void bindClickListeners() {
        typeLabel7.setOnClickListener(this::toggleType7);
        typeLabel6.setOnClickListener(this::toggleType6);
        typeLabel5.setOnClickListener(this::toggleType5);
        typeLabel4.setOnClickListener(this::toggleType4);
        typeLabel3.setOnClickListener(this::toggleType3);
        typeLabel1.setOnClickListener(this::toggleType1);
        typeLabel2.setOnClickListener(this::toggleType2);
        saveButton.setOnClickListener(this::onSaveClicked);
    }

    private void toggleType7(View view) {
        // The flag is flipped first and the visuals are drawn from the new value, so after every
        // tap the tile matches its flag.
        selected7 = !selected7;
        if (selected7) {
            TimeUtils.setBackgroundResource(typeLabel7, R.drawable.procurement_type_blue, getResources());
            typeIcon7.setVisibility(View.VISIBLE);
        } else {
            TimeUtils.setBackgroundResource(typeLabel7, R.drawable.procurement_type_gray, getResources());
            // GONE rather than INVISIBLE also removes the icon from layout while the type is
            // unselected.
            typeIcon7.setVisibility(View.GONE);
        }
    }

    private void toggleType6(View view) {
        selected6 = !selected6;
        if (selected6) {
            // Types 1, 2 and 6 share the blue_right_bottom / gray_right_top pair, types 3, 4 and 5
            // share blue_right / gray_none, and type 7 uses plain blue / gray. Edit both branches
            // of a toggle together so its on and off drawables stay paired.
            TimeUtils.setBackgroundResource(typeLabel6, R.drawable.procurement_type_blue_right_bottom, getResources());
            typeIcon6.setVisibility(View.VISIBLE);
        } else {
            TimeUtils.setBackgroundResource(typeLabel6, R.drawable.procurement_type_gray_right_top, getResources());
            typeIcon6.setVisibility(View.GONE);
        }
    }

    private void toggleType5(View view) {
        selected5 = !selected5;
        if (selected5) {
            TimeUtils.setBackgroundResource(typeLabel5, R.drawable.procurement_type_blue_right, getResources());
            typeIcon5.setVisibility(View.VISIBLE);
        } else {
            TimeUtils.setBackgroundResource(typeLabel5, R.drawable.procurement_type_gray_none, getResources());
            typeIcon5.setVisibility(View.GONE);
        }
    }

    private void toggleType4(View view) {
        selected4 = !selected4;
        if (selected4) {
            TimeUtils.setBackgroundResource(typeLabel4, R.drawable.procurement_type_blue_right, getResources());
            typeIcon4.setVisibility(View.VISIBLE);
        } else {
            TimeUtils.setBackgroundResource(typeLabel4, R.drawable.procurement_type_gray_none, getResources());
            typeIcon4.setVisibility(View.GONE);
        }
    }

    private void toggleType3(View view) {
        selected3 = !selected3;
        if (selected3) {
            TimeUtils.setBackgroundResource(typeLabel3, R.drawable.procurement_type_blue_right, getResources());
            typeIcon3.setVisibility(View.VISIBLE);
        } else {
            TimeUtils.setBackgroundResource(typeLabel3, R.drawable.procurement_type_gray_none, getResources());
            typeIcon3.setVisibility(View.GONE);
        }
    }

    private void toggleType1(View view) {
        selected1 = !selected1;
        if (selected1) {
            TimeUtils.setBackgroundResource(typeLabel1, R.drawable.procurement_type_blue_right_bottom, getResources());
            typeIcon1.setVisibility(View.VISIBLE);
        } else {
            TimeUtils.setBackgroundResource(typeLabel1, R.drawable.procurement_type_gray_right_top, getResources());
            typeIcon1.setVisibility(View.GONE);
        }
    }

    private void toggleType2(View view) {
        selected2 = !selected2;
        if (selected2) {
            TimeUtils.setBackgroundResource(typeLabel2, R.drawable.procurement_type_blue_right_bottom, getResources());
            typeIcon2.setVisibility(View.VISIBLE);
        } else {
            TimeUtils.setBackgroundResource(typeLabel2, R.drawable.procurement_type_gray_right_top, getResources());
            typeIcon2.setVisibility(View.GONE);
        }
    }

    private void onSaveClicked(View view) {
        // The refusal toast appears only when all seven flags are false. One selected type is
        // enough to reach the save branch.
        if (!selected1 && !selected2 && !selected3 && !selected4 && !selected5 && !selected6 && !selected7) {
            ToastUtils.showToast(this, "请先选择类型");
        } else {
            ToastUtils.showToast(this, "保存");
        }
    }

    /**
     * 绑定布局中的七个采购类型标签、对应图标及保存按钮。
     */
    private void initView() {
        // Labels use the textViewN ids and icons use the textN ids. findViewById is generic, so if
        // a layout widget's type does not match the field type, the assignment throws
        // ClassCastException.
        typeLabel1 = findViewById(R.id.textView1);
        typeLabel2 = findViewById(R.id.textView2);
        typeLabel3 = findViewById(R.id.textView3);
        typeLabel4 = findViewById(R.id.textView4);
        typeLabel5 = findViewById(R.id.textView5);
        typeLabel6 = findViewById(R.id.textView6);
        typeLabel7 = findViewById(R.id.textView7);
        typeIcon1 = findViewById(R.id.text1);
        typeIcon2 = findViewById(R.id.text2);
        typeIcon3 = findViewById(R.id.text3);
        typeIcon4 = findViewById(R.id.text4);
        typeIcon5 = findViewById(R.id.text5);
        typeIcon6 = findViewById(R.id.text6);
        typeIcon7 = findViewById(R.id.text7);
        saveButton = findViewById(R.id.button_save);
    }

    @Override
    protected void onInitViews() {
        setTitle2("采购类型推送设置");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is handed to the base class setup before initView, because the lookups in
        // initView need the inflated views.
        super.setupContent(savedInstanceState, R.layout.ecmp_activity_procurement_type_push_set);
        initView();
        bindClickListeners();
    }
}
