package stubs.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Record store of the stand-in for the platform's servers (for tests and the start command): each
 * collection is a list of string-keyed maps, loaded from seed.json and changed by the handlers.
 */
final class Store {
    /** A business failure: the handler's answer becomes {"code":code,"msg":msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private Map<String, List<Map<String, Object>>> data = new LinkedHashMap<>();

    /** Replaces every collection with a fresh copy of the seed file. */
    void load() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() { }.getType());
        } catch (Exception e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    List<Map<String, Object>> all(String coll) {
        return data.computeIfAbsent(coll, k -> new ArrayList<>());
    }

    List<Map<String, Object>> where(String coll, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : all(coll)) {
            if (test.test(r)) out.add(r);
        }
        return out;
    }

    /** First record whose field equals the value (compared as text), or null. */
    Map<String, Object> find(String coll, String field, Object value) {
        for (Map<String, Object> r : all(coll)) {
            if (s(r.get(field)).equals(s(value))) return r;
        }
        return null;
    }

    /** The record with that id; a missing one fails with "数据不存在". */
    Map<String, Object> get(String coll, Object id) {
        Map<String, Object> r = find(coll, "id", id);
        if (r == null || s(id).isEmpty()) throw new Fail(4000, "数据不存在");
        return r;
    }

    /** Stores the record, giving it the next numeric id when it has none. */
    Map<String, Object> add(String coll, Map<String, Object> rec) {
        if (s(rec.get("id")).isEmpty()) {
            long max = 0;
            for (Map<String, Object> r : all(coll)) {
                try {
                    max = Math.max(max, Long.parseLong(s(r.get("id"))));
                } catch (NumberFormatException ignored) {
                }
            }
            rec.put("id", String.valueOf(max + 1));
        }
        all(coll).add(rec);
        return rec;
    }

    // ---- small helpers shared by the handlers ----

    static String s(Object o) {
        if (o == null) return "";
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return String.valueOf(o);
    }

    /** An ordered map from key, value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    /** A copy of the record with the pairs added over it. */
    static Map<String, Object> with(Map<String, Object> r, Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>(r);
        out.putAll(m(kv));
        return out;
    }

    /** True when the keyword is blank or any of the fields contains it. */
    static boolean like(Map<String, Object> r, String keyword, String... fields) {
        if (keyword == null || keyword.trim().isEmpty()) return true;
        for (String f : fields) {
            if (s(r.get(f)).contains(keyword.trim())) return true;
        }
        return false;
    }

    /** True when the wanted value is blank (no filter) or equals the field. */
    static boolean is(Map<String, Object> r, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || s(r.get(field)).equals(wanted);
    }

    /** True when the record's date field lies within [start, end] (each bound optional, yyyy-MM-dd). */
    static boolean within(Map<String, Object> r, String field, String start, String end) {
        String d = s(r.get(field));
        if (d.length() > 10) d = d.substring(0, 10);
        return (start == null || start.isEmpty() || d.compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)
                && (end == null || end.isEmpty() || d.compareTo(end.substring(0, Math.min(10, end.length()))) <= 0);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A stored time ("yyyy-MM-dd HH:mm:ss") as the Unix timestamp in seconds that the app parses, or "". */
    static String stamp(Object time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s(time)).getTime() / 1000);
        } catch (java.text.ParseException e) {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }
}
