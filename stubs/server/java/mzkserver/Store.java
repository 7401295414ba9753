package mzkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Part of the backend stand-in (see StubServer): the data, held in memory and seeded from one JSON file whose
 * top-level keys are the collections (accounts, operators, areas, numbers, ...). Also the sessions, the
 * verification codes it issued (printed to the console, since no SMS can be sent here) and the images.
 */
public class Store {

    private final JsonObject data;
    private final File imageDir;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    private final Random random = new Random();
    private long lastId;

    public Store(File seed) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
        imageDir = new File(seed.getParentFile(), "img");
        lastId = System.currentTimeMillis() / 1000;
        if (data.has("seedTime")) {
            shiftTimes(data, System.currentTimeMillis() - data.get("seedTime").getAsLong());
        }
    }

    /** Moves the seed's times (keys time, date, *Time holding epoch ms) by delta, so seedTime becomes now. */
    private static void shiftTimes(JsonElement e, long delta) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                shiftTimes(x, delta);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                String k = en.getKey();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && v.getAsLong() > 1000000000000L
                        && (k.equals("time") || k.equals("date") || k.endsWith("Time"))) {
                    en.setValue(new JsonPrimitive(v.getAsLong() + delta));
                } else {
                    shiftTimes(v, delta);
                }
            }
        }
    }

    /** A collection of the seed, created empty when the seed has none. */
    public JsonArray list(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** A single settings object of the seed (e.g. "home"). */
    public JsonObject object(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonObject());
        }
        return data.getAsJsonObject(key);
    }

    /** The row of a collection whose field equals value (compared as text), or null. */
    public JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** A field of a row as text; "" when the row has no such field or it is null. */
    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The id of an account row, as text. */
    static String id(JsonObject account) {
        return text(account, "accountId");
    }

    /** Like find, but a refusal with msg when there is no such row. */
    public JsonObject get(String key, String field, String value, String msg) {
        JsonObject o = find(key, field, value);
        if (o == null) {
            throw new StubServer.Fail(0, msg);
        }
        return o;
    }

    public synchronized long nextId() {
        return ++lastId;
    }

    /** The server's clock: the real time plus what passTime moved it on. */
    public long now() {
        return System.currentTimeMillis() + timeShift;
    }

    private long timeShift;

    /** Moves the server's clock on (tests use it for what happens after a time, e.g. a code expiring). */
    public void passTime(long millis) {
        timeShift += millis;
    }

    // ---- sessions ---------------------------------------------------------------------------------------

    /** The account whose current session token this is, or null. */
    public JsonObject session(String token) {
        return token.isEmpty() ? null : find("accounts", "random", token);
    }

    /** Starts a new session for the account (the old token stops working) and returns its token. */
    public String newSession(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        account.addProperty("random", token);
        return token;
    }

    // ---- verification codes -----------------------------------------------------------------------------

    /** How long an issued code is good: 10 minutes. */
    public static final long CODE_VALID_MS = 10 * 60 * 1000L;

    /** Issues a 6-digit code for the phone and purpose, printed to the console in place of an SMS. */
    public String issueCode(String mobile, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "/" + type, code);
        codeTimes.put(mobile + "/" + type, now());
        StubServer.log("SMS to " + mobile + " (type " + type + "): verification code " + code);
        return code;
    }

    /** The code last issued for the phone and purpose (tests read it here), or null. */
    public String issuedCode(String mobile, int type) {
        return codes.get(mobile + "/" + type);
    }

    /** Refuses unless code is the one issued for the phone and purpose within CODE_VALID_MS; a code is good once. */
    public void useCode(String mobile, int type, String code) {
        String key = mobile + "/" + type;
        if (code.isEmpty() || !code.equals(codes.get(key))) {
            throw new StubServer.Fail(0, "验证码错误");
        }
        if (now() - codeTimes.get(key) > CODE_VALID_MS) {
            throw new StubServer.Fail(0, "验证码已过期，请重新获取");
        }
        codes.remove(key);
    }

    // ---- passwords --------------------------------------------------------------------------------------

    /** Lower-case MD5 hex of a text; a text that already is 32 hex digits is taken as a hash. */
    public static String hash(String text) {
        if (text.matches("[0-9a-fA-F]{32}")) {
            return text.toLowerCase();
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- images -----------------------------------------------------------------------------------------

    /** Stores an uploaded image and returns its path ("/upload/<id>.png"). */
    public String saveImage(byte[] bytes) {
        String path = "/upload/" + nextId() + ".png";
        uploads.put(path, bytes);
        return path;
    }

    /** The bytes of an uploaded image or of a file under stubs/server/img, or null. */
    public byte[] image(String path) throws IOException {
        if (uploads.containsKey(path)) {
            return uploads.get(path);
        }
        if (path.startsWith("/img/") && !path.contains("..")) {
            File f = new File(imageDir, path.substring(5));
            return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
        }
        return null;
    }
}
