package oracle.dss.util.dimensionList;

import java.util.Vector;

/**
 * The search texts of a DimFindTool, newest first.
 */
public class DimFindHistory extends Vector
{
}
