/*
 * Registers request handlers on the given server for verification codes, accounts, companies and
 * roles, file uploads, app data and messages, all reading and writing tables such as "users",
 * "companies", "roles" and "messages" in the server's shared Store. Handlers read parameters from
 * the request, throw Store.Fail with code 4000 on bad input, and return a map, a list, a Raw body
 * or null; the login handlers and token refresh also set the request's cookie to a newly issued
 * token. A role ties a user to a company, and switchRole copies that role's id, type and company
 * onto the user record, which loginData and userInfo then read.
 */
package stubs.server;

import static stubs.server.Store.is;
import static stubs.server.Store.like;
import static stubs.server.Store.list;
import static stubs.server.Store.m;
import static stubs.server.Store.now;
import static stubs.server.Store.s;
import static stubs.server.Store.with;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts, companies, messages, areas and catalogue of the stand-in for the platform's servers
 * (for tests and the start command): common/*, user/* and manage/*.
 */
final class UserApi {
    private UserApi() {
    }

    static void register(StandInServer s) {
        Store st = s.store;

        // ---- codes ----
        s.on("user/sendUserSms", r -> {
            String phone = r.need("user_mobile", "手机号码");
            String use = r.p("use_type");
            boolean known = st.find("users", "user_mobile", phone) != null;
            if ("REGISTER".equals(use) && known) throw new Store.Fail(4000, "该手机号已注册");
            if ("FIND_PWD".equals(use) && !known) throw new Store.Fail(4000, "该手机号未注册");
            s.sendCode("SMS", phone, phone + "|" + use);
            return null;
        });
        s.on("user/checkUserSms", r -> {
            String key = r.need("user_mobile", "手机号码") + "|" + r.p("use_type");
            s.checkCode(key, r.p("sms_code"));
            s.codes.put("verified|" + key, "1");
            return null;
        });
        s.on("user/sendEmailCode", r -> {
            String email = r.need("user_email", "邮箱");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Store.Fail(4000, "邮箱格式有误");
            s.sendCode("e-mail", email);
            return null;
        });

        // ---- accounts ----
        s.on("user/addUserPost", r -> {
            String phone = r.need("user_mobile", "手机号码");
            if (st.find("users", "user_mobile", phone) != null) throw new Store.Fail(4000, "该手机号已注册");
            s.checkCode(phone + "|REGISTER", r.p("sms_code"));
            String pwd = r.need("user_pwd", "密码");
            if (!pwd.equals(r.p("user_repwd"))) throw new Store.Fail(4000, "两次密码不一致");
            Map<String, Object> u = st.add("users", m("user_mobile", phone, "user_pwd", pwd,
                    "real_name", r.need("real_name", "姓名"), "user_email", r.p("user_email"),
                    "register_role_type", r.p("role_type"), "invitation_code", r.p("invitation_code"),
                    "user_status", "1", "face", "0", "account_type", "1", "company_id", "", "role_id", "", "role_type", "",
                    "time", now()));
            u.put("user_id", u.get("id"));
            return m("user_id", u.get("id"));
        });
        s.on("common/remoteLogin", r -> {
            Map<String, Object> u = st.find("users", "user_mobile", r.need("user_mobile", "账号"));
            if (u == null || !passwordMatches(s(u.get("user_pwd")), r.p("user_pwd"))) {
                throw new Store.Fail(4000, "账号或密码错误!");
            }
            if (!r.p("device_id").isEmpty()) u.put("device_id", r.p("device_id"));
            return new StandInServer.Raw(m("code", 2000, "msg", "登录成功",
                    "count", String.valueOf(rolesOf(st, u).size()), "data", loginData(s, u, r.cookie = s.issueToken(u))));
        });
        s.on("common/faceLogin", r -> {
            Map<String, Object> u = st.find("users", "user_mobile", r.need("user_mobile", "账号"));
            if (u == null || !"1".equals(s(u.get("face")))) throw new Store.Fail(4000, "未开通刷脸登录");
            if (r.p("face_pic").isEmpty()) throw new Store.Fail(4000, "人脸信息不能为空");
            return loginData(s, u, r.cookie = s.issueToken(u));
        });
        s.on("common/setFace", r -> {
            Map<String, Object> u = r.user();
            u.put("face_pic", r.need("face_pic", "人脸照片"));
            u.put("face", "1");
            return null;
        });
        s.on("common/resetFace", r -> {
            Map<String, Object> u = r.user();
            u.put("face", "0");
            u.remove("face_pic");
            return null;
        });
        s.on("common/reFlushToken", r -> {
            Map<String, Object> u = r.user();
            if (!r.p("role_id").isEmpty()) switchRole(st, u, r.p("role_id"));
            s.dropToken(r.token);
            return m("token", r.cookie = s.issueToken(u));
        });
        s.on("common/remoteExit", r -> {
            r.user();
            s.dropToken(r.token);
            r.cookie = "";
            return null;
        });
        s.on("user/findPwd", r -> {
            String phone = r.need("user_mobile", "手机号码");
            Map<String, Object> u = st.find("users", "user_mobile", phone);
            if (u == null) throw new Store.Fail(4000, "该手机号未注册");
            if (s.codes.remove("verified|" + phone + "|FIND_PWD") == null) throw new Store.Fail(4000, "请先验证短信验证码");
            u.put("user_pwd", newPassword(r));
            return null;
        });
        s.on("user/changePwd", r -> {
            Map<String, Object> u = r.user();
            if (!s(u.get("user_pwd")).equals(r.p("old_pwd"))) throw new Store.Fail(4000, "原密码错误");
            u.put("user_pwd", newPassword(r));
            return null;
        });
        s.on("user/changeMobile", r -> {
            Map<String, Object> u = r.user();
            String phone = r.need("user_mobile", "手机号码");
            if (!s(u.get("user_pwd")).equals(r.p("user_pwd"))) throw new Store.Fail(4000, "密码错误");
            if (st.find("users", "user_mobile", phone) != null) throw new Store.Fail(4000, "该手机号已注册");
            s.checkCode(phone, r.p("sms_code"));
            u.put("user_mobile", phone);
            return null;
        });
        s.on("user/changeEmail", r -> {
            Map<String, Object> u = r.user();
            String email = r.need("user_email", "邮箱");
            if (!s(u.get("user_pwd")).equals(r.p("user_pwd"))) throw new Store.Fail(4000, "密码错误");
            s.checkCode(email, r.p("email_code"));
            u.put("user_email", email);
            return null;
        });
        s.on("user/addFeedback", r -> {
            Map<String, Object> u = r.user();
            st.add("feedback", m("user_id", u.get("id"), "type", r.p("type"), "contactPhone", r.need("contactPhone", "联系方式"),
                    "feedback", r.need("feedback", "反馈内容"), "add_time", now()));
            return null;
        });
        s.on("user/getUserInFoByUserId", r -> {
            Map<String, Object> u = st.get("users", r.p("user_id").isEmpty() ? s(r.user().get("id")) : r.p("user_id"));
            return userInfo(u);
        });
        s.on("user/getAllInFoByUserId", r -> {
            Map<String, Object> u = r.user();
            List<Object> roles = new ArrayList<>();
            for (Map<String, Object> role : rolesOf(st, u)) roles.add(roleView(st, role));
            Map<String, Object> c = st.find("companies", "company_id", u.get("company_id"));
            return m("user_info", userInfo(u), "company_info", c == null ? null : companyView(s, c),
                    "role_info", roles, "member_info", st.where("members", x -> is(x, "company_id", s(u.get("company_id")))));
        });

        // ---- companies and roles ----
        s.on("user/getCompanyById", r -> {
            String id = r.p("company_id");
            if (id.isEmpty()) id = s(r.user().get("company_id"));
            Map<String, Object> c = st.find("companies", "company_id", id);
            if (c == null) throw new Store.Fail(4000, "企业信息不存在");
            return companyView(s, c);
        });
        s.on("contract/companyBasicInfoApp", r -> {
            Map<String, Object> c = st.find("companies", "company_id", r.p("company_id").isEmpty() ? r.user().get("company_id") : r.p("company_id"));
            if (c == null) throw new Store.Fail(4000, "企业信息不存在");
            return companyView(s, c);
        });
        s.on("user/addCompanyPost", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> in = new Gson().fromJson(r.need("data", "企业信息"), new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
            String name = s(in.get("company_name")).trim();
            if (name.isEmpty()) throw new Store.Fail(4000, "企业名称不能为空");
            Map<String, Object> c = st.find("companies", "company_id", in.get("company_id"));
            if (c != null && rolesOf(st, u).stream().noneMatch(x -> is(x, "company_id", s(in.get("company_id"))))) {
                throw new Store.Fail(4000, "您不是该企业成员");
            }
            Map<String, Object> same = st.find("companies", "company_name", name);
            if (same != null && same != c) throw new Store.Fail(4000, "该企业已注册");
            boolean fresh = c == null;
            if (fresh) {
                c = st.add("companies", m());
                for (String k : new String[]{"abbreviation", "logo", "invoice_type", "back_reason", "business_licence_src", "authorization_src",
                        "bank_permit_src", "legal_front", "legal_back", "operator_front", "operator_back", "buyer_grade"}) c.put(k, "");
                c.putAll(m("member_status", "0", "company_status", "1", "quote_times", "0", "quote_days", "0"));
            }
            saveCompany(st, c, in);
            c.put("company_id", c.get("id"));
            c.put("audit_status", "1");
            for (Map<String, Object> role : rolesOf(st, u)) {
                if (is(role, "company_id", s(c.get("company_id")))) role.put("audit_status", "1");
            }
            if (fresh) {
                c.put("add_time", now());
                c.put("add_user_id", u.get("id"));
                c.put("audit_code", "SH" + now().replaceAll("\\D", "").substring(0, 8) + c.get("id"));
                String type = s(u.get("register_role_type"));
                if (!"1".equals(type)) addRole(st, u, c, "2");
                if ("1".equals(type) || "4".equals(type)) addRole(st, u, c, "1");
                c.put("is_supplier", "1".equals(type) ? "0" : "1");
                c.put("is_buyer", "1".equals(type) || "4".equals(type) ? "1" : "0");
            }
            return m("company_id", c.get("company_id"));
        });
        s.on("contract/companyBasicEditApp", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = st.find("companies", "company_id", r.p("company_id").isEmpty() ? u.get("company_id") : r.p("company_id"));
            if (c == null) throw new Store.Fail(4000, "企业信息不存在");
            saveCompany(st, c, new LinkedHashMap<>(r.params));
            return null;
        });
        s.on("user/changeRoleList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> role : rolesOf(st, r.user())) out.add(roleView(st, role));
            return out;
        });
        s.on("user/getCompanyRoleInfoByUid", r -> {
            Map<String, Object> u = r.user();
            List<String> ids = r.p("user_id").startsWith("[") ? new Gson().fromJson(r.p("user_id"), new TypeToken<List<String>>() { }.getType()) : null;
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map<String, Object> role : rolesOf(st, u)) {
                if (ids != null && !ids.contains(s(role.get("id")))) continue;
                out.put(s(role.get("id")), m("company_id", role.get("company_id"), "role_id", role.get("id"),
                        "role_type", role.get("role_type"), "is_buyer", "1".equals(s(role.get("role_type"))) ? "1" : "0"));
            }
            return out;
        });
        s.on("user/signRole", r -> {
            switchRole(st, r.user(), r.need("role_id", "身份"));
            return null;
        });

        // ---- files ----
        s.on("common/uploadFile", r -> {
            r.user();
            if (r.parts.isEmpty()) throw new Store.Fail(4000, "上传文件不能为空");
            Req.Part part = r.parts.values().iterator().next();
            String name = r.p("fileName").isEmpty() ? part.fileName : r.p("fileName");
            Map<String, Object> f = s.keepFile(name, part.bytes);
            return m("path", f.get("path"), "url", fileUrl(s, f.get("path")), "name", name);
        });
        s.on("common/getToken", r -> {
            Map<String, Object> t = st.add("fileTokens", m("appKey", r.p("appKey"), "num", r.p("num"), "add_time", now()));
            t.put("token", StandInServer.md5((t.get("id") + now() + Math.random()).getBytes()));
            return m("token", t.get("token"));
        });

        // ---- app, areas, banners, catalogue ----
        s.on("common/getVersion", r -> {
            Map<String, Object> v = st.all("versions").get(0);
            return with(v, "url", fileUrl(s, v.get("url")));
        });
        s.on("common/getAreaAll", r -> st.all("areas"));
        s.on("manage/bannerListApi", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : st.where("banners", b -> is(b, "deviceType", r.p("deviceType")) && is(b, "source", r.p("source")))) {
                // a web-page banner's url and page (jTypeType) are pages on the platform's hosts, served here
                out.add(with(b, "pic", fileUrl(s, b.get("pic")), "url", pageUrl(s, b.get("url")),
                        "jTypeType", "wap".equals(s(b.get("jTypeClass"))) ? pageUrl(s, b.get("jTypeType")) : b.get("jTypeType")));
            }
            return r.p("num").isEmpty() ? out : out.subList(0, Math.min(out.size(), Integer.parseInt(r.p("num"))));
        });
        s.on("manage/catlist", r -> {
            String code = r.p("code").isEmpty() ? "0" : r.p("code");
            return st.where("catalog", c -> s(c.get("pid")).equals(code));
        });
        s.on("manage/catalogSearch", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.where("catalog", c -> like(c, r.p("key"), "name"))) {
                out.add(m("code", c.get("code"), "name", c.get("name"), "pid", c.get("pid"), "path", catalogPath(st, c)));
            }
            return out;
        });

        // ---- messages ----
        s.on("common/getEventList", r -> {
            // System messages are for everyone; any other receive_type is the caller's own (receive_id: user id).
            String type = r.p("receive_type");
            String me = "system".equals(type) ? "" : s(r.user().get("id"));
            List<Map<String, Object>> all = st.where("messages", x -> is(x, "receive_type", type) && is(x, "receive_id", me)
                    && is(x, "class", r.p("class")) && recentWeeks(x, r.p("week")));
            all.sort((a, b) -> s(b.get("time")).compareTo(s(a.get("time"))));
            long unread = all.stream().filter(x -> "0".equals(s(x.get("read")))).count();
            return m("unread", String.valueOf(unread), "count", String.valueOf(all.size()), "list", r.page(all));
        });
        s.on("common/getEventInfo", r -> {
            Map<String, Object> msg = st.get("messages", r.need("id", "消息id"));
            if (!is(msg, "receive_type", "system") && !is(msg, "receive_id", s(r.user().get("id")))) throw new Store.Fail(4000, "数据不存在");
            msg.put("read", "1");
            return msg;
        });
    }

    // ---- helpers ----

    /**
     * The app sends the password as typed at registration and in the change forms, and its login
     * sends PasswordUtils.encrypt(password, key); this accepts the stored password or its MD5 hex
     * digest with one of the app's keys appended.
     */
    static boolean passwordMatches(String stored, String sent) {
        if (stored.isEmpty() || sent.isEmpty()) return false;
        if (stored.equals(sent)) return true;
        for (String key : new String[]{"", "PASSWORD_KEY_PLACEHOLDER", "PASSWORD_SALT_PLACEHOLDER"}) {
            if (StandInServer.md5((stored + key).getBytes(java.nio.charset.StandardCharsets.UTF_8)).equalsIgnoreCase(sent)) return true;
        }
        return false;
    }

    private static String newPassword(Req r) {
        String pwd = r.need("new_pwd", "新密码");
        if (!pwd.equals(r.p("renew_pwd"))) throw new Store.Fail(4000, "两次密码不一致");
        if (pwd.length() < 8 || pwd.length() > 20) throw new Store.Fail(4000, "请输入8-20位数字及字母的组合");
        return pwd;
    }

    /** A page address on one of the platform's hosts ("https://host/path") as this server serves it; other text as it is. */
    static String pageUrl(StandInServer s, Object address) {
        return s(address).replaceFirst("^https?://", s.url());
    }

    static String fileUrl(StandInServer s, Object path) {
        String p = s(path);
        return p.isEmpty() || p.startsWith("http") ? p : s.url() + "file.platform.example/" + p.replaceFirst("^/+", "");
    }

    /** The labels of the codes, as the app's certification form maps them (its arrays.xml order). */
    static final String[] SIZES = {"", "50人以下", "50-150人", "151-500人", "501-1000人", "1000人以上"};
    static final String[] TYPES = {"", "国有企业", "集体企业", "股份合作企业", "联营企业", "有限责任公司", "股份有限公司", "私营企业",
            "其他企业", "港、澳、台商投资企业", "合资经营企业(港或澳、台资)", "合作经营企业(港或澳、台资)", "港、澳、台商独资经营企业",
            "港、澳、台商投资股份有限公司", "外商投资企业", "中外合资经营企业", "中外合作经营企业", "外商独资股份有限公司", "事业单位", "个体户"};
    static final String[] TAXPAYERS = {"", "一般纳税人", "小规模纳税人"};
    static final String[] VOLUMES = {"", "100万以下", "100万-500万", "500万-1000万", "1000万-5000万", "5000万-1亿", "1亿-10亿", "10亿以上"};

    private static String label(String[] labels, Object code) {
        int i = (int) TenderApi.num(code);
        return i > 0 && i < labels.length ? labels[i] : "";
    }

    static List<Map<String, Object>> rolesOf(Store st, Map<String, Object> u) {
        return st.where("roles", x -> is(x, "user_id", s(u.get("id"))));
    }

    static Map<String, Object> roleView(Store st, Map<String, Object> role) {
        Map<String, Object> c = st.find("companies", "company_id", role.get("company_id"));
        String cname = c == null ? "" : s(c.get("company_name"));
        String type = s(role.get("role_type"));
        return with(role, "role_id", role.get("id"), "company_name", cname,
                "role_name", cname + "-" + ("1".equals(type) ? "采购商" : "3".equals(type) ? "评标专家" : "供应商"));
    }

    private static void addRole(Store st, Map<String, Object> u, Map<String, Object> c, String type) {
        Map<String, Object> role = st.add("roles", m("user_id", u.get("id"), "company_id", c.get("company_id"), "role_type", type,
                "is_manager", "1", "account_type", "1", "role_status", "1", "audit_status", "1", "contract_status", "0", "back_reason", "",
                "power_status", "0", "expire_days", "", "add_time", now(), "authorization_src", new ArrayList<>()));
        if (s(u.get("role_id")).isEmpty() || "2".equals(type)) switchRole(st, u, s(role.get("id")));
    }

    /** Makes one of the user's roles the current one (company and role type follow it). */
    static void switchRole(Store st, Map<String, Object> u, String roleId) {
        Map<String, Object> role = st.find("roles", "id", roleId);
        if (role == null || !s(role.get("user_id")).equals(s(u.get("id")))) throw new Store.Fail(4000, "身份不存在");
        u.put("role_id", role.get("id"));
        u.put("role_type", role.get("role_type"));
        u.put("company_id", role.get("company_id"));
    }

    static Map<String, Object> userInfo(Map<String, Object> u) {
        return m("id", u.get("id"), "user_id", u.get("id"), "real_name", u.get("real_name"), "user_mobile", u.get("user_mobile"),
                "user_email", u.get("user_email"), "user_status", u.get("user_status"), "time", u.get("time"), "face", u.get("face"),
                "company_id", u.get("company_id"), "role_id", u.get("role_id"), "role_type", u.get("role_type"));
    }

    static Map<String, Object> loginData(StandInServer s, Map<String, Object> u, String token) {
        Map<String, Object> role = s.store.find("roles", "id", u.get("role_id"));
        Map<String, Object> c = s.store.find("companies", "company_id", u.get("company_id"));
        Map<String, Object> out = userInfo(u);
        out.putAll(m("token", token, "account_type", u.get("account_type"), "role_count", String.valueOf(rolesOf(s.store, u).size()),
                "company_name", c == null ? "" : c.get("company_name"), "buyer_grade", c == null ? "" : c.get("buyer_grade"),
                "is_manager", role == null ? "0" : role.get("is_manager"),
                // the current role's agreement in LoginPostData's codes: 1 not signed, 3 signed
                "contract_status", role != null && !s.store.where("contracts", k -> is(k, "company_id", s(role.get("company_id")))
                        && is(k, "role_type", s(role.get("role_type"))) && is(k, "status", "1")).isEmpty() ? "3" : "1",
                "power_status", role == null ? "0" : role.get("power_status"), "expire_days", role == null ? "" : role.get("expire_days"),
                "member_status", c == null ? "0" : c.get("member_status"), "reason", role == null ? "" : role.get("back_reason"),
                "show_change", role != null && "1".equals(s(role.get("is_manager"))) ? "1" : "0",
                // the current role's audit: 0 no company yet, 1 under review, 2 approved, 3 rejected
                "user_status", role == null ? "0" : s(role.get("audit_status"))));
        return out;
    }

    /** The company record as the company models read it, with its roles and file urls. */
    static Map<String, Object> companyView(StandInServer s, Map<String, Object> c) {
        List<Object> roles = new ArrayList<>();
        for (Map<String, Object> role : s.store.where("roles", x -> is(x, "company_id", s(c.get("company_id"))))) {
            Map<String, Object> u = s.store.find("users", "id", role.get("user_id"));
            roles.add(with(roleView(s.store, role), "real_name", u == null ? "" : u.get("real_name"),
                    "user_mobile", u == null ? "" : u.get("user_mobile")));
        }
        Map<String, Object> out = with(c, "role_data", roles, "size_text", label(SIZES, c.get("size")),
                "company_type_text", label(TYPES, c.get("company_type")), "taxpayer_type_text", label(TAXPAYERS, c.get("taxpayer_type")),
                "business_volume_text", label(VOLUMES, c.get("business_volume")));
        Map<String, Object> boss = s.store.find("users", "id", c.get("add_user_id"));
        if (boss != null) {
            out.put("real_name", boss.get("real_name"));
            out.put("user_mobile", boss.get("user_mobile"));
        }
        return out;
    }

    /** Copies the certification form's fields into the company; product and area codes become id → name maps. */
    private static void saveCompany(Store st, Map<String, Object> c, Map<String, Object> in) {
        for (String k : new String[]{"company_name", "abbreviation", "funds", "logo", "size", "company_type", "taxpayer_type",
                "business_volume", "company_phone", "province", "province_code", "city", "city_code", "area", "area_code",
                "detail_address", "corporation", "credit_code", "business_licence_src", "legal_front", "legal_back",
                "operator_front", "operator_back", "invoice_type", "bank_permit_src"}) {
            if (in.containsKey(k)) c.put(k, s(in.get(k)));
        }
        if (in.get("qualifications_src") instanceof List) c.put("qualifications_src", in.get("qualifications_src"));
        if (in.get("product_id") instanceof List) {
            Map<String, Object> products = new LinkedHashMap<>();
            for (Object id : (List<?>) in.get("product_id")) {
                Map<String, Object> cat = st.find("catalog", "code", id);
                products.put(s(id), cat == null ? s(id) : cat.get("name"));
            }
            c.put("scope_product", products);
        }
        if (in.get("scope_operation") instanceof List) {
            Map<String, Object> areas = new LinkedHashMap<>();
            for (Object code : (List<?>) in.get("scope_operation")) areas.put(s(code), areaName(st, s(code)));
            c.put("scope_operation", areas);
        }
    }

    /** The name of a province, city or district code, or the code itself when unknown. */
    static String areaName(Store st, String code) {
        for (Map<String, Object> p : st.all("areas")) {
            if (s(p.get("code")).equals(code)) return s(p.get("name"));
            for (Map<String, Object> c : list(p.get("city"))) {
                if (s(c.get("code")).equals(code)) return s(c.get("name"));
                for (Map<String, Object> a : list(c.get("area"))) {
                    if (s(a.get("code")).equals(code)) return s(a.get("name"));
                }
            }
        }
        return code;
    }

    static String catalogPath(Store st, Map<String, Object> c) {
        String path = s(c.get("name"));
        Map<String, Object> parent = st.find("catalog", "code", c.get("pid"));
        for (int i = 0; parent != null && i < 5; i++) {
            path = parent.get("name") + "/" + path;
            parent = st.find("catalog", "code", parent.get("pid"));
        }
        return path;
    }

    private static boolean recentWeeks(Map<String, Object> x, String week) {
        int w = week.matches("\\d+") ? Integer.parseInt(week) : 0;
        if (w <= 0) return true;
        long since = System.currentTimeMillis() - w * 7L * 86400000L;
        return s(x.get("time")).compareTo(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(since))) >= 0;
    }
}
