/*
 * Stores the app's company-information fields and its contract and bank form fields as key-value
 * entries in one private SharedPreferences file, reached through a single shared instance. Every
 * setter writes one key and commits straight away. Every getter reads its key back, falling back
 * to "" or 0. Keys fall into a company group, removed by clearCompanyInfo, and a contract group,
 * removed by clear; each clear method commits once. The block at the end gives other screens their
 * own names for existing accessors. Every alias there except setCompanyAddress(String) delegates
 * to an original, so the alias and the original share one key.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds no values of its own: reads go to preferences and writes go through editor, so every
 * holder of the instance sees the same committed data.
 */
public class CompanyPreferences {
    /**
     * Opened once in the constructor; getters read it directly, so they see a value as soon as the
     * setter's commit returns.
     */
    private SharedPreferences preferences;
    /**
     * A single Editor, taken once and reused by every setter and both clear methods; its pending
     * puts and removes are kept until the next commit, which writes them together.
     */
    private SharedPreferences.Editor editor;

    /**
     * Created on the first getInstance call and kept while the class is loaded, so only the first
     * caller's context is ever used.
     */
    private static CompanyPreferences instance;
    /**
     * A boxed zero that getInt unboxes as its fallback, so every int getter returns 0 for a key
     * that was never set or has been removed.
     */
    private static final Integer defaultValue = 0;

    /**
     * Private, so getInstance is the only way to build one; edit() is called just once here and
     * the resulting editor is reused for the object's lifetime.
     */
    private CompanyPreferences(Context context) {
        preferences = context.getSharedPreferences("companyConfig",Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Lazy creation: the first call builds the instance from its context, and every later call
     * returns that same object whatever context it passes.
     */
    public static CompanyPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new CompanyPreferences(context);
        }
        return instance;
    }

    /**
     * Removes the company keys in a single commit. Together with clear this covers
     * every key the setters write; id_card_num and companyregisteredAddress belong to the contract
     * group, not this one.
     */
    public void clearCompanyInfo(){
        // The removes only queue in the shared editor; nothing leaves storage until the commit at
        // the end, and removing a key that was never written does nothing.
        editor.remove("companyAddress");
        editor.remove("companyAddressCity");
        editor.remove("companyAddressArea");
        editor.remove("imageLogoUri");
        editor.remove("companyName");
        editor.remove("companyScale");
        editor.remove("registeredCapital");
        editor.remove("companyType");
        editor.remove("taxpayerType");
        editor.remove("annualTurnover");
        editor.remove("seleAddressCode");
        editor.remove("companyDetailPhone");
        editor.remove("companyDetailAddress");
        editor.remove("creditCode");
        editor.remove("picBusinessLicense");
        editor.remove("province");
        editor.remove("province_code");
        editor.remove("city");
        editor.remove("city_code");
        editor.remove("area");
        editor.remove("area_code");
        editor.remove("BankAccountPermit");
        editor.remove("commercialInfo");
        editor.remove("commercialInfoIds");
        editor.remove("seleAddress");
        // "companyAddressName" holds the text written by setCompanyAddress(String), a different
        // key from the int "companyAddress" removed at the top.
        editor.remove("companyAddressName");
        editor.remove("companydetailds");

        // The ten picUriList keys are the slots behind setQualification1Uri to
        // setQualification10Uri, so this also empties every qualification image.
        editor.remove("picUriList1");
        editor.remove("picUriList2");
        editor.remove("picUriList3");
        editor.remove("picUriList4");
        editor.remove("picUriList5");

        editor.remove("picUriList6");
        editor.remove("picUriList7");
        editor.remove("picUriList8");
        editor.remove("picUriList9");
        editor.remove("picUriList10");

        // Front and back ID images for the legal person and the agent, the keys behind the
        // LegalFront, LegalBack, OperatorFront and OperatorBack aliases.
        editor.remove("pic_id_card_positive_license");
        editor.remove("pic_id_card_back_license");
        editor.remove("pic_agent_id_card_positive_license");
        editor.remove("pic_agent_id_card_back_license");
        editor.remove("invoice_type");
        // One synchronous write for all 42 removals; afterwards each string getter of this group
        // returns "" and each int getter returns 0.
        editor.commit();
    }

    /**
     * Removes the contract, bank and certificate keys and commits once; each string here must
     * match its setter's key character for character, or that value survives the clear.
     */
    public void clear() {
        editor.remove("contract_identity");
        editor.remove("bank_city");
        editor.remove("bank_province");
        editor.remove("cnaps_code ");
        editor.remove("id_card_num");
        editor.remove("bank");
        editor.remove("contract_select_certificate_type");
        editor.remove("input_iegal_person_id_number");
        editor.remove("input_legal_person_name");
        editor.remove("contractCompanyDetailAddress");
        editor.remove("input_account");
        editor.remove("selectBank");

        editor.remove("companyregisteredAddress");
        // These three int keys hold the positions written by setProvincePosition, setCityPosition
        // and setAreaPosition; once they are removed, those getters return 0.
        editor.remove("contractCompanyAddress");
        editor.remove("contractCompanyAddressCity");
        editor.remove("contractCompanyAddressArea");
        editor.remove("contract_province");

        editor.remove("contract_province_code");
        editor.remove("contract_city");
        editor.remove("contract_city_code");
        editor.remove("contract_area");
        editor.remove("contract_area_code");
        editor.remove("contract_verificationType");

        // One commit for the contract group; company-group keys are untouched, so clearing one
        // group leaves the other group's values readable.
        editor.commit();
    }


    /**
     * Every setter has this shape: put one key on the shared editor and commit, a synchronous
     * write on the calling thread. Under the SharedPreferences contract, putString with null acts
     * as a remove, so setting null makes the matching getter return "".
     */
    public  void setImageLogoUri(String imageLogoUri){
        editor.putString("imageLogoUri",imageLogoUri).commit();
    }
    public  void setCompanyName(String companyName){
        editor.putString("companyName",companyName).commit();
    }
    public  void setCompanydetailds(String companydetailds){
        editor.putString("companydetailds",companydetailds).commit();
    }
    public  void setCompanyScale(String companyScale){
        editor.putString("companyScale",companyScale).commit();
    }
    public  void setAnnualTurnover(String annualTurnover){
        editor.putString("annualTurnover",annualTurnover).commit();
    }

    public  void setCompanyType(String companyType){
        editor.putString("companyType",companyType).commit();
    }
    public  void setTaxpayerType(String taxpayerType){
        editor.putString("taxpayerType",taxpayerType).commit();
    }
    /**
     * Written alongside company data but cleared only by clear.
     */
    public  void setIdCard(String idCardNum){
        editor.putString("id_card_num",idCardNum).commit();
    }
    /**
     * The unprefixed province, city and area keys and their codes belong to the company group; the
     * contract_ keys written from setContractProvince on are separate, so the two addresses never
     * overwrite each other.
     */
    public  void setProvince(String province){
        editor.putString("province",province).commit();
    }
    public  void setProvinceCode(String provinceCode){
        editor.putString("province_code",provinceCode).commit();
    }
    public  void setCity(String city){
        editor.putString("city",city).commit();
    }
    public  void setCityCode(String cityCode){
        editor.putString("city_code",cityCode).commit();
    }
    public  void setArea(String area){
        editor.putString("area",area).commit();
    }
    public  void setAreaCode(String areaCode){
        editor.putString("area_code",areaCode).commit();
    }

    /**
     * setScopeOperationIds writes this same key, so both names change one stored value.
     */
    public  void setSeleAddressCode(String seleAddressCode){
        editor.putString("seleAddressCode",seleAddressCode).commit();
    }
    /**
     * The company address picker keys are written with putInt; SharedPreferences throws
     * ClassCastException when a typed getter meets another type, so these keys must only ever hold
     * ints.
     */
    public  void setCompanyAddressCity(int companyAddressCity){
        editor.putInt("companyAddressCity",companyAddressCity).commit();
    }
    public  void setCompanyAddressArea(int companyAddressArea){
        editor.putInt("companyAddressArea",companyAddressArea).commit();
    }
    /**
     * Overloaded with setCompanyAddress(String): an int argument is stored under "companyAddress"
     * and a String under "companyAddressName", so the overload the compiler picks decides the key.
     */
    public  void setCompanyAddress(int companyAddress){
        editor.putInt("companyAddress",companyAddress).commit();
    }

    /**
     * Writes the contract-group key "contractCompanyAddress", which clear removes rather than
     * clearCompanyInfo; setCompanyAddress(int) is the company-group counterpart.
     */
    public  void setProvincePosition(int contractCompanyAddress){
        editor.putInt("contractCompanyAddress",contractCompanyAddress).commit();
    }

    public  void setCityPosition(int contractCompanyAddressCity){
        editor.putInt("contractCompanyAddressCity",contractCompanyAddressCity).commit();
    }
    public  void setAreaPosition(int contractCompanyAddressArea){
        editor.putInt("contractCompanyAddressArea",contractCompanyAddressArea).commit();
    }
    public  void setCompanyDetailPhone(String companyDetailPhone){
        editor.putString("companyDetailPhone",companyDetailPhone).commit();
    }
    public  void setCompanyDetailAddress(String companyDetailAddress){
        editor.putString("companyDetailAddress",companyDetailAddress).commit();
    }
    public  void setCompanyregisteredAddress(String companyregisteredAddress){
        // Cleared by clear, not clearCompanyInfo.
        editor.putString("companyregisteredAddress",companyregisteredAddress).commit();
    }
    public  void setRegisteredCapital(String registeredCapital){
        editor.putString("registeredCapital",registeredCapital).commit();
    }

    public  void setCreditCode(String creditCode){
        editor.putString("creditCode",creditCode).commit();
    }

    /**
     * setBusinessLicenceUri writes through this method, so the license image has one key under
     * both names.
     */
    public  void setPicBusinessLicense(String picBusinessLicense){
        editor.putString("picBusinessLicense",picBusinessLicense).commit();
    }

    /**
     * Capital-B key; must match getBankPermitUri and clearCompanyInfo.
     */
    public  void setBankAccountPermit(String bankAccountPermit){
        editor.putString("BankAccountPermit",bankAccountPermit).commit();
    }

    /**
     * setScopeProducts stores product names here, and setScopeProductIds stores the matching ids
     * under "commercialInfoIds"; the two are kept as separate strings and nothing here checks that
     * they line up.
     */
    public  void setCommercialInfo(String commercialInfo){
        editor.putString("commercialInfo",commercialInfo).commit();
    }
    public  void setCommercialInfoIds(String commercialInfoIds){
        editor.putString("commercialInfoIds",commercialInfoIds).commit();
    }
    public  void setSeleAddress(String seleAddress){
        editor.putString("seleAddress",seleAddress).commit();
    }

    public  void setPicUriList1(String picUriList1){
        editor.putString("picUriList1",picUriList1).commit();
    }
    public  void setPicUriList2(String picUriList2){
        editor.putString("picUriList2",picUriList2).commit();
    }
    public  void setPicUriList3(String picUriList3){
        editor.putString("picUriList3",picUriList3).commit();
    }
    public  void setPicUriList4(String picUriList4){
        editor.putString("picUriList4",picUriList4).commit();
    }
    public  void setPicUriList5(String picUriList5){
        editor.putString("picUriList5",picUriList5).commit();
    }
    public  void setPicUriList6(String picUriList6){
        editor.putString("picUriList6",picUriList6).commit();
    }
    public  void setPicUriList7(String picUriList7){
        editor.putString("picUriList7",picUriList7).commit();
    }
    public  void setPicUriList8(String picUriList8){
        editor.putString("picUriList8",picUriList8).commit();
    }
    public  void setPicUriList9(String picUriList9){
        editor.putString("picUriList9",picUriList9).commit();
    }
    public  void setPicUriList10(String picUriList10){
        editor.putString("picUriList10",picUriList10).commit();
    }

    public  void setPicIdCardPositiveLicense(String picIdCardPositiveLicense){
        editor.putString("pic_id_card_positive_license",picIdCardPositiveLicense).commit();
    }
    public  void setPicIdCardBackLicense(String picIdCardBackLicense){
        editor.putString("pic_id_card_back_license",picIdCardBackLicense).commit();
    }

    public  void setPicAgentIdCardPositiveLicense(String picAgentIdCardPositiveLicense){
        editor.putString("pic_agent_id_card_positive_license",picAgentIdCardPositiveLicense).commit();
    }
    public  void setPicAgentIdCardBackLicense(String picAgentIdCardBackLicense){
        editor.putString("pic_agent_id_card_back_license",picAgentIdCardBackLicense).commit();
    }
    public  void setInvoiceType(String invoiceType){
        editor.putString("invoice_type",invoiceType).commit();
    }

    /**
     * Stored under "contract_identity", which getContractIdentity and getIdentityType both read
     * and clear removes.
     */
    public  void setIdentity(String contractIdentity){
        editor.putString("contract_identity",contractIdentity).commit();
    }

    public  void setBankCity(String bankCity){
        editor.putString("bank_city",bankCity).commit();
    }
    public  void setBankProvince(String bankProvince){
        editor.putString("bank_province",bankProvince).commit();
    }
    /**
     * The trailing space in the key is part of the name; see clear.
     */
    public  void setCnapsCode(String cnapsCode){
        editor.putString("cnaps_code ",cnapsCode).commit();
    }

    /**
     * "bank" is also written by setBankName and read by getBankName; "selectBank" from setBankInfo
     * is a different key.
     */
    public  void setBank(String bank){
        editor.putString("bank",bank).commit();
    }

    public  void setCertificate(String contract_select_certificate_type){
        editor.putString("contract_select_certificate_type",contract_select_certificate_type).commit();
    }

    /**
     * Same "iegal" key spelling as the getter and clear.
     */
    public  void setIdentityNo(String input_iegal_person_id_number){
        editor.putString("input_iegal_person_id_number",input_iegal_person_id_number).commit();
    }

    public void setName(String input_legal_person_name) {
        editor.putString("input_legal_person_name", input_legal_person_name).commit();
    }

    public void setContractCompanyDetailAddress(String contractCompanyDetailAddress) {
        editor.putString("contractCompanyDetailAddress", contractCompanyDetailAddress).commit();
    }

    public void setBankAccount(String input_account) {
        editor.putString("input_account", input_account).commit();
    }

    public void setBankInfo(String selectBank) {
        editor.putString("selectBank", selectBank).commit();
    }

    /**
     * Contract-group address text; it pairs with the position keys from setProvincePosition and
     * the others, and clear removes all of them.
     */
    public  void setContractProvince(String province){
        editor.putString("contract_province",province).commit();
    }
    public  void setContractProvinceCode(String provinceCode){
        editor.putString("contract_province_code",provinceCode).commit();
    }
    public  void setContractCity(String city){
        editor.putString("contract_city",city).commit();
    }
    public  void setContractCityCode(String cityCode){
        editor.putString("contract_city_code",cityCode).commit();
    }
    public  void setContractArea(String area){
        editor.putString("contract_area",area).commit();
    }
    public  void setContractAreaCode(String areaCode){
        editor.putString("contract_area_code",areaCode).commit();
    }

    /**
     * The mixed underscore and camel-case key is used identically by the getter and clear.
     */
    public void setContractVerificationType(String verificationType) {
        editor.putString("contract_verificationType", verificationType).commit();
    }


    /**
     * Every string getter returns the last committed value or "", so "" stands alike for never
     * set, cleared, or set to null.
     */
    public String getBankProvince() {
        return preferences.getString("bank_province","");
    }

    public String getContractCompanyDetailAddress() {
        return preferences.getString("contractCompanyDetailAddress","");
    }
    public String getSeleAddressCode() {
        return preferences.getString("seleAddressCode","");
    }
    public String getContractCity() {
        return preferences.getString("contract_city","");
    }
    public String getCompanyDetailAddress() {
        return preferences.getString("companyDetailAddress","");
    }
    public String getContractCityCode() {
        return preferences.getString("contract_city_code","");
    }
    public String getCompanyDetailPhone() {
        return preferences.getString("companyDetailPhone","");
    }
    public String getCnapsCode() {
        return preferences.getString("cnaps_code ","");
    }
    public String getInputAccount() {
        return preferences.getString("input_account","");
    }
    /**
     * The stored int is boxed into an Integer that is never null because absent keys fall back to
     * 0; a stored 0 and an absent key read the same.
     */
    public Integer getAreaPosition() {
        return preferences.getInt("contractCompanyAddressArea",defaultValue);
    }
    public String getCompanyName() {
        return preferences.getString("companyName","");
    }
    public Integer getCityPosition() {
        return preferences.getInt("contractCompanyAddressCity",defaultValue);
    }
    public String getCompanyScale() {
        return preferences.getString("companyScale","");
    }
    public Integer getProvincePosition() {
        return preferences.getInt("contractCompanyAddress",defaultValue);
    }
    public String getSelectBank() {
        return preferences.getString("selectBank","");
    }
    public String getContractIdentity() {
        return preferences.getString("contract_identity","");
    }
    public String getCompanyType() {
        return preferences.getString("companyType","");
    }
    public String getContractProvince() {
        return preferences.getString("contract_province","");
    }
    public String getCompanydetailds() {
        return preferences.getString("companydetailds","");
    }
    public String getContractProvinceCode() {
        return preferences.getString("contract_province_code","");
    }
    public String getCompanyregisteredAddress() {
        return preferences.getString("companyregisteredAddress","");
    }
    public String getContractVerificationType() {
        return preferences.getString("contract_verificationType","");
    }
    public String getContractArea() {
        return preferences.getString("contract_area","");
    }
    public String getIdCardNum() {
        return preferences.getString("id_card_num","");
    }
    public String getContractAreaCode() {
        return preferences.getString("contract_area_code","");
    }
    public String getCreditCode() {
        return preferences.getString("creditCode","");
    }
    public String getBankName() {
        return preferences.getString("bank","");
    }
    /**
     * Reads the "iegal" key written by setIdentityNo.
     */
    public String getInputIegalPersonIdNumber() {
        return preferences.getString("input_iegal_person_id_number","");
    }
    public String getImageLogoUri() {
        return preferences.getString("imageLogoUri","");
    }
    public String getInputLegalPersonName() {
        return preferences.getString("input_legal_person_name","");
    }

    public String getInvoiceType() {
        return preferences.getString("invoice_type","");
    }

    public String getPicAgentIdCardBackLicense() {
        return preferences.getString("pic_agent_id_card_back_license","");
    }

    public String getPicAgentIdCardPositiveLicense() {
        return preferences.getString("pic_agent_id_card_positive_license","");
    }

    public String getPicBusinessLicense() {
        return preferences.getString("picBusinessLicense","");
    }

    public String getPicIdCardBackLicense() {
        return preferences.getString("pic_id_card_back_license","");
    }

    public String getPicIdCardPositiveLicense() {
        return preferences.getString("pic_id_card_positive_license","");
    }

    public String getPicUriList1() {
        return preferences.getString("picUriList1","");
    }

    public String getPicUriList10() {
        return preferences.getString("picUriList10","");
    }


    public String getPicUriList2() {
        return preferences.getString("picUriList2","");
    }

    public String getPicUriList3() {
        return preferences.getString("picUriList3","");
    }

    public String getBankCity() {
        return preferences.getString("bank_city","");
    }
    public String getPicUriList4() {
        return preferences.getString("picUriList4","");
    }

    public String getAnnualTurnover() {
        return preferences.getString("annualTurnover","");
    }
    public String getPicUriList5() {
        return preferences.getString("picUriList5","");
    }

    public String getArea() {
        return preferences.getString("area","");
    }
    public String getPicUriList6() {
        return preferences.getString("picUriList6","");
    }

    public String getAreaCode() {
        return preferences.getString("area_code","");
    }
    public String getPicUriList7() {
        return preferences.getString("picUriList7","");
    }

    public String getBankPermitUri() {
        return preferences.getString("BankAccountPermit","");
    }
    public String getPicUriList8() {
        return preferences.getString("picUriList8","");
    }

    public String getCity() {
        return preferences.getString("city","");
    }
    public String getPicUriList9() {
        return preferences.getString("picUriList9","");
    }

    public String getCityCode() {
        return preferences.getString("city_code","");
    }
    public String getProvince() {
        return preferences.getString("province","");
    }

    public String getCommercialInfo() {
        return preferences.getString("commercialInfo","");
    }
    public String getProvinceCode() {
        return preferences.getString("province_code","");
    }

    public String getCommercialInfoIds() {
        return preferences.getString("commercialInfoIds","");
    }
    public String getRegisteredCapital() {
        return preferences.getString("registeredCapital","");
    }

    public Integer getCompanyAddressArea() {
        return preferences.getInt("companyAddressArea",defaultValue);
    }
    public String getContractSelectCertificateType() {
        return preferences.getString("contract_select_certificate_type","");
    }

    public Integer getCompanyAddressCity() {
        return preferences.getInt("companyAddressCity",defaultValue);
    }
    public String getTaxpayerType() {
        return preferences.getString("taxpayerType","");
    }

    /**
     * Returns the int position only; the text from setCompanyAddress(String) sits under
     * "companyAddressName" and is not returned here.
     */
    public Integer getCompanyAddress() {
        return preferences.getInt("companyAddress",defaultValue);
    }

    public String getSeleAddress() {
        return preferences.getString("seleAddress","");
    }

    /**
     * The certification hub and the contract page name these values differently from the step
     * screens that store them; each name below reads and writes the same key as its step screen.
     */
    public void setBusinessLicenceUri(String uri) { setPicBusinessLicense(uri); }
    /**
     * Reads picBusinessLicense: after setBusinessLicenceUri("a"), both getBusinessLicenceUri and
     * getPicBusinessLicense return "a".
     */
    public String getBusinessLicenceUri() { return getPicBusinessLicense(); }
    /**
     * Writes "BankAccountPermit" through setBankAccountPermit, the key the existing
     * getBankPermitUri reads.
     */
    public void setBankPermitUri(String uri) { setBankAccountPermit(uri); }
    public void setLegalFrontUri(String uri) { setPicIdCardPositiveLicense(uri); }
    public String getLegalFrontUri() { return getPicIdCardPositiveLicense(); }
    public void setLegalBackUri(String uri) { setPicIdCardBackLicense(uri); }
    public String getLegalBackUri() { return getPicIdCardBackLicense(); }
    public void setOperatorFrontUri(String uri) { setPicAgentIdCardPositiveLicense(uri); }
    public String getOperatorFrontUri() { return getPicAgentIdCardPositiveLicense(); }
    public void setOperatorBackUri(String uri) { setPicAgentIdCardBackLicense(uri); }
    public String getOperatorBackUri() { return getPicAgentIdCardBackLicense(); }
    /**
     * Each QualificationN pair maps to picUriListN: setQualification3Uri("u") stores "u" under
     * picUriList3, and getPicUriList3 then returns "u".
     */
    public void setQualification1Uri(String uri) { setPicUriList1(uri); }
    public String getQualification1Uri() { return getPicUriList1(); }
    public void setQualification2Uri(String uri) { setPicUriList2(uri); }
    public String getQualification2Uri() { return getPicUriList2(); }
    public void setQualification3Uri(String uri) { setPicUriList3(uri); }
    public String getQualification3Uri() { return getPicUriList3(); }
    public void setQualification4Uri(String uri) { setPicUriList4(uri); }
    public String getQualification4Uri() { return getPicUriList4(); }
    public void setQualification5Uri(String uri) { setPicUriList5(uri); }
    public String getQualification5Uri() { return getPicUriList5(); }
    public void setQualification6Uri(String uri) { setPicUriList6(uri); }
    public String getQualification6Uri() { return getPicUriList6(); }
    public void setQualification7Uri(String uri) { setPicUriList7(uri); }
    public String getQualification7Uri() { return getPicUriList7(); }
    public void setQualification8Uri(String uri) { setPicUriList8(uri); }
    public String getQualification8Uri() { return getPicUriList8(); }
    public void setQualification9Uri(String uri) { setPicUriList9(uri); }
    public String getQualification9Uri() { return getPicUriList9(); }
    public void setQualification10Uri(String uri) { setPicUriList10(uri); }
    public String getQualification10Uri() { return getPicUriList10(); }
    /** Main products: "，"-joined, as CommercialInfoActivity stores them. */
    public void setScopeProductIds(String ids) { setCommercialInfoIds(ids); }
    /**
     * Returns the stored ids as one string; splitting them is left to the caller.
     */
    public String getScopeProductIds() { return getCommercialInfoIds(); }
    public void setScopeProducts(String names) { setCommercialInfo(names); }
    public String getScopeProducts() { return getCommercialInfo(); }
    /** Business areas: "、"-joined, as BusinessAreaActivity returns them. */
    public void setScopeOperationIds(String codes) { setSeleAddressCode(codes); }
    /**
     * The ids share "seleAddressCode" with setSeleAddressCode and the names on the next line share
     * "seleAddress"; clearCompanyInfo removes both.
     */
    public String getScopeOperationIds() { return getSeleAddressCode(); }
    public void setScopeOperations(String names) { setSeleAddress(names); }
    public String getScopeOperations() { return getSeleAddress(); }
    /**
     * Company phone under "companyDetailPhone", the key setCompanyDetailPhone and
     * getCompanyDetailPhone use.
     */
    public void setCompanyPhone(String phone) { setCompanyDetailPhone(phone); }
    public String getCompanyPhone() { return getCompanyDetailPhone(); }
    /**
     * Writes the company-group "companyDetailAddress", while setAddress below writes the
     * contract-group "contractCompanyDetailAddress"; each clear method removes only its own.
     */
    public void setDetailAddress(String address) { setCompanyDetailAddress(address); }
    public String getDetailAddress() { return getCompanyDetailAddress(); }
    /** The registered region as text; "companyAddress" itself holds the picker position. */
    public void setCompanyAddress(String address) { editor.putString("companyAddressName", address).commit(); }
    public void setAddress(String address) { setContractCompanyDetailAddress(address); }
    /**
     * Stores its argument as the registered address under "companyregisteredAddress", which
     * getCompanyregisteredAddress reads back.
     */
    public void setCode(String registeredAddress) { setCompanyregisteredAddress(registeredAddress); }
    /**
     * setVerification and getVerificationType both use "contract_verificationType".
     */
    public void setVerification(String type) { setContractVerificationType(type); }
    public String getVerificationType() { return getContractVerificationType(); }
    /**
     * getIdentityType and getCertificateType read the "contract_identity" and
     * "contract_select_certificate_type" keys that setIdentity and setCertificate write.
     */
    public String getIdentityType() { return getContractIdentity(); }
    public String getCertificateType() { return getContractSelectCertificateType(); }
    /**
     * Writes "bank" through setBank, the key getBankName reads.
     */
    public void setBankName(String bank) { setBank(bank); }
}
