// Stand-in for Kotlin's IntProgression: last is the last element actually reached.
package ranges;

public class IntSteps {
    public final int first;
    public final int last;
    public final int step;

    public IntSteps(int first, int end, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.step = step;
        this.last = (step > 0 ? first < end : first > end) ? end - Math.floorMod(end - first, step) : end;
    }
}
