// Stand-in for Kotlin's IntRange.
package ranges;

public class IntSpan extends IntSteps {
    public static final IntSpan EMPTY = new IntSpan(1, 0, 1);

    public IntSpan(int first, int last, int step) {
        super(first, last, step);
    }
}
