/* Stand-in for the RxHttp library (not served): the rxhttp.RxHttp class its annotation processor
 * generates from the app's response parser. Only the members the project calls. Requests go
 * through OkHttp on Schedulers.io(); replies are read by the project's
 * com.telvefen.user.http.ResponseParser. */
package rxhttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvefen.user.http.ParseException;
import com.telvefen.user.http.ResponseParser;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.cahce.CacheMode;

/**
 * One request: GET with the params in the query, POST form (multipart once a file is added) or
 * POST JSON (one flat object of the params). A null param value is left out. Nothing is sent
 * until the Observable from asResponse/asResponseList is subscribed to.
 */
public class RxHttp {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    /** Successful reply bodies by request, for CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK. */
    private static final Map<String, String> CACHE = new ConcurrentHashMap<>();

    private static OkHttpClient sClient;
    private static String sBaseUrl;

    private final String method;
    private final String path;
    private final Map<String, Object> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private int connectTimeout;
    private int readTimeout;
    private int writeTimeout;
    private CacheMode cacheMode;

    private RxHttp(String method, String path) {
        this.method = method;
        this.path = path;
    }

    /**
     * Sets the client every request goes through and the base URL relative paths are resolved
     * against.
     */
    public static void init(OkHttpClient client, String baseUrl) {
        sClient = client;
        sBaseUrl = baseUrl;
    }

    public static RxHttp get(String path) {
        return new RxHttp("GET", path);
    }

    public static RxHttp postForm(String path) {
        return new RxHttp("FORM", path);
    }

    public static RxHttp postJson(String path) {
        return new RxHttp("JSON", path);
    }

    public RxHttp add(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Adds the param only when isAdd is true.
     */
    public RxHttp add(String key, Object value, boolean isAdd) {
        return isAdd ? add(key, value) : this;
    }

    /**
     * Adds a local file as a multipart part (form requests only).
     */
    public RxHttp addFile(String key, String filePath) {
        files.put(key, new File(filePath));
        return this;
    }

    /** Milliseconds, for this request only. */
    public RxHttp connectTimeout(int millis) {
        connectTimeout = millis;
        return this;
    }

    /** Milliseconds, for this request only. */
    public RxHttp readTimeout(int millis) {
        readTimeout = millis;
        return this;
    }

    /** Milliseconds, for this request only. */
    public RxHttp writeTimeout(int millis) {
        writeTimeout = millis;
        return this;
    }

    public RxHttp setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    /**
     * The envelope's data parsed into type, emitted once on an io thread.
     */
    public <T> Observable<T> asResponse(Class<T> type) {
        return asParser(type);
    }

    /**
     * The envelope's data, a JSON array, parsed into a List of type.
     */
    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        return asParser(TypeToken.getParameterized(List.class, type).getType());
    }

    private <T> Observable<T> asParser(Type type) {
        return Observable.fromCallable(() -> this.<T>load(type)).subscribeOn(Schedulers.io());
    }

    private <T> T load(Type type) throws IOException {
        Request request = buildRequest();
        boolean cached = cacheMode == CacheMode.READ_CACHE_FAILED_REQUEST_NETWORK;
        String key = request.method() + " " + request.url() + " " + params;
        if (cached) {
            String body = CACHE.get(key);
            if (body != null) {
                return ResponseParser.parse(body, type);
            }
        }
        String body = execute(request);
        T result = ResponseParser.parse(body, type);
        if (cached) {
            CACHE.put(key, body);
        }
        return result;
    }

    private String execute(Request request) throws IOException {
        OkHttpClient client = sClient;
        if (connectTimeout > 0 || readTimeout > 0 || writeTimeout > 0) {
            OkHttpClient.Builder builder = client.newBuilder();
            if (connectTimeout > 0) builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
            if (readTimeout > 0) builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
            if (writeTimeout > 0) builder.writeTimeout(writeTimeout, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new ParseException(String.valueOf(response.code()),
                        "服务器错误（" + response.code() + "）");
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }

    private Request buildRequest() {
        if (sClient == null) {
            throw new IllegalStateException("RxHttp.init was not called");
        }
        HttpUrl url = HttpUrl.get(path.startsWith("http://") || path.startsWith("https://") ? path
                : sBaseUrl.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", ""));
        Request.Builder builder = new Request.Builder();
        if ("GET".equals(method)) {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    query.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            return builder.url(query.build()).get().build();
        }
        RequestBody body;
        if ("JSON".equals(method)) {
            body = RequestBody.create(GSON.toJson(params), JSON);
        } else if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    multipart.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                String type = URLConnection.guessContentTypeFromName(file.getValue().getName());
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(
                        file.getValue(), MediaType.parse(type != null ? type : "application/octet-stream")));
            }
            body = multipart.build();
        }
        return builder.url(url).post(body).build();
    }
}
