// Stand-in for Kotlin's Result.Failure: a failed result wrapping its exception.
package results;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
