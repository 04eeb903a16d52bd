package app.request2;

import com.zalbelia.retrofit_http_library.models.common.QuoteDetailResult;
import com.belsabex.android.data.user.QuoteDetailData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds quote detail by parsing getData().toString() as JSON text with org.json. Typed fields are
 * not read.
 */
public class QuoteDetailMapper {
    private QuoteDetailResult result;


    public QuoteDetailMapper(QuoteDetailResult result) {
        this.result = result;

    }

    /**
     * Returns null only when the result or its data is missing. Parse errors are printed and
     * swallowed. If the data text is unparseable or any top-level key is missing, the
     * QuoteDetailData comes back with no DataBean set.
     */
    public QuoteDetailData convert() {
        if (this.result == null || this.result.getData() == null) {
            return null;
        }
        QuoteDetailData data = new QuoteDetailData();


        try {
            // This relies on getData().toString() yielding valid JSON object text.
            JSONObject jsonObject = new JSONObject(result.getData().toString());

            QuoteDetailResult.DataBean dataBeans = new QuoteDetailResult.DataBean();
            // getString throws on a missing key, which skips straight past setData. All twelve
            // keys below are therefore required.
            dataBeans.setArrival_time(jsonObject.getString("arrival_time"));
            dataBeans.setCompany_id(jsonObject.getString("company_id"));
            dataBeans.setCompany_name(jsonObject.getString("company_name"));
            dataBeans.setCreate_time(jsonObject.getString("create_time"));
            dataBeans.setDescribe(jsonObject.getString("describe"));
            dataBeans.setHistory_quotes(jsonObject.getString("history_quotes"));
            dataBeans.setInvoice_type(jsonObject.getString("invoice_type"));
            dataBeans.setLink_phone(jsonObject.getString("link_phone"));
            dataBeans.setLink_user(jsonObject.getString("link_user"));
            dataBeans.setQuote_type(jsonObject.getString("quote_type"));
            dataBeans.setSuccess_quotes(jsonObject.getString("success_quotes"));
            dataBeans.setTrade_type(jsonObject.getString("trade_type"));

            List<QuoteDetailResult.PicNameOrUrlData> qualifications_src = new ArrayList<>();
            try {
                // Each key/value pair of this object becomes a name/path entry. If the field is
                // absent or is not an object, the list stays empty and parsing continues.
                JSONObject qualificationsSrc = new JSONObject(jsonObject.getString("qualifications_src"));
                Iterator<String> it = qualificationsSrc.keys();
                while (it.hasNext()) {
                    QuoteDetailResult.PicNameOrUrlData picData = new QuoteDetailResult.PicNameOrUrlData();
                    String key = String.valueOf(it.next());// 获得key
                    String value = null;// 获得value
                    // If reading fails, the entry is still added with a null path.
                    try {
                        value = qualificationsSrc.getString(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    picData.setName(key);
                    picData.setPath(value);
                    qualifications_src.add(picData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The picture entries go into setQuoteProductBean, and the product list goes into
            // setQuote_product below.
            dataBeans.setQuoteProductBean(qualifications_src);

            List<QuoteDetailResult.DataBean.QuoteProductBean> QuoteProductBeans = new ArrayList<>();
            try {
                // quote_product is read as a string and then parsed as an array. A failure at any
                // element keeps the products parsed before it and drops the rest.
                JSONArray quoteProductJSONArray = new JSONArray(jsonObject.getString("quote_product"));
                for (int i = 0; i < quoteProductJSONArray.length(); i++) {
                    JSONObject dataJsonObj = quoteProductJSONArray.getJSONObject(i);

                    QuoteDetailResult.DataBean.QuoteProductBean quoteProductBeans = new QuoteDetailResult.DataBean.QuoteProductBean();
                    // All nine keys are required for each product. A missing one throws and ends
                    // the loop.
                    quoteProductBeans.setBrand_name(dataJsonObj.getString("brand_name"));
                    quoteProductBeans.setFree_unit_price(dataJsonObj.getString("free_unit_price"));
                    quoteProductBeans.setProduct_name(dataJsonObj.getString("product_name"));

                    quoteProductBeans.setPurchased_amount(dataJsonObj.getString("purchased_amount"));
                    quoteProductBeans.setPurchaser_remark(dataJsonObj.getString("purchaser_remark"));
                    quoteProductBeans.setSpec(dataJsonObj.getString("spec"));
                    quoteProductBeans.setTax(dataJsonObj.getString("tax"));
                    quoteProductBeans.setUnit(dataJsonObj.getString("unit"));
                    quoteProductBeans.setUnit_price(dataJsonObj.getString("unit_price"));
                    QuoteProductBeans.add(quoteProductBeans);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            dataBeans.setQuote_product(QuoteProductBeans);
            // This is reached only when every top-level key was read.
            data.setData(dataBeans);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
}
