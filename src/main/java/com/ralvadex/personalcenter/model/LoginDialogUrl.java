package com.ralvadex.personalcenter.model;

/**
 * The configured picture of the login prompt.
 */
public class LoginDialogUrl {
    public LoginWindow loginWindow;

    public static class LoginWindow {
        public String image;
    }
}
