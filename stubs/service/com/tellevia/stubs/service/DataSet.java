// Part of the service stand-in: a small local replacement of the app's SOAP web service for the
// tests and the local start. It is not the real service.
package com.tellevia.stubs.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The "DataSet" XML string an operation answers with:
 * {@code <NewDataSet><table1><field>value</field>...</table1>...</NewDataSet>}, no declaration,
 * lowercase row names, unprefixed fields, {@code <NewDataSet />} when there are no rows. Only
 * {@code & < >} are escaped (the app's parsers must never see an escaped quote).
 *
 * <pre>
 * DataSet ds = new DataSet();
 * ds.row("table1").put("sl_no", 1).put("masjid_name", "Masjid Al-Noor");
 * return ds;
 * </pre>
 */
public final class DataSet {

    /** What a field gets when the operation passes null or blank text: the app needs non-empty text. */
    public static final String EMPTY = "-";

    private final List<Row> rows = new ArrayList<>();

    /** Appends a row named {@code table} (table1, table11, table12, ...; always lowercase). */
    public Row row(String table) {
        Row r = new Row(table.toLowerCase(Locale.ROOT));
        rows.add(r);
        return r;
    }

    public boolean isEmpty() {
        return rows.isEmpty();
    }

    /** The DataSet XML text (the operation's result text). */
    @Override
    public String toString() {
        if (rows.isEmpty()) {
            return "<NewDataSet />";
        }
        StringBuilder b = new StringBuilder("<NewDataSet>");
        for (Row r : rows) {
            b.append('<').append(r.table).append('>');
            for (String[] f : r.fields) {
                b.append('<').append(f[0]).append('>').append(escape(f[1]))
                        .append("</").append(f[0]).append('>');
            }
            b.append("</").append(r.table).append('>');
        }
        return b.append("</NewDataSet>").toString();
    }

    /** One row; fields keep their order. */
    public static final class Row {
        final String table;
        final List<String[]> fields = new ArrayList<>();

        Row(String table) {
            this.table = table;
        }

        /** Adds a field; null or blank becomes {@link #EMPTY}. */
        public Row put(String field, Object value) {
            String v = value == null ? "" : value.toString();
            fields.add(new String[] {field, v.isBlank() ? EMPTY : v});
            return this;
        }
    }

    /** Escapes {@code & < >} only. */
    static String escape(String s) {
        StringBuilder b = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }
}
