/*
 * Declares a single HTTP request that runs synchronously through request() or asynchronously
 * through enqueue, with Factory building calls from a Request.
 */
package app.net;

/**
 * A call that can be run for a {@link Response} or enqueued with a
 * {@link Callback}.
 */
public interface HttpCall extends Cloneable {

    interface Factory {
        HttpCall newCall(Request request);
    }

    Response request();

    void enqueue(Callback responseCallback);

    void cancel();

    boolean isExecuted();


}
