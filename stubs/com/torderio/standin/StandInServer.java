// Stand-in for the app's servers (the api, OAuth, content and Salesforce login hosts), which cannot
// be had here. A small HTTP server on loopback, reached through the "xiaofu.server" setting
// (ServerOverrideInterceptor). It keeps real state: the codes and tokens it issues, the read marks of
// the content, the storage service's signed uploads and stored files, and the skin analysis server
// computes its results from the stored image; the app's version, ui-config, consultants, pages and
// skin analysis apps come from stubs/data/backend.json, read on every request.
package com.torderio.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    private static final Pattern PAGE_TAG = Pattern.compile("/v1/page/tag/([^/]+)/([^/]+)");
    private static final Pattern PAGE_MODULES = Pattern.compile("/v1/page/([^/]+)/modules");
    private static final Pattern RESOURCE_READ = Pattern.compile("/v1/resources/([^/]+)/read");

    private final File dataFile;
    private final HttpServer server;
    /** code -> consultant username, for both the OAuth and the Salesforce logins */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** access token -> username; a token leaves when it is refreshed, revoked or expired */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Integer> readCounts = new ConcurrentHashMap<>();
    /** objectKey -> the upload it signed: authorization, content hash, length, type */
    private final Map<String, String[]> signedUploads = new ConcurrentHashMap<>();
    /** objectKey -> the stored file and its type */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, String> fileTypes = new ConcurrentHashMap<>();

    public StandInServer(File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on a free loopback port and returns the origin to put into "xiaofu.server". */
    public String start() {
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject data() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            route(ex);
        } catch (Exception e) {
            send(ex, 500, error(500, String.valueOf(e)));
        }
    }

    private void route(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod()) && isForm(ex)) {
            q.putAll(params(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        }
        Matcher m;
        if (path.equals("/v1/system/version")) {
            JsonObject version = data().getAsJsonObject("version");
            boolean disabled = version.get("disabled").getAsBoolean();
            JsonObject body = new JsonObject();
            body.addProperty("code", disabled ? 1406 : 200);
            body.addProperty("message", disabled ? version.get("disabledMessage").getAsString() : "ok");
            JsonObject result = new JsonObject();
            result.add("url", version.get("url"));
            result.add("description", version.get("description"));
            result.add("appVersion", version.get("appVersion"));
            body.add("result", result);
            send(ex, 200, body);
        } else if (path.equals("/v1/system/ui-config")) {
            send(ex, 200, ok("result", data().get("uiConfig")));
        } else if (path.equals("/v1/consultant")) {
            String user = user(ex);
            if (user == null) {
                send(ex, 401, error(401, "invalid token"));
                return;
            }
            JsonObject consultant = consultant(user).deepCopy();
            consultant.remove("username");
            send(ex, 200, consultant);
        } else if (path.endsWith("/oauth/v2/authorize") || path.endsWith("/services/oauth2/authorize")) {
            // Answers at once with a code for the first consultant and no sign-in step, and drops
            // any state parameter, which OAuth 2.0 and Salesforce send back on the redirect.
            String code = UUID.randomUUID().toString();
            codes.put(code, data().getAsJsonArray("consultants").get(0).getAsJsonObject().get("username").getAsString());
            String redirect = q.get("redirect_uri") + (q.get("redirect_uri").contains("?") ? "&" : "?")
                    + "code=" + code + "&scope=" + URLEncoder.encode("openid consultant", "UTF-8");
            ex.getResponseHeaders().add("Location", redirect);
            send(ex, 302, new JsonObject());
        } else if (path.endsWith("/authcode_access_token")) {
            String user = q.get("code") == null ? null : codes.remove(q.get("code"));
            send(ex, user == null ? 400 : 200, user == null ? error(400, "invalid code") : laTokens(user));
        } else if (path.endsWith("/v2/oauth2/refresh_token")) {
            String user = q.get("refresh_token") == null ? null : refreshTokens.remove(q.get("refresh_token"));
            send(ex, user == null ? 400 : 200, user == null ? error(400, "invalid_grant") : laTokens(user));
        } else if (path.endsWith("/services/oauth2/token")) {
            sfToken(ex, q);
        } else if (path.endsWith("/services/oauth2/revoke")) {
            // Removes only the given token; Salesforce, given a refresh token, also revokes the
            // access tokens issued from it.
            String token = q.get("token");
            accessTokens.remove(token);
            refreshTokens.remove(token);
            send(ex, 200, new JsonObject());
        } else if (path.equals("/stand-in/expire-tokens")) {
            accessTokens.clear();
            send(ex, 200, new JsonObject());
        } else if (path.endsWith("/storageauth") && "POST".equals(ex.getRequestMethod())) {
            storageAuth(ex);
        } else if (path.startsWith("/upload/") && "PUT".equals(ex.getRequestMethod())) {
            upload(ex, path.substring("/upload/".length()));
        } else if (path.startsWith("/files/") && files.containsKey(path.substring("/files/".length()))) {
            String key = path.substring("/files/".length());
            send(ex, 200, fileTypes.get(key), files.get(key));
        } else if (path.endsWith("/skintest/sdk/analysis") && "POST".equals(ex.getRequestMethod())) {
            send(ex, 200, skinAnalysis("https://" + ex.getRequestHeaders().getFirst("X-Original-Host") + path, q));
        } else if ((m = PAGE_TAG.matcher(path)).matches()) {
            JsonObject page = module(m.group(1), m.group(2));
            send(ex, page == null ? 404 : 200, page == null ? error(404, "no module") : okData(page));
        } else if ((m = PAGE_MODULES.matcher(path)).matches()) {
            JsonObject modules = data().getAsJsonObject("content").getAsJsonObject(m.group(1));
            JsonArray list = new JsonArray();
            if (modules != null) {
                for (String tag : modules.keySet()) {
                    list.add(module(m.group(1), tag));
                }
            }
            send(ex, 200, okData(list));
        } else if ((m = RESOURCE_READ.matcher(path)).matches() && "POST".equals(ex.getRequestMethod())) {
            readCounts.merge(m.group(1), 1, Integer::sum);
            send(ex, 200, ok("result", null));
        } else if (path.equals("/v1/resources/read")) {
            JsonArray list = new JsonArray();
            for (String id : q.getOrDefault("resourceIds", "").split(",")) {
                if (!id.isEmpty()) {
                    JsonObject count = new JsonObject();
                    count.addProperty("resourceId", id);
                    count.addProperty("readCount", readCounts.getOrDefault(id, 0));
                    list.add(count);
                }
            }
            send(ex, 200, list);
        } else {
            send(ex, 404, error(404, "no such endpoint: " + path));
        }
    }

    /**
     * The storage service's auth: signs each object's upload (hash, length, type) and answers, per
     * objectKey, the address to PUT it to and the address it is served from.
     */
    private void storageAuth(HttpExchange ex) throws IOException {
        JsonObject request = JsonParser.parseString(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getAsJsonObject();
        String host = ex.getRequestHeaders().getFirst("X-Original-Host");
        String date = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")
                .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.now());
        JsonObject body = new JsonObject();
        for (JsonElement element : request.getAsJsonArray("s3Auths")) {
            JsonObject object = element.getAsJsonObject();
            String key = object.get("objectKey").getAsString();
            // A random value behind the AWS Signature Version 4 prefix, not an HMAC over the
            // request as S3 computes, so the upload check is a plain string comparison.
            String authorization = "AWS4-HMAC-SHA256 Signature=" + UUID.randomUUID();
            signedUploads.put(key, new String[]{authorization, object.get("contentHash").getAsString(),
                    object.get("contentLength").getAsString(), object.get("contentType").getAsString()});
            JsonObject grant = new JsonObject();
            grant.addProperty("authorization", authorization);
            grant.addProperty("uri", "https://" + host + "/upload/" + key);
            grant.addProperty("cdnuri", "https://" + host + "/files/" + key);
            grant.addProperty("host", host);
            grant.addProperty("xamzDate", date);
            body.add(key, grant);
        }
        send(ex, 200, body);
    }

    /** A signed upload: stored when its authorization, content hash and length are those it was signed for. */
    private void upload(HttpExchange ex, String key) throws Exception {
        byte[] data = readAll(ex.getRequestBody());
        String[] signed = signedUploads.get(key);
        if (signed == null || !signed[0].equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            // Errors here are JSON bodies, where S3 answers with XML error documents.
            send(ex, 403, error(403, "upload not signed"));
            return;
        }
        if (!hex("SHA-256", data).equals(signed[1]) || !signed[1].equals(ex.getRequestHeaders().getFirst("X-Amz-Content-SHA256"))
                || data.length != Long.parseLong(signed[2])) {
            send(ex, 400, error(400, "content does not match its signature"));
            return;
        }
        signedUploads.remove(key);
        store(key, signed[3], data);
        // No ETag header is returned, which S3 sends for a stored object.
        send(ex, 200, new JsonObject());
    }

    /** Puts a file into storage, served at /files/key. */
    public void store(String key, String type, byte[] data) {
        files.put(key, data);
        fileTypes.put(key, type);
    }

    /** A stored file, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    /**
     * The skin analysis server: checks the app, the time and the request's sign (MD5 of "POST", the
     * url, the sorted parameters as k=v& and the app's secret), then measures the image at imageUrl.
     */
    private JsonObject skinAnalysis(String url, Map<String, String> q) throws Exception {
        JsonElement secret = data().getAsJsonObject("skinAnalysisApps").get(q.getOrDefault("appId", ""));
        if (secret == null) {
            return skinBody(107004001, "unknown appId");
        }
        if (Math.abs(System.currentTimeMillis() - Long.parseLong(q.getOrDefault("timestamp", "0"))) > 5 * 60 * 1000) {
            return skinBody(107004002, "timestamp expired");
        }
        StringBuilder signed = new StringBuilder("POST").append(url);
        for (Map.Entry<String, String> p : new java.util.TreeMap<>(q).entrySet()) {
            if (!p.getKey().equals("sign")) {
                signed.append(p.getKey()).append('=').append(p.getValue()).append('&');
            }
        }
        signed.append(secret.getAsString());
        if (!md5(URLDecoder.decode(signed.toString(), "UTF-8")).equals(q.get("sign")) || !md5(q.get("appId") + secret.getAsString()).equals(q.get("authMsg"))) {
            return skinBody(107004003, "sign error");
        }
        String imagePath = java.net.URI.create(q.getOrDefault("imageUrl", "")).getPath();
        byte[] image = imagePath != null && imagePath.startsWith("/files/") ? files.get(imagePath.substring("/files/".length())) : null;
        java.awt.image.BufferedImage picture = image == null ? null : javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(image));
        if (picture == null) {
            return skinBody(107004004, "image not found");
        }
        long r = 0, g = 0, b = 0;
        int w = picture.getWidth(), h = picture.getHeight();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = picture.getRGB(x, y);
                r += rgb >> 16 & 0xff;
                g += rgb >> 8 & 0xff;
                b += rgb & 0xff;
            }
        }
        int n = w * h, luma = (int) ((299 * r + 587 * g + 114 * b) / 1000 / n);
        JsonObject result = new JsonObject();
        result.addProperty("facecolor", String.format("#%02x%02x%02x", r / n, g / n, b / n));
        // darker skin reads older in this stand-in: 20 years at full light, 60 in the dark
        result.addProperty("skinAge", 20 + (255 - luma) * 40 / 255);
        result.add("orgimageFaceLocation", new Gson().toJsonTree(new int[]{0, 0, w, h}));
        JsonObject quality = new JsonObject();
        quality.addProperty("lightType", luma < 60 ? 1 : luma > 200 ? 2 : 0);
        quality.addProperty("blurType", 0);
        result.add("imageQuality", quality);
        JsonObject body = skinBody(0, "ok");
        body.add("data", result);
        return body;
    }

    private static JsonObject skinBody(int code, String msg) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        return body;
    }

    private static String md5(String text) throws Exception {
        return hex("MD5", text.getBytes(StandardCharsets.UTF_8));
    }

    private static String hex(String algorithm, byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance(algorithm).digest(data)) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Salesforce token grants: authorization_code and refresh_token. */
    private void sfToken(HttpExchange ex, Map<String, String> q) throws IOException {
        String grant = q.getOrDefault("grant_type", "");
        String user;
        if (grant.equals("authorization_code")) {
            user = q.get("code") == null ? null : codes.remove(q.get("code"));
        } else if (grant.equals("refresh_token")) {
            user = q.get("refresh_token") == null ? null : refreshTokens.get(q.get("refresh_token"));
        } else {
            user = null;
        }
        if (user == null) {
            send(ex, 400, error(400, "invalid_grant"));
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("access_token", issue(accessTokens, user));
        if (grant.equals("authorization_code")) {
            body.addProperty("refresh_token", issue(refreshTokens, user));
        }
        body.addProperty("token_type", "Bearer");
        // Salesforce gives id as a full identity URL with organization and user ids and adds
        // instance_url and signature; here id is "/id/" plus the username and those fields are
        // absent.
        body.addProperty("id", "/id/" + user);
        body.addProperty("issued_at", String.valueOf(System.currentTimeMillis()));
        send(ex, 200, body);
    }

    private JsonObject laTokens(String user) throws IOException {
        JsonObject consultant = consultant(user);
        JsonObject body = new JsonObject();
        body.addProperty("access_token", issue(accessTokens, user));
        body.addProperty("refresh_token", issue(refreshTokens, user));
        body.addProperty("expires_in", 3600);
        body.addProperty("scope", "openid consultant");
        body.addProperty("token_type", "Bearer");
        body.addProperty("authorized_consultant_key", consultant.get("direct_seller_id").getAsString());
        body.addProperty("authorized_contact_id", consultant.get("contact_id").getAsString());
        body.addProperty("consultantId", consultant.get("direct_seller_id").getAsString());
        body.add("firstname", consultant.get("first_name"));
        body.add("lastname", consultant.get("last_name"));
        return body;
    }

    private static String issue(Map<String, String> tokens, String user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    private String user(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null) {
            return null;
        }
        return accessTokens.get(auth.startsWith("Bearer ") ? auth.substring(7) : auth);
    }

    private JsonObject consultant(String user) throws IOException {
        for (JsonElement c : data().getAsJsonArray("consultants")) {
            if (c.getAsJsonObject().get("username").getAsString().equals(user)) {
                return c.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no consultant " + user);
    }

    private JsonObject module(String pageTag, String moduleTag) throws IOException {
        JsonObject page = data().getAsJsonObject("content").getAsJsonObject(pageTag);
        if (page == null || !page.has(moduleTag)) {
            return null;
        }
        JsonObject module = new JsonObject();
        module.addProperty("moduleTag", moduleTag);
        module.add("moduleResources", page.get(moduleTag));
        return module;
    }

    private static JsonObject ok(String field, JsonElement value) {
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.addProperty("message", "ok");
        body.add(field, value);
        return body;
    }

    private static JsonObject okData(JsonElement data) {
        JsonObject body = new JsonObject();
        body.addProperty("Code", 200);
        body.addProperty("Message", "ok");
        body.add("Data", data);
        return body;
    }

    private static JsonObject error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("message", message);
        return body;
    }

    private static boolean isForm(HttpExchange ex) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        return type != null && type.startsWith("application/x-www-form-urlencoded");
    }

    private static Map<String, String> params(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
