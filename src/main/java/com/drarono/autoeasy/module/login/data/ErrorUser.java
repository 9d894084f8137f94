package com.drarono.autoeasy.module.login.data;

/**
 * The data of a refused registration: the user the phone already belongs to.
 */
public class ErrorUser {
    public UserModel data;
}
