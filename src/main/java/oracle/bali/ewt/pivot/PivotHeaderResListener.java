package oracle.bali.ewt.pivot; public interface PivotHeaderResListener extends java.util.EventListener {}
