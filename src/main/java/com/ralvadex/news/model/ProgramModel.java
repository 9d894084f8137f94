/*
 * Single-field response wrapper around a list of News.
 */
package com.ralvadex.news.model;

import java.util.List;

/**
 * 节目详情中的视频列表
 */
public class ProgramModel {
    public List<News> list;
}
