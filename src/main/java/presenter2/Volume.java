package presenter2;

import java.util.List;

/**
 * A cached owner's review, the entity of EvaluationInfoDao. EvaluationDBUtil fills it from a
 * ConditionBeen and reads it back field by field; the DAO indexes serialId (title), trimId
 * (subtitle), content (author), checkStatus (copies), ding (size) and createTime (description).
 */
public class Volume {
    public Long id;
    public String title;
    public String subtitle;
    public Integer pages;
    public Integer sortOrder;
    public boolean visible;
    public Double ratio;
    public String author;
    public String description;
    public String path;
    public String hash;
    public String mimeType;
    public Integer size;
    public String url;
    public Integer rating;
    public String language;
    public Integer year;
    public String publisher;
    public String isbn;
    public Integer copies;
    public Integer rank;
    public Integer edition;
    public String genre;
    public String series;
    public String cover;
    public String thumbnail;
    public String summary;
    public String notes;
    public Long createdAt;
    public String source;
    public Integer width;
    public Integer updatedCount;
    public String location;
    public String status;
    public String owner;
    public Long lastReadAt;
    public List<Position> positions;
    public String tagLine;
    public Position lastPosition;
    public String format;
}
