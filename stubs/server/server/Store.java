// The replacement server's memory: the rows read from data.json and those its callers create, with the JSON result shapes the app parses.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class Store {
    /** The app's success code. */
    static final int OK = 601;
    static final int FAILED = 602;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private long lastId = 20000;

    /** Every list in data.json is a table; its "about" line is not. */
    @SuppressWarnings("unchecked")
    Store(String dataJson) {
        for (Map.Entry<String, Object> entry : parse(dataJson).entrySet()) {
            if (entry.getValue() instanceof List) {
                tables.put(entry.getKey(), (List<Map<String, Object>>) entry.getValue());
            }
        }
    }

    List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    List<Map<String, Object>> select(String table, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (test.test(row)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The first row whose key holds the value; a blank value finds nothing. */
    Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> row : table(table)) {
            if (!blank(value) && value.equals(str(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    Map<String, Object> insert(String table, Map<String, Object> row) {
        table(table).add(row);
        return row;
    }

    String nextId() {
        return String.valueOf(++lastId);
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /** Reads yyyy-MM-dd[ HH:mm[:ss]] and yyyyMMdd[HHmm[ss]]; null when no date is there. */
    static Date date(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() < 8) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse((digits + "000000").substring(0, 14));
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** Text of a value as the app sent it: Gson turned its numbers into doubles, so 3.0 reads "3". */
    static String str(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (number == Math.rint(number) && !Double.isInfinite(number)) {
                return String.valueOf((long) number);
            }
        }
        return String.valueOf(value);
    }

    static int number(Object value, int orElse) {
        try {
            return (int) Double.parseDouble(str(value).trim());
        } catch (NumberFormatException e) {
            return orElse;
        }
    }

    static double amount(Object value) {
        try {
            return Double.parseDouble(str(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static boolean blank(Object value) {
        return str(value).trim().isEmpty();
    }

    /** Whether the row holds every key of the where map, each with the same text. */
    static boolean matches(Map<String, Object> row, Map<String, Object> where) {
        for (Map.Entry<String, Object> condition : where.entrySet()) {
            if (!str(condition.getValue()).equals(str(row.get(condition.getKey())))) {
                return false;
            }
        }
        return true;
    }

    /** Pages start at 1; a page below 1 is the first page. */
    static <T> List<T> page(List<T> rows, int page, int pageSize) {
        if (pageSize <= 0) {
            return rows;
        }
        long from = (long) (Math.max(page, 1) - 1) * pageSize;
        if (from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList((int) from, (int) Math.min(rows.size(), from + pageSize)));
    }

    /** A copy of a row without the keys that never leave the server. */
    static Map<String, Object> visible(Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.remove("u_password");
        return copy;
    }

    /** UniResult and UniResultSingleData: {code, message, data}. */
    static String result(int code, String message, Object data) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("message", message);
        result.put("data", data);
        return GSON.toJson(result);
    }

    static String ok(Object data) {
        return result(OK, "success", data);
    }

    static String fail(int code, String message) {
        return result(code, message, null);
    }

    static String json(Object value) {
        return GSON.toJson(value);
    }

    static Map<String, Object> parse(String json) {
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }
}
