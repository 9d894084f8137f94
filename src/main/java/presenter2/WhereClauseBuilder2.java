/*
 * Builds a SQL where clause one step at a time and quotes values inline. reset empties it, so the
 * next condition starts a new clause.
 */
package presenter2;

public class WhereClauseBuilder2 {
    private StringBuilder builder;

    /**
     * The first condition has no connector, and later ones are joined with and or or. For example,
     * appendEqual("a", "x'y") then appendCondition("b", null, false, false) gives a = 'x''y' or b
     * is not null.
     */
    public void appendCondition(String column, String value, boolean equal, boolean and) {
        if (builder == null)
            builder = new StringBuilder();
        else {
            if (and)
                builder.append(" and ");
            else
                builder.append(" or ");
        }

        builder.append(column);

        if (value == null) {
            if (equal)
                builder.append(" is null");
            else
                builder.append(" is not null");
        } else {
            if (equal)
                builder.append(" = '");
            else
                builder.append(" != '");

            // Double single quotes so the value cannot close the SQL literal
            builder.append(value.replace("'", "''")).append("'");
        }
    }

    /**
     * A null prefix adds nothing. Otherwise the match is always joined with and, so prefix ab
     * gives col like 'ab%'.
     */
    public void appendLike(String column, String prefix) {
        if (prefix == null)
            return;

        if (builder == null)
            builder = new StringBuilder();
        else
            builder.append(" and ");

        builder.append(column).append(" like ").append("'").append(prefix.replace("'", "''")).append("%").append("'");
    }

    /**
     * Needs a condition appended first, because only the append methods create the builder.
     */
    public void appendParen(boolean start) {
        if (start) {
            builder.append(" ( ");
        } else
            builder.append(" ) ");
    }

    public void appendConditionSimple(String column, String value, boolean equal) {
        appendCondition(column, value, equal, true);
    }

    public void appendEqual(String column, String value) {
        appendConditionSimple(column, value, true);
    }

    public void reset() {
        this.builder = null;
    }

    @Override
    public String toString() {
        // Needs at least one condition appended since construction or the last reset.
        return builder.toString();
    }
}
