/*
 * Starts an HttpServer on the loopback address when constructed, and it serves until stop; port 0
 * picks a free port, which baseUrl reads back. Each request under the API path is parsed as JSON,
 * logged and recorded per call name, then answered with status "100" plus call-specific fields,
 * while unknown calls get 404. Sign-in keeps state in two concurrent stores: NumberVerification
 * stores a random four-digit code under the number, and RegisterNumberIMSIPair strips a leading 0
 * before comparing the OTP. On a match it issues a session, which UpdateNameRequest then checks.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend, an ad and sign-in service that is not rebuilt here. It listens on
 * 127.0.0.1, answers every gitApi path under /api/AdsController/ with the JSON of that call's
 * response class, and serves stubs/BSAds.xml as /BSAds.xml. Instead of sending an SMS it prints the
 * one it would send. Run from the project's root: java -cp CLASSPATH backend.AdsController PORT
 */
public class AdsController {
    private static final String PATH = "/api/AdsController/";
    private final HttpServer server;
    private final byte[] ads;
    private final String adsVersion;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final Map<String, List<JsonObject>> received = new ConcurrentHashMap<>();

    public AdsController(int port) throws IOException {
        ads = Files.readAllBytes(Paths.get("stubs", "BSAds.xml"));
        Matcher version = Pattern.compile("<AdVersion>(.*?)</AdVersion>").matcher(new String(ads, StandardCharsets.UTF_8));
        adsVersion = version.find() ? version.group(1) : "";
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::answer);
        server.createContext("/BSAds.xml", exchange -> reply(exchange, "application/xml", ads));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server at " + new AdsController(Integer.parseInt(args[0])).baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    /** The code last sent to the number (given without its leading 0), or null. */
    public String code(String number) {
        return codes.get(number);
    }

    /** The bodies recorded for one call, such as "ActivityStateEvent", oldest first. */
    public List<JsonObject> received(String call) {
        return received.getOrDefault(call, Collections.emptyList());
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring(PATH.length());
        JsonElement parsed = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        System.out.println("stand-in server: " + call + " " + body);
        received.computeIfAbsent(call, k -> new CopyOnWriteArrayList<>()).add(body);

        JsonObject answer = new JsonObject();
        answer.addProperty("ResponseStatus", "100");
        answer.addProperty("ResponseMessage", "OK");
        switch (call) {
            case "NumberVerification": {
                String number = text(body, "Number");
                boolean sent = !number.isEmpty();
                if (sent) {
                    String code = String.format("%04d", random.nextInt(10000));
                    codes.put(number, code);
                    System.out.println("stand-in server: SMS to 0" + number + ": <#> Adverts verification code: " + code);
                } else {
                    answer.addProperty("ResponseStatus", "200");
                    answer.addProperty("ResponseMessage", "No number");
                }
                answer.addProperty("NumberVerificationRequestReceieved", sent);
                break;
            }
            case "RegisterNumberIMSIPair": {
                String code = codes.get(text(body, "Number").replaceFirst("^0", ""));
                if (code != null && code.equals(text(body, "OTP"))) {
                    String session = UUID.randomUUID().toString();
                    sessions.add(session);
                    answer.addProperty("SessionID", session);
                } else {
                    answer.addProperty("ResponseStatus", "300");
                    answer.addProperty("ResponseMessage", "Wrong code");
                }
                break;
            }
            case "UpdateNameRequest": {
                boolean known = sessions.contains(text(body, "SessionID"));
                answer.addProperty("NameCNICUpdated", known);
                if (!known) {
                    answer.addProperty("ResponseStatus", "200");
                    answer.addProperty("ResponseMessage", "Unknown session");
                }
                break;
            }
            case "CurrentLocationDump":
                answer.addProperty("AdsXMLVersion", adsVersion);
                break;
            case "ActivityStateEvent":
            case "AdvertClicked":
            case "UploadUserDeviceDetails":
            case "DeviceRegistrationToken":
                break;
            default:
                reply(exchange, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
                return;
        }
        reply(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private static void reply(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        reply(exchange, 200, type, bytes);
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
