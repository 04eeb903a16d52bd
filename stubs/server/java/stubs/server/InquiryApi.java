/*
 * Registers the inquiry routes on the server, all reading and changing shared Store collections
 * such as inquiries, quotes, quoteLogs, companies, exports and invoices, so one route's writes are
 * seen by later routes. Listing routes filter and page inquiries or quotes and shape each row
 * through inquiryRow or quoteView. A supplier-role user must have a company with quote_times above
 * zero to add a quote; adding one uses up one time, and fillQuote checks and totals the quote's
 * goods rows. A buyer-created export task gets a cname and token that the stream route later
 * checks before writing a CSV of that inquiry's quotes. Quote-credit purchases go from a log with
 * status 0, to an uploaded voucher with status 1, to an invoice request, which needs logs with
 * status 2 whose prices add up to at least 300.
 */
package stubs.server;

import static stubs.server.Store.is;
import static stubs.server.Store.like;
import static stubs.server.Store.list;
import static stubs.server.Store.m;
import static stubs.server.Store.map;
import static stubs.server.Store.now;
import static stubs.server.Store.s;
import static stubs.server.Store.with;
import static stubs.server.Store.within;
import static stubs.server.TenderApi.num;
import static stubs.server.UserApi.fileUrl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Quick inquiries of the stand-in for the platform's servers (for tests and the start command):
 * inquiry/*. A buyer's inquiry lists goods; suppliers spend quote credits (bought with a payment
 * voucher) to quote on it; the buyer views, sorts and evaluates the quotes; suppliers ask for
 * invoices of their purchases.
 */
final class InquiryApi {
    private InquiryApi() {
    }

    static final String[] INQUIRY_STATUS = {"草稿", "待报价", "待选供应商", "已成订单"};
    static final Map<String, String> QUOTE_STATUS = Map.of("4", "已报价", "3", "已选中", "2", "未选中");

    static void register(StandInServer s) {
        Store st = s.store;

        s.on("inquiry/inquiryListForApp", r -> {
            Map<String, Object> u = r.optUser();
            // a category level of "0" is 全部分类 there
            String fid = "0".equals(r.p("fid")) ? "" : r.p("fid"), pid = "0".equals(r.p("pid")) ? "" : r.p("pid");
            String cid = "0".equals(r.p("cid")) ? "" : r.p("cid");
            List<Map<String, Object>> all = st.where("inquiries", x -> !is(x, "status", "0")
                    && like(x, r.p("keyword"), "title") && is(x, "fid", fid) && is(x, "pid", pid) && is(x, "cid", cid)
                    && is(x, "province_id", r.p("province_id")) && is(x, "city_id", r.p("city_id")));
            if ("2".equals(r.p("sort"))) all.sort((a, b) -> s(a.get("expired")).compareTo(s(b.get("expired"))));
            else all.sort((a, b) -> s(b.get("publish_time")).compareTo(s(a.get("publish_time"))));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> x : r.page(all)) rows.add(inquiryRow(st, x, u));
            return m("inquiry_list", m("count", String.valueOf(all.size()), "data", rows));
        });
        s.on("inquiry/getQuoteTimesByCompanyId", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = company(st, u);
            Map<String, Object> log = st.where("quoteLogs", x -> is(x, "company_id", s(c.get("company_id"))) && is(x, "status", "0"))
                    .stream().reduce((a, b) -> b).orElse(null);
            Map<String, Object> set = st.all("settings").get(0);
            return m("times", s(c.getOrDefault("quote_times", "0")), "remain_days", s(c.getOrDefault("quote_days", "0")),
                    "logId", log == null ? "" : log.get("id"), "zs_qr_code", fileUrl(s, set.get("zs_qr_code")),
                    "zx_qr_code", fileUrl(s, set.get("zx_qr_code")), "web_account_info", set.get("web_account_info"));
        });
        s.on("inquiry/buyQuoteAddLog", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> log = st.add("quoteLogs", m("company_id", u.get("company_id"), "user_id", u.get("id"),
                    "role_id", u.get("role_id"), "pay_type", r.p("pay_type"), "buy_times", r.p("buy_times"), "status", "0",
                    "create_time", now()));
            return m("id", log.get("id"));
        });
        s.on("inquiry/uploadPaymentVoucher", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> log = st.get("quoteLogs", r.need("log_id", "购买记录"));
            if (!is(log, "company_id", s(u.get("company_id")))) throw new Store.Fail(4000, "数据异常");
            log.putAll(m("file_name", r.p("file_name"), "file_url", r.need("file_url", "付款凭证"), "status", "1", "upload_time", now()));
            return null;
        });
        s.on("inquiry/getInquiryDetail", r -> {
            Map<String, Object> u = r.optUser();
            Map<String, Object> x = st.get("inquiries", r.need("inquiry_id", "询价单"));
            boolean mine = u != null && is(x, "company_id", s(u.get("company_id")));
            if (is(x, "status", "0") && !mine) throw new Store.Fail(4000, "询价单不存在");
            List<Object> attach = new ArrayList<>();
            for (Map<String, Object> f : list(x.get("attach"))) attach.add(m("name", f.get("name"), "url", fileUrl(s, f.get("url"))));
            Map<String, Object> row = inquiryRow(st, x, u), item = new LinkedHashMap<>(x);
            // the buyer's phone shows to its own company and to a supplier that has quoted
            if (!mine && is(row, "isQuoted", "0")) item.put("link_phone", "报价后可见");
            return m("inquiry_info", row, "inquiry_item_info", item, "inquiry_goods_info", x.get("goods"),
                    "inquiry_attach_info", attach, "inquiry_description", x.get("inquiry_description"));
        });
        s.on("inquiry/addQuote", r -> {
            Map<String, Object> u = supplierUser(r);
            Map<String, Object> in = json(r.need("data", "报价信息"));
            Map<String, Object> x = st.get("inquiries", in.get("inquiry_id"));
            if (!is(x, "status", "1") || s(x.get("expired")).compareTo(now()) < 0) throw new Store.Fail(4000, "询价已截止");
            if (is(x, "company_id", s(u.get("company_id")))) throw new Store.Fail(4000, "不能对自己的询价单报价");
            if (!st.where("quotes", q -> is(q, "inquiry_id", s(x.get("id"))) && is(q, "company_id", s(u.get("company_id")))).isEmpty()) {
                throw new Store.Fail(4000, "您已报价");
            }
            Map<String, Object> c = company(st, u);
            int times = (int) num(c.get("quote_times"));
            if (times <= 0) throw new Store.Fail(4000, "报价次数不足");
            c.put("quote_times", String.valueOf(times - 1));
            Map<String, Object> q = st.add("quotes", m("inquiry_id", x.get("id"), "company_id", u.get("company_id"),
                    "user_id", u.get("id"), "create_time", now(), "status", "4", "is_invoice", "0"));
            fillQuote(q, in, x);
            s.notify(x.get("company_id"), "新的报价", c.get("company_name") + "对【" + x.get("title") + "】报价", "");
            return m("quote_id", q.get("id"));
        });
        s.on("inquiry/editQuote", r -> {
            Map<String, Object> u = supplierUser(r);
            Map<String, Object> q = st.get("quotes", r.need("quote_id", "报价单"));
            if (!is(q, "company_id", s(u.get("company_id")))) throw new Store.Fail(4000, "数据异常");
            Map<String, Object> x = st.get("inquiries", q.get("inquiry_id"));
            if (!is(x, "status", "1")) throw new Store.Fail(4000, "询价已截止，不能修改报价");
            fillQuote(q, json(r.need("data", "报价信息")), x);
            q.put("update_time", now());
            return null;
        });
        s.on("inquiry/getQuoteDetail", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> q = st.get("quotes", r.need("quote_id", "报价单"));
            Map<String, Object> x = st.get("inquiries", q.get("inquiry_id"));
            if (!is(q, "company_id", s(u.get("company_id"))) && !is(x, "company_id", s(u.get("company_id")))) {
                throw new Store.Fail(4000, "无权查看");
            }
            return quoteView(s, q, x);
        });
        s.on("inquiry/quoteListForApp", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> mine = st.where("quotes", q -> is(q, "company_id", s(u.get("company_id"))));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> q : mine) {
                Map<String, Object> x = st.get("inquiries", q.get("inquiry_id"));
                if (("9".equals(r.p("status")) || is(q, "status", r.p("status"))) && like(x, r.p("keyword"), "title")
                        && within(q, "create_time", r.p("start_time"), r.p("end_time"))) {
                    Map<String, Object> buyer = st.find("companies", "company_id", x.get("company_id"));
                    all.add(with(q, "quote_id", q.get("id"), "inquiry_title", x.get("title"), "expired", x.get("expired"),
                            "inquiry_company_id", x.get("company_id"), "inquiry_company_name", buyer == null ? "" : buyer.get("company_name"),
                            "link_man", x.get("link_man"), "link_phone", x.get("link_phone"), "status_name", QUOTE_STATUS.get(s(q.get("status")))));
                }
            }
            return m("count", String.valueOf(all.size()), "data", r.page(all), "all_count", String.valueOf(mine.size()),
                    "not_end_count", count(mine, "4"), "selected_count", count(mine, "3"), "not_selected_count", count(mine, "2"));
        });
        s.on("inquiry/viewQuoteList", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> x = st.get("inquiries", r.need("inquiry_id", "询价单"));
            if (!is(x, "company_id", s(u.get("company_id")))) throw new Store.Fail(4000, "无权查看");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : st.where("quotes", q -> is(q, "inquiry_id", s(x.get("id"))))) {
                Map<String, Object> v = quoteView(s, q, x);
                out.add(m("id", q.get("id"), "company_id", q.get("company_id"), "company_name", v.get("company_name"),
                        "history_quotes", v.get("history_quotes"), "success_quotes", v.get("success_quotes"), "linker", v.get("link_user"),
                        "link_phone", v.get("link_phone"), "total_amount", q.get("total_amount"), "free_total_amount", q.get("free_total_amount"),
                        "update_time", s(q.getOrDefault("update_time", q.get("create_time"))), "status", q.get("status")));
            }
            // sort: 1/2 quote time up/down, 3/4 price up/down, none newest first
            String sort = r.p("sort");
            if ("3".equals(sort) || "4".equals(sort)) {
                int dir = "3".equals(sort) ? 1 : -1;
                out.sort((a, b) -> dir * Double.compare(num(a.get("total_amount")), num(b.get("total_amount"))));
            } else if ("1".equals(sort)) {
                out.sort((a, b) -> s(a.get("update_time")).compareTo(s(b.get("update_time"))));
            } else {
                out.sort((a, b) -> s(b.get("update_time")).compareTo(s(a.get("update_time"))));
            }
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> g : list(x.get("goods"))) goods.add(s(g.get("product_name")));
            return m("inquiry_id", x.get("id"), "title", x.get("title"), "publish_time", x.get("publish_time"),
                    "expired", x.get("expired"), "inquiry_goods", goods, "quote_info", out);
        });
        s.on("inquiry/exportTaskApp", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> x = st.get("inquiries", r.need("inquiry_id", "询价单"));
            if (!is(x, "company_id", s(u.get("company_id")))) throw new Store.Fail(4000, "无权导出");
            Map<String, Object> task = st.add("exports", m("inquiry_id", x.get("id"), "user_id", u.get("id"), "create_time", now()));
            task.putAll(m("cname", "export_" + task.get("id"), "seq", "0", "token", StandInServer.md5(s(task).getBytes())));
            return task;
        });
        // The export's iComet stream (api.procurement.example/api/stream): the task named by cname and token writes
        // its quotes to a CSV file and sends its one data line, {"pro":"100%","name":<file url>} at the task's seq; a
        // reconnect past that seq gets a noop line.
        s.on("stream", r -> {
            Map<String, Object> task = st.find("exports", "cname", r.p("cname"));
            if (task == null || !is(task, "token", r.p("token"))) throw new Store.Fail(4001, "token error");
            if (!is(task, "seq", r.p("seq"))) return new StandInServer.Raw(m("type", "noop", "cname", task.get("cname"), "seq", task.get("seq")));
            Map<String, Object> x = st.get("inquiries", task.get("inquiry_id"));
            StringBuilder csv = new StringBuilder("供应商,含税总价,未含税总价,报价时间\n");
            for (Map<String, Object> q : st.where("quotes", q -> is(q, "inquiry_id", s(x.get("id"))))) {
                Map<String, Object> c = st.find("companies", "company_id", q.get("company_id"));
                csv.append(c == null ? "" : s(c.get("company_name"))).append(',').append(s(q.get("total_amount"))).append(',')
                        .append(s(q.get("free_total_amount"))).append(',').append(s(q.get("create_time"))).append('\n');
            }
            Map<String, Object> f = s.keepFile(x.get("title") + "报价.csv", csv.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            return new StandInServer.Raw(m("type", "data", "cname", task.get("cname"), "seq", task.get("seq"),
                    "content", new Gson().toJson(m("pro", "100%", "name", fileUrl(s, f.get("path"))))));
        });
        s.on("inquiry/purchaserBackList", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> mine = st.where("inquiries", x -> is(x, "company_id", s(u.get("company_id"))));
            List<Object> rows = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> x : mine) {
                if (is(x, "status", r.p("status")) && like(x, r.p("title"), "title")
                        && within(x, "publish_time", r.p("start_time"), r.p("end_time"))) all.add(x);
            }
            for (Map<String, Object> x : r.page(all)) rows.add(inquiryRow(st, x, u));
            List<Object> counts = new ArrayList<>();
            counts.add(m("status", "", "status_count", String.valueOf(mine.size())));
            for (int i = 0; i < INQUIRY_STATUS.length; i++) {
                String k = String.valueOf(i);
                counts.add(m("status", k, "status_count", String.valueOf(mine.stream().filter(x -> is(x, "status", k)).count())));
            }
            return m("inquiry_list", m("count", String.valueOf(all.size()), "data", rows), "inquiry_status_count", counts);
        });
        s.on("inquiry/deleteInquiry", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> x = st.get("inquiries", r.need("inquiry_id", "询价单"));
            if (!is(x, "company_id", s(u.get("company_id")))) throw new Store.Fail(4000, "无权删除");
            if (!is(x, "status", "0")) throw new Store.Fail(4000, "只能删除草稿");
            st.all("inquiries").remove(x);
            return null;
        });
        s.on("inquiry/getEvaluateList", r -> {
            String cid = r.need("quote_company_id", "供应商");
            List<Map<String, Object>> all = st.where("quoteEvaluations", x -> is(x, "company_id", cid));
            double avg = all.stream().mapToDouble(x -> num(x.get("level"))).average().orElse(0);
            return m("count", String.valueOf(all.size()), "average_level", String.format("%.1f", avg), "data", r.page(all));
        });
        s.on("inquiry/getInvoiceList", r -> {
            Map<String, Object> u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> log : st.where("quoteLogs", x -> is(x, "company_id", s(u.get("company_id"))) && is(x, "status", "2")
                    && is(x, "is_invoice", r.p("is_invoice")) && within(x, "create_time", r.p("start_time"), r.p("end_time")))) {
                out.add(with(log, "quote_time", log.get("buy_times"), "total_price", log.get("price"), "type", log.get("pay_type"),
                        "is_invoice", s(log.getOrDefault("is_invoice", "0"))));
            }
            return m("count", String.valueOf(out.size()), "data", out);
        });
        s.on("inquiry/supplyInvoice", r -> {
            Map<String, Object> u = r.user();
            // id_info is a JSON array of {"id": …} objects (plain ids are taken too).
            List<Object> ids = new Gson().fromJson(r.need("id_info", "开票记录"), new TypeToken<List<Object>>() { }.getType());
            double total = 0;
            List<Map<String, Object>> logs = new ArrayList<>();
            for (Object id : ids) {
                Map<String, Object> log = st.get("quoteLogs", id instanceof Map ? ((Map<?, ?>) id).get("id") : id);
                if (!is(log, "company_id", s(u.get("company_id"))) || "2".equals(s(log.get("is_invoice")))) {
                    throw new Store.Fail(4000, "该记录不能开票");
                }
                total += num(log.get("price"));
                logs.add(log);
            }
            if (total < 300) throw new Store.Fail(4000, "开票金额必须大于300元");
            String[] fields = {"taxpayer_identity_number", "纳税人识别号", "invoice_title", "发票抬头", "receive_address", "邮寄地址",
                    "receiver", "收件人", "receiver_phone", "联系手机号"};
            for (int i = 0; i < fields.length; i += 2) r.need(fields[i], fields[i + 1]);
            Map<String, Object> inv = st.add("invoices", with(new LinkedHashMap<>(r.params), "company_id", u.get("company_id"),
                    "total_price", String.valueOf(total), "create_time", now()));
            for (Map<String, Object> log : logs) {
                log.put("is_invoice", "2");
                log.put("invoice_id", inv.get("id"));
            }
            return null;
        });
        s.on("inquiry/inquiryBackIndexInfo", r -> {
            Map<String, Object> u = r.user();
            String cid = s(u.get("company_id"));
            Map<String, Object> c = company(st, u);
            boolean buyer = "1".equals(r.p("role_type").isEmpty() ? s(u.get("role_type")) : r.p("role_type"));
            List<Map<String, Object>> won = new ArrayList<>();
            for (Map<String, Object> q : st.where("quotes", q -> is(q, "status", "3"))) {
                Map<String, Object> x = st.find("inquiries", "id", q.get("inquiry_id"));
                if (buyer ? x != null && is(x, "company_id", cid) : is(q, "company_id", cid)) won.add(q);
            }
            int asked = buyer ? st.where("inquiries", x -> is(x, "company_id", cid)).size()
                    : st.where("quotes", q -> is(q, "company_id", cid)).size();
            return m("inquiry_count", String.valueOf(asked), "success_order_count", String.valueOf(won.size()),
                    "success_order_money", String.format("%.2f", won.stream().mapToDouble(q -> num(q.get("total_amount"))).sum()),
                    "rest_times", buyer ? "" : s(c.get("quote_times")), "pay_quote_time", buyer || num(c.get("quote_days")) <= 0 ? ""
                            // the paid quotes' expiry: quote_days days from today, as a timestamp in seconds
                            : String.valueOf(System.currentTimeMillis() / 1000 + (long) num(c.get("quote_days")) * 86400));
        });
        s.on("inquiry/addInquiryActLog", r -> {
            Map<String, Object> u = r.user();
            st.add("logs", m("user_id", u.get("id"), "act_type", r.p("act_type"), "add_time", now()));
            return null;
        });
    }

    private static Map<String, Object> supplierUser(Req r) {
        Map<String, Object> u = r.user();
        if (!"2".equals(s(u.get("role_type")))) throw new Store.Fail(4000, "请切换为供应商身份");
        return u;
    }

    private static Map<String, Object> company(Store st, Map<String, Object> u) {
        Map<String, Object> c = st.find("companies", "company_id", u.get("company_id"));
        if (c == null) throw new Store.Fail(4000, "请先完善企业信息");
        return c;
    }

    private static Map<String, Object> json(String text) {
        return new Gson().fromJson(text, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
    }

    private static String count(List<Map<String, Object>> quotes, String status) {
        return String.valueOf(quotes.stream().filter(q -> is(q, "status", status)).count());
    }

    /** An inquiry as the list rows read it, with the caller's quote state. */
    static Map<String, Object> inquiryRow(Store st, Map<String, Object> x, Map<String, Object> u) {
        Map<String, Object> buyer = st.find("companies", "company_id", x.get("company_id"));
        List<Map<String, Object>> quotes = st.where("quotes", q -> is(q, "inquiry_id", s(x.get("id"))));
        boolean quoted = u != null && quotes.stream().anyMatch(q -> is(q, "company_id", s(u.get("company_id"))));
        int status = (int) num(x.get("status"));
        return m("id", x.get("id"), "inquiry_id", x.get("id"), "title", x.get("title"), "company_id", x.get("company_id"),
                "company_name", buyer == null ? "" : buyer.get("company_name"), "publish_time", x.get("publish_time"),
                "expired", x.get("expired"), "status", s(status), "status_name", INQUIRY_STATUS[status],
                "quoted_num", String.valueOf(quotes.size()), "isQuoted", quoted ? "1" : "0",
                "province_city", s(x.get("province")) + s(x.get("city")), "access", "1", "accessTitle", "",
                "remain_days", TenderApi.left(x.get("expired")));
    }

    /** Zips the quote form's parallel lists into quote_product rows and totals them. */
    @SuppressWarnings("unchecked")
    private static void fillQuote(Map<String, Object> q, Map<String, Object> in, Map<String, Object> x) {
        List<Object> ids = in.get("inquiry_goods_id") instanceof List ? (List<Object>) in.get("inquiry_goods_id") : new ArrayList<>();
        List<Object> products = new ArrayList<>();
        double total = 0, freeTotal = 0;
        for (int i = 0; i < ids.size(); i++) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String k : new String[]{"inquiry_goods_id", "product_name", "brand_id", "brand_name", "spec", "unit", "tax",
                    "unit_price", "free_unit_price", "purchased_amount", "purchaser_remark", "category_id", "first_category_id",
                    "parent_category_id"}) {
                Object v = in.get(k);
                row.put(k, v instanceof List && i < ((List<Object>) v).size() ? s(((List<Object>) v).get(i)) : "");
            }
            double unit = num(row.get("unit_price")), free = num(row.get("free_unit_price"));
            if (unit <= 0 || free <= 0) throw new Store.Fail(4000, "请填写完整的报价信息");
            total += unit * num(row.get("purchased_amount"));
            freeTotal += free * num(row.get("purchased_amount"));
            products.add(row);
        }
        if (products.isEmpty()) throw new Store.Fail(4000, "请填写完整的报价信息");
        q.putAll(m("quote_product", products, "describe", s(in.get("describe")), "total_amount", String.format("%.2f", total),
                "free_total_amount", String.format("%.2f", freeTotal), "qualifications_src", map(in.get("qualifications_src"))));
    }

    /** A quote as the quote detail and the buyer's quote list read it. */
    static Map<String, Object> quoteView(StandInServer s, Map<String, Object> q, Map<String, Object> x) {
        Store st = s.store;
        Map<String, Object> c = st.find("companies", "company_id", q.get("company_id"));
        Map<String, Object> who = st.find("users", "id", q.get("user_id"));
        List<Map<String, Object>> history = st.where("quotes", o -> is(o, "company_id", s(q.get("company_id"))));
        // the quote form sends its pictures as {"name": [...], "url": [...]}; the detail reads them as name → path
        Map<String, Object> pics = new LinkedHashMap<>();
        Map<String, Object> src = map(q.get("qualifications_src"));
        List<?> names = src.get("name") instanceof List ? (List<?>) src.get("name") : List.of();
        List<?> urls = src.get("url") instanceof List ? (List<?>) src.get("url") : List.of();
        for (int i = 0; i < urls.size(); i++) {
            pics.put(i < names.size() ? s(names.get(i)) : "", s(urls.get(i)));
        }
        return with(q, "quote_id", q.get("id"), "company_name", c == null ? "" : c.get("company_name"),
                "link_user", who == null ? "" : who.get("real_name"), "link_phone", who == null ? "" : who.get("user_mobile"),
                "history_quotes", String.valueOf(history.size()),
                "success_quotes", String.valueOf(history.stream().filter(o -> is(o, "status", "3")).count()),
                "trade_type", x.get("trade_type"), "quote_type", x.get("quote_type"), "arrival_time", x.get("arrival_time"),
                "invoice_type", x.get("invoice_type"), "qualifications_src", pics,
                "status_name", QUOTE_STATUS.get(s(q.get("status"))));
    }
}
