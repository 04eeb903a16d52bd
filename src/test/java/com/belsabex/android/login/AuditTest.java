/*
 * Robolectric tests in which the audit_status stored on the fake server's role 2 decides where a
 * supplier's login leads. Each test changes that record before logging in. With "1", the login
 * opens RegisteredActivity, which shows the company's registration data. With "3" and a
 * back_reason, it opens AuditFailureActivity with the reason. Its change button leads into the
 * certification hub, where one step is edited and the company is resubmitted. The company and role
 * records are then checked.
 */
package com.belsabex.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belsabex.android.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** After login, a company under review shows its status; a rejected one its reason and the way to edit it. */
public class AuditTest extends AccountTestCase {

    /** The supplier's role (id 2), as the platform's audit leaves it. */
    private Map<String, Object> supplierRole() {
        // Throws if the seed has no role 2. The tests write into this map before login and read it
        // back after submitting, so it stands for the server's stored record.
        return server.records("roles").stream().filter(r -> "2".equals(r.get("id"))).findFirst().get();
    }

    @Test
    public void companyUnderReviewShowsItsRegistrationStatus() {
        supplierRole().put("audit_status", "1");
        LoginActivity login = login("13800000002", "Supplier1234");
        RegisteredActivity status = follow(login, RegisteredActivity.class);
        // The registration number appears only once the status data has loaded.
        waitUntil(() -> shownTexts(status.getWindow().getDecorView()).contains("SH20240101002"));
        assertTrue(shownTexts(status.getWindow().getDecorView()).contains("2024-01-02 09:00:00"));
    }

    @Test
    public void rejectedCompanyShowsTheReasonAndIsEditedAgain() {
        supplierRole().putAll(Map.of("audit_status", "3", "back_reason", "营业执照不清晰"));
        LoginActivity login = login("13800000002", "Supplier1234");
        AuditFailureActivity failure = follow(login, AuditFailureActivity.class);
        waitUntil(() -> shownTexts(failure.getWindow().getDecorView()).contains("失败原因：营业执照不清晰"));

        tap(failure.findViewById(R.id.btn_change));
        EnterpriseCertificationActivity hub = follow(failure, EnterpriseCertificationActivity.class);
        // No section reads 未填写, so the hub is filled from the company already on record.
        waitUntil(() -> shownTexts(hub.getWindow().getDecorView()).stream().noneMatch("未填写"::equals));
        tap(hub.findViewById(R.id.ll_basic_info));
        BasicInfoActivity basic = openStep(hub, BasicInfoActivity.class);
        // The basic-info step opens prefilled with the stored company name.
        assertEquals("申城机电设备有限公司", ((android.widget.TextView) basic.findViewById(R.id.et_company_name)).getText().toString());
        type(basic, R.id.et_registered_captial, "6000");
        tap(basic.findViewById(R.id.btn_next));
        returnTo(hub, basic);
        tap(hub.findViewById(R.id.btn_submit));
        waitUntil(hub::isFinishing);

        Map<String, Object> company = server.records("companies").stream().filter(c -> "2".equals(c.get("id"))).findFirst().get();
        assertEquals("6000", company.get("funds"));
        // Fields left untouched are sent again with their stored values, so the licence,
        // qualifications and products keep their seed data.
        assertEquals("group1/M00/seed/licence_2.jpg", company.get("business_licence_src"));
        assertEquals(List.of("group1/M00/seed/qual_2.jpg"), company.get("qualifications_src"));
        assertEquals(Map.of("10101", "交流电机", "10201", "离心泵"), company.get("scope_product"));
        // Resubmitting moves the role back to audit status "1", the under-review state of the
        // first test.
        assertEquals("1", supplierRole().get("audit_status"));
    }
}
