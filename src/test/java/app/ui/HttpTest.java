/*
 * Tests TaggedDispatcher as a Retrofit callback that resumes a coroutine continuation, as a Gson
 * response converter, and through its static checkEmpty guard. Awaiting records whatever the
 * dispatcher resumes it with: a success arrives as the plain value and a failure as a
 * Result.Failure holding the exception. Every method of the proxy calls answers with the same
 * Request, so only request() gives a meaningful result.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import httpbody.CharsetReader;
import httpbody.MediaKind;
import httpbody.ResponseContent;
import kotlin.KotlinNullPointerException;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    /**
     * The Invocation tag names this method, so the null-body message can cite HttpTest$Api.list.
     */
    interface Api {
        Object list();
    }

    /** Keeps the result it is resumed with. */
    static class Awaiting implements Continuation<Object> {
        /**
         * Holds the last value passed to resumeWith: the raw value on success, or a Result.Failure
         * on failure.
         */
        Object result;

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            this.result = result;
        }
    }

    /**
     * Throws ClassCastException if the last resume was a success.
     */
    private static Throwable failure(Awaiting r) {
        return ((Result.Failure) r.result).exception;
    }

    /** A call that only answers its request. */
    private static Call<Object> call(Request.Builder request) {
        Request built = request.url("http://localhost/").build();
        return (Call<Object>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class}, (p, m, a) -> built);
    }

    @Test
    public void awaitedCall() throws Exception {
        Awaiting r = new Awaiting();
        // Tag 6 with a continuation turns Retrofit callbacks into resumes of r.
        TaggedDispatcher d = new TaggedDispatcher(6, r);
        Call<Object> untagged = call(new Request.Builder());
        d.onResponse(untagged, Response.success("body"));
        assertEquals("body", r.result);
        // A non-2xx response resumes with an HttpException carrying the status 404.
        d.onResponse(untagged, Response.error(404, ResponseBody.create(null, "")));
        assertEquals(404, ((HttpException) failure(r)).code());
        IllegalStateException error = new IllegalStateException("offline");
        d.onFailure(untagged, error);
        assertEquals(error, failure(r));
        // A null success body on an untagged call throws KotlinNullPointerException straight from
        // onResponse instead of resuming.
        assertThrows(KotlinNullPointerException.class, () -> d.onResponse(untagged, Response.success(null)));
        Call<Object> tagged = call(new Request.Builder().tag(Invocation.class,
                Invocation.of(Api.class.getDeclaredMethod("list"), Collections.emptyList())));
        // On a call tagged with an Invocation, the same null body instead resumes with a failure
        // whose message names the declaring class and method.
        d.onResponse(tagged, Response.success(null));
        assertEquals("Response from app.ui.HttpTest$Api.list was null but response body type was declared as non-null",
                ((KotlinNullPointerException) failure(r)).getMessage());
        // A null call is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> d.onResponse(null, Response.success("body")));
    }

    private static Object parse(ResponseContent body) throws IOException {
        // Tag 0 with a Gson TypeAdapter converts a response body into the adapter's type.
        return new TaggedDispatcher(0, new Gson().getAdapter(String.class)).convert(body);
    }

    @Test
    public void jsonBody() throws IOException {
        byte[] utf8 = "\"h\u00e9\"".getBytes(StandardCharsets.UTF_8);
        // Without a media type the bytes decode as UTF-8, and the body is closed after a
        // successful read.
        ResponseContent plain = new ResponseContent(utf8, null);
        assertEquals("h\u00e9", parse(plain));
        assertTrue(plain.closed);
        byte[] utf16 = "\"h\u00e9\"".getBytes(StandardCharsets.UTF_16);
        // Media-type parameters are name/value pairs, so the first "charset" is only the value of
        // q, and the charset parameter utf-16 is the one used.
        assertEquals("h\u00e9", parse(new ResponseContent(utf16, new MediaKind("q", "charset", "charset", "utf-16"))));
        // An unknown charset name falls back to UTF-8 instead of failing.
        assertEquals("h\u00e9", parse(new ResponseContent(utf8, new MediaKind("charset", "no-such-charset"))));
        ResponseContent trailing = new ResponseContent("\"a\" \"b\"".getBytes(), new MediaKind());
        // A second JSON value after the first is an error, and the body is still closed.
        assertThrows(IOException.class, () -> parse(trailing));
        assertTrue(trailing.closed);
        ResponseContent cached = new ResponseContent(utf8, null);
        // A reader already set on the body is reused in place of decoding the bytes, so the cached
        // text wins.
        cached.reader = new CharsetReader(new Buffer().writeUtf8("\"cached\""), Charset.defaultCharset());
        assertEquals("cached", parse(cached));
    }

    @Test
    public void checkEmpty() {
        TaggedDispatcher.checkEmpty(Collections.emptyList());
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> TaggedDispatcher.checkEmpty(Arrays.asList("x", "y")));
        assertEquals("Unexpected element: x", e.getMessage());
    }
}
