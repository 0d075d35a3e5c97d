/*
 * Supplies the ButtonConfig that a screen's button bar should show.
 */
package com.welsario.view.util.buttonbar;

public interface ButtonConfigProvider {
    ButtonConfig getConfig();
}
