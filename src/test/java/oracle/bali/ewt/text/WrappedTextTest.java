/*
 * Checks word wrapping: WrappedText's line breaks are measured against font metrics, and a
 * MultiLineLabel's painting is checked by scanning a rendered image for non-white pixels band by
 * band.
 */
package oracle.bali.ewt.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.border.EmptyBorder;

import org.junit.Test;

public class WrappedTextTest
{
  private static final String _TEXT =
    "The quick brown fox jumps over the lazy dog and keeps on running " +
    "until it reaches the far end of the very long field";

  /**
   * One fixed font, so widths measured with FontMetrics agree with those the wrapping used.
   */
  private static final Font _FONT = new Font("Dialog", Font.PLAIN, 12);

  /** Job: WrappedText breaks a long text into lines that fit inside the host's border. */
  @Test
  public void wrappedTextFitsTheWidth()
  {
    JLabel host = new JLabel();
    host.setFont(_FONT);
    // The host is 110 wide with 10-pixel left and right borders, leaving 90 pixels for text, the
    // bound checked below.
    host.setBorder(new EmptyBorder(0, 10, 0, 10));
    host.setSize(110, 40);
    FontMetrics fm = host.getFontMetrics(_FONT);

    WrappedText wrapped =
      new WrappedText(_TEXT, WordWrapper.getTextWrapper(), host, true);
    assertTrue(wrapped.getLineCount() > 3);
    StringBuilder words = new StringBuilder();
    for (int i = 0; i < wrapped.getLineCount(); i++)
    {
      String line = wrapped.getLine(i);
      assertTrue(line, fm.stringWidth(line) <= 90);
      // Rejoining the lines with single spaces must give the text back, so breaks fall only at
      // single spaces and no word is lost.
      words.append(i == 0 ? "" : " ").append(line);
    }
    assertEquals(_TEXT, words.toString());
  }

  /** Job: a MultiLineLabel paints its text wrapped within its width. */
  @Test
  public void multiLineLabelPaintsLinesWithinItsWidth()
  {
    MultiLineLabel label =
      new MultiLineLabel(WordWrapper.getTextWrapper(), _TEXT);
    label.setFont(_FONT);
    label.setForeground(Color.black);
    int lineHeight = label.getFontMetrics(_FONT).getHeight();

    Dimension preferred = label.getPreferredSize();
    assertTrue(preferred.height >= 2 * lineHeight);
    // The preferred height is a whole number of lines.
    assertEquals(0, preferred.height % lineHeight);

    // The label gets width 120 and room for 10 lines; the image is 400 wide, so any ink past x 120
    // would show a line drawn past the label's width.
    label.setSize(120, 10 * lineHeight);
    BufferedImage image = new BufferedImage(400, 10 * lineHeight,
                                            BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.white);
    g.fillRect(0, 0, 400, 10 * lineHeight);
    label.paint(g);
    g.dispose();

    int inkedLines = 0;
    for (int line = 0; line < 10; line++)
    {
      // Each band of lineHeight pixels holds one text line, so counting inked bands counts painted
      // lines.
      if (_hasInk(image, 0, 400, line * lineHeight, (line + 1) * lineHeight))
        inkedLines++;
    }
    assertTrue(inkedLines > 3);
    assertTrue(!_hasInk(image, 120, 400, 0, 10 * lineHeight));
  }

  /**
   * Newlines start paragraphs (an empty one is a blank line); a word wider
   * than the width stays whole for the preferred size but is broken when
   * the text must fit.
   */
  @Test
  public void paragraphsAndLongWords()
  {
    JLabel host = new JLabel();
    FontMetrics fm = host.getFontMetrics(_FONT);
    String text = "one\n\nAVeryLongWordIndeed two";
    // The width is that of "AVeryLong", narrower than the whole word "AVeryLongWordIndeed".
    int width = fm.stringWidth("AVeryLong");

    // With false the long word stays whole on its own line, and "\n\n" yields an empty line
    // between the paragraphs.
    WrappedText preferred = new WrappedText(text, WordWrapper.getTextWrapper(),
      width, fm, null, false);
    assertEquals("one\n\nAVeryLongWordIndeed\ntwo", preferred.getWrappedText());

    WrappedText fitted = new WrappedText(text, WordWrapper.getTextWrapper(),
      width, fm, null, true);
    assertTrue(fitted.getLineCount() > 4);
    assertEquals("", fitted.getLine(1));
    for (int i = 0; i < fitted.getLineCount(); i++)
      assertTrue(fm.stringWidth(fitted.getLine(i)) <= width);
  }

  /**
   * Looks for any pixel in columns x0 to x1-1 and rows y0 to y1-1 whose RGB, ignoring alpha, is
   * not pure white; y1 is clamped to the image height.
   */
  private static boolean _hasInk(BufferedImage image, int x0, int x1,
                                 int y0, int y1)
  {
    for (int y = y0; y < Math.min(y1, image.getHeight()); y++)
      for (int x = x0; x < x1; x++)
        if ((image.getRGB(x, y) & 0xffffff) != 0xffffff)
          return true;
    return false;
  }
}
