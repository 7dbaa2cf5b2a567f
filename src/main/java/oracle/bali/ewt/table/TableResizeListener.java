package oracle.bali.ewt.table; public interface TableResizeListener extends java.util.EventListener {}
