/*
 * Declares the HTTP endpoints that the app calls as a Retrofit service interface, where each
 * method pairs a relative path with a request shape and the result type the response body is
 * converted into. Most methods send their parameters either as a form-encoded body (POST with a
 * field map) or as URL query entries (GET with a query map), and add caller-supplied `sign` and
 * `timestamp` values as query parameters. `recognizeOcr` and `uploadBigFile` differ: the first
 * sends a raw request body with an `Authorization` header, and the second takes only its own three
 * query values. Nothing here computes `sign` or `timestamp`, so every caller must supply them for
 * each request. Relative paths resolve against the base URL of whichever Retrofit instance creates
 * the proxy.
 */
package app.remote;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.models.common.AreaAllResult;
import com.zalbelia.retrofit_http_library.models.common.BigFileUploadResult;
import com.zalbelia.retrofit_http_library.models.common.BuyQuoteAddLogResult;
import com.zalbelia.retrofit_http_library.models.common.CatalogSearchResult;
import com.zalbelia.retrofit_http_library.models.common.ChangeRoleListResult;
import com.zalbelia.retrofit_http_library.models.common.CompanyRoleInfoByUidResult;
import com.zalbelia.retrofit_http_library.models.common.EvaluateListResult;
import com.zalbelia.retrofit_http_library.models.common.EventInfoResult;
import com.zalbelia.retrofit_http_library.models.common.EventListResult;
import com.zalbelia.retrofit_http_library.models.common.ExportTaskAppResult;
import com.zalbelia.retrofit_http_library.models.common.FaceLoginResult;
import com.zalbelia.retrofit_http_library.models.common.FileTokenResult;
import com.zalbelia.retrofit_http_library.models.common.GetBannerListResult;
import com.zalbelia.retrofit_http_library.models.common.InquiryBackIndexInfoResult;
import com.zalbelia.retrofit_http_library.models.common.InquiryDetailResult;
import com.zalbelia.retrofit_http_library.models.common.InquiryListForAppResult;
import com.zalbelia.retrofit_http_library.models.common.InvoiceListResult;
import com.zalbelia.retrofit_http_library.models.common.PurchaserBackListResult;
import com.zalbelia.retrofit_http_library.models.common.QuoteDetailResult;
import com.zalbelia.retrofit_http_library.models.common.QuoteListForAppResult;
import com.zalbelia.retrofit_http_library.models.common.QuoteTimesResult;
import com.zalbelia.retrofit_http_library.models.common.UploadFileResult;
import com.zalbelia.retrofit_http_library.models.common.VersionResult;
import com.zalbelia.retrofit_http_library.models.common.ViewQuoteListResult;
import com.zalbelia.retrofit_http_library.models.contract.AffirmFeeResult;
import com.zalbelia.retrofit_http_library.models.contract.AuthInfoResult;
import com.zalbelia.retrofit_http_library.models.contract.BankInfoResult;
import com.zalbelia.retrofit_http_library.models.contract.CompanyNeedSignResult;
import com.zalbelia.retrofit_http_library.models.contract.ExamineListResult;
import com.zalbelia.retrofit_http_library.models.contract.ExamineStatisticsResult;
import com.zalbelia.retrofit_http_library.models.contract.SignContractInfoResult;
import com.zalbelia.retrofit_http_library.models.contract.UpFileInfoResult;
import com.zalbelia.retrofit_http_library.models.contract.ocrImgResult;
import com.zalbelia.retrofit_http_library.models.manage.CatlistResult;
import com.zalbelia.retrofit_http_library.models.user.AddCompanyPostResult;
import com.zalbelia.retrofit_http_library.models.user.AllInFoByUserIdResult;
import com.zalbelia.retrofit_http_library.models.user.BaseDataResult;
import com.zalbelia.retrofit_http_library.models.user.CompanyResult;
import com.zalbelia.retrofit_http_library.models.user.ItemDetailResult;
import com.zalbelia.retrofit_http_library.models.user.ItemListResult;
import com.zalbelia.retrofit_http_library.models.user.LoginPostResult;
import com.zalbelia.retrofit_http_library.models.user.ProjectItemTenderListResult;
import com.zalbelia.retrofit_http_library.models.user.ReFlushTokenResult;
import com.zalbelia.retrofit_http_library.models.user.UserInfoResult;
import com.zalbelia.retrofit_http_library.models.user.WinDocDataResult;
import com.zalbelia.retrofit_http_library.models.user.WinDocListResult;
import com.zalbelia.retrofit_http_library.models.user.ZcScatterResult;
import com.zalbelia.retrofit_http_library.models.user.ZcTrendResult;
import com.zalbelia.retrofit_http_library.models.user.addUserPostResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyListVResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.ApplyPackageInfoResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.BidListVResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.BuyerTenderListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.ClarifyListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.CompanyWinBidListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.ContractStatusByUserResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.DownloadResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.EvaluateResultDetailResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.EvaluateResultListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.ExclusiveListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.FeeInformationResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.NewTenderListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.PaymentVoucherResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.ProjectInfoResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.QuestionListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.RecordDetailResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.RecordListResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.SupplylistResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.TenderContentResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.TenderDetailsNewResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.TenderHistoryResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.TenderTimesResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.ThirdbiddetailResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.ThirdbidlistResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidDetailResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidListResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiService {

    /**
     * =================招采系统
     */
    // 获取关联品牌列表
    @POST("manage/catalogSearch")
    @FormUrlEncoded
    Call<CatalogSearchResult> searchCatalog(@FieldMap Map<String, String> params,
                                            @Query("sign") String sign,
                                            @Query("timestamp") String timestamp);
    // 询价批量下载Excel
    @POST("inquiry/exportTaskApp")
    @FormUrlEncoded
    Call<ExportTaskAppResult> exportInquiryTask(@FieldMap Map<String, String> params,
                                                @Query("sign") String sign,
                                                @Query("timestamp") String timestamp);

    // 获取自有项目列表
    @POST("bid/companyWinBidList")
    @FormUrlEncoded
    Call<CompanyWinBidListResult> getCompanyWinBidList(@FieldMap Map<String, String> params,
                                                       @Query("sign") String sign,
                                                       @Query("timestamp") String timestamp);

    // 撤回投标/索取书
    @POST("bid/recallFile")
    @FormUrlEncoded
    Call<BaseHttpResult> recallBidFile(@FieldMap Map<String, String> params,
                                       @Query("sign") String sign,
                                       @Query("timestamp") String timestamp);

    // 获取新招采-注册获标（详情）
    @POST("bid/getTenderDetail")
    @FormUrlEncoded
    Call<TenderDetailsNewResult> getTenderDetail(@FieldMap Map<String, String> params,
                                             @Query("sign") String sign,
                                             @Query("timestamp") String timestamp);

    // 删除询价
    @POST("inquiry/deleteInquiry")
    @FormUrlEncoded
    Call<BaseHttpResult> deleteInquiry(@FieldMap Map<String, String> params,
                                       @Query("sign") String sign,
                                       @Query("timestamp") String timestamp);

    // 接受邀请/拒绝投标
    @POST("bid/dealInvitationApi")
    @FormUrlEncoded
    Call<BaseHttpResult> dealInvitation(@FieldMap Map<String, String> params,
                                        @Query("sign") String sign,
                                        @Query("timestamp") String timestamp);

    // 获取投标进行中列表
    @POST("bid/bidListV")
    @FormUrlEncoded
    Call<BidListVResult> getBidListV(@FieldMap Map<String, String> params,
                                     @Query("sign") String sign,
                                     @Query("timestamp") String timestamp);

    // 获取三方获标(详情)
    @POST("ztbiao/thirdbiddetail")
    @FormUrlEncoded
    Call<ThirdbiddetailResult> getThirdBidDetail(@FieldMap Map<String, String> params,
                                                 @Query("sign") String sign,
                                                 @Query("timestamp") String timestamp);

    // 修改邮箱
    @POST("user/changeEmail")
    @FormUrlEncoded
    Call<BaseHttpResult> changeEmail(@FieldMap Map<String, String> params,
                                     @Query("sign") String sign,
                                     @Query("timestamp") String timestamp);

    // 报价列表(报价中)
    @POST("inquiry/quoteListForApp")
    @FormUrlEncoded
    Call<QuoteListForAppResult> getQuoteListForApp(@FieldMap Map<String, String> params,
                                                   @Query("sign") String sign,
                                                   @Query("timestamp") String timestamp);

    // 投标添加日志
    @POST("bid/addLog")
    @FormUrlEncoded
    Call<BaseHttpResult> addBidLog(@FieldMap Map<String, String> params,
                                   @Query("sign") String sign,
                                   @Query("timestamp") String timestamp);

    // 查看接口
    @POST("contract/getSignContractInfo")
    @FormUrlEncoded
    Call<SignContractInfoResult> getSignContractInfo(@FieldMap Map<String, String> params,
                                                     @Query("sign") String sign,
                                                     @Query("timestamp") String timestamp);

    // 缴费确认
    @POST("bid/confirmPayment")
    @FormUrlEncoded
    Call<BaseHttpResult> confirmPayment(@FieldMap Map<String, String> params,
                                        @Query("sign") String sign,
                                        @Query("timestamp") String timestamp);

    // 获取新招采-注册获标列表
    @POST("bid/winBidList")
    @FormUrlEncoded
    Call<WinBidListResult> getWinBidList(@FieldMap Map<String, Object> params,
                                        @Query("sign") String sign,
                                        @Query("timestamp") String timestamp);

    // 上传投标/索取书
    @POST("bid/postFile")
    @FormUrlEncoded
    Call<BaseHttpResult> postBidFile(@FieldMap Map<String, Object> params,
                                     @Query("sign") String sign,
                                     @Query("timestamp") String timestamp);

    // 获取申请投标列表
    @POST("bid/applyList")
    @FormUrlEncoded
    Call<ApplyListResult> getApplyList(@FieldMap Map<String, String> params,
                                       @Query("sign") String sign,
                                       @Query("timestamp") String timestamp);

    /**
     * Each entry of `params` becomes a form field in the POST body, and `sign` and `timestamp` go
     * into the URL instead. For example, params {"page":"1"} with sign "abc" and timestamp "123"
     * produce `bid/clarifyList?sign=abc&timestamp=123` with body `page=1`. Retrofit rejects a null
     * map, a null key or a null value in the map with an `IllegalArgumentException` when the
     * request is built. A null `sign` or `timestamp` is simply left out of the URL. The reply is
     * converted into `ClarifyListResult` by whatever converter the Retrofit instance has
     * registered.
     */
    @POST("bid/clarifyList")
    @FormUrlEncoded
    Call<ClarifyListResult> getClarifyList(@FieldMap Map<String, String> params,
                                       @Query("sign") String sign,
                                       @Query("timestamp") String timestamp);

    // 添加报价
    @POST("inquiry/addQuote")
    @FormUrlEncoded
    Call<BaseHttpResult> addQuote(@FieldMap Map<String, String> params,
                                  @Query("sign") String sign,
                                  @Query("timestamp") String timestamp);

    // 获取评标结果详情
    @POST("bid/evaluateResultDetailToken")
    @FormUrlEncoded
    Call<EvaluateResultDetailResult> getEvaluateResultDetailByToken(@FieldMap Map<String, String> params,
                                                                    @Query("sign") String sign,
                                                                    @Query("timestamp") String timestamp);
    /**
     * Posts to the `stats/` group with the same field-map, sign and timestamp shape as
     * `getItemList` and `getItemTenderList`, but converts the reply into `ItemDetailResult`. Field
     * names and values are form-encoded by Retrofit because the map is not marked as already
     * encoded. A value such as "a&b" is therefore sent as `a%26b` and cannot split into a second
     * field. Passing pre-encoded text would encode it a second time. Callers hand over only raw
     * strings.
     */
    @POST("stats/itemDetail")
    @FormUrlEncoded
    Call<ItemDetailResult> getItemDetail(@FieldMap Map<String, String> params,
                                         @Query("sign") String sign,
                                         @Query("timestamp") String timestamp);

    /**
     * Unlike the form-encoded POSTs, this GET puts everything into the URL: the map entries come
     * first in the map's iteration order, then `sign`, then `timestamp`, following the order the
     * parameters are declared in. For example, {id=7} with sign "s" and timestamp "t" gives
     * `common/getEventInfo?id=7&sign=s&timestamp=t`. Map values are `Object`, so each is turned
     * into a string through Retrofit's string conversion, which is `toString()` by default. A key
     * named "sign" inside the map is added alongside the separate `sign` parameter rather than
     * replacing it, so the URL then carries both.
     */
    @GET("common/getEventInfo")
    Call<EventInfoResult> getEventInfo(@QueryMap Map<String, Object> params,
                                       @Query("sign") String sign,
                                       @Query("timestamp") String timestamp);

    /**
     * Returns the same `EvaluateResultDetailResult` type as `getEvaluateResultDetailByToken`, so
     * code that reads the result can serve both calls. Only the endpoint path differs between
     * them: this one posts to `bid/evaluateResultDetail` and the other to
     * `bid/evaluateResultDetailToken`. The form fields each path expects are set by the caller's
     * map, not by this interface. Mixing up the two methods changes which endpoint receives the
     * request while the parsing code stays unaffected.
     */
    @POST("bid/evaluateResultDetail")
    @FormUrlEncoded
    Call<EvaluateResultDetailResult> getEvaluateResultDetail(@FieldMap Map<String, String> params,
                                                             @Query("sign") String sign,
                                                             @Query("timestamp") String timestamp);

    // 获取中标信息列表
    @POST("bid/winDocList")
    @FormUrlEncoded
    Call<WinDocListResult> getWinDocList(@FieldMap Map<String, String> params,
                                         @Query("sign") String sign,
                                         @Query("timestamp") String timestamp);

    // 获取全部地区
    @GET("common/getAreaAll")
    Call<AreaAllResult> getAreaAll(@Query("sign") String sign,
                                   @Query("timestamp") String timestamp);

    // 刷新token
    @POST("common/reFlushToken")
    @FormUrlEncoded
    Call<ReFlushTokenResult> reFlushToken(@FieldMap Map<String, String> params,
                                          @Query("sign") String sign,
                                          @Query("timestamp") String timestamp);

    // 获取申请投标列表(V)
    @POST("bid/applyListV")
    @FormUrlEncoded
    Call<ApplyListVResult> getApplyListV(@FieldMap Map<String, String> params,
                                         @Query("sign") String sign,
                                         @Query("timestamp") String timestamp);

    // 获取注册获标中列表
    @POST("bid/winBidListToken")
    @FormUrlEncoded
    Call<WinBidListResult> getWinBidListByToken(@FieldMap Map<String, Object> params,
                                                @Query("sign") String sign,
                                                 @Query("timestamp") String timestamp);
    // 缴费须知
    @POST("bid/feeInformation")
    @FormUrlEncoded
    Call<FeeInformationResult> getFeeInformation(@FieldMap Map<String, String> params,
                                                 @Query("sign") String sign,
                                                 @Query("timestamp") String timestamp);

    // 上传发票
    @POST("inquiry/supplyInvoice")
    @FormUrlEncoded
    Call<BaseHttpResult> supplyInvoice(@FieldMap Map<String, String> params,
                                       @Query("sign") String sign,
                                       @Query("timestamp") String timestamp);

    // 重新上传缴费凭证
    @POST("bid/reUpPaymentFile")
    @FormUrlEncoded
    Call<BaseHttpResult> reUploadPaymentFile(@FieldMap Map<String, String> params,
                                             @Query("sign") String sign,
                                             @Query("timestamp") String timestamp);

    // 修改手机号
    @POST("user/changeMobile")
    @FormUrlEncoded
    Call<BaseHttpResult> changeMobile(@FieldMap Map<String, String> params,
                                      @Query("sign") String sign,
                                      @Query("timestamp") String timestamp);

    // 下载投标/索取书
    @POST("bid/download")
    @FormUrlEncoded
    Call<DownloadResult> downloadBidFile(@FieldMap Map<String, String> params,
                                         @Query("sign") String sign,
                                         @Query("timestamp") String timestamp);


    // 获取申请投标添加报价单的产品对应的投标信息
    @POST("bid/getApplyPackageInfo")
    @FormUrlEncoded
    Call<ApplyPackageInfoResult> getApplyPackageInfo(@FieldMap Map<String, String> params,
                                                     @Query("sign") String sign,
                                                     @Query("timestamp") String timestamp);

    // 变更银行信息
    @POST("contract/changeBankInfo")
    @FormUrlEncoded
    Call<BaseHttpResult> changeBankInfo(@FieldMap Map<String, Object> params,
                                        @Query("sign") String sign,
                                        @Query("timestamp") String timestamp);
    // 询价详情
    @POST("inquiry/getInquiryDetail")
    @FormUrlEncoded
    Call<InquiryDetailResult> getInquiryDetail(@FieldMap Map<String, String> params,
                                               @Query("sign") String sign,
                                               @Query("timestamp") String timestamp);

    // 获取评标列表
    @POST("inquiry/getEvaluateList")
    @FormUrlEncoded
    Call<EvaluateListResult> getEvaluateList(@FieldMap Map<String, String> params,
                                             @Query("sign") String sign,
                                             @Query("timestamp") String timestamp);

    // 获取未查看次数/次数说明
    @POST("bid/tenderTimes")
    @FormUrlEncoded
    Call<TenderTimesResult> getTenderTimes(@FieldMap Map<String, String> params,
                                           @Query("sign") String sign,
                                           @Query("timestamp") String timestamp);

    // 回款提醒
    @POST("contract/payBack")
    @FormUrlEncoded
    Call<BaseHttpResult> payBack(@FieldMap Map<String, String> params,
                                 @Query("sign") String sign,
                                 @Query("timestamp") String timestamp);

    // 合同流转状态
    @POST("contract/getContractStatusByUser")
    @FormUrlEncoded
    Call<ContractStatusByUserResult> getContractStatusByUser(@FieldMap Map<String, String> params,
                                                             @Query("sign") String sign,
                                                             @Query("timestamp") String timestamp);

    // 重置密码
    @POST("user/findPwd")
    @FormUrlEncoded
    Call<BaseHttpResult> findPassword(@FieldMap Map<String, String> params,
                                      @Query("sign") String sign,
                                      @Query("timestamp") String timestamp);

    // 发送验证码
    @POST("user/sendUserSms")
    @FormUrlEncoded
    Call<BaseHttpResult> sendUserSms(@FieldMap Map<String, String> params,
                                     @Query("sign") String sign,
                                     @Query("timestamp") String timestamp);


    /**
     * =================招采系统
     */
    // 获取banner列表
    @GET("manage/bannerListApi")
    Call<GetBannerListResult> getBannerList(@QueryMap Map<String, Object> params,
                                            @Query("sign") String sign,
                                            @Query("timestamp") String timestamp);
    // 获取披露公示
    @POST("bid/getRecordNotice")
    @FormUrlEncoded
    Call<RecordDetailResult> getRecordNotice(@FieldMap Map<String, String> params,
                                             @Query("sign") String sign,
                                             @Query("timestamp") String timestamp);
    // 获取供货信息列表
    @POST("bid/supplylist")
    @FormUrlEncoded
    Call<SupplylistResult> getSupplyList(@FieldMap Map<String, String> params,
                                         @Query("sign") String sign,
                                         @Query("timestamp") String timestamp);
    // 获取第三方获标公告
    @POST("ztbiao/thirdbidlist")
    @FormUrlEncoded
    Call<ThirdbidlistResult> getThirdBidList(@FieldMap Map<String, String> params,
                                             @Query("sign") String sign,
                                             @Query("timestamp") String timestamp);

    /**
     * 上传文件
     */
    @Multipart
    @POST("common/uploadFile")
    Call<UploadFileResult> uploadFile(@Part("fileName") RequestBody id,
                                      @Part MultipartBody.Part file,
                                      @Query("sign") String sign,
                                      @Query("timestamp") String timestamp);


    /**
     * 预付款网签合同
     */
    @FormUrlEncoded
    @POST("contract/yfSignContract")
    Call<BaseHttpResult> signContractYf(@FieldMap Map<String, String> params,
                                        @Query("sign") String sign,
                                        @Query("timestamp") String timestamp);

    /**
     * 获取文件token
     */
    @GET("common/getToken")
    Call<FileTokenResult> getFileToken(@QueryMap Map<String, Object> params,
                                       @Query("sign") String sign,
                                       @Query("timestamp") String timestamp);

    /**
     * 基础数据
     */
    @FormUrlEncoded
    @POST("stats/baseData")
    Call<BaseDataResult> getBaseData(@FieldMap Map<String, String> params,
                                     @Query("sign") String sign,
                                     @Query("timestamp") String timestamp);

    /**
     * 获取阳光招采-有效期（列表）
     */
    @FormUrlEncoded
    @POST("bid/newTenderList")
    Call<NewTenderListResult> getNewTenderList(@FieldMap Map<String, String> params,
                                               @Query("sign") String sign,
                                               @Query("timestamp") String timestamp);

    /**
     * 短信验证码登录
     */
    @FormUrlEncoded
    @POST("common/remoteLogin")
    Call<LoginPostResult> remoteLogin(@FieldMap Map<String, String> params,
                                      @Query("sign") String sign,
                                      @Query("timestamp") String timestamp);

    /**
     * 函审操作记录
     */
    @FormUrlEncoded
    @POST("inquiry/addInquiryActLog")
    Call<BaseHttpResult> addInquiryActLog(@FieldMap Map<String, String> params,
                                   @Query("sign") String sign,
                                   @Query("timestamp") String timestamp);

    /**
     * 编辑中标信息
     */
    @FormUrlEncoded
    @POST("bid/editWinDoc")
    Call<BaseHttpResult> editWinDoc(@FieldMap Map<String, String> params,
                                    @Query("sign") String sign,
                                    @Query("timestamp") String timestamp);

    /**
     * 采购商阳光招采列表(报价成功/失败、执行中、成交中、合同完结)
     */
    @FormUrlEncoded
    @POST("bid/buyerTenderList")
    Call<BuyerTenderListResult> getBuyerTenderList(@FieldMap Map<String, String> params,
                                                   @Query("sign") String sign,
                                                   @Query("timestamp") String timestamp);

    /**
     * 获取问答信息列表
     */
    @FormUrlEncoded
    @POST("bid/questionList")
    Call<QuestionListResult> getQuestionList(@FieldMap Map<String, String> params,
                                             @Query("sign") String sign,
                                             @Query("timestamp") String timestamp);

    /**
     * 重新授权还款
     */
    @FormUrlEncoded
    @POST("contract/rePayAuth")
    Call<BaseHttpResult> rePayAuth(@FieldMap Map<String, String> params,
                                   @Query("sign") String sign,
                                   @Query("timestamp") String timestamp);

    /**
     * 招采评标结果列表
     */
    @FormUrlEncoded
    @POST("bid/evaluateResultList")
    Call<EvaluateResultListResult> getEvaluateResultList(@FieldMap Map<String, Object> params,
                                                         @Query("sign") String sign,
                                                         @Query("timestamp") String timestamp);

    /**
     * 函审首页
     */
    @FormUrlEncoded
    @POST("inquiry/inquiryBackIndexInfo")
    Call<InquiryBackIndexInfoResult> getInquiryBackIndexInfo(@FieldMap Map<String, String> params,
                                                             @Query("sign") String sign,
                                                             @Query("timestamp") String timestamp);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/changePwd")
    Call<BaseHttpResult> changePassword(@FieldMap Map<String, String> params,
                                        @Query("sign") String sign,
                                        @Query("timestamp") String timestamp);

    // 查看询价详情
    @FormUrlEncoded
    @POST("inquiry/viewQuoteList")
    Call<ViewQuoteListResult> getViewQuoteList(@FieldMap Map<String, String> params,
                                               @Query("sign") String sign,
                                               @Query("timestamp") String timestamp);

    /**
     *
     * 排他式招标/非排他式招标-报价中/缴费/编辑
     */
    @FormUrlEncoded
    @POST("bid/getTenderList")
    Call<ExclusiveListResult> getTenderList(@FieldMap Map<String, String> params,
                                            @Query("sign") String sign,
                                            @Query("timestamp") String timestamp);

    /**
     * 获取项目列表
     */
    @FormUrlEncoded
    @POST("stats/itemList")
    Call<ItemListResult> getItemList(@FieldMap Map<String, String> params,
                                     @Query("sign") String sign,
                                     @Query("timestamp") String timestamp);

    // 剩余报价次数
    @FormUrlEncoded
    @POST("inquiry/getQuoteTimesByCompanyId")
    Call<QuoteTimesResult> getQuoteTimesByCompanyId(@FieldMap Map<String, String> params,
                                                    @Query("sign") String sign,
                                                    @Query("timestamp") String timestamp);

    /**
     * 获取缴费凭证
     */
    @FormUrlEncoded
    @POST("bid/getPaymentVoucher")
    Call<PaymentVoucherResult> getPaymentVoucher(@FieldMap Map<String, String> params,
                                                 @Query("sign") String sign,
                                                 @Query("timestamp") String timestamp);

    // 上传缴费凭证
    @FormUrlEncoded
    @POST("inquiry/uploadPaymentVoucher")
    Call<BaseHttpResult> uploadPaymentVoucher(@FieldMap Map<String, String> params,
                                              @Query("sign") String sign,
                                              @Query("timestamp") String timestamp);

    /**
     * 获取用户信息 个人中心使用
     */
    @FormUrlEncoded
    @POST("user/getUserInFoByUserId")
    Call<UserInfoResult> getUserInfoByUserId(@FieldMap Map<String, String> params,
                                             @Query("sign") String sign,
                                             @Query("timestamp") String timestamp);

    /**
     * 编辑获取文件信息
     */
    @FormUrlEncoded
    @POST("bid/upFileInfo")
    Call<UpFileInfoResult> getUpFileInfo(@FieldMap Map<String, String> params,
                                         @Query("sign") String sign,
                                         @Query("timestamp") String timestamp);

    /**
     * 新的-排他式与非排他式的招标列表接口
     */
    @FormUrlEncoded
    @POST("bid/getTenderListNoAccess")
    Call<ExclusiveListResult> getTenderListNoAccess(@FieldMap Map<String, String> params,
                                                    @Query("sign") String sign,
                                                    @Query("timestamp") String timestamp);

    // 获取平台授权信息
    @FormUrlEncoded
    @POST("contract/getAuthInfo")
    Call<AuthInfoResult> getAuthInfo(@FieldMap Map<String, String> params,
                                     @Query("sign") String sign,
                                     @Query("timestamp") String timestamp);

    /**
     * 获取版本更新信息
     */
    @GET("common/getVersion")
    Call<VersionResult> getVersion(@QueryMap Map<String, Object> params,
                                   @Query("sign") String sign,
                                   @Query("timestamp") String timestamp);

    /**
     * 获取项目招标-根据itemId
     */
    @FormUrlEncoded
    @POST("stats/itemTenderList")
    Call<ProjectItemTenderListResult> getItemTenderList(@FieldMap Map<String, String> params,
                                                        @Query("sign") String sign,
                                                        @Query("timestamp") String timestamp);

    /**
     * 获取企业信息
     */
    @FormUrlEncoded
    @POST("user/getCompanyRoleInfoByUid")
    Call<CompanyRoleInfoByUidResult> getCompanyRoleInfoByUid(@FieldMap Map<String, String> params,
                                                             @Query("sign") String sign,
                                                             @Query("timestamp") String timestamp);

    /**
     * 获取招标内容
     */
    @FormUrlEncoded
    @POST("bid/getTenderContent")
    Call<TenderContentResult> getTenderContent(@FieldMap Map<String, String> params,
                                               @Query("sign") String sign,
                                               @Query("timestamp") String timestamp);

    /**
     * 中标信息编辑-获取文件信息
     */
    @FormUrlEncoded
    @POST("bid/winDocData")
    Call<WinDocDataResult> getWinDocData(@FieldMap Map<String, String> params,
                                         @Query("sign") String sign,
                                         @Query("timestamp") String timestamp);
    // 上传缴费凭证
    @FormUrlEncoded
    @POST("bid/upPaymentFile")
    Call<BaseHttpResult> uploadBidPaymentFile(@FieldMap Map<String, String> params,
                                              @Query("sign") String sign,
                                              @Query("timestamp") String timestamp);
    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("user/sendEmailCode")
    Call<BaseHttpResult> sendEmailCode(@FieldMap Map<String, String> params,
                                       @Query("sign") String sign,
                                       @Query("timestamp") String timestamp);

    // 重置人脸识别
    @FormUrlEncoded
    @POST("common/resetFace")
    Call<BaseHttpResult> resetFace(@FieldMap Map<String, String> params,
                                   @Query("sign") String sign,
                                   @Query("timestamp") String timestamp);

    /**
     * 获取发票信息
     */
    @FormUrlEncoded
    @POST("inquiry/getInvoiceList")
    Call<InvoiceListResult> getInvoiceList(@FieldMap Map<String, String> params,
                                           @Query("sign") String sign,
                                           @Query("timestamp") String timestamp);
    /**
     * OCR识别
     */
    @POST("predict/ocr_general")
    Call<ocrImgResult> recognizeOcr(@Body RequestBody img,
                                    @Header("Authorization") String authorization);

    /**
     * 获取企业是否签署纸质/电子合同
     */
    @FormUrlEncoded
    @POST("contract/getCompanyNeedSign")
    Call<CompanyNeedSignResult> getCompanyNeedSign(@FieldMap Map<String, String> params,
                                                   @Query("sign") String sign,
                                                   @Query("timestamp") String timestamp);
    // 修改报价
    @FormUrlEncoded
    @POST("inquiry/editQuote")
    Call<BaseHttpResult> editQuote(@FieldMap Map<String, String> params,
                                   @Query("sign") String sign,
                                   @Query("timestamp") String timestamp);

    /**
     * 获取总览图表-CPR占比
     */
    @FormUrlEncoded
    @POST("stats/zcScatter")
    Call<ZcScatterResult> getZcScatter(@FieldMap Map<String, String> params,
                                       @Query("sign") String sign,
                                       @Query("timestamp") String timestamp);

    // 申请投标
    @FormUrlEncoded
    @POST("bid/apply")
    Call<BaseHttpResult> applyBid(@FieldMap Map<String, String> params,
                                  @Query("sign") String sign,
                                  @Query("timestamp") String timestamp);

    /**
     * 用户签署协议
     */
    @FormUrlEncoded
    @POST("user/signRole")
    Call<BaseHttpResult> signRole(@FieldMap Map<String, String> params,
                                        @Query("sign") String sign,
                                        @Query("timestamp") String timestamp);

    // 查看报价详情
    @FormUrlEncoded
    @POST("inquiry/getQuoteDetail")
    Call<QuoteDetailResult> getQuoteDetail(@FieldMap Map<String, String> params,
                                           @Query("sign") String sign,
                                           @Query("timestamp") String timestamp);

    /**
     * 获取类目列表
     */
    @GET("manage/catlist")
    Call<CatlistResult> getCatlist(@QueryMap Map<String, Object> params,
                                   @Query("sign") String sign,
                                   @Query("timestamp") String timestamp);
    /**
     * 获取用户信息 登录之后基础信息
     */
    @FormUrlEncoded
    @POST("user/getAllInFoByUserId")
    Call<AllInFoByUserIdResult> getAllInfoByUserId(@FieldMap Map<String, String> params,
                                          @Query("sign") String sign,
                                          @Query("timestamp") String timestamp);
    // 录入人脸
    @FormUrlEncoded
    @POST("common/setFace")
    Call<BaseHttpResult> setFace(@FieldMap Map<String, String> params,
                                 @Query("sign") String sign,
                                 @Query("timestamp") String timestamp);
    /**
     * Posts the caller's map as form fields to `inquiry/inquiryListForApp` and converts the reply
     * into `InquiryListForAppResult`. It uses the same request shape as `getQuoteListForApp` but a
     * separate path and result type. The returned `Call` can be cancelled with `cancel()` before
     * or while it runs. An enqueued call cancelled this way reports through `onFailure` instead of
     * `onResponse`, so a list screen that cancels on teardown has to allow for that path.
     */
    @FormUrlEncoded
    @POST("inquiry/inquiryListForApp")
    Call<InquiryListForAppResult> getInquiryListForApp(@FieldMap Map<String, String> params,
                                                       @Query("sign") String sign,
                                                       @Query("timestamp") String timestamp);
    /**
     * Returns only `BaseHttpResult`, so the caller learns the outcome from the shared base fields
     * and gets no payload. Because the method is form-encoded, `params` must not be null. An empty
     * map is accepted and sends an empty form body with `sign` and `timestamp` still in the URL.
     * An HTTP error status does not raise an exception here: it comes back as a `Response` with a
     * null body, which the caller must check before reading the result.
     */
    @FormUrlEncoded
    @POST("common/remoteExit")
    Call<BaseHttpResult> remoteExit(@FieldMap Map<String, String> params,
                                    @Query("sign") String sign,
                                    @Query("timestamp") String timestamp);
    // 校验短信验证码
    @FormUrlEncoded
    @POST("user/checkUserSms")
    Call<BaseHttpResult> checkUserSms(@FieldMap Map<String, String> params,
                                      @Query("sign") String sign,
                                      @Query("timestamp") String timestamp);
    // 获取活动信息列表
    @GET("common/getEventList")
    Call<EventListResult> getEventList(@QueryMap Map<String, Object> params,
                                       @Query("sign") String sign,
                                       @Query("timestamp") String timestamp);
    // 采购人报价总览
    @FormUrlEncoded
    @POST("inquiry/purchaserBackList")
    Call<PurchaserBackListResult> getPurchaserBackList(@FieldMap Map<String, String> params,
                                                       @Query("sign") String sign,
                                                       @Query("timestamp") String timestamp);
    // 查看报价记录
    @FormUrlEncoded
    @POST("inquiry/buyQuoteAddLog")
    Call<BuyQuoteAddLogResult> addBuyQuoteLog(@FieldMap Map<String, String> params,
                                              @Query("sign") String sign,
                                              @Query("timestamp") String timestamp);
    // 用户注册加入企业信息
    @FormUrlEncoded
    @POST("user/addCompanyPost")
    Call<AddCompanyPostResult> addCompanyPost(@FieldMap Map<String, Object> params,
                                              @Query("sign") String sign,
                                              @Query("timestamp") String timestamp);
    // 用户照片上传公司获取用户信息
    @FormUrlEncoded
    @POST("user/addUserPost")
    Call<addUserPostResult> addUserPost(@FieldMap Map<String, String> params,
                                          @Query("sign") String sign,
                                        @Query("timestamp") String timestamp);

    // 获取银行列表
    @FormUrlEncoded
    @POST("contract/getBankInfo")
    Call<BankInfoResult> getBankInfo(@FieldMap Map<String, String> params,
                                          @Query("sign") String sign,
                                     @Query("timestamp") String timestamp);
    // 根据id获取项目信息
    @FormUrlEncoded
    @POST("bid/getProjectInfoById")
    Call<ProjectInfoResult> getProjectInfoById(@FieldMap Map<String, String> params,
                                               @Query("sign") String sign,
                                               @Query("timestamp") String timestamp);
    // 发送短信验证码
    @FormUrlEncoded
    @POST("contract/sendSignCode")
    Call<BaseHttpResult> sendSignCode(@FieldMap Map<String, String> params,
                                      @Query("sign") String sign,
                                      @Query("timestamp") String timestamp);
    // 获取平台角色列表
    @FormUrlEncoded
    @POST("user/changeRoleList")
    Call<ChangeRoleListResult> getChangeRoleList(@FieldMap Map<String, String> params,
                                                 @Query("sign") String sign,
                                                 @Query("timestamp") String timestamp);
    // 获取审核统计
    @FormUrlEncoded
    @POST("bid/examineStatistics")
    Call<ExamineStatisticsResult> getExamineStatistics(@FieldMap Map<String, String> params,
                                                 @Query("sign") String sign,
                                                 @Query("timestamp") String timestamp);

    // 获取新招采-注册获标(新标)
    @FormUrlEncoded
    @POST("bid/newTenderListNoAccess")
    Call<NewTenderListResult> getNewTenderListNoAccess(@FieldMap Map<String, String> params,
                                                       @Query("sign") String sign,
                                                       @Query("timestamp") String timestamp);
    // 用户反馈
    @FormUrlEncoded
    @POST("user/addFeedback")
    Call<BaseHttpResult> addFeedback(@FieldMap Map<String, String> params,
                                     @Query("sign") String sign,
                                     @Query("timestamp") String timestamp);

    // 刷脸登录
    @FormUrlEncoded
    @POST("common/faceLogin")
    Call<FaceLoginResult> faceLogin(@FieldMap Map<String, String> params,
                                    @Query("sign") String sign,
                                    @Query("timestamp") String timestamp);

    // 获取注册获标(详情 维权时使用msgToken)
    @FormUrlEncoded
    @POST("bid/winBidDetailToken")
    Call<WinBidDetailResult> getWinBidDetailByToken(@FieldMap Map<String, String> params,
                                                    @Query("sign") String sign,
                                                    @Query("timestamp") String timestamp);
    // CPR趋势图
    @FormUrlEncoded
    @POST("stats/zcTrend")
    Call<ZcTrendResult> getZcTrend(@FieldMap Map<String, String> params,
                                   @Query("sign") String sign,
                                   @Query("timestamp") String timestamp);
    // 录入平台授权信息-多家
    @FormUrlEncoded
    @POST("contract/addAuth")
    Call<BaseHttpResult> addAuth(@FieldMap Map<String, Object> params,
                                   @Query("sign") String sign,
                                   @Query("timestamp") String timestamp);
    // 获取招标投标历史
    @FormUrlEncoded
    @POST("bid/tenderHistory")
    Call<TenderHistoryResult> getTenderHistory(@FieldMap Map<String, String> params,
                                               @Query("sign") String sign,
                                               @Query("timestamp") String timestamp);
    // 获取供应商投标历史
    @FormUrlEncoded
    @POST("bid/supplyjudge")
    Call<TenderHistoryResult> supplyJudge(@FieldMap Map<String, String> params,
                                          @Query("sign") String sign,
                                          @Query("timestamp") String timestamp);
    // 获取评标列表
    @FormUrlEncoded
    @POST("bid/examineList")
    Call<ExamineListResult> getExamineList(@FieldMap Map<String, String> params,
                                           @Query("sign") String sign,
                                           @Query("timestamp") String timestamp);

    // 大文件上传
    @GET("group1/upload")
    Call<BigFileUploadResult> uploadBigFile(@Query("md5") String md5,
                                            @Query("auth_token") String auth_token,
                                            @Query("output") String output);


    // 获取披露公示列表
    @FormUrlEncoded
    @POST("bid/getRecordList")
    Call<RecordListResult> getRecordList(@FieldMap Map<String, String> params,
                                         @Query("sign") String sign,
                                         @Query("timestamp") String timestamp);
    // 根据企业id/taxNumber获取企业信息
    @FormUrlEncoded
    @POST("user/getCompanyById")
    Call<CompanyResult> getCompanyById(@FieldMap Map<String, String> params,
                                         @Query("sign") String sign,
                                         @Query("timestamp") String timestamp);
    /**
     * 确认费用
     */
    @FormUrlEncoded
    @POST("bid/affirmFee")
    Call<AffirmFeeResult> affirmFee(@FieldMap Map<String, String> params,
                                    @Query("sign") String sign,
                                    @Query("timestamp") String timestamp);

    // 获取注册获标(详情)
    @POST("bid/winBidDetail")
    @FormUrlEncoded
    Call<WinBidDetailResult> getWinBidDetail(@FieldMap Map<String, String> params,
                                  @Query("sign") String sign,
                                  @Query("timestamp") String timestamp);

}
