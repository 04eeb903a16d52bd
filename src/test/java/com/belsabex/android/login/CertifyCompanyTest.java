/*
 * Robolectric tests of company certification for a newly registered supplier. The main test walks
 * every step of EnterpriseCertificationActivity and checks the company record the fake server
 * stores on submit. Each step is opened with openStep and closed with returnTo, which keeps one
 * pending request per launching screen. Because of this, nested steps can be open together: for
 * example commercial opens products, and products opens the catalogue. The other tests launch
 * single steps directly, covering confirming with nothing chosen, catalogue tab navigation,
 * keeping the saved address picker positions, and removing a saved business area.
 */
package com.belsabex.android.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.belsabex.android.R;

import app.session.CompanyPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** A newly registered supplier certifies its company through every step of the hub and submits it. */
public class CertifyCompanyTest extends AccountTestCase {

    @Test
    public void everyStepReachesTheSubmittedCompany() throws IOException {
        // Both password fields match, so registration succeeds and opens the hub.
        EnterpriseCertificationActivity hub = register(fillRegistration("13900000002", "Test12345", "Test12345"));

        tap(hub.findViewById(R.id.ll_basic_info));
        BasicInfoActivity basic = openStep(hub, BasicInfoActivity.class);
        pickPicture(basic, basic.findViewById(R.id.ll_avatar));
        type(basic, R.id.et_company_name, "测试科技有限公司");
        type(basic, R.id.et_registered_captial, "1000");
        // The first scale option is chosen; it is checked below as size "1".
        pickFirst(basic.findViewById(R.id.tv_company_scale));
        tap(basic.findViewById(R.id.btn_next));
        returnTo(hub, basic);

        tap(hub.findViewById(R.id.ll_business_license));
        BusinessLicenseActivity licence = openStep(hub, BusinessLicenseActivity.class);
        pickPicture(licence, licence.findViewById(R.id.rl_load_license));
        type(licence, R.id.et_business_license_Name, "91310000MA1K009999");
        // The next button is enabled only some time after the picture and code are given, so the
        // test waits instead of tapping at once.
        waitUntil(() -> licence.findViewById(R.id.btn_next).isEnabled());
        tap(licence.findViewById(R.id.btn_next));
        returnTo(hub, licence);

        tap(hub.findViewById(R.id.ll_id_card));
        IdCardInfoActivity idCards = openStep(hub, IdCardInfoActivity.class);
        // The four ID-card slots each get a picture; pickPicture's counter gives each a different
        // colour.
        for (int slot : new int[]{R.id.positive_container, R.id.backside_container, R.id.handheld_container, R.id.authorization_container}) {
            pickPicture(idCards, idCards.findViewById(slot));
        }
        waitUntil(() -> idCards.findViewById(R.id.next_btn).isEnabled());
        tap(idCards.findViewById(R.id.next_btn));
        returnTo(hub, idCards);

        tap(hub.findViewById(R.id.ll_bank_permit));
        BankAccountPermitActivity permit = openStep(hub, BankAccountPermitActivity.class);
        pickPicture(permit, permit.findViewById(R.id.rl_load_license));
        waitUntil(() -> permit.findViewById(R.id.btn_next).isEnabled());
        tap(permit.findViewById(R.id.btn_next));
        returnTo(hub, permit);

        tap(hub.findViewById(R.id.ll_commercial));
        CommercialInfoActivity commercial = openStep(hub, CommercialInfoActivity.class);
        pickFirst(commercial.findViewById(R.id.company_type));
        pickFirst(commercial.findViewById(R.id.tax_type));
        tap(commercial.findViewById(R.id.company_address));
        // shown lays the screen out before searching, so the picker's 确定 button can be found by
        // its text.
        tap(shown(commercial, "确定"));
        type(commercial, R.id.name_input, "021-61234567");
        type(commercial, R.id.phone_input, "科技路9号");
        // business areas: the same city twice is refused
        tap(commercial.findViewById(R.id.industry_lay));
        BusinessAreaActivity areas = openStep(commercial, BusinessAreaActivity.class);
        // The same first city is chosen twice; the second choice is refused with the toast checked
        // below.
        for (int i = 0; i < 2; i++) {
            tap(areas.findViewById(R.id.ll_select));
            tap(shown(areas, "确定"));
        }
        assertEquals("您已选过该城市", latestToast());
        // Leaving by the back button still returns the one accepted area, which is checked below
        // as a scope_operation of size 1.
        tap(areas.findViewById(R.id.title_back_button));
        returnTo(commercial, areas);
        // main products: browse the catalogue down to a product
        tap(commercial.findViewById(R.id.remark));
        ClassificationSuppliesNewActivity products = openStep(commercial, ClassificationSuppliesNewActivity.class);
        tap(products.findViewById(R.id.btn_evaluate_class));
        // The catalogue is launched by the products step, so two requests are pending at once:
        // commercial's and products'.
        ClassSuppliesLoginActivity catalogue = openStep(products, ClassSuppliesLoginActivity.class);
        // Each tap goes one level deeper, down to a product on the third level.
        for (String name : new String[]{"机电设备", "电机", "交流电机"}) {
            tap(shown(catalogue, name));
        }
        tap(catalogue.findViewById(R.id.select_confirm_button));
        returnTo(products, catalogue);
        tap(products.findViewById(R.id.btn_skip));
        returnTo(commercial, products);
        // The chosen product's name is written into the commercial step's products field.
        assertEquals("交流电机", ((android.widget.TextView) commercial.findViewById(R.id.remark)).getText().toString());
        tap(commercial.findViewById(R.id.next_btn));
        returnTo(hub, commercial);

        tap(hub.findViewById(R.id.ll_qualification));
        QualificationDocumentsActivity qualifications = openStep(hub, QualificationDocumentsActivity.class);
        // The upload entry has no id used here, so it is found by its text after layout.
        pickPicture(qualifications, shown(qualifications, "+ 上传资质文件"));
        tap(qualifications.findViewById(R.id.next_btn));
        returnTo(hub, qualifications);

        // Every section of the hub is filled, so none reads 未填写.
        assertTrue(shownTexts(hub.getWindow().getDecorView()).stream().noneMatch("未填写"::equals));
        tap(hub.findViewById(R.id.btn_submit));
        waitUntil(hub::isFinishing);
        assertEquals("注册企业信息成功", latestToast());
        Map<String, Object> company = server.records("companies").stream()
                .filter(c -> "测试科技有限公司".equals(c.get("company_name"))).findFirst().get();
        assertEquals("91310000MA1K009999", company.get("credit_code"));
        assertEquals("1", company.get("size"));
        assertEquals("1", company.get("company_type"));
        assertEquals("021-61234567", company.get("company_phone"));
        for (String picture : new String[]{"logo", "business_licence_src", "legal_front", "legal_back", "operator_front",
                "operator_back", "bank_permit_src"}) {
            // Every picture field must hold a server path beginning with group1/, not the local
            // file the picker returned.
            assertTrue(picture, String.valueOf(company.get(picture)).startsWith("group1/"));
        }
        assertEquals(1, ((List<?>) company.get("qualifications_src")).size());
        // Only the product picked in the catalogue is stored, keyed by its code.
        assertEquals(Map.of("10101", "交流电机"), company.get("scope_product"));
        assertEquals(1, ((Map<?, ?>) company.get("scope_operation")).size());
    }

    /** The main-products step, opened with nothing chosen yet, closes on its confirm button. */
    @Test
    public void productsStepConfirmsWithNothingChosen() {
        // The step is launched without any extras, so nothing is chosen yet.
        ClassificationSuppliesNewActivity products = launch(ClassificationSuppliesNewActivity.class);
        tap(products.findViewById(R.id.btn_skip));
        // The step finishes at once; no waiting is needed.
        assertTrue(products.isFinishing());
    }

    /** Back on the first level from the third, the second tab reopens the second level, and a product is picked there. */
    @Test
    public void catalogueSecondTabAfterTheFirst() {
        ClassificationSuppliesNewActivity products = launch(ClassificationSuppliesNewActivity.class);
        tap(products.findViewById(R.id.btn_evaluate_class));
        ClassSuppliesLoginActivity catalogue = openStep(products, ClassSuppliesLoginActivity.class);
        tap(shown(catalogue, "机电设备"));
        tap(shown(catalogue, "电机"));
        // Going back to the first tab and then to the second must show the second level again,
        // with 电机 tappable.
        tap(catalogue.findViewById(R.id.tab_first));
        tap(catalogue.findViewById(R.id.tab_second));
        tap(shown(catalogue, "电机"));
        tap(shown(catalogue, "交流电机"));
        tap(catalogue.findViewById(R.id.select_confirm_button));
        returnTo(products, catalogue);
        // shown throws if the text is missing, so this line is the assertion that the product
        // reached the products step.
        shown(products, "交流电机");
    }

    /** Leaving the commercial step without picking the address again keeps the saved picker positions. */
    @Test
    public void commercialStepKeepsTheSavedAddress() {
        CompanyPreferences saved = CompanyPreferences.getInstance(RuntimeEnvironment.getApplication());
        saved.setCompanydetailds("江苏省苏州市吴中区");
        // Address picker positions 2, 1 and 1 are saved, together with the address text.
        saved.setCompanyAddress(2);
        saved.setCompanyAddressCity(1);
        saved.setCompanyAddressArea(1);
        CommercialInfoActivity commercial = launch(CommercialInfoActivity.class);
        tap(commercial.findViewById(R.id.title_back_button));
        // Leaving without reopening the picker keeps all three saved positions.
        assertEquals(List.of(2, 1, 1), List.of(saved.getCompanyAddress(), saved.getCompanyAddressCity(),
                saved.getCompanyAddressArea()));
    }

    /** A saved business area whose code was left out on saving can still be taken off the list. */
    @Test
    public void areaStepRemovesASavedAreaWithoutCode() {
        BusinessAreaActivity areas = launch(BusinessAreaActivity.class,
                new Intent().putExtra("address", "上海市、江苏省").putExtra("addressCode", "310000"));
        // The remove button is taken from the row holding the 江苏省 text.
        tap(((View) shown(areas, "江苏省").getParent()).findViewById(R.id.select_btn));
        // That area is gone from the screen even though it had no code.
        assertTrue(shownTexts(areas.getWindow().getDecorView()).stream().noneMatch("江苏省"::equals));
    }
}
