/*
 * Builds GET, URL-encoded POST and multipart POST requests that carry a User-Agent header, then
 * runs them through one shared AndroidHttpClient. Subclasses pass a request from a create method
 * to openStream or getResponseEntity, which call executeRequest and accept only status 200. The
 * client and the User-Agent are set once in the constructor and shared by every request. Most
 * public paths catch Throwable and rethrow it through sneakyThrow, so checked exceptions leave
 * these methods without being declared.
 */
package com.dalmevio.chow.api.network;

import android.net.http.AndroidHttpClient;

import com.dalmevio.chow.exception.DalmevioCredentialsException;
import com.dalmevio.chow.exception.DalmevioIOException;
import com.dalmevio.chow.exception.DalmevioOtherException;
import com.dalmevio.chow.im.utils.KFImageUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

/**
 * Base for the HTTP layer: builds GET/POST requests with a User-Agent header and turns non-200
 * responses and I/O failures into unchecked Dalmevio exceptions.
 */
public abstract class AbstractHttpApi implements HttpApi {

    /**
     * Shared by every request this object executes; expired connections are closed in
     * executeRequest before each call.
     */
    private final AndroidHttpClient httpClient;
    private final String userAgent;

    protected AbstractHttpApi(AndroidHttpClient httpClient, String userAgent) {
        this.httpClient = httpClient;
        // A null userAgent falls back to the package name, so every request built here gets a
        // non-null User-Agent header.
        if (userAgent != null) {
            this.userAgent = userAgent;
        } else {
            this.userAgent = "com.dalmevio.chow";
        }
    }

    /**
     * Drops null pairs and pairs whose value is null, keeping the rest in order; with no
     * arguments, or only nulls, it returns an empty list. For example (a=1, b=null, null) yields
     * just a=1.
     */
    private List<NameValuePair> filterNonNullPairs(NameValuePair... params) {
        List<NameValuePair> filterParams = new ArrayList<NameValuePair>();
        for (NameValuePair nvp : params) {
            if (nvp != null && nvp.getValue() != null) {
                filterParams.add(nvp);
            }
        }
        return filterParams;

    }

    /**
     * The client's own agent string is the literal text User-Agent, and redirect handling is
     * turned on; the configured agent is added as a header on each request by the create methods.
     */
    public static AndroidHttpClient createHttpClient() {
        AndroidHttpClient client = AndroidHttpClient.newInstance("User-Agent");
        final HttpParams params = client.getParams();
        params.setParameter("http.protocol.handle-redirects", true);
        return client;
    }

    // ////////////////////////////////////////////////////////////////////////
    // base function
    protected InputStream openStream(HttpRequestBase httpMethod) {
        // Returns the raw body of a 200 response; the caller owns the stream and must close it to
        // release the connection, as doHttpRequestString does.
        try {
            try {
                HttpEntity httpEntity = getResponseEntity(httpMethod);
                return httpEntity.getContent();
            } catch (IOException e) {
                throw new DalmevioIOException(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 从Http返回的请求中获取响应实体
     *
     * @param httpRequest Http请求
     * @return 响应实体
     */
    protected HttpEntity getResponseEntity(HttpRequestBase httpRequest) {
        // Only 200 returns an entity. Every other status drains the body first, so the connection
        // can be reused, and then throws: 401 gives DalmevioCredentialsException, anything else
        // gives DalmevioOtherException.
        try {
            final HttpResponse resp = executeRequest(httpRequest);
            int statusCode = resp.getStatusLine().getStatusCode();
            switch (statusCode) {
                case HttpStatus.SC_OK:
                    try {
                        return resp.getEntity();
                    } catch (Exception e) {
                        throw new DalmevioIOException(e);
                    }
                case HttpStatus.SC_UNAUTHORIZED:
                    try {
                        // If draining fails, the DalmevioIOException thrown here replaces the status
                        // exception below.
                        resp.getEntity().consumeContent();
                    } catch (Exception e) {
                        throw new DalmevioIOException(e);
                    }
                    throw new DalmevioCredentialsException("statusCode:" + statusCode + "  statusLine:"
                            + resp.getStatusLine().toString());
                // 404 and 500 are handled like the default branch except for the message, which
                // carries the status line instead of asking the user to retry.
                case HttpStatus.SC_NOT_FOUND:
                    try {
                        resp.getEntity().consumeContent();
                    } catch (Exception e) {
                        throw new DalmevioIOException(e);
                    }
                    throw new DalmevioOtherException("statusCode: " + statusCode + "  statusLine:" + resp.getStatusLine().toString());
                case HttpStatus.SC_INTERNAL_SERVER_ERROR:
                    try {
                        resp.getEntity().consumeContent();
                    } catch (Exception e) {
                        throw new DalmevioIOException(e);
                    }
                    throw new DalmevioOtherException("statusCode:" + statusCode + "  statusLine:"
                            + resp.getStatusLine().toString());
                default:
                    try {
                        resp.getEntity().consumeContent();
                    } catch (Exception e) {
                        throw new DalmevioIOException(e);
                    }
                    throw new DalmevioOtherException("Error connecting to Library Server: " + statusCode + ". Try again later.");
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * 执行网络请求
     *
     * @param httpRequest 网络请求
     * @return HTTP响应
     */
    protected HttpResponse executeRequest(HttpRequestBase httpRequest) {
        try {
            try {
                // Closing expired pooled connections first keeps a stale socket from being picked
                // for this request.
                httpClient.getConnectionManager().closeExpiredConnections();
                return httpClient.execute(httpRequest);
            } catch (IOException e) {
                // Aborting on an I/O error releases the connection before the failure is wrapped
                // in DalmevioIOException.
                httpRequest.abort();
                throw new DalmevioIOException(e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public HttpGet createHttpGet(String url, NameValuePair... params) {
        // URL-encodes the kept pairs as UTF-8 query text; for example name=a b and id=7 become
        // name=a+b&id=7.
        String param = URLEncodedUtils.format(filterNonNullPairs(params), HTTP.UTF_8);
        HttpGet get = null;
        if (param != null) {
            // If the url already has a query string, the parameters are joined with & instead of
            // starting one with ?; for example /list?page=2 plus id=7 gives /list?page=2&id=7.
            if (url.contains("?")) {
                get = new HttpGet(url + "&" + param);
            } else {
                get = new HttpGet(url + "?" + param);
            }
        } else {
            get = new HttpGet(url);
        }
        Logger.d("url", get.getURI().toString());
        get.addHeader("User-Agent", userAgent);
        return get;
    }

    @Override
    public HttpPost createHttpPost(String url, NameValuePair... params) {
        try {
            HttpPost post = new HttpPost(url);
            Logger.i("url", post.getURI().toString());
            post.addHeader("User-Agent", userAgent);
            try {
                // The form body is UTF-8 URL-encoded, and pairs with a null value are not sent at
                // all rather than being sent empty.
                post.setEntity(new UrlEncodedFormEntity(filterNonNullPairs(params), HTTP.UTF_8));
            } catch (UnsupportedEncodingException e) {
                throw new DalmevioIOException("Unable to encode http parameters.");
            }
            return post;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public HttpPost createHttpPostWithFile(String url, NameValuePair[] fileParams, ProgressInterface progressCallback, NameValuePair... params) {
        try {
            HttpPost post = new HttpPost(url);
            Logger.i("url", post.getURI().toString());
            post.addHeader("User-Agent", userAgent);
            try {
                MultipartEntityBuilder multipartEntity = MultipartEntityBuilder.create();
                multipartEntity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                // The helper counts the files as parts and sums their sizes, so each part reports
                // progress relative to all files of this request.
                ProgressHelper progressHelper = new ProgressHelper(progressCallback);

                // A null fileParams throws here, and the catch below turns it into
                // DalmevioIOException.
                for (int i = 0; i < fileParams.length; i++) {
                    // Each file becomes a FileWithProgressBody part named by the pair's name and
                    // read from the path in its value.
                    progressHelper.builderPart(multipartEntity, fileParams[i]);

                }
                for (NameValuePair param : filterNonNullPairs(params)) {
                    // As in createHttpPost, null text parameters are left out.
                    multipartEntity.addTextBody(param.getName(), param.getValue(), ContentType.create("text/plain", "UTF-8"));
                }
                // Building the entity only wires the parts; progress callbacks fire later, while
                // the client writes the body during execution.
                post.setEntity(multipartEntity.build());
            } catch (Exception e) {
                // Every failure while building the body maps to this one message.
                throw new DalmevioIOException("Unable to encode http parameters.");
            }
            return post;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public HttpPost createHttpPostWithFile(String url, NameValuePair[] fileParams, NameValuePair... params) {
        try {
            HttpPost post = new HttpPost(url);
            Logger.i("url", post.getURI().toString());
            post.addHeader("User-Agent", userAgent);
            try {
                MultipartEntityBuilder multipartEntity = MultipartEntityBuilder.create();
                multipartEntity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);

                for (int i = 0; i < fileParams.length; i++) {
                    NameValuePair nvp = fileParams[i];
                    // Paths whose text ends in amr are sent unchanged; any other path is replaced
                    // by the path compressImage returns, and the part keeps the pair's name.
                    String f = nvp.getValue();
                    // audio files are sent as is, images are compressed first
                    if (!f.endsWith("amr")) {
                        try {
                            f = KFImageUtils.compressImage(f, 400);
                        } catch (Exception e) {
                            // If compression throws, that file is left out and the request is
                            // still built with the remaining parts.
                            continue;
                        }
                    }
                    multipartEntity.addBinaryBody(nvp.getName(), new File(f));
                }
                // Unlike the other overloads, these text parameters do not go through
                // filterNonNullPairs, so every pair given is added.
                for (NameValuePair param : params) {
                    multipartEntity.addTextBody(param.getName(), param.getValue(), ContentType.create("text/plain", "UTF-8"));
                }
                post.setEntity(multipartEntity.build());
            } catch (Exception e) {
                throw new DalmevioIOException("Unable to encode http parameters.");
            }
            return post;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the original Throwable, checked or not, is
        // rethrown unchanged; the return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
