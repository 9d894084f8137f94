package com.ralvadex.chart.library.components;

/**
 * A part of a chart that can be switched off: an axis, the legend, the description.
 */
public class ComponentBase {
    private boolean enabled = true;

    /** Same as setEnabled. */
    public void O0000Oo0(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
