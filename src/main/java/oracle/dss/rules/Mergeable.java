package oracle.dss.rules;

/**
 * An object whose settings a Rule merges into another object of its kind. Only the settings
 * marked as used are merged.
 */
public interface Mergeable
{
  /**
   * Copies the used settings of the given object into this one.
   */
  public void merge(Mergeable m);

  /**
   * Returns a copy of this object.
   */
  public Object clone();

  /**
   * Returns true if any setting is marked as used.
   */
  public boolean isAnythingOverridden();

  /**
   * Marks every setting as not used; the values are kept.
   */
  public void clearUsedBits();
}
