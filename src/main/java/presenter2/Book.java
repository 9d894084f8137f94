/*
 * Holds one record as public fields with matching getters and setters, so reads and writes through
 * either path touch the same state. The no-argument constructor leaves every field at its default,
 * and the full constructor fills all eighteen fields in declaration order.
 */
package presenter2;

import java.util.List;

/**
 * A cached answer, the entity of AnswerInfoDao: answerId (id), questionId (name), content (title),
 * uzan (pages), isZan (visible), ucomment (sortOrder), veryfyStatus (width), veryfyMessage
 * (coverUrl), isBestAnswer (locked), createTime (author), updateTime (description), insertDbTime
 * (createdAt), the user's uid (height), username (path), showname (hash) and avatarpath (mimeType),
 * its photos (items) and signGood (deleted).
 */
public class Book {
    public Long id;
    public String name;
    public String title;
    /**
     * The Integer and Long fields are boxed and may be null, unlike the three boolean flags;
     * unboxing a null one into an int throws.
     */
    public Integer pages;
    /**
     * visible, locked and deleted are primitive, so a record built with the empty constructor
     * reads false for all three rather than unknown.
     */
    public boolean visible;
    public Integer sortOrder;
    public Integer width;
    public String coverUrl;
    public boolean locked;
    public String author;
    public String description;
    /**
     * createdAt is a Long like id, so a missing value stays null instead of becoming zero.
     */
    public Long createdAt;
    public Integer height;
    public String path;
    public String hash;
    public String mimeType;
    /**
     * items keeps the list passed in by reference, not a copy, so later changes the caller makes
     * to that list show here too.
     */
    public List<Section> items;
    public boolean deleted;

    public Book() {
    }

    /**
     * Arguments follow field order exactly; several neighbours share a type, such as the String
     * run path, hash and mimeType, so a swapped pair still compiles.
     */
    public Book(Long id, String name, String title, Integer pages, boolean visible, Integer sortOrder, Integer width, String coverUrl, boolean locked, String author, String description, Long createdAt, Integer height, String path, String hash, String mimeType, List<Section> items, boolean deleted) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.pages = pages;
        this.visible = visible;
        this.sortOrder = sortOrder;
        this.width = width;
        this.coverUrl = coverUrl;
        this.locked = locked;
        this.author = author;
        this.description = description;
        this.createdAt = createdAt;
        this.height = height;
        this.path = path;
        this.hash = hash;
        this.mimeType = mimeType;
        this.items = items;
        this.deleted = deleted;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public List<Section> getItems() {
        return items;
    }

    /**
     * Stores the given list itself; null is accepted, and getItems then returns null.
     */
    public void setItems(List<Section> items) {
        this.items = items;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
