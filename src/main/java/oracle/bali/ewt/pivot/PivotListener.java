package oracle.bali.ewt.pivot; public interface PivotListener extends java.util.EventListener {}
