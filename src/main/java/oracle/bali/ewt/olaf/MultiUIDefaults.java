/*
 * Chains this defaults table with an array of further tables. Reads and removals try this table
 * first and then each further table in array order, stopping at the first non-null value. Clear,
 * size, keys and elements cover all of the tables. Null entries in the array are skipped
 * everywhere. A key held in several tables is therefore shadowed by the earliest one, and remove
 * takes out only that first copy.
 */
package oracle.bali.ewt.olaf;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.UIDefaults;

/**
 * UIDefaults that also consults a list of further tables, in order,
 * for keys not found in itself.
 */
class MultiUIDefaults extends UIDefaults {

  public MultiUIDefaults(UIDefaults[] tables) {
    super();
    // The array is kept as passed, so clear and remove act on the caller's own tables.
    this.tables = tables;
  }

  public void clear() {
    super.clear();
    for (int i = 0; i < tables.length; i++) {
      Hashtable table = tables[i];
      if (table != null) table.clear();
    }
  }

  public Enumeration elements() {
    // A null table leaves its slot null, and the enumerator skips null slots.
    Enumeration[] enums = new Enumeration[1 + tables.length];
    enums[0] = super.elements();
    for (int i = 0; i < tables.length; i++) {
      Hashtable table = tables[i];
      if (table != null) enums[i+1] = table.elements();
    }
    return new MultiUIDefaultsEnumerator(enums);
  }

  public Object get(Object key) {
    Object value = super.get(key);
    if (value != null) return value;

    for (int i = 0; i < tables.length; i++) {
      UIDefaults table = tables[i];
      value = (table != null) ? table.get(key) : null;
      if (value != null) return value;
    }
    return null;
  }

  public boolean isEmpty() {
    // Goes through size so that entries held only in the further tables count too.
    return size() == 0;
  }

  public Enumeration keys() {
    Enumeration[] enums = new Enumeration[1 + tables.length];
    enums[0] = super.keys();
    for (int i = 0; i < tables.length; i++) {
      Hashtable table = tables[i];
      if (table != null) enums[i+1] = table.keys();
    }
    return new MultiUIDefaultsEnumerator(enums);
  }

  public Object remove(Object key) {
    Object value = super.remove(key);
    if (value != null) return value;

    for (int i = 0; i < tables.length; i++) {
      Hashtable table = tables[i];
      value = (table != null) ? table.remove(key) : null;
      if (value != null) return value;
    }
    return null;
  }

  public int size() {
    // Sums the entry counts, so a key present in two tables counts twice.
    int offset = super.size();
    for (int i = 0; i < tables.length; i++) {
      Hashtable table = tables[i];
      int addend = (table != null) ? table.size() : 0;
      offset += addend;
    }
    return offset;
  }

  private UIDefaults[] tables;

  private static class MultiUIDefaultsEnumerator implements Enumeration {
    MultiUIDefaultsEnumerator(Enumeration[] enums) {
      this.enums = enums;
    }

    public boolean hasMoreElements() {
      // Scans forward from the current slot without moving it, so repeated calls don't skip
      // anything.
      for (int i = n; i < enums.length; i++) {
        Enumeration e = enums[i];
        if (e != null && e.hasMoreElements()) return true;
      }
      return false;
    }

    /**
     * Moves n past each exhausted or null slot. Once every slot is used up it returns null instead
     * of throwing.
     */
    public Object nextElement() {
      for (; n < enums.length; n++) {
        Enumeration e = enums[n];
        if (e != null && e.hasMoreElements())
          return e.nextElement();
      }
      return null;
    }
    Enumeration[] enums;
    int n = 0;
  }

}
