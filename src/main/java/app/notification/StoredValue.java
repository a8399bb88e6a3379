package app.notification;

/**
 * A stored measurement value. a(), b() and g() are the get and set names the client code uses.
 */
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

    public T a() {
        return get();
    }

    public void b(T value) {
        set(value);
    }

    public void g(T value) {
        set(value);
    }
}
