/*
 * Holds three colors. When the shade equals the base, it derives the shade by blending each
 * channel, alpha included, 15% toward 255.
 */
package app.core;

import android.graphics.Color;

public final class TintedColors {
	public final int baseColor;
	public final int shadeColor;
	public final int accentColor;

	public TintedColors(int baseColor, int shadeColor, int accentColor) {
		this.baseColor = baseColor;
		if (shadeColor == baseColor) {
			// Example: a red channel of 100 becomes (int)(38.25 + 85) = 123.
			int sR = (int) (0.15f * 255 + 0.85f * Color.red(baseColor));
			int sG = (int) (0.15f * 255 + 0.85f * Color.green(baseColor));
			int sB = (int) (0.15f * 255 + 0.85f * Color.blue(baseColor));
			int sA = (int) (0.15f * 255 + 0.85f * Color.alpha(baseColor));
			shadeColor = Color.argb(sA, sR, sG, sB);
		}
		this.shadeColor = shadeColor;
		this.accentColor = accentColor;
	}
}
