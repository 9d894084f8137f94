/*
 * Contract for an object that can report whether it is currently active.
 */
package com.ralvadex.shortvideo.base;

public interface Interactable {
     boolean isActive();
}
