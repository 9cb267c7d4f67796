/*
 * Stateless static helpers. Three ways to run a ThrowingSupplier differ only in failure handling:
 * return a default, print and return null, or rethrow. Around them are null-tolerant emptiness
 * checks, padding, lenient number parsing and UUID text.
 */
package com.bm.common;

import com.bm.common.function.ThrowingSupplier;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

/**
 * 通用工具：空值与空白判断、安全调用、类型转换、数字解析。
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** 调用 supplier，抛出任何异常时返回 defaultValue。 */
    @SuppressWarnings("unchecked")
    public static <T> T callOrDefault(ThrowingSupplier supplier, T defaultValue) {
        try {
            // The cast is not checked here. A wrong T shows up as a ClassCastException at the
            // caller, outside this try, so defaultValue does not cover that case.
            return (T) supplier.call();
        } catch (Throwable ignored) {
            return defaultValue;
        }
    }

    /** 调用 supplier，异常时打印并返回 null。 */
    public static Object callSafely(ThrowingSupplier supplier) {
        try {
            return supplier.call();
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    /** 调用 supplier，受检异常包成 RuntimeException 抛出。 */
    public static Object callOrThrow(ThrowingSupplier supplier) {
        try {
            return supplier.call();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** 运行 runnable，忽略其抛出的异常。 */
    public static void runSilently(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable ignored) {
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        // The cast is erased at runtime, so a wrong type fails only where the result is used as T.
        return (T) object;
    }

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        // Whitespace-only text counts as blank: " " is blank, yet isEmpty reports it as not empty.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /** 空白文本返回 "0"。 */
    public static String nullToZero(String text) {
        return isBlank(text) ? "0" : text;
    }

    public static boolean isCollectionEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /** 在左侧用 pad 补足到 length 位："7", 2, "0" 得 "07"。 */
    public static String padLeft(String text, int length, String pad) {
        // Null text counts as empty, so padLeft(null, 3, "0") gives "000".
        StringBuilder builder = new StringBuilder(nullToEmpty(text));
        while (builder.length() < length) {
            // The whole pad is inserted on each pass, so a multi-character pad can overshoot: "7",
            // 4, "ab" gives "ab7" and then "abab7".
            builder.insert(0, pad);
        }
        return builder.toString();
    }

    /** 无法解析时返回 0。 */
    public static int parseIntSafe(String text) {
        try {
            // Null throws at trim(), and the catch turns that into 0 too; trim lets " 42 " parse
            // to 42.
            return Integer.parseInt(text.trim());
        } catch (Exception ignored) {
            return 0;
        }
    }

    /** 无法解析时返回 0。 */
    public static double parseDoubleSafe(String text) {
        try {
            // Any form Double.parseDouble accepts works, so "1e3" gives 1000.0; null or
            // unparseable text gives 0.
            return Double.parseDouble(text.trim());
        } catch (Exception ignored) {
            return 0;
        }
    }

    /** 32 位无连字符的 UUID。 */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
