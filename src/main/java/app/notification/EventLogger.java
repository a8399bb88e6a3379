/*
 * Records user properties and events as four-element arrays in call order, with no checks or
 * limits; tests read entries directly.
 */
package app.notification;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the user properties and events it is given, in order, each as {name, origin, time, value}.
 */
public class EventLogger extends Component {
    public final List<Object[]> entries = new ArrayList<>();

    public void setUserProperty(long time, Object value, String origin, String name) {
        // The array order, name, origin, time, value, differs from the parameter order.
        entries.add(new Object[]{name, origin, time, value});
    }

    public void logEvent(long time, Bundle params, String origin, String name) {
        // The Bundle itself is stored, so later changes to it show in the entry.
        entries.add(new Object[]{name, origin, time, params});
    }
}
