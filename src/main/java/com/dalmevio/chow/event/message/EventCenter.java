/*
 * Acts as one process-wide publish/subscribe hub. Listeners register per MessageType, and
 * addMessage calls notifyed on each listener registered for the message's type, synchronously on
 * the caller's thread. sendRefreshMessage wraps a class and a request code in a Bundle and
 * publishes it as REFRENSH. Only the creation of the instance is synchronized.
 */
package com.dalmevio.chow.event.message;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * <p/>
 * 类描述：消息通知中心
 * <p/>
 */
public class EventCenter {

    /**
     * Lazily created singleton using double-checked locking; the field is volatile.
     */
    private static volatile EventCenter instance;

    /**
     * Each type maps to a HashSet, so registering the same listener twice for a type keeps one
     * entry, and that listener is notified once.
     */
    private HashMap<MessageType, Set<EventListener>> listenersByType;

    private EventCenter() {

        listenersByType = new HashMap<MessageType, Set<EventListener>>();
    }

    public static EventCenter getInstance() {

        if (instance == null) {

            synchronized (EventCenter.class) {

                if (instance == null) {

                    instance = new EventCenter();
                } // end if
            } // end synchronized
        } // end if

        return instance;
    }

    /**
     * Does nothing when the type has no set or an empty one. If the body is a Bundle without a
     * "message_clazz" value, every listener is skipped, because the check does not depend on the
     * listener. Any other body reaches all listeners. A listener must not register or unregister
     * for the same type inside notifyed, because the set is being iterated and may throw
     * ConcurrentModificationException.
     */
    public void addMessage(EventMessage message) {

        Set<EventListener> listeners = listenersByType.get(message.type);

        if (listeners != null && listeners.size() != 0) {

            Iterator<EventListener> itr = listeners.iterator();

            while (itr.hasNext()) {
                EventListener listener = itr.next();
                if(message.body instanceof Bundle){
                    Class clazz = (Class) ((Bundle) message.body).getSerializable("message_clazz");
                    if(clazz==null)
                        continue;
                }
                listener.notifyed(message);

                System.out.println("send Message:" + message.type);
            } // end while
        } // end if
    }

    /**
     * <pre>
     * 注册一个消息监听器，该监听器可以监听所有指定的消息
     * </pre>
     *
     * @param listener
     * @param type
     */
    public void regiestListener(EventListener listener, MessageType type) {

        if (listenersByType.containsKey(type)) {

            listenersByType.get(type).add(listener);
        } else { // end if

            Set<EventListener> listeners = new HashSet<EventListener>();

            listeners.add(listener);

            listenersByType.put(type, listeners);
        } // end else
    }

    /**
     * A null bundle is replaced by a new one, and a caller's bundle gains the two keys. A null
     * clazz stores null under "message_clazz", so addMessage then skips every listener.
     */
    public void sendRefreshMessage(Class clazz,int requestCode,Bundle bundle){
        if(bundle==null)
            bundle = new Bundle();
        bundle.putSerializable("message_clazz",clazz);
        bundle.putInt("message_requestCode",requestCode);
        addMessage(new EventMessage(MessageType.REFRENSH,bundle));
    }

    /**
     * <pre>
     * 取消注册监听器
     * </pre>
     *
     * @param listener
     * @param type
     */
    public void unregiestListener(EventListener listener, MessageType type) {

        // Removing from an unknown type does nothing. An emptied set stays in the map, and
        // addMessage's size check handles that case.
        Set<EventListener> listeners = listenersByType.get(type);

        if (listeners != null) {

            listeners.remove(listener);
        } // end if
    }

    public static interface EventListener {

        /**
         * 收到消息时触发
         *
         * @param message 消息
         */


        public abstract void notifyed(EventMessage message);

    }
}
