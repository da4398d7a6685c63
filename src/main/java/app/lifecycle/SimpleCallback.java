/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package app.lifecycle;

public interface SimpleCallback {

    void onInvoke();

}
