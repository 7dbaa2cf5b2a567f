package oracle.bali.share.sort;

import java.text.Collator;

/**
 * Orders objects by their strings with a Collator, in the order of its
 * locale.
 */
public class StringComparator implements Comparator
{
  /**
   * Creates a comparator that uses the collator.
   */
  public StringComparator(Collator collator)
  {
    _collator = collator;
  }

  /**
   * Compares the strings of the two objects with the collator.
   */
  public int compare(Object o1, Object o2)
  {
    // The collator's locale and strength decide how case and accents compare. Null arguments
    // throw.
    return _collator.compare(o1.toString(), o2.toString());
  }

  private Collator _collator;
}
