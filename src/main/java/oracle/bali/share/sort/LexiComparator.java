package oracle.bali.share.sort;

/**
 * Orders objects by their strings, character by character.
 */
public class LexiComparator implements Comparator
{
  private LexiComparator()
  {
  }

  /**
   * Returns the shared instance.
   */
  public static Comparator getComparator()
  {
    return _sInstance;
  }

  /**
   * Compares the strings of the two objects lexicographically.
   */
  public int compare(Object o1, Object o2)
  {
    // Uses String.compareTo, so the order is by UTF-16 code and case-sensitive: "Z" sorts before
    // "a". Null arguments throw.
    return o1.toString().compareTo(o2.toString());
  }

  private static final LexiComparator _sInstance = new LexiComparator();
}
