/*
 * Integer ids of bindable variables and properties; binding code compares against them, with _all
 * (0) meaning every property.
 */
package hu.peltafen.tablogworker;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int deleteAlpha = 2;

  public static final int deleteVisibility = 3;

  public static final int editorAlpha = 4;

  public static final int editorVisibility = 5;

  public static final int vm = 6;
}
