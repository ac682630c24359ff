/*
 * Holds one static array of styleable attribute ids; the class is abstract and has no other
 * members.
 */
package app.theme;

public abstract class ThemeAttributes {

  // Styleable attribute ids
  public static final int[] attributeIds =
      new int[] {
        16842948,
        16842987,
        16842993,
        2130968734,
        2130968735,
        2130968736,
        2130968737,
        2130968738,
        2130968786,
        2130968859,
        2130968909,
        2130968925
      };
}
