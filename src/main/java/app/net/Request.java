/*
 * A request handed to HttpCall.Factory.newCall; no job sends one yet.
 */
package app.net;

public final class Request {
}
