package com.drarono.autoeasy.module.login.data;

/**
 * The answer to a check of whether a phone number is bound. The code reads none of its fields.
 */
public class CheckMobileModel {
}
