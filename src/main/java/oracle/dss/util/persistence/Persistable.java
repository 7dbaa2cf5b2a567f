package oracle.dss.util.persistence;

import java.util.Hashtable;

/**
 * An object that can be saved as XML and restored from it, together with the objects it holds.
 */
public interface Persistable
{
  /**
   * Passes objects, keyed by the PersistableConstants names, that the object needs before
   * its XML is set.
   */
  public void initialize(Hashtable initData);

  /**
   * Returns the attributes of the object, merged with the requested ones.
   */
  public PersistableAttributes getPersistableAttributes(PersistableAttributes requestAttrs);

  /**
   * Sets the attributes of the object.
   */
  public void setPersistableAttributes(PersistableAttributes attrs);

  /**
   * Returns the XML of the object.
   */
  public String getXMLAsString() throws BIPersistenceException;

  /**
   * Restores the object from its XML; returns true if the XML was loaded.
   */
  public boolean setXMLAsString(String xml) throws BIPersistenceException;

  /**
   * Returns the persistable objects held by this one, or null.
   */
  public AggregateInfo[] getPersistableComponents();

  /**
   * Sets the persistable objects held by this one.
   */
  public void setPersistableComponents(AggregateInfo[] components);
}
