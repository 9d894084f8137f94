/*
 * Collects analytics parameters into one HashMap through chained setters, then passes that map,
 * together with an event type, to Eventor. Each setter stores its value under a fixed key, put and
 * putParam take any key, and setShareType picks a ctitle value from AnalyticsEventKeys. A chain
 * starts at create or createWithCapacity, adds parameters, and ends with one send method. Sending
 * leaves the map as it is, so a reused builder sends every earlier entry again unless clear is
 * called first.
 */
package com.ralvadex.news.analytics;

import com.ralvadex.data.Eventor;
import com.ralvadex.libshare.model.ExtraBtnType;

import java.util.HashMap;

/**
 * HashMap is not synchronized, so one builder should be filled and sent from a single thread.
 */
public class EventParamsBuilder {

    /**
     * Both constructors assign it and nothing replaces it, so the setters can call put directly;
     * the send methods hand Eventor this map itself, not a copy.
     */
    private HashMap<String, Object> params;

    private EventParamsBuilder() {
        params = new HashMap<>();
    }

    private EventParamsBuilder(int capacity) {
        params = new HashMap<>(capacity);
    }

    public static EventParamsBuilder create() {
        return new EventParamsBuilder();
    }

    /**
     * The capacity goes straight to the HashMap constructor, which throws IllegalArgumentException
     * when it is negative; zero is accepted.
     */
    public static EventParamsBuilder createWithCapacity(int capacity) {
        return new EventParamsBuilder(capacity);
    }

    /**
     * Removes every entry but keeps the same map object, so the builder can be reused for the next
     * event.
     */
    public void clear() {
        if (params != null) {
            params.clear();
        }
    }

    /**
     * Shares the map with every setter, so put("ctitle", x) and setCtitle(x) fill one entry and
     * the later call wins; HashMap allows null keys and values, so they are stored like any other.
     */
    public EventParamsBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Each setter stores its argument unchanged under one fixed key and returns the builder so
     * calls chain; calling a setter twice keeps only the last value.
     */
    public EventParamsBuilder setPfromRgn(Object value) {
        params.put("pfrom_rgn", value);
        return this;
    }

    public EventParamsBuilder setPfromPos(Object value) {
        params.put("pfrom_pos", value);
        return this;
    }

    public EventParamsBuilder setPfromType(Object value) {
        params.put("pfrom_type", value);
        return this;
    }

    public EventParamsBuilder setPfromId(Object value) {
        params.put("pfrom_id", value);
        return this;
    }

    public EventParamsBuilder setPid(Object value) {
        params.put("pid", value);
        return this;
    }

    public EventParamsBuilder setCid(Object value) {
        params.put("cid", value);
        return this;
    }

    public EventParamsBuilder setCtid(Object value) {
        params.put("ctid", value);
        return this;
    }

    /**
     * setShareType writes this same key, and AnalyticsEventKeys.ctitleKey holds the same text, so
     * whichever of these runs last decides the ctitle that is sent.
     */
    public EventParamsBuilder setCtitle(Object value) {
        params.put("ctitle", value);
        return this;
    }

    public EventParamsBuilder setCttitle(Object value) {
        params.put("cttitle", value);
        return this;
    }

    public EventParamsBuilder setCrgn(Object value) {
        params.put("crgn", value);
        return this;
    }

    public EventParamsBuilder setCpos(Object value) {
        params.put("cpos", value);
        return this;
    }
    public EventParamsBuilder setCtpos(Object value) {
        params.put("ctpos", value);
        return this;
    }

    public EventParamsBuilder setRefid(Object value) {
        params.put("refid", value);
        return this;
    }

    public EventParamsBuilder setReftitle(Object value) {
        params.put("reftitle", value);
        return this;
    }

    public EventParamsBuilder setReftype(Object value) {
        params.put("reftype", value);
        return this;
    }

    public EventParamsBuilder setDtype(Object value) {
        params.put("dtype", value);
        return this;
    }

    public EventParamsBuilder setCtrgn(Object value) {
        params.put("ctrgn", value);
        return this;
    }

    public EventParamsBuilder setTlscDur(Object value) {
        params.put("tlsc_dur", value);
        return this;
    }

    public EventParamsBuilder setVid(Object value) {
        params.put("vid", value);
        return this;
    }

    public EventParamsBuilder setPtitle(Object value) {
        params.put("ptitle", value);
        return this;
    }

    public EventParamsBuilder setPfrom(Object value) {
        params.put("pfrom", value);
        return this;
    }

    public EventParamsBuilder setViewLength(Object value) {
        params.put("view_length", value);
        return this;
    }

    public EventParamsBuilder setPlayLength(Object value) {
        params.put("play_length", value);
        return this;
    }

    public EventParamsBuilder setRcPara(Object value) {
        params.put("rc_para", value);
        return this;
    }

    public EventParamsBuilder setProgress(Object value) {
        params.put("progress", value);
        return this;
    }

    public EventParamsBuilder setCreatorId(Object value) {
        params.put("creator_id", value);
        return this;
    }

    public EventParamsBuilder setCreatorType(Object value) {
        params.put("creator_type", value);
        return this;
    }

    public EventParamsBuilder setObjectType(Object value) {
        params.put("object_type", value);
        return this;
    }

    public EventParamsBuilder setModule(Object value) {
        params.put("module", value);
        return this;
    }

    public EventParamsBuilder setSection(Object value) {
        params.put("section", value);
        return this;
    }

    public EventParamsBuilder setSourceType(Object value) {
        params.put("source_type", value);
        return this;
    }

    public EventParamsBuilder setNewsId(Object value) {

        params.put("news_id", value);
        return this;
    }

    public EventParamsBuilder setAutoPlay(Object value) {

        params.put("auto_play", value);
        return this;
    }

    public EventParamsBuilder setExtraId(Object value) {
        params.put("extra_id", value);
        return this;
    }

    public EventParamsBuilder setSource(Object value) {
        params.put("source", value);
        return this;
    }

    /**
     * Names the viewed region (crgn) of the event that the chain sends next.
     */
    public EventParamsBuilder sendView(String crgn) {
        // Unlike the no-argument sendView, this overload calls no Eventor method; it only sets
        // crgn, so the chain still has to end in a send method for anything to go out.
        return setCrgn(crgn);
    }

    public EventParamsBuilder putParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * A null type throws NullPointerException at the switch. Constants without a case leave any
     * earlier ctitle in place, so after setCtitle(x) an unmatched type still sends x.
     */
    public EventParamsBuilder setShareType(ExtraBtnType type) {
        switch (type) {
            case WECHAT_MOMENT:
                setCtitle(AnalyticsEventKeys.shareMoments);
                break;
            case WECHAT:
                setCtitle(AnalyticsEventKeys.shareWeixin);
                break;
            case QQ:
                setCtitle(AnalyticsEventKeys.shareQq);
                break;
            case QZONE:
                setCtitle(AnalyticsEventKeys.shareQzone);
                break;
            case WEIBO:
                setCtitle(AnalyticsEventKeys.shareWeibo);
                break;
            case FAV:
                setCtitle(AnalyticsEventKeys.favorite);
                break;
            case REPORT:
                setCtitle(AnalyticsEventKeys.report);
                break;
            default:
                break;
        }

        return this;
    }

    /**
     * The send methods differ only in the Eventor.Type they pass and in whether they call
     * sendEvent or sendEventNow; the map keeps its entries afterwards.
     */
    public void sendClick() {
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }

    public void sendView() {
        Eventor.sendEvent(Eventor.Type.VIEW, params);
    }

    public void sendTlsc() {
        Eventor.sendEvent(Eventor.Type.TLSC, params);
    }

    /**
     * Same PLAY type and map as sendPlayLegacy, but sent through sendEventNow instead of sendEvent.
     */
    public void sendPlay() {
        Eventor.sendEventNow(Eventor.Type.PLAY, params);
    }

    @Deprecated
    public void sendPlayLegacy() {
        Eventor.sendEvent(Eventor.Type.PLAY, params);
    }

    public void sendContent() {
        Eventor.sendEvent(Eventor.Type.CONTENT, params);
    }

    /**
     * Takes an int, which autoboxing stores as an Integer, while the other setters accept any
     * Object.
     */
    public EventParamsBuilder setPlayType(int playType) {
        params.put("play_type", playType);
        return this;
    }
}
