/*
 * Turns an ExamineStatisticsResult into ExamineStatisticsData by reading three JSON objects from
 * the result's data (deposit, seniority, tender) and building a list of StatisticItem from each.
 * Each member of such an object is read as a nested object whose string fields fill one item, and
 * the member keys are not kept. Parse errors are printed and skipped instead of thrown, so a
 * partly bad object gives a shorter list.
 */
package app.contract.api;

import com.google.gson.JsonObject;
import com.zalbelia.retrofit_http_library.models.contract.ExamineStatisticsResult;
import com.belsabex.android.data.contract.ExamineStatisticsData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExamineStatisticsConverter {

    private ExamineStatisticsResult result;

    public ExamineStatisticsConverter(ExamineStatisticsResult result) {
        this.result = result;
    }

    /**
     * Returns null for a null object. Otherwise it returns a list, which is empty when nothing
     * parses. The Gson tree is written back to text and parsed with org.json so that its keys can
     * be walked.
     */
    private List<ExamineStatisticsData.StatisticItem> parseList(JsonObject object) {
        if (object == null) {
            return null;
        }
        List<ExamineStatisticsData.StatisticItem> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(object.toString());
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = null;
                try {
                    value = jsonObject.getString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Every field is read with getString, which throws when a key is missing. One
                // missing field drops that whole entry, but the entries before and after it are
                // still added.
                try {
                    JSONObject object1 = new JSONObject(value);
                    ExamineStatisticsData.StatisticItem statisticItem = new ExamineStatisticsData.StatisticItem();
                    statisticItem.setName(object1.getString("examine_count"));
                    statisticItem.setValue(object1.getString("package_id"));
                    statisticItem.setCount(object1.getString("package_code"));
                    statisticItem.setRate(object1.getString("content"));

                    statisticItem.setRemark(object1.getString("province"));
                    statisticItem.setTotal(object1.getString("city"));
                    statisticItem.setUnit(object1.getString("area"));

                    list.add(statisticItem);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public ExamineStatisticsData toData() {
        // A null result or null data gives null, not an empty object, so callers must check for
        // null.
        if (result == null || result.getData() == null) {
            return null;
        }

        ExamineStatisticsData data = new ExamineStatisticsData();

        data.setDeposit(parseList(result.getData().getDeposit()));
        data.setSeniority(parseList(result.getData().getSeniority()));
        data.setTender(parseList(result.getData().getTender()));

        return data;
    }
}
