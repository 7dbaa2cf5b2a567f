package oracle.bali.ewt.text;

/**
 * Breaks a paragraph of text into lines and hands each line to a
 * WrapInfo.
 */
public interface TextWrapper
{
  /**
   * Wraps the paragraph, which holds no newline, by calling
   * <code>wrapInfo.addLine()</code> for each line, until addLine answers
   * false.
   */
  public void wrapParagraph(WrapInfo wrapInfo, String text);
}
