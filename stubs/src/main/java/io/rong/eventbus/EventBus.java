/* Stand-in for the RongCloud IM kit (not served here): the kit's own event bus (separate from the
 * app's greenrobot bus). post(event) calls every registered subscriber's public
 * onEventMainThread(X) / onEvent(X) method whose parameter accepts the event, on the main thread. */
package io.rong.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> post(event));
            return;
        }
        for (Object subscriber : subscribers) {
            if (!subscribers.contains(subscriber)) continue; // unregistered by an earlier subscriber
            for (Method method : subscriber.getClass().getMethods()) {
                if ((method.getName().equals("onEventMainThread") || method.getName().equals("onEvent"))
                        && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(subscriber, event);
                    } catch (InvocationTargetException e) {
                        Log.e("EventBus", "Could not dispatch event: " + event.getClass() + " to " + method, e.getCause());
                    } catch (IllegalAccessException e) {
                        Log.e("EventBus", "Could not dispatch event: " + event.getClass() + " to " + method, e);
                    }
                }
            }
        }
    }
}
