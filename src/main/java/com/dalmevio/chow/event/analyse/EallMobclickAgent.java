/*
 * Reports page and event statistics to MobclickAgent and also saves each one as a local
 * EventEntity through the control object from BaseAsynObject. A page visit is a pair of calls.
 * onResume saves a record keyed by the Activity or Fragment's simple class name with a begin time
 * in seconds, and the matching onPause finds that open record and stamps an end time. init runs
 * the manual parameter setup first and only then asks the control to upload the stored logs.
 */
package com.dalmevio.chow.event.analyse;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dalmevio.chow.common.BaseAsynObject;
import com.dalmevio.chow.im.db.EventEntity;
import com.dalmevio.chow.ui.control.AnalyseControl;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * <p/>
 * 类描述：统计事件处理类，请在叶子页面中调用此类进行统计，事件标识尽量做到全局唯一，不区分大小写。
 * <p/>
 */
public class EallMobclickAgent extends BaseAsynObject<AnalyseControl> {

    /**
     * Returns the first row whose id matches and whose end time is NULL, or null if there is none.
     * Any open row with that id matches, including one saved by onEvent.
     */
    private EventEntity findUnfinishedEvent(String id) {
        List<EventEntity> list = EventEntity.find(EventEntity.class, "EVENTID = ? and EVENTENDTIME IS NULL ", id);
        EventEntity eventEntity = null;
        if (!list.isEmpty()) {
            eventEntity = list.get(0);
        }
        return eventEntity;
    }

    public void init() {
        //全局配置APPKEY
        initParamManually();
        //配置完成后，开始上传统计日志
        control.uploadLogs();
    }

    /**
     * 统计用户对单个事件的触发
     *
     * @param context 上下文环境
     * @param eventId 事件id
     */
    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
        EventEntity eventEntity = new EventEntity();
        // Whole seconds as text: 12345678 ms becomes "12345". No end time is set, so the record
        // stays open.
        eventEntity.setEventbegintime(String.valueOf((System.currentTimeMillis() / 1000)));
        eventEntity.setEventid(eventId);
        control.save(eventEntity);
    }

    /**
     * Activity生命周期onPause中调用
     *
     * @param context 上下文环境
     */
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
        // If no open record matches this class name, nothing is saved locally, but
        // MobclickAgent.onPause has already been called.
        EventEntity eventEntity = findUnfinishedEvent(context.getClass().getSimpleName());
        if (eventEntity != null) {
            eventEntity.setEventendtime(String.valueOf((System.currentTimeMillis() / 1000)));
            control.save(eventEntity);
        }
    }

    /**
     * Fragment生命周期onPause中调用
     *
     * @param fragment 上下文Fragment
     */
    public void onPause(Fragment fragment) {
        // MobclickAgent gets the host Activity, but the local record uses the Fragment's own class
        // name, which keeps fragment and activity records apart.
        MobclickAgent.onPause(fragment.getActivity());
        EventEntity eventEntity = findUnfinishedEvent(fragment.getClass().getSimpleName());
        if (eventEntity != null) {
            eventEntity.setEventendtime(String.valueOf((System.currentTimeMillis() / 1000)));
            control.save(eventEntity);
        }
    }

    /**
     * Activity生命周期onResume中调用
     *
     * @param context 上下文环境
     */
    public void onResume(Context context) {
        MobclickAgent.onResume(context);
        EventEntity eventEntity = new EventEntity();
        // Each call adds a new open record. Resuming twice without a pause leaves two open
        // records, and the next onPause closes only one of them.
        eventEntity.setEventid(context.getClass().getSimpleName());
        eventEntity.setEventbegintime(String.valueOf((System.currentTimeMillis() / 1000)));
        control.save(eventEntity);
    }

    /**
     * Fragment生命周期onResume中调用
     *
     * @param fragment 上下文Fragment
     */
    public void onResume(Fragment fragment) {
        MobclickAgent.onResume(fragment.getActivity());
        EventEntity eventEntity = new EventEntity();
        eventEntity.setEventid(fragment.getClass().getSimpleName());
        eventEntity.setEventbegintime(String.valueOf((System.currentTimeMillis() / 1000)));
        control.save(eventEntity);
    }
}
