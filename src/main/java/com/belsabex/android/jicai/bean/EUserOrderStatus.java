/*
 * Enumerates the statuses and filter tabs used across the procurement, bidding, inquiry and
 * supplier-approval screens. Each constant pairs a color resource ID with a string resource ID,
 * both fixed in the constructor, and callers read the pair through the two getters to render a
 * status label. Every constant shown here uses the same color, so only the string tells them apart
 * on screen. Several constants also share one string, so a label cannot be mapped back to a single
 * constant.
 */
package com.belsabex.android.jicai.bean;

import com.belsabex.android.R;

/**
 * Declaration order fixes ordinal() and the order of values(), so inserting a constant mid-list
 * shifts the ordinal of every constant after it; this matters to any code that stores or compares
 * ordinals.
 */
public enum EUserOrderStatus {
    // 公开招标
    PUBLIC_BIDDING(R.color.status_blue, R.string.public_bidding),
    PUBLIC_BUY(R.color.status_blue, R.string.public_buy),
    INVITATION_TO_TENDER(R.color.status_blue, R.string.invitation_to_tender),
    COMPARE_PRICES(R.color.status_blue, R.string.compare_prices),
    PUBLIC_COMPARE_PRICES(R.color.status_blue, R.string.public_compawre_prices),
    COMPETITIVE_NEGOTIATION(R.color.status_blue, R.string.competitive_negotiation),
    /**
     * Shares R.string.all with ALL, ALL_BUY_PUBLIC_BIDDING, FRIEND_SUPPLIER_ALL, TOBTNCLINCH_ALL
     * and QUERY_COMPAR_PRICE_ALL, so these six display identically and must be told apart by the
     * constant itself.
     */
    ALL_PUBLIC_BIDDING(R.color.status_blue, R.string.all),

    /**
     * REGISTRATION and QUERY_COMPAR_PRICE_REGISTRATION use the same string resource.
     */
    REGISTRATION(R.color.status_blue, R.string.registration),

    IN_THE_BIDDING(R.color.status_blue, R.string.in_the_bidding),
    CUT_THE(R.color.status_blue, R.string.cut_the),
    SCALING(R.color.status_blue, R.string.scaling),
    THE_SCRAP(R.color.status_blue, R.string.the_scrap),
    RESULTS_PUBLIC(R.color.status_blue, R.string.results_public),
    BIDDING_INQUIRY_CLOSED(R.color.status_blue, R.string.bidding_inquiry_closed),
    //  供应商列表 招投标管理

    ALL(R.color.status_blue, R.string.all),
    NORMAL(R.color.status_blue, R.string.normal),
    SUBMITTED_MATERIAL(R.color.status_blue, R.string.submitted_material),
    PENDING_MATERIAL(R.color.status_blue, R.string.pending_material),
    NOT_THROUGH(R.color.status_blue, R.string.not_through),
    SHIELDING(R.color.status_blue, R.string.shielding),

    //  招投标管理主界面
    //公开招标按钮状态
    ALL_BUY_PUBLIC_BIDDING(R.color.status_blue, R.string.all),
    HAVE_TO_SIGN_UP(R.color.status_blue, R.string.have_to_sign_up),
    WAIT_BID(R.color.status_blue, R.string.wait_bid),
    WAIT_QUOTED_PRICES(R.color.status_blue, R.string.wait_quoted_prices),
    HAS_BID(R.color.status_blue, R.string.has_bid),
    HAS_WON_THE_BID(R.color.status_blue, R.string.has_won_the_bid),
    NOT_THE_WINNING(R.color.status_blue, R.string.not_the_winning),
    //  招邀标管理主界面
    INVITED(R.color.status_blue, R.string.invited),
    ACCEPT_THE_INVITATION(R.color.status_blue, R.string.accept_the_invitation),
    DECLINED_INVITATION(R.color.status_blue, R.string.declined_invitation),
    INVITATION_EXPIRED(R.color.status_blue, R.string.invitation_expired),

    //  招邀标管理状态
    PENDING_PREQUALIFICATION(R.color.status_blue, R.string.pending_prequalification),
    TENDERED_QUOTED(R.color.status_blue, R.string.tendered_quoted),
    QUOTATIONS_HAVE_BEEN_SUBMITTED(R.color.status_blue, R.string.quotations_have_been_submitted),
    SHORTLISTED_CANDIDATE(R.color.status_blue, R.string.shortlisted_candidate),
    CLINCH_DEAL(R.color.status_blue, R.string.clinch_deal),
    NOT_CLINCH_DEAL(R.color.status_blue, R.string.not_clinch_deal),

    //  未提交
    DOCUMENT_HAS_BEEN_WITHDRAWN(R.color.status_blue, R.string.document_has_been_withdrawn),
    DOCUMENT_WAS_NOT_APPROVED(R.color.status_blue, R.string.document_was_not_approved),
    MISS_INFORMATION_AND_REVIEW(R.color.status_blue, R.string.miss_information_and_review),
    OFFER_DOCUMENT_HAS_BEEN_WITHDRAWN(R.color.status_blue, R.string.offer_document_has_been_withdrawn),
    BID_OFFER(R.color.status_blue, R.string.bid_offer),

                //  我的供应商 下的 供应商邀标管理 供应商投稿管理
                FRIEND_SUPPLIER_ALL(R.color.status_blue, R.string.all),
                /**
                 * The friend-supplier group reuses the supplier-list labels: NORMAL and
                 * NOT_THROUGH share their strings, SUBMIT_APPLICATION shows
                 * R.string.pending_material like PENDING_MATERIAL, and SUBMIT_INFO shows
                 * R.string.submitted_material like SUBMITTED_MATERIAL.
                 */
                FRIEND_SUPPLIER_NORMAL(R.color.status_blue, R.string.normal),
                FRIEND_SUPPLIER_SUBMIT_APPLICATION(R.color.status_blue, R.string.pending_material),
                FRIEND_SUPPLIER_SUBMIT_INFO(R.color.status_blue, R.string.submitted_material),
                FRIEND_SUPPLIER_NOT_THROUGH(R.color.status_blue, R.string.not_through),

                // 要对比单列表
                //  全部
                TOBTNCLINCH_ALL(R.color.status_blue, R.string.all),
                //  已校准
                HAVE_CALIBRATION(R.color.status_blue, R.string.have_calibration),
                //  已用时
                HAS_SPENT(R.color.status_blue, R.string.has_spent),


    //要比单二级列表
                TOBTNCLINCH_ALL_BID(R.color.status_blue, R.string.all_bid),
                //  已校准
                HAVE_CALIBRATION_BID(R.color.status_blue, R.string.have_calibration_bid),
                //  已用时
                HAS_SPENT_BID(R.color.status_blue, R.string.has_spent_bid),

    //////招标 投标 列表
    //  投标
    BIDDING_BID(R.color.status_blue, R.string.bid),
    NO_BIDDING_BID(R.color.status_blue, R.string.no_bidding_bid),

//  询比价主列表
    QUERY_COMPAR_PRICE_ALL(R.color.status_blue, R.string.all),
    QUERY_COMPAR_PRICE_REGISTRATION(R.color.status_blue, R.string.registration),

    //询比价单二级列表
    //  报价
    QUOTED_PRICES(R.color.status_blue, R.string.quoted_prices),
    //  已中标
    HAS_AS(R.color.status_blue, R.string.has_as),
    //  已完结
    BEEN_COMPLETED(R.color.status_blue, R.string.been_completed),
    //  已失效
    INVALID(R.color.status_blue, R.string.invalid),
    //  已报价
    ALREADY_OFFER(R.color.status_blue, R.string.already_offer),
    //  已成交
    BEEN_DEAL(R.color.status_blue, R.string.been_deal),
    //  未成交
    NO_DEAL(R.color.status_blue, R.string.no_deal),

    //各种单子状态
    WZSBCG(R.color.status_blue, R.string.wzsbcg),
    /**
     * Each of these codes shows the string resource whose name is the constant's name in lower
     * case.
     */
    WZSBZL(R.color.status_blue, R.string.wzsbzl),
    LWFB(R.color.status_blue, R.string.lwfb),
    ZYFB(R.color.status_blue, R.string.zyfb),
    SGZCB(R.color.status_blue, R.string.sgzcb),
    SJZXFW(R.color.status_blue, R.string.sjzxfw),
    OTHER(R.color.status_blue, R.string.other),

    //  供应商审批主列表
    ALL_APPROVAL(R.color.status_blue, R.string.all_approval),
    APPROVAL_INVITATION(R.color.status_blue, R.string.approval_invitation),
    APPROVAL_UDIT(R.color.status_blue, R.string.approval_udit),
    REFUSED_INVITATION(R.color.status_blue, R.string.refused_invitation),
    APPROVAL(R.color.status_blue, R.string.approval),
    //未通过
    NO_APPROVAL(R.color.status_blue, R.string.noPass);


    /**
     * Android color resource ID that the caller resolves against a Context; it is the same
     * status_blue ID for every constant.
     */
    private final int statusColorRes;
    /**
     * String resource ID for the status label, not unique across constants.
     */
    private final int statusStringRes;

    /**
     * Enum constructors run once per constant during class initialization, so both IDs stay fixed
     * for the life of the process.
     */
    EUserOrderStatus(int statusColorRes, int statusStringRes) {
        this.statusColorRes = statusColorRes;
        this.statusStringRes = statusStringRes;
    }

    /**
     * Returns the resource ID, not a color value; resolve it through a Context or Resources to get
     * the actual color.
     */
    public int getStatusColorRes() {
        return statusColorRes;
    }

    /**
     * Returns a string resource ID, so callers must resolve it with getString or setText(int)
     * rather than treat it as text.
     */
    public int getStatusStringRes() {
        return statusStringRes;
    }


}
