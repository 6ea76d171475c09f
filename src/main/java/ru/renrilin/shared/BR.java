/*
 * Integer ids for binding variable names, numbered 0 to 8 in alphabetical order; the informer
 * mapper's name table repeats these pairs.
 */
package ru.renrilin.shared;

public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int groupsItems = 2;

  public static final int selectedGroupId = 3;

  public static final int selectedSubGroupId = 4;

  public static final int subGroupsItems = 5;

  public static final int viewmodel = 6;

  public static final int webViewPage = 7;

  public static final int webViewRefreshing = 8;
}
