package presenter2;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the where clause of a query on the local car tables: each condition compares a column
 * with a value (single quotes in values are doubled), and toString joins them with AND.
 */
public class QueryBuilder {

    private final List<String> conditions = new ArrayList<>();

    public QueryBuilder addEquals(String column, String value) {
        return addCondition(column, value, true);
    }

    /**
     * column = value when equal is true, else column != value; a null value tests for null.
     */
    public QueryBuilder addCondition(String column, String value, boolean equal) {
        if (value == null) {
            conditions.add(column + (equal ? " IS NULL" : " IS NOT NULL"));
        } else {
            conditions.add(column + (equal ? " = '" : " != '") + value.replace("'", "''") + "'");
        }
        return this;
    }

    @Override
    public String toString() {
        StringBuilder clause = new StringBuilder();
        for (String condition : conditions) {
            if (clause.length() > 0) {
                clause.append(" AND ");
            }
            clause.append(condition);
        }
        return clause.toString();
    }
}
