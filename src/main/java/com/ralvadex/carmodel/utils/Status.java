/*
 * Four outcomes of an operation: started, finished, failed, or no match.
 */
package com.ralvadex.carmodel.utils;

public enum Status {
    Start,
    Finish,
    Error,
    NoMatch;

}
