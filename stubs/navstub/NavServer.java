// Stand-in for the public mutual-fund NAV web service (GET mf/{SchemeCode}): a local HTTP server on 127.0.0.1 that
// answers from its own data file, /navstub/nav_history.csv on the class path. Header lines are
// "#code|fund_house|scheme_type|scheme_category|scheme_name", NAV lines "code,dd-MM-yyyy,nav".
package navstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NavServer {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Map<String, JsonObject> metas = new HashMap<>();
    private final Map<String, List<String[]>> navs = new HashMap<>();
    private final HttpServer server;

    private NavServer() throws IOException {
        load();
        // Port 0 lets the system pick a free loopback port, so callers must take the address from
        // getBaseUrl instead of the live service's fixed address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mf/", this::handle);
    }

    /** Binds 127.0.0.1 on a free port and starts serving. */
    public static NavServer start() throws IOException {
        NavServer navServer = new NavServer();
        navServer.server.start();
        return navServer;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void load() throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                NavServer.class.getResourceAsStream("/navstub/nav_history.csv"), StandardCharsets.UTF_8))) {
            // Rows are read once, at construction, so unlike the live service no new NAVs appear
            // while this server runs.
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("#")) {
                    String[] f = line.substring(1).split("\\|");
                    JsonObject meta = new JsonObject();
                    meta.addProperty("fund_house", f[1]);
                    meta.addProperty("scheme_type", f[2]);
                    meta.addProperty("scheme_category", f[3]);
                    meta.addProperty("scheme_code", Long.parseLong(f[0]));
                    meta.addProperty("scheme_name", f[4]);
                    metas.put(f[0], meta);
                } else if (!line.isEmpty()) {
                    String[] f = line.split(",");
                    navs.computeIfAbsent(f[0], k -> new ArrayList<>()).add(new String[]{f[1], f[2]});
                }
            }
        }
        Comparator<String[]> byDate = Comparator.comparing(row -> LocalDate.parse(row[0], DATE));
        navs.values().forEach(rows -> rows.sort(byDate.reversed()));
    }

    private void handle(HttpExchange exchange) throws IOException {
        String code = exchange.getRequestURI().getPath().substring("/mf/".length()).replace("/", "");
        JsonObject body = new JsonObject();
        JsonArray data = new JsonArray();
        boolean known = metas.containsKey(code);
        if (known) {
            for (String[] row : navs.getOrDefault(code, new ArrayList<>())) {
                JsonObject nav = new JsonObject();
                nav.addProperty("date", row[0]);
                nav.addProperty("nav", row[1]);
                data.add(nav);
            }
        }
        body.add("meta", known ? metas.get(code) : new JsonObject());
        body.add("data", data);
        body.addProperty("status", known ? "SUCCESS" : "FAIL");
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
