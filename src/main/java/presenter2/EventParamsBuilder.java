/*
 * Collects analytics parameters into a map through chained calls and reports them as a click
 * event. create() starts an empty map. Each put or with* call stores one entry and returns the
 * same builder, and send() hands the whole map to Eventor as a CLICK event. The with* methods only
 * fix the key name, so a later call with the same key replaces the earlier value.
 */
package presenter2;

import com.ralvadex.data.Eventor;

import java.util.HashMap;

public class EventParamsBuilder {

    /**
     * Nothing ever clears this map, so calling send() again resends every entry added so far.
     */
    private HashMap<String, Object> params;

    /**
     * Private, so that instances come only from create().
     */
    private EventParamsBuilder() {
        params = new HashMap<>();
    }


    public static EventParamsBuilder create() {
        return new EventParamsBuilder();
    }

    /**
     * Free-form entry for keys that have no dedicated method. HashMap accepts null keys and
     * values.
     */
    public EventParamsBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public EventParamsBuilder withPfromRegion(Object pfrom_rgn) {
        params.put("pfrom_rgn", pfrom_rgn);
        return this;
    }

    public EventParamsBuilder withPfromPosition(Object pfrom_pos) {
        params.put("pfrom_pos", pfrom_pos);
        return this;
    }

    public EventParamsBuilder withPfromType(Object pfrom_type) {
        params.put("pfrom_type", pfrom_type);
        return this;
    }

    public EventParamsBuilder withPfromId(Object pfrom_id) {
        params.put("pfrom_id", pfrom_id);
        return this;
    }

    public EventParamsBuilder withPid(Object pid) {
        params.put("pid", pid);
        return this;
    }

    public EventParamsBuilder withCid(Object cid) {
        params.put("cid", cid);
        return this;
    }

    public EventParamsBuilder withCTitle(Object cTitle) {
        params.put("ctitle", cTitle);
        return this;
    }

    public EventParamsBuilder withCRegion(Object cRgn) {
        params.put("crgn", cRgn);
        return this;
    }

    public EventParamsBuilder withCPosition(Object cPos) {
        params.put("cpos", cPos);
        return this;
    }

    public EventParamsBuilder withRefId(Object refId) {
        params.put("refid", refId);
        return this;
    }

    public EventParamsBuilder withRefTitle(Object refTitle) {
        params.put("reftitle", refTitle);
        return this;
    }

    public EventParamsBuilder withDType(Object dType) {
        params.put("dtype", dType);
        return this;
    }

    public EventParamsBuilder withCtRegion(Object ctRgn) {
        params.put("ctrgn", ctRgn);
        return this;
    }

    public EventParamsBuilder withTlscDuration(Object tlscDuration) {
        params.put("tlsc_dur", tlscDuration);
        return this;
    }

    public EventParamsBuilder withRcPara(Object rcPara) {
        params.put("rc_para", rcPara);
        return this;
    }

    public EventParamsBuilder withProgress(Object progress) {
        params.put("progress", progress);
        return this;
    }

    public EventParamsBuilder withAutoPlay(Object autoPlay) {
        params.put("auto_play", autoPlay);
        return this;
    }

    public EventParamsBuilder withPTitle(Object pTitle) {
        params.put("ptitle", pTitle);
        return this;
    }

    public EventParamsBuilder withRefType(Object refType) {
        params.put("reftype", refType);
        return this;
    }

    /**
     * Example: create().withPid(5).withCid(7).send() passes the map {pid=5, cid=7} with type
     * CLICK. The builder is not reset afterwards.
     */
    public void send() {
        Eventor.sendEvent(Eventor.Type.CLICK, params);
    }
}
