/*
 * Shows the approval progress of one supplier. onCreate inflates the layout and calls
 * requestProgress, which signs a getSupplierShow request with the current Unix seconds and an
 * optional "company_id" extra. A 2000 response with data goes to bindProgress, which fills the
 * timeline and detail fields; other codes and errors show a toast. bindProgress maps join_way "1"
 * to invitation labels and any other value to application labels. It changes the second timeline
 * step's colours, icon and time only for status "3" or "4".
 */
package com.belsabex.android.friend.supplier_approval_progress;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.network.ApiClient;
import app.network.RxSchedulers;
import com.zalbelia.retrofit_http_library.base.RequestParams;
import com.zalbelia.retrofit_http_library.models.friend.SupplierShowForAppResult;
import com.belsabex.android.R;
import com.belsabex.android.base.BindingTitleActivity;
import com.belsabex.android.databinding.ActivitySupplierApprovalProgressBinding;
import com.belsabex.android.utils.NumberUtils;
import com.belsabex.android.utils.TimeUtils;
import com.belsabex.android.utils.ToastUtils;

import java.util.Date;

import app.rx.ResultObserver;
import app.net.RequestSigner;

public class SupplierApprovalProgressActivity extends BindingTitleActivity {
    private void requestProgress(final ActivitySupplierApprovalProgressBinding binding) {

        // Seconds since the epoch; this one string feeds both the signature and the request, so
        // they always match.
        String timeStamp= String.valueOf(new Date().getTime() / 1000);
        String sign = RequestSigner.sign("youshang","supplierShowForApp","V1","YOUR_APP_KEY","YOUR_APP_SECRET",timeStamp);

        RequestParams params = new RequestParams();
        // Without the extra, the request carries no id parameter.
        if(getIntent().getStringExtra("company_id") != null){
            params.add("id",getIntent().getStringExtra("company_id"));
        }

        ApiClient
                .getInstance().createApi(this).getSupplierShow(params.getParentParams(),sign,timeStamp)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResultObserver<SupplierShowForAppResult>() {
                    @Override
                    public void onNext(@NonNull SupplierShowForAppResult result) {
                        if (2000 == result.getCode()) {
                            // Null data is ignored without a message, leaving the layout's
                            // defaults on screen.
                            if (result.getData() != null) {
                                bindProgress(result.getData(), binding);
                            }
                        }else{
                            ToastUtils.showToast(SupplierApprovalProgressActivity.this,result.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils.showToast(SupplierApprovalProgressActivity.this,e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void bindProgress(final SupplierShowForAppResult.DataBean dataBean, @NonNull ActivitySupplierApprovalProgressBinding binding) {
        binding.textFifteen.setText("1".equals(dataBean.getJoin_way()) ? "采购商邀请" : "供应商申请");
        binding.textOne.setText(dataBean.getCreate_time());

        // Status "2" only relabels the step. "3" shows the reject icon and "4" the receive icon,
        // and both grey the bar and text and show the update time. Any other value leaves the step
        // as laid out.
        switch (dataBean.getStatus()) {
            case "2":
                binding.textSixteen.setText("审核中");
                break;
            case "3":
                binding.textFourteen.setBackgroundColor(TimeUtils.getColor(this,R.color.btn_grey));
                binding.secondIcon.setImageDrawable(TimeUtils.getDrawable(getResources(),R.drawable.reject));
                binding.textSixteen.setText("拒绝邀请");
                binding.textSixteen.setTextColor(TimeUtils.getColor(this,R.color.btn_grey));
                // update_time is parsed into a timestamp and then formatted for display.
                binding.textTwo.setText(TimeUtils.formatTimestamp(NumberUtils.parseTimestamp(dataBean.getUpdate_time())));
                break;
            case "4":
                binding.textFourteen.setBackgroundColor(TimeUtils.getColor(this,R.color.btn_grey));
                binding.secondIcon.setImageDrawable(TimeUtils.getDrawable(getResources(),R.drawable.receive));
                binding.textSixteen.setText("接受邀请");
                binding.textSixteen.setTextColor(TimeUtils.getColor(this,R.color.btn_grey));
                binding.textTwo.setText(TimeUtils.formatTimestamp(NumberUtils.parseTimestamp(dataBean.getUpdate_time())));
                break;
        }

        binding.textTwentyTwo.setText(dataBean.getYoushang_type_title());
        binding.textTwelve.setText(dataBean.getStatus_name());
        binding.textTwenty.setText(dataBean.getSupplier_name());
        binding.textEight.setText(dataBean.getReal_name());
        binding.textTen.setText(dataBean.getLink_phone());
        binding.textFour.setText("1".equals(dataBean.getJoin_way()) ? "邀请加入" : "申请加入");
        binding.textSix.setText(dataBean.getCreate_time());

        // Group names are joined with a full-width comma, e.g. groups A and B build "A，B，". A null
        // or empty group list leaves the field untouched.
        if (dataBean.getGroup() != null && dataBean.getGroup().size() > 0) {
            StringBuilder result = new StringBuilder();
            for(SupplierShowForAppResult.DataBean.GroupBean groupBean:dataBean.getGroup()){
                result.append(groupBean.getName()+"，");
            }
            // The separator is a single character, so cutting to length minus one removes just the
            // trailing one, giving "A，B".
            binding.textEighteen.setText(result.substring(0,result.toString().length()-1));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivitySupplierApprovalProgressBinding binding = ActivitySupplierApprovalProgressBinding.inflate(getLayoutInflater());
        super.setupContent(savedInstanceState, binding.getRoot(), "供应商审批(查看)");

        requestProgress(binding);
    }
}
