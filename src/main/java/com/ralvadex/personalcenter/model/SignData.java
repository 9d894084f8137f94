package com.ralvadex.personalcenter.model;

/**
 * The answer to a sign-in.
 */
public class SignData {
    private boolean signed;

    public boolean isSigned() {
        return signed;
    }
}
