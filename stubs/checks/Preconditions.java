// Stand-in for Kotlin's Intrinsics.sanitizeStackTrace, which Kotlin keeps package-private.
package checks;

import java.util.Arrays;

public final class Preconditions {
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
