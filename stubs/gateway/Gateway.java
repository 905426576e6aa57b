/*
 * Stand-in for the tax office's gateway that the app talks to (not part of the app): a small HTTP
 * server on loopback speaking the app's protocol. A POST carries the form field sendMsg = JSON
 * {sssf, userId, ywlx, content}, where content is Base64(AES(JSON)); the reply body is
 * Base64(AES(JSON {returnCode, returnMessage, content})). The AES key is derived the way the app
 * derives it: the bundled blob RSA-decrypted with the public key; the login reply hands the same
 * blob back as aesKey. All data lives in memory; reference data comes from the JSON files beside it.
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Gateway {
    static final String KEY_BLOB = "MDcpVv1PYj9yckleSDhxAeKH+34mpPRW6vv4uoZz+M4xZayjUj73nRylciOjkk7/HmP30De11BqbnGfEK1DZiR04KFSNod3ryn4qLiDvQ2jNfH8N9Kn4oFSMv2xVRdPKHm3EWs5RQ+YewzjaW0EvYFkqJg802owqzyTywPsbyZk=";
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrUm3lMxFtFayId1IEJ4dhJwzW/9GNKb5yPOhgqfMP7ZaHR0CTWOZ6+IxQoLEOzAPKf+J1nqGQP8eKs2mgKVHwEZZFOZ+4iM7WQOW/G4IIYlaWbn32jnnOSQrmNJtfPPdZZW8vykMKbhT9tr9CwrAH0MEr9Xz0S6+F5zmmWtWCvQIDAQAB";

    /** One business type: takes the request, returns the reply's content or throws Refusal. */
    public interface Service {
        Object handle(Request request) throws Refusal;
    }

    /** A decrypted request; user is the sender's record when userId names a known user. */
    public static class Request {
        public String ywlx;
        public String userId;
        public JSONObject content;
        public JSONObject user;
    }

    /** A reply with a returnCode other than "00". */
    public static class Refusal extends Exception {
        final String code;
        /** Content some screens read with a refusal too (sqypt.init's "02" carries sjdz). */
        Object content;

        public Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Content whose fields go beside returnCode, for the beans that have no content field. */
    public static class Flat extends JSONObject {
    }

    private final Map<String, Service> services = new HashMap<>();
    /** Users by userId; each record holds the fields of the login reply plus mm (password). */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** The last SMS code sent to each phone. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The newest client version (older ones are advised to upgrade) and the oldest one still served. */
    public String version = "1.0", minVersion = "1.0";
    private final Random random = new Random();
    private final byte[] aesKey;
    private HttpServer server;
    public final Invoices invoices;

    public Gateway() {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY))));
            aesKey = rsa.doFinal(Base64.getDecoder().decode(KEY_BLOB));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        on("sqypt.login.zd", r -> login(userWhere("tokenId", r.content.getString("tokenId"), "01", "登录已失效，请重新登录")));
        new Accounts(this);
        new Profiles(this);
        new Addresses(this);
        new Catalog(this);
        invoices = new Invoices(this);
    }

    public void on(String ywlx, Service service) {
        services.put(ywlx, service);
    }

    /** Starts on loopback; port 0 takes a free one. */
    public Gateway start(int port) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/app/entrance/do", this::exchange);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/entrance/do";
    }

    public void stop() {
        server.stop(0);
    }

    /** Adds a user and returns its record; the token lets a saved session log in. */
    public JSONObject addUser(String phone, String password, String name, String idNumber) {
        JSONObject user = new JSONObject();
        user.put("userId", "U" + (users.size() + 1000));
        user.put("sjhm", phone);
        user.put("mm", password);
        user.put("xm", name);
        user.put("sfzjhm", idNumber);
        user.put("sfysmrz", "false");
        user.put("tokenId", newCode(32));
        users.put(user.getString("userId"), user);
        return user;
    }

    public JSONObject userWhere(String field, String value, String code, String message) throws Refusal {
        for (JSONObject user : users.values()) {
            if (value != null && value.equals(user.getString(field))) {
                return user;
            }
        }
        throw new Refusal(code, message);
    }

    /** The login reply: the user's record without the password and certification images, with the key blob. */
    public JSONObject login(JSONObject user) {
        JSONObject content = user.clone();
        content.remove("mm");
        content.remove("smxx");
        content.put("aesKey", KEY_BLOB);
        return content;
    }

    /** Sends (prints) a fresh SMS code for the phone. */
    public String sendSms(String phone) {
        String code = newCode(6).replaceAll("[^0-9]", "7");
        smsCodes.put(phone, code);
        System.out.println("[gateway] SMS code for " + phone + ": " + code);
        return code;
    }

    public String newCode(int length) {
        StringBuilder code = new StringBuilder();
        while (code.length() < length) {
            code.append(Integer.toString(random.nextInt(36), 36));
        }
        return code.toString();
    }

    /** A reference data file beside this class. */
    public static JSONArray data(String name) {
        try (InputStream in = Gateway.class.getResourceAsStream(name)) {
            return JSON.parseArray(new String(read(in), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(name, e);
        }
    }

    private void exchange(HttpExchange exchange) {
        try {
            String form = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
            JSONObject reply = new JSONObject();
            for (String pair : form.split("&")) {
                if (pair.startsWith("sendMsg=")) {
                    reply = answer(JSON.parseObject(URLDecoder.decode(pair.substring(8), "UTF-8")));
                }
            }
            byte[] body = Base64.getEncoder().encode(aes(Cipher.ENCRYPT_MODE, reply.toJSONString().getBytes(StandardCharsets.UTF_8)));
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    synchronized JSONObject answer(JSONObject message) throws Exception {
        Request request = new Request();
        request.ywlx = message.getString("ywlx");
        request.userId = message.getString("userId");
        String content = message.getString("content");
        request.content = content == null ? new JSONObject()
                : JSON.parseObject(new String(aes(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(content)), StandardCharsets.UTF_8));
        request.user = request.userId == null ? null : users.get(request.userId);
        String text = request.content.toString();
        System.out.println("[gateway] " + request.ywlx + " " + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
        JSONObject reply = new JSONObject();
        Service service = services.get(request.ywlx);
        try {
            if (service == null) {
                throw new Refusal("99", "不支持的业务类型：" + request.ywlx);
            }
            Object result = service.handle(request);
            reply.putAll(result instanceof Flat ? (Flat) result : Collections.singletonMap("content", result));
            reply.put("returnCode", "00");
            reply.put("returnMessage", "成功");
        } catch (Refusal refusal) {
            reply.put("content", refusal.content);
            reply.put("returnCode", refusal.code);
            reply.put("returnMessage", refusal.getMessage());
        }
        return reply;
    }

    private byte[] aes(int mode, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(aesKey, "AES"));
        return cipher.doFinal(data);
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the gateway alone: java gateway.Gateway [port]. */
    public static void main(String[] args) throws Exception {
        Gateway gateway = new Gateway().start(args.length > 0 ? Integer.parseInt(args[0]) : 9009);
        System.out.println("[gateway] listening on " + gateway.url());
    }
}
