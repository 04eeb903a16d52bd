/*
 * Process-wide registry of posted notification ids and of notify listeners grouped by string key.
 * cancelAll cancels the ids added through addNotificationId, newest first, and then drops every
 * registered listener. Both collections are static fields reached through a lazily created
 * singleton.
 */
package app.notify;

import android.app.NotificationManager;
import android.content.Context;

import app.listener.NotifyListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotificationBadge {

    private static NotificationBadge instance;
    /**
     * Static, but assigned only in the private constructor, so it stays null until getInstance has
     * run once.
     */
    private static List<Integer> notificationIds;
    private static final ConcurrentHashMap<String, List<NotifyListener>> listeners = new ConcurrentHashMap<>();

    private NotificationBadge() {
        notificationIds = new ArrayList<>();
    }

    public static NotificationBadge getInstance() {
        if (instance == null) {
            instance = new NotificationBadge();
        }
        return instance;
    }

    /**
     * Empties each listener list before clearing the map, so code still holding one of those lists
     * sees it emptied too; any exception raised here is caught and ignored.
     */
    private void clearListeners() {
        if (listeners.isEmpty()) {
            return;
        }
        try {
            for (Map.Entry<String, List<NotifyListener>> entry : listeners.entrySet()) {
                List<NotifyListener> listener = entry.getValue();
                if (listener != null) {
                    listener.clear();
                }
            }
            listeners.clear();
        } catch (Exception e) {

        }
    }

    public void addNotificationId(int id) {
        notificationIds.add(id);
    }

    public void cancelAll(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Works from the end of the list: the id is cancelled, then removed by index. For ids [3,
        // 7] it cancels 7 and then 3, and an id added twice is cancelled twice.
        while (!notificationIds.isEmpty()) {
            manager.cancel(notificationIds.get(notificationIds.size() - 1));
            notificationIds.remove(notificationIds.size() - 1);
        }
        clearListeners();
    }

    public void removeListeners(String id) {
        List<NotifyListener> list = listeners.get(id);
        if (list != null) {
            list.clear();
            listeners.remove(id);
        }
    }

    public void addListener(String id, NotifyListener onNotifyListener) {
        List<NotifyListener> list = listeners.get(id);
        // An existing empty list is replaced by a new one rather than reused; otherwise the
        // listener is appended, so adding the same listener twice stores it twice.
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
            list.add(onNotifyListener);
            listeners.put(id, list);
        } else {
            list.add(onNotifyListener);
        }
    }


}
