package oracle.bali.ewt.olaf;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicOptionPaneUI;

import oracle.bali.ewt.border.GrayPane;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.ewt.util.StringUtils;

/**
 * OLAF UI for the JOptionPane component.
 *
 * This class uses Extra buttons carrying layout constraints to display
 * specific buttons instead of just OK/Y/N/Cancel.<p>
 */
public class OracleOptionPaneUI extends BasicOptionPaneUI
{
  /**
   * Add button components to the parent <code>Container</code>
   * for the supplied buttons. If buttons is null, no components will
   * be added.
   * <p>
   * This method will create a button for each <code>Object</code> in the
   * array <code>buttons</code>.
   * If the button is an instance of <code>Component</code>, the
   * component will be used directly (separators can be added in this
   * manner), otherwise a <code>PushButton</code> is created. If the
   * current item is equal to <code>initialIndex</code> the button
   * will be focused.
   *
   * @param  container The parent container for the newly created button
   *                   components
   * @param  buttons The objects used to create buttons
   * @param  initialIndex The index representing the initial value of
   *                      the <code>JOptionPane</code>
   */
  protected void addButtonComponents(
    Container container,
    Object[]  buttons,
    int       initialIndex
    )
  {
    if (buttons == null || buttons.length == 0)
    {
    }

    else
    {
      DialogButtonBar buttonBar;

      if (container instanceof DialogButtonBar)
      {
        buttonBar = (DialogButtonBar)container;
      }

      else
      {
        // A plain container is switched to BorderLayout and given a fresh bar in its center,
        // replacing whatever layout it had.
        buttonBar = new DialogButtonBar();
        container.setLayout(new BorderLayout());
        container.add(BorderLayout.CENTER, buttonBar);
      }

      // Each index in buttons is passed to createButtonActionListener, so the listener reports the
      // option's position in the array, not its position in the bar.
      int length = buttons.length;

      for(int counter = 0; counter < length; counter++)
      {
        Object item = buttons[counter];
        Component comp;

        if (item instanceof Component)
        {
          Object constraint = DialogButtonBar.CONSTRAINT_NULL;

          comp = (Component)item;
          // Overwritten for every Component item, so only the last Component decides; a trailing
          // Extra clears a flag set by an earlier custom component.
          hasCustomComponents = !(item instanceof Extra);

          if (item instanceof Extra)
          {
            Extra extra = (Extra)item;
            ActionListener listener = createButtonActionListener(counter);

            if (listener != null)
            {
              extra.addActionListener(listener);
            }

            // Extra buttons carry their own DialogButtonBar constraint; any other Component gets
            // CONSTRAINT_NULL.
            constraint = extra.getConstraint();
          }

          buttonBar.add(comp, constraint);
        }

        else
        {
          AbstractButton button;

          if (item instanceof Icon)
          {
            button = new PushButton((Icon)item);
          }

          else
          {
            button = new PushButton(item.toString());
          }

          buttonBar.add(button, DialogButtonBar.CONSTRAINT_NULL);

          ActionListener listener = createButtonActionListener(counter);

          if (listener != null)
          {
            button.addActionListener(listener);
          }

          comp = button;
        }

        // Only a matching index sets the focus component; an index outside the array leaves it as
        // it was.
        if (counter == initialIndex)
        {
          initialFocusComponent = comp;
        }
      }
    }
  }

  /**
   * Add an icon based on getIcon() to the parent.
   *
   * @param parent the container for the icon
   */
  protected void addIcon(Container parent)
  {
    Icon icon = getIcon();

    if (icon != null)
    {
      JLabel iconLabel = new JLabel(icon);
      iconLabel.setVerticalAlignment(SwingConstants.TOP);
      // The "icon" name lets OptionPaneLayout recognise this label and place it on the left.
      parent.add("icon", iconLabel);
    }
  }

  /**
   * Create the proper MessageComponent to represent <b>msg</b>
   * and add it to the <b>top</b> container. The type of the object will
   * determine what type of <code>Component</code> is used
   * to <b>display</b> it.  If <b>msg</b> is null nothing is added to
   * <b>top</b>. Messages of type <code>Component</code> are used
   * directly. Messages of type <code>Icon</code> are placed in a
   * <code>Label</code>. Messages of type <code>Object[]</code> are cycled
   * through and passed back into this method recursively.  All other
   * objects are placed in a <code>MultiLineLabel</code> by calling
   * the toString method.
   */
  protected void addMessageComponents(
    Container parent,
    Object    message,
    Object    constraint,
    boolean   checkForLabelOrMsgComponent
    )
  {
    if (message == null)
    {
    }

    else if (message instanceof Component)
    {
      // Icons and strings come back through here with checkForLabelOrMsgComponent true, so only
      // caller-supplied components count as custom.
      parent.add((Component)message, constraint);

      // No need for check for JLabel or JTextArea to change alignment.
      // We always use MultiLineLabel so this is not an issue.
      if (!checkForLabelOrMsgComponent)
      {
        hasCustomComponents = true;
      }
    }

    else if (message instanceof Object[])
    {
      Object[] messages = (Object[])message;

      for (int index = 0; index < messages.length; index++)
      {
        // Nested elements get no constraint, so none of them is treated as the "label" that fills
        // the remaining height.
        addMessageComponents(parent, messages[index], null, false);
      }
    }

    else if (message instanceof Icon)
    {
      JComponent label = new JLabel((Icon)message, SwingConstants.CENTER);
      label.setForeground(UIManager.getColor("OptionPane.messageForeground"));

      addMessageComponents(parent, label, null, true);
    }

    else
    {
      String text = message.toString();

      MultiLineLabel label = new MultiLineLabel(
        WordWrapper.getTextWrapper(),
        text
        );
      // Width-to-height target of 2:1 for wrapping, limited by the pane's characters-per-line
      // count.
      label.setPreferredAspectRatio(2.0f);
      label.setMaximumColumns(getMaxCharactersPerLineCount());

      // The "label" constraint marks the text for OptionPaneLayout, which stretches it when it is
      // the last child.
      addMessageComponents(parent, label, "label", true);
    }
  }

  /**
   * Creates a <code>Container</code> containing the buttons.
   * the buttons added to the container will be ordered by one
   * of options array or options type.
   * Subclasses should override this to allow
   * custom <code>Component</code>s to be placed in the buttons area.
   *
   * @return a <code>Container</code> containing the buttons
   */
  @Override
  protected Container createButtonArea()
  {
    DialogButtonBar bb = new DialogButtonBar();

    // Buttons are built against a DialogButtonBar, so addButtonComponents adds to it directly
    // instead of nesting a new bar.
    addButtonComponents(bb, getButtons(), getInitialValueIndex());

    return bb;
  }

  /**
   * Creates the LayoutManager that will be used to lay out
   * the JOptionPane.
   * <p>
   * The layout manager created by this method is for the general
   * layout of the JOptionPane: the message area in the center and the
   * button bar at the bottom. Special layout managers are used for
   * the button bar (i.e. laying out the buttons) and the message area
   * (i.e. laying out the icon, message components, and custom components).
   * @return  a BorderLayout
   */
  @Override
  protected LayoutManager createLayoutManager()
  {
    // 8-pixel vertical gap between the message area and the button bar.
    return new BorderLayout(0, 8);
  }

  @Override
  protected Container createMessageArea()
  {
    JPanel panel = new JPanel();

    panel.setLayout(new OptionPaneLayout());
    panel.setBorder(new EmptyBorder(_sMESSAGE_INSETS));

    addIcon(panel);
    addMessageComponents(panel, getMessage(), null, false);

    // The message panel is wrapped in a GrayPane; the icon is added first so it is child 0 of the
    // panel.
    return new GrayPane(panel);
  }

  public static ComponentUI createUI(JComponent x)
  {
    return new OracleOptionPaneUI();
  }

  /**
   * Returns the buttons to display from the component property.
   *
   * If the JOptionPane is using the default options, create the
   * default Yes/No/Cancel buttons.
   *
   * @return the buttons to display from the component property
   */
  @Override
  protected Object[] getButtons()
  {
    if (optionPane != null)
    {
      Object[] suppliedButtons = optionPane.getOptions();

      // Without explicit options, buttons are built from the option type using localized labels
      // with mnemonics stripped.
      if (suppliedButtons == null)
      {
        int type = optionPane.getOptionType();
        Object[] buttons;
        ResourceBundle rb = ResourceBundle.getBundle(
          "oracle.bali.ewt.olaf.resource.OLAFBundle",
          LocaleUtils.getDefaultableLocale(optionPane)
          );

        switch(type)
        {
          case JOptionPane.YES_NO_OPTION:
            buttons = new Object[2];

            //
            // Yes
            //

            String yesString = StringUtils.stripMnemonic(
              rb.getString(_YES_KEY)
              );
            buttons[0] = new Extra(this, yesString, DialogButtonBar.CONSTRAINT_YES);

            //
            // No
            //

            String noString = StringUtils.stripMnemonic(
              rb.getString(_NO_KEY)
              );
            buttons[1] = new Extra(this, noString, DialogButtonBar.CONSTRAINT_NO);
            break;

          case JOptionPane.YES_NO_CANCEL_OPTION:
            buttons = new Object[3];

            //
            // Yes
            //

            yesString = StringUtils.stripMnemonic(
              rb.getString(_YES_KEY)
              );
            buttons[0] = new Extra(this, yesString, DialogButtonBar.CONSTRAINT_YES);

            //
            // No
            //

            noString = StringUtils.stripMnemonic(
              rb.getString(_NO_KEY)
              );
            buttons[1] = new Extra(this, noString, DialogButtonBar.CONSTRAINT_NO);

            //
            // Cancel
            //

            String cancelString = StringUtils.stripMnemonic(
              rb.getString(_CANCEL_KEY)
              );
            buttons[2] = new Extra(this, cancelString, DialogButtonBar.CONSTRAINT_CANCEL);
            break;

          case JOptionPane.OK_CANCEL_OPTION:
            buttons = new Object[2];

            //
            // Ok
            //

            String okString = StringUtils.stripMnemonic(
              rb.getString(_OK_KEY)
              );
            // OK takes the YES constraint, so it sits where Yes would in the bar.
            buttons[0] = new Extra(this, okString, DialogButtonBar.CONSTRAINT_YES);

            //
            // Cancel
            //

            cancelString = StringUtils.stripMnemonic(
              rb.getString(_CANCEL_KEY)
              );
            buttons[1] = new Extra(this, cancelString, DialogButtonBar.CONSTRAINT_CANCEL);
            break;

          // Any other option type, including DEFAULT_OPTION, gets a single OK button.
          default:
            buttons = new Object[1];

            //
            // Ok
            //

            String helpString = StringUtils.stripMnemonic(
              rb.getString(_OK_KEY)
              );
            buttons[0] = new Extra(this, helpString, DialogButtonBar.CONSTRAINT_YES);
            break;
        }

        return buttons;
      }

      else
      {
        return suppliedButtons;
      }
    }

    else
    {
      return null;
    }
  }

  public Dimension getPreferredSize(JComponent c)
  {
    // Grows the size so the whole window, insets included, is at least 400x200; e.g. width 300
    // with 4+4 insets becomes 392.
    Dimension d = super.getPreferredSize(c);

    Window window = SwingUtilities.getWindowAncestor(c);
    Insets wi;

    if (window == null)
    {
      // Without a window there are no insets to count, so the minimum applies to the pane itself.
      wi = new Insets(0, 0, 0, 0);
    }

    else
    {
      wi = window.getInsets();
    }

    if ((d.width + wi.left + wi.right) < _DEFAULT_WIDTH)
    {
      d.width = _DEFAULT_WIDTH - (wi.left + wi.right);
    }

    if ((d.height + wi.top + wi.bottom) < _DEFAULT_HEIGHT)
    {
      d.height = _DEFAULT_HEIGHT - (wi.top + wi.bottom);
    }

    return d;
  }

  /**
   * Ensures the JOptionPane contains the proper
   * children (LayoutManager in BorderLayout.Center).
   *
   * The message area contains a panel with the icon on the
   * left and user components on the right (laid out with
   * the OptionPaneLayout).  A border is put around the
   * message area.
   *
   * The button bar contains the buttons (see createButtonArea
   * for details).
   */
  @Override
  protected void installComponents()
  {
    //
    // Set up the button area.
    //

    optionPane.add(BorderLayout.SOUTH, createButtonArea());

    //
    // Set up the message area, adding a JPanel
    // containing the icon and user components.
    //

    optionPane.add(BorderLayout.CENTER, createMessageArea());
  }

  /**
   * Installs the defaults for the JOptionPane.
   *
   * @see BasicOptionPaneUI#installDefaults
   * @see #uninstallDefaults
   */
  @Override
  protected void installDefaults()
  {
    // The Basic defaults go first so this border replaces the one they install.
    super.installDefaults();
    optionPane.setBorder(new EmptyBorder(_sPANE_INSETS));
  }

  /**
   * Removes the defaults for the JOptionPane.
   *
   * @see BasicOptionPaneUI#uninstallDefaults
   * @see #installDefaults
   */
  @Override
  protected void uninstallDefaults()
  {
    // The Basic uninstall is not called here; only the border is cleared.
    optionPane.setBorder(null);
  }

  /**
   * PushButton subclass which contains a constraint for laying out button.
   * @see DialogButtonBar
   */
  private static class Extra extends PushButton
  {
    private final OracleOptionPaneUI _ui;
    private Object _constraint;

    public Extra(
      OracleOptionPaneUI ui,
      String str,
      Object constraint
      )
    {
      super(str);

      _ui = ui;
      _constraint = constraint;
    }

    public Object getConstraint()
    {
      return _constraint;
    }
  }

  /**
   * Special layout manager which places an icon on the left and then
   * arranges all the other components vertically according to their
   * preferred sizes.
   * <p>
   * If the last component is the message label, it is given the
   * remaining height of the container.
   */
  private class OptionPaneLayout implements LayoutManager
  {
    private Component _icon;
    private Component _label;

    OptionPaneLayout()
    {
    }

    /**
     * Width is the widest non-icon child plus the icon width and 20-pixel gap; height is the
     * summed child heights plus gaps, at least the icon height, then the insets.
     */
    private Dimension _getSize(
      Container c,
      boolean   minimum
      )
    {
      //
      // Find the width of our contained components and the total
      // of their preferred heights.
      //

      int width =  0;
      int height = 0;
      Dimension dim;

      if (_icon == null)
      {
        dim = new Dimension();
      }

      else
      {
        dim = minimum ?
          _icon.getMinimumSize() :
          _icon.getPreferredSize();
      }

      int iconWidth = dim.width;
      int iconHeight = dim.height;
      int count = c.getComponentCount();

      for(int i = 0; i < count; i++)
      {
        Component child = c.getComponent(i);

        if (child != _icon)
        {
          dim = minimum ?
            child.getMinimumSize() :
            child.getPreferredSize();

          if (dim.width > width)
          {
            width = dim.width;
          }

          height += dim.height;
        }
      }

      //
      // Now, add in appropriate offsets.
      //

      if (count != 0)
      {
        // The count includes the icon, so one gap is added for it as well as between the other
        // children.
        height += _getVOffset(c) * (count - 1);
      }

      // The 20-pixel gap is added even when there is no icon.
      width += (iconWidth + _sICON_DELTA);

      if (iconHeight > height)
      {
        height = iconHeight;
      }

      //
      // And finally, add in the reserved space around the component
      // in our container.
      //

      Insets insets = c.getInsets();

      if (insets != null)
      {
        width += insets.left + insets.right;
        height += insets.top + insets.bottom;
      }

      return new Dimension(width, height);
    }

    private int _getVOffset(Component c)
    {
      // Vertical gap: the font height, capped at 15 pixels.
      Font font = c.getFont();
      int fontHeight = font == null ? 0 : c.getFontMetrics(font).getHeight();

      // E.g. a 17-pixel font height yields 15, a 12-pixel one 12.
      return Math.min(15, fontHeight);
    }

    public void addLayoutComponent(
      String    name,
      Component comp
      )
    {
      if ("icon".equals(name))
      {
        _icon = comp;
      }

      else if ("label".equals(name))
      {
        _label = comp;
      }
    }

    public void layoutContainer(Container target)
    {
      //
      // Start with the insets of the container.
      //

      Insets insets = target.getInsets();
      Dimension size = target.getSize();

      int x = 0;
      int y = 0;

      if (insets != null)
      {
        size.width -= insets.left + insets.right;
        size.height -= insets.bottom;

        x = insets.left;
        y = insets.top;
      }

      //
      // Next, layout the icon.
      //

      if (_icon != null)
      {
        Dimension dim = _icon.getPreferredSize();
        _icon.setBounds(x, y, dim.width, dim.height);

        x += dim.width + _sICON_DELTA;
        size.width -= dim.width + _sICON_DELTA;

        // The icon may extend the usable height below the insets, so later children still reach
        // its bottom.
        if ((y + dim.height) > size.height)
        {
          size.height = y + dim.height;
        }
      }

      //
      // Then cycle through the remaining elements of the message
      // area, adding them according to their prefered heights.
      //

      int vOffset = _getVOffset(target);
      int count = target.getComponentCount();

      for(int i = 0; i < count; i++)
      {
        Component child = target.getComponent(i);

        if (child != _icon)
        {
          Dimension dim = child.getPreferredSize();

          // Only when the label is the last child does it take all remaining height; otherwise
          // every child keeps its preferred height.
          if (i == (count - 1) && child == _label)
          {
            dim.height = size.height - y;
          }

          // Every child gets the full remaining width to the right of the icon.
          child.setBounds(x, y, size.width, dim.height);

          y += dim.height + vOffset;
        }
      }
    }

    public Dimension minimumLayoutSize(Container target)
    {
      return _getSize(target, true);
    }

    public Dimension preferredLayoutSize(Container target)
    {
      return _getSize(target, false);
    }

    public void removeLayoutComponent(Component comp)
    {
      if (comp == _icon)
      {
        _icon = null;
      }

      else if (comp == _label)
      {
        _label = null;
      }
    }

  }

  /**
   * Padding inside the message area: 15 top and bottom, 25 left and right.
   */
  private static final Insets _sMESSAGE_INSETS = new Insets(15, 25, 15, 25);
  private static final Insets _sPANE_INSETS = new Insets(8, 8, 8, 8);
  private static final int _sICON_DELTA = 20;

  private static final String _YES_KEY    = "OPTIONPANE.YES";
  private static final String _NO_KEY     = "OPTIONPANE.NO";
  private static final String _OK_KEY     = "COMMON.OK";
  private static final String _CANCEL_KEY = "COMMON.CANCEL";
  private static final String _HELP_KEY   = "COMMON.HELP";

  /**
   * Default width
   */
  private static final int _DEFAULT_WIDTH = 400;

  /**
   * Default height
   */
  private static final int _DEFAULT_HEIGHT = 200;
}
