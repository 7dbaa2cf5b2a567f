package oracle.bali.ewt.elaf;

/**
 * The UI delegate of a PivotGrid, the data area of a pivot table.
 */
public abstract class EWTPivotGridUI extends EWTTableUI
{
}
