package oracle.dss.util.persistence;

/**
 * One persistable object held by another, with its position among the held objects.
 */
public class AggregateInfo
{
  /**
   * Creates the entry for a held object.
   * @param persistable the held object
   * @param index its position among the held objects
   */
  public AggregateInfo(Persistable persistable, int index)
  {
    m_persistable = persistable;
  }

  /**
   * Returns the held object.
   */
  public Persistable getPersistable()
  {
    return m_persistable;
  }

  /**
   * Set once by the constructor and no setter exists, so an entry never changes its object.
   */
  private Persistable m_persistable;
}
