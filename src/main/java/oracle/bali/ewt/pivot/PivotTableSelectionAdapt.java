package oracle.bali.ewt.pivot; public class PivotTableSelectionAdapt {}
