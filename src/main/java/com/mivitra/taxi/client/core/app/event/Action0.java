/*
 * Callback with no arguments and no result, for code that runs later.
 */
package com.mivitra.taxi.client.core.app.event;

public interface Action0 {
    void call();
}
