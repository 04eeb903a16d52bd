/*
 * Lists catalog entries with a checkbox and the name, coloring every case-insensitive occurrence
 * of the current keyword. setKeywordData has to supply the keyword together with the items, since
 * bindItem reads it on every bind. Checking a box, directly or by tapping the row, writes the
 * state back to the entry and reports it through onItemSelected.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.data.CatalogData;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KeyWordSearchAdapter extends CommonRecyclerAdapter<CatalogData> {

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final CatalogData item) {

		CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box);
		// The listener is cleared before setChecked, so restoring a recycled box's state does not
		// fire the callback for the row's previous item.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setChecked(item.isSelect());
		TextView tv = (TextView) holder.getView(R.id.tv_catalog_name);
		String name = item.getName().toLowerCase();
		if (name.contains(keyword.toLowerCase())) {
			tv.setText(highlightKeyword(TimeUtils.getColor(context, R.color.blue_FF3891FF), item.getName(), keyword));
		} else {
			tv.setText(item.getName());
		}

		checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(item, buttonView, isChecked));
		// A row tap only flips the box; the checkbox listener then updates the entry and notifies.
		holder.setItemClickListener(v -> toggleCheckBox(checkBox, v));
	}

	private String keyword;

	private void onCheckChanged(CatalogData item, CompoundButton buttonView, boolean isChecked) {
		item.setSelect(isChecked);
		itemClickListener.onItemSelected(item, isChecked);
	}

	private static void toggleCheckBox(CheckBox checkBox, View view) {
		checkBox.setChecked(!checkBox.isChecked());
	}

	public KeyWordSearchAdapter(Context context) {
		super(context);
	}


	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so a holder is only reused for that same position.
		return position;
	}

	public void setKeywordData(List<CatalogData> items, String keyword) {
		this.keyword = keyword;
		super.setItems(items);
	}

	public static SpannableString highlightKeyword(int color, String text, String keyword) {
		// 创建一个SpannableString对象，并将其设置为输入字符串
		SpannableString spannableString = new SpannableString(text);
		// 编译正则表达式
		text=text.toLowerCase();
		keyword=keyword.toLowerCase();
		// Quoting makes characters such as a dot or a bracket match literally. Example: text Steel
		// Pipe with keyword pipe gives one match at 6 to 10, which is colored on the original-case
		// text.
		Pattern pattern = Pattern.compile(Pattern.quote(keyword));
		Matcher matcher = pattern.matcher(text);

		// 遍历匹配结果，并在SpannableString中设置样式
		while (matcher.find()) {
			int matchStart = matcher.start();
			int matchEnd = matcher.end();
			// 使用ForegroundColorSpan设置样式
			ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
			spannableString.setSpan(foregroundColorSpan, matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		// 返回设置了样式的SpannableString对象
		return spannableString;
	}
}
