/*
 * Lists question-log entries, each showing an index, a company name, an optional package code, the
 * user's name and mobile, an optional time, expandable content and a nested list of attachments.
 * Every bind builds a fresh AskQuestionDownFileItemAdapter for the row's inner RecyclerView. File
 * taps in that inner list are passed on through FileClickListener, which the host registers with
 * setListener.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.retrofit_http_library.models.ztbiao.QuestionListResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.common.ExpandableTextView;

//询问招采问询日志列表
public class AskQuestionItemAdapter
        extends CommonRecyclerAdapter<QuestionListResult.DataBeanX.DataBean> {
    /**
     * Read when a file is tapped, not when the row is bound, so a listener set after binding still
     * receives the clicks.
     */
    private AskQuestionItemAdapter.FileClickListener listener;

    public AskQuestionItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(
            CommonViewHolder holder, int position, QuestionListResult.DataBeanX.DataBean data) {
        holder.setText(R.id.tv_index, (position + 1) + "");
        RecyclerView rvFiles = holder.getView(R.id.list_files);
        // A new adapter and layout manager are created on every bind, so a recycled row never
        // keeps the previous entry's files or their click handler.
        AskQuestionDownFileItemAdapter fileAdapter = new AskQuestionDownFileItemAdapter(context);
        fileAdapter.setLayoutResId(R.layout.item_file);
        // File taps are relayed to the outer listener if one is set; selection callbacks from the
        // nested list do nothing.
        fileAdapter.setItemClickListener(
                new ItemClickListener<QuestionListResult.DataBeanX.DataBean.FileNameData>() {
                    @Override
                    public void onItemClick(QuestionListResult.DataBeanX.DataBean.FileNameData item) {
                        if (listener != null) {
                            listener.onFileClick(item);
                        }
                    }

                    @Override
                    public void onItemSelected(
                            QuestionListResult.DataBeanX.DataBean.FileNameData item, boolean isSelected) {}
                });
        rvFiles.setLayoutManager(new LinearLayoutManager(context));
        rvFiles.setAdapter(fileAdapter);
        TextView tvTitle = holder.getView(R.id.tv_company_name);
        tvTitle.getPaint().setFakeBoldText(true);
        tvTitle.setText(data.getCompany_name());
        // 包名
        if (TextUtils.isEmpty(data.getPackage_code())) {
            holder.setVisible(R.id.tv_pack_name, false);
        } else {
            holder.setVisible(R.id.tv_pack_name, true);
            holder.setText(R.id.tv_pack_name, data.getPackage_code());
        }
        // String concatenation prints a missing name or mobile as "null", e.g. a row without a
        // mobile reads "Name/null".
        holder.setText(R.id.tv_user_info, data.getUser_name() + "/" + data.getUser_mobile());
        // The time label is hidden under the same null-or-empty rule as the package code.
        if (TextUtils.isEmpty(data.getAdd_time_i())) {
            holder.setVisible(R.id.tv_content3, false);
        } else {
            holder.setVisible(R.id.tv_content3, true);
            holder.setText(R.id.tv_content3, data.getAdd_time_i());
        }

        ExpandableTextView tvExpand = holder.getView(R.id.extv_content);
        tvExpand.setText(data.getContent(), false, 3);
        // When there are no files, no items are set on the fresh adapter and the list is set to
        // GONE, so it takes no space in the row.
        if (data.getFileNameData() != null && data.getFileNameData().size() > 0) {
            fileAdapter.setItems(data.getFileNameData());
            rvFiles.setVisibility(View.VISIBLE);
        } else {
            rvFiles.setVisibility(View.GONE);
        }
    }

    public void setListener(AskQuestionItemAdapter.FileClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the attachment tapped in any row's nested file list.
     */
    public interface FileClickListener {
        void onFileClick(QuestionListResult.DataBeanX.DataBean.FileNameData fileName);
    }
}
