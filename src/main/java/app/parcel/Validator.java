package app.parcel;

/**
 * Argument checks for the beacon records.
 */
class Validator {

  /**
   * A region must be named: a null identifier is refused before anything is stored.
   */
  static String validate(String identifier) {
    if (identifier == null) {
      throw new NullPointerException("Region identifier must not be null");
    }
    return identifier;
  }
}
