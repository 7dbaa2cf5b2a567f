/*
 * Implements a Swing shuttle control: a source item picker and a target item picker sit on either
 * side of a panel holding Move, Move All, Remove and Remove All buttons, and any picker that is
 * Reorderable also gets its own up/down buttons. Button clicks, picker action events and
 * accessible actions all lead into the _process methods. These transfer Transferable items between
 * the pickers, honour MOVE_MODE or COPY_MODE, and then notify ShuttleListeners. One shared
 * ShuttleHandler listens to both pickers and to the buttons, and each picker selection change
 * recomputes which buttons are enabled. Button text, tooltips, icons and accessible names are
 * rebuilt from shared label and mode state whenever the mode, orientation, direction, locale or
 * look and feel changes.
 */
package oracle.bali.ewt.shuttle;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;
import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.button.ContinuousButtonModel;
import oracle.bali.ewt.elaf.EWTShuttleUI;
import oracle.bali.ewt.layout.EqualColumnLayout;
import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.event.ListenerManager;

/**
 * Lays out its children through a ShuttleLayout that is keyed by string constraints such as
 * "FromList", "ToList", "ShuttleControl" and the reorder-control keys.
 */
public class Shuttle 
  extends LWComponent
  implements Accessible                                
{
  /**
   * Constraint names accepted by add. BUTTON_AREA_COMPONENT, or a null constraint, places the
   * component inside the button panel instead of in a layout slot.
   */
  public static final String FROM_HEADER_COMPONENT = "FromHeader";
  public static final String TO_HEADER_COMPONENT = "ToHeader";
  public static final String FROM_FOOTER_COMPONENT = "FromFooter";
  public static final String TO_FOOTER_COMPONENT = "ToFooter";
  public static final String BUTTON_AREA_COMPONENT = "ButtonArea";
  
  /**
   * Bit flags for setButtonDisplayMode. They can be combined, so 3 shows both icon and text.
   */
  public static final int ICON_MODE = 1;
  public static final int TEXT_MODE = 2;

  /**
   * Bit flags for setButtonsShown, one per shuttle button. isMoveAllowed and isMoveAllAllowed each
   * test a pair of them together.
   */
  public static final int MOVE_BUTTON = 1;
  public static final int MOVE_ALL_BUTTON = 2;
  public static final int REMOVE_BUTTON = 4;
  public static final int REMOVE_ALL_BUTTON = 8;
  
  
    /**
     * Values for setMode, stored in _itemsUnique. MOVE_MODE removes shuttled items from the
     * source; COPY_MODE leaves them there.
     */
    public static final int MOVE_MODE = 0;
    public static final int COPY_MODE = 1;
  /**
   * Creates the four shuttle buttons before loading labels, because _updateButtonVisibility works
   * on them. updateUI runs last so that icons and text are applied once the look-and-feel UI
   * delegate is installed. All four buttons start visible, and the display mode starts as icons
   * only.
   */
  public Shuttle()
  {
    super();
    // Calls the superclass setLayout directly so the ShuttleLayout is in place before any child is
    // added.
    super.setLayout(_createLayoutManager());
    _buttonMode = ICON_MODE;
    _buttonsShown = MOVE_BUTTON | REMOVE_BUTTON 
      | MOVE_ALL_BUTTON | REMOVE_ALL_BUTTON;
    _shuttleButtons = new JPanel();
    // Only the panel is kept out of focus traversal; the buttons inside it stay focusable.
    FocusUtils.setFocusable(_shuttleButtons, false);
    // The move buttons get leading text and the remove buttons trailing text.
    // _updateButtonContents sets these positions again whenever the effective direction changes.
    _addButton = _createButton(false);
    _removeButton = _createButton(true);
    _addAllButton = _createButton(false);
    _removeAllButton = _createButton(true);
    _buttonLabels = getLocalizedLabels(
      LocaleUtils.getDefaultableLocale(this));
    _updateButtonVisibility();
    _shuttleButtons.add(_addButton);
    _shuttleButtons.add(_addAllButton);
    _shuttleButtons.add(_removeButton);
    _shuttleButtons.add(_removeAllButton);
    // The "ShuttleControl" constraint sends the panel through addImpl into a layout slot, not into
    // the button area.
    add(_shuttleButtons, "ShuttleControl");
    updateUI();
  }

  /**
   * Copies the source selection into the target when the target accepts the selection's data
   * flavors; a null flavor array counts as acceptable. Returns true whenever the flavor check
   * passes, even if addSelectedItems reports that nothing was added. Returns false only when the
   * flavors are rejected.
   */
  private boolean _addItems()
  {
    ItemPicker fromPicker = _fromPicker;
    ItemPicker toPicker = _toPicker;

    DataFlavor[] moveFlavors = fromPicker.getSelectionDataFlavors();

    if ((moveFlavors == null) || (toPicker.canAcceptFlavors(moveFlavors)))
    {
      toPicker.deselectAll();

      boolean itemsAdded =
        toPicker.addSelectedItems(fromPicker.getSelectedItems());

      // In MOVE_MODE the source loses its selected items only after the target reports a
      // successful add, so a failed add leaves the source unchanged.
      if ((_itemsUnique == MOVE_MODE) && itemsAdded)
      {
        fromPicker.removeSelectedItems();
      }

      return true;
    }

    return false;
  }

  /**
   * A flip of true puts the text after the icon (TRAILING); the two remove buttons use this.
   * Buttons are not default-capable, so they never become the root pane's default button. All
   * buttons share the one ShuttleHandler.
   */
  private JButton _createButton(boolean flip)
  {
    JButton button = new JButton("");
    button.setHorizontalTextPosition(flip ? SwingConstants.TRAILING 
      : SwingConstants.LEADING);
    button.setVerticalTextPosition(SwingConstants.CENTER);
    button.addActionListener(_getShuttleHandler());
    button.setDefaultCapable(false);
    button.setMargin(new Insets(0, 2, 0, 2));

    return button;
  }

  private ShuttleLayout _createLayoutManager()
  {
    return new ShuttleLayout(this);
  }
  
  /**
   * Creates an up/down button pair in its own non-focusable panel and registers it under
   * "ToReorderControl" or "FromReorderControl". Their ShuttleButtonModel performs the reorder. The
   * ShuttleHandler is also attached, but it ignores these buttons because they are not among the
   * four shuttle buttons. Must run after the matching picker field is set, because the final
   * enable update reads _toPicker or _fromPicker.
   */
  private void _createReorderControls(boolean isToPicker)
  {
    ShuttleHandler handler = _getShuttleHandler();
    
    JButton up = new JButton();
    up.setMargin(new Insets(0, 2, 0, 2));
    up.addActionListener(handler);
    up.setModel(new ShuttleButtonModel(this, up));
    
    JButton down = new JButton();
    down.setMargin(new Insets(0, 2, 0, 2));
    down.addActionListener(handler);
    down.setModel(new ShuttleButtonModel(this, down));
    
    // _REORDER_LAYOUT is a single static instance shared by every reorder panel.
    Container controller = new JPanel(_REORDER_LAYOUT);
    FocusUtils.setFocusable(controller, false);
    controller.add(up);
    controller.add(down);
    
    if (isToPicker)
    {
      _toReorderUp = up;
      _toReorderDown = down;
      
      add(controller, "ToReorderControl");
    }
    else
    {
      _fromReorderUp = up;
      _fromReorderDown = down;
      
      add(controller, "FromReorderControl");
    }
    
    // Applies icons, tooltips and accessible names first, then sets the enabled states from the
    // picker's current selection.
    _updateReorderContents();
    _updateReorderButtonsEnabled
      (isToPicker ? _toPicker : _fromPicker, null);
  }

  private Component _getFromComponent()
  {
    return (_fromPicker != null) 
      ? _fromPicker.getComponent() 
      : null;
  }

  private ShuttleLayout _getLayout()
  {
    return (ShuttleLayout)getLayout();
  }

  private Component _getShuttleControl()
  {
    return _getLayout().getShuttleControl();
  }

  /**
   * Created lazily and then reused, so the same listener instance can later be removed from a
   * picker in _setPicker.
   */
  private ShuttleHandler _getShuttleHandler()
  {
    if (_handler == null)
      _handler = new ShuttleHandler();

    return _handler;
  }

  private Component _getToComponent()
  {
    return (_toPicker != null)
      ? _toPicker.getComponent()
      : null;
  }

  /**
   * _actualReversed is the effective direction after the reading-direction adjustment in
   * setLayoutReversed, not the value the caller passed.
   */
  private boolean _isActualLayoutReversed()
  {
    return _actualReversed;
  }

  /**
   * Picks one of eight icons from the UI delegate. Indices 0 to 3 follow the _STRINGINDEX order
   * Move, Move All, Remove, Remove All. Reversal swaps the Move and Remove arrows, and a vertical
   * layout uses the second bank, 4 to 7. Example: Move All (1) in a reversed vertical shuttle
   * gives (1 + 2) % 4 = 3, then 3 + 4 = 7.
   */
  private void _loadButtonImage(JButton button, int imageIndex)
  {
    if (_buttonImages == null)
    {
      Image[] images = new Image[8];
    }

    // Flip the index if the layout is reversed
    if (_isActualLayoutReversed())
      imageIndex = (imageIndex + 2) % 4;

    // Shift into the second bank of images for vertical buttons
    if (!isHorizontalLayout())
      imageIndex += 4;

    // The cast depends on updateUI having installed an EWTShuttleUI.
    EWTShuttleUI ui = (EWTShuttleUI)this.ui;
    button.setIcon(ui.getButtonIcon(this, imageIndex));
  }

  /**
   * Takes a snapshot of the selection before _addItems, because in MOVE_MODE those items leave the
   * source; the MOVE or COPY event carries that snapshot. Does nothing when the source has no
   * selection, but button enablement is refreshed in every case.
   */
  private boolean _processMove()
  {
    boolean result = false;

    if (_fromPicker.isItemSelected())
    {
      Transferable[] itemsAdded = _fromPicker.getSelectedItems();
      
      result = _addItems();
      
      if (result)
      {
        if (_itemsUnique == MOVE_MODE)
        {
          processShuttleEvent(
            new ShuttleEvent(this, ShuttleEvent.MOVE, itemsAdded));
        }
        else
        {
          processShuttleEvent(
            new ShuttleEvent(this, ShuttleEvent.COPY, itemsAdded));
        }
      }
    }

    _updateShuttleButtonsEnabled();

    return result;
  }

  /**
   * Shuttles every selectable source item, not just the selection, after the same flavor check as
   * _addItems. Sends the MOVE_ALL or COPY_ALL event whenever the flavor check passes, even if the
   * target added nothing. The returned result is true only when the add succeeded.
   */
  private boolean _processMoveAll()
  {
    boolean result = false;
    ItemPicker fromPicker = _fromPicker;
    ItemPicker toPicker = _toPicker;

    DataFlavor[] moveFlavors = fromPicker.getSelectionDataFlavors();

    if ((moveFlavors == null) || (toPicker.canAcceptFlavors(moveFlavors)))
    {
      toPicker.deselectAll();

      // Read before any removal, so the event lists the items as they were in the source.
      Transferable[] itemsAdded = fromPicker.getAllSelectableItems();

      boolean itemsAddedSuccessfully =
        toPicker.addSelectedItems(itemsAdded);
      
      if ((_itemsUnique == MOVE_MODE) && itemsAddedSuccessfully)
      {
        fromPicker.removeAllSelectableItems();
      }

      if (itemsAddedSuccessfully)
        result = true;
      
      if (_itemsUnique == MOVE_MODE)
      {
        processShuttleEvent(
          new ShuttleEvent(this, ShuttleEvent.MOVE_ALL, itemsAdded));
      }
      else
      {
        processShuttleEvent(
          new ShuttleEvent(this, ShuttleEvent.COPY_ALL, itemsAdded));
      }
    }

    _updateShuttleButtonsEnabled();

    return result;
  }

  /**
   * Mirrors _processMove in the other direction. It takes a snapshot of the target selection, lets
   * _removeItems do the work, and fires a REMOVE event only on success.
   */
  private boolean _processRemove()
  {
    boolean result = false;
    if (_toPicker.isItemSelected())
    {
      Transferable[] itemsRemoved = _toPicker.getSelectedItems();

      result = _removeItems();

      if (result)
      {
        processShuttleEvent(
          new ShuttleEvent(this, ShuttleEvent.REMOVE, itemsRemoved));
      }
    }
    _updateShuttleButtonsEnabled();

    return result;
  }

  /**
   * In COPY_MODE the result starts true and the target's selectable items are simply removed. In
   * MOVE_MODE the items first go back to the source, and the target is cleared only if the source
   * accepted them. The REMOVE_ALL event is sent in every case, even when nothing was removed.
   */
  private boolean _processRemoveAll()
  {
    boolean result = _itemsUnique == COPY_MODE;
    _fromPicker.deselectAll();

    Transferable[] itemsRemoved =
      _toPicker.getAllSelectableItems();
    
    if (_itemsUnique == MOVE_MODE)
      result = _fromPicker.addSelectedItems(itemsRemoved);

    if (result)
      _toPicker.removeAllSelectableItems();

    processShuttleEvent(
      new ShuttleEvent(this, ShuttleEvent.REMOVE_ALL, itemsRemoved));

    _updateShuttleButtonsEnabled();

    return result;
  }

  /**
   * In COPY_MODE the selected items are just dropped from the target. In MOVE_MODE they go back to
   * the source first, and they stay in the target if the source refuses them. This direction makes
   * no flavor check.
   */
  private boolean _removeItems()
  {
    ItemPicker fromPicker = _fromPicker;
    ItemPicker toPicker = _toPicker;
    
    boolean result = true;

    if (_itemsUnique == MOVE_MODE)
      result = fromPicker.addSelectedItems(toPicker.getSelectedItems());

    if (result)
    {
      toPicker.removeSelectedItems();

      return true;
    }

    return false;
  }
  
  /**
   * Finds the reorder panel as the parent of the up button, clears both button fields so later
   * updates skip that side, and removes the panel. Expects the controls for that side to exist.
   */
  private void _removeReorderControls(boolean isToPicker)
  {
    Container controller = null;
    
    if (isToPicker)
    {
      controller = _toReorderUp.getParent();
      _toReorderUp = _toReorderDown = null;
    }
    else
    {
      controller = _fromReorderUp.getParent();
      _fromReorderUp = _fromReorderDown = null;
    }
    
    remove(controller);
  }

  /**
   * Acts only on a change. The layout, the arrow icons and the text positions all depend on the
   * effective direction, so each is refreshed before revalidating.
   */
  void _setActualLayoutReversed(boolean reversed)
  {
    if (_actualReversed != reversed)
    {
      _actualReversed = reversed;
      _getLayout().setReverseLayout(reversed);
      _updateButtonContents();
      _updateReorderContents();
      revalidate();
    }
  }

  /**
   * Assigns the field before _setPicker so that reorder-control creation and enablement read the
   * new picker.
   */
  private void _setFromPicker(ItemPicker itemPicker)
  {
    ItemPicker oldPicker = _fromPicker;
    _fromPicker = itemPicker;

    _setPicker(oldPicker, itemPicker, _toPicker, false);
  }

  /**
   * Moves the handler's listeners from the old picker to the new one and keeps the reorder
   * controls in step with whether the picker is Reorderable. Controls are created only when
   * switching from a non-reorderable picker (or none) to a reorderable one, removed only on the
   * reverse switch, and kept when both are reorderable. The other picker's buttons are also
   * recomputed, because Move enablement depends on the target accepting the source's flavors.
   * Passing the current picker again does nothing.
   */
  private void _setPicker(ItemPicker oldPicker, 
                          ItemPicker newPicker, 
                          ItemPicker columnPicker,
                          boolean isToPicker)
  {
    ShuttleHandler handler = _getShuttleHandler();
    
    if (oldPicker != newPicker)
    {
      if (oldPicker != null)
      {
        oldPicker.removePropertyChangeListener(handler);
        oldPicker.removeActionListener(handler);
        
        if ((oldPicker instanceof Reorderable) 
          && !(newPicker instanceof Reorderable))
        {
          _removeReorderControls(isToPicker);
        }
      }
      if (newPicker != null)
      {
        newPicker.addPropertyChangeListener(handler);
        newPicker.addActionListener(handler);
        
        if ((newPicker instanceof Reorderable) 
          && !(oldPicker instanceof Reorderable))
        {
          _createReorderControls(isToPicker);
        }
        
        _updateButtonsEnabled(newPicker);
      }
      if (columnPicker != null)
        _updateButtonsEnabled(columnPicker);
    }
  }

  /**
   * Passes the already updated _toPicker as the new picker.
   */
  private void _setToPicker(ItemPicker itemPicker)
  {
    ItemPicker oldPicker = _toPicker;
    _toPicker = itemPicker;

    _setPicker(oldPicker, _toPicker, _fromPicker, true);
  }
  
  /**
   * Sets the reorder buttons' enabled state from whether the selection can move up or down. If the
   * focused button is about to be disabled, focus moves to its sibling when the selection can
   * still move that way. Otherwise it moves to the focusable part of the picker's component, so
   * focus is not left on a disabled button. Example: focus on Up with the selection at the top and
   * Down still possible moves focus to Down.
   */
  private void _update(Reorderable reorderable, 
                       ItemPicker picker,
                       JButton up,
                       JButton down)
  {
    Component oldFocus = SwingUtilities.findFocusOwner(this);
    Component newFocus = oldFocus;
    
    boolean canMoveUp = reorderable.isSelectionUpwardlyMobile();
    boolean canMoveDown = reorderable.isSelectionDownwardlyMobile();
    
    if (oldFocus == up && !canMoveUp)
    {
      if (canMoveDown)
        newFocus = down;
      else
        newFocus = ShuttleLayout.__getFocusableComponent(picker.getComponent());          
    }
    else if (oldFocus == down && !canMoveDown)
    {
      if (canMoveUp)
        newFocus = up;
      else
        newFocus = ShuttleLayout.__getFocusableComponent(picker.getComponent());          
    }
    
    // Makes no request when focus stays where it is or no focusable picker component was found.
    if (oldFocus != newFocus && newFocus != null)
    {
      newFocus.requestFocus();
    }
    
    up.setEnabled(canMoveUp);
    down.setEnabled(canMoveDown);
  }

  /**
   * Regenerates everything the shuttle buttons display from _buttonLabels, the mode, _buttonMode
   * and the effective direction. In text mode the labels become button text and tooltips are
   * cleared; otherwise each label becomes the tooltip. COPY_MODE swaps only the add-side labels,
   * using indices 4 and 5.
   */
  private void _updateButtonContents()
  {
    int mode = getMode();
    boolean copyMode = mode == COPY_MODE;

    String[] labels = _buttonLabels;
    
    // Reversal swaps which side of the icon the text sits on for both button pairs, relative to
    // the non-reversed layout.
    if (_isActualLayoutReversed())
    {
      _addButton.setHorizontalTextPosition(SwingConstants.TRAILING);
      _addAllButton.setHorizontalTextPosition(SwingConstants.TRAILING);
      _removeButton.setHorizontalTextPosition(SwingConstants.LEADING);
      _removeAllButton.setHorizontalTextPosition(SwingConstants.LEADING);
    }
    else
    {
      _addButton.setHorizontalTextPosition(SwingConstants.LEADING);
      _addAllButton.setHorizontalTextPosition(SwingConstants.LEADING);
      _removeButton.setHorizontalTextPosition(SwingConstants.TRAILING);
      _removeAllButton.setHorizontalTextPosition(SwingConstants.TRAILING);
    }

    if ((_buttonMode & TEXT_MODE) != 0)
    {
      _addButton.setText(
        copyMode ? labels[_STRINGINDEX_COPY] : labels[_STRINGINDEX_MOVE]);
      _addAllButton.setText(
        copyMode ? labels[_STRINGINDEX_COPYALL] : labels[_STRINGINDEX_MOVEALL]);
      _removeButton.setText(labels[_STRINGINDEX_REMOVE]);
      _removeAllButton.setText(labels[_STRINGINDEX_REMOVEALL]);

      _addButton.setToolTipText(null);
      _removeButton.setToolTipText(null);
      _addAllButton.setToolTipText(null);
      _removeAllButton.setToolTipText(null);
    }
    else
    {
      _addButton.setText(null);
      _removeButton.setText(null);
      _addAllButton.setText(null);
      _removeAllButton.setText(null);

      _addButton.setToolTipText(
        copyMode ? labels[_STRINGINDEX_COPY] : labels[_STRINGINDEX_MOVE]);
      _addAllButton.setToolTipText(
        copyMode ? labels[_STRINGINDEX_COPYALL] : labels[_STRINGINDEX_MOVEALL]);
      _removeButton.setToolTipText(labels[_STRINGINDEX_REMOVE]);
      _removeAllButton.setToolTipText(labels[_STRINGINDEX_REMOVEALL]);
    }

    // Icons are chosen by the Move and Remove indices even in COPY_MODE, so copy buttons show the
    // move arrows.
    if ((_buttonMode & ICON_MODE) != 0)
    {
      _loadButtonImage(_addButton, _STRINGINDEX_MOVE);
      _loadButtonImage(_removeButton, _STRINGINDEX_REMOVE);
      _loadButtonImage(_addAllButton, _STRINGINDEX_MOVEALL);
      _loadButtonImage(_removeAllButton, _STRINGINDEX_REMOVEALL);
    }
    else
    {
      _addButton.setIcon(null);
      _addAllButton.setIcon(null);
      _removeButton.setIcon(null);
      _removeAllButton.setIcon(null);
    }

    // Accessible Names in all cases
    _addButton.getAccessibleContext().setAccessibleName(
      copyMode ? labels[_STRINGINDEX_COPY] : labels[_STRINGINDEX_MOVE]);
    _addAllButton.getAccessibleContext().setAccessibleName(
      copyMode ? labels[_STRINGINDEX_COPYALL] : labels[_STRINGINDEX_MOVEALL]);
    _removeButton.getAccessibleContext().setAccessibleName(
      labels[_STRINGINDEX_REMOVE]);
    _removeAllButton.getAccessibleContext().setAccessibleName(
      labels[_STRINGINDEX_REMOVEALL]);
  }

  /**
   * Clears any explicit next-focus link on each child of the button panel, then has the layout
   * rebuild the focus cycle. Runs after every change to the button set, visibility or enablement.
   */
  private void _updateButtonFocus()
  {
    for (int i = 0, count = _shuttleButtons.getComponentCount();
         i < count; i++)
    {
      Component c = _shuttleButtons.getComponent(i);
      if (c instanceof JComponent)
        ((JComponent)c).setNextFocusableComponent(null);
    }

    _getLayout().updateFocusCycle();
  }

  /**
   * Does nothing until setButtonMnemonics has supplied an array. Mnemonics use the public label
   * order, not the internal _STRINGINDEX order, so Remove is at index 1 and Move All at index 2.
   */
  private void _updateButtonMnemonics()
  {
    if (_buttonMnemonics == null)
      return;

    // With MOVE_MODE 0 and COPY_MODE 1, this bit test gives the same result as getMode() ==
    // COPY_MODE.
    boolean copyMode = (getMode() & COPY_MODE) != 0;

    // Mnemonics are ordered Move, Remove, Move All, Remove All, Copy, Copy All
    if (copyMode)
    {
      _addButton.setMnemonic(_buttonMnemonics[4]);
      _addAllButton.setMnemonic(_buttonMnemonics[5]);
    }
    else
    {
      _addButton.setMnemonic(_buttonMnemonics[0]);
      _addAllButton.setMnemonic(_buttonMnemonics[2]);
    }

    _removeButton.setMnemonic(_buttonMnemonics[1]);
    _removeAllButton.setMnemonic(_buttonMnemonics[3]);
  }

  /**
   * Each button's visibility follows its own bit. For example, a mask of 5 (Move plus Remove)
   * hides both All buttons.
   */
  private void _updateButtonVisibility()
  {
    _addAllButton.setVisible((_buttonsShown & MOVE_ALL_BUTTON) != 0);
    _removeAllButton.setVisible((_buttonsShown & REMOVE_ALL_BUTTON) != 0);
    _addButton.setVisible((_buttonsShown & MOVE_BUTTON) != 0);
    _removeButton.setVisible((_buttonsShown & REMOVE_BUTTON) != 0);

    _updateButtonFocus();
  }

  /**
   * Recomputes the two buttons that act on the given picker: Move and Move All for the source,
   * Remove and Remove All for any other picker. The All button needs a selectable item and the
   * single button needs a selection. For the source, both also require the target to accept the
   * selection's flavors when flavors are reported.
   */
  private void _updateButtonsEnabled(ItemPicker picker)
  {
    boolean moveItemsButtonEnabled = false;
    boolean moveAllItemsButtonEnabled = false;

    AbstractButton moveItems = null;
    AbstractButton moveAllItems = null;

    if (picker == _fromPicker)
    {
      moveItems = _addButton;
      moveAllItems = _addAllButton;
    }
    else
    {
      moveItems = _removeButton;
      moveAllItems = _removeAllButton;
    }
    
    // Refreshes the reorder buttons first. That call has no effect for pickers that are not
    // Reorderable or while a reorder is in progress.
    _updateReorderButtonsEnabled(picker, null);

    moveAllItemsButtonEnabled = picker.isSelectableItemPresent();
    moveItemsButtonEnabled = picker.isItemSelected();

    if (picker == _fromPicker && _toPicker != null)
    {
      // Records whether a selection exists, so that Move All is not disabled merely because
      // nothing is selected.
      boolean mediaDetermined = moveItemsButtonEnabled;
      DataFlavor[] moveFlavors = picker.getSelectionDataFlavors();

      if (moveItemsButtonEnabled && (moveFlavors != null))
        moveItemsButtonEnabled = _toPicker.canAcceptFlavors(moveFlavors);

      // Example: with a selection whose flavors the target rejects, Move becomes false while
      // mediaDetermined stays true, so Move All is disabled. With no selection, Move All keeps the
      // selectable-item result unless flavors are reported and rejected.
      if (moveAllItemsButtonEnabled && (moveItemsButtonEnabled || !mediaDetermined))
      {
        if (moveFlavors != null)
          moveAllItemsButtonEnabled = _toPicker.canAcceptFlavors(moveFlavors);
      }
      else
      {
        moveAllItemsButtonEnabled = false;
      }
    }
    moveAllItems.setEnabled(moveAllItemsButtonEnabled);
    moveItems.setEnabled(moveItemsButtonEnabled);

    _updateButtonFocus();
  }
  
  /**
   * Skips pickers that are not Reorderable, and skips calls made while _ignoreSelectionEvents is
   * set during a reorder. The button argument is not read. The picker is matched against
   * _fromPicker by identity, and any other Reorderable picker updates the target's controls.
   */
  private void _updateReorderButtonsEnabled(ItemPicker picker, JButton button)
  {
    if ((picker instanceof Reorderable) && !_ignoreSelectionEvents)
    {
      Reorderable reorderable = (Reorderable)picker;

      if (reorderable == _fromPicker)
      {
        _update(reorderable, _fromPicker, _fromReorderUp, _fromReorderDown);
      }
      else
      {
        _update(reorderable, _toPicker, _toReorderUp, _toReorderDown);
      }
    }
  }
  
  /**
   * Applies arrow icons, tooltips and accessible names to whichever reorder pairs exist. Icons
   * come from indices 8 to 11 of the UI delegate: the target side uses 8 and 9, the source side 10
   * and 11, and reversal swaps the two pairs between sides. Labels are loaded first if still null,
   * since the reorder entries live at indices 6 and 7.
   */
  private void _updateReorderContents()
  {
    if (_toReorderUp != null || _fromReorderUp != null)
    {
      EWTShuttleUI ui = (EWTShuttleUI)this.ui;
      boolean reversed = _isActualLayoutReversed();
      
      // Make sure the labels have been loaded
      if (_buttonLabels == null)
      {
        _buttonLabels = 
          getLocalizedLabels(LocaleUtils.getDefaultableLocale(this));
      }
      Icon icon = null;
      
      if (_toReorderUp != null)
      {
        icon = ui.getButtonIcon(this, reversed ? 10 : 8);
        _toReorderUp.setIcon(icon);
        
        icon = ui.getButtonIcon(this, reversed ? 11 : 9);
        _toReorderDown.setIcon(icon);
        
        _toReorderUp.getAccessibleContext().setAccessibleName(
          _buttonLabels[_STRINGINDEX_REORDER_UP]);
        _toReorderUp.setToolTipText(
          _buttonLabels[_STRINGINDEX_REORDER_UP]);
        _toReorderDown.getAccessibleContext().setAccessibleName(
          _buttonLabels[_STRINGINDEX_REORDER_DOWN]);
        _toReorderDown.setToolTipText(
          _buttonLabels[_STRINGINDEX_REORDER_DOWN]);
      }
      
      if (_fromReorderUp != null)
      {
        icon = ui.getButtonIcon(this, reversed ? 8 : 10);
        _fromReorderUp.setIcon(icon);
        
        icon = ui.getButtonIcon(this, reversed ? 9 : 11);
        _fromReorderDown.setIcon(icon);
        
        _fromReorderUp.getAccessibleContext().setAccessibleName(
          _buttonLabels[_STRINGINDEX_REORDER_UP]);
        _fromReorderUp.setToolTipText(
          _buttonLabels[_STRINGINDEX_REORDER_UP]);
        _fromReorderDown.getAccessibleContext().setAccessibleName(
          _buttonLabels[_STRINGINDEX_REORDER_DOWN]);
        _fromReorderDown.setToolTipText(
          _buttonLabels[_STRINGINDEX_REORDER_DOWN]);
      }
    }
  }
  
  /**
   * Refreshes both sides. Each _process method calls this after a transfer, because the contents
   * of both pickers may have changed.
   */
  private void _updateShuttleButtonsEnabled()
  {
    _updateButtonsEnabled(_fromPicker);
    _updateButtonsEnabled(_toPicker);
  }

  /**
   * A null or BUTTON_AREA_COMPONENT constraint inserts the component into the button panel instead
   * of the shuttle, at an index counted back from the end. With only the four built-in buttons and
   * Move allowed, the index is 4 - 2 = 2, after Move and Move All. With only the All pair allowed,
   * it is 4 - 1 = 3, before Remove All. Any other constraint names a layout slot, and a component
   * already in that slot is removed after the new one is added, so each slot holds one component.
   */
  protected void addImpl(Component component, 
                         Object constraints, 
                         int placement)
  {
    if ((constraints == null) || (constraints == BUTTON_AREA_COMPONENT))
    {
      int count = _shuttleButtons.getComponentCount();
      if (isMoveAllowed())
      {
        count -= 2;
      }
      else if (isMoveAllAllowed())
      {
        count--;
      }
      _shuttleButtons.add(component, count);
      _updateButtonFocus();
      revalidate();
    }
    else
    {
      ShuttleLayout layout = _getLayout();
      Component oldComponent = getComponent(constraints);

      super.addImpl(component, constraints, placement);

      if (oldComponent != null)
        super.remove(oldComponent);
    }
  }

  /**
   * Synchronized together with removeShuttleListener; the manager is created on the first
   * registration.
   */
  public synchronized void addShuttleListener(ShuttleListener l)
  {
    if (_shuttleListeners == null)
      _shuttleListeners = new ListenerManager();

    _shuttleListeners.addListener(l);
  }

  /**
   * Created once and cached in the inherited accessibleContext field.
   */
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
      accessibleContext = new AccessibleShuttle(this);
    
    return accessibleContext;
  }


  public int getButtonDisplayMode()
  {
    return _buttonMode;
  }

  /**
   * Gets a copy of the labels used for the buttons, in the following order:
   * <ul>
   * <li>Move Items</li>
   * <li>Move All Items</li>
   * <li>Remove Items</li>
   * <li>Remove All Items</li>
   * <li>Copy Items</li>
   * <li>Copy All Items</li>
   * </ul>
   * followed by the reorder labels when they are loaded from the resources.
   * 
   * The Copy labels are used whenever the Shuttle is in COPY_MODE.
   * @return the array of strings to be used for Shuttle button labels.  
   * 
   * @see #setButtonLabels
   */
  public String[] getButtonLabels()
  {
    // Loads the localized defaults on first use if no labels have been set.
    if (_buttonLabels == null)
      _buttonLabels =
        getLocalizedLabels(LocaleUtils.getDefaultableLocale(this));

    String[] labels = new String[_buttonLabels.length];
    System.arraycopy(_buttonLabels, 0, labels, 0, labels.length);
    return labels;
  }

  /**
   * Retrieves a copy of the mnemonic values associated
   * with the slots in the button label array.  See the 
   * documentation on <code>setButtonLabels</code> for a
   * description of the order expected.  The array will 
   * always be of length 6.
   * @see #setButtonMnemonics
   */
  public int[] getButtonMnemonics()
  {
    // Returns six zeros when no mnemonics have been set.
    int[] mnemonics = new int[6];

    if (_buttonMnemonics == null)
    {
      for (int i = 0; i < 6; i++)
        mnemonics[i] = 0;
      return mnemonics;
    }
    System.arraycopy(_buttonMnemonics, 0, mnemonics, 0, mnemonics.length);
    return mnemonics;
  }

  public int getButtonsShown()
  {
    return _buttonsShown;
  }

  /**
   * Looks up the child registered under a constraint such as "FromList" through the ShuttleLayout.
   */
  public Component getComponent(Object constraint)
  {
    return _getLayout().getComponent(constraint);
  }

  public final ItemPicker getFromPicker()
  {
    return _fromPicker;
  }

  /**
   * Builds an eight-slot array in internal _STRINGINDEX order from the JEWTBundle resource bundle:
   * the six button labels, then reorder up and down. A null locale falls back to the JVM default.
   * ResourceBundle throws MissingResourceException if the bundle or a key is absent.
   */
  protected String[] getLocalizedLabels(Locale locale)
  {
    if (locale == null)
      locale = Locale.getDefault();

    ResourceBundle b = 
      ResourceBundle.getBundle("oracle.bali.ewt.resource.JEWTBundle", locale);

    String[] labels = new String[_LABELLED_BUTTON_COUNT + 2];

    labels[_STRINGINDEX_MOVE] = b.getString(_MOVE_KEY);
    labels[_STRINGINDEX_REMOVE] = b.getString(_REMOVE_KEY);
    labels[_STRINGINDEX_MOVEALL] = b.getString(_MOVE_ALL_KEY);
    labels[_STRINGINDEX_REMOVEALL] = b.getString(_REMOVE_ALL_KEY);
    labels[_STRINGINDEX_COPY] = b.getString(_COPY_KEY);
    labels[_STRINGINDEX_COPYALL] = b.getString(_COPY_ALL_KEY);
    labels[_STRINGINDEX_REORDER_UP] = b.getString(_REORDER_UP_KEY);
    labels[_STRINGINDEX_REORDER_DOWN] = b.getString(_REORDER_DOWN_KEY);

    return labels;
  }

  /**
   * Returns an int indicating whether this <code>Shuttle</code>
   * component copies or moves items.  The return
   * values correspond to the two modes as described in {@link #setMode}.
   * @return an int indicating whether this shuttle is in COPY_MODE or MOVE_MODE.
   * @see #setMode
   * @see Shuttle#COPY_MODE
   * @see Shuttle#MOVE_MODE
   */
  public int getMode()
  {
    return _itemsUnique;
  }

  public final ItemPicker getToPicker()
  {
    return _toPicker;
  }

  public String getUIClassID()
  {
    return "EWTShuttleUI";
  }

  /**
   * True for TEXT_MODE and also for the combined mode 3.
   */
  public boolean getUseTextButtons()
  {
    return (_buttonMode & TEXT_MODE) != 0;
  }

  public boolean isHorizontalLayout()
  {
    return _horizontalLayout;
  }

  /**
   * Returns the requested direction; the effective direction may differ in right-to-left reading.
   */
  public boolean isLayoutReversed()
  {
    return _reversed;
  }


  /**
   *  Determines if the "Move All" and "Remove All" buttons are displayed.
   *  Defaults to true.
   */  
  public boolean isMoveAllAllowed()
  {
    // Requires both All bits, so hiding only one of them reports false. Example: mask 7 (Move,
    // Move All, Remove) lacks Remove All's bit 8, so this returns false.
    return (((_buttonsShown & MOVE_ALL_BUTTON) != 0) && 
              ((_buttonsShown & REMOVE_ALL_BUTTON) != 0) );
  }

  /**
   *  Determines if the "Move Items" and "Remove Items" buttons are displayed.
   *  Defaults to true.
   */  
  public boolean isMoveAllowed()
  {
		// Example: mask 11 (Move, Move All, Remove All) lacks the Remove bit 4, so this returns
		// false.
		return (((_buttonsShown & MOVE_BUTTON) != 0) && 
						((_buttonsShown & REMOVE_BUTTON) != 0) );
  }



  /**
   * Extends the inherited debug string with the mode, orientation, requested direction, All-button
   * setting and text mode.
   */
  protected String paramString()
  {
    String s = super.paramString();
    s += ", mode=" + ((getMode() == MOVE_MODE) ? "MOVE" : "COPY");
    s += ", horizontal=" + isHorizontalLayout();
    s += ", reverseLayout=" + isLayoutReversed();
    s += ", moveAllAllowed=" + isMoveAllAllowed();
    s += ", textLabels=" + getUseTextButtons();
    return s;
  }

  /**
   * Dispatches the event to every registered listener according to its type. Moves and copies,
   * single or all, go to shuttleItemsMoved; removals go to shuttleItemsRemoved; reorders go to
   * shuttleItemsReordered. Other types are ignored, and nothing happens while no listener is
   * registered.
   */
  protected void processShuttleEvent(ShuttleEvent event)
  {
    // Distribute the event
    int type = event.getID();
    // Reads the field into a local so the whole loop works on one manager reference.
    ListenerManager lm = _shuttleListeners;

    if (lm != null)
    {
      Enumeration listeners = lm.getListeners();

      if (listeners != null)
      {
        while (listeners.hasMoreElements())
        {
          ShuttleListener l = (ShuttleListener)listeners.nextElement();

          switch (type)
          {
            case ShuttleEvent.MOVE:
            case ShuttleEvent.MOVE_ALL:
            case ShuttleEvent.COPY:
            case ShuttleEvent.COPY_ALL:
              l.shuttleItemsMoved(event);
              break;
            case ShuttleEvent.REMOVE:
            case ShuttleEvent.REMOVE_ALL:
              l.shuttleItemsRemoved(event);
              break;
            case ShuttleEvent.REORDER_UP:
            case ShuttleEvent.REORDER_DOWN:
              l.shuttleItemsReordered(event);
              break;
          }
        }
      }
    }
  }
  
  /**
   * Removes children of the button panel from that panel and rebuilds the focus cycle; any other
   * component goes through the container's normal removal.
   */
  public void remove(Component component)
  {
    if ((component != null) && (component.getParent() == _shuttleButtons))
    {
      _shuttleButtons.remove(component);
      _updateButtonFocus();
    }
    else
    {
      super.remove(component);
    }
  }
  
  /**
   * Empties the button panel, including the four built-in buttons. Then detaches both pickers,
   * which unregisters the handler and removes reorder controls, before the container clears its
   * remaining children.
   */
  public void removeAll()
  {
    _shuttleButtons.removeAll();
    _setFromPicker(null);
    _setToPicker(null);
    super.removeAll();
  }

  public synchronized void removeShuttleListener(ShuttleListener l)
  {
    if (_shuttleListeners != null)
      _shuttleListeners.removeListener(l);
  }

  /**
   * Accepts ICON_MODE (1), TEXT_MODE (2) or both (3) and throws IllegalArgumentException for
   * anything else. An unchanged value returns before validation.
   */
  public void setButtonDisplayMode(int mode)
  {
    if (mode == _buttonMode)
      return;

    if ((mode < ICON_MODE) || (mode > (ICON_MODE | TEXT_MODE)))
      throw new IllegalArgumentException();

    _buttonMode = mode;

    _updateButtonContents();
  }

  /**
   * Specify custom labels for Shuttle buttons.  
   * Provided array must be of length of at least 6, and ordered in the following way:
   * 
   * <ul>
   * <li>Move Items</li>
   * <li>Remove Items</li>
   * <li>Move All Items</li>
   * <li>Remove All Items</li>
   * <li>Copy Items</li>
   * <li>Copy All Items</li>
   * </ul>
   *
   * Passing <code>null</code> restores the default labels.
   *
   * @see #getButtonLabels
   */
  public void setButtonLabels(String[] buttonLabels)
  {
    // Allow resetting back to default labels.
    if (buttonLabels == null)
    {
      _buttonLabels =
        getLocalizedLabels(LocaleUtils.getDefaultableLocale(this));
    }
    else
    {
      // Reads only the first six entries; any extra entries are ignored.
      if (buttonLabels.length < _LABELLED_BUTTON_COUNT)
        throw new IllegalArgumentException("Must provide all 6 button labels");

      if (_buttonLabels == null)
        _buttonLabels = new String[_LABELLED_BUTTON_COUNT];

      // The labels are stored internally as
      // (Move, Move All, Remove, Remove All, Copy, Copy All).
      _buttonLabels[_STRINGINDEX_MOVE] = buttonLabels[0];
      // Public slots 1 and 2 swap on the way in: the caller's Move All at index 2 goes to internal
      // slot 1, and the caller's Remove at index 1 goes to slot 2.
      _buttonLabels[_STRINGINDEX_MOVEALL] = buttonLabels[2];
      _buttonLabels[_STRINGINDEX_REMOVE] = buttonLabels[1];
      _buttonLabels[_STRINGINDEX_REMOVEALL] = buttonLabels[3];
      _buttonLabels[_STRINGINDEX_COPY] = buttonLabels[4];
      _buttonLabels[_STRINGINDEX_COPYALL] = buttonLabels[5];
    }

    // Updates write into the existing array, so reorder labels loaded earlier are kept.
    _updateButtonContents();
  }

  /**
   * Sets the mnemonics that should be associated
   * with each button in the display.  The mnemonic
   * values should be specified in equivalent array
   * positions to the labels specified in <code>
   * setButtonLabels</code>. 
   */
  public void setButtonMnemonics(int[] mnemonics)
  {
    // Requires exactly six entries. The caller's array is stored directly rather than copied.
    if ((mnemonics == null) || (mnemonics.length != _LABELLED_BUTTON_COUNT))
      throw new IllegalArgumentException("wrong mnemonic count");

    _buttonMnemonics = mnemonics;
    _updateButtonMnemonics();
  }

  /**
   * Accepts any bit mask without validation. Bits outside the four button flags do not affect
   * visibility.
   */
  public void setButtonsShown(int buttonsShown)
  {
    if (buttonsShown == _buttonsShown)
      return;

    _buttonsShown = buttonsShown;

    _updateButtonVisibility();
  }

  /**
   * Passes the flag to direct children, to the reorder buttons and to the shuttle buttons, which
   * sit inside the button panel rather than being direct children. When enabling, the per-button
   * states are then recomputed from the pickers, so buttons with nothing to act on end up
   * disabled.
   */
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);

    // Enable the children of this component
    Component[] children = getComponents();

    for (int i = 0; i < children.length; i++)
      children[i].setEnabled(enabled);
    
    if (_toReorderUp != null)
    {
      _toReorderUp.setEnabled(enabled);
      _toReorderDown.setEnabled(enabled);
    }

    if (_fromReorderUp != null)
    {
      _fromReorderUp.setEnabled(enabled);
      _fromReorderDown.setEnabled(enabled);
    }

    // Enable the buttons
    children = _shuttleButtons.getComponents();

    for (int i = 0; i < children.length; i++)
      children[i].setEnabled(enabled);

    // Update button states
    if (enabled)
    {
      // _updateReorderButtonsEnabled tolerates a null picker through its instanceof test.
      _updateReorderButtonsEnabled(_toPicker, null);
      if (_fromPicker != null)
        _updateButtonsEnabled(_fromPicker);
      if (_toPicker != null)
        _updateButtonsEnabled(_toPicker);
    }
  }

  /**
   * Swaps the source picker's component in the "FromList" slot, then rewires listeners and reorder
   * controls. Passing null removes the picker.
   */
  public void setFromPicker(ItemPicker fromPicker)
  {
    if (_fromPicker != null)
      remove(_fromPicker.getComponent());

    if (fromPicker != null)
      add(fromPicker.getComponent(), "FromList");

    _setFromPicker(fromPicker);
  }

  /**
   * Switches both the shuttle layout and the button-panel layout and reloads icons from the
   * horizontal or vertical bank. If an accessible context exists, it fires a state change from the
   * old orientation to the new one.
   */
  public void setHorizontalLayout(boolean horizontal)
  {
    if (horizontal != _horizontalLayout)
    {
      _horizontalLayout = horizontal;
      _getLayout().setHorizontalLayout(horizontal);

      if (_horizontalLayout)
        _shuttleButtons.setLayout(_HORIZONTAL_BUTTON_LAYOUT);
      else
        _shuttleButtons.setLayout(_VERTICAL_BUTTON_LAYOUT);

      // Update the button images/labels
      _updateButtonContents();

      revalidate();

      AccessibleContext ac = this.accessibleContext;
      if (ac != null)
      {
        ac.firePropertyChange(AccessibleContext.ACCESSIBLE_STATE_PROPERTY,
                              horizontal 
                                ? AccessibleState.VERTICAL 
                                : AccessibleState.HORIZONTAL,
                              horizontal 
                                ? AccessibleState.HORIZONTAL 
                                : AccessibleState.VERTICAL);
      }
    }
  }

  /**
   * Sets the layout manager for this component.
   * Any layout manager other than an instance of ShuttleLayout is ignored.
   * This method should never be called by application-developers.
   */
  public void setLayout(LayoutManager mgr)
  {
    // Because _getLayout casts getLayout() to ShuttleLayout, keeping a ShuttleLayout installed
    // keeps those casts valid.
    if (mgr instanceof ShuttleLayout)
      super.setLayout(mgr);
  }

  /**
   * Stores the requested direction and derives the effective one from the reading direction; in
   * right-to-left reading the two are opposite. Example: setLayoutReversed(true) with
   * right-to-left reading sets the actual layout to not reversed.
   */
  public void setLayoutReversed(boolean reversed)
  {
    _reversed = reversed;
    int readingDirection = getActualReadingDirection();

    // Right-to-left reading direction flips the layout
    if (readingDirection == LocaleUtils.DIRECTION_RIGHTTOLEFT)
      _setActualLayoutReversed(!reversed);
    else
      _setActualLayoutReversed(reversed);
  }
  
  @Override
  public void setLocale(Locale newLocale)
  {
    super.setLocale(newLocale);

    // _addButton is null until the constructor creates it, so labels are reloaded only once the
    // buttons exist. Any custom labels from setButtonLabels are replaced by the localized ones.
    if (_addButton != null)
    {
      _buttonLabels = getLocalizedLabels(newLocale);
      _updateButtonContents();
    }
  }

  /**
   * Sets whether or not items shuttled from the "from" picker
   * to the "to" picker should be a "move" or "copy" operation.
   * That is, if <code>mode</code> is set to <code>MOVE_MODE</code>
   * (as it is by default), items shuttled to the target list
   * will be removed from the source list.  If <code>mode</code>
   * is set to <code>COPY_MODE</code>, items from the source
   * list will not be removed from the source list.
   */
  public void setMode(int mode)
  {
    // Invalid values throw IllegalArgumentException. A change refreshes labels, tooltips and
    // mnemonics, because the add-side buttons switch between move and copy wording.
    if ((mode == MOVE_MODE) || (mode == COPY_MODE))
    {
      if (mode != _itemsUnique)
      {
        _itemsUnique = mode;
        _updateButtonContents();
        _updateButtonMnemonics();
        revalidate();
      }
    }
    else
    {
      throw new IllegalArgumentException();
    }
  }

  /**
   *  Determines if the "Move All" and "Remove All" buttons are displayed.
   *  Defaults to true.
   */  
  public void setMoveAllAllowed(boolean moveAllAllowed)
  {
    // Sets or clears both All bits together and leaves the other bits as they were.
    if (moveAllAllowed)
      setButtonsShown(_buttonsShown | MOVE_ALL_BUTTON | REMOVE_ALL_BUTTON);
    else
      setButtonsShown(_buttonsShown & ~MOVE_ALL_BUTTON & ~REMOVE_ALL_BUTTON);
  }

  /**
   *  Determines if the "Move Items" and "Remove Items" buttons are displayed.
   *  Defaults to true.
   */  
  public void setMoveAllowed(boolean moveAllowed)
  {
    // Does for the Move and Remove pair what setMoveAllAllowed does for the All pair.
    if (moveAllowed)
      setButtonsShown(_buttonsShown | MOVE_BUTTON | REMOVE_BUTTON);
    else
      setButtonsShown(_buttonsShown & ~MOVE_BUTTON & ~REMOVE_BUTTON);
  }

  /**
   * Sets the next focusable component and updates the focus cycle
   * of the components contained in this <code>Shuttle</code>.
   */
  public void setNextFocusableComponent(Component component)
  {
    super.setNextFocusableComponent(component);
    _getLayout().updateFocusCycle();
  }

  /**
   * Sets the to picker.
   * @param toPicker the picker to set.
   */
  public void setToPicker(ItemPicker toPicker)
  {
    // Follows the same steps as setFromPicker, using the "ToList" slot.
    if (_toPicker != null)
      remove(_toPicker.getComponent());

    if (toPicker != null)
      add(toPicker.getComponent(), "ToList");

    _setToPicker(toPicker);
  }

  public void setUseTextButtons(boolean useText)
  {
    if (useText)
      setButtonDisplayMode(TEXT_MODE);
    else
      setButtonDisplayMode(ICON_MODE);
  }

  /**
   * Installs the look-and-feel UI delegate, takes both button-panel layouts from it and applies
   * the one for the current orientation. Text, icons and reorder visuals are rebuilt because they
   * come from the delegate. Reorder button backgrounds take the UIManager "control" colour.
   */
  public void updateUI()
  {
    setUI((EWTShuttleUI)UIManager.getUI(this));

    EWTShuttleUI ui = (EWTShuttleUI)this.ui;
    _HORIZONTAL_BUTTON_LAYOUT = ui.getHorizontalButtonLayout(this);
    _VERTICAL_BUTTON_LAYOUT = ui.getVerticalButtonLayout(this);

    if (_horizontalLayout)
      _shuttleButtons.setLayout(_HORIZONTAL_BUTTON_LAYOUT);
    else
      _shuttleButtons.setLayout(_VERTICAL_BUTTON_LAYOUT);

    // Update the button images/labels
    _updateButtonContents();
    _updateReorderContents();
    
    // Update the reorder buttons
    Color ctrlColor = UIManager.getColor("control");
    if (_toReorderUp != null)
    {
      _toReorderUp.setBackground(ctrlColor);
      _toReorderDown.setBackground(ctrlColor);
    }
    if (_fromReorderUp != null)
    {
      _fromReorderUp.setBackground(ctrlColor);
      _fromReorderDown.setBackground(ctrlColor);
    }
  }

  // ----
  // PROTECTED CLASSES
  // ----
  protected static class AccessibleShuttle 
    extends JComponent.AccessibleJComponent
    implements AccessibleAction
  {
    /**
     * The qualified super call is required to construct the inner AccessibleJComponent for the
     * given shuttle.
     */
    protected AccessibleShuttle(Shuttle container)
    {
      container.super();
      _shuttle = container;
    }

    // ACCESSIBLE ACTIONS
    public boolean doAccessibleAction(int i)
    {
      // Maps the action index through _actionMap to a _STRINGINDEX value and runs the matching
      // _process method. The map must already exist, which getAccessibleActionCount ensures. An
      // index outside the map throws ArrayIndexOutOfBoundsException.
      boolean handled = false;

      int actionIndex = _shuttle._actionMap[i];

      if (actionIndex == _STRINGINDEX_MOVE)
      {
        handled = _shuttle._processMove();
      }
      else if (actionIndex == _STRINGINDEX_REMOVE)
      {
        handled = _shuttle._processRemove();
      }
      else if (actionIndex == _STRINGINDEX_MOVEALL)
      {
        handled = _shuttle._processMoveAll();
      }
      else if (actionIndex == _STRINGINDEX_REMOVEALL)
      {
        handled = _shuttle._processRemoveAll();
      }

      return handled;
    }

    public AccessibleAction getAccessibleAction()
    {
      return this;
    }

    public int getAccessibleActionCount()
    {
      // Build the map (one time only)
      Shuttle shuttle = _shuttle;

      // Builds _actionMap on the first call from the button flags at that moment and never
      // rebuilds it, so later setButtonsShown calls do not change the action list. Example: with
      // all four buttons shown the map is {0, 2, 1, 3}, that is Move, Remove, Move All, Remove
      // All; with only the All pair it is {1, 3}.
      if (shuttle._actionMap == null)
      {
        boolean moveAllowed = shuttle.isMoveAllowed();
        boolean moveAllAllowed = shuttle.isMoveAllAllowed();
        int indexSize = 0;

        if (moveAllowed)
          indexSize += 2;

        if (moveAllAllowed)
          indexSize += 2;
      
        shuttle._actionMap = new int[indexSize];
        int actionMapIndex = 0;

        if (moveAllowed)
        {
          shuttle._actionMap[actionMapIndex] = _STRINGINDEX_MOVE;
          shuttle._actionMap[actionMapIndex + 1] = _STRINGINDEX_REMOVE;
          actionMapIndex += 2;
        }

        if (moveAllAllowed)
        {
          shuttle._actionMap[actionMapIndex] = _STRINGINDEX_MOVEALL;
          shuttle._actionMap[actionMapIndex + 1] = _STRINGINDEX_REMOVEALL;
        }
      }

      return shuttle._actionMap.length;
    }

    public String getAccessibleActionDescription(int i)
    {
      Shuttle shuttle = _shuttle;

      // Returns the label of the mapped action, so descriptions follow setButtonLabels and the
      // locale. In COPY_MODE the move labels are still used, because the map holds only move and
      // remove indices.
      if (shuttle._buttonLabels == null)
      {
        shuttle._buttonLabels = shuttle.getLocalizedLabels(
              LocaleUtils.getDefaultableLocale(shuttle));
      }

      return shuttle._buttonLabels[shuttle._actionMap[i]];
    }

    public AccessibleStateSet getAccessibleStateSet()
    {
      // Adds HORIZONTAL or VERTICAL to the inherited states, matching the change that
      // setHorizontalLayout fires.
      AccessibleStateSet set = super.getAccessibleStateSet();

      if (_shuttle.isHorizontalLayout())
        set.add(AccessibleState.HORIZONTAL);
      else
        set.add(AccessibleState.VERTICAL);

      return set;
    }

    // ----------------------------------------
    // Instance Fields
    // ----------------------------------------
    private final Shuttle _shuttle;
  }

  // ----
  // PRIVATE CLASSES
  // ----
  class ShuttleHandler
    implements ActionListener, PropertyChangeListener
  {
    public void actionPerformed(ActionEvent e)
    {
      // An action event from a picker acts on its selection: the source picker triggers a move and
      // the target a removal. Events from the four shuttle buttons run the matching operation.
      // Events from other components, such as the reorder buttons, are ignored here.
      ItemPicker fromPicker = _fromPicker;
      ItemPicker toPicker = _toPicker;

      if (e.getSource() instanceof ItemPicker)
      {
        ItemPicker picker = (ItemPicker)e.getSource();
        if (picker == fromPicker)
          _processMove();
        else if (picker == toPicker)
          _processRemove();
      }
      else if (e.getSource() instanceof Component)
      {
        Component component = (Component)e.getSource();

        if (component == _addButton)
        _processMove();
        else if (component == _addAllButton)
        _processMoveAll();
        else if (component == _removeButton)
        _processRemove();
        else if (component == _removeAllButton)
        _processRemoveAll();
      }
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      // Handles only "selection" changes, by recomputing the enabled state of the buttons for the
      // picker that fired the event.
      if (e.getPropertyName() == "selection")
        _updateButtonsEnabled((ItemPicker)e.getSource());
    }
  }
  
  /**
   * Button model for the reorder buttons. On each pulse it works out which of the four reorder
   * buttons it belongs to and moves that picker's selection. The cast to Reorderable holds because
   * these buttons exist only while their picker is Reorderable.
   */
  private static class ShuttleButtonModel 
    extends ContinuousButtonModel
  {
    public ShuttleButtonModel(Shuttle shuttle, AbstractButton button)
    {
      super(button);
      _shuttle = shuttle;
    }
    
    protected void processPulse()
    {
      AbstractButton button = getButton();
      Shuttle shuttle = _shuttle;
      
      if (button == shuttle._toReorderUp)
      {
        Reorderable reorderable = (Reorderable)shuttle._toPicker;
        
        if (reorderable.isSelectionUpwardlyMobile())
        {
          // _ignoreSelectionEvents suppresses reorder-button updates triggered by the selection
          // changes the move causes. The finally block clears it even if the move or a listener
          // throws, and the buttons are then updated once against the final selection.
          shuttle._ignoreSelectionEvents = true;
          
          try
          {
            reorderable.moveSelectionUp();
            // The event carries the selection after the move, read back from the picker.
            shuttle.processShuttleEvent(
              new ShuttleEvent(shuttle, 
                               ShuttleEvent.REORDER_UP, 
                               shuttle._toPicker.getSelectedItems()));
          }
          finally
          {
            shuttle._ignoreSelectionEvents = false;
          }
          shuttle._updateReorderButtonsEnabled(shuttle._toPicker, shuttle._toReorderUp);
        }
      }
      else if (button == shuttle._toReorderDown)
      {
        // Same guarded sequence as the up case, using moveSelectionDown and a REORDER_DOWN event.
        Reorderable reorderable = (Reorderable)shuttle._toPicker;
        
        if (reorderable.isSelectionDownwardlyMobile())
        {
          shuttle._ignoreSelectionEvents = true;
          
          try
          {
            reorderable.moveSelectionDown();
            shuttle.processShuttleEvent(
              new ShuttleEvent(shuttle, 
                               ShuttleEvent.REORDER_DOWN, 
                               shuttle._toPicker.getSelectedItems()));
          }
          finally
          {
            shuttle._ignoreSelectionEvents = false;
          }
          shuttle._updateReorderButtonsEnabled(shuttle._toPicker, shuttle._toReorderDown);
        }
      }
      else if (button == shuttle._fromReorderUp)
      {
        // The source picker's pair repeats the target's logic with its own buttons.
        Reorderable reorderable = (Reorderable)shuttle._fromPicker;
        
        if (reorderable.isSelectionUpwardlyMobile())
        {
          shuttle._ignoreSelectionEvents = true;
          
          try
          {
            reorderable.moveSelectionUp();
            shuttle.processShuttleEvent(
              new ShuttleEvent(shuttle, 
                               ShuttleEvent.REORDER_UP, 
                               shuttle._fromPicker.getSelectedItems()));
          }
          finally
          {
            shuttle._ignoreSelectionEvents = false;
          }
          shuttle._updateReorderButtonsEnabled(shuttle._fromPicker, shuttle._fromReorderUp);
        }
      }
      else if (button == shuttle._fromReorderDown)
      {
        Reorderable reorderable = (Reorderable)shuttle._fromPicker;
        
        if (reorderable.isSelectionDownwardlyMobile())
        {
          shuttle._ignoreSelectionEvents = true;
          
          try
          {
            reorderable.moveSelectionDown();
            shuttle.processShuttleEvent(
              new ShuttleEvent(shuttle, 
                               ShuttleEvent.REORDER_DOWN, 
                               shuttle._fromPicker.getSelectedItems()));
          }
          finally
          {
            shuttle._ignoreSelectionEvents = false;
          }
          shuttle._updateReorderButtonsEnabled(shuttle._fromPicker, shuttle._fromReorderDown);
        }
      }
    }
    
    private Shuttle _shuttle;
  }

  // ----
  // PRIVATE INSTANCE VARIABLES
  // ----

  private boolean _ignoreSelectionEvents = false;
  /**
   * Set from the UI delegate in updateUI and swapped into the button panel when the orientation
   * changes.
   */
  private LayoutManager _HORIZONTAL_BUTTON_LAYOUT;
  private LayoutManager _VERTICAL_BUTTON_LAYOUT;

  /**
   * Source and target pickers; either may be null until setFromPicker or setToPicker supplies it.
   */
  private ItemPicker _fromPicker;
  private ItemPicker _toPicker;

  private JPanel _shuttleButtons;

  /**
   * Added to _shuttleButtons in the order add, add all, remove, remove all; addImpl's insert index
   * counts back from the end of that order.
   */
  private JButton _addButton;
  private JButton _removeButton;
  private JButton _addAllButton;
  private JButton _removeAllButton;
  
  /**
   * Non-null only while the matching picker is Reorderable; up and down are always set or cleared
   * together.
   */
  private JButton _toReorderUp;
  private JButton _toReorderDown;
  private JButton _fromReorderUp;
  private JButton _fromReorderDown;

  /**
   * Bit mask of ICON_MODE and TEXT_MODE.
   */
  private int _buttonMode;
  /**
   * Bit mask of the *_BUTTON flags for the visible buttons.
   */
  private int _buttonsShown;
  /**
   * Holds MOVE_MODE or COPY_MODE.
   */
  private int _itemsUnique;
  private boolean _horizontalLayout = true;
  /**
   * _reversed is the caller's request; _actualReversed is the effective direction after the
   * reading-direction adjustment.
   */
  private boolean _reversed;
  private boolean _actualReversed;
  /**
   * Labels in _STRINGINDEX order, loaded by getLocalizedLabels with eight entries, the last two
   * for reordering.
   */
  private String[] _buttonLabels;
  /**
   * Mnemonics in the public label order, or null until setButtonMnemonics is called.
   */
  private int[] _buttonMnemonics;
  private static Image[] _buttonImages;

  private ShuttleHandler _handler;
  private ListenerManager _shuttleListeners;

  /**
   * Maps each accessible action index to a _STRINGINDEX value; built lazily by AccessibleShuttle.
   */
  private int[] _actionMap;

  // ----
  // PRIVATE CONSTANTS
  // ----
  private static final int _INTERIOR_BUTTON_GAP = 3;

  /**
   * A single static layout instance shared by every reorder panel.
   */
  private static final LayoutManager _REORDER_LAYOUT = 
    new EqualColumnLayout(_INTERIOR_BUTTON_GAP);

  // Indices into the button labels
  private static final int _STRINGINDEX_MOVE = 0;
  /**
   * Internal label order is Move, Move All, Remove, Remove All. Indices 0 to 3 also select the
   * button icons in _loadButtonImage.
   */
  private static final int _STRINGINDEX_MOVEALL = 1;
  private static final int _STRINGINDEX_REMOVE = 2;
  private static final int _STRINGINDEX_REMOVEALL = 3;

  /**
   * Copy labels replace the Move labels in COPY_MODE. The reorder labels follow the six button
   * labels that _LABELLED_BUTTON_COUNT counts.
   */
  private static final int _STRINGINDEX_COPY = 4;
  private static final int _STRINGINDEX_COPYALL = 5;
  private static final int _STRINGINDEX_REORDER_UP = 6;
  private static final int _STRINGINDEX_REORDER_DOWN = 7;
  private static final int _LABELLED_BUTTON_COUNT = 6;

  // Keys for retrieving (resource) strings from the bundle
  private static final String _MOVE_KEY = "SHUTTLE.MOVE";
  private static final String _REMOVE_KEY = "SHUTTLE.REMOVE";
  private static final String _MOVE_ALL_KEY = "SHUTTLE.MOVE_ALL";
  private static final String _REMOVE_ALL_KEY = "SHUTTLE.REMOVE_ALL";
    private static final String _COPY_KEY = "SHUTTLE.COPY";
    private static final String _COPY_ALL_KEY = "SHUTTLE.COPY_ALL";
    private static final String _REORDER_UP_KEY = "SHUTTLE.REORDER_UP";
    private static final String _REORDER_DOWN_KEY = "SHUTTLE.REORDER_DOWN";
}
