/*
 * Executes requests built by the base class and turns their bodies into strings, JSON objects,
 * parsed objects or cached files. Most read methods funnel through doHttpRequestString, which
 * reads the whole body via openStream and closes the stream; parsing methods then hand that text
 * to a JSONParser or AbstractJSONParser. Downloads go to the context's cache directory under a
 * name derived from the MD5 of the request URL, so repeated downloads of one URL reuse one file.
 */
package com.dalmevio.chow.api.network;

import android.content.Context;
import android.net.http.AndroidHttpClient;

import com.dalmevio.chow.api.parser.AbstractJSONParser;
import com.dalmevio.chow.api.parser.JSONParser;
import com.dalmevio.chow.api.parser.TitleStringParser;
import com.dalmevio.chow.exception.DalmevioIOException;
import com.dalmevio.chow.exception.DalmevioJSONException;
import com.dalmevio.chow.exception.DalmevioServiceException;
import com.dalmevio.chow.util.StringUtils;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

public class HttpApiWithSession extends AbstractHttpApi {


    /**
     * Used only to find the cache directory for downloads.
     */
    private Context context;

    public HttpApiWithSession(AndroidHttpClient httpClient, String userAgent, Context context) {
        super(httpClient, userAgent);
        this.context = context;
    }

    @Override
    public String doHttpRequestDownloadFile(HttpRequestBase httpRequest, String suffix, HttpApi.HttpProgressListener progressListener) {
        try {
            HttpEntity entity = super.getResponseEntity(httpRequest);
            File dir = StorageUtils.getCacheDirectory(context, true);

            // The name is the MD5 of the full request URL plus the given suffix, so the same URL
            // and suffix always map to the same cache file.
            File f = new File(dir, StringUtils.md5(httpRequest.getURI().toString()) + "." + suffix);

            long totalLength = entity.getContentLength();

            if (f.exists()) {
                // A cached file is reused only when its length equals the reported content length;
                // otherwise it is deleted and downloaded again.
                if(f.length() == totalLength) {
                    httpRequest.abort();
                    return f.getPath();
                } else {
                    f.delete();
                }
            }

            // The entity is fetched before the cached file is checked, so a cache hit aborts
            // the request and returns without reading the open response body.
            FileOutputStream out = new FileOutputStream(f);

            InputStream inputStream = null;
            try {
                inputStream = entity.getContent();

                byte[] buffer = new byte[1024];
                int len = 0;
                long amount = 0L;
                // Copies in 1024-byte chunks, reporting the running total against the content
                // length after each write; finish is called only once the whole body is copied.
                while ((len = inputStream.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    amount += len;
                    if(progressListener != null)
                        progressListener.progress(amount, totalLength);
                }
                if(progressListener != null)
                    progressListener.finish();
            }catch (IOException e){
                // A failed copy deletes the partial file so none is left in the cache.
                f.delete();
                throw new DalmevioIOException(e);
            } finally {
                // Close errors are ignored so they cannot replace the returned path or an earlier
                // exception.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e) {
                }
            }
            return f.getPath();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    @Override
    public InputStream doHttpRequestInputStream(HttpRequestBase httpRequest) {
        // The caller gets the open body stream of a 200 response and must close it.
        return super.openStream(httpRequest);
    }

    @Override
    public <T> ArrayList<T> doHttpRequestList(HttpRequestBase httpRequest, JSONParser<T> parser) {
        return parser.parserList(doHttpRequestString(httpRequest));
    }

    @Override
    public <T> void doHttpRequestList(HttpRequestBase httpRequest, JSONParser<T> parser, Collection<T> items) throws DalmevioJSONException, DalmevioServiceException {
        parser.parserList(doHttpRequestString(httpRequest), items);
    }

    @Override
    public <T> T doHttpRequestObject(HttpRequestBase httpRequest, JSONParser<T> parser) {
        return parser.parser(doHttpRequestString(httpRequest));
    }

    @Override
    public String doHttpRequestObjectString(HttpRequestBase httpRequest, String parser) {

        // The string argument only configures the TitleStringParser; the body is read the same way
        // as in doHttpRequestObject.
        return doHttpRequestObject(httpRequest, new TitleStringParser(parser));

    }

    @Override
    public String doHttpRequestString(HttpRequestBase httpRequest) {
        try {
            InputStream is = openStream(httpRequest);
            try {
                // The whole body is read into memory, and the stream is closed in the finally
                // block even if reading fails.
                return StringUtils.convertStreamToString(is);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // Thrown from finally, this replaces any exception raised while reading.
                        throw new DalmevioIOException(e);
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String doHttpRequestWrapCommonString(HttpRequestBase httpRequestBase) {
        return doHttpRequestString(httpRequestBase);
    }

    @Override
    public JSONObject doHttpRequestWrapJson(HttpRequestBase httpRequest) {
        try {
            String str = doHttpRequestWrapString(httpRequest);
            // The body is first unwrapped by parserWrapString and must then be JSON object text; a
            // JSONException from the constructor is rethrown unchanged.
            return new JSONObject(str);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String doHttpRequestWrapString(HttpRequestBase httpRequest) {
        String str = doHttpRequestString(httpRequest);
        return AbstractJSONParser.parserWrapString(str);

    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
