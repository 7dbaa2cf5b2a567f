package oracle.dss.dataView.managers;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.Manager;
import oracle.dss.dataView.UIBundle;
import oracle.dss.rules.RuleBundle;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;

/**
 * The RuleManager base class implements Manager and UIBundle. It is
 * sub-classed by the manager classes that implement rules based on a set
 * of user-defined Bundle objects.
 */
public abstract class RuleManager implements Manager, UIBundle, Serializable{
  /**
   * Sets the vector of bundles associated with the manager.
   * <p>Derived classes which maintain link synchronization between fields
   * of their own and the data source bundle should override this method,
   * reading the new bundle properties and adjusting their own settings
   * accordingly.
   * @param view The dataview
   * @param bundles The vector of bundles
   */
  public void setBundles( DataviewCommon view, Vector bundles )
  {
    // The caller's Vector is copied, so later adds or removals on it do not reach this manager.
    // The copy is shallow, so the RuleBundle objects themselves stay shared. A null argument is
    // kept as null and removes every bundle.
    if ( bundles != null )
      bundles = (Vector)bundles.clone();

    m_bundles = bundles;

    m_dataview = view;

    // A null view detaches the manager and skips the repaint. Any other view is stored and redrawn
    // so the new rules show at once.
    if( m_dataview != null )
    {
      m_dataview.repaint();
    }
  }

  /**
   * Gets the vector of bundles associated with the manager.
   * @return The vector of bundles
   */
  public Vector getBundles()
  {
    // This returns a shallow copy, so callers cannot reorder or resize the manager's list. They
    // can still change the bundles inside it. The result is null, not an empty Vector, when no
    // bundles are set.
    if ( m_bundles != null )
      return (Vector)m_bundles.clone();
    else
      return null;
  }

  /**
   * This method is part of the data source's boundary with the dataview
   * object.  It is called every time the dataview notifies the manager
   * that the data source might have changed or is about to disappear.
   * <p>Derived classes may override this version if they need this information.
   * If a data source exists, members whose fields were not explictly set
   * in any bundle that was just added should be set to reflect the data source.
   * If the data source is about to disappear, derived members that maintain
   * synchronization with the data source should have it removed.
   */
  public void dataSourceChanged()
  {
  }

  /**
   * Reads the bundles saved in XML. Each "Bundle" node is added as a
   * <code>RuleBundle</code> to the bundles of this manager; the first
   * "UIBundle" node, if any, becomes the user interface bundle.
   * @param it The <code>ContainerNode</code> to read
   * @param owner The dataview
   * @param context Passed on to each <code>RuleBundle</code>
   * @param presentationStyle Passed on to each <code>RuleBundle</code>
   */
  public void setXML( ContainerNode it, DataviewCommon owner,
                      String context, int presentationStyle )
  {
    // Bundles read here are appended to any already held, in document order. Nothing is cleared
    // first, so reading the same XML twice leaves every bundle in the list twice.
    for ( Enumeration bundles = it.getContainerNodes("Bundle");
          bundles.hasMoreElements(); )
    {
      ContainerNode currentBundle = (ContainerNode)bundles.nextElement();

      if ( currentBundle != null )
      {
        RuleBundle invalid = new RuleBundle();

        invalid.setXML( currentBundle, owner, context, presentationStyle );

        // The Vector is created only when a Bundle node is actually found. With no such nodes,
        // m_bundles keeps its previous value, which may still be null.
        if ( m_bundles == null )
          m_bundles = new Vector();

        m_bundles.addElement( invalid );
      }
    }

    // Only the first UIBundle node is used; any later ones are ignored. When there is none, the
    // current UI bundle is left as it is.
    Enumeration uiBundleNodes = it.getContainerNodes( UIBUNDLE_NAME );
    if ( uiBundleNodes != null && uiBundleNodes.hasMoreElements() )
    {
      ContainerNode node = (ContainerNode) uiBundleNodes.nextElement();

      if ( node != null )
      {
        RuleBundle uiBundle = new RuleBundle();
        uiBundle.setXML( node, owner, context, presentationStyle );
        // Going through setUIBundle lets subclass overrides react and triggers the repaint. It
        // also replaces m_dataview with owner.
        setUIBundle( owner, uiBundle );
      }
    }

  }

  /**
   * Saves the current state of the manager.  If an instance of this
   * class has custom properties not handled by any of the rules present in
   * the <code>RuleManager</code>, the derived class should do the following:
   * <UL>
   * <LI>create an <code>ObjectNode</code> of a form suitable to include
   *     the new class
   * <LI>create a <code>ContainerNode</code> for the options to set
   * <LI>add the <code>ContainerNode</code> as a property of the
   *     <code>ObjectNode</code>
   * <LI>save appropriately the derived class specific properties
   * <LI>go to the base class of <code>RuleManager</code> to add the noted
   *     <code>ContainerNode</code> as necessary
   * </UL>
   * The base class should add the result as a parent <code>ObjectNode</code>
   * and add any <code>RuleBundle</code>s.
   * @param all If <code>true</code> get every relevant value, whether or not
   *            the value is the default
   * @param name The name by which this object node will be identified
   * @param owner The dataview
   * @return The object node, or <code>null</code> if nothing was saved
   */
  public ObjectNode getXML( boolean all, String name, DataviewCommon owner )
  {
    //
    // NOTE: if any properties from the derived class are saved, the
    //       derived class's getXML method should do the following:
    //         create an ObjectNode
    //         create a ContainerNode for the options to set
    //         add the ContainerNode as a property of the ObjectNode
    //         save the properties
    //         end the derived class's getXML, parsing to RuleManager's get XML
    //           (with the ObjectNode that you have created and called "name"
    //           which has these additional ContainerNodes underneath)
    //           RuleManager should add the result as a parent ObjectNode
    //

    // create a new ObjectNode using the name passed in
    ObjectNode ownObject = new ObjectNode( name );

    // track if any properties are saved to ensure that an empty ownObject
    // isn't saved
    boolean wroteSomething = false;

    // iterate through m_bundles and call getXML for each RuleBundle
    if ( m_bundles != null )
    {
      // Every element is cast to RuleBundle, so any other type in the list throws
      // ClassCastException here. Bundles are written in list order, which setXML keeps when
      // reading them back.
      for ( int i=0; i < m_bundles.size(); i++ )
      {
        RuleBundle currentBundle = (RuleBundle)m_bundles.elementAt(i);

        ObjectNode objBundle = currentBundle.getXML( all, owner );
        if( objBundle != null )
        {
          ownObject.addProperty( objBundle );
          wroteSomething = true;
        }
      }
    }

    if ( m_uiBundle != null )
    {
      // The UI bundle is written under UIBUNDLE_NAME so that setXML can tell it apart from the
      // ordinary "Bundle" nodes.
      ObjectNode uiBundleNode = m_uiBundle.getXML( all, owner, UIBUNDLE_NAME );
      if ( uiBundleNode != null )
      {
        ownObject.addProperty( uiBundleNode );
        wroteSomething = true;
      }
    }

    // if anything has been saved, return the ObjectNode, else return null
    if( wroteSomething )
      return ownObject;
    else
      return null;
  }


  /**
   * Gets the bundle that holds the user interface bundle, whose members
   * are set based on interactive changes made using factory-generated
   * dialog boxes.
   * @return The user interface bundle
   */
  public RuleBundle getUIBundle()
  {
    return m_uiBundle;
  }

  /**
   * Sets the user interface bundle.
   * <p>Derived classes which maintain link synchronization between fields
   * of their own and the data source bundle should override this method,
   * reading the new bundle properties and adjusting their own settings
   * accordingly.
   * @param view The dataview
   * @param bundle The user interface bundle
   */
  public void setUIBundle( DataviewCommon view, RuleBundle bundle )
  {
    // The given bundle is stored as is, with no copy, so later changes the caller makes to it
    // affect this manager.
    m_uiBundle = bundle;

    m_dataview = view;

    if( m_dataview != null )
      m_dataview.repaint();
  }

  /**
   * Pointer to the dataview
   */
  protected DataviewCommon m_dataview = null;

  /**
   * A "link" to the bundles in the dataview
   */
  protected Vector m_bundles = null;

  /**
   * Cached user interface bundle
   */
  protected RuleBundle m_uiBundle = null;
  protected static final String UIBUNDLE_NAME = "UIBundle";
}
