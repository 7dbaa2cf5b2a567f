package oracle.bali.ewt.pivot; public class PivotHeader extends oracle.bali.ewt.table.SpreadTable {}
