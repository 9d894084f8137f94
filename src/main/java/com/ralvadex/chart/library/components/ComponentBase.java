package com.ralvadex.chart.library.components;

/**
 * A part of a chart that can be switched off: an axis, the legend, the description.
 */
public class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
