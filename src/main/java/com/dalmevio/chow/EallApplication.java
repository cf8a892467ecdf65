/*
 * Sets up process-wide services when the app process starts: an image loader with disk caching, a
 * preference serializer, the API client, a control factory, the map SDK, an updater, location
 * lookup, the chart library and an analytics agent. onCreate stores the instance in a static
 * field, so getInstance, getApi and getMobclickAgent can hand these services to other code;
 * getInstance returns null until onCreate runs. attachBaseContext installs MultiDex before
 * onCreate, so classes in secondary dex files can load. On low memory both image caches are
 * cleared, and on terminate the loader is destroyed.
 */
package com.dalmevio.chow;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.dalmevio.chow.api.EallApi;
import com.dalmevio.chow.event.analyse.EallMobclickAgent;
import com.dalmevio.chow.module.AppLocationHelper;
import com.dalmevio.chow.orm.SugarApp;
import com.dalmevio.chow.orm.SugarRecord;
import com.dalmevio.chow.proxy.ControlFactory;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.shareprefrence.FastJsonSerial;
import com.dalmevio.chow.update.Updater;
import com.dalmevio.chow.util.NetWorkUtil;
import com.github.mikephil.charting.utils.Utils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.utils.StorageUtils;

import de.devland.esperandro.Esperandro;

public class EallApplication extends SugarApp {

    private static EallApplication instance;

    private EallApi api;

    private NetWorkUtil netWorkUtil;

    private EallMobclickAgent mobclickAgent = new EallMobclickAgent();

    private Updater updater;

    /**
     * Images are decoded as RGB_565, are not kept in memory by default, and are stored on disk as
     * one MD5-named file per URL. The loader uses two threads and serves the newest request first
     * (LIFO). This method also creates the network helper, which takes this Application as its
     * context.
     */
    private  void  initImageLoader(Context context){
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(1000))
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheOnDisc(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(imageOptions)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .memoryCacheSize(1048576)
                .memoryCacheSizePercentage(13)
                .memoryCacheExtraOptions(480,800)
                .threadPoolSize(2)
                .discCache(new UnlimitedDiscCache(StorageUtils.getOwnCacheDirectory(context,"Examplecorp/chow")))
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);

        netWorkUtil = new NetWorkUtil(this);
    }
    private void resetEnterMainPageCount(){
        DefaultSharePrefrence defaultSharePref = Esperandro.getPreferences(DefaultSharePrefrence.class, this);
        // Sets the stored main-page entry counter to zero, so counting starts over in each process
        // run.
        defaultSharePref.enter_main_page_count(0);
    }
    private void startLocation() {
        AppLocationHelper appLocationHelper = new AppLocationHelper(getApplicationContext());
        appLocationHelper.startGetLocation();
    }

    public static EallApplication getInstance() {
        return instance;
    }

    @Override
    protected <T extends SugarRecord<?>> Class<T>[] getRecordClasses() {
        return new Class[0];
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public EallApi getApi() {
        return api;
    }

    public EallMobclickAgent getMobclickAgent() {
        return mobclickAgent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init steps, so code they call can already reach getInstance.
        instance = this;
        initImageLoader(getApplicationContext());
        // Set before resetEnterMainPageCount reads preferences below.
        Esperandro.setSerializer(new FastJsonSerial());

        api = new EallApi("examplecorp Chow 0.1", getApplicationContext());
        ControlFactory.init(getApplicationContext());
        /***
         * 初始化地图相关SDK
         */
        SDKInitializer.initialize(this);
        // Kept in a field because update() later uses it to build the popup.
        updater = new Updater(this);

        startLocation();

        /**
         * 初始化图表库
         */
        Utils.init(getResources());
        resetEnterMainPageCount();

        mobclickAgent.init();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clears the disk cache as well as memory, so images are fetched again afterwards.
        ImageLoader.getInstance().clearDiscCache();
        ImageLoader.getInstance().clearMemoryCache();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        ImageLoader.getInstance().destroy();
        StorageUtils.getIndividualCacheDirectory(getInstance()).delete();
    }

    public void update(String version, String url) {
        // Builds the update popup for the given version and download URL and runs it at once on
        // the calling thread. onCreate must have run first, or updater is null.
        updater.getUpdaterPopup(url, version).run();
    }
}
