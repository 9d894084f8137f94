package presenter2;

import java.util.List;

/**
 * A cached question, the entity of QuestionInfoDao: questionId (id), title (name), content (code),
 * veryfyMessage (region), veryfyStatus (count), userId (label), signGood (enabled), answersCount
 * (priority), hasBestAnswer (hidden), isAnswered (shared), hasCar (archived), createTime
 * (createdAt), updateTime (updatedAt), the time it was cached (cachedAt), the list types it was
 * cached for (note), its photos (sections), its car (preferences, with carId in kind and serialId
 * in brand) and its user's uid (level), username (email), avatarpath (website) and showname
 * (phone).
 */
public class Catalog {
    public Long id;
    public String name;
    public String code;
    public String region;
    public Integer count;
    public String label;
    public boolean enabled;
    public Integer priority;
    public boolean hidden;
    public boolean shared;
    public boolean archived;
    public String createdAt;
    public String updatedAt;
    public Long cachedAt;
    public String note;
    public List<Section> sections;
    public Preferences preferences;
    public String kind;
    public String brand;
    public Integer level;
    public String email;
    public String website;
    public String phone;

    public String getNote() {
        return note;
    }
}
