package oracle.dss.graph.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.Subtype;
import oracle.dss.graph.Type;
import oracle.dss.graph.UIGraph;

/**
 * GraphType: the property page that picks the graph type. The types of the graph's
 * GraphTypeConverter are listed on the left, and the subtypes of the selected type are shown as
 * picture buttons in a scrolling panel. apply() hands the selected type and subtype to the
 * converter, which sets the graph type.
 */
public class GraphType extends BasePanel implements ListSelectionListener, ActionListener
{
  /**
   * Builds the page and selects the graph's current type and subtype.
   *
   * @param graph the graph to show and change
   */
  public GraphType(UIGraph graph)
  {
    super(graph);
    Locale locale = graph.getLocale();
    // A graph with no locale uses the default locale.
    setTitleText(ResourceBundle.getBundle("oracle.dss.graph.gui.resource.GraphGUIBundle",
                                          locale != null ? locale : Locale.getDefault()).getString("GraphType"));

    m_typeList = new JList();
    m_typeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Three columns, as many rows as needed, 4-pixel gaps. _adjustScrollBar adds the same 4 to a
    // button's height.
    m_graphSubtypeListPanel = new JPanel(new GridLayout(0, 3, 4, 4));
    m_graphTypeScrollPane = new JScrollPane(m_graphSubtypeListPanel);

    m_mainPanel.setLayout(new BorderLayout(6, 6));
    m_mainPanel.add(new JScrollPane(m_typeList), BorderLayout.WEST);
    m_mainPanel.add(m_graphTypeScrollPane, BorderLayout.CENTER);

    // Runs before the list listener is added, so selecting the current type here fires no
    // valueChanged. setGraph shows the subtypes itself.
    setGraph(graph);
    m_typeList.addListSelectionListener(this);
    m_resizeListener = new GraphTypeComponentListener(this);
    addComponentListener(m_resizeListener);
  }

  /**
   * Shows the types of the new graph's converter and selects its current type and subtype.
   */
  public void setGraph(UIGraph graph)
  {
    super.setGraph(graph);
    // Series and the type tool give a graph without a converter one bound to it.
    if (m_graph.getGraphTypeConverter() == null)
      m_graph.setGraphTypeConverter(new GraphTypeConverterAdapter(m_graph));
    GraphTypeConverter converter = m_graph.getGraphTypeConverter();
    m_types = converter.getTypes();
    Vector names = new Vector();
    for (int i = 0; i < m_types.size(); i++)
      names.addElement(((Type)m_types.elementAt(i)).name);
    m_typeList.setListData(names);

    GraphTypeAndSubtype current = converter.getTypeAndSubtype();
    // Read before the buttons are built, so _showSubtypes can keep the graph's subtype selected.
    m_subtype = current.subtype;
    // When no type id matches, nothing is selected, the panel stays empty and apply does nothing.
    for (int i = 0; i < m_types.size(); i++)
    {
      if (((Type)m_types.elementAt(i)).id == current.type)
        m_typeList.setSelectedIndex(i);
    }
    _showSubtypes();
  }

  /**
   * Shows the subtypes of the type selected in the list.
   */
  public void valueChanged(ListSelectionEvent e)
  {
    // Skips the events sent while the selection is still being dragged.
    if (!e.getValueIsAdjusting())
      _showSubtypes();
  }

  /**
   * Selects the subtype whose button was pressed.
   */
  public void actionPerformed(ActionEvent e)
  {
    // The action command is the subtype id written by _showSubtypes.
    m_subtype = Integer.parseInt(e.getActionCommand());
  }

  /**
   * Sets the selected type and subtype on the graph through its converter. Nothing is applied
   * when no type is selected.
   */
  public void apply()
  {
    Type type = _getSelectedType();
    if (type != null)
      m_graph.getGraphTypeConverter().setTypeAndSubtype(new GraphTypeAndSubtype(type.id, m_subtype));
  }

  /**
   * Puts the focus on the type list.
   */
  public void setFocusComponent()
  {
    m_typeList.requestFocus();
  }

  /**
   * Removes the resize listener and the listener of the type list.
   */
  public void cleanUp()
  {
    super.cleanUp();
    removeComponentListener(m_resizeListener);
    m_typeList.removeListSelectionListener(this);
  }

  /**
   * Scrolls by one row of subtype buttons and keeps the selected subtype in view.
   */
  void _adjustScrollBar()
  {
    for (int i = 0; i < m_graphSubtypeListPanel.getComponentCount(); i++)
    {
      AbstractButton button = (AbstractButton)m_graphSubtypeListPanel.getComponent(i);
      // One step is one row: a 60-pixel button plus the 4-pixel gap scrolls 64. GridLayout gives
      // every button the same height.
      m_graphTypeScrollPane.getVerticalScrollBar().setUnitIncrement(button.getHeight() + 4);
      if (button.isSelected())
        m_graphSubtypeListPanel.scrollRectToVisible(button.getBounds());
    }
  }

  private Type _getSelectedType()
  {
    int index = m_typeList.getSelectedIndex();
    // List index i is m_types element i, since setGraph built the names in that order.
    return (index < 0) ? null : (Type)m_types.elementAt(index);
  }

  /*
   * Fills the subtype panel with one button per subtype of the selected type. The current
   * subtype stays selected when the type holds it, else the type's first subtype is selected.
   */
  private void _showSubtypes()
  {
    // Old buttons are removed even when no type is selected, so a cleared list shows an empty
    // panel.
    m_graphSubtypeListPanel.removeAll();
    Type type = _getSelectedType();
    if (type != null)
    {
      // The group keeps a single button selected.
      ButtonGroup group = new ButtonGroup();
      AbstractButton selected = null;
      for (int i = 0; i < type.subtypes.size(); i++)
      {
        Subtype subtype = (Subtype)type.subtypes.elementAt(i);
        Image image = ImageUtils.getImageResource(GraphType.class,
                                                  type.has2D ? subtype.fileName : subtype.fileName3D);
        JToggleButton button = new JToggleButton(subtype.name);
        if (image != null)
          button.setIcon(new ImageIcon(image));
        button.setVerticalTextPosition(SwingConstants.BOTTOM);
        button.setHorizontalTextPosition(SwingConstants.CENTER);
        button.setToolTipText(subtype.description);
        button.setActionCommand(String.valueOf(subtype.id));
        button.addActionListener(this);
        group.add(button);
        m_graphSubtypeListPanel.add(button);
        // The first button is the fallback; a button matching m_subtype replaces it.
        if (i == 0 || subtype.id == m_subtype)
          selected = button;
      }
      selected.setSelected(true);
      // m_subtype follows the shown selection, so apply always sends a subtype of the selected
      // type.
      m_subtype = Integer.parseInt(selected.getActionCommand());
    }
    // Needed because buttons were removed and added in a panel that may already be showing.
    m_graphSubtypeListPanel.revalidate();
    m_graphSubtypeListPanel.repaint();
  }

  /**
   * Set to have the type list take the focus on the next resize.
   */
  boolean isSetFocus = true;
  JPanel m_graphSubtypeListPanel;
  JScrollPane m_graphTypeScrollPane;
  JList m_typeList;
  private Vector m_types;
  private int m_subtype;
  private GraphTypeComponentListener m_resizeListener;
}
