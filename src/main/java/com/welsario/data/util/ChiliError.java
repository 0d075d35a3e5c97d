/*
 * Error subclass carrying only a message, used for unknown request failures.
 */
package com.welsario.data.util;

public class ChiliError extends Error {

    public ChiliError(String detailMessage) {
        super(detailMessage);
    }
}
