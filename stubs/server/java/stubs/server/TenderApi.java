package stubs.server;

import static stubs.server.Store.is;
import static stubs.server.Store.like;
import static stubs.server.Store.list;
import static stubs.server.Store.m;
import static stubs.server.Store.map;
import static stubs.server.Store.now;
import static stubs.server.Store.s;
import static stubs.server.Store.stamp;
import static stubs.server.Store.with;
import static stubs.server.UserApi.fileUrl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tenders of the stand-in for the platform's servers (for tests and the start command): bid/*,
 * ztbiao/* and stats/*. A tender holds its packages and files; a supplier's sign-up ("applies")
 * walks the package's steps: fee vouchers ("payments", confirmed by the buyer), document
 * downloads, pre-qualification and bid files, and ends with the win notice.
 */
final class TenderApi {
    private TenderApi() {
    }

    static final String[] STATUS = {"", "报名中", "资格预审中", "投标/报价中", "评标中", "已终止", "已定标"};
    static final Map<String, String> APPLY_STATUS = new LinkedHashMap<>();

    static {
        String[] pairs = {"1", "待确认邀请", "2", "已拒绝邀请", "3", "邀请已过期", "4", "待付资审费", "5", "待下载资审文件",
                "6", "待上传资审文件", "8", "资审文件已撤回", "9", "资审未通过", "11", "待付标书费", "12", "待下载招标文件",
                "13", "待付保证金", "14", "待上传投标文件", "15", "已投标", "16", "投标文件已撤回", "18", "入围候选", "19", "已成交", "20", "未成交"};
        for (int i = 0; i < pairs.length; i += 2) APPLY_STATUS.put(pairs[i], pairs[i + 1]);
    }

    static void register(StandInServer s) {
        Store st = s.store;

        // ---- lists and details ----
        StandInServer.Handler tenderList = r -> tenders(s, r, r.optUser(), t -> true);
        s.on("bid/getTenderList", r -> tenders(s, r, r.user(), t -> true));
        s.on("bid/getTenderListNoAccess", tenderList);
        s.on("bid/buyerTenderList", r -> {
            Map<String, Object> u = r.user();
            return tenders(s, r, u, t -> own(t, u));
        });
        StandInServer.Handler newTenders = r -> {
            Map<String, Object> u = r.optUser();
            List<Map<String, Object>> all = st.where("tenders", t -> !"5".equals(s(t.get("tender_status"))));
            sort(all, "1");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> t : all.subList(0, Math.min(all.size(), r.limit()))) rows.add(row(s, t, u));
            Map<String, Object> c = u == null ? null : st.find("companies", "company_id", u.get("company_id"));
            return m("tender", rows, "contact_us", st.all("settings").get(0).get("contact_us"),
                    "find_supplier_access", m("access", c != null && "1".equals(s(u.get("role_type"))) ? "1" : "0",
                            "accessTitle", ""));
        };
        s.on("bid/newTenderList", newTenders);
        s.on("bid/newTenderListNoAccess", newTenders);
        s.on("bid/getTenderDetail", r -> detail(s, tender(st, r.p("tId", "tender_id", "id")), r.optUser()));
        s.on("bid/getTenderContent", r -> {
            Map<String, Object> t = tender(st, r.p("tId", "tender_id"));
            List<Object> attach = new ArrayList<>();
            for (Map<String, Object> f : list(t.get("files"))) {
                attach.add(m("name", f.get("name"), "url", fileUrl(s, f.get("path")), "down", fileUrl(s, f.get("path"))));
            }
            return m("tender_name", t.get("tender_name"), "tender_code", t.get("tender_code"), "content", t.get("content"),
                    "add_time_str", day(t.get("add_time")), "attach", attach);
        });
        s.on("bid/getProjectInfoById", r -> st.get("projects", r.need("id", "项目id")));
        s.on("bid/getRecordList", r -> {
            Map<String, Object> t = tender(st, r.p("tId", "tender_id"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : st.where("records", x -> is(x, "tender_id", s(t.get("id"))))) {
                out.add(m("notice_id", n.get("id"), "tender_id", t.get("id"), "tender_name", t.get("tender_name"),
                        "title", n.get("title"), "time", n.get("add_time")));
            }
            return out;
        });
        s.on("bid/getRecordNotice", r -> {
            Map<String, Object> t = tender(st, r.p("tId", "tender_id"));
            Map<String, Object> n = st.get("records", r.p("nId", "notice_id", "id"));
            List<Object> files = new ArrayList<>();
            for (Map<String, Object> f : list(n.get("file"))) files.add(with(f, "url", fileUrl(s, f.get("url"))));
            return m("tenderData", m("tender_id", t.get("id"), "tender_name", t.get("tender_name")),
                    "noticeData", with(n, "file", files, "time", n.get("add_time")), "recordData", n.get("changes"));
        });
        s.on("bid/questionList", r -> {
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> q : st.where("questions", x -> is(x, "tender_id", r.p("tId", "tender_id")))) {
                List<Object> files = new ArrayList<>();
                Map<String, Object> file = new LinkedHashMap<>();
                for (Map<String, Object> f : list(q.get("fileNameData"))) {
                    files.add(m("fileName", f.get("fileName"), "fileUrl", fileUrl(s, f.get("fileUrl"))));
                    file.put(s(f.get("fileName")), fileUrl(s, f.get("fileUrl")));
                }
                all.add(with(q, "fileNameData", files, "file", file));
            }
            return r.counted(all);
        });
        s.on("bid/clarifyList", r -> {
            Map<String, Object> t = tender(st, r.p("tId", "tender_id"));
            Map<String, Object> u = r.optUser();
            boolean access = u != null && (own(t, u) || !st.where("applies", a -> is(a, "tender_id", s(t.get("id")))
                    && is(a, "company_id", s(u.get("company_id")))).isEmpty());
            List<Map<String, Object>> all = st.where("clarifies", x -> is(x, "tender_id", s(t.get("id"))));
            if (!access) throw new Store.Fail(4000, "暂无访问权限"); // the screen shows this message in its empty view
            return m("access", "1", "count", String.valueOf(all.size()), "data", r.page(all));
        });
        s.on("bid/clarifyDetailApi", r -> {
            r.user();
            Map<String, Object> c = st.get("clarifies", r.need("id", "答疑id"));
            Map<String, Object> t = tender(st, c.get("tender_id"));
            Map<String, Object> file = new LinkedHashMap<>();
            for (Map.Entry<String, Object> f : map(c.get("file")).entrySet()) file.put(f.getKey(), fileUrl(s, f.getValue()));
            Map<String, Object> data = with(c, "file", file, "clarify_access", "1");
            data.remove("log");
            return m("tenderData", m("tender_name", t.get("tender_name"), "company_id", t.get("company_id")),
                    "clarifyData", data, "log", list(c.get("log")));
        });
        // ---- sign-up and its steps ----
        s.on("bid/getApplyPackageInfo", r -> {
            Map<String, Object> u = r.optUser();
            Map<String, Object> t = tender(st, r.p("tId", "tender_id"));
            List<Object> packages = new ArrayList<>();
            for (Map<String, Object> p : list(t.get("packages"))) {
                Map<String, Object> a = u == null ? null : applyOf(st, p, u);
                boolean invited = u != null && list(p.get("invited")).contains(s(u.get("company_id")));
                // an invitation not yet answered (待确认邀请) offers the sign-up, whose dialog accepts or refuses it
                String key = a != null && !"1".equals(s(a.get("apply_status"))) ? ("2".equals(s(a.get("apply_status"))) ? "2" : "3")
                        : !"1".equals(s(t.get("tender_status"))) ? "5"
                        : "2".equals(s(t.get("collect_type"))) && !invited ? "4" : "1";
                Map<String, Object> project = st.find("projects", "id", t.get("project_id"));
                packages.add(with(p, "invit", invited ? "1" : "0", "apply_btn_key", key,
                        "apply_btn_title", new String[]{"", "立即报名", "已拒绝", "已报名", "未被邀请", "报名已截止"}[Integer.parseInt(key)],
                        "project", project == null ? null : m("id", project.get("id"), "name", project.get("name"),
                                "package_id", p.get("package_id"), "city", p.get("city"))));
            }
            return m("tender", m("tender_id", t.get("id"), "tender_name", t.get("tender_name"), "company_name", companyName(st, t),
                    "pro_type", t.get("collect_type"), "pro_type_name", t.get("collect_type_title")), "package", packages);
        });
        s.on("bid/apply", r -> {
            Map<String, Object> u = supplier(r);
            Map<String, Object> p = pkg(st, r.need("package_id", "包件"));
            Map<String, Object> t = tender(st, p.get("tender_id"));
            if (!"1".equals(s(t.get("tender_status")))) throw new Store.Fail(4000, "报名已截止");
            if ("2".equals(s(t.get("collect_type"))) && !list(p.get("invited")).contains(s(u.get("company_id")))) {
                throw new Store.Fail(4000, "未被邀请");
            }
            if (applyOf(st, p, u) != null) throw new Store.Fail(4000, "您已报名该包件");
            Map<String, Object> a = st.add("applies", m("tender_id", t.get("id"), "package_id", p.get("package_id"),
                    "company_id", u.get("company_id"), "user_id", u.get("id"), "add_time", now()));
            a.put("apply_status", firstStep(p));
            s.notify(t.get("company_id"), "新的报名", companyName(st, m("company_id", u.get("company_id"))) + "报名了【" + t.get("tender_name") + "】",
                    "signUpList,tender_id=" + t.get("id"));
            return m("apply_id", a.get("id"));
        });
        s.on("bid/dealInvitationApi", r -> {
            Map<String, Object> u = supplier(r);
            Map<String, Object> p = pkg(st, r.need("package_id", "包件"));
            if (!list(p.get("invited")).contains(s(u.get("company_id")))) throw new Store.Fail(4000, "未被邀请");
            Map<String, Object> a = applyOf(st, p, u);
            if (a == null) a = st.add("applies", m("tender_id", p.get("tender_id"), "package_id", p.get("package_id"),
                    "company_id", u.get("company_id"), "user_id", u.get("id"), "add_time", now(), "apply_status", "1"));
            if (!"1".equals(s(a.get("apply_status")))) throw new Store.Fail(4000, "该邀请已处理");
            a.put("apply_status", "1".equals(r.p("status")) ? firstStep(p) : "2");
            a.put("reply_time", now());
            return null;
        });
        s.on("bid/applyList", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : st.where("applies", a -> is(a, "company_id", s(u.get("company_id"))) && is(a, "apply_status",
                    "0".equals(r.p("status")) ? "" : r.p("status")))) {
                Map<String, Object> t = tender(st, a.get("tender_id"));
                if (!is(t, "collect_type", "0".equals(r.p("collect_type")) ? "" : r.p("collect_type"))
                        || !is(t, "tender_class", "0".equals(r.p("tender_class")) ? "" : r.p("tender_class"))
                        || !like(t, r.p("keyword"), "tender_name")) continue;
                Map<String, Object> p = pkg(st, a.get("package_id"));
                out.add(m("apply_id", a.get("id"), "tender_id", t.get("id"), "package_id", p.get("package_id"),
                        "package_code", p.get("package_code"), "tender_name", t.get("tender_name"), "buyer_name", companyName(st, t),
                        "collect_type", t.get("collect_type"), "collect_type_name", t.get("collect_type_title"),
                        "tender_class_name", t.get("tender_class_name"), "status", a.get("apply_status"),
                        "status_name", APPLY_STATUS.get(s(a.get("apply_status"))), "bid_add_time", day(t.get("add_time")),
                        "enroll_end_time_left", left(t.get("enroll_end_time"))));
            }
            return r.counted(out);
        });
        StandInServer.Handler applicants = r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> t = tender(st, r.p("tId", "tender_id"));
            if (!own(t, u)) throw new Store.Fail(4000, "无权查看");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : st.where("applies", a -> is(a, "tender_id", s(t.get("id"))) && is(a, "package_id", r.p("package_id"))
                    && !"1".equals(s(a.get("apply_status"))) && !"2".equals(s(a.get("apply_status"))))) {
                Map<String, Object> c = st.find("companies", "company_id", a.get("company_id"));
                long wins = st.where("applies", x -> is(x, "company_id", s(a.get("company_id"))) && is(x, "apply_status", "19")).size();
                out.add(m("tenderId", t.get("id"), "packageId", a.get("package_id"), "supplierId", a.get("company_id"),
                        "companyName", c == null ? "" : c.get("company_name"), "companyLogo", c == null ? "" : fileUrl(s, c.get("logo")),
                        "applyTime", stamp(a.get("add_time")), "applyStatus", a.get("apply_status"), "applyStatusTitle",
                        APPLY_STATUS.get(s(a.get("apply_status"))), "applyCount", String.valueOf(st.where("applies",
                                x -> is(x, "company_id", s(a.get("company_id")))).size()), "winCount", String.valueOf(wins),
                        "isVip", c == null ? "0" : s(c.get("member_status")), "is_my_supplier", isMySupplier(st, u, a.get("company_id")),
                        "product", c == null ? "" : String.join("、", map(c.get("scope_product")).values().stream().map(Store::s).toArray(String[]::new)),
                        "scoreAvg", "5"));
            }
            return m("data", r.page(out));
        };
        s.on("bid/applyListV", applicants);
        s.on("bid/bidListV", r -> {
            Map<String, Object> out = map(applicants.handle(r));
            list(out.get("data")).removeIf(x -> Integer.parseInt(s(x.get("applyStatus"))) < 15);
            return out;
        });
        s.on("bid/feeInformation", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> t = tender(st, r.p("tId", "tender_id"));
            String type = r.p("type");
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> p : list(t.get("packages"))) {
                Map<String, Object> a = applyOf(st, p, u);
                if (a == null) continue;
                Map<String, Object> pay = payment(st, a, type);
                List<Object> files = new ArrayList<>();
                for (Map<String, Object> f : filesOf(t, p, type)) {
                    files.add(m("name", f.get("name"), "path", f.get("path"), "url", fileUrl(s, f.get("path")), "size", f.get("size")));
                }
                String payStatus = pay == null ? "0" : s(pay.get("status"));
                items.add(m("applyId", a.get("id"), "packageId", p.get("package_id"), "packageCode", p.get("package_code"),
                        "name", p.get("name"), "content", p.get("content"), "money", p.get(feeField(type)), "type", type,
                        "remarks", p.get(feeField(type) + "_remarks"), "applyStatus", a.get("apply_status"),
                        "payStatus", payStatus, "payStatusTitle", PAY_STATUS.getOrDefault(payStatus, "未付款"),
                        "backReason", pay == null ? "" : pay.get("back_reason"), "file", files, "size", String.valueOf(files.size())));
            }
            Map<String, Object> c = st.find("companies", "company_id", t.get("company_id"));
            return m("data", m("bank", c == null ? "" : c.get("bank_name"), "account", c == null ? "" : c.get("bank_account"),
                    "list", items));
        });
        StandInServer.Handler payFee = r -> {
            Map<String, Object> u = supplier(r);
            Map<String, Object> a = st.get("applies", r.need("apply_id", "报名信息"));
            if (!is(a, "company_id", s(u.get("company_id")))) throw new Store.Fail(4000, "数据异常");
            String type = r.p("payment_type", "type");
            Map<String, Object> p = pkg(st, a.get("package_id"));
            if (!FEE_STEP.get(type).equals(s(a.get("apply_status")))) throw new Store.Fail(4000, "当前状态不能上传付款凭证");
            Map<String, Object> pay = payment(st, a, type);
            if (pay == null) pay = st.add("payments", m("apply_id", a.get("id"), "tender_id", a.get("tender_id"),
                    "package_id", a.get("package_id"), "payment_type", type, "pay_money", p.get(feeField(type)),
                    "supplier_id", u.get("company_id"), "create_time", now()));
            else if ("2".equals(s(pay.get("status")))) throw new Store.Fail(4000, "付款已确认");
            pay.putAll(m("payment_method", r.p("payment_method"), "payment_vouchers_name", r.p("file_name"),
                    "payment_vouchers_path", r.need("file_path", "付款凭证"), "status", "1", "back_reason", "", "pay_time", now(),
                    "edit_code", String.valueOf(1000 + (int) (Math.random() * 9000))));
            return null;
        };
        s.on("bid/upPaymentFile", payFee);
        s.on("bid/reUpPaymentFile", payFee);
        s.on("bid/getPaymentVoucher", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> t = tender(st, r.p("tId", "tender_id"));
            Map<String, Object> a = applyOf(st, pkg(st, r.need("package_id", "包件")), u);
            Map<String, Object> pay = a == null ? null : payment(st, a, r.p("type"));
            String path = pay == null ? "" : s(pay.get("payment_vouchers_path"));
            return m("image", path, "viewImage", fileUrl(s, path), "tender_id", t.get("id"));
        });
        s.on("bid/download", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> p = pkg(st, r.need("package_id", "包件"));
            Map<String, Object> t = tender(st, p.get("tender_id"));
            String type = r.p("type");
            Map<String, Object> a = applyOf(st, p, u);
            if (!own(t, u)) {
                if (a == null) throw new Store.Fail(4000, "请先报名");
                String step = s(a.get("apply_status"));
                int status = Integer.parseInt(step);
                if ("1".equals(type) ? status < 5 : status < 12) throw new Store.Fail(4000, "请先完成付款");
                if ("1".equals(type) && "5".equals(step)) a.put("apply_status", "6");
                if ("2".equals(type) && "12".equals(step)) a.put("apply_status", num(p.get("deposit_price")) > 0 ? "13" : "14");
            }
            List<Map<String, Object>> files = filesOf(t, p, type);
            if (files.isEmpty()) throw new Store.Fail(4000, "暂无文件");
            return m("url", fileUrl(s, files.get(0).get("path")), "name", files.get(0).get("name"));
        });
        s.on("bid/upFileInfo", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> t = tender(st, r.p("tender_id", "tId"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> p : list(t.get("packages"))) {
                Map<String, Object> a = applyOf(st, p, u);
                if (a == null) continue;
                out.add(with(p, "packageName", p.get("name"), "apply_id", a.get("id"), "status", a.get("apply_status"),
                        "status_title", APPLY_STATUS.get(s(a.get("apply_status"))), "is_toubiao_price", t.get("is_bid_price"),
                        "seniority_file_src", a.getOrDefault("seniority_file_src", new LinkedHashMap<>()),
                        "bid_file_src", a.getOrDefault("bid_file_src", new LinkedHashMap<>()), "tender_margin_pay_id", ""));
            }
            return out;
        });
        s.on("bid/postFile", r -> {
            Map<String, Object> u = supplier(r);
            Map<String, Object> a = st.get("applies", r.need("apply_id", "报名信息"));
            if (!is(a, "company_id", s(u.get("company_id")))) throw new Store.Fail(4000, "数据异常");
            String type = r.p("type");
            String step = s(a.get("apply_status"));
            if ("1".equals(type) ? !"6".equals(step) && !"8".equals(step) && !"9".equals(step)
                    : !"14".equals(step) && !"15".equals(step) && !"16".equals(step)) {
                throw new Store.Fail(4000, "当前状态不能上传文件");
            }
            Map<String, Object> files = new LinkedHashMap<>();
            // names and paths come as JSON arrays
            List<?> names = new com.google.gson.Gson().fromJson(r.p("file_name"), List.class);
            List<?> paths = new com.google.gson.Gson().fromJson(r.need("file_path", "文件"), List.class);
            if (paths.isEmpty()) throw new Store.Fail(4000, "请选择文件");
            for (int i = 0; i < paths.size(); i++) files.put(s(i < names.size() ? names.get(i) : paths.get(i)), paths.get(i));
            Map<String, Object> p = pkg(st, a.get("package_id"));
            if ("1".equals(type)) {
                a.put("seniority_file_src", files);
                a.put("apply_status", num(p.get("tender_file_price")) > 0 ? "11" : "12");
            } else {
                Map<String, Object> t = tender(st, a.get("tender_id"));
                if ("1".equals(s(t.get("is_bid_price")))) {
                    if (r.p("price").isEmpty()) throw new Store.Fail(4000, "请您先填写投标报价");
                    if (!r.p("price").equals(r.p("price_affirm"))) throw new Store.Fail(4000, "前后填写的投标报价不一致");
                    a.put("price", r.p("price"));
                }
                a.put("bid_file_src", files);
                a.put("bid_time", now());
                a.put("apply_status", "15");
                s.notify(t.get("company_id"), "新的投标文件", "【" + t.get("tender_name") + "】收到投标文件", "tenderDetail,tender_id=" + t.get("id"));
            }
            return null;
        });
        s.on("bid/recallFile", r -> {
            Map<String, Object> u = supplier(r);
            Map<String, Object> a = st.get("applies", r.need("apply_id", "报名信息"));
            if (!is(a, "company_id", s(u.get("company_id")))) throw new Store.Fail(4000, "数据异常");
            if ("2".equals(r.p("type"))) {
                if (!"15".equals(s(a.get("apply_status")))) throw new Store.Fail(4000, "没有可撤回的投标文件");
                a.remove("bid_file_src");
                a.put("apply_status", "16");
            } else {
                if (a.get("seniority_file_src") == null) throw new Store.Fail(4000, "没有可撤回的资审文件");
                a.remove("seniority_file_src");
                a.put("apply_status", "8");
            }
            return null;
        });
        s.on("bid/addLog", r -> {
            // A clarification read (type 1) or downloaded (type 2) by a bidder: kept in the clarification's log.
            Map<String, Object> u = r.user();
            Map<String, Object> c = st.get("clarifies", r.need("clarify_id", "答疑id"));
            List<Map<String, Object>> log = list(c.computeIfAbsent("log", k -> new ArrayList<>()));
            Map<String, Object> mine = log.stream().filter(l -> is(l, "user_id", s(u.get("id")))).findFirst().orElse(null);
            if (mine == null) {
                Map<String, Object> co = st.find("companies", "company_id", u.get("company_id"));
                mine = m("user_id", u.get("id"), "user_name", u.get("real_name"), "user_mobile", u.get("user_mobile"),
                        "company_name", co == null ? "" : co.get("company_name"), "is_view", "0", "view_time", "", "is_down", "0", "down_time", "");
                log.add(mine);
            }
            String kind = "2".equals(r.p("type")) ? "down" : "view";
            mine.put("is_" + kind, "1");
            mine.put(kind + "_time", now());
            return null;
        });

        // ---- buyer's review of fee vouchers ----
        s.on("bid/examineStatistics", r -> {
            Map<String, Object> t = ownTender(st, r);
            Map<String, Object> out = new LinkedHashMap<>();
            String[] keys = {"", "seniority", "tender", "deposit"};
            for (int type = 1; type <= 3; type++) {
                String ty = String.valueOf(type);
                Map<String, Object> byPackage = new LinkedHashMap<>();
                for (Map<String, Object> p : list(t.get("packages"))) {
                    if (num(p.get(feeField(ty))) <= 0) continue;
                    long pending = st.where("payments", x -> is(x, "package_id", s(p.get("package_id"))) && is(x, "payment_type", ty)
                            && is(x, "status", "1")).size();
                    byPackage.put(s(p.get("package_id")), m("examine_count", String.valueOf(pending), "package_id", p.get("package_id"),
                            "package_code", p.get("package_code"), "content", s(p.get("content")), "province", s(p.get("province")),
                            "city", s(p.get("city")), "area", s(p.get("area"))));
                }
                out.put(keys[type], byPackage);
            }
            return out;
        });
        s.on("bid/examineList", r -> {
            Map<String, Object> t = ownTender(st, r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> pay : st.where("payments", x -> is(x, "tender_id", s(t.get("id")))
                    && is(x, "package_id", r.p("package_id")) && is(x, "payment_type", r.p("type")))) {
                Map<String, Object> a = st.get("applies", pay.get("apply_id"));
                Map<String, Object> c = st.find("companies", "company_id", a.get("company_id"));
                Map<String, Object> who = st.find("users", "id", a.get("user_id"));
                Map<String, Object> p = pkg(st, a.get("package_id"));
                out.add(m("apply_id", a.get("id"), "pay_id", pay.get("id"), "name", c == null ? "" : c.get("company_name"),
                        "real_name", who == null ? "" : who.get("real_name"), "user_mobile", who == null ? "" : who.get("user_mobile"),
                        "apply_time", stamp(a.get("add_time")), "bid_time", s(a.get("bid_time")), "status", a.get("apply_status"),
                        "status_title", APPLY_STATUS.get(s(a.get("apply_status"))), "check_status", pay.get("status"),
                        "check_status_title", PAY_STATUS.get(s(pay.get("status"))), "vouchers_name", pay.get("payment_vouchers_name"),
                        "vouchers_path", pay.get("payment_vouchers_path"), "edit_code", pay.get("edit_code"),
                        "seniority_price", p.get("seniority_file_price"), "tender_price", p.get("tender_file_price"),
                        "deposit_price", p.get("deposit_price"), "is_my_supplier", isMySupplier(st, r.user(), a.get("company_id"))));
            }
            return out;
        });
        s.on("bid/affirmFee", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> a = st.get("applies", r.need("apply_id", "报名信息"));
            Map<String, Object> t = tender(st, a.get("tender_id"));
            if (!own(t, u)) throw new Store.Fail(4000, "无权审核");
            Map<String, Object> pay = payment(st, a, r.p("type", "payment_type"));
            if (pay == null) throw new Store.Fail(4000, "暂无付款凭证");
            Map<String, Object> p = pkg(st, a.get("package_id"));
            Map<String, Object> c = st.find("companies", "company_id", a.get("company_id"));
            Map<String, Object> out = m("order_no", "PAY" + pay.get("id"), "third_order_no", "", "payment_vouchers", pay.get("payment_vouchers_path"),
                    "audit_time", "", "confirm_time", "", "refund_time", "", "update_time", "", "handle_role_id", "", "handle_user_id", "");
            out.putAll(pay);
            return with(out, "purchaser_id", t.get("company_id"), "purchaser_name", companyName(st, t),
                    "supplier_name", c == null ? "" : c.get("company_name"),
                    "packageInfo", with(p, "id", p.get("package_id"), "tender_id", t.get("id"), "company_id", t.get("company_id"),
                            "province_code", "", "city_code", "", "area_code", "", "tender_file_ids", "", "seniority_file_ids", "",
                            "add_time", t.get("add_time"), "dock_code", "", "create_user_id", "", "handle_role_id", "",
                            "package_status", t.get("tender_status"), "v_one", "", "invited", null));
        });
        s.on("bid/confirmPayment", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> pay = st.get("payments", r.p("pay_id", "id"));
            Map<String, Object> t = tender(st, pay.get("tender_id"));
            if (!own(t, u)) throw new Store.Fail(4000, "无权审核");
            if (!r.p("edit_code").isEmpty() && !r.p("edit_code").equals(s(pay.get("edit_code")))) throw new Store.Fail(4000, "数据已变更，请刷新");
            String status = r.need("status", "审核结果");
            if ("-1".equals(status) && r.p("back_reason", "reason", "content").isEmpty()) throw new Store.Fail(4000, "请填写不通过原因");
            pay.putAll(m("status", status, "back_reason", r.p("back_reason", "reason", "content"), "confirm_time", now(),
                    "handle_user_id", u.get("id"), "handle_role_id", u.get("role_id")));
            if ("2".equals(status)) {
                Map<String, Object> a = st.get("applies", pay.get("apply_id"));
                Map<String, Object> p = pkg(st, a.get("package_id"));
                String type = s(pay.get("payment_type"));
                a.put("apply_status", "1".equals(type) ? "5" : "2".equals(type) ? "12" : "14");
            }
            s.notify(pay.get("supplier_id"), "付款凭证审核" + ("2".equals(status) ? "通过" : "未通过"),
                    "【" + t.get("tender_name") + "】的付款凭证" + ("2".equals(status) ? "已确认" : "未通过：" + pay.get("back_reason")),
                    "tenderDetail,tender_id=" + t.get("id"));
            return null;
        });

        // ---- results and notices ----
        StandInServer.Handler winList = r -> {
            List<Map<String, Object>> all = st.where("winbids", x -> like(x, search(r, "tender_name"), "tender_name_str")
                    && is(x, "notice_type", "0".equals(search(r, "notice_type")) ? "" : search(r, "notice_type")));
            return r.counted(all);
        };
        s.on("bid/winBidList", winList);
        s.on("bid/winBidListToken", r -> {
            r.user();
            return winList.handle(r);
        });
        s.on("bid/companyWinBidList", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> all = st.where("winbids", x -> list(x.get("winners")).contains(s(u.get("company_id")))
                    && like(x, search(r, "tender_name"), "tender_name_str")
                    && is(x, "notice_type", "0".equals(search(r, "notice_type")) ? "" : search(r, "notice_type")));
            return r.counted(all);
        });
        StandInServer.Handler winDetail = r -> result(st, st.get("winbids", r.need("id", "公告id")), false);
        s.on("bid/winBidDetail", winDetail);
        s.on("bid/winBidDetailToken", winDetail);
        StandInServer.Handler evalList = r -> r.counted(st.where("evaluations", x -> like(x, search(r, "tender_name"), "tender_name_str")
                && is(x, "notice_type", "0".equals(search(r, "notice_type")) ? "" : search(r, "notice_type"))));
        s.on("bid/evaluateResultList", evalList);
        StandInServer.Handler evalDetail = r -> result(st, st.get("evaluations", r.need("id", "结果id")), true);
        s.on("bid/evaluateResultDetail", evalDetail);
        s.on("bid/evaluateResultDetailToken", evalDetail);
        s.on("bid/winDocList", r -> {
            Map<String, Object> u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : st.where("windocs", x -> is(x, "company_id", s(u.get("company_id"))) && !"1".equals(s(x.get("confirmed"))))) {
                out.add(m("tender_id", d.get("tender_id"), "tender_name", tender(st, d.get("tender_id")).get("tender_name"),
                        "title", d.get("title"), "content", d.get("content")));
            }
            return out;
        });
        s.on("bid/winDocData", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> t = tender(st, r.need("tender_id", "中标通知书信息"));
            List<Object> packs = new ArrayList<>();
            for (Map<String, Object> p : list(t.get("packages"))) {
                List<Object> wins = new ArrayList<>();
                for (Map<String, Object> a : st.where("applies", x -> is(x, "package_id", s(p.get("package_id"))) && is(x, "apply_status", "19"))) {
                    Map<String, Object> c = st.find("companies", "company_id", a.get("company_id"));
                    wins.add(m("id", a.get("id"), "apply_id", a.get("id"), "tender_id", t.get("id"), "package_id", p.get("package_id"),
                            "company_id", t.get("company_id"), "seller_company_id", a.get("company_id"),
                            "supplier_name", c == null ? "" : c.get("company_name"), "win_bid_gj_price", a.get("price"),
                            "win_bid_fgj_price", a.get("price"), "win_bid_fgj_price_zje", a.get("price"), "remarks", "", "remarks_str", "",
                            "sort", "1", "create_time", a.get("add_time"), "handle_user_id", "", "handle_role_id", "", "v_one", "",
                            "win_bid_candidate_id", a.get("id")));
                }
                if (!wins.isEmpty()) packs.add(m("package_id", p.get("package_id"), "package_code", p.get("package_code"), "remark", "", "win", wins));
            }
            if (st.find("windocs", "tender_id", t.get("id")) == null || !is(st.find("windocs", "tender_id", t.get("id")), "company_id", s(u.get("company_id")))) {
                throw new Store.Fail(4000, "中标通知书信息错误");
            }
            return m("tender", m("tender_id", t.get("id"), "tender_name", t.get("tender_name"), "company_id", t.get("company_id"),
                    "company_name", companyName(st, t), "collect_type", t.get("collect_type_title"), "pro_type", t.get("tender_class_name"),
                    "bid_end_time", t.get("bid_end_time")), "win", packs);
        });
        s.on("bid/editWinDoc", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> d = st.where("windocs", x -> is(x, "tender_id", r.p("tender_id")) && is(x, "company_id", s(u.get("company_id"))))
                    .stream().findFirst().orElseThrow(() -> new Store.Fail(4000, "中标通知书信息错误"));
            if ("1".equals(s(d.get("confirmed")))) throw new Store.Fail(4000, "该中标通知书已被确认");
            d.putAll(m("link_man", r.need("link_man", "联系人"), "link_man_tel", r.need("link_man_tel", "联系电话"),
                    "day", r.p("day"), "address", r.p("address"), "confirmed", "1", "confirm_time", now()));
            return null;
        });

        // ---- suppliers and third-party tenders ----
        s.on("bid/supplylist", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : st.where("companies", c -> "1".equals(s(c.get("is_supplier")))
                    && like(c, r.p("company_name"), "company_name") && is(c, "province_code", r.p("province_code"))
                    && is(c, "city_code", r.p("city_code"))
                    && (r.p("product_id").isEmpty() || map(c.get("scope_product")).keySet().stream().anyMatch(k -> k.startsWith(r.p("product_id"))))
                    && (r.p("product_name").isEmpty() || map(c.get("scope_product")).values().stream().anyMatch(v -> s(v).contains(r.p("product_name")))))) {
                all.add(supplierRow(st, c));
            }
            String order = r.p("order_type");
            if ("win_bid".equals(order) || "all_bid".equals(order)) all.sort(Comparator.comparing(x -> -num(x.get(order + "_count"))));
            return r.counted(all);
        });
        s.on("bid/tenderTimes", r -> {
            Map<String, Object> c = st.find("companies", "company_id", r.need("company_id", "企业"));
            if (c == null) throw new Store.Fail(4000, "企业信息不存在");
            Map<String, Object> row = supplierRow(st, c);
            Map<String, Object> u = r.optUser();
            return with(c, "tender_times", row.get("all_bid_count"),
                    "supply_times", row.get("win_bid_count"), "is_apply", u != null && "1".equals(isMySupplier(st, u, c.get("company_id"))) ? "1" : "0");
        });
        s.on("bid/supplyjudge", r -> {
            String cid = r.need("company_id", "企业");
            List<Object> out = new ArrayList<>();
            // the company's won bids (已成交), dated by the tender's publication
            for (Map<String, Object> a : st.where("applies", a -> is(a, "company_id", cid) && is(a, "apply_status", "19"))) {
                Map<String, Object> t = tender(st, a.get("tender_id"));
                // "id" opens the tender's winning announcement (the app's record row opens TobtnClinchDetail with it)
                Map<String, Object> win = st.find("winbids", "tender_id", t.get("id"));
                out.add(m("id", win == null ? a.get("id") : win.get("id"), "tender_name", t.get("tender_name"), "tender_code", t.get("tender_code"),
                        "buyer_company", companyName(st, t), "buyer_id", t.get("company_id"), "collect_type", t.get("collect_type"),
                        "collect_type_name", t.get("collect_type_title"), "tender_class", t.get("tender_class_name"),
                        "create_time", t.get("add_time"), "create_time_format", day(t.get("add_time")), "supplier_id", cid,
                        "win_bid_money", s(a.get("price")), "win_bid_date", day(a.get("bid_time")), "bid_type", t.get("collect_type"),
                        "tender_type", t.get("tender_class"), "item_id", s(t.get("project_id")), "item_name", projectName(st, t),
                        "margin_money", s(pkg(st, a.get("package_id")).get("deposit_price")), "public_win_price", s(a.get("price")),
                        "supplier_ids", cid));
            }
            return r.counted(out);
        });
        s.on("ztbiao/thirdbidlist", r -> r.listed(st.where("thirdbids", x -> like(x, r.p("keyword", "name", "search"), "name")
                && is(x, "type", "0".equals(r.p("type")) ? "" : r.p("type")) && is(x, "province_code", r.p("area_code", "province_code")))));
        s.on("ztbiao/thirdbiddetail", r -> st.get("thirdbids", r.need("id", "id")));

        // ---- statistics of the buyer's own tenders ----
        s.on("stats/baseData", r -> {
            List<Map<String, Object>> mine = statsTenders(st, r, statsCompany(r));
            return m("tender_count", String.valueOf(mine.size()), "money_count", money(sum(mine)),
                    "collect_type", groups(mine, "collect_type_title"), "tender_class", groups(mine, "tender_class_name"));
        });
        s.on("stats/zcTrend", r -> {
            Map<String, List<Map<String, Object>>> byMonth = new java.util.TreeMap<>();
            // "time" is the month of the year asked for, or the day of the month asked for
            for (Map<String, Object> t : statsTenders(st, r, statsCompany(r))) byMonth.computeIfAbsent("month".equals(r.p("type"))
                    ? s(t.get("add_time")).substring(8, 10) : s(t.get("add_time")).substring(5, 7), k -> new ArrayList<>()).add(t);
            List<Object> count = new ArrayList<>(), money = new ArrayList<>(), win = new ArrayList<>();
            int c = 0, w = 0;
            double mny = 0;
            for (Map.Entry<String, List<Map<String, Object>>> e : byMonth.entrySet()) {
                c += e.getValue().size();
                mny += sum(e.getValue());
                long wins = e.getValue().stream().filter(t -> "6".equals(s(t.get("tender_status")))).count();
                w += wins;
                count.add(m("time", e.getKey(), "total", String.valueOf(e.getValue().size()), "sumTotal", c));
                // the money chart's axis is in 万
                money.add(m("time", e.getKey(), "total", wan(sum(e.getValue())), "sumTotal", wan(mny)));
                win.add(m("time", e.getKey(), "total", String.valueOf(wins), "sumTotal", w));
            }
            return m("count", count, "money", money, "win", win);
        });
        s.on("stats/zcScatter", r -> {
            // self=1: the asked company's projects; otherwise the buyer companies ranked, each row (self=1) opening that company's own.
            r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            if (!"1".equals(r.p("self"))) {
                for (Map<String, Object> c : st.where("companies", c -> "1".equals(s(c.get("is_buyer"))))) {
                    rows.add(scatterRow(statsTenders(st, r, s(c.get("company_id"))), m("company_id", c.get("company_id"),
                            "company_name", c.get("company_name"), "item_id", "", "item_name", "", "self", "1")));
                }
            } else {
                String cid = statsCompany(r);
                for (Map<String, Object> item : st.where("projects", x -> is(x, "company_id", cid))) {
                    List<Map<String, Object>> ts = statsTenders(st, r, cid);
                    ts.removeIf(t -> !is(t, "project_id", s(item.get("id"))));
                    rows.add(scatterRow(ts, m("company_id", "", "company_name", "", "item_id", item.get("id"), "item_name", item.get("name"), "self", "0")));
                }
            }
            double count = rows.stream().mapToDouble(x -> num(x.get("count"))).sum(), money = rows.stream().mapToDouble(x -> num(x.get("money"))).sum();
            for (Map<String, Object> x : rows) {
                x.put("count_pro", pct(num(x.get("count")), count));
                x.put("money_pro", pct(num(x.get("money")), money));
            }
            rows.sort(Comparator.comparing(x -> -num(x.get("count".equals(r.p("order")) ? "count" : "money"))));
            return r.counted(rows);
        });
        s.on("stats/itemList", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : st.where("projects", x -> is(x, "company_id", statsCompany(r)))) out.add(m("item_id", x.get("id"), "item_name", x.get("name")));
            return out;
        });
        s.on("stats/itemDetail", r -> {
            Map<String, Object> item = st.get("projects", r.need("item_id", "项目"));
            List<Map<String, Object>> ts = statsTenders(st, r, s(item.get("company_id")));
            ts.removeIf(t -> !is(t, "project_id", s(item.get("id"))));
            return m("item_name", item.get("name"), "tender_count", String.valueOf(ts.size()),
                    "win_count", String.valueOf(ts.stream().filter(t -> "6".equals(s(t.get("tender_status")))).count()),
                    "money", money(sum(ts)), "tender_collect", groups(ts, "collect_type_title"), "tender_class", groups(ts, "tender_class_name"));
        });
        s.on("stats/itemTenderList", r -> {
            List<Object> out = new ArrayList<>();
            Map<String, Object> item = st.get("projects", r.need("item_id", "项目"));
            // the item's tenders within the period asked for, as stats/itemDetail counts them; the row appends 万 to win_price
            for (Map<String, Object> t : statsTenders(st, r, s(item.get("company_id")))) {
                if (!is(t, "project_id", s(item.get("id")))) continue;
                out.add(m("tender_id", t.get("id"), "tender_name", t.get("tender_name"), "add_time", day(t.get("add_time")),
                        "tender_status", STATUS[(int) num(t.get("tender_status"))], "cg_content", t.get("tender_class_name"),
                        "win_price", wan(sum(List.of(t))), "win_price_status", "6".equals(s(t.get("tender_status"))) ? "1" : "0"));
            }
            return r.counted(out);
        });
    }

    // ---- helpers ----

    static final Map<String, String> PAY_STATUS = new LinkedHashMap<>(Map.of("0", "未付款", "1", "待确认", "2", "已确认", "-1", "未通过"));
    /** The apply step at which each fee type (1 pre-qualification, 2 tender documents, 3 deposit) is paid. */
    static final Map<String, String> FEE_STEP = Map.of("1", "4", "2", "11", "3", "13");

    private static String feeField(String type) {
        return "1".equals(type) ? "seniority_file_price" : "2".equals(type) ? "tender_file_price" : "deposit_price";
    }

    /** The first step after signing up: pre-qualification fee or documents, else tender-document fee or documents. */
    private static String firstStep(Map<String, Object> p) {
        if ("1".equals(s(p.get("has_seniority")))) return num(p.get("seniority_file_price")) > 0 ? "4" : "5";
        return num(p.get("tender_file_price")) > 0 ? "11" : "12";
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(s(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double sum(List<Map<String, Object>> ts) {
        double total = 0;
        for (Map<String, Object> t : ts) total += num(t.get("budget"));
        return total;
    }

    /** Counts and sums of the tenders grouped by one field: [{name, total, sumtotal, money}]. */
    private static List<Object> groups(List<Map<String, Object>> ts, String field) {
        Map<String, List<Map<String, Object>>> by = new LinkedHashMap<>();
        for (Map<String, Object> t : ts) by.computeIfAbsent(s(t.get(field)), k -> new ArrayList<>()).add(t);
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : by.entrySet()) {
            out.add(m("name", e.getKey(), "total", String.valueOf(e.getValue().size()), "sumtotal", (int) sum(e.getValue()),
                    "money", money(sum(e.getValue()))));
        }
        return out;
    }

    private static Map<String, Object> scatterRow(List<Map<String, Object>> ts, Map<String, Object> row) {
        row.putAll(m("count", String.valueOf(ts.size()), "win", String.valueOf(ts.stream().filter(t -> "6".equals(s(t.get("tender_status")))).count()),
                "money", String.valueOf(sum(ts)), "money_format", wan(sum(ts))));
        return row;
    }

    private static String pct(double part, double whole) {
        return whole <= 0 ? "0" : String.format("%.4f", part / whole);
    }

    /** An amount in yuan as a number of 万 (ten thousand yuan), two decimals. */
    private static String wan(double yuan) {
        return String.format("%.2f", yuan / 10000);
    }

    private static String money(double yuan) {
        return yuan >= 10000 ? wan(yuan) + "万" : String.format("%.2f", yuan);
    }

    /** A filter field of the list requests that send their filters as one JSON object in "search"; else the plain field. */
    private static String search(Req r, String key) {
        if (!r.p("search").startsWith("{")) return r.p(key);
        return s(new com.google.gson.Gson().fromJson(r.p("search"), Map.class).get(key));
    }

    private static String statsCompany(Req r) {
        // company_id names the company looked at; blank means the caller's own.
        return r.p("company_id").isEmpty() ? s(r.user().get("company_id")) : r.p("company_id");
    }

    /** The company's tenders within the year ("type" year, "type_value" yyyy) or month ("type" month, yyyyMM) asked for. */
    private static List<Map<String, Object>> statsTenders(Store st, Req r, String cid) {
        String when = r.p("type_value");
        return st.where("tenders", t -> is(t, "company_id", cid) && (when.isEmpty() || s(t.get("add_time")).replace("-", "").startsWith(when)));
    }

    private static String projectName(Store st, Map<String, Object> t) {
        Map<String, Object> project = st.find("projects", "id", t.get("project_id"));
        return project == null ? "" : s(project.get("name"));
    }

    /**
     * A win announcement (or evaluation result) with its packages and their winners (or candidates by price); a
     * package's notice_type is "1" when it has any, else "2" (failed).
     */
    private static Map<String, Object> result(Store st, Map<String, Object> n, boolean candidates) {
        Map<String, Object> t = tender(st, n.get("tender_id"));
        List<Object> projects = new ArrayList<>(), packs = new ArrayList<>();
        for (Map<String, Object> p : list(t.get("packages"))) {
            projects.add(m("package_id", p.get("package_id"), "name", projectName(st, t)));
            List<Map<String, Object>> as = st.where("applies", a -> is(a, "package_id", s(p.get("package_id")))
                    && (candidates ? num(a.get("apply_status")) >= 15 : is(a, "apply_status", "19")));
            as.sort(Comparator.comparing(a -> num(a.get("price"))));
            List<Object> sellers = new ArrayList<>();
            for (Map<String, Object> a : as) {
                Map<String, Object> c = st.find("companies", "company_id", a.get("company_id"));
                String price = s(a.get("price")), noTax = String.format("%.2f", num(price) / 1.13);
                sellers.add(m("seller_company_name", c == null ? "" : c.get("company_name"), "remarks", "",
                        candidates ? "confirm_quote_gj_price" : "win_bid_gj_price", price,
                        candidates ? "confirm_quote_fgj_price" : "win_bid_fgj_price", noTax));
            }
            packs.add(m("package_id", p.get("package_id"), "package_code", p.get("package_code"), "name", p.get("name"),
                    "content", p.get("content"), "remark", "", "notice_type", sellers.isEmpty() ? "2" : "1", "notice_type_str", n.get("notice_type_name"),
                    candidates ? "win_bid_candidate" : "win_bid_seller", sellers));
        }
        return with(n, "tender_name", t.get("tender_name"), "show_quote", "1", "project", projects,
                candidates ? "evaluate_result_package" : "bid_result_package", packs, "winners", null);
    }

    static Map<String, Object> tender(Store st, Object id) {
        return st.get("tenders", id);
    }

    /** A package by id, with its tender_id. */
    static Map<String, Object> pkg(Store st, Object id) {
        for (Map<String, Object> t : st.all("tenders")) {
            for (Map<String, Object> p : list(t.get("packages"))) {
                if (s(p.get("package_id")).equals(s(id))) {
                    p.put("tender_id", t.get("id"));
                    return p;
                }
            }
        }
        throw new Store.Fail(4000, "报名数据有误");
    }

    static Map<String, Object> applyOf(Store st, Map<String, Object> p, Map<String, Object> u) {
        return st.where("applies", a -> is(a, "package_id", s(p.get("package_id"))) && is(a, "company_id", s(u.get("company_id"))))
                .stream().findFirst().orElse(null);
    }

    private static Map<String, Object> payment(Store st, Map<String, Object> a, String type) {
        return st.where("payments", x -> is(x, "apply_id", s(a.get("id"))) && is(x, "payment_type", type)).stream().findFirst().orElse(null);
    }

    /** The package's documents of one kind (1 pre-qualification, 2 tender), or the tender-wide ones. */
    private static List<Map<String, Object>> filesOf(Map<String, Object> t, Map<String, Object> p, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : list(t.get("files"))) {
            if (is(f, "type", type) && (s(f.get("package_id")).isEmpty() || is(f, "package_id", s(p.get("package_id"))))) out.add(f);
        }
        return out;
    }

    static boolean own(Map<String, Object> t, Map<String, Object> u) {
        return u != null && s(t.get("company_id")).equals(s(u.get("company_id")));
    }

    private static Map<String, Object> supplier(Req r) {
        Map<String, Object> u = r.user();
        if (!"2".equals(s(u.get("role_type")))) throw new Store.Fail(4000, "请切换为供应商身份");
        return u;
    }

    private static Map<String, Object> ownTender(Store st, Req r) {
        Map<String, Object> t = tender(st, r.p("tender_id", "tId"));
        if (!own(t, r.user())) throw new Store.Fail(4000, "无权查看");
        return t;
    }

    static String isMySupplier(Store st, Map<String, Object> u, Object supplierId) {
        return st.where("circle", x -> is(x, "buyer_id", s(u.get("company_id"))) && is(x, "supplier_id", s(supplierId))
                && is(x, "status", "4")).isEmpty() ? "0" : "1";
    }

    static String companyName(Store st, Map<String, Object> t) {
        Map<String, Object> c = st.find("companies", "company_id", t.get("company_id"));
        return c == null ? "" : s(c.get("company_name"));
    }

    /** The tenders the list request's own fields select (collect type, status, class, keyword), sorted and paged. */
    private static Map<String, Object> tenders(StandInServer s, Req r, Map<String, Object> u, java.util.function.Predicate<Map<String, Object>> also) {
        List<Map<String, Object>> all = s.store.where("tenders", t -> also.test(t) && matches(t, r)
                && ("0".equals(r.p("cgfs")) || is(t, "collect_type", r.p("cgfs"))));
        sort(all, r.p("sort"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : r.page(all)) rows.add(row(s, t, u));
        return m("count", String.valueOf(all.size()), "data", rows);
    }

    private static boolean matches(Map<String, Object> t, Req r) {
        return ("0".equals(r.p("cgzt")) || is(t, "tender_status", r.p("cgzt")))
                && ("0".equals(r.p("cglx")) || is(t, "tender_class", r.p("cglx")))
                && like(t, r.p("sword", "keyword"), "tender_name", "tender_code");
    }

    /** sort 1 (default): newest first; 2: nearest deadline first. */
    private static void sort(List<Map<String, Object>> all, String sort) {
        if ("2".equals(sort)) all.sort(Comparator.comparing(t -> s(t.get("bid_end_time"))));
        else all.sort((a, b) -> s(b.get("add_time")).compareTo(s(a.get("add_time"))));
    }

    static String day(Object time) {
        String t = s(time);
        return t.length() > 10 ? t.substring(0, 10) : t;
    }

    /** "3天5小时" until the time, or "" when it has passed. */
    static String left(Object time) {
        long[] d = until(time);
        return d == null ? "" : (d[0] > 0 ? d[0] + "天" : "") + d[1] + "小时";
    }

    private static long[] until(Object time) {
        try {
            long ms = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(time)).getTime() - System.currentTimeMillis();
            if (ms <= 0) return null;
            long min = ms / 60000;
            return new long[]{min / 1440, min / 60 % 24, min % 60};
        } catch (Exception e) {
            return null;
        }
    }

    /** The deadline the tender's current stage counts down to. */
    private static Object deadline(Map<String, Object> t) {
        switch (s(t.get("tender_status"))) {
            case "1":
                return t.get("enroll_end_time");
            case "2":
                return t.get("seniority_end_time");
            default:
                return t.get("bid_end_time");
        }
    }

    /** A tender as the list models read it. */
    static Map<String, Object> row(StandInServer s, Map<String, Object> t, Map<String, Object> u) {
        int status = (int) num(t.get("tender_status"));
        List<Object> packs = new ArrayList<>();
        for (Map<String, Object> p : list(t.get("packages"))) {
            packs.add(m("package_id", p.get("package_id"), "package_code", p.get("package_code"), "content", p.get("content"),
                    "province", p.get("province"), "city", p.get("city"), "area", p.get("area")));
        }
        Map<String, Object> project = s.store.find("projects", "id", t.get("project_id"));
        String left = status <= 3 ? left(deadline(t)) : "";
        return m("id", t.get("id"), "tender_id", t.get("id"), "name", t.get("tender_name"), "tender_name", t.get("tender_name"),
                "buyerName", companyName(s.store, t), "company_name", companyName(s.store, t), "projectName",
                project == null ? "" : project.get("name"), "area", t.get("area"), "cgfs", t.get("collect_type_title"),
                "cglx", t.get("tender_class_name"), "status", s(status), "statusTitle", STATUS[status],
                "timeDown", left.isEmpty() ? "" : "剩余" + left, "createTime", day(t.get("add_time")), "add_time_str", day(t.get("add_time")),
                "access", "1", "accessTitle", "", "url", s.url() + "jc.platform.example/wap/tender.html?id=" + t.get("id"),
                "packageArr", packs, "status_title", STATUS[status], "tender_status", s(status));
    }

    /** The tender detail as TenderDetailsNewResult reads it, seen by the caller (buyer, supplier or visitor). */
    private static Map<String, Object> detail(StandInServer s, Map<String, Object> t, Map<String, Object> u) {
        Store st = s.store;
        String tpl = own(t, u) ? "buyer" : u != null && "2".equals(s(u.get("role_type"))) ? "supplier" : "visitor";
        List<Object> packageArr = new ArrayList<>(), seniority = new ArrayList<>(), tenderPk = new ArrayList<>(), deposit = new ArrayList<>();
        int applied = 0, have = 0, total = 0;
        for (Map<String, Object> p : list(t.get("packages"))) {
            Map<String, Object> a = "supplier".equals(tpl) ? applyOf(st, p, u) : null;
            if (a != null && !"1".equals(s(a.get("apply_status"))) && !"2".equals(s(a.get("apply_status")))) applied++;
            List<Map<String, Object>> appl = st.where("applies", x -> is(x, "package_id", s(p.get("package_id"))));
            total += appl.size();
            have += appl.stream().filter(x -> num(x.get("apply_status")) >= 15).count();
            packageArr.add(m("package_code", p.get("package_code"), "package_id", p.get("package_id"),
                    "apply_status", a == null ? "" : a.get("apply_status"), "synthetic_price_app", s(p.get("synthetic_price_app"))));
            Map<String, Object> sf = filesOf(t, p, "1").stream().findFirst().orElse(null);
            if ("1".equals(s(p.get("has_seniority")))) {
                seniority.add(m("package_id", p.get("package_id"), "code", p.get("package_code"), "content", p.get("content"),
                        "price", p.get("seniority_file_price"), "attachName", sf == null ? "" : sf.get("name"),
                        "attachUrl", sf == null ? "" : fileUrl(s, sf.get("path"))));
            }
            Map<String, Object> tf = filesOf(t, p, "2").stream().findFirst().orElse(null);
            tenderPk.add(m("package_id", p.get("package_id"), "code", p.get("package_code"), "content", p.get("content"),
                    "price", p.get("tender_file_price"), "remarks", p.get("tender_file_price_remarks"), "attachName",
                    tf == null ? "" : tf.get("name"), "attachUrl", tf == null ? "" : fileUrl(s, tf.get("path")), "attachType", "2"));
            if (num(p.get("deposit_price")) > 0) deposit.add(m("price", p.get("deposit_price"), "code", p.get("package_code")));
        }
        int status = (int) num(t.get("tender_status"));
        long[] d = status <= 3 ? until(deadline(t)) : new long[3]; // a stage past its deadline counts down from zero
        Map<String, Object> buyer = m("company_id", t.get("company_id"), "company_name", companyName(st, t));
        Map<String, Object> data = new LinkedHashMap<>();
        for (String k : new String[]{"add_time", "bid_end_time", "enroll_end_time", "open_bid_plan_time", "seniority_end_time",
                "seniority_down_start_time", "seniority_down_end_time", "bid_down_start_time", "bid_down_end_time", "issue_end_time",
                "issue_append_end_time"}) {
            data.put(k + "_i", s(t.get(k)));
        }
        Map<String, Object> win = st.find("winbids", "tender_id", t.get("id"));
        data.putAll(m("tender_id", t.get("id"), "tender_name", t.get("tender_name"), "tender_status", s(status),
                "company_id", t.get("company_id"), "company_name", buyer.get("company_name"), "collect_type_title", t.get("collect_type_title"),
                "open_bid_type_title", t.get("open_bid_type_title"), "is_bid_price", s(t.get("is_bid_price")), "access", "1",
                "enter_notice", s(t.get("enter_notice")), "v_one", "", "delivery_area", t.get("delivery_area"),
                "winBidDetailId", win == null ? "0" : s(win.get("id")), "packageArr", packageArr,
                "contact_info", m("name", t.get("contact_name"), "mobile", t.get("contact_mobile")),
                "tenderStatusArr", m("statusKey", applied == 0 ? "1" : applied < packageArr.size() ? "2" : "3",
                        "tenderStatus", STATUS[status], "appStatus", s(status), "tpl", tpl, "haveBidCount", String.valueOf(have),
                        "bidTotalCount", String.valueOf(total), "countDown", m("year", "0", "month", "0", "day", s(d[0]), "hour", s(d[1]), "min", s(d[2])))));
        List<Object> projects = new ArrayList<>();
        Map<String, Object> project = st.find("projects", "id", t.get("project_id"));
        if (project != null) projects.add(m("id", project.get("id"), "name", project.get("name"), "code", project.get("code")));
        List<String> recordList = new ArrayList<>();
        String notice = ""; // the title of the latest change notice, which the detail links to the change list
        for (Map<String, Object> rec : st.where("records", x -> is(x, "tender_id", s(t.get("id"))))) {
            recordList.addAll(s(rec.get("fields")).isEmpty() ? List.of() : List.of(s(rec.get("fields")).split(",")));
            notice = s(rec.get("title"));
        }
        return m("tenderData", data, "content", m("content", t.get("content")), "notice", notice,
                "is_invite", "2".equals(s(t.get("collect_type"))) ? "1" : "0", "buyer", buyer,
                "seniority", m("package", seniority), "tender", m("package", tenderPk), "deposit", m("package", deposit),
                "clarify", m("data", String.valueOf(st.where("clarifies", x -> is(x, "tender_id", s(t.get("id")))).size())),
                "question", m("data", String.valueOf(st.where("questions", x -> is(x, "tender_id", s(t.get("id")))).size())),
                "recordList", recordList, "project", projects);
    }

    /** A supplier company as the supplier lists read it, with its bid and win counts. */
    static Map<String, Object> supplierRow(Store st, Map<String, Object> c) {
        String id = s(c.get("company_id"));
        long bids = st.where("applies", a -> is(a, "company_id", id) && num(a.get("apply_status")) >= 15).size();
        long wins = st.where("applies", a -> is(a, "company_id", id) && is(a, "apply_status", "19")).size();
        List<String> products = new ArrayList<>();
        for (Object v : map(c.get("scope_product")).values()) products.add(s(v));
        return m("company_id", id, "company_name", c.get("company_name"), "company_type", c.get("company_type"),
                "funds", c.get("funds"), "province", c.get("province"), "city", c.get("city"), "area", c.get("area"),
                "code", c.get("credit_code"), "user_mobile", c.get("company_phone"), "scope_product", products,
                "all_bid_count", String.valueOf(bids), "win_bid_count", String.valueOf(wins));
    }
}
