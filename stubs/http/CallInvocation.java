// Stand-in for the HTTP client's invocation tag: the API interface method a request was made by.
package http;

import java.lang.reflect.Method;

public class CallInvocation {
    public final Method method;

    public CallInvocation(Method method) {
        this.method = method;
    }
}
