package com.ralvadex.data.filter;

/**
 * Which page events an @IgnorePage activity leaves out: the view event (IGNORE_PTITLE), the stay
 * event (IGNORE_FROM) or both (ALL).
 */
public enum IgnorePloy {
    ALL, IGNORE_PTITLE, IGNORE_FROM
}
