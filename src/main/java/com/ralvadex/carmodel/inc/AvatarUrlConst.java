/*
 * Shared avatar image URL template with a single {0} placeholder.
 */
package com.ralvadex.carmodel.inc;

/**
 * 头像url地址
 */
public interface AvatarUrlConst {

    String avatarUrl = "https://pic.avatar-host.example/avatar/_{0}.jpg";
}
