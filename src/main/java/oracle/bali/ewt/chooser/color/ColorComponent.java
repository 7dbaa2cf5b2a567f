package oracle.bali.ewt.chooser.color;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.UIBorderFactory;
import oracle.bali.ewt.util.ImmInsets;

/**
 * Panel showing the currently selected color.
 */

class ColorComponent extends BaseColorEditor
{
  public ColorComponent()
  {
    // Selected color
    _selectedLabel = new JLabel("");
    _selectedColorPanel = new ColorPanel(this, false);
    _selectedColorPanel.setBackground(Color.black);

    // Set up the original color component
    _originalColorLabel = new JLabel("");
    _originalColorPanel = new ColorPanel(this, true);
    // Passing null hides the original swatch and its label until a caller supplies an original
    // color.
    setOriginalColor(null);

    setLayout(new BorderLayout(7, 0));

    // Labels on the west, color swatches beside them
    JPanel p = new JPanel(new BorderLayout(0, 0));
    p.add(BorderLayout.NORTH, _originalColorLabel);
    p.add(BorderLayout.SOUTH, _selectedLabel);

    // Both swatches share one raised bevel border
    JPanel cp = new JPanel(new BorderLayout());
    cp.add(BorderLayout.NORTH, _originalColorPanel);
    cp.add(BorderLayout.SOUTH, _selectedColorPanel);

    cp.setBorder(UIBorderFactory.getRaisedBevelBorder());

    JPanel cp2 = new JPanel(new BorderLayout());
    cp2.add(BorderLayout.WEST, cp);

    add(BorderLayout.WEST, p);
    add(BorderLayout.CENTER, cp2);
  }

  /**
   * Callback from superclass when the color is changed.
   */
  protected void colorChanged(Color c)
  {
    // Only the selected swatch follows the current color; the original swatch keeps its own value.
    _selectedColorPanel.setBackground(c);
  }

  /**
   * Get the original color. 
   * @return The original color.
   */
  public Color getOriginalColor()
  {
    return _originalColor;
  }

  /**
   * Enables or disables the various subcomponents.
   * @param enab Whether or not this component is enabled.
   */
  public void setEnabled(boolean enab)
  {
    super.setEnabled(enab);

    _selectedLabel.setEnabled(enab);
    _selectedColorPanel.setEnabled(enab);

    _originalColorLabel.setEnabled(enab);
    _originalColorPanel.setEnabled(enab);
  }

  /**
   * Sets the original color; the original color panel and label
   * are shown only when it is non-null.
   * @param oc The original color.
   */
  public void setOriginalColor(Color oc)
  {
    _originalColor = oc;

    // The background is set even for null, so a swatch that is shown again never keeps a stale
    // color.
    _originalColorPanel.setBackground(_originalColor);

    boolean visible = (_originalColor != null);

    // Set whether visible
    _originalColorPanel.setVisible(visible);
    _originalColorLabel.setVisible(visible);
  }

  /**
   * Update the labels on the component to use the
   * indicated locale.
   */
  protected void updateLabels(Locale loc)
  {
    String s = __getTranslatedString(loc, _KEY_LABEL);
    _selectedLabel.setText(s);

    s = __getTranslatedString(loc, _KEY_LABEL2);
    _originalColorLabel.setText(s);
  }

  private Color _originalColor;
  private JLabel _selectedLabel;
  private ColorPanel _selectedColorPanel;
  private JLabel _originalColorLabel;
  private ColorPanel _originalColorPanel;
  /**
   * Both swatches report this fixed 30 by 20 size as both minimum and preferred, so the layout
   * never stretches them.
   */
  private static final Dimension _SIZE = new Dimension(30, 20);
  private static final String _KEY_LABEL = "COLORCHOOSER.SELECTED_COLOR";
  private static final String _KEY_LABEL2 = "COLORCHOOSER.ORIGINAL_COLOR";


  // ---------------------------------------------------------------------
  private static class ColorPanel extends LWComponent
  {
    public ColorPanel(ColorComponent o, boolean origColorPanel)
    {
      super();

      colorComponent = o;

      // Only the original swatch receives mouse events, so only it reacts to clicks.
      if (origColorPanel)
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
      _changeOnClick = true;
    }

    public Dimension getMinimumSize()
    {
      return _SIZE;
    }

    public Dimension getPreferredSize()
    {
      return _SIZE;
    }

    protected void paintComponent(Graphics g)
    {
      // Only the area inside the border is filled, so the border painting is left intact.
      ImmInsets insets = getBorderInsets();

      g.setColor(getBackground());
      g.fillRect(insets.left,
                 insets.top,
                 getWidth() - (insets.left + insets.right),
                 getHeight() - (insets.top + insets.bottom));
    }

    protected void processMouseEvent(MouseEvent me)
    {
      super.processMouseEvent(me);
      // A press that another handler has consumed, or a press on a disabled swatch, does not
      // change the color.
      if (me.isConsumed() || !isEnabled())
        return;          

      if (_changeOnClick)
      {
        switch (me.getID())
        {
        case MouseEvent.MOUSE_PRESSED:
          // We are a proxy for the color component. Fire the color again.
          colorComponent.storeColor(getBackground());
          colorComponent.colorChanged(getBackground());
          break;
        }
      }
    }

    private final ColorComponent colorComponent;
    private boolean _changeOnClick;
  }
}
