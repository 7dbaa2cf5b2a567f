package oracle.bali.ewt.spinBox;

import java.util.Enumeration;

/**
 * The data model of a SpinBox: an enumeration of values that can be walked
 * in either direction.  The first element returned after the model is set
 * up is its current value; each further element is one step on.
 */
public interface SpinBoxModel extends Enumeration
{
  /**
   * Returns whether this model returns elements from the start of the
   * collection towards the end, or from the end towards the head.
   */
  public boolean isIteratingForward();

  /**
   * Sets whether this model returns elements from the start of the
   * collection towards the end, or from the end towards the head.
   */
  public void setIteratingForward(boolean forward);

  /**
   * Returns how many of the next <code>desiredCount</code> elements are
   * left in the current direction, at most <code>desiredCount</code>.
   */
  public int remainingElements(int desiredCount);

  /**
   * Skips the next <code>count</code> elements and returns the element
   * reached.
   */
  public Object skip(int count);
}
