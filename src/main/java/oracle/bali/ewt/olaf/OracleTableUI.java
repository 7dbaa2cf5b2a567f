package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicTableUI;

import oracle.bali.ewt.util.WindowUtils;

/**
 * Oracle UI for the Oracle table.  This attaches an escape
 * keystroke to the cell editor when one is started.
 *
 */
public class OracleTableUI extends BasicTableUI 
{
  /**
   * Creation method.
   * 
   */
  public static ComponentUI createUI(
    JComponent  table
    )
  {
    return new OracleTableUI();
  }



  /**
   * Install the L&F keyboard actions, drop the escape
   * binding and replace the F2 binding.
   * 
   */
  @Override
  protected void installKeyboardActions()
  {
    super.installKeyboardActions();
    // The base escape binding is removed so that escape is bound only while an editor is active
    // (see propertyChange).
    _unregisterEscape();
    _workAroundF2Bug();
  }

  /**
   * Add external listeners.
   * 
   */
  @Override
  protected void installListeners()
  {
    super.installListeners();
    _listener = new Listener(this);
    // This must come after super.installListeners(), and _table must already be set by installUI
    // before super.installUI runs.
    _table.addPropertyChangeListener(_listener);

    // The table may not be in a window yet. The "ancestor" property change attaches the listener
    // later.
    _parent = WindowUtils.getWindow(_table);
    if (_parent != null)
      _parent.addWindowListener(_listener);
  }

  /**
   * Remember the table and install the L&F.
   * 
   */
  @Override
  public void installUI(JComponent table)
  {
    _table = (JTable)table;
    super.installUI(table);
  }

  /**
   * Uninstall the L&F keyboard actions.
   * 
   */
  @Override
  protected void uninstallKeyboardActions()
  {
    super.uninstallKeyboardActions();
    _table.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0));
    _unregisterEscape();
  }
  
  /**
   * Remove external listeners.
   * 
   */
  @Override
  protected void uninstallListeners()
  {
    super.uninstallListeners();
    _table.removePropertyChangeListener(_listener);

    if (_parent != null)
    {
      _parent.removeWindowListener(_listener);
      _parent = null;
    }

    _listener = null;
  }

  /**
   * Uninstall the L&F and release the table.
   * 
   */
  @Override
  public void uninstallUI(JComponent table)
  {
    // _table is cleared only after super.uninstallUI, because uninstallListeners still uses it.
    super.uninstallUI(table);
    _table = null;
  }

  // Register an escape keystroke for the cell editor which will
  // remove the editor.
  private void _registerEscape()
  {
    ActionListener actionL = new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        _table.removeEditor();
      }
    };

    KeyStroke escapeKs;
    escapeKs = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    _table.registerKeyboardAction(actionL, escapeKs,
                                  JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  // Undo the previous escape registration.
  private void _unregisterEscape()
  {
    KeyStroke escapeKs;
    escapeKs = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
    _table.unregisterKeyboardAction(escapeKs);
  }

  // Replace the F2 binding with one that edits the anchor cell
  // and moves the focus to the editor.
  private void _workAroundF2Bug()
  {
    KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0);
    _table.unregisterKeyboardAction(ks);

    ActionListener action = new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        // The anchor of the row and column selection models decides which cell is edited. An index
        // of -1 makes editCellAt return false.
        int row = _table.getSelectionModel().getAnchorSelectionIndex();
        int column = _table.getColumnModel().getSelectionModel().getAnchorSelectionIndex();

        _table.editCellAt(row, column);
        // Focus goes to the editor only if the table owns focus. A null editor component, for
        // example when editing did not start, is skipped.
        Component component = (_table.hasFocus()) ?
                                       _table.getEditorComponent() : _table;
        if (component != null) 
          component.requestFocus();
      }
    };

    _table.registerKeyboardAction(action, ks, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  private static class Listener extends WindowAdapter
                                implements PropertyChangeListener
  {
    Listener(OracleTableUI ui)
    {
      super();
      tableUI = ui;
    }

    private void _setSelectionColor(String key)
    {
      Color selectionColor = tableUI._table.getSelectionBackground();
      // The color is replaced only if the application has not set its own selection background. A
      // non-UIResource color is left alone.
      if ((selectionColor == null) ||
          (selectionColor instanceof UIResource))
        tableUI._table.setSelectionBackground(UIManager.getColor(key));
    }
    
    /**
     * Look for the table coming in and out of edit mode.
     * When in edit mode, register an escape keystroke with
     * the table which will remove the editor.  Also look for
     * the table being placed into a new window.
     * 
     */
    public void propertyChange(PropertyChangeEvent pce)
    {
      String prop = pce.getPropertyName();

      // When an editor is started, attach a keystroke to cancel
      // the cell editing.
      if ("tableCellEditor".equals(prop))
      {
        // A null old value means an editor has just been installed. Any other change means editing
        // stopped.
        if (pce.getOldValue() == null)
          tableUI._registerEscape();
        else // Removed the keystroke when the edit is ended
          tableUI._unregisterEscape();
      }
      else if ("ancestor".equals(prop))
      {
        // On a removal event, disconnect from the window.
        // On an add event attach to the window.
        if (tableUI._parent != null)
        {
          tableUI._parent.removeWindowListener(this);
          tableUI._parent = null;
        }

        tableUI._parent = WindowUtils.getWindow(tableUI._table);
        if (tableUI._parent != null)
          tableUI._parent.addWindowListener(this);
      }
    }

    /**
     * Listen for the table's window to activate.  Change the
     * active selection background color to the active color.
     * 
     */
    public void windowActivated(WindowEvent we)
    {
      _setSelectionColor("Table.selectionBackground");
    }

    /**
     * Listen for the table's window to deactivate.  Change the
     * active selection background color to the inactive color.
     * 
     */
    public void windowDeactivated(WindowEvent we)
    {
      _setSelectionColor("Table.inactiveSelectionBackground");
    }
    
    private final OracleTableUI tableUI;
  }

  // primary table component
  private JTable _table;

  // plaf listeners
  private Listener _listener;
  
  // window containing table - used to listen for activation
  private Window _parent;
}
