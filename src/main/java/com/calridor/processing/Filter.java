/*
 * In-place pixel filters on ARGB bitmaps: contrast stretching over a shared or per-channel range,
 * a whitening curve and a two-pass box blur. map rewrites the three colour channels of each pixel
 * through a function of channel index and value, keeps alpha and writes the array back into the
 * bitmap.
 */
package com.calridor.processing;

import android.graphics.Bitmap;

import java.util.function.IntBinaryOperator;

public final class Filter
{
  public static void autoContrast(Bitmap bitmap)
  {
    stretch(bitmap, 0);
  }

  public static void autoFix(Bitmap bitmap)
  {
    stretch(bitmap, 1);
  }

  public static void whiten(Bitmap bitmap)
  {
    // Moves each channel toward 255, blue (channel 0) half the way and green and red a quarter: 70
    // becomes 162 in blue and 116 in green.
    map(bitmap, pixels(bitmap), (c, v) -> v + (255 - v) / (c == 0 ? 2 : 4));
  }

  public static void blur(Bitmap bitmap, int radius)
  {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int[] pixels = pixels(bitmap);
    // A radius of 0 or less skips both passes and writes the pixels back unchanged.
    for (int pass = 0; radius > 0 && pass < 2; pass++)
    {
      // Reads come from a copy, so each average uses the previous pass and not pixels already
      // blurred in this pass.
      int[] from = pixels.clone();
      for (int i = 0; i < pixels.length; i++)
      {
        int p = 0;
        // All four bytes, alpha included, are averaged separately.
        for (int shift = 0; shift < 32; shift += 8)
        {
          int sum = 0;
          // Pass 0 averages along the row and pass 1 down the column, clamping positions so edge
          // pixels repeat; at radius 5, column 20 of a row black in 0 to 19 and white after
          // averages 6 whites out of 11, 255 * 6 / 11 = 139.
          for (int k = -radius; k <= radius; k++)
            sum += from[pass == 0 ? i - i % w + Math.max(0, Math.min(w - 1, i % w + k)) : Math.max(0, Math.min(h - 1, i / w + k)) * w + i % w] >>> shift & 255;
          p |= sum / (2 * radius + 1) << shift;
        }
        pixels[i] = p;
      }
    }
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
  }

  private static int[] pixels(Bitmap bitmap)
  {
    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    return pixels;
  }

  private static void map(Bitmap bitmap, int[] pixels, IntBinaryOperator f)
  {
    for (int i = 0; i < pixels.length; i++)
    {
      // Alpha is kept; channel c sits at bits c * 8, so c 0 is blue and c 2 is red.
      int p = pixels[i] & 0xFF000000;
      for (int c = 0; c < 3; c++)
        p |= f.applyAsInt(c, pixels[i] >> c * 8 & 255) << c * 8;
      pixels[i] = p;
    }
    bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
  }

  // Channel c's range is at c * step: step 0 maps all channels alike, which keeps hues.
  private static void stretch(Bitmap bitmap, int step)
  {
    int[] pixels = pixels(bitmap);
    // With step 0 every channel folds into index 0, so pixels (50, 60, 70) and (150, 160, 170)
    // give one range from 50 to 170 and 60 maps to 21.
    int[] low = {255, 255, 255};
    int[] high = new int[3];
    for (int p : pixels)
      for (int c = 0; c < 3; c++)
      {
        low[c * step] = Math.min(low[c * step], p >> c * 8 & 255);
        high[c * step] = Math.max(high[c * step], p >> c * 8 & 255);
      }
    // A flat range, where high is not above low, leaves values unchanged and avoids dividing by
    // zero.
    map(bitmap, pixels, (c, v) -> high[c * step] > low[c * step] ? (v - low[c * step]) * 255 / (high[c * step] - low[c * step]) : v);
  }
}
