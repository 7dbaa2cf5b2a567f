package oracle.bali.ewt.table; public interface TableEditListener extends java.util.EventListener {}
