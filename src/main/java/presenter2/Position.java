package presenter2;

/**
 * One tag of a cached owner's review (content, tag id, name, sort, rating, child tag id and its
 * text), kept with its Volume row.
 */
public class Position {
    public String name;
    public int chapter;
    public String note;
    public int page;
    public int offset;
    public int length;
    public String color;
}
