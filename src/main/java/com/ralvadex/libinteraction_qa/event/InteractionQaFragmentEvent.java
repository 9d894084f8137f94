/*
 * Declares an enum with no constants, so it has no values to use.
 */
package com.ralvadex.libinteraction_qa.event;

public enum InteractionQaFragmentEvent {
    ;
}
