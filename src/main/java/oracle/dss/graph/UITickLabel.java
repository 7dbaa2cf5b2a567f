package oracle.dss.graph;

/**
 * The user interface view of the tick labels of the ordinal axis.
 */
public interface UITickLabel extends UIGraphFontAttribute
{
    /** Returns the automatic rotation of the labels. */
    public int getAutomaticRotation();

    /** Sets the automatic rotation of the labels. */
    public void setAutomaticRotation(int rotation);

    /** Returns the rotation of the labels. */
    public int getTextRotation();

    /** Sets the rotation of the labels. */
    public void setTextRotation(int rotation);

    /** Returns the number of labels skipped between shown labels. */
    public int getTickLabelSkipCount();

    /** Sets the number of labels skipped between shown labels. */
    public void setTickLabelSkipCount(int count);

    /** Returns the first label shown. */
    public int getTickLabelSkipFirst();

    /** Sets the first label shown. */
    public void setTickLabelSkipFirst(int first);

    /** Returns how labels are skipped. */
    public int getTickLabelSkipMode();

    /** Sets how labels are skipped. */
    public void setTickLabelSkipMode(int mode);
}
