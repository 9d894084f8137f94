package presenter2;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one value from an animation's JSON; scale multiplies values that are lengths.
 */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
