/*
 * Describes one photo in a related big-image view: its id, name, URLs, style, proportion, price,
 * city, uploader, dealer, album, position and index. Because it extends
 * CarRelatedBigImageWrapperBean, each photo also carries a count, a total album count, a current
 * album index and a page index. Every accessor only stores or returns a field.
 */
package com.ralvadex.carmodel.bean;

/**
 * PhotoIndex here and PageIndex inherited from the wrapper are separate fields, so getPhotoIndex
 * and getPageIndex can return different values.
 */
public class CarRelatedBigImageBean extends CarRelatedBigImageWrapperBean {
    /**
     * Field names start with a capital letter, so each setter assigns without this. because its
     * parameter name differs in case.
     */
    private int PhotoId;//图片ID
    private String PhotoName;//图片名称
    private String PhotoUrl;//图片URL
    private String MUrl;//手机端URL
    /**
     * StyleId and PhotoId are int, while ModelId, CityId, DealerId and EditorId are strings, so
     * matching ids of the two kinds needs conversion.
     */
    private int StyleId;// 车型
    private double Proportion;//图片宽高比例
    private String CarPrice;//车型价格
    private String ModelId;
    private String CityId;//城市

    private String EditorId;//上传用户
    /**
     * Avatar and EditorName belong to the uploader group but are set independently of EditorId, so
     * nothing keeps the three consistent.
     */
    private String Avatar;
    private String EditorName;
    private int EditorLevel;//用户贡献值
    private String DealerId;//经销商ID
    private String DealerName;//经销商名称

    private int AlbumId;//相册ID
    private String AlbumName;//相册名称
    private int PositionId;//所属位置ID
    private String PositionName;//所属位置名称

    private int PhotoIndex;

    public String getModelId() {
        return ModelId;
    }

    public void setModelId(String modelId) {
        ModelId = modelId;
    }

    public String getCityId() {
        return CityId;
    }

    public void setCityId(String cityId) {
        CityId = cityId;
    }

    public String getCarPrice() {
        return CarPrice;
    }

    public void setCarPrice(String carPrice) {
        CarPrice = carPrice;
    }

    public String getDealerId() {
        return DealerId;
    }

    public void setDealerId(String dealerId) {
        DealerId = dealerId;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String dealerName) {
        DealerName = dealerName;
    }

    public String getEditorId() {
        return EditorId;
    }

    public void setEditorId(String editorId) {
        EditorId = editorId;
    }

    public String getEditorName() {
        return EditorName;
    }

    public void setEditorName(String editorName) {
        EditorName = editorName;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public int getEditorLevel() {
        return EditorLevel;
    }

    public void setEditorLevel(int editorLevel) {
        EditorLevel = editorLevel;
    }

    public int getPhotoId() {
        return PhotoId;
    }

    public void setPhotoId(int photoId) {
        PhotoId = photoId;
    }

    public String getPhotoName() {
        return PhotoName;
    }

    public void setPhotoName(String photoName) {
        PhotoName = photoName;
    }

    public int getAlbumId() {
        return AlbumId;
    }

    public void setAlbumId(int albumId) {
        AlbumId = albumId;
    }

    public String getAlbumName() {
        return AlbumName;
    }

    public void setAlbumName(String albumName) {
        AlbumName = albumName;
    }

    public String getPositionName() {
        return PositionName;
    }

    public void setPositionName(String positionName) {
        PositionName = positionName;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    /**
     * The setter's parameter is mUrl and it writes MUrl; this value is kept apart from PhotoUrl.
     */
    public String getMUrl() {
        return MUrl;
    }

    public void setMUrl(String mUrl) {
        MUrl = mUrl;
    }

    public int getStyleId() {
        return StyleId;
    }

    public void setStyleId(int styleId) {
        StyleId = styleId;
    }

    /**
     * Returns 0.0 when unset because Proportion is a primitive double, so a caller sizing an image
     * from it should handle that case.
     */
    public double getProportion() {
        return Proportion;
    }

    public void setProportion(double proportion) {
        Proportion = proportion;
    }

    public int getPositionId() {
        return PositionId;
    }

    public void setPositionId(int positionId) {
        PositionId = positionId;
    }

    /**
     * Returns 0 if never set, since the field is a primitive int.
     */
    public int getPhotoIndex() {
        return PhotoIndex;
    }

    public void setPhotoIndex(int photoIndex) {
        PhotoIndex = photoIndex;
    }
}
