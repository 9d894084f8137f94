/*
 * Holds appApiSwitch, whose shortvideo int is a single switch value; appApiSwitch is null until
 * assigned.
 */
package com.ralvadex.shortvideo.model;

/**
 * Description:动态开关 model
 */

public class SwitchApiModel {

    public SwitchApi appApiSwitch;

    public static class SwitchApi {

        public int shortvideo;
    }
}
