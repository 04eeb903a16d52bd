/*
 * Copies the ret value of an ocrImgResult into a new OcrImgData, or returns null when the result
 * or its ret is null; nothing else from the result is kept.
 */
package app.request2;

import android.content.Context;

import com.zalbelia.retrofit_http_library.models.contract.ocrImgResult;
import com.belsabex.android.data.contract.OcrImgData;

public class OcrImgConverter {
    private ocrImgResult result;
    public OcrImgConverter(Context context, ocrImgResult result){
        this.result = result;
    }

    public OcrImgData toData(){
        if(result == null || result.getRet()==null){
            return null;
        }
        OcrImgData data = new OcrImgData();
        data.setRet(result.getRet());
        return data;
    }
}
