/*
 * Collects the base URLs and web page addresses the app uses as string constants. Each constant
 * passes through mapAddress when the class is first loaded. The getters expose the API, upload and
 * image bases, the web page, and the VIP and agreement addresses. OkHttpFactory strips
 * getJavaBaseUrl from request URLs to name its error reports.
 */
package com.zalbelia.retrofit_http_library.base;

/**
 * Production and test endpoints sit side by side. The getters return only the production
 * constants, so pointing at test means changing the getters. Every address goes through
 * mapAddress, so the system property belsabex.server points them all at another server.
 */
public class ServerAddress {
    /**
     * With the system property belsabex.server set, e.g. to http://127.0.0.1:8080/, maps
     * https://host/path (or http://) to http://127.0.0.1:8080/host/path; without it, or for a
     * text that is no URL, returns the url unchanged.
     */
    public static String mapAddress(String url) {
        // Read once per constant while the class initializes, so the property must be set before
        // the class is first used; later changes do not move the constants.
        String server = System.getProperty("belsabex.server");
        // Uses the first :// found, which is the scheme separator even for the download links that
        // carry a second URL in their query.
        int schemeEnd = url == null ? -1 : url.indexOf("://");
        if (server == null || server.isEmpty() || schemeEnd < 0) {
            return url;
        }
        // The server text is prefixed as given, so it needs its own trailing slash; without one it
        // runs straight into the host name.
        return server + url.substring(schemeEnd + 3);
    }

    public static final String ABOUT_US = mapAddress("https://www.platform.example/about/us.html?agent=wap");
    public static final String AGREEMENT = mapAddress("https://www.platform.example/agreement/userNoticeWap.html");
    public static final String ALIYUN_PRIVACY_POLICY = mapAddress("http://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html?spm=5176.146391.7y9jhqsfz.86.2d155e3bbHRayX");
    public static final String BASE_OCR_URL_JAVA = mapAddress("https://tysbgpu.market.alicloudapi.com/api/");
    private static final String BASE_UPLOAD = mapAddress("https://upload.platform.example/");
    private static final String BASE_UPLOAD_TEST = mapAddress("https://upload.dev.platform.example/");
    private static final String BASE_URL_JAVA = mapAddress("https://api.platform.example/api/");
    private static final String BASE_URL_JAVA_TEST = mapAddress("https://api.dev.platform.example/api/");
    public static final String BUGLY_PRIVACY_POLICY = mapAddress("https://bugly.qq.com/v2/contract");
    public static final String COMMON_PROBLEMS = mapAddress("https://www.platform.example/help/question.html");
    /**
     * Non-ASCII file names are copied as written; mapAddress does no encoding.
     */
    public static final String COMPANY_AUTHORIZATION = mapAddress("https://static.platform.example/file/企业管理员授权委托书.doc");
    public static final String COMPANY_AUTHORIZATION_SAMPLE = mapAddress("https://static.platform.example/file/授权委托书-app.jpg");
    public static final String DOWNLOAD_AGREEMENT_FILE = mapAddress("https://www.platform.example/about/resource.html");
    /**
     * The inner file URL in the query is left untouched by mapAddress; only the outer scheme and
     * host are rewritten.
     */
    public static final String DOWNLOAD_DEV_PROMPT_SERVICE_AGREEMENT = mapAddress("https://contract.dev.platform.example/sign/downloadDoc?file=https://static.platform.example/file/示例平台服务协议（采）.pdf&name=示例平台服务协议（采）.pdf");
    public static final String DOWNLOAD_DEV_PROMPT_SUPPLIER_AGREEMENT = mapAddress("https://contract.dev.platform.example/sign/downloadDoc?file=https://static.platform.example/file/示例平台服务协议（供）.pdf&name=示例平台服务协议（供）.pdf");
    public static final String DOWNLOAD_PROMPT_SERVICE_AGREEMENT = mapAddress("https://contract.platform.example/sign/downloadDoc?file=https://static.platform.example/file/示例平台服务协议（采）.pdf&name=示例平台服务协议（采）.pdf");
    public static final String DOWNLOAD_PROMPT_SUPPLIER_AGREEMENT = mapAddress("https://contract.platform.example/sign/downloadDoc?file=https://static.platform.example/file/示例平台服务协议（供）.pdf&name=示例平台服务协议（供）.pdf");
    private static final String IMAGE_URL = mapAddress("https://file.platform.example/");
    private static final String IMAGE_URL_TEST = mapAddress("https://file.dev.platform.example/");
    public static final String PHONETYPE = mapAddress("https://www.platform.example/contacts.html");
    public static final String PRIVACY_POLICY = mapAddress("https://www.platform.example/agreement/privateWap.html?agent=wap");
    /**
     * Ends with an empty userId= parameter, so text appended to the constant becomes its value.
     */
    public static final String VIP_AGREEMENT = mapAddress("https://www.platform.example/help/vip.html?agent=wap&userId=");
    public static final String VIP_TEST_AGREEMENT = mapAddress("https://dev.platform.example/help/vip.html?agent=wap&userId=");
    public static final String WEB_URL = mapAddress("https://jc.platform.example/wap/index.html");
    public static final String WEB_URL_TEST = mapAddress("https://jc.dev.platform.example/wap/index.html");

    /**
     * Returns the mapped value: the production API base, or the server text followed by the host
     * and /api/ path when the property is set.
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
        // Returns the production download link; the DEV variants are reachable only as public
        // constants.
        return DOWNLOAD_PROMPT_SERVICE_AGREEMENT;
    }

    public static String getSupplierAgreementBaseUrl() {
        return DOWNLOAD_PROMPT_SUPPLIER_AGREEMENT;
    }

    public static String getVipAgreementUrl() {
        return VIP_AGREEMENT;
    }

    public static String getImageUrl() {
        // Production file host, mapped the same way as the other addresses.
        return IMAGE_URL;
    }
}
