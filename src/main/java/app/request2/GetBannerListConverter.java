/*
 * Wraps the data of a GetBannerListResult in a new GetBannerListData without reshaping it. The
 * result is read directly, so it must be non-null.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.GetBannerListResult;
import com.belsabex.android.data.user.GetBannerListData;

public class GetBannerListConverter {
    private GetBannerListResult result;

    public GetBannerListConverter(GetBannerListResult result) {
        this.result = result;
    }
    public GetBannerListData toData() {
        GetBannerListData bannerList = new GetBannerListData();
        bannerList.setData(result.getData());
        return bannerList;
    }
}
