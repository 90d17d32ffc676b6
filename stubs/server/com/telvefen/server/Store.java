/* Stand-in for the app's backend (not available): its data, kept in memory. */
package com.telvefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables of JSON rows by name, seeded from seed.json ({"table": [rows…], …}). Rows are the
 * objects the endpoints hand out, so a row's keys are the JSON keys the app's beans read.
 */
public class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /**
     * A store holding the rows of seed.json (on the test class path).
     */
    public static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            Store store = new Store();
            for (Map.Entry<String, JsonElement> table : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                List<JsonObject> rows = store.table(table.getKey());
                for (JsonElement row : (JsonArray) table.getValue()) {
                    rows.add(row.getAsJsonObject());
                }
            }
            return store;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The live rows of a table (an empty table is made on first use).
     */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /**
     * The row whose key holds value (compared as text), or null.
     */
    public JsonObject findBy(String table, String key, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            JsonElement field = row.get(key);
            if (field != null && !field.isJsonNull() && value.equals(field.getAsString())) {
                return row;
            }
        }
        return null;
    }

    /** A row's field as text, "" when it is absent or null. */
    static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A row's field as a whole number, 0 when it is absent. */
    static int number(JsonObject row, String key) {
        String value = text(row, key);
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    /** An amount as the app shows it, two decimals. */
    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
