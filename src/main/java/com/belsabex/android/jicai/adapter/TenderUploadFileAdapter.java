/*
 * Shows upload records for prequalification files (fileType "1") or quotation files (any other
 * value). Each record's status code sets the status color and chooses between the modify/withdraw
 * panel and the upload panel. Clicks pass a fast-click filter and then go to one
 * OnFileActionListener. The upload panel first checks the status title for pending payments or
 * downloads and asks for a notice instead of starting an upload.
 */
package com.belsabex.android.jicai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.retrofit_http_library.models.contract.UpFileInfoResult;
import com.belsabex.android.R;
import com.belsabex.android.common.CommonRecyclerAdapter;
import com.belsabex.android.common.CommonViewHolder;
import com.belsabex.android.utils.ClickUtils;
import com.belsabex.android.utils.TimeUtils;

import java.util.List;

public class TenderUploadFileAdapter extends CommonRecyclerAdapter<UpFileInfoResult.DataBean> {
    /**
     * "1" selects the prequalification labels and seniority price remarks. Anything else,
     * including null, selects the quotation labels and tender price remarks.
     */
    private String fileType;
    private String tenderName;
    public TenderUploadFileAdapter(Context context, String fileType,String tenderName) {
        super(context);
        this.fileType = fileType;
        this.tenderName = tenderName;
    }

    /**
     * 上传文件和修改文件
     */
    private void onStatusClick(UpFileInfoResult.DataBean bean,int position, View itemView) {
        if (listener != null){
            // When ClickUtils reports a fast click, the handler returns without calling the
            // listener.
            if (ClickUtils.isFastClick()) {//快速点击过滤
                return;
            }
            // The choice rests on the status title text, not the status code. Deposit pending
            // gives notice 1, prequalification fee or download pending gives 2, and tender fee or
            // download pending gives 3. Any other title, including null, starts an upload with
            // isUpload true.
            if ("待支付投标保证金".equals(bean.getStatus_title())) {
                listener.onNoticeShown(1);
            } else if ("待支付资审文件费".equals(bean.getStatus_title())||"待下载资审文件".equals(bean.getStatus_title())) {
                listener.onNoticeShown(2);
            } else if ("待支付标书费".equals(bean.getStatus_title())||"待下载标书文件".equals(bean.getStatus_title())) {
                listener.onNoticeShown(3);
            }else {
                //上传文件
                listener.onFileAction(bean,true,position);
            }
        }
    }


    /**
     * 文件操作点击事件
     */
    private void onFileActionClick(UpFileInfoResult.DataBean bean,int position, View itemView) {
        if (listener != null) {
            if (ClickUtils.isFastClick()) {//快速点击过滤
                return;
            }
            // The withdraw layout always reports isUpload false, together with the row position.
            listener.onFileAction(bean,false,position);
        }

    }


    /**
     * 详情点击事件
     */
    private void onDetailClick(UpFileInfoResult.DataBean bean, View itemView) {
        if (listener != null) {
            if (ClickUtils.isFastClick()) {//快速点击过滤
                return;
            }
            listener.onDetailRequested(bean);
        }
    }

    @Override
    public void setItems(List<UpFileInfoResult.DataBean> items) {
        super.setItems(items);
    }


    @Override
    protected void bindItem(CommonViewHolder holder, int position, UpFileInfoResult.DataBean bean) {
        TextView txtPackageName = (TextView) holder.getView(R.id.txt_ownerCompanyName);
        txtPackageName.getPaint().setFakeBoldText(true);
        // An empty package name marks a whole-tender row, labeled with tenderName.
        if (TextUtils.isEmpty(bean.getPackageName())) {
            holder.setText(R.id.txt_biaoduan,"招标");
            txtPackageName.setText(tenderName);
        }else {
            holder.setText(R.id.txt_biaoduan,"包件");
            txtPackageName.setText(bean.getPackageName());
        }

        if (!TextUtils.isEmpty(bean.getStatus())) {
            // Codes 6, 8, 14, 16 and 17 get gray_666666, and 7 gets gray_111111. Any other code
            // leaves the color as it was. An empty status leaves both color and text untouched.
            switch (bean.getStatus()) {
                case "6":
                case "8":
                case "16":
                case "17":
                case "14":
                    holder.setTextColor(R.id.txt_pay_status, TimeUtils.getColor(context, R.color.gray_666666));
                    break;
                case "7":
                    holder.setTextColor(R.id.txt_pay_status, TimeUtils.getColor(context, R.color.gray_111111));
                    break;
            }
            holder.setText(R.id.txt_pay_status, bean.getStatus_title());
        }

        if (TextUtils.isEmpty(bean.getContent())) {
            holder.setVisible(R.id.edt_purchase_content, true);
            holder.setText(R.id.txt_purchase_content, "采购内容：");
        } else {
            holder.setText(R.id.txt_purchase_content, "采购内容：" + bean.getContent());
            holder.setVisible(R.id.edt_purchase_content, false);
        }
        // Province, city and area are joined with no separator.
        holder.setText(R.id.txt_pay_msg, "交付地点：" + bean.getProvince()+bean.getCity()+bean.getArea());
        if ("1".equals(fileType)) {
            //预审文件价格备注
            if (TextUtils.isEmpty(bean.getSeniority_file_price_remarks())) {
                holder.setText(R.id.txt_company_remark, "备注：暂无说明");
            } else {
                holder.setText(R.id.txt_company_remark, "备注：" + bean.getSeniority_file_price_remarks());
            }
            // The upload label set here stays only for status codes 6, 8, 14, 16 and 17, since the
            // later switch overwrites it for 5, 12 and the default case.
            holder.setText(R.id.txt_update, "修改资审文件");
            holder.setText(R.id.txt_file_action, "撤回资审文件");
            holder.setText(R.id.txt_upload, "上传资审文件");
        } else {
            //报价文件备注
            if (TextUtils.isEmpty(bean.getTender_file_price_remarks())) {
                holder.setText(R.id.txt_company_remark, "备注：暂无说明");
            } else {
                holder.setText(R.id.txt_company_remark, "备注：" + bean.getTender_file_price_remarks());
            }
            holder.setText(R.id.txt_update, "修改报价文件");
            holder.setText(R.id.txt_file_action, "撤回报价文件");
            holder.setText(R.id.txt_upload, "上传报价文件");
        }

        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.layout_upload);

        // 状态为空时按默认分支处理
        switch (bean.getStatus() == null ? "" : bean.getStatus()){
            // These codes hide the file operations and replace the upload label with "暂不能上传，" plus
            // the status title.
            case "5":
            case "12":
                holder.setVisible(R.id.layout_file_operate, false);
                holder.setVisible(R.id.layout_upload_tip, true);
                holder.setText(R.id.txt_upload, "暂不能上传，" + bean.getStatus_title());
                break;
            // Only these codes keep the fileType upload label, and they re-enable the upload
            // layout.
            case "6":
            case "8":
            case "17":
            case "14":
            case "16":
                holder.setVisible(R.id.layout_file_operate, false);
                holder.setVisible(R.id.layout_upload_tip, true);
                linearLayout.setEnabled(true);
                break;
            // These codes show the modify/withdraw panel and hide the upload tip.
            case "7":
            case "9":
            case "15":
                holder.setVisible(R.id.layout_file_operate, true);
                holder.setVisible(R.id.layout_upload_tip, false);
                break;
            // Unlisted and empty codes behave like 5 and 12, showing "暂不能上传，" with the title.
            default:
                holder.setVisible(R.id.layout_file_operate, false);
                holder.setVisible(R.id.layout_upload_tip, true);
                holder.setText(R.id.txt_upload,"暂不能上传，"+bean.getStatus_title());
                break;
        }

        //上传文件
        holder.setViewClickListener(R.id.layout_upload, v -> onStatusClick(bean,position, v));
        // The upload handler is set for every status, and onStatusClick decides by title whether
        // to upload or show a notice.
        holder.setViewClickListener(R.id.layout_withdraw, v -> onFileActionClick(bean,position, v));

        holder.setViewClickListener(R.id.txt_file_detail, v -> onDetailClick(bean, v));
    }

    /**
     * Every click handler checks this for null, so without a listener all clicks are ignored.
     */
    private OnFileActionListener listener;

    public void setOnFileActionListener(OnFileActionListener listener) {
        this.listener = listener;
    }

    public interface OnFileActionListener {
        //isUpload true 为上传文件
        void onFileAction(UpFileInfoResult.DataBean bean,boolean isUpload,int position);

        /**
         * Called from the file detail view with the row's bean.
         */
        void onDetailRequested(UpFileInfoResult.DataBean bean);

        /**
         * type is 1, 2 or 3, as chosen by the status title in onStatusClick.
         */
        void onNoticeShown(int type);
    }
}
