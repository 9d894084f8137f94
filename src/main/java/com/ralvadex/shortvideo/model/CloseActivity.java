/*
 * Fieldless class whose instances carry nothing but their type.
 */
package com.ralvadex.shortvideo.model;

public class CloseActivity {
}
