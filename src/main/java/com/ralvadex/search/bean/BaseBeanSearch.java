package com.ralvadex.search.bean;

import java.io.Serializable;

/**
 * Base of the search module's server beans.
 */
public class BaseBeanSearch implements Serializable {
}
