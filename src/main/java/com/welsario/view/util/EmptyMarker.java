/*
 * Declares an interface with no methods, so implementing it only adds a type.
 */
package com.welsario.view.util;

public interface EmptyMarker {
}
