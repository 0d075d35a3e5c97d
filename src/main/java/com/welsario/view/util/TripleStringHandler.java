/*
 * Adds no methods and only gives TripleStringCallback's signature another type name.
 */
package com.welsario.view.util;

public interface TripleStringHandler extends TripleStringCallback {

}
