// Stand-in for the RongCloud IMKit (not served): told of a tapped link in a message.
package io.rong.imkit.widget;

public interface ILinkClickListener {
    /**
     * True when the tap was handled; otherwise the link opens as usual.
     */
    boolean onLinkClick(String link);
}
