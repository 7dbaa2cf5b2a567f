/*
 * Builds a Swing UI delegate for JFileChooser with its own layout. The top holds look-in and
 * file-type combos and navigation buttons; below are a list or details-table view, a name field, a
 * preview panel holding the chooser's accessory, and an approve/cancel bar. One directory model,
 * ordered by a locale collator, feeds both the list and a lazily filled table model. The delegate
 * is its own property change listener, so chooser events update the name field, selections, combos
 * and button text. A second single click on the selected entry opens an in-place editor that
 * renames the file.
 */
package oracle.bali.ewt.olaf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.text.Collator;
import java.text.NumberFormat;
import java.util.EventObject;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.AbstractListModel;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIDefaults;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicDirectoryModel;
import javax.swing.plaf.basic.BasicFileChooserUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.graphics.IconStrip;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;
import oracle.bali.ewt.util.WindowUtils;

/**
 * Implements PropertyChangeListener so createPropertyChangeListener can return this instance; the
 * base class registers it on the chooser, and chooser property events reach propertyChange below.
 */
public class OracleFileChooserUI
  extends BasicFileChooserUI
  implements PropertyChangeListener
{
  /**
   * Keys into the package's resource bundle, looked up in the chooser's locale; bundle strings may
   * carry a mnemonic marker that StringUtils splits into display text and key code.
   */
  private static final String  _KEY_NAME = "FILECHOOSER.NAME";
  private static final String  _KEY_SIZE = "FILECHOOSER.SIZE";
  private static final String  _KEY_TYPE = "FILECHOOSER.TYPE";
  private static final String  _KEY_OPEN = "FILECHOOSER.OPEN";
  private static final String  _KEY_SAVE = "FILECHOOSER.SAVE";
  private static final String  _KEY_HELP = "COMMON.HELP";
  private static final String  _KEY_CANCEL = "COMMON.CANCEL";
  private static final String  _KEY_LOOKIN = "FILECHOOSER.LOOKIN";
  private static final String  _KEY_FILETYPES = "FILECHOOSER.FILETYPES";
  private static final String  _KEY_UP = "FILECHOOSER.UP";
  private static final String  _KEY_HOME = "FILECHOOSER.HOME";
  private static final String  _KEY_FOLDER = "FILECHOOSER.FOLDER";
  private static final String  _KEY_PREVIEW = "FILECHOOSER.PREVIEW";
  private static final String  _KEY_LIST = "FILECHOOSER.LIST";
  private static final String  _KEY_DETAILS = "FILECHOOSER.DETAILS";
  private static final String  _KEY_FILENAME = "FILECHOOSER.FILENAME";
  private static final String  _KEY_FILES = "FILECHOOSER.FILES";
  private static final String  _KEY_PREVIEW_LABEL = "FILECHOOSER.PREVIEW_LABEL";

  /**
   * Gap in pixels between a list cell's icon and its text; FileRenderer adds it, plus one, to the
   * icon width to place the rename field.
   */
  private static final int      _ICON_BORDER = 3;
  /**
   * Size thresholds for the details table: below KB a size is shown in bytes, below MB (1,048,576)
   * in kilobytes, otherwise in megabytes.
   */
  private static final long     KB = 1024;
  private static final long     MB = KB * KB;
  private static final Dimension _vstrut6 = new Dimension (1, 6);
  private static final Insets    _emptyMargin = new Insets (0, 0, 0, 0);
  /**
   * Minimum size applied to both the list panel and the details panel.
   */
  private static final int      _LIST_MIN_WIDTH = 300;
  private static final int      _LIST_MIN_HEIGHT = 50;
  /**
   * Preferred size of the preview panel on the east side of the dialog.
   */
  private static final int      _PREVIEW_HEIGHT = 128;
  private static final int      _PREVIEW_WIDTH = 128;
  /**
   * Pixels of indentation per directory level in the look-in combo; a directory three levels below
   * its root is shifted right by 30 pixels.
   */
  static final int              _INDENT_SPACE = 10;

  /**
   * Width in pixels of the in-place rename field laid over a list cell.
   */
  private static final int    __editWidth = 200;
  /**
   * Row last clicked once in either view, or -1. A further single click on the same row starts
   * renaming, so every listing change resets it.
   */
  int                           __lastIndex = -1;
  /**
   * True while the list's rename field is shown; stops a new edit from opening over an existing
   * one.
   */
  boolean                       __editing = false;
  /**
   * Horizontal offset of the rename field within the cell. It starts at 20 and is replaced
   * whenever FileRenderer paints a selected row.
   */
  int                           __editX = 0 + 20;
  /**
   * One text field reused for every list rename: created by SingleClickListener, added to the list
   * while editing and removed by cancelEdit.
   */
  JTextField                    __editCell;


  JList                         _list;
  private DirectoryComboBoxModel _directoryComboBoxModel;
  private Action                _directoryComboBoxAction =
    new DirectoryComboBoxAction (this);
  private FilterComboBoxModel   _filterComboBoxModel;
  private JTextField            _filenameTextField;
  private JButton               _approveButton;
  private JButton               _cancelButton;
  private JButton               _helpButton;

  private JLabel                _lookInLabel;
  private JLabel                _fileNameLabel;
  private JLabel                _fileTypesLabel;
  private JLabel                _filesLabel;
  private JLabel                _previewLabel;

  private JButton               _up;
  private JButton               _home;
  private JButton               _newFolder;
  private JToggleButton         _listView;
  private JToggleButton         _detailsView;
  private JPanel                _previewPanel;
  private JCheckBox             _previewButton;
  private JPanel                _viewPanel;
  private JPanel                _listPanel;
  /**
   * _detailsPanel, _table and _tableScrollPane stay null until the first switch to the details
   * view builds them.
   */
  private JComponent            _detailsPanel;
  private JTable                _table;
  private JScrollPane           _tableScrollPane;

  /**
   * Sorted directory model shared by the list and the table; created in createModel and added as a
   * chooser property listener in installListeners.
   */
  private OracleDirectoryModel  _model;

  /**
   * Used to get the Frame registered for this dialog in order to set the
   * minimum size for the dialog.
   */
  private Window                _parent = null;

  /**
   * minimum width for the dialog
   */
  private int                   _startWidth = -1;

  /**
   * minimum height for the dialog
   */
  private int                   _startHeight = -1;
  
  /**
   * Class object used to find the icon strip resource; filled by installIcons on first use and
   * reused afterwards.
   */
  static Class oracleFileChooserUIClass;

  private OracleFileChooserUI (
  final JFileChooser fc)
  {
    super (fc);
  }

  /**
   * Clears the table selection once the details view exists; before that the table is null and
   * nothing happens.
   */
  private void _clearTable ()
  {
    if (_table == null)
      return;
    _table.clearSelection ();
  }

  /**
   * Wraps a toolbar action in a PushButton. The action is added as a listener, not set as the
   * button's action, so the action's name and properties do not configure the button.
   */
  private static JButton _createButton (
    final Icon   icon,
    final Action action)
  {
    PushButton b = new PushButton (icon);
    b.addActionListener (action);
    b.setLeftmost (false);
    b.setRightmost (false);
    return b;
  }

  /**
   * Builds the list view over the shared directory model. The base class's selection and
   * double-click listeners choose and open entries, and SingleClickListener adds slow-click
   * renaming.
   */
  private JPanel _createList (
  final JFileChooser fc)
  {
    JPanel panel = new JPanel (new BorderLayout ());
    _list = new JList ();
    _list.setCellRenderer (new FileRenderer (this));
    _list.setModel (getModel ());
    _list.addListSelectionListener (createListSelectionListener (fc));
    _list.addMouseListener (createDoubleClickListener (fc, _list));
    _list.addMouseListener (new SingleClickListener (this, _list));
    panel.add (new JScrollPane (_list), BorderLayout.CENTER);
    return panel;
  }

  /**
   * Builds the details view. Its three columns (name, size, type) read model columns 0 to 2 from a
   * TableListener, which is also the table's selection listener and the scroll pane's resize
   * listener.
   */
  private JComponent _createTable (
  final JFileChooser fc)
  {
    ResourceBundle rb = ResourceBundle.getBundle (
      "oracle.bali.ewt.olaf.resource.OLAFBundle", fc.getLocale ());
    TableColumnModel columns = new DefaultTableColumnModel ();
    // Column selection is pinned to column 0, so a selected cell is always in the name column.
    columns.setSelectionModel (new ColumnSelection (this));
    TableColumn column = new TableColumn (0);
    column.setHeaderValue (rb.getString (_KEY_NAME));
    column.setCellRenderer (new NameRenderer (this));
    column.setCellEditor (new NameEditor (this));
    column.setIdentifier ("name");
    DefaultTableCellRenderer diR = new DefaultTableCellRenderer ();
    diR.setHorizontalAlignment (SwingConstants.RIGHT);
    TableColumn sizeColumn = new TableColumn (1);
    sizeColumn.setHeaderValue (rb.getString (_KEY_SIZE));
    sizeColumn.setCellRenderer (diR);
    sizeColumn.setIdentifier ("size");

    TableColumn typeColumn = new TableColumn (2);
    typeColumn.setHeaderValue (rb.getString (_KEY_TYPE));
    typeColumn.setIdentifier ("type");
    columns.addColumn (column);
    columns.addColumn (sizeColumn);
    columns.addColumn (typeColumn);

    TableListener listener = new TableListener (this);
    _table = new JTable (listener, columns);

    // Remove the default Tab and Enter key bindings.
    KeyStroke key = KeyStroke.getKeyStroke (KeyEvent.VK_TAB, 0);
    _table.unregisterKeyboardAction (key);
    key = KeyStroke.getKeyStroke (KeyEvent.VK_TAB, InputEvent.SHIFT_MASK);
    _table.unregisterKeyboardAction (key);
    key = KeyStroke.getKeyStroke (KeyEvent.VK_ENTER, 0);
    _table.unregisterKeyboardAction(key);
    key = KeyStroke.getKeyStroke (KeyEvent.VK_ENTER, InputEvent.SHIFT_MASK);
    _table.unregisterKeyboardAction(key);

    // Auto-resize is off because _resizeTable sets column widths itself and stretches the last
    // column to fill the viewport.
    _table.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
    _table.setShowGrid (false);
    // With cell selection on, single selection mode and the pinned column model, a selection is
    // one name cell in one row.
    _table.setColumnSelectionAllowed (false);
    _table.setRowSelectionAllowed (false);
    _table.setCellSelectionEnabled (true);
    _table.getTableHeader ().setReorderingAllowed (false);
    _table.getSelectionModel ().addListSelectionListener (listener);

    Font font = fc.getFont ();
    FontMetrics fm = fc.getFontMetrics (font);

    // Each row is four pixels taller than the chooser font's height.
    _table.setRowHeight (fm.getHeight () + 4);

    _table.setSelectionMode (ListSelectionModel.SINGLE_SELECTION);
    _tableScrollPane = new JScrollPane (_table);
    // Viewport resizes re-stretch the last column through TableListener.componentResized.
    _tableScrollPane.addComponentListener (listener);
    JPanel panel = new JPanel (new BorderLayout ());
    panel.add (BorderLayout.CENTER, _tableScrollPane);
    return panel;
  }

  private ActionListener _getShowPreviewAction ()
  {
    return new ShowPreviewAction (this);
  }

  /**
   * Fills label texts, button texts, tooltips and accessible names from the bundle in the
   * chooser's locale. It runs only when the chooser gains an ancestor, so these texts are empty
   * until then.
   */
  private void _installStrings ()
  {
    JFileChooser fc = getFileChooser ();
    ResourceBundle rb = ResourceBundle.getBundle (
      "oracle.bali.ewt.olaf.resource.OLAFBundle", fc.getLocale ());

    int type = fc.getDialogType ();
    String str = fc.getApproveButtonText ();
    int mnemonic = fc.getApproveButtonMnemonic ();

    // With no custom approve text, the label is picked by dialog type and its mnemonic comes from
    // the marker in the bundle string; a custom text keeps the chooser's own mnemonic.
    if (str == null)
    {
      if (type == JFileChooser.OPEN_DIALOG)
        str = rb.getString (_KEY_OPEN);
      else if (type == JFileChooser.SAVE_DIALOG)
        str = rb.getString (_KEY_SAVE);

      _setButtonText (_approveButton, str);
    }
    else
    {
      _setButtonText (_approveButton, str, mnemonic);
    }
    str = fc.getApproveButtonToolTipText ();
    _approveButton.setToolTipText (str);
    _setButtonText (_cancelButton, rb.getString (_KEY_CANCEL));
    _setButtonText (_helpButton, rb.getString (_KEY_HELP));

    _setLabelText (_lookInLabel, rb.getString (_KEY_LOOKIN));
    _setLabelText (_fileNameLabel, rb.getString (_KEY_FILENAME));
    _setLabelText (_fileTypesLabel, rb.getString (_KEY_FILETYPES));
    _setLabelText (_filesLabel, rb.getString (_KEY_FILES));
    _setLabelText (_previewLabel, rb.getString (_KEY_PREVIEW_LABEL));

    str = rb.getString (_KEY_UP);
    _up.setToolTipText (str);
    _setAccessibleName (_up, str);

    str = rb.getString (_KEY_HOME);
    _home.setToolTipText (str);
    _setAccessibleName (_home, str);

    str = rb.getString (_KEY_FOLDER);
    _newFolder.setToolTipText (str);
    _setAccessibleName (_newFolder, str);

    str = rb.getString (_KEY_LIST);
    _listView.setToolTipText (str);
    _setAccessibleName (_listView, str);

    str = rb.getString (_KEY_DETAILS);
    _detailsView.setToolTipText (str);
    _setAccessibleName (_detailsView, str);

    _setButtonText (_previewButton, rb.getString (_KEY_PREVIEW));
  }

  /**
   * Renames a file within the chooser's current directory, not the old file's parent. A null name
   * becomes empty, others are trimmed, and nothing happens if the result equals the current
   * display name. The directory is rescanned only when renameTo reports success, so a failed
   * rename leaves the listing unchanged.
   */
  private void _renameFile (
  final File   old, String newName)
  {
    if (newName == null)
      newName = "";
    else
      newName = newName.trim();
    if (!newName.equals (getFileChooser().getName (old)) &&
      old.renameTo (
      getFileChooser().getFileSystemView().createFileObject (
        getFileChooser().getCurrentDirectory(), newName)))
      rescanCurrentDirectory (getFileChooser ());
  }

  /**
   * Sets a column to the widest preferred width among all its cell renderers and the header
   * renderer, plus 10 pixels of padding. It sets both width and preferred width and returns the
   * value; for example, cells at most 142 wide and a 40-wide header give 152.
   */
  private static int _resizeColumn (
    final JTable table,
    final int    col)
  {
    TableModel model = table.getModel ();
    TableColumn column = table.getColumnModel ().getColumn (col);
    int max = 0;
    int rows = table.getRowCount ();

    for (int i = 0; i < rows; i++)
    {
      TableCellRenderer renderer = table.getCellRenderer (i, col);
      Component c = renderer.getTableCellRendererComponent (
        table, model.getValueAt (i, col), false, false, i, col);
      Dimension curPreferredSize = c.getPreferredSize ();

      if (curPreferredSize.width > max)
        max = curPreferredSize.width;
    }
    TableCellRenderer renderer = column.getHeaderRenderer ();

    if (renderer == null)
    {
      renderer = table.getTableHeader ().getDefaultRenderer ();
    }
    if (renderer != null)
    {
      Component c = renderer.getTableCellRendererComponent (
        table, column.getHeaderValue (), false, false, col, 0);
      Dimension curPreferredSize = c.getPreferredSize ();
      if (curPreferredSize.width > max)
        max = curPreferredSize.width;
    }

    max += 10;
    column.setWidth (max);
    column.setPreferredWidth (max);
    return max;
  }

  /**
   * When refitColumns is true, each column is first measured with _resizeColumn; otherwise current
   * widths are summed. If the total is narrower than the available width, the last column takes
   * the slack. Example: widths 120, 60 and 80 with 400 available make the last column 400 - 260 +
   * 80 = 220.
   */
  private static void _resizeTable (
  final JTable table, final boolean refitColumns)
  {
    int columns = table.getColumnCount ();
    int availableWidth;
    
    // Available width comes from the parent, normally the scroll pane's viewport, or from the
    // table itself when it has no parent yet.
    if (table.getParent () == null)
    {
      availableWidth = table.getWidth ();
    }
    else
    {
      availableWidth = table.getParent ().getWidth ();
    }
    int totalWidth = 0;
    TableColumnModel colModel = table.getColumnModel ();

    for (int i = 0; i < columns; i++)
    {
      if (refitColumns)
      {
        totalWidth += _resizeColumn (table, i);
      }
      else
      {
        totalWidth += colModel.getColumn (i).getWidth ();
      }
      // Only the last column is stretched and it is never shrunk. A total at or above the
      // available width keeps the measured widths, and with auto-resize off the scroll pane can
      // then scroll horizontally.
      if (i == (columns - 1) && (totalWidth < availableWidth))
      {
        TableColumn col = (TableColumn) table.getColumnModel ().getColumn (i);
        int width = availableWidth - totalWidth +
          ((TableColumn) colModel.getColumn (i)).getWidth ();

        col.setWidth (width);
        col.setPreferredWidth (width);
        break;
      }
    }
  }

  private static void _setAccessibleName (
    final JComponent c, final String str)
  {
    AccessibleContext ac = c.getAccessibleContext ();
    ac.setAccessibleName (str);
  }

  /**
   * Splits a bundle string into display text and mnemonic key code before applying both.
   */
  private static void _setButtonText (
    final AbstractButton ab, final String str)
  {
    String button = StringUtils.stripMnemonic (str);
    int key = StringUtils.getMnemonicKeyCode (str);
    _setButtonText (ab, button, key);
  }

  private static void _setButtonText (
    final AbstractButton ab, final String str,
    final int key)
  {
    ab.setText (str);
    ab.setMnemonic (key);
  }

  /**
   * Same split for labels, whose displayed mnemonic moves focus to the component given to
   * setLabelFor.
   */
  private static void _setLabelText (
    final JLabel lab, final String str)
  {
    int key = StringUtils.getMnemonicKeyCode (str);
    lab.setDisplayedMnemonic (key);
    lab.setText (StringUtils.stripMnemonic (str));
  }


  /**
   * Swaps the list panel for the details panel, building the table on first use. Columns are
   * measured only on that first build; later switches keep the current widths, which viewport
   * resizes re-stretch.
   */
  private void _switchToDetailsView ()
  {
    boolean refresh = false;

    if (_detailsPanel == null)
    {
      _detailsPanel = _createTable (getFileChooser ());
      _detailsPanel.setMinimumSize (new Dimension (_LIST_MIN_WIDTH,
        _LIST_MIN_HEIGHT));
      refresh = true;
    }
    _viewPanel.remove (_listPanel);
    _viewPanel.add (BorderLayout.CENTER, _detailsPanel);

    if (refresh)
      _resizeTable (_table, true);
    // Points the Files label's mnemonic at the table so it focuses the visible view.
    _filesLabel.setLabelFor (_table);
    getFileChooser ().revalidate ();
    getFileChooser ().repaint ();
  }

  /**
   * Restores the list panel. A built details panel is kept for the next switch, and its table
   * model stays registered on the directory model.
   */
  private void _switchToListView ()
  {
    if (_detailsPanel != null)
      _viewPanel.remove (_detailsPanel);
    _viewPanel.add (BorderLayout.CENTER, _listPanel);
    getFileChooser ().revalidate ();
    getFileChooser ().repaint ();
    _filesLabel.setLabelFor (_list);
  }

  /**
   * Ends any in-place rename without applying it: hides the list's edit field and cancels a
   * running table edit. propertyChange calls it before selection, directory and filter changes, so
   * an editor does not outlive the listing it was opened on.
   */
  void cancelEdit ()
  {
    __editing = false;

    if (__editCell != null)
      _list.remove (__editCell);

    if (_table != null && _table.isEditing ())
      _table.getCellEditor ().cancelCellEditing ();
  }

  /**
   * Loads a class by name, turning the checked ClassNotFoundException into NoClassDefFoundError so
   * callers need no try block.
   */
  static Class classForName (final String className)
  {
    try
    {
      return Class.forName (className);
    }
    catch (final ClassNotFoundException classNotFoundException)
    {
      throw new NoClassDefFoundError (classNotFoundException.getMessage ());
    }
  }

  /**
   * The base class creates its model first; then getModel is pointed at the collator-sorted
   * OracleDirectoryModel, which both views read.
   */
  protected void createModel ()
  {
    super.createModel ();
    _model = new OracleDirectoryModel (this, getFileChooser ());
  }

  /**
   * Returns this delegate, so propertyChange below receives the chooser's property events.
   */
  public PropertyChangeListener createPropertyChangeListener (
  final JFileChooser fc)
  {
    return this;
  }

  public static ComponentUI createUI (
  final JComponent c)
  {
    return new OracleFileChooserUI ((JFileChooser) c);
  }

  /**
   * Scrolls the list view to the file if the model holds it; the details table is not scrolled.
   */
  public void ensureFileIsVisible (
  JFileChooser fc, File f)
  {
    if (getModel ().contains (f))
    {
      int index = getModel ().indexOf (f);
      _list.ensureIndexIsVisible (index);
    }
  }

  protected JButton getApproveButton (
  final JFileChooser fc)
  {
    return _approveButton;
  }

  public String getDirectoryName ()
  {
    return null;
  }

  /**
   * Returns null until installComponents has created the name field.
   */
  public String getFileName ()
  {
    if (_filenameTextField != null)
    {
      return _filenameTextField.getText ();
    }
    return null;
  }

  public BasicDirectoryModel getModel ()
  {
    return _model;
  }

  /**
   * Builds the whole dialog. The main panel sits in a GrayPane in the chooser's center with the
   * preview panel to its east, and the button bar goes south. The top row holds the three labels,
   * the two combos and a grid of toolbar buttons; below come the view panel, the file name row and
   * the preview check box.
   */
  public void installComponents (
  final JFileChooser fc)
  {
    JPanel mainPanel = new JPanel ();
    mainPanel.setLayout (new BorderLayout ());
    mainPanel.setBorder (new EmptyBorder (6, 6, 6, 6));

    UIDefaults defaults = OracleUIUtils.getUIDefaults (fc);
    fc.setBackground (defaults.getColor ("FileChooser.background"));

    _previewPanel = new JPanel (new BorderLayout (3, 3));
    _previewPanel.setBorder (new EmptyBorder (6, 0, 6, 6));
    _previewPanel.setPreferredSize (new Dimension (_PREVIEW_WIDTH,
      _PREVIEW_HEIGHT));
    Container temp = new JPanel (new BorderLayout (0, 0));
    temp.add (BorderLayout.CENTER, mainPanel);
    temp.add (BorderLayout.EAST, _previewPanel);
    fc.setLayout (new BorderLayout (6, 6));
    fc.setBorder (new EmptyBorder (6, 6, 6, 6));

    fc.add (BorderLayout.CENTER, new GrayPane (temp));

    _lookInLabel = new JLabel ();
    _fileTypesLabel = new JLabel ();

    JComboBox directoryComboBox = new JComboBox ();

    _lookInLabel.setLabelFor (directoryComboBox);

    _directoryComboBoxModel = new DirectoryComboBoxModel (this);
    directoryComboBox.setModel (_directoryComboBoxModel);
    directoryComboBox.addActionListener (_directoryComboBoxAction);
    directoryComboBox.setRenderer (new DirectoryComboBoxRenderer (this));
    directoryComboBox.setAlignmentX (JComponent.LEFT_ALIGNMENT);
    directoryComboBox.setAlignmentY (JComponent.CENTER_ALIGNMENT);
    _filterComboBoxModel = new FilterComboBoxModel (this);
    // The filter model listens to the chooser for new filter arrays and for ancestor changes,
    // which let it follow the dialog window.
    fc.addPropertyChangeListener (_filterComboBoxModel);

    JComboBox filterComboBox = new JComboBox (_filterComboBoxModel);

    _fileTypesLabel.setLabelFor (filterComboBox);
    filterComboBox.setRenderer (new FilterComboBoxRenderer (this));
    _fileNameLabel = new JLabel ();
    _filesLabel = new JLabel ();
    _filesLabel.setAlignmentY (JComponent.BOTTOM_ALIGNMENT);
    _up = _createButton (upFolderIcon, getChangeToParentDirectoryAction ());
    _home = _createButton (homeFolderIcon, getGoHomeAction ());
    _newFolder = _createButton (newFolderIcon, getNewFolderAction ());
    _newFolder.setAlignmentY (JComponent.CENTER_ALIGNMENT);
    _newFolder.setMargin (_emptyMargin);
    ViewSwitch switcher = new ViewSwitch ();
    _listView = new JToggleButton (listViewIcon);
    // List view starts selected. The button group makes the two toggles exclusive, and ViewSwitch
    // reacts only to the one that becomes selected.
    _listView.setSelected (true);
    _listView.setAlignmentY (JComponent.CENTER_ALIGNMENT);
    _listView.setMargin (_emptyMargin);
    _listView.addItemListener (switcher);

    _detailsView = new JToggleButton (detailsViewIcon);
    _detailsView.setAlignmentY (JComponent.CENTER_ALIGNMENT);
    _detailsView.setMargin (_emptyMargin);
    _detailsView.addItemListener (switcher);
    ButtonGroup group = new ButtonGroup ();
    group.add (_listView);
    group.add (_detailsView);

    Container panel = new JPanel ();
    panel.setLayout (new BorderLayout (6, 6));
    temp = new JPanel (new BorderLayout (6, 6));
    temp.add (BorderLayout.NORTH, _lookInLabel);
    temp.add (BorderLayout.CENTER, _fileTypesLabel);
    temp.add (BorderLayout.SOUTH, _filesLabel);
    panel.add (BorderLayout.WEST, temp);
    Container p1 = new JPanel (new BorderLayout (6, 6));
    p1.add (BorderLayout.NORTH, directoryComboBox);
    temp = new JPanel (new BorderLayout ());
    temp.add (BorderLayout.NORTH, filterComboBox);
    p1.add (BorderLayout.CENTER, temp);
    panel.add (BorderLayout.CENTER, p1);
    Container p2 = new JPanel ();
    // Nine cells fill the 3-by-3 grid row by row: up, home and glue first, three glues next, then
    // new folder, list and details.
    p2.setLayout (new GridLayout (3, 3, 2, 0));
    p2.add (_up);
    p2.add (_home);
    p2.add (Box.createHorizontalGlue ());
    p2.add (Box.createHorizontalGlue ());
    p2.add (Box.createHorizontalGlue ());
    p2.add (Box.createHorizontalGlue ());
    p2.add (_newFolder);
    p2.add (_listView);
    p2.add (_detailsView);
    Container p3 = new JPanel (new BorderLayout (3, 3));
    p3.add (BorderLayout.CENTER, panel);
    temp = new JPanel (new BorderLayout ());
    temp.add (BorderLayout.NORTH, p2);
    p3.add (BorderLayout.EAST, temp);
    mainPanel.add (BorderLayout.NORTH, p3);

    JPanel panel5 = new JPanel ();
    panel5.setBorder (new EmptyBorder (2, 0, 0, 0));
    panel5.setLayout (new BorderLayout ());
    // The preview check box starts checked and toggles the preview panel. The box and the panel
    // are shown only when the chooser has an accessory.
    final JCheckBox previewButton = new JCheckBox (); 
    previewButton.addActionListener(_getShowPreviewAction ());
    previewButton.setSelected(true);
    _previewButton = previewButton;
    JPanel previewComponentPanel = getAccessoryPanel ();
    previewComponentPanel.setOpaque (true);
    previewComponentPanel.setBackground (Color.white);
    previewComponentPanel.setBorder(UIBorderFactory.getRaisedBevelBorder ());
    JComponent fcAccessory = fc.getAccessory ();
    boolean previewVisible = (fcAccessory != null);
    _previewButton.setVisible (previewVisible);
    _listPanel = _createList (fc);
    _listPanel.setMinimumSize (new Dimension (_LIST_MIN_WIDTH,
      _LIST_MIN_HEIGHT));
    _filesLabel.setLabelFor (_list);
    _viewPanel = new JPanel (new BorderLayout ());
    _viewPanel.add (BorderLayout.CENTER, _listPanel);
    panel5.add (BorderLayout.CENTER, _viewPanel);

    _filenameTextField = new JTextField ();
    _fileNameLabel.setLabelFor (_filenameTextField);
    // Pressing Enter in the name field runs the same approve action as the approve button.
    _filenameTextField.addActionListener (getApproveSelectionAction ());
    File file = fc.getSelectedFile ();

    // Preloads the name field with the chooser's current selection, if any.
    if (file != null)
      setFileName (fc.getName (file));

    JPanel panel6 = new JPanel ();
    panel6.setBorder (new EmptyBorder (6, 0, 0, 0));
    panel6.setLayout (new BorderLayout (3, 3));
    panel6.add (BorderLayout.WEST, _fileNameLabel);
    panel6.add (BorderLayout.CENTER, _filenameTextField);
    Container p4 = new JPanel (new BorderLayout (6, 6));
    p4.add (BorderLayout.NORTH, panel6);
    temp = new JPanel (new BorderLayout ());
    temp.add (BorderLayout.WEST, _previewButton);
    p4.add (BorderLayout.CENTER, temp);
    panel5.add (BorderLayout.SOUTH, p4);
    mainPanel.add (BorderLayout.CENTER, panel5);
    JPanel panel8 = new JPanel ();
    panel8.setLayout (new BorderLayout ());
    Container bb = new DialogButtonBar ();

    _approveButton = new JButton ();
    _approveButton.addActionListener (getApproveSelectionAction ());
    bb.add (_approveButton, DialogButtonBar.CONSTRAINT_YES);

    _cancelButton = new JButton ();
    _cancelButton.addActionListener (getCancelSelectionAction ());
    bb.add (_cancelButton, DialogButtonBar.CONSTRAINT_CANCEL);
    _previewLabel = new JLabel ();
    _previewPanel.add (BorderLayout.NORTH, _previewLabel);
    _previewPanel.add (previewComponentPanel, BorderLayout.CENTER);
    
    // Hidden when no accessory is set; an AccessoryChangedProperty event re-evaluates this later.
    _previewPanel.setVisible (previewVisible);
    if (fcAccessory != null)
    {
      previewComponentPanel.add (fcAccessory);
    }

    _helpButton = new JButton ();
    // The help button is placed in the bar but hidden; nothing here shows it.
    _helpButton.setVisible (false);
    bb.add (_helpButton, DialogButtonBar.CONSTRAINT_HELP);
    panel8.add (BorderLayout.SOUTH, bb);
    panel8.setBorder (new EmptyBorder (0, 10, 0, 10));
    fc.add (BorderLayout.SOUTH, panel8);
  }

  /**
   * Takes every toolbar and file icon from one strip image in this package, each picked by its
   * position in the strip. The class used to find the resource is cached in a static field after
   * the first lookup.
   */
  protected void installIcons (
  final JFileChooser fc)
  {
    Image image = ImageUtils.getImageResource (
      oracleFileChooserUIClass != null ? 
        oracleFileChooserUIClass :
        (oracleFileChooserUIClass = 
         classForName ("oracle.bali.ewt.olaf.OracleFileChooserUI")),
      "icons/fileStrip.gif");
    IconStrip fileStrip = new IconStrip (image, 15);
    directoryIcon = fileStrip.getIcon(5);
    fileIcon = fileStrip.getIcon(9);
    computerIcon = fileStrip.getIcon(7);
    hardDriveIcon = fileStrip.getIcon(10);
    floppyDriveIcon = fileStrip.getIcon(13);
    newFolderIcon = fileStrip.getIcon(2);
    upFolderIcon = fileStrip.getIcon(0);
    homeFolderIcon = fileStrip.getIcon(1);
    detailsViewIcon = fileStrip.getIcon(4);
    listViewIcon = fileStrip.getIcon(3);
  }
  
  /**
   * After the base listeners, the sorted model is added so it also hears chooser property changes;
   * uninstallListeners removes it the same way.
   */
  protected void installListeners (
  final JFileChooser fc)
  {
    super.installListeners (fc);
    fc.addPropertyChangeListener (_model);
  }

  public void paint (
  final Graphics g, final JComponent c)
  {
    OracleUIUtils.fillBackground (g, c);
  }

  /**
   * Handles the chooser's property events. Events that change the listing or selection first
   * cancel any in-place edit. Listing changes also reset the slow-click row, clear the icon cache
   * and clear both views' selections.
   */
  public void propertyChange (
  final PropertyChangeEvent e)
  {
    final String name = e.getPropertyName ();

    // A new selected file is copied into the name field, which is cleared for null, and is then
    // highlighted in the active view.
    if (name.equals ("SelectedFileChangedProperty"))
    {
      cancelEdit ();
      File f = (File) e.getNewValue ();
      if (f != null)
      {
        setFileName (getFileChooser ().getName (f));
      }
      else
      {
        setFileName (null);
      }
      setFileSelected ();
    }
    else if (name.equals ("directoryChanged"))
    {
      cancelEdit ();
      resetEditIndex ();
      clearIconCache();
      _list.clearSelection ();
      _clearTable ();
      // Adds the new directory to the look-in combo, which rebuilds its path entries. New Folder
      // is enabled only when the directory is writable.
      File dir = getFileChooser ().getCurrentDirectory ();

      if (dir != null)
      {
        _directoryComboBoxModel.addItem (dir);
        getNewFolderAction ().setEnabled (dir.canWrite ());
      }
    }
    else if (name.equals ("fileFilterChanged") || 
             name.equals ("fileSelectionChanged"))
    {
      cancelEdit ();
      resetEditIndex ();
      clearIconCache ();
      _list.clearSelection ();
      _clearTable ();
    }
    else if (name.equals ("AccessoryChangedProperty"))
    {
      // Swaps the accessory in the preview area. The old one is removed and the new one added, and
      // the preview box and panel are shown only when a new accessory exists.
      if (getAccessoryPanel () != null)
      {
        if (e.getOldValue () != null)
        {
          getAccessoryPanel ().remove ((JComponent) e.getOldValue ());
        }
        JComponent accessory = (JComponent) e.getNewValue ();
        if (accessory != null)
        {
          getAccessoryPanel ().add (accessory, BorderLayout.CENTER);
        }
        boolean previewVisible = (accessory != null);
        _previewButton.setVisible (previewVisible);
        _previewPanel.setVisible (previewVisible);
      }
    }
    else if (name.equals ("ApproveButtonTextChangedProperty") ||
             name.equals ("DialogTypeChangedProperty"))
    {
      // Text, tooltip and mnemonic are re-read through the base class's getters; unlike
      // _installStrings, the text is not passed through the mnemonic splitter.
      JFileChooser fc = getFileChooser ();
      _approveButton.setText (getApproveButtonText (fc));
      _approveButton.setToolTipText (getApproveButtonToolTipText (fc));
      _approveButton.setMnemonic (getApproveButtonMnemonic (fc));
    }
    else if (name.equals ("ApproveButtonMnemonicChangedProperty"))
    {
      _approveButton.setMnemonic (getApproveButtonMnemonic (getFileChooser ()));
    }
    else if (name.equals ("ancestor") && e.getNewValue () != null)
    {
      // Runs when the chooser is added to a container: fills all texts from the bundle and makes
      // approve the root pane's default button unless one is already set, so Enter approves.
      _installStrings ();
      JRootPane root = getFileChooser ().getRootPane ();
      if (root != null && root.getDefaultButton () == null)
        root.setDefaultButton (_approveButton);
    }
  }

  /**
   * Rescans by dropping and rebuilding the directory model's file cache; the views pick up the
   * result from the model.
   */
  public void rescanCurrentDirectory (
  final JFileChooser fc)
  {
    getModel ().invalidateFileCache();
    getModel ().validateFileCache();
  }

  private void resetEditIndex ()
  {
    __lastIndex = -1;
  }

  public void setDirectoryName (
  final String str)
  {
  }

  /**
   * Records the row that received the first slow click.
   */
  private void setEditIndex (
  final int index)
  {
    __lastIndex = index;
  }

  public void setFileName (
  final String fileName)
  {
    if (_filenameTextField != null)
    {
      _filenameTextField.setText (fileName);
    }
  }

  /**
   * Highlights the chooser's selected file in the active view: the list selects and scrolls to it,
   * and the table selects its name cell. If no file is selected, or the model lacks it, both
   * selections are cleared.
   */
  void setFileSelected ()
  {
    File f = getFileChooser ().getSelectedFile ();
    if (f != null && getModel ().contains (f))
    {
      int i = getModel ().indexOf (f);
      if (_listView.isSelected ())
      {
        _list.setSelectedIndex (i);
        _list.ensureIndexIsVisible (i);
      }
      else
      {
        _table.setColumnSelectionInterval (0, 0);
        _table.setRowSelectionInterval (i, i);
      }
    }
    else
    {
      _list.clearSelection ();
      _clearTable ();
    }
  }

  /**
   * Detaches the table's model from the directory model so it stops receiving list events; the
   * list view needs no such step.
   */
  public void uninstallComponents (
  final JFileChooser fc)
  {
    if (_table != null)
    {
      TableListener listener = (TableListener) _table.getModel ();
      getModel ().removeListDataListener (listener);
    }
  }

  protected void uninstallListeners (
  final JFileChooser fc)
  {
    super.uninstallListeners (fc);
    fc.removePropertyChangeListener (_model);
  }

  /**
   * Removes the listeners this delegate added to the chooser and its controls before the base
   * class tears down the rest.
   */
  public void uninstallUI (
  final JComponent c)
  {
    c.removePropertyChangeListener (_filterComboBoxModel);
    _cancelButton.removeActionListener (getCancelSelectionAction ());
    _approveButton.removeActionListener (getApproveSelectionAction ());
    _filenameTextField.removeActionListener (getApproveSelectionAction ());
    super.uninstallUI (c);
  }

  /**
   * Turns a second single click on an already clicked list row into an in-place rename. The first
   * click only records the row in __lastIndex. A later single click on the same row, with no edit
   * open, lays the shared text field over the cell, and Enter in that field renames the list's
   * selected file.
   */
  private static class SingleClickListener
    extends MouseAdapter
    implements ActionListener
  {
    private final OracleFileChooserUI outer;
    private JList                 _list;

    public SingleClickListener (
      final OracleFileChooserUI ui, final JList list)
    {
      outer = ui;
      _list = list;
      // Creates the shared edit field and routes its Enter key to actionPerformed below.
      outer.__editCell = new JTextField ();
      outer.__editCell.addActionListener (this);
    }

    /**
     * Applies the typed name to the list's selected file, closes the editor and repaints the list.
     */
    public void actionPerformed (
    final ActionEvent evt)
    {
      JTextField tf = (JTextField) evt.getSource ();
      File f = (File) _list.getSelectedValue ();
      String str = tf.getText ();
      outer._renameFile (f, str);
      outer.cancelEdit ();
      _list.repaint ();
    }

    public void mouseClicked (
    final MouseEvent evt)
    {
      if (evt.getClickCount () == 1)
      {
        // single click
        int index = _list.locationToIndex (evt.getPoint ());
        // Example: a single click on row 4 records 4, and a second single click there finds
        // __lastIndex equal to 4, so the editor opens. Clicking row 6 instead records 6 and closes
        // any editor.
        if (index >= 0 && outer.__lastIndex == index && !outer.__editing)
        {
          File f = (File) _list.getSelectedValue ();

          if (f != null)
          {
            outer.__editing = true;
            // The field starts __editX pixels from the cell's left edge so the icon stays visible.
            // It is 200 pixels wide and as tall as the cell, and its text starts fully selected
            // for overtyping.
            Rectangle r = _list.getCellBounds (index, index);
            _list.add (outer.__editCell);
            outer.__editCell.setText (outer.getFileChooser ().getName (f));
            outer.__editCell.setFont (_list.getFont ());
            outer.__editCell.setBounds (
              outer.__editX + r.x, r.y, OracleFileChooserUI.__editWidth,
              r.height);
            outer.__editCell.selectAll ();
          }
        }
        else
        {
          // A click outside any row, where locationToIndex gives -1, forgets the recorded row.
          if (index >= 0)
            outer.setEditIndex (index);
          else
            outer.resetEditIndex ();
          outer.cancelEdit ();
        }
      }
      else
      {
        // multiple clicks
        outer.resetEditIndex ();
        // A double click cancels any edit and forgets the recorded row, leaving opening the entry
        // to the base class's double-click listener.
        outer.cancelEdit ();
      }
      _list.repaint ();
    }
  }

  /**
   * Draws each list entry with the chooser's display name and icon for the file.
   */
  private static class FileRenderer
    extends DefaultListCellRenderer
  {
    private final OracleFileChooserUI outer;
    
    FileRenderer (final OracleFileChooserUI ursprung)
    {
      outer = ursprung;
    }

    public Component getListCellRendererComponent (
      final JList list, final Object value,
      final int index, final boolean isSelected,
      final boolean cellHasFocus)
    {
      super.getListCellRendererComponent (list, value, index, isSelected,
        cellHasFocus);
      File f = (File) value;
      setText (outer.getFileChooser ().getName (f));
      Icon icon = outer.getFileChooser ().getIcon (f);
      setIcon (icon);

      // Painting the selected row records where its text starts, for the rename field: icon width
      // plus border plus one, so a 16-pixel icon gives 20.
      if (isSelected)
        outer.__editX = icon.getIconWidth () + _ICON_BORDER + 1;

      return this;
    }
  }

  /**
   * Draws look-in combo entries indented by their depth below the root. It acts as its own Icon:
   * it wraps the directory's icon and paints it shifted right by _depth times _INDENT_SPACE.
   */
  private static class DirectoryComboBoxRenderer
    extends DefaultListCellRenderer
    implements Icon
  {
    private final OracleFileChooserUI outer;
    private Icon         _icon;
    private int          _depth;

    DirectoryComboBoxRenderer (final OracleFileChooserUI ursprung)
    {
      outer = ursprung;
    }

    public int getIconHeight ()
    {
      return _icon.getIconHeight ();
    }

    public int getIconWidth ()
    {
      return _icon.getIconWidth () + (_depth * _INDENT_SPACE);
    }

    public Component getListCellRendererComponent (
      final JList list, final Object value,
      final int index, final boolean isSelected,
      final boolean cellHasFocus)
    {
      super.getListCellRendererComponent (list, value, index, isSelected,
        cellHasFocus);
      File directory = (File) value;

      if (directory == null)
      {
        setText ("");
        return this;
      }

      setText (outer.getFileChooser ().getName (directory));
      int depth;
      // Depth counts parents up to the root and is computed only for popup rows. The closed combo
      // (index -1) shows the selected directory unindented; a directory two parents below its root
      // gets depth 2 and a 20-pixel indent.
      if (index != -1)
      {
        depth = 0;

        File closer = directory;

        for ( ; (closer.getParent () != null);
              closer = outer.getFileChooser ().getFileSystemView ()
                .createFileObject (closer.getParent ())
            )
        {
          depth++;
        }
      }
      else
      {
        depth = 0;
      }

      // _icon and _depth are reset on every call before setIcon(this), because the one renderer
      // paints each row in turn.
      _icon = outer.getFileChooser ().getIcon (directory);
      _depth = depth;
      setIcon (this);
      return this;
    }

    public void paintIcon (
    final Component c, final Graphics g, final int x, final int y)
    {
      _icon.paintIcon (c, g, x + (_depth * _INDENT_SPACE), y);
    }

    protected String paramString ()
    {
      return "";
    }
  }

  /**
   * Holds the look-in combo entries: the file system roots, plus the current directory's ancestors
   * and itself, placed under the matching root. Only one such path is expanded at a time;
   * _topIndex and _pathCount record where it was inserted so it can be removed before the next is
   * added.
   */
  private static class DirectoryComboBoxModel
    extends AbstractListModel
    implements ComboBoxModel
  {
    private final OracleFileChooserUI outer;
    private Vector  _directories;
    private int  _topIndex;
    private int  _pathCount;
    private File _selectedDirectory;

    public DirectoryComboBoxModel (final OracleFileChooserUI ursprung)
    {
      outer = ursprung;
      _directories = new Vector ();
      _topIndex = -1;
      _pathCount = 0;
      _selectedDirectory = null;
      FileSystemView fsv = ursprung.getFileChooser ().getFileSystemView ();
      File[] list = fsv.getRoots ();

      for (int i = 0; i < list.length; i++)
      {
        File d = list[i];
        // A root that has a parent is replaced by that parent, so the topmost directory is listed.
        String path = d.getParent ();

        if (path != null)
          d = fsv.createFileObject ((path));

        _directories.addElement (d);
      }
      addItem (ursprung.getFileChooser ().getCurrentDirectory ());
    }

    /**
     * Membership test that first uses Vector.contains and then compares each entry with
     * File.equals.
     */
    private boolean _contains (
    final Vector v, final File d)
    {
      if (v.contains (d))
        return true;

      int size = v.size ();

      for (int i = 0; i < size; i++)
      {
        File s = (File) v.elementAt (i);

        if (s.equals (d))
          return true;
      }
      return false;
    }

    private int _indexOf (
    final Vector v, final File d)
    {
      int i = v.indexOf (d);
      if (i != -1)
        return i;
      int size = v.size ();

      for (i = 0; i < size; i++)
      {
        File s = (File) v.elementAt (i);

        if (s.equals (d))
          return i;
      }
      return -1;
    }

    /**
     * Adds a directory and selects it. The previous path is removed, the directory is made
     * canonical, and its ancestors are inserted after their root. Example: with roots [/] and d =
     * /home/u, paths is [/home/u, /home], and inserting each at index 1 gives [/, /home, /home/u],
     * with _topIndex 0 and _pathCount 2. If canonicalising throws, the method returns with no
     * selection.
     */
    private void addItem (
    final File d)
    {
      if (d == null)
        return;
      FileSystemView fsv = outer.getFileChooser ().getFileSystemView ();
      if (_selectedDirectory != null)
        removeSelectedDirectory ();

      File canonicalDirectory = null;
      try
      {
        canonicalDirectory = fsv.createFileObject (d.getCanonicalPath ());
      }
      catch (IOException ioe)
      {
        return;
      }

      File closer = canonicalDirectory;
      Vector paths = new Vector (10);

      // The walk stops at the directory without a parent, left in closer. Any ancestor already in
      // the list becomes the insertion point.
      for ( ; (closer.getParent () != null);
            closer = fsv.createFileObject (closer.getParent ()))
      {
        paths.addElement (closer);
        if (_contains (_directories, closer))
          _topIndex = _indexOf (_directories, closer);
      }
      _pathCount = paths.size ();

      // If no ancestor is listed, the topmost directory is used, and it is appended first if not
      // already present.
      if (_topIndex < 0)
      {
        if (!_contains (_directories, closer))
          _directories.addElement (closer);
        _topIndex = _indexOf (_directories, closer);
      }

      // Each entry is inserted at the same index, pushing earlier ones down, so the order runs
      // from the root's child down to the directory itself.
      for (int i = 0; i < paths.size (); i++)
        _directories.insertElementAt (paths.elementAt (i), _topIndex + 1);
      setSelectedItem (canonicalDirectory);
    }

    public Object getElementAt (final int index)
    {
      return _directories.elementAt (index);
    }

    public Object getSelectedItem ()
    {
      return _selectedDirectory;
    }

    public int getSize ()
    {
      return _directories.size ();
    }

    /**
     * Undoes the last addItem by removing _pathCount entries just after _topIndex; each removal
     * shifts the next entry into that slot.
     */
    private void removeSelectedDirectory ()
    {
      if (_topIndex >= 0)
        for (int i = _topIndex; i < _topIndex + _pathCount; i++)
          _directories.removeElementAt (_topIndex + 1);
      _topIndex = -1;
      _pathCount = 0;
      _selectedDirectory = null;
    }

    /**
     * Stores the selection and fires a change over the whole list so the combo repaints its shown
     * value.
     */
    public void setSelectedItem (
    final Object o)
    {
      _selectedDirectory = (File) o;
      fireContentsChanged (this, -1, -1);
    }
  }

  /**
   * Shows each filter by its description; a null filter keeps the default, empty rendering.
   */
  private static class FilterComboBoxRenderer
    extends DefaultListCellRenderer
  {
    private final OracleFileChooserUI outer;
    
    FilterComboBoxRenderer (final OracleFileChooserUI ursprung)
    {
      outer = ursprung;
    }

    public Component getListCellRendererComponent (
      final JList list, final Object value,
      final int index, final boolean isSelected,
      final boolean cellHasFocus)
    {
      super.getListCellRendererComponent (list, value, index, isSelected,
        cellHasFocus);
      FileFilter filter = (FileFilter) value;

      if (filter != null)
      {
        setText (filter.getDescription ());
      }
      return this;
    }
  }

  /**
   * Backs the file-type combo with the chooser's choosable filters. It also listens to the
   * chooser: new filter arrays replace the list, and ancestor changes attach it to the enclosing
   * window. On that window it blocks resizes below the size the window had when shown.
   */
  private static class FilterComboBoxModel
    extends AbstractListModel
    implements ComboBoxModel, PropertyChangeListener, ComponentListener
  {
    private final OracleFileChooserUI outer;
    private FileFilter[] _filters;

    public FilterComboBoxModel (final OracleFileChooserUI ursprung)
    {
      outer = ursprung;
      _filters = outer.getFileChooser ().getChoosableFileFilters ();
    }

    public void componentHidden (
    final ComponentEvent e)
    {
    }

    public void componentMoved (
    final ComponentEvent e)
    {
    }

    /**
     * Grows the window back in each dimension that fell below the recorded size; shown at 500 by
     * 400 and dragged to 450 by 420, it is set to 500 by 420. Nothing happens before the window
     * has been shown.
     */
    public void componentResized (
    final ComponentEvent e)
    {
      if (outer._startWidth == -1)
      {
        return;
      }
      Component c = e.getComponent ();
      int width = c.getWidth ();
      int height = c.getHeight ();

      if (width < outer._startWidth || height < outer._startHeight)
      {
        if (width < outer._startWidth)
          width = outer._startWidth;
        if (height < outer._startHeight)
          height = outer._startHeight;
        c.setSize (width , height);
      }
    }

    /**
     * Records the window's size when shown, as the minimum enforced by componentResized.
     */
    public void componentShown (
    final ComponentEvent e)
    {
      Component c = e.getComponent ();
      outer._startWidth = c.getWidth ();
      outer._startHeight = c.getHeight ();
    }

    /**
     * An index past the end returns the chooser's current filter.
     */
    public Object getElementAt (
    final int index)
    {
      if (index > getSize () - 1)
      {
        return outer.getFileChooser ().getFileFilter ();
      }
      if (_filters != null)
      {
        return _filters[index];
      }
      return null;
    }

    /**
     * Reports the chooser's current filter, first adding it to the choosable filters if no list
     * entry is that same object. Adding it fires a choosable-filter change, which replaces
     * _filters through propertyChange.
     */
    public Object getSelectedItem ()
    {
      FileFilter currentFilter = outer.getFileChooser ().getFileFilter ();
      boolean found = false;

      if (currentFilter != null)
      {
        for (int i = 0; i < _filters.length; i++)
        {
          if (_filters[i] == currentFilter)
            found = true;
        }
        if (found == false)
          outer.getFileChooser ().addChoosableFileFilter (currentFilter);
      }
      return outer.getFileChooser ().getFileFilter ();
    }

    public int getSize ()
    {
      if (_filters != null)
      {
        return _filters.length;
      }
      return 0;
    }

    public void propertyChange (
    final PropertyChangeEvent e)
    {
      String prop = e.getPropertyName ();

      // A new choosable filter array replaces the list and refreshes the combo.
      if (prop == JFileChooser.CHOOSABLE_FILE_FILTER_CHANGED_PROPERTY)
      {
        _filters = (FileFilter[]) e.getNewValue ();
        fireContentsChanged (this, -1, -1);
      }
      else if ("ancestor".equals (prop))
      {
        // On every ancestor change the old window is forgotten and the recorded size reset. With a
        // new ancestor, the enclosing window is looked up and listened to, so the minimum is
        // recorded again when it is next shown.
        if (outer._parent != null)
        {
          outer._parent.removeComponentListener (this);
        }
        outer._parent = null;
        outer._startWidth = -1;
        outer._startHeight = -1;

        if (e.getNewValue () != null)
        {
          outer._parent = WindowUtils.getWindow ((Component) e.getSource ());

          if (outer._parent != null)
            outer._parent.addComponentListener (this);
        }
      }
    }

    /**
     * Choosing a filter sets it on the chooser, whose fileFilterChanged event clears the views'
     * selections; null is ignored.
     */
    public void setSelectedItem (
    final Object o)
    {
      if (o != null)
      {
        outer.getFileChooser ().setFileFilter ((FileFilter) o);
        fireContentsChanged (this, -1, -1);
      }
    }
  }

  /**
   * Bound to the preview check box; each click flips the preview panel's visibility, whatever the
   * box's checked state.
   */
  private static class ShowPreviewAction
    extends AbstractAction
  {
    private final OracleFileChooserUI outer;
    
    protected ShowPreviewAction (final OracleFileChooserUI ursprung)
    {
      super ("ShowPreviewAction");
      outer = ursprung;
    }

    public void actionPerformed (
    final ActionEvent e)
    {
      outer._previewPanel.setVisible (!outer._previewPanel.isVisible ());
    }
  }

  /**
   * Makes the look-in combo's selected directory the chooser's current directory.
   */
  private static class DirectoryComboBoxAction
    extends AbstractAction
  {
    private final OracleFileChooserUI outer;
    
    protected DirectoryComboBoxAction (final OracleFileChooserUI ursprung)
    {
      super ("DirectoryComboBoxAction");
      outer = ursprung;
    }

    public void actionPerformed (
    final ActionEvent e)
    {
      outer.getFileChooser ().setCurrentDirectory (
        (File) ((JComboBox) e.getSource ()).getSelectedItem ());
    }
  }

  /**
   * Directory model that compares file names with a collator for the chooser's locale at primary
   * strength. Names differing only in case or accents compare equal, so lt("readme", "README") is
   * false both ways.
   */
  private static class OracleDirectoryModel
    extends BasicDirectoryModel
  {
    private final OracleFileChooserUI outer;
    private Collator _compare;

    public OracleDirectoryModel (
    final OracleFileChooserUI ursprung, final JFileChooser jf)
    {
      super (jf);
      outer = ursprung;
      _compare = Collator.getInstance (
        LocaleUtils.getDefaultableLocale (jf));
      _compare.setStrength (Collator.PRIMARY);
    }

    protected boolean lt (
    final File a, final File b)
    {
      String aString = a.getName ();
      String bString = b.getName ();
      return (_compare.compare (aString, bString) < 0);
    }
  }

  /**
   * Shows the view whose toggle became selected; the other toggle's deselect event is ignored.
   */
  private class ViewSwitch
    implements ItemListener
  {
    ViewSwitch ()
    {
    }

    public void itemStateChanged (
    final ItemEvent e)
    {
      if (e.getStateChange () == ItemEvent.SELECTED)
      {
        if (e.getSource () == _listView)
          _switchToListView ();
        else if (e.getSource () == _detailsView)
          _switchToDetailsView ();
      }
    }
  }

  /**
   * Table model for the details view. It caches each cell in a DefaultTableModel and fills it from
   * the directory model on first read. It mirrors the directory model's list events as table
   * events, copies the table's row selection to the chooser, and re-stretches columns when the
   * scroll pane is shown or resized.
   */
  private static class TableListener
    extends AbstractTableModel
    implements ListDataListener, ListSelectionListener, ComponentListener
  {
    private final OracleFileChooserUI outer;
    /**
     * _store has three columns per file; a null cell means it is not yet computed.
     */
    private DefaultTableModel _store;
    private NumberFormat      _format;

    /**
     * Registers on the directory model at once and starts with one empty row per file.
     */
    public TableListener (final OracleFileChooserUI ursprung)
    {
      outer = ursprung;
      outer.getModel ().addListDataListener (this);
      Locale loc = outer.getFileChooser ().getLocale ();
      _format = NumberFormat.getNumberInstance (loc);
      _store = new DefaultTableModel (outer.getModel ().getSize (), 3);
    }

    public void componentHidden (
    final ComponentEvent e)
    {
    }

    public void componentMoved (
    final ComponentEvent e)
    {
    }

    public void componentResized (
    final ComponentEvent e)
    {
      _resizeTable (outer._table, false);
    }

    public void componentShown (
    final ComponentEvent e)
    {
      _resizeTable (outer._table, false);
    }


    /**
     * A wholesale change empties the cache and resizes it to the new file count, so every cell is
     * recomputed. Example: going from 3 rows to 5 gives difference 2, so an insert event and then
     * an update over the rows are fired.
     */
    public void contentsChanged (
    final ListDataEvent e)
    {
      int size = outer.getModel ().getSize ();
      int myRows = _store.getRowCount ();
      int difference = size - myRows;
      if (myRows != 0)
        _store.setNumRows (0);
      if (size != 0)
        _store.setNumRows (size);

      if (difference > 0)
      {
        fireTableRowsInserted (0, difference);
      }
      else if (difference < 0)
      {
        fireTableRowsDeleted (0, -difference);
      }

      if (size != 0)
      {
        fireTableRowsUpdated (0, size);
      }
    }

    public int getColumnCount ()
    {
      return _store.getColumnCount ();
    }

    public int getRowCount ()
    {
      return _store.getRowCount ();
    }

    /**
     * Returns a cached cell, computing and storing it when empty; rows past the directory model's
     * size give null.
     */
    public Object getValueAt (
    final int row, final int column)
    {
      Object obj = null;
      if (row >= outer.getModel ().getSize ())
        return null;
      else
        obj = _store.getValueAt (row, column);

      if (obj == null)
      {
        // Not in the cache -- get the actual data
        File f = (File) outer.getModel ().getElementAt (row);

        switch (column)
        {
          case 0: // Name
            obj = outer.new IconAndString (
              outer.getFileChooser ().getIcon (f),
              outer.getFileChooser ().getName (f));
            break;

          case 1: // Size
            // No size is shown for directories.
            if (f.isDirectory ())
            {
              obj = null;
            }
            else
            {
              long s = f.length ();
              // Example: 512 gives "512 bytes", 3,072 gives "3 KB", and 5,242,880 gives "5.00 MB",
              // with separators taken from the chooser's locale.
              if (s < KB)
                obj = new StringBuffer (String.valueOf (s)).append (
                  " bytes").toString ();
              else if (s < MB)
              {
                double v = s / (double) KB;
                // The format object is shared across calls. Lowering its maximum to 0 also lowers
                // its minimum, so the two-digit minimum from an earlier MB cell does not carry
                // over.
                _format.setMaximumFractionDigits (0);
                obj = new StringBuffer (
                  String.valueOf (_format.format (v))).append (" KB")
                  .toString ();
              }
              else
              {
                double v = s / (double) MB;
                _format.setMinimumFractionDigits (2);
                _format.setMaximumFractionDigits (2);
                obj = new StringBuffer (
                  String.valueOf (_format.format (v))).append (" MB")
                  .toString ();
              }
            }
            break;

          case 2:
            {
              obj = outer.getFileChooser ().getTypeDescription (f);
              break;
            }
        }
        // The value is stored even when null, so a directory's empty size cell is computed again
        // on each read.
        _store.setValueAt (obj, row, column);
      }
      return obj;
    }

    /**
     * Inserts empty cache rows for the new files so later reads fill them, then reports the same
     * range to the table.
     */
    public void intervalAdded (
    final ListDataEvent e)
    {
      for (int i = e.getIndex0 (); i <= e.getIndex1 (); i++)
      {
        _store.insertRow (i, (Object[]) null);
      }
      fireTableRowsInserted (e.getIndex0 (), e.getIndex1 ());
    }

    /**
     * Drops one cache row per removed file, then reports the range so the table's rows match the
     * model again.
     */
    public void intervalRemoved (
    final ListDataEvent e)
    {
      for (int i = e.getIndex0 (); i <= e.getIndex1 (); i++)
      {
        // later rows shift down after each removal
        _store.removeRow (e.getIndex0 ());
      }
      fireTableRowsDeleted (e.getIndex0 (), e.getIndex1 ());
    }

    /**
     * Only the name column is editable; NameEditor decides when an edit actually starts.
     */
    public boolean isCellEditable (
    final int row, final int col)
    {
      return (col == 0);
    }

    /**
     * An edited name renames the row's file through _renameFile, which rescans the directory when
     * the rename succeeds.
     */
    public void setValueAt (
    final Object aValue, final int row, final int col)
    {
      String name = aValue == null ? null : aValue.toString ();
      File f = (File) outer.getModel ().getElementAt (row);
      outer._renameFile (f, name);
    }

    /**
     * Copies the table selection to the chooser once it settles. A traversable folder is selected
     * only when directory selection is enabled, so in a files-only chooser clicking a folder
     * leaves the selection unchanged.
     */
    public void valueChanged (
    final ListSelectionEvent e)
    {
      if (e.getValueIsAdjusting ())
        return;

      int index = outer._table.getSelectedRow ();
      if (index == -1 || (index >= outer.getModel ().getSize ()))
        return;

      File f = (File) outer.getModel ().getElementAt (index);
      if (f != null)
      {
        if (outer.getFileChooser ().isDirectorySelectionEnabled ()
          || !outer.getFileChooser ().isTraversable (f))
        {
          outer.getFileChooser ().setSelectedFile (f);
        }
      }
    }
  }

  /**
   * Value of a name cell, pairing the file's icon with its display name; toString gives the name,
   * which text-only renderers show.
   */
  private class IconAndString
  {
    public final Icon   icon;
    public final String string;

    public IconAndString (
    final Icon icon, final String string)
    {
      this.icon = icon;
      this.string = string;
    }

    public String toString ()
    {
      return string;
    }
  }

  /**
   * Draws a name cell with the icon and text of an IconAndString; any other value gets the default
   * text rendering.
   */
  private static class NameRenderer
    extends DefaultTableCellRenderer
  {
    private final OracleFileChooserUI outer;

    NameRenderer (final OracleFileChooserUI ursprung)
    {
      outer = ursprung;
    }

    protected void setValue (
    final Object value)
    {
      if (value instanceof IconAndString)
      {
        IconAndString ias = (IconAndString) value;
        setText (ias.string);
        setIcon (ias.icon);
      }
      else
      {
        super.setValue (value);
      }
    }
  }

  /**
   * Editor for the name column, with the same slow-click rule as the list. A first single press on
   * a row records it, and a second single press on that row starts editing. A double press opens a
   * folder or approves a file instead.
   */
  private static class NameEditor
    extends DefaultCellEditor
  {
    private final OracleFileChooserUI outer;
    
    public NameEditor (final OracleFileChooserUI ursprung)
    {
      super (new JTextField ());
      outer = ursprung;
    }

    /**
     * Hands the plain name to the text field, so the editor starts with the file name rather than
     * the icon pair.
     */
    public Component getTableCellEditorComponent (
      final JTable table, final Object value,
      final boolean isSelected, final int row, final int column)
    {
      Object editValue = value;
      if (editValue instanceof IconAndString)
      {
        editValue = ((IconAndString) editValue).string;
      }
      return super.getTableCellEditorComponent (table, editValue, isSelected,
        row, column);
    }

    /**
     * Only mouse presses can start an edit; keyboard and other events return false, so typing does
     * not begin a rename.
     */
    public boolean isCellEditable (
    final EventObject evt)
    {
      if (!(evt instanceof MouseEvent))
        return false;
      MouseEvent me = (MouseEvent) evt;
      if (me.getID () != MouseEvent.MOUSE_PRESSED)
        return false;
      Point p = new Point (me.getX (), me.getY ());
      int row = outer._table.rowAtPoint (p);
      if (me.getClickCount () == 1)
      {
        // Second press on the recorded row: the event is consumed, the record is cleared, and the
        // name cell is selected before editing starts.
        if (outer.__lastIndex == row && !outer._table.isEditing ())
        {
          me.consume ();
          outer.resetEditIndex ();
          outer._table.setRowSelectionInterval (row, row);
          outer._table.setColumnSelectionInterval (0, 0);
          return true;
        }
        else
        {
          // First press on a row: selects its name cell and records the row, without editing yet.
          outer._table.setRowSelectionInterval (row, row);
          outer._table.setColumnSelectionInterval (0, 0);
          outer.setEditIndex (row);
        }
      }
      else if (me.getClickCount () == 2)
      {
        // A double press starts no edit. It forgets the recorded row, then either enters a
        // traversable folder, clearing the table first, or approves the selection.
        outer._table.setRowSelectionInterval (row, row);
        outer._table.setColumnSelectionInterval (0, 0);
        outer.resetEditIndex ();
        File f = (File) outer.getModel ().getElementAt (row);

        if (outer.getFileChooser ().isTraversable (f))
        {
          outer._clearTable ();
          outer.getFileChooser ().setCurrentDirectory (f);
        }
        else
          outer.getFileChooser ().approveSelection ();
        me.consume ();
      }
      else
        outer.resetEditIndex ();
      // Other click counts, such as triple presses, only forget the recorded row.
      return false;
    }

    /**
     * Lets the press that starts an edit also select the cell.
     */
    public boolean shouldSelectCell (final EventObject evt)
    {
      return true;
    }
  }

  /**
   * Column selection model whose four overridden setters replace every index with 0, so the name
   * column stays the only selected column whichever cell is clicked.
   */
  private static class ColumnSelection
    extends DefaultListSelectionModel
  {
    private final OracleFileChooserUI outer;

    ColumnSelection (final OracleFileChooserUI ursprung)
    {
      outer = ursprung;
    }

    public void addSelectionInterval (
    final int index0, final int index1)
    {
      super.addSelectionInterval (0, 0);
    }

    public void setAnchorSelectionIndex (
    final int index)
    {
      super.setAnchorSelectionIndex (0);
    }

    public void setLeadSelectionIndex (
    final int index)
    {
      super.setLeadSelectionIndex (0);
    }

    public void setSelectionInterval (
    final int index0, final int index1)
    {
      super.setSelectionInterval (0, 0);
    }
  }



}
