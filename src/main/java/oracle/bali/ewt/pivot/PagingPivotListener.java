package oracle.bali.ewt.pivot; public interface PagingPivotListener extends java.util.EventListener {}
