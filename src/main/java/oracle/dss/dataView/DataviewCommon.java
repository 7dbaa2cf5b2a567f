package oracle.dss.dataView;

import oracle.dss.rules.ComponentTypeConverter;
import oracle.dss.util.ErrorHandler;

/**
 * What the managers of a view use of it: it converts component types for
 * rules, logs through its error handler and repaints when the rules change.
 */
public interface DataviewCommon extends ComponentTypeConverter
{
    /** Returns the error handler. */
    public ErrorHandler getErrorHandler();

    /** Repaints the view. */
    public void repaint();
}
