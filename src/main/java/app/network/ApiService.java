/*
 * Declares the server's endpoints for Retrofit, which generates the implementation. Each method
 * posts its map as URL-encoded form fields to a path relative to the base URL. It adds sign and
 * timestamp as query parameters and returns an RxJava Observable of the response, converted to the
 * named result type. The paths fall under three prefixes: youshang/, contract/ and bid/. Returning
 * Observable requires an RxJava call adapter on the Retrofit instance, and typed bodies require a
 * converter factory there.
 */
package app.network;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;
import com.zalbelia.retrofit_http_library.models.contract.AuthStepAppResult;
import com.zalbelia.retrofit_http_library.models.contract.ClarifyDetailResult;
import com.zalbelia.retrofit_http_library.models.contract.PersonalFaceQrcodeResult;
import com.zalbelia.retrofit_http_library.models.friend.AllSupplierForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.ApplyDemandInfoForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.ApplyListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.ApplyLogForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.AuditDetailForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.AuditListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.BuyerDemandListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.CateSupplierForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.DemandDetailForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.DemandListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.EvaluateListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.GroupBuyerListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.GroupByCompanyIdResult;
import com.zalbelia.retrofit_http_library.models.friend.InvitationDetailForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.LevelListResult;
import com.zalbelia.retrofit_http_library.models.friend.PurchaserSearchListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.RelationListResult;
import com.zalbelia.retrofit_http_library.models.friend.SelectedGroupForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.StatusListResult;
import com.zalbelia.retrofit_http_library.models.friend.SupplierSearchListForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.SupplierShowForAppResult;
import com.zalbelia.retrofit_http_library.models.friend.YoushangTypeListResult;
import com.zalbelia.retrofit_http_library.models.user.CompanyResult;
import com.zalbelia.retrofit_http_library.models.ztbiao.BuyerTenderListResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Retrofit rejects a null key or a null value in the field map with IllegalArgumentException,
     * so empty parameters have to be left out rather than put as null.
     */
    @FormUrlEncoded
    @POST("youshang/getGroupByTypeIdForApp")
    Observable<GroupByCompanyIdResult> getGroupByTypeId(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * When sign or timestamp is null, Retrofit leaves that query parameter out of the URL instead
     * of sending an empty value.
     */
    @FormUrlEncoded
    @POST("youshang/invitationDetailForApp")
    Observable<InvitationDetailForAppResult> getInvitationDetail(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * The relative path is resolved against the base URL, which Retrofit requires to end with '/'.
     * A leading '/' on a path would resolve from the host root instead.
     */
    @FormUrlEncoded
    @POST("youshang/applyListForApp")
    Observable<ApplyListForAppResult> getApplyList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * Like every method here, this is sent as a POST despite its get prefix, with its inputs in
     * the form body.
     */
    @FormUrlEncoded
    @POST("youshang/applyDemandInfoForApp")
    Observable<ApplyDemandInfoForAppResult> getApplyDemandInfo(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * A contract/ endpoint whose response is parsed into CompanyResult from the user models
     * package.
     */
    @FormUrlEncoded
    @POST("contract/companyBasicInfoApp")
    Observable<CompanyResult> getCompanyBasicInfo(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/statusList")
    Observable<StatusListResult> getStatusList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * Returns BaseHttpResult, as every post-prefixed method and isCircleUpdated do, so callers
     * read only the fields that the base type declares.
     */
    @FormUrlEncoded
    @POST("youshang/auditPostForApp")
    Observable<BaseHttpResult> postAudit(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/expiredApplyPostForApp")
    Observable<BaseHttpResult> postExpiredApply(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * Purchaser search; the supplier search that follows uses its own path and its own result
     * type.
     */
    @FormUrlEncoded
    @POST("youshang/purchaserSearchListForApp")
    Observable<PurchaserSearchListForAppResult> getPurchaserSearchList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/supplierSearchListForApp")
    Observable<SupplierSearchListForAppResult> getSupplierSearchList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/applyPostForApp")
    Observable<BaseHttpResult> postApply(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/relationList")
    Observable<RelationListResult> getRelationList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * A contract/ endpoint whose authentication step data is parsed into AuthStepAppResult from
     * the contract models package.
     */
    @FormUrlEncoded
    @POST("contract/authStepApp")
    Observable<AuthStepAppResult> getAuthStep(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/changeEvaluateForApp")
    Observable<BaseHttpResult> postChangeEvaluate(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * One of two bid/ endpoints; the tender list is parsed into BuyerTenderListResult from the
     * ztbiao models package.
     */
    @FormUrlEncoded
    @POST("bid/buyerTenderList")
    Observable<BuyerTenderListResult> getBuyerTenderList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/youshangTypeList")
    Observable<YoushangTypeListResult> getYoushangTypeList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * getStatCircleCount, further down, is parsed into this same LevelListResult type.
     */
    @FormUrlEncoded
    @POST("youshang/levelList")
    Observable<LevelListResult> getLevelList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/invitationForApp")
    Observable<BaseHttpResult> postInvitation(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * Despite the is prefix, this emits a BaseHttpResult and not a boolean, so the answer has to
     * be read from that result.
     */
    @FormUrlEncoded
    @POST("youshang/isCircleUpdatedApp")
    Observable<BaseHttpResult> isCircleUpdated(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/supplierShowForApp")
    Observable<SupplierShowForAppResult> getSupplierShow(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/changeGroupForApp")
    Observable<BaseHttpResult> postChangeGroup(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * The list result here and getAuditDetail's result are separate types, so changing one
     * response shape leaves the other alone.
     */
    @FormUrlEncoded
    @POST("youshang/auditListForApp")
    Observable<AuditListForAppResult> getAuditList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/evaluateListForApp")
    Observable<EvaluateListForAppResult> getEvaluateList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/groupBuyerListForApp")
    Observable<GroupBuyerListForAppResult> getGroupBuyerList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/demandDetailForApp")
    Observable<DemandDetailForAppResult> getDemandDetail(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * The second bid/ endpoint; its path ends in Api instead of the ForApp suffix that most
     * youshang/ paths use.
     */
    @FormUrlEncoded
    @POST("bid/clarifyDetailApi")
    Observable<ClarifyDetailResult> getClarifyDetail(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/cateSupplierForApp")
    Observable<CateSupplierForAppResult> getCateSupplier(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * A contract/ endpoint whose response is parsed into PersonalFaceQrcodeResult.
     */
    @FormUrlEncoded
    @POST("contract/personalFaceQrcode")
    Observable<PersonalFaceQrcodeResult> getPersonalFaceQrcode(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/selectedGroupForApp")
    Observable<SelectedGroupForAppResult> getSelectedGroup(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/buyerDemandListForApp")
    Observable<BuyerDemandListForAppResult> getBuyerDemandList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * Returns every supplier as AllSupplierForAppResult, while getCateSupplier above returns
     * CateSupplierForAppResult.
     */
    @FormUrlEncoded
    @POST("youshang/allSupplierForApp")
    Observable<AllSupplierForAppResult> getAllSupplier(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/circleDelForApp")
    Observable<BaseHttpResult> postCircleDel(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/demandListForApp")
    Observable<DemandListForAppResult> getDemandList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/auditDetailForApp")
    Observable<AuditDetailForAppResult> getAuditDetail(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/applyLogForApp")
    Observable<ApplyLogForAppResult> getApplyLog(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * This is the only method that takes Map<String, Object>. Retrofit's string conversion turns
     * each value into a form string, by default through toString(), and null values are still
     * rejected.
     */
    @FormUrlEncoded
    @POST("contract/companyBasicEditApp")
    Observable<BaseHttpResult> postCompanyBasicEdit(@FieldMap Map<String, Object> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * Parsed as LevelListResult, the type getLevelList uses, so both responses must fit that one
     * shape.
     */
    @FormUrlEncoded
    @POST("youshang/statCircleCountApp")
    Observable<LevelListResult> getStatCircleCount(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/dismissLimitApp")
    Observable<BaseHttpResult> postDismissLimit(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/invitationHandleForApp")
    Observable<BaseHttpResult> postInvitationHandle(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * The last contract/ endpoint; like the other post methods, it gives the caller only a
     * BaseHttpResult.
     */
    @FormUrlEncoded
    @POST("contract/resetAuthForApp")
    Observable<BaseHttpResult> postResetAuth(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

}
