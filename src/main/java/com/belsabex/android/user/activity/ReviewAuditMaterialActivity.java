/*
 * Shows a full-screen swipeable viewer for images passed as one "、"-separated string in the "pic"
 * extra. Duplicate entries are removed, and remote names get the server image base URL unless
 * "isPdf" is set, in which case entries are decoded as local file paths. A header shows
 * "current/total" and follows the pager through a page-change listener. With "isEdit" set, delete
 * and submit controls appear; deleting changes imageList, which the adapter shares, and
 * returnResult hands the remaining list back to the caller with result code 1105.
 */
package com.belsabex.android.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.belsabex.android.R;
import com.belsabex.android.base.BaseActivity;
import com.belsabex.android.databinding.ActivityReviewAuditMaterialBinding;
import com.belsabex.android.login.cameraDemo.CameraDemoActivity;
import com.belsabex.android.utils.ActivityUtils;
import com.belsabex.android.utils.BitmapUtils;
import com.belsabex.android.utils.GlideUtils;
import com.belsabex.android.utils.ImageLoaderHolder;
import com.belsabex.android.utils.StatusBarUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ReviewAuditMaterialActivity extends BaseActivity {

	/**
	 * Passed by reference into the adapter, so a removal here appears on screen once the adapter
	 * is set again.
	 */
	private ArrayList<String> imageList;
	/**
	 * Zero-based index of the visible page; the header always shows this value plus one.
	 */
	private int currentPosition;
	private ActivityReviewAuditMaterialBinding binding;
	private boolean editMode;
	private ImagePagerAdapter adapter;

	private void onCloseClick(View view) {
		// Only in edit mode does closing return the list; otherwise the activity finishes without
		// setting a result.
		if (editMode) {
			returnResult();
		} else {
			finish();
		}
	}

	private void onSubmitClick(View view) {
		returnResult();
	}

	private static void dismissDialog(Dialog dialog, View view) {
		dialog.dismiss();
	}

	private void deleteCurrentImage(Dialog dialog, View view) {
		// With nothing left to delete, it shows a toast and closes the dialog without touching the
		// pager.
		if (imageList.size() == 0) {
			ToastUtils.showToast(this, "已经没有图片可删除");
			dialog.dismiss();
			return;
		}
		dialog.dismiss();
		// Checks the pager's current index against the list size before removing, so removal
		// happens only for an index inside the list.
		if (imageList.size() > binding.photoPager.getCurrentItem()) {
			imageList.remove(binding.photoPager.getCurrentItem());
		}
		if (imageList.size() == 0) {
			binding.headerText.setText("0/0");
			// Clearing the adapter when the list becomes empty leaves an empty pager and a "0/0"
			// header.
			binding.photoPager.setAdapter(null);
		} else {
			// Setting the adapter again makes the pager rebuild its pages from the shortened list.
			binding.photoPager.setAdapter(adapter);
			// Moves back one page, with a floor of 0. Example: removing page index 2 of 4 gives
			// currentPosition 1 and the header "2/3".
			currentPosition = currentPosition > 0 ? currentPosition - 1 : 0;
			binding.photoPager.setCurrentItem(currentPosition);
			binding.headerText.setText((currentPosition + 1) + "/" + imageList.size());
		}
	}

	private void showDeleteDialog(View view) {
		@SuppressLint("InflateParams") final View dialogView = View.inflate(this, R.layout.dialog_delete_material, null);
		TextView cancel = dialogView.findViewById(R.id.tv_dialog_cancel);
		TextView sure = dialogView.findViewById(R.id.tv_dialog_sure);
		Dialog dialog = new Dialog(this, R.style.DialogStyleBottom);
		dialog.setContentView(dialogView);
		// The dialog is centred and, after the next lines, can't be closed by an outside tap or
		// back, only by its two buttons.
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
		dialog.show();
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		cancel.setOnClickListener(v -> dismissDialog(dialog, v));
		sure.setOnClickListener(v -> deleteCurrentImage(dialog, v));
	}

	private void initView() {
		boolean isPdf = getIntent().getBooleanExtra("isPdf", false);
		// The starting page comes from the "position" extra only for local files; remote images
		// always open at the first page.
		currentPosition = isPdf ? getIntent().getIntExtra("position", 0) : 0;
		editMode = getIntent().getBooleanExtra("isEdit", false);
		imageList = new ArrayList<>();
		String pic = getIntent().getStringExtra("pic");
		// An empty or missing "pic" returns early, so the adapter, header, listeners and edit
		// controls are never set up and imageList stays empty.
		if (TextUtils.isEmpty(pic)) {
			return;
		}
		// Example: "a.jpg、b.jpg、a.jpg" in remote mode becomes two entries, each prefixed with the
		// image base URL.
		List<String> imgList = new ArrayList<>(Arrays.asList(pic.split("、")));
		for (int i = 0; i < imgList.size(); i++) {
			// Prefixing happens before the duplicate check, so a bare name and the same name
			// already carrying the base URL count as one image.
			if (!isPdf && !imgList.get(i).startsWith(ServerAddress.getImageUrl())) {
				imgList.set(i, ServerAddress.getImageUrl() + imgList.get(i));
			}
			if (!imageList.contains(imgList.get(i))) {
				imageList.add(imgList.get(i));
			}
		}

		adapter = new ImagePagerAdapter(imageList, this, isPdf);
		binding.photoPager.setAdapter(adapter);
		binding.photoPager.setCurrentItem(currentPosition);
		binding.headerText.setText((currentPosition + 1) + "/" + imageList.size());
		binding.detailImage.setOnClickListener(this::onCloseClick);
		binding.photoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps currentPosition in step with swipes, so the header and the delete step
				// below use the visible page.
				currentPosition = position;
				binding.headerText.setText((currentPosition + 1) + "/" + imageList.size());
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		// The submit text and the delete icon are only shown and wired in edit mode.
		if (editMode) {
			binding.detailText.setVisibility(View.VISIBLE);
			binding.detailText.setOnClickListener(this::onSubmitClick);
			binding.headerImage.setVisibility(View.VISIBLE);
			binding.headerImage.setOnClickListener(this::showDeleteDialog);
		}
	}

	/**
	 * Hands the current (possibly shortened) list back under "photoList" with result code 1105,
	 * then closes.
	 */
	public void returnResult() {
		Intent intent = new Intent(this, CameraDemoActivity.class);
		intent.putStringArrayListExtra("photoList", imageList);
		setResult(1105, intent);
		finish();
	}

	@Override
	public void onBackPressed() {
		returnResult();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.applyTransparentStatusBar(this, getWindow());
		binding = ActivityReviewAuditMaterialBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initView();
	}

	private static class ImagePagerAdapter extends PagerAdapter {

		private final Context context;
		private final List<String> images;
		/**
		 * True when the viewer was opened with "isPdf": entries are then read from disk instead of
		 * being loaded by URL.
		 */
		private final boolean isLocal;

		public ImagePagerAdapter(List<String> images, Context context, boolean isLocal) {
			this.context = context;
			this.images = images;
			this.isLocal = isLocal;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			// Returns 0 for a null list.
			return images == null ? 0 : images.size();
		}

		@NonNull
		@Override
		public Object instantiateItem(@NonNull ViewGroup container, int position) {
			@SuppressLint("InflateParams")
			View view = View.inflate(context, R.layout.item_detail_image, null);
			PhotoView photoView = view.findViewById(R.id.iv_detail_images);
			String url = images.get(position);
			if (isLocal) {
				// Decodes the file at this path and scales the bitmap down before showing it.
				photoView.setImageBitmap(BitmapUtils.scaleCompress(BitmapFactory.decodeFile(url)));
			} else {
				// Remote entries not yet containing the base URL get it prefixed here as well.
				if (!url.contains(ServerAddress.getImageUrl())) {
					url = ServerAddress.getImageUrl() + url;
				}
				// Uses Glide while the hosting activity is alive and falls back to the shared
				// image loader once it is destroyed; the cast relies on the context passed in
				// being an Activity.
				if (!ActivityUtils.isActivityDestroyed((Activity) context)) {
					GlideUtils.loadImage(context, url, photoView);
				} else {
					ImageLoaderHolder.getImageLoader().displayImage(url, photoView);
				}
			}
			// The inflated view itself is returned as the page key, which isViewFromObject matches
			// by identity.
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return view;
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
			return view == object;
		}
	}

}
