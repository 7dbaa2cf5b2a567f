package oracle.bali.ewt.border;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.LookAndFeel;

import oracle.bali.ewt.LWComponent;

/**
 * A lightweight component which uses the "EWTGrayPane.background" color for
 * its background, and the "EWTGrayPane.border" border for its border.
 * <p>
 * The content of the component is normally specified in the constructor.
 * However, it is also possible to directly specify the content using:
 * <ul>
 *   <li><code>setContent()</code></li>
 *   <li><code>add(content)</code></li>
 * </ul>
 * <b>Note</b>: The <b>last</b> component added to a <code>GrayPane</code>
 * becomes the content, replacing any previous content (and is
 * consequently returned by <code>getContent()</code>).
 */
public class GrayPane extends LWComponent
  implements Accessible
{
  /**
   * Creates a <code>GrayPane</code> without content.
   */
  public GrayPane()
  {
    // Passing null gives an empty pane, because setContent adds nothing for a null content.
    this(null);
  }

  /**
   * Creates a <code>GrayPane</code> which displays the specified
   * <code>contents</code> component.
   * @param contents A component that is visible with the GrayPane
   *                 is visible.
   */
  public GrayPane(
    Component contents)
  {
    // BorderLayout lets the single content, added at CENTER, fill the area inside the border.
    setLayout(new BorderLayout());

    setContent(contents);
    // The pane is opaque, so it paints its full background with the installed color.
    setOpaque(true);

    // Update the UI
    updateUI();
  }

  /**
   * Makes the added component the content of this pane, replacing any
   * previous content.
   */
  @Override
  protected void addImpl(
    Component component,
    Object    constraints,
    int       index)
  {
    // Make sure the child becomes the content
    if (component != getContent())
    {
      // A component other than the current content is routed through setContent. That method
      // removes the old content and calls add() again, which re-enters here with component equal
      // to getContent(). So the real insertion happens once, always at CENTER, and the caller's
      // constraints and index are dropped.
      setContent(component);
    }
    else
    {
      // This is reached only for the content itself, during the re-entrant add() from setContent.
      super.addImpl(component, constraints, index);
    }
  }

  /**
   * Gets the AccessibleContext associated with this
   * <code>GrayPane</code>.  For gray panes, the <code>AccessibleContext</code>
   * takes the form of an <code>AccessibleGrayPane</code>.
   * A new <code>AccessibleGrayPane</code> instance is created if necessary.
   * @beaninfo expert: true
   *           description: The AccessibleContext associated with this GrayPane.
   */
  @Override
  public AccessibleContext getAccessibleContext()
  {
    // The context is created lazily and reused on later calls.
    if ( accessibleContext == null )
    {
      accessibleContext = new AccessibleGrayPane(this);
    }
    return accessibleContext;
  }
  

  /**
   * Returns the component that provides the <code>GrayPane</code> content
   */
  public Component getContent()
  {
    return _content;
  }


  /**
   * Sets the component that provides the pane content to be the 
   * specified component.
   *
   * @param content The contents which are associated with this pane.
   */
  public void setContent(
    Component content)
  {
    // If the content is actually changing ..
    Component oldContent = _content;
    // Setting the same content again is a no-op: no remove and no revalidate.
    if (content != oldContent)
    {
      // Discard the old content
      if (oldContent != null)
      {
        remove(oldContent);
      }

      // Update the value before calling any virtual methods
      _content = content;

      // Add the new content
      // (Must follow _content value update -- add() triggers addImpl())
      if (content != null)
      {
        add(content, BorderLayout.CENTER);
      }

      // Force a re-layout
      revalidate();
    }
  }


  /**
   * Sets the <code>UI</code> property, and also installs the border and
   * background/foreground colors.
   */
  @Override
  public void updateUI()
  {
    // installBorder and installColors replace only null or UIResource values. The old
    // look-and-feel border is uninstalled first so the new one takes effect, while a border set by
    // the application is kept.
    LookAndFeel.uninstallBorder(this);
    LookAndFeel.installColors(this,
                              "EWTGrayPane.background",
                              "EWTGrayPane.foreground");
    LookAndFeel.installBorder(this, "EWTGrayPane.border");

    // No ComponentUI delegate is installed, so painting comes from the component itself.
    setUI(null);
  }


  /**
   * This class implements accessibility support for the 
   * <code>GrayPane</code> class.  It provides an implementation of the 
   * Java Accessibility API appropriate to gray pane components.
   * @see javax.accessibility.AccessibleContext
   * @see javax.accessibility.AccessibleRole
   * @beaninfo expert: true
   *           description: The AccessibleContext associated with this GrayPane.
   */
  private static class AccessibleGrayPane 
    extends AccessibleJComponent
  {
    private final GrayPane owner;

    /**
     * Creates the AccessibleContext for the given pane.
     * <p>
     * NOTE:  This should only be created by the owning component
     * when the accessibility context is requested.
     *
     * @param paneOwner The JComponent associated with this AccessibleContext
     * @see #getAccessibleContext
     */
    AccessibleGrayPane(
      GrayPane paneOwner)
    {
      // The qualified super call binds this inner AccessibleJComponent to the given pane rather
      // than to an enclosing instance.
      paneOwner.super();
      owner = paneOwner;
    }
    

    /**
     * Get the accessible role of this object.
     * @beaninfo expert: true
     *           description: The accessibility role of this object.
     */
    @Override
    public AccessibleRole getAccessibleRole()
    {
      return AccessibleRole.PANEL;
    }

  } // End of inner class, AccessibleGrayPane


  ///////////////
  // Private Variables
  ///////////////

  // The component which is providing the content for the pane
  private Component _content = null;
}
