// Stand-in for a Kotlin coroutine continuation: keeps the result it is resumed with.
package coroutines;

public class Resumable {
    public Object result;

    public void resumeWith(Object result) {
        this.result = result;
    }
}
