package stubs.server;

import static stubs.server.Store.m;
import static stubs.server.Store.s;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the stand-in for the platform's servers (for tests and the start command): its
 * query, form and multipart fields in one map, its uploaded parts, and the caller's session.
 */
final class Req {
    /** An uploaded multipart file. */
    static final class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    final StandInServer server;
    final Store store;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Part> parts = new LinkedHashMap<>();
    String token = "";
    /** A session token to hand back as the "token" cookie (set by the login handlers). */
    String cookie;
    byte[] body = new byte[0];

    Req(StandInServer server) {
        this.server = server;
        this.store = server.store;
    }

    /** The first non-empty value among the keys, or "". */
    String p(String... keys) {
        for (String k : keys) {
            String v = params.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    /** A required field: blank fails with "<label>不能为空". */
    String need(String key, String label) {
        String v = p(key);
        if (v.trim().isEmpty()) throw new Store.Fail(4000, label + "不能为空");
        return v.trim();
    }

    /** The logged-in user: no token fails with 4003, an unknown one with 4004. */
    Map<String, Object> user() {
        if (token.isEmpty()) throw new Store.Fail(4003, "缺少鉴权参数");
        Map<String, Object> u = server.userOfToken(token);
        if (u == null) throw new Store.Fail(4004, "token已失效，请重新登录");
        return u;
    }

    /** The logged-in user, or null for an anonymous or expired caller. */
    Map<String, Object> optUser() {
        return token.isEmpty() ? null : server.userOfToken(token);
    }

    int pageNo() {
        try {
            return Math.max(1, Integer.parseInt(p("p", "page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    int limit() {
        try {
            return Math.max(1, Integer.parseInt(p("limit")));
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    /** The slice of the list that the request's page and limit select. */
    <T> List<T> page(List<T> all) {
        int from = Math.min(all.size(), (pageNo() - 1) * limit());
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit())));
    }

    /** {"count": total, "data": page}: the paged-list shape most list models read. */
    Map<String, Object> counted(List<?> all) {
        return m("count", String.valueOf(all.size()), "data", page(all));
    }

    /** {"count": total, "list": page}: the shape of the lists that read getList(). */
    Map<String, Object> listed(List<?> all) {
        return m("count", String.valueOf(all.size()), "list", page(all));
    }
}
