/*
 * Carries one target id, set by the second constructor or left null by the first.
 */
package com.ralvadex.rongyun.model.event;

public class ToSelectCarEvent {

    public ToSelectCarEvent() {
    }

    public ToSelectCarEvent(String targetId) {
        this.targetId = targetId;
    }

    public String targetId;
}
