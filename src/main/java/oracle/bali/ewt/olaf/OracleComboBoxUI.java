/*
 * Gives Swing combo boxes the Oracle look: a shared border and paint context, an arrow button that
 * also shows the current value when the combo is not editable, and a popup that opens only when
 * there is something new to pick. Size queries can be driven by the client properties
 * maximumColumns, minimumColumns and preferredColumns, measured in widths of the letter m and
 * padded with the standard and focus insets. The property, model and key handlers feed back into
 * this class, mainly through _updateButton and _setEditableColors. The arrow button is built once
 * and then shared with the popup.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIDefaults;
import javax.swing.border.Border;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicComboBoxEditor;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.JTextComponent;

import oracle.bali.ewt.graphics.SynthesizingImageSet;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.plaf.BorderAdapter;
import oracle.bali.ewt.util.ImmInsets;

/**
 * The Oracle Look and Feel ComboBoxUI delegate.
 */
public class OracleComboBoxUI extends BasicComboBoxUI
implements FocusListener
{
  //
  // Static methods
  //
  public static ComponentUI createUI(
    JComponent c
    )
  {
    return new OracleComboBoxUI();
  }

  /**
   * Builds the lazily created image set for the key "ComboBox.arrowSet" from the colorized choice
   * image; any other key yields null.
   */
  public static Object instantiate(
    final UIDefaults defaults,
    final Object      key,
    final String      errorMsg)
  {
    if (key.equals("ComboBox.arrowSet"))
    {
      return new SynthesizingImageSet(
        OracleUIUtils.getColorizedImage(
          "choice.gif",
          OracleUIUtils.getColorScheme()),
        1);
    }

    return null;
  }



  //
  // Protected methods
  //
  protected void configureEditor()
  {
    // Each editor is given the focus handling below and the combo's key listener, and takes on the
    // combo's enabled state and colors; unconfigureEditor removes the same two listeners.
    super.configureEditor();

    editor.addFocusListener(this);
    editor.setEnabled(comboBox.isEnabled());

    if (keyListener != null)
      editor.addKeyListener(keyListener);

    _setEditableColors();
  }

  protected JButton createArrowButton()
  {

    // The button is built once and cached, because createPopup calls this method too and must get
    // the same instance. uninstallComponents clears it so that the next install builds a new one.
    if (_button == null)
    {
      // The button gets currentValuePane so it can paint the selected value itself; in editable
      // mode it shows only the icon.
      _button = new OracleComboBoxButton(comboBox, currentValuePane);
      _button.setIconOnly(comboBox.isEditable());
    }

    return _button;
  }

  protected ComboBoxEditor createEditor()
  {
    return new OracleComboBoxEditor(this);
  }

  protected KeyListener createKeyListener()
  {
    return new OracleKeyHandler(this);
  }

  protected LayoutManager createLayoutManager()
  {
    return new Layout(this);
  }

  protected ListDataListener createListDataListener()
  {
    return new ModelListener(this);
  }

  protected ComboPopup createPopup()
  {
    OracleComboPopup popup =
      new OracleComboPopup(comboBox, (OracleComboBoxButton)createArrowButton());
    
    // Gives the shared button the popup's list.
    _button.setList(popup.getList());

    popup.getAccessibleContext().setAccessibleParent(comboBox);

    Border bdr = OracleUIUtils.getUIDefaults(comboBox).getBorder("PopupMenu.border");
    popup.setBorder(bdr);
    return popup;
  }

  protected PropertyChangeListener createPropertyChangeListener()
  {
    return new OraclePropertyChangeHandler(this);
  }

  public void focusGained(
    FocusEvent e
    )
  {
    // Selects all of the editor's text whenever it gains focus, so typing replaces the value.
    if( (e.getSource() == editor) &&
        (editor instanceof JTextComponent) )
    {
      ((JTextComponent)editor).selectAll();
    }
  }
  
  public void focusLost(
    FocusEvent e
    )
  {
     // A temporary focus loss, such as to another window, leaves the popup open.
     if ( ! e.isTemporary() )
       getComboBox().hidePopup();
  }

  JButton getArrowButton()
  {
    return arrowButton;
  }

  JComboBox getComboBox()
  {
    return comboBox;
  }

  protected Dimension getDisplaySize()
  {
    return _addOracleInsets(super.getDisplaySize());
  }

  /*package*/Component getEditor()
  { 
    return editor; 
  }
  
  public Dimension getMaximumSize(JComponent c)
  {
    // The maximum, minimum and preferred sizes are each cached separately but share the superclass
    // flag isMinimumSizeDirty. The property handler sets that flag when a column property changes.
    // Copies are returned so that callers cannot change a cache.
    if (!isMinimumSizeDirty && _cachedMaximumSize != null)
      return new Dimension(_cachedMaximumSize);

    Integer columns = (Integer)c.getClientProperty("maximumColumns");

    if (columns != null)
    {
      Dimension d = super.getMaximumSize(c);

      // A column count of zero or less keeps the superclass width but still adds both sets of
      // insets.
      if (columns.intValue() > 0)
        d.width = _getWidthForColumns(columns.intValue());

      _cachedMaximumSize = _addStandardInsets(d);
      _cachedMaximumSize = _addOracleInsets(_cachedMaximumSize);
      return new Dimension(_cachedMaximumSize);
    }

    return super.getMaximumSize(c);
  }

  public Dimension getMinimumSize(JComponent c)
  {
    if (!isMinimumSizeDirty && cachedMinimumSize != null)
      return new Dimension(cachedMinimumSize);

    Integer columns = (Integer)c.getClientProperty("minimumColumns");

    if (columns != null)
    {
      Dimension d = super.getMinimumSize(c);

      if (columns.intValue() > 0)
        d.width = _getWidthForColumns(columns.intValue());

      cachedMinimumSize = _addStandardInsets(d);
      cachedMinimumSize = _addOracleInsets(cachedMinimumSize);
      return new Dimension(cachedMinimumSize);
    }

    return super.getMinimumSize(c);
  }

  ComboPopup getPopup()
  {
    return popup;
  }

  public Dimension getPreferredSize(JComponent c)
  {
    if (!isMinimumSizeDirty && _cachedPreferredSize != null)
      return new Dimension(_cachedPreferredSize);

    Integer columns = (Integer)c.getClientProperty("preferredColumns");

    if (columns != null)
    {
      Dimension d = super.getPreferredSize(c);

      if (columns.intValue() > 0)
        d.width = _getWidthForColumns(columns.intValue());

      _cachedPreferredSize = _addStandardInsets(d);
      _cachedPreferredSize = _addOracleInsets(_cachedPreferredSize);
      return new Dimension(_cachedPreferredSize);
    }

    return super.getPreferredSize(c);
  }

  protected void installKeyboardActions()
  {
    super.installKeyboardActions();

    // The final local copies are what the anonymous actions below capture.
    final JComboBox comboBox = this.comboBox;
    final JButton arrowButton = this.arrowButton;

    AbstractAction downAction = new AbstractAction()
      {
        public void actionPerformed(ActionEvent e)
        {
          // select the next possible value
          selectNextPossibleValue();
        }

        // The key binding is live only while the combo is enabled.
        public boolean isEnabled()
        {
          return comboBox.isEnabled();
        }
      };

    this.comboBox.
      registerKeyboardAction(downAction,
                             KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0),
                             JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    AbstractAction upAction = new AbstractAction()
      {
        public void actionPerformed(ActionEvent e)
        {
          // select the previous possible value
          selectPreviousPossibleValue();
        }
        
        public boolean isEnabled()
        {
          return comboBox.isEnabled();
        }
      };
    
    this.comboBox.
      registerKeyboardAction(upAction,
                             KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
                             JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    // Escape is unbound here. The popup then installs its own hidePopup action, which works only
    // while the popup is visible.
    this.comboBox.
      unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

    OracleComboPopup popup = (OracleComboPopup)getPopup();

    if (popup != null)
      popup.hackEscape();
  }

  public void installUI(
    JComponent c
    )
  {
    super.installUI(c);

    c.setOpaque(false);
    c.setBorder(_sBorder);

    OracleUIUtils.putPaintContext(c, new PaintCtxt(c));

    _setEditableColors();
    _updateButton(false);
  }

  void layoutComboBox(
    Container parent,
    Layout    manager
    )
  {
    // In editable mode the button is pinned to the right edge at full inner height, and the editor
    // fills the value rectangle. For example, with a width of 120, a right inset of 2 and a
    // preferred button width of 16, the button sits at x = 102. In non-editable mode the button
    // fills the whole interior, because it paints the value.
    if (comboBox.isEditable())
    {
      JComboBox cb = (JComboBox)parent;

      // First relayout the arrow button if present
      int cbw = cb.getWidth();
      int ch = cb.getHeight();
      Insets insets = getInsets();
      int ih = ch - insets.top - insets.bottom;
     
      int w = arrowButton.getPreferredSize().width;

      if (arrowButton != null)
        arrowButton.setBounds(cbw - insets.right - w, insets.top, w, ih);

      if (editor != null)
      {
        editor.setBounds(rectangleForCurrentValue());
      }
    }
    else
    {
      if (arrowButton != null)
      {
        Insets insets = comboBox.getInsets();
        int width = comboBox.getWidth();
        int height = comboBox.getHeight();

        arrowButton.
          setBounds(insets.left,
                    insets.top,
                    width - (insets.left + insets.right),
                    height - (insets.top + insets.bottom));
      }
    }
  }
  
  protected void selectNextPossibleValue()
  {
    super.selectNextPossibleValue();
  }
  
  protected void selectPreviousPossibleValue()
  {
    super.selectPreviousPossibleValue();
  }

  protected void unconfigureEditor()
  {
    super.unconfigureEditor();

    editor.removeFocusListener(this);

    if (keyListener != null)
      editor.removeKeyListener(keyListener);
  }

  protected void uninstallComponents()
  {
    super.uninstallComponents();
    _button = null;
  }

  protected void uninstallKeyboardActions()
  {
    super.uninstallKeyboardActions();

    comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
    comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
  }

  public void uninstallUI(
    JComponent c
    )
  {
    super.uninstallUI(c);

    c.setOpaque(true);
    c.setBorder(null);

    OracleUIUtils.removePaintContext(c);
  }



  //
  // Private/protected methods
  //
  private OracleComboBoxUI()
  {
  }

  private Dimension _addOracleInsets(Dimension d)
  {
    // Add Oracle's focus insets to the dimension
    ImmInsets o = OracleFocusPainter.getFocusInsets();
    d.width += o.left + o.right;
    d.height += o.top + o.bottom;

    // The height then loses 4 pixels after the focus insets are added.
    d.height -= 4;

    return d;
  }

  private Dimension _addStandardInsets(Dimension d)
  {
    Insets i = getInsets();

    // Makes room for a square arrow. For example, a 100x20 size with insets of 2 on every side
    // gives vInsets = 4, so the arrow adds 16 and the width becomes 100 + 2 + 2 + 16 = 120.
    int vInsets = i.top + i.bottom;

    // the arrow is as wide as the inner height
    int comboWidthToAdd = d.height - vInsets;
    d.width += i.left + i.right + comboWidthToAdd;

    return d;
  }

  private void _dirtyMinimumSize()
  {
    isMinimumSizeDirty = true;
  }
  
  private int _getColumnWidth()
  {
    // A value of 0 means not yet measured. The property handler resets it to 0 on a font change,
    // so the next call measures again with the new font.
    if (_columnWidth == 0)
    {
      _columnWidth =
        editor.getFontMetrics(editor.getFont()).charWidth('m');
    }

    return _columnWidth;
  }

  private int _getWidthForColumns(int columns)
  {
    int result;
    
    // A non-editable combo measures a string of N m characters through its own renderer, placed
    // briefly in currentValuePane. An editable combo multiplies instead: 5 columns with an m that
    // is 8 pixels wide gives 40.
    if (!comboBox.isEditable())
    {
      StringBuffer buf = new StringBuffer(columns);
      for (int i = 0; i < columns; i++)
        buf.append("m");

      String s = buf.toString();

      Component c =
        comboBox.getRenderer().getListCellRendererComponent(listBox, s,
                                                            -1, false, false);
      currentValuePane.add(c);
      c.setFont(comboBox.getFont());
      result = c.getPreferredSize().width;
      currentValuePane.remove(c);
    }
    else
    {
      result = columns * _getColumnWidth();
    }

    return result;
  }

  private void _setEditableColors()
  {
    UIDefaults  uidefaults = OracleUIUtils.getUIDefaults(comboBox);

    if (editor != null)
    {
      if (editor instanceof JComponent)
        ((JComponent)editor).setOpaque(true);

      // The editor uses the "text" color while the combo is enabled and "control" otherwise. The
      // list color, in contrast, depends on whether the combo is editable.
      editor.setBackground(
        comboBox.isEnabled() ? 
          new ColorUIResource(uidefaults.getColor("text")) :
          new ColorUIResource(uidefaults.getColor("control")));
    }

    if( popup != null )
    {
      popup.getList().setBackground(
        comboBox.isEditable() ? 
          new ColorUIResource(uidefaults.getColor("text")) :
          new ColorUIResource(uidefaults.getColor("control")));
    }
  }

  private void _updateButton(boolean hidePopupWhenDisabled)
  {
     // The button is enabled only if the combo is enabled and picking could change the value. For
     // example, a model holding just "A" with "A" selected disables it, while two items always
     // enable it as long as the combo is enabled. The selected item is compared by identity.
     arrowButton.setEnabled(
         comboBox.isEnabled()
      &&
      (comboBox.getItemCount() > 1 || (comboBox.getItemCount() == 1 && comboBox.getSelectedItem() !=  comboBox.getItemAt(0)))
      );

    if( hidePopupWhenDisabled )
      getPopup().hide();
  }



  //
  // Private variables
  //
  private OracleComboBoxButton    _button;
  private int                     _columnWidth;

  private Dimension    _cachedMaximumSize;
  private Dimension    _cachedPreferredSize;

  private static final Border _sBorder =
    new BorderAdapter(new OracleComboBoxBorderPainter());

  static final int __ARROW_WIDTH= 14;

  //
  // Inner classes
  //
  /**
   * Text editor used by editable combo boxes.
   */
  private static class OracleComboBoxEditor extends BasicComboBoxEditor
    implements UIResource
  {
    public OracleComboBoxEditor(OracleComboBoxUI ui)
    {
      this.ui = ui;
      // Replaces the superclass text field with the Oracle field and listens to its focus, as the
      // superclass editor does.
      this.editor = new OracleComboTextField(ui, "", 9);
      editor.addFocusListener(this);
    }

    private final OracleComboBoxUI ui;
  }

  static class OracleComboTextField extends JTextField
  {
    public OracleComboTextField(OracleComboBoxUI ui, String value, int column)
    {
      super(value, column);
      this.ui = ui;
      setOpaque(true);
    }

    @Override
    public void setBackground(Color c)
    {
      // Ignores the requested color and picks "text" or "control" from its own enabled state, so
      // outside calls cannot override the scheme.
      UIDefaults  uidefaults = OracleUIUtils.getUIDefaults(this);

      super.setBackground(
          isEnabled() ?
            new ColorUIResource(uidefaults.getColor("text")) :
            new ColorUIResource(uidefaults.getColor("control")));
    }
    
    @Override
    public void setBorder(Border b)
    {
      // Do nothing.  The editor should never have a border.
    }
    
    @Override
    public void setOpaque(boolean b)
    {
      // Requests to make the field non-opaque are ignored, so it always paints its background.
      if (b)
        super.setOpaque(b);
    }
    
    private final OracleComboBoxUI ui;
  }

  /**
   * KeyHandler.
   */
  public static class OracleKeyHandler extends BasicComboBoxUI.KeyHandler
  {
    public OracleKeyHandler(OracleComboBoxUI ui)
    {
      ui.super();
      this.ui = ui;
    }

    @Override
    public void keyPressed(KeyEvent e)
    {
      JComboBox comboBox = ui.getComboBox();
      ComboPopup p = ui.getPopup();

      // F4 with no modifiers and Alt+Up or Alt+Down toggle the popup; other Alt combinations are
      // dropped. The basic handling applies only when the combo is not editable or the popup is
      // open, so typing in a closed editable combo reaches only the text field.
      if (e.getKeyCode() == KeyEvent.VK_F4 && e.getModifiers() == 0)
      {
        if (p.isVisible())
          p.hide();
        else
          p.show();

        e.consume();
      }
      else if (e.isAltDown() && e.getKeyCode() != KeyEvent.VK_ALT)
      {
        // check for invoking the popup
        if (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN)
        {
          if (p.isVisible())
            p.hide();
          else
            p.show();

          e.consume();
        }
      }
      else if (!comboBox.isEditable() || p.isVisible())
      {
        super.keyPressed(e);
      }
    }

    private final OracleComboBoxUI ui;
  }

  /**
   * PropertyChangeHandler.
   */
  protected static class OraclePropertyChangeHandler extends BasicComboBoxUI.PropertyChangeHandler
  {
    protected OraclePropertyChangeHandler(OracleComboBoxUI ui)
    {
      ui.super();
      this.ui = ui;
    }

    @Override
    public void propertyChange(PropertyChangeEvent e)
    {
      String name = e.getPropertyName();

      // The column width is reset before the superclass reacts, so any size it computes uses the
      // new font.
      if (name.equals("font"))
        ui._columnWidth = 0;

      super.propertyChange(e);

      if( name.equals("editable"))
      {
        if (ui.getArrowButton() instanceof OracleComboBoxButton)
        {
          ((OracleComboBoxButton)ui.getArrowButton()).
            setIconOnly(ui.getComboBox().isEditable());
        }
      }
      else if (name.equals("enabled"))
      {
        // When the enabled state changes, the editor colors, the editor state and the button are
        // refreshed, and the popup is hidden.
        ui._setEditableColors();

        if (ui.getEditor() != null)
          ui.getEditor().setEnabled(ui.getComboBox().isEnabled());

        ui._updateButton(true);
      }
      else if ("model".equals(name))
      {
        ui._updateButton(false);
      }
      else if (name.equals("maximumColumns") ||
               name.equals("minimumColumns") ||
               name.equals("preferredColumns"))
      {
        // Forces the next size query to recompute rather than use the cached sizes.
        ui._dirtyMinimumSize();
      }
    }

    private final OracleComboBoxUI ui;
  }

  /**
   * Layout manager for the Oracle Combo.
   */
  private static class Layout extends BasicComboBoxUI.ComboBoxLayoutManager
  {
    Layout(OracleComboBoxUI ui)
    {
      ui.super();
      this.ui = ui;
    }

    @Override
    public void layoutContainer(Container parent)
    {
      // Layout is delegated to layoutComboBox; superLayout still gives access to the basic layout.
      ui.layoutComboBox(parent, this);
    }

    public void superLayout(Container parent)
    {
      super.layoutContainer(parent);
    }

    private final OracleComboBoxUI ui;
  }

  /**
   * Paint context that reports the pressed state while the popup is showing.
   */
  private class PaintCtxt extends JPaintContext
  {
    public PaintCtxt(JComponent c)
    {
      super(c);
    }

    @Override
    public int getPaintState()
    {
      int state = super.getPaintState();

      // It is an inner class so that it can read the outer UI's combo box. It ORs 2 into the state
      // while the popup is visible.
      if ( OracleComboBoxUI.this.getComboBox().isPopupVisible() )
        state |= 2;

      return state;
    }
  }

  /**
   * ModelListener.
   */
  private static class ModelListener extends BasicComboBoxUI.ListDataHandler
  {
    ModelListener(OracleComboBoxUI ui)
    {
      ui.super();
      this.ui = ui;
    }
    
    @Override
    public void contentsChanged(ListDataEvent e)
    {
      super.contentsChanged(e);
      // Any change to the model's contents can change whether the arrow button is enabled, so each
      // event rechecks it.
      ui._updateButton(false);
    }
    
    @Override
    public void intervalAdded(ListDataEvent e)
    {
      super.intervalAdded(e);
      ui._updateButton(false);
    }
    
    @Override
    public void intervalRemoved(ListDataEvent e)
    {
      super.intervalRemoved(e);
      ui._updateButton(false);
    }
    
    private final OracleComboBoxUI ui;
  }
}
