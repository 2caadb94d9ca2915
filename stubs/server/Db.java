/*
 * Stand-in for the app's server (not the real service): the in-memory store of the local stand-in
 * (see ServerMain). It starts from data.json and keeps every change in memory until the server stops.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import server.ServerMain.Fail;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** Tables of rows (maps) plus the single settings of data.json; static helpers shared by the routes. */
final class Db {
    /** Every top-level array of objects in data.json is a table; anything else is a setting. */
    final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    final Map<String, Object> cfg = new LinkedHashMap<>();
    /** The image files that the data names (https://HOST/files/NAME.png): ServerMain serves a placeholder. */
    final Set<String> images = new HashSet<>();

    @SuppressWarnings("unchecked")
    Db() throws Exception {
        Object root = toJava(new JsonParser().parse(openData()));
        for (Map.Entry<String, Object> e : ((Map<String, Object>) root).entrySet()) {
            Object v = e.getValue();
            if (v instanceof List && (((List<?>) v).isEmpty() || ((List<?>) v).get(0) instanceof Map)) {
                tables.put(e.getKey(), (List<Map<String, Object>>) v);
            } else {
                cfg.put(e.getKey(), v);
            }
        }
        Matcher f = Pattern.compile("/files/([\\w.-]+\\.png)").matcher(ServerMain.GSON.toJson(root));
        while (f.find()) {
            images.add(f.group(1));
        }
    }

    /** -Dserver.data=FILE, else stubs/server/data.json under the working directory, else the class path. */
    private static Reader openData() throws Exception {
        String p = System.getProperty("server.data", "stubs/server/data.json");
        Path file = Paths.get(p);
        if (Files.exists(file)) {
            return Files.newBufferedReader(file, StandardCharsets.UTF_8);
        }
        InputStream in = Db.class.getResourceAsStream("data.json");
        if (in == null) {
            throw new IllegalStateException("server data not found: " + file.toAbsolutePath());
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** JSON tree to maps, lists, Long (whole numbers), Double, String, Boolean. */
    static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> f : ((JsonObject) e).entrySet()) {
                m.put(f.getKey(), toJava(f.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(toJava(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            String s = p.getAsString();
            if (s.matches("-?\\d{1,18}")) {
                return Long.parseLong(s);
            }
            return p.getAsDouble();
        }
        return p.getAsString();
    }

    // ---- table access ----

    List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    Map<String, Object> get(String table, long id) {
        for (Map<String, Object> r : rows(table)) {
            if (n(r.get("id")) == id) {
                return r;
            }
        }
        return null;
    }

    /** The row, or a 500 reply with msg. */
    Map<String, Object> need(String table, long id, String msg) throws Fail {
        Map<String, Object> r = get(table, id);
        if (r == null) {
            throw new Fail(500, msg);
        }
        return r;
    }

    /** Rows whose fields equal the given key/value pairs (numbers compare by value). */
    List<Map<String, Object>> where(String table, Object... kv) {
        return rows(table).stream().filter(r -> matches(r, kv)).collect(Collectors.toList());
    }

    Map<String, Object> first(String table, Object... kv) {
        for (Map<String, Object> r : rows(table)) {
            if (matches(r, kv)) {
                return r;
            }
        }
        return null;
    }

    List<Map<String, Object>> filter(String table, Predicate<Map<String, Object>> p) {
        return rows(table).stream().filter(p).collect(Collectors.toList());
    }

    /** Appends the row with the next id (and createdAt when absent). */
    Map<String, Object> add(String table, Map<String, Object> row) {
        long max = 0;
        for (Map<String, Object> r : rows(table)) {
            max = Math.max(max, n(r.get("id")));
        }
        row.put("id", max + 1);
        row.putIfAbsent("createdAt", now());
        rows(table).add(row);
        return row;
    }

    private static boolean matches(Map<String, Object> r, Object[] kv) {
        for (int i = 0; i < kv.length; i += 2) {
            if (!same(r.get((String) kv[i]), kv[i + 1])) {
                return false;
            }
        }
        return true;
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if ((a instanceof Number || b instanceof Number) && isNum(a) && isNum(b)) {
            return d(a) == d(b);
        }
        return String.valueOf(a).equals(String.valueOf(b));
    }

    // ---- values ----

    static boolean isNum(Object o) {
        return o instanceof Number || (o instanceof String && ((String) o).trim().matches("-?\\d+(\\.\\d+)?"));
    }

    /** Lenient whole number: numbers and numeric strings; anything else 0. */
    static long n(Object o) {
        return isNum(o) ? (long) d(o) : 0;
    }

    static double d(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        return isNum(o) ? Double.parseDouble(((String) o).trim()) : 0;
    }

    static String str(Object o) {
        return o == null ? "" : o instanceof Double && (Double) o == Math.rint((Double) o)
                ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
    }

    /** A price as JSON wants it: whole amounts as whole numbers. */
    static Object money(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? (Object) (long) r : (Object) r;
    }

    /** Builds a map from key/value pairs. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A copy of the named fields of a row (absent ones are left out). */
    static Map<String, Object> pick(Map<String, Object> r, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) {
            if (r.containsKey(k)) {
                m.put(k, r.get(k));
            }
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    static List<Long> ids(Object o) {
        List<Long> l = new ArrayList<>();
        for (Object x : list(o)) {
            l.add(n(x));
        }
        return l;
    }

    // ---- time ----

    static final String FMT = "yyyy-MM-dd HH:mm:ss";

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static String fmt(long millis) {
        return new SimpleDateFormat(FMT).format(new Date(millis));
    }

    static String today() {
        return now().substring(0, 10);
    }

    static String day(long millis) {
        return fmt(millis).substring(0, 10);
    }

    static long millis(Object s) {
        try {
            String v = str(s);
            return new SimpleDateFormat(FMT.substring(0, Math.min(FMT.length(), v.length()))).parse(v).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    static final long DAY = 24L * 3600 * 1000;

    // ---- paging ----

    /** Page of items as the app reads it: {list, isLastPage, ...}; a page past the end is an empty list. */
    static Map<String, Object> page(int pageNo, int pageSize, List<?> items) {
        int no = Math.max(pageNo, 1);
        int size = pageSize > 0 ? pageSize : 10;
        int from = Math.min((no - 1) * size, items.size());
        int to = Math.min(from + size, items.size());
        int pages = (items.size() + size - 1) / size;
        return m("list", new ArrayList<>(items.subList(from, to)), "isLastPage", to >= items.size(),
                "isFirstPage", no == 1, "pageNum", no, "pageSize", size, "size", to - from,
                "total", items.size(), "pages", pages, "startRow", to > from ? from + 1 : 0, "endRow", to);
    }
}
