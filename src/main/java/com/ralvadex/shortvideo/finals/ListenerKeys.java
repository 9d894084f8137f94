/*
 * Defines one shared string constant that names the listener key.
 */
package com.ralvadex.shortvideo.finals;

public interface ListenerKeys {
      String listenerKey="listener";
}
