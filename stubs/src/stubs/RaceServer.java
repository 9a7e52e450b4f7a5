// Stand-in for the race server, which can't be had here: a small working replacement of the
// endpoints RaceApi calls, on its own state loaded from stubs/race.json (race, routes, checkpoints,
// contacts, participants with their tokens). Times on the wire are in seconds. Errors are non-2xx
// with {"detail": "..."}; the login token travels as "Authorization: Bearer <token>". The routes'
// GPX files (stubs/gpx, named by race.json's "gpx") are served without a token at <base>gpx/<file>.
// Tests: RaceServer.start() gives the base URL; by hand: main (README "Stand-ins").
package stubs;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RaceServer {
    static final String BASE = "/ws/app/";
    static final java.nio.file.Path GPX = Paths.get("stubs", "gpx");
    /** A presentation code is valid this long. */
    static final long CODE_MS = 10 * 60_000L;
    /** Token renewal: at most this many, and not sooner than this after the previous one. */
    static final int RENEWALS = 3;
    static final long RENEWAL_GAP_MS = 5 * 60_000L;

    /** A request that fails with an HTTP code and a detail. */
    static final class Failure extends Exception {
        final int code;

        Failure(int code, String detail) {
            super(detail);
            this.code = code;
        }
    }

    static final class Person {
        final JSONObject data;
        String token;
        Integer number;
        int route;
        Integer consent;
        boolean dnf, stopped, armed;
        Long dnfAt, finishAt, disputeAt, issuedAt, changeAt, lastSeen;
        String finishTime, disputedTime;
        Integer changeTo;
        int renewals;
        long renewedAt;
        final List<JSONObject> points = new ArrayList<>();

        Person(JSONObject data) {
            this.data = data;
            token = data.optString("token");
            number = data.has("cislo") ? data.optInt("cislo") : null;
            route = data.optInt("startovne");
            consent = data.has("souhlas_gps") ? data.optInt("souhlas_gps") : null;
        }

        String group() {
            return data.optString("skupina", "user");
        }

        String name() {
            return (data.optString("jmeno") + " " + data.optString("prijmeni")).trim();
        }

        JSONObject last() {
            return points.isEmpty() ? null : points.get(points.size() - 1);
        }
    }

    static final class Alert {
        final JSONObject json;
        final Person author;
        final int route;

        Alert(JSONObject json, Person author, int route) {
            this.json = json;
            this.author = author;
            this.route = route;
        }
    }

    private final JSONObject race;
    private final JSONArray routes, checkpoints, contacts;
    private final long start, end;
    private final List<Person> people = new ArrayList<>();
    private final Map<String, Person> tokens = new HashMap<>();
    private final Map<String, Person> oldTokens = new HashMap<>();
    private final Map<String, String> oldReasons = new HashMap<>();
    private final List<Alert> alerts = new ArrayList<>();
    private final Map<String, Object[]> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private String mapToken, base;
    private long mapTokenUntil;

    RaceServer(JSONObject data, long now) throws Exception {
        race = data.getJSONObject("zavod");
        routes = data.getJSONArray("startovne");
        checkpoints = data.optJSONArray("kontroly");
        contacts = data.optJSONArray("kontakty");
        start = now + race.getLong("start_za_min") * 60_000L;
        end = now + race.getLong("konec_za_min") * 60_000L;
        JSONArray list = data.getJSONArray("ucastnici");
        for (int i = 0; i < list.length(); i++) {
            Person p = new Person(list.getJSONObject(i));
            people.add(p);
            tokens.put(p.token, p);
            JSONObject old = p.data.optJSONObject("stare_tokeny");
            for (Iterator<String> it = old == null ? null : old.keys(); it != null && it.hasNext(); ) {
                String t = it.next();
                retire(t, p, old.getString(t));
            }
        }
    }

    /** Starts a server with the state of stubs/race.json on 127.0.0.1 and a free port; returns the base URL. */
    public static String start() throws Exception {
        return serve().base;
    }

    public static void main(String[] args) throws Exception {
        RaceServer server = serve();
        System.out.println("Race server stand-in at " + server.base + " (app: -Dtrasch.server=" + server.base + ")");
        for (Person p : server.people) {
            System.out.println("  token " + p.token + "  " + p.group() + "  " + (p.number == null ? "-" : p.number) + "  " + p.name());
        }
    }

    private static RaceServer serve() throws Exception {
        RaceServer server = new RaceServer(new JSONObject(Files.readString(Paths.get("stubs", "race.json"))),
                System.currentTimeMillis());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext(BASE, server::exchange);
        http.start();
        server.base = "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
        return server;
    }

    private void exchange(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath().substring(BASE.length());
        if (ex.getRequestMethod().equals("GET") && path.startsWith("gpx/")) {
            serveGpx(ex, path.substring(4));
            return;
        }
        int code = 200;
        JSONObject out;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            synchronized (this) {
                out = handle(ex.getRequestMethod(), path,
                        ex.getRequestURI().getQuery(), auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null,
                        body.isBlank() ? new JSONObject() : new JSONObject(body), System.currentTimeMillis());
            }
        } catch (Failure f) {
            code = f.code;
            out = obj("detail", f.getMessage());
        } catch (org.json.JSONException e) {
            code = 400;
            out = obj("detail", "json: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = obj("detail", String.valueOf(e));
        }
        byte[] bytes = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** A route's GPX file, or 404 for a name that no route gives. */
    private void serveGpx(HttpExchange ex, String file) throws java.io.IOException {
        byte[] bytes = null;
        for (int i = 0; i < routes.length(); i++) {
            if (file.equals(routes.optJSONObject(i).optString("gpx"))) bytes = Files.readAllBytes(GPX.resolve(file));
        }
        ex.getResponseHeaders().set("Content-Type", "application/gpx+xml");
        ex.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        if (bytes != null) ex.getResponseBody().write(bytes);
        ex.close();
    }

    JSONObject handle(String method, String path, String query, String token, JSONObject body, long now) throws Exception {
        if (method.equals("POST") && path.equals("login")) {
            Person p = tokens.get(body.optString("token"));
            if (p == null) throw denied(body.optString("token"));
            p.lastSeen = now;
            return status(p, now);
        }
        if (method.equals("POST") && path.equals("token-obnova")) return renew(token, now);
        Person p = token == null ? null : tokens.get(token);
        if (p == null) throw denied(token);
        p.lastSeen = now;
        switch (method + " " + path) {
            case "GET me":
                return status(p, now);
            case "POST souhlas_gps": {
                int v = body.getInt("souhlas_gps");
                if (v < 0 || v > (race.optBoolean("souhlas_gps_verejne") ? 2 : 1)) throw new Failure(400, "souhlas_gps");
                p.consent = v;
                return obj("souhlas_gps", v);
            }
            case "POST cil-nesouhlas":
                // The runner disputes the finish: it is taken back and counts again only after
                // leaving the finish area and coming back.
                if (runner(p).finishAt != null) {
                    p.disputeAt = now;
                    p.disputedTime = p.finishTime;
                    p.finishAt = null;
                    p.finishTime = null;
                    p.armed = false;
                }
                return obj("finished", finished(p, now));
            case "POST zmena-trasy": {
                if (routeChange(runner(p), now) == null) throw new Failure(409, "zmena_trasy");
                int to = body.getInt("id_startovne");
                if (to == p.route || routeById(to) == null) throw new Failure(400, "id_startovne");
                p.changeTo = to;
                p.changeAt = now;
                return obj("zmena_trasy", routeChange(p, now));
            }
            case "POST zmena-trasy/zrusit":
                runner(p).changeTo = null;
                p.changeAt = null;
                return obj("zmena_trasy", routeChange(p, now));
            case "POST upozorneni":
                return obj("upozorneni", alert(p, body, now));
            case "POST position":
                return positions(runner(p), body, now);
            case "GET admin/participants":
                return obj("participants", participants(admin(p), now));
            case "GET positions":
                return map(p, now);
            case "GET mapy-token":
                if (mapToken == null || now > mapTokenUntil - 300_000L) {
                    mapToken = secret(16);
                    mapTokenUntil = now + 3_600_000L;
                }
                return obj("token", mapToken, "expires", mapTokenUntil / 1000);
            case "GET track":
                return obj("points", track(p, query));
            case "POST prezentace/kod":
                return presentationCode(runner(p), now);
            case "POST prezentace/nacti":
                admin(p);
                return obj("ucastnik", entry(body.getString("kod"), now));
            case "POST prezentace/vydat":
                admin(p);
                return obj("ucastnik", issue(body.getString("kod"), now));
            case "POST dnf":
                runner(p).dnf = true;
                p.dnfAt = now;
                p.changeTo = null;
                return status(p, now);
            case "POST stop":
                runner(p).stopped = true;
                return status(p, now);
            default:
                throw new Failure(404, "not_found");
        }
    }

    /** 401 with the reason an old token stopped working, or token_unknown. */
    private Failure denied(String token) {
        String reason = token == null ? null : oldReasons.get(token);
        return new Failure(401, reason != null ? reason : "token_unknown");
    }

    private static Person runner(Person p) throws Failure {
        if (p.number == null) throw new Failure(403, "bez_cisla");
        return p;
    }

    private static Person admin(Person p) throws Failure {
        if (!p.group().equals("admin")) throw new Failure(403, "jen_poradatel");
        return p;
    }

    private void retire(String old, Person p, String reason) {
        oldTokens.put(old, p);
        oldReasons.put(old, reason);
    }

    /** Gives p a new token; the old one answers 401 with reason. The new one goes out by "mail" (stdout). */
    private void replaceToken(Person p, String reason) {
        retire(p.token, p, reason);
        tokens.remove(p.token);
        p.token = secret(12);
        tokens.put(p.token, p);
        System.out.println("[mail to " + p.data.optString("mail") + "] new login token for " + p.name() + ": " + p.token);
    }

    private JSONObject renew(String token, long now) throws Failure {
        if (token != null && tokens.containsKey(token)) throw new Failure(409, "token_active");
        Person p = token == null ? null : oldTokens.get(token);
        if (p == null) throw new Failure(401, "token_unknown");
        if (now - p.renewedAt < RENEWAL_GAP_MS) throw new Failure(429, "obnova_brzy");
        if (p.renewals >= RENEWALS) throw new Failure(429, "obnova_limit");
        p.renewals++;
        p.renewedAt = now;
        replaceToken(p, "token_replaced");
        return obj("mail", p.data.optString("mail"));
    }

    private boolean finished(Person p, long now) {
        return p.finishAt != null || now > end;
    }

    private String state(Person p, long now) {
        if (p.dnf) return "dnf";
        if (p.finishAt != null) return "finished";
        if (p.disputeAt != null) return "spor";
        if (p.stopped) return "stopped";
        if (now < start) return "waiting";
        return p.points.isEmpty() ? "none" : "active";
    }

    private JSONObject routeById(int id) throws Exception {
        for (int i = 0; i < routes.length(); i++) {
            if (routes.getJSONObject(i).getInt("id") == id) return routes.getJSONObject(i);
        }
        return null;
    }

    private String routeName(int id) throws Exception {
        JSONObject r = routeById(id);
        return r == null ? null : r.getString("nazev");
    }

    private JSONArray routeOptions(int except) throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < routes.length(); i++) {
            JSONObject r = routes.getJSONObject(i);
            if (r.getInt("id") != except) out.put(obj("id", r.getInt("id"), "nazev", r.getString("nazev")));
        }
        return out;
    }

    /** The route-change offer: open to a runner still in the race, with the pending request if any. */
    private JSONObject routeChange(Person p, long now) throws Exception {
        if (p.number == null || p.dnf || finished(p, now)) return null;
        return obj("moznosti", routeOptions(p.route), "zadost", p.changeTo == null ? null
                : obj("na_startovne", p.changeTo, "na", routeName(p.changeTo), "time", p.changeAt / 1000));
    }

    /** A route's GPX as {url, version}: the url at this server's base, the version from the file's content. */
    private JSONObject gpx(JSONObject route) throws Exception {
        String file = route == null ? "" : route.optString("gpx");
        if (file.isEmpty()) return null;
        return obj("url", base + "gpx/" + file, "version", Arrays.hashCode(Files.readAllBytes(GPX.resolve(file))) & 0xffffffffL);
    }

    /** Every route's GPX with the route's name and style. */
    private JSONArray routeFiles() throws Exception {
        JSONArray out = new JSONArray();
        for (int i = 0; i < routes.length(); i++) {
            JSONObject r = routes.getJSONObject(i), g = gpx(r);
            if (g != null) out.put(g.put("startovne", new JSONArray().put(r.getString("nazev"))).put("styl", r.opt("styl")));
        }
        return out;
    }

    private JSONObject status(Person p, long now) throws Exception {
        JSONObject route = routeById(p.route);
        JSONObject r = obj("id_zavod", race.getInt("id_zavod"), "nazev", race.optString("nazev"), "misto", race.optString("misto"),
                "datum", DateTimeFormatter.ofPattern("d. M. yyyy").format(Instant.ofEpochMilli(start).atZone(ZoneId.systemDefault())),
                "startovne", route == null ? null : route.getString("nazev"), "styl", route == null ? null : route.opt("styl"),
                "start_utc", start / 1000, "sos", race.optJSONObject("sos"), "kontroly", checkpoints, "kontakty", contacts,
                "gpx", gpx(route), "trasy", routeFiles());
        return obj("runner", p.number == null ? null
                        : obj("jmeno", p.data.optString("jmeno"), "prijmeni", p.data.optString("prijmeni"), "cislo", p.number),
                "race", r, "tracking_interval", race.optInt("tracking_interval", 60), "souhlas_gps", p.consent,
                "souhlas_gps_verejne", race.optBoolean("souhlas_gps_verejne"), "prestart_interval", race.optInt("prestart_interval", 300),
                "finished", finished(p, now), "dnf", p.dnf, "finish_time", p.finishTime, "skupina", p.group(),
                "popis", p.data.opt("popis"), "zmena_trasy", routeChange(p, now),
                "cislo_vydano", p.number == null ? null : p.issuedAt != null);
    }

    private JSONObject alert(Person p, JSONObject body, long now) throws Exception {
        String text = body.optString("text").trim();
        int route = body.optInt("id_startovne");
        if (text.isEmpty()) throw new Failure(400, "text");
        if (route != 0 && routeById(route) == null) throw new Failure(400, "id_startovne");
        JSONObject a = obj("id", alerts.size() + 1, "startovne", route == 0 ? null : routeName(route), "text", text,
                "lat", body.has("lat") ? body.getDouble("lat") : null, "lon", body.has("lon") ? body.getDouble("lon") : null,
                "time", now / 1000);
        alerts.add(new Alert(a, p, route));
        return a;
    }

    /** Alerts p gets: all for organisers, else those for every route or p's own route. */
    private JSONArray alertsFor(Person p, int after, boolean withOwn) {
        JSONArray out = new JSONArray();
        for (Alert a : alerts) {
            if (a.json.optInt("id") > after && (withOwn || a.author != p)
                    && (p.group().equals("admin") || a.route == 0 || a.route == p.route)) {
                out.put(a.json);
            }
        }
        return out;
    }

    private JSONObject positions(Person p, JSONObject body, long now) throws Exception {
        if (p.consent == null || p.consent < 1) throw new Failure(403, "souhlas_gps");
        JSONArray in = body.getJSONArray("positions");
        for (int i = 0; i < in.length(); i++) {
            JSONObject pt = in.getJSONObject(i);
            pt.getDouble("latitude");
            pt.getDouble("longitude");
            pt.getLong("time");
            p.points.add(pt);
            checkFinish(p, pt);
        }
        p.stopped = false;
        return obj("saved", in.length(), "tracking_interval", race.optInt("tracking_interval", 60),
                "prestart_interval", race.optInt("prestart_interval", 300), "finished", finished(p, now),
                "finish_time", p.finishTime, "start_utc", start / 1000,
                "upozorneni", alertsFor(p, body.optInt("upozorneni_po"), false));
    }

    /**
     * The finish: after the start, a position inside the finish checkpoint ("typ": "cil") of the
     * runner's route, once the runner has been outside it (start and finish may be one place).
     */
    private void checkFinish(Person p, JSONObject pt) throws Exception {
        long t = pt.getLong("time") * 1000;
        if (p.finishAt != null || p.dnf || t < start) return;
        String route = routeName(p.changeTo != null ? p.changeTo : p.route);
        for (int i = 0; checkpoints != null && i < checkpoints.length(); i++) {
            JSONObject c = checkpoints.getJSONObject(i);
            if (!c.optString("typ").equals("cil") || !onRoute(c.optJSONArray("trate"), route)) continue;
            if (metres(c.getDouble("lat"), c.getDouble("lon"), pt.getDouble("latitude"), pt.getDouble("longitude"))
                    > c.optInt("radius", 50)) {
                p.armed = true;
            } else if (p.armed) {
                p.finishAt = t;
                long s = (t - start) / 1000;
                p.finishTime = String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
            }
            return;
        }
    }

    private static boolean onRoute(JSONArray routes, String route) {
        for (int i = 0; routes != null && i < routes.length(); i++) {
            if (routes.optString(i).equals(route)) return true;
        }
        return routes == null;
    }

    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }

    private JSONArray participants(Person admin, long now) throws Exception {
        JSONArray out = new JSONArray();
        for (Person p : people) {
            if (p.number == null) continue;
            JSONObject last = p.last();
            JSONObject o = obj("cislo", p.number, "jmeno", p.name(), "startovne", routeName(p.route), "skupina", p.group(),
                    "telefon", p.data.opt("telefon"), "sos", p.data.opt("sos"), "stav", state(p, now),
                    "finish_time", p.finishTime, "start_utc", start / 1000, "dnf_time", p.dnfAt == null ? null : p.dnfAt / 1000,
                    "spor_cas", p.disputeAt == null ? null : p.disputedTime,
                    "last_seen", p.lastSeen == null ? null : p.lastSeen / 1000,
                    "zmena_trasy", p.changeTo == null ? null : obj("z", routeName(p.route), "na", routeName(p.changeTo)));
            if (last != null) {
                for (String k : new String[] {"latitude", "longitude", "time", "accuracy", "battery", "charging"}) o.put(k, last.opt(k));
            }
            out.put(o);
        }
        return out;
    }

    /** Positions on the map: organisers see everybody, runners themselves and those sharing publicly (souhlas_gps 2). */
    private JSONObject map(Person p, long now) throws Exception {
        boolean admin = p.group().equals("admin");
        JSONArray list = new JSONArray();
        for (Person q : people) {
            JSONObject last = q.last();
            if (last == null || q != p && !admin && (q.consent == null || q.consent < 2)) continue;
            JSONObject route = routeById(q.route);
            list.put(obj("cislo", q.number, "jmeno", q.name(), "latitude", last.get("latitude"), "longitude", last.get("longitude"),
                    "time", last.get("time"), "own", q == p, "ended", q.dnf || q.stopped || finished(q, now),
                    "styl", route == null ? null : route.opt("styl"), "souhlas", q.consent, "dite", q.data.optBoolean("dite"),
                    "dnf", q.dnf, "battery", last.opt("battery"), "charging", last.opt("charging")));
        }
        return obj("positions", list, "server_time", now / 1000, "upozorneni", alertsFor(p, 0, true),
                "startovne_akce", routeOptions(0));
    }

    private JSONArray track(Person p, String query) throws Exception {
        Person q = p;
        if (query != null && query.startsWith("cislo=")) {
            int number = Integer.parseInt(query.substring(6));
            q = people.stream().filter(x -> x.number != null && x.number == number).findFirst().orElse(null);
            if (q == null) throw new Failure(404, "cislo");
            if (q != p && !p.group().equals("admin") && (q.consent == null || q.consent < 2)) throw new Failure(403, "souhlas_gps");
        }
        JSONArray out = new JSONArray();
        for (JSONObject pt : q.points) {
            out.put(new JSONArray().put(pt.getDouble("latitude")).put(pt.getDouble("longitude")).put(pt.getLong("time")));
        }
        return out;
    }

    private JSONObject presentationCode(Person p, long now) throws Exception {
        if (p.issuedAt != null) return obj("vydano", true);
        String code = secret(6).toUpperCase();
        codes.put(code, new Object[] {p, now + CODE_MS});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 240, 240), "PNG", png);
        return obj("vydano", false, "kod", code, "platny_do", (now + CODE_MS) / 1000,
                "qr", Base64.getEncoder().encodeToString(png.toByteArray()));
    }

    private Person byCode(String code, long now) throws Failure {
        Object[] c = codes.get(code.trim().toUpperCase());
        if (c == null || now > (Long) c[1]) throw new Failure(404, "kod");
        return (Person) c[0];
    }

    private JSONObject entry(String code, long now) throws Exception {
        Person p = byCode(code, now);
        String route = routeName(p.route);
        return obj("kod", code.trim().toUpperCase(), "cislo", p.number, "jmeno", p.name(),
                "startovne", p.changeTo == null ? route : route + " → " + routeName(p.changeTo),
                "cena", p.data.opt("cena"), "platba", p.data.opt("platba"), "platba_ok", p.data.optBoolean("platba_ok"),
                "darek", p.data.opt("darek"), "poznamka", p.data.opt("poznamka"), "vydano", p.issuedAt == null ? null
                        : DateTimeFormatter.ofPattern("d. M. H:mm").format(Instant.ofEpochMilli(p.issuedAt).atZone(ZoneId.systemDefault())));
    }

    /**
     * Issues the start number. A pending route change is carried out here; a number outside the
     * new route's range ("cisla") is replaced by its lowest free one, and the old token then
     * answers number_changed.
     */
    private JSONObject issue(String code, long now) throws Exception {
        Person p = byCode(code, now);
        if (p.issuedAt != null) throw new Failure(409, "vydano");
        p.issuedAt = now;
        if (p.changeTo != null) {
            p.route = p.changeTo;
            p.changeTo = null;
            JSONArray range = routeById(p.route).optJSONArray("cisla");
            if (range != null && (p.number < range.getInt(0) || p.number > range.getInt(1))) {
                int n = range.getInt(0);
                while (taken(n)) n++;
                p.number = n;
                replaceToken(p, "number_changed");
            }
        }
        return entry(code, now);
    }

    private boolean taken(int number) {
        return people.stream().anyMatch(x -> x.number != null && x.number == number);
    }

    private String secret(int length) {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    /** A JSON object from key, value pairs; a null value leaves the key out. */
    static JSONObject obj(Object... kv) {
        try {
            JSONObject o = new JSONObject();
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
            return o;
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
