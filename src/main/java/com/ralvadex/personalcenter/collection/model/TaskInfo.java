/*
 * Declares an empty model type with no fields or methods.
 */
package com.ralvadex.personalcenter.collection.model;

public class TaskInfo {
}
