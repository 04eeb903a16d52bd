/*
 * Stores plain strings under fixed keys in the private SharedPreferences file "searchConfig": one
 * value for each list filter or search key declared below, plus a main file upload value and its
 * name. getInstance builds the only instance from the first context it receives. That instance
 * keeps one Editor that every setter reuses. Each getter reads its key with an empty-string
 * fallback. Each setter puts its key and commits at once, so the value is visible to the next
 * getter call.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

public class SearchConfigStore {

    /**
     * Created on the first getInstance call and then held in this static field; later calls return
     * it and never replace it.
     */
    private static SearchConfigStore instance = null;

    private SharedPreferences preferences;
    /**
     * Obtained once in the constructor and shared by every setter; each setter commits right after
     * its put, so no staged change waits for a later call.
     */
    private SharedPreferences.Editor editor;

    private SearchConfigStore(Context context) {
        // UserPrefsStore opens this same file name, so both classes share one key space: a key
        // added here must not reuse a name from that class, or the two would overwrite each
        // other's value.
        preferences = context.
                getSharedPreferences("searchConfig", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Only the first call's context is used to open the preferences; the context passed to any
     * later call is ignored.
     */
    public static SearchConfigStore getInstance(Context context) {
        if (instance == null)
            instance = new SearchConfigStore(context);
        return instance;
    }


    /**
     * The string values are the names stored on disk; renaming one makes its getter return "" for
     * values saved under the old name.
     */
    private static final String KEY_EVALUATION_RESULT = "EvaluationResult"; //评标结果筛选条件

    private static final String KEY_invitation_tender_search = "invitation.tender.search";

    private static final String KEY_main_history_search = "main.history.search"; //历史搜索记录

    private static final String KEY_public_bidding_search = "public.bidding.search"; //公开招标搜索字符串

    private static final String KEY_competitive_buy_negotiation = "CompetitiveBuyNegotiation"; //购买竞争性谈判搜索字符串

    private static final String KEY_competitive_negotiation = "CompetitiveNegotiation";

    private static final String KEY_invitation_tender_buy = "InvitationTenderBuy"; //购买邀请招标搜索字符串

    private static final String KEY_public_buy_bidding = "PublicBuyBidding"; //购买公开招标搜索字符串

    private static final String KEY_query_compar_buy_price = "QueryComparBuyPrice";

    //询比报价筛选项
    private static final String KEY_query_compar_price = "QueryComparPrice";

    private static final String KEY_use_tobtn_clinch = "UseTobtnClinch";

    private static final String KEY_main_file_upload = "main.file.upload";

    private static final String KEY_main_file_upload_name = "main.file.upload.name";

    //竞争性商洽成交
    private static final String KEY_to_tbtn_clinch = "TobtnClinch";

    /**
     * Every getter returns "" when the key was never written, so an unset value and a stored empty
     * string look the same to callers.
     */
    public String getEvaluationResultHistory() {
        return preferences.getString(KEY_EVALUATION_RESULT, "");
    }

    public String getInvitationTenderHistory() {
        return preferences.getString(KEY_invitation_tender_search, "");
    }

    public String getMainFileUpload() {
        return preferences.getString(KEY_main_file_upload, "");
    }

    public String getMainFileUploadName() {
        return preferences.getString(KEY_main_file_upload_name, "");
    }

    public String getMainHistory() {
        return preferences.getString(KEY_main_history_search, "");
    }

    public String getPublicBiddingHistory() {
        return preferences.getString(KEY_public_bidding_search, "");
    }

    public String getCompetitiveBuyNegotiationHistory() {
        return preferences.getString(KEY_competitive_buy_negotiation, "");
    }

    public String getCompetitiveNegotiationHistory() {
        return preferences.getString(KEY_competitive_negotiation, "");
    }

    public String getInvitationTenderBuyHistory() {
        return preferences.getString(KEY_invitation_tender_buy, "");
    }

    public String getPublicBuyBiddingHistory() {
        return preferences.getString(KEY_public_buy_bidding, "");
    }

    public String getQueryComparBuyPriceHistory() {
        return preferences.getString(KEY_query_compar_buy_price, "");
    }

    public String getQueryComparPriceHistory() {
        return preferences.getString(KEY_query_compar_price, "");
    }

    public String getUseTobtnClinchHistory() {
        return preferences.getString(KEY_use_tobtn_clinch, "");
    }

    public String getTobtnClinchHistory() {
        return preferences.getString(KEY_to_tbtn_clinch, "");
    }

    /**
     * Every setter uses commit, which writes to disk synchronously before returning. A null
     * argument removes the key, as putString does with null, and the matching getter then returns
     * "".
     */
    public void setEvaluationResultHistory(String search) {
        editor.putString(KEY_EVALUATION_RESULT, search).commit();
    }

    public void setInvitationTenderHistory(String search) {
        editor.putString(KEY_invitation_tender_search, search).commit();
    }

    public void setMainFileUpload(String url) {
        editor.putString(KEY_main_file_upload, url).commit();
    }

    public void setMainFileUploadName(String name) {
        editor.putString(KEY_main_file_upload_name, name).commit();
    }

    public void setMainHistory(String search) {
        editor.putString(KEY_main_history_search, search).commit();
    }

    public void setPublicBiddingHistory(String search) {
        editor.putString(KEY_public_bidding_search, search).commit();
    }

    public void setCompetitiveBuyNegotiationHistory(String search) {
        editor.putString(KEY_competitive_buy_negotiation, search).commit();
    }

    public void setCompetitiveNegotiationHistory(String search) {
        editor.putString(KEY_competitive_negotiation, search).commit();
    }

    public void setInvitationTenderBuyHistory(String search) {
        editor.putString(KEY_invitation_tender_buy, search).commit();
    }

    public void setPublicBuyBiddingHistory(String search) {
        editor.putString(KEY_public_buy_bidding, search).commit();
    }

    public void setQueryComparBuyPriceHistory(String search) {
        editor.putString(KEY_query_compar_buy_price, search).commit();
    }

    public void setQueryComparPriceHistory(String search) {
        editor.putString(KEY_query_compar_price, search).commit();
    }

    public void setUseTobtnClinchHistory(String search) {
        editor.putString(KEY_use_tobtn_clinch, search).commit();
    }

    public void setTobtnClinchHistory(String search) {
        editor.putString(KEY_to_tbtn_clinch, search).commit();
    }
}
