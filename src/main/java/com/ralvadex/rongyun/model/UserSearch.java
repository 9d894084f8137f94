/*
 * Holds a list of word strings alongside a list of UserFollow entries.
 */
package com.ralvadex.rongyun.model;

import java.util.List;

public class UserSearch {
        public List<String> words;
        public List<UserFollow> list;
        public UserSearch() {
        }
}
