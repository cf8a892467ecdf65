// Stand-in for android.net.http.AndroidHttpClient (removed from Android in API 23): hands requests on to Apache httpclient 4.5.
package android.net.http;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.HttpClientParamConfig;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.impl.conn.SystemDefaultRoutePlanner;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Like Android's: 60 s connect and socket timeouts, redirects not followed unless
 * "http.protocol.handle-redirects" is set true in getParams(), a pool of connections, and the
 * JVM's proxy settings honoured (the default java.net.ProxySelector, so http.proxyHost etc.).
 * Parameters set in getParams() apply to every request; those set on a request win.
 *
 * Built with the httpclient 4.3+ classes (HttpClientBuilder, PoolingHttpClientConnectionManager,
 * its own small TLS socket factory) rather than DefaultHttpClient: Robolectric's android-all jar
 * holds old copies of org.apache.http.conn.scheme/conn.ssl classes that the sandbox prefers, and
 * DefaultHttpClient's scheme registry and SSLSocketFactory would pick those up.
 */
public final class AndroidHttpClient {

    private static final int SOCKET_OPERATION_TIMEOUT = 60 * 1000;

    private final PoolingHttpClientConnectionManager connectionManager;
    private final CloseableHttpClient client;
    private final HttpParams params = new BasicHttpParams();

    private AndroidHttpClient(String userAgent) {
        Registry<ConnectionSocketFactory> sockets = RegistryBuilder.<ConnectionSocketFactory>create()
                .register("http", PlainConnectionSocketFactory.getSocketFactory())
                .register("https", new TlsSocketFactory())
                .build();
        connectionManager = new PoolingHttpClientConnectionManager(sockets);
        client = HttpClientBuilder.create()
                .setConnectionManager(connectionManager)
                .setRoutePlanner(new SystemDefaultRoutePlanner(null)) // null: ProxySelector.getDefault() per request
                .setUserAgent(userAgent)
                .build();
        params.setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, SOCKET_OPERATION_TIMEOUT);
        params.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, SOCKET_OPERATION_TIMEOUT);
        params.setBooleanParameter(ClientPNames.HANDLE_REDIRECTS, false);
    }

    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient(userAgent);
    }

    /** The client's parameters; changes apply to later requests. */
    public HttpParams getParams() {
        return params;
    }

    /** Supports closeExpiredConnections(), closeIdleConnections(...) and shutdown(). */
    public ClientConnectionManager getConnectionManager() {
        return client.getConnectionManager();
    }

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        if (request instanceof HttpRequestBase && ((HttpRequestBase) request).getConfig() == null) {
            RequestConfig clientConfig = HttpClientParamConfig.getRequestConfig(params);
            ((HttpRequestBase) request).setConfig(
                    HttpClientParamConfig.getRequestConfig(request.getParams(), clientConfig));
        }
        return client.execute(request);
    }

    /** Closes the pooled connections; the client cannot be used afterwards. */
    public void close() {
        connectionManager.shutdown();
    }

    /** TLS over the JVM's default SSL socket factory, with the JVM's host name check. */
    private static final class TlsSocketFactory implements LayeredConnectionSocketFactory {

        @Override
        public Socket createSocket(HttpContext context) {
            return new Socket();
        }

        @Override
        public Socket connectSocket(int connectTimeout, Socket socket, HttpHost host,
                InetSocketAddress remoteAddress, InetSocketAddress localAddress, HttpContext context)
                throws IOException {
            Socket plain = socket != null ? socket : createSocket(context);
            if (localAddress != null) {
                plain.bind(localAddress);
            }
            plain.connect(remoteAddress, connectTimeout);
            return createLayeredSocket(plain, host.getHostName(), remoteAddress.getPort(), context);
        }

        @Override
        public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext context)
                throws IOException {
            SSLSocket ssl = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
                    .createSocket(socket, target, port, true);
            SSLParameters sslParameters = ssl.getSSLParameters();
            sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
            ssl.setSSLParameters(sslParameters);
            ssl.startHandshake();
            return ssl;
        }
    }
}
