/*
 * The answer to an HttpCall, as handed to Callback.onResponse; no job receives one yet.
 */
package app.net;

public final class Response {
}
