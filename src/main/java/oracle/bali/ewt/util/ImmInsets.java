package oracle.bali.ewt.util;

import java.awt.Insets;

/**
 * Immutable insets: the space left at the top, left, bottom and right of an
 * area.  Unlike <code>java.awt.Insets</code> an instance can be shared freely.
 */
public final class ImmInsets
{
  /**
   * Creates insets with the given sizes.
   */
  public ImmInsets(int top, int left, int bottom, int right)
  {
    this.top    = top;
    this.left   = left;
    this.bottom = bottom;
    this.right  = right;
  }

  /**
   * Creates immutable insets with the values of the given insets.
   */
  public ImmInsets(Insets insets)
  {
    // A null argument throws NullPointerException.
    this(insets.top, insets.left, insets.bottom, insets.right);
  }

  /**
   * Returns the shared insets of size 0 on every side.
   */
  public static ImmInsets getEmptyInsets()
  {
    return _sEmptyInsets;
  }

  /**
   * Returns a new, mutable copy of these insets.
   */
  public Insets toInsets()
  {
    // Each call returns a new object, so the caller may change it without touching these insets.
    return new Insets(top, left, bottom, right);
  }

  /**
   * Two insets are equal when all four sizes are equal.
   */
  public boolean equals(Object o)
  {
    // False for null and for a java.awt.Insets with the same sizes.
    if (!(o instanceof ImmInsets))
      return false;

    ImmInsets other = (ImmInsets)o;
    return (top == other.top) && (left == other.left) &&
           (bottom == other.bottom) && (right == other.right);
  }

  public int hashCode()
  {
    // Equal insets give equal hashes; int overflow only wraps the value.
    return ((top * 31 + left) * 31 + bottom) * 31 + right;
  }

  /** The inset from the top. */
  public final int top;

  /** The inset from the left. */
  public final int left;

  /** The inset from the bottom. */
  public final int bottom;

  /** The inset from the right. */
  public final int right;

  private static final ImmInsets _sEmptyInsets = new ImmInsets(0, 0, 0, 0);
}
