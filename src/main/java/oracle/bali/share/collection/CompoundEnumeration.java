package oracle.bali.share.collection;

import java.util.Enumeration;

/**
 * An Enumeration over the elements of one Enumeration followed by those of
 * another.
 */
public class CompoundEnumeration implements Enumeration
{
  /**
   * Creates an enumeration of the elements of first, then of second.
   */
  public CompoundEnumeration(Enumeration first, Enumeration second)
  {
    _first = first;
    _second = second;
  }

  /**
   * Returns true if either enumeration has elements left.
   */
  public boolean hasMoreElements()
  {
    // Neither enumeration may be null.
    return _first.hasMoreElements() || _second.hasMoreElements();
  }

  /**
   * Returns the next element of the first enumeration, or once it is used up,
   * of the second.
   */
  public Object nextElement()
  {
    // The first is drained fully before the second is asked for anything.
    if (_first.hasMoreElements())
      return _first.nextElement();

    // Once both are used up, what happens is up to the second enumeration.
    return _second.nextElement();
  }

  private Enumeration _first;
  private Enumeration _second;
}
