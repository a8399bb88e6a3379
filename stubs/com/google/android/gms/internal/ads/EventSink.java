// Stand-in for the ads SDK's event reporter: keeps reported events.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventSink {
    public final List<Map<String, String>> events = new ArrayList<>();
}
