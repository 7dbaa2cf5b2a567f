package oracle.bali.share.sort;

/**
 * Orders two objects for sorting.
 */
public interface Comparator
{
  /**
   * Returns a negative number, zero or a positive number as o1 sorts before,
   * together with or after o2.
   */
  public int compare(Object o1, Object o2);
}
