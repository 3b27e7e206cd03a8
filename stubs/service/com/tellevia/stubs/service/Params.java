// Part of the service stand-in: a small local replacement of the app's SOAP web service for the
// tests and the local start. It is not the real service.
package com.tellevia.stubs.service;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one call, by local name. A parameter that is missing, nil or empty (blank) is
 * absent: {@link #text} gives null. Numbers, dates and booleans are read leniently: text that is
 * not one is absent too. Digits of any script are accepted (the app formats numbers and dates with
 * the device's locale).
 */
public final class Params {

    private final Map<String, String> values;

    /** @param values the present parameters (the first of each local name); blank ones are dropped. */
    public Params(Map<String, String> values) {
        Map<String, String> v = new LinkedHashMap<>();
        values.forEach((k, val) -> {
            if (val != null && !val.isBlank()) {
                v.putIfAbsent(k, val);
            }
        });
        this.values = Collections.unmodifiableMap(v);
    }

    /** The raw text, or null when absent. */
    public String text(String name) {
        return values.get(name);
    }

    /** The text with surrounding spaces removed, or {@code dflt} when absent. */
    public String trimmed(String name, String dflt) {
        String v = values.get(name);
        return v == null ? dflt : v.trim();
    }

    public boolean has(String name) {
        return values.containsKey(name);
    }

    /** The integer value ("12", " 12 ", "12.0", "١٢"), or null when absent or not an integer. */
    public Integer integer(String name) {
        String v = values.get(name);
        if (v == null) {
            return null;
        }
        try {
            return new java.math.BigDecimal(asciiDigits(v.trim())).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            return null;
        }
    }

    public int integer(String name, int dflt) {
        Integer i = integer(name);
        return i == null ? dflt : i;
    }

    /** "true"/"false" (any case) or "1"/"0", else null. */
    public Boolean bool(String name) {
        String v = values.get(name);
        if (v == null) {
            return null;
        }
        v = asciiDigits(v.trim());
        if (v.equalsIgnoreCase("true") || v.equals("1")) {
            return Boolean.TRUE;
        }
        if (v.equalsIgnoreCase("false") || v.equals("0")) {
            return Boolean.FALSE;
        }
        return null;
    }

    /** The date in the first 10 characters ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm"), or null. */
    public LocalDate date(String name) {
        String v = values.get(name);
        if (v == null) {
            return null;
        }
        v = asciiDigits(v.trim());
        if (v.length() < 10) {
            return null;
        }
        try {
            return LocalDate.parse(v.substring(0, 10));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    public Map<String, String> asMap() {
        return values;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    /** Replaces digits of any script by ASCII digits. */
    static String asciiDigits(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            int d = Character.digit(c, 10);
            b.append(d >= 0 && (c < '0' || c > '9') ? (char) ('0' + d) : c);
        }
        return b.toString();
    }
}
