/*
 * Builds a SQL where clause as text, one condition at a time, for the DAOs' query and update
 * calls. The first condition creates the buffer and each later one is prefixed with a connector.
 * Values are written as quoted string literals with single quotes doubled. toString() returns the
 * text built so far, and reset() discards it so the instance can be reused.
 */
package presenter2;

public class WhereClauseBuilder {
    private StringBuilder builder;

    /**
     * A null value becomes is null or is not null instead of a literal. Example:
     * appendCondition("seriesid", "a'b", true, true) on a fresh builder gives seriesid = 'a''b',
     * and a following appendCondition("name", null, false, false) adds or name is not null.
     */
    public void appendCondition(String key, String value, boolean equal, boolean and) {
        if (builder == null) {
            builder = new StringBuilder();
        } else if (and) {
            builder.append(" and ");
        } else {
            builder.append(" or ");
        }

        builder.append(key);
        if (value == null) {
            if (equal) {
                builder.append(" is null");
            } else {
                builder.append(" is not null");
            }
        } else {
            if (equal) {
                builder.append(" = '");
            } else {
                builder.append(" != '");
            }
            // quotes are doubled so the value stays inside the SQL literal
            builder.append(value.replace("'", "''")).append("'");
        }
    }

    /**
     * Prefix match: appendLike("name", "ab") adds name like 'ab%'. A null value adds nothing, and
     * this method always joins with and.
     */
    public void appendLike(String key, String value) {
        if (value == null) {
            return;
        }
        if (builder == null) {
            builder = new StringBuilder();
        } else {
            builder.append(" and ");
        }

        builder.append(key)
                .append(" like ")
                .append("'")
                .append(value.replace("'", "''"))
                .append("%")
                .append("'");
    }

    /**
     * Adds only the parenthesis; the next condition still puts its own and or or before its text.
     */
    public void appendGroup(boolean open) {
        if (open) {
            builder.append(" ( ");
        } else {
            builder.append(" ) ");
        }
    }

    public void appendComparison(String key, String value, boolean equal) {
        appendCondition(key, value, equal, true);
    }

    /**
     * Shorthand for an and-joined equality, the form the DAOs use for seriesid lookups.
     */
    public void appendEquals(String key, String value) {
        appendComparison(key, value, true);
    }

    public void reset() {
        builder = null;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
