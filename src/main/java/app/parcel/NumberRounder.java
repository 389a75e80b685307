package app.parcel;

import java.math.BigDecimal;

/**
 * Rounding helpers for doubles.
 */
public class NumberRounder {

  /**
   * Rounds a double to specified number of decimal places.
   *
   * @param places number of decimal places to round to.
   * @param value value to round.
   * @return rounded value.
   */
  public static double round(int places, double value) {
    // The BigDecimal holds the exact binary value, so 0.125 rounds to 0.13 at two places.
    BigDecimal bd = new BigDecimal(value);
    bd = bd.setScale(places, BigDecimal.ROUND_HALF_UP);
    return bd.doubleValue();
  }
}
