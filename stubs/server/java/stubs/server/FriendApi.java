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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The supplier circle of the stand-in for the platform's servers (for tests and the start
 * command): youshang/*. A buyer publishes admission requirements ("demands") per supplier type;
 * a supplier applies with files, or is invited and answers; the buyer approves or refuses, then
 * grades, groups, limits or removes it. Each record of the circle keeps its log.
 */
final class FriendApi {
    private FriendApi() {
    }

    static final String[] STATUS = {"全部", "已邀请", "待审批", "已拒绝", "审批通过", "审批未通过"};

    static void register(StandInServer s) {
        Store st = s.store;

        // ---- lookup lists ----
        s.on("youshang/youshangTypeList", r -> names(st, "youshangTypes"));
        s.on("youshang/levelList", r -> names(st, "levels"));
        s.on("youshang/relationList", r -> names(st, "relations"));
        s.on("youshang/statusList", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            for (int i = 1; i < STATUS.length; i++) out.put(String.valueOf(i), STATUS[i]);
            return out;
        });
        s.on("youshang/getGroupByTypeIdForApp", r -> {
            Map<String, Object> u = r.user();
            return st.where("groups", g -> is(g, "company_id", s(u.get("company_id"))) && is(g, "youshang_type_id", r.p("youshang_type_id")));
        });
        s.on("youshang/statCircleCountApp", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> mine = st.where("circle", c -> is(c, "buyer_id", s(u.get("company_id"))));
            Map<String, Object> out = new LinkedHashMap<>();
            for (int i = 1; i < STATUS.length; i++) {
                String k = String.valueOf(i);
                out.put(k, String.valueOf(mine.stream().filter(c -> is(c, "status", k)).count()));
            }
            return out;
        });

        // ---- supplier side ----
        s.on("youshang/purchaserSearchListForApp", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.where("companies", c -> "1".equals(s(c.get("is_buyer"))) && like(c, r.p("buyer_name"), "company_name"))) {
                out.add(contact(st, c));
            }
            return r.counted(out);
        });
        s.on("youshang/groupBuyerListForApp", r -> {
            Map<String, Object> u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.where("circle", c -> is(c, "supplier_id", s(u.get("company_id"))) && is(c, "status", "4"))) {
                Map<String, Object> buyer = st.find("companies", "company_id", c.get("buyer_id"));
                if (!like(buyer, r.p("buyer_name"), "company_name")) continue;
                out.add(with(contact(st, buyer), "youshang_type_title", typeTitle(st, c), "create_time", c.get("create_time"),
                        "is_expire", s(c.get("is_expire"))));
            }
            return r.counted(out);
        });
        s.on("youshang/buyerDemandListForApp", r -> demands(st, r.need("buyer_id", "采购商"), s(r.user().get("company_id"))));
        s.on("youshang/demandListForApp", r -> {
            Map<String, Object> u = r.user();
            return demands(st, s(u.get("company_id")), r.need("supplier_id", "供应商"));
        });
        s.on("youshang/applyDemandInfoForApp", r -> {
            Map<String, Object> d = st.get("demands", r.need("id", "准入要求"));
            Map<String, Object> buyer = st.find("companies", "company_id", d.get("company_id"));
            List<Map<String, Object>> groups = st.where("groups", g -> is(g, "company_id", s(d.get("company_id")))
                    && is(g, "youshang_type_id", s(d.get("youshang_type_id"))));
            return m("purchaser_Info", with(contact(st, buyer), "buyer_name", buyer.get("company_name"),
                    "link_phone", contact(st, buyer).get("user_mobile"), "group", groups.subList(0, Math.min(1, groups.size())),
                    "all_group", groups, "full_address", fullAddress(buyer)),
                    "requirement_info", with(d, "describe_src", files(s, d.get("describe_src")), "ext_data", d.get("ext_data")));
        });
        s.on("youshang/applyPostForApp", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> d = st.get("demands", r.need("id", "准入要求"));
            Map<String, Object> c = circleOf(st, d, s(u.get("company_id")));
            if (c != null && !is(c, "status", "3") && !is(c, "status", "5")) throw new Store.Fail(4000, "该采购商已发出过申请");
            requiredFiles(r, d);
            if (c == null) c = st.add("circle", m("buyer_id", d.get("company_id"), "supplier_id", u.get("company_id"),
                    "demand_id", d.get("id"), "youshang_type_id", d.get("youshang_type_id"), "create_time", now()));
            submit(st, c, r, d, "2", "2");
            log(st, c, u, "提交入库申请", "");
            s.notify(d.get("company_id"), "入库申请待审批", "有供应商申请加入供应商库", "reviewSupplierEdit,audit_id=" + c.get("id"));
            return null;
        });
        s.on("youshang/applyListForApp", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : st.where("circle", c -> is(c, "supplier_id", s(u.get("company_id"))) && is(c, "join_way", r.p("join_way"))
                    && is(c, "status", r.p("status")) && (!"1".equals(r.p("is_limit")) || is(c, "is_limit", "1")))) {
                Map<String, Object> buyer = st.find("companies", "company_id", c.get("buyer_id"));
                if (!like(buyer, r.p("buyer_name"), "company_name")) continue;
                all.add(with(row(st, c), "buyer_id", c.get("buyer_id"), "company_name", buyer.get("company_name"),
                        "real_name", contact(st, buyer).get("real_name"), "user_mobile", contact(st, buyer).get("user_mobile")));
            }
            String key = "update_time".equals(r.p("sort")) ? "update_time" : "create_time";
            int dir = "2".equals(r.p("order_type")) ? 1 : -1;
            all.sort((a, b) -> dir * s(a.get(key)).compareTo(s(b.get(key))));
            return r.counted(all);
        });
        s.on("youshang/invitationDetailForApp", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = st.get("circle", r.need("id", "id"));
            if (!is(c, "supplier_id", s(u.get("company_id")))) throw new Store.Fail(4000, "无权查看");
            Map<String, Object> buyer = st.find("companies", "company_id", c.get("buyer_id"));
            Map<String, Object> d = st.find("demands", "id", c.get("demand_id"));
            return with(row(st, c), "buyer_name", buyer.get("company_name"), "link_phone", contact(st, buyer).get("user_mobile"),
                    "full_address", fullAddress(buyer), "apply_ext_data", extData(s, c), "supplier_file", map(c.get("supplier_file")),
                    "group", groupsOf(st, c), "all_group", allGroups(st, c), "requirementInfo",
                    d == null ? null : with(d, "describe_src", files(s, d.get("describe_src"))));
        });
        s.on("youshang/expiredApplyPostForApp", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = st.get("circle", r.need("id", "id"));
            if (!is(c, "supplier_id", s(u.get("company_id")))) throw new Store.Fail(4000, "数据异常");
            if (!"1".equals(s(c.get("is_expire"))) && !is(c, "status", "3") && !is(c, "status", "5")) throw new Store.Fail(4000, "当前状态不能重新申请");
            submit(st, c, r, st.find("demands", "id", c.get("demand_id")), "2", s(c.get("join_way")));
            c.put("is_expire", "0");
            log(st, c, u, "重新提交入库申请", "");
            return null;
        });
        s.on("youshang/invitationHandleForApp", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = st.get("circle", r.need("id", "id"));
            if (!is(c, "supplier_id", s(u.get("company_id")))) throw new Store.Fail(4000, "数据异常");
            if (!is(c, "status", "1")) throw new Store.Fail(4000, "该邀请已处理");
            if ("3".equals(r.p("status"))) {
                c.putAll(m("status", "3", "refuse_reason", r.need("refuse_reason", "拒绝原因"), "reply_time", now(), "update_time", now()));
                log(st, c, u, "拒绝邀请", r.p("refuse_reason"));
            } else {
                submit(st, c, r, st.find("demands", "id", c.get("demand_id")), "2", "1");
                c.put("reply_time", now());
                log(st, c, u, "接受邀请", "");
            }
            return null;
        });
        s.on("youshang/applyLogForApp", r -> {
            r.user();
            return st.where("circleLogs", x -> is(x, "circle_id", r.need("id", "id")));
        });
        s.on("youshang/isCircleUpdatedApp", r -> {
            Map<String, Object> c = st.get("circle", r.need("id", "id"));
            if (!r.p("update_time").isEmpty() && s(c.get("update_time")).compareTo(r.p("update_time")) > 0) {
                throw new Store.Fail(4000, "该信息已更新");
            }
            return null;
        });

        // ---- buyer side ----
        s.on("youshang/supplierSearchListForApp", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.where("companies", c -> "1".equals(s(c.get("is_supplier"))) && like(c, r.p("supplier_name"), "company_name"))) {
                out.add(contact(st, c));
            }
            return r.counted(out);
        });
        s.on("youshang/demandDetailForApp", r -> {
            Map<String, Object> d = st.get("demands", r.need("id", "准入要求"));
            Map<String, Object> buyer = st.find("companies", "company_id", d.get("company_id"));
            return m("id", d.get("id"), "company_id", d.get("company_id"), "company_name", buyer.get("company_name"),
                    "link_phone", contact(st, buyer).get("user_mobile"), "company_address", fullAddress(buyer),
                    "detail_address", buyer.get("detail_address"), "describe_src", files(s, d.get("describe_src")));
        });
        s.on("youshang/invitationForApp", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> d = st.get("demands", r.need("id", "准入要求"));
            if (!is(d, "company_id", s(u.get("company_id")))) throw new Store.Fail(4000, "数据异常");
            String supplier = r.need("supplier_id", "供应商");
            Map<String, Object> c = circleOf(st, d, supplier);
            if ("1".equals(s(c == null ? "" : c.get("is_limit")))) throw new Store.Fail(4000, "该供应商已被限制入库");
            if (c != null && !is(c, "status", "3") && !is(c, "status", "5")) throw new Store.Fail(4000, "该供应商已在审批流程中");
            if (c == null) c = st.add("circle", m("buyer_id", d.get("company_id"), "supplier_id", supplier, "demand_id", d.get("id"),
                    "youshang_type_id", d.get("youshang_type_id"), "create_time", now()));
            c.putAll(m("status", "1", "join_way", "1", "is_expire", "0", "update_time", now(), "refuse_reason", "", "back_reason", ""));
            log(st, c, u, "发出邀请", "");
            s.notify(supplier, "入库邀请", "采购商邀请您加入供应商库", "supplierApplyForm,id=" + c.get("id"));
            return null;
        });
        s.on("youshang/auditListForApp", r -> {
            Map<String, Object> u = r.user();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : st.where("circle", c -> is(c, "buyer_id", s(u.get("company_id")))
                    && ("0".equals(r.p("status")) || is(c, "status", r.p("status"))) && ("0".equals(r.p("join_way")) || is(c, "join_way", r.p("join_way")))
                    && (!"1".equals(r.p("is_limit")) || is(c, "is_limit", "1")) && (!"1".equals(r.p("is_expire")) || is(c, "is_expire", "1")))) {
                Map<String, Object> sup = st.find("companies", "company_id", c.get("supplier_id"));
                if (!like(sup, r.p("supplier_name"), "company_name")) continue;
                all.add(with(row(st, c), "supplier_id", c.get("supplier_id"), "company_name", sup.get("company_name"),
                        "real_name", contact(st, sup).get("real_name"), "user_mobile", contact(st, sup).get("user_mobile"),
                        "group", groupsOf(st, c)));
            }
            return r.counted(all);
        });
        s.on("youshang/auditDetailForApp", r -> {
            Map<String, Object> c = buyerCircle(st, r);
            Map<String, Object> sup = st.find("companies", "company_id", c.get("supplier_id"));
            Map<String, Object> d = st.find("demands", "id", c.get("demand_id"));
            List<Object> audit = new ArrayList<>();
            for (Map<String, Object> f : list(c.get("audit_file"))) audit.add(with(f, "filePath", fileUrl(s, f.get("filePath"))));
            return with(row(st, c), "supplier_name", sup.get("company_name"), "link_phone", contact(st, sup).get("user_mobile"),
                    "real_name", contact(st, sup).get("real_name"), "scope_product", map(sup.get("scope_product")),
                    "supplier_file", map(c.get("supplier_file")), "apply_ext_data", extData(s, c), "audit_file", audit,
                    "group", groupsOf(st, c), "all_group", allGroups(st, c),
                    "templateInfo", d == null ? null : m("requirement", d.get("requirement"), "describe_src", files(s, d.get("describe_src"))),
                    "zipUrl", fileUrl(s, s.keepFile(sup.get("company_name") + "-" + c.get("youshang_type_id") + ".zip",
                            applicationZip(s, c)).get("path")));
        });
        s.on("youshang/auditPostForApp", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = buyerCircle(st, r);
            if (!is(c, "status", "2")) throw new Store.Fail(4000, "当前状态不能审批");
            String status = r.need("status", "审批结果");
            if ("4".equals(status)) {
                c.put("supplier_level", r.need("supplier_level", "供应商等级"));
                c.put("relation_status", s(c.getOrDefault("relation_status", "1")).isEmpty() ? "1" : c.getOrDefault("relation_status", "1"));
                if (!r.p("group").isEmpty()) c.put("group_ids", ids(r.p("group")));
            } else {
                c.put("back_reason", r.need("back_reason", "拒绝原因"));
                c.put("is_limit", "1".equals(r.p("is_limit")) ? "1" : "0");
            }
            if (!r.p("audit_file").isEmpty()) c.put("audit_file", new Gson().fromJson(r.p("audit_file"), List.class));
            c.putAll(m("status", status, "update_time", now(), "audit_user_id", u.get("id")));
            log(st, c, u, "4".equals(status) ? "审核通过" : "审核不通过", r.p("back_reason"));
            s.notify(c.get("supplier_id"), "入库审批结果", "4".equals(status) ? "您的入库申请已通过" : "您的入库申请未通过：" + r.p("back_reason"),
                    "addStatusDetail,id=" + c.get("id"));
            return null;
        });
        s.on("youshang/dismissLimitApp", r -> {
            Map<String, Object> c = buyerCircle(st, r);
            if (!is(c, "is_limit", "1")) throw new Store.Fail(4000, "该供应商未被限制");
            c.put("is_limit", "0");
            c.put("update_time", now());
            log(st, c, r.user(), "解除限制", "");
            return null;
        });
        s.on("youshang/circleDelForApp", r -> {
            Map<String, Object> c = buyerCircle(st, r);
            st.all("circle").remove(c);
            return null;
        });
        s.on("youshang/allSupplierForApp", r -> {
            Map<String, Object> u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.where("circle", c -> is(c, "buyer_id", s(u.get("company_id"))) && is(c, "status", "4"))) {
                Map<String, Object> sup = st.find("companies", "company_id", c.get("supplier_id"));
                // this list shows the time the supplier joined as epoch seconds
                if (like(sup, r.p("supplier_name"), "company_name")) out.add(with(supplierRow(st, c, sup), "create_time", stamp(c.get("create_time"))));
            }
            return r.counted(out);
        });
        s.on("youshang/cateSupplierForApp", r -> {
            Map<String, Object> u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : st.where("circle", c -> is(c, "buyer_id", s(u.get("company_id"))) && is(c, "status", "4")
                    && is(c, "youshang_type_id", r.p("youshang_type_id")) && is(c, "relation_status", r.p("relation_status"))
                    && is(c, "supplier_level", r.p("supplier_level"))
                    && (r.p("group_id").isEmpty() || list(c.get("group_ids")).contains(r.p("group_id"))))) {
                Map<String, Object> sup = st.find("companies", "company_id", c.get("supplier_id"));
                if (like(sup, r.p("supplier_name"), "company_name")) out.add(supplierRow(st, c, sup));
            }
            return r.counted(out);
        });
        s.on("youshang/supplierShowForApp", r -> {
            Map<String, Object> u = r.user();
            // id names the circle record (edit screen) or the supplier company (progress screen).
            String id = r.need("id", "id");
            List<Map<String, Object>> mine = st.where("circle", x -> is(x, "buyer_id", s(u.get("company_id"))));
            Map<String, Object> c = mine.stream().filter(x -> is(x, "id", id)).findFirst()
                    .orElseGet(() -> mine.stream().filter(x -> is(x, "supplier_id", id)).findFirst()
                            .orElseThrow(() -> new Store.Fail(4000, "数据不存在")));
            Map<String, Object> sup = st.find("companies", "company_id", c.get("supplier_id"));
            return with(supplierRow(st, c, sup), "supplier_name", sup.get("company_name"), "link_phone", contact(st, sup).get("user_mobile"),
                    "apply_ext_data", extData(s, c), "group", groupsOf(st, c), "relation_status", s(c.get("relation_status")),
                    "supplier_level", s(c.get("supplier_level")), "remark", s(c.get("remark")), "join_way", c.get("join_way"),
                    "status", c.get("status"), "status_name", STATUS[Integer.parseInt(s(c.get("status")))], "update_time", stamp(c.get("update_time")),
                    "youshang_type_id", c.get("youshang_type_id"));
        });
        s.on("youshang/evaluateListForApp", r -> st.where("circleEvaluations", x -> is(x, "circle_id", buyerCircle(st, r).get("id").toString())));
        s.on("youshang/selectedGroupForApp", r -> {
            Map<String, Object> c = buyerCircle(st, r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : allGroups(st, c)) {
                out.add(with(g, "is_selected", list(c.get("group_ids")).contains(s(g.get("id"))) ? "1" : "0"));
            }
            return out;
        });
        s.on("youshang/changeEvaluateForApp", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> c = buyerCircle(st, r);
            String level = r.p("supplier_level");
            if (!level.isEmpty() && !level.equals(s(c.get("supplier_level")))) {
                st.add("circleEvaluations", m("circle_id", c.get("id"), "create_time", now(), "real_name", u.get("real_name"),
                        "old_supplier_level", s(c.get("supplier_level")),
                        "level_text", s(map(names(st, "levels")).get(level))));
                c.put("supplier_level", level);
            }
            for (String k : new String[]{"relation_status", "describe", "remark"}) if (!r.p(k).isEmpty()) c.put(k, r.p(k));
            c.put("update_time", now());
            return null;
        });
        s.on("youshang/changeGroupForApp", r -> {
            Map<String, Object> c = buyerCircle(st, r);
            c.put("group_ids", ids(r.need("group_ids", "分组")));
            c.put("update_time", now());
            return null;
        });
    }

    // ---- helpers ----

    private static Map<String, Object> names(Store st, String coll) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map<String, Object> x : st.all(coll)) out.put(s(x.get("id")), x.get("title"));
        return out;
    }

    private static String typeTitle(Store st, Map<String, Object> c) {
        Map<String, Object> t = st.find("youshangTypes", "id", c.get("youshang_type_id"));
        return t == null ? "" : s(t.get("title"));
    }

    /** The company with its first member as contact: company_name, company_id, real_name, user_mobile. */
    private static Map<String, Object> contact(Store st, Map<String, Object> c) {
        Map<String, Object> u = st.find("users", "id", c.get("add_user_id"));
        return m("company_id", c.get("company_id"), "company_name", c.get("company_name"),
                "real_name", u == null ? "" : u.get("real_name"), "user_mobile", u == null ? s(c.get("company_phone")) : u.get("user_mobile"));
    }

    private static String fullAddress(Map<String, Object> c) {
        return s(c.get("province")) + s(c.get("city")) + s(c.get("area")) + s(c.get("detail_address"));
    }

    private static Map<String, Object> files(StandInServer s, Object src) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : map(src).entrySet()) out.put(e.getKey(), fileUrl(s, e.getValue()));
        return out;
    }

    private static Map<String, Object> circleOf(Store st, Map<String, Object> d, String supplierId) {
        return st.where("circle", c -> is(c, "buyer_id", s(d.get("company_id"))) && is(c, "supplier_id", supplierId)
                && is(c, "youshang_type_id", s(d.get("youshang_type_id")))).stream().findFirst().orElse(null);
    }

    /** The buyer's demands with the supplier's standing on each (status and limit of its circle record). */
    private static List<Object> demands(Store st, String buyerId, String supplierId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : st.where("demands", d -> is(d, "company_id", buyerId))) {
            Map<String, Object> c = circleOf(st, d, supplierId);
            String status = c == null ? "0" : s(c.get("status"));
            out.add(m("id", d.get("id"), "title", typeTitle(st, d), "status", status,
                    "status_text", c == null ? "未申请" : STATUS[Integer.parseInt(status)], "is_limit", c == null ? "0" : s(c.get("is_limit"))));
        }
        return out;
    }

    /** Stores the supplier's files and chosen groups and puts the record in the given state. */
    private static void submit(Store st, Map<String, Object> c, Req r, Map<String, Object> d, String status, String joinWay) {
        List<Map<String, Object>> ext = requiredFiles(r, d);
        c.putAll(m("apply_ext_data", ext, "status", status, "join_way", joinWay, "update_time", now(), "is_expire", "0",
                "refuse_reason", "", "back_reason", ""));
        if (!r.p("group").isEmpty()) c.put("group_ids", ids(r.p("group")));
    }

    /** The request's apply_ext_data, checked to hold a file for each group the demand requires. */
    private static List<Map<String, Object>> requiredFiles(Req r, Map<String, Object> d) {
        List<Map<String, Object>> ext = r.p("apply_ext_data").isEmpty() ? new ArrayList<>()
                : new Gson().fromJson(r.p("apply_ext_data"), new TypeToken<List<Map<String, Object>>>() { }.getType());
        for (Map<String, Object> need : d == null ? new ArrayList<Map<String, Object>>() : list(d.get("ext_data"))) {
            if ("1".equals(s(need.get("notNeed")))) continue;
            boolean given = ext.stream().anyMatch(e -> is(e, "name", s(need.get("name"))) && !list(e.get("files")).isEmpty());
            if (!given) throw new Store.Fail(4000, "请先上传【" + need.get("name") + "】文件");
        }
        return ext;
    }

    private static List<String> ids(String json) {
        List<String> out = new ArrayList<>();
        for (Object o : new Gson().fromJson(json, List.class)) out.add(s(o));
        return out;
    }

    private static void log(Store st, Map<String, Object> c, Map<String, Object> u, String text, String reason) {
        st.add("circleLogs", m("circle_id", c.get("id"), "user_name", u.get("real_name"), "status", c.get("status"),
                "status_text", text, "reason", reason, "update_time", now(), "is_expire_apply", s(c.get("is_expire"))));
    }

    /** The common fields of a circle record. */
    private static Map<String, Object> row(Store st, Map<String, Object> c) {
        String status = s(c.get("status"));
        return m("id", c.get("id"), "youshang_type_id", c.get("youshang_type_id"), "youshang_type_title", typeTitle(st, c),
                "create_time", c.get("create_time"), "update_time", c.get("update_time"), "reply_time", s(c.get("reply_time")),
                "join_way", c.get("join_way"), "status", status, "status_name", status.isEmpty() ? "" : STATUS[Integer.parseInt(status)],
                "back_reason", s(c.get("back_reason")), "refuse_reason", s(c.get("refuse_reason")), "is_limit", s(c.get("is_limit")),
                "is_expire", s(c.get("is_expire")), "supplier_level_name", s(map(names(st, "levels")).get(s(c.get("supplier_level")))));
    }

    /** A zip of the application's files, each under its requirement's name as a folder (批量下载). */
    @SuppressWarnings("unchecked")
    private static byte[] applicationZip(StandInServer s, Map<String, Object> c) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        for (Object e : extData(s, c)) {
            for (Map<String, Object> f : list(((Map<String, Object>) e).get("files"))) {
                byte[] bytes = s.fileBytes(s(f.get("filePath")).replace(s.url() + "file.platform.example/", ""));
                if (bytes != null) entries.putIfAbsent(((Map<String, Object>) e).get("name") + "/" + f.get("fileName"), bytes);
            }
        }
        return StandInServer.zip(entries);
    }

    /** The supplier's files as the models read them: files [{fileName, filePath}]. */
    private static List<Object> extData(StandInServer s, Map<String, Object> c) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : list(c.get("apply_ext_data"))) {
            List<Object> files = new ArrayList<>();
            for (Map<String, Object> f : list(e.get("files"))) {
                files.add(m("fileName", f.getOrDefault("fileName", f.get("name")), "filePath", fileUrl(s, f.getOrDefault("filePath", f.get("path")))));
            }
            out.add(m("name", e.get("name"), "remark", s(e.get("remark")), "files", files));
        }
        return out;
    }

    private static List<Map<String, Object>> allGroups(Store st, Map<String, Object> c) {
        return st.where("groups", g -> is(g, "company_id", s(c.get("buyer_id"))) && is(g, "youshang_type_id", s(c.get("youshang_type_id"))));
    }

    private static List<Map<String, Object>> groupsOf(Store st, Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : allGroups(st, c)) if (list(c.get("group_ids")).contains(s(g.get("id")))) out.add(g);
        return out;
    }

    private static Map<String, Object> buyerCircle(Store st, Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> c = st.get("circle", r.need("id", "id"));
        if (!is(c, "buyer_id", s(u.get("company_id")))) throw new Store.Fail(4000, "无权操作");
        return c;
    }

    private static Map<String, Object> supplierRow(Store st, Map<String, Object> c, Map<String, Object> sup) {
        Map<String, Object> counts = TenderApi.supplierRow(st, sup);
        Map<String, Object> who = contact(st, sup);
        return m("id", c.get("id"), "youshang_type_title", typeTitle(st, c), "create_time", c.get("create_time"),
                "real_name", who.get("real_name"), "company_name", sup.get("company_name"), "user_mobile", who.get("user_mobile"),
                "is_black", s(c.get("is_limit")), "relation_status_name", s(map(names(st, "relations")).get(s(c.get("relation_status")))),
                "supplier_level_name", s(map(names(st, "levels")).get(s(c.get("supplier_level")))), "group", groupsOf(st, c),
                "tb_cs", counts.get("all_bid_count"), "zb_cs", counts.get("win_bid_count"),
                "tb", counts.get("all_bid_count"), "zb", counts.get("win_bid_count"));
    }
}
