/*
 * Renders tree rows with one reusable component. getTreeCellRendererComponent stores the row's
 * label, icon, focus flag and selection flag in fields and returns this same object. The shared
 * static painter then reads those values back through the component's paint context, via
 * getPaintData and getPaintState, when the row is painted or measured. The painter draws the icon,
 * a one-pixel gap, then the text with a selection background and a focus mark around it. The
 * fields belong to whichever row was configured last, so each row must be painted or sized before
 * the next configuring call.
 */
package oracle.bali.ewt.olaf;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;

import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.painter.PaintContextComponent;
import oracle.bali.ewt.painter.Painter;
import oracle.bali.ewt.painter.PainterJoiner;
import oracle.bali.ewt.painter.TextPainter;
import oracle.bali.ewt.plaf.TreeSelColorChange;
import oracle.bali.ewt.plaf.TreeSelTextColorChange;

/**
 * <p>OracleTreeCellRenderer displays an entry in a tree.</p>
 */
class OracleTreeCellRenderer extends PaintContextComponent
  implements TreeCellRenderer
{
  public OracleTreeCellRenderer()
  {
  }

  protected Icon convertValueToIcon(JTree tree,
                                    Object value,
                                    boolean selected,
                                    boolean expanded,
                                    boolean leaf,
                                    int row,
                                    boolean hasFocus)
  {
    // Always returns null here, so the icon slot of the painter receives no icon unless a subclass
    // overrides this method.
    return null;
  }

  protected String convertValueToText(JTree tree,
                                      Object value,
                                      boolean selected,
                                      boolean expanded,
                                      boolean leaf,
                                      int row,
                                      boolean hasFocus)
  {
    // Uses the tree's own value-to-text conversion, so a JTree subclass that overrides
    // convertValueToText controls the label shown.
    return tree.convertValueToText(value, selected, expanded, leaf,
                                   row, hasFocus);
  }

  protected Object getPaintData(Object key)
  {
    // Only the label and icon keys are answered and every other key gets null; a null key would
    // throw because equals is called on it.
    if (key.equals(PaintContext.LABEL_KEY))
      return _label;
    if (key.equals(PaintContext.ICON_KEY))
      return _icon;
    return null;
  }

  protected int getPaintState()
  {
    // Bit 0x40 marks focus and bit 0x20 marks selection, the bit OracleTreeSelPainter tests before
    // drawing its background; for example, a row that is both selected and focused yields 0x60.
    int state = 0;
    // focused state bit
    if (_hasFocus)
      state |= 0x40;
    // selected state bit
    if (_selected)
      state |= 0x20;
    return state;
  }

  public Dimension getPreferredSize()
  {
    // The painter measures the label and icon from the latest getTreeCellRendererComponent call,
    // so the size matches only the row most recently configured.
    return _sPainter.getPreferredSize(getPaintContext());
  }

  public Component getTreeCellRendererComponent(
         JTree   tree,
         Object  obj,
         boolean selected,
         boolean expanded,
         boolean leaf,
         int     row,
         boolean hasFocus)
  {
    // These fields are overwritten on every call because a single instance serves all rows of the
    // tree.
    _hasFocus = hasFocus;
    _selected = selected;

    // Mirrors the tree's enabled state, so a disabled tree paints its rows as disabled.
    setEnabled(tree.isEnabled());
    
    _label = convertValueToText(tree, obj, selected, expanded, leaf, row,
                                hasFocus);
    _icon = convertValueToIcon(tree, obj, selected, expanded, leaf, row,
                               hasFocus);

    return this;
  }

  public void paint(Graphics g)
  {
    Dimension size = getSize();
    // Painters that draw with the current Graphics colour, such as OracleTreeSelPainter, start
    // from this colour.
    Color c = getUIDefaults().getColor("Tree.textNonSelectionColor");
    g.setColor(c);
    _sPainter.paint(getPaintContext(), g, 0, 0, size.width, size.height);
  }




  // ---------------------------
  // PRIVATE CONSTANTS
  // ---------------------------
  private static final int _TEXT_ICON_GAP = 1;
  private static final int _VERT_SELECTION_INSET = 1;
  private static final int _HORZ_SELECTION_INSET = 1;

  // ---------------------------
  // PRIVATE STATICS
  // ---------------------------
  private static final Painter _sPainter =
    // Join the icon with the selectable text
    new PainterJoiner(
      // The icon, with a gap before the text
      new FixedBorderPainter(
        OracleUIUtils.getIconPainter(),
        0, 0, 0, _TEXT_ICON_GAP,
        false),
        // Change the color for the selection
        new TreeSelColorChange(
          // Draw the selection behind the node
          new OracleTreeSelPainter(
            new FixedBorderPainter(
              new TreeSelTextColorChange(
                // Draw the focus around the text
                new OracleFocusPainter(
                  new TextPainter() 
                )
              ),
              1, 1, 1, 1,
              false 
            )
          ), true 
        ), 
      // joined side
      7
    );

  // ---------------------------
  // PRIVATE MEMBER VARS
  // ---------------------------
  private String _label;
  private Icon _icon;
  private boolean _hasFocus;
  private boolean _selected;
}
