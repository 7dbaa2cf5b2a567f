package oracle.dss.dataView;

/**
 * Marks a component whose text can wrap onto several lines.
 */
public interface WordWrapEnabled
{
}
