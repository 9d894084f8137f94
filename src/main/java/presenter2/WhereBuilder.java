/*
 * Accumulates a SQL where string one piece at a time, joining each condition to the previous one
 * with and or or, and quoting values by doubling single quotes. clause stays null until the first
 * append, so toString needs at least one condition first; clear resets it.
 */
package presenter2;

public class WhereBuilder {
    private StringBuilder clause;

    /**
     * The first condition ignores and, and a null value becomes is null or is not null. Example:
     * ("a","x",true,true) then ("b",null,false,false) gives a = 'x' or b is not null.
     */
    public void appendCondition(String columnName, String value, boolean equ, boolean and) {
        if (this.clause == null) {
            this.clause = new StringBuilder();
        } else if (and) {
            this.clause.append(" and ");
        } else {
            this.clause.append(" or ");
        }
        this.clause.append(columnName);
        if (value == null) {
            if (equ) {
                this.clause.append(" is null");
            } else {
                this.clause.append(" is not null");
            }
        } else {
            if (equ) {
                this.clause.append(" = '");
            } else {
                this.clause.append(" != '");
            }
            // 单引号转义，避免拼接出的条件被截断
            this.clause.append(value.replace("'", "''")).append("'");
        }
    }

    /**
     * Matches values that start with value and always joins with and; a null value adds nothing.
     */
    public void appendLike(String columnName, String value) {
        if (value == null) return;
        if (clause == null) {
            clause = new StringBuilder();
        } else {
            this.clause.append(" and ");
        }
        this.clause.append(columnName).append(" like ").append("'").append(value.replace("'", "''")).append("%").append("'");
    }

    /**
     * Adds a spaced parenthesis with no joining word; clause must already exist.
     */
    public void appendParen(boolean isleft) {
        if (isleft) {
            this.clause.append(" ( ");
        } else {
            this.clause.append(" ) ");
        }
    }

    public void appendCondition(String columnName, String value, boolean equ) {
        appendCondition(columnName, value, equ, true);
    }

    public void appendEquals(String columnName, String value) {
        appendCondition(columnName, value, true);
    }

    public void clear() {
        this.clause = null;
    }

    @Override
    public String toString() {
        return this.clause.toString();
    }
}
