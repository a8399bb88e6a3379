// Stand-in for Kotlin's KotlinNullPointerException.
package results;

public class NullValueException extends RuntimeException {
    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
