/*
 * Adds fixed base parameters and a timestamp to each outgoing request, and prints the request and
 * response to standard output as they pass through the OkHttp chain. For GET requests, the first
 * value of each query parameter is gathered with the base parameters into a key-sorted map, which
 * is handed to SignUtil.signMap; the outgoing URL then gets the base parameters appended to its
 * query. Printing depends on the level field, read once per call: NONE forwards the rebuilt
 * request without printing, HEADERS adds header lines, and BODY also prints bodies that
 * isPlaintext judges to be text and bodyEncoded finds uncompressed.
 */
package com.wh.cgplatform.httputils;

import com.wh.cgplatform.utils.DateUtils;
import com.wh.cgplatform.utils.SignUtil;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 公共参数拦截器：收集请求参数并加入基础参数后签名，同时打印请求与响应日志
 */
public class AddParameterInterceptor implements Interceptor {

    /**
     * Fallback charset for a body with no content type, or a content type that names no charset.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");
    //默认的打印级别是 BODY，是最高等级的

    private volatile HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
    private final HttpLoggingInterceptor.Logger logger;


    public AddParameterInterceptor(HttpLoggingInterceptor.Logger logger) {
        this.logger = logger;
    }


    /**
     * Control runs one way: collect and sign parameters, rebuild the URL, print the request, call
     * chain.proceed, then print the response and return it unchanged.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        HttpUrl originalUrl = originalRequest.url();

        // 把参数保存到Map
        TreeMap paramMap = new TreeMap<>();

        // 获取get请求的请求参数
        if (originalRequest.method().equals("GET")) {
            // Only GET query parameters enter the map, and only the first value of each name is
            // kept: "?a=1&a=2" stores a=1. A name with an empty value list stores null.
            for (String key : originalUrl.queryParameterNames()) {
                List<String> params = originalUrl.queryParameterValues(key);
                if (params != null && params.size() > 0) {
                    paramMap.put(key, params.get(0));
                } else {
                    paramMap.put(key, null);
                }
            }
        }

        // 把基础参数加入到Map
        paramMap.put("timestamp", DateUtils.getSystemDate());
        // TreeMap.put replaces an existing key, so a query parameter already named appId or
        // timestamp is overwritten by the base value in the map.
        paramMap.put("appId", "YOUR_APP_ID");
        paramMap.put("accessId", "YOUR_ACCESS_ID");
        paramMap.put("accessSecret", "YOUR_ACCESS_SECRET");

        // Keys reach signMap in ascending string order, here accessId, accessSecret, appId,
        // timestamp, then any query names.
        SignUtil.signMap(paramMap);

        // 把基础参数加入到URL的查询参数中
        HttpUrl url = originalUrl.newBuilder()
                .addQueryParameter("timestamp", DateUtils.getSystemDate())
                .addQueryParameter("appId", "YOUR_APP_ID")
                .addQueryParameter("accessId", "YOUR_ACCESS_ID")
                .addQueryParameter("accessSecret", "YOUR_ACCESS_SECRET")
                .build();
        // The volatile field is copied once so that every check in this call sees the same level.
        HttpLoggingInterceptor.Level level = this.level;
        // The rebuilt URL keeps the original query and appends the four base parameters after it;
        // a name already in the query then appears twice.
        Request request = originalRequest.newBuilder().url(url).build();
        if (level == HttpLoggingInterceptor.Level.NONE) {
            return chain.proceed(request);
        } else {
            // BODY implies headers, so BODY sets both flags, HEADERS sets only logHeaders, and any
            // other level prints just the start and end lines.
            boolean logBody = level == HttpLoggingInterceptor.Level.BODY;
            boolean logHeaders = logBody || level == HttpLoggingInterceptor.Level.HEADERS;
            RequestBody requestBody = request.body();
            boolean hasRequestBody = requestBody != null;
            Connection connection = chain.connection();
            // For an application interceptor chain.connection() is null, so HTTP/1.1 is printed as
            // the protocol.
            Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
            String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol;
            // The size is shown here only when headers are not printed; an unknown length prints
            // as "-1-byte body".
            if (!logHeaders && hasRequestBody) {
                requestStartMessage = requestStartMessage + " (" + requestBody.contentLength() + "-byte body)";
            }

            System.out.println(requestStartMessage);
            if (logHeaders) {
                if (hasRequestBody) {
                    // Content-Type and Content-Length are taken from the body because they may not
                    // be in the request headers yet; the loop below skips those names so they are
                    // not printed twice.
                    if (requestBody.contentType() != null) {
                        System.out.println("Content-Type: " + requestBody.contentType());
                    }

                    if (requestBody.contentLength() != -1L) {
                        System.out.println("Content-Length: " + requestBody.contentLength());
                    }
                }

                Headers headers = request.headers();
                int index = 0;
                int count = headers.size();

                while (index < count) {
                    String name = headers.name(index);
                    if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                        System.out.println(name + ": " + headers.value(index));
                    }
                    ++index;
                }

                if (!logBody || !hasRequestBody) {
                    System.out.println("--> END " + request.method());
                } else if (this.bodyEncoded(request.headers())) {
                    System.out.println("--> END " + request.method() + " (encoded body omitted)");
                } else {
                    Buffer buffer = new Buffer();
                    // The whole request body is copied into memory so it can be tested and
                    // decoded.
                    requestBody.writeTo(buffer);
                    Charset charset = UTF8;
                    MediaType contentType = requestBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(UTF8);
                    }

                    System.out.println("");
                    if (isPlaintext(buffer)) {
                        System.out.println(buffer.readString(charset));
                        System.out.println("--> END " + request.method() + " (" + requestBody.contentLength() + "-byte body)");
                    } else {
                        System.out.println("--> END " + request.method() + " (binary " + requestBody.contentLength() + "-byte body omitted)");
                    }
                }
            }

            // Timing starts just before proceed, so it covers the network call and any later
            // interceptors, not the printing above.
            long startNs = System.nanoTime();

            Response response;
            try {
                // The failure is printed and rethrown, so the caller still receives it; catching
                // Exception is allowed because the precise rethrow only lets proceed's IOException
                // escape.
                response = chain.proceed(request);
            } catch (Exception e) {
                System.out.println("<-- HTTP FAILED: " + e);
                throw e;
            }

            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
            ResponseBody responseBody = response.body();
            long contentLength = responseBody.contentLength();
            // For example, a length of 512 gives "512-byte", and -1 (unknown) gives
            // "unknown-length".
            String bodySize = contentLength != -1L ? contentLength + "-byte" : "unknown-length";
            System.out.println(new StringBuilder().append("<-- ").append(response.code()).append(' ').append(response.message()).append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms").append(!logHeaders ? ", " + bodySize + " body" : "").append(')').toString());
            if (logHeaders) {
                Headers headers = response.headers();
                int index = 0;

                for (int count = headers.size(); index < count; ++index) {
                    System.out.println(headers.name(index) + ": " + headers.value(index));
                }

                // HttpHeaders.hasBody is false for HEAD requests and for 204 and 304 responses,
                // which end with a plain END line.
                if (logBody && HttpHeaders.hasBody(response)) {
                    if (this.bodyEncoded(response.headers())) {
                        System.out.println("<-- END HTTP (encoded body omitted)");
                    } else {
                        BufferedSource source = responseBody.source();
                        // Buffers the entire body in the source without consuming it, so the
                        // caller can still read the response afterwards.
                        source.request(Long.MAX_VALUE);
                        Buffer buffer = source.buffer();
                        Charset charset = UTF8;
                        MediaType contentType = responseBody.contentType();
                        if (contentType != null) {
                            try {
                                charset = contentType.charset(UTF8);
                            } catch (UnsupportedCharsetException e) {
                                System.out.println("");
                                System.out.println("Couldn\'t decode the response body; charset is likely malformed.");
                                System.out.println("<-- END HTTP");
                                return response;
                            }
                        }

                        if (!isPlaintext(buffer)) {
                            System.out.println("");
                            System.out.println("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                            return response;
                        }

                        // A declared length of 0 skips the text; an unknown length of -1 still
                        // prints it.
                        if (contentLength != 0L) {
                            System.out.println("");
                            // Reading from a clone leaves the shared buffer full for the caller's
                            // later read.
                            System.out.println(buffer.clone().readString(charset));
                        }

                        System.out.println("<-- END HTTP (" + buffer.size() + "-byte body)");
                    }
                } else {
                    System.out.println("<-- END HTTP");
                }
            }

            return response;
        }
    }

    /**
     * Decodes at most 16 UTF-8 code points from the first 64 bytes and rejects any control
     * character that is not whitespace: "{\"a\":1}" passes, a 0x00 byte fails, and an empty buffer
     * passes because the loop never runs. A multi-byte sequence cut off at byte 64 throws
     * EOFException and counts as binary.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
            buffer.copyTo(prefix, 0L, byteCount);

            for (int i = 0; i < 16 && !prefix.exhausted(); ++i) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }

            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * Returns false when the header is missing or equals "identity" in any case; "gzip" returns
     * true.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

}
