package com.zalbelia.retrofit_http_library.base;

/**
 * Production and test endpoints sit side by side. The getters return only the production
 * constants, so pointing at test means changing the getters.
 */
public class ServerAddress {
    public static final String ABOUT_US = "https://www.platform.example/about/us.html?agent=wap";
    public static final String AGREEMENT = "https://www.platform.example/agreement/userNoticeWap.html";
    public static final String ALIYUN_PRIVACY_POLICY = "http://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html?spm=5176.146391.7y9jhqsfz.86.2d155e3bbHRayX";
    public static final String BASE_ORC_URL_JAVA = "https://tysbgpu.market.alicloudapi.com/api/";
    private static final String BASE_UPLOAD = "https://upload.platform.example/";
    private static final String BASE_UPLOAD_TEST = "https://upload.dev.platform.example/";
    private static final String BASE_URL_JAVA = "https://api.platform.example/api/";
    private static final String BASE_URL_JAVA_TEST = "https://api.dev.platform.example/api/";
    public static final String BUGLY_PRIVACY_POLICY = "https://bugly.qq.com/v2/contract";
    public static final String COMMON_PROBLEMS = "https://www.platform.example/help/question.html";
    public static final String COMPANY_AUTHORIZATION = "https://static.platform.example/file/企业管理员授权委托书.doc";
    public static final String COMPANY_AUTHORIZATION_SAMPLE = "https://static.platform.example/file/授权委托书-app.jpg";
    public static final String DOWNLOAD_AGREEMENT_FILE = "https://www.platform.example/about/resource.html";
    /**
     * The DEV variants repeat the production agreement links on the dev host; no getter returns
     * them.
     */
    public static final String DOWNLOAD_DEV_PROMPT_SERVICE_AGREEMENT = "https://contract.dev.platform.example/sign/downloadDoc?file=https://static.platform.example/file/示例平台服务协议（采）.pdf&name=示例平台服务协议（采）.pdf";
    public static final String DOWNLOAD_DEV_PROMPT_SUPPLIER_AGREEMENT = "https://contract.dev.platform.example/sign/downloadDoc?file=https://static.platform.example/file/示例平台服务协议（供）.pdf&name=示例平台服务协议（供）.pdf";
    public static final String DOWNLOAD_PROMPT_SERVICE_AGREEMENT = "https://contract.platform.example/sign/downloadDoc?file=https://static.platform.example/file/示例平台服务协议（采）.pdf&name=示例平台服务协议（采）.pdf";
    public static final String DOWNLOAD_PROMPT_SUPPLIER_AGREEMENT = "https://contract.platform.example/sign/downloadDoc?file=https://static.platform.example/file/示例平台服务协议（供）.pdf&name=示例平台服务协议（供）.pdf";
    private static final String IMAGE_URL = "https://file.platform.example/";
    private static final String IMAGE_URL_TEST = "https://file.dev.platform.example/";
    public static final String PHONETYPE = "https:///www.platform.example/contacts.html";
    public static final String PRIVACY_POLICY = "https://www.platform.example/agreement/privateWap.html?agent=wap";
    /**
     * The string ends with an empty userId parameter; a value appended to it fills the parameter.
     */
    public static final String VIP_AGREEMENT = "https://www.platform.example/help/vip.html?agent=wap&userId=";
    public static final String VIP_TEST_AGREEMENT = "https://dev.platform.example/help/vip.html?agent=wap&userId=";
    public static final String WEB_URL = "https://jc.platform.example/wap/index.html";
    public static final String WEB_URL_TEST = "https://jc.dev.platform.example/wap/index.html";

    /**
     * OkHttpFactory strips this exact prefix from failing URLs to build the error key. A request
     * on another base keeps its full URL in the key.
     */
    public static String getJavaBaseUrl() {
        return BASE_URL_JAVA;
    }

    public static String getJavaUploadBaseUrl() {
        return BASE_UPLOAD;
    }

    public static String getJcUrl() {
        return WEB_URL;
    }

    public static String getServiceAgreementBaseUrl() {
        return DOWNLOAD_PROMPT_SERVICE_AGREEMENT;
    }

    public static String getSupplierAgreementBaseUrl() {
        return DOWNLOAD_PROMPT_SUPPLIER_AGREEMENT;
    }

    public static String getVipAgreementUrl() {
        return VIP_AGREEMENT;
    }

    public static String getimageUrl() {
        return IMAGE_URL;
    }
}
