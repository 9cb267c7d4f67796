/*
 * The constructor parses the string once. It splits it on ';' and takes what lies between each
 * part's first '{' and last '}'. It then files that value by the part's leading key.
 */
package com.bm.weight.pay;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay's answer to a payment, "resultStatus={9000};memo={...};result={k="v"&k2="v2"}": the
 * status, and the result's parameters as a map (quotes dropped).
 */
public class PayResult {
    private String resultStatus;
    private final Map<String, String> resultMap = new HashMap<>();

    public PayResult(String rawResult) {
        // A null input leaves the status null and the map empty.
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // "resultStatus={9000}" gives "9000", and a part lacking '{' or '}' gives "" instead
            // of throwing, because the end never falls before the start.
            String value = part.substring(part.indexOf('{') + 1, Math.max(part.indexOf('{') + 1, part.lastIndexOf('}')));
            // "resultStatus" also starts with "result", so it must be tested first.
            if (part.startsWith("resultStatus")) {
                resultStatus = value;
            } else if (part.startsWith("result")) {
                for (String pair : value.split("&")) {
                    int equals = pair.indexOf('=');
                    // Pairs with no key or no '=' are skipped, a repeated key keeps its last
                    // value, and a value may itself contain '='.
                    if (equals > 0) {
                        resultMap.put(pair.substring(0, equals), pair.substring(equals + 1).replace("\"", ""));
                    }
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public Map<String, String> getResultMap() {
        return resultMap;
    }
}
