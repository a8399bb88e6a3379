// Stand-in for Dagger's Provider interface.
package inject;

public interface ValueProvider {
    Object get();
}
