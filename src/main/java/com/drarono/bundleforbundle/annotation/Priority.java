package com.drarono.bundleforbundle.annotation;

/**
 * How early a bundle wants to be bound.
 */
public enum Priority {
    LOW, NORMAL, HIGH
}
