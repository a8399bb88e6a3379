/*
 * Wraps one mutable value in a plain field; get returns what set last stored, or the initial
 * value.
 */
package app.notification;

/** A stored measurement value. */
public class StoredValue<T> {
    private T value;

    public StoredValue(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
