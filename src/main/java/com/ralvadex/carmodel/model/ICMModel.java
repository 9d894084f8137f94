/*
 * Single-method contract: implementers provide a no-argument initialize() step.
 */
package com.ralvadex.carmodel.model;

public interface ICMModel{
    void initialize();
}
