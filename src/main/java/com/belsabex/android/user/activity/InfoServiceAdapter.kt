/*
 * Binds one buyer tender to a list row. The status string picks the badge background and colours,
 * timeDown fills the remaining-time text, and optional fields show or hide tag views. Every
 * visibility is set explicitly in both directions, so a recycled row keeps nothing from its
 * previous item. Row taps go to the listener's onItemClick and review button taps go to
 * onItemSelected; both pass only when a listener exists and ClickUtils.isFastClick returns false.
 */
package com.belsabex.android.user.activity

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zalbelia.retrofit_http_library.models.ztbiao.BuyerTenderListResult
import com.belsabex.android.R
import com.belsabex.android.common.CommonRecyclerAdapter
import com.belsabex.android.common.CommonViewHolder
import com.belsabex.android.utils.ClickUtils
import com.belsabex.android.utils.TextFormatUtils
import com.belsabex.android.utils.TimeUtils

/**
 * When isBuyer is true, review_list_layout is hidden on every row; when false, it is shown.
 */
class InfoServiceAdapter(
    private val mContext: Context,
    private val isBuyer: Boolean
) :
    CommonRecyclerAdapter<BuyerTenderListResult.DataBeanX.DataBean>(mContext) {

    override fun bindItem(
        holder: CommonViewHolder?,
        position: Int,
        bean: BuyerTenderListResult.DataBeanX.DataBean?
    ) {
        val status = bean!!.status
        // Keep the layout's own remain_time colours so each bind starts from them.
        val remainTime = holder!!.getView(R.id.remain_time) as TextView
        if (remainTime.getTag(R.id.remain_time) == null)
            remainTime.setTag(R.id.remain_time, remainTime.textColors)
        remainTime.setTextColor(remainTime.getTag(R.id.remain_time) as ColorStateList)
        // Each status gets its own badge background and badge text colour. Only statuses 4 and 5
        // recolour remain_time, and any status not listed falls to the default badge.
        when (status) {
            "1", "2" -> {
                TimeUtils.setBackgroundResource(
                    holder.getView(R.id.biding_status),
                    R.mipmap.biding_develop_back,
                    mContext.resources
                )
                holder.setTextColor(
                    R.id.biding_status,
                    ContextCompat.getColor(mContext, R.color.semi_transparent_white_text_color)
                )
            }
            "3" -> {
                TimeUtils.setBackgroundResource(
                    holder.getView(R.id.biding_status),
                    R.mipmap.biding_recommend_back,
                    mContext.resources
                )
                holder.setTextColor(
                    R.id.biding_status,
                    ContextCompat.getColor(mContext, R.color.v2_app_theme)
                )
            }
            "4" -> {
                // This text is overwritten by the timeDown handling below. The remain_time colour
                // set in this branch does persist.
                holder!!.setText(R.id.remain_time, "已截止")
                TimeUtils.setBackgroundResource(
                    holder.getView(R.id.biding_status),
                    R.mipmap.biding_markup_back,
                    mContext.resources
                )
                holder.setTextColor(
                    R.id.biding_status,
                    ContextCompat.getColor(mContext, R.color.view_finished_color)
                )
                holder.setTextColor(
                    R.id.remain_time,
                    ContextCompat.getColor(mContext, R.color.secondary_text_color_light_theme)
                )
            }
            "5" -> {
                holder!!.setText(R.id.remain_time, "已截止")
                TimeUtils.setBackgroundResource(
                    holder.getView(R.id.biding_status),
                    R.mipmap.biding_match_back,
                    mContext.resources
                )
                holder.setTextColor(
                    R.id.biding_status,
                    ContextCompat.getColor(mContext, R.color.matching_status_color)
                )
                holder.setTextColor(
                    R.id.remain_time,
                    ContextCompat.getColor(mContext, R.color.secondary_text_color_light_theme)
                )
            }
            "6" -> {
                holder!!.setText(R.id.remain_time, "")
                TimeUtils.setBackgroundResource(
                    holder.getView(R.id.biding_status),
                    R.mipmap.biding_lackbidding_back,
                    mContext.resources
                )
                holder.setTextColor(
                    R.id.biding_status,
                    ContextCompat.getColor(mContext, R.color.status_failed_text)
                )
            }
            else -> {
                holder!!.setText(R.id.remain_time, "")
                TimeUtils.setBackgroundResource(
                    holder.getView(R.id.biding_status),
                    R.mipmap.biding_back,
                    mContext.resources
                )
                holder.setTextColor(
                    R.id.biding_status,
                    ContextCompat.getColor(mContext, R.color.red_color_button)
                )
            }
        }
        // remain_time text is always settled here from timeDown. A value of digits only shows
        // nothing, and so does an empty string, because isDigitsOnly returns true for it. Text
        // that already contains 截止 is shown as it is. Anything else gets 截止 appended, e.g. 3天
        // becomes 3天截止.
        if (TextUtils.isDigitsOnly(bean.timeDown)) {
            holder.setText(R.id.remain_time, "")
        } else {
            var timeDown = bean.timeDown
            if (timeDown.contains("截止"))
                holder.setText(R.id.remain_time, bean.timeDown)
            else
                holder.setText(
                    R.id.remain_time,
                    bean.timeDown + "截止"
                )
        }
        holder.setText(R.id.province, bean.cgfs)
        val title = holder.getView(R.id.title) as TextView
        // The fake-bold flag is applied to the title's paint on every bind.
        title.paint.isFakeBoldText = true
        holder.setText(R.id.biding_status, bean.statusTitle)
        holder.setText(R.id.create_time, bean.createTime + "发布")

        if (isBuyer) {
            holder.getView<View>(R.id.review_list_layout).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.review_list_layout).visibility = View.VISIBLE
        }
        // Row taps reach onItemClick only when a listener is set and ClickUtils.isFastClick
        // reports false.
        holder.setItemClickListener {
            if (itemClickListener != null && !ClickUtils.isFastClick()) {
                itemClickListener.onItemClick(bean)
            }
        }
        // The review button shows only for status 1, 2 or 3 when the raw timeDown is not exactly
        // 已截止. For example, status 3 with that timeDown hides it, and so does any row with status
        // 4.
        if (("1" != bean.status && "2" != bean.status && "3" != bean.status)
            || "已截止" == bean.timeDown
        ) {
            holder.setVisible(R.id.button_review, false)
        } else {
            holder.setVisible(R.id.button_review, true)
        }
        // The click listener is attached even while the button is hidden. It calls onItemSelected
        // with false for isSelected.
        holder.setViewClickListener(R.id.button_review) {
            if (itemClickListener != null && !ClickUtils.isFastClick()) {
                itemClickListener.onItemSelected(bean, false)
            }
        }
        // This layout is hidden on every row of this list.
        holder.setVisible(R.id.online_supplier_layout, false)

        // Each tag is shown only when its text is non-empty and is explicitly hidden otherwise, so
        // a recycled row does not keep a previous item's tag.
        if (!TextUtils.isEmpty(bean.cglx)) {
            holder.setVisible(R.id.tab_view_0, true)
            holder.setText(R.id.tab_view_0, bean.cglx)
        } else
            holder.setVisible(R.id.tab_view_0, false)
        if (!TextUtils.isEmpty(bean.area)) {
            holder.setVisible(R.id.tab_view_2, true)
            holder.setText(R.id.tab_view_2, bean.area)
        } else
            holder.setVisible(R.id.tab_view_2, false)
        (holder.getView(R.id.title) as TextView).text =
            TextFormatUtils.format(bean.name)
    }
}
