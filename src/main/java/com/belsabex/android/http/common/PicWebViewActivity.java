/*
 * Lets the user add pictures to a grid. Tapping the adapter's add cell opens an avatar-chooser
 * dialog, the picked image URI is added to the adapter, and the grid is laid out again. initView
 * must run after setupContent has inflated the layout, because it looks up the grid and creates
 * the adapter that updateGridLayout and onPicSelected use.
 */
package com.belsabex.android.http.common;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import adapter.PicGridAdapter;

import com.belsabex.android.R;
import com.belsabex.android.base.BlueTitleActivity;
import com.belsabex.android.login.dialog.AvatarChoseFragment;
import com.belsabex.android.login.utils.AbsSelectPicDialogFragment;
import com.belsabex.android.utils.NoScrollGridView;
import com.belsabex.android.utils.StatusBarUtils;

public class PicWebViewActivity extends BlueTitleActivity {
    private PicGridAdapter adapter;
    private NoScrollGridView gridView;

    /**
     * Sizes the grid from the screen width. If getPhoneWidth() returns 1080, halfWidth is 540, the
     * grid is 1080 wide and two-column cells are 460 wide; a single item gets one column 980 wide
     * instead. Halving and then doubling rounds an odd width such as 1081 down to 1080.
     */
    private void updateGridLayout()
    {
        int count = adapter.getCount();
        int halfWidth = getPhoneWidth() / 2;
        int gridWidth = halfWidth * 2;
        int itemWidth = halfWidth - 80;
        ViewGroup.MarginLayoutParams layoutParam = new LinearLayout.LayoutParams(gridWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParam.setMargins(50, 50, 50, 0);
        gridView.setLayoutParams(layoutParam);
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setHorizontalSpacing(30);
        if (count == 1) {
            gridView.setNumColumns(1);
            gridView.setColumnWidth(gridWidth - 100);

        } else {
            gridView.setNumColumns(2);
            gridView.setColumnWidth(itemWidth);
        }
    }
    /**
     * The listener is attached after show(). The picked URI, not the file path, is what reaches
     * onPicSelected.
     */
    private void showAvatarChooser()
    {
        AbsSelectPicDialogFragment dialog = AvatarChoseFragment.newInstance(1);
        dialog.show(getSupportFragmentManager(), "avatar");
        dialog.setOnImagePickedListener(new AbsSelectPicDialogFragment.OnImagePickedListener() {
            @Override
            public void onImagePicked(DialogFragment fragment, String imagePath, String imageUri) {
                // the chooser itself is dismissed, not the callback's fragment
                if (dialog!=null){
                    dialog.dismiss();
                }
                onPicSelected(imageUri);
            }

        });
    }
    private void initView()
    {
        gridView = findViewById(R.id.gv_pics);
        adapter = new PicGridAdapter(this, 3);
        gridView.setAdapter(adapter);
        adapter.setListener(new PicGridAdapter.PicGridAdapterListener() {
            @Override
            public void onCountChanged(int curNum, int totalNum) {

            }
            @Override
            public void onAddClick() {
                showAvatarChooser();
            }
        });
        updateGridLayout();
    }
    @Override
    protected void onInitViews() {
        setTitle2("");
    }


    /**
     * The layout is recomputed after each add, because the choice between one and two columns
     * depends on the adapter count.
     */
    public void onPicSelected(String filePath)
    {
        adapter.addPicture(filePath);
        if (gridView == null)
            return;
        updateGridLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        StatusBarUtils.applyDefaultStatusBar(this, getWindow());
        super.setupContent(savedInstanceState, R.layout.activity_pic_web_view);
        initView();
    }
}
