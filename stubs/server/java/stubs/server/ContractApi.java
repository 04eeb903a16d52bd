package stubs.server;

import static stubs.server.Store.is;
import static stubs.server.Store.like;
import static stubs.server.Store.m;
import static stubs.server.Store.now;
import static stubs.server.Store.s;
import static stubs.server.Store.with;
import static stubs.server.UserApi.fileUrl;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Contract signing of the stand-in for the platform's servers (for tests and the start command):
 * contract/*. A company's real-name and bank details ("auths") are checked by a micro-payment
 * whose amount the company types back; then each of its roles gets a platform agreement
 * ("contracts") that is signed with an SMS code.
 */
final class ContractApi {
    private ContractApi() {
    }

    /** Names of a contract's status -1 (drawn up, not signed yet) and 1 (signed), the codes the contract screens read. */
    static final String[] CONTRACT_STATUS = {"待签署", "已签署"};

    static void register(StandInServer s) {
        Store st = s.store;
        s.generate("group1/M00/contract/", path -> agreement(st, path));

        s.on("contract/getBankInfo", r -> {
            String key = r.p("keyword", "key", "bank_name", "subbranch", "name").trim();
            if (key.isEmpty()) return m("count", "0", "data", new ArrayList<>());
            return r.counted(st.where("banks", b -> like(b, key, "bank", "subbranch")));
        });
        s.on("contract/addAuth", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = company(st, r, u);
            // the app sends the details as one JSON object under "data"
            if (!r.p("data").isEmpty()) ((Map<?, ?>) new Gson().fromJson(r.p("data"), Map.class)).forEach((k, v) -> r.params.put(s(k), s(v)));
            for (String k : new String[]{"idcard", "bank_account"}) r.need(k, "idcard".equals(k) ? "身份证号码" : "银行账户");
            Map<String, Object> auth = st.find("auths", "company_id", c.get("company_id"));
            if (auth == null) auth = st.add("auths", m("company_id", c.get("company_id")));
            auth.putAll(new LinkedHashMap<>(r.params));
            auth.remove("token");
            auth.putAll(m("company_id", c.get("company_id"), "user_id", u.get("id"), "status", "0", "add_time", now()));
            pay(auth);
            return null;
        });
        s.on("contract/getAuthInfo", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = company(st, r, u);
            Map<String, Object> auth = st.find("auths", "company_id", c.get("company_id"));
            return m("auth", auth, "company", m("company_id", c.get("company_id"), "company_name", c.get("company_name"),
                    "credit_code", c.get("credit_code")));
        });
        s.on("contract/authStepApp", r -> {
            Map<String, Object> c = company(st, r, r.user());
            Map<String, Object> auth = st.find("auths", "company_id", c.get("company_id"));
            String step = auth == null ? "1" : "0".equals(s(auth.get("status"))) ? "2" : "3";
            return m("step", step, "company_id", c.get("company_id"), "bank_account", auth == null ? "" : auth.get("bank_account"));
        });
        s.on("contract/payBack", r -> {
            Map<String, Object> c = company(st, r, r.user());
            Map<String, Object> auth = authOf(st, c);
            if (!String.format("%.2f", TenderApi.num(r.need("back_money", "打款金额"))).equals(s(auth.get("back_money")))) {
                throw new Store.Fail(4000, "打款金额不正确");
            }
            auth.put("status", "1");
            auth.put("verify_time", now());
            drawUp(st, c);
            return null;
        });
        s.on("contract/rePayAuth", r -> {
            Map<String, Object> auth = authOf(st, company(st, r, r.user()));
            if (now().compareTo(s(auth.get("next_pay_time"))) < 0) throw new Store.Fail(4000, "重新申请打款需间隔10分钟");
            pay(auth);
            return null;
        });
        s.on("contract/changeBankInfo", r -> {
            Map<String, Object> auth = authOf(st, company(st, r, r.user()));
            for (String k : new String[]{"bank_account", "bank_branch", "bank_province", "bank_city", "cnaps_code", "sub_branch"}) {
                if (!r.p(k).isEmpty()) auth.put(k, r.p(k));
            }
            auth.put("status", "0");
            auth.put("next_pay_time", "");
            return null;
        });
        s.on("contract/getCompanyNeedSign", r -> {
            Map<String, Object> c = company(st, r, r.user());
            drawUp(st, c);
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> role : st.where("roles", x -> is(x, "company_id", s(c.get("company_id"))))) {
                if (!types.contains(s(role.get("role_type")))) types.add(s(role.get("role_type")));
            }
            List<Object> infos = new ArrayList<>();
            infos.addAll(st.where("contracts", x -> is(x, "company_id", s(c.get("company_id")))));
            return new StandInServer.Raw(m("code", 2000, "msg", "操作成功", "count", String.valueOf(infos.size()),
                    "data", m("companyRoleTypes", types, "roleContractInfo", infos)));
        });
        s.on("contract/getSignContractInfo", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = company(st, r, u);
            Map<String, Object> k = contract(st, r, c);
            Map<String, Object> auth = st.find("auths", "company_id", c.get("company_id"));
            return new StandInServer.Raw(m("code", 2000, "msg", "操作成功", "count", "1", "data", m("role_type", k.get("role_type"), "contract_id", k.get("id"), "company_name", c.get("company_name"),
                    "contract_file_path", k.get("contract_file_path"),
                    "sign_username", u.get("real_name"), "is_renew", r.p("is_renew"),
                    "seal_data", java.util.Base64.getEncoder().encodeToString(StandInServer.picture("seal" + c.get("company_id"), "png")),
                    "personal_info", m("user_id", u.get("id"), "real_name", u.get("real_name"), "user_mobile", u.get("user_mobile"),
                            "idcard", auth == null ? "" : auth.get("idcard"), "identity", auth == null ? "" : auth.get("identity"),
                            "status", auth == null ? "0" : auth.get("status"), "role_id", u.get("role_id"), "id", u.get("id"),
                            "account_id", u.get("id"), "verify_id", auth == null ? "" : s(auth.get("company_id")),
                            "add_time", auth == null ? "" : s(auth.get("add_time"))))));
        });
        s.on("contract/sendSignCode", r -> {
            Map<String, Object> u = r.user();
            company(st, r, u);
            s.sendCode("SMS", s(u.get("user_mobile")), u.get("user_mobile") + "|SIGN");
            return null;
        });
        s.on("contract/yfSignContract", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = company(st, r, u);
            s.checkCode(u.get("user_mobile") + "|SIGN", r.p("code"));
            Map<String, Object> k = contract(st, r, c);
            k.putAll(m("status", "1", "status_name", CONTRACT_STATUS[1], "expired_days", "365", "power_status", "1",
                    "sign_username", u.get("real_name"), "sign_time", now(),
                    "contract_end_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() + 365L * 86400000L))));
            for (Map<String, Object> role : st.where("roles", x -> is(x, "company_id", s(c.get("company_id"))) && is(x, "role_type", s(k.get("role_type"))))) {
                role.putAll(m("contract_status", "1", "power_status", "1", "expire_days", "365"));
            }
            return null;
        });
        s.on("contract/getContractStatusByUser", r -> {
            Map<String, Object> u = r.user();
            String type = r.p("role_type").isEmpty() ? s(u.get("role_type")) : r.p("role_type");
            Map<String, Object> k = st.where("contracts", x -> is(x, "company_id", s(u.get("company_id"))) && is(x, "role_type", type))
                    .stream().findFirst().orElse(null);
            return m("contract_status", k == null ? "0" : k.get("status"), "contract_type", k == null ? "1" : k.get("contract_type"),
                    "expire_days", k == null ? "" : k.get("expired_days"), "back_reason", k == null ? "" : k.get("back_reason"),
                    "content_yf_src", k == null ? "" : fileUrl(s, k.get("contract_file_path")),
                    "default_content_src", "1".equals(type) ? s.url() + "static.platform.example/file/service_agreement.pdf"
                            : s.url() + "static.platform.example/file/supplier_agreement.pdf");
        });
        s.on("contract/personalFaceQrcode", r -> {
            Map<String, Object> u = r.user();
            String token = StandInServer.md5((u.get("id") + now()).getBytes());
            return m("auth_url", "alipays://platformapi/startapp?appId=20000067&url=" + s.url() + "contract.platform.example/face/" + token,
                    "original_url", s.url() + "contract.platform.example/face/" + token);
        });
        s.on("contract/resetAuthForApp", r -> {
            Map<String, Object> c = company(st, r, r.user());
            st.all("auths").removeIf(x -> is(x, "company_id", s(c.get("company_id"))));
            st.all("contracts").removeIf(x -> is(x, "company_id", s(c.get("company_id"))) && !is(x, "status", "1"));
            return null;
        });
    }

    /**
     * The agreement PDF of the contract stored at the path: the platform's terms for the company in its role, ending
     * with the line where the company's seal goes ("甲方（签章）", which the app looks for to stamp it); null when no
     * contract has that file.
     */
    static byte[] agreement(Store st, String path) {
        Map<String, Object> k = st.find("contracts", "contract_file_path", path);
        if (k == null) return null;
        Map<String, Object> c = st.find("companies", "company_id", k.get("company_id"));
        String role = "1".equals(s(k.get("role_type"))) ? "采购商" : "供应商";
        return StandInServer.pdf("平台服务协议（" + role + "）", "",
                "甲方：" + (c == null ? "" : s(c.get("company_name"))), "乙方：平台运营方", "",
                "一、甲方以" + role + "身份使用平台的" + ("采购商".equals(role) ? "招标采购" : "投标报价") + "服务。",
                "二、协议自签署之日起一年内有效，期满可续签。", "三、双方应遵守平台规则，保守对方商业秘密。", "",
                "签订日期：" + TenderApi.day(k.get("add_time")), "", "甲方（签章）：");
    }

    /** Sends a new micro-payment of 0.01 to 0.99 yuan to the company's account; logged and kept for tests. */
    private static void pay(Map<String, Object> auth) {
        // No money moves here, unlike a real micro-payment check: the amount is a random whole
        // number of fen from 0.01 to 0.99 yuan. It is kept as back_money, with next_pay_time set
        // ten minutes later for rePayAuth to check, and printed to standard output. A test can
        // read the amount there, or from the stored auth, and send it to payBack.
        String amount = String.format("%.2f", (1 + (int) (Math.random() * 99)) / 100.0);
        auth.put("back_money", amount);
        auth.put("next_pay_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 600000)));
        System.out.println("[stand-in] micro-payment to company " + auth.get("company_id") + ": " + amount);
    }

    private static Map<String, Object> company(Store st, Req r, Map<String, Object> u) {
        Map<String, Object> c = st.find("companies", "company_id", r.p("company_id").isEmpty() ? u.get("company_id") : r.p("company_id"));
        if (c == null) throw new Store.Fail(4000, "企业信息不存在");
        if (st.where("roles", x -> is(x, "company_id", s(c.get("company_id"))) && is(x, "user_id", s(u.get("id")))).isEmpty()) {
            throw new Store.Fail(4000, "您不是该企业成员");
        }
        return c;
    }

    private static Map<String, Object> authOf(Store st, Map<String, Object> c) {
        Map<String, Object> auth = st.find("auths", "company_id", c.get("company_id"));
        if (auth == null) throw new Store.Fail(4000, "请先填写实名认证信息");
        return auth;
    }

    /** Draws up the agreement (status -1, to be signed) of each of the company's roles that has none yet. */
    private static void drawUp(Store st, Map<String, Object> c) {
        for (Map<String, Object> role : st.where("roles", x -> is(x, "company_id", s(c.get("company_id"))))) {
            String type = s(role.get("role_type"));
            if (st.where("contracts", x -> is(x, "company_id", s(c.get("company_id"))) && is(x, "role_type", type)).isEmpty()) {
                Map<String, Object> k = st.add("contracts", m("company_id", c.get("company_id"), "role_type", type,
                        "contract_type", "1", "status", "-1", "status_name", CONTRACT_STATUS[0], "expired_days", "",
                        "power_status", "0", "back_reason", "", "contract_end_time", "", "add_time", now()));
                k.put("contract_id", k.get("id"));
                k.put("contract_file_path", "group1/M00/contract/" + ("1".equals(type) ? "buyer_" : "supplier_") + k.get("id") + ".pdf");
                st.add("files", m("path", k.get("contract_file_path"), "name", "平台服务协议.pdf"));
            }
        }
    }

    /** The contract of the request's contract_id, or of its role_type when the app sends none ("0"). */
    private static Map<String, Object> contract(Store st, Req r, Map<String, Object> c) {
        return st.where("contracts", x -> is(x, "company_id", s(c.get("company_id")))
                && (r.p("contract_id").matches("0?") ? is(x, "role_type", r.p("role_type")) : is(x, "id", r.p("contract_id"))))
                .stream().findFirst().orElseThrow(() -> new Store.Fail(4000, "签署合同数据错误"));
    }
}
