/*
 * Stand-in for the app's two servers, which are not rebuilt here: the ads server (POST
 * Application/getAdsSettings and AP/incrementAppClick, the sponsor apps' images) and an English to
 * Bangla translation service (GET translate?text=...). It listens on 127.0.0.1 only and reads the
 * files beside it: apps.json (the ads settings and sponsor apps), words.txt (English<TAB>Bangla,
 * one word a line), icon.png and banner.png.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    static final File DIR = new File("stubs/server/standin");
    static StandInServer running;

    private final HttpServer server;
    private final Map<String, String> words = new HashMap<>();
    private final Map<String, Integer> clicks = new ConcurrentHashMap<>();
    /** Overrides apps.json's app_version_code when set. */
    public volatile String appVersionCode;
    /** The HTTP status that click reports are answered with; the click is counted either way. */
    public volatile int clickStatus = 200;

    StandInServer(int port) throws IOException {
        List<String> lines = Files.readAllLines(new File(DIR, "words.txt").toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            String[] pair = line.split("\t");
            words.put(pair[0], pair[1]);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/Application/getAdsSettings", this::settings);
        server.createContext("/AP/incrementAppClick", this::click);
        server.createContext("/images/", this::image);
        server.createContext("/translate", this::translate);
        server.start();
    }

    /** Starts the stand-in on the port of the URL that the app is given, once per JVM. */
    public static synchronized StandInServer start(String url) throws IOException {
        if (running == null) {
            running = new StandInServer(Integer.parseInt(url.replaceAll(".*:(\\d+).*", "$1")));
        }
        return running;
    }

    public int clicks(int appId) {
        return clicks.getOrDefault(String.valueOf(appId), 0);
    }

    private void settings(HttpExchange exchange) throws IOException {
        JsonObject data = new Gson().fromJson(Files.readString(new File(DIR, "apps.json").toPath()), JsonObject.class);
        if (appVersionCode != null) {
            data.addProperty("app_version_code", appVersionCode);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("message", "settings");
        answer.add("data", data);
        send(exchange, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void click(HttpExchange exchange) throws IOException {
        JsonObject request = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        int count = clicks.merge(request.get("request_id").getAsString(), 1, Integer::sum);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("clicks", count);
        send(exchange, clickStatus, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        File file = new File(DIR, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.getName().endsWith(".png") || !file.isFile()) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file.toPath()));
    }

    /** Word by word: punctuation and spacing stay, unknown words are left as they are. */
    String translate(String english) {
        StringBuffer bangla = new StringBuffer();
        Matcher word = Pattern.compile("[A-Za-z']+").matcher(english);
        while (word.find()) {
            String known = words.get(word.group().toLowerCase());
            word.appendReplacement(bangla, Matcher.quoteReplacement(known == null ? word.group() : known));
        }
        word.appendTail(bangla);
        return bangla.toString();
    }

    private void translate(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Matcher text = Pattern.compile("(?:^|&)text=([^&]*)").matcher(query == null ? "" : query);
        if (!text.find()) {
            send(exchange, 400, "text/plain", "text missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("translation", translate(URLDecoder.decode(text.group(1), StandardCharsets.UTF_8)));
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
