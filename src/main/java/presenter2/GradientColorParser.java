/*
 * Parses a Lottie gradient color array from JSON. The flat number list holds colorCount groups of
 * position, red, green and blue in 0–1, optionally followed by position/alpha pairs. parseGradient
 * first builds opaque colors, then applyAlpha sets each color's alpha by interpolating the pairs
 * at that color's position.
 */
package presenter2;

import android.graphics.Color;
import android.support.annotation.IntRange;
import android.util.JsonReader;
import android.util.JsonToken;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements ValueParser<GradientColor> {
  /**
   * -1 means unknown. The first parse then fixes it at the array size divided by four, and later
   * parses reuse that value.
   */
  private int colorCount;

  public GradientColorParser(int colorCount) {
    this.colorCount = colorCount;
  }

  @Override public GradientColor parse(JsonReader reader, float scale) throws IOException {
    return parseGradient(reader, scale);
  }

  public GradientColor parseGradient(JsonReader reader, float scale) throws IOException {
    List<Float> array = new ArrayList<>();

    boolean inArray = reader.peek() == JsonToken.BEGIN_ARRAY;
    if (inArray) {
      reader.beginArray();
    }

    while (reader.hasNext()) {
      array.add((float) reader.nextDouble());
    }
    if (inArray) {
      reader.endArray();
    }

    if (colorCount == -1) { // Infer the color count if not set yet.
      colorCount = array.size() / 4;
    }

    float[] positions = new float[colorCount];
    int[] colors = new int[colorCount];
    int r = 0;
    int g = 0;
    // Components scale by 255 and truncate, so 0.5 becomes 127. Alpha stays 255 until applyAlpha
    // runs.
    for (int i = 0; i < colorCount * 4; i++) {
      int colorIndex = i / 4;
      double value = array.get(i);
      switch (i % 4) {
        case 0:
          positions[colorIndex] = (float) value;
          break;
        case 1:
          r = (int) (value * 255);
          break;
        case 2:
          g = (int) (value * 255);
          break;
        case 3:
          int b = (int) (value * 255);
          colors[colorIndex] = Color.argb(255, r, g, b);
          break;
      }
    }

    GradientColor gradientColor = new GradientColor(positions, colors);
    applyAlpha(gradientColor, array);

    return gradientColor;

  }

  /**
   * Applies the alpha values appended after the RGB gradient values, as position/alpha pairs.
   */
  private void applyAlpha(GradientColor gradientColor, List<Float> array) {
    int alphaEntryCount = colorCount * 4;
    if (array.size() <= alphaEntryCount) {
      // There is no alpha in this entry.
      return;
    }

    // Colors use an even number of entries, so the extra entries start at an even index: even
    // indices are positions and odd ones are alphas. With two colors, trailing [0, 1, 1, 0.5]
    // gives stops 0→1 and 1→0.5.
    int alphaCount = (array.size() - alphaEntryCount) / 2;
    double[] positions = new double[alphaCount];
    double[] alphas = new double[alphaCount];

    int j = 0;
    for (int i = alphaEntryCount; i < array.size(); i++) {
      if (i % 2 == 0) {
        positions[j] = array.get(i);
      } else {
        alphas[j] = array.get(i);
        j++;
      }
    }

    for (int i = 0; i < gradientColor.getSize(); i++) {
      int color = gradientColor.getColors()[i];
      int alpha = interpolateAlphaAt(gradientColor.getPositions()[i], positions, alphas);
      int newColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
      gradientColor.getColors()[i] = newColor;
    }
  }

  @IntRange(from = 0, to = 255)
  private int interpolateAlphaAt(double position, double[] positions, double[] alphas) {
    // Takes the first stop at or past the position and lerps from the stop before it, with
    // progress clamped to 0–1; a zero-width span takes the later alpha. A color at 0.5 between
    // stops 0→1 and 1→0.5 gets 255 × 0.75, truncated to 191. A position past every stop, or a
    // single stop, uses the last alpha.
    for (int i = 1; i < positions.length; i++) {
      double lastPosition = positions[i - 1];
      double thisPosition = positions[i];
      if (positions[i] >= position) {
        double span = thisPosition - lastPosition;
        double progress = span == 0 ? 1 : Math.min(1, Math.max(0, (position - lastPosition) / span));
        return (int) (255 * MiscUtils.lerp(alphas[i - 1], alphas[i], progress));
      }
    }
    return (int) (255 * alphas[alphas.length - 1]);
  }
}
