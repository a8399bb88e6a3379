// Stand-in for the collection library's error helpers.
package errors;

import java.util.Iterator;

public final class Failures {
    public static IllegalArgumentException unexpectedElement(Iterator it) {
        return new IllegalArgumentException("Unexpected element: " + it.next());
    }
}
