package oracle.dss.dataView;

/**
 * A component whose font is kept as a <code>DataviewFont</code>.
 */
public interface DataviewFontAttribute
{
    /** Returns the font of the component. */
    public DataviewFont getDataviewFont();
}
