/*
 * Stand-in for the outside chart engine (package tdg).
 */
package tdg;

/**
 * Stand-in for the chart engine's laid out title, which the automatic label layout is handed.
 */
public class TitleObj
{
    private boolean m_truncated;
    private int m_lines = 1;

    /** Sets whether the title is cut to fit, and the lines it keeps. */
    public void setTruncated(boolean truncated, int lines) {
        m_truncated = truncated;
        m_lines = lines;
    }
}
