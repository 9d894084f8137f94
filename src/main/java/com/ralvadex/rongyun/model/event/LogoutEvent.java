/*
 * Has no fields, so only its type carries meaning to whoever receives it.
 */
package com.ralvadex.rongyun.model.event;

public class LogoutEvent {
}
