package com.drarono.autoeasy.module.login.data;

/**
 * Weibo's answer about an access token. The code reads none of its fields.
 */
public class SinaCheckModel {
}
