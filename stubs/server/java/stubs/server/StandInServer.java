package stubs.server;

import static stubs.server.Store.m;
import static stubs.server.Store.s;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the platform's servers, for tests and the start command: one JDK HttpServer on
 * 127.0.0.1 (a free port) that answers every host the app calls under /&lt;host&gt;/&lt;path&gt;:
 * the API (api.platform.example/api/&lt;module&gt;/&lt;action&gt;, in the {"code","msg","data"} envelope),
 * the upload host (group1/upload and the resumable group1/big/upload/), stored files (file.), the
 * web pages and documents (www., static., contract., jc.) and the OCR host. Its records come from
 * seed.json and live in memory; {@link #reset()} reloads them.
 */
public final class StandInServer {
    /** One API endpoint: returns the envelope's data, or a {@link Raw} answer; throws Store.Fail to fail. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer sent as it is, without the envelope. */
    static final class Raw {
        final Map<String, Object> json;

        Raw(Map<String, Object> json) {
            this.json = json;
        }
    }

    private static StandInServer running;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    /** token → user id */
    private final Map<String, String> sessions = new HashMap<>();
    /** "phone|use_type" or "email" → last code sent */
    final Map<String, String> codes = new HashMap<>();
    /** stored file path → bytes */
    private final Map<String, byte[]> blobs = new HashMap<>();
    /** resumable uploads in progress: id → {length, name, bytes} */
    private final Map<String, Object[]> uploads = new HashMap<>();
    /** stored-path prefix → the generator of the files under it that are made from records, not uploaded */
    private final Map<String, java.util.function.Function<String, byte[]>> generated = new HashMap<>();

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        UserApi.register(this);
        TenderApi.register(this);
        InquiryApi.register(this);
        ContractApi.register(this);
        FriendApi.register(this);
        store.load();
    }

    /** Starts the server once per JVM and returns it; later calls return the running one. */
    public static synchronized StandInServer start() {
        if (running == null) {
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Started from a daemon thread, so that the server's dispatcher thread is a daemon too and
            // does not keep the JVM alive after the tests or the start command end.
            Thread starter = new Thread(running.http::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            System.out.println("[stand-in] serving " + running.url());
        }
        return running;
    }

    /** The base the app's setting takes, e.g. "http://127.0.0.1:PORT/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Reloads the seed and forgets sessions, codes and uploads. */
    public synchronized void reset() {
        store.load();
        sessions.clear();
        codes.clear();
        blobs.clear();
        uploads.clear();
    }

    /** The last SMS code sent to the phone (any use type), or null. */
    public synchronized String lastSmsCode(String phone) {
        return codes.get(phone);
    }

    /** The last e-mail code sent to the address, or null. */
    public synchronized String lastEmailCode(String email) {
        return codes.get(email);
    }

    /**
     * A session token for the user with this phone, as login issues it, for tests that start
     * logged in: the Rx API sends it from HttpConfig's access token, the command API from the
     * "token" cookie that login sets.
     */
    public synchronized String tokenFor(String phone) {
        Map<String, Object> u = store.find("users", "user_mobile", phone);
        return u == null ? null : issueToken(u);
    }

    /** A copy of the stored records of one collection (e.g. "quotes", "messages"), for tests to check. */
    public synchronized List<Map<String, Object>> records(String collection) {
        return new java.util.ArrayList<>(store.all(collection));
    }

    /** Stores one more record in a collection, for tests that need more than the seed holds. */
    public synchronized void add(String collection, Map<String, Object> record) {
        store.add(collection, record);
    }

    // ---- sessions and codes, used by the handlers ----

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    String issueToken(Map<String, Object> user) {
        String token = hex(RANDOM.nextLong()) + hex(RANDOM.nextLong());
        sessions.put(token, s(user.get("id")));
        return token;
    }

    void dropToken(String token) {
        sessions.remove(token);
    }

    Map<String, Object> userOfToken(String token) {
        String id = sessions.get(token);
        return id == null ? null : store.find("users", "id", id);
    }

    /** Generates a 6-digit code, keeps it under each key and logs it. */
    String sendCode(String what, String... keys) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        for (String k : keys) codes.put(k, code);
        System.out.println("[stand-in] " + what + " code for " + keys[0] + ": " + code);
        return code;
    }

    /** Checks a code kept under the key; a wrong or missing one fails with "验证码错误". */
    void checkCode(String key, String code) {
        if (code.isEmpty() || !code.equals(codes.get(key))) throw new Store.Fail(4000, "验证码错误");
    }

    /**
     * Leaves a message for every member of the company (receive_type "user", receive_id the
     * user's id); the route ("bid_type") is the one the message screen opens.
     */
    void notify(Object companyId, String title, String content, String route) {
        for (Map<String, Object> role : store.where("roles", x -> Store.is(x, "company_id", s(companyId)))) {
            store.add("messages", m("receive_type", "user", "receive_id", role.get("user_id"), "title", title, "content", content,
                    "time", Store.now(), "read", "0", "class", "", "field_ext", m("type", route.isEmpty() ? "" : "0", "bid_type", route, "url", "",
                            "desc", "查看详情", "scalar", "", "update_time", Store.now())));
        }
    }

    /** Keeps uploaded bytes and returns the stored file record ({path, name, md5, size, ...}). */
    Map<String, Object> keepFile(String name, byte[] bytes) {
        String md5 = md5(bytes);
        Map<String, Object> old = store.find("files", "md5", md5);
        if (old != null && blobs.containsKey(s(old.get("path")))) return old;
        String id = hex(RANDOM.nextLong()).substring(0, 10);
        int dot = name.lastIndexOf('.');
        String path = "group1/M00/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + id
                + (dot >= 0 ? name.substring(dot).toLowerCase() : "");
        blobs.put(path, bytes);
        return store.add("files", m("path", path, "name", name, "md5", md5, "size", String.valueOf(bytes.length),
                "add_time", Store.now()));
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String[] hp = ex.getRequestURI().getRawPath().replaceFirst("^/+", "").split("/", 2);
            String host = hp[0];
            String path = hp.length > 1 ? URLDecoder.decode(hp[1].replaceAll("/{2,}", "/"), "UTF-8") : "";
            Req r = new Req(this);
            r.body = readAll(ex.getRequestBody());
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) parseMultipart(r, type);
            else if (type.contains("x-www-form-urlencoded")) parseQuery(new String(r.body, StandardCharsets.UTF_8), r.params);
            // The Rx API sends the token as a query field; the command API carries the cookie set at login.
            String cookie = String.valueOf(ex.getRequestHeaders().getFirst("Cookie"));
            r.token = !r.p("token").isEmpty() ? r.p("token") : cookie.matches("(?s).*\\btoken=[^;\\s]+.*")
                    ? cookie.replaceFirst("(?s).*\\btoken=([^;\\s]+).*", "$1") : "";
            synchronized (this) {
                if (host.startsWith("api.")) api(ex, path.replaceFirst("^api/", ""), r);
                else if (host.startsWith("upload.")) upload(ex, path, r);
                else if (host.startsWith("tysbgpu.")) ocr(ex, r);
                else if (host.startsWith("file.")) file(ex, path);
                else page(ex, host, path, r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, Req r) throws IOException {
        Handler h = routes.get(path);
        Object out;
        if (h == null) {
            out = m("code", 4040, "msg", "接口不存在: " + path);
        } else {
            try {
                Object data = h.handle(r);
                out = data instanceof Raw ? ((Raw) data).json : m("code", 2000, "msg", "操作成功", "data", data);
            } catch (Store.Fail f) {
                out = m("code", f.code, "msg", f.getMessage());
            } catch (com.google.gson.JsonParseException e) {
                out = m("code", 4000, "msg", "参数格式错误");
            } catch (Exception e) {
                e.printStackTrace();
                out = m("code", 5000, "msg", "服务器错误: " + e);
            }
        }
        if (r.cookie != null) ex.getResponseHeaders().add("Set-Cookie", "token=" + r.cookie + "; Path=/");
        System.out.println("[stand-in] " + path + " " + r.params.keySet() + " -> " + s(((Map<?, ?>) out).get("code")));
        json(ex, out);
    }

    /** group1/upload: md5 look-up (GET) or a plain multipart upload (POST); group1/big/upload/: resumable upload. */
    private void upload(HttpExchange ex, String path, Req r) throws IOException {
        String method = ex.getRequestMethod();
        String override = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
        if (override != null) method = override;
        ex.getResponseHeaders().add("Tus-Resumable", "1.0.0");
        if (path.startsWith("group1/upload")) {
            Map<String, Object> f;
            if (!r.parts.isEmpty()) {
                Req.Part part = r.parts.values().iterator().next();
                f = keepFile(part.fileName, part.bytes);
            } else {
                f = store.find("files", "md5", r.p("md5"));
            }
            if (f == null || !blobs.containsKey(s(f.get("path")))) {
                json(ex, m("code", 2000, "url", "", "path", "", "md5", r.p("md5"), "retcode", 1, "retmsg", "文件不存在"));
            } else {
                json(ex, m("code", 2000, "url", url() + "file.platform.example/" + f.get("path"), "path", f.get("path"),
                        "md5", f.get("md5"), "size", f.get("size"), "scene", "default", "domain", url() + "file.platform.example",
                        "retcode", 0, "retmsg", ""));
            }
            return;
        }
        String id = path.replaceFirst("^group1/big/upload/?", "");
        if ("OPTIONS".equals(method)) {
            ex.getResponseHeaders().add("Tus-Version", "1.0.0");
            ex.getResponseHeaders().add("Tus-Extension", "creation");
            send(ex, 204, null, null);
        } else if ("POST".equals(method) && id.isEmpty()) {
            String name = "upload";
            String meta = String.valueOf(ex.getRequestHeaders().getFirst("Upload-Metadata"));
            for (String pair : meta.split(",")) {
                String[] kv = pair.trim().split(" ");
                if (kv.length == 2 && (kv[0].equals("filename") || kv[0].equals("name"))) {
                    name = new String(Base64.getDecoder().decode(kv[1]), StandardCharsets.UTF_8);
                }
            }
            String uid = hex(RANDOM.nextLong());
            uploads.put(uid, new Object[]{Long.parseLong(String.valueOf(ex.getRequestHeaders().getFirst("Upload-Length"))),
                    name, new ByteArrayOutputStream()});
            ex.getResponseHeaders().add("Location", url() + "upload.platform.example/group1/big/upload/" + uid);
            send(ex, 201, null, null);
        } else if (uploads.containsKey(id)) {
            Object[] u = uploads.get(id);
            ByteArrayOutputStream got = (ByteArrayOutputStream) u[2];
            if ("PATCH".equals(method) || "POST".equals(method)) {
                if (Long.parseLong(String.valueOf(ex.getRequestHeaders().getFirst("Upload-Offset"))) != got.size()) {
                    send(ex, 409, null, null);
                    return;
                }
                got.write(r.body);
                if (got.size() >= (Long) u[0]) keepFile((String) u[1], got.toByteArray());
            }
            ex.getResponseHeaders().add("Upload-Offset", String.valueOf(got.size()));
            ex.getResponseHeaders().add("Upload-Length", String.valueOf(u[0]));
            ex.getResponseHeaders().add("Cache-Control", "no-store");
            send(ex, "HEAD".equals(method) ? 200 : 204, null, null);
        } else {
            send(ex, 404, null, null);
        }
    }

    /** OCR is not rebuilt: the answer describes the picture it was sent (its size), in the shape the app reads. */
    private void ocr(HttpExchange ex, Req r) throws IOException {
        if (String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).trim().length() < 8) {
            send(ex, 401, null, null);
            return;
        }
        String text = r.params.containsKey("spbill_create_ip") ? r.p("spbill_create_ip") : new String(r.body, StandardCharsets.UTF_8);
        BufferedImage img = null;
        try {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(o.get("image").getAsString())));
        } catch (Exception ignored) {
        }
        if (img == null) {
            json(ex, m("success", false, "ret", new Object[0], "request_id", hex(RANDOM.nextLong())));
            return;
        }
        int w = img.getWidth(), h = img.getHeight();
        json(ex, m("success", true, "request_id", hex(RANDOM.nextLong()), "ret", new Object[]{
                m("word", w + "x" + h, "prob", 1.0, "rect", m("left", 0, "top", 0, "width", w, "height", h, "angle", 0))}));
    }

    /** A stored upload, or a seed file (generated from its name: a picture, a PDF or text). */
    private void file(HttpExchange ex, String path) throws IOException {
        byte[] b = fileBytes(path);
        if (b == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendDocument(ex, path, b);
    }

    /**
     * The bytes of a stored file: an upload, a file made from the records (see {@link #generate}), or a seed file
     * generated from its name; null when there is none.
     */
    byte[] fileBytes(String path) throws IOException {
        byte[] b = blobs.get(path);
        if (b == null && store.find("files", "path", path) == null) return null;
        for (Map.Entry<String, java.util.function.Function<String, byte[]>> g : generated.entrySet()) {
            if (b == null && path.startsWith(g.getKey())) b = g.getValue().apply(path);
        }
        return b != null ? b : document(path);
    }

    /** Makes the stored files under the path prefix from the records, each time they are fetched. */
    void generate(String prefix, java.util.function.Function<String, byte[]> maker) {
        generated.put(prefix, maker);
    }

    /** Web pages (plain HTML naming the page) and documents on the www./static./contract./jc. hosts. */
    private void page(HttpExchange ex, String host, String path, Req r) throws IOException {
        String name = !r.p("name").isEmpty() ? r.p("name") : path;
        if (name.matches(".*\\.(pdf|doc|docx|xls|xlsx|jpg|jpeg|png|zip)$")) {
            sendDocument(ex, name, null);
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + host + "</title></head><body><h1>"
                + host + "</h1><p>/" + path + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private void sendDocument(HttpExchange ex, String name, byte[] bytes) throws IOException {
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.matches(".*\\.jpe?g$") ? "image/jpeg"
                : lower.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        send(ex, 200, type, bytes == null ? document(name) : bytes);
    }

    /** A document generated from its name: a picture, a PDF, a zip holding the PDF of the same name, or text. */
    private static byte[] document(String name) throws IOException {
        String lower = name.toLowerCase();
        if (lower.matches(".*\\.(png|jpe?g)$")) {
            return picture(name, lower.endsWith(".png") ? "png" : "jpg");
        } else if (lower.endsWith(".pdf")) {
            return pdf("Document " + name.replaceAll("[^A-Za-z0-9._/ -]", "") + " (" + name.length() + ")");
        } else if (lower.endsWith(".zip")) {
            String inner = name.substring(name.lastIndexOf('/') + 1, name.length() - 4) + ".pdf";
            return zip(Map.of(inner, document(inner)));
        }
        return ("Document " + name).getBytes(StandardCharsets.UTF_8);
    }

    /** A zip holding each entry (name → bytes), names in UTF-8. */
    static byte[] zip(Map<String, byte[]> entries) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out, StandardCharsets.UTF_8)) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                zip.putNextEntry(new java.util.zip.ZipEntry(e.getKey()));
                zip.write(e.getValue());
            }
        }
        return out.toByteArray();
    }

    /** A plain picture of one colour taken from the name (png or jpg). */
    static byte[] picture(String name, String format) throws IOException {
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f)));
        g.fillRect(0, 0, 120, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /**
     * A one-page PDF showing the lines of text, Chinese or not, from the top. The text is set in the standard
     * Chinese font STSong-Light (not embedded: readers bring it, as for any Adobe-GB1 document) through the
     * predefined UniGB-UCS2-H encoding, each character its UCS-2 code; a ToUnicode map lets text extraction
     * (iText's, with no Asian font pack) read the characters back.
     */
    static byte[] pdf(String... lines) {
        StringBuilder stream = new StringBuilder("BT /F1 16 Tf 22 TL 50 780 Td");
        java.util.TreeSet<Character> used = new java.util.TreeSet<>();
        for (String line : lines) {
            stream.append(" <");
            for (char c : line.toCharArray()) {
                stream.append(String.format("%04X", (int) c));
                used.add(c);
            }
            stream.append("> Tj T*");
        }
        stream.append(" ET");
        StringBuilder cmap = new StringBuilder("/CIDInit /ProcSet findresource begin 12 dict begin begincmap /CIDSystemInfo "
                + "<< /Registry (Adobe) /Ordering (UCS) /Supplement 0 >> def /CMapName /Adobe-Identity-UCS def /CMapType 2 def "
                + "1 begincodespacerange <0000> <FFFF> endcodespacerange");
        List<Character> chars = new java.util.ArrayList<>(used);
        for (int i = 0; i < chars.size(); i += 100) {
            List<Character> block = chars.subList(i, Math.min(chars.size(), i + 100));
            cmap.append(" ").append(block.size()).append(" beginbfchar");
            for (char c : block) cmap.append(String.format(" <%04X> <%04X>", (int) c, (int) c));
            cmap.append(" endbfchar");
        }
        cmap.append(" endcmap CMapName currentdict /CMap defineresource pop end end");
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] /ToUnicode 8 0 R >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) "
                        + "/Supplement 2 >> /FontDescriptor 7 0 R /DW 1000 /W [1 95 500] >>",
                "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 "
                        + "/Descent -120 /CapHeight 880 /StemV 93 >>",
                "<< /Length " + cmap.length() + " >>\nstream\n" + cmap + "\nendstream"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- plumbing ----

    private static void json(HttpExchange ex, Object o) throws IOException {
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = body == null || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IllegalArgumentException ignored) {
                // not form text
            }
        }
    }

    /** Splits a multipart body: text parts become params, file parts become Req.parts. */
    private static void parseMultipart(Req r, String type) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = new String(chunk.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = chunk.substring(split + 4).replaceFirst("\r\n$", "");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                r.parts.put(name, new Req.Part(head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"), bytes));
            } else {
                r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(long v) {
        return String.format("%016x", v);
    }
}
