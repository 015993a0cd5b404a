/*
 * Success and failure handlers, each receiving the originating call plus a Response or
 * IOException.
 */
package app.net;

import java.io.IOException;

/**
 * Receives notification of success or failure for an HTTP call.
 */
public interface Callback {

    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, Response response);


}
