package com.drarono.autoeasy.module.login.data;

/**
 * The answer to an SMS code request; after a verified code, the token that lets the password be
 * set.
 */
public class MsgCodeModel {
    public String token;
}
