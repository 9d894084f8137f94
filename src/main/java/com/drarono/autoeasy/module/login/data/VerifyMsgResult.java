package com.drarono.autoeasy.module.login.data;

/**
 * The answer to the check of a phone and code before registration. The code reads none of its fields.
 */
public class VerifyMsgResult {
}
