/*
 * Binds sign-up package rows: package code and content, project name, a delivery address built
 * from four location parts, and either a register button or a status label. The button text
 * depends first on the point string given at construction. Otherwise it depends on each package's
 * apply button key, and inviteRequired decides whether an uninvited package can still sign up.
 * Button taps reach the listener's onItemClick unless ClickUtils.isFastClick() returns true.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyPackageInfoResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;

import java.util.List;

public class ExclusiveListSignUpAdapter extends CommonRecyclerAdapter<ApplyPackageInfoResult.DataBean.PackageBean> {
	private boolean inviteRequired;
	private String point;

	public ExclusiveListSignUpAdapter(Context context, boolean inviteRequired, String point) {
		super(context);
		this.inviteRequired = inviteRequired;
		this.point = point;
	}

	@Override
	public void setItems(List<ApplyPackageInfoResult.DataBean.PackageBean> items) {
		super.setItems(items);
	}

	@Override
	protected void bindItem(CommonViewHolder holder, final int position, final ApplyPackageInfoResult.DataBean.PackageBean item) {

		// Without a package code the whole package block is hidden, so the content is shown only
		// alongside a code.
		if (TextUtils.isEmpty(item.getPackage_code())) {
			holder.setVisible(R.id.ll_package, false);
		} else {
			holder.setVisible(R.id.ll_package, true);
			holder.setText(R.id.tv_package_code, item.getPackage_code());
			holder.setText(R.id.tv_package_content, "(" + item.getContent() + ")");
		}
		// tv_project shows only when the project or its name is missing; otherwise the name
		// follows the label.
		if (null != item.getProject() && !TextUtils.isEmpty(item.getProject().getName())) {
			holder.setVisible(R.id.tv_project, false);
			holder.setText(R.id.tv_project_info, "项目信息:" + item.getProject().getName());
		} else {
			holder.setText(R.id.tv_project_info, "项目信息:");
			holder.setVisible(R.id.tv_project, true);
		}
		// Null parts count as empty. So this test is true when all four parts are null or empty.
		String place = orEmpty(item.getProvince()) + orEmpty(item.getCity()) + orEmpty(item.getArea()) + orEmpty(item.getAddress());
		// Example: with province and city set and area and address null, the address is the two
		// names joined with no separator.
		if (TextUtils.isEmpty(place)) {
			holder.setInvisible(R.id.tv_place, true);
			holder.setText(R.id.tv_address, "交付地点:");
		} else {
			holder.setInvisible(R.id.tv_place, false);
			holder.setText(R.id.tv_address, "交付地点:" + place);
		}

		// An entry point of "2" or "3" overrides each package's own button key. Every row
		// then offers a view button.
		if ("2".equals(point)) {
			holder.setVisible(R.id.tv_not_selected, false);
			holder.setVisible(R.id.btn_register, true);
			holder.setText(R.id.btn_register, "查看报名信息");
		} else if ("3".equals(point)) {
			holder.setVisible(R.id.tv_not_selected, false);
			holder.setVisible(R.id.btn_register, true);
			holder.setText(R.id.btn_register, "查看投标信息");
		} else {
			// Key 1 offers sign-up. Keys 2, 3 and 5 show a fixed label instead of the button. Key
			// 4 depends on the invite check below.
			switch (item.getApply_btn_key()) {
				case "1":
					holder.setVisible(R.id.tv_not_selected, false);
					holder.setVisible(R.id.btn_register, true);
					holder.setText(R.id.btn_register, "立即报名");
					break;
				case "2":
					holder.setVisible(R.id.tv_not_selected, true);
					holder.setVisible(R.id.btn_register, false);
					holder.setText(R.id.tv_not_selected, "已拒绝");
					break;
				case "3":
					holder.setVisible(R.id.tv_not_selected, true);
					holder.setVisible(R.id.btn_register, false);
					holder.setText(R.id.tv_not_selected, "已报名");
					break;
				case "4":
					holder.setVisible(R.id.tv_not_selected, true);
					holder.setVisible(R.id.btn_register, false);
					// A package is blocked only when invit is "0" and inviteRequired is true;
					// otherwise key 4 shows the same sign-up button as key 1.
					if ("0".equals(item.getInvit()) && inviteRequired) {
						holder.setText(R.id.tv_not_selected, "未被邀请");
					} else {
						holder.setVisible(R.id.tv_not_selected, false);
						holder.setVisible(R.id.btn_register, true);
						holder.setText(R.id.btn_register, "立即报名");
					}
					break;
				case "5":
					holder.setVisible(R.id.tv_not_selected, true);
					holder.setVisible(R.id.btn_register, false);
					holder.setText(R.id.tv_not_selected, "报名已截止");
					break;

			}
		}

		// The listener is bound on every row, whatever label the button carries, so the listener
		// gets the item for sign-up taps and view taps alike and has to tell them apart itself.
		holder.setViewClickListener(R.id.btn_register, v -> onPackageClick(item, v));
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}

	private void onPackageClick(ApplyPackageInfoResult.DataBean.PackageBean item, View view) {
		if (itemClickListener != null && !ClickUtils.isFastClick()) {
			itemClickListener.onItemClick(item);
		}
	}
}
