/*
 * Builds QuoteDetailData from a quote-detail result by reading its data as JSON text and copying
 * fields one by one into a fresh DataBean. It parses the top-level string fields, then the
 * qualifications_src object, then the quote_product array. Each nested part sits in its own try
 * block, so a failure there keeps the entries built before it. A failure in the top-level fields
 * returns a QuoteDetailData with no data set, not null.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.QuoteDetailResult;
import com.belsabex.android.data.user.QuoteDetailData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuoteDetailMapper {
    private QuoteDetailResult result;


    public QuoteDetailMapper(QuoteDetailResult result) {
        this.result = result;

    }

    public QuoteDetailData convert() {
        if (this.result == null || this.result.getData() == null) {
            return null;
        }
        QuoteDetailData data = new QuoteDetailData();


        try {
            // This relies on the data object's toString giving JSON object text; otherwise the
            // outer catch runs and data stays unset.
            JSONObject jsonObject = new JSONObject(result.getData().toString());

            QuoteDetailResult.DataBean dataBean = new QuoteDetailResult.DataBean();
            // getString throws when a key is missing, so if any one of these twelve keys is
            // absent, everything below is skipped, products included.
            dataBean.setArrival_time(jsonObject.getString("arrival_time"));
            dataBean.setCompany_id(jsonObject.getString("company_id"));
            dataBean.setCompany_name(jsonObject.getString("company_name"));
            dataBean.setCreate_time(jsonObject.getString("create_time"));
            dataBean.setDescribe(jsonObject.getString("describe"));
            dataBean.setHistory_quotes(jsonObject.getString("history_quotes"));
            dataBean.setInvoice_type(jsonObject.getString("invoice_type"));
            dataBean.setLink_phone(jsonObject.getString("link_phone"));
            dataBean.setLink_user(jsonObject.getString("link_user"));
            dataBean.setQuote_type(jsonObject.getString("quote_type"));
            dataBean.setSuccess_quotes(jsonObject.getString("success_quotes"));
            dataBean.setTrade_type(jsonObject.getString("trade_type"));

            List<QuoteDetailResult.PicNameOrUrlData> qualifications = new ArrayList<>();
            try {
                // qualifications_src is read as an object of name-to-path pairs. For example,
                // {"licence":"a.jpg"} gives one entry named licence with path a.jpg.
                JSONObject qualificationsSrc = new JSONObject(jsonObject.getString("qualifications_src"));
                Iterator<String> it = qualificationsSrc.keys();
                while (it.hasNext()) {
                    QuoteDetailResult.PicNameOrUrlData picData = new QuoteDetailResult.PicNameOrUrlData();
                    String key = it.next();// 获得key
                    String value = null;// 获得value
                    try {
                        // key comes from this same object's keys, so the lookup is expected to
                        // succeed. If it throws, value stays null and the entry is still added.
                        value = qualificationsSrc.getString(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    picData.setName(key);
                    picData.setPath(value);
                    qualifications.add(picData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The qualification list is stored through setQuoteProductBean. It is empty when
            // qualifications_src is missing or is not an object.
            dataBean.setQuoteProductBean(qualifications);

            List<QuoteDetailResult.DataBean.QuoteProductBean> quoteProducts = new ArrayList<>();
            try {
                // getString returns the array's JSON text, which is parsed again here.
                JSONArray quoteProductJSONArray = new JSONArray(jsonObject.getString("quote_product"));
                // The loop stops at the first product missing any of its nine keys. With three
                // products where the second lacks tax, only the first is kept.
                for (int i = 0; i < quoteProductJSONArray.length(); i++) {
                    JSONObject dataJsonObj = quoteProductJSONArray.getJSONObject(i);

                    QuoteDetailResult.DataBean.QuoteProductBean quoteProduct = new QuoteDetailResult.DataBean.QuoteProductBean();
                    quoteProduct.setBrand_name(dataJsonObj.getString("brand_name"));
                    quoteProduct.setFree_unit_price(dataJsonObj.getString("free_unit_price"));
                    quoteProduct.setProduct_name(dataJsonObj.getString("product_name"));

                    quoteProduct.setPurchased_amount(dataJsonObj.getString("purchased_amount"));
                    quoteProduct.setPurchaser_remark(dataJsonObj.getString("purchaser_remark"));
                    quoteProduct.setSpec(dataJsonObj.getString("spec"));
                    quoteProduct.setTax(dataJsonObj.getString("tax"));
                    quoteProduct.setUnit(dataJsonObj.getString("unit"));
                    quoteProduct.setUnit_price(dataJsonObj.getString("unit_price"));
                    quoteProducts.add(quoteProduct);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataBean.setQuote_product(quoteProducts);
            data.setData(dataBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
