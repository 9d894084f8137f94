package com.drarono.autoeasy.module.login.data;

/**
 * The carrier one-tap login services.
 */
public enum EloginType {
    GY_ELOGIN, TD_ELOGIN
}
