package com.drarono.autoeasy.module.login.data;

/**
 * The answer to a third-party binding's SMS code request. The code reads none of its fields.
 */
public class BindPhoneMsg {
}
