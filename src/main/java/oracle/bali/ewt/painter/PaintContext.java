package oracle.bali.ewt.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.UIDefaults;

/**
 * The environment a <code>Painter</code> paints in: the data to paint, the
 * state to paint it in, and the colors, font, alignment and defaults to use.
 * One painter instance can be shared by many components, each handing it its
 * own context.
 */
public interface PaintContext
{
  /** Paint data key for the text to paint. */
  public static final Object LABEL_KEY = "Label";

  /** Paint data key for the <code>Icon</code> to paint. */
  public static final Object ICON_KEY = "Icon";

  /** Paint data key for the <code>ImageSet</code> to paint. */
  public static final Object IMAGESET_KEY = "ImageSet";

  /**
   * Paint data key for the <code>Integer</code> index of the character of the
   * label to underline as its mnemonic.
   */
  public static final Object MNEMONIC_INDEX_KEY = "MnemonicIndex";

  /** Paint state bit: the component is disabled. */
  public static final int STATE_DISABLED = 0x0001;

  /** Paint state bit: the component is armed (pressed). */
  public static final int STATE_ARMED = 0x0002;

  /** Paint state bit: the window of the component is not active. */
  public static final int STATE_INACTIVE = 0x0004;

  /** Paint state bit: the component is set (checked or toggled on). */
  public static final int STATE_SET = 0x0008;

  /** Paint state bit: the mouse is over the component. */
  public static final int STATE_MOUSE_OVER = 0x0010;

  /** Paint state bit: the item is selected. */
  public static final int STATE_SELECTED = 0x0020;

  /** Paint state bit: the component has the focus. */
  public static final int STATE_FOCUSED = 0x0040;

  /**
   * Returns the data stored under the key, such as the label or icon to
   * paint, or null.
   */
  public Object getPaintData(Object key);

  /**
   * Returns the state to paint in, an OR of the STATE_* bits.
   */
  public int getPaintState();

  /**
   * Returns the UIDefaults that painters read their colors and sub painters
   * from.
   */
  public UIDefaults getPaintUIDefaults();

  /** Returns the background color. */
  public Color getPaintBackground();

  /** Returns the foreground color. */
  public Color getPaintForeground();

  /** Returns the font to paint text in. */
  public Font getPaintFont();

  /** Returns the locale of painted text. */
  public Locale getPaintLocale();

  /** Returns the metrics of the given font where this context paints. */
  public FontMetrics getFontMetrics(Font font);

  /**
   * Returns the reading direction, a LocaleUtils.DIRECTION_* constant.
   */
  public int getReadingDirection();

  /** Returns the component painted in, or null when there is none. */
  public JComponent getComponent();

  /** Returns the observer for images drawn in this context. */
  public ImageObserver getImageObserver();

  /**
   * Returns the horizontal alignment of content within its area, from 0
   * (left) to 1 (right).
   */
  public float getInteriorAlignmentX();

  /**
   * Returns the vertical alignment of content within its area, from 0
   * (top) to 1 (bottom).
   */
  public float getInteriorAlignmentY();

  /**
   * Returns the color around the painted area, that transparent parts of a
   * border show.
   */
  public Color getSurroundingColor();
}
