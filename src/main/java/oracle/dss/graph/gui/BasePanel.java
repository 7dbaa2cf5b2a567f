package oracle.dss.graph.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.painter.SeparatorBorderPainter;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.dss.graph.UIGraph;

/**
 * BasePanel: base class for graph property pages
 */
public abstract class BasePanel extends JPanel
{
  protected UIGraph     m_graph;
  protected JPanel      m_mainPanel;
  protected JLabel      m_label;
  protected JLabel      m_statusLabel;
  protected StatusBar   statusBar;
  protected ComponentAdapter   m_componentListener;
  protected AncestorListener   m_ancestorListener;

  /**
   * BasePanel constructor
   *
   @param UIGraph graphIn: Graph to use
   *
   * <pre>
   *
   * sets up the main property panel, status and title areas for the
   * property page
   *
   * </pre>
   */
  public BasePanel(UIGraph graphIn)
  {
    super();

    // load up a box layout for vertical components
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

    m_graph = graphIn;

    // create window components

    m_label = new JLabel();
    statusBar = new StatusBar();

    /**
     * StatusLabel.  This class rigs JLabel.setText so that it fires an
     * "AccessibleName" property change whenever it's called.
     */
    m_statusLabel = new JLabel()
      {
        /**
         * Overrides JLabel.setText so that it fires an "AccessibleName"
         * property change whenever it's called.
         */
        public void setText(String labelText)
          {
            // The old text is read before super.setText so the event carries both the old and the
            // new name.
            String oldText = getText();
            super.setText(labelText);
            // accessibleContext stays null until getAccessibleContext is first called, including
            // during JLabel's own constructor, so no event is fired before then.
            if (accessibleContext != null)
              accessibleContext.firePropertyChange(
                AccessibleContext.ACCESSIBLE_NAME_PROPERTY, oldText, labelText
              );
          }
      };

    m_label.setAlignmentX(Component.LEFT_ALIGNMENT);
    statusBar.setAlignmentX(Component.LEFT_ALIGNMENT);
    // The bar is as wide as the screen and 0 high. Pinning minimum and maximum to that size stops
    // BoxLayout from stretching it vertically.
    statusBar.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 0));
    statusBar.setMinimumSize(statusBar.getPreferredSize());
    statusBar.setMaximumSize(statusBar.getPreferredSize());
    statusBar.add(m_statusLabel);
    // The bar stays hidden. m_statusLabel is only there to announce the title text as an
    // accessible name change.
    statusBar.setVisible(false);

    add(m_label);
    // Fixed gaps of 3 pixels above and 6 pixels below the separator.
    add(javax.swing.Box.createRigidArea(new Dimension(0, 3)));
    add(createSeparator());
    add(javax.swing.Box.createRigidArea(new Dimension(0, 6)));

    m_mainPanel = new JPanel();
    m_mainPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    add(m_mainPanel);

    add(statusBar);

    // The glue takes up leftover vertical space, so the components above stay packed at the top.
    add(javax.swing.Box.createGlue());

    m_componentListener =
      new ComponentAdapter()
      {
        // The title is copied again on every resize and whenever the panel gets an ancestor, so
        // the accessible name change fires each time.
        public void componentResized(ComponentEvent e)
        {
          // Copy m_label.getText to m_statusLabel.setText after resize for accessibility
          m_statusLabel.setText(m_label.getText());
        }
      };

    addComponentListener(m_componentListener);

    m_ancestorListener =
      new AncestorListener()
      {
        public void ancestorAdded(AncestorEvent e)
        {
          // Copy m_label.getText to m_statusLabel.setText when the ancestor (dialog) is
          // displayed for accessibility
          m_statusLabel.setText(m_label.getText());
        }

        public void ancestorMoved(AncestorEvent e)
        {
        }

        public void ancestorRemoved(AncestorEvent e)
        {
        }
      };

    addAncestorListener(m_ancestorListener);
  }

  /**
   * This method writes an empty string to m_statusLabel when the property
   * page is shown.  If code in a derived class calls setText (overriding
   * code in BasePanel which calls setText) you can call super.isShowing()
   * in the derived class' code in order to empty the contents of
   * m_statusLabel. This method is called from Swing and not from code
   * within this class.
   */
  public boolean isShowing()
    {
      // Querying isShowing has a side effect: while showing, it blanks the status label. The null
      // check covers cleanUp, which nulls the label.
      boolean isShowing = super.isShowing();

      if (isShowing && (m_statusLabel != null))
        m_statusLabel.setText("");

      return isShowing;
    }

  /**
   * Abstract method used to apply changes made in individual panels
   */
  public abstract void apply();

  /**
   * createSeparator()
   *
   @return a separator component
   *
   * <pre>
   *
   * Creates a correctly sized component to display a separator.  This
   * is used when setting up the panel.
   *
   * </pre>
   */
  public LWComponent createSeparator()
  {
    LWComponent l = new LWComponent();

    l.setBorder(new BorderAdapter(new SeparatorBorderPainter(1, false, SwingConstants.HORIZONTAL)));
    // Full screen width and 2 pixels high. Min and max are pinned so BoxLayout neither stretches
    // nor shrinks it.
    l.setPreferredSize(new Dimension(getToolkit().getScreenSize().width, 2));
    l.setMinimumSize(l.getPreferredSize());
    l.setMaximumSize(l.getPreferredSize());
    l.setAlignmentX(Component.LEFT_ALIGNMENT);

    return l;
  }

  /**
   * setTitleText(String titleIn): sets the title of the panel
   *
   @param String titleIn: text for the title
   */
  public void setTitleText(String titleIn)
  {
    m_label.setText(titleIn);
    m_label.setHorizontalAlignment(SwingConstants.LEFT);
  }

  /**
   * setGraph(UIGraph newGraph): sets the graph used for the panel
   *
   @param UIGraph newGraph: new graph for this panel
   */
  public void setGraph(UIGraph newGraph)
  {
    // A null graph is ignored and the previous one is kept.
    if (newGraph != null)
      m_graph = newGraph;
  }

  /**
    * allows panels to override default focus component if needed
    */
  public void setFocusComponent()
  {
  }

  /**
   * This method removes and nulls the components used to track the title
   * and status property value changes.
   */
  public void cleanUp()
    {
      // The listeners are removed before m_statusLabel is nulled because both callbacks
      // dereference it.
      removeComponentListener(m_componentListener);
      m_componentListener = null;

      removeAncestorListener(m_ancestorListener);
      m_ancestorListener = null;

      statusBar.remove(m_statusLabel);
      m_statusLabel = null;
    }
}
