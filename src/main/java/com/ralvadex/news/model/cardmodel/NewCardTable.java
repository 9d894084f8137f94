package com.ralvadex.news.model.cardmodel;

import java.io.Serializable;
import java.util.List;

/**
 * A table card of the new form: its size and its cells, each placed by row and column.
 */
public class NewCardTable implements Serializable {
    public int rows;
    public int cols;
    public List<NewCell> gridList;
}
