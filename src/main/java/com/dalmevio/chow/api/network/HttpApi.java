package com.dalmevio.chow.api.network;

import com.dalmevio.chow.api.parser.JSONParser;
import com.dalmevio.chow.exception.DalmevioJSONException;
import com.dalmevio.chow.exception.DalmevioServiceException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

/**
 * Request builders plus executors that either parse the response body or hand back its stream.
 * Failures surface as unchecked Dalmevio exceptions.
 */
public interface HttpApi {
    public HttpGet createHttpGet(String url, NameValuePair... params);

    public HttpPost createHttpPost(String url, NameValuePair... params);

    public HttpPost createHttpPostWithFile(String url, NameValuePair[] fileParams, ProgressInterface progressCallback, NameValuePair... params);

    public HttpPost createHttpPostWithFile(String url, NameValuePair[] fileParams, NameValuePair... params);

    /**
     * Receives bytes done against the total for a single transfer. totalSize comes from the
     * entity's content length and may be -1 when the length is unknown.
     */
    interface  HttpProgressListener{
         public void progress(long amount, long totalSize);

         public void finish();
    }

    /**
     * Downloads the response into the cache directory and returns the local file path. suffix
     * becomes the file extension.
     */
    public String doHttpRequestDownloadFile(HttpRequestBase httpRequestBase, String suffix, HttpProgressListener progressListener);

    /**
     * 返回InputStream
     *
     * @param httpRequestBase
     * @return InputStream
     */
    public InputStream doHttpRequestInputStream(HttpRequestBase httpRequestBase);

    /**
     * 返回对象List<T>数组
     *
     * @param httpRequestBase
     * @param parser          JSONParser<T>
     * @return List<T>
     */
    public <T> ArrayList<T> doHttpRequestList(HttpRequestBase httpRequestBase, JSONParser<T> parser);

    /**
     * 返回对象List<T>数组
     *
     * @param httpRequestBase
     * @param parser          JSONParser<T>
     * @param items           Collection<T>
     * @return void
     */
    public <T> void doHttpRequestList(HttpRequestBase httpRequestBase, JSONParser<T> parser, Collection<T> items)
            throws DalmevioJSONException, DalmevioServiceException;

    /**
     * 返回对象T
     *
     * @param httpRequestBase
     * @param parser          JSONParser<T>
     * @return T
     */
    public <T> T doHttpRequestObject(HttpRequestBase httpRequestBase, JSONParser<T> parser);

    /**
     * 返回String
     *
     * @param httpRequestBase
     * @param parser
     * @return String
     */
    public String doHttpRequestObjectString(HttpRequestBase httpRequestBase, String parser);

    /**
     * Reads the whole 200 response body as a string and closes the stream.
     */
    public String doHttpRequestString(HttpRequestBase httpRequestBase);

    /**
     * 返回String
     *
     * @param httpRequestBase
     * @return String
     */
    public String doHttpRequestWrapString(HttpRequestBase httpRequestBase);

    /**
     * 返回JSONObject
     *
     * @param httpRequestBase
     * @return JSONObject
     */
    public JSONObject doHttpRequestWrapJson(HttpRequestBase httpRequestBase);

    /**
     * 返回整个string
     *
     * @param httpRequestBase
     * @return String
     */
    public String doHttpRequestWrapCommonString(HttpRequestBase httpRequestBase);
}
