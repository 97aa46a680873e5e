// Stand-in of FML (Forge 1.7.10): calls the @SubscribeEvent methods of registered objects.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    /** The registered objects, in order; the host lists them. */
    public final List<Object> registered = new ArrayList<Object>();
    /** Each listener as {object, method, priority}, higher priority first. */
    private final List<Object[]> listeners = new ArrayList<Object[]>();

    public void register(Object target) {
        registered.add(target);
        for (Method method : target.getClass().getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && method.getParameterTypes().length == 1) {
                listeners.add(new Object[] {target, method, subscribe.priority()});
            }
        }
        listeners.sort((a, b) -> ((EventPriority) a[2]).compareTo((EventPriority) b[2]));
    }

    /** Calls each listener whose parameter takes the event; true when the event was cancelled. */
    public boolean post(Event event) {
        for (Object[] listener : new ArrayList<Object[]>(listeners)) {
            Method method = (Method) listener[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener[0], event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return event.isCanceled();
    }
}
