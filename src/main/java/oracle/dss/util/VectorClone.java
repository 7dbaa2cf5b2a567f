package oracle.dss.util;

/**
 * Implemented by the elements that Utility.cloneVector and cloneHashtable copy deeply.
 */
public interface VectorClone
{
  /**
   * Returns a copy of this object.
   */
  public Object clone() throws CloneNotSupportedException;
}
