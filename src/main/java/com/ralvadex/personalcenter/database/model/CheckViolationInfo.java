package com.ralvadex.personalcenter.database.model;

import com.ralvadex.personalcenter.database.annotation.Table;

/**
 * A car's traffic violation query, kept in its own table.
 */
@Table(name = "CheckViolationInfo")
public class CheckViolationInfo extends CachedModel {
}
