package com.telvefen.user.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

/**
 * Reads the server envelope {"respCode": "1", "respMsg": "…", "data": …}. Code "1" gives the
 * data parsed into the asked type; any other code ("2" done, "401" login needed, …) is thrown
 * as a ParseException with the code and respMsg, which ErrorInfo then exposes.
 */
public class ResponseParser {

    public static final String SUCCESS = "1";

    private static final Gson GSON = new Gson();

    private ResponseParser() {
    }

    /**
     * @param type the payload type: a bean class, String, Integer, or List of a bean
     */
    public static <T> T parse(String body, Type type) throws ParseException {
        JsonObject envelope;
        try {
            envelope = JsonParser.parseString(body).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ParseException("-1", "数据解析失败");
        }
        String code = text(envelope.get("respCode"));
        String msg = text(envelope.get("respMsg"));
        if (!SUCCESS.equals(code)) {
            throw new ParseException(code, msg);
        }
        JsonElement data = envelope.get("data");
        if (type == String.class) {
            // A string payload as it is; an object or array as its JSON text; none: the message.
            return cast(data == null || data.isJsonNull() ? msg
                    : data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        if (data == null || data.isJsonNull()) {
            throw new ParseException("-1", "数据为空");
        }
        try {
            return GSON.fromJson(data, type);
        } catch (JsonParseException e) {
            throw new ParseException("-1", "数据解析失败");
        }
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? ""
                : element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }
}
