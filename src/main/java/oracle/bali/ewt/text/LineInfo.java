package oracle.bali.ewt.text;

/**
 * This class is storage for one line of the text.
 */
final class LineInfo implements Cloneable
{
  /**
   * Constructs a line.
   */
  public LineInfo()
  {
  }

  /**
   * Returns an array of exactly count slots, keeping the leading entries; new slots are null.
   */
  static LineInfo[] _reallocExact(LineInfo[] live, int count)
  {
    int liveCount = (live != null)?live.length:0;
    if (count != liveCount)
    {
      LineInfo[] resized = new LineInfo[count];
      int copylen = (count > liveCount)?liveCount:count;
      if (copylen != 0)
      {
        System.arraycopy(live, 0, resized, 0, copylen);
      }

      return resized;
    }
    // The same array is returned unchanged when it already has the requested length, including
    // null for count 0.
    return live;
  }

  /**
   * Copies all the fields of this LineInfo to the given LineInfo.
   */
  public void copy(LineInfo lineInfo)
  {
    // Fields are copied into the caller's object so callers never hold the shared stored LineInfo.
    lineInfo.text  = text;
    lineInfo.pixelWidth = pixelWidth;
    lineInfo.isNotWrapped = isNotWrapped;
    lineInfo.isNewParagraph = isNewParagraph;
  }

  /**
   * The line of text.
   */
  public String  text;

  /**
   * The number of pixels wide that this line is.
   */
  public int     pixelWidth;

  /**
   * If the line is not necessarily wrapped, is it a complete line or not.
   */
  public boolean isNotWrapped;

  /**
   * If the line wrapping started the paragraph.
   */
  public boolean isNewParagraph;
}
