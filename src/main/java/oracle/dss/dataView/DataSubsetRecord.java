package oracle.dss.dataView;

/**
 * Records the part of a view's data that a printed page shows.
 */
public class DataSubsetRecord
{
}
