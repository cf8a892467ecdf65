/*
 * Displays a static map image for a center location, downloaded from the Baidu static image
 * service, with a progress bar shown while loading. setMapView first checks a process-wide cache
 * of soft references keyed by the center string. A live cached bitmap is shown at once; otherwise
 * a LoadMapImageTask fetches the image on a background thread and shows it on the UI thread. The
 * optional listener is told of each successful display, whether it came from the cache or the
 * network.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.DisplayUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class LocationImageView extends FrameLayout {

    // 地图图片的内存缓存, 以 center 为键
    private static final Map<String, SoftReference<Bitmap>> bitmapCache = Collections.synchronizedMap(new HashMap<String, SoftReference<Bitmap>>());
    private ProgressBar progressBar;
    private ImageView mapImageView;
    private OnLoadMapImageListener loadListener;

    public LocationImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public LocationImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LocationImageView(Context context) {
        super(context);
        init();
    }

    /**
     * The query is appended with "&" when the base already has a "?", and with "?" otherwise. So
     * for a pair a=1, a bare base gets "?a=1" and a base with a query gets "&a=1".
     */
    private static String buildUrl(String url, List<NameValuePair> getParams) {
        String query = URLEncodedUtils.format(removeNullPairs(getParams), "UTF-8");
        if (url.contains("?")) {
            return url + "&" + query;
        } else {
            return url + "?" + query;
        }
    }

    /**
     * Null pairs and pairs with null values are dropped; empty-string values are kept.
     */
    private static List<NameValuePair> removeNullPairs(List<NameValuePair> params) {
        List<NameValuePair> dropNullParams = new ArrayList<NameValuePair>();
        for (NameValuePair i : params) {
            if (i != null && i.getValue() != null)
                dropNullParams.add(i);
        }
        return dropNullParams;
    }

    private void init() {
        View mapView = LayoutInflater.from(getContext())
                .inflate(R.layout.mapview_layout, this);
        mapImageView = (ImageView) mapView.findViewById(R.id.iv_map_web);
        progressBar = (ProgressBar) mapView
                .findViewById(R.id.progressbar);
    }

    /**
     * Returns null when the URL is malformed or opening the connection fails. A ProtocolException
     * from setRequestMethod still returns the opened connection.
     */
    public static HttpURLConnection createHttpConnection(String uri,
                                                         String method, List<NameValuePair> params) {
        HttpURLConnection connection = null;

        try {
            URL url = new URL(buildUrl(uri, params));
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            // Output is enabled only for methods other than GET; a GET request has no body.
            connection.setDoOutput(!"GET".equalsIgnoreCase(method));
            connection.setUseCaches(false);
            connection.setRequestMethod(method);
        } catch (ProtocolException e) {

            e.printStackTrace();
        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (IOException e) {

            e.printStackTrace();
        }
        return connection;
    }

    public void setMapView(String baidu, String gaode) {
        // A non-null reference whose bitmap has been reclaimed is treated like a miss and
        // reloaded.
        SoftReference<Bitmap> bitmapSoftReference = bitmapCache.get(baidu);
        if (bitmapSoftReference != null) {
            Bitmap bitmap = bitmapSoftReference.get();
            if (bitmap == null) {
                LoadMapImageTask imageTask = new LoadMapImageTask();
                imageTask.execute(new String[]{baidu, gaode});
            } else {
                mapImageView.setImageBitmap(bitmap);
                // On a usable cache entry the listener fires right away.
                if (loadListener != null) {
                    loadListener.onSuccess();
                }
            }
        } else {
            LoadMapImageTask imageTask = new LoadMapImageTask();
            imageTask.execute(new String[]{baidu, gaode});
        }

    }

    public void setOnLoadMapImageListener(
            OnLoadMapImageListener onLoadMapImageListener) {
        this.loadListener = onLoadMapImageListener;
    }

    public interface OnLoadMapImageListener {
        void onSuccess();
    }

    private final class LoadMapImageTask extends AsyncTask {

        /**
         * 下载静态地图图片并放入缓存
         */
        protected Bitmap loadBitmap(String... params) {
            InputStream in = null;
            try {
                List<NameValuePair> mapApi = new ArrayList<NameValuePair>();
                mapApi.add(new BasicNameValuePair("center", params[0]));
                // Width and height are 250dp and 110dp, converted to pixels by DisplayUtil.dip2px.
                mapApi.add(new BasicNameValuePair("width", ""
                        + DisplayUtil.dip2px(getContext(), 250)));
                mapApi.add(new BasicNameValuePair("height", ""
                        + DisplayUtil.dip2px(getContext(), 110)));
                mapApi.add(new BasicNameValuePair("zoom", "18"));
                // 只使用 params[0], params[1] 未使用
                HttpURLConnection connection = createHttpConnection("http://api.map.baidu.com/staticimage", "GET", mapApi);
                in = connection.getInputStream();

                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // The result is cached under the center even if decoding returned null. That entry
                // then reads as reclaimed and triggers a reload next time.
                bitmapCache.put(params[0], new SoftReference<Bitmap>(bitmap));
                return bitmap;
            } catch (Exception e) {
                // Any failure, including a null connection, returns null. onPostExecute then
                // keeps the current image and reports no success.
                e.printStackTrace();
                return null;
            } finally {
                try {
                    // If the stream was never opened, in is null and the resulting exception is
                    // swallowed here.
                    in.close();
                } catch (Exception e) {

                }
            }

        }

        /**
         * Runs on the UI thread from onPostExecute. The progress bar is hidden in every case, but
         * the image and listener are only touched for a non-null bitmap.
         */
        protected void showBitmap(Bitmap map) {
            if (map != null) {
                mapImageView.setImageBitmap(map);
            }
            progressBar.setVisibility(View.GONE);
            if (map != null && loadListener != null) {
                loadListener.onSuccess();
            }
            super.onPostExecute(map);
        }

        @Override
        protected Object doInBackground(Object[] params) {

            // The cast succeeds because setMapView passes a String[] to execute, and varargs hands
            // that array through unchanged.
            return loadBitmap((String[]) params);
        }

        @Override
        protected void onPostExecute(Object map) {

            showBitmap((Bitmap) map);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
