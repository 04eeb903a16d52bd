package com.belsabex.android.user;

import static com.belsabex.android.homePage.ResultsAndSuppliersTest.row;
import static org.junit.Assert.assertEquals;

import com.belsabex.android.MainActivity;
import com.belsabex.android.R;
import com.belsabex.android.user.activity.InvitationTenderActivity;

import org.junit.Test;

/** A supplier's invitation list: accepting an invitation signs the company up for the package. */
public class InvitationTest extends UserTestCase {

    @Test
    public void acceptingAnInvitationSignsUp() {
        login("13800000002", "Supplier1234");
        MainActivity main = openUserTab("李供应");
        tap(main.findViewById(R.id.tv_mine_tab1_first));
        InvitationTenderActivity list = follow(main, InvitationTenderActivity.class);
        waitUntil(() -> texts(list).stream().anyMatch(t -> t.startsWith("机电设备更新邀请招标")));

        tap(row(list.findViewById(R.id.recyclerView), "机电设备更新邀请招标").findViewById(R.id.layout_tender_follow));
        waitUntil(() -> "报名成功".equals(latestToast()));
        assertEquals("12", server.records("applies").stream().filter(a -> "5".equals(a.get("id")))
                .findFirst().orElseThrow().get("apply_status"));
    }
}
