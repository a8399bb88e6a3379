// Stand-in for Kotlin's Intrinsics parameter checks.
package checks;

import java.util.Arrays;

public final class Preconditions {
    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw sanitizeStackTrace(new NullPointerException("Parameter specified as non-null is null: " + name), Preconditions.class.getName());
        }
    }

    public static void checkArgument(Object value, String name) {
        checkParameter(value, name);
    }

    /** Drops the frames up to and including the last one of the given class. */
    public static <T extends Throwable> T sanitizeStackTrace(T th, String className) {
        StackTraceElement[] stack = th.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (className.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        th.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
        return th;
    }
}
