package com.drarono.autoeasy.module.login.data;

/**
 * The "loginDesc" config: the texts of the phone binding screen's button and tip.
 */
public class LoginDesc {
    public String button;
    public String text;
}
