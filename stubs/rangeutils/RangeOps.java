// Stand-in for Kotlin's ranges step infix function.
package rangeutils;

import ranges.IntSteps;

public final class RangeOps {
    public static IntSteps stepBy(IntSteps span, int step) {
        if (step <= 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + step + ".");
        }
        return new IntSteps(span.first, span.last, span.step > 0 ? step : -step);
    }
}
