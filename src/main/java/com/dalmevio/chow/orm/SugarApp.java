package com.dalmevio.chow.orm;

import android.app.Application;

/**
 * Application base that opens the record database ("chow.db") when the app starts. Tables for
 * the classes returned by getRecordClasses are created at once; any other record class gets its
 * table on first use.
 */
public abstract class SugarApp extends Application {

    private static SugarApp sugarContext;

    private SugarDb database;

    @Override
    public void onCreate() {
        super.onCreate();
        sugarContext = this;
        database = new SugarDb(this, getRecordClasses());
        database.getDB();
    }

    @Override
    public void onTerminate() {
        if (database != null) {
            database.close();
        }
        super.onTerminate();
    }

    /**
     * 需要在启动时建表的记录类；返回空数组时各表在首次使用时创建。
     */
    protected abstract <T extends SugarRecord<?>> Class<T>[] getRecordClasses();

    static SugarDb getDatabase() {
        SugarApp app = sugarContext;
        if (app == null || app.database == null) {
            throw new IllegalStateException("SugarApp has not been created, no database is open");
        }
        return app.database;
    }
}
