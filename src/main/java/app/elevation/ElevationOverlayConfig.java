package app.elevation;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.color.MaterialColors;

import ru.galnoto.informer.R;

/**
 * Config that holds color and elevation information that will be used to determine how much
 * elevation overlay should be drawn for a given elevation value.
 */
public class ElevationOverlayConfig {

  /** Color that will be blended with {@code surfaceColor} during elevation overlay. */
  public final int elevationOverlayColor;

  /** Color that represents the base surface that will be used to apply elevation overlay. */
  public final int surfaceColor;

  /** Screen density */
  public final float density;

  /** Flag that indicates whether the elevation overlay should be applied. */
  public final boolean overlayEnabled;

  /**
   * All values are resolved once from the context's theme. A missing overlay flag means the
   * overlay is disabled, and a missing color resolves to 0. Later theme or density changes are not
   * picked up.
   */
  public ElevationOverlayConfig(Context context) {
    this.overlayEnabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.elevationOverlayColor =
        MaterialColors.getColor(
            context,
            R.attr.elevationOverlayColor,
            0);
    this.surfaceColor =
        MaterialColors.getColor(
            context,
            R.attr.colorSurface,
            0);
    this.density = context.getResources().getDisplayMetrics().density;
  }
}
