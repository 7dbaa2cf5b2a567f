package oracle.bali.ewt.border;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.access.OracleAccessibleRole;

/**
 * A TitledPane is a component which gives a title to a "content" pane, 
 * whose border is a titled border with the title embedded into it.  The
 * font size for the title is not dependent on the font size of the content.
 * The title is vertically centered on the border.  Hence, the
 * border is shifted down if the title is tall.
 * <p>The accessible ROLE of the <code>TitledPane</code> is GROUP_BOX.
 * Unless an Accessible Name has been assigned to the
 * <code>TitledPane</code>, its NAME is taken from the "title" if it is
 * an <code>Accessible</code> and has a non-null <code>AccessibleName</code>.
 */
public class TitledPane extends LWComponent
  implements Accessible
{
  /**
   * Creates a <code>titledPane</code> without title or content.
   */
  public TitledPane()
  {
    this(null, null);
  }


  /**
   * Creates a <code>TitledPane</code> which displays the specified
   * <code>title</code> and <code>content</code>.
   *
   * @param title A component that is visible along with the 
   *   TitledPane is visible.
   * @param content The contents which are associated with this pane 
   *   and nested by the titledPane.
   */
  public TitledPane(
    Component title,
    Component content)
  {
    // The title is set first, so a component given as content is never taken as the title. Both
    // calls go through add(), and addImpl finds the fields already assigned.
    setTitle(title);
    setContent(content);
    // super.setLayout is used because this class's setLayout ignores its argument.
    super.setLayout(new Layout());
    setAlignmentX(LEFT_ALIGNMENT);
  }



  ///////////
  // Methods
  ///////////

  /**
   * Common method to calculate the size required to display the title 
   * and the content
   */
  Dimension __calculateSize(
    Dimension minimumSize,
    Dimension contentPrefSize)
  {
    // Example: with a content 100 wide and a title 80 wide, the width is max(100, 80 + 30) = 110
    // plus the inner border's left and right insets. The height is title + content + bottom inset;
    // the inner border's top inset is not added.
    Insets insets = _sInnerBorder.getBorderInsets(this);
    return new Dimension(
     Math.max(contentPrefSize.width, minimumSize.width + _LABEL_INSET*3) + 
         insets.left + insets.right,
     minimumSize.height + contentPrefSize.height + insets.bottom);
  }


  /**
   * Common method to do the actual layout of the titledPane
   */
  void __doLayout()
  {
    Dimension   size = getSize();
    Dimension   titleSize = _getSize(_title, true);
    Insets      insets = _sInnerBorder.getBorderInsets(this);
    int         titleX = 0;
    int         titleWidth = 0;
    // 30 pixels are reserved for the title, 15 on each side. For pane widths under 30 this value
    // is negative.
    int availTitleWidth = size.width - _LABEL_INSET*3;
    
    titleWidth = titleSize.width;
    if (availTitleWidth < titleSize.width) 
    {
      // A title wider than the available space is squeezed to it, not allowed to overflow.
      titleWidth = availTitleWidth;
    }
        
    // Example: pane width 200 and title 100 give an available width of 170, so titleX = 15 + 70 *
    // alignmentX. LEFT_ALIGNMENT (0) places it at 15.
    titleX = (_LABEL_INSET*3/2) + 
      (int) ((availTitleWidth - titleWidth) * getAlignmentX());
    if (_title != null)
    {
      _title.setBounds(titleX, 0, titleWidth, titleSize.height);
    }

    if (_content != null)
    {
      // The content starts just below the title and sits inside the inner border's left, right and
      // bottom insets.
      _content.setBounds(insets.left,
                         titleSize.height,
                         size.width - (insets.left + insets.right),
                         size.height -
                           (titleSize.height + insets.bottom));
    }
    
    // The border is rebuilt on every layout. A top gap of half the title height makes the border
    // line pass through the title's vertical center. super.setBorder is needed because this
    // class's setBorder ignores its argument.
    super.setBorder(new CompoundBorder(new EmptyBorder(titleSize.height/2, 
                                                 0, 
                                                 0, 
                                                 0), 
                                 _sInnerBorder));
  }

  /**
   * Returns the minimum or preferred size of the specified component
   */
  Dimension _getSize(
    Component component,
    boolean   preferred)
  {
    if (component == null)
    {
      // A missing title or content counts as zero size in both layout and size calculations.
      return new Dimension(0, 0);
    }

    return preferred ? component.getPreferredSize()
                     : component.getMinimumSize();
  }


  /**
   * Adds the specified component to this container at the specified index.  
   * This method assigns the first component to be the 
   * <code>title</code>, and the second component to be the 
   * <code>content</code>.  If a further component is added, then the current
   * content is removed from the titledPane, and the added component
   * becomes the new <code>content</code>.
   */
  @Override
  protected void addImpl(
    Component component,
    Object    constraints,
    int       index)
  {
    // Make sure the child becomes the proper component
    if ((component != _title) && (component != _content))
    {
      // An unassigned component becomes the title if there is none, and otherwise replaces the
      // content.
      if (_title == null)
      {
        _title = component;
      }
      else
      {
        if (_content != null)
        {
          // The old content is removed before its field is replaced, so it does not stay in the
          // container unassigned.
          remove(_content);
        }
        _content = component;
      }
    }

    // Insertion always happens, including the re-entrant call from setTitle or setContent, where
    // the field is already set.
    super.addImpl(component, constraints, index);
  }


  /**
   * Gets the AccessibleContext associated with this
   * <code>TitledPane</code>.  For titledPanes, the 
   * <code>AccessibleContext</code>
   * takes the form of an <code>AccessibleTitledPane</code>.
   * A new <code>AccessibleTitledPane</code> instance is created if necessary.
   * @beaninfo expert: true
   *           description: The AccessibleContext associated with this 
   *             TitledPane.
   */
  @Override
  public AccessibleContext getAccessibleContext()
  {
    if ( accessibleContext == null )
    {
      accessibleContext = new AccessibleTitledPane(this);
    }
    return accessibleContext;
  }
  
  
  /**
   * Returns the component that provides the <code>TitledPane</code> content
   */
  public Component getContent()
  {
    return _content;
  }


  /**
   * Returns the component that provides the titled content
   */
  public Component getTitle()
  {
    return _title;
  }

  /**
   * Paints the border for the component.
   * 
   * @see #setBorder
   * @see #paint
   * @see #paintChildren
   * @see #paintComponent
   */
  @Override
  protected void paintBorder(
    Graphics g)
  {
    // The inner border's line is painted first, then covered behind the title.
    super.paintBorder(g);
  
    Color origColor = g.getColor();
    g.setColor( getBackground() );
    
    if ( _title != null )
    {
      Rectangle r = _title.getBounds();
      // The strip is 5 pixels wider than the title on each side (r.x - 5, width + 10), leaving a
      // gap in the line around the title.
      g.fillRect( r.x - (_LABEL_INSET/2), 
                  r.y, 
                  r.width + _LABEL_INSET, 
                  r.height);
      g.setColor( origColor );
    }
  }

  /**
   * Overrides the setBorder method of comonent. The border of the
   * content pane is bounded so it cannot be set. Setting the border
   * here has no effect.
   *
   * @param border Border for this component.
   * @see #getBorder
   */ 
  public void setBorder(
    Border border)
  {
    // So that content pane keeps the pretty border.
  }


  /**
   * Sets the component that provides the content to be the 
   * specified component.
   *
   * @param content The contents which are associated with this pane.
   * @see #setTitle
   * @see #getContent
   * @see #addImpl
   */
  public void setContent(
    Component content)
  {
    if (content != _content)
    {
      // discard the old content
      if (_content != null)
      {
        // The field is cleared before the new content is handled, so a later add() does not see
        // stale content.
        remove(_content);
        _content = null;
      }

      // Add the new content
      if (content != null)
      {
        // The field must be set before add(). Otherwise, with no title present, addImpl would take
        // this component as the title.
        _content = content;

        add(_content);
      }
    }
  }

  /** 
   * Sets the layout for this container. Overrides the setLayout
   * method of the superclass. The layout for the <code>TitledPane</code>
   * is bounded, so its layout cannot be set. Setting the layout here
   * has no effect.
   * 
   * @param mgr The specified layout manager
   * @see #getLayout
   * @see #doLayout
   */
  public void setLayout(
    LayoutManager mgr)
  {
  }


  /**
   * Sets the component that provides the title to be the
   * specified component.
   *
   * @param title The title which is associated with this pane.
   * @see #setContent
   * @see #getTitle
   * @see #addImpl
   */
  public void setTitle(
    Component title)
  {
    if (title != _title)
    {
      // discard the old title
      if (_title != null)
      {
        remove(_title);
        _title = null;
      }
      // Add the new title
      if (title != null)
      {
        // The field is set before add() so that addImpl treats this component as the title, not as
        // content.
        _title = title;
        add(_title);
      }
    }
  }


  // the layout manager that manages the alignment, size, shape of the 
  // title and content in this pane.
  private class Layout
    implements LayoutManager
  {
    Layout()
    {}

    public void addLayoutComponent(String name, Component comp)
    {
    }
    
    public void layoutContainer(Container parent)
    {
      __doLayout();
    }

    public Dimension minimumLayoutSize(Container parent)
    {
      // The minimum size uses the children's minimum sizes; the preferred size below uses their
      // preferred sizes.
      return __calculateSize( _getSize(getTitle(), false),
                              _getSize(getContent(), false));
    }
    
    public Dimension preferredLayoutSize(Container parent)
    {
      return __calculateSize( _getSize(getTitle(), true),
                              _getSize(getContent(), true));
    }
    
    public void removeLayoutComponent(Component comp)
    {
      // nothing to maintain here
    }
  }


  /**
   * This provides the Accessibility implementation for TitledPane.
   */
  protected static class AccessibleTitledPane 
    extends AccessibleJComponent
  {
    private final TitledPane owner;

    /**
     * Creates the AccessibleContext for the given TitledPane.
     */
    protected AccessibleTitledPane(
      TitledPane titledPaneOwner)
    {
      titledPaneOwner.super();
      owner = titledPaneOwner;
    }
    
    
    /**
     * Returns the accessible name of this object.
     * <p>
     * This overrides the implementation provided by the <code>AccessibleJComponent</code>.
     * If the user has not already assigned a name to this object, then 
     * this one will be provided from the <code>Title</code> 
     * if it is Accessible and has a non-null AccessibleName.
     */
    @Override
    public String getAccessibleName()
    {
      String name = null;
      Object o;
      // A name assigned explicitly always wins; the title's name is consulted only when none is
      // set.
      if (this.accessibleName == null)
      {
        o = owner.getTitle();
        if (o instanceof javax.accessibility.Accessible)
        {
          name = ((javax.accessibility.Accessible)o).getAccessibleContext().getAccessibleName();
          if (name != null)
          {
            return name;
          }
        }
      }
      // This is reached when the title is missing, not Accessible, or has no accessible name.
      return super.getAccessibleName();
    }
    
    /**
     * Get the accessible role of this object.
     * @beaninfo expert: true
     *           description: The accessibility role of this object.
     */
    @Override
    public AccessibleRole getAccessibleRole()
    {
      return OracleAccessibleRole.GROUP_BOX;
    }  


    
  } // End of protected inner class, AccessibleTitledPane
  
  
  /*
   * Private static variables
   */
  private static final Border _sInnerBorder = new TitledBorder((String) null);
  /**
   * This spacing drives the title margins: 15 pixels on each side in layout and 5 pixels of
   * background padding when painting.
   */
  private static final int _LABEL_INSET     = 10;
  private static final int _COMPONENT_INSET = _LABEL_INSET/2;  

  
  ///////////////////
  // Private Variables
  //////////////////

  // the actual content associated with this pane.
  private Component _content = null;

  // the title associated with the decoration at the top of this
  // pane.
  private Component _title = null;

}
