/*
 * Prepares a page of tender questions for display. convert walks each question and turns its file
 * field, a JSON object of file names to file URLs, into a list of FileNameData entries stored back
 * on that question. It then wraps the whole question list in QuestionListData.
 */
package app.api;

import android.text.TextUtils;

import com.zalbelia.retrofit_http_library.models.ztbiao.QuestionListResult;
import com.belsabex.android.data.ztbiao.QuestionListData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionListConverter {

    private QuestionListResult result;

    public QuestionListConverter(QuestionListResult result) {
        this.result = result;
    }

    public QuestionListData convert() {

        // Null is returned only when the response, its data part or the question list is missing;
        // an empty list still yields a bean.
        if (result == null || result.getData() == null
                || result.getData().getData() == null) {
            return null;
        }

        QuestionListData data = new QuestionListData();

        for (QuestionListResult.DataBeanX.DataBean bean : result.getData().getData()) {
            // A fresh list for each question keeps one question's files from leaking into the
            // next.
            List<QuestionListResult.DataBeanX.DataBean.FileNameData> fileNameDataList = new ArrayList<>();
            try {
                // A bean with a null file is skipped and gets no file entries; later beans are
                // still handled.
                if (bean.getFile() != null && !TextUtils.isEmpty(bean.getFile().toString())) {
                    JSONObject jsonObject = new JSONObject(bean.getFile());
                    // 取得JSONObject中的所有key
                    Iterator iter = jsonObject.keys();
                    // 循环遍历
                    while (iter.hasNext()) {
                        String key = String.valueOf(iter.next());
                        try {
                            QuestionListResult.DataBeanX.DataBean.FileNameData fileNameData =
                                    new QuestionListResult.DataBeanX.DataBean.FileNameData();

                            String value = jsonObject.getString(key);
                            // Each key becomes the file name and its value the URL, so
                            // {"plan.pdf": "/f/1"} gives one entry named plan.pdf with URL /f/1.
                            fileNameData.setFileName(key);
                            fileNameData.setFileUrl(value);

                            fileNameDataList.add(fileNameData);
                        } catch (JSONException e) {
                            // A value that cannot be read as a string is skipped, and the
                            // question's other files are kept.
                            e.printStackTrace();
                        }
                    }
                    bean.setFileNameData(fileNameDataList);
                }
            } catch (NullPointerException e) {
                // If a null value is hit while reading files, questions already handled keep their
                // lists and later ones are left as they are. The full question list is still
                // returned.
                data.setDataBean(result.getData().getData());
                return data;
            }
        }
        data.setDataBean(result.getData().getData());

        return data;
    }
}
