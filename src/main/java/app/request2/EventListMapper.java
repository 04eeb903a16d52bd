/*
 * Turns an event-list result into EventListData. It copies the unread count and converts every
 * message entry into a DataBean carrying the same content, id, read flag, time and title.
 */
package app.request2;

import com.zalbelia.retrofit_http_library.models.common.EventListResult;
import com.belsabex.android.common.EventListData;

import java.util.ArrayList;
import java.util.List;

public class EventListMapper {
    private EventListResult result;


    public EventListMapper(EventListResult result) {
        this.result = result;

    }

    public EventListData convert() {
        if (this.result == null || this.result.getData() == null) {
            return null;
        }
        EventListData data = new EventListData();
        data.setUnreadCount(result.getData().getUnread());
        // A missing list returns null outright, so the unread count already set on data is
        // discarded along with it.
        if (result.getData().getList() == null) {
            return null;
        } else {
            List<EventListData.DataBean> dataBeanList = new ArrayList<>();
            // Entries keep the order the result gives them, and an empty list produces an empty,
            // non-null bean list.
            for (EventListResult.DataBean.MsgInfo msgInfo : result.getData().getList()) {
                EventListData.DataBean dataBean = new EventListData.DataBean();
                dataBean.setContent(msgInfo.getContent());
                dataBean.setId(msgInfo.getId());
                dataBean.setRead(msgInfo.getRead());
                dataBean.setTime(msgInfo.getTime());
                dataBean.setTitle(msgInfo.getTitle());
                dataBeanList.add(dataBean);
            }
            data.setDataBean(dataBeanList);
        }

        return data;
    }
}
