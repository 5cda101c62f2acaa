/*
 * A serializable container of configuration lists. Sections and groups hold titled string lists,
 * categories hold tagged key/value entries, and names is a plain string list.
 */
package com.megvii.lv5;

import java.io.Serializable;
import java.util.List;

public class ConfigBundle implements Serializable {
  public List<Section> sections;
  public List<Entry> categories;
  public List<Category> groups;
  public List<String> names;

  public static class Entry implements Serializable {
    public List<String> tags;
    public String key;
    public String value;
  }

  public static class Category implements Serializable {
    public List<String> values;
    public String title;
  }

  public static class Section implements Serializable {
    public List<String> values;
    public String title;
  }
}
