/*
 * Runs the app's instant-messaging connection as an Android service. It queues each start intent
 * onto a private HandlerThread and turns it into XMPP connection changes, outgoing sends and
 * notifications. onStartCommand re-arms a repeating login alarm and passes most intents through
 * sendToServiceHandler to ServiceHandler, which calls handleIntent on that thread. handleIntent
 * registers the receivers and gets the IMXmppManager on first use, then drives updateState. Most
 * state lives in static fields that onCreate fills and the static helpers (toasts, wake lock,
 * handler access) read, so those helpers need the service to exist first. After each intent, a
 * DISCONNECTED state lets stopSelfResult end the service once no newer start is pending.
 */
package com.dalmevio.chow.im.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.receivers.ChowNetworkConnectivityReceiver;
import com.dalmevio.chow.im.receivers.ChowPublicIntentReceiver;
import com.dalmevio.chow.im.receivers.ChowStorageLowReceiver;
import com.dalmevio.chow.im.ui.entity.IMTagClass;
import com.dalmevio.chow.im.ui.entity.PushMessage;
import com.dalmevio.chow.im.utils.ChowCrashedStartCounter;
import com.dalmevio.chow.im.utils.IMDisplayToast;
import com.dalmevio.chow.im.utils.IMLog;
import com.dalmevio.chow.im.utils.IMTools;
import com.dalmevio.chow.im.xmpp.XmppMsg;
import com.dalmevio.chow.im.xmpp.XmppStatus;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.ServiceUtil;

import de.devland.esperandro.Esperandro;

import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import org.jivesoftware.smackx.ping.PingManager;

public class IMMainService extends Service {
    public static final String HANDLER_THREAD_NAME = IMTools.APP_TAG + ".Service";
    /**
     * Set true in onCreate and false in onDestroy, so other code can check whether the service
     * instance exists.
     */
    public static boolean isRunning = false;

    private static AlarmManager alarmManager = null;
    private static Context appContext = null;
    private static PendingIntent loginAlarmIntent = null;

    private static BroadcastReceiver connectionChangedReceiver = null;
    private static Handler delayedDisconnectHandler = null;
    private static NotificationManager notificationManager = null;
    private static PowerManager powerManager = null;
    private static IMSettingsManager settingsManager = null;
    private static BroadcastReceiver storageLowReceiver = null;

    /**
     * Written only by setConnectedFlag, from the status handleIntent reads after its connection
     * transitions: false for DISCONNECTED, true for any other state.
     */
    private static boolean active = false;

    /**
     * Volatile because static callers such as sendToServiceHandler can read these from threads
     * other than the main thread that assigns them in onCreate.
     */
    private static volatile Looper serviceLooper;
    private static volatile ServiceHandler serviceHandler;

    /**
     * Created when the class is first initialized, so it binds to the looper of that thread;
     * displayToast posts every IMDisplayToast to it.
     */
    private static volatile Handler toastHandler = new Handler();

    /**
     * Built in onCreate as a partial lock; the MESSAGE_RECEIVED branch acquires it through
     * maybeAquireWakelock and releases it once at the end.
     */
    private static PowerManager.WakeLock wakeLock = null;

    /**
     * Stays null until handleIntent calls registerReceivers, and onDestroy sets it back to null; a
     * null value therefore also means the two receivers are not registered.
     */
    private static IMXmppManager xmppManager = null;

    /**
     * Returns the handler thread's looper from onCreate, or null before onCreate has run.
     */
    protected static Looper getServiceLooper() {
        return serviceLooper;
    }

    /**
     * Id of the HandlerThread started in onCreate; handleIntent compares it with the current
     * thread to make sure it runs only there.
     */
    private long threadId;
    /**
     * onBind returns this binder, so bound clients call getService to reach this instance and call
     * send or the status getters directly.
     */
    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        public IMMainService getService() {
            return IMMainService.this;
        }
    }

    /**
     * Each message holds the Intent in obj and the start id in arg1, as sendToServiceHandler packs
     * them. Because all messages share one looper, intents are handled one at a time, in the order
     * they were queued.
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            IMMainService.this.handleIntent((Intent) msg.obj, msg.arg1);
        }
    }

    /**
     * DISCONNECTED clears active, the other states set it, and anything else throws. The status is
     * returned unchanged.
     */
    private int setConnectedFlag(int status) {
        int activeFlag = 1;
        switch (status) {
            case IMXmppManager.DISCONNECTED:
                activeFlag = 0;
                break;
            case IMXmppManager.CONNECTING:
            case IMXmppManager.CONNECTED:
            case IMXmppManager.DISCONNECTING:
            case IMXmppManager.WAITING_TO_CONNECT:
            case IMXmppManager.WAITING_FOR_NETWORK:
                break;
            default:
                throw new IllegalStateException("updateListeners found invalid  int: " + status);
        }
        // The net effect is active = (activeFlag != 0); the extra !active test only skips a write
        // that would change nothing.
        if (activeFlag != 0 && !active)
            active = true;
        else if (activeFlag == 0)
            active = false;
        return status;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT gives every chat notification the same
     * PendingIntent, so a tap delivers the "goto" and "user_entity" extras of the most recent
     * call.
     */
    private PendingIntent makeChatPendingIntent(UserEntity entity,
                                                String string) {
        Intent intent = new Intent(this, NewMainEntryActivity.class);
        // An existing NewMainEntryActivity is reused rather than stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "chat");
        intent.putExtra("goto", string);
        intent.putExtra("user_entity", entity);
        return PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void onStateChanged(int oldState, int newState) {
        switch (newState) {
            default:
                return;
        }
    }

    /**
     * Posted under id 300, so each push notification replaces the previous one. serverName picks
     * what PushMessage.makeIntent opens on tap, and sound goes to sendNotification, which decides
     * on sound or lights.
     */
    private void showNotification(String ticker, String serverName, boolean sound) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setTicker(ticker).setContentTitle(getString(R.string.app_name)).setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        builder.setContentText(ticker);
        builder.setContentIntent(PushMessage.makeIntent(this, serverName));
        builder.setAutoCancel(true).setWhen(System.currentTimeMillis());
        sendNotification(300, builder.getNotification(), sound);
    }

    /**
     * Uses id 200, separate from the push id 300, so chat and push notifications each replace only
     * their own kind.
     */
    private void showChatNotification(String ticker, String message, boolean sound, UserEntity entity) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        // message must be "<int>#<text>". The integer picks the target, with 0 meaning "chat"
        // and anything else "conversation", and the text after the first '#' becomes the content.
        // For "0#hello", target = 0 and the content is "hello". Without a leading integer, parseInt
        // throws NumberFormatException.
        int target = Integer.parseInt(message.split("#")[0]);
        // Skips the leading integer plus the first '#'. For "12#a#b", target is 12, so the tap
        // goes to "conversation", and the content is "a#b".
        String content = message.substring(message.split("#")[0].length() + 1);
        builder.setTicker(ticker).setContentTitle(getString(R.string.app_name)).setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        builder.setContentText(content);
        builder.setContentIntent(makeChatPendingIntent(entity, target == 0 ? "chat" : "conversation"));
        builder.setAutoCancel(true).setWhen(System.currentTimeMillis());
        sendNotification(200, builder.getNotification(), sound);
    }

    /**
     * Reads only the top activity of the most recent task (getRunningTasks(1)) and compares full
     * class names; an empty list gives false. className must not be null.
     */
    private boolean isActivityRunning(String className) {
        List<ActivityManager.RunningTaskInfo> list = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        boolean running = false;
        if (list.size() > 0) {
            String topClassName = list.get(0).topActivity.getClassName();
            running = className.equals(topClassName);
        }
        return running;
    }

    /**
     * Called from handleIntent only while xmppManager is null, and it sets xmppManager last, so
     * later intents skip it and no receiver is registered twice.
     */
    private void registerReceivers() {
        connectionChangedReceiver = new BroadcastReceiver() {

            public void onReceive(Context context, Intent intent) {
                // Retargets the connection-changed broadcast at this service and starts it again,
                // so the broadcast goes through onStartCommand and handleIntent like any other
                // intent.
                intent.setClass(IMMainService.this, IMMainService.class);
                onStateChanged(intent.getIntExtra("old_state", 0), intent.getIntExtra("new_state", 0));
                startService(ServiceUtil.createExplicitFromImplicitIntent(context, intent));
            }

        };
        IntentFilter connectionChangedFilter = new IntentFilter(IMXmppManager.ACTION_CONNECTION_CHANGED);
        registerReceiver(connectionChangedReceiver, connectionChangedFilter);
        storageLowReceiver = new ChowStorageLowReceiver();
        IntentFilter storageLowFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
        registerReceiver(storageLowReceiver, storageLowFilter);
        xmppManager = IMXmppManager.getInstance(this);
    }

    /**
     * Each overload reads appContext, which is assigned in onCreate, so toasts work only after the
     * service has been created; the toast itself runs on toastHandler's looper.
     */
    public static void displayToast(int resId, String name) {
        displayToast(appContext.getString(resId), name, true);
    }

    public static void displayToast(int resId, String name, boolean showPrefix) {
        displayToast(appContext.getString(resId), name, showPrefix);
    }

    public static void displayToast(String from, String name, boolean showPrefix) {
        toastHandler.post(new IMDisplayToast(from, name, appContext, showPrefix));
    }

    public static Handler getDelayedDisconnectHandler() {
        return delayedDisconnectHandler;
    }

    /**
     * Checking isHeld first means one acquire per held period, which matches the single release at
     * the end of the MESSAGE_RECEIVED branch.
     */
    public static void maybeAquireWakelock() {
        if (!wakeLock.isHeld())
            wakeLock.acquire();
    }

    /**
     * Returns false and only logs if onCreate has not built serviceHandler yet, and the intent is
     * then lost. arg1 carries startId, which handleIntent later passes to stopSelfResult.
     */
    public static boolean sendToServiceHandler(int startId, Intent intent) {
        boolean sent = false;
        if (serviceHandler != null) {
            Message message = serviceHandler.obtainMessage();
            message.arg1 = startId;
            message.obj = intent;
            serviceHandler.sendMessage(message);
            sent = true;
        } else
            IMLog.w("sendToServiceHandler() called with " + intent.getAction() + " when service handler is null");
        return sent;
    }

    /**
     * Passes start id 0, which matches no id the system gives to onStartCommand, so the stop check
     * at the end of handleIntent never stops the service for intents sent this way.
     */
    public static boolean sendToServiceHandler(Intent intent) {
        return sendToServiceHandler(0, intent);
    }

    protected void handleIntent(final Intent intent, int startId) {

        // The first intent handled on the service thread registers the receivers and gets the
        // manager.
        if (xmppManager == null) {
            registerReceivers();
        }
        // 强制断开链接
        if(intent.getBooleanExtra("force",false) && intent.getBooleanExtra("disconnect",false)){
            // Needs both extras set to true. The intent's action is still handled afterwards, so a
            // CONNECT carrying these extras first forces a disconnect and then reconnects.
            xmppManager.updateState(IMXmppManager.DISCONNECTED);
        }

        // The receiver registration and forced disconnect above have already run when this throws
        // for a call from another thread.
        if (Thread.currentThread().getId() != threadId)
            throw new IllegalThreadStateException();
        // The action must not be null, because every branch below calls equals on it.
        String action = intent.getAction();
        // Status is read once, before any transition, and the TOGGLE and network branches decide
        // from this snapshot. Status 0, or any value that is no state, makes TOGGLE throw.
        int connectionStaus = getConnectionStatus();
        if (action.equals("com.dalmevio.chow.action.CONNECT"))
            xmppManager.updateState(IMXmppManager.CONNECTED);
        else if (action.equals("com.dalmevio.chow.stopservice")) {
            // Stops the service whatever starts are still pending; onDestroy then disconnects the
            // manager and quits the looper.
            stopSelf();
        } else if (action.equals("com.dalmevio.chow.action.DISCONNECT"))
            xmppManager.updateState(IMXmppManager.DISCONNECTED);
        else if (action.equals("com.dalmevio.chow.action.TOGGLE")) {
            switch (connectionStaus) {
                case IMXmppManager.DISCONNECTED:
                case IMXmppManager.DISCONNECTING:
                    xmppManager.updateState(IMXmppManager.CONNECTED);
                    break;
                case 0:

                default:
                    throw new IllegalStateException("Unkown initialState while handling" + "com.dalmevio.chow.action.TOGGLE");
                case IMXmppManager.CONNECTING:
                case IMXmppManager.CONNECTED:
                case IMXmppManager.WAITING_TO_CONNECT:
                case IMXmppManager.WAITING_FOR_NETWORK:
                    xmppManager.updateState(IMXmppManager.DISCONNECTED);
                    break;
            }
        } else if (action.equals("com.dalmevio.chow.action.NETWORK_STATUS_CHANGED")) {
            // The defaults treat a missing extra as "network available". An intent with no extras
            // while WAITING_FOR_NETWORK therefore reconnects, because connected defaults to true.
            boolean networkChanged = intent.getBooleanExtra("networkChanged", false);
            boolean connectedOrConnecting = intent.getBooleanExtra("connectedOrConnecting", true);
            boolean connected = intent.getBooleanExtra("connected", true);
            // Losing the network while connecting or connected moves to WAITING_FOR_NETWORK.
            // Regaining it while waiting reconnects. A network switch while connected drops and
            // reconnects.
            if (!connectedOrConnecting && (connectionStaus == IMXmppManager.CONNECTED || connectionStaus == IMXmppManager.CONNECTING))
                xmppManager.updateState(IMXmppManager.WAITING_FOR_NETWORK);
            else if (connected && (connectionStaus == IMXmppManager.WAITING_TO_CONNECT || connectionStaus == IMXmppManager.WAITING_FOR_NETWORK))
                xmppManager.updateState(IMXmppManager.CONNECTED);
            else if (networkChanged && connectionStaus == IMXmppManager.CONNECTED) {
                // The order is needed so the manager moves through DISCONNECTED before connecting
                // again on the new network.
                xmppManager.updateState(IMXmppManager.DISCONNECTED);
                xmppManager.updateState(IMXmppManager.CONNECTED);
            }
        }
        // Reads the status again after the transitions above. setConnectedFlag throws for any
        // value that is no state.
        setConnectedFlag(getConnectionStatus());
        // A second chain, separate from the connection chain above, so the actions handled below
        // do not depend on the connection branches.
        if (action.equals("com.dalmevio.chow.action.SEND")) {
            // A parcelled XmppMsg takes priority; without one, the plain "message" string is
            // wrapped. The "type" extra is passed as the third argument of send.
            XmppMsg xmppMsg = (XmppMsg) intent.getParcelableExtra("xmppMsg");
            if (xmppMsg == null) {
                xmppMsg = new XmppMsg(intent.getStringExtra("message"));
            }
            xmppManager.send(xmppMsg, intent.getStringExtra("to"), intent.getStringExtra("type"));
        } else if (action.equals("com.dalmevio.chow.action.MESSAGE_RECEIVED")) {
            Log.d("Service", "Receive invoked");
            maybeAquireWakelock();
            String message = intent.getStringExtra("message");
            // From here the variable holds the sender from the "from" extra, not the action. When
            // the chat activity is on top, it must not be null, because equals is called on it.
            action = intent.getStringExtra("from");
            String type = intent.getStringExtra("type");
            String ticker = intent.getStringExtra("ticker");
            UserEntity entity = (UserEntity) intent.getSerializableExtra("user_entity");
            // 1: show a notification; -1: the chat with this sender is already on screen
            int notifyMode;
            // notifyMode is -1 only when EALLChatActivity is the top activity and the sender
            // equals IMTagClass.tagValue; every other case gives 1.
            if (!isActivityRunning("com.dalmevio.chow.im.ui.activity.EALLChatActivity"))
                notifyMode = 1;
            else if (!action.equals(IMTagClass.tagValue))
                notifyMode = 1;
            else
                notifyMode = -1;
            DefaultSharePrefrence preferences = Esperandro.getPreferences(DefaultSharePrefrence.class, EallApplication.getInstance().getApplicationContext());
            if (!FormatUtil.isInDisturbTimeRange(preferences.no_disturb())) {
                long noticationTime = preferences.notification_time();
                long curTime = System.currentTimeMillis();
                boolean notiFlag = false;
                // Sound is allowed only if more than 5000 ms have passed since the stored time,
                // and that time is overwritten on every message outside the no-disturb range.
                // Messages at t, t+3000 and t+7000 ms all stay silent after the first, because
                // each gap to the previous one is under 5000 ms.
                if (curTime - noticationTime > 5000) {
                    notiFlag = true;
                }
                preferences.notification_time(curTime);

                if (notifyMode == 1) {
                    // Only the type "CHOW_NOTI_CHAT" produces a notification; type must not be
                    // null here.
                    if (type.equals("CHOW_NOTI_CHAT"))
                        showChatNotification(ticker, message, notiFlag, entity);
                } else if (notifyMode == -1 && notiFlag) {
                    // With the chat already on screen, no notification is posted; the default
                    // notification sound plays on the alarm stream, and only when the alarm volume
                    // is not zero.
                    try {
                        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        if (uri != null) {
                            final MediaPlayer mediaPlayer = new MediaPlayer();
                            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    mp.release();
                                }
                            });
                            try {
                                mediaPlayer.setDataSource(this, uri);
                                if (((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
                                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
                                    mediaPlayer.prepare();
                                    mediaPlayer.start();
                                }
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Releases the lock acquired at the start of this branch.
            wakeLock.release();
        } else if (action.equals("com.dalmevio.chow.action.OTHER_MESSAGE_RECEIVED")) {
            Log.d("Service", "Other Receive invoked");
        } else if (action.equals("com.dalmevio.chow.action.PRESENCE_CHANGED")) {
            // presence changes need no handling here
        } else if (action.equals("com.dalmevio.chow.notification")) {
            // Uses the same throttle and stored timestamp as chat messages, so a chat message and
            // a push notification within 5000 ms of each other also silence each other.
            DefaultSharePrefrence preferences = Esperandro.getPreferences(DefaultSharePrefrence.class, EallApplication.getInstance().getApplicationContext());
            if (!FormatUtil.isInDisturbTimeRange(preferences.no_disturb())) {
                long noticationTime = preferences.notification_time();
                long curTime = System.currentTimeMillis();
                boolean notiFlag = false;
                if (curTime - noticationTime > 5000) {
                    notiFlag = true;
                }
                preferences.notification_time(curTime);
                // The "subtype" extra becomes the serverName that picks the tap target in
                // PushMessage.makeIntent.
                showNotification(intent.getStringExtra("message"), intent.getStringExtra("subtype"), notiFlag);
            }
        }
        if (getConnectionStatus() == IMXmppManager.DISCONNECTED) {
            // stopSelfResult stops the service only when startId is the most recent start id, so
            // intents still queued keep it alive.
            if (stopSelfResult(startId))
                IMLog.i("service is stopping because we are disconnected and no pending intents exist");
            else
                IMLog.i("we are disconnected, but more pending intents to be delivered - service will not stop");
        }
    }

    /**
     * This getter and the ones below give a neutral value (false, DISCONNECTED or null) while no
     * manager exists, before the first handled intent or after onDestroy.
     */
    public boolean getCompressionStatus() {
        boolean result;
        if (xmppManager == null)
            result = false;
        else
            result = xmppManager.getCompressionStatus();
        return result;
    }

    /**
     * Without a manager the service reports DISCONNECTED.
     */
    public int getConnectionStatus() {
        int status;
        if (xmppManager == null)
            status = IMXmppManager.DISCONNECTED;
        else
            status = xmppManager.getConnectionStatus();
        return status;
    }

    public PingManager getPingManager() {
        PingManager pingManager;
        if (xmppManager == null)
            pingManager = null;
        else
            pingManager = xmppManager.getPingManger();
        return pingManager;
    }

    public boolean getTLSStatus() {
        boolean result;
        if (xmppManager == null)
            result = false;
        else
            result = xmppManager.getTLSStatus();
        return result;
    }

    public void hideRingingNotification() {
        // Cancels only notification id 2, which is neither the 200 nor the 300 used by this
        // service's own notifications.
        notificationManager.cancel(2);
    }

    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void onCreate() {
        super.onCreate();
        ChowNetworkConnectivityReceiver
                .setLastActiveNetworkName(this);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the screen may turn off.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                IMTools.APP_TAG + " WakeLock");
        settingsManager = IMSettingsManager.getSettingsManager(this);
        IMLog.initialize(settingsManager);

        IMTools.setLocale(settingsManager, this);
        Log.d("loop", "here");
        HandlerThread thread = new HandlerThread(HANDLER_THREAD_NAME);
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists.
        thread.start();
        threadId = thread.getId();
        serviceLooper = thread.getLooper();
        serviceHandler = new ServiceHandler(serviceLooper);

        // Shares the service thread, so delayed disconnects posted here run in turn with queued
        // intents and never at the same time.
        delayedDisconnectHandler = new Handler(serviceLooper);

        appContext = this;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        isRunning = true;

        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // A broadcast PendingIntent for the login alarm action; onStartCommand schedules it with
        // AlarmManager.
        loginAlarmIntent = PendingIntent
                .getBroadcast(
                        this,
                        0,
                        new Intent(
                                "com.dalmevio.chow.action.LOGIN_ALARM"),
                        0);
        // When the last stored state differs from the current one and is not DISCONNECTING, a
        // connect is started and counted by ChowCrashedStartCounter. At this point the manager is
        // normally null, so the current state reads as DISCONNECTED.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            int currentIntState = XmppStatus.getInstance(
                    appContext).getLastKnowState();
            int connectionState = xmppManager == null
                    ? IMXmppManager.DISCONNECTED
                    : xmppManager.getConnectionStatus();
            if ((currentIntState != connectionState)
                    && (currentIntState != IMXmppManager.DISCONNECTING)) {
                // Goes through startService like any other start, so the CONNECT is queued and
                // handled on the service thread.
                startService(ServiceUtil
                        .createExplicitFromImplicitIntent(
                                appContext,
                                new Intent(
                                        "com.dalmevio.chow.action.CONNECT")));
                // Counts this automatic restart-connect in ChowCrashedStartCounter.
                ChowCrashedStartCounter.getInstance(this)
                        .count();
            }
        }
        ChowPublicIntentReceiver.initReceiver(this);
    }

    /**
     * The receivers are unregistered only while xmppManager is non-null, matching their
     * registration in registerReceivers. The manager is disconnected before its delegate is
     * destroyed, and quitting the looper discards any intents still queued.
     */
    public void onDestroy() {
        IMLog.i("MainService onDestroy(): IsRunning is set to false");
        ChowPublicIntentReceiver.onServiceStop();
        isRunning = false;
        if (xmppManager != null) {
            unregisterReceiver(connectionChangedReceiver);
            connectionChangedReceiver = null;
            unregisterReceiver(storageLowReceiver);
            storageLowReceiver = null;
            xmppManager.updateState(IMXmppManager.DISCONNECTED);
            xmppManager.delegate.onDestroy();
            xmppManager = null;
        }
        serviceLooper.quit();
        super.onDestroy();
        IMLog.i("MainService onDestroy(): service destroyed");
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // ELAPSED_REALTIME does not wake the device. The first login alarm fires
        // 5 min (300000 ms) after the start command, then every 15 min (900000 ms). Each start
        // re-arms it, pushing the first firing out again.
        long interval = 900000L;
        long time = SystemClock.elapsedRealtime() + 300000L;

        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME, time, interval,
                loginAlarmIntent);
        // A null intent arrives when the system restarts this START_STICKY service.
        if (intent == null) {
            // Before Gingerbread, a sticky restart reconnects here; from Gingerbread on, the
            // last-known-state check in onCreate does that instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
                ChowCrashedStartCounter.getInstance(this)
                        .count();
                startService(ServiceUtil
                        .createExplicitFromImplicitIntent(
                                appContext,
                                new Intent(
                                        "com.dalmevio.chow.action.CONNECT")));
            } else
                IMLog.w("onStartCommand() null intent with Gingerbread or higher");
        } else {
            IMLog.i("onStartCommand(): Intent " + intent.getAction());
            // BROADCAST_STATUS is answered at once on the calling main thread and not queued; the
            // current status is sent as both the old and the new state.
            if (intent.getAction().equals(
                    "com.dalmevio.chow.action.BROADCAST_STATUS")) {
                int connectionStatus = getConnectionStatus();
                IMXmppManager
                        .broadcastStatus(this, connectionStatus,
                                connectionStatus);
            } else {
                sendToServiceHandler(startId, intent);
            }
        }
        return START_STICKY;
    }

    /**
     * Called through the binder on the caller's thread, unlike the SEND action, which runs on the
     * service thread. Without a manager, the message is only logged and dropped.
     */
    public void send(XmppMsg xmppMsg, String to, String msgid) {
        if (xmppManager != null)
            xmppManager.send(xmppMsg, to, msgid);
        else
            IMLog.w("MainService send XmppMsg: _xmppMgr == null");
    }

    public void send(String json, String to, String msgid) {
        send(new XmppMsg(json), to, msgid);
    }

    /**
     * The test treats quiet time as running across midnight from start to stop. With the defaults
     * 23:59 and 00:00, 14:30 passes the first clause and may play a sound, while 23:59 and 00:00
     * fail every clause and get lights only.
     */
    public void sendNotification(int id, Notification notification, boolean flag) {

        Calendar calendar = Calendar.getInstance();
        int curHour = calendar.get(Calendar.HOUR_OF_DAY);
        int curMinute = calendar.get(Calendar.MINUTE);
        int quietTimeStartHour = settingsManager.getInt("quiet_time_start_hour", 23);
        int quietTimeStartMinute = settingsManager.getInt("quiet_time_start_minute", 59);
        int quietTimeStopHour = settingsManager.getInt("quiet_time_stop_hour", 0);
        int quietTimeStopMinute = settingsManager.getInt("quiet_time_stop_minute", 0);
        // outside the quiet time a sound may be played
        if ((curHour < quietTimeStartHour && curHour > quietTimeStopHour)
                || (curHour == quietTimeStartHour && curMinute < quietTimeStartMinute)
                || (curHour == quietTimeStopHour && curMinute > quietTimeStopMinute)) {
            if (flag) {
                notification.defaults = Notification.DEFAULT_SOUND;
            } else {
                notification.defaults = Notification.DEFAULT_LIGHTS;
            }
        } else {
            notification.defaults = Notification.DEFAULT_LIGHTS;
        }
        // The blue LED, blinking 1000 ms on and 1000 ms off, applies whatever the sound decision.
        // The |= keeps flags the builder already set, such as auto-cancel.
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 1000;
        notification.ledOffMS = 1000;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notificationManager.notify(id, notification);

    }
}
