/*
 * Shows a list of image addresses as a full-screen, swipeable dialog that opens on a chosen page.
 * createDialogView reads the start position and list from the fragment arguments and hands the
 * list to PhotoPagerAdapter. onStart then stretches the dialog window to the display and paints it
 * black. Both the back key and each page's close image call the same dismissListener, and each
 * skips the call when it is null.
 */
package com.belsabex.android.common;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zalbelia.retrofit_http_library.base.ServerAddress;
import com.belsabex.android.R;
import com.belsabex.android.login.dialog.AbsDialogFragment;
import com.belsabex.android.utils.ImageLoaderHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import uk.co.senab.photoview.PhotoView;

public class PhotoViewFragment extends AbsDialogFragment
{
	private PhotoViewFragment.DismissListener dismissListener;

	public static PhotoViewFragment newInstance()
	{
		return new PhotoViewFragment();
	}

	@Override
	protected View createDialogView(LayoutInflater inflater)
	{
		// Arguments must be set before the view is built; showPosition falls back to 0 when
		// absent.
		int showPosition = getArguments().getInt("showPosition", 0);
		ArrayList<String> photoList = getArguments().getStringArrayList("photoList");
		View view = View.inflate(getActivity(), R.layout.fragment_photo_view, null);
		MyPhotoViewPager viewPager = view.findViewById(R.id.view_pager);

		viewPager.setAdapter(new PhotoViewFragment.PhotoPagerAdapter(photoList, getActivity()));
		// The adapter is attached first so the pager knows the page count when it moves to
		// showPosition.
		viewPager.setCurrentItem(showPosition);
		Objects.requireNonNull(this.getDialog()).setOnKeyListener(new DialogInterface.OnKeyListener()
		{
			@Override
			public boolean onKey(DialogInterface di, int keyCode, KeyEvent event)
			{
				// Events other than ACTION_DOWN trigger the callback, so a normal press and
				// release calls it once, on release.
				if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_DOWN)
				{
					if (dismissListener != null)
					{
						dismissListener.onDismiss();
					}
				}

				// Returning false leaves the event unconsumed, so the dialog still handles back as
				// usual after the callback.
				return false;
			}
		});
		return view;
	}

	@Override
	public void onStart()
	{
		// The window is sized after super.onStart, once the dialog window exists; a layout of the
		// full display size, for example 1080 by 2340 pixels, makes the viewer fill the screen.
		super.onStart();
		DisplayMetrics dm = requireActivity().getResources().getDisplayMetrics();
		Objects.requireNonNull(this.getDialog()).getWindow().setGravity(Gravity.CENTER);

		int width = dm.widthPixels;
		int height = dm.heightPixels;

		this.getDialog().getWindow().setLayout(width, height);
		this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
	}

	static PhotoViewFragment.DismissListener getDismissListener(PhotoViewFragment fragment)
	{
		return fragment.dismissListener;
	}

	public interface DismissListener
	{
		void onDismiss();
	}

	private class PhotoPagerAdapter extends PagerAdapter
	{
		private List<String> photoUrls;
		private Context context;

		public PhotoPagerAdapter(List<String> photoUrls, Context context)
		{
			this.context = context;
			this.photoUrls = photoUrls;
		}

		private void dismissOnClick(View v)
		{
			if (PhotoViewFragment.this.dismissListener != null)
			{
				PhotoViewFragment.this.dismissListener.onDismiss();
			}

		}

		@Override
		public void destroyItem(ViewGroup container, int position, @NonNull Object object)
		{
			container.removeView((View) object);
		}

		@Override
		public int getCount()
		{
			return this.photoUrls.size();
		}

		@Override
		@NonNull
		public Object instantiateItem(@NonNull ViewGroup container, int position)
		{
			View view = View.inflate(this.context, R.layout.item_pager_photo, null);
			PhotoView photoView = view.findViewById(R.id.photo_view);
			String photoUrl = this.photoUrls.get(position);
			TextView textView_howManyPages = view.findViewById(R.id.textView_howManyPages);
			ImageView image_dismiss = view.findViewById(R.id.image_dismiss);

			// The page label counts from one, so position 2 in a list of 5 reads 3/5.
			textView_howManyPages.setText(position + 1 + "/" + this.photoUrls.size());
			image_dismiss.setOnClickListener((v) -> {
				this.dismissOnClick(v);
			});
			// An address that lacks the image server base gets the base prefixed, so a relative
			// path such as a/b.jpg becomes the base followed by a/b.jpg. Addresses that already
			// contain the base are used as they are.
			if (!photoUrl.contains(ServerAddress.getImageUrl()))
			{
				photoUrl = ServerAddress.getImageUrl() + photoUrl;
			}

			ImageLoaderHolder.getImageLoader().displayImage(photoUrl, photoView);
			// The page fills the container in both width and height.
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// The inflated page is itself the key object, so isViewFromObject compares by identity
			// and destroyItem casts it back to a View to remove it.
			return view;
		}

		@Override
		public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
		{
			return view == object;
		}
	}
}
