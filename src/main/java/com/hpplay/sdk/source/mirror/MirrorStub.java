/*
 * Declares an empty public class with no members.
 */
package com.hpplay.sdk.source.mirror;

public class MirrorStub {
}
