/*
 * Assembles a property-list dictionary with the dd-plist library and serializes it to XML through
 * chained calls that each return the builder. Scalars go straight into the root dictionary, while
 * arrays of dictionaries are staged apart: createArray registers one by name, the setItem methods
 * fill its entries, and attachArray puts it into the root under that name. An array must be
 * created before it is filled or attached. The public constants are key and type names for
 * callers; the builder never reads them.
 */
package presenter2;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;

import java.util.HashMap;
import java.util.Map;

public class PlistBuilder {
    /**
     * Holds staged arrays, keyed by the name that later becomes their root key; calling
     * createArray again with a name replaces its entry.
     */
    private Map<String, NSArray> arraysByName = new HashMap<>();
    private NSDictionary root = new NSDictionary();
    public static final String astKey = "ast";
    public static final String builderName = "PlistBuilder";
    public static final String contentLocationKey = "content-location";
    public static final String controlPortKey = "control-port";
    public static final String dataKey = "data";
    public static final String dataPortKey = "data-port";
    public static final String decreaseKey = "decrease";
    public static final String displaysKey = "displays";
    public static final String eventKey = "event";
    public static final String eventPortKey = "event-port";
    public static final String heightKey = "height";
    public static final String imageUrlType = "image/url";
    public static final String increaseKey = "increase";
    public static final String itemKey = "item";
    public static final String itemsKey = "items";
    public static final String latencyMaxKey = "latencyMax";
    public static final String latencyMinKey = "latencyMin";
    public static final String lengthKey = "length";
    public static final String mediaTypeKey = "media-type";
    public static final String mstKey = "mst";
    public static final String musicType = "music";
    public static final String playModeKey = "play-mode";
    public static final String positionKey = "position";
    public static final String propTypeKey = "prop-type";
    public static final String refreshRateKey = "refresh-rate";
    public static final String sampleFormatKey = "sample-format";
    public static final String sampleRateKey = "sample-rate";
    public static final String seekPositionKey = "seek-position";
    public static final String startPositionKey = "start-position";
    public static final String streamTimeKey = "stream-time";
    public static final String streamsKey = "streams";
    public static final String timingPortKey = "timing-port";
    public static final String typeKey = "type";
    public static final String usingScreenKey = "usingScreen";
    public static final String uuidKey = "uuid";
    public static final String valueKey = "value";
    public static final String videoType = "video";
    public static final String volumeKey = "volume";
    public static final String widthKey = "width";

    /**
     * Writing a key that already exists replaces its earlier value.
     */
    public PlistBuilder putString(String key, String value) {
        this.root.put(key, value);
        return this;
    }

    public PlistBuilder putInt(String key, int value) {
        this.root.put(key, Integer.valueOf(value));
        return this;
    }

    // Creates a named array pre-filled with empty dictionaries; it is added to the root only by attachArray.
    public PlistBuilder createArray(String arrayName, int size) {
        NSArray array = new NSArray(size);
        // Filling every slot with an empty dictionary lets the setItem methods cast and update
        // entries directly; a size of 0 gives an empty array.
        for (int index = 0; index < size; index++) {
            array.setValue(index, new NSDictionary());
        }
        this.arraysByName.put(arrayName, array);
        return this;
    }

    /**
     * A name never passed to createArray makes the call a silent no-op, and an index outside
     * 0..size-1 throws ArrayIndexOutOfBoundsException. For example, after createArray("streams",
     * 2), setItemString("streams", 1, "type", "video") sets that key in the second entry.
     */
    public PlistBuilder setItemString(String arrayName, int index, String key, String value) {
        NSArray array = this.arraysByName.get(arrayName);
        if (array != null) {
            NSDictionary item = (NSDictionary) array.getArray()[index];
            item.put(key, value);
            array.setValue(index, item);
        }
        return this;
    }

    /**
     * Same lookup and bounds rules as setItemString, storing a boxed Integer.
     */
    public PlistBuilder setItemInt(String arrayName, int index, String key, int value) {
        NSArray array = this.arraysByName.get(arrayName);
        if (array != null) {
            NSDictionary item = (NSDictionary) array.getArray()[index];
            item.put(key, Integer.valueOf(value));
            array.setValue(index, item);
        }
        return this;
    }

    /**
     * Same lookup and bounds rules as setItemString, storing a boxed Boolean.
     */
    public PlistBuilder setItemBoolean(String arrayName, int index, String key, boolean value) {
        NSArray array = this.arraysByName.get(arrayName);
        if (array != null) {
            NSDictionary item = (NSDictionary) array.getArray()[index];
            item.put(key, Boolean.valueOf(value));
            array.setValue(index, item);
        }
        return this;
    }

    /**
     * Does nothing for a name that was never created; otherwise it puts the array into the root
     * under its name, replacing any value already there.
     */
    public PlistBuilder attachArray(String arrayName) {
        NSArray array = this.arraysByName.get(arrayName);
        if (array != null) {
            this.root.put(arrayName, array);
        }
        return this;
    }

    /**
     * Serializes only the root dictionary, so arrays that were created but never attached are left
     * out.
     */
    public String toXml() {
        return this.root.toXMLPropertyList();
    }
}
