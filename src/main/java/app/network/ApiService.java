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

import io.reactivex.k_2;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call is a form-encoded POST: params go in the body while sign and timestamp go in the
 * query string. Paths have no leading slash, so they resolve under the base URL's path; a leading
 * slash would drop that path.
 */
public interface ApiService {

    /**
     * Retrofit rejects a null map, key or value in a FieldMap, but omits a null Query value, so a
     * null sign is simply left out of the URL.
     */
    @FormUrlEncoded
    @POST("youshang/getGroupByTypeIdForApp")
    k_2<GroupByCompanyIdResult> getGroupByTypeId(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/invitationDetailForApp")
    k_2<InvitationDetailForAppResult> getInvitationDetail(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/applyListForApp")
    k_2<ApplyListForAppResult> getApplyList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/applyDemandInfoForApp")
    k_2<ApplyDemandInfoForAppResult> getApplyDemandInfo(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("contract/companyBasicInfoApp")
    k_2<CompanyResult> getCompanyBasicInfo(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/statusList")
    k_2<StatusListResult> getStatusList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * Calls typed BaseHttpResult carry only the shared base fields; any extra data in the response
     * body is not parsed.
     */
    @FormUrlEncoded
    @POST("youshang/auditPostForApp")
    k_2<BaseHttpResult> postAudit(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/expiredApplyPostForApp")
    k_2<BaseHttpResult> postExpiredApply(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/purchaserSearchListForApp")
    k_2<PurchaserSearchListForAppResult> getPurchaserSearchList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/supplierSearchListForApp")
    k_2<SupplierSearchListForAppResult> getSupplierSearchList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/applyPostForApp")
    k_2<BaseHttpResult> postApply(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/relationList")
    k_2<RelationListResult> getRelationList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("contract/authStepApp")
    k_2<AuthStepAppResult> getAuthStep(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/changeEvaluateForApp")
    k_2<BaseHttpResult> postChangeEvaluate(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * The bid and contract prefixes share the same base URL and the same sign and timestamp query
     * parameters as the youshang calls.
     */
    @FormUrlEncoded
    @POST("bid/buyerTenderList")
    k_2<BuyerTenderListResult> getBuyerTenderList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/youshangTypeList")
    k_2<YoushangTypeListResult> getYoushangTypeList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/levelList")
    k_2<LevelListResult> getLevelList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/invitationForApp")
    k_2<BaseHttpResult> postInvitation(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * The answer arrives only in BaseHttpResult's own fields, as there is no dedicated result
     * type.
     */
    @FormUrlEncoded
    @POST("youshang/isCircleUpdatedApp")
    k_2<BaseHttpResult> isCircleUpdated(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/supplierShowForApp")
    k_2<SupplierShowForAppResult> getSupplierShow(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/changeGroupForApp")
    k_2<BaseHttpResult> postChangeGroup(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/auditListForApp")
    k_2<AuditListForAppResult> getAuditList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/evaluateListForApp")
    k_2<EvaluateListForAppResult> getEvaluateList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/groupBuyerListForApp")
    k_2<GroupBuyerListForAppResult> getGroupBuyerList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/demandDetailForApp")
    k_2<DemandDetailForAppResult> getDemandDetail(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("bid/clarifyDetailApi")
    k_2<ClarifyDetailResult> getClarifyDetail(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/cateSupplierForApp")
    k_2<CateSupplierForAppResult> getCateSupplier(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("contract/personalFaceQrcode")
    k_2<PersonalFaceQrcodeResult> getPersonalFaceQrcode(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/selectedGroupForApp")
    k_2<SelectedGroupForAppResult> getSelectedGroup(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/buyerDemandListForApp")
    k_2<BuyerDemandListForAppResult> getBuyerDemandList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/allSupplierForApp")
    k_2<AllSupplierForAppResult> getAllSupplier(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/circleDelForApp")
    k_2<BaseHttpResult> postCircleDel(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/demandListForApp")
    k_2<DemandListForAppResult> getDemandList(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/auditDetailForApp")
    k_2<AuditDetailForAppResult> getAuditDetail(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/applyLogForApp")
    k_2<ApplyLogForAppResult> getApplyLog(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * This is the only call taking Object values; each value is converted to a string by Retrofit
     * before encoding, and nulls are still rejected.
     */
    @FormUrlEncoded
    @POST("contract/companyBasicEditApp")
    k_2<BaseHttpResult> postCompanyBasicEdit(@FieldMap Map<String, Object> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    /**
     * This reuses LevelListResult as its response type, so it must parse the same fields as
     * levelList.
     */
    @FormUrlEncoded
    @POST("youshang/statCircleCountApp")
    k_2<LevelListResult> getStatCircleCount(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/dismissLimitApp")
    k_2<BaseHttpResult> postDismissLimit(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("youshang/invitationHandleForApp")
    k_2<BaseHttpResult> postInvitationHandle(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("contract/resetAuthForApp")
    k_2<BaseHttpResult> postResetAuth(@FieldMap Map<String, String> params, @Query("sign") String sign, @Query("timestamp") String timestamp);

}
