package com.ralvadex.personalcenter.collection.model;

import java.util.List;

/**
 * The questions that the collection guide asks, each with its answers to choose from.
 */
public class CollectInfo {
    public List<Question> questions;

    public static class Question {
        public String title;
        public List<String> options;
    }
}
